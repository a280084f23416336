/*
 * Shows the photo albums and lets the user download an album's photos. onCreate asks for the first
 * 20 albums. photoAlbumListOnResponse records each album's list fields in albumInfoMap and starts
 * one detail request per album. Every detail outcome (reply, maintenance or exception) counts
 * pendingDetails down in detailDone, and the last one hands the collected details and the info map
 * to the adapter in a single update. navigateToDownLoadPicsIfPurchased looks an album up in the
 * same map to decide whether a download may start.
 */
package com.brinoren.sfs.tenant.module.picspackage.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.brinoren.sfs.libapi.bean.request.PhotoAlbumDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.PhotoAlbumListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PhotoAlbumDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.PhotoAlbumListResponseBean;
import com.brinoren.sfs.libapi.task.PhotoAlbumDetailTask;
import com.brinoren.sfs.libapi.task.PhotoAlbumListTask;
import com.brinoren.sfs.libapi.task.listener.PhotoAlbumDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.PhotoAlbumListTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.activity.DownloadBaseActivity;
import com.brinoren.sfs.tenant.module.base.bean.DownloadListBean;
import com.brinoren.sfs.tenant.module.picspackage.adapter.PicsPackageTopDownloadListAdapter;
import com.brinoren.sfs.tenant.module.picspackage.util.AlbumSortUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The photo package top: the photo albums, each with a button that downloads the album's photos
 * to the device. Members download every album; other users only the free ones.
 */
public class PicsPackageTopActivity extends DownloadBaseActivity implements PhotoAlbumListTaskListener {

    /**
     * The list request covers positions 0 to 19 only.
     */
    private static final int LIST_COUNT = 20;
    private PicsPackageTopDownloadListAdapter listAdapter;
    /**
     * Filled in the order the detail replies arrive, not in list order; a reply without data adds
     * nothing.
     */
    private final List<PhotoAlbumDetailResponseBean.DataAttr> albums = new ArrayList<>();
    /**
     * Keyed by album contents id. A repeated id overwrites the earlier entry, but each occurrence
     * still starts its own detail request and counts in pendingDetails.
     */
    private final HashMap<Integer, AlbumSortUtil.AlbumInfo> albumInfoMap = new HashMap<>();
    /**
     * Number of detail requests still unanswered; the adapter is filled when it reaches zero.
     */
    private int pendingDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_picspackage_top);
        listAdapter = new PicsPackageTopDownloadListAdapter(this, this);
        adapter = listAdapter;
        ((ListView) findViewById(R.id.picspackage_top_list)).setAdapter(listAdapter);
        PhotoAlbumListRequestBean request = new PhotoAlbumListRequestBean();
        request.setStart_no(0);
        request.setCount(LIST_COUNT);
        PhotoAlbumListTask task = new PhotoAlbumListTask();
        task.setListener(this);
        // The thread pool executor lets this task run alongside other AsyncTasks instead of
        // waiting behind them on the serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
    }

    @Override
    public void photoAlbumListOnResponse(PhotoAlbumListResponseBean bean) {
        PhotoAlbumListResponseBean.Photo_album_list_info[] list = bean.getData() == null ? null : bean.getData().getPhoto_album_list_info();
        // With no list, or an empty one, no detail request starts and the adapter never receives
        // data.
        if (list == null || list.length == 0) {
            return;
        }
        AlbumSortUtil sortUtil = new AlbumSortUtil();
        // Set once for the whole list before any detail request is started.
        pendingDetails = list.length;
        for (PhotoAlbumListResponseBean.Photo_album_list_info info : list) {
            AlbumSortUtil.AlbumInfo albumInfo = sortUtil.new AlbumInfo();
            albumInfo.setAlbumContentsId(info.getContents_id());
            albumInfo.setTitle(info.getP_album_title());
            albumInfo.setImageUrl(info.getPhoto_image_small_url());
            // A missing price or condition is stored as 0.
            albumInfo.setPrice(info.getPrice() == null ? 0 : info.getPrice());
            albumInfo.setStartDate(info.getPublish_start_date());
            albumInfo.setCondition(info.getCondition() == null ? 0 : info.getCondition());
            albumInfoMap.put(info.getContents_id(), albumInfo);

            PhotoAlbumDetailRequestBean detail = new PhotoAlbumDetailRequestBean();
            detail.setAlbum_contents_id(info.getContents_id());
            PhotoAlbumDetailTask task = new PhotoAlbumDetailTask();
            // All three outcomes call detailDone, so a failed or maintenance detail still counts
            // toward the total and cannot hold the list back.
            task.setListener(new PhotoAlbumDetailTaskListener() {
                @Override
                public void photoAlbumDetailOnResponse(PhotoAlbumDetailResponseBean response) {
                    if (response.getData() != null) {
                        albums.add(response.getData());
                    }
                    detailDone();
                }

                @Override
                public void photoAlbumDetailOnMentenance(BaseResponseBean response) {
                    detailDone();
                }

                @Override
                public void photoAlbumDetailOnException(Exception e) {
                    detailDone();
                }
            });
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, detail);
        }
    }

    private void detailDone() {
        // Pre-decrement: with 3 albums the count goes 2, 1, 0, and only the third callback fills
        // the adapter. If every detail failed, the adapter gets an empty album list.
        if (--pendingDetails == 0) {
            listAdapter.setData(albums, albumInfoMap, false);
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void photoAlbumListOnMentenance(BaseResponseBean bean) {
        showMaintain(bean);
    }

    @Override
    public void photoAlbumListOnException(Exception e) {
        showError(e);
    }

    /**
     * For a user who is not a paying member: the album's photos are downloaded only when the album
     * is free; otherwise the user is told that membership is needed.
     */
    public void navigateToDownLoadPicsIfPurchased(HashMap<String, DownloadListBean> downloadList, int position, View view) {
        // One entry of the map stands for the whole download; its album id selects the album info.
        // An empty map, or an id missing from albumInfoMap, is treated as not free.
        DownloadListBean any = downloadList.isEmpty() ? null : downloadList.values().iterator().next();
        AlbumSortUtil.AlbumInfo info = any == null ? null : albumInfoMap.get(any.getAlbumContentsId());
        if (info != null && info.getIsFree()) {
            listAdapter.getDownLoadPics(downloadList, position, view);
        } else {
            Toast.makeText(this, R.string.need_subscription, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void viewList(String param) {
        // Does nothing while onCreate has not yet created the adapter.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }
}
