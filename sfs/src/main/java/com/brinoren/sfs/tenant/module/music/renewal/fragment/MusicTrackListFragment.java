/*
 * Shows the tracks of one album or one playlist and lets the user play, download, favorite, edit
 * or delete from that screen. When the view is created it first asks for the member's subscription
 * status, and only when that answer arrives does getData request the album or playlist detail. The
 * response handlers then fill the header, build the list adapter and rebuild downloadAllList. The
 * membership value mbtc from that first answer gates playback and most menu actions, and
 * non-members are sent into the in-app billing flow. downloadAllList, downloadListBeanHasMap and
 * checks for local files together decide which popup menu appears and whether the header menu icon
 * is hidden, while playback events from the music service mark or clear the playing row in the
 * adapter.
 */
package com.brinoren.sfs.tenant.module.music.renewal.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.request.AddPlaylistToFavoriteRequestBean;
import com.brinoren.sfs.libapi.bean.request.DeleteMyPlaylistRequestBean;
import com.brinoren.sfs.libapi.bean.request.MusicAlbumDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.MusicPlaylistDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.RemovePlaylistFromFavoriteRequestBean;
import com.brinoren.sfs.libapi.bean.response.AddPlaylistToFavoriteResponseBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.DeleteMyPlaylistResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicAlbumDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicPlaylistDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.RemovePlaylistFromFavoriteResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.task.AddPlaylistToFavoriteTask;
import com.brinoren.sfs.libapi.task.DeleteMyPlaylistTask;
import com.brinoren.sfs.libapi.task.MusicAlbumDetailTask;
import com.brinoren.sfs.libapi.task.MusicPlaylistDetailTask;
import com.brinoren.sfs.libapi.task.RemovePlaylistFromFavoriteTask;
import com.brinoren.sfs.libapi.task.listener.AddPlaylistToFavoriteTaskListener;
import com.brinoren.sfs.libapi.task.listener.DeleteMyPlaylistTaskListener;
import com.brinoren.sfs.libapi.task.listener.MusicAlbumDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.MusicPlaylistDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.RemovePlaylistFromFavoriteTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.bean.MusicDownloadListBean;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.base.renewal.fragment.MusicBaseFragment;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.base.service.IMusicDownloadBinderService;
import com.brinoren.sfs.tenant.module.base.util.SubscriptionUtil;
import com.brinoren.sfs.tenant.module.fanfeed.common.ActivityLinker;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.activity.FanfeedDetailShareActivity;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.music.activity.renewal.MusicCreatePlaylistActivity;
import com.brinoren.sfs.tenant.module.music.adapter.MusicTrackListAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Registers itself as the listener for its own network tasks, for the adapter's row-menu callback
 * and for every popup menu it opens, so all of those results come back to methods of this one
 * instance.
 */
@Deprecated
public class MusicTrackListFragment extends MusicBaseFragment implements MusicAlbumDetailTaskListener, MusicPlaylistDetailTaskListener,
        MusicTrackListAdapter.TrackListClickListener, PopupMenu.OnMenuItemClickListener,
        AddPlaylistToFavoriteTaskListener, RemovePlaylistFromFavoriteTaskListener, DeleteMyPlaylistTaskListener {

    /**
     * Tag for looking up this fragment; it is public static and not final, so any code can
     * reassign it.
     */
    public static String FRAGMENT_TAG = MusicTrackListFragment.class.getSimpleName();

    /**
     * Argument key for the album or playlist id. createInstance writes it and onCreate reads it
     * into recvContentsId, with -1 when the key is missing.
     */
    public static final String CONTENTS_ID = "PARAM_TRACK_CONTENTS_ID";
    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.contents_button_layout;

    public static final String REQUEST_TYPE = "REQUEST_TYPE";
    public static final String PARAM_PLAYLIST_ID = "PARAM_PLAYLIST_ID";
    public static final String PARAM_FAVORITE_ID = "PARAM_FAVORITE_ID";

    /**
     * Values of the REQUEST_TYPE argument. ALBUM and ALBUM_COMPOSED are treated the same
     * throughout (share icon, album detail request, album row menus), while PLAYLIST selects the
     * add-to-collection button, the playlist request and the playlist row menus.
     */
    public static final int REQUEST_TYPE_ALBUM = 1000;
    public static final int REQUEST_TYPE_PLAYLIST = 1001;
    public static final int REQUEST_TYPE_ALBUM_COMPOSED = 1002;

    /**
     * Values of ownerFlg. NOT_PLAYLIST is set here in code for albums and before any response
     * arrives; the other values come from the owner field of the playlist response and choose the
     * header popup menu in setListeners.
     */
    private static final int NOT_PLAYLIST = -1;
    private static final int OTHER_PLAYLIST = 0;
    private static final int MY_PLAYLIST = 1;

    private static final int IS_OWNER = 1;
    /**
     * RESIGN_PLAYLIST gets the same header menus as OTHER_PLAYLIST: only the add-favorite or
     * remove-favorite variants, depending on favoriteFlg.
     */
    private static final int RESIGN_PLAYLIST = 2;

    /**
     * Values of favoriteFlg as sent in the playlist response; the favorite task callbacks switch
     * between them so the next header tap offers the opposite action.
     */
    private static final int FAVORITE_ADDED = 1;
    private static final int FAVORITE_NOT_ADDED = 0;

    /**
     * Request codes for the edit-playlist activity and the select-playlist target fragment.
     * onActivityResult reloads the list for any code and does not branch on either of them.
     */
    private static final int REQUEST_CODE_EDIT_PLAYLIST = 1003;
    private static final int REQUEST_CODE_SELECT_PLAYLIST = 1003;

    private RelativeLayout rootLayout;
    private NetworkImageView thumbnailNetworkImageView;
    private TextView titleTextView;
    private TextView captionTextView;
    private TextView copyrightTextView;
    private ImageView menuImageView;
    private CircleImageView iconNetworkImageView;
    private TextView nicknameTextView;
    private ListView trackListListView;

    private ImageLoader imageLoader;

    /**
     * Set to true when a detail or delete task is started, and set to false in every success,
     * error and maintenance callback of the tasks this fragment listens to.
     */
    private boolean isRequesting;
    private int requestType;
    private int playlistId;
    /**
     * Boxed, so the switch in the header click listener unboxes it. onCreateView sets it to
     * NOT_PLAYLIST before any tap can reach that switch, and a playlist response overwrites it
     * with the server's owner value.
     */
    private Integer ownerFlg;
    /**
     * Boxed and null until a playlist response sets it. The header menu compares it only in the
     * OTHER_PLAYLIST and RESIGN_PLAYLIST branches, and only a playlist response puts ownerFlg into
     * those states, setting this field at the same time.
     */
    private Integer favoriteFlg;
    /**
     * Composed contents id from the latest album response, sent as the item id when the share icon
     * opens the share activity.
     */
    private Integer composedContentsId;
    private FileManager fileManager;
    private MusicPlaylistDetailResponseBean postingData_;

    /**
     * Album composed contents id or playlist id taken from the arguments; it is -1 when the
     * argument is missing.
     */
    private int recvContentsId;

    /**
     * Request code that onActivityResult checks; the post-completion dialog is shown only when it
     * comes back with result code 1.
     */
    public static int RESULT_POSTING = 1001;

    private SfsInappbillingModule inappbillingModule;
    /**
     * Membership value from the subscription check. It is 0 until the check answers, and also when
     * the response carries none; every SubscriptionUtil.isMember gate in this class reads it.
     */
    int mbtc;

    public MusicTrackListFragment() {
    }
    private IMusicDownloadBinderService musicDownloadBinderService;
    /**
     * Download requests made from this screen, keyed by MusicDownloadListBean.getKey(), which is
     * derived from the album id and track id. isNotDownload and isNotDownloadAll look a track up
     * here alongside the check for a local file.
     */
    private HashMap<String,MusicDownloadListBean> downloadListBeanHasMap = new HashMap<>();
    /**
     * One download entry per track currently listed. getData clears it and the getAlbumInfo
     * overloads refill it; it feeds the download-all action and isNotDownloadAll.
     */
    private List<MusicDownloadListBean> downloadAllList = new ArrayList<>();


    /**
     * Puts the request type and contents id into the fragment arguments, which Android keeps when
     * it recreates the fragment; onCreate reads them back.
     */
    public static MusicTrackListFragment createInstance(final int requestType, final int recvContentsId){
        MusicTrackListFragment fragment = new MusicTrackListFragment();
        Bundle args = new Bundle();
        args.putInt(REQUEST_TYPE, requestType);
        args.putInt(CONTENTS_ID, recvContentsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments requestType stays 0, which matches none of the request types. In that
        // case setListeners sets up neither header button and getData sends no request.
        if (getArguments() != null) {
            requestType = getArguments().getInt(REQUEST_TYPE, -1);
            recvContentsId = getArguments().getInt(CONTENTS_ID, -1);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        try {

            super.onCreateView(inflater, container, savedInstanceState);

            // If a root view already exists from an earlier pass, it is returned unchanged and
            // everything below is skipped: views, listeners, the billing module and the
            // subscription check are not set up again.
            if(baseRootView != null) {
                return baseRootView;
            }

            baseRootView = inflater.inflate(R.layout.activity_module_music_detail, container, false);

            // findViews must run before setListeners, which attaches listeners to the views it
            // finds. setListeners also reads requestType, which onCreate has already filled in.
            findViews();

            setListeners();

            // Starts as an album-style screen, so the header switch has a value to unbox if the
            // user taps before any response arrives.
            ownerFlg = NOT_PLAYLIST;

            final TenantApplication app = (TenantApplication) getActivity().getApplication();
            imageLoader = app.getImageLoader();

            // The billing module is bound to the host activity here and released in onDestroy;
            // navigateToSubscriptionFlowActivity relies on it.
            inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
            inappbillingModule.onCreate(globalNaviActivity);

            // Loading is chained: the list request is sent only from the subscription response, so
            // mbtc is already set when the rows appear.
            getCurrentMemberStatus();

        } catch (Exception e) {
            // A failure anywhere in setup is only logged, and the root view is still returned,
            // possibly with later setup steps not done.
            e.printStackTrace();
            BLog.e(this.getClass().getName(), e);
        }

        return baseRootView;
    }

    private void findViews() {

        rootLayout = (RelativeLayout) baseRootView.findViewById(R.id.music_trackList_root_layout);
        thumbnailNetworkImageView = (NetworkImageView) baseRootView.findViewById(R.id.music_trackList_jacket_networkImageView);
        titleTextView = (TextView) baseRootView.findViewById(R.id.music_trackList_title_textView);
        captionTextView = (TextView) baseRootView.findViewById(R.id.music_trackList_caption);
        copyrightTextView = (TextView) baseRootView.findViewById(R.id.music_trackList_copyright_textView);
        iconNetworkImageView = (CircleImageView) baseRootView.findViewById(R.id.music_trackList_user_icon_networkImageView);
        nicknameTextView = (TextView) baseRootView.findViewById(R.id.music_trackList_nickname);
        menuImageView = (ImageView) baseRootView.findViewById(R.id.music_trackList_menu_imageView);
        trackListListView = (ListView) baseRootView.findViewById(R.id.music_trackList_track_listView);
    }

    private void setListeners() {
        menuImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header menu depends on ownership, favorite state and whether any listed
                // track still needs downloading. The "downloadless" variants are used when
                // isNotDownloadAll returns false. For NOT_PLAYLIST nothing opens in that case, and
                // nothing opens either when favoriteFlg is neither 0 nor 1.
                switch (ownerFlg) {
                    case OTHER_PLAYLIST:
                        if (favoriteFlg == FAVORITE_NOT_ADDED) {
                            if (isNotDownloadAll()) {
                                createPopupMenu(R.menu.menu_music_track_add_favorite, view);
                            }else {
                                createPopupMenu(R.menu.menu_music_track_add_favorite_downloadless, view);
                            }
                        } else if (favoriteFlg == FAVORITE_ADDED) {
                            if (isNotDownloadAll()) {
                                createPopupMenu(R.menu.menu_music_track_remove_favorite, view);
                            }else {
                                createPopupMenu(R.menu.menu_music_track_remove_favorite_downloadless, view);
                            }
                        }
                        break;
                    case MY_PLAYLIST:
                        if (isNotDownloadAll()) {
                            createPopupMenu(R.menu.menu_music_track_my_playlist, view);
                        }else {
                            createPopupMenu(R.menu.menu_music_track_my_playlist_downloadless, view);
                        }
                        break;
                    case NOT_PLAYLIST:
                        if (isNotDownloadAll()) {
                            createPopupMenu(R.menu.menu_music_track, view);
                        }
                        break;
                    case RESIGN_PLAYLIST:
                        if (favoriteFlg == FAVORITE_NOT_ADDED) {
                            if (isNotDownloadAll()) {
                                createPopupMenu(R.menu.menu_music_track_add_favorite, view);
                            }else {
                                createPopupMenu(R.menu.menu_music_track_add_favorite_downloadless, view);
                            }
                        } else if (favoriteFlg == FAVORITE_ADDED) {
                            if (isNotDownloadAll()) {
                                createPopupMenu(R.menu.menu_music_track_remove_favorite, view);
                            }else {
                                createPopupMenu(R.menu.menu_music_track_remove_favorite_downloadless, view);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        trackListListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Taps by non-members are ignored. For members the whole list is handed to the
                // player, which starts at the tapped position.
                if (SubscriptionUtil.isMember(mbtc)) {
                    sendTrackListData(position);
                }
            }
        });

        // Album screens show a share icon and playlist screens show an add-to-collection button,
        // each hiding the other. Any other request type leaves both as the layout defines them.
        switch (requestType) {
            case REQUEST_TYPE_ALBUM:
                // fall through
            case REQUEST_TYPE_ALBUM_COMPOSED:
                baseRootView.findViewById(R.id.music_trackList_share_icon).setVisibility(View.VISIBLE);
                baseRootView.findViewById(R.id.music_trackList_add_collection).setVisibility(View.GONE);
                baseRootView.findViewById(R.id.music_trackList_share_icon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Opens the share activity with no animation, using composedContentsId
                        // from the latest album response as the item id.
                        final Intent intent = new Intent(getActivity().getApplicationContext(), FanfeedDetailShareActivity.class);
                        intent.putExtra(FanfeedDetailShareActivity.INTENT_ITEM_ID, composedContentsId);
                        intent.putExtra(FanfeedDetailShareActivity.INTENT_TYPE, getString(R.string.fanfeed_detail_sns_share_type_music));
                        startActivity(intent);
                        getActivity().overridePendingTransition(0, 0);
                    }
                });
                break;
            case REQUEST_TYPE_PLAYLIST:
                baseRootView.findViewById(R.id.music_trackList_share_icon).setVisibility(View.GONE);
                baseRootView.findViewById(R.id.music_trackList_add_collection).setVisibility(View.VISIBLE);
                baseRootView.findViewById(R.id.music_trackList_add_collection).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The contents id here is the playlist id taken from the arguments.
                        Integer contendId = recvContentsId;
                        Integer shareType = 2;
                        // Captures the thumbnail as currently drawn into a Bitmap through the
                        // drawing cache, then turns the cache off again.
                        thumbnailNetworkImageView.setDrawingCacheEnabled(true);
                        final Bitmap image = Bitmap.createBitmap(thumbnailNetworkImageView.getDrawingCache());
                        thumbnailNetworkImageView.setDrawingCacheEnabled(false);
                        dispAddCompCollectionDialog(shareType, contendId, image);
                    }
                });
                break;
        }
    }

    /**
     * Shows a progress dialog and requests subscription status for the host activity; the
     * response, exception and maintenance callbacks each hide the dialog again.
     */
    public void dispAddCompCollectionDialog(final int shareType, final int contendId, final Bitmap image) {
        Timber.d("dispAddCompCollectionDialog");
        showProgressDialog(getResources().getString(R.string.iab_check_subscription_progress));
        RequestHelper.checkSubscriptionStatusInAppRequestBean(getActivity(), new SubscriptionStatusInAppTaskListener() {
            @Override
            public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean responseBean) {
                hideProgressDialog();
                responseBean.getData().getMbtc_membership_number().intValue();
                getResources().getString(R.string.music_add_collection_result_message);
            }

            @Override
            public void subscriptionStatusInAppOnException(Exception e) {
                hideProgressDialog();
                Timber.e(e, "subscriptionStatusInAppOnException");
            }

            @Override
            public void subscriptionStatusInAppOnMentenance(BaseResponseBean bean) {
                hideProgressDialog();
                Timber.d("subscriptionStatusInAppOnMentenance");
            }
        }, null);
    }

    /**
     * Returns true as soon as one listed track is neither recorded in downloadListBeanHasMap with
     * a waiting, downloading or complete status nor stored locally. Example: for three tracks
     * where two are on disk and the third has no map entry and no file, the result is true. For an
     * empty list the result is false. A new FileManager is created on each call.
     */
    private boolean isNotDownloadAll() {
        boolean result = false;
        FileManager fileManager = new FileManager(globalNaviActivity);
        for (MusicDownloadListBean downloadListBean : downloadAllList) {
            int trackId = downloadListBean.getContentsId();
            int albumId = downloadListBean.getAlbumContentsId();
            // This bean exists only to derive the lookup key the same way the map entries were
            // keyed.
            MusicDownloadListBean bean = new MusicDownloadListBean();
            bean.setAlbumContentsId(albumId);
            bean.setContentsId(trackId);
            String key = bean.getKey();
            MusicDownloadListBean existsBean = downloadListBeanHasMap.get(key);
            // A map entry with any other status falls through to the local file check, just like a
            // track with no entry at all.
            if(existsBean != null) {
                int status = existsBean.getStatus();
                // statuses 0, 1 and 2 count as already queued or downloaded
                if(status != MusicDownloadListBean.STATUS_WAITING_DOWNLOAD
                        && status != MusicDownloadListBean.STATUS_DOWNLOADING
                        && status != MusicDownloadListBean.STATUS_DOWNLOAD_COMPLETE) {
                    if(!fileManager.existLocalTrack(albumId, trackId)) {
                        result = true;
                        break;
                    }
                }
            }else {
                if(!fileManager.existLocalTrack(albumId, trackId)) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }


    /**
     * Asks for subscription status for the host activity. On a response while still attached, it
     * stores mbtc and loads the list; on an exception or maintenance it shows the error or
     * maintenance screen and sends no list request.
     */
    private void getCurrentMemberStatus() {

        // サブスクリプション状態の確認
        RequestHelper.checkSubscriptionStatusInAppRequestBean(globalNaviActivity,
                new SubscriptionStatusInAppTaskListener() {
                    @Override
                    public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean responseBean) {
                        try {
                            // The answer can arrive after the fragment has left its activity; the
                            // response is dropped then, because the view and resource work that
                            // follows needs an attached fragment.
                            if (!isAdded()) {
                                Timber.d(" ---------------- subscriptionStatusInAppOnResponse() : isAdded() false ... ");
                                return;
                            }
                            // mbtc is reset to 0 first, so a response with no data, or with data
                            // but no value, counts as non-member.
                            mbtc = 0;
                            if(responseBean != null && responseBean.getData() != null) {
                                if(responseBean.getData().getMbtc() != null) {
                                    mbtc = responseBean.getData().getMbtc();
                                }else {
                                    mbtc = 0;
                                }
                            }
                            // Exceptions from loading are only printed, so the screen may stay
                            // empty without an error message.
                            getData();
                        } catch(Exception e) {

                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void subscriptionStatusInAppOnException(Exception e) {
                        Timber.e(e, "subscriptionStatusInAppOnException");
                        showError(e);
                    }

                    @Override
                    public void subscriptionStatusInAppOnMentenance(BaseResponseBean bean) {
                        Timber.d("subscriptionStatusInAppOnMentenance");
                        showMaintain(bean);
                    }
                }, null);
    }
    /**
     * Clears the adapter and downloadAllList before requesting, because the response handlers
     * append to downloadAllList and setListViewData builds a new adapter only when none is set. A
     * reload from onActivityResult therefore starts from an empty list rather than duplicating
     * rows.
     */
    private void getData(){

        trackListListView.setAdapter(null);
        downloadAllList.clear();

        switch (requestType) {
            case REQUEST_TYPE_ALBUM:
                // fall through
            case REQUEST_TYPE_ALBUM_COMPOSED:
                getMusicAlbumDetail(recvContentsId);
                break;
            case REQUEST_TYPE_PLAYLIST:
                getMusicPlaylistDetail(recvContentsId);
                break;
        }
    }


    // ---------------------------------------------
    // MusicBaseFragment のオーバーライド
    // ---------------------------------------------
    @Override
    protected void onMusicPlayServiceConnected(final ComponentName component, final IBinder binder, final IMusicBinderService internalBinder) {
    }

    @Override
    protected void onMusicPlayServiceReconnected(final IMusicBinderService internalBinder) {
        try {
            // isPlaying reports 0 when nothing is playing. After a reconnect the highlight is
            // cleared in that case; otherwise the current track's playlist index, playlist id,
            // album id and track id are passed to the adapter. Remote failures leave the highlight
            // as it was.
            if(internalBinder.isPlaying() == 0) {
                if(trackListListView != null) {
                    MusicTrackListAdapter musicTrackListAdapter = (MusicTrackListAdapter) trackListListView.getAdapter();
                    if(musicTrackListAdapter != null) {
                        musicTrackListAdapter.resetPlayingTrackInfo();
                    }
                }
            }else {
                ParcelableSFSMusicMetaDataBean meta = internalBinder.getCurrentPlayData();
                if(trackListListView != null && meta != null) {
                    MusicTrackListAdapter musicTrackListAdapter = (MusicTrackListAdapter) trackListListView.getAdapter();
                    if(musicTrackListAdapter != null) {
                        musicTrackListAdapter.notifyPlayingTrackInfo(meta.getPlaylistIndex(), meta.getPlaylistId(), meta.getAlbumContentsId(), meta.getTrackContentsId());
                    }
                }
            }
        }catch(RemoteException e) {
        }
    }
    @Override
    protected void onMusicPrepare(final ParcelableSFSMusicMetaDataBean metaData) {
        // Passes the track the service is preparing to the adapter, so the row is marked before
        // playback starts; nothing happens until an adapter exists.
        if(trackListListView != null) {
            MusicTrackListAdapter musicTrackListAdapter = (MusicTrackListAdapter) trackListListView.getAdapter();
            if (musicTrackListAdapter != null) {
                musicTrackListAdapter.notifyPlayingTrackInfo(metaData.getPlaylistIndex(), metaData.getPlaylistId(), metaData.getAlbumContentsId(), metaData.getTrackContentsId());
            }
        }
    }

    @Override
    protected void onMusicResume(final ParcelableSFSMusicMetaDataBean metaData) {
        // ignore
    }

    @Override
    protected void onMusicNotifyProgress(final ParcelableSFSMusicMetaDataBean metaData) {
        // ignore
    }

    @Override
    protected void onMusicPause(final ParcelableSFSMusicMetaDataBean metaData) {
        // ignore
    }

    @Override
    protected void onMusicPlayEnd(final ParcelableSFSMusicMetaDataBean metaData) {
        // When playback ends, the playing-row highlight is cleared.
        if(trackListListView != null) {
            MusicTrackListAdapter musicTrackListAdapter = (MusicTrackListAdapter) trackListListView.getAdapter();
            if (musicTrackListAdapter != null) {
                musicTrackListAdapter.resetPlayingTrackInfo();
            }
        }
    }

    @Override
    protected void onReceiveMessage(final int result) {
        // ignore
    }

    /**
     * Sends the argument id as the composed contents id. The result arrives in
     * musicAlbumDetailOnResponse or one of the album error callbacks, and each of them clears
     * isRequesting.
     */
    private void getMusicAlbumDetail(final int id){
        final MusicAlbumDetailTask task = new MusicAlbumDetailTask();
        final MusicAlbumDetailRequestBean bean = new MusicAlbumDetailRequestBean();
        task.setListener(this);
        bean.setComposed_contents_id(id);
        task.execute(bean);
        isRequesting = true;
    }

    /**
     * Sends the argument id as the playlist id; the result arrives in
     * musicPlaylistDetailOnResponse or one of the playlist error callbacks.
     */
    private void getMusicPlaylistDetail(final int id){
        final MusicPlaylistDetailTask task = new MusicPlaylistDetailTask();
        final MusicPlaylistDetailRequestBean bean = new MusicPlaylistDetailRequestBean();
        task.setListener(this);
        bean.setPlaylist_id(id);
        task.execute(bean);
        isRequesting = true;
    }

    /**
     * Shows a progress dialog that each delete callback hides; on success the callback also closes
     * this fragment. It is called from the confirm dialog of the delete menu entry.
     */
    public void deleteMyPlaylist(final int id) {
        final DeleteMyPlaylistTask task = new DeleteMyPlaylistTask();
        final DeleteMyPlaylistRequestBean bean = new DeleteMyPlaylistRequestBean();
        task.setListener(this);
        bean.setPlaylist_id(id);
        task.execute(bean);
        isRequesting = true;
        globalNaviActivity.showProgressDialog(getResources().getString(R.string.iab_check_subscription_progress));

    }

    /**
     * The adapter receives the playlist id, or -1 for albums. With no adapter set, a new one is
     * built from the rows; otherwise the rows are appended and the list refreshed. Afterwards the
     * highlight is synced with the music service, so a track that is already playing is marked in
     * the fresh rows.
     */
    private void setListViewData(MusicPlaylistDetailResponseBean.Music_album_info[] albumInfos, int playlistId) {
        if(trackListListView.getAdapter() == null){
            trackListListView.setAdapter(new MusicTrackListAdapter(globalNaviActivity, albumInfos, requestType, playlistId, this,  ((TenantApplication)globalNaviActivity.getApplication()).getRequestQueue()));
        }else{
            ((MusicTrackListAdapter)trackListListView.getAdapter()).addData(Arrays.asList(albumInfos));
            ((MusicTrackListAdapter)trackListListView.getAdapter()).notifyDataSetChanged();
        }


        try {

            if(musicBinderService.isPlaying() == 0) {
                if(trackListListView != null) {
                    MusicTrackListAdapter musicTrackListAdapter = (MusicTrackListAdapter) trackListListView.getAdapter();
                    if(musicTrackListAdapter != null) {
                        musicTrackListAdapter.resetPlayingTrackInfo();
                    }
                }
            }else {
                ParcelableSFSMusicMetaDataBean meta = musicBinderService.getCurrentPlayData();
                if(trackListListView != null && meta != null) {
                    MusicTrackListAdapter musicTrackListAdapter = (MusicTrackListAdapter) trackListListView.getAdapter();
                    if(musicTrackListAdapter != null) {
                        musicTrackListAdapter.notifyPlayingTrackInfo(meta.getPlaylistIndex(), meta.getPlaylistId(), meta.getAlbumContentsId(), meta.getTrackContentsId());
                    }
                }
            }
        }catch(RemoteException e) {
        }

    }

    /**
     * Fills the header; the jacket image loads through the shared Volley ImageLoader.
     */
    private void setTrackInfo(String imageUrl, String title, String caption, String copyright) {
        thumbnailNetworkImageView.setImageUrl(imageUrl, imageLoader);
        titleTextView.setText(title);
        captionTextView.setText(caption);
        copyrightTextView.setText(copyright);
    }
    /**
     * Returns the playlist rows unchanged. It also appends one download entry per row to
     * downloadAllList, using the row's contents id as the album id and its track's contents id as
     * the track id, so download-all covers every playlist track.
     */
    private MusicPlaylistDetailResponseBean.Music_album_info[] getAlbumInfo(MusicPlaylistDetailResponseBean bean) {

        MusicPlaylistDetailResponseBean.Music_album_info[] music_album_infos;
        music_album_infos = bean.getData().getPlaylist_info().getPlaylist();

        for (int i = 0; i < music_album_infos.length; i++) {

            MusicDownloadListBean musicDownloadListBean = new MusicDownloadListBean();
            musicDownloadListBean.setAlbumContentsId(music_album_infos[i].getContents_id());
            musicDownloadListBean.setContentsId(music_album_infos[i].getTrack_info().getContents_id());
            musicDownloadListBean.setNumberTitle(music_album_infos[i].getTrack_info().getTitle());
            downloadAllList.add(musicDownloadListBean);
        }

        return music_album_infos;
    }


    /**
     * Flattens an album into one row per track and copies every album field into each row, so the
     * adapter and player get the same row shape as for playlists. Example: an album with tracks A,
     * B and C becomes three rows that share title, artist and images but carry track_info A, B and
     * C, and downloadAllList gains three entries that carry the album's contents id. Returns null
     * when the album has no track list.
     */
    private MusicPlaylistDetailResponseBean.Music_album_info[] getAlbumInfo(MusicAlbumDetailResponseBean bean) {
        final MusicAlbumDetailResponseBean.Music_album_detail_info albumInfo = bean.getData().getAlbum_detail_info();
        final MusicPlaylistDetailResponseBean.Music_track_detail_info[] trackInfoList = albumInfo.getTrack_info();

        if (albumInfo.getTrack_info() == null) {
            return null;
        }

        final MusicPlaylistDetailResponseBean.Music_album_info[] music_album_infos = new MusicPlaylistDetailResponseBean.Music_album_info[albumInfo.getTrack_info().length];
        // count starts at -1 and is incremented before use, so the first row lands at index 0.
        int count = -1;
        for (MusicPlaylistDetailResponseBean.Music_track_detail_info trackInfo : trackInfoList) {
            count++;
            music_album_infos[count] = new MusicPlaylistDetailResponseBean.Music_album_info();
            music_album_infos[count].setComposed_contents_id(albumInfo.getComposed_contents_id());
            music_album_infos[count].setContents_id(albumInfo.getContents_id());
            music_album_infos[count].setImage_big_url(albumInfo.getImage_big_url());
            music_album_infos[count].setImage_mid_url(albumInfo.getImage_mid_url());
            music_album_infos[count].setImage_small_url(albumInfo.getImage_small_url());
            music_album_infos[count].setTitle(albumInfo.getTitle());
            music_album_infos[count].setTitle_kn(albumInfo.getTitle_kn());
            music_album_infos[count].setArtist(albumInfo.getArtist());
            music_album_infos[count].setArtist_kn(albumInfo.getArtist_kn());
            music_album_infos[count].setCaption(albumInfo.getCaption());
            music_album_infos[count].setLabel_nm(albumInfo.getLabel_nm());
            music_album_infos[count].setCopyright(albumInfo.getCopyright());
            music_album_infos[count].setPublish_start_date(albumInfo.getPublish_start_date());
            music_album_infos[count].setPublish_end_date(albumInfo.getPublish_end_date());
            music_album_infos[count].setUnlimited_viewing_flg(albumInfo.getUnlimited_viewing_flg());
            music_album_infos[count].setTrack_info(trackInfo);

            MusicDownloadListBean musicDownloadListBean = new MusicDownloadListBean();
            musicDownloadListBean.setAlbumContentsId(albumInfo.getContents_id());
            musicDownloadListBean.setContentsId(trackInfo.getContents_id());
            musicDownloadListBean.setNumberTitle(trackInfo.getTitle());
            downloadAllList.add(musicDownloadListBean);
        }
        return music_album_infos;
    }


    // ---------------------------------------------
    // TrackListListener のオーバーライド
    // ---------------------------------------------
    @Override
    public void showTrackListMenu(int menueId, View view) {
        // Reached through the adapter's TrackListClickListener when a row's menu is requested. On
        // album and playlist screens the menu id passed in is replaced, and the download entry is
        // offered only when isNotDownload says the selected track is neither stored nor queued.
        // Other request types keep the id passed in.
        final PopupMenu popup = new PopupMenu(globalNaviActivity, view);

        switch (requestType) {
            case REQUEST_TYPE_ALBUM:
                // fall through
            case REQUEST_TYPE_ALBUM_COMPOSED:
                if (isNotDownload(view)) {
                    menueId = R.menu.menu_music_track_list;
                }else {
                    menueId = R.menu.menu_music_track_list_downloadless;
                }
                break;
            case REQUEST_TYPE_PLAYLIST:
                if (isNotDownload(view)) {
                    menueId = R.menu.menu_music_track_list_show_album;
                }else {
                    menueId = R.menu.menu_music_track_list_show_album_downloadless;
                }
                break;
        }

        createPopupMenu(menueId, view);
    }

    /**
     * Album contents id of the adapter's selected row, or -1 when there is no adapter or no
     * selection.
     */
    private int getAlbumContentsId() {

        int rc = -1;

        if(trackListListView.getAdapter() != null && ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem() != null) {
            rc = ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem().getContents_id();
        }

        return rc;
    }

    /**
     * Same lookup as the no-argument version, but for the row at the given position.
     */
    private int getAlbumContentsId(final int position) {

        int rc = -1;

        if(trackListListView.getAdapter() != null && ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem(position) != null) {
            rc = ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem(position).getContents_id();
        }

        return rc;
    }

    /**
     * Track contents id of the selected row, or -1 when the adapter, the selection or its track
     * info is missing.
     */
    private int getContentsId() {

        int rc = -1;

        if(trackListListView.getAdapter() != null
                && ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem() != null
                && ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem().getTrack_info() != null) {
            rc = ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem().getTrack_info().getContents_id();
        }

        return rc;
    }
    /**
     * Same lookup for the row at the given position, with the same -1 fallbacks.
     */
    private int getContentsId(final int position) {

        int rc = -1;

        if(trackListListView.getAdapter() != null
                && ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem(position) != null
                && ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem(position).getTrack_info() != null) {
            rc = ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem(position).getTrack_info().getContents_id();
        }

        return rc;
    }

    /**
     * Track title of the selected row; the default is returned when the adapter, the selection or
     * its track info is missing.
     */
    private String getContentsTitle() {

        String rc = "";

        if(trackListListView.getAdapter() != null
                && ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem() != null
                && ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem().getTrack_info() != null) {
            rc = ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem().getTrack_info().getTitle();
        }

        return rc;
    }

    /**
     * Checks the selected track: the result is false when its file exists locally, or when
     * downloadListBeanHasMap marks it as waiting, downloading or complete, and true otherwise. It
     * reads the adapter's selected row, not the row of the view, so with no selection both ids are
     * -1.
     */
    private boolean isNotDownload(View view) {
        // The view's tag is unboxed to int, so it must hold an Integer or this line throws.
        final int menuId = (Integer) view.getTag();
        final int trackId = getContentsId();
        final int albumId = getAlbumContentsId();
        boolean result = true;

        FileManager fileManager = new FileManager(globalNaviActivity);
        if (fileManager.existLocalTrack(albumId, trackId)) {
            result = false;
        }else {
            MusicDownloadListBean bean = new MusicDownloadListBean();
            bean.setAlbumContentsId(albumId);
            bean.setContentsId(trackId);
            String key = bean.getKey();
            MusicDownloadListBean existsBean = downloadListBeanHasMap.get(key);
            if(existsBean != null) {
                int status = existsBean.getStatus();
                // statuses 0, 1 and 2 count as already queued or downloaded
                if(status == MusicDownloadListBean.STATUS_WAITING_DOWNLOAD
                        || status == MusicDownloadListBean.STATUS_DOWNLOADING
                        || status == MusicDownloadListBean.STATUS_DOWNLOAD_COMPLETE){
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Every popup, from the header or from a row, reports its clicks to onMenuItemClick on this
     * fragment.
     */
    private void createPopupMenu(final int menuId, View view) {
        final PopupMenu popup = new PopupMenu(globalNaviActivity, view);

        popup.getMenuInflater().inflate(menuId, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    // ---------------------------------------------
    // PopupMenu のオーバーライド
    // ---------------------------------------------
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Track entries read the adapter's selected row, and playlist entries read the adapter's
        // playlist id. The method returns false for every item.
        switch (menuItem.getItemId()) {

            // プレイリストに追加
            case R.id.music_menu_track_list_add_playlist: {
                    if(SubscriptionUtil.isMember(mbtc)) {
                        int contentsId = ((MusicTrackListAdapter) trackListListView
                                .getAdapter()).getSelectedItem().getContents_id();
                        int trackId = ((MusicTrackListAdapter) trackListListView
                                .getAdapter()).getSelectedItem().getTrack_info().getContents_id();

                        Timber.d("MyDebug: contentsId = %d, trackContentsId = %d",
                                contentsId, trackId);

                        // Opens the playlist picker for the selected album and track, with this
                        // fragment as its target under REQUEST_CODE_SELECT_PLAYLIST.
                        MusicSelectPlaylistFragment fragment =
                                MusicSelectPlaylistFragment.createInstance(contentsId, trackId);
                        fragment.setTargetFragment(this, REQUEST_CODE_SELECT_PLAYLIST);
                        globalNaviActivity.startMyFragment(fragment);
                    }else {
                        navigateToSubscriptionFlowActivity();
                    }
                }
                break;

            case R.id.music_menu_track_list_download: {
                try {
                    if (SubscriptionUtil.isMember(mbtc)) {
                        final int contentsId = getContentsId();
                        final int albumContentsId = getAlbumContentsId();
                        // Both ids must have resolved, that is not -1, before anything is queued;
                        // otherwise the click does nothing.
                        if(albumContentsId != -1 && contentsId != -1) {
                            MusicDownloadListBean musicDownloadListBean = new MusicDownloadListBean();
                            musicDownloadListBean.setAlbumContentsId(albumContentsId);
                            musicDownloadListBean.setContentsId(contentsId);
                            musicDownloadListBean.setNumberTitle(getContentsTitle());
                            Timber.d("MyDebug: title = %s, key = %s, [%d, %d]",
                                    getContentsTitle(), musicDownloadListBean.getKey(), contentsId, albumContentsId);
                            // The bean is recorded by its key before it is queued, so later menu
                            // checks find this track in downloadListBeanHasMap. It is then queued
                            // with the download service, and getFile(false) is called.
                            downloadListBeanHasMap.put(musicDownloadListBean.getKey(), musicDownloadListBean);
                            service.enQueue(musicDownloadListBean);
                            service.getFile(false);
                            Toast.makeText(globalNaviActivity, R.string.music_download_download_start, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        navigateToSubscriptionFlowActivity();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.music_menu_track_list_all_download_in_list:{
                try {
                    if (SubscriptionUtil.isMember(mbtc)) {
                        // Every entry in downloadAllList is recorded in downloadListBeanHasMap and
                        // queued; enQueue, getFile and the toast each run once per track.
                        for (int item = 0; item < downloadAllList.size(); item++) {
                            MusicDownloadListBean musicDownloadListBean = downloadAllList.get(item);
                            String key = musicDownloadListBean.getKey();
                            downloadListBeanHasMap.put(key, musicDownloadListBean);
                            service.enQueue(musicDownloadListBean);
                            service.getFile(false);
                            Toast.makeText(globalNaviActivity, R.string.music_download_download_start, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        navigateToSubscriptionFlowActivity();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            }

            // お気に入りに追加
            case R.id.music_menu_track_list_add_favorite:
                // The favorite entries act on the adapter's playlist id and, unlike the other
                // entries, are not gated on membership.
                getAddPlaylistToFavoriteRequestBean(((MusicTrackListAdapter) trackListListView.getAdapter()).getPlaylistId());
                break;

            // お気に入りから削除
            case R.id.music_menu_track_list_remove_favorite:
                removePlaylistFromFavorite(((MusicTrackListAdapter) trackListListView.getAdapter()).getPlaylistId());
                break;

            // プレイリストを編集
            case R.id.music_menu_text_edit_playlist:
                if (SubscriptionUtil.isMember(mbtc)) {
                    // The edit activity's result comes back through onActivityResult, which
                    // reloads the list.
                    startActivityForResult(MusicCreatePlaylistActivity.createIntent(globalNaviActivity,
                            ((MusicTrackListAdapter) trackListListView.getAdapter()).getPlaylistId()), REQUEST_CODE_EDIT_PLAYLIST);
                } else {
                    navigateToSubscriptionFlowActivity();
                }
                break;

            // プレイリストの削除
            case R.id.music_menu_text_delete_playlist_at_detail:
                if (SubscriptionUtil.isMember(mbtc)) {

                    // Deletion runs only after the user confirms with the positive button of the
                    // dialog.
                    showConfirmDialog(ResourceHelper.getString(globalNaviActivity, R.string.music_confirm_delete_playlist_yes),
                            ResourceHelper.getString(globalNaviActivity, R.string.music_confirm_delete_playlist_title),
                            ResourceHelper.getString(globalNaviActivity, R.string.music_confirm_delete_playlist_message),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int id) {
                                    deleteMyPlaylist(((MusicTrackListAdapter) trackListListView.getAdapter()).getPlaylistId());
                                }
                            });
                } else {
                    navigateToSubscriptionFlowActivity();
                }
                break;
            default:
                break;
        }

        return false;
    }

    // ---------------------------------------------
    // Fragment のオーバーライド
    // ---------------------------------------------
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Every result reloads the list from the server, whatever its request or result code. The
        // post-completion dialog is shown only for RESULT_POSTING with result code 1, and its
        // listeners do nothing.
        getData();

        if(requestCode == RESULT_POSTING) {

            if (resultCode == 1) {
                final ActivityLinker linker = new ActivityLinker();
                linker.setDialogEndListener(new ActivityLinker.OnDialogEndListener() {
                    @Override
                    public void onList() {
                    }

                    @Override
                    public void onClose() {
                    }
                });
                linker.showDialogAfterFCTPost(globalNaviActivity);
            }

        }
    }

    private void showConfirmDialog(final String positive,
                                   final String title, final String message,
                                   final DialogInterface.OnClickListener listener) {



        // The negative button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(globalNaviActivity).setTitle(title)
                .setMessage(message).setPositiveButton(positive, listener)
                .setNegativeButton(R.string.music_confirm_no, null).create()
                .show();
    }

    // ---------------------------------------------
    // AddPlaylistToFavoriteTaskListener のオーバーライド
    // ---------------------------------------------
    private void getAddPlaylistToFavoriteRequestBean(int playlist_id) {
        // Sends the add-favorite request for the given playlist; the outcome arrives in the three
        // callbacks below.
        final AddPlaylistToFavoriteTask task = new AddPlaylistToFavoriteTask();
        final AddPlaylistToFavoriteRequestBean bean = new AddPlaylistToFavoriteRequestBean();
        task.setListener(this);
        bean.setPlaylist_id(playlist_id);
        task.execute(bean);
    }

    @Override
    public void addPlaylistToFavoriteOnResponse(final AddPlaylistToFavoriteResponseBean response) {
        if (null != response && null != response.getData()) {
            response.getData().getPlaylist_id();
        }

        // On success a toast is shown and favoriteFlg becomes FAVORITE_ADDED, so the next header
        // tap opens the remove-favorite menu.
        Toast.makeText(globalNaviActivity, getString(R.string.music_menu_text_add_favorite_toast), Toast.LENGTH_SHORT).show();
        favoriteFlg = FAVORITE_ADDED;
        isRequesting = false;
    }

    @Override
    public void addPlaylistToFavoriteOnException(Exception e) {
        // On failure favoriteFlg is left unchanged, so the header keeps offering the same action.
        isRequesting = false;
        showError(e);
    }

    @Override
    public void addPlaylistToFavoriteOnMentenance(BaseResponseBean bean) {
        isRequesting = false;
        showMaintain(bean);
    }


    // ---------------------------------------------
    // RemovePlaylistFromFavoriteTaskListener のオーバーライド
    // ---------------------------------------------
    private void removePlaylistFromFavorite(int playlist_id) {
        // Sends the remove-favorite request for the given playlist; the outcome arrives in the
        // three callbacks below.
        final RemovePlaylistFromFavoriteTask task = new RemovePlaylistFromFavoriteTask();
        final RemovePlaylistFromFavoriteRequestBean bean = new RemovePlaylistFromFavoriteRequestBean();
        task.setListener(this);
        bean.setPlaylist_id(playlist_id);
        task.execute(bean);
    }

    @Override
    public void removePlaylistFromFavoriteOnResponse(final RemovePlaylistFromFavoriteResponseBean response) {
        if (null != response && null != response.getData()) {
            response.getData().getPlaylist_id();
        }

        Toast.makeText(globalNaviActivity, getString(R.string.music_menu_text_remove_favorite_toast), Toast.LENGTH_SHORT).show();
        // favoriteFlg returns to FAVORITE_NOT_ADDED, so the next header tap offers adding again.
        favoriteFlg = FAVORITE_NOT_ADDED;
        isRequesting = false;
        Intent intent = new Intent();
        intent.putExtra(PARAM_FAVORITE_ID, 0);
    }

    @Override
    public void removePlaylistFromFavoriteOnException(Exception e) {
        isRequesting = false;
        showError(e);
    }

    @Override
    public void removePlaylistFromFavoriteOnMentenance(BaseResponseBean bean) {
        isRequesting = false;
        showMaintain(bean);
    }


    // ---------------------------------------------
    // DeleteMyPlaylistTaskListener のオーバーライド
    // ---------------------------------------------
    @Override
    public void deleteMyPlaylistOnResponse(final DeleteMyPlaylistResponseBean response) {
        if (null != response && null != response.getData()) {
            response.getData().getPlaylist_id();
        }

        // After deletion the target fragment is notified with RESULT_OK and PARAM_PLAYLIST_ID set
        // to 0, and then this fragment is popped. This relies on the code that opened this
        // fragment having set a target fragment.
        isRequesting = false;
        globalNaviActivity.hideProgressDialog();
        Toast.makeText(globalNaviActivity, getString(R.string.music_menu_text_delete_playlist_toast), Toast.LENGTH_SHORT).show();

        Intent intent = new Intent();
        intent.putExtra(PARAM_PLAYLIST_ID, 0);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        getFragmentManager().popBackStack();
    }

    @Override
    public void deleteMyPlaylistOnException(Exception e) {
        isRequesting = false;
        // On failure the progress dialog from deleteMyPlaylist is hidden and the fragment stays
        // open.
        globalNaviActivity.hideProgressDialog();
        showError(e);
    }

    @Override
    public void deleteMyPlaylistOnMentenance(BaseResponseBean bean) {
        isRequesting = false;
        globalNaviActivity.hideProgressDialog();
        showMaintain(bean);
    }


    // ---------------------------------------------
    //  MusicAlbumDetailTaskListener のオーバーライド
    // ---------------------------------------------
    @Override
    public void musicAlbumDetailOnResponse(final MusicAlbumDetailResponseBean response) {

        // Only a response that carries album detail updates the screen; resizeListView and
        // clearing isRequesting run in every case.
        if(response != null && response.getData() != null && response.getData().getAlbum_detail_info() != null) {

            // setListViewData must run before the menu check below, because getAlbumInfo fills
            // downloadAllList, which isNotDownloadAll reads.
            setListViewData(getAlbumInfo(response), -1);
            setTrackInfo(response.getData().getAlbum_detail_info().getImage_big_url(),
                    response.getData().getAlbum_detail_info().getTitle(),
                    "",
                    response.getData().getAlbum_detail_info().getCopyright()
            );

            if (response.getData().getAlbum_detail_info().getTrack_info() != null) {

                // トラックの情報を保持
                setTrackInfoList(response.getData().getAlbum_detail_info().getTrack_info());
            }

            // Album screens have no caption, owner icon or nickname.
            captionTextView.setVisibility(View.GONE);
            iconNetworkImageView.setVisibility(View.GONE);
            nicknameTextView.setVisibility(View.GONE);

            if(menuImageView != null) {
                // For an album the header offers only download actions, so once every track is
                // stored or queued the menu icon is hidden.
                if (!isNotDownloadAll()) {
                    menuImageView.setVisibility(View.GONE);
                }
            }
            // Album state: the header shows plain track menus, and playback receives playlist id
            // -1.
            ownerFlg = NOT_PLAYLIST;
            playlistId = -1;

            // Kept for the share icon; the analytics path joins the composed contents id and the
            // album title.
            composedContentsId = response.getData().getAlbum_detail_info().getComposed_contents_id();
            globalNaviActivity.sendAnalytics("音楽/アルバム/" +
                    response.getData().getAlbum_detail_info().getComposed_contents_id()
                    + "/" + response.getData().getAlbum_detail_info().getTitle());
        }
        // Runs even when the response carried no data.
        resizeListView(trackListListView);
        isRequesting = false;
    }

    @Override
    public void musicAlbumDetailOnException(final Exception e) {
        showError(e);
        isRequesting = false;
    }

    @Override
    public void musicAlbumDetailOnMentenance(final BaseResponseBean bean) {
        showMaintain(bean);
        isRequesting = false;
    }


    // ---------------------------------------------
    //  MusicPlaylistDetailTaskListener のオーバーライド
    // ---------------------------------------------
    @Override
    public void musicPlaylistDetailOnResponse(final MusicPlaylistDetailResponseBean response) {

        // A playlist response sets ownerFlg, favoriteFlg and playlistId, which drive the header
        // menu and playback; any other owner value opens no header menu.
        if(response != null && response.getData() != null && response.getData().getPlaylist_info() != null) {
            setListViewData(getAlbumInfo(response), response.getData().getPlaylist_info().getPlaylist_id());
            setTrackInfo(response.getData().getPlaylist_info().getImage_big_url(),
                    response.getData().getPlaylist_info().getTitle(),
                    response.getData().getPlaylist_info().getCaption(),
                    "");
            copyrightTextView.setText(getString(R.string.music_track_list_instead_copyright_text));
            // The caption row is shown only when the playlist has a caption.
            if (TextUtils.isEmpty(response.getData().getPlaylist_info().getCaption())) {
                captionTextView.setVisibility(View.GONE);
            }else {
                captionTextView.setVisibility(View.VISIBLE);
            }

            iconNetworkImageView.setImageUrl(response.getData().getPlaylist_info().getIcon(), imageLoader);
            iconNetworkImageView.setVisibility(View.VISIBLE);
            nicknameTextView.setText(response.getData().getPlaylist_info().getNickname());
            nicknameTextView.setVisibility(View.VISIBLE);
            ownerFlg = response.getData().getPlaylist_info().getOwner();
            favoriteFlg = response.getData().getPlaylist_info().getFavorite();
            playlistId = response.getData().getPlaylist_info().getPlaylist_id();

            // Only the user's own playlist is kept in postingData_.
            if (ownerFlg == MY_PLAYLIST) {
                postingData_ = response;
            }

            globalNaviActivity.sendAnalytics("音楽/プレイリスト/" +
                    response.getData().getPlaylist_info().getPlaylist_id()
                    + "/" + response.getData().getPlaylist_info().getTitle());
        }
        resizeListView(trackListListView);
        isRequesting = false;
    }

    @Override
    public void musicPlaylistDetailOnException(final Exception e) {
        showError(e);
        isRequesting = false;
    }

    @Override
    public void musicPlaylistDetailOnMentenance(final BaseResponseBean bean) {
        showMaintain(bean);
        isRequesting = false;
    }

    // ---------------------------------------------
    //  Private メソッド
    // ---------------------------------------------
    private void sendTrackListData(int index) {
        // Builds player metadata for every row, so the service receives the whole list and starts
        // at the tapped index. Example: tapping row 2 of 5 sends 5 beans and index 2. playlistId
        // is -1 on album screens.
        final MusicTrackListAdapter adapter = (MusicTrackListAdapter) trackListListView.getAdapter();
        final List<MusicPlaylistDetailResponseBean.Music_album_info> list = adapter.getTrackListData();
        final MusicPlaylistDetailResponseBean.Music_album_info album = (MusicPlaylistDetailResponseBean.Music_album_info) adapter.getItem(index);

        // A null delivery_end_flg counts as active.
        if (album.getTrack_info().getDelivery_end_flg() != null && album.getTrack_info().getDelivery_end_flg() == 1) {
            // ディスアクティブはタッチしない
            return;
        }

        final List<ParcelableSFSMusicMetaDataBean> sfsMusicBeanList = new ArrayList<ParcelableSFSMusicMetaDataBean>();
        for(final MusicPlaylistDetailResponseBean.Music_album_info musicAlbumInfo : list) {
            sfsMusicBeanList.add(new ParcelableSFSMusicMetaDataBean(musicAlbumInfo, playlistId));
        }
        try {
            // Remote failures are only printed, and nothing starts playing.
            musicBinderService.sendTrackListDataAndRequestPlay(sfsMusicBeanList, index, playlistId);
        }catch(RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void viewList(final String url) {
        ((MusicTrackListAdapter)trackListListView.getAdapter()).notifyDataSetChanged();
        // After the rows are refreshed, the header menu icon is hidden once every listed track is
        // stored or queued.
        if(menuImageView != null) {
            if (!isNotDownloadAll()) {
                menuImageView.setVisibility(View.GONE);
            }
        }
    }

    // サブスクリプションフローへのナビゲートメソッド
    private void navigateToSubscriptionFlowActivity() {
        // Starts the in-app billing flow. A progress dialog is shown while the subscription is
        // checked and hidden when the check finishes; after a purchase the landing activity is
        // finished, and maintenance or errors are shown on this screen.
        inappbillingModule.startAction(globalNaviActivity, new SfsInappbillingModule.SimpleOnSubscriptionListener() {
            @Override
            public void onCheckSubscriptionStarted() {
                super.onCheckSubscriptionStarted();
                globalNaviActivity.showProgressDialog(getString(R.string.iab_check_subscription_progress));
            }

            @Override
            public void onCheckSubscriptionFinished() {
                super.onCheckSubscriptionFinished();
                globalNaviActivity.hideProgressDialog();
            }

            @Override
            public void onPurchaseSucceeded(final Activity landingActivity) {
                Timber.d("onPurchaseSucceeded");
                if (null != landingActivity) {
                    landingActivity.finish();
                }
            }

            @Override
            public void onMaintenance(final String errorMessage) {
                showMaintain(errorMessage);
            }

            @Override
            public void onException(final Exception e) {
                showError(e);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the billing module bound in onCreateView; it can be null when setup failed
        // before that point.
        if(inappbillingModule != null) {
            inappbillingModule.onDestroy(globalNaviActivity);
        }
    }
}
