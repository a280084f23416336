/*
 * Shows the detail screen for a book-type feed entry. Lifecycle calls, saved state and activity
 * results are passed to a shared detail attachment, which calls back through the listener methods
 * to ask which link texts to show and to let this class fill in a custom display view and a custom
 * title view. The display view shows the entry's thumbnails in a grid and a button that opens the
 * book player. The title view shows series, episode and start page and, when there are at least
 * two thumbnails, sets up a paged overlay viewer whose page counter follows the page-change
 * callbacks. An in-app billing module is fetched in onCreate, released in onDestroy and handed out
 * on request.
 */
package com.brinoren.sfs.tenant.module.fanfeed.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.attachment.FanfeedDetailCommonActivityFragmentAttachment;
import com.brinoren.sfs.tenant.module.fanfeed.adapter.FanfeedDetailPagerAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.common.ActivityLinker;
import com.brinoren.sfs.tenant.module.fanfeed.customview.CustomGridView;
import com.brinoren.sfs.tenant.module.fanfeed.model.BookPlayInfoModel;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedDetailModel;
import com.brinoren.sfs.tenant.module.fanfeed.model.ThumbnailsInfoModel;
import com.brinoren.sfs.tenant.module.fanfeed.widget.loopnetworkimageviewpager.LoopNetworkImageViewPager;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/*
 * 書籍用
 */
public class FanfeedDetailBookActivity extends ModuleBaseActivity implements FanfeedDetailCommonActivityFragmentAttachment.ICommonAttachmentListener, LoopNetworkImageViewPager.OnPageChangeListener {

    /**
     * Leaves intent building to the shared attachment, passing this class as the activity to
     * start.
     */
    public static Intent createIntent(final Context context, final FanfeedDetailModel model) {
        return FanfeedDetailCommonActivityFragmentAttachment.createIntent(context, model, FanfeedDetailBookActivity.class);
    }

    /**
     * Shared helper that supplies the detail model and the detail button id; each lifecycle
     * override below forwards to it after the matching super call.
     */
    protected final FanfeedDetailCommonActivityFragmentAttachment mCommonAttachment = new FanfeedDetailCommonActivityFragmentAttachment();
    /**
     * Assigned in onCreate and released in onDestroy, so it is null until onCreate has run.
     */
    private SfsInappbillingModule mInAppBillingModule;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        Timber.d("onCreate: %s", savedInstanceState);
        super.onCreate(savedInstanceState);
        mCommonAttachment.bindOnCreate(this, savedInstanceState);
        // The cast assumes the module registered under the Inappbilling signature is an
        // SfsInappbillingModule; any other type would throw ClassCastException here.
        mInAppBillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
        mInAppBillingModule.onCreate(this);
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mCommonAttachment.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        mCommonAttachment.onSaveInstanceState(outState);
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mCommonAttachment.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCommonAttachment.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCommonAttachment.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCommonAttachment.onDestroy();
        mInAppBillingModule.onDestroy(this);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // The attachment reports whether it handled the result, and only results it did not handle
        // reach the default handling.
        if (!mCommonAttachment.onActivityResult(requestCode, resultCode, intent)) {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Link-text flags read by the attachment: no general link text, but internal and external link
     * texts are shown for every book entry, the external one whatever model is passed.
     */
    @Override
    public boolean isShowAnyLinkText() {
        return false;
    }

    @Override
    public boolean isShowInternalLinkText() {
        return true;
    }

    @Override
    public boolean isShowExternalLinkText(final FanfeedDetailModel detailModel) {
        return true;
    }

    @Override
    public int getCustomDisplayViewLayoutResourceId() {
        return R.layout.view_module_fanfeed_detail_photo_display;
    }

    /**
     * Fills the photo grid in one of three cases. If the thumbnail list has one or more entries,
     * all of them are shown. Otherwise a non-empty single thumbnail is shown alone. Otherwise the
     * error drawable becomes the default image and no URLs are set. For example, a model with
     * thumbnail "a" and an empty thumbnail list takes the second branch and shows one image.
     */
    @Override
    public void setupCustomDisplayView(final ViewGroup detailView, final FanfeedDetailModel detailModel) {
        CustomGridView image = (CustomGridView) detailView.findViewById(R.id.fanfeed_detail_photo);

        String thumbnail = detailModel.thumbnail();
        List<ThumbnailsInfoModel> thumbnailsInfo = detailModel.thumbnailsInfo();

        if (thumbnailsInfo != null && !thumbnailsInfo.isEmpty()) {
            // サムネイル情報がある場合はすべて表示する
            List<String> imageUrls = new ArrayList<String>();
            for (int i = 0; i < thumbnailsInfo.size(); i++) {
                imageUrls.add(thumbnailsInfo.get(i).thumbnail());
            }
            image.setDefaultImageResId(R.drawable.default_loading_image_background);
            image.setErrorImageResId(R.drawable.error_loading_image_background);
            image.setImageUrls(imageUrls);
        } else if (thumbnail != null && !thumbnail.isEmpty()) {
            // サムネイルを取得し、一枚だけ表示する
            List<String> imageUrls = new ArrayList<String>();
            imageUrls.add(thumbnail);
            image.setDefaultImageResId(R.drawable.default_loading_image_background);
            image.setErrorImageResId(R.drawable.error_loading_image_background);
            image.setImageUrls(imageUrls);
        } else {
            // それ以外はエラー画像を表示する
            image.setDefaultImageResId(R.drawable.error_loading_image_background);
            image.setImageUrls(null);
        }

        // The button is found in the activity's whole view tree by the attachment's id, not inside
        // detailView.
        Button button = (Button) findViewById(mCommonAttachment.getDetailButtonId());
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // The attachment handles the click first; then the book player opens with the
                // album and contents ids of the attachment's current model, and nothing opens when
                // that model is null.
                mCommonAttachment.onClick(v);
                final FanfeedDetailModel model = mCommonAttachment.getDetailModel();
                if (model != null) {
                    ActivityLinker.pushBookPlayerActivity(FanfeedDetailBookActivity.this, model.albumContentsId(), model.contentsId());
                }
            }

        });

        // The detail button shows only while the entry's publish-end flag is false.
        if (!detailModel.publishEndFlg()) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    @Override
    public int getCustomTitleViewLayoutResourceId() {
        return R.layout.view_module_fanfeed_detail_official_title;
    }

    @Override
    public void setupCustomTitleView(final ViewGroup titleView, final FanfeedDetailModel detailModel) {
        // With no book play info the method returns at once, leaving the title layout's visibility
        // as it was and skipping the overlay viewer setup.
        BookPlayInfoModel bookPlayInfoModel = detailModel.bookPlayInfo();
        if (bookPlayInfoModel == null) {
            return;
        }
        TextView title = (TextView) titleView.findViewById(R.id.fanfeed_detail_title);
        title.setSingleLine(false);
        // Builds three lines: series name, episode title, and the start page followed by a page
        // label. startPage must be an integer type for %d, or String.format throws.
        title.setText(String.format("%s\n%s\n%dページ目", bookPlayInfoModel.seriesName(), bookPlayInfoModel.episodeTitle(), bookPlayInfoModel.startPage()));
        titleView.findViewById(R.id.fanfeed_detail_title_layout).setVisibility(View.VISIBLE);

        // The overlay viewer is set up only from here, so it needs book play info to be present.
        setViewPager(detailModel);
    }

    @Override
    public SfsInappbillingModule getSfsInappbillingModule() {
        return mInAppBillingModule;
    }

    /**
     * Overlay viewer views; they stay null unless setViewPager found at least two thumbnails.
     */
    private RelativeLayout mOverlay;
    private LoopNetworkImageViewPager mLoopViewPager;
    private TextView mPage;
    /**
     * Replaced on each setViewPager call and read by the prev/next wrap checks and the page
     * counter.
     */
    List<String> mUrls;

    /**
     * Builds the overlay viewer from the thumbnail URLs. mUrls is replaced first, so with fewer
     * than two thumbnails it is left empty and the method returns before any view is looked up or
     * any listener is set. Otherwise the player frame opens the overlay, the close button hides
     * it, prev and next step through pages with wrap-around, and the adapter loads images through
     * the application's request queue.
     */
    private void setViewPager(final FanfeedDetailModel detailModel) {

        mUrls = new ArrayList<String>();

        List<ThumbnailsInfoModel> thumbnailsInfo = detailModel.thumbnailsInfo();

        if (thumbnailsInfo != null && thumbnailsInfo.size() >= 2) {
            for (int i = 0; i < thumbnailsInfo.size(); i++) {
                mUrls.add(thumbnailsInfo.get(i).thumbnail());
            }
        } else {
            return;
        }

        FrameLayout player = (FrameLayout) findViewById(R.id.fanfeed_detail_player_layout);
        // The listener reads mOverlay only when clicked, so assigning the field a few lines below
        // is enough.
        player.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                mOverlay.setVisibility(View.VISIBLE);
            }
        });

        mOverlay = (RelativeLayout) findViewById(R.id.fanfeed_detail_overlay);

        ImageView close = (ImageView) findViewById(R.id.fanfeed_detail_close_btn);
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                mOverlay.setVisibility(View.GONE);
            }
        });

        ImageView prev = (ImageView) findViewById(R.id.fanfeed_detail_view_prev);
        prev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                // Wraps from the first page to the last: with 3 URLs, item 0 goes to index 2. This
                // button asks for a smooth scroll explicitly.
                int nextIndex = mLoopViewPager.getCurrentItem() - 1;
                if (nextIndex < 0) {
                    nextIndex = mUrls.size() - 1;
                }
                mLoopViewPager.setCurrentItem(nextIndex, true);
            }
        });
        ImageView next = (ImageView) findViewById(R.id.fanfeed_detail_view_next);
        next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                // Wraps from the last page to the first: with 3 URLs, item 2 goes to index 0. This
                // button uses the single-argument setCurrentItem.
                int nextIndex = mLoopViewPager.getCurrentItem() + 1;
                if (nextIndex >= mUrls.size()) {
                    nextIndex = 0;
                }
                mLoopViewPager.setCurrentItem(nextIndex);
            }
        });

        mPage = (TextView) findViewById(R.id.fanfeed_detail_view_page);

        FanfeedDetailPagerAdapter adapter = new FanfeedDetailPagerAdapter(this, mUrls, ((TenantApplication) getApplication()).getRequestQueue());
        mLoopViewPager = (LoopNetworkImageViewPager) findViewById(R.id.fanfeed_detail_view_pager);
        mLoopViewPager.setAdapter(adapter);

        // The counter starts at page 1, and onPageSelected keeps it up to date after that.
        mPage.setText("1 / " + String.valueOf(mUrls.size()));

        mLoopViewPager.setOnPageChangeListener(this);
        mLoopViewPager.setCurrentItem(0);
    }

    /**
     * Scroll progress and scroll state are ignored; only page selection updates the counter.
     */
    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {
        // Turns the zero-based position into a one-based label: position 2 of 5 URLs shows "3 /
        // 5".
        mPage.setText(String.valueOf(position + 1) + " / " + String.valueOf(mUrls.size()));
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }
}
