/*
 * Shows the tracks of one album and returns the tapped track to the caller. createIntent packs the
 * album contents id, which onCreate reads and uses to request the album detail. The first response
 * stores that detail and builds the adapter from its track array. A tap looks up the track by its
 * position in the same array and returns it as RESULT_OK. The track's id, title and an
 * AddTrackData entry go into three ArrayLists that are put in the result intent. Since finish
 * follows immediately, each list normally holds only the tapped track.
 */
package com.brinoren.sfs.tenant.module.music.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brinoren.sfs.libapi.bean.request.MusicAlbumDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicAlbumDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicPlaylistDetailResponseBean;
import com.brinoren.sfs.libapi.task.MusicAlbumDetailTask;
import com.brinoren.sfs.libapi.task.listener.MusicAlbumDetailTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.MusicBaseActivity;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.music.adapter.MusicSelectTrackListAdapter;
import com.brinoren.sfs.tenant.module.music.data.AddTrackData;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;

/**
 * アルバムのトラック指定画面のアクティビティーです。
 */
public class MusicSelectTrackInAlbumActivity extends MusicBaseActivity {

    /**
     * アルバムのコンテンツIDを受け取るためのキー。
     */
    private static final String PARAM_ALBUM_CONTENTS_ID = "PARAM_ALBUM_CONTENTS_ID";
    /**
     * 選択されたトラックのコンテンツIDをレシーバーに渡すためのキー。
     */
    public static final String PARAM_TRACK_CONTENTS_ID = "PARAM_TRACK_CONTENTS_ID";
    /**
     * 選択されたトラックのタイトルをレシーバーに渡すためのキー。
     */
    public static final String PARAM_TRACK_TITLE = "PARAM_TRACK_TITLE";

    /**
     * アルバムのコンテンツID。
     */
    private int recvContentsId;

    /**
     * トラック一覧の ListView
     */
    private ListView trackListView;

    /**
     * Set when the album request is dispatched and cleared in each of its three callbacks.
     */
    private boolean isRequesting;

    /**
     * 選択された曲のコンテンツID一覧。
     */
    private ArrayList<String> selectTrackContentsIdList;
    /**
     * 選択された曲のタイトル一覧。
     */
    private ArrayList<String> selectTrackTitleList;

    /**
     * Returned under the literal key "ADD_TRACK_DATA", not under one of the public constants.
     */
    private ArrayList<AddTrackData> trackDataArrayList;

    /**
     * このアクティビティーを起動するための Intent に対してのパラメーターを設定し、Intent を生成します。
     *
     * @param context アクティブなコンテキスト
     * @param contentsId アルバムのコンテンツID
     * @return このアクティビティーを起動するための Intent インスタンス
     */
    public static Intent createIntent(Context context, Integer contentsId) {
        Intent intent = new Intent(context, MusicSelectTrackInAlbumActivity.class);
        // The album key is private, so callers must build the intent here to set it.
        intent.putExtra(PARAM_ALBUM_CONTENTS_ID, contentsId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(this, getString(R.string.module_name_music));
        setContentView(R.layout.activity_module_music_genre_select);

        findViews();
        setListeners();

        selectTrackContentsIdList = new ArrayList<String>();
        selectTrackTitleList = new ArrayList<String>();
        trackDataArrayList = new ArrayList<AddTrackData>();

        final Intent receiveIntent = getIntent();
        if (receiveIntent != null) {
            // The extra falls back to -1 when it is absent, and the album request is sent with
            // that value anyway.
            this.recvContentsId = receiveIntent.getIntExtra(PARAM_ALBUM_CONTENTS_ID, -1);
        }
        executeGetMusicAlbumDetail(this.recvContentsId);

    }

    private void findViews() {

        trackListView = (ListView) findViewById(R.id.music_genre_list);
    }

    private void setListeners() {
        trackListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position indexes directly into the track array the adapter was built from, so
                // list rows and array entries stay aligned.
                MusicPlaylistDetailResponseBean.Music_track_detail_info music_track_detail_info = getAlbum_detail_info.getTrack_info()[position];
                // Contents ids are returned as strings, while the album request takes an int id.
                selectTrackContentsIdList.add(Integer.toString(music_track_detail_info.getContents_id()));
                selectTrackTitleList.add(music_track_detail_info.getTitle());
                AddTrackData addTrackData = new AddTrackData(Integer.toString(music_track_detail_info.getContents_id())
                        , music_track_detail_info.getImage_small_url(), getAlbum_detail_info.getTitle(), music_track_detail_info.getTitle());
                trackDataArrayList.add(addTrackData);

                // 選択されたトラックのID(複数)とタイトル(複数)を結果として返す
                final Intent intent = new Intent();
                // The lists are put as ArrayList extras under the public keys for the caller to
                // read from the result intent.
                intent.putExtra(PARAM_TRACK_CONTENTS_ID, selectTrackContentsIdList);
                intent.putExtra(PARAM_TRACK_TITLE, selectTrackTitleList);
                intent.putExtra("ADD_TRACK_DATA", trackDataArrayList);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Filled by the first album detail response and read by the click handler for the track array
     * and album title.
     */
    private MusicAlbumDetailResponseBean.Music_album_detail_info getAlbum_detail_info;

    private void executeGetMusicAlbumDetail(int contentsId) {

        MusicAlbumDetailRequestBean requestBean = new MusicAlbumDetailRequestBean();
        requestBean.setAlbum_contents_id(contentsId);

        MusicAlbumDetailTask task = new MusicAlbumDetailTask();
        task.setListener(new MusicAlbumDetailTaskListener() {
            @Override
            public void musicAlbumDetailOnResponse(MusicAlbumDetailResponseBean responseBean) {

                // Only the first response builds the adapter and stores the album detail; later
                // responses change nothing but the flag.
                if (trackListView.getAdapter() == null) {
                    getAlbum_detail_info = responseBean.getData().getAlbum_detail_info();

                    MusicSelectTrackListAdapter adapter = new MusicSelectTrackListAdapter(
                            getApplicationContext(), getAlbum_detail_info.getTrack_info(), ((TenantApplication)getApplication()).getRequestQueue());
                    trackListView.setAdapter(adapter);
                }
                isRequesting = false;
            }

            @Override
            public void musicAlbumDetailOnException(Exception e) {
                showError(e);
                isRequesting = false;
            }

            @Override
            public void musicAlbumDetailOnMentenance(BaseResponseBean baseBean) {
                showMaintain(baseBean);
                isRequesting = false;
            }
        });
        MusicAlbumDetailRequestBean[] requestBeans = {requestBean};
        if (!(task instanceof AsyncTask)) {
            task.execute(requestBeans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
        }

        isRequesting = true;
    }

    /**
     * Returns the same track array that the response handler reads through getAlbum_detail_info.
     */
    private MusicPlaylistDetailResponseBean.Music_track_detail_info[] getTrackListFromMusicTrackInfo(
            MusicAlbumDetailResponseBean responseBean) {

        return responseBean.getData().getAlbum_detail_info().getTrack_info();
    }

    @Override
    protected void onMusicNotifyProgress(
            ParcelableSFSMusicMetaDataBean currentMetaData) {
        // Do nothing
    }

    @Override
    protected void viewList(String contentsId) {

    }

    @Override
    protected void onMusicPlayEnd(ParcelableSFSMusicMetaDataBean currentMetaData) {
        // Do nothing
    }

    @Override
    protected void onMusicPause(ParcelableSFSMusicMetaDataBean currentMetaData) {
        // Do nothing
    }

    @Override
    protected void onMusicPrepare(ParcelableSFSMusicMetaDataBean currentMetaData) {
        // Do nothing
    }

    @Override
    protected void onMusicResume(ParcelableSFSMusicMetaDataBean currentMetaData) {
        // Do nothing
    }

    @Override
    protected void onMusicPlayServiceConnected(
            ComponentName name, IBinder service, IMusicBinderService musicBinderService) {
        // Do nothing
    }

    @Override
    protected void onMusicPlayServiceReconnected(
            IMusicBinderService musicBinderService) {
        // Do nothing
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true reports every menu selection as handled without doing anything, and the
        // superclass implementation is not called.
        return true;
    }

}
