/*
 * Shows the attachment contents passed in by the intent as a full-screen pager, with arrow
 * buttons, swiping, an info overlay whose text depends on each item's data type, and a close/back
 * path that returns a result to the caller. onCreate reads the extras, fills the pager adapter,
 * jumps to the starting page and calls refreshDisplay. pageNo, lastPageNo and maxPageNo are shared
 * by the arrow listeners, the page-change listener and refreshDisplay. refreshDisplay stops
 * playback on the page just left and asks the new page's fragment to load its data. Close, back,
 * arrows, swipes and info taps are ignored while the current page is a Vod fragment that reports
 * isPlayingPrepared.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.attachment_contents_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.fanfeed.customview.SmoothScrollViewPager;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.adapter.FanfeedDetailPhotoDisplayPagerAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FanfeedDetailPhotoDisplayPageUserMovieFragment;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FanfeedDetailPhotoDisplayPageVodFragment;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

/**
 * 画像ポップアップ画面Activityクラス
 */
public class FanfeedDetailPhotoDisplayActivity extends ModuleBaseCompatActivity {

    /**
     * Taken from TenantApplication in onCreate and handed to the pager adapter for loading images.
     */
    private ImageLoader imageLoader;
    private FanfeedDetailPhotoDisplayPagerAdapter pagerAdapter;
    private SmoothScrollViewPager viewPager;
    private ViewGroup prevButtonLayout, nextButtonLayout;

    /**
     * Both arrays are copied into lists for the adapter, and contentsInfos is also indexed
     * directly by pageNo, so pageNo must stay within 0..maxPageNo.
     */
    private String[] imageUrls;
    private attachment_contents_info[] contentsInfos;

    /**
     * pageNo is the page shown, lastPageNo is the page before the latest move (-1 until the first
     * move) and maxPageNo is the last index; with 3 items maxPageNo is 2.
     */
    private int pageNo, lastPageNo, maxPageNo;

    private int thumbnailPosition = 0;
    private boolean IsMusicPlaying = false;

    /**
     * Read from the intent only so they can be echoed back in the result when the info overlay is
     * tapped.
     */
    private int articleNo = 0;
    private int feedType = 0;
    private int draftFlg = 0;

    /**
     * Extra keys of the result sent back when the info overlay is tapped.
     */
    public static final String INTENT_RESULT_ATTACHMENT_CONTENTS_INFO = "INTENT_RESULT_ATTACHMENT_CONTENTS_INFO";
    public static final String INTENT_RESULT_ARTICLE_NO = "INTENT_RESULT_ARTICLE_NO";
    public static final String INTENT_RESULT_FEED_TYPE = "INTENT_RESULT_FEED_TYPE";
    public static final String INTENT_RESULT_DRAFT_FLG = "INTENT_RESULT_DRAFT_FLG";

    /**
     * Keys are prefixed with this class's simple name and are used for the input extras and also
     * for the -1 result written by close and back.
     */
    public static final String INTENT_IMAGE_URLS = FanfeedDetailPhotoDisplayActivity.class.getSimpleName() + ".image_urls";
    public static final String INTENT_CONTENTS_INFOS = FanfeedDetailPhotoDisplayActivity.class.getSimpleName() + ".contents_infos";
    public static final String INTENT_THUMBNAIL_POSITION = FanfeedDetailPhotoDisplayActivity.class.getSimpleName() + ".thumbnail_position";
    public static final String INTENT_MUSIC_IS_PLAYING = FanfeedDetailPhotoDisplayActivity.class.getSimpleName() + ".music_is_playing";
    public static final String INTENT_ARTICLE_NO = FanfeedDetailPhotoDisplayActivity.class.getSimpleName() + ".article_no";
    public static final String INTENT_FEED_TYPE = FanfeedDetailPhotoDisplayActivity.class.getSimpleName() + ".feed_type";
    public static final String INTENT_DRAFT_FLG = FanfeedDetailPhotoDisplayActivity.class.getSimpleName() + ".draft_flg";

    /**
     * (非 Javadoc)
     * @see com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All setup is inside one try, so any exception, such as a null contents array failing at
        // contentsInfos.length, is logged and the screen is left partly initialised.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_module_fanfeed_detail_photo_display);

            // ImageLoader取得
            this.imageLoader = ((TenantApplication)getApplication()).getImageLoader();

            // ActionBar非表示
            this.getSupportActionBar().hide();
            this.getSupportActionBar().setShowHideAnimationEnabled(false);

            // パラメータ取得
            Intent intent = getIntent();
            // The contents arrive as a byte array that RenewalUtil deserializes and that is cast
            // to an array, while the image URLs arrive as a plain String array.
            this.contentsInfos = (attachment_contents_info[]) RenewalUtil.deSerialize(intent.getByteArrayExtra(INTENT_CONTENTS_INFOS));
            this.imageUrls = intent.getStringArrayExtra(INTENT_IMAGE_URLS);
            // The starting page defaults to 0 and is not range-checked here, so an out-of-range
            // value makes the dispContentsInfo call below throw.
            this.thumbnailPosition = intent.getIntExtra(INTENT_THUMBNAIL_POSITION, 0);
            this.IsMusicPlaying = intent.getBooleanExtra(INTENT_MUSIC_IS_PLAYING, false);
            this.articleNo = intent.getIntExtra(INTENT_ARTICLE_NO, 0);
            this.feedType = intent.getIntExtra(INTENT_FEED_TYPE, 0);
            this.draftFlg = intent.getIntExtra(INTENT_DRAFT_FLG, 0);

            // 閉じるボタン
            FrameLayout closeLayout = (FrameLayout) findViewById(R.id.fanfeed_detail_photo_display_close_layout);
            closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Timber.d(" ----------------　actionBar close button click ");

                    // While a video on the current page is prepared or playing, the close tap is
                    // swallowed and the screen stays open.
                    if( isNowVodPlayingPrepared() ){
                        // 動画再生中はイベントを实行しない
                        return;
                    }

                    // The close result carries -1 for article number, feed type and draft flag,
                    // unlike the info tap, which sends real values and the selected content.
                    Intent intent = new Intent();
                    intent.putExtra(INTENT_ARTICLE_NO, -1);
                    intent.putExtra(INTENT_FEED_TYPE, -1);
                    intent.putExtra(INTENT_DRAFT_FLG, -1);

                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });

            // private値初期化
            this.pageNo = thumbnailPosition;
            // -1 means no previous page, so the first refreshDisplay neither ends playback nor
            // calls getDispData.
            this.lastPageNo = -1;
            // An empty contents array gives -1 here, and the dispContentsInfo call below then
            // fails on contentsInfos[0].
            this.maxPageNo = contentsInfos.length - 1;
            dispContentsInfo();

            // 左矢印
            this.prevButtonLayout = (ViewGroup) findViewById(R.id.fanfeed_detail_photo_display_view_prev_layout);
            this.prevButtonLayout.setOnClickListener(prevClickListener);

            // 右矢印
            this.nextButtonLayout = (ViewGroup) findViewById(R.id.fanfeed_detail_photo_display_view_next_layout);
            this.nextButtonLayout.setOnClickListener(nextClickListener);

            // 前後スワイプ
            this.viewPager = (SmoothScrollViewPager) findViewById(R.id.fanfeed_detail_photo_display_viewpager);
            this.pagerAdapter = new FanfeedDetailPhotoDisplayPagerAdapter(getSupportFragmentManager(), this.imageLoader);
            this.viewPager.setAdapter(this.pagerAdapter);
            // Keeps one page on each side alive, so neighbouring fragments can still be reached
            // through instantiateItem when playback is ended on the page left.
            this.viewPager.setOffscreenPageLimit(1);
            this.viewPager.addOnPageChangeListener(pageChangeListener);
            this.viewPager.setDuration(500);
            this.viewPager.setEnableTouchEventFlg(true);

            // Hands the pager the callback below so it can ask whether a swipe is allowed at the
            // moment.
            this.viewPager.canScrollCheckInterface = canScrollCheckInterface;

            // Old fragments are cleared before new data is set, and setCurrentItem runs only after
            // notifyDataSetChanged so the adapter already knows the page count.
            this.pagerAdapter.destroyAllItem(this.viewPager);
            this.pagerAdapter.setData(new ArrayList<attachment_contents_info>(Arrays.asList(contentsInfos)),
                    new ArrayList<String>(Arrays.asList(imageUrls)));
            this.pagerAdapter.notifyDataSetChanged();
            // If this fires onPageSelected, position equals pageNo, so lastPageNo stays -1 and no
            // playback is ended.
            this.viewPager.setCurrentItem(pageNo);
            // Must run after the arrow layouts are looked up, because dispChangePagerButton sets
            // their visibility.
            refreshDisplay();

        }
        catch (Exception e) {
            Timber.e(e, "");
        }
    }

    /**
     * Vod再生実行中判定
     * @return
     */
    private boolean isNowVodPlayingPrepared(){
        // The adapter's instantiateItem is used to get the fragment at pageNo, and only a Vod
        // fragment can make this return true.
        BaseV4Fragment fragment = (BaseV4Fragment) FanfeedDetailPhotoDisplayActivity.this.pagerAdapter.instantiateItem(
                FanfeedDetailPhotoDisplayActivity.this.viewPager, pageNo);

        boolean res = false;
        if ( null != fragment && fragment instanceof FanfeedDetailPhotoDisplayPageVodFragment ) {
            Timber.d("isNowVodPlayingPrepared : targetPageNo = %d", pageNo);
            res = ((FanfeedDetailPhotoDisplayPageVodFragment) fragment).isPlayingPrepared();
        }

        return res;
    }

    /**
     * スクロール判定コールバック
     */
    public SmoothScrollViewPager.CanScrollCheckInterface canScrollCheckInterface = new SmoothScrollViewPager.CanScrollCheckInterface() {
        @Override
        public boolean canScrollCheck(MotionEvent event) {

            // The result is inverted: a swipe is allowed only when no Vod page is prepared or
            // playing.
            boolean res = isNowVodPlayingPrepared();

            if ( res ) {
                res = false;
            }
            else {
                res = true;
            }

            Timber.d(" ---------------- CanScrollCheckInterface.canScrollCheck() res = "+res);

            return res;
        }
    };

    /**
     * 画面操作イベント取得
     * @see android.app.Activity#dispatchTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        /**
        * レイヤー変更用メソッド
        */
       dispChangeOnTouch(event);

       // ここでdispatchTouchEvent()をコールしないと、タッチイベントが発生しない。
       return super.dispatchTouchEvent(event);
    }
    /**
     * 左矢印クリックイベントリスナ
     */
    private OnClickListener prevClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The arrow first updates pageNo itself and then moves the pager. onPageSelected then
            // sees pageNo equal to position and keeps the lastPageNo set here.
            Timber.d(" ----------------　prevClick : pageNo = "+pageNo);

            if( isNowVodPlayingPrepared() ) {
                // 動画再生中は画面操作イベントを实行しない
                return;
            }

            // With a single page lastPageNo is never set, so refreshDisplay never ends playback or
            // reloads.
            if (FanfeedDetailPhotoDisplayActivity.this.maxPageNo > 0) {
                FanfeedDetailPhotoDisplayActivity.this.lastPageNo = pageNo;
            }

            pageNo--;

            // Clamps at the first page. On page 0, pageNo stays 0 and the pager does not move, so
            // no refresh runs.
            if (pageNo < 0) {
                pageNo = 0;
            }

            // Example: from page 2, lastPageNo becomes 2 and pageNo 1. onPageSelected(1) then
            // refreshes, ending playback on page 2 and loading page 1.
            FanfeedDetailPhotoDisplayActivity.this.viewPager.setCurrentItem(pageNo, false);
        }
    };

    /**
     * 右矢印クリックイベントリスナ
     */
    private OnClickListener nextClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Timber.d(" ----------------　nextClick : pageNo = "+pageNo);

            if( isNowVodPlayingPrepared() ) {
                // 動画再生中は画面操作イベントを实行しない
                return;
            }

            // Mirrors the left arrow. The previous page is remembered only when there is more than
            // one page.
            if (FanfeedDetailPhotoDisplayActivity.this.maxPageNo > 0) {
                FanfeedDetailPhotoDisplayActivity.this.lastPageNo = pageNo;
            }

            pageNo++;

            // Clamps at the last page. With 3 items, pressing next on page 2 keeps pageNo at 2.
            if (pageNo > FanfeedDetailPhotoDisplayActivity.this.maxPageNo) {
                pageNo = FanfeedDetailPhotoDisplayActivity.this.maxPageNo;
            }

            FanfeedDetailPhotoDisplayActivity.this.viewPager.setCurrentItem(pageNo, false);
        }
    };

    /**
     * Brings the screen in line with pageNo after a page change. It is called from onCreate and
     * from onPageSelected.
     */
    private void refreshDisplay() {

        // 画面表示情報再構築
        Timber.d(" ----------------　refreshDisplay() pageNo = " + pageNo + ", lastPageNo = " + lastPageNo);

        // VodPlay終了処理(表示ページ移行する場合)
        if( lastPageNo != -1 && pageNo != lastPageNo ){
            // Stops any Vod or user movie playback on the page being left before the new page is
            // shown.
            endVodPlay( lastPageNo );
        }

        // Activity表示データ更新
        dispChangePagerButton();
        // Arrow visibility is set first, and then the overlay text for the new page.
        dispContentsInfo();

        // 同じページは実行不要
        if (lastPageNo != -1 && pageNo != lastPageNo) {
            // 表示内容更新
            BaseV4Fragment fragment = (BaseV4Fragment) pagerAdapter.instantiateItem(viewPager, pageNo);

            // Asks the newly shown fragment to load its data, only when the page actually changed.
            // The cast assumes every adapter item is a BaseV4Fragment.
            fragment.getDispData();
        }
    }

    /**
     * VodPlay終了処理
     */
    private void endVodPlay( int targetPageNo ){

        // Vod and user-movie fragments get completePlay, while other fragment types are left
        // alone.
        BaseV4Fragment fragment = (BaseV4Fragment) FanfeedDetailPhotoDisplayActivity.this.pagerAdapter.instantiateItem(
                FanfeedDetailPhotoDisplayActivity.this.viewPager, targetPageNo);

        if ( null != fragment && fragment instanceof FanfeedDetailPhotoDisplayPageVodFragment ) {
            Timber.d("refreshDisplay() : Vod completePlay() start : targetPageNo = %d", targetPageNo);
            ((FanfeedDetailPhotoDisplayPageVodFragment)fragment).completePlay();
        }
        else if ( null != fragment && fragment instanceof FanfeedDetailPhotoDisplayPageUserMovieFragment ){

            ((FanfeedDetailPhotoDisplayPageUserMovieFragment)fragment).completePlay();
        }
    }

    /**
     * 画面(レイヤー)変更イベント
     * @param event
     */
    private void dispChangeOnTouch(MotionEvent event) {

        // Views are looked up again on every touch. The arrow fields are reassigned to the same
        // layout views each time.
        ViewGroup infoLayout = (ViewGroup) findViewById(R.id.fanfeed_detail_photo_display_info_layout);
        View infoDiv = (View) findViewById(R.id.fanfeed_detail_photo_display_info_layout_divider);

        FrameLayout closeLayout = (FrameLayout) findViewById(R.id.fanfeed_detail_photo_display_close_layout);

        this.prevButtonLayout = (ViewGroup) findViewById(R.id.fanfeed_detail_photo_display_view_prev_layout);
        this.nextButtonLayout = (ViewGroup) findViewById(R.id.fanfeed_detail_photo_display_view_next_layout);

        String actionTypeString = event.toString();

        // Reads the current item's data type, so pageNo must be a valid index even for touches
        // that only get logged.
        int dataType = contentsInfos[pageNo].getAttachmentContentsDataType();

        // Only the lifting of a finger toggles the overlay, and other actions are just logged.
        // This runs for every touch, including taps on the buttons themselves.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The close button's visibility serves as the overlay state: if it is shown,
            // everything is hidden, and otherwise the overlay is shown again.
            if (closeLayout.getVisibility() == View.VISIBLE) {
                // 非表示
                infoLayout.setVisibility(View.INVISIBLE);
                infoDiv.setVisibility(View.INVISIBLE);
                closeLayout.setVisibility(View.INVISIBLE);
                prevButtonLayout.setVisibility(View.INVISIBLE);
                nextButtonLayout.setVisibility(View.INVISIBLE);

            } else {
                // Data types 1 and 15 never show the info layout and divider, matching
                // dispContentsInfo.
                if (dataType != 1 && dataType != 15) {
                    // データ種別1・15以外は付加情報を表示
                    infoLayout.setVisibility(View.VISIBLE);
                    infoDiv.setVisibility(View.VISIBLE);
                }

                closeLayout.setVisibility(View.VISIBLE);

                // MaxPageNo=0の時は移動ボタン両方非表示
                if( pageNo == 0 && pageNo == maxPageNo ){
                    this.prevButtonLayout.setVisibility(View.INVISIBLE);
                    this.nextButtonLayout.setVisibility(View.INVISIBLE);
                }
                else if( pageNo == 0 ){
                    // 最初のページの場合 左矢印非表示
                    this.prevButtonLayout.setVisibility(View.INVISIBLE);
                    this.nextButtonLayout.setVisibility(View.VISIBLE);
                }
                else if( pageNo == maxPageNo ){
                    // 最後のページの場合 右矢印非表示
                    this.prevButtonLayout.setVisibility(View.VISIBLE);
                    this.nextButtonLayout.setVisibility(View.INVISIBLE);
                }
                else{
                    // 両方表示
                    this.prevButtonLayout.setVisibility(View.VISIBLE);
                    this.nextButtonLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        Timber.d(" ---------------- dispChangeOnTouch() action = "+actionTypeString);
    }

    /**
     * Sets only the arrow visibility for pageNo, leaving the info overlay and close button alone.
     */
    private void dispChangePagerButton(){

        if( pageNo == 0 && pageNo == maxPageNo ){
            // MaxPageNo=0の時は移動ボタン両方非表示
            this.prevButtonLayout.setVisibility(View.INVISIBLE);
            this.nextButtonLayout.setVisibility(View.INVISIBLE);
        }
        else if( pageNo == 0 ){
            // 最初のページの場合 左矢印非表示
            this.prevButtonLayout.setVisibility(View.INVISIBLE);
            this.nextButtonLayout.setVisibility(View.VISIBLE);
        }
        else if( pageNo == maxPageNo ){
            // 最後のページの場合 右矢印非表示
            this.prevButtonLayout.setVisibility(View.VISIBLE);
            this.nextButtonLayout.setVisibility(View.INVISIBLE);
        }
        else{
            // 両方表示
            this.prevButtonLayout.setVisibility(View.VISIBLE);
            this.nextButtonLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 表示情報更新
     */
    public void dispContentsInfo() {

        // This index is outside the try, so an invalid pageNo throws to the caller instead of
        // being logged here.
        attachment_contents_info contentsInfo = this.contentsInfos[this.pageNo];

        try {

            int dataType = contentsInfo.getAttachmentContentsDataType();

            ViewGroup infoLayout = (ViewGroup) findViewById(R.id.fanfeed_detail_photo_display_info_layout);
            View infoDiv = (View) findViewById(R.id.fanfeed_detail_photo_display_info_layout_divider);

            // 閉じるボタン
            FrameLayout closeLayout = (FrameLayout) findViewById(R.id.fanfeed_detail_photo_display_close_layout);

            // Every call makes the info overlay and close button visible, so a page change shows
            // the overlay again even if a tap had hidden it.
            infoLayout.setVisibility(View.VISIBLE);
            infoDiv.setVisibility(View.VISIBLE);
            closeLayout.setVisibility(View.VISIBLE);

            // IDに依らず付加情報をクリックで詳細ページに遷移する。
            infoLayout.setOnClickListener(toContentsDetailClickListener);

            // For types 1 and 15 the method returns before setting text, so the hidden text views
            // keep the previous page's text.
            if (dataType == 1 || dataType == 15) {
                infoLayout.setVisibility(View.INVISIBLE);
                infoDiv.setVisibility(View.INVISIBLE);
                return;
            }

            // 表示テキスト[0-2]を設定
            String[] displayText = {"", "", ""};

            switch (dataType) {
                case 2:
                case 5:
                case 7:
                case 9:
                    // 2行目におすすめテキストを表示
                    displayText[1] = contentsInfo.getComposed_title();
                    break;

                case 3:
                case 6:
                case 8:
                case 10:
                    // 1行目におすすめテキストを表示
                    // 2行目にタイトルを表示
                    displayText[0] = contentsInfo.getComposed_title();
                    displayText[1] = contentsInfo.getTitle();
                    break;

                case 4:
                    // 1行目におすすめテキストを表示
                    // 2行目にタイトルを表示
                    // 3行目に再生位置を表示
                    displayText[0] = contentsInfo.getComposed_title();
                    displayText[1] = contentsInfo.getTitle();
                    // Type 4 adds a third line that StringUtil builds as a time string from the
                    // start position.
                    displayText[2] = StringUtil.getVodTimeString(getApplicationContext(), contentsInfo.getStart_position());
                    break;
                case 11:
                    // 1行目におすすめテキストを表示
                    // 2行目にタイトルを表示
                    // 3行目にページを表示
                    displayText[0] = contentsInfo.getComposed_title();
                    displayText[1] = contentsInfo.getTitle();
                    // Type 11 uses the same start position but formats it as a page string.
                    displayText[2] = StringUtil.getPageString(getApplicationContext(), contentsInfo.getStart_position());
                    break;

                case 12:
                case 13:
                    // For types 12 and 13 the first line is the nickname followed by a fixed
                    // suffix that differs between the two types.
                    String posPrefix = contentsInfo.getNickname();

                    if (dataType == 12)
                    {
                        displayText[0] = posPrefix + "のプレイリスト";
                    }
                    else{

                        displayText[0] = posPrefix + "のカスタムアルバム";
                    }

                    // 2行目にタイトルを表示
                    displayText[1] = contentsInfo.getComposed_title() + getResources().getString(R.string.fanfeed_detail_contents_detail_button_text);

                    break;

                case 14:
                    // Type 14 shows the three replay metadata fields, one per line.
                    displayText[0] = contentsInfo.getReplay_metadata1();
                    displayText[1] = contentsInfo.getReplay_metadata2();
                    displayText[2] = contentsInfo.getReplay_metadata3();
                    break;

                default:
                    break;
            }

            // 表示テキストを設定
            ((TextView)findViewById(R.id.fanfeed_detail_photo_display_text1)).setText(displayText[0]);
            ((TextView)findViewById(R.id.fanfeed_detail_photo_display_text2)).setText(displayText[1]);
            ((TextView)findViewById(R.id.fanfeed_detail_photo_display_text3)).setText(displayText[2]);

        }
        catch (Exception e) {
            Timber.e(e, "");
        }
    }

    /**
     * 画像ごとの付加情報クリックリスナ
     */
    private OnClickListener toContentsDetailClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Timber.d(" ----------------　toContentsDetailClick ");
            // The tap is ignored while a video on the current page is prepared or playing.
            if( isNowVodPlayingPrepared() ) {
                // 動画再生中は詳細遷移イベントを实行しない
                return;
            }

            try
            {
                // The item for the current page is serialized with RenewalUtil and returned
                // together with the article number, feed type and draft flag from the intent.
                attachment_contents_info info = FanfeedDetailPhotoDisplayActivity.this.contentsInfos[FanfeedDetailPhotoDisplayActivity.this.pageNo];

                Intent intent = new Intent();
                intent.putExtra(INTENT_RESULT_ATTACHMENT_CONTENTS_INFO, RenewalUtil.serialize(info));
                intent.putExtra(INTENT_RESULT_ARTICLE_NO, FanfeedDetailPhotoDisplayActivity.this.articleNo);
                intent.putExtra(INTENT_RESULT_FEED_TYPE, FanfeedDetailPhotoDisplayActivity.this.feedType);
                intent.putExtra(INTENT_RESULT_DRAFT_FLG, FanfeedDetailPhotoDisplayActivity.this.draftFlg);

                setResult(Activity.RESULT_OK, intent);
                finish();
            }
            catch (Exception e){
                // If serialization or anything else fails, the error is logged and the screen
                // stays open without a result.
                Timber.e(e , "toContentsDetailClickListener");
            }

        }
    };

    /**
     * (非 Javadoc)
     * @see android.app.Activity#finish()
     */
    @Override
    public void finish() {
        super.finish();
        // Disables the transition animation each time finish is called on this screen, including
        // from close and the info tap.
        overridePendingTransition(0, 0);
    }

    /**
     * ﾍﾟｰｼﾞ変更通知
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
            try {
                Timber.d(" ----------------　viewpager.onPageSelected() pageNo = " + pageNo + ", position = " + position+", maxPageNo = "+maxPageNo);

                // When an arrow already moved pageNo, it equals position and lastPageNo keeps the
                // arrow's value. On a swipe, pageNo is still the old page and becomes lastPageNo.
                if (FanfeedDetailPhotoDisplayActivity.this.maxPageNo > 0 && pageNo != position) {
                    FanfeedDetailPhotoDisplayActivity.this.lastPageNo = pageNo;
                }

                pageNo = position;

                // Clamps position into 0..maxPageNo before refreshDisplay uses it as an index.
                if (pageNo < 0) {
                    pageNo = 0;
                } else if (pageNo > FanfeedDetailPhotoDisplayActivity.this.maxPageNo) {
                    pageNo = FanfeedDetailPhotoDisplayActivity.this.maxPageNo;
                }

                refreshDisplay();
            } catch (Exception e) {
                Timber.e(e, "onPageSelected");
            }
        }

        public void onPageScrollStateChanged(int state) {
        }

    };

    /**
     * (非 Javadoc)
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        Timber.d(" ----------------　onBackPressed() start ");

        // Back does nothing while a video on the current page is prepared or playing.
        if( isNowVodPlayingPrepared() ){
            // 動画再生中は戻る導作動しない
            return;
        }

        // Sends the same -1 result as the close button before the default back handling runs.
        Intent intent = new Intent();
        intent.putExtra(INTENT_ARTICLE_NO, -1);
        intent.putExtra(INTENT_FEED_TYPE, -1);
        intent.putExtra(INTENT_DRAFT_FLG, -1);

        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }
}
