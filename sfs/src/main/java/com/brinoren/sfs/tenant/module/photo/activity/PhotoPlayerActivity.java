/*
 * Full-screen photo viewer that pages through the big image URLs passed in its Intent and keeps a
 * horizontal thumbnail strip in step with the pager. Tapping a thumbnail, or the window gaining
 * focus, goes through onClick into scrollToCenter, which centers that thumbnail and moves the
 * pager. Swiping the pager reaches scrollToCenter through onPageSelected instead. The mClick flag
 * tells scrollToCenter which way the sync runs, so the two paths do not feed back into each other.
 * On creation it also records a viewing history entry on the server when a composed contents id
 * was supplied, and sends a tracking event.
 */
package com.brinoren.sfs.tenant.module.photo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.viewpager.widget.ViewPager;

import com.brinoren.sfs.libapi.bean.request.RegistContentsViewingHistoryRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistContentsViewingHistoryResponseBean;
import com.brinoren.sfs.libapi.task.RegistContentsViewingHistoryTask;
import com.brinoren.sfs.libapi.task.listener.RegistContentsViewingHistoryTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.photo.photoview.CustomPagerPhoto;
import com.brinoren.sfs.tenant.module.photo.photoview.PhotoPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class PhotoPlayerActivity extends ModuleBaseCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Intent extra keys. The three string-array extras must all be present, because onCreate wraps
     * each one with Arrays.asList.
     */
    public static final String BIG_IMAGE_URLS = "big_image_urls";
    public static final String SMALL_IMAGE_URLS = "small_image_urls";
    public static final String PHOTO_TITLES = "photo_titles";
    public static final String COMPOSED_CONTENTS_ID = "composed_contents_id";
    public static final String CONTENTS_ID = "contents_id";
    public static final String CURRENT_POSITION = "current_position";
    /**
     * Index of the shown photo in m_big_image_urls, defaulting to 0. onPageSelected keeps it
     * current, and onWindowFocusChanged uses it to re-center the strip.
     */
    private Integer m_current_position;
    private List<String> m_big_image_urls;
    private List<String> m_small_image_urls;
    private List<String> m_photo_titles;
    /**
     * Both ids default to -1 when their extra is absent. A composed id of -1 skips the viewing
     * history request.
     */
    private Integer mComposedContentsId;
    private Integer mContentsId;
    private boolean isINIT = false;
    /**
     * Number of blank thumbnails padded on each side of the strip. The photo at index p sits at
     * strip index and tag p + dummyCount.
     */
    private int dummyCount = 0;
    /**
     * Screen width in pixels, captured in setBottomThumbLayout and used to center thumbnails.
     */
    private int windowWidth;
    /**
     * True only while onClick runs. It lets scrollToCenter move the pager, and makes
     * onPageSelected skip its own scroll, because ViewPager calls onPageSelected from within
     * setCurrentItem.
     */
    private boolean mClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_module_photo_player);

        ActionBar actionBar = getSupportActionBar();
        // Animation is disabled before hiding so the bar disappears at once instead of sliding out
        // over the photo.
        actionBar.setShowHideAnimationEnabled(false);
        actionBar.hide();

        Intent intent = getIntent();

        m_current_position = intent.getIntExtra(CURRENT_POSITION, 0);

        String[] strings = intent.getStringArrayExtra(BIG_IMAGE_URLS);
        String[] string2s = intent.getStringArrayExtra(SMALL_IMAGE_URLS);
        String[] photo_titles = intent.getStringArrayExtra(PHOTO_TITLES);

        m_big_image_urls = new ArrayList<String>(Arrays.asList(strings));
        m_small_image_urls = new ArrayList<String>(Arrays.asList(string2s));
        // scrollToCenter indexes titles by photo position, so this list needs at least as many
        // entries as m_big_image_urls.
        m_photo_titles = new ArrayList<String>(Arrays.asList(photo_titles));

        mComposedContentsId = intent.getIntExtra(COMPOSED_CONTENTS_ID, -1);
        mContentsId = intent.getIntExtra(CONTENTS_ID, -1);

        Timber.d("PhotoPlayerActivity: mComposedContentsId = %d, mContentsId = %d", mComposedContentsId, mContentsId);

        findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Zero resource ids suppress the exit animation when closing.
                overridePendingTransition(0, 0);
            }
        });

        CustomPagerPhoto photoViewPager = (CustomPagerPhoto) findViewById(R.id.photo_player_pager);
        photoViewPager.addOnPageChangeListener(this);

        // The pager shows one page per big URL, so pager index p pairs with thumbnail tag p +
        // dummyCount.
        PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(PhotoPlayerActivity.this, m_big_image_urls, ((TenantApplication) getApplication()).getImageLoader());

        photoViewPager.setAdapter(photoPagerAdapter);

        // The strip is built here so that dummyCount and the tags exist before onPageSelected or
        // onWindowFocusChanged look them up.
        setBottomThumbLayout();

        if( mComposedContentsId != -1 ) {
            setRegistContentsViewingHistory();
        }

        // Tracks a photo playback event labelled with both ids, which are also passed as a list of
        // strings. The two trailing path segments are empty.
        TrackingManager.sharedInstance().track(String.format("写真再生/%d/%d/%s/%s", mComposedContentsId, mContentsId, "", ""), "写真再生", new ArrayList<String>(Arrays.asList(String.valueOf(mComposedContentsId), String.valueOf(mContentsId))));
    }

    /**
     * Registers one viewing history entry for the composed contents id and shows a progress dialog
     * that each of the three listener callbacks dismisses.
     */
    private void setRegistContentsViewingHistory() {
        RegistContentsViewingHistoryRequestBean registContentsViewingHistoryRequestBean = new RegistContentsViewingHistoryRequestBean();
        registContentsViewingHistoryRequestBean.setComposed_contents_id(mComposedContentsId);
        registContentsViewingHistoryRequestBean.setContents_kind(3);

        RegistContentsViewingHistoryTask registContentsViewingHistoryTask = new RegistContentsViewingHistoryTask();
        registContentsViewingHistoryTask.setListener(new RegistContentsViewingHistoryTaskListener() {
            @Override
            public void RegistContentsViewingHistoryOnResponse(RegistContentsViewingHistoryResponseBean listResponse) {
                try {
                    if( listResponse != null && listResponse.getHead() != null ) {
                        // Any result code beginning with "S" is logged as success. Other codes are
                        // only logged, and nothing is shown to the user.
                        if (listResponse.getHead().getResultCode().startsWith("S")) {
                            Timber.d("RegistContentsViewingHistoryOnResponse: Success: %s", listResponse.getHead().getResultCode());
                        } else {
                            Timber.d("RegistContentsViewingHistoryOnResponse: Fail: %s", listResponse.getHead().getResultCode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideProgressDialog();
                    Timber.e(e, "RegistContentsViewingHistoryOnResponse");
                } finally {
                    // The finally block hides the dialog on every path, including when a null
                    // response or missing head skips both branches.
                    hideProgressDialog();
                }
            }

            @Override
            public void RegistContentsViewingHistoryOnException(Exception e) {
                hideProgressDialog();
                showError(e);
            }

            @Override
            public void RegistContentsViewingHistoryOnMentenance(BaseResponseBean baseResponseBean) {
                hideProgressDialog();
                showMaintain(baseResponseBean);
            }
        });

        registContentsViewingHistoryTask.execute(registContentsViewingHistoryRequestBean);

        // Shown after execute is called; the listener callbacks above hide it again.
        showProgressDialog(getString(R.string.search_result_server_progress));
    }

    /**
     * Fills the thumbnail strip with one 283x389 px view per big image, framed by dummyCount blank
     * views on each side.
     */
    private void setBottomThumbLayout() {

        Point point = getDisplaySize(PhotoPlayerActivity.this);
        windowWidth = point.x;

        Timber.d("x = %d, y = %d, windowWidth = %d", point.x, point.y, windowWidth);


        // Number of empty padding thumbnails on each side so the first and last photo can be centered
        float dumCnt = (float) (windowWidth/2) / 252 ;


        // Example: a 1080 px screen gives 1080/2 = 540, and 540/252 ≈ 2.14 rounds to 2 blanks per
        // side. A 1440 px screen gives 720/252 ≈ 2.86, which rounds to 3. The halving is integer
        // division done before the float cast.
        dummyCount = Math.round(dumCnt);
        Timber.d("dummyCount = %f, %d", dumCnt, dummyCount);


        LinearLayout horiontal_thumb_layout = (LinearLayout) findViewById(R.id.horiontal_thumb_layout);
        List<String> uriList = new ArrayList<String>();

        for (int i=0; i<m_big_image_urls.size(); i++) {
            uriList.add(m_big_image_urls.get(i));
        }

        for( int i=0; i<dummyCount; i++) {
            // Inserting nulls at index 0 shifts every real URL right, so photo p ends up at index
            // p + dummyCount.
            uriList.add(0, null);
        }

        for( int i=0; i<dummyCount; i++) {
            uriList.add(null);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(283, 389);


        for (int i=0; i<uriList.size(); i++) {
            CustomImageLoaderView customImageLoaderView = (CustomImageLoaderView) View.inflate(getApplicationContext(), R.layout.list_row_module_photo_pict, null);
            // Blank slots get tag -1 and no click listener, which scrollToCenter treats as nothing
            // to do. Real slots are tagged with their strip index.
            if( uriList.get(i) == null ) {
                customImageLoaderView.setTag( -1 );
            }
            else {
                customImageLoaderView.setImageUrl(uriList.get(i), ((TenantApplication) getApplication()).getImageLoader());
                customImageLoaderView.setTag( i );
                customImageLoaderView.setOnClickListener(this);
            }

            customImageLoaderView.setLayoutParams(params);
            horiontal_thumb_layout.addView(customImageLoaderView);
        }
    }

    /**
     * v.getLeft() is only meaningful once the strip has been laid out. This runs each time the
     * window gains focus, and each time it centers the thumbnail for m_current_position and moves the pager
     * there through onClick.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) return;

        LinearLayout ll = (LinearLayout)findViewById(R.id.horiontal_thumb_layout);

        // Tag of the current photo's thumbnail. For example, photo 0 with two blanks per side is
        // tag 2.
        int css = m_current_position + dummyCount;
        View v = ll.findViewWithTag(css);
        onClick( v );
    }

    /**
     * Centers the given thumbnail in the strip and updates the title and the "n / total" counter.
     * When called from onClick it also moves the pager to the matching photo.
     */
    void scrollToCenter( View v ) {
        Integer position = (Integer)v.getTag();

        // A null tag or -1 (a blank slot) returns before any scrolling or index arithmetic.
        if( position == null || position == -1 ) return;

        Timber.d("position = %d", position);

        HorizontalScrollView hsv = (HorizontalScrollView)findViewById(R.id.scrollView);

        int w = v.getLeft();

        // Scrolls so the thumbnail's center meets the screen center. Example: left 800, width 283
        // and screen 1080 give 800 - 540 + 141 = 401.
        hsv.smoothScrollTo( (w-( windowWidth/2) + (v.getWidth()/2)), 0 );

        Timber.d("w = %d", w , v.getWidth());

        if( mClick ) {
            CustomPagerPhoto photoViewPager= (CustomPagerPhoto) findViewById(R.id.photo_player_pager);
            // The tag minus the padding count is the photo index. The page change fires
            // onPageSelected while mClick is still true.
            photoViewPager.setCurrentItem( position-dummyCount, true );
        }

        TextView photo_player_title = (TextView)findViewById(R.id.photo_player_title);
        TextView photo_counter = (TextView)findViewById(R.id.photo_counter);

        photo_player_title.setText( m_photo_titles.get( position-dummyCount ) );
        // The counter is 1-based. For example, tag 3 with two blanks and 10 titles shows "2 / 10".
        photo_counter.setText( String.format( "%d / %d", position-dummyCount + 1, m_photo_titles.size() ) );
    }

    /**
     * Shows or hides the header and thumbnail wrapper together, chosen by the wrapper's current
     * visibility, and animates the change over 300 ms.
     */
    public void switchViewOverLay() {
        ViewGroup rootLayout = (ViewGroup) findViewById(R.id.activity_constraintset_example);
        ViewGroup headerLayout = (ViewGroup) findViewById(R.id.photo_player_header);
        ViewGroup recyclerWrapLayout = (ViewGroup) findViewById(R.id.player_recycler_wrap_layout);

        AutoTransition autoTransition = new AutoTransition();
        autoTransition.setDuration(300);

        TransitionManager.beginDelayedTransition(rootLayout, autoTransition);

        if (recyclerWrapLayout.getVisibility() == View.VISIBLE) {
            headerLayout.setVisibility(View.GONE);
            recyclerWrapLayout.setVisibility(View.GONE);
        } else {
            headerLayout.setVisibility(View.VISIBLE);
            recyclerWrapLayout.setVisibility(View.VISIBLE);
        }
    }

    public Point getDisplaySize(Activity context) {
        Point displaySize = RenewalUtil.getDisplaySize(context.getWindowManager(), context);
        return displaySize;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {

        Timber.d("onPageSelected: pos = %d, %d", position, dummyCount+position );
        // Records the page so a later focus gain re-centers the strip on it.
        m_current_position = position;

        LinearLayout horiontal_thumb_layout = (LinearLayout) findViewById(R.id.horiontal_thumb_layout);
        horiontal_thumb_layout.findViewWithTag(dummyCount+position);
        // When the change came from onClick, scrollToCenter is already running, so only swipes
        // scroll the strip from here.
        if( !mClick ) {
            scrollToCenter(horiontal_thumb_layout.findViewWithTag(position+dummyCount));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public void onClick(View view) {
        // The flag is set only around this synchronous call, so any onPageSelected dispatched
        // inside setCurrentItem sees it as true.
        mClick = true;
        scrollToCenter( view );
        mClick = false;
    }
}
