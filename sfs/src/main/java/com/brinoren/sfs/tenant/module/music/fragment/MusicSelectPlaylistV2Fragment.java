/*
 * Lists the user's playlists in pages and adds one track, received as an argument, to the playlist
 * the user taps. Paging runs through getData: onViewCreated and reloadLayout start it, and
 * onScroll continues it, with startNo counting loaded rows and total_count holding the server's
 * total. A tap runs three steps in a fixed order: onItemClick takes the row's thumbnail bytes,
 * getPlaylistDatailForUpdate fetches the playlist's current tracks, and updateMyPlaylist sends
 * them back with the new track appended and then closes the screen. One isRequesting flag is
 * shared by every request, so only one runs at a time and each listener must clear it.
 */
package com.brinoren.sfs.tenant.module.music.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brinoren.sfs.libapi.bean.request.BaseMultipartRequestBean;
import com.brinoren.sfs.libapi.bean.request.MusicMyPlaylistListRequestBean;
import com.brinoren.sfs.libapi.bean.request.MusicPlaylistDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.UpdateMyPlaylistRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicMyPlaylistListResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicPlaylistDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.UpdateMyPlaylistResponseBean;
import com.brinoren.sfs.libapi.task.MusicMyPlaylistListTask;
import com.brinoren.sfs.libapi.task.MusicPlaylistDetailTask;
import com.brinoren.sfs.libapi.task.UpdateMyPlaylistTask;
import com.brinoren.sfs.libapi.task.listener.MusicMyPlaylistListTaskListener;
import com.brinoren.sfs.libapi.task.listener.MusicPlaylistDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.UpdateMyPlaylistTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.music.adapter.MusicSelectPlaylistV2Adapter;

import java.util.ArrayList;

import timber.log.Timber;

public class MusicSelectPlaylistV2Fragment
        extends MusicBaseV2Fragment
        implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
    /**
     * Argument keys read in onCreate. When arguments exist but a key is absent, the id falls back
     * to -1; with no arguments at all, both ids stay 0.
     */
    public static final String PARAM_ALBUM_CONTENTS_ID = "PARAM_ALBUM_CONTENTS_ID";
    public static final String PARAM_TRACK_CONTENTS_ID = "PARAM_TRACK_CONTENTS_ID";

    /**
     * Page size for every playlist list request, both the first load and each load triggered by
     * scrolling.
     */
    public static final int RECEIVE_DATA_NUM = 10;
    private MusicSelectPlaylistV2Adapter mAdapter;
    private int mRecvAlbumContentsId;
    private int mRecvTrackContentsId;
    private View rootView;

    /**
     * Set before any of the three requests starts and cleared by its listener on every outcome.
     * While it is true, getData, getPlaylistDatailForUpdate, updateMyPlaylist and onScroll all do
     * nothing.
     */
    private boolean isRequesting;

    // リスト追加ロード用
    private int startNo;
    /**
     * startNo is the number of playlists added to the adapter so far, and total_count is the total
     * the server last reported. total_count starts at 0, so before the first response the empty
     * list (0 rows) already matches it and no scroll load fires.
     */
    private int total_count;

    /**
     * The ids go into the argument Bundle so they survive the system recreating the fragment;
     * onCreate reads them back.
     */
    public static MusicSelectPlaylistV2Fragment createInstance(int albumContentId, int trackContentsId) {
        MusicSelectPlaylistV2Fragment fragment = new MusicSelectPlaylistV2Fragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_ALBUM_CONTENTS_ID, albumContentId);
        args.putInt(PARAM_TRACK_CONTENTS_ID, trackContentsId);
        fragment.setArguments(args);
        return fragment;
    }

    public MusicSelectPlaylistV2Fragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!(getArguments() == null)) {
            mRecvAlbumContentsId = getArguments().getInt(PARAM_ALBUM_CONTENTS_ID, -1);
            mRecvTrackContentsId = getArguments().getInt(PARAM_TRACK_CONTENTS_ID, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The action bar is set up on every call, before the cached-view return, so it is restored
        // whenever this screen is shown again.
        CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);
        String title = getString(R.string.music_contents_type_playlist);
        CompatActionBarHelper.setTitle(globalNaviActivity, title, -1);

        // The inflated view is kept in rootView and handed back on later calls, so the list and
        // its loaded rows stay as they were when returning to this screen.
        if (rootView != null) {
            return rootView;
        }
        baseRootView = rootView = inflater.inflate(R.layout.activity_module_music_select_v2_playlist, container,
                false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A non-null adapter means the reused view is already wired and loaded; returning here
        // avoids a second set of listeners and a duplicate first page.
        if (mAdapter != null) {
            return;
        }

        startNo = 0;

        TextView addButton = rootView.findViewById(R.id.music_add_button_textView);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The received album and track ids are passed to the create screen, so the track
                // to add goes with the user there instead of being added here.
                MusicCreatePlaylistFragment fragment = MusicCreatePlaylistFragment.createInstance(mRecvAlbumContentsId, mRecvTrackContentsId);
                globalNaviActivity.onBackPressed();
                // the back's transactions first, so the page it shows again is the one the new screen covers (detached)
                globalNaviActivity.getSupportFragmentManager().executePendingTransactions();
                globalNaviActivity.startMyFragment(fragment);
            }
        });

        final ListView listview = (ListView) rootView.findViewById(R.id.music_my_playlist_listView);

        // The adapter starts empty. The first page is then requested with -1 for both start
        // position and total, the same values reloadLayout uses, and with the progress dialog
        // shown.
        mAdapter = new MusicSelectPlaylistV2Adapter(globalNaviActivity, ((TenantApplication) globalNaviActivity.getApplication()).getImageLoader());
        listview.setAdapter(mAdapter);

        // データ取得
        getData(-1, RECEIVE_DATA_NUM, -1, true);

        // Listeners are attached after the first request starts, and onScroll stays idle until
        // that response arrives because isRequesting is already true.
        listview.setOnItemClickListener(this);

        // スクロールの利用
        listview.setOnScrollListener(this);
    }

    @Override
    protected void onReceiveMessage(int contentsId) {

    }

    @Override
    public void reloadLayout() {
        super.reloadLayout();

        // Adapter初期化
        Timber.d("MyDebug: Adapter Reset！！！");
        // An empty array clears the rows and startNo goes back to 0 so the refetch starts from the
        // first page. total_count keeps its old value until the new response replaces it.
        MusicMyPlaylistListResponseBean.Music_playlist_info[] playlists = new MusicMyPlaylistListResponseBean.Music_playlist_info[0];
        mAdapter.setData(playlists);
        startNo = 0;
        getData(-1, RECEIVE_DATA_NUM, -1, true);
    }

    /**
     * The startNo parameter shadows the field, so the listener writes the field through
     * MusicSelectPlaylistV2Fragment.this. RenewalUtil turns startNo, totalCount and the page size
     * into the page number that is actually sent.
     */
    public void getData(int startNo, int receive_num, int totalCount, boolean is_progressbar) {
        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }

        isRequesting = true;

        // 共通処理を呼ぶ
        final RenewalUtil.ApiPageNoInfo pageNoInfo =
                RenewalUtil.getRequestPageNo(startNo, totalCount, receive_num);
        Timber.d("MyDebug: page_no = %d", pageNoInfo.getPage_no());

        MusicMyPlaylistListRequestBean requestBean = new MusicMyPlaylistListRequestBean();
        requestBean.setStart_no(pageNoInfo.getPage_no());
        requestBean.setCount(receive_num);

        MusicMyPlaylistListTaskListener listener = new MusicMyPlaylistListTaskListener() {
            @Override
            public void musicMyPlaylistListOnResponse(MusicMyPlaylistListResponseBean responseBean) {
                try {
                    if (mAdapter != null) {
                        // Rows and counters change only when every field used below is present.
                        // Otherwise the response is dropped and startNo and total_count keep their
                        // values.
                        if (!(responseBean == null || responseBean.getData() == null ||
                                responseBean.getData().getTotal_count() == null ||
                                responseBean.getData().getPlaylist_info() == null)) {
                            //Adapter処理
                            mAdapter.addData(responseBean.getData().getPlaylist_info());
                            mAdapter.notifyDataSetChanged();

                            // 各データの更新
                            MusicSelectPlaylistV2Fragment.this.startNo += responseBean.getData().getPlaylist_info().length;
                            total_count = responseBean.getData().getTotal_count();
                            Timber.d("MyDebug: MusicSelectPlaylistV2Fragment: startNo = %d, total_count = %d", MusicSelectPlaylistV2Fragment.this.startNo, total_count);
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e, "musicMyPlaylistListOnResponse");
                } finally {
                    // Runs on success, on a dropped response and on an exception alike, so a
                    // failed page never leaves isRequesting stuck at true.
                    isRequesting = false;
                    hideProgressDialog();
                }
            }

            @Override
            public void musicMyPlaylistListOnException(Exception e) {
                hideProgressDialog();
                isRequesting = false;
                showError(e);
            }

            @Override
            public void musicMyPlaylistListOnMentenance(BaseResponseBean mentenanceResponseBean) {
                hideProgressDialog();
                isRequesting = false;
                showMaintain(mentenanceResponseBean);
            }
        };
        MusicMyPlaylistListTask task = new MusicMyPlaylistListTask();
        task.setListener(listener);
        task.execute(requestBean);

        // Scroll loads pass false, so later pages load without a blocking dialog.
        if (is_progressbar) {
            showProgressDialog(getString(R.string.search_result_server_progress));
        }
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 読み込み中、またはデータをすべて受け取った場合は、処理しない
        if (!isRequesting) {
            // Loading stops once the list row count or startNo equals total_count. Example: with
            // startNo 10 and total_count 25, reaching row 10 calls getData(10, 10, 25, false);
            // after pages of 10 and 5, startNo reaches 25 and no further request is made.
            if (!(totalItemCount == total_count || startNo == total_count)) {
                // リスト最下段に達した場合、追加リクエスト
                if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                    getData(startNo, RECEIVE_DATA_NUM, total_count, false);
                }
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The thumbnail is read from the tapped row's view and later sent as the playlist image in
        // the update. If it cannot be converted, an error is shown and no request is made.
        BaseMultipartRequestBean.MultipartByte imageByteData = mAdapter.ConvertThumbnailToMultipartByte(view);
        if (imageByteData == null) {
            Timber.e("ConvertThumbnailToMultipartByte return null ... ");
            showError(getString(R.string.dialog_message_error), null);
            return;
        }

        MusicMyPlaylistListResponseBean.Music_playlist_info item =
                (MusicMyPlaylistListResponseBean.Music_playlist_info) mAdapter.getItemInner(position);

        getPlaylistDatailForUpdate(item, imageByteData);
    }

    // 指定されたプレイリストに楽曲を追加する為
    // プレイリストの詳細を取得する
    private void getPlaylistDatailForUpdate(final MusicMyPlaylistListResponseBean.Music_playlist_info selectedPlaylistInfo,
                                            final BaseMultipartRequestBean.MultipartByte imageByteData) {

        // Taps made while any request is running, including a page load, are ignored.
        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }

        isRequesting = true;

        MusicPlaylistDetailRequestBean requestBean = new MusicPlaylistDetailRequestBean();
        requestBean.setPlaylist_id(selectedPlaylistInfo.getPlaylist_id());

        MusicPlaylistDetailTaskListener listener = new MusicPlaylistDetailTaskListener() {
            @Override
            public void musicPlaylistDetailOnResponse(MusicPlaylistDetailResponseBean responseBean) {
                try {
                    // A response with no playlist detail ends the flow with a generic error
                    // dialog.
                    if (!(responseBean == null || responseBean.getData() == null ||
                            responseBean.getData().getPlaylist_info() == null)) {
                        // The flag must be cleared before calling updateMyPlaylist, which checks
                        // it and would otherwise return without sending anything.
                        isRequesting = false;

                        // リクエスト
                        updateMyPlaylist(responseBean.getData().getPlaylist_info().getPlaylist(), selectedPlaylistInfo, imageByteData);
                    } else {
                        isRequesting = false;
                        hideProgressDialog();
                        showError(getString(R.string.dialog_message_error), null);
                    }
                } catch (Exception e) {
                    // This catch also covers failures raised inside updateMyPlaylist, such as a
                    // null track array reaching getPlaylistTrackIdArray, and reports them the same
                    // way.
                    isRequesting = false;
                    hideProgressDialog();
                    Timber.e(e, "musicMyPlaylistListOnResponse");
                    showError(getString(R.string.dialog_message_error), null);

                }
            }

            @Override
            public void musicPlaylistDetailOnException(Exception e) {
                hideProgressDialog();
                isRequesting = false;
                showError(e);
            }

            @Override
            public void musicPlaylistDetailOnMentenance(BaseResponseBean mentenanceResponseBean) {
                hideProgressDialog();
                isRequesting = false;
                showMaintain(mentenanceResponseBean);
            }
        };
        MusicPlaylistDetailTask task = new MusicPlaylistDetailTask();
        task.setListener(listener);
        task.execute(requestBean);

        // The dialog is shown once for both steps. updateMyPlaylist shows none of its own, and its
        // listener hides this one when the update finishes.
        showProgressDialog(getString(R.string.search_result_server_progress));
    }

    // マイプレイリストにトラック追加
    private void updateMyPlaylist(MusicPlaylistDetailResponseBean.Music_album_info[] music_album_infos,
                                  final MusicMyPlaylistListResponseBean.Music_playlist_info selectedPlaylistInfo,
                                  BaseMultipartRequestBean.MultipartByte imageByteData) {

        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }

        isRequesting = true;

        // The update resends the title, caption and thumbnail kind from the list entry, uses the
        // tapped row's thumbnail bytes as the file, and sends the full current track list with the
        // new track appended.
        UpdateMyPlaylistRequestBean requestBean = new UpdateMyPlaylistRequestBean();
        requestBean.setPlaylist_id(selectedPlaylistInfo.getPlaylist_id());
        requestBean.setTitle(selectedPlaylistInfo.getTitle());
        requestBean.setCaption(selectedPlaylistInfo.getCaption());
        requestBean.setTrack_id_list(getPlaylistTrackIdArray(music_album_infos));
        requestBean.setFile(imageByteData);
        requestBean.setThumbnail_kind(selectedPlaylistInfo.getThumbnail_kind());

        UpdateMyPlaylistTaskListener listener = new UpdateMyPlaylistTaskListener() {
            @Override
            public void updateMyPlaylistOnResponse(UpdateMyPlaylistResponseBean responseBean) {
                // The response body is not inspected. Any normal response shows the success
                // message with the playlist title and pops this screen.
                String message = getString(R.string.music_track_add_playlist_success, selectedPlaylistInfo.getTitle());
                showAlert(message);

                isRequesting = false;
                hideProgressDialog();

                Timber.d("MyDebug: MusicSelectPlaylistV2Fragment: owner = %d", selectedPlaylistInfo.getOwner());

                // Select画面は閉じる
                globalNaviActivity.onBackPressed();

            }

            @Override
            public void updateMyPlaylistOnException(Exception e) {
                hideProgressDialog();
                isRequesting = false;
                showError(e);
            }

            @Override
            public void updateMyPlaylistOnMentenance(BaseResponseBean mentenanceResponseBean) {
                hideProgressDialog();
                isRequesting = false;
                showMaintain(mentenanceResponseBean);
            }
        };
        UpdateMyPlaylistTask task = new UpdateMyPlaylistTask();
        task.setListener(listener);
        task.execute(requestBean);
    }

    // プレイリスト詳細情報よりトラックID取得
    public Integer[] getPlaylistTrackIdArray(MusicPlaylistDetailResponseBean.Music_album_info[] music_album_info) {
        ArrayList<Integer> track_id_list = new ArrayList<>();
        for (MusicPlaylistDetailResponseBean.Music_album_info info : music_album_info) {
            track_id_list.add(info.getTrack_info().getContents_id());
        }

        // 追加したいトラックをリストの末尾に追加
        track_id_list.add(mRecvTrackContentsId);

        Integer[] result = track_id_list.toArray(new Integer[0]);

        return result;
    }
}
