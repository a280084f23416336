/*
 * Shows one album's video detail screen: the current episode's thumbnail, titles, purchase area,
 * viewing-limit text, iine state and a strip of every episode, with the player laid over the
 * thumbnail. onCreateView wires the views, starts a membership check and calls getData, which
 * fetches the album by album_contents_id; the response fills data, curSeriesAttr and storyAttr and
 * picks the episode whose contents_id matches. Every episode change (prev/next buttons, strip
 * rows, list items, player prev/next callbacks) goes through setCurStoryAttr, which updates
 * curStoryAttr, curStoryAttrPos and the derived ids, may start playback through getPlayerParams,
 * and ends in setData to redraw. Purchases and membership checks go through the in-app billing
 * module, and onConfigurationChanged switches between a full-screen landscape player and the
 * portrait layout.
 */
package com.brinoren.sfs.tenant.module.vod.fragment.renewal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.libapi.bean.renewal.data.attachment_contents_info;
import com.brinoren.sfs.libapi.bean.renewal.data.user_info;
import com.brinoren.sfs.libapi.bean.request.MovieDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SwitchContentsIineV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.bean.response.domain.IViewing_limit_user_info;
import com.brinoren.sfs.libapi.bean.response.renewal.SwitchContentsIineV2ResponseBean;
import com.brinoren.sfs.libapi.net.BitmapRequestHelper;
import com.brinoren.sfs.libapi.task.MovieDetailTask;
import com.brinoren.sfs.libapi.task.listener.MovieDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.SwitchContentsIineV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.SwitchContentsIineV2Task;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.customview.CustomAnimationNetworkImageView;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;
import com.brinoren.sfs.tenant.module.base.renewal.fragment.PlayerBaseCompatFragment;
import com.brinoren.sfs.tenant.module.base.renewal.fragment.ScalingViewBaseCompatFragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.activity.FanfeedDetailIineListActivity;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.activity.FanfeedDetailShareActivity;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.renewal.contents.activity.RelatedArticleListActivity;
import com.brinoren.sfs.tenant.module.vod.activity.VodPostingActivity;
import com.brinoren.sfs.tenant.module.vod.activity.renewal.VodStoryInfoActivity;
import com.brinoren.sfs.tenant.module.vod.fragment.listener.VideoFragmentListener;
import com.brinoren.sfs.tenant.module.vod.manager.VodHistoryManager;
import com.brinoren.sfs.tenant.module.vod.renewal.customview.HorizontalUserIconListView;
import com.brinoren.sfs.tenant.module.vod.task.listener.PlayerParamOnExceptionListener;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import timber.log.Timber;

/**
 * Handles its own button taps and adapter item clicks, and takes callbacks from the player:
 * prev/next requests, viewing-limit changes and failures during non-stop play.
 */
public class VodDetailCompatFragment extends PlayerBaseCompatFragment
        implements OnClickListener, VideoFragmentListener, AdapterView.OnItemClickListener, PlayerV4Fragment.OnPlayerActionListener, PlayerV4Fragment.OnChangedLimitUserInfo, PlayerParamOnExceptionListener {

    public static String FRAGMENT_TAG = VodDetailCompatFragment.class.getSimpleName();
    /**
     * Both keys carry the fully qualified class name as a prefix, so they cannot clash with other
     * keys in the same Bundle; init writes them and onCreate reads them back.
     */
    public static final String ARG_PARAM_CONTENTS_ID = VodDetailCompatFragment.class.getName() + ".contents_id";
    public static final String ARG_PARAM_ALBUM_CONTENTS_ID = VodDetailCompatFragment.class.getName() + ".album_contents_id";

    public static String INTENT_ALBUM_CONTENTS_ID = "albumContentsId";
    public static String INTENT_CONTENTS_ID = "contentsId";

    /**
     * Starts as the episode id passed in the arguments, which getStroryPosition uses to choose the
     * first episode; from then on setCurStoryAttr overwrites it with each selected episode's id.
     */
    private int contents_id;
    /**
     * Album id: the detail request, the iine switch, the share screen, the posting screen and the
     * analytics paths all use it. It is -1 when the argument key is missing.
     */
    private int album_contents_id;
    private int device_cd = 3;

    private GlobalNaviActivity globalNaviActivity;

    private ImageView prevTitle;
    private ImageView nextTitle;
    private ImageView playTitle;
    private ImageView thumbnail;

    /**
     * Whole data part of the last detail response; curSeriesAttr and storyAttr are both taken from
     * it in movieDetailOnResponse.
     */
    private MovieDetailResponseBean.DataAttr data;
    private MovieDetailResponseBean.Series_detail_info curSeriesAttr;
    /**
     * Episodes in the order the server returns them; curStoryAttrPos, the strip row tags and every
     * index passed to setCurStoryAttr are positions in this array.
     */
    private MovieDetailResponseBean.Episode_list_info[] storyAttr;
    /**
     * After setCurStoryAttr this is storyAttr[curStoryAttrPos]; it is set to null when the detail
     * request fails, and the iine tap handler then returns early.
     */
    private MovieDetailResponseBean.Episode_list_info curStoryAttr;
    /**
     * Membership code from the subscription check. It stays 0 until the response arrives or when
     * the response carries none, and isMember counts only 1.
     */
    private int currentMemberStatusLevel;
    private int curStoryAttrPos;
    private String movie_id;
    private String seriesTitle;
    private int duration;

    /**
     * True while a detail request is in flight: getData returns at once while it is set, and the
     * response handler drops any response that arrives after it has been cleared.
     */
    private boolean requestingTitle = false;
    /**
     * Last big thumbnail downloaded for the current episode; setData clears it before each
     * download, and prepareParamsForChrome passes it on.
     */
    private Bitmap thumbnailBitmap = null;

    private LinearLayout buyArea;
    private FrameLayout buy;

    /**
     * While true, setData skips the thumbnail download and the prev/next refresh, and isPlayable
     * and isNextPlayable return false. This class only reads it, and it starts false.
     */
    private boolean changeMovie = false;
    /**
     * Set by onPlayPrev and onPlayNext just before the switch so that setCurStoryAttr keeps the
     * player view; setCurStoryAttr clears it again.
     */
    protected boolean fromPlayerOperation = false;
    /**
     * Time-of-day format used only by the start/end timing logs.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");

    // 課金関連
    private SfsInappbillingModule inappbillingModule;
    /**
     * Written by setData: false for a purchase product that has not been bought, true otherwise.
     * isPlayable requires it.
     */
    private boolean isAuthorized = false;

    // tokenチェック
    private Boolean recconectionCheck = false;

    private Boolean isProcessingNextPlay = false;

    /**
     * Application-wide Volley image loader, taken in onCreateView and used for the strip
     * thumbnails and the iine user icons.
     */
    private ImageLoader imageLoader;

    private View rootView;
    private FrameLayout recommendIcon;
    private FrameLayout hdIcon;
    private TextView statusDate;
    private LinearLayout viewingLimitArea;
    private TextView viewingLimitText;
    private String cachedText;
    /**
     * Once it holds a value, getViewingLimitUserInfo and isViewingUnlimitDay return it instead of
     * the series value. The series fills it on first read, and the player replaces it through
     * onChangedLimitUserInfo.
     */
    private IViewing_limit_user_info curViewingLimitUserInfo;

    /**
     * Episode position applied in movieDetailOnResponse when isSaved is true. This class only
     * reads it, and it starts at 0.
     */
    private int resCurStoryAttrPos;

    /**
     * Opens the related-article list for the current episode. It reads curStoryAttr, which is set
     * only after a detail response has been applied.
     */
    private OnClickListener feedCountLayoutClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getActivity(), RelatedArticleListActivity.class);
            intent.putExtra(RelatedArticleListActivity.INTENT_PARAM_CONTENTS_ID, curStoryAttr.getContents_id());
            startActivity(intent);
        }
    };

    /**
     * Turns the current series and episode into byte arrays so they can travel as Intent extras. A
     * failure to serialize or to start the activity is caught and only printed, and the tap then
     * does nothing.
     */
    private OnClickListener infoIconClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            try{
                Intent intent = new Intent(getActivity(), VodStoryInfoActivity.class);

                byte[] series_detail_info = RenewalUtil.serialize(curSeriesAttr);
                intent.putExtra(VodStoryInfoActivity.INTENT_SERIES_DETAIL_INFO, series_detail_info);

                byte[] episode_list_info = RenewalUtil.serialize(curStoryAttr);
                intent.putExtra(VodStoryInfoActivity.INTENT_EPISODE_LIST_INFO, episode_list_info);
                startActivity(intent);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    /**
     * Switches the current episode's iine state on the server. It sends the opposite of the local
     * flag, and the local flag and icons change only after the server responds.
     */
    private OnClickListener iineIconClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Null before the detail has loaded or after it has failed; the tap is then ignored
            // and no request is sent.
            if (curStoryAttr == null) {
                return;
            }
            SwitchContentsIineV2RequestBean param = new SwitchContentsIineV2RequestBean();
            param.setComposed_contents_id(album_contents_id);
            param.setContents_id(contents_id);
            param.setContents_kind(1);
            // A flag of 1 means on, so the request asks for 0; any other flag value asks for 1.
            // For example, flag 0 sends status 1 and, on success, the flag becomes 1.
            if (curStoryAttr.getIine_flg() == 1) {
                param.setIine_status(0);
            } else {
                param.setIine_status(1);
            }
            SwitchContentsIineV2Task task = new SwitchContentsIineV2Task();
            task.set_listener(new SwitchContentsIineV2TaskListener() {
                @Override
                public void SwitchContentsIineV2OnResponse(SwitchContentsIineV2ResponseBean response) {
                    // The response body is not read. The local flag is inverted from its current
                    // value, which matches the request only if nothing else changed the flag in
                    // the meantime.
                    if (curStoryAttr.getIine_flg() == 1) {
                        curStoryAttr.setIine_flg(0);
                        toggleIineButton(false);
                        Toast.makeText(getActivity(), getString(R.string.fanfeed_detail_release_iine), Toast.LENGTH_SHORT).show();
                    } else {
                        curStoryAttr.setIine_flg(1);
                        toggleIineButton(true);
                        Toast.makeText(getActivity(), getString(R.string.fanfeed_detail_succeeded_iine), Toast.LENGTH_SHORT).show();
                    }

                    hideProgressDialog();
                }
                @Override
                public void SwitchContentsIineV2OnException(Exception error) {
                    hideProgressDialog();
                    ((GlobalNaviActivity) getActivity()).showError(error);
                }

                @Override
                public void SwitchContentsIineV2OnMaintenance(BaseResponseBean response) {
                    hideProgressDialog();
                    ((GlobalNaviActivity) getActivity()).showMaintain(response);
                }
            });
            // The dialog appears before the task starts, and each of the three callbacks hides it.
            showProgressDialog(getString(R.string.search_result_server_progress));

            // タスク開始
            if (!(task instanceof AsyncTask)) {
                // AsyncTask instances go through the AsyncTaskInstrumentation wrapper, which
                // traces the run; any other task type is executed directly.
                task.execute(param);
            } else {
                AsyncTaskInstrumentation.execute((AsyncTask)task, param);
            }
        }
    };

    /**
     * Shares the album as a whole, not the single episode. overridePendingTransition(0, 0) right
     * after startActivity turns off the screen transition animation.
     */
    private OnClickListener shareIconClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            Timber.d("send composed contents id : " + album_contents_id);
            Intent intent = new Intent(getActivity().getApplicationContext(), FanfeedDetailShareActivity.class);
            intent.putExtra(FanfeedDetailShareActivity.INTENT_ITEM_ID, album_contents_id);
            intent.putExtra(FanfeedDetailShareActivity.INTENT_TYPE, getString(R.string.fanfeed_detail_sns_share_type_video));
            startActivity(intent);
            getActivity().overridePendingTransition(0, 0);
        }
    };

    /**
     * Pauses local playback if it is running, then opens the list of users who pressed iine on the
     * current episode.
     */
    private OnClickListener iineListClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (null != playerFragment && playerFragment.isPlay()) {
                playerFragment.onPause();
            }
            Intent intent = new Intent(getActivity().getApplicationContext(), FanfeedDetailIineListActivity.class);
            intent.putExtra(FanfeedDetailIineListActivity.INTENT_PARAM_CONTENTS_ID, curStoryAttr.getContents_id());
            startActivity(intent);
        }
    };

    private ImageView lineButton;

    /**
     * Set once by logoutTask; any later call returns early.
     */
    private boolean logoutStart = false;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment.
     */
    public Handler mHandler = new Handler();
    private boolean dispMaintenanceDialog = false;

    /**
     * VodDetailCompatFragment インスタンス化
     * @param contents_id 動画コンテンツID
     * @param album_contents_id Vodアルバムコンテンツ
     * @return VodDetailCompatFragment インスタンス
     */
    public static VodDetailCompatFragment createInstance(final int contents_id, final int album_contents_id) {
        return init(contents_id, album_contents_id);
    }

    /**
     * VodDetailCompatFragment インスタンス化(実処理)
     * @param contents_id 動画コンテンツID
     * @param album_contents_id Vodアルバムコンテンツ
     * @return VodDetailCompatFragment インスタンス
     */
    private static VodDetailCompatFragment init(final int contents_id, final int album_contents_id) {

        VodDetailCompatFragment fragment = new VodDetailCompatFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_CONTENTS_ID, contents_id);
        args.putInt(ARG_PARAM_ALBUM_CONTENTS_ID, album_contents_id);

        // Arguments are kept by the fragment manager, so onCreate can read the ids again when the
        // fragment is recreated.
        fragment.setArguments(args);
        return fragment;
    }

    public VodDetailCompatFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // A missing key reads as -1. With no arguments at all, both ids keep their default of
            // 0.
            contents_id = getArguments().getInt(ARG_PARAM_CONTENTS_ID, -1);
            album_contents_id = getArguments().getInt(ARG_PARAM_ALBUM_CONTENTS_ID, -1);
        }

        // The host must be a GlobalNaviActivity, or this cast throws. The reference is then used
        // throughout for dialogs, UI-thread posting and window changes.
        globalNaviActivity = (GlobalNaviActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BLog.d("VideoDescriptionViewActivity,onCreateView,,start,%s", sdf.format(new Date(System.currentTimeMillis())));
        // Any setup failure lands in the catch, which logs it and hides the dialog. rootView may
        // then be returned only partly wired, or as null if inflation itself failed.
        try {

            // Taken before the views are built, because createStoryList and setData pass it to
            // their views.
            imageLoader = ((TenantApplication) getActivity().getApplication()).getImageLoader();
            // The superclass's view is discarded; this fragment returns its own inflated layout
            // below.
            super.onCreateView(inflater, container, savedInstanceState);
            rootView = inflater.inflate(R.layout.fragment_module_vod_detail, container, false);

            SfsModuleManager moduleManager = SfsModuleManager.getInstance();
            moduleManager.isLoadedWithException(SfsModuleSignature.Vod);

            setOrientationPortrate();

            viewingLimitArea = (LinearLayout) rootView.findViewById(R.id.vod_detail_viewing_limit_area);
            viewingLimitText = (TextView) rootView.findViewById(R.id.vod_detail_viewing_limit_text);

            // Order matters: settingButton binds prevTitle and the other controls from rootView,
            // and setIconInVisible and getPrevNextHeight use prevTitle, so both must come after
            // it.
            settingButton();
            setIconInVisible();
            // Tells the player base class which views hold the player and its frame;
            // onConfigurationChanged later finds the frame again through getVideoFrameId.
            setVideoViewId(R.id.vod_detail_player_view);
            setVideoFrameId(R.id.vod_detail_player_frame);
            getPrevNextHeight(prevTitle);
            // Starts the subscription check asynchronously. Until its response arrives the level
            // is 0, so a buy tap in that time gets the non-member alert.
            getCurrentMemberStatusLevel();

            inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
            SfsInappbillingModule inappbillingModule = (SfsInappbillingModule)SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
            // Paired with the module's onDestroy call in this fragment's onDestroy.
            inappbillingModule.onCreate(globalNaviActivity);

            setPlayerParamOnExceptionListener(this);
            // Runs after all views are bound and the exception listener is set, because the
            // response handler writes into those views.
            getData();

            lineButton = (ImageView) rootView.findViewById(R.id.vod_detail_line);

            // The line button is shown only when a base URL is configured; a tap opens that URL
            // with movie_id appended. If no URL is configured the button is hidden.
            if (Property.getLineUrl() != null && !Property.getLineUrl().isEmpty()){
                lineButton.setOnClickListener(this);
                lineButton.setOnTouchListener(this);
            } else {
                if (lineButton != null)
                    lineButton.setVisibility(View.GONE);
            }
            // Looked up without a null check; if the view is missing, the call throws into the
            // catch and the remaining listeners are not set.
            View feedCountLayout = rootView.findViewById(R.id.vod_detail_feed_count_layout);
            feedCountLayout.setOnClickListener(feedCountLayoutClickListener);
            rootView.findViewById(R.id.vod_detail_info_icon).setOnClickListener(infoIconClickListener);
            rootView.findViewById(R.id.vod_detail_iine_button).setOnClickListener(iineIconClickListener);
            rootView.findViewById(R.id.vod_detail_share_icon).setOnClickListener(shareIconClickListener);
        } catch (Exception e) {
            // getData may already have shown the progress dialog before the failure, so it is
            // hidden here.
            globalNaviActivity.hideProgressDialog();
            e.printStackTrace();
            BLog.e(getClass().getName(), e);
        }
        BLog.d("VideoDescriptionViewActivity,onCreateView,,end,%s", sdf.format(new Date(System.currentTimeMillis())));
        return rootView;
    }

    /**
     * Two separate views stand for the on and off states; exactly one of them is visible at a
     * time.
     */
    private void toggleIineButton(boolean isIine) {
        rootView.findViewById(R.id.vod_detail_iine_button_on).setVisibility(isIine ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.vod_detail_iine_button_off).setVisibility(isIine ? View.GONE : View.VISIBLE);
    }

    /**
     * Undoes the billing module's onCreate from onCreateView. The module is fetched from the
     * manager again rather than from the field.
     */
    @Override
    public void onDestroy() {
        Timber.d("onDestroy");
        super.onDestroy();
        SfsInappbillingModule inappbillingModule =
                (SfsInappbillingModule)SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
        inappbillingModule.onDestroy(globalNaviActivity);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving in Full screen (the back key) leaves it, as the live page does: the stored lock and the page upright,
        // the bars and the navigation shown again.
        if (!isPortrait()) {
            com.brinoren.sfs.common.core.Preference.setLockScreenOrientation(true);
            setOrientationPortrate();
            globalNaviActivity.getSupportActionBar().show();
            globalNaviActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // The listener is removed before the flags change: the landscape listener reapplies
            // immersive mode on any visibility change and would hide the bars again.
            globalNaviActivity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
            globalNaviActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            globalNaviActivity.findViewById(R.id.globalnavi_layout).setVisibility(View.VISIBLE);
        }
    }

    private void settingButton() {
        prevTitle = (ImageView) rootView.findViewById(R.id.vod_detail_player_prev);
        prevTitle.setOnClickListener(this);

        nextTitle = (ImageView) rootView.findViewById(R.id.vod_detail_player_next);
        nextTitle.setOnClickListener(this);

        // The play icon gets no click listener. Playback starts from a tap on the thumbnail, which
        // lies under it.
        playTitle = (ImageView) rootView.findViewById(R.id.vod_detail_player_play);

        buyArea = (LinearLayout) rootView.findViewById(R.id.vod_detail_buy_area);
        buy = (FrameLayout) rootView.findViewById(R.id.vod_detail_buy);
        buy.setOnClickListener(this);
    }

    /**
     * プレイヤー表示時処理
     */
    @Override
    protected void dispPlayer() {
        // Overlays and the thumbnail are hidden before the base class shows the player, so none of
        // them draws over it.
        BLog.d("VideoDescriptionViewActivity,dispPlayer,,start,%s", sdf.format(new Date(System.currentTimeMillis())));
        prevTitle.setVisibility(View.INVISIBLE);
        nextTitle.setVisibility(View.INVISIBLE);
        playTitle.setVisibility(View.INVISIBLE);
        viewingLimitArea.setVisibility(View.INVISIBLE);
        thumbnail.setVisibility(View.INVISIBLE);
        super.dispPlayer();
        BLog.d("VideoDescriptionViewActivity,dispPlayer,,end,%s", sdf.format(new Date(System.currentTimeMillis())));
    }

    /**
     * 再生中→待てに画面へ戻るタイミングのコントローラー表示
     */
    public void visibleWaitingPageOnVodDetail() {
        // Reverses dispPlayer: it removes the player, then restores the prev/next buttons from
        // existPrev and existNext, the play icon and the thumbnail.
        removePlayer();
        dispPrevNext();
        playTitle.setVisibility(View.VISIBLE);
        String cachedText = viewingLimitText.getText().toString();
        // Empty limit text means no limit applies, so the area stays hidden; any text makes it
        // visible.
        if (cachedText != null && cachedText.isEmpty()){
            viewingLimitArea.setVisibility(View.INVISIBLE);
        } else {
            viewingLimitArea.setVisibility(View.VISIBLE);
        }
        thumbnail.setVisibility(View.VISIBLE);
    }

    /**
     * 前後ボタン無効化・非表示処理
     */
    private void setIconInVisible() {
        prevTitle.setVisibility(View.INVISIBLE);
        nextTitle.setVisibility(View.INVISIBLE);
    }

    /**
     * シリーズタイトル取得
     * @return シリーズタイトル
     */
    public String getAnimationTitle() {
        // Returns an empty string rather than null before the detail arrives, so callers can put
        // it into text views and analytics paths as is.
        return (curSeriesAttr != null) ? curSeriesAttr.getName() : "";
    }

    /**
     * ストーリータイトル取得
     * @return ストーリータイトル
     */
    private String getStoryTitle() {
        return (curStoryAttr != null) ? curStoryAttr.getEpisode_title() : "";
    }

    /**
     * 作品情報取得
     * @return 作品情報
     */
    public String getAnimationComposedInfo() {
        // getComposed_info can still return null; setData checks for that before showing the view.
        return (curSeriesAttr != null) ? curSeriesAttr.getComposed_info() : "";
    }

    /**
     * 前後ボタン有効化・表示処理
     */
    private void dispPrevNext() {
        // existPrev and existNext are kept up to date by setCurStoryAttr. INVISIBLE keeps each
        // button's space, so the layout does not shift.
        if (existPrev) {
            prevTitle.setVisibility(View.VISIBLE);
        } else {
            prevTitle.setVisibility(View.INVISIBLE);
        }

        if (existNext) {
            nextTitle.setVisibility(View.VISIBLE);
        } else {
            nextTitle.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * データセット
     */
    private void setData() {

        // サムネイル画像設定
        thumbnail = (ImageView) rootView.findViewById(R.id.vod_detail_player_thumb);
        // A tap on the thumbnail is the play trigger; onClick decides between playing, doing
        // nothing and the billing screen.
        thumbnail.setOnClickListener(this);
        try {
            if (!changeMovie) {
                // The episode is captured when the download starts, so the UI-thread step can tell
                // whether the user switched episodes meanwhile.
                final MovieDetailResponseBean.Episode_list_info story = curStoryAttr;
                // Cleared before the download so the cast bundle cannot carry the previous
                // episode's image.
                thumbnailBitmap = null;
                Thread threadBitmap = new Thread(new Runnable() {
                    public void run() {
                        Bitmap bitmap = null;
                        try {
                            String urlStr = story.getImage_big_url();
                            bitmap = BitmapRequestHelper.getBitmapFromUri(urlStr);

                        } catch (Exception e) {
                            e.printStackTrace();
                            BLog.e(getClass().getName(), e);
                        }
                        final Bitmap result = bitmap;
                        // The download runs on a worker thread because Android rejects network
                        // access on the main thread. The result is applied on the UI thread, and
                        // only while its episode is still the current one.
                        globalNaviActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (story != curStoryAttr) {
                                    return;
                                }
                                thumbnailBitmap = result;
                                try {
                                    thumbnail.setImageBitmap(thumbnailBitmap);

                                    // サムネイルのサイズを調整
                                    Point point = getScreenSize(globalNaviActivity.getWindowManager());

                                    // fl is the player frame from the base class, and its width
                                    // sets the thumbnail width; MATCH_PARENT is replaced by the
                                    // screen width from getScreenSize.
                                    FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) fl.getLayoutParams();
                                    FrameLayout.LayoutParams flp2 = (FrameLayout.LayoutParams)thumbnail.getLayoutParams();
                                    int width = flp.width;
                                    if(width == ViewGroup.LayoutParams.MATCH_PARENT){
                                        width = point.x;
                                    }
                                    // Keeps the bitmap's aspect ratio at the frame width. For example, a 640x360
                                    // bitmap in a 1080 px wide frame gives 1080*360/640 = 607 (integer division
                                    // truncates 607.5). If the download left thumbnailBitmap null, this throws, and
                                    // the catch below skips the resize.
                                    flp2.height = (thumbnailBitmap.getHeight() * width) / thumbnailBitmap.getWidth();
                                    thumbnail.setLayoutParams(flp2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BLog.e(getClass().getName(), e);
                                }
                            }
                        });
                    }
                });
                threadBitmap.start();
                // Shown at once; its image appears when the download finishes.
                thumbnail.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            BLog.e(getClass().getName(), e);
        }
        if (!changeMovie) {
            dispPrevNext();
        }

        // 購入情報設定
        if (isPurchaseProduct() && !isPurchase()) {
            // Reached only for a purchase product that has not been bought. For example,
            // product_info present with purchase_flg 0 shows the buy area and makes isAuthorized
            // false, so the episode cannot play.
            buyArea.setVisibility(View.VISIBLE);
            isAuthorized = false;
        } else {
            buyArea.setVisibility(View.GONE);
            isAuthorized = true;
        }

        // 再生アイコン表示/非表示
        playTitle.setVisibility(isPlayable() ? View.VISIBLE : View.INVISIBLE);

        //ユーザータイプ視聴判定
        if (!isUnlimitedViewing() && getViewingLimitUserInfo() != null && isPurchase() && !isViewingUnlimitDay()) {
            // Shown only for a bought series without unlimited viewing, with limit info present
            // and a type other than 2. getViewingLimitStr builds text only for type 1, so other
            // types show an empty area.
            viewingLimitArea.setVisibility(View.VISIBLE);
            viewingLimitText.setText(getViewingLimitStr(getViewingLimitUserInfo()));

        } else {
            viewingLimitArea.setVisibility(View.GONE);
        }

        TextView title = (TextView) rootView.findViewById(R.id.vod_detail_view_animation_title);
        title.setText(getAnimationTitle());

        TextView storyTitle = (TextView) rootView.findViewById(R.id.vod_detail_view_story_title);
        storyTitle.setVisibility(View.VISIBLE);
        storyTitle.setText(getStoryTitle());

        String composedInfo = getAnimationComposedInfo();
        // Only null hides nothing; an empty string still makes the view visible with no text.
        if (composedInfo != null) {
            TextView composedInfoTxt = (TextView) rootView.findViewById(R.id.vod_detail_view_story_composed_info);
            composedInfoTxt.setVisibility(View.VISIBLE);
            composedInfoTxt.setText(composedInfo);
        }

        recommendIcon = (FrameLayout) rootView.findViewById(R.id.vod_detail_info_recommend);
        // equals(1) boxes 1 to Integer, so only an Integer flag equal to 1 matches. A null flag,
        // or a null curSeriesAttr, throws here.
        if(curSeriesAttr.getRecommend_flg().equals(1)){
            recommendIcon.setVisibility(View.VISIBLE);
        } else{
            recommendIcon.setVisibility(View.GONE);
        }
        hdIcon = (FrameLayout) rootView.findViewById(R.id.vod_detail_info_hd);
        if(curSeriesAttr.getHd_flg().equals(1)){
            hdIcon.setVisibility(View.VISIBLE);
        } else{
            hdIcon.setVisibility(View.GONE);
        }

        // Its finally block hides the global progress dialog whether or not series info is
        // present.
        setDataContentsInfoView();

        toggleIineButton(curStoryAttr.getIine_flg() == 1);

        // The count and icons come from storyAttr[curStoryAttrPos], the same element as
        // curStoryAttr. With a null or empty user array the count is 0 and the list is empty.
        int numIines = 0;
        HorizontalUserIconListView iineUserList = (HorizontalUserIconListView) rootView.findViewById(R.id.vod_detail_iine_user_list);
        ArrayList<user_info> users = new ArrayList<>();
        if (storyAttr != null && storyAttr.length > 0) {
            user_info[] usersArray = storyAttr[curStoryAttrPos].getIine_users();
            if (usersArray != null && usersArray.length > 0) {
                numIines = usersArray.length;
                users = new ArrayList<>(Arrays.asList(usersArray));
            }
        }
        iineUserList.setIineCount(numIines);
        iineUserList.setListData(users, imageLoader);
        iineUserList.setOnClickListener(iineListClickListener);
    }

    /**
     * Example: a bought product series has isAuthorized true and isPurchase true, so it can play.
     * A non-product series with a paid episode and purchase_flg 0 has isAuthorized true but is
     * neither free nor bought, so it cannot play.
     */
    private boolean isPlayable() {
        return isAuthorized && (isFree() || isPurchase()) && !changeMovie;
    }

    private boolean isFree() {
        return (curStoryAttr.getFree_flg() == 1);
    }

    /**
     * Only code 1 counts as a member; 0, the default before the check answers, and any other code
     * do not.
     */
    private boolean isMember() {
        return (currentMemberStatusLevel == 1);
    }

    /**
     * The flag is boxed, so null is checked first; a null flag counts as not unlimited.
     */
    private boolean isUnlimitedViewing() {
        return (curSeriesAttr.getUnlimited_viewing_flg() != null && curSeriesAttr.getUnlimited_viewing_flg() == 1);
    }

    /**
     * 購入対象動画かどうか
     * @return true: 購入対象動画
     */
    private boolean isPurchaseProduct() {
        return (curSeriesAttr.getProduct_info() != null);
    }

    /**
     * 購入済み動画かどうか
     * @return true: 購入済み動画
     */
    private boolean isPurchase() {
        return (curSeriesAttr.getPurchase_flg() == 1);
    }

    /**
     * ユーザータイプ視聴判定
     * @param info
     */
    @Override
    public void onChangedLimitUserInfo(IViewing_limit_user_info info){
        // Called by the player. The stored info then wins over the series value in later setData
        // calls; only the text changes here, not the area's visibility.
        Timber.d("onChangedLimitUserInfo");
        curViewingLimitUserInfo = info;
        viewingLimitText.setText(getViewingLimitStr(info));
    }

    /**
     * Falls back to the series value only while nothing is stored, and keeps what it finds for
     * later calls.
     */
    private IViewing_limit_user_info getViewingLimitUserInfo(){
        if (curViewingLimitUserInfo == null)
            curViewingLimitUserInfo = curSeriesAttr.getViewing_limit_user_info();
        return curViewingLimitUserInfo;
    }

    /**
     * True only for type 2; setData then keeps the limit area hidden even for a bought series.
     */
    private boolean isViewingUnlimitDay(){
        if (curViewingLimitUserInfo == null)
            curViewingLimitUserInfo = curSeriesAttr.getViewing_limit_user_info();

        return curViewingLimitUserInfo != null
                && curViewingLimitUserInfo.getType() != null
                && curViewingLimitUserInfo.getType() == 2;
    }

    /**
     * Only type 1 gives text: day1, a number in yyyyMMddHHmm form, is turned into yyyy/MM/dd
     * HH:mm. Null info, any other type or a parse failure gives an empty string.
     */
    private String getViewingLimitStr(IViewing_limit_user_info info){
        String result = "";
        if (info == null) {
            Timber.d("getViewingLimitStr: viewing_limit_user_info is null.");
            return "";
        }
        SimpleDateFormat formatBefore = new SimpleDateFormat("yyyyMMddHHmm");
        SimpleDateFormat formatAfter = new SimpleDateFormat("yyyy/MM/dd HH:mm");

        // A begin_view_flg of 0 fills the comment template with the date and day2; any other value
        // puts only the date after the label.
        if(info.getType() != null && info.getType() == 1) {
            try {
                String date = formatAfter.format(formatBefore.parse(String.valueOf(info.getDay1())));
                if (info.getBegin_view_flg()==0) {
                    result = getString(R.string.vod_detail_viewing_limit) + String.format(getString(R.string.vod_detail_viewing_limit_comment), date, info.getDay2());
                } else {
                    result = getString(R.string.vod_detail_viewing_limit) + date;
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Timber.d("getViewingLimitStr: %s", result);
        return result;
    }

    /**
     * 動画セット<br>
     * IndexOutOfBoundsException対策<br>
     * @param setIndex セットする動画のインデックス
     */
    private void setCurStoryAttr(int setIndex) {
        // Indexes outside the array are ignored, so prev on the first episode or next on the last
        // leaves everything as it is. For example, with 5 episodes, index 5 or -1 changes nothing.
        if (storyAttr != null && storyAttr.length > 0
                && storyAttr.length > setIndex && setIndex >= 0) {
            curStoryAttr = storyAttr[setIndex];
            curStoryAttrPos = setIndex;
            // contents_id, movie_id and duration follow the selected episode; the player
            // parameters, the posting screen and the line link read them.
            contents_id = curStoryAttr.getContents_id();
            movie_id = curStoryAttr.getMovie_id();
            duration = curStoryAttr.getDuration();
            // For example, with 5 episodes, index 0 gives existPrev false and existNext true, and
            // index 4 gives existPrev true and existNext false.
            existPrev = (curStoryAttrPos > 0);
            existNext = (curStoryAttrPos < storyAttr.length - 1);
            // Evaluated after curStoryAttrPos is updated, because isNextPlayable looks at the
            // episode after it.
            isNextPlayable = isNextPlayable();

            // Playback of the old episode is paused before the switch.
            if (null != playerFragment && playerFragment.isPlay()) {
                playerFragment.onPause();
            }

            // A switch from the player keeps the player view so that non-stop play can go on; a
            // switch by the user removes it and returns to the thumbnail.
            if (!fromPlayerOperation) removePlayer();

            // androidTV判定処理
            checkAndDisplayControll(movie_id);

            // Cleared here so that the next switch made by the user removes the player again.
            fromPlayerOperation = false;

            // Only non-stop play starts the new episode right away; any other switch waits for a
            // thumbnail tap.
            if (isNonStopPlay) getPlayerParams();
            // 動画画面設定
            setData();
        }
    }

    /**
     * ストーリーの位置(インデックス)を取得<br>
     * @return 有効ならスタックインデックスを返す。無効なら０を返す。
     * IndexOutOfBoundsException対策<br>
     */
    private int getStroryPosition() {
        // 一致なし時は先頭セット
        int res = 0;
        // Linear search for the episode whose id equals contents_id; the first match wins. If
        // nothing matches, for instance when the id is -1, index 0 is used.
        for (int i = 0; i < storyAttr.length; i++) {
            if (storyAttr[i].getContents_id() == contents_id) {
                res = i;
                break;
            }
        }
        return res;
    }

    /**
     * 会員状態レベル取得<br>
     */
    private void getCurrentMemberStatusLevel() {

        SubscriptionStatusInAppTaskListener subscriptionStatusInAppTaskListener = new SubscriptionStatusInAppTaskListener() {

            @Override
            public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean response) {
                try {
                    int mbcd = 0;
                    Timber.d("subscriptionStatusInAppOnResponse: %s", (response.getData() != null && response.getData().getMbtc() != null));
                    // The code stays 0 when the data or mbtc is absent.
                    if (response.getData() != null && response.getData().getMbtc() != null) {
                        mbcd = response.getData().getMbtc();
                        Timber.d("subscriptionStatusInAppOnResponse: %s", response.getData().getMbtc());
                    }

                    if (currentMemberStatusLevel != mbcd) {
                        currentMemberStatusLevel = mbcd;
                    }
                    // Runs after the level update; an exception here is caught and printed, and
                    // the level already set is kept.
                    membershipNumber = response.getData().getMbtc_membership_number();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void subscriptionStatusInAppOnException(Exception error) {
                Timber.e(error, "subscriptionStatusInAppOnException");
                showError(error);
            }

            @Override
            public void subscriptionStatusInAppOnMentenance(BaseResponseBean response) {
                Timber.d("subscriptionStatusInAppOnMentenance");
                showMaintain(response);
            }
        };
        RequestHelper.checkSubscriptionStatusInAppRequestBean(globalNaviActivity, subscriptionStatusInAppTaskListener, null);
    }

    /**
     * 動画情報取得
     */
    private void getData() {

        // 多重呼び出し抑制
        if (requestingTitle) {
            return;
        }
        // Set before the request goes out; each of the three callbacks clears it.
        requestingTitle = true;

        // プログレスバー表示
        showProgressDialog(getString(R.string.search_result_server_progress));

        MovieDetailRequestBean param = new MovieDetailRequestBean();
        // The request carries the album id. The episode to show is picked from the returned list
        // afterwards, by contents_id.
        param.setContents_id(album_contents_id);

        MovieDetailTask task = new MovieDetailTask();
        task.setListener(new MovieDetailTaskListener() {
            public void movieDetailOnResponse(MovieDetailResponseBean response) {
                try {
                    // A response that arrives after the flag has been cleared is ignored.
                    if (!requestingTitle) {
                        return;
                    }
                    requestingTitle = false;

                    // Only the dialog is hidden through runOnUiThread; the rest of this callback
                    // updates views directly.
                    globalNaviActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                hideProgressDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                                BLog.e(getClass().getName(), e);
                            }
                        }
                    });

                    data = response.getData();
                    // With no data, only an error toast appears, and the fields and the screen
                    // keep their earlier contents.
                    if (data == null) {
                        ToastManager.showErrToast(globalNaviActivity, 1);
                        return;
                    }
                    curSeriesAttr = data.getSeries_detail_info();
                    storyAttr = data.getEpisode_list_info();

                    FrameLayout flp = (FrameLayout)rootView.findViewById(R.id.vod_detail_player_frame);
                    // Measures the player frame before the first episode is applied, so the player
                    // size is known before anything can be shown in it.
                    getPlayerSize(flp);

                    // The first selection is the episode matching contents_id, or index 0.
                    curStoryAttrPos = getStroryPosition();
                    setCurStoryAttr(curStoryAttrPos);

                    // When isSaved is true, the saved position replaces the first selection and
                    // setState records that. isSaved is cleared so a later response does not apply
                    // it again, and an out-of-range saved index is ignored by setCurStoryAttr.
                    if(isSaved){
                        isSaved = false;
                        setCurStoryAttr(resCurStoryAttrPos);
                        setState = true;
                    }

                    // ストーリーリスト表示
                    createStoryList(storyAttr);

                    // androidTV判定処理
                    checkAndDisplayControll(movie_id);

                    // Kept for the playback analytics path that getPlayerParams builds.
                    seriesTitle = curSeriesAttr.getName();
                    globalNaviActivity.sendAnalytics("動画/" + album_contents_id + "/" + seriesTitle);

                } catch (Exception e) {
                    e.printStackTrace();
                    BLog.e(getClass().getName(), e);
                    // Any failure while applying the response shows the same error toast as empty
                    // data.
                    ToastManager.showErrToast(globalNaviActivity, 1);
                }
                BLog.d("VideoDescriptionViewActivity,onResponse,TitleRequest,end,%s", sdf.format(new Date(System.currentTimeMillis())));
            }

            public void movieDetailOnException(Exception error) {
                // Clearing the episode makes later iine taps return early.
                requestingTitle = false;
                Timber.e(error, "movieDetailOnException");
                curStoryAttr = null;
                globalNaviActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            hideProgressDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                showError(error);
            }

            public void movieDetailOnMentenance(BaseResponseBean response) {
                requestingTitle = false;
                globalNaviActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            hideProgressDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                showMaintain(response);
            }
        });

        // タスク開始
        if (!(task instanceof AsyncTask)) {
            task.execute(param);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask)task, param);
        }
    }

    /**
     * 絵コンテの一覧表示生成
     * @param episodeList
     */
    private void createStoryList(MovieDetailResponseBean.Episode_list_info[] episodeList) {
        // Builds the strip only once. If rows already exist it returns, so a later detail
        // response, such as the reload after a purchase, neither duplicates nor refreshes the
        // rows.
        ViewGroup parent = (ViewGroup) rootView.findViewById(R.id.vod_story_hrz_list);
        if (parent.getChildCount() > 0) {
            return;
        }
        LayoutInflater inflater = globalNaviActivity.getLayoutInflater();
        for (int i = 0; i < episodeList.length; i++) {

            // Inflated with a null root, so the row root's layout_ attributes are dropped and
            // addView gives it the parent's default layout params.
            ViewGroup rowView = (ViewGroup) inflater.inflate(R.layout.list_row_module_vod_detail_story, null);

            CustomAnimationNetworkImageView thumbnail = (CustomAnimationNetworkImageView) rowView.findViewById(R.id.vod_detail_story_thumbnail);
            String url = episodeList[i].getImage_small_url();
            loadThumbnail(thumbnail, url, imageLoader);

            // サムネイル下にあるタイトルをセット
            TextView summary = (TextView)rowView.findViewById(R.id.vod_detail_story_summary);
            summary.setText(episodeList[i].getEpisode_title());

            // タグにインデックスを追加
            rowView.setTag(i);
            // タッチリスナーを登録
            rowView.setOnClickListener(storyListRowClickListener);

            parent.addView(rowView);
        }
    }

    /**
     * Each row's tag holds its episode index. A tap on the current episode is ignored; any other
     * tap switches episodes, which starts playback only if isNonStopPlay is set.
     */
    private OnClickListener storyListRowClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                // Unboxes the Integer that createStoryList stored as the tag.
                int position = (int)view.getTag();

                if (curStoryAttrPos == position) return;

                setCurStoryAttr(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * プレーヤー用パラメーター受け取り
     */
    private void getPlayerParams() {

        // 連続再生ストップポジション受け取り
        try {
            // DBオブジェクト取得
            VodHistoryManager vodHistoryManager = VodHistoryManager.getInstance();
            // The resume position comes from the local history store, keyed by contents_id.
            vodHistoryManager.setContext(globalNaviActivity);

            // 履歴データ取得
            VodHistoryManager.HistoryData data = vodHistoryManager.getDataForKey(contents_id);
            // No history, or any error while reading it, starts the episode from 0.
            if (data != null) {
                setContinuePlayPos(data.getStopPosition());
            } else {
                setContinuePlayPos(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setContinuePlayPos(0);
        }

        // Every parameter has to be set before play(), which hands them to the player.
        setParams(album_contents_id, contents_id, movie_id);
        setIsVod();
        setDataAttr(curStoryAttr);
        // the player's titles: the series and the episode
        attachment_contents_info contentsInfo = new attachment_contents_info();
        contentsInfo.setTitle(getAnimationTitle());
        contentsInfo.setComposed_title(getStoryTitle());
        setContentsInfo(contentsInfo);

        // プレーヤーへパラメーター設定、プレイ開始
        play();
        // Adds the contents id, the episode title and a play marker to the album path that is sent
        // when the detail loads.
        globalNaviActivity.sendAnalytics("動画/" + album_contents_id + "/" + seriesTitle + "/" + contents_id + "/" + curStoryAttr.getEpisode_title() + "/再生");
    }

    /**
     * メッセージ投稿画面遷移
     */
    private void startVodPostingActivity() {
        // Playback is paused and the player removed before leaving, so nothing keeps playing
        // behind the posting screen. The result comes back under the vod_post request code.
        if (null != playerFragment && playerFragment.isPlay()) {
            playerFragment.onPause();
        }

        removePlayer();

        final Intent intent = new Intent(globalNaviActivity, VodPostingActivity.class);
        intent.putExtra(VodPostingActivity.INTENT_ALBUM_CONTENTS_ID, album_contents_id);
        intent.putExtra(VodPostingActivity.INTENT_CONTENTS_ID, contents_id);
        intent.putExtra(VodPostingActivity.INTENT_MOVIE_ID, movie_id);
        intent.putExtra(VodPostingActivity.INTENT_DURATION, duration);
        startActivityForResult(intent, getResources().getInteger(R.integer.vod_post));
    }

    /*
     * 有料動画の購入処理
     */
    private void startProductPurchaseFlow() {
        Timber.d("startProductPurchaseFlow");

        // 商品情報をセット
        int productCode = -1;
        // Unless the limit type is 1, limitDays and day2 keep -1; without product info the method
        // returns before using any of these values.
        String productId = "";
        String productName = "";
        int limitDays = -1;
        int day2 = -1;

        // Product info from the series is used when it is present.
        if (curSeriesAttr.getProduct_info() != null) {
            productCode = curSeriesAttr.getProduct_info().getProducts_cd();
            productId = curSeriesAttr.getProduct_info().getProduct_id_android();
            productName = curSeriesAttr.getProduct_info().getViewing_limit_info().getTitle();
            if (curSeriesAttr.getProduct_info().getViewing_limit_info().getType() == 1) {
                limitDays = curSeriesAttr.getProduct_info().getViewing_limit_info().getDay1();
                day2 = curSeriesAttr.getProduct_info().getViewing_limit_info().getDay2();
            }
            Timber.d("Set product_info from series: name=%s, cd=%s, price=%s, limit=%s",
                    productName,
                    curSeriesAttr.getProduct_info().getProducts_cd(),
                    curSeriesAttr.getProduct_info().getPrice(),
                    curSeriesAttr.getProduct_info().getViewing_limit_info().getDay1());

        } else if (curStoryAttr.getProduct_info() != null) {
            productCode = curSeriesAttr.getProduct_info().getProducts_cd();
            productId = curSeriesAttr.getProduct_info().getProduct_id_android();
            productName = curSeriesAttr.getProduct_info().getViewing_limit_info().getTitle();
            if (curSeriesAttr.getProduct_info().getViewing_limit_info().getType() == 1) {
                limitDays = curSeriesAttr.getProduct_info().getViewing_limit_info().getDay1();
                day2 = curSeriesAttr.getProduct_info().getViewing_limit_info().getDay2();
            }
            Timber.d("Set product_info from story: name=%s", productName);

        } else {
            // Neither the series nor the episode has product info, so no purchase starts.
            Timber.w("Product_info must not be null.");
            return;
        }

        SfsInappbillingModule.OnProductPurchaseListener listener = new SfsInappbillingModule.OnProductPurchaseListener() {

            @Override
            public void onPurchaseSucceeded(Activity activity) {
                Timber.d("onPurchaseSucceeded");

                // The billing activity is finished here. On success getData reloads the detail so
                // that purchase_flg, the buy area and the play icon reflect the purchase.
                if (activity != null) activity.finish();

                // Ignored if a detail request is already in flight.
                getData();
            }

            @Override
            public void onPurchaseCanceled(Activity activity) {
                Timber.d("onPurchaseCanceled");
                if (activity != null) activity.finish();
            }

            @Override
            public void onPurchaseFailed(Activity activity) {
                Timber.d("onPurchaseFailed");
                if (activity != null) activity.finish();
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
        };

        // Starts the billing flow with the product values gathered above; its outcome arrives
        // through the listener.
        inappbillingModule.startAction(globalNaviActivity, productCode, productId, productName, limitDays, day2, false, listener);
    }

    /**
     * 購入済みの場合は再生画面へ遷移
     */
    private void navigateToPlayMovieIfPurchased() {
        // A progress dialog covers the subscription check. On success the billing activity is
        // closed and playback starts through getPlayerParams.
        Timber.d("navigateToPostPhotoIfPurchased");

        // 会員情報チェック
        SfsInappbillingModule.SimpleOnSubscriptionListener subscriptionListener = new SfsInappbillingModule.SimpleOnSubscriptionListener() {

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
            public void onPurchaseSucceeded(Activity activity) {
                Timber.d("onPurchaseSucceeded");
                if (activity != null) activity.finish();
                getPlayerParams();
            }

            @Override
            public void onMaintenance(String message) {
                showMaintain(message);
            }

            @Override
            public void onException(Exception e) {
                showError(e);
            }
        };

        // Results arrive through subscriptionListener; maintenance and errors go to the fragment's
        // own dialogs.
        inappbillingModule.startAction(globalNaviActivity, subscriptionListener);
    }

    /**
     * 購入済みの場合はメッセージ投稿画面へ遷移
     */
    private void navigateToPostMovieIfPurchased() {
        // Same check as for playback, but success opens the posting screen through
        // startVodPostingActivity.
        Timber.d("navigateToPostMovieIfPurchased");

        // 会員情報チェック
        SfsInappbillingModule.SimpleOnSubscriptionListener subscriptionListener = new SfsInappbillingModule.SimpleOnSubscriptionListener() {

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
            public void onPurchaseSucceeded(Activity activity) {
                Timber.d("onPurchaseSucceeded");
                if (activity != null) activity.finish();
                startVodPostingActivity();
            }

            @Override
            public void onMaintenance(String message) {
                showMaintain(message);
            }

            @Override
            public void onException(Exception e) {
                showError(e);
            }
        };

        inappbillingModule.startAction(globalNaviActivity, subscriptionListener);
    }

    /**
     * ログアウト開始フラグを立てる
     */
    public void logoutTask(){
        // Only raises the flag; every later call returns at once.
        if(logoutStart)   return;
        logoutStart = true;

    }

    /**
     * 次の動画へ
     */
    public void next(boolean nonStopPlay) {
        // ストーリーリスト更新
        isNonStopPlay = nonStopPlay;

        // isNonStopPlay is true only around the switch so that setCurStoryAttr can read it, then
        // false again. At the last episode setCurStoryAttr ignores the index, and setData redraws
        // the current episode.
        setCurStoryAttr(curStoryAttrPos + 1);
        setData();

        isNonStopPlay = false;
    }

    /**
     * 前の動画へ
     */
    private void prev(boolean nonStopPlay) {
        // ストーリーリスト更新
        isNonStopPlay = nonStopPlay;

        // Mirror of next: at the first episode the index -1 is ignored, and only setData runs.
        setCurStoryAttr(curStoryAttrPos - 1);
        setData();

        isNonStopPlay = false;
    }

    /**
     * クリックリスナ
     */
    @Override
    public void onClick(View v) {
        try {
            // View.equals is identity, so each branch matches only the exact view it was bound to.
            if (v.equals(prevTitle)) {
                prev(false);
            } else if (v.equals(nextTitle)) {
                next(false);
            } else if (v.equals(buy)) {
                // Non-members get an alert. Members start the purchase only for a product that has
                // not been bought; otherwise the tap does nothing.
                if (!isMember()) { //非会員
                    showAlert(getString(R.string.vod_detail_buy_member_only));
                } else if(isPurchaseProduct() && !isPurchase() ) { //未購入
                    startProductPurchaseFlow();
                }
            } else if (v.equals(thumbnail)) {
                // A playable episode starts locally. An unbought product does nothing here, since
                // the buy area handles it. Any other case replaces the main content with the
                // billing induce screen.
                if(isPlayable()) {
                    isChromeCastConnnected = false;
                    getPlayerParams();
                } else if (isPurchaseProduct() && !isPurchase()) {
                    Timber.d("do nothing");
                } else {
                    InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("viewcontents");
                    GlobalNaviActivity activity = ((GlobalNaviActivity) getActivity());
                    activity.setFragmentInMainFrame(fragment, InappbillingInduceFragment.FRAGMENT_TAG);
                }
            } else if (v == lineButton){
                BLog.d("Line: %s%s", Property.getLineUrl(), movie_id);
                // movie_id is appended directly to the configured base URL.
                launchFromLink(Property.getLineUrl() + movie_id);
            }

        } catch (Exception e) {
            e.printStackTrace();
            BLog.e(getClass().getName(), e);
        }
    }

    private void launchFromLink(String deepLink) {
        Timber.d("launchFromLink: url=%s", deepLink);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(deepLink));
        // If no app handles the link, the exception is printed and nothing else happens.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlayPrev() {
        // Marks the switch as coming from the player so the player view stays, and passes true so
        // the new episode starts at once.
        fromPlayerOperation = true;
        prev(true);
    }

    @Override
    public void onPlayNext() {
        // Same as onPlayPrev, toward the next episode; at the last episode nothing changes.
        fromPlayerOperation = true;
        next(true);
    }

    @Override
    protected void changeSizeThumbnailImageView(int setWidth, int setHeight) {
        // Called by the base class. thumbnail is null until setData has run, and the resize is
        // skipped until then.
        try {
            if (thumbnail != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) thumbnail.getLayoutParams();
                params.width = setWidth;
                params.height = setHeight;
                thumbnail.setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void changeLocationPrevNextImageView(float setY) {
        // Moves both buttons to the same vertical position; a button that is not bound yet is
        // skipped.
        try {
            if (prevTitle != null) {
                prevTitle.setY(setY);
            }

            if (nextTitle != null) {
                nextTitle.setY(setY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * シリーズコンテンツ/セットコンテンツUI初期化
     */
    private void setDataContentsInfoView() {
        BLog.d("TitleInfoFragment,executeCreateView,,start,%s", sdf.format(new Date(System.currentTimeMillis())));
        try {

            if (curSeriesAttr == null) {
                BLog.d("TitleInfoFragment,executeCreateView,,end,%s", sdf.format(new Date(System.currentTimeMillis())));
                return;
            }

        } catch (Exception e) {
            BLog.e(getClass().getName(), e);
            e.printStackTrace();
        } finally {
            try {
                globalNaviActivity.hideProgressDialog();
            } catch (Exception e) {
                BLog.e(getClass().getName(), e);
                e.printStackTrace();
            }
        }
        BLog.d("TitleInfoFragment,executeCreateView,,end,%s", sdf.format(new Date(System.currentTimeMillis())));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try{
            // プレイヤー実行中は連続再生オフ
            boolean backup_isNonStopPlay = isNonStopPlay;
            isNonStopPlay = false;
            // If setCurStoryAttr throws, the restore below is skipped and isNonStopPlay stays
            // false.
            setCurStoryAttr(position);
            isNonStopPlay = backup_isNonStopPlay;
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        try {
            super.onConfigurationChanged(newConfig);

            // Landscape turns on full-screen playback: bars hidden, frame stretched to the screen,
            // black background.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                try {
                    // Looked up by reflection on the runtime class of the action bar; if that
                    // class does not declare the method, the exception is logged and the rest of
                    // the setup goes on.
                    Method method = globalNaviActivity.getSupportActionBar().getClass().
                            getDeclaredMethod("setShowHideAnimationEnabled", new Class[] {boolean.class} );
                    method.invoke(globalNaviActivity.getSupportActionBar(), new Object[] {false});
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    BLog.e(getClass().getName(), e);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    BLog.e(getClass().getName(), e);
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    BLog.e(getClass().getName(), e);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    BLog.e(getClass().getName(), e);
                }
                // Hidden after the animation was turned off, so the bar disappears at once.
                globalNaviActivity.getSupportActionBar().hide();
                globalNaviActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                FrameLayout parent = (FrameLayout)rootView.findViewById(getVideoFrameId());

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    View decorView = globalNaviActivity.getWindow().getDecorView();

                    int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

                    decorView.setSystemUiVisibility(uiOptions);

                    // Any change to system UI visibility, such as a swipe that reveals the bars,
                    // reapplies the immersive flags.
                    decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            setSystemUiVisibility(2);
                        }
                    });
                }

                Point point = getScreenSize(globalNaviActivity.getWindowManager());

                FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams)parent.getLayoutParams();
                // The frame takes the full screen size from getScreenSize, the same size passed to
                // setVideoFrameSize below.
                flp.width = point.x;
                flp.height = point.y;

                parent.setLayoutParams(flp);
                setVideoFrameSize(point.x, point.y);
                FrameLayout wrapper = (FrameLayout)rootView.findViewById(R.id.movie_detail_view_area);
                wrapper.setBackgroundColor(Color.BLACK);

            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

                // Portrait restores the bar, the saved frame and thumbnail sizes, windowed mode
                // and the button-colour background.
                globalNaviActivity.getSupportActionBar().show();
                FrameLayout parent = (FrameLayout)rootView.findViewById(getVideoFrameId());
                FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams)parent.getLayoutParams();
                // oldWidth and oldHeight hold the portrait frame size. The video frame and the
                // thumbnail are both reset to it; the frame's height wraps the player again (its
                // controls lie below the picture).
                flp.width = oldWidth;
                flp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                parent.setLayoutParams(flp);
                setVideoFrameSize(oldWidth, oldHeight);

                ViewGroup.LayoutParams params = thumbnail.getLayoutParams();
                params.width = oldWidth;
                params.height = oldHeight;
                thumbnail.setLayoutParams(params);
                globalNaviActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    View decorView = globalNaviActivity.getWindow().getDecorView();

                    int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;

                    decorView.setSystemUiVisibility(uiOptions);

                    // This listener replaces the landscape one, so the immersive flags are no
                    // longer reapplied and the bars stay visible.
                    decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            setSystemUiVisibility(1);
                        }
                    });
                }

                FrameLayout wrapper = (FrameLayout)rootView.findViewById(R.id.movie_detail_view_area);

                wrapper.setBackgroundColor(this.getResources().getColor(R.color.RenewalCommonButtonColor));
            }
        } catch (Exception e){
            e.printStackTrace();
            BLog.e(getClass().getName(), e);
        }
    }

    private void setSystemUiVisibility(int pattern){

        // Pattern 2 applies immersive full screen and pattern 1 shows the bars; any other value
        // does nothing, and so do versions before KitKat.
        if(pattern == 2) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                View decorView = globalNaviActivity.getWindow().getDecorView();

                int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

                decorView.setSystemUiVisibility(uiOptions);
            }
        } else if(pattern == 1) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                View decorView = globalNaviActivity.getWindow().getDecorView();

                int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;

                decorView.setSystemUiVisibility(uiOptions);
            }
        }
    }

    public void getPrevNextHeight(final View v){
        // Waits for the first layout pass in which the view has a width, records its y position,
        // then removes itself, so prevNextHeight is set once.
        ViewTreeObserver viewTreeObserver = v.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {

                        if (v == null) {
                            return;
                        }

                        // A width of zero means the view is not laid out yet; the listener stays
                        // registered for the next pass.
                        if (v.getWidth() <= 0) {
                            return;
                        }

                        ScalingViewBaseCompatFragment.removeGlobalOnLayoutListener(v.getViewTreeObserver(), this);

                        // The y position is truncated to int; for example, 412.7 becomes 412.
                        prevNextHeight = (int) v.getY();

                    } catch (Exception e) {
                        e.printStackTrace();
                        BLog.e(getClass().getName(), e);
                    }
                }
            });
        }
    }

    @Override
    public void completePlay() {
        // When playback ends, the screen returns to portrait and the waiting layout with the
        // thumbnail.
        setOrientationPortrate();
        visibleWaitingPageOnVodDetail();
    }

    private boolean isNextPlayable() {
        // The last episode has no next one. For example, with 5 episodes, index 4 gives 4 >= 4,
        // which is false.
        if (curStoryAttrPos >= storyAttr.length - 1)  return false;

        // For example, a series that is not a product, with a free next episode, gives true; an
        // unbought product gives false whatever the next episode is.
        return (!isPurchaseProduct() || isPurchase()) && (isNextFree() || isPurchase()) && !changeMovie;
    }

    private boolean isNextFree() {
        // The caller must make sure a next element exists; isNextPlayable checks that before
        // calling this.
        return (storyAttr[curStoryAttrPos + 1].getFree_flg() == 1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    protected void prepareParamsForChrome() {
        super.prepareParamsForChrome();

        // Adds the thumbnail bitmap and URL to the bundle the base class prepared. The bitmap is
        // null while the download is running or after it has failed.
        Bundle bundle = super.getBundleData();
        bundle.putParcelable("thumbnailImage", thumbnailBitmap);
        bundle.putString("thumbnailUrl", curStoryAttr.getImage_big_url());
    }

    @Override
    protected void checkAndDisplayControll(String movie_id) {
        // Parameters are refreshed first, so the base check sees the current album, contents and
        // movie ids.
        setParams(album_contents_id, contents_id, movie_id);
        super.checkAndDisplayControll(movie_id);
    }

    @Override
    protected void removeChromePlayer() {
        super.removeChromePlayer();
    }

    @Override
    protected void dispChromePlayerInner() {
        super.dispChromePlayerInner();
    }

    @Override
    public void exceptionOccurredInNonStopPlay() {
        // 課金誘導画面へ遷移
        InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("viewcontents");
        // Non-stop play could not go on, so the main frame shows the billing induce screen, as a
        // tap on a thumbnail that cannot play does.
        GlobalNaviActivity activity = ((GlobalNaviActivity)getActivity());
        activity.setFragmentInMainFrame(fragment, InappbillingInduceFragment.FRAGMENT_TAG);
    }
}
