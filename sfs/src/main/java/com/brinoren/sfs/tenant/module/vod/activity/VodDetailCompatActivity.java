/*
 * Shows one video series and its episodes, lets the user pick, play, buy or post about an episode,
 * and resizes the player when the screen turns. onCreate builds the two tab pages and the player
 * controls, then getData asks the server for the series named by album_contents_id. The response
 * fills curSeriesAttr and storyAttr and picks the episode whose id matches contents_id through
 * getStroryPosition and setCurStoryAttr. setCurStoryAttr copies that episode's ids into the fields
 * the player reads and calls setData, which redraws the thumbnail, buy area, viewing-limit text
 * and info sections from curSeriesAttr and curStoryAttr. Playback starts in getPlayerParams,
 * either directly when isPlayable allows it or after the in-app billing module's subscription
 * check succeeds.
 */
package com.brinoren.sfs.tenant.module.vod.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.libapi.bean.request.MovieDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.bean.response.domain.IViewing_limit_user_info;
import com.brinoren.sfs.libapi.net.BitmapRequestHelper;
import com.brinoren.sfs.libapi.task.MovieDetailTask;
import com.brinoren.sfs.libapi.task.listener.MovieDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.PlayerBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;
import com.brinoren.sfs.tenant.module.fanfeed.common.ActivityLinker;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.vod.adapter.VodStoryListAdapter;
import com.brinoren.sfs.tenant.module.vod.fragment.PlayerFragment;
import com.brinoren.sfs.tenant.module.vod.fragment.listener.VideoFragmentListener;
import com.brinoren.sfs.tenant.module.vod.manager.VodHistoryManager;
import com.brinoren.sfs.tenant.module.vod.task.listener.PlayerParamOnExceptionListener;
import com.brinoren.sfs.tenant.module.vod.view.ContentsInfoArasujiView;
import com.brinoren.sfs.tenant.module.vod.view.ContentsInfoCharactorView;
import com.brinoren.sfs.tenant.module.vod.view.ContentsInfoMechaRobotView;
import com.brinoren.sfs.tenant.module.vod.view.ContentsInfoSectionButton;
import com.brinoren.sfs.tenant.module.vod.view.ContentsInfoStaffCastView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

/**
 * Besides the click, list and player callbacks it implements, touch handling comes from the base
 * class, which is why views here register the activity itself as their OnTouchListener.
 */
@SuppressLint("SimpleDateFormat")
public class VodDetailCompatActivity extends PlayerBaseCompatActivity implements View.OnClickListener, VideoFragmentListener,
        AdapterView.OnItemClickListener, PlayerFragment.OnPlayerActionListener, PlayerFragment.OnChangedLimitUserInfo, PlayerParamOnExceptionListener {
    private ViewGroup contentsInfoRootLayout;
    private ViewGroup vodListRootLayout;
    private ScrollView vod_contents_scrollView;
    private LinearLayout vod_contents_list_arasuji;
    private ContentsInfoArasujiView contentsInfoArasujiView;
    private LinearLayout vod_contents_list_staff_cast;
    private ContentsInfoStaffCastView contentsInfoStaffCastView;
    private LinearLayout vod_contents_list_mecharobot;
    private ContentsInfoMechaRobotView contentsInfoMechaRobotView;
    private LinearLayout vod_contents_list_charactor;
    private ContentsInfoCharactorView contentsInfoCharactorView;
    private TextView vod_contents_copyright;

    /**
     * Starts as the intent's episode id and is then overwritten by each selected episode's id, so
     * after the first response it always names the episode on screen.
     */
    private int contents_id;
    /**
     * The series id sent with the detail request and used in analytics paths and posting extras;
     * it does not change while the activity lives.
     */
    private int album_contents_id;
    private int duration;
    private String movie_id;
    private int device_cd = 3;

    private ScrollView vod_list_scrollView;
    private ListView vodStoryListView;
    private VodStoryListAdapter vodStoryListAdapter;
    /**
     * Callers put int extras under these keys; a missing extra reads as -1, and for the episode
     * key that makes getStroryPosition fall back to the first episode.
     */
    public static String INTENT_CONTENTS_ID = "contentsId";
    public static String INTENT_ALBUM_CONTENTS_ID = "albumContentsId";
    private Bundle bundle;
    private TextView viewingLimitText;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        BLog.d("VideoDescriptionViewActivity,onCreate,,start,%s", sdf.format(new Date(System.currentTimeMillis())));
        try {
            // me is used by the request callbacks to show toasts and set the title after this
            // method has returned.
            me = this;

            TenantApplication application = (TenantApplication)getApplication();
            // The queue and loader are set up before super.onCreate; imageCache is a field
            // initializer, so it is already non-null here.
            requestQueue = application.getRequestQueue();
            imageLoader = new ImageLoader(requestQueue, imageCache);
            bundle = new Bundle();

            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_module_vod_detail);
            SfsModuleManager mngr = SfsModuleManager.getInstance();
            // Any exception thrown here or later in this block lands in the catch at the end,
            // which hides the progress dialog and logs, leaving the screen only partly built.
            mngr.isLoadedWithException(SfsModuleSignature.Vod);

            CompatActionBarHelper.setDefaultNoIndicator(this);
            CompatActionBarHelper.setTitle(this, getResources().getString(R.string.title_activity_vod_top), -1);

            Intent intent = this.getIntent();
            // With no extra, contents_id is -1, no episode matches it, and getStroryPosition picks
            // position 0.
            contents_id = intent.getIntExtra(INTENT_CONTENTS_ID, -1);
            album_contents_id = intent.getIntExtra(INTENT_ALBUM_CONTENTS_ID, -1);

            setOrientationPortrate();

            floatMenuBtn = (ImageView) findViewById(R.id.vod_detail_btn_float_menu);
            this.setFloatMenuBtn(floatMenuBtn);
            floatMenuBtn.setOnClickListener(this);
            // The button's position is only valid after the first layout pass, so it is read there
            // once and saved both as the current and the initial value; the listener then removes
            // itself, using the call the running API level provides.
            floatMenuBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressLint("NewApi")
                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    try {
                        ivTop = floatMenuBtn.getY();
                        initialIvTop = ivTop;
                        ivLeft = floatMenuBtn.getX();
                        initialIvLeft = ivLeft;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            floatMenuBtn.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            floatMenuBtn.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The base class's touch handler receives the button's touches and can use the
            // positions recorded above.
            this.floatMenuBtn.setOnTouchListener(this);

            this.viewingLimitArea = (LinearLayout)findViewById(R.id.vod_detail_viewing_limit_area);
            this.viewingLimitText = (TextView)findViewById(R.id.vod_detail_viewing_limit_text);

            // The divider gets only a touch listener, so touches on it reach the base handler
            // without acting as a click.
            LinearLayout tabDevider = (LinearLayout) findViewById(R.id.vod_detail_tab_devider);
            tabDevider.setOnTouchListener(this);
            titleTab = (LinearLayout) findViewById(R.id.vod_detail_tab_title);
            titleTab.setOnClickListener(this);
            titleTab.setOnTouchListener(this);
            titleTabTv = (TextView) findViewById(R.id.vod_detail_tab_title_text);
            allTab = (LinearLayout) findViewById(R.id.vod_detail_tab_all);
            allTab.setOnClickListener(this);
            allTab.setOnTouchListener(this);
            allTabTv = (TextView) findViewById(R.id.vod_detail_tab_all_text);
            pacTab = (LinearLayout) findViewById(R.id.vod_detail_tab_pack);
            pacTab.setOnClickListener(this);
            pacTab.setOnTouchListener(this);
            pacTabTv = (TextView) findViewById(R.id.vod_detail_tab_pack_text);

            // settingButton must run first: it looks up prevTitle and nextTitle, which
            // setIconInVisible and getPrevNextHeight dereference.
            this.settingButton();

            setIconInVisible();

            // The episode list tab is the initial selection; dispTab below applies it once the tab
            // pages exist.
            selectTab = Tab.ALL;
            setVideoViewId(R.id.vod_detail_player_view);
            setVideoFrameId(R.id.vod_detail_player_frame);
            // The player's Close (it had no listener: a finger on it ended the app) stops it and puts the page back, as
            // the player's end does.
            onPlayerCloseListener = () -> {
                if (playerFragment != null && playerFragment.isPlay()) playerFragment.onPause();
                completePlay();
            };

            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // Both tab pages must be inflated and attached before dispTab and before the detail
            // response, since dispTab toggles their roots and the response fills
            // vodStoryListAdapter.
            this.createContentsInfoView(layoutInflater);
            this.createMovieListView(layoutInflater);

            getPrevNextHeight(prevTitle);
            arasujiExpand = (TextView) findViewById(R.id.vod_detail_abst_arasuji_expand);
            // Registers a one-shot layout listener that measures the expanded synopsis and then
            // hides it.
            this.getExpandHeight();

            // Asynchronous; currentMemberStatusLevel stays 0, so isMember is false, until the
            // subscription response arrives.
            this.getCurrentMemberStatusLevel();

            // The billing module is kept in a field for the purchase and subscription flows and is
            // given onCreate here; onDestroy hands it onDestroy with the same activity.
            inappbillingModule = (SfsInappbillingModule)mngr.getModule(SfsModuleSignature.Inappbilling);
            SfsInappbillingModule iab = (SfsInappbillingModule)mngr.getModule(SfsModuleSignature.Inappbilling);
            iab.onCreate(this);

            this.setPlayerParamOnExceptionListener(this);
            // getData returns at once; the screen shows the progress dialog and empty tabs until
            // movieDetailOnResponse fills them.
            this.getData();
            this.dispTab();

            lineButton = (ImageView) this.findViewById(R.id.vod_detail_line);
            // The share button only appears when a base URL is configured; its click appends the
            // current movie_id to that URL.
            if (Property.getLineUrl() != null && !Property.getLineUrl().isEmpty()) {
                lineButton.setOnClickListener(this);
                lineButton.setOnTouchListener(this);
            }else{
                lineButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            hideProgressDialog();
            e.printStackTrace();
            BLog.e(getClass().getName(), e);
        }
        BLog.d("VideoDescriptionViewActivity,onCreate,,end,%s", sdf.format(new Date(System.currentTimeMillis())));
    }

    @Override
    protected void onDestroy() {
        Timber.d("onDestroy");
        super.onDestroy();

        SfsModuleManager mngr = SfsModuleManager.getInstance();
        SfsInappbillingModule iabModule = (SfsInappbillingModule)mngr.getModule(SfsModuleSignature.Inappbilling);
        iabModule.onDestroy(this);
    }

    /**
     * playTitle gets no listener here; a tap on the thumbnail is what starts playback. buyArea is
     * the container whose visibility setData toggles, and buy is the clickable part inside it.
     */
    private void settingButton() {
        prevTitle = (ImageView) findViewById(R.id.vod_detail_player_prev);
        prevTitle.setOnClickListener(this);
        nextTitle = (ImageView) findViewById(R.id.vod_detail_player_next);
        nextTitle.setOnClickListener(this);
        playTitle = (ImageView) findViewById(R.id.vod_detail_player_play);
        buyArea = (LinearLayout) findViewById(R.id.vod_detail_buy_area);
        buy = (FrameLayout) findViewById(R.id.vod_detail_buy);
        buy.setOnClickListener(this);
    }

    /**
     * TITLE shows the series info page, ALL shows the episode list, PAC hides both pages and only
     * recolors its own tab.
     */
    private enum Tab { TITLE, ALL, PAC };

    private Tab selectTab;
    private LinearLayout titleTab;
    private TextView titleTabTv;
    private LinearLayout allTab;
    private TextView allTabTv;
    private LinearLayout pacTab;
    private TextView pacTabTv;

    /**
     * Each branch shows at most one page and gives exactly one tab the selected color; only the
     * TITLE branch sends an analytics event, using seriesTitle as last set by the detail response.
     */
    public void dispTab() {
        Resources res = getResources();
        if (selectTab == Tab.TITLE) {
            contentsInfoRootLayout.setVisibility(View.VISIBLE);
            titleTabTv.setTextColor(res.getColor(R.color.TAB_SELECTED_COLOR));
            vodListRootLayout.setVisibility(View.GONE);
            allTabTv.setTextColor(res.getColor(R.color.TAB_NORMAL_COLOR));
            pacTabTv.setTextColor(res.getColor(R.color.TAB_NORMAL_COLOR));
            sendAnalytics("動画/" + album_contents_id + "/" + seriesTitle + "/作品情報");
        } else if (selectTab == Tab.ALL) {
            contentsInfoRootLayout.setVisibility(View.GONE);
            titleTabTv.setTextColor(res.getColor(R.color.TAB_NORMAL_COLOR));
            vodListRootLayout.setVisibility(View.VISIBLE);
            allTabTv.setTextColor(res.getColor(R.color.TAB_SELECTED_COLOR));
            pacTabTv.setTextColor(res.getColor(R.color.TAB_NORMAL_COLOR));
        } else {
            contentsInfoRootLayout.setVisibility(View.GONE);
            titleTabTv.setTextColor(res.getColor(R.color.TAB_NORMAL_COLOR));
            vodListRootLayout.setVisibility(View.GONE);
            allTabTv.setTextColor(res.getColor(R.color.TAB_NORMAL_COLOR));
            pacTabTv.setTextColor(res.getColor(R.color.TAB_SELECTED_COLOR));
        }
    }

    @Override
    protected void dispPlayer() {
        BLog.d("VideoDescriptionViewActivity,dispPlayer,,start,%s", sdf.format(new Date(System.currentTimeMillis())));
        prevTitle.setVisibility(View.INVISIBLE);
        nextTitle.setVisibility(View.INVISIBLE);
        playTitle.setVisibility(View.INVISIBLE);
        viewingLimitArea.setVisibility(View.INVISIBLE);
        thumbnail.setVisibility(View.INVISIBLE);

        super.dispPlayer();
        BLog.d("VideoDescriptionViewActivity,dispPlayer,,end,%s", sdf.format(new Date(System.currentTimeMillis())));
    }

    private ImageView thumbnail;
    private ImageLoader imageLoader;
    private RequestQueue requestQueue;
    /**
     * Set while a detail request is in flight; getData returns early while it is true, and each
     * callback clears it.
     */
    private boolean requestingTitle = false;
    /**
     * data, curSeriesAttr and storyAttr all come from the latest detail response; curStoryAttr is
     * the element of storyAttr at curStoryAttrPos.
     */
    private MovieDetailResponseBean.DataAttr data;
    private MovieDetailResponseBean.Series_detail_info curSeriesAttr;
    private MovieDetailResponseBean.Episode_list_info[] storyAttr;
    private MovieDetailResponseBean.Episode_list_info curStoryAttr;

    private int curStoryAttrPos;
    /**
     * Applied by the detail response after the initial selection when the base class has set
     * isSaved.
     */
    private int resCurStoryAttrPos;
    private Bitmap thumbnailBitmap = null;
    private String c;
    private boolean changeMovie = false;
    /**
     * Set by the player's prev and next callbacks so setCurStoryAttr keeps the player in place
     * instead of removing it; setCurStoryAttr resets it to false.
     */
    protected boolean fromPlayerOperation = false;

    private void setIconInVisible() {
        prevTitle.setVisibility(View.INVISIBLE);
        nextTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    public void visibleWaitingPage() {
        removePlayer();
        this.dispPrevNext();
        playTitle.setVisibility(View.VISIBLE);

        String value = viewingLimitText.getText().toString();
        if(value != null && value.isEmpty()){ // no viewing limit text to show
            viewingLimitArea.setVisibility(View.INVISIBLE);
        }else {
            viewingLimitArea.setVisibility(View.VISIBLE);
        }

        thumbnail.setVisibility(View.VISIBLE);
    }

    public String getAnimationTitle() {
        // Returns "" until the detail response sets curSeriesAttr, so title text and analytics
        // strings never receive null from here.
        return curSeriesAttr != null ? curSeriesAttr.getName() : "";
    }

    private String getStoryTitle() {
        return curStoryAttr != null ? curStoryAttr.getEpisode_title() : "";
    }

    public String getAnimationComposedInfo() {
        return curSeriesAttr != null ? curSeriesAttr.getComposed_info() : "";
    }

    private String getArasuji() {
        // Falls back to the resource text when there is no episode, or its description is null or
        // empty.
        String s = getResources().getString(R.string.vod_detail_arasuji_nothing);
        return (curStoryAttr != null && curStoryAttr.getDescription() != null && !curStoryAttr.getDescription().isEmpty()) ? curStoryAttr
                .getDescription() : s;
    }

    /**
     * INVISIBLE rather than GONE keeps the buttons' space in the layout, so the other controls do
     * not shift when an end of the list is reached.
     */
    private void dispPrevNext() {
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
     * Redraws the whole episode view from curSeriesAttr and curStoryAttr, so both must be set;
     * setCurStoryAttr and the posting result both call it. The order matters: isAuthorized is set
     * before isPlayable is asked, and the info sections are filled before they are opened.
     */
    private void setData() {
        // サムネイル
        thumbnail = (ImageView) findViewById(R.id.vod_detail_player_thumb);
        thumbnail.setOnClickListener(this);
        try {
            if (!changeMovie) {
                // The thumbnail bitmap is fetched on a worker thread and applied on the UI
                // thread when it arrives, unless another episode was selected meanwhile.
                final MovieDetailResponseBean.Episode_list_info story = curStoryAttr;
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String imageUrl = story.getImage_big_url();
                            final Bitmap bitmap = BitmapRequestHelper.getBitmapFromUri(imageUrl);
                            runOnUiThread(() -> {
                                // The comparison is by reference, so choosing the same episode
                                // again still matches, because setCurStoryAttr assigns the same
                                // array element.
                                if (story != curStoryAttr) {
                                    return;
                                }
                                thumbnailBitmap = bitmap;
                                showThumbnail();
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            BLog.e(getClass().getName(), e);
                        }
                    }
                });
                thread.start();
                // The thumbnail view is shown at once with whatever image it held; showThumbnail
                // replaces and resizes it when the bitmap arrives.
                thumbnail.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            BLog.e(getClass().getName(), ex);
        }

        if (!changeMovie) {
            dispPrevNext();
        }

        // A product that exists and is not yet bought shows the buy area and clears isAuthorized.
        // For example product_info present with purchase_flg 0 gives a visible buy area,
        // isAuthorized false and so no play button; with no product_info, or purchase_flg 1, the
        // area is gone and isAuthorized is true.
        if(isPurchaseProduct() && !isPurchase()){
            buyArea.setVisibility(View.VISIBLE);
            this.isAuthorized = false;
        }else{
            buyArea.setVisibility(View.GONE);
            this.isAuthorized = true;
        }

        // Must follow the isAuthorized assignment above, since isPlayable reads it.
        playTitle.setVisibility(this.isPlayable() ? View.VISIBLE : View.INVISIBLE);

        // The limit text appears only for a bought series that is not unlimited, has limit info,
        // and whose limit type is not 2; getViewingLimitUserInfo and isViewingUnlimitDay both fill
        // the cached limit info from the series on first use.
        if(!isUnlimitedViewing() && this.getViewingLimitUserInfo() != null && isPurchase() && !isViewingUnlimitDay()) {
            this.viewingLimitArea.setVisibility(View.VISIBLE);
            this.viewingLimitText.setText(getViewingLimitStr(this.getViewingLimitUserInfo()));
        }else{
            this.viewingLimitArea.setVisibility(View.GONE);
        }

        // アニメーションタイトル
        TextView aniTitle = (TextView) findViewById(R.id.vod_detail_view_animation_title);
        aniTitle.setText(getAnimationTitle());
        // ストーリータイトル
        TextView storyTitle = (TextView) findViewById(R.id.vod_detail_view_story_title);
        storyTitle.setVisibility(View.VISIBLE);
        storyTitle.setText(getStoryTitle());
        String composedInfo = this.getAnimationComposedInfo();
        // A null composed info leaves that view's visibility and text as they were in the layout
        // or from the previous episode.
        if(composedInfo != null){
            TextView storyComposedInfoTitle = (TextView) findViewById(R.id.vod_detail_view_story_composed_info);
            storyComposedInfoTitle.setVisibility(View.VISIBLE);
            storyComposedInfoTitle.setText(composedInfo);
        }

        //おすすめアイコン
        this.recommendIcon = (FrameLayout)findViewById(R.id.vod_detail_info_recommend);
        // equals(1) boxes the 1 as an Integer, so the icon is shown only when the flag object is
        // an Integer with value 1; a null flag throws out of setData.
        if (curSeriesAttr.getRecommend_flg().equals(1)) {
            this.recommendIcon.setVisibility(View.VISIBLE);
        }else{
            this.recommendIcon.setVisibility(View.GONE);
        }

        //HDアイコン
        this.hdIcon = (FrameLayout)findViewById(R.id.vod_detail_info_hd);
        if (curSeriesAttr.getHd_flg().equals(1)) {
            this.hdIcon.setVisibility(View.VISIBLE);
        }else{
            this.hdIcon.setVisibility(View.GONE);
        }

        // あらすじ
        this.arasujiArea = (LinearLayout)findViewById(R.id.vod_detail_arasuji_area);
        arasujiShort = (TextView) findViewById(R.id.vod_detail_abst_arasuji);
        // The short and expanded synopsis get the same text; the expanded view stays hidden until
        // arasujiMark is tapped.
        arasujiShort.setText(getArasuji());
        arasujiExpand = (TextView) findViewById(R.id.vod_detail_abst_arasuji_expand);
        arasujiExpand.setText(getArasuji());

        Resources res = getResources();
        int id = R.color.FONT_WHITE;
        arasujiExpand.setTextColor(res.getColor(id));

        arasujiMark = (ImageView) findViewById(R.id.vod_detail_abst_yajirushi_mark);
        arasujiMark.setOnClickListener(this);
        // 作品情報
        this.setDataContentsInfoView();
        // The four info sections are opened 500 ms after setDataContentsInfoView has set their
        // contents and visibility, on the looper this Handler was created on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toContentsInfoSectionOpen();
            }
        }, 500);

        //一覧

        this.setDataMovieListView();
    }

    /**
     * Applies the loaded bitmap and sizes the thumbnail from it; fl is the player area laid out by
     * the base class, and its width decides the thumbnail width.
     */
    private void showThumbnail() {
        try {
            if (thumbnailBitmap != null) {
                thumbnail.setImageBitmap(thumbnailBitmap);
            }

            Point size = getScreenSize();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)fl.getLayoutParams();
            FrameLayout.LayoutParams thparams = (FrameLayout.LayoutParams)thumbnail.getLayoutParams();
            int w = params.width;

            // MATCH_PARENT is a negative constant, not a size, so it is replaced by the screen
            // width before being used in the ratio below.
            w = (w == FrameLayout.LayoutParams.MATCH_PARENT) ? size.x : w;

            // The thumbnail keeps the bitmap's aspect ratio at width w. For example, a 640x360
            // bitmap and w = 1080 give 360 * 1080 / 640 = 607 (integer division). Multiplying
            // first keeps the precision. A null bitmap throws here, and the catch below logs it.
            int nh = thumbnailBitmap.getHeight() * w / thumbnailBitmap.getWidth();
            thparams.height = nh;
            thumbnail.setLayoutParams(thparams);
        } catch (Exception ex) {
            ex.printStackTrace();
            BLog.e(getClass().getName(), ex);
        }
    }

    /**
     * Tracks whether the expanded synopsis is showing; each arasujiMark click flips it along with
     * the icon and animation.
     */
    boolean arasujiIsOpen = false;
    LinearLayout arasujiArea;
    TextView arasujiShort;
    TextView arasujiExpand;
    ImageView arasujiMark;

    private boolean isAuthorized = false;
    private Boolean recconectionCheck = false;
    private Boolean isProcessingNextPlay = false;
    /**
     * Written once by the layout listener in getExpandHeight, before the expanded view is hidden.
     */
    int arasujiExpandHeight;

    /**
     * Play is allowed only when setData authorized the series, the episode is free or the series
     * is bought, and no movie change is pending. For example a bought series with a paid episode
     * gives true; a free episode in a series whose product is unbought gives false, because
     * isAuthorized is false.
     */
    private boolean isPlayable(){
        return this.isAuthorized && (this.isFree() || this.isPurchase()) && !this.changeMovie;
    }

    private boolean isFree(){
        // Needs a selected episode; a null curStoryAttr or free flag throws.
        return this.curStoryAttr.getFree_flg().intValue() == 1;
    }

    private int currentMemberStatusLevel;
    private boolean isMember(){
        // Only level 1 counts as a member; the default 0, a failed status check, or any other
        // level all count as not a member.
        return this.currentMemberStatusLevel == 1;
    }

    private boolean isUnlimitedViewing(){
        // A null flag counts as not unlimited, while isPurchase below dereferences its flag
        // directly and throws on null.
        return (curSeriesAttr.getUnlimited_viewing_flg() != null && curSeriesAttr.getUnlimited_viewing_flg().intValue() == 1);
    }

    private boolean isPurchaseProduct(){
        return curSeriesAttr.getProduct_info() != null;
    }

    private boolean isPurchase(){
        return curSeriesAttr.getPurchase_flg().intValue() == 1;
    }

    private IViewing_limit_user_info curViewingLimitUserInfo;

    @Override
    public void onChangedLimitUserInfo(IViewing_limit_user_info viewing_limit_user_info) {
        Timber.d("onChangedLimitUserInfo");
        this.curViewingLimitUserInfo = viewing_limit_user_info;
        this.viewingLimitText.setText(getViewingLimitStr(viewing_limit_user_info));
    }

    /**
     * Lazily fills the cache from the series the first time; once set it keeps that value, or
     * whatever the player last reported, for the activity's life.
     */
    private IViewing_limit_user_info getViewingLimitUserInfo(){
        if(this.curViewingLimitUserInfo == null) {
            this.curViewingLimitUserInfo = curSeriesAttr.getViewing_limit_user_info();
        }
        return this.curViewingLimitUserInfo;
    }

    private boolean isViewingUnlimitDay(){
        if(this.curViewingLimitUserInfo == null) {
            this.curViewingLimitUserInfo = curSeriesAttr.getViewing_limit_user_info();
        }
        // Type 2 counts as an unlimited-day limit, which setData uses to hide the limit text; null
        // info or a null type count as false.
        return (this.curViewingLimitUserInfo != null && this.curViewingLimitUserInfo.getType() != null && this.curViewingLimitUserInfo.getType().intValue() == 2);
    }

    /**
     * Returns "" for null info, for any type other than 1, or when day1 does not parse. For type
     * 1, day1 is read as twelve digits of year, month, day, hour and minute and rewritten with
     * slashes and a colon; when begin_view_flg is 0 the comment format adds that date and day2
     * after the prefix, otherwise the prefix is followed by the date alone.
     */
    private String getViewingLimitStr(IViewing_limit_user_info limitInfo){
        String value = "";

        if(limitInfo == null){
            Timber.d("getViewingLimitStr: viewing_limit_user_info is null.");
            return value;
        }

        // Both formatters are created per call, so no SimpleDateFormat instance is shared between
        // calls or threads.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMddHHmm");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        if (limitInfo.getType().intValue() == 1) {
            try {
                String str = outputFormat.format(inputFormat.parse(String.valueOf(limitInfo.getDay1())));
                if (limitInfo.getBegin_view_flg().intValue() == 0) {
                    value = getString(R.string.vod_detail_viewing_limit) + String.format(getString(R.string.vod_detail_viewing_limit_comment), str, limitInfo.getDay2());
                }else{
                    value = getString(R.string.vod_detail_viewing_limit) + str;
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        Timber.d("getViewingLimitStr: %s", value);
        return value;
    }

    /**
     * The expanded synopsis must be laid out visible once to have a height, so the listener reads
     * it and then hides the view; removing itself right away keeps later layouts, such as after
     * the user expands it, from hiding it again.
     */
    private void getExpandHeight() {
        arasujiExpand.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                try {
                    arasujiExpandHeight = arasujiExpand.getHeight();
                    arasujiExpand.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        arasujiExpand.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        arasujiExpand.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setCurStoryAttr(int position) {
        // An index outside storyAttr is ignored without any change, so next at the last episode or
        // prev at the first does nothing here. For five episodes, position 4 plus 1 is 5, which
        // fails the length check.
        if (storyAttr != null && storyAttr.length > 0 && storyAttr.length > position && position >= 0) {
            curStoryAttr = storyAttr[position];
            curStoryAttrPos = position;

            this.contents_id = curStoryAttr.getContents_id();
            this.movie_id = curStoryAttr.getMovie_id();
            this.duration = curStoryAttr.getDuration();

            // For three episodes, position 0 gives existPrev false and existNext true; position 2
            // gives existPrev true and existNext false.
            existPrev = curStoryAttrPos > 0;
            existNext = curStoryAttrPos < storyAttr.length - 1;

            // Computed after curStoryAttrPos is updated, because isNextPlayable reads the episode
            // after it; the result is stored in the base-class field of the same name.
            this.isNextPlayable = this.isNextPlayable();

            vodStoryListAdapter.setItemPosition(position);
            vodStoryListAdapter.notifyDataSetChanged();

            // A running player is paused before the episode changes; unless the change came from
            // the player's own prev or next, the player is also removed and the waiting view
            // returns.
            if (playerFragment != null && playerFragment.isPlay()) {
                playerFragment.onPause();
            }

            if(!fromPlayerOperation) {
                this.removePlayer();
            }

            this.checkAndDisplayControll(movie_id);
            this.fromPlayerOperation = false;

            // Only next and prev with auto play set isNonStopPlay, so only they start the new
            // episode here, before setData redraws the page.
            if (isNonStopPlay) {
                this.getPlayerParams();
            }
            this.setData();
        }
    }

    /**
     * Linear scan for the episode whose id equals contents_id; with no match, for example the -1
     * default, it returns 0. storyAttr must be non-null.
     */
    private int getStroryPosition() {
        int currPosition = 0;
        for (int i = 0; i < storyAttr.length; i++) {
            if(storyAttr[i].getContents_id().intValue() == contents_id){
                currPosition = i;
                break;
            }
        }

        return currPosition;
    }

    /**
     * Fetches the member level once; a missing level in the response counts as 0. Errors and
     * maintenance only show their dialogs and leave the level unchanged.
     */
    private void getCurrentMemberStatusLevel() {
        RequestHelper.checkSubscriptionStatusInAppRequestBean(
                this,
                new SubscriptionStatusInAppTaskListener() {
                    @Override
                    public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean bean) {
                        Timber.d("subscriptionStatusInAppOnResponse: %s", bean.getData() != null && bean.getData().getMbtc() != null);
                        int mbtc = 0;
                        if(bean.getData() != null && bean.getData().getMbtc() != null) {
                            mbtc = bean.getData().getMbtc().intValue();
                            Timber.d("subscriptionStatusInAppOnResponse: %s", bean.getData().getMbtc());
                        }
                        if(currentMemberStatusLevel != mbtc) {
                            currentMemberStatusLevel = mbtc;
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
                },
                null
        );
    }

    /**
     * The request uses album_contents_id, so the whole series and its episode list come back;
     * requestingTitle keeps a second call, such as one from a purchase callback, from sending a
     * parallel request.
     */
    private void getData() {
        if (requestingTitle) {
            return;
        }

        requestingTitle = true;
        this.showProgressDialog(getString(R.string.search_result_server_progress));

        // リクエストタスク作成
        MovieDetailRequestBean requestData = new MovieDetailRequestBean();
        requestData.setContents_id(this.album_contents_id);
        MovieDetailTask task = new MovieDetailTask();
        task.setListener(new MovieDetailTaskListener() {

            @Override
            public void movieDetailOnResponse(MovieDetailResponseBean bean) {
                try {
                    // A response that arrives after the flag has been cleared is dropped, so each
                    // request is handled at most once.
                    if (!requestingTitle) {
                        return;
                    }
                    requestingTitle = false;

                    // The dialog is hidden through runOnUiThread, so this works whichever thread
                    // delivers the callback.
                    runOnUiThread(new Runnable() {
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
                    data = bean.getData();
                    // A missing payload only shows an error toast; requestingTitle is already
                    // false, so a later getData can try again.
                    if (data == null) {
                        ToastManager.showErrToast(me, 1);
                        return;
                    }
                    curSeriesAttr = data.getSeries_detail_info();
                    storyAttr = data.getEpisode_list_info();

                    // タイトル
                    CompatActionBarHelper.setTitle(me, curSeriesAttr.getName(), -1);

                    getPlayerSize(R.id.vod_detail_player_frame);

                    // The intent's episode is selected first; when the base class reports saved
                    // state, the saved position replaces it and setState tells the base class the
                    // restore happened.
                    curStoryAttrPos = getStroryPosition();
                    setCurStoryAttr(curStoryAttrPos);
                    if (isSaved) {
                        isSaved = false;
                        setCurStoryAttr(resCurStoryAttrPos);
                        setState = true;
                    }

                    // The adapter gets the member level and playability as they are at this
                    // moment; a subscription status that arrives later is not pushed into it.
                    if(vodStoryListAdapter != null) {
                        vodStoryListAdapter.setData(storyAttr, currentMemberStatusLevel, isPlayable());
                        vodStoryListAdapter.setItemPosition(curStoryAttrPos);
                        vodStoryListAdapter.notifyDataSetChanged();
                        setListViewHeightBasedOnChildren(vodStoryListView);
                    }

                    dispTab();
                    // Re-runs the control check with the selected episode's movie_id, after
                    // dispTab has set the page visibility.
                    checkAndDisplayControll(movie_id);

                    seriesTitle = curSeriesAttr.getName();
                    sendAnalytics("動画/" + album_contents_id + "/" + seriesTitle);

                } catch (Exception ex) {
                    ex.printStackTrace();
                    BLog.e(getClass().getName(), ex);
                    ToastManager.showErrToast(me, 1);
                }
                BLog.d("VideoDescriptionViewActivity,onResponse,TitleRequest,end,%s", sdf.format(new Date(System.currentTimeMillis())));
            }

            @Override
            public void movieDetailOnException(Exception e) {
                // A failed request clears the current episode, shows the error and closes the
                // screen; maintenance below shows its dialog but keeps the screen open.
                requestingTitle = false;
                Timber.e(e, "movieDetailOnException");
                curStoryAttr = null;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            hideProgressDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                showError(e);
                finish();
            }

            @Override
            public void movieDetailOnMentenance(BaseResponseBean bean) {
                requestingTitle = false;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            hideProgressDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                showMaintain(bean);
            }
        });
        task.execute(requestData);
    }

    /**
     * Resumes from the stop position VodHistoryManager stored for this episode id; no record, or
     * any exception while reading, restarts from 0.
     */
    private void getPlayerParams() {
        try {
            VodHistoryManager historyManager = VodHistoryManager.getInstance();
            historyManager.setContext(this);
            VodHistoryManager.HistoryData historyData = historyManager.getDataForKey(this.contents_id);
            if(historyData != null){
                this.setContinuePlayPos(historyData.getStopPosition());
            }else{
                this.setContinuePlayPos(0);
            }
        }catch (Exception e){
            e.printStackTrace();
            this.setContinuePlayPos(0);
        }

        this.setParams(this.album_contents_id, this.contents_id, this.movie_id);
        this.setIsVod();
        this.setDataAttr(curStoryAttr);
        this.setMovieTitle(getAnimationTitle(), getStoryTitle());
        // The player takes its stream from the V2 parameters (dataAttr2), which play() leaves unset.
        this.playV2();
        // The analytics path reads curStoryAttr directly, so this method needs a selected episode.
        sendAnalytics("動画/" + album_contents_id + "/" + seriesTitle + "/" + contents_id + "/" + curStoryAttr.getEpisode_title() + "/再生");
    }

    private void startVodPostingActivity() {
        // Playback is paused and the player removed before the posting screen opens;
        // onActivityResult redraws the page when it returns.
        if (playerFragment != null && playerFragment.isPlay()) {
            playerFragment.onPause();
        }
        this.removePlayer();

        Intent intent = new Intent(this, VodPostingActivity.class);
        intent.putExtra(VodPostingActivity.INTENT_ALBUM_CONTENTS_ID, album_contents_id);
        intent.putExtra(VodPostingActivity.INTENT_CONTENTS_ID, contents_id);
        intent.putExtra(VodPostingActivity.INTENT_MOVIE_ID, movie_id);
        intent.putExtra(VodPostingActivity.INTENT_DURATION, duration);
        // The request code comes from an integer resource, and onActivityResult compares it
        // against the same resource.
        this.startActivityForResult(intent, getResources().getInteger(R.integer.vod_post));
    }

    private SfsInappbillingModule inappbillingModule;

    /**
     * Collects the product code, Android product id, title and, for limit type 1 only, the two day
     * values; otherwise the days stay -1. The series-level product is checked first; with no
     * product at all it logs a warning and starts nothing.
     */
    private void startProductPurchaseFlow(){
        Timber.d("startProductPurchaseFlow");

        String id = "";
        String name = "";
        int day1 = -1;
        int day2 = -1;
        int cd = 0;

        if(curSeriesAttr.getProduct_info() != null) {
            MovieDetailResponseBean.Product_info productInfo = curSeriesAttr.getProduct_info();

            MovieDetailResponseBean.Viewing_limit_master_info viewingLimitInfo = productInfo.getViewing_limit_info();
            name = viewingLimitInfo.getTitle();
            cd = productInfo.getProducts_cd();
            id = productInfo.getProduct_id_android();

            Timber.d("Set product_info from series: name=%s, cd=%s, price=%s, limit=%s", name, productInfo.getProducts_cd(), productInfo.getPrice(), productInfo.getViewing_limit_info().getDay1());
            if(viewingLimitInfo.getType().intValue() == 1) {
                day1 = viewingLimitInfo.getDay1();
                day2 = viewingLimitInfo.getDay2();
            }
        }else if(curStoryAttr.getProduct_info() != null) {
            MovieDetailResponseBean.Product_info productInfo = curSeriesAttr.getProduct_info();

            MovieDetailResponseBean.Viewing_limit_master_info viewingLimitInfo = productInfo.getViewing_limit_info();
            name = viewingLimitInfo.getTitle();
            cd = productInfo.getProducts_cd();
            id = productInfo.getProduct_id_android();

            Timber.d("Set product_info from story: name=%s", name);
            if(viewingLimitInfo.getType().intValue() == 1) {
                day1 = viewingLimitInfo.getDay1();
                day2 = viewingLimitInfo.getDay2();
            }
        }else{
            // error
            Timber.w("Product_info must not be null.");
            return;
        }

        // A success closes the billing activity it is given and reloads the series, so setData
        // sees the new purchase flag; cancel and failure only close that activity, and an
        // already-bought result only logs.
        inappbillingModule.startAction(this, cd, id, name, day1, day2, false, new SfsInappbillingModule.OnProductPurchaseListener() {
            @Override
            public void onPurchaseSucceeded(final Activity activity) {
                Timber.d("onPurchaseSucceeded");
                if (activity != null) {
                    activity.finish();
                }

                getData();
            }

            @Override
            public void onPurchaseCanceled(final Activity activity) {
                Timber.d("onPurchaseCanceled");
                if (activity != null) {
                    activity.finish();
                }
            }

            @Override
            public void onPurchaseFailed(final Activity activity) {
                Timber.d("onPurchaseFailed");
                if (activity != null) {
                    activity.finish();
                }
            }

            @Override
            public void onAlreadyPurchased() {
                Timber.d("onAlreadyPurchased");
            }

            @Override
            public void onMaintenance(final String message) {
                Timber.d("onMaintenance");
                showAlert(message);
            }

            @Override
            public void onException(final Exception e) {
                Timber.e(e, "onException");
                showError(e);
            }
        });
    }

    /**
     * Runs the billing module's subscription check with a progress dialog around it; only a
     * successful purchase goes on to playback through getPlayerParams.
     */
    private void navigateToPlayMovieIfPurchased() {
        Timber.d("navigateToPostPhotoIfPurchased");
        inappbillingModule.startAction(this, new SfsInappbillingModule.SimpleOnSubscriptionListener() {
            @Override
            public void onCheckSubscriptionStarted() {
                super.onCheckSubscriptionStarted();
                showProgressDialog(getString(R.string.iab_check_subscription_progress));
            }

            @Override
            public void onCheckSubscriptionFinished() {
                super.onCheckSubscriptionFinished();
                hideProgressDialog();
            }

            @Override
            public void onPurchaseSucceeded(final Activity activity) {
                Timber.d("onPurchaseSucceeded");
                if (activity != null) {
                    activity.finish();
                }

                getPlayerParams();
            }

            @Override
            public void onMaintenance(final String message) {
                showMaintain(message);
            }

            @Override
            public void onException(final Exception e) {
                showError(e);
            }
        });
    }

    /**
     * Same subscription check as for playback, but success opens the posting screen instead.
     */
    private void navigateToPostMovieIfPurchased() {
        Timber.d("navigateToPostMovieIfPurchased");
        inappbillingModule.startAction(this, new SfsInappbillingModule.SimpleOnSubscriptionListener() {
            @Override
            public void onCheckSubscriptionStarted() {
                super.onCheckSubscriptionStarted();
                showProgressDialog(getString(R.string.iab_check_subscription_progress));
            }

            @Override
            public void onCheckSubscriptionFinished() {
                super.onCheckSubscriptionFinished();
                hideProgressDialog();
            }

            @Override
            public void onPurchaseSucceeded(final Activity activity) {
                Timber.d("onPurchaseSucceeded");
                if (activity != null) {
                    activity.finish();
                }
                startVodPostingActivity();
            }

            @Override
            public void onMaintenance(final String message) {
                showMaintain(message);
            }

            @Override
            public void onException(final Exception e) {
                showError(e);
            }
        });
    }

    /**
     * isNonStopPlay is true only for the length of this call, so setCurStoryAttr starts the next
     * episode when asked to auto play and is reset to false after the redraw.
     */
    public void next(boolean isAutoPlay) {
        this.isNonStopPlay = isAutoPlay;
        setCurStoryAttr(curStoryAttrPos + 1);
        this.setData();
        this.isNonStopPlay = false;
    }

    private void prev(boolean isAutoPlay) {
        this.isNonStopPlay = isAutoPlay;
        setCurStoryAttr(curStoryAttrPos - 1);
        this.setData();
        this.isNonStopPlay = false;
    }

    /**
     * Dispatches on the tapped view's identity; any exception is logged and swallowed so a failed
     * tap leaves the screen as it was.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.equals(titleTab)) {
                selectTab = Tab.TITLE;
                dispTab();
            } else if (v.equals(allTab)) {
                selectTab = Tab.ALL;
                dispTab();
            } else if (v.equals(pacTab)) {
                selectTab = Tab.PAC;
                dispTab();
            } else if (v.equals(prevTitle)) {
                prev(false);
            } else if (v.equals(nextTitle)) {
                next(false);
            } else if (v.equals(buy)) {
                // Non-members only get an alert; members reach the purchase flow only while the
                // product is unbought, and otherwise the tap does nothing.
                if (!this.isMember()) {
                    showAlert(getString(R.string.vod_detail_buy_member_only));
                } else if (this.isPurchaseProduct() && !this.isPurchase()) {
                    this.startProductPurchaseFlow();
                }
            } else if (v.equals(thumbnail)) {
                // A playable episode starts at once with the cast flag cleared; an unbought
                // product does nothing, since the buy button handles that; every other case goes
                // through the subscription check, which starts playback on success.
                if(this.isPlayable()){
                    this.isChromeCastConnnected = false;
                    this.getPlayerParams();
                } else if(this.isPurchaseProduct() && !this.isPurchase()){
                    Timber.d("do nothing");
                } else {
                    this.navigateToPlayMovieIfPurchased();
                }
            } else if (v.equals(arasujiMark)) {
                if (!arasujiIsOpen) {
                    // Expanding makes the view visible before the animation runs; shrinking below
                    // hides it only in onAnimationEnd, so it stays visible while it shrinks.
                    arasujiExpand.setVisibility(View.VISIBLE);

                    Animation expand = AnimationUtils.loadAnimation(this, R.anim.arasuji_expand);
                    expand.setAnimationListener(new Animation.AnimationListener() {

                        @Override public void onAnimationStart(Animation animation) {}
                        @Override public void onAnimationRepeat(Animation animation) {}
                        @Override public void onAnimationEnd(Animation animation) {}
                    });
                    arasujiExpand.startAnimation(expand);
                    arasujiIsOpen = true;

                    arasujiMark.setImageResource(R.drawable.selector_button_module_vod_detail_accordion_to_open);

                    sendAnalytics("動画/" + album_contents_id + "/" + curSeriesAttr.getName() + "/あらすじ");
                } else {
                    Animation shrink = AnimationUtils.loadAnimation(this, R.anim.arasuji_shrink);
                    shrink.setAnimationListener(new Animation.AnimationListener() {

                        @Override public void onAnimationStart(Animation animation) {}
                        @Override public void onAnimationEnd(Animation animation) {
                            arasujiExpand.setVisibility(View.GONE);
                        }
                        @Override public void onAnimationRepeat(Animation animation) {}
                    });
                    arasujiExpand.startAnimation(shrink);
                    arasujiIsOpen = false;

                    arasujiMark.setImageResource(R.drawable.selector_button_module_vod_detail_accordion_to_close);
                }

                // The arrow is rotated from 0 to 180 degrees on both open and close, while the
                // image resource above is what differs between the two states.
                ObjectAnimator animator = ObjectAnimator.ofFloat(arasujiMark, "rotation", 0f, 180f);
                animator.setDuration(500);
                animator.start();
            } else if (v == this.floatMenuBtn) {
                // Posting needs a bought product when one exists and a selected episode; the
                // player is paused before the subscription check that leads to
                // startVodPostingActivity.
                if(this.isPurchaseProduct() && !this.isPurchase()){
                    this.showAlert(getString(R.string.vod_detail_post_scene_must_be_purchase));
                }else {
                    if(curStoryAttr == null) {
                        return;
                    }
                    if (playerFragment != null) {
                        playerFragment.onPause();
                    }
                    this.navigateToPostMovieIfPurchased();
                }
            } else if (v == this.lineButton) {
                BLog.d("Line: %s%s", Property.getLineUrl(), this.movie_id);
                // The link is the configured base URL with the current movie_id appended.
                this.launchFromLink(Property.getLineUrl() + this.movie_id);
            }
        } catch (Exception e) {
            e.printStackTrace();
            BLog.e(getClass().getName(), e);
        }
    }

    /**
     * When no app can open the URI, the ActivityNotFoundException is caught and printed, and the
     * tap has no visible effect.
     */
    private void launchFromLink(String uri) {
        Timber.d("launchFromLink: url=%s", uri);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
	        /*
	         * VOD投稿
	         */
            if (requestCode == getResources().getInteger(R.integer.vod_post)) {

                setOrientationPortrate();
                setData();
                if (resultCode == Activity.RESULT_FIRST_USER) {
                    ActivityLinker linker = new ActivityLinker();
                    linker.setDialogEndListener(new ActivityLinker.OnDialogEndListener() {

                        @Override
                        public void onList() {
                        }

                        @Override
                        public void onClose() {
                            // Nop
                        }
                    });
                    linker.showDialogAfterFCTPost(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlayPrev(){
        fromPlayerOperation = true;
        prev(true);
    }

    @Override
    public void onPlayNext() {
        fromPlayerOperation = true;
        next(true);
    }

    /**
     * The base class calls this to resize the thumbnail; the null check covers calls made before
     * setData has looked the view up.
     */
    @Override
    protected void changeSizeThumbnailImageView(int w, int h){
        try {
            if (thumbnail != null) {
                FrameLayout.LayoutParams prms = (FrameLayout.LayoutParams)thumbnail.getLayoutParams();
                prms.width = w;
                prms.height = h;
                thumbnail.setLayoutParams(prms);
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    protected void changeLocationPrevNextImageView(float y){
        try {
            if (prevTitle != null) {
                prevTitle.setY(y);
            }
            if (nextTitle != null) {
                nextTitle.setY(y);
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Used only for log timestamps; as a field initializer it exists before onCreate's first log
     * line.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");

    /**
     * Inflates the info page with no parent, so its root's layout attributes are not applied, and
     * then adds it to the content container; each section button is tied to the view it opens and
     * closes.
     */
    private void createContentsInfoView(LayoutInflater inflater) {
        ViewGroup container = (ViewGroup) findViewById(R.id.vod_detail_realcontents);

        contentsInfoRootLayout = (ViewGroup) inflater.inflate(R.layout.tab_module_vod_detail_contensinfo, null);

        contentsInfoArasujiView = (ContentsInfoArasujiView) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_arasuji_contents);
        vod_contents_list_arasuji = (LinearLayout) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_arasuji);

        contentsInfoStaffCastView = (ContentsInfoStaffCastView) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_staff_cast_contents);
        vod_contents_list_staff_cast = (LinearLayout) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_staff_cast);

        contentsInfoCharactorView = (ContentsInfoCharactorView) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_character_contents);
        vod_contents_list_charactor = (LinearLayout) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_character);

        contentsInfoMechaRobotView = (ContentsInfoMechaRobotView) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_mecharobot_contents);
        vod_contents_list_mecharobot = (LinearLayout) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_mecharobot);

        vod_contents_copyright = (TextView) contentsInfoRootLayout.findViewById(R.id.vod_contents_copy_right);

        vod_contents_scrollView = (ScrollView) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_scroll);

        ((ContentsInfoSectionButton) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_arasuji_button))
                .setTargetViewGroup(contentsInfoArasujiView);
        ((ContentsInfoSectionButton) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_staff_cast_button))
                .setTargetViewGroup(contentsInfoStaffCastView);
        ((ContentsInfoSectionButton) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_character_button))
                .setTargetViewGroup(contentsInfoCharactorView);
        ((ContentsInfoSectionButton) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_mecharobot_button))
                .setTargetViewGroup(contentsInfoMechaRobotView);

        this.vod_contents_scrollView.setOnTouchListener(this);
        container.addView(contentsInfoRootLayout);
    }

    private void setDataContentsInfoView() {
        BLog.d("%s,executeCreateView,,start,%s",
                "TitleInfoFragment", sdf.format(new Date(System.currentTimeMillis())));

        try {
            // Before the detail response there is no series, so nothing changes and the finally
            // block still hides the dialog.
            if (curSeriesAttr == null) {
                BLog.d("%s,executeCreateView,,end,%s",
                        "TitleInfoFragment", sdf.format(new Date(System.currentTimeMillis())));
                return;
            }
            setVisivirityGoneAllSection();

            if (contentsInfoArasujiView.setData(curSeriesAttr, imageLoader)) {
                vod_contents_list_arasuji.setVisibility(View.VISIBLE);
            }

            if (contentsInfoStaffCastView.setData(curSeriesAttr, imageLoader)) {
                vod_contents_list_staff_cast.setVisibility(View.VISIBLE);
            }

            // The character section is not shown for the "toei" tenant
            if (contentsInfoCharactorView.setData(curSeriesAttr, imageLoader)
                    && !com.brinoren.sfs.libtenant.Property.getTenantId().equals("toei")) {
                vod_contents_list_charactor.setVisibility(View.VISIBLE);
            }

            if (contentsInfoMechaRobotView.setData(curSeriesAttr, imageLoader)) {
                vod_contents_list_mecharobot.setVisibility(View.VISIBLE);
            }

            String text = curSeriesAttr.getCopyright_text();
            vod_contents_copyright.setText(text);


        } catch (Exception ex) {
            BLog.e(this.getClass().getName(), ex);
            ex.printStackTrace();
        } finally {
            try {
                hideProgressDialog();
            } catch (Exception ex) {
                BLog.e(this.getClass().getName(), ex);
                ex.printStackTrace();
            }
        }
        BLog.d("%s,executeCreateView,,end,%s",
                "TitleInfoFragment", sdf.format(new Date(System.currentTimeMillis())));
    }

    /**
     * Opens every section button the layout has; toOpen skips a missing one.
     */
    private void toContentsInfoSectionOpen() {
        toOpen((ContentsInfoSectionButton) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_arasuji_button));
        toOpen((ContentsInfoSectionButton) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_staff_cast_button));
        toOpen((ContentsInfoSectionButton) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_character_button));
        toOpen((ContentsInfoSectionButton) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_mecharobot_button));
    }

    private void toOpen(ContentsInfoSectionButton button) {
        if (button != null) {
            button.toStatusOpen();
        }

    }

    /**
     * All Section GONE
     */
    private void setVisivirityGoneAllSection() {
        vod_contents_list_arasuji.setVisibility(View.GONE);
        vod_contents_list_staff_cast.setVisibility(View.GONE);
        vod_contents_list_charactor.setVisibility(View.GONE);
        vod_contents_list_mecharobot.setVisibility(View.GONE);
    }

    /**
     * The episode list is a ListView inside a ScrollView, so its height is computed by
     * setListViewHeightBasedOnChildren rather than left to the list.
     */
    private void createMovieListView(LayoutInflater inflater) {
        ViewGroup container = (ViewGroup) findViewById(R.id.vod_detail_realcontents);

        vodListRootLayout = (ViewGroup) inflater.inflate(R.layout.tab_module_vod_detail_movielist, null);
        vod_list_scrollView = (ScrollView) vodListRootLayout.findViewById(R.id.vod_story_scroll);

        vodStoryListView = (ListView) vodListRootLayout.findViewById(R.id.vod_story_list);
        TenantApplication application = (TenantApplication)getApplication();
        vodStoryListAdapter = new VodStoryListAdapter(this, application.getRequestQueue());
        vodStoryListView.setAdapter(vodStoryListAdapter);
        vodStoryListView.setOnItemClickListener(this);

        this.vod_list_scrollView.setOnTouchListener(this);
        container.addView(vodListRootLayout);
    }

    /**
     * Measures every row with unspecified size and sums the heights plus one divider between each
     * pair. For example three rows of 200 px with a 2 px divider give 600 + 2 * 2 = 604.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        int totalHeight = 0;
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        for (int i = 0; i < vodStoryListAdapter.getCount(); i++) {
            View listItem = vodStoryListAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (vodStoryListAdapter.getCount() - 1));
        listView.setLayoutParams(params);

        listView.requestLayout();
        listView.requestLayout();
        // The list is scrolled back to its top after its height changes.
        listView.scrollTo(0, 0);
    }

    private void setDataMovieListView() {
        this.setListViewHeightBasedOnChildren(vodStoryListView);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
        try {
            // A tap on a row only selects the episode: auto play is switched off around the call
            // to setCurStoryAttr, which also redraws the page, and the earlier value is put back
            // afterwards.
            boolean isAutoPlay = isNonStopPlay;
            isNonStopPlay = false;
            this.setCurStoryAttr(position);
            isNonStopPlay = isAutoPlay;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In landscape the video frame fills the screen and the action bar and system bars are hidden.
     * In portrait the frame and thumbnail go back to oldWidth and oldHeight, the frame's height wrapping the player
     * again (its controls lie below the picture).
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onConfigurationChanged(Configuration conf) {
        try {
            super.onConfigurationChanged(conf);

            if (conf.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                try{
                    // getDeclaredMethod finds only methods declared on the action bar's concrete
                    // class; when the lookup or call fails the error is logged and the bar is
                    // still hidden, with its animation.
                    Method m = getSupportActionBar().getClass().getDeclaredMethod(
                            "setShowHideAnimationEnabled", boolean.class);
                    m.invoke(getSupportActionBar(), false);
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

                getSupportActionBar().hide();
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                FrameLayout frame = (FrameLayout) findViewById(getVideoFrameId());

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    final View decorView = getWindow().getDecorView();
                    // Immersive sticky mode is set, and the listener sets it again whenever the
                    // system changes UI visibility, so the bars do not stay visible in landscape.
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    decorView.setOnSystemUiVisibilityChangeListener
                            (new View.OnSystemUiVisibilityChangeListener() {
                                @Override
                                public void onSystemUiVisibilityChange(int visibility) {
                                    setSystemUiVisibility(Configuration.ORIENTATION_LANDSCAPE);
                                }
                            });
                }

                Point size = getScreenSize();
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) frame.getLayoutParams();
                // The video frame takes the full screen size, and the base class is told the same
                // size so the player matches the frame.
                lp.width = size.x;
                lp.height = size.y;
                frame.setLayoutParams(lp);
                this.setVideoFrameSize(size.x, size.y);

                FrameLayout fl = (FrameLayout) findViewById(R.id.movie_detail_view_area);
                fl.setBackgroundColor(Color.BLACK);

                this.floatMenuBtn.setVisibility(View.GONE);

            } else if (conf.orientation == Configuration.ORIENTATION_PORTRAIT) {
                getSupportActionBar().show();

                FrameLayout frame = (FrameLayout) findViewById(getVideoFrameId());

                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) frame.getLayoutParams();
                // Portrait restores the frame width and the player size to oldWidth and oldHeight;
                // the thumbnail gets both values directly.
                lp.width = oldWidth;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                frame.setLayoutParams(lp);

                this.setVideoFrameSize(oldWidth, oldHeight);

                ViewGroup.LayoutParams thlp = thumbnail.getLayoutParams();
                thlp.width = oldWidth;
                thlp.height = oldHeight;
                thumbnail.setLayoutParams(thlp);

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    final View decorView = getWindow().getDecorView();
                    decorView.setSystemUiVisibility( View.SYSTEM_UI_FLAG_VISIBLE);
                    decorView.setOnSystemUiVisibilityChangeListener
                            (new View.OnSystemUiVisibilityChangeListener() {
                                @Override
                                public void onSystemUiVisibilityChange(int visibility) {
                                    setSystemUiVisibility(Configuration.ORIENTATION_PORTRAIT);
                                }
                            });
                }

                FrameLayout fl = (FrameLayout) this.findViewById(R.id.movie_detail_view_area);
                fl.setBackgroundColor(getResources().getColor(R.color.BACKGROUND_MAIN));

                this.floatMenuBtn.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            BLog.e(getClass().getName(), e);
        }
    }

    /**
     * Sets the flags again for the given orientation on API 19 and later; any other value does
     * nothing.
     */
    private void setSystemUiVisibility(int Orientation){
        if(Orientation == Configuration.ORIENTATION_LANDSCAPE){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                final View decorView = getWindow().getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }else if(Orientation == Configuration.ORIENTATION_PORTRAIT){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                final View decorView = getWindow().getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    /**
     * Waits for the first layout in which the view has a width, stores its y in prevNextHeight,
     * and removes the listener through the base helper; layouts with zero width leave the listener
     * in place.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public void getPrevNextHeight(final View v) {
        ViewTreeObserver observer = v.getViewTreeObserver();
        if(observer.isAlive()){
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        if (v == null) {
                            return;
                        }
                        if (v.getWidth() <= 0) {
                            return;
                        }
                        removeGlobalOnLayoutListener(v.getViewTreeObserver(), this);
                        prevNextHeight = (int) v.getY();
                    } catch (Exception e) {
                        e.printStackTrace();
                        BLog.e(getClass().getName(), e);
                    }
                }
            });
        }
    }

    public void logoutTask() {
        // Only the first call sets logoutStart; later calls return at once.
        if (logoutStart) return;
        logoutStart = true;
    }
    private boolean logoutStart = false;
    public Handler mHandler = new Handler();

    @Override
    public void completePlay() {
        this.setOrientationPortrate();
        this.visibleWaitingPage();
    }

    /**
     * The next episode is playable when it exists, the series needs no purchase or is bought, the
     * next episode is free or the series is bought, and no movie change is pending. For example
     * position 1 of 3 with no product and a free next episode gives true; the last position always
     * gives false.
     */
    private boolean isNextPlayable(){
        if(curStoryAttrPos < storyAttr.length-1) {
            return (!this.isPurchaseProduct() || this.isPurchase()) && (this.isNextFree() || this.isPurchase()) && !this.changeMovie;
        }else{
            return false;
        }
    }

    private boolean isNextFree(){
        // Only called after isNextPlayable has checked that curStoryAttrPos + 1 is within
        // storyAttr.
        return storyAttr[curStoryAttrPos+1].getFree_flg().intValue() == 1;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is kept in optionMenu, and true is returned even when inflation fails, so the
        // menu is still shown.
        try {
            this.optionMenu = menu;
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_ccast_detail, menu);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private Menu optionMenu;
    private boolean dispMaintenanceDialog = false;
    private MenuItem mMediaRouteMenuItem;

    @Override
    protected void prepareParamsForChrome() {
        // Runs the base preparation first, then getBundleData from the base class.
        super.prepareParamsForChrome();
        this.getBundleData();
    }

    @Override
    protected void checkAndDisplayControll(String mid){
        // The base check receives the ids for the selected episode, since they are set here before
        // it runs.
        this.setParams(this.album_contents_id, this.contents_id, mid);
        super.checkAndDisplayControll(mid);
    }

    @Override
    protected void removeChromePlayer(){
        // Touch handling on both scroll views is turned off while the inner cast player is shown
        // and turned back on when it is removed.
        vod_list_scrollView.setOnTouchListener(this);
        vod_contents_scrollView.setOnTouchListener(this);

        super.removeChromePlayer();
    }

    @Override
    protected void dispChromePlayerInner(){
        vod_list_scrollView.setOnTouchListener(null);
        vod_contents_scrollView.setOnTouchListener(null);

        super.dispChromePlayerInner();
    }

    @Override
    public void exceptionOccurredInNonStopPlay() {
        this.navigateToPlayMovieIfPurchased();
    }

    /**
     * A NoImageCache handed to the ImageLoader built in onCreate; as a field initializer it is set
     * before onCreate runs.
     */
    private ImageLoader.ImageCache imageCache = new NoImageCache();

    private TextView statusDate;
    private LinearLayout viewingLimitArea;
    private FrameLayout hdIcon;
    private FrameLayout recommendIcon;
    private String seriesTitle;
    private LinearLayout buyArea;
    private FrameLayout buy;
    private ImageView floatMenuBtn;
    private ImageView lineButton;
    private ImageView prevTitle;
    private ImageView nextTitle;
    private ImageView playTitle;
}
