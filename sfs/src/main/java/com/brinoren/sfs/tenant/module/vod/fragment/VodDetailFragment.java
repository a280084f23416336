/*
 * Shows the detail screen for one video series identified by the contents ID argument. It lists
 * the episodes in a RecyclerView and sends each tap to a collection, share, comment, playback,
 * purchase or offline-download action, chosen by the item ID the adapter reports. Loading runs in
 * a fixed order: the subscription check comes first, non-members then fetch a subscription image
 * path, and only then does getData request the series detail and merge it with the locally stored
 * per-episode and whole-series download rows. Download state also flows back: taps ask the host
 * activity to start, pause, cancel or delete downloads, and the service reports through a binder
 * callback that updates the adapter's per-episode entries and the whole-series entry at index -1.
 * Cast session and media callbacks are registered only between onResume and onPause.
 */
package com.brinoren.sfs.tenant.module.vod.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.Receipt;
import com.brinoren.chromecast_sender_sdk_android.ChromeCastManager;
import com.brinoren.chromecast_sender_sdk_android.cast.exceptions.NoConnectionException;
import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.common.core.renewal.Preference;
import com.brinoren.sfs.libapi.bean.request.MovieDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean;
import com.brinoren.sfs.libapi.net.BitmapRequestHelper;
import com.brinoren.sfs.libapi.net.HttpController;
import com.brinoren.sfs.libapi.task.MovieDetailTask;
import com.brinoren.sfs.libapi.task.listener.MovieDetailTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.adapter.BaseContentsDetailRecyclerAdapter;
import com.brinoren.sfs.tenant.common.database.dao.VodDownloadAllDao;
import com.brinoren.sfs.tenant.common.database.dao.VodDownloadDao;
import com.brinoren.sfs.tenant.common.database.entity.VodDownloadAllEntity;
import com.brinoren.sfs.tenant.common.database.entity.VodDownloadEntity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.customview.DownloadButtonView;
import com.brinoren.sfs.tenant.common.ui.fragment.CollectionUserListFragment;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.FlexHtmlActivity;
import com.brinoren.sfs.tenant.module.base.bean.VodDownloadListBean;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.base.service.IVodDownloadCallbackListener;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.base.util.VodDownloadUtil;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.activity.FanfeedDetailShareActivity;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FeedTimeLineFragment;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.amazon.EachTimePurchase;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.inappbilling.lib.EachTimePurchaseController;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageFragment;
import com.brinoren.sfs.tenant.module.renewal.common.GetSubscriptionImageData;
import com.brinoren.sfs.tenant.module.renewal.contents.activity.DetailInfoActivity;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostTopActivity;
import com.brinoren.sfs.tenant.module.vod.activity.renewal.VodChromeCastActivity;
import com.brinoren.sfs.tenant.module.vod.activity.renewal.VodPlayerActivity;
import com.brinoren.sfs.tenant.module.vod.adapter.VodDetailRecyclerAdapter;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

/**
 * Needs its host activity to be a GlobalNaviActivity: onCreate casts getActivity() to it, and most
 * handlers call its navigation, download and cast methods.
 */
public class VodDetailFragment extends BaseV4Fragment {

    /**
     * コンテンツID
     */
    public static final String ARG_PARAM_CONTENTS_ID = VodDetailFragment.class.getName() + ".contents_id";
    private int mAlbumContentsId = 0; // アルバムのコンテンツID
    private int mContentsId = 0;      // VOD詳細画面に表示するコンテンツID

    /**
     * Stores the ID under ARG_PARAM_CONTENTS_ID so onCreate can read it back into mContentsId
     * after the system re-creates the fragment; without these arguments mContentsId stays 0.
     */
    public static VodDetailFragment createInstance(int contents_id) {
        VodDetailFragment fragment = new VodDetailFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_CONTENTS_ID, contents_id);
        fragment.setArguments(args);

        return fragment;
    }

    private boolean isRequesting = false; //多重通信防止

    /**
     * Created once in onViewCreated and assigned only after the click listener is attached; a
     * non-null value is what makes onViewCreated skip rebuilding when the cached rootView is
     * reused.
     */
    private VodDetailRecyclerAdapter mAdapter;

    /**
     * Shared ChromeCastManager instance, initialised in onCreate; startVodPlay checks
     * isConnected() on it to choose the cast activity over the local player.
     */
    private ChromeCastManager mCastManager;

    /**
     * Cached in onCreate from getActivity() and used from then on for navigation, download service
     * calls and cast history logging, including from the callbacks.
     */
    private GlobalNaviActivity globalNaviActivity;

    /**
     * Reset to empty before each subscription check and filled only for non-members by
     * getSubScriptionImageData; every successful getData response hands it to the adapter.
     */
    private String subscriptionImagePath = "";
    /**
     * Set from the subscription callback before the first getData call, so setData receives the
     * membership found at load time; reloads reuse this value.
     */
    private boolean mIsMember = false;

    /**
     * Number of episodes counted by the adapter when a single or all-episode download starts, and
     * restored from the whole-series database row on reload; the all-cancel action (id 23) does
     * nothing while it is 0.
     */
    private int allDownloadCount = 0;

    /**
     * Same module instance that onCreate and onDestroy fetch from SfsModuleManager;
     * startProductPurchaseFlow uses it to run the product purchase.
     */
    private SfsInappbillingModule inappbillingModule;
    private EachTimePurchase eachTimePurchase;

    /**
     * VOD ダウンロードサービスからメッセージを受信
     */
    private IVodDownloadCallbackListener listener = new IVodDownloadCallbackListener.Stub() {
        // Registered with the host in onCreate and removed in onDestroy. Every callback first
        // returns if the fragment is no longer added, then maps the download key to an adapter
        // index and ignores keys the adapter does not know (index -1), so only entries shown in
        // this list are touched.
        @Override
        public void startNotify(String key) {
            if (!isAdded())
                return;

            Timber.d("IVodDownloadCallbackListener startNotify() : key = %s", key);
            // getDownloadInfoIndex resolves the service's key to the adapter entry for that
            // episode; the same lookup is used by every callback below.
            int index = mAdapter.getDownloadInfoIndex(key);
            if (index == -1)
                return;

            // Only the state changes to DURING here; -1 is the progress value this class passes
            // when an event carries no percentage, as paused and wait also do.
            mAdapter.setDownloadInfo(index, DownloadButtonView.DownloadStatus.DURING, -1);
            mAdapter.notifyDataSetChanged();

            // After each state change the callbacks call HttpController.sendLocalBroadcast, except
            // progressUpdate, which only redraws this list.
            HttpController.sendLocalBroadcast();
        }

        @Override
        public void doException(byte[] bytes, String s) throws RemoteException {

        }

        @Override
        public void endThread(String key) {
            if (!isAdded())
                return;

            Timber.d("IVodDownloadCallbackListener endThread() : key = %s", key);
            int index = mAdapter.getDownloadInfoIndex(key);
            if (index == -1)
                return;

            // Marks the finished episode at 100 and then re-reads the whole-series row for
            // mContentsId, so the aggregate entry at index -1 follows the stored progress: 100
            // shows COMPLETE, any other value such as 60 shows DURING at 60.
            mAdapter.setDownloadInfo(index, DownloadButtonView.DownloadStatus.COMPLETE, 100);

            VodDownloadAllEntity all = TenantApplication.sfsDb.vodDownloadAllDao().findByComposedContentsId(mContentsId);
            if (all != null) {
                DownloadButtonView.DownloadStatus status = DownloadButtonView.DownloadStatus.DURING;
                int progress = all.getProgress();
                if (progress == 100)
                    status = DownloadButtonView.DownloadStatus.COMPLETE;

                // With no whole-series row the aggregate entry keeps whatever state it had.
                mAdapter.setDownloadInfo(-1, status, progress);
            }
            mAdapter.notifyDataSetChanged();

            HttpController.sendLocalBroadcast();
        }

        @Override
        public void error(String key, String errorMsg) {
            if (!isAdded())
                return;

            Timber.d("IVodDownloadCallbackListener error() : key = %s", key);
            int index = mAdapter.getDownloadInfoIndex(key);
            if (index == -1)
                return;

            DownloadButtonView.DownloadStatus status = DownloadButtonView.DownloadStatus.ERROR;

            // The key is parsed as two integers joined by a hyphen, composed ID first: a key of
            // 12-34 looks up the row with composed_contents_id 12 and contents_id 34. Any other
            // shape keeps the ERROR status.
            try {
                // keyからステータス
                if (key != null && key.length() > 0) {
                    String[] ids = key.split("-");
                    if (ids.length == 2) {
                        // IDに変換
                        int composed_contents_id = Integer.parseInt(ids[0]);
                        int contents_id = Integer.parseInt(ids[1]);

                        VodDownloadEntity vodDownloadEntity = TenantApplication.sfsDb.vodDownloadDao().findByPrimaryKey(composed_contents_id, contents_id);
                        // The stored download_status is used as an ordinal of DownloadStatus; a
                        // non-numeric key part or an ordinal outside the enum throws into the
                        // catch below, which leaves ERROR in place.
                        if (vodDownloadEntity != null)
                            status = DownloadButtonView.DownloadStatus.values()[vodDownloadEntity.download_status];
                    }
                }
            } catch (Exception e) {
                Timber.e(e, "IVodDownloadCallbackListener error");
            }

            // Progress is reset to 0 for the failed episode, and an alert follows only when the
            // service sent a non-empty message.
            mAdapter.setDownloadInfo(index, status, 0);
            mAdapter.notifyDataSetChanged();

            HttpController.sendLocalBroadcast();

            if (errorMsg != null && errorMsg.length() > 0)
                showAlert(errorMsg);
        }

        @Override
        public void deleted(String key) {
            if (!isAdded())
                return;

            Timber.d("IVodDownloadCallbackListener deleted() : key = %s", key);
            int index = mAdapter.getDownloadInfoIndex(key);
            if (index == -1)
                return;

            // A deleted episode goes back to ENABLE. With at least one episode no longer
            // downloaded, the whole-series row is removed from the database and the aggregate
            // entry at -1 is reset to ENABLE with 0 progress.
            mAdapter.setDownloadInfo(index, DownloadButtonView.DownloadStatus.ENABLE, 0, 0);

            // Keyed by mContentsId, so this clears the whole-series row of the series shown here,
            // whichever episode was deleted.
            TenantApplication.sfsDb.vodDownloadAllDao().delete(mContentsId);
            mAdapter.setDownloadInfo(-1, DownloadButtonView.DownloadStatus.ENABLE, 0);
            mAdapter.notifyDataSetChanged();

            HttpController.sendLocalBroadcast();
        }

        @Override
        public void canceled(String key) {
            if (!isAdded())
                return;

            Timber.d("IVodDownloadCallbackListener canceled() : key = %s", key);
            int index = mAdapter.getDownloadInfoIndex(key);
            if (index == -1)
                return;

            // Cancel resets the episode and the whole-series state the same way deleted does, but
            // through the three-argument setDownloadInfo.
            mAdapter.setDownloadInfo(index, DownloadButtonView.DownloadStatus.ENABLE, 0);

            TenantApplication.sfsDb.vodDownloadAllDao().delete(mContentsId);
            mAdapter.setDownloadInfo(-1, DownloadButtonView.DownloadStatus.ENABLE, 0);
            mAdapter.notifyDataSetChanged();

            HttpController.sendLocalBroadcast();
        }

        @Override
        public void paused(String key) {
            if (!isAdded())
                return;

            Timber.d("IVodDownloadCallbackListener paused() : key = %s", key);
            int index = mAdapter.getDownloadInfoIndex(key);
            if (index == -1)
                return;

            // PAUSE is the state the cancel actions (ids 19 and 23) check to cancel through
            // cancelFromPauseVodDownload instead of cancelVodDownload.
            mAdapter.setDownloadInfo(index, DownloadButtonView.DownloadStatus.PAUSE, -1);
            mAdapter.notifyDataSetChanged();

            HttpController.sendLocalBroadcast();
        }

        @Override
        public void wait(String key) {
            if (!isAdded())
                return;

            Timber.d("IVodDownloadCallbackListener wait() : key = %s", key);
            int index = mAdapter.getDownloadInfoIndex(key);
            if (index == -1)
                return;

            // WAIT marks an episode queued by the service; the start and resume taps set the same
            // state locally before this callback arrives.
            mAdapter.setDownloadInfo(index, DownloadButtonView.DownloadStatus.WAIT, -1);
            mAdapter.notifyDataSetChanged();

            HttpController.sendLocalBroadcast();
        }

        @Override
        public void progressUpdate(String key, int percent) {
            if (!isAdded())
                return;

            int index = mAdapter.getDownloadInfoIndex(key);
            if (index == -1)
                return;

            // Called on each progress step; it only redraws the list and sends no broadcast.
            mAdapter.setDownloadInfo(index, DownloadButtonView.DownloadStatus.DURING, percent);
            mAdapter.notifyDataSetChanged();
        }
    };

    /**
     * ChromeCastセッション管理リスナー
     */
    private SessionManagerListener<CastSession> sessionManagerListener = new SessionManagerListener<CastSession>() {
        // Ending, resuming or starting a cast session re-requests the options menu so
        // onCreateOptionsMenu can bind the cast button again for the new session state.
        @Override
        public void onSessionEnded(CastSession session, int error) {
            setHasOptionsMenu(true);
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            setHasOptionsMenu(true);
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            setHasOptionsMenu(true);
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        // Runs while the session is still ending, so the host can record viewing history from the
        // cast manager before it disconnects.
        @Override
        public void onSessionEnding(CastSession session) {
            globalNaviActivity.logHistory(mCastManager);
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
        }
    };

    /**
     * Remote Media callback部分
     */
    private RemoteMediaClient.Callback remoteMediaCallback = new RemoteMediaClient.Callback() {
        // Reads the state from the shared ChromeCastManager rather than from the callback. End of
        // playback is logged only when the player is idle, its queue is empty and the idle reason
        // is FINISHED, so idles for other reasons such as an error or an interrupt are not logged.
        @Override
        public void onStatusUpdated() {
            try {
                int playerState = ChromeCastManager.getInstance().getPlaybackStatus();
                int mediaQueue = ChromeCastManager.getInstance().getMediaQueueItemCount();
                if (playerState == MediaStatus.PLAYER_STATE_IDLE && mediaQueue == 0) {
                    if (ChromeCastManager.getInstance().getIdleReason() == MediaStatus.IDLE_REASON_FINISHED) {
                        setHasOptionsMenu(true);

                        globalNaviActivity.logHistoryEndOfPlayback(mCastManager);
                    }
                }
            } catch (NoConnectionException e) {
                // A lost connection while reading the status is printed and otherwise ignored.
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the contents ID, caches the host, starts the billing module for it, registers the
        // download listener and initialises casting; onDestroy undoes the registration and the
        // module start, so the two must stay paired.
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mContentsId = bundle.getInt(ARG_PARAM_CONTENTS_ID);
            Timber.d("MyDebug: mContentsId = %d", mContentsId);
        }

        // The cast is unchecked, so a host that is not a GlobalNaviActivity fails here with
        // ClassCastException.
        globalNaviActivity = (GlobalNaviActivity) getActivity();

        inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
        ((SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling)).onCreate(globalNaviActivity);

        // Registration lasts until onDestroy rather than onPause, so download events keep updating
        // the adapter while the fragment is paused but still added.
        globalNaviActivity.addIVodDownloadCallbackListener(listener);

        mCastManager = ChromeCastManager.getInstance();
        mCastManager.castInit(getActivity());
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView != null)
            return rootView;

        // Inflated only on the first call; when the fragment comes back from the back stack the
        // earlier view is returned, so its RecyclerView and adapter survive and onViewCreated can
        // skip rebuilding them.
        rootView = inflater.inflate(R.layout.fragment_module_vod_detail_layout, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The menu and action bar title are set on every call, before the early return, because
        // they belong to the activity and must be restored each time this fragment is shown again.
        setHasOptionsMenu(true);
        CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);
        CompatActionBarHelper.setTitle(globalNaviActivity, getResources().getString(R.string.contents_category_name_vod), -1);
        if (mAdapter != null)
            return;

        //------------------------------------------------
        // リサイクルViewの初期化
        //------------------------------------------------
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // A one-column grid, laid out as a single vertical list.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1);

        recyclerView.setLayoutManager(mLayoutManager);

        // Adapter
        VodDetailRecyclerAdapter recyclerAdapter = new VodDetailRecyclerAdapter(getContext(), mContentsId, mAlbumContentsId,
                ((TenantApplication) this.globalNaviActivity.getApplication()).getImageLoader(), recyclerView);
        recyclerView.setAdapter(recyclerAdapter);

        /**
         * Viewの識別子とリスナーの設定する
         */
        recyclerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The adapter reports the tapped control through id and the row through position. The
            // handler looks up the view holder for position and uses its row and position fields:
            // row 0 acts on the whole series, other rows act on
            // mAdapter.getEpisode_list_infos()[holder.position].
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseContentsDetailRecyclerAdapter.ViewHolder holder = (BaseContentsDetailRecyclerAdapter.ViewHolder)recyclerView.findViewHolderForAdapterPosition(position);

                // Add to collection. The shared isRequesting flag blocks a second tap, and also a
                // tap while getData is running, until the image callback clears it.
                if (id == 0L) { //コレクションへの追加
                    if (isRequesting) {
                        Timber.d("Now requesting");
                        return;
                    }
                    // Set here and cleared only inside getBitmap, so the image callback must run
                    // for further requests to proceed.
                    isRequesting = true;
                    String _img_url;
                    int composed_contents_id = mContentsId;
                    int contents_id;
                    String composed_contents_title = mAdapter.getSeries_detail_info().getName();
                    String contents_title;
                    int contents_type;

                    // Series-level adds use the key image with contents_id -1 and type 0; an
                    // episode add uses its big image, its own ID and type 1.
                    if (holder.row == 0) {
                        _img_url = mAdapter.getSeries_detail_info().getKey_image_url();
                        contents_id = -1;
                        contents_title = "";
                        contents_type = 0;
                    } else {
                        contents_title = mAdapter.getEpisode_list_infos()[holder.position].getEpisode_title();
                        contents_id = mAdapter.getEpisode_list_infos()[holder.position].getContents_id();
                        _img_url = mAdapter.getEpisode_list_infos()[holder.position].getImage_big_url();
                        contents_type = 1;
                    }
                    Timber.d("_img_url = %s", _img_url);

                    // The image is fetched asynchronously because the collection dialog needs a
                    // Bitmap. A null result shows an error; otherwise the dialog opens, and the
                    // click listener passed to it calls needReload.
                    BitmapRequestHelper.GetBitmapFromUriAsync bitmapFromUriAsync = new BitmapRequestHelper.GetBitmapFromUriAsync();
                    bitmapFromUriAsync.set_listener(new BitmapRequestHelper.GetBitmapFromUriAsync.IGetBitmapFromUriAsync() {
                        @Override
                        public void getBitmap(Bitmap _bitmap) {

                            isRequesting = false;
                            hideProgressDialog();

                            if (_bitmap == null) {
                                showAlert(getString(R.string.failed_get_image));
                            } else {
                                dispAddCompCollectionDialog(0, composed_contents_id, composed_contents_title, contents_id, contents_title, contents_type, -1, -1, -1, _bitmap,
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                needReload();
                                            }
                                        }
                                );
                            }
                        }
                    });
                    // The dialog is shown after execute and hidden first thing in getBitmap.
                    bitmapFromUriAsync.execute(_img_url);


                    showProgressDialog(getString(R.string.search_result_server_progress));
                } else if (id == 7L) { //シェアへの追加
                    // Share. The series share passes the composed ID with contents ID 0 and the
                    // pack share type; an episode share switches to the single type and passes
                    // that episode's ID.
                    String _type = getString(R.string.fanfeed_detail_sns_share_type_moviepack);
                    int _composed_contents_id = mContentsId;
                    int _contents_id = 0;

                    if (holder.row == 0) {
                        // ユーザモード
                    } else {
                        // 個別モード
                        _type = getString(R.string.fanfeed_detail_sns_share_type_moviesingle);
                        _contents_id = mAdapter.getEpisode_list_infos()[holder.position].getContents_id();
                    }

                    Intent intent = new Intent(globalNaviActivity, FanfeedDetailShareActivity.class);
                    intent.putExtra(FanfeedDetailShareActivity.INTENT_TYPE, _type);
                    intent.putExtra(FanfeedDetailShareActivity.INTENT_COMPOSED_CONTENTS_ID, _composed_contents_id);
                    intent.putExtra(FanfeedDetailShareActivity.INTENT_CONTENTS_ID, _contents_id);
                    startActivity(intent);
                    // Passing 0 for both animations turns off the transition animation.
                    globalNaviActivity.overridePendingTransition(0, 0);
                } else if (id == 1L) {
                    // コメントへの追加
                    final Integer commentRow = holder.row;
                    final Integer commentPosition = holder.position;
                    // Row and position are captured before the asynchronous subscription check.
                    // Members go to the post screen with pack data for row 0 or single-episode
                    // data otherwise; non-members go to the support screen created with feedpost.
                    OnSubscriptionResponseListener onSubscriptionResponseListener = new OnSubscriptionResponseListener() {
                        @Override
                        public void onResponse(boolean isSubscription) {
                            // 加入していなかったら、応援誘導画面へ遷移させる
                            if (isSubscription) {
                                Intent intent = new Intent(getActivity().getApplicationContext(), PostTopActivity.class);

                                if (commentRow == 0) {
                                    //パック
                                    intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "moviepack");
                                    intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, mContentsId);
                                    intent.putExtra(PostTopActivity.INTENT_CONTENTS_ID, 0);
                                    intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, mAdapter.getSeries_detail_info().getName());

                                    String _log = String.format("記事: %d, %s", mContentsId, mAdapter.getSeries_detail_info().getName());
                                    Timber.d(_log);
                                } else {

                                    int contents_id = mAdapter.getEpisode_list_infos()[commentPosition].getContents_id();
                                    String contents_title = mAdapter.getEpisode_list_infos()[commentPosition].getEpisode_title();

                                    //シングル
                                    intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "moviesingle");
                                    intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, mContentsId);
                                    intent.putExtra(PostTopActivity.INTENT_CONTENTS_ID, contents_id);
                                    intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, mAdapter.getSeries_detail_info().getName());
                                    intent.putExtra(PostTopActivity.INTENT_CONTENTS_TITLE, contents_title);

                                    String _log = String.format("記事: %d, %d, %s, %s", mContentsId, contents_id, mAdapter.getSeries_detail_info().getName(), contents_title);
                                    Timber.d(_log);
                                }
                                startActivity(intent);

                            } else {
                                //応援誘導画面へ遷移させる
                                InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("feedpost");
                                // The support screen is pushed as a fragment through the host
                                // rather than started as an activity.
                                globalNaviActivity.startMyFragment(fragment);
                            }
                        }
                    };
                    // getSubscriptionData answers through the listener; each gated action here
                    // (comment, series purchase, episode play) decides only inside that answer.
                    getSubscriptionData(onSubscriptionResponseListener);

                } else if (id == 5L) {
                    // コレクション一覧画面に行く
                    int _contents_id = -1;
                    if (holder.row == 0) {
                        // ユーザモード
                    } else {
                        // 個別モード
                        _contents_id = mAdapter.getEpisode_list_infos()[holder.position].getContents_id();
                    }
                    // Collection list for the series (contents ID -1) or for the tapped episode.
                    CollectionUserListFragment fragment = CollectionUserListFragment.createInstance(mContentsId, _contents_id, -1, -1, 0);
                    globalNaviActivity.startMyFragment(fragment);
                } else if (id == 6L) {
                    // コメント一覧画面に行く
                    int _contents_id = -1;
                    if (holder.row == 0) {
                        // ユーザモード
                    } else {
                        // 個別モード
                        _contents_id = mAdapter.getEpisode_list_infos()[holder.position].getContents_id();
                    }

                    // Same series-or-episode choice for the posted-comment timeline.
                    FeedTimeLineFragment fragment = FeedTimeLineFragment.createInstanceContentsPosted(true, mContentsId, _contents_id);
                    globalNaviActivity.startMyFragment(fragment);
                } else if (id == 10L) {
                    // 詳細情報画面に行く
                    // ユーザモード、個別モードは同じ
                    try {
                        // Both credit lists go through RenewalUtil.serialize into byte arrays; any
                        // failure while building the intent is logged and nothing opens.
                        Intent intent = new Intent(getActivity(), DetailInfoActivity.class);
                        intent.putExtra(DetailInfoActivity.INTENT_TITLE, mAdapter.getSeries_detail_info().getName());
                        intent.putExtra(DetailInfoActivity.INTENT_SYNOPSIS, mAdapter.getSeries_detail_info().getSeries_plot());
                        intent.putExtra(DetailInfoActivity.INTENT_KEY_VISUAL_URL, mAdapter.getSeries_detail_info().getKey_image_url());
                        byte[] credit_list = RenewalUtil.serialize(mAdapter.getSeries_detail_info().getCredit_list());
                        intent.putExtra(DetailInfoActivity.INTENT_CREDIT_INFO, credit_list);
                        byte[] image_credit_list = RenewalUtil.serialize(mAdapter.getSeries_detail_info().getImage_credit_list());
                        intent.putExtra(DetailInfoActivity.INTENT_IMAGE_CREDIT_INFO, image_credit_list);
                        intent.putExtra(DetailInfoActivity.INTENT_COPYRIGHT, mAdapter.getSeries_detail_info().getCopyright_text());

                        startActivity(intent);
                    } catch (Exception e) {
                        Timber.e(e, "if(id == BaseContentsDetailRecyclerAdapter.ON_TAP_SHOW_INFO)");
                    }
                } else if (id == 12L) {
                    // 応援購読したい人向けに、応援購読画面の画面に遷移させる
                    InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("default");
                    globalNaviActivity.startMyFragment(fragment);
                } else if (id == 15L) {
                    // シリーズの視聴・購入
                    OnSubscriptionResponseListener onSubscriptionResponseListener = new OnSubscriptionResponseListener() {
                        @Override
                        public void onResponse(boolean isSubscription) {
                            // Series play or purchase. When the series carries product info,
                            // non-members are sent to the support screen and members who have not
                            // bought it start the product flow; startProductPurchaseFlow finds the
                            // series product first, so that product is the one offered. Otherwise
                            // the series sales fields decide through RenewalUtil.isPlayable.
                            if (isPurchaseProduct()) {
                                if (!isSubscription) {
                                    InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("viewcontents");
                                    ((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
                                    return;
                                }
                                if (!isPurchase()) {
                                    startProductPurchaseFlow(0);
                                    return;
                                }
                            }

                            MovieDetailResponseBean.Series_detail_info series_detail_info = mAdapter.getSeries_detail_info();
                            // Of the statuses handled here, 2 opens the support screen, 4 shows
                            // the sales message when it is non-empty and 3 starts the per-purchase
                            // activity; 1 and other values do nothing in this branch.
                            int playableStatus = RenewalUtil.isPlayable(series_detail_info.getSales_type(), isSubscription, series_detail_info.getPurchased(), series_detail_info.getSales_info());
                            if (playableStatus == 2) {
                                // 加入が必要
                                InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("viewcontents");
                                ((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
                            } else if (playableStatus == 4) {
                                // 視聴不可メッセージ
                                if (series_detail_info.getSales_info().getMessage() != null && series_detail_info.getSales_info().getMessage().length() > 0) {
                                    showAlert(series_detail_info.getSales_info().getMessage());
                                }
                            } else if (playableStatus == 3) {
                                // 都度課金
                                startEachTimePurchaseActivity(series_detail_info.getSales_info());
                            }
                        }
                    };
                    getSubscriptionData(onSubscriptionResponseListener);
                } else if (id == 16L) {
                    // Start one download. checkEnableDownload gates on device conditions, and all
                    // state changes happen inside the runnable handed to enableWifiDownloadCheck.
                    if (VodDownloadUtil.checkEnableDownload(getActivity())) {
                        // 端末空き容量チェック
                        Runnable runnableStartDownload = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // holder is read when the runnable runs, not when the tap
                                    // happened.
                                    int pos = holder.position;
                                    VodDownloadListBean bean = setValueVodDownloadBean(pos, 0);
                                    ((GlobalNaviActivity) getActivity()).startVodDownload(bean, false);
                                    // The episode shows WAIT at 0 until the service's startNotify
                                    // moves it to DURING.
                                    mAdapter.setDownloadInfo(pos, DownloadButtonView.DownloadStatus.WAIT, 0);

                                    // 全話一括ダウンロード check
                                    allDownloadCount = mAdapter.getAllDownloadCount();
                                    if (allDownloadCount > 0) {
                                        mAdapter.setDownloadInfo(-1, DownloadButtonView.DownloadStatus.DURING, 0);
                                        insertVodDownloadAllEntity(mContentsId, 0, allDownloadCount);
                                    }

                                    mAdapter.notifyDataSetChanged();

                                } catch (Exception e) {
                                    Timber.e(e, "ON_TAP_VOD_DOWNLOAD_START");
                                }
                            }
                        };
                        VodDownloadUtil.enableWifiDownloadCheck(getActivity(), runnableStartDownload);
                    }
                } else if (id == 17L) {
                    // 一時停止
                    try {
                        // Pause. The episode shows DISABLE until the service's paused callback
                        // sets PAUSE.
                        int pos = holder.position;
                        VodDownloadListBean bean = setValueVodDownloadBean(pos, -1);
                        ((GlobalNaviActivity) getActivity()).pauseVodDownload(bean);
                        mAdapter.setDownloadInfo(pos, DownloadButtonView.DownloadStatus.DISABLE, -1);
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Timber.e(e, "ON_TAP_VOD_DOWNLOAD_MENU_PAUSE");
                    }
                } else if (id == 18L) {
                    // 再開
                    if (VodDownloadUtil.checkEnableDownload(getActivity())) {
                        Runnable runnableResume = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Resume reuses the progress value stored in the adapter
                                    // entry, both in the bean and in the WAIT state, so the bar
                                    // does not restart from 0.
                                    int pos = holder.position;
                                    VodDetailRecyclerAdapter.DownloadInfo info = mAdapter.getDownloadInfo(pos);
                                    VodDownloadListBean bean = setValueVodDownloadBean(pos, info.progressValue);
                                    ((GlobalNaviActivity) getActivity()).startVodDownload(bean, false);
                                    mAdapter.setDownloadInfo(pos, DownloadButtonView.DownloadStatus.WAIT, info.progressValue);
                                    mAdapter.notifyDataSetChanged();

                                } catch (Exception e) {
                                    Timber.e(e, "ON_TAP_VOD_DOWNLOAD_MENU_RESUME");
                                }
                            }
                        };

                        VodDownloadUtil.enableWifiDownloadCheck(getActivity(), runnableResume);

                    }
                } else if (id == 19L) {
                    // 中止
                    try {
                        // Cancel depends on the current state: PAUSE uses
                        // cancelFromPauseVodDownload, DURING and WAIT cancel by key through
                        // cancelVodDownload, and any other state leaves everything unchanged.
                        int pos = holder.position;
                        VodDetailRecyclerAdapter.DownloadInfo info = mAdapter.getDownloadInfo(pos);
                        if (info.status == DownloadButtonView.DownloadStatus.PAUSE) {
                            // 一時停止の場合、サービスからキャンセルしない
                            VodDownloadListBean bean = setValueVodDownloadBean(pos, -1);
                            ((GlobalNaviActivity) getActivity()).cancelFromPauseVodDownload(bean);
                            mAdapter.setDownloadInfo(pos, DownloadButtonView.DownloadStatus.DISABLE, -1);

                        } else if (info.status == DownloadButtonView.DownloadStatus.DURING || info.status == DownloadButtonView.DownloadStatus.WAIT) {
                            // The key is built from the series ID and the episode's contents ID,
                            // the pair the error callback parses back out.
                            String key = VodDownloadListBean.getVodDownloadKey(mContentsId, mAdapter.getEpisode_list_infos()[pos].getContents_id());
                            ((GlobalNaviActivity) getActivity()).cancelVodDownload(key);
                            mAdapter.setDownloadInfo(pos, DownloadButtonView.DownloadStatus.DISABLE, -1);
                        }

                    } catch (Exception e) {
                        Timber.e(e, "ON_TAP_VOD_DOWNLOAD_MENU_CANCEL");
                    }
                } else if (id == 20L) {
                    // 削除
                    try {
                        // Delete. The episode shows DISABLE until the service's deleted callback
                        // resets it to ENABLE and clears the whole-series row.
                        int pos = holder.position;
                        VodDownloadListBean bean = setValueVodDownloadBean(pos, 0);
                        ((GlobalNaviActivity) getActivity()).deleteVodDownload(bean);
                        mAdapter.setDownloadInfo(pos, DownloadButtonView.DownloadStatus.DISABLE, -1);
                        mAdapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        Timber.e(e, "ON_TAP_VOD_DOWNLOAD_MENU_DELETE");
                    }
                } else if (id == 22L) {
                    // 全話一括ダウンロード開始
                    if (position == 0) {
                        // 端末空き容量チェック
                        // 全話一括ダウンロード OKしない場合は、一括IDは保存しない
                        if (VodDownloadUtil.checkEnableDownload(getActivity())) {

                            // Only a tap at adapter position 0 starts an all-episode download. The
                            // runnable queues every entry still in ENABLE, skipping running,
                            // paused or finished ones, and then records the whole-series row the
                            // same way the single start does.
                            Runnable runnableAllStartDownload = new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        for (VodDetailRecyclerAdapter.DownloadInfo target : mAdapter.getDownloadInfoList()) {
                                            // 未ダウンロードのもの
                                            if (target.status != DownloadButtonView.DownloadStatus.ENABLE)
                                                continue;

                                            int index = mAdapter.getDownloadInfoIndex(target.downloadKey);
                                            if (index == -1)
                                                continue;

                                            // Each index is resolved again from the entry's key
                                            // rather than from the loop order, and keys the
                                            // adapter cannot place are skipped.
                                            VodDownloadListBean bean = setValueVodDownloadBean(index, 0);
                                            ((GlobalNaviActivity) getActivity()).startVodDownload(bean, false);
                                            mAdapter.setDownloadInfo(index, DownloadButtonView.DownloadStatus.WAIT, 0);
                                        }

                                        // 全話一括ダウンロード check
                                        allDownloadCount = mAdapter.getAllDownloadCount();
                                        if (allDownloadCount > 0) {
                                            mAdapter.setDownloadInfo(-1, DownloadButtonView.DownloadStatus.DURING, 0);
                                            insertVodDownloadAllEntity(mContentsId, 0, allDownloadCount);
                                        }

                                        mAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        Timber.e(e, "ON_TAP_VOD_DOWNLOAD_ALLSTART");
                                    }
                                }
                            };

                            VodDownloadUtil.enableWifiDownloadCheck(getActivity(), runnableAllStartDownload);
                        }
                    }
                } else if (id == 23L) {
                    // 全話一括ダウンロード中止
                    try {
                        // All-cancel runs only for position 0 and only when allDownloadCount is
                        // above 0. It applies the single-cancel rules to every entry and redraws
                        // once at the end.
                        if (position == 0) {
                            if (allDownloadCount > 0) {
                                for (VodDetailRecyclerAdapter.DownloadInfo target : mAdapter.getDownloadInfoList()) {
                                    int index = mAdapter.getDownloadInfoIndex(target.downloadKey);
                                    if (index == -1)
                                        continue;

                                    if (target.status == DownloadButtonView.DownloadStatus.PAUSE) {
                                        // 一時停止の場合、サービスからキャンセルしない
                                        VodDownloadListBean bean = setValueVodDownloadBean(index, -1);
                                        ((GlobalNaviActivity) getActivity()).cancelFromPauseVodDownload(bean);
                                        mAdapter.setDownloadInfo(index, DownloadButtonView.DownloadStatus.DISABLE, -1);

                                    } else if (target.status == DownloadButtonView.DownloadStatus.DURING || target.status == DownloadButtonView.DownloadStatus.WAIT) {
                                        String key = VodDownloadListBean.getVodDownloadKey(mContentsId, mAdapter.getEpisode_list_infos()[index].getContents_id());
                                        ((GlobalNaviActivity) getActivity()).cancelVodDownload(key);
                                        mAdapter.setDownloadInfo(index, DownloadButtonView.DownloadStatus.DISABLE, -1);
                                    }
                                }

                                mAdapter.notifyDataSetChanged();
                            }
                        }

                    } catch (Exception e) {
                        Timber.e(e, "ON_TAP_VOD_DOWNLOAD_MENU_ALLCANCEL");
                    }
                } else if (id == 24L) {
                    // 完了表示ボタン
                    try {
                        // Opens the MyPage fragment through the host's MYPAGE task, only when the
                        // host is a GlobalNaviActivity.
                        if (getActivity() instanceof GlobalNaviActivity) {
                            MyPageFragment fragment = MyPageFragment.createInstance(membershipNumber, 2);
                            ((GlobalNaviActivity) getActivity()).startMyFragment(fragment, TenantApplication.TASK.MYPAGE, false, false);
                        }

                    } catch (Exception e) {
                        Timber.e(e, "ON_TAP_VOD_DOWNLOAD_COMPLETE");
                    }
                } else if (id == 3L || id == 4L) {
                    // エピソードの再生
                    int selectedPosition = holder.position;
                    OnSubscriptionResponseListener onSubscriptionResponseListener = new OnSubscriptionResponseListener() {
                        @Override
                        public void onResponse(boolean isSubscription) {
                            // Episode play. With series product info, non-members get an alert and
                            // members who have not bought it start the product flow for this
                            // episode; without it, non-members can continue only for episodes
                            // whose free_flg is non-zero.
                            if (isPurchaseProduct()) {
                                if (!isSubscription) {
                                    showAlert(getString(R.string.vod_detail_buy_member_only));
                                    return;
                                }
                                if (!isPurchase()) {
                                    startProductPurchaseFlow(selectedPosition);
                                    return;
                                }
                            } else if (!isSubscription && mAdapter.getEpisode_list_infos()[selectedPosition].getFree_flg() == 0) {
                                // 無料ではないエピソードは応援誘導画面へ
                                InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("viewcontents");
                                ((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
                                return;
                            }

                            MovieDetailResponseBean.Episode_list_info episode_info = mAdapter.getEpisode_list_infos()[selectedPosition];
                            // Status 1 plays, 3 starts the per-purchase activity, 4 shows the
                            // non-empty sales message, and 2 or any other value opens the support
                            // screen with viewcontents.
                            int playableStatus = RenewalUtil.isPlayable(episode_info.getSales_type(), isSubscription, episode_info.getPurchased(), episode_info.getSales_info());
                            if (playableStatus == 1) {
                                Timber.d("選択されたコンテンツは再生可能");
                                startVodPlay(selectedPosition, isSubscription);
                            } else if (playableStatus == 2) {
                                InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("viewcontents");
                                ((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
                            } else if (playableStatus == 4) {
                                if (episode_info.getSales_info().getMessage() != null && episode_info.getSales_info().getMessage().length() > 0) {
                                    showAlert(episode_info.getSales_info().getMessage());
                                }
                            } else if (playableStatus == 3) {
                                startEachTimePurchaseActivity(episode_info.getSales_info());
                            } else {
                                InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("viewcontents");
                                ((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
                            }
                        }
                    };
                    getSubscriptionData(onSubscriptionResponseListener);
                }
            }
        });

        // Assigned only now, after the listener is attached; the early return near the top of this
        // method relies on it on later calls.
        mAdapter = recyclerAdapter;

        // 会員情報を先に取得
        subscriptionImagePath = "";
        // Loading order: membership first, then for non-members the subscription image, then
        // getData(true), which also runs the unconsumed-item check. Members skip the image
        // request.
        mIsMember = false;
        OnSubscriptionResponseListener onSubscriptionResponseListener = new OnSubscriptionResponseListener() {
            @Override
            public void onResponse(boolean isSubscription) {

                mIsMember = isSubscription;

                if (isSubscription) {
                    // 会員は画像不要
                    getData(true);
                    return;
                }

                getSubScriptionImageData();
            }
        };
        getSubscriptionData(onSubscriptionResponseListener);
    }

    /**
     * Builds the request for the download service from the series and the episode at pos. Progress
     * is passed through: callers use 0 for starts and delete, -1 for pause and cancel, and the
     * stored value for resume.
     */
    private VodDownloadListBean setValueVodDownloadBean(int pos, int progress) {
        VodDownloadListBean bean = new VodDownloadListBean();
        bean.setContentsId(mContentsId);
        bean.setMovieTitle(mAdapter.getSeries_detail_info().getName());

        bean.setEpisode_list_info(mAdapter.getEpisode_list_infos()[pos]);
        bean.setSeriesImageUrl(mAdapter.getSeries_detail_info().getKey_image_url());
        bean.setEpisodeImageUrl(mAdapter.getEpisode_list_infos()[pos].getImage_small_url());
        bean.setProgress(progress);
        bean.setDisplayOrder(pos);

        // 保存場所/ワイファイ設定
        int is_external = Preference.getVodDownloadStorageIsExternal() ? 1 : 0;
        int is_wifi = Preference.getVodDownloadWifi() ? 1 : 0;
        VodDownloadEntity vodDownloadEntity = TenantApplication.sfsDb.vodDownloadDao().findByPrimaryKey(mContentsId, mAdapter.getEpisode_list_infos()[pos].getContents_id());
        if (vodDownloadEntity != null) {
            is_external = vodDownloadEntity.is_external;
            is_wifi = vodDownloadEntity.is_wifi_only;
        }

        bean.setIsExternal(is_external);
        bean.setIsWifiOnly(is_wifi);

        // 視聴期限日
        long day1 = 0;
        // The viewing limit comes from the series first and from the episode only when the series
        // has none above 0. For example, series day1 null and episode day1 7 gives 7; neither set
        // gives 0.
        if (mAdapter.getSeries_detail_info().getViewing_limit_user_info() != null && mAdapter.getSeries_detail_info().getViewing_limit_user_info().getDay1() != null && mAdapter.getSeries_detail_info().getViewing_limit_user_info().getDay1() > 0) {
            day1 = mAdapter.getSeries_detail_info().getViewing_limit_user_info().getDay1();
        } else if (mAdapter.getEpisode_list_infos()[pos].getViewing_limit_user_info() != null && mAdapter.getEpisode_list_infos()[pos].getViewing_limit_user_info().getDay1() != null && mAdapter.getEpisode_list_infos()[pos].getViewing_limit_user_info().getDay1() > 0) {
            day1 = mAdapter.getEpisode_list_infos()[pos].getViewing_limit_user_info().getDay1();
        }

        bean.setViewingLimitDate(day1);

        bean.getKey();

        return bean;
    }

    /**
     * Saves the whole-series row that getData and endThread read back to restore the aggregate
     * entry.
     */
    private void insertVodDownloadAllEntity(int composed_contents_id, int progress, int allCount) {
        VodDownloadAllEntity all = VodDownloadAllEntity.createEntity(composed_contents_id, progress, allCount);
        TenantApplication.sfsDb.vodDownloadAllDao().insert(all);
    }

    @Override
    public void onDestroy() {
        // Removes the download listener before the superclass call, then stops the billing module,
        // matching the registration and start in onCreate.
        globalNaviActivity.removeIVodDownloadCallbackListener(listener);
        super.onDestroy();

        ((SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling)).onDestroy(globalNaviActivity);
    }

    /**
     * 選択されたコンテンツを再生する
     *
     * @param selected_episode_position 選択されたコンテンツ (シーズン)
     */
    private void startVodPlay(int selected_episode_position, boolean isSubscription) {
        // Opens the cast activity when a cast session is connected, otherwise the local player.
        // Only episodes from getResponseEpisodeList with playable status 1 under the current
        // membership are passed, and the selected position is remapped into that filtered list:
        // with A, B, C where B is not playable and C is selected at 2, the list is A, C and the
        // position sent is 1.
        try {
            Timber.d("startVodPlay  : start! : selectedPosition = " + selected_episode_position);

            Intent intent = new Intent(getActivity(), VodPlayerActivity.class);
            if(mCastManager.isConnected()){
                intent = new Intent(getActivity(), VodChromeCastActivity.class);
            }
            intent.putExtra("ARG_PARAM_MOVIE_INFO_CONTENTS_ID", mContentsId);
            intent.putExtra("ARG_PARAM_MOVIE_TITLE", mAdapter.getSeries_detail_info().getName());

            // 選択されたエピソード
            MovieDetailResponseBean.Episode_list_info selected_episode_info = mAdapter.getEpisode_list_infos()[selected_episode_position];

            // 選択されたエピソードを再生できるかをチェックする. 再生可能なエピソードのリストを作成する.
            List<MovieDetailResponseBean.Episode_list_info> playsList = new ArrayList<MovieDetailResponseBean.Episode_list_info>();
            for (MovieDetailResponseBean.Episode_list_info episode_info : mAdapter.getResponseEpisodeList()) {
                int playableStatus = RenewalUtil.isPlayable(episode_info.getSales_type(), isSubscription, episode_info.getPurchased(), episode_info.getSales_info());
                if (playableStatus == 1) {
                    // OK
                    if (episode_info.getContents_id().equals(selected_episode_info.getContents_id()))
                        selected_episode_position = playsList.size();

                    playsList.add(episode_info);
                }
            }

            // LOG
            for (MovieDetailResponseBean.Episode_list_info episode_info : playsList)
                Timber.d("playsList : %d", episode_info.getContents_id());

            // 再生可能なリストを arrayにしてたす
            MovieDetailResponseBean.Episode_list_info[] episode_info = new MovieDetailResponseBean.Episode_list_info[playsList.size()];
            playsList.toArray(episode_info);
            intent.putExtra("ARG_PARAM_EPISODE_LIST_INFO", (Serializable) RenewalUtil.serialize(episode_info));

            intent.putExtra("ARG_PARAM_POSITION", selected_episode_position);
            intent.putExtra("ARG_PARAM_MEMBERSHIP_NUMBER", membershipNumber);
            intent.putExtra("ARG_PARAM_MEMBER_STATUS_LEVEL", memberStatusLevel);


            // 音楽再生時のフラグを追加
            GlobalNaviActivity gna = (GlobalNaviActivity) getActivity();
            // If the host's music service reports isPlaying() as 1, the player receives
            // ARG_PARAM_MUSIC_IS_PLAYING; a RemoteException only skips the flag.
            if (gna != null) {
                IMusicBinderService musicBinderService = (IMusicBinderService) gna.getMusicService();
                try {
                    if(musicBinderService.isPlaying() == 1){
                        intent.putExtra("ARG_PARAM_MUSIC_IS_PLAYING", true);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            // The cast activity starts with no transition and no result. The local player is
            // started through the activity with request code 1001, so its result goes to the
            // activity's onActivityResult.
            if(mCastManager.isConnected()){
                Timber.d("startVodPlay  : ChromeCast connected ");

                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
            }
            else{
                Timber.d("startVodPlay  : VodPlayerActivity start!! ");
                getActivity().startActivityForResult(intent, 1001);
            }

        } catch (Exception e) {
            Timber.e(e, "startVodPlay");
        }
    }

    /**
     * Product購入する設定
     */
    private boolean isPurchaseProduct() {
        // True only when the series has product info; episode-level product info is not checked
        // here.
        if (mAdapter.getSeries_detail_info().getProduct_info() != null) {
            return true;
        }

        return false;
    }

    private boolean isPurchase() {
        // Compares the series purchase_flg with 1; the getData(false) after a successful purchase
        // refreshes it.
        return mAdapter.getSeries_detail_info().getPurchase_flg() == 1;
    }

    private void startProductPurchaseFlow(final int selected_position) {
        Timber.d("startProductPurchaseFlow : selectedPosition = " + selected_position);

        MovieDetailResponseBean.Product_info product_info;
        MovieDetailResponseBean.Series_detail_info series_detail_info = mAdapter.getSeries_detail_info();
        MovieDetailResponseBean.Episode_list_info episode_info = mAdapter.getEpisode_list_infos()[selected_position];
        MovieDetailResponseBean.Viewing_limit_master_info viewing_limit_info;
        String contents_name;

        // Series product info wins over the episode's; with neither, a warning is logged and
        // nothing starts.
        if (series_detail_info.getProduct_info() != null) {
            product_info = series_detail_info.getProduct_info();
            viewing_limit_info = product_info.getViewing_limit_info();
            contents_name = viewing_limit_info.getTitle();
            Timber.d("Set product_info from series: name=%s, cd=%s, price=%s, limit=%s",
                    contents_name, product_info.getProducts_cd(), product_info.getPrice(), product_info.getViewing_limit_info().getDay1());

        } else if (episode_info.getProduct_info() != null) {
            product_info = episode_info.getProduct_info();
            viewing_limit_info = product_info.getViewing_limit_info();
            contents_name = viewing_limit_info.getTitle();
            Timber.d("Set product_info from story: name=%s", contents_name);

        } else {
            Timber.w("Product_info must not be null.");
            return;
        }

        int products_cd = product_info.getProducts_cd();
        String android_id = product_info.getProduct_id_android();
        int viewing_limit_type = -1;
        int viewing_limit_time = -1;

        // Only a viewing limit of type 1 passes day1 and day2 as the limit type and time; other
        // types send -1 for both.
        if (viewing_limit_info.getType() == 1) {
            viewing_limit_type = viewing_limit_info.getDay1();
            viewing_limit_time = viewing_limit_info.getDay2();
        }

        // アイテム購入
        inappbillingModule.startAction(globalNaviActivity, products_cd, android_id, contents_name, viewing_limit_type, viewing_limit_time, false, new SfsInappbillingModule.OnProductPurchaseListener() {
            @Override
            public void onPurchaseSucceeded(Activity activity) {
                // Success closes the purchase activity when one is given and reloads without the
                // consumed-item check so purchase_flg is refreshed; cancel and failure only close
                // it.
                Timber.d("onPurchaseSucceeded");

                if (activity != null)
                    activity.finish();

                getData(false);
            }

            @Override
            public void onPurchaseCanceled(Activity activity) {
                Timber.d("onPurchaseCanceled");

                if (activity != null)
                    activity.finish();
            }

            @Override
            public void onPurchaseFailed(Activity activity) {
                Timber.d("onPurchaseFailed");

                if (activity != null)
                    activity.finish();
            }

            @Override
            public void onAlreadyPurchased() {
                Timber.d("onAlreadyPurchased");
            }

            @Override
            public void onMaintenance(String message) {
                Timber.d("onMaintenance");
                showAlert(message);
            }

            @Override
            public void onException(Exception e) {
                Timber.e(e, "onException");
                showError(e);
            }
        });
    }

    /**
     * メイン画面更新
     */
    void getData(boolean mConsumeItemCheck) {
        // Only one detail request runs at a time. A call while isRequesting is set, including
        // during a collection-image fetch, is dropped rather than queued. The flag is cleared in
        // the response's finally block or in the exception and maintenance callbacks.
        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }
        isRequesting = true;

        MovieDetailRequestBean bean = new MovieDetailRequestBean();
        bean.setContents_id(mContentsId);

        MovieDetailTask task = new MovieDetailTask();
        task.setListener(new MovieDetailTaskListener() {
            @Override
            public void movieDetailOnResponse(MovieDetailResponseBean response) {
                try {
                    // A null adapter means the view was never set up, so the response is dropped;
                    // the finally block still clears isRequesting.
                    if (mAdapter == null) {
                        return;
                    }

                    // A response without series info or an episode list changes nothing on screen
                    // apart from clearing the flag and the dialog.
                    if (response != null && response.getData() != null && response.getData().getSeries_detail_info() != null
                            && response.getData().getEpisode_list_info() != null) {

                        // 特定の会員番号の場合のみ詳細なトラッキングを送信する
                        if(membershipNumber == 6823143) {
                            // Detailed tracking at each step below is sent only when
                            // membershipNumber equals this one fixed value; the result of the same
                            // comparison is also passed to setData.
                            TrackingManager.sharedInstance().track(String.format(Locale.JAPAN, "動画詳細データ取得成功/%d/%s/%d",
                                    mContentsId, response.getData().getSeries_detail_info().getName(), response.getData().getEpisode_list_info().length), "動画詳細データ取得");
                        }

                        // Only getData(true) collects the platform product IDs of the series and
                        // of every episode that carries one and asks EachTimePurchaseController to
                        // check them. A result of 1 stores isPurchaseable and reloads with
                        // getData(false), which does not start another check.
                        if (mConsumeItemCheck) {
                            // 未消費アイテムチェック
                            List<String> consumeList = new ArrayList<>();
                            MovieDetailResponseBean.Series_detail_info seriesDetailInfo = response.getData().getSeries_detail_info();
                            if (seriesDetailInfo.getSales_info() != null) {
                                String item_id = seriesDetailInfo.getSales_info().getPf_product_id();
                                if (item_id != null && item_id.length() > 0) {
                                    consumeList.add(item_id);
                                }
                            }

                            MovieDetailResponseBean.Episode_list_info episode_list_infos[] = response.getData().getEpisode_list_info();
                            for (MovieDetailResponseBean.Episode_list_info episode_info : episode_list_infos) {

                                if (episode_info.getSales_info() != null) {
                                    String item_id = episode_info.getSales_info().getPf_product_id();
                                    if (item_id != null && item_id.length() > 0) {
                                        consumeList.add(item_id);
                                    }
                                }
                            }
                            if (membershipNumber == 6823143) {
                                TrackingManager.sharedInstance().track(String.format(Locale.JAPAN, "未消費アイテムチェック/%d", mContentsId), "動画詳細データ取得", new ArrayList<>(consumeList));
                            }
                            new EachTimePurchaseController(globalNaviActivity, new EachTimePurchaseController.CheckPurchaseCheckResultListener() {
                                @Override
                                public void checkResult(int isFinished) {

                                    Timber.d("checkResult : isFinished = " + isFinished);

                                    if (membershipNumber == 6823143) {
                                        TrackingManager.sharedInstance().track(String.format(Locale.JAPAN, "未消費アイテムチェック結果/%d/%d", mContentsId, isFinished), "動画詳細データ取得");
                                    }
                                    isPurchaseable = isFinished;
                                    if (isPurchaseable == 1) {
                                        getData(false);
                                    }
                                }
                            }).ConsumeItemCheck(consumeList);
                        }

                        MovieDetailResponseBean.Series_detail_info series_detail_info = response.getData().getSeries_detail_info();
                        MovieDetailResponseBean.Episode_list_info episode_list_infos[] = response.getData().getEpisode_list_info();

                        if (membershipNumber == 6823143) {
                            TrackingManager.sharedInstance().track(String.format(Locale.JAPAN, "データ設定/%d/%s/%b", mContentsId, subscriptionImagePath, mIsMember), "動画詳細データ取得");
                        }

                        // setData replaces the adapter content before the download state is
                        // merged, so the download entries below refer to the new episode list.
                        mAdapter.setData(series_detail_info, episode_list_infos, subscriptionImagePath, mIsMember, membershipNumber == 6823143);

                        if (membershipNumber == 6823143) {
                            TrackingManager.sharedInstance().track(String.format(Locale.JAPAN, "ダウンロード関連/%d", mContentsId), "動画詳細データ取得");
                        }

                        // ダウンロード情報を取得する
                        try {
                            VodDownloadDao dao = TenantApplication.sfsDb.vodDownloadDao();
                            if (membershipNumber == 6823143) {
                                TrackingManager.sharedInstance().track(String.format(Locale.JAPAN, "ダウンロードDao/%d/%b", mContentsId, dao == null), "動画詳細データ取得");
                            }

                            List<VodDownloadEntity> list = dao.findByComposedContentsId(mContentsId);

                            if (membershipNumber == 6823143) {
                                TrackingManager.sharedInstance().track(String.format(Locale.JAPAN, "単話ダウンロード処理/%d/%d", mContentsId, list != null ? list.size() : 0), "動画詳細データ取得");
                            }

                            // 各エピソードの表示順を再度設定する
                            List<VodDownloadEntity> _list = new ArrayList<>();
                            // Each stored row's display_order is rewritten to its index in the new
                            // episode list and saved, so the order follows the server's list. Rows
                            // whose file is found neither internally nor externally (result 0) are
                            // left out of the adapter but stay in the database.
                            for (VodDownloadEntity entity : list) {
                                for (int i = 0; i < episode_list_infos.length; i++) {
                                    if (entity.contents_id == episode_list_infos[i].getContents_id()) {
                                        // 表示順を設定する
                                        entity.display_order = i;
                                        dao.update(entity);
                                    }
                                }

                                // ファイルが存在するものだけを表示対象にする
                                int exist = VodDownloadUtil.checkFileExistInternalAndExternal(getContext(), entity.composed_contents_id, entity.contents_id);
                                if (exist != 0) {
                                    _list.add(entity);
                                }
                            }

                            mAdapter.setVodDownloadData(_list);
                        } catch (Exception e) {
                            if (membershipNumber == 6823143) {
                                TrackingManager.sharedInstance().track(String.format(Locale.JAPAN, "単話ダウンロード処理エラー/%s", e.getLocalizedMessage()), "動画詳細データ取得");
                            }
                        }

                        // 一括ダウンロード処理
                        try {
                            // Aggregate state. Any episode still in ENABLE means the series is not
                            // fully downloaded, so a stored whole-series row is deleted and the
                            // entry shows ENABLE at 0. Otherwise a stored row gives DURING with
                            // its progress, or COMPLETE at 100, and restores allDownloadCount;
                            // with no row the entry stays ENABLE at 0.
                            DownloadButtonView.DownloadStatus all_status = DownloadButtonView.DownloadStatus.ENABLE;
                            int all_progress = 0;

                            // 未ダウンロードの情報が存在しているか
                            boolean isNotDownload = false;
                            for (VodDetailRecyclerAdapter.DownloadInfo info : mAdapter.getDownloadInfoList()) {
                                if (info.status == DownloadButtonView.DownloadStatus.ENABLE) {
                                    isNotDownload = true;
                                    break;
                                }
                            }

                            // 全話一括ダウンロードの情報を取得
                            VodDownloadAllDao allDao = TenantApplication.sfsDb.vodDownloadAllDao();
                            VodDownloadAllEntity vodDownloadAllEntity = allDao.findByComposedContentsId(mContentsId);

                            if (membershipNumber == 6823143) {
                                TrackingManager.sharedInstance().track(String.format(Locale.JAPAN, "一括ダウンロード処理/%d/%b", mContentsId, vodDownloadAllEntity != null), "動画詳細データ取得");
                            }

                            if (isNotDownload) {
                                // ダウンロード数より少ない
                                if (vodDownloadAllEntity != null) {
                                    allDao.delete(mContentsId);
                                }

                            } else {
                                // 完了しているか
                                if (vodDownloadAllEntity != null) {
                                    all_progress = vodDownloadAllEntity.getProgress();
                                    all_status = DownloadButtonView.DownloadStatus.DURING;
                                    if (all_progress == 100) {
                                        all_status = DownloadButtonView.DownloadStatus.COMPLETE;
                                    }

                                    allDownloadCount = vodDownloadAllEntity.all_download_count;
                                }
                            }

                            // Runs for every branch above, so the aggregate entry is always
                            // rewritten on reload.
                            mAdapter.setDownloadInfo(-1, all_status, all_progress);

                        } catch (Exception e) {
                            if (membershipNumber == 6823143) {
                                TrackingManager.sharedInstance().track(String.format(Locale.JAPAN, "単話ダウンロード処理エラー/%s", e.getLocalizedMessage()), "動画詳細データ取得");
                            }
                        }

                        mAdapter.notifyDataSetChanged();

                        // 一度だけ画面更新
                        isUpdatedDisplay = true;

                        // Sent on every successful load, for every user.
                        TrackingManager.sharedInstance().track(String.format("動画詳細/%d/%s", mContentsId, response.getData().getSeries_detail_info().getName()), "動画詳細", new ArrayList<>(Arrays.asList(String.valueOf(mContentsId))));
                    }

                } catch (Exception e) {
                    Timber.e(e, "movieDetailOnResponse");

                    if (membershipNumber == 6823143) {
                        TrackingManager.sharedInstance().track(String.format(Locale.JAPAN, "エラー/%s", e.getLocalizedMessage()), "動画詳細データ取得");
                    }

                    // Any exception while applying the response is logged and shown through
                    // showError.
                    showError(e);

                } finally {
                    // Runs after both success and failure, so later getData calls and the
                    // collection action are not blocked.
                    isRequesting = false;
                    hideProgressDialog();
                }
            }

            @Override
            public void movieDetailOnException(Exception e) {
                Timber.e(e, "movieDetailOnException");
                hideProgressDialog();
                isRequesting = false;

                // Without a server message the toast uses a string resource; the screen then backs
                // out, since there is no detail to show.
                String toastMsg = getString(R.string.mypage_camera_getdata_error);
                if (e != null && e.getMessage() != null)
                    toastMsg = e.getMessage();

                Toast.makeText(getContext(), toastMsg, Toast.LENGTH_SHORT).show();

                // new Handler() binds to the calling thread's looper, so the back press is posted
                // 200 ms later on the thread that delivered this callback.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (globalNaviActivity != null)
                            globalNaviActivity.onBackPressed();
                    }
                }, 200);
            }

            @Override
            public void movieDetailOnMentenance(BaseResponseBean response) {
                // Maintenance responses also clear the flag and show the maintenance screen
                // instead of backing out.
                hideProgressDialog();
                isRequesting = false;
                showMaintain(response);
            }
        });
        task.execute(bean);

        // 通信開始
        showProgressDialog(getString(R.string.search_result_server_progress));
    }

    /**
     * 画像取得
     */
    private void getSubScriptionImageData() {
        // Whatever path comes back is stored and getData(true) starts; this is the non-member
        // branch of the loading order.
        new GetSubscriptionImageData().getData(2, new GetSubscriptionImageData.GetSubscriptionImageDataListener() {
            @Override
            public void onGetSubscriptionImageDataResult(String imagePath) {
                subscriptionImagePath = imagePath;
                getData(true);
            }
        });
    }

    @Override
    public void reloadLayout() {
        // A reload skips the subscription step and the consumed-item check and reuses the stored
        // membership and image path.
        super.reloadLayout();

        // 通信を行う
        getData(false);
    }

    ////////////////////////////////////////////////////////
    // MENU CALLBACK
    ////////////////////////////////////////////////////////
    // MENUが生成された場合に呼び出される
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // ChromeCast ボタン
        try {
            // Any failure binding the cast button is logged so the rest of the menu still builds.
            globalNaviActivity.setCastButtonMenuItem(menu, mCastManager);
        } catch (Exception e) {
            Timber.e(e, "onCreateOptionsMenu");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Timber.d("onActivityResult() : requestCode = %d, resultCode = %d ", requestCode, resultCode);

        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2001 with RESULT_OK carries is_purchaseable; a non-zero value reloads the
        // screen and clears isEachTimePurchaseActivityStart. Other codes and results are ignored
        // here.
        if (requestCode == 2001) {
            if (resultCode == Activity.RESULT_OK) {
                isPurchaseable = data.getIntExtra("is_purchaseable", 0);
                if (isPurchaseable != 0) {
                    getData(false);
                    isEachTimePurchaseActivityStart = false;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every resume so download states that changed while paused are shown, and
        // clears isEachTimePurchaseActivityStart each time.
        mAdapter.notifyDataSetChanged();
        isEachTimePurchaseActivityStart = false;

        //ChromeCast
        ChromeCastManager.getInstance().addSessionManagerListener(sessionManagerListener);
        // Cast listeners are registered only while resumed; onPause removes both, so the two
        // methods must stay in step.
        ChromeCastManager.getInstance().registerRemoteMediaCallback(remoteMediaCallback);
    }

    @Override
    public void onPause() {
        super.onPause();

        //ChromeCast
        ChromeCastManager.getInstance().removeSessionManagerListener(sessionManagerListener);
        ChromeCastManager.getInstance().unregisterRemoteMediaCallback(remoteMediaCallback);
    }

    //Amazon   *************************************************************************************
    private void createAmazonIAP() {
        // Sets up the in-app purchase client and maps its results onto isPurchaseable: completion
        // stores 1 and reloads, errors store 0 after showing the error, an unsupported product
        // stores 4, and an empty purchased map stores 2, while a non-empty map forwards its first
        // receipt to notifyProductPurchase.
        eachTimePurchase = new EachTimePurchase();
        eachTimePurchase.setupIAPOnCreate(getActivity(), new EachTimePurchase.EachTimePurchaseListener() {
            @Override
            public void onPurchaseStart() {
            }

            @Override
            public void onPurchaseCompleted() {
                isPurchaseable = 1;
                getData(false);
            }

            @Override
            public void onPurchaseErrorException(Exception e) {
                showError(e);
                isPurchaseable = 0;
            }

            @Override
            public void onPurchaseErrorMaintenance(BaseResponseBean response) {
                showMaintain(response);
                isPurchaseable = 0;
            }

            @Override
            public void onCheckPurchasedResponse(Map<String, Receipt> purchased) {
                if (purchased.values().isEmpty() == false) {
                    eachTimePurchase.notifyProductPurchase(purchased.values().iterator().next());
                } else {
                    isPurchaseable = 2;
                }
            }

            @Override
            public void onProductDataResponse(Product product) {
            }

            @Override
            public void onProductNotSupported() {
                isPurchaseable = 4;
                showError(getString(R.string.error_amazon_purchase_not_supported), null);
            }
        });
    }

    private void checkPurchased(List<String> productIDList) {
        // An empty ID list stores 2 without calling the purchase client; otherwise the check runs
        // and answers through onCheckPurchasedResponse, which needs createAmazonIAP to have set
        // eachTimePurchase first.
        if (productIDList.isEmpty()) {
            isPurchaseable = 2;
        } else {
            eachTimePurchase.checkPurchased(productIDList);
        }
    }
    private void startAmazonNotSupportedWebView() {
        // Opens FlexHtmlActivity with a title resource and the URL from Property.getAmazonTVodUrl.
        startActivity(FlexHtmlActivity.createIntent(getActivity(), getString(R.string.amazon_not_supported_web_view_title), Property.getAmazonTVodUrl()));
    }
}
