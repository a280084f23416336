/*
 * Displays a book episode as a pager of page images under a seek bar overlay, after reading the
 * episode ids from the launching intent or saved state and fetching the page list from the
 * play-parameter API. The API response sizes three parallel per-page arrays (load flags, bitmaps,
 * visible rects). The image-load, zoom and page-change callbacks then fill and trim those arrays,
 * and the current page is cropped and padded on a background task. The reading position is kept as
 * a read marker keyed by the content ids: it is stored 1-based per page, and landscape converts it
 * to two-page spreads. Swiping past the last page can open a next-story screen, whose result can
 * reload this activity in place with the next episode; the collection button opens a dialog that
 * may hand back an intent to launch.
 */
package com.brinoren.sfs.tenant.module.book.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.brinoren.sfs.libapi.bean.request.BookPlayParamRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.BookPlayParamResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.exception.InvalidResponseBeanException;
import com.brinoren.sfs.libapi.task.BookPlayParamTask;
import com.brinoren.sfs.libapi.task.listener.BookPlayParamTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.book.OnBookLoadListener;
import com.brinoren.sfs.tenant.module.book.activity.renewal.BookNextStoryActivity;
import com.brinoren.sfs.tenant.module.book.adapter.BookLandPagerAdapter;
import com.brinoren.sfs.tenant.module.book.adapter.BookPortPagerAdapter;
import com.brinoren.sfs.tenant.module.book.util.PreferenceUtil;
import com.brinoren.sfs.tenant.module.book.util.Util;
import com.brinoren.sfs.tenant.module.book.view.BookSeekBarView;
import com.brinoren.sfs.tenant.module.book.view.ObservableNetworkImageView;
import com.brinoren.sfs.tenant.module.book.view.ReverseViewPager;
import com.brinoren.sfs.tenant.module.book.view.ZoomImageView;
import com.brinoren.sfs.tenant.module.exception.ModuleNotLoadedException;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

/**
 * Serves as its own listener for the API task, the seek bar, the zoom views, image loading and the
 * collection dialog, so all of these callbacks share the fields declared below.
 */
public class BookPlayerActivity extends ModuleBaseCompatActivity implements BookPlayParamTaskListener, BookSeekBarView.OnProgressChangeListener, ZoomImageView.OnSingleTapListener, OnBookLoadListener, ZoomImageView.OnMatrixChangeListener, BookPlayerDialogFragmentResultListener {
    /**
     * These extra keys are also the keys written by onSaveInstanceState, so launch and restore
     * read the same names.
     */
    public static final String INTENT_CONTENT_ID = "content_id";
    public static final String INTENT_COMPOSED_CONTENTS_ID = "composed_contents_id";
    public static final String INTENT_BOOK_STORY_RES_ID = "book_story_res_id";
    public static final String INTENT_BOOK_TITLE = "book_title";
    public static final String INTENT_BOOK_NAME = "book_name";
    public static final String INTENT_DETAIL_SALES_TYPE = "detail_sales_type";
    public static final String INTENT_EPISODE_SALES_TYPE = "episode_sales_type";
    /**
     * Passed to the collection dialog and reused when launching the intent the dialog hands back;
     * a RESULT_OK for this code closes the player.
     */
    public static final int REQUEST_CODE_BOOK_DIALOG = 5101;

    public static final int REQUEST_CODE_BOOK_PLAYER = 5001;
    public static final int REQUEST_CODE_NEXT_STORY = 5002;
    /**
     * bookPlayParamOnException returns the server error text under this key (as a literal of the
     * same value) together with RESULT_CODE_BOOK_PLAYER_PARAM_ERROR.
     */
    public static final String INTENT_API_ERROR_MESSAGE = "api_error_msg";
    public static final int RESULT_CODE_BOOK_END_START_MYPAGE_COLLECTION = 501;
    public static final int RESULT_CODE_BOOK_PLAYER_PARAM_ERROR = 502;

    /**
     * Pager item currently shown; in landscape this is a spread index, not a page index.
     */
    private int mCurrentPage = 0;
    /**
     * Number of page resources in the last API response, or -1 until a response arrives.
     */
    private int maxPageCount = -1;

    /**
     * 1-based pager item to open once pages load: the stored page number in portrait, converted to
     * a spread in landscape by initReadMarkerPosition, and reset to 1 when a next story is loaded.
     */
    private int mReadMarkerPosition;

    Integer mContentId;
    Integer mComposedContentsId;
    private String mBookStoryResId;
    String mBookTitle;
    String mBookName;
    private int mEpisodeSalesType;
    private int mDetailSalesType;

    private BookPlayParamTask mBookPlayParamTask;

    /**
     * True when the response's bind direction is 0; forwarded to the pager, the seek bar and both
     * adapters.
     */
    private boolean isBindingRight = true;
    // 画像のロードが完了しているかフラグ
    private boolean[] mPageLoadFlagList;
    /**
     * Whichever of the portrait or landscape pagers matched the orientation when initViewPager
     * ran.
     */
    ReverseViewPager mViewPager;
    private BookSeekBarView mSeekBarView;

    private BookPlayParamResponseBean mResponse;
    /**
     * Indexed by page like mPageLoadFlagList; holds mutable copies made in onLoadFinish, which
     * flagReset recycles once a page is more than one away from the current one.
     */
    private Bitmap[] mImageBitmapList;
    private Rect[] mRectList;
    /**
     * Only one crop task is referenced; starting a new one or changing page cancels the previous
     * one.
     */
    private AsyncTask mSaveImageTask;

    private String msgBook_failed_get_data;

    /**
     * Non-null only when the response names a next story with a contents id, the same condition
     * under which the end-swipe listener is attached.
     */
    private BookPlayParamResponseBean.DataAttr.next_story_info nextStoryInfo = null;
    /**
     * Stops a second next-story screen from opening and blocks the close button while that screen
     * is up; onActivityResult clears it.
     */
    private boolean isDispNextStory = false;
    /**
     * Copied from the response's collectionable value; the collection button shows only when this
     * is true and the device is in portrait.
     */
    private boolean collectionAbleFlag = false;
    /**
     * Subscription level from the in-app status request, 0 when absent or not yet answered; passed
     * on to the next-story screen.
     */
    private int currentMemberStatusLevel;
    /**
     * Set at the start of saveBitMapImage and cleared when its background work finishes or fails.
     */
    boolean isSaving;

    /**
     * Called by the pager when the user swipes past the last page; opens the next-story screen
     * with the next episode's id, title, image, sales type and purchase state.
     */
    private ReverseViewPager.OnEndPageSwipeListener onEndPageSwipeListener = new ReverseViewPager.OnEndPageSwipeListener() {
        @Override
        public void onEndPageSwipe() {
            try {
                if (nextStoryInfo == null) {
                    return;
                }

                if(isDispNextStory){
                    return;
                }

                // Set before launching, so repeated end swipes during the transition return early
                // until the screen's result arrives.
                isDispNextStory = true;

                int nextContentsId = nextStoryInfo.getContents_id();
                String title = nextStoryInfo.getTitle();
                String imageUrl = nextStoryInfo.getImage_url();
                Intent intent = new Intent(getApplicationContext(), BookNextStoryActivity.class);
                intent.putExtra("INTENT_NEXT_CONTETS_ID", nextContentsId);
                intent.putExtra("INTENT_TITLE", title);
                intent.putExtra("INTENT_IMAGE_URL", imageUrl);
                intent.putExtra("INTENT_NEXT_SALES_TYPE", nextStoryInfo.getSales_type());
                intent.putExtra("INTENT_NEXT_PURCHASE", nextStoryInfo.getPurchased());

                // Holds 0 if the subscription request started in onCreate has not answered yet.
                intent.putExtra("INTENT_IS_MEMBER", currentMemberStatusLevel);
                // Result codes 1001 (load the next story here) and 1002 (close) are handled in
                // onActivityResult.
                startActivityForResult(intent, REQUEST_CODE_NEXT_STORY);
                return;

            } catch (Exception e) {
                Timber.e(e,"onEndPageSwipe");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(getClass().toString(), "onCreate()");

        setContentView(R.layout.activity_module_book_player);

        checkModuleLoaded();
        // Ids must be loaded before initReadMarkerPosition, because the preference key is built
        // from them.
        getIntentParams(savedInstanceState);
        initReadMarkerPosition();

        msgBook_failed_get_data = getString(R.string.book_failed_get_data);

        // The seek bar and pager must exist before the request starts, since
        // bookPlayParamOnResponse configures both.
        initSeekBar();
        initViewPager();
        startAsyncTask();

        // Runs alongside the book request; its result is only read when a next-story swipe occurs.
        getCurrentMemberStatusLevel();

        // Two tracking calls follow: a slash-joined screen path for analytics, and a formatted
        // event carrying both ids as parameters.
        String ga = "書籍/" + mComposedContentsId + "/" + mBookName + "/" + mContentId
                + "/" + mBookTitle + "/" + "再生";
        sendAnalytics(ga);

        String f4 = String.format("書籍再生/%d/%d/%s/%s", mComposedContentsId, mContentId, mBookName, mBookTitle);
        TrackingManager tracker = TrackingManager.sharedInstance();
        tracker.track(f4, "書籍再生", new ArrayList<String>(Arrays.asList(String.valueOf(mComposedContentsId), String.valueOf(mContentId))));

        // collectionAbleFlag is still false at this point, so the button starts hidden until a
        // response arrives.
        changeCollectionButtonVisibility();
    }

    /**
     * A missing Book module is only logged; setup continues regardless.
     */
    private void checkModuleLoaded() {
        SfsModuleManager manager = SfsModuleManager.getInstance();
        try {
            manager.isLoadedWithException(SfsModuleSignature.Book);
        } catch (ModuleNotLoadedException e) {
            Timber.e(e,"checkModuleLoaded");
        }
    }

    /**
     * Saved state is used only when it holds a content id other than -1, for example after
     * rotation or after a next story replaced mContentId; otherwise the intent is read, with -1
     * for missing ints.
     */
    private void getIntentParams(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (savedInstanceState == null || savedInstanceState.getInt(INTENT_CONTENT_ID, -1) == -1) {
            mContentId = intent.getIntExtra(INTENT_CONTENT_ID, -1);
            mComposedContentsId = intent.getIntExtra(INTENT_COMPOSED_CONTENTS_ID, -1);
            mBookStoryResId = intent.getStringExtra(INTENT_BOOK_STORY_RES_ID);
            mBookTitle = intent.getStringExtra(INTENT_BOOK_TITLE);
            mBookName = intent.getStringExtra(INTENT_BOOK_NAME);
            mDetailSalesType = intent.getIntExtra(INTENT_DETAIL_SALES_TYPE, -1);
            mEpisodeSalesType = intent.getIntExtra(INTENT_EPISODE_SALES_TYPE, -1);
        } else {
            mContentId = savedInstanceState.getInt(INTENT_CONTENT_ID, -1);
            mComposedContentsId = savedInstanceState.getInt(INTENT_COMPOSED_CONTENTS_ID, -1);
            mBookStoryResId = savedInstanceState.getString(INTENT_BOOK_STORY_RES_ID);
            mBookTitle = savedInstanceState.getString(INTENT_BOOK_TITLE);
            mBookName = savedInstanceState.getString(INTENT_BOOK_NAME);
            mDetailSalesType = savedInstanceState.getInt(INTENT_DETAIL_SALES_TYPE, -1);
            mEpisodeSalesType = savedInstanceState.getInt(INTENT_EPISODE_SALES_TYPE, -1);
        }
    }

    /**
     * Wires the seek bar callbacks and the title; onActivityResult calls it again to show a next
     * story's title, which replaces the listeners.
     */
    private void initSeekBar() {
        mSeekBarView = findViewById(R.id.book_player_seek_bar);
        mSeekBarView.setOnProgressChangeListener(this);
        mSeekBarView.setOnHeaderClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSeekBarVisibility();
            }
        });
        mSeekBarView.setOnCloseButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing works only while the overlay is visible and the next-story screen is not
                // open.
                if(mSeekBarView.getVisibility() == View.VISIBLE && !isDispNextStory) {
                    finish();
                }
            }
        });

        mSeekBarView.setOnCollectionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The background step does nothing; onPostExecute builds and shows the dialog on
                // the UI thread.
                new AsyncTask<Void, Void, Void>(){
                    @Override
                    protected Void doInBackground(Void... voids) {
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        // The data id handed to the dialog is fixed at 0.
                        int dataId = 0;

                        Timber.d("appDataList RequestBaseBean.appDataList :: " + mComposedContentsId);

                        // Deep link back into this player, carrying the current ids, resource id,
                        // title and name as query values.
                        String backUrl = "sfs://bookPlayer?composed_contents_id=" + mComposedContentsId + "&content_id=" + mContentId + "&book_story_res_id=" + mBookStoryResId + "&book_title=" + mBookTitle + "&book_name=" + mBookName;
                        Bundle dialogParam = new Bundle();
                        dialogParam.putInt(BookPlayerMoveToContentDialogFragment.KEY_DATA_ID, dataId);
                        dialogParam.putInt(BookPlayerMoveToContentDialogFragment.KEY_COMPOSED_CONTENT_ID, mComposedContentsId);
                        dialogParam.putInt(BookPlayerMoveToContentDialogFragment.KEY_CONTENT_ID, mContentId);
                        dialogParam.putInt(BookPlayerMoveToContentDialogFragment.KEY_REQUEST_CODE, REQUEST_CODE_BOOK_DIALOG);
                        dialogParam.putString(BookPlayerMoveToContentDialogFragment.KEY_BACK_URL, backUrl);

                        BookPlayerMoveToContentDialogFragment fragment = BookPlayerMoveToContentDialogFragment.newInstance(dialogParam);
                        fragment.show(getSupportFragmentManager(), BookPlayerMoveToContentDialogFragment.FRAGMENT_TAG);
                    }
                }.execute();
            }
        });

        TextView title = mSeekBarView.findViewById(R.id.book_player_title);
        title.setText(mBookTitle);
    }

    /**
     * The layout holds one pager per orientation; only the one matching the current orientation is
     * shown and used, and its adapter stays empty until the response arrives.
     */
    private void initViewPager() {
        ReverseViewPager portPager = findViewById(R.id.book_player_port_viewpager);
        ReverseViewPager landPager = findViewById(R.id.book_player_land_viewpager);
        mViewPager = Util.isPortrait(this) ? portPager : landPager;
        portPager.setVisibility(Util.isPortrait(this) ? View.VISIBLE : View.GONE);
        landPager.setVisibility(Util.isPortrait(this) ? View.GONE : View.VISIBLE);
        mViewPager.setAdapter(null);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A page change makes any running crop obsolete.
                if(mSaveImageTask != null){
                    mSaveImageTask.cancel(true);
                }
                mCurrentPage = position;
                if (mSeekBarView != null) {
                    mSeekBarView.setProgress(position);
                }
                // In portrait each item is one page, so bitmaps are trimmed to the neighbours and
                // the marker stores position + 1; for example, item 4 stores page 5.
                if (Util.isPortrait(BookPlayerActivity.this)) {
                    flagReset(position);
                    if(mPageLoadFlagList != null && mImageBitmapList != null && mRectList != null) {
                        // Re-crops the new page only if its image is already loaded; otherwise
                        // onLoadFinish crops it when the image arrives.
                        if (mPageLoadFlagList[position]) {
                            saveBitMapImage(mImageBitmapList[mCurrentPage], mRectList[mCurrentPage]);
                        }
                    }
                    PreferenceUtil.setReadMarker(BookPlayerActivity.this, createPreferencesKey(), position + 1);
                } else {
                    // In landscape each item is a spread, so item 2 stores page 5, the first page
                    // of that spread; initReadMarkerPosition maps it back.
                    PreferenceUtil.setReadMarker(BookPlayerActivity.this, createPreferencesKey(), position * 2 + 1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reads the visibility saved by onDestroy from the default preferences of the global
        // navigation context; -1 means nothing is stored, and any stored value other than VISIBLE
        // fades the bar out.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(  ((TenantApplication) getApplication()).getGlobalNaviInstance());
        int visibility = sp.getInt("Seekbar_Visibility", -1);
        if (visibility > -1) {
            fadeInOutAnimation(visibility);
        }
        Timber.d("Book: onResume: visibility = %d", visibility);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // タスクのキャンセル処理
        if (mBookPlayParamTask != null) {
            mBookPlayParamTask.cancel(true);
        }
        if(mSaveImageTask != null){
            mSaveImageTask.cancel(true);
        }

        // commit writes synchronously, so the next player instance finds the overlay state in
        // onResume.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(((TenantApplication) getApplication()).getGlobalNaviInstance());
        int visibility = mSeekBarView.getVisibility();
        sp.edit().putInt("Seekbar_Visibility", visibility).commit();
        Timber.d("Book: onDestroy: visibility = %d", visibility);
    }

    /**
     * The stored marker is a 1-based page number; landscape converts it to a spread, so a stored 5
     * gives ceil(5/2) = 3.
     */
    private void initReadMarkerPosition() {
        mReadMarkerPosition = PreferenceUtil.getReadMarker(this, createPreferencesKey());
        if (Util.isLandScape(this)) {
            mReadMarkerPosition = (int) (Math.ceil(mReadMarkerPosition / 2f));
        }
    }

    /**
     * Saves the current ids and names, including those switched in by a next story, so
     * getIntentParams restores the episode being read.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(INTENT_CONTENT_ID, mContentId);
        outState.putInt(INTENT_COMPOSED_CONTENTS_ID, mComposedContentsId);
        outState.putString(INTENT_BOOK_STORY_RES_ID, mBookStoryResId);
        outState.putString(INTENT_BOOK_TITLE, mBookTitle);
        outState.putString(INTENT_BOOK_NAME, mBookName);
        outState.putInt(INTENT_DETAIL_SALES_TYPE, mDetailSalesType);
        outState.putInt(INTENT_EPISODE_SALES_TYPE, mEpisodeSalesType);
    }

    /**
     * Dragging the seek bar moves the pager, which runs onPageSelected and its marker save when
     * the item changes.
     */
    @Override
    public void onProgressChange(int progress) {
        mCurrentPage = progress;
        mViewPager.setCurrentItem(progress);
    }

    @Override
    public void onSingleTap() {
        changeSeekBarVisibility();
    }

    /**
     * Shared toggle for taps on a page and on the seek bar header.
     */
    private void changeSeekBarVisibility() {
        if (mSeekBarView.getVisibility() == View.VISIBLE) {
            fadeInOutAnimation(View.GONE);
        } else {
            fadeInOutAnimation(View.VISIBLE);
        }
    }

    /**
     * Any value other than VISIBLE fades the bar out, including GONE or INVISIBLE restored from
     * preferences.
     */
    private void fadeInOutAnimation(int visibility) {
        if (visibility == View.VISIBLE) {
            fadeInAnimation(mSeekBarView);
        } else {
            fadeOutAnimation(mSeekBarView);
        }
    }

    /**
     * Visibility changes at once; the fill-after alpha animation only smooths the transition.
     */
    private void fadeInAnimation(View target) {
        target.setVisibility(View.VISIBLE);
        Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.book_player_fade_in_alpha_animation);
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setFillEnabled(true);
        target.setAnimation(fadeInAnimation);
    }

    /**
     * Visibility is set to GONE before the fade-out animation is attached.
     */
    private void fadeOutAnimation(View target) {
        target.setVisibility(View.GONE);

        Animation fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.book_player_fade_out_alpha_animation);
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setFillEnabled(true);
        target.setAnimation(fadeOutAnimation);
    }

    /**
     * The button shows only in portrait when the response allows collecting; INVISIBLE keeps its
     * layout space.
     */
    private void changeCollectionButtonVisibility() {

        Timber.d("changeCollectionButtonVisibility collectionAbleFlag :: " + collectionAbleFlag);

        if(mSeekBarView != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if(collectionAbleFlag) {
                    mSeekBarView.setCollectionButtonVisible(View.VISIBLE);
                } else {
                    mSeekBarView.setCollectionButtonVisible(View.INVISIBLE);
                }
            } else {
                mSeekBarView.setCollectionButtonVisible(View.INVISIBLE);
            }
        }
    }

    /**
     * Each page view's id is its page index and is used for all three arrays; the drawable's
     * bitmap is copied as a mutable ARGB_8888 bitmap, so recycling the copy leaves the view's own
     * bitmap alone.
     */
    @Override
    public void onLoadFinish(ObservableNetworkImageView imageView) {
        int id = imageView.getId();
        ZoomImageView zoomImageView = (ZoomImageView) imageView;
        BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
        Bitmap originalBitmap = drawable.getBitmap();
        Bitmap bitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

        if (mPageLoadFlagList != null) {
            mPageLoadFlagList[id] = true;
        } else {
            // The arrays are normally created in bookPlayParamOnResponse; these branches allocate
            // them from the response length when they are missing.
            mPageLoadFlagList = new boolean[mResponse.getData().getBook_res_info().length];
        }
        if (mImageBitmapList == null) {
            mImageBitmapList = new Bitmap[mResponse.getData().getBook_res_info().length];
        }
        mImageBitmapList[id] = bitmap;
        if (mRectList != null) {
            mRectList[id] = zoomImageView.getRect();
        }
        // Only the current page is cropped immediately; other pages wait until they are selected.
        if (mCurrentPage == id) {
            saveBitMapImage(mImageBitmapList[id], zoomImageView.getRect());
        }
    }

    /**
     * Called when zooming or panning changes the visible area; it returns early in landscape or
     * before the arrays exist.
     */
    @Override
    public void OnMatrixChange(ZoomImageView v) {
        Rect rect = v.getRect();
        try {
            if (Util.isLandScape(this)) {
                return;
            }
            if (v.getRect() == null || mImageBitmapList == null || mRectList == null) {
                return;
            }
            int id = v.getId();
            if (id > (mRectList.length - 1)) {
                // idが不正な場合
                return;
            } else {
                // Stores the new visible rect and re-crops from the page's cached bitmap if it is
                // still held.
                mRectList[id] = rect;
                if (mImageBitmapList[id] != null) {
                    saveBitMapImage(mImageBitmapList[id], rect);
                }
            }
        } catch (Exception e) {
            Timber.e(e,"OnMatrixChange");
        }
    }

    /**
     * Keeps pages pos-1 to pos+1; for pos = 4, pages 3, 4 and 5 stay, while every other page's
     * bitmap is recycled and its flag cleared, so it must load again before it can be cropped.
     */
    private void flagReset(int pos) {
        if (mPageLoadFlagList == null) {
            return;
        }
        for (int i = 0; i < mPageLoadFlagList.length; i++) {
            // 現在のポジションより1ずつ離れたページ以外は画像をとばす用にfalseにしておく
            if (pos - 1 > i || pos + 1 < i) {
                mPageLoadFlagList[i] = false;
                if (mImageBitmapList[i] != null && !mImageBitmapList[i].isRecycled()) {
                    mImageBitmapList[i].recycle();
                }
                mImageBitmapList[i] = null;
            }
        }
    }

    /**
     * The two Integer ids are added numerically before the string is appended, so ids 12 and 34
     * with resource id "r" give the key "46r".
     */
    private String createPreferencesKey() {
        return mContentId + mComposedContentsId + mBookStoryResId;
    }

    /**
     * Used when the response has no pages or applying it throws.
     */
    private void returnDetailActivity(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        finish();
    }

    // =========================
    // 以降APIからのレスポンスを受け取って処理する部分
    // =========================
    private void startAsyncTask() {
        // The three ids select the episode; the listener callbacks below handle the response,
        // failures and maintenance.
        Timber.d("startAsyncTask");
        BookPlayParamRequestBean requestBean = new BookPlayParamRequestBean();
        requestBean.setContents_id(mContentId);
        requestBean.setComposed_contents_id(mComposedContentsId);
        requestBean.setBook_story_resid(mBookStoryResId);

        // A new task is made for each request, including reloads for a next story.
        mBookPlayParamTask = new BookPlayParamTask();
        mBookPlayParamTask.setListener(this);
        mBookPlayParamTask.execute(requestBean);
    }

    @Override
    public void bookPlayParamOnResponse(BookPlayParamResponseBean responseBean) {
        Timber.d("bookPlayParamOnResponse");
        try {
            // A missing or empty page list closes the player with a toast.
            if (responseBean == null || responseBean.getData().getBook_res_info() == null || responseBean.getData().getBook_res_info().length == 0) {
                returnDetailActivity(msgBook_failed_get_data);
                return;
            }
            mResponse = responseBean;
            // The per-page arrays are rebuilt for every response so their indices match the new
            // page list.
            int length = mResponse.getData().getBook_res_info().length;
            maxPageCount = length;
            mPageLoadFlagList = new boolean[length];
            mImageBitmapList = new Bitmap[length];
            mRectList = new Rect[length];

            Arrays.fill(mPageLoadFlagList, false);
            // Bind direction 0 means right binding.
            isBindingRight = mResponse.getData().getBind_direction() == 0;
            mViewPager.setBindingRight(isBindingRight);
            mSeekBarView.setBindingRight(isBindingRight);

            collectionAbleFlag = mResponse.getData().getCollectionable();
            changeCollectionButtonVisibility();

            nextStoryInfo = null;
            // Without a next story's contents id, the end-swipe listener is removed and swiping
            // past the end does nothing.
            if (mResponse.getData().getNext_story_info() == null || mResponse.getData().getNext_story_info().getContents_id() == null) {
                mViewPager.setOnEndPageSwipeListener(null);
            } else {
                nextStoryInfo = mResponse.getData().getNext_story_info();
                mViewPager.setOnEndPageSwipeListener(onEndPageSwipeListener);
            }

            // Portrait uses one seek step per page; landscape uses spreads, so 7 pages give
            // ceil(7/2) = 4 steps.
            if (Util.isPortrait(this)) {
                BookPortPagerAdapter adapter = new BookPortPagerAdapter(getSupportFragmentManager(), mResponse.getData().getBook_res_info(), this, isBindingRight);
                // Pages from a previous adapter are removed before the new one is attached to the
                // same pager.
                adapter.destroyAllItem(mViewPager);
                mViewPager.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                mSeekBarView.setMax(maxPageCount);
                mSeekBarView.setReadMarker(mReadMarkerPosition);
            } else {
                BookLandPagerAdapter adapter = new BookLandPagerAdapter(getSupportFragmentManager(), mResponse.getData().getBook_res_info(), this, isBindingRight);
                adapter.destroyAllItem(mViewPager);
                mViewPager.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                int max = (int) (Math.ceil(maxPageCount / 2f));
                mSeekBarView.setMax(max);
                mSeekBarView.setReadMarker(mReadMarkerPosition);
                // Keeps one spread on each side alive off screen.
                mViewPager.setOffscreenPageLimit(1);
            }
            // ViewPager, SeekBar設定後にページ設定を行う
            mViewPager.setCurrentItem(mReadMarkerPosition - 1);
            // Both take the zero-based item, which is the marker minus one; marker 3 opens item 2.
            mSeekBarView.setProgress(mReadMarkerPosition - 1);

        } catch (Exception e) {
            Timber.e(e,"bookPlayParamOnResponse");
            // Any exception while applying the response closes the player in the same way as an
            // empty page list.
            returnDetailActivity(msgBook_failed_get_data);
            return;
        }
    }

    @Override
    public void bookPlayParamOnException(Exception e) {
        Timber.e(e,"BookPlayerOnException");
        // 再生時のエラーはIntentにエラーメッセージを渡すだけ(toastを表示させない)
        if (e instanceof InvalidResponseBeanException) {
            String message = ((InvalidResponseBeanException) e).getHeadMessage();
            // Falls back to the generic communication error when the response header has no
            // message.
            if (message == null) {
                message = getString(R.string.error_message_communication);
            }
            Intent intent = new Intent();
            intent.putExtra("api_error_msg", message);
            setResult(RESULT_CODE_BOOK_PLAYER_PARAM_ERROR, intent);
        }
        finish();
    }

    @Override
    public void bookPlayParamOnMentenance(BaseResponseBean responseBean) {
        Timber.d("bookPlayParamOnMentenance");
        String head = responseBean.getHead().getMessage();
        showMaintain(head);
        finish();
    }

    /**
     * Crops the page to its visible rect and pads it on a background task; it cancels any earlier
     * crop first, so only the latest request is tracked.
     */
    private void saveBitMapImage(Bitmap imageBitmap, Rect rect) {
        isSaving = true;
        if (mSaveImageTask != null) {
            mSaveImageTask.cancel(true);
        }
        mSaveImageTask = new AsyncTask<Object, Void, Void>() {
            @Override
            protected Void doInBackground(Object... params) {
                // Params arrive in the order given to execute: the bitmap, then the rect.
                Bitmap original = (Bitmap) params[0];
                Rect rect = (Rect) params[1];
                // The task works on its own copy, so recycling at the end leaves the cached page
                // bitmap intact.
                Bitmap bitmap = original.copy(Bitmap.Config.ARGB_8888, true);
                Bitmap cropImage = null;
                try {
                    // Without a rect, the whole page is used.
                    if (rect == null) {
                        cropImage = Bitmap.createBitmap(bitmap);
                    } else {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();

                        // Left and top are clamped to at least 0, and width and height to the
                        // bitmap size, before cropping.
                        int l = rect.left;
                        if (l < 0) {
                            l = 0;
                        }
                        int t = rect.top;
                        if (t < 0) {
                            t = 0;
                        }
                        int w = rect.width();
                        if (w > width) {
                            w = width;
                        }
                        int h = rect.height();
                        if (h > height) {
                            h = height;
                        }
                        cropImage = Bitmap.createBitmap(bitmap, l, t, w, h);
                    }

                    Drawable drawable = new BitmapDrawable(cropImage);
                    drawable.mutate();
                    // Resizes the cropped drawable through the shared Util helper before padding.
                    Bitmap resizedBitmap = Util.resizeBitmap(BookPlayerActivity.this, true, drawable);

                    // 縦横が800未満の場合は中央寄せで余白をつける
                    int resizedBitmapWidth = resizedBitmap.getWidth();
                    int resizedBitmapHeight = resizedBitmap.getHeight();
                    Bitmap canvas = null;
                    Paint paint = new Paint(Paint.DITHER_FLAG);
                    paint.setAntiAlias(true);
                    // Each side of the target is at least 800; a 600x1000 result gets an 800x1000
                    // white canvas with paddingLeft 100 and paddingTop 0.
                    int bitmapResizeWidth =  resizedBitmapWidth > 800 ?resizedBitmapWidth :800;
                    int bitmapResizeHeight = resizedBitmapHeight > 800 ?resizedBitmapHeight :800;
                    int paddingLeft = 0;
                    int paddingTop = 0;
                    Timber.d("resizedBitmap:width = %d, height = %d", resizedBitmapWidth, resizedBitmapHeight);
                    // If both sides are already 800 or more, the resized bitmap is used as it is.
                    if (resizedBitmapWidth == bitmapResizeWidth && resizedBitmapHeight == bitmapResizeHeight) {
                        canvas = resizedBitmap;
                    } else {
                        canvas = Bitmap.createBitmap(bitmapResizeWidth, bitmapResizeHeight, Bitmap.Config.ARGB_8888);
                        paddingTop = (bitmapResizeHeight - resizedBitmapHeight) / 2;
                        if (paddingTop < 0) {
                            paddingTop = 0;
                        }
                        paddingLeft = (bitmapResizeWidth - resizedBitmapWidth) / 2;
                        if (paddingLeft < 0) {
                            paddingLeft = 0;
                        }
                        canvas.eraseColor(Color.WHITE);
                        Canvas canvases = new Canvas(canvas);
                        canvases.drawBitmap(resizedBitmap, paddingLeft, paddingTop, paint);
                    }

                    // isSaving is cleared on both the success and the exception path.
                    isSaving = false;
                } catch (Exception e) {
                    Timber.e(e,"onLoadFinish");
                    isSaving = false;
                }

                // Frees the crop and the working copy; the source bitmap stays in
                // mImageBitmapList.
                if (cropImage != null) {
                    cropImage.recycle();
                }
                cropImage = null;
                bitmap.recycle();
                bitmap = null;
                return null;
            }
        };
        mSaveImageTask.execute(imageBitmap, rect);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        Timber.d("onActivityResult() start !! : requestCode = %d, resultCode = %d ", requestCode, resultCode);
        try {
            // Any result from the next-story screen clears the guard, so a later end swipe can
            // open it again.
            if (requestCode == REQUEST_CODE_NEXT_STORY) {
                isDispNextStory = false;
                // Code 1001 reloads this activity with the next episode: the content id, title and
                // sales type change, the composed id stays, the marker goes back to the first
                // page, the seek bar is rewired, and the API is called again so the response
                // handler rebuilds the arrays and adapter.
                if (resultCode == 1001) {
                    int nextContentsId = nextStoryInfo.getContents_id();
                    Timber.d("start next story : nextContentsId = %d ", nextContentsId);
                    mContentId = nextContentsId;
                    mBookTitle = nextStoryInfo.getTitle();
                    mEpisodeSalesType = nextStoryInfo.getSales_type();
                    changeCollectionButtonVisibility();
                    mReadMarkerPosition = 1;
                    initSeekBar();
                    startAsyncTask();
                } else if (resultCode == 1002) {
                    isDispNextStory = false;
                    finish();
                }
            }
            // The dialog path returns here, so a dialog result never falls through to other
            // handling.
            if(requestCode == REQUEST_CODE_BOOK_DIALOG){
                if(resultCode == RESULT_OK){
                   finish();
                }
                return;
            }

        } catch (Exception e) {
            Timber.e(e,"onActivityResult");
        }
    }

    /**
     * Requests the in-app subscription status; the mbtc value becomes the member level, while
     * maintenance and errors go to the base activity's showMaintain and showError.
     */
    private void getCurrentMemberStatusLevel() {
        SubscriptionStatusInAppTaskListener subscriptionStatusInAppTaskListener = new SubscriptionStatusInAppTaskListener() {

            @Override
            public void subscriptionStatusInAppOnMentenance(BaseResponseBean bean) {
                Timber.d("subscriptionStatusInAppOnMentenance");
                showMaintain(bean);
            }

            @Override
            public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean bean) {
                int memberStatusResponseLevel = 0;

                Timber.d("subscriptionStatusInAppOnResponse: %s", (bean.getData()!= null && bean.getData().getMbtc() !=null));

                // A missing data block or mbtc value leaves the level at 0.
                if(bean.getData() != null && bean.getData().getMbtc() != null) {
                    memberStatusResponseLevel = bean.getData().getMbtc();
                    Timber.d("subscriptionStatusInAppOnResponse: %s", bean.getData().getMbtc());
                }

                if (currentMemberStatusLevel != memberStatusResponseLevel) {
                    currentMemberStatusLevel = memberStatusResponseLevel;
                }
            }

            @Override
            public void subscriptionStatusInAppOnException(Exception e) {
                Timber.e(e, "subscriptionStatusInAppOnException");
                showError(e);
            }
        };
        RequestHelper.checkSubscriptionStatusInAppRequestBean(this, subscriptionStatusInAppTaskListener, null);
    }

    /**
     * The dialog hands back an intent, which is launched here under REQUEST_CODE_BOOK_DIALOG; the
     * incoming request and result codes are only logged.
     */
    @Override
    public void onBookPlayerDialogFragmentResult(int requestCode, int resultCode, Intent data) {
        Timber.d("Book onBookPlayerDialogFragmentResult requestCode :: " + requestCode);
        startActivityForResult(data, REQUEST_CODE_BOOK_DIALOG);
    }
}
