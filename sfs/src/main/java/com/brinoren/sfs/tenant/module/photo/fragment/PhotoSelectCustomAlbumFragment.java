/*
 * Shows a paged list of the user's custom photo albums and, when a row is tapped, adds the photo
 * this screen was opened for to that album. onViewCreated builds the list and loads the first page
 * through getData, and onScroll asks for more pages of RECEIVE_DATA_NUM records when the user
 * reaches the end. A tap starts a chain of calls: getPlaylistDatailForUpdate fetches the album's
 * current photos, and its response calls updatePhotoCustomAlbum. That call sends the existing
 * photo ids plus mRecvPhotoContentsId, along with the tapped row's thumbnail encoded as a JPEG.
 * The isRequesting flag is shared by the list, detail and register requests, so only one of them
 * runs at a time.
 */
package com.brinoren.sfs.tenant.module.photo.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brinoren.sfs.libapi.bean.renewal.data.photo_custom_album_info;
import com.brinoren.sfs.libapi.bean.request.BaseMultipartRequestBean;
import com.brinoren.sfs.libapi.bean.request.PhotoCustomAlbumDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.PhotoMyPhotoCustomAlbumListRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistPhotoCustomAlbumRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PhotoCustomAlbumDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.PhotoCustomAlbumListResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistPhotoCustomAlbumResponseBean;
import com.brinoren.sfs.libapi.task.PhotoCustomAlbumDetailTask;
import com.brinoren.sfs.libapi.task.PhotoMyPhotoCustomAlbumListTask;
import com.brinoren.sfs.libapi.task.RegistPhotoCustomAlbumTask;
import com.brinoren.sfs.libapi.task.listener.PhotoCustomAlbumDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.PhotoMyPlaylistListTaskListener;
import com.brinoren.sfs.libapi.task.listener.RegistPhotoCustomAlbumTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.module.base.renewal.fragment.PhotoBaseFragment;
import com.brinoren.sfs.tenant.module.base.util.FileUtil;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.photo.adapter.PhotoSelectCustomAlbumAdapter;

import java.io.IOException;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * Handles row taps and scrolling for the album list itself. The adapter is created once per
 * instance and kept when the view is re-created.
 */
public class PhotoSelectCustomAlbumFragment extends PhotoBaseFragment implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
    /**
     * Photo set id received through createInstance; it is passed on unchanged to the album
     * creation screen.
     */
    private int mRecvPhotoComposedContentsId;
    /**
     * Id of the photo to add; it is appended to the album's photo ids on update. Both received ids
     * are -1 when their key is missing and 0 when the fragment has no arguments.
     */
    private int mRecvPhotoContentsId;
    /**
     * Page size used for every list request, both the first load and each page triggered by
     * scrolling.
     */
    public static final int RECEIVE_DATA_NUM = 10;
    private View rootView;
    private PhotoSelectCustomAlbumAdapter mAdapter;
    /**
     * Single busy flag for the list, detail and register requests. Each request entry returns at
     * once while it is set, and each listener outcome clears it.
     */
    private boolean isRequesting;
    /**
     * Total album count from the last list response; it stays 0 until the first response arrives.
     */
    private int total_count;
    /**
     * Number of album records loaded so far, used as the start number of the next page request. It
     * is reset to 0 when the list is built or reloaded.
     */
    private int startNo;
    /**
     * List position of the last tapped row, kept so updatePhotoCustomAlbum can find that row's
     * thumbnail view after the detail response returns.
     */
    private int mPosition;

    //////////////////////////////////////////////////////////////////////////////////////////
    // ファクトリメソッド
    //////////////////////////////////////////////////////////////////////////////////////////
    /**
     * カスタムアルバム選択画面フラグメント エントリ
     *
     * @param photoComposedContentsId 画像セットID
     * @param photoContentsId         自身のID
     * @return カスタムアルバム選択画面フラグメント
     */
    public static PhotoSelectCustomAlbumFragment createInstance(int photoComposedContentsId, int photoContentsId) {
        // Both ids are carried in the arguments bundle, so they survive fragment re-creation;
        // onCreate reads them back.
        PhotoSelectCustomAlbumFragment fragment = new PhotoSelectCustomAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("REQUEST_TYPE", 0);
        bundle.putInt("PARAM_PHOTO_COMPOSED_CONTENTS_ID", photoComposedContentsId);
        bundle.putInt("PARAM_PHOTO_CONTENTS_ID", photoContentsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // BaseFragment 実装
    //////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mRecvPhotoComposedContentsId = getArguments().getInt("PARAM_PHOTO_COMPOSED_CONTENTS_ID", -1);
            mRecvPhotoContentsId = getArguments().getInt("PARAM_PHOTO_CONTENTS_ID", -1);
        }
    }

    /**
     * The action bar is set on every call, even when the cached view is returned, so the title is
     * restored each time the view is attached again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        // アクションバー
        CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);
        CompatActionBarHelper.setTitle(globalNaviActivity, getString(R.string.photo_custom_album_header_title),
                -1);

        // Returning the already inflated view keeps the loaded rows when the fragment comes back.
        if (rootView != null) {
            return rootView;
        }

        rootView = inflater.inflate(R.layout.fragment_module_photo_select_playlist,
                parent, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A non-null adapter means setup and the first load already ran for this instance. A
        // re-created view therefore keeps its data instead of fetching page one again.
        if (mAdapter != null) {
            return;
        }

        startNo = 0;

        /*プレイリスト作成ボタン*/
        TextView playlistCreactButton = rootView.findViewById(R.id.music_add_button_textView);
        // The creation button passes the same two ids to the creation fragment. It calls the
        // host's back handling first and only then starts that fragment.
        playlistCreactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Timber.d("MyDebug: NewVer: mRecvPhotoContentsId = %d, mRecvPhotoComposedContentsId = %d",
                        mRecvPhotoContentsId, mRecvPhotoComposedContentsId);
                PhotoCreateCustomAlbumFragment fragment = PhotoCreateCustomAlbumFragment.createInstance(mRecvPhotoComposedContentsId, mRecvPhotoContentsId);
                globalNaviActivity.onBackPressed();
                globalNaviActivity.startMyFragment(fragment);
            }
        });

        /*自分が作成したプレイリスト一覧*/
        ListView listView = rootView.findViewById(R.id.music_my_playlist_listView);
        mAdapter = new PhotoSelectCustomAlbumAdapter(globalNaviActivity, ((TenantApplication) globalNaviActivity.getApplication()).getImageLoader());
        listView.setAdapter(mAdapter);

        // First load: -1 is passed for both the start number and the total, the same values
        // reloadLayout uses, and the progress dialog is shown.
        getData(-1, RECEIVE_DATA_NUM, -1, true);

        // The listeners are attached after getData has set isRequesting. Any onScroll call made
        // while the first page is loading is therefore ignored.
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
    }

    /**
     * 自分が作成したプレイリスト一覧を取得
     * 【対象API】PhotoMyPhotoCustomAlbumListTask
     *
     * @param receiveStartNo    次にリクエストするレコードナンバー
     * @param receiveNum        リクエストするレコードの数
     * @param receiveTotalCount 全レコード数のレスポンス
     * @param isShowProgress    プログレスダイアログ表示有無
     */
    public void getData(int receiveStartNo, int receiveNum, int receiveTotalCount, boolean isShowProgress) {
        // Because the flag is shared, a call made while a detail or register request runs is
        // dropped, not queued; paging resumes on a later scroll event.
        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }
        isRequesting = true;
        // RenewalUtil derives the page number from the start number, total and page size; the size
        // itself is sent as page_size.
        RenewalUtil.ApiPageNoInfo pageNoInfo = RenewalUtil.getRequestPageNo(receiveStartNo, receiveTotalCount, receiveNum);
        Timber.d("MyDebug: page_no = %d", pageNoInfo.getPage_no());
        PhotoMyPhotoCustomAlbumListRequestBean param = new PhotoMyPhotoCustomAlbumListRequestBean();
        // ページ番号
        param.setPage_no(pageNoInfo.getPage_no());
        // 取得数
        param.setPage_size(receiveNum);

        // タスクに登録
        PhotoMyPhotoCustomAlbumListTask task = new PhotoMyPhotoCustomAlbumListTask();
        task.setListener(new PhotoMyPlaylistListTaskListener() {
            // レスポンス結果
            @Override
            public void photoMyPlaylistListOnResponse(PhotoCustomAlbumListResponseBean responseBean) {
                try {
                    // The page is applied only when the data, its total count and its album array
                    // are all present. Otherwise nothing changes, but finally still resets the
                    // flag and the dialog.
                    if (responseBean != null && responseBean.getData() != null &&
                            responseBean.getData().getTotal_count() != null && responseBean.getData().getCustom_album_info() != null) {
                        // 結果のセット
                        mAdapter.addData(responseBean.getData().getCustom_album_info());
                        mAdapter.notifyDataSetChanged();
                        // 次回リクエストレコードNoの更新
                        startNo += responseBean.getData().getCustom_album_info().length;
                        // 次の総プレイリスト数をセット
                        total_count = responseBean.getData().getTotal_count();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(e, "musicMyPlaylistListOnResponse");
                } finally {
                    // Clearing the flag in finally lets paging continue even when applying a page
                    // throws.
                    isRequesting = false;
                    hideProgressDialog();
                }
            }

            // レスポンス：エラー結果
            @Override
            public void photoMyPlaylistListOnException(Exception e) {
                hideProgressDialog();
                isRequesting = false;
                showError(e);
            }

            // レスポンス：メンテナンス
            @Override
            public void photoMyPlaylistListOnMentenance(BaseResponseBean baseResponseBean) {
                hideProgressDialog();
                isRequesting = false;
                showMaintain(baseResponseBean);
            }
        });
        // The progress dialog is requested after execute. Pages triggered by scrolling pass false,
        // so no dialog appears while paging.
        task.execute(param);

        // 進捗ダイアログの表示
        if (isShowProgress) {
            showProgressDialog(getString(R.string.search_result_server_progress));
        }
    }

    /**
     * リスト選択処理
     *
     * @param parent   AdapterViewオブジェクト
     * @param view     選択したView
     * @param position 選択したプレイリストの位置
     * @param id       選択した行のID
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Recorded before the detail request so that the row can be located again when the update
        // is built.
        mPosition = position;
        // 選択したプレイリストID
        photo_custom_album_info selectedPlaylistInfo = (photo_custom_album_info) mAdapter.getItemInner(position);
        getPlaylistDatailForUpdate(selectedPlaylistInfo);
    }

    /**
     * プレイリスト詳細取得（プレイリスト更新に際し、詳細情報を取得する）
     * 【対象API】PhotoCustomAlbumDetailTask
     *
     * @param selectedPlaylistInfo 選択したプレイリスト情報
     */
    private void getPlaylistDatailForUpdate(photo_custom_album_info selectedPlaylistInfo) {
        // A tap made while any request runs is ignored, including a second tap during an update.
        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }
        isRequesting = true;

        // リクエスト情報
        PhotoCustomAlbumDetailRequestBean param = new PhotoCustomAlbumDetailRequestBean();
        // プレイリストID
        param.setCustom_album_id(selectedPlaylistInfo.getCustom_album_id());
        // タスク
        PhotoCustomAlbumDetailTask task = new PhotoCustomAlbumDetailTask();
        task.setListener(new PhotoCustomAlbumDetailTaskListener() {
            @Override
            public void PhotoCustomAlbumDetailOnResponse(PhotoCustomAlbumDetailResponseBean response) {
                boolean uploading = false;
                try {
                    // Only a head result code starting with "S" counts as success. Any other code
                    // goes straight to finally, which clears the flag and hides the dialog without
                    // showing a message.
                    if (response != null && response.getData() != null && response.getHead() != null && (response.getHead().getResultCode().startsWith("S"))) {
                        // The flag is cleared before the update call because
                        // updatePhotoCustomAlbum checks the same flag and would otherwise return
                        // at once.
                        isRequesting = false;

                        updatePhotoCustomAlbum(response.getData().getPhotos(), selectedPlaylistInfo);

                        // After the call, the flag is true only if the register request was
                        // started. Recording that keeps finally from clearing the flag and hiding
                        // the dialog, which now belong to the upload. If the update stopped on an
                        // image error, it left the flag false, so finally cleans up.
                        uploading = isRequesting;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideProgressDialog();
                    Timber.e(e, "PhotoAlbumDetailResponseBean");
                    showError(e);
                } finally {
                    if (!uploading) {
                        isRequesting = false;
                        hideProgressDialog();
                    }
                }
            }

            // レスポンス：エラー結果
            public void PhotoCustomAlbumDetailOnException(Exception e) {
                // The dialog here is hidden through the host activity directly; the flag is then
                // cleared and the error shown.
                globalNaviActivity.hideProgressDialog();
                isRequesting = false;
                showError(e);
            }

            // レスポンス：メンテナンス
            public void PhotoCustomAlbumDetailOnMentenance(BaseResponseBean baseResponseBean) {
                globalNaviActivity.hideProgressDialog();
                isRequesting = false;
                showMaintain(baseResponseBean);
            }
        });
        task.execute(param);

        // 進捗ダイアログの表示
        showProgressDialog(getString(R.string.search_result_server_progress));
    }

    /**
     * プレイリスト更新
     * 【対象API】RegistPhotoCustomAlbumTask
     *
     * @param selectedPlaylistInfo 選択したプレイリスト情報
     */
    private void updatePhotoCustomAlbum(PhotoCustomAlbumDetailResponseBean.photo_piece_info[] detailPlaylistSongInfo, photo_custom_album_info selectedPlaylistInfo) {
        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }
        // Set here for the register request; its listener clears it on each outcome.
        isRequesting = true;

        // リクエスト情報
        RegistPhotoCustomAlbumRequestBean param = new RegistPhotoCustomAlbumRequestBean();
        // プレイリストID
        param.setCustom_album_id(selectedPlaylistInfo.getCustom_album_id());
        // プレイリストタイトル
        param.setTitle(selectedPlaylistInfo.getTitle());
        // プレイリストの説明文
        param.setCaption(selectedPlaylistInfo.getCaption());
        // 既に写真を保持していた場合のIDを含めておく
        param.setPhoto_ids(getPhotoCustomAlbumIdArray(detailPlaylistSongInfo));
        // 選択したサムネイル画像をセットする
        try {
            // The thumbnail comes from the tapped row's image view as currently drawn. FileUtil
            // encodes it to JPEG bytes, and it is attached as an image/jpeg multipart file named
            // with the current time in milliseconds.
            ListView listView = rootView.findViewById(R.id.music_my_playlist_listView);
            // 子ビューのインデックスは表示中の先頭位置からの相対位置
            ImageView imageSelect = listView.getChildAt(mPosition - listView.getFirstVisiblePosition()).findViewById(R.id.music_contents_list_thumbnail_image);

            Timber.d("MyDebug: カスタムアルバム編集: 画像をセット");
            Bitmap bitmap = ((BitmapDrawable) imageSelect.getDrawable()).getBitmap();

            FileUtil fUtil = new FileUtil(globalNaviActivity);
            BaseMultipartRequestBean.MultipartByte multipartByte = new BaseMultipartRequestBean.MultipartByte(fUtil.jpegBinaryOutput(bitmap), String.valueOf(System.currentTimeMillis()), "image/jpeg");

            param.setFile(multipartByte);
        } catch (IOException e) {
            Timber.e(e, "カスタムアルバム登録APIでエラー");
            isRequesting = false;
            showError(e);
            return;
        }

        // サムネイル画像の種別
        param.setThumbnail_kind(selectedPlaylistInfo.getThumbnail_kind());


        // タスク
        RegistPhotoCustomAlbumTask task = new RegistPhotoCustomAlbumTask();
        task.setListener(new RegistPhotoCustomAlbumTaskListener() {
            @Override
            public void registPhotoCustomAlbumOnResponse(RegistPhotoCustomAlbumResponseBean response) {
                try {
                    // A missing head or a non-"S" code returns without a message; finally still
                    // clears the flag and the dialog.
                    if (response == null || response.getHead() == null || !response.getHead().getResultCode().startsWith("S")) {
                        return;
                    }
                    // プレイリスト更新成功メッセージを表示
                    String msgAddSuccess = getString(R.string.music_track_add_playlist_success, selectedPlaylistInfo.getTitle());
                    showAlert(msgAddSuccess);
                    globalNaviActivity.onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(e, "registPhotoCustomAlbumOnResponse");
                } finally {
                    isRequesting = false;
                    hideProgressDialog();
                }
            }

            // レスポンス：エラー結果
            public void registPhotoCustomAlbumOnException(Exception e) {
                hideProgressDialog();
                isRequesting = false;
                showError(e);
            }

            // レスポンス：メンテナンス
            public void registPhotoCustomAlbumtOnMentenance(BaseResponseBean baseResponseBean) {
                hideProgressDialog();
                isRequesting = false;
                showMaintain(baseResponseBean);
            }
        });
        task.execute(param);

        // 進捗ダイアログの表示
        showProgressDialog(getString(R.string.search_result_server_progress));
    }

    /**
     * 複数のカスタムアルバム用IDを返す(配列型で)
     */
    public Integer[] getPhotoCustomAlbumIdArray(PhotoCustomAlbumDetailResponseBean.photo_piece_info[] detailPlaylistSongInfo) {
        ArrayList<Integer> arrayList = new ArrayList<Integer>();
        // Example: for photos with contents ids 5 and 8 and an mRecvPhotoContentsId of 12, the
        // result is [5, 8, 12]. Order is kept and duplicates are not checked, so an id already in
        // the album appears twice. An empty array yields only the new id, and a null array throws
        // here.
        for (PhotoCustomAlbumDetailResponseBean.photo_piece_info onePlaylistSongInfo : detailPlaylistSongInfo) {
            arrayList.add(onePlaylistSongInfo.getContents_id());
        }

        //追加分もここで加える
        arrayList.add(mRecvPhotoContentsId);

        Timber.d("MyDebug: add: mRecvPhotoContentsId = %d", mRecvPhotoContentsId);

        //配列に戻す
        return arrayList.toArray(new Integer[0]);
    }

    // スクロール状態変化のイベント
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 特に無し
    }

    /**
     * スクロールしているときのイベントを検知する
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // No page is requested while any request is running.
        if (!isRequesting) {
            // あとのレコードが存在し、なおかつリストの最後にあるかを調べる
            if (totalItemCount != total_count && startNo != total_count
                    && (firstVisibleItem + visibleItemCount >= totalItemCount)) {
                getData(startNo, RECEIVE_DATA_NUM, total_count, false);
            }
        }
    }

    @Override
    public void reloadLayout() {
        /*親からコンテンツ再読み込み命令を受信したとき*/
        super.reloadLayout();

        Timber.d("MyDebug: Adapter Reset！！！");
        // Empties the adapter, resets the start number and reloads page one with a progress
        // dialog; total_count keeps its old value until that page arrives. If another request is
        // still running, getData drops this reload.
        mAdapter.setData(new photo_custom_album_info[0]);
        startNo = 0;
        getData(-1, RECEIVE_DATA_NUM, -1, true);
    }
}
