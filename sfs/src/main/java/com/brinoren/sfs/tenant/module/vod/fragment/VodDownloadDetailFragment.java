/*
 * Shows the downloaded episodes of one composed content, with a header of item count and used
 * storage, and lets the user play, pause, resume, cancel or delete each download, or bulk-delete
 * them in an edit mode. The host activity is either GlobalNaviActivity (online mode) or
 * VodDownloadOfflineActivity, and every download command is handed to whichever one is hosting.
 * The download service reports back through serviceListener, which is registered in onCreate and
 * removed in onDestroy, and each callback patches the adapter row that matches its key. getData
 * loads rows from the local vodDownload table, after a sync thread when online, and its Handler
 * fills the adapter on the thread that created it. isRequesting stops getData from running again
 * until that Handler has processed a message.
 */
package com.brinoren.sfs.tenant.module.vod.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.chromecast_sender_sdk_android.ChromeCastManager;
import com.brinoren.sfs.libapi.bean.renewal.data.Contents;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean;
import com.brinoren.sfs.libapi.net.HttpController;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.database.entity.VodDownloadEntity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.helper.NetworkHelper;
import com.brinoren.sfs.tenant.common.ui.customview.DownloadButtonView;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.bean.VodDownloadListBean;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.base.service.IVodDownloadCallbackListener;
import com.brinoren.sfs.tenant.module.base.thread.SyncDownloadAndDeleteThread;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.base.util.VodDownloadUtil;
import com.brinoren.sfs.tenant.module.vod.activity.VodDownloadOfflineActivity;
import com.brinoren.sfs.tenant.module.vod.activity.renewal.VodChromeCastActivity;
import com.brinoren.sfs.tenant.module.vod.activity.renewal.VodPlayerActivity;
import com.brinoren.sfs.tenant.module.vod.adapter.VodDownloadDetailListRecyclerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Built through createInstance so the composed content id and title survive recreation in the
 * arguments Bundle; onCreateView must run before any listener or callback here, because that is
 * where mAdapter and the views are created.
 */
public class VodDownloadDetailFragment extends BaseV4Fragment {
    /**
     * Bundle keys written by createInstance and read back in onCreate.
     */
    private static final String ARG_PARAM_ID = "ARG_PARAM_ID";
    private static final String ARG_PARAM_TITLE = "ARG_PARAM_TITLE";

    private VodDownloadDetailListRecyclerAdapter mAdapter = null;
    /**
     * Set by the edit button, cleared by the cancel button and resetDispData; changeEditDisplay
     * reads it and passes it on to the adapter.
     */
    private boolean isEditing = false;                              //編集状態フラグ
    /**
     * Set true only at the start of getData and cleared by both Handlers after they process any
     * message, so a second getData returns at once while a load is in progress.
     */
    private boolean isRequesting = false;                           //重複処理防止フラグ
    /**
     * Stays -1 until onCreate finds arguments; it is the key for every database query here and is
     * passed to the player and the detail screen.
     */
    private int mComposedContentsId = -1;                           //コンテンツID
    private String mTitle = "";                                     //タイトル

    /**
     * Filled directly by the getData loop, or replaced by adapter.getHeaderData() after a row is
     * removed or a download ends; changeDisplayHeader only renders whatever it holds.
     */
    private VodDownloadHeaderData vodDownloadHeaderData = new VodDownloadHeaderData(0, 0);
    /**
     * Reset on every successful getData and set if any row's viewing-limit check returns 1, so at
     * most one expiry dialog is shown per load.
     */
    private boolean isOfflineBackInTime = false;

    /**
     * Kept across onCreateView calls so a returning fragment reuses its view and does not inflate
     * or reload again.
     */
    private View rootView = null;
    private ViewGroup infoLayout;                   //編集状態時非表示レイアウト
    private TextView countTextView;                 //コンテンツ数
    private TextView storageTextView;               //ストレージ
    private View countStorageLayout;                //コンテンツ数＆ストレージレイアウト
    private ViewGroup allSelectLayout;              //編集状態時表示レイアウト
    private CheckBox allSelectCheckBox;             //全選択チェックボックス
    private Button editButton;                      //編集ボタン
    private Button cancelButton;                    //キャンセルボタン
    private ViewGroup deleteButton;                 //一括削除ボタン
    private TextView deleteButtonTextView;          //一括削除ボタンテキスト
    private View mainLayoutView;                    //リスト表示エリア

    /**
     * Dispatches row taps by the id the adapter reports; each command path first goes to the host
     * activity, then sets the row's button state right away without waiting for the service
     * callback.
     */
    private VodDownloadDetailListRecyclerAdapter.OnItemClickListener onItemClickListener = new VodDownloadDetailListRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(VodDownloadDetailListRecyclerAdapter adapter, VodDownloadDetailListRecyclerAdapter.VodDownloadDetailListData item, final int position, long id) {
            // Play path: it starts playback only when the row's stored status is COMPLETE, its
            // viewing-limit result is 0 and its file exists; otherwise the tap does nothing and
            // gives no message.
            if (id == 21) {
                // 再生ボタンが押されたら再生許可確認して再生処理
                if (mAdapter.getItemData().get(position) == null) {
                    return;
                }
                // download_status is stored as an int and compared with the enum ordinal, so the
                // order of DownloadButtonView.DownloadStatus must match the values saved in the
                // database.
                if (mAdapter.getItemData().get(position).entity.download_status == DownloadButtonView.DownloadStatus.COMPLETE.ordinal()) {
                    if (item.viewingLimitResult != 0) {
                        //視聴期限チェック
                        return;
                    }
                    if (!item.isFileExist) {
                        //動画ファイルが存在しない場合
                        return;
                    }
                    startVodPlay(position);
                }

            } else {
                // 削除メニューが押されたらダウンロード状況によって削除を行う
                if (id == 20) {
                    // 削除の場合
                    try {
                        // Builds the bean from the row's database entity; if position is out of
                        // range the exception is logged by the catch below and nothing changes.
                        VodDownloadListBean vodDownloadListBean = setValueVodDownloadBean(position);

                        // The progress dialog is shown before delegating and is hidden later by
                        // the deleted or error callback, which both call hideProgressDialog.
                        if (getActivity() instanceof GlobalNaviActivity) {
                            showProgressDialog();
                            GlobalNaviActivity activity = (GlobalNaviActivity) getActivity();
                            activity.deleteVodDownload(vodDownloadListBean);
                        } else if (getActivity() instanceof VodDownloadOfflineActivity) {
                            showProgressDialog(getString(R.string.vod_download_top_progress_message));
                            VodDownloadOfflineActivity activity = (VodDownloadOfflineActivity) getActivity();
                            activity.deleteVodDownload(vodDownloadListBean);
                        }

                        //ダウンロードボタン表示変更
                        mAdapter.setDownloadInfo(vodDownloadListBean.getKey(), DownloadButtonView.DownloadStatus.DISABLE,-1);
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Timber.e(e, "ON_TAP_VOD_DOWNLOAD_MENU_DELETE");
                    }

                } else {
                    // The remaining ids are the cancel, pause and resume commands, each bound to
                    // the same row position.
                    switch ((int) id) {
                        case 19:
                            //ダウンロード中・待機中
                            try {
                                // Key and status are read before any call so the branch below
                                // matches the state the user saw.
                                final String downloadKey = mAdapter.getItemData().get(position).downloadKey;
                                final int download_status = mAdapter.getItemData().get(position).entity.download_status;
                                // A paused row is cancelled with the full bean; a running or
                                // waiting row is cancelled by key only; for any other status this
                                // case does nothing.
                                if ( download_status == DownloadButtonView.DownloadStatus.PAUSE.ordinal()) {
                                    //ポーズ状態だった場合
                                    VodDownloadListBean vodDownloadListBean = setValueVodDownloadBean(position);
                                    if (getActivity() instanceof GlobalNaviActivity) {
                                        GlobalNaviActivity activity = (GlobalNaviActivity) getActivity();
                                        activity.cancelFromPauseVodDownload(vodDownloadListBean);
                                    } else if (getActivity() instanceof VodDownloadOfflineActivity) {
                                        VodDownloadOfflineActivity activity = (VodDownloadOfflineActivity) getActivity();
                                        activity.cancelFromPauseVodDownload(vodDownloadListBean);
                                    }
                                    //ダウンロードボタン表示変更
                                    mAdapter.setDownloadInfo(downloadKey, DownloadButtonView.DownloadStatus.DISABLE,-1);
                                    mAdapter.notifyDataSetChanged();
                                } else if (download_status == DownloadButtonView.DownloadStatus.DURING.ordinal() || download_status == DownloadButtonView.DownloadStatus.WAIT.ordinal()) {
                                    if (getActivity() instanceof GlobalNaviActivity) {
                                        GlobalNaviActivity activity = (GlobalNaviActivity) getActivity();
                                        activity.cancelVodDownload(downloadKey);
                                    } else if (getActivity() instanceof VodDownloadOfflineActivity) {
                                        VodDownloadOfflineActivity activity = (VodDownloadOfflineActivity) getActivity();
                                        activity.cancelVodDownload(downloadKey);
                                    }

                                    //ダウンロードボタン表示変更
                                    mAdapter.setDownloadInfo(downloadKey, DownloadButtonView.DownloadStatus.DISABLE,-1);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                // Failures in this case are logged at debug level only, unlike the
                                // delete path, which logs as an error.
                                Timber.d(e, "ON_TAP_VOD_DOWNLOAD_MENU_CANCEL");
                            }
                            break;
                        case 17:
                            //ダウンロード中・待機中
                            try {
                                // Pause also sends the full bean to the host, then sets the row to
                                // DISABLE until the paused callback sets PAUSE.
                                VodDownloadListBean vodDownloadListBean = setValueVodDownloadBean(position);
                                if (getActivity() instanceof GlobalNaviActivity) {
                                    GlobalNaviActivity activity = (GlobalNaviActivity) getActivity();
                                    activity.pauseVodDownload(vodDownloadListBean);
                                } else if (getActivity() instanceof VodDownloadOfflineActivity) {
                                    VodDownloadOfflineActivity activity = (VodDownloadOfflineActivity) getActivity();
                                    activity.pauseVodDownload(vodDownloadListBean);
                                }
                                //ダウンロードボタン表示変更
                                mAdapter.setDownloadInfo(vodDownloadListBean.getKey(), DownloadButtonView.DownloadStatus.DISABLE,-1);
                                mAdapter.notifyDataSetChanged();

                            } catch (Exception e) {
                               Timber.d(e,"ON_TAP_VOD_DOWNLOAD_MENU_PAUSE");
                            }
                            break;
                        case 18:
                            //一時停止中

                            if(!VodDownloadUtil.checkEnableDownload(getActivity())) {
                                break;
                            }
                            // The restart is wrapped in a Runnable and handed to
                            // VodDownloadUtil.enableWifiDownloadCheck, which decides whether it
                            // runs; the row changes only if it does.
                            Runnable downloadRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        VodDownloadListBean vodDownloadListBean = setValueVodDownloadBean(position);
                                        if (getActivity() instanceof GlobalNaviActivity) {
                                            GlobalNaviActivity activity = (GlobalNaviActivity) getActivity();
                                            activity.startVodDownload(vodDownloadListBean, false);
                                        } else if (getActivity() instanceof VodDownloadOfflineActivity) {
                                            VodDownloadOfflineActivity activity = (VodDownloadOfflineActivity) getActivity();
                                            activity.startVodDownload(vodDownloadListBean, false);
                                        }
                                        //ダウンロードボタン表示変更
                                        mAdapter.setDownloadInfo(vodDownloadListBean.getKey(), DownloadButtonView.DownloadStatus.WAIT, vodDownloadListBean.getProgress());
                                        mAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        Timber.d(e, "ON_TAP_VOD_DOWNLOAD_MENU_RESUME");
                                    }
                                }
                            };
                            VodDownloadUtil.enableWifiDownloadCheck(getActivity(),downloadRunnable);
                            break;
                    }
                }
            }
        }
    };

    /**
     * Service callbacks, keyed by download key; each one drops the event when the fragment is not
     * added, and every change of state except progressUpdate ends with
     * HttpController.sendLocalBroadcast().
     */
    private IVodDownloadCallbackListener serviceListener = new IVodDownloadCallbackListener.Stub() {
        @Override
        public void startNotify(String key) throws RemoteException {
            if(!isAdded()) return;
            Timber.d("IVodDownloadCallbackListener startNotify() : key = %s" , key );
            // -1 is the progress value every status-only update in this file passes; only
            // progressUpdate, error and resume give a real number.
            mAdapter.setDownloadInfo(key, DownloadButtonView.DownloadStatus.DURING,-1);
            mAdapter.notifyDataSetChanged();
            HttpController.sendLocalBroadcast();

        }

        @Override
        public void endThread(String key) throws RemoteException {
            if(!isAdded()) return;
            Timber.d("IVodDownloadCallbackListener endThread() : key = %s" , key );
            // Linear search by key that stops at the first match; an unknown key leaves the list
            // and header unchanged.
            List<VodDownloadDetailListRecyclerAdapter.VodDownloadDetailListData> vodDownloadList = mAdapter.getItemData();
            for(int i = 0 ;i < vodDownloadList.size() ;i++) {
                if (key.equals(vodDownloadList.get(i).downloadKey)) {
                    // The entity is read again by its primary key (composed_contents_id,
                    // contents_id) so the row shows the final stored status and file size rather
                    // than the copy loaded earlier.
                    VodDownloadEntity vodDownloadEntity = TenantApplication.sfsDb.vodDownloadDao().findByPrimaryKey(vodDownloadList.get(i).entity.composed_contents_id, vodDownloadList.get(i).entity.contents_id);
                    vodDownloadList.get(i).entity = vodDownloadEntity;
                    //ダウンロードボタン表示変更
                    mAdapter.setDownloadInfo(key, vodDownloadList.get(i));
                    mAdapter.notifyDataSetChanged();

                    //ヘッダー再取得
                    vodDownloadHeaderData = mAdapter.getHeaderData();
                    changeDisplayHeader();

                    HttpController.sendLocalBroadcast();
                    break;
                }
            }
        }

        @Override
        public void error(String key, String message) throws RemoteException {
            if(!isAdded()) return;
            Timber.d("IVodDownloadCallbackListener error() : key = %s" , key );
            // Falls back to ERROR unless the stored entity can be found for this key.
            DownloadButtonView.DownloadStatus downloadStatus = DownloadButtonView.DownloadStatus.ERROR;
            try{
                if (key!= null && key.length() > 0) {
                    // Only keys with exactly two parts after splitting on "-" are looked up; for
                    // example "12-345" gives composed_contents_id 12 and contents_id 345, while
                    // any other shape keeps ERROR.
                    String[] keys = key.split("-");
                    if(keys.length == 2){
                        int composed_contents_id = Integer.parseInt(keys[0]);
                        int contents_id = Integer.parseInt(keys[1]);
                        VodDownloadEntity vodDownloadEntity = TenantApplication.sfsDb.vodDownloadDao().findByPrimaryKey(composed_contents_id,contents_id);
                        if(vodDownloadEntity != null){
                            // The stored int is turned back into the enum by ordinal; a non-number
                            // in the key or an out-of-range ordinal throws, is logged by the
                            // catch, and leaves ERROR.
                            downloadStatus = DownloadButtonView.DownloadStatus.values()[vodDownloadEntity.download_status];
                        }
                    }
                }
            }catch (Exception e){
                Timber.e(e,"IVodDownloadCallbackListener error");
            }

            // The row is reset to progress 0 whatever status was chosen above.
            mAdapter.setDownloadInfo(key, downloadStatus,0);
            mAdapter.notifyDataSetChanged();
            HttpController.sendLocalBroadcast();
            // Closes a dialog shown by the delete path, since a delete that fails ends here rather
            // than in deleted.
            hideProgressDialog();

            // The alert is shown only when the service sent a non-empty message.
            if (message != null && message.length() > 0) {
                showAlert(message);
            }
        }

        @Override
        public void deleted(String key) throws RemoteException {
            if(!isAdded()) return;
            Timber.d("IVodDownloadCallbackListener deleted() : key = %s" , key );
            // Removes the row for the key, rebuilds the header from what remains, and closes the
            // dialog opened by the delete tap.
            mAdapter.deleteDownloadInfoByKey(key);
            mAdapter.notifyDataSetChanged();

            //ヘッダー再取得
            vodDownloadHeaderData = mAdapter.getHeaderData();
            changeDisplayHeader();
            HttpController.sendLocalBroadcast();

            hideProgressDialog();

            // When the last row is gone the screen closes; the online host goes back at once, the
            // offline host posts the back press so it runs after this callback has returned.
            if(mAdapter.getItemData().size() < 1) {
                if (getActivity() instanceof GlobalNaviActivity) {
                    getActivity().onBackPressed();
                } else if (getActivity() instanceof VodDownloadOfflineActivity) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().onBackPressed();
                        }
                    });
                }
            }

        }

        @Override
        public void canceled(String key) throws RemoteException {
            if(!isAdded()) return;
            Timber.d("IVodDownloadCallbackListener canceled() : key = %s" , key );
            // Same row and header handling as deleted, but no dialog is closed because the cancel
            // paths never open one.
            mAdapter.deleteDownloadInfoByKey(key);
            mAdapter.notifyDataSetChanged();

            //ヘッダー再取得
            vodDownloadHeaderData = mAdapter.getHeaderData();
            changeDisplayHeader();
            HttpController.sendLocalBroadcast();

            // Closes the screen when the list is now empty, but only while an activity is
            // attached.
            if(mAdapter.getItemData().size() < 1) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }

        }

        @Override
        public void paused(String key) throws RemoteException {
            if(!isAdded()) return;
            Timber.d("IVodDownloadCallbackListener paused() : key = %s" , key );
            // Status-only update: the row becomes PAUSE with progress -1 and the header is not
            // rebuilt.
            mAdapter.setDownloadInfo(key, DownloadButtonView.DownloadStatus.PAUSE,-1);
            mAdapter.notifyDataSetChanged();
            HttpController.sendLocalBroadcast();
        }

        @Override
        public void wait(String key) throws RemoteException {
            if(!isAdded()) return;
            Timber.d("IVodDownloadCallbackListener wait() : key = %s" , key );
            // Status-only update: the row becomes WAIT; no database read happens here.
            mAdapter.setDownloadInfo(key, DownloadButtonView.DownloadStatus.WAIT,-1);
            mAdapter.notifyDataSetChanged();
            HttpController.sendLocalBroadcast();
        }

        @Override
        public void progressUpdate(String key, int progress) throws RemoteException {
            if(!isAdded()) return;
            // Called for every progress step, so it only updates the row and skips the local
            // broadcast the other callbacks send.
            mAdapter.setDownloadInfo(key, DownloadButtonView.DownloadStatus.DURING, progress);
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void doException(byte[] bytes, String s) throws RemoteException {

        }
    };

    // ListItemのチェックボックスクリックリスナー
    private VodDownloadDetailListRecyclerAdapter.OnCheckboxClickListener onCheckboxClickListener = new VodDownloadDetailListRecyclerAdapter.OnCheckboxClickListener() {
        @Override
        public void onClick(View view) {
            // Counts checked rows again on every click instead of keeping a running total; for
            // example 5 rows with 2 checked shows the delete button labelled with 2 and clears the
            // select-all box, while 0 checked hides the button.
            int selectCount = 0;
            int max = mAdapter.getItemData().size();
            for (int i = 0; i < max; i++) {
                if (mAdapter.getItemData().get(i).checked) {
                    selectCount++;
                }
            }

            if (selectCount > 0) {
                deleteButton.setVisibility(View.VISIBLE);
                setDeleteButtonText(selectCount);
                // When every row is checked the select-all box is left as it was rather than being
                // turned on.
                if (max != selectCount) { //選択数と一覧数の合計が異なる場合
                    allSelectCheckBox.setChecked(false);
                }
            } else {
                deleteButton.setVisibility(View.GONE);
            }
        }
    };

    /**
     * A per-row delete builds one-element lists and reuses deleteDownLoadData, so single and bulk
     * deletes share the stop, sync and refresh steps.
     */
    private VodDownloadDetailListRecyclerAdapter.OnListitemDeleteButtonClickListener onListitemDeleteButtonClickListener = new VodDownloadDetailListRecyclerAdapter.OnListitemDeleteButtonClickListener() {
        @Override
        public void onClick(VodDownloadDetailListRecyclerAdapter.VodDownloadDetailListData item) {
            List<Contents> contentsList = new ArrayList<>();
            contentsList.add(new Contents());
            contentsList.get(0).setComposed_contents_id(item.entity.composed_contents_id);
            contentsList.get(0).setContents_id(item.entity.contents_id);

            List<String> keyList = new ArrayList<>();
            keyList.add(item.downloadKey);

            deleteDownLoadData(contentsList, keyList);
        }
    };

    /**
     * Only the online host opens the detail screen for this composed content; under the offline
     * host the request is ignored.
     */
    private VodDownloadDetailListRecyclerAdapter.OnChangeScreenListener onChangeScreenListener = new VodDownloadDetailListRecyclerAdapter.OnChangeScreenListener() {
        @Override
        public void onChangeScreenVodDetail() {
            if (getActivity() instanceof GlobalNaviActivity) {

                VodDetailFragment fragment = VodDetailFragment.createInstance(mComposedContentsId);
                GlobalNaviActivity activity = (GlobalNaviActivity) getActivity();
                activity.startMyFragment(fragment, TenantApplication.TASK.CONTENTS, false, false);
            }
        }
    };
    /**
     * Taken from TenantApplication in onCreate and handed to the adapter in onCreateView, so
     * onCreate must have succeeded first.
     */
    private ImageLoader imageLoader;
    /**
     * Set in onCreateView; startVodPlay reads isConnected on it to choose the player activity.
     */
    private ChromeCastManager mCastManager;
     /**
      * The first parameter is stored under ARG_PARAM_ID and read back into mComposedContentsId, so
      * callers pass the composed content id here.
      */
     public static VodDownloadDetailFragment createInstance(int contents_id, String title) {
        VodDownloadDetailFragment fragment = new VodDownloadDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_ID, contents_id);
        args.putString(ARG_PARAM_TITLE, title);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so state must come
     * from the arguments set in createInstance.
     */
    public VodDownloadDetailFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                mComposedContentsId = getArguments().getInt(ARG_PARAM_ID);
                mTitle = getArguments().getString(ARG_PARAM_TITLE);

            }
            // Must run before onCreateView, which passes this loader to the new adapter.
            imageLoader = ((TenantApplication)getActivity().getApplication()).getImageLoader();
            if (getActivity() instanceof GlobalNaviActivity) {
                GlobalNaviActivity activity = (GlobalNaviActivity)getActivity();
                activity.addIVodDownloadCallbackListener(serviceListener);
            }else if(getActivity() instanceof VodDownloadOfflineActivity){
                VodDownloadOfflineActivity activity = (VodDownloadOfflineActivity)getActivity();
                activity.addIVodDownloadCallbackListener(serviceListener);
            }
        } catch (Exception e) {
            Timber.e(e, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView");
        try{
            super.onCreateView(inflater,container,savedInstanceState);
            // アクションバーの表示
            ModuleBaseCompatActivity compatActivity = (ModuleBaseCompatActivity)getActivity();

            CompatActionBarHelper.setDefaultNoIndicator(compatActivity);
            int color = ContextCompat.getColor(compatActivity.getApplicationContext(), R.color.COL_HTEXT_N);
            CompatActionBarHelper.setTitle(compatActivity,mTitle,color);

            // 画面がすでに表示されている場合は何もしない
            if (rootView != null) {
                return rootView;
            }

            // 画面を初期化
            rootView = inflater.inflate(R.layout.fragment_module_vod_download_detail, container, false);
            RecyclerView recyclerView = rootView.findViewById(R.id.vod_download_recyclerview);
            VodDownloadDetailListRecyclerAdapter.CustomLinearLayoutManager layoutManager = new VodDownloadDetailListRecyclerAdapter.CustomLinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            // mAdapter exists only from this point, so the item listeners, service callbacks and
            // resetDispData all rely on this method having run.
            recyclerView.setAdapter(mAdapter = new VodDownloadDetailListRecyclerAdapter(getContext(),imageLoader));

            // リスナを設定
            mAdapter.setOnItemClickListener(onItemClickListener);
            mAdapter.setOnCheckboxClickListener(onCheckboxClickListener);
            mAdapter.setOnListitemDeleteButtonClickListener(onListitemDeleteButtonClickListener);
            mAdapter.setOnChangeScreenListener(onChangeScreenListener);
            mAdapter.setCustomLinearLayoutManager(layoutManager);
            // Online mode is set from the host type; under any other host the adapter keeps its
            // default.
            if (getActivity() instanceof GlobalNaviActivity) {
                mAdapter.setOnlineMode(true);
            }else if(getActivity() instanceof VodDownloadOfflineActivity){
               mAdapter.setOnlineMode(false);
            }

            infoLayout = (ViewGroup) rootView.findViewById(R.id.download_info_layout);                      //編集状態時非表示レイアウト
            countTextView = (TextView) rootView.findViewById(R.id.download_count);                          //コンテンツ数
            storageTextView = (TextView) rootView.findViewById(R.id.download_use_storage);                  //ストレージ
            countStorageLayout = rootView.findViewById(R.id.count_and_use_storage_layout);                  //コンテンツ数＆ストレージレイアウト
            allSelectLayout = (ViewGroup) rootView.findViewById(R.id.download_all_select_layout);           //編集状態時表示レイアウト
            allSelectCheckBox = (CheckBox) rootView.findViewById(R.id.all_select_checkbox);                 //全選択チェックボックス
            editButton = (Button) rootView.findViewById(R.id.edit_button);                                  //編集ボタン
            cancelButton = (Button) rootView.findViewById(R.id.cancel_button);                              //キャンセルボタン
            deleteButton = (ViewGroup) rootView.findViewById(R.id.delete_button_layout);                    //一括削除ボタン
            deleteButtonTextView = (TextView) rootView.findViewById(R.id.delete_button_text);               //一括削除ボタンテキスト
            mainLayoutView = (View) rootView.findViewById(R.id.vod_download_detail_main_layout);      //リスト表示エリア

            // 表示切替
            mainLayoutView.setVisibility(View.GONE);

            // ボタンリスナ設定
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entering edit mode only swaps the header controls; the adapter redraws the
                    // rows with their checkboxes.
                    isEditing = true;
                    changeEditDisplay();
                    mAdapter.notifyDataSetChanged();
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Also triggered from code after a successful delete, so leaving edit mode
                    // always clears every row's check.
                    isEditing = false;
                    changeEditDisplay();
                    mAdapter.setAllCheck(false);
                    mAdapter.notifyDataSetChanged();
                }
            });

            allSelectCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox has already toggled itself when the click arrives, so isChecked
                    // is the new state, which is then copied to every row.
                    boolean isChecked = VodDownloadDetailFragment.this.allSelectCheckBox.isChecked();

                    VodDownloadDetailFragment.this.allSelectCheckBox.setChecked(isChecked);
                    VodDownloadDetailFragment.this.mAdapter.setAllCheck(isChecked);
                    VodDownloadDetailFragment.this.mAdapter.notifyDataSetChanged();

                    if (isChecked) {
                        VodDownloadDetailFragment.this.deleteButton.setVisibility(View.VISIBLE);
                        // With everything selected the button label uses the total row count.
                        VodDownloadDetailFragment.this.setDeleteButtonText(VodDownloadDetailFragment.this.mAdapter.getItemData().size());
                    }
                    else {
                        VodDownloadDetailFragment.this.deleteButton.setVisibility(View.GONE);
                    }
                }
            });

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    List<Contents> contentsList = new ArrayList<Contents>();
                    List<String> keyList = new ArrayList<String>();

                    // Builds two parallel lists in list order, so index i in contentsList and
                    // keyList always describe the same row.
                    for (VodDownloadDetailListRecyclerAdapter.VodDownloadDetailListData data : mAdapter.getItemData()) {
                        if (!data.checked) {
                            continue;
                        }
                        Contents contents = new Contents();
                        contents.setComposed_contents_id(data.entity.composed_contents_id);
                        contents.setContents_id(data.entity.contents_id);
                        contentsList.add(contents);
                        keyList.add(data.downloadKey);
                    }

                    // With nothing checked the button does nothing and stays visible.
                    if (contentsList.size() > 0 && keyList.size() > 0) {
                        deleteDownLoadData(contentsList, keyList);
                        // The button is hidden at once; edit mode itself is left only on success,
                        // through cancelButton.callOnClick in the Handler.
                        deleteButton.setVisibility(View.GONE);
                    }
                }
            });

            // 編集状態の表示切替
            changeEditDisplay();
            // データ読み込み
            mCastManager = ChromeCastManager.getInstance();
            // Under the online host with a network, data loads only after the subscription check
            // answers true; otherwise the list area stays hidden.
            if (getActivity() instanceof GlobalNaviActivity) {
                if(NetworkHelper.isNetworkConnected()){
                    getSubscriptionData(new OnSubscriptionResponseListener() {
                        @Override
                        public void onResponse(boolean isSubscription) {
                            if(isSubscription) {
                                getData();
                            }
                        }
                    });
                }else{
                    // Under the online host without a network, or under any other host, data is
                    // read from the local database straight away.
                    getData();
                }
            }else {
                getData();
            }
        }catch(Exception e) {
            Timber.e(e,"onCreateView");
        }
        return rootView;
    }


    @Override
    public void onDestroy() {
        if (getActivity() instanceof GlobalNaviActivity) {
            GlobalNaviActivity activity = (GlobalNaviActivity)getActivity();
            activity.removeIVodDownloadCallbackListener(serviceListener);
        }else if(getActivity() instanceof VodDownloadOfflineActivity) {
            VodDownloadOfflineActivity activity = (VodDownloadOfflineActivity) getActivity();
            activity.removeIVodDownloadCallbackListener(serviceListener);
        }
        super.onDestroy();
    }

    /**
     * Copies a row's entity into the bean the host's download commands take: setContentsId gets
     * the composed id, and the episode object gets the row's own contents_id.
     */
    private VodDownloadListBean setValueVodDownloadBean(int position) {
        VodDownloadListBean result = new VodDownloadListBean();
        VodDownloadEntity entity = mAdapter.getItemData().get(position).entity;
        result.setContentsId(entity.composed_contents_id);
        result.setMovieTitle(entity.composed_contents_title);
        MovieDetailResponseBean.Episode_list_info episode = new MovieDetailResponseBean.Episode_list_info();
        episode.setContents_id(entity.contents_id);
        episode.setEpisode_title(entity.episode_title);
        episode.setImage_big_url(entity.image_big_url);
        result.setEpisode_list_info(episode);
        result.setSeriesImageUrl(entity.series_image_url);
        result.setEpisodeImageUrl(entity.episode_image_url);
        result.setProgress(entity.download_progress);
        result.setIsExternal(entity.is_external);
        result.setIsWifiOnly(entity.is_wifi_only);
        result.setViewingLimitDate(entity.viewing_limit_date);
        result.getKey();
        return result;
    }

    /**
     * Decides before deleting whether the list will be empty; for example 3 rows minus 3 selected
     * gives 0, so the screen closes, while 3 minus 2 gives 1 and it stays.
     */
    private void deleteDownLoadData(List<Contents> contentsList , List<String> keyList ){
        boolean isBackPress = false;
        if(mAdapter.getItemData().size() - contentsList.size() < 1){
            isBackPress = true;
        }
        final boolean finalIsBackPress = isBackPress;
        // The Handler is created on the calling thread; the delete thread answers with 0 for an
        // exception, 1 for success and 2 for a maintenance response.
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case 0:
                        // 例外発生
                        if (message.obj instanceof Exception){
                            Timber.e((Exception)message.obj, "SyncDownloadAndDeleteThread Exception");
                            showError(getString(R.string.dialog_error_message),null);
                        }
                        break;
                    case 1:
                        // 成功
                        mAdapter.deleteDownloadInfoByKey(keyList);
                        mAdapter.notifyDataSetChanged();
                        //ヘッダー再取得
                        vodDownloadHeaderData = mAdapter.getHeaderData();
                        changeDisplayHeader();

                        // Leaves edit mode and clears all checks by reusing the cancel button's
                        // handler.
                        cancelButton.callOnClick();

                        HttpController.sendLocalBroadcast();
                        // The offline host posts its back press so it runs after this message is
                        // handled.
                        if(finalIsBackPress){
                            if (getActivity() instanceof GlobalNaviActivity) {
                                getActivity().onBackPressed();
                            } else if (getActivity() instanceof VodDownloadOfflineActivity) {
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        getActivity().onBackPressed();
                                    }
                                });
                            }
                        }
                        break;
                    case 2:
                        // 保守
                        if (message.obj instanceof BaseResponseBean){
                            BaseResponseBean base = (BaseResponseBean)message.obj;
                            showMaintain(base);
                        }
                        break;
                }

                // Runs for every message, including unknown what values, so the dialog never stays
                // open and isRequesting is always cleared.
                hideProgressDialog();
                isRequesting = false;
                return false;
            }
        });
        // Shown before the downloads are stopped and kept until the Handler gets the thread's
        // answer.
        showProgressDialog(getString(R.string.vod_download_top_progress_message));
        //ダウンロードを停止し、削除対象を取得
        List<Contents> stoppedContentsList = contentsList;
        if (getActivity() instanceof GlobalNaviActivity) {
            stoppedContentsList = VodDownloadUtil.stopAndDeleteInContentsList(getActivity(),contentsList);
        } else if (getActivity() instanceof VodDownloadOfflineActivity) {
            stoppedContentsList = VodDownloadUtil.stopAndDeleteInContentsList(getActivity(),contentsList);
        }

        // The same sync thread class as getData, but given the contents to delete instead of null.
        SyncDownloadAndDeleteThread deleteThread = new SyncDownloadAndDeleteThread(getContext(), stoppedContentsList, handler);
        deleteThread.start();
    }

    /**
     * 編集時かどうかによって表示を変更
     */
    private void changeEditDisplay() {
        // INVISIBLE keeps each control's space, so the header does not change height when
        // switching modes, while the delete button uses GONE.
        if (!isEditing) {
            // 非編集時
            infoLayout.setVisibility(View.VISIBLE);
            allSelectLayout.setVisibility(View.INVISIBLE);
            editButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.INVISIBLE);
            // isEditing is false here, so this always unchecks the select-all box when leaving
            // edit mode.
            allSelectCheckBox.setChecked(isEditing);
            deleteButton.setVisibility(View.GONE);
        } else {
            // 編集時
            infoLayout.setVisibility(View.INVISIBLE);
            allSelectLayout.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.INVISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        }
        // The adapter gets the same flag last, so rows redraw with or without checkboxes once the
        // caller calls notifyDataSetChanged.
        mAdapter.setEditing(isEditing);
    }

    private void setDeleteButtonText(int selectCount) {
        // The resource string is used as a format pattern filled with the count; for example 3
        // gives that label with 3 in it.
        String buttonText = String.format(getString(R.string.vod_download_top_delete), selectCount);
        deleteButtonTextView.setText(buttonText);
    }

    /**
     * データ取得
     */
    private void getData() {
        //画面表示時にデータの最終同期を行う
        if (isRequesting) {
            return;
        }
        Timber.d("getData()");
        isRequesting = true;

        // Created on the calling thread; both the sync thread's answer and the local success
        // message below are processed through it.
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case 0:
                        // 例外発生
                        if (message.obj instanceof Exception){
                            Timber.e((Exception)message.obj, "SyncDownloadAndDeleteThread Exception");
                            showError(getString(R.string.dialog_error_message),null);
                        }
                        break;
                    case 1:
                        // 成功
                        AlertDialog.Builder dialog;
                        try {
                            //一覧画面表示
                            isOfflineBackInTime = false;
                            // Rows always come from the local database, even after an online sync,
                            // so the list shows what is stored on the device.
                            List<VodDownloadEntity> entities = TenantApplication.sfsDb.vodDownloadDao().findByComposedContentsId(mComposedContentsId);
                            if (entities != null && entities.size() > 0) {
                                //ダウンロードが存在している場合
                                int count = 0;
                                long storage = 0;
                                Bitmap dispImage;
                                int viewingLimitResult;
                                boolean isFileExist;
                                List<VodDownloadDetailListRecyclerAdapter.VodDownloadDetailListData> listData = new ArrayList<>();
                                for (VodDownloadEntity vodDownloadEntity : entities) {
                                    isFileExist = false;
                                    //ファイルの存在有無判定
                                    int isExternal = VodDownloadUtil.checkFileExistInternalAndExternal(getContext(), vodDownloadEntity.composed_contents_id, vodDownloadEntity.contents_id);
                                    if (isExternal != 0) {
                                        isFileExist = true;
                                    }
                                    // The thumbnail is loaded only while the fragment is attached;
                                    // otherwise the row gets a null image.
                                    if (getActivity() != null) {
                                        dispImage = VodDownloadUtil.getVodDownloadDispImage(getContext(), vodDownloadEntity.composed_contents_id, vodDownloadEntity.contents_id, isExternal == 2);
                                    } else {
                                        dispImage = null;
                                    }
                                    //オフライン視聴期限も確認
                                    viewingLimitResult = VodDownloadUtil.checkViewingLimitDate(vodDownloadEntity);
                                    if (viewingLimitResult == 1) {
                                        //視聴期限切れの場合
                                        isOfflineBackInTime = true;
                                    }
                                    String downloadKey = VodDownloadListBean.getVodDownloadKey(vodDownloadEntity.composed_contents_id, vodDownloadEntity.contents_id);
                                    listData.add(new VodDownloadDetailListRecyclerAdapter.VodDownloadDetailListData(vodDownloadEntity, dispImage, false, downloadKey, viewingLimitResult, isFileExist));
                                    // Storage is the sum of file_size_byte; for example rows of
                                    // 100 MB and 250 MB give a header of 350 MB, shown through
                                    // Formatter.formatShortFileSize.
                                    storage += vodDownloadEntity.file_size_byte;
                                    count++;
                                }
                                // The header is overwritten only when rows were found; with none
                                // it keeps its previous values.
                                vodDownloadHeaderData.count = count;
                                vodDownloadHeaderData.storage = storage;
                                mAdapter.setItemData(listData);
                            }
                        }catch(Exception e){
                            Timber.e(e, "getData()");
                        } finally {
                            // Runs even after an exception, so the screen always settles: with
                            // rows it shows the list, and with none the online host goes back
                            // while the offline host stays with the list area hidden.
                            if(mAdapter.getItemData().size() > 0){
                                mainLayoutView.setVisibility(View.VISIBLE);
                                changeDisplayHeader();
                                mAdapter.notifyDataSetChanged();
                                if(isOfflineBackInTime){
                                    String errorMessage = VodDownloadUtil.getViewingLimitDateErrorMessage(getContext(),1);
                                    // The expiry dialog is built only when the list is shown and
                                    // closes with a single button that has no action.
                                    dialog = new AlertDialog.Builder(getActivity(), R.style.AppThemeStartupDialogTheme);
                                    dialog.setMessage(errorMessage).setTitle(R.string.dialog_title_error).setPositiveButton(R.string.general_string_close, null).show();
                                }
                            }else{
                                if (getActivity() instanceof GlobalNaviActivity) {
                                    getActivity().onBackPressed();
                                }
                            }
                            // Re-applies edit state, which after resetDispData takes the screen
                            // out of edit mode.
                            changeEditDisplay();
                        }
                        break;
                    case 2:
                        // 保守
                        if (message.obj instanceof BaseResponseBean){
                            BaseResponseBean base = (BaseResponseBean)message.obj;
                            showMaintain(base);
                        }
                        break;
                }

                // Clears the progress dialog and the re-entry guard whatever the message was.
                hideProgressDialog();
                isRequesting = false;
                return false;
            }
        });

        // Only the online host with a network runs the sync thread; otherwise success is queued
        // straight to the Handler.
        if(getActivity() instanceof GlobalNaviActivity && NetworkHelper.isNetworkConnected()){
            SyncDownloadAndDeleteThread substitutionThread = new SyncDownloadAndDeleteThread(getContext(),null ,handler);
            substitutionThread.start();
        }else {
            handler.sendEmptyMessage(1);
        }

        // The queued message is handled later on the looper, so this dialog is shown first and
        // then closed by the Handler, even when no thread runs.
        showProgressDialog(getString(R.string.vod_download_top_progress_message));
    }

    /**
     * データを表示する
     */
    public void changeDisplayHeader() {
        // Shows the count as a plain number and the storage in a short localized unit.
        countTextView.setText(String.valueOf(vodDownloadHeaderData.count));
        storageTextView.setText(Formatter.formatShortFileSize(getContext(),vodDownloadHeaderData.storage));
        countStorageLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Picks the cast player when a cast session is connected, else the local player, and passes
     * the composed content's completed episodes as a playlist.
     */
    private void startVodPlay(int position) {
        try {
            Timber.d("startVodPlay  : start! : selectedPosition = " + position);

            Intent intent = new Intent(getActivity(), VodPlayerActivity.class);
            if(mCastManager.isConnected()){
                intent = new Intent(getActivity(), VodChromeCastActivity.class);
            }
            intent.putExtra("ARG_PARAM_MOVIE_INFO_CONTENTS_ID", mComposedContentsId);
            //ダウンロード動画の中にある視聴可能な動画すべて
            List<VodDownloadEntity> allDownloadList = TenantApplication.sfsDb.vodDownloadDao().findByComposedContentsId(mComposedContentsId);
            List<MovieDetailResponseBean.Episode_list_info> episodeList = new ArrayList<>();
            String composed_contents_title = "";
            // Only COMPLETE entities go into the playlist, so position is turned from an adapter
            // index into an index in that list; for example stored rows A (complete), B
            // (downloading), C (complete) with C tapped at index 2 give the list [A, C] and
            // position 1.
            for (VodDownloadEntity vodDownloadEntity : allDownloadList) {
                if (vodDownloadEntity.download_status != DownloadButtonView.DownloadStatus.COMPLETE.ordinal()) {
                    //ダウンロード完了済のみ視聴対象とする
                    continue;
                }
                // Matching is by contents_id only; the title is taken from the first matching
                // entity and stays empty if none matches.
                if(vodDownloadEntity.contents_id == mAdapter.getItemData().get(position).entity.contents_id){
                    if(composed_contents_title.length() < 1){
                        composed_contents_title = vodDownloadEntity.composed_contents_title;
                    }
                    position = episodeList.size();
                }
                MovieDetailResponseBean.Episode_list_info episodeListInfo = new MovieDetailResponseBean.Episode_list_info();
                episodeListInfo.setContents_id(vodDownloadEntity.contents_id);
                episodeListInfo.setEpisode_title(vodDownloadEntity.episode_title);
                episodeListInfo.setImage_big_url(vodDownloadEntity.image_big_url);
                episodeList.add(episodeListInfo);
            }
            intent.putExtra("ARG_PARAM_MOVIE_TITLE", composed_contents_title);
            MovieDetailResponseBean.Episode_list_info[] arrayEpisode = new MovieDetailResponseBean.Episode_list_info[episodeList.size()];
            episodeList.toArray(arrayEpisode);
            // The episode array is serialized through RenewalUtil.serialize before going into the
            // Intent as one extra.
            intent.putExtra("ARG_PARAM_EPISODE_LIST_INFO", (Serializable) RenewalUtil.serialize(arrayEpisode));

            intent.putExtra("ARG_PARAM_POSITION", position);
            intent.putExtra("ARG_PARAM_MEMBERSHIP_NUMBER", -1);
            intent.putExtra("ARG_PARAM_MEMBER_STATUS_LEVEL", -1);
            //音楽再生の有無チェック
            if (getActivity() instanceof GlobalNaviActivity) {
                GlobalNaviActivity activity = (GlobalNaviActivity) this.getActivity();
                if (activity != null) {
                    IMusicBinderService musicService = activity.getMusicService();
                    try {
                        if(musicService.isPlaying() == 1){
                            intent.putExtra("ARG_PARAM_MUSIC_IS_PLAYING", true);
                        }
                    } catch (RemoteException e) {
                        Timber.e(e,"");
                    }
                }
            }
            // The cast path starts without a result and without a transition animation; the local
            // path marks the play as a download play.
            if(mCastManager.isConnected()){
                Timber.d("startVodPlay  : ChromeCast connected ");
                VodDownloadDetailFragment.this.getActivity().startActivity(intent);
                getActivity().overridePendingTransition(0, 0);

            }else {
                intent.putExtra("ARG_PARAM_IS_DOWNLOAD_PLAY", true);
                Timber.d("startVodPlay  : VodPlayerActivity start!! ");
                // Started from the activity with request code 1001, so the result goes to the host
                // activity's onActivityResult, not to this fragment.
                VodDownloadDetailFragment.this.getActivity().startActivityForResult(intent, 1001);
            }


        } catch (Exception e) {
            Timber.e(e,"startVodPlay");
        }

    }

    @Override
    public void reloadLayout() {
        super.reloadLayout();
        // 表示データを再設定
        resetDispData();
    }

    public void resetDispData() {
        // Does nothing when detached, since getData needs a context and the adapter.
        if (!isAdded()) {
            return;
        }

        isEditing = false;

        ArrayList<VodDownloadDetailListRecyclerAdapter.VodDownloadDetailListData> dispData = new ArrayList<VodDownloadDetailListRecyclerAdapter.VodDownloadDetailListData>();
        // Old rows are cleared first so stale entries do not show while getData is waiting on the
        // sync thread.
        mAdapter.setItemData(dispData);
        mAdapter.notifyDataSetChanged();
        getData();
    }

    /**
     * ヘッダー用クラス
     */
    public static class VodDownloadHeaderData {
        public int count;
        public long storage;

        public VodDownloadHeaderData(int count, long storage) {
            this.count = count;
            this.storage = storage;
        }
    }
}
