/*
 * Shows a full-screen pager of images whose URLs arrive in the launching intent, opening at the
 * requested position. onCreate reads the extras, wires the close, previous and next controls,
 * configures the pager and adapter, and then jumps to the starting page. The fields pageNo,
 * lastPageNo and maxPageNo are shared by the button listeners, the page-change listener and the
 * touch handler. The buttons move pageNo and call setCurrentItem, while onPageSelected settles
 * pageNo and refreshes the controls. Each touch release toggles the overlay controls, and both the
 * close control and back return RESULT_OK with an empty intent.
 */
package com.brinoren.sfs.tenant.module.webcontents.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.fanfeed.customview.SmoothScrollViewPager;
import com.brinoren.sfs.tenant.module.webcontents.adapter.WebContentsDetailPhotoDisplayPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

public class WebContentsDetailPhotoDisplayActivity extends ModuleBaseCompatActivity {

	/**
	 * Each extra key is prefixed with the class simple name so it stays distinct from other
	 * activities' extras.
	 */
	public static final String INTENT_IMAGE_URLS = WebContentsDetailPhotoDisplayActivity.class.getSimpleName() + ".image_urls";
	public static final String INTENT_THUMBNAIL_POSITION = WebContentsDetailPhotoDisplayActivity.class.getSimpleName() + ".thumbnail_position";
	public static final String INTENT_MESSAGE_CARD_FLAG = WebContentsDetailPhotoDisplayActivity.class.getSimpleName ()+".message_card_flag";


	private WebContentsDetailPhotoDisplayPagerAdapter pagerAdapter;
	private SmoothScrollViewPager viewPager;
	/**
	 * pageNo is the current index, lastPageNo is -1 until the first page change, and maxPageNo is
	 * the last valid index.
	 */
	private int pageNo;
	private int lastPageNo;
	private int maxPageNo;
	private String[] imageUrls;

	private int thumbnailPosition = 0;
	private int messagecardFlag;
	private ViewGroup prevButtonLayout;
	private ViewGroup nextButtonLayout;
	private ImageLoader imageLoader;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			setContentView(R.layout.activity_module_webcontents_detail_photo_display);

			imageLoader = ((TenantApplication) getApplication()).getImageLoader();

			ActionBar actionbar = getSupportActionBar();
			actionbar.hide();

			
			Intent intent = getIntent();
			imageUrls = intent.getStringArrayExtra(INTENT_IMAGE_URLS);
			thumbnailPosition = intent.getIntExtra(INTENT_THUMBNAIL_POSITION, 0);
			messagecardFlag = intent.getIntExtra(INTENT_MESSAGE_CARD_FLAG,0);

			FrameLayout actionBarCloseButton = (FrameLayout) this.findViewById(R.id.webcontents_detail_photo_display_close_layout_base);
			// An alpha of 128 out of 255 gives a roughly half-transparent black bar.
			int halfTransparentAlpha = 128;
			actionBarCloseButton.setBackgroundColor(Color.argb(halfTransparentAlpha, 0, 0, 0));

			// ---------------- リスナー作成とセット
			FrameLayout actionBarCloseButtonLayout = (FrameLayout) this.findViewById(R.id.webcontents_detail_photo_display_close_layout);
			actionBarCloseButtonLayout.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View view) {
					Timber.d(" ----------------　actionBar close button click " + "");
					Intent intent = new Intent();
					setResult(RESULT_OK, intent);
					finish();
				}
			});

			pageNo 		= thumbnailPosition;
			lastPageNo	= -1;
			// For example, 3 URLs give maxPageNo 2; an empty array gives -1.
			maxPageNo 	= imageUrls.length - 1;
			
			dispContentsInfo();
			
			// ---------------- ページ遷移ボタン
			prevButtonLayout = (ViewGroup) this.findViewById(R.id.webcontents_detail_photo_display_view_prev_layout);
			prevButtonLayout.setOnClickListener(prevClickListener);
			nextButtonLayout = (ViewGroup) this.findViewById(R.id.webcontents_detail_photo_display_view_next_layout);
			nextButtonLayout.setOnClickListener(nextClickListener);
			
			
			// ---------------- viewpager
			viewPager= (SmoothScrollViewPager) this.findViewById(R.id.webcontents_detail_photo_display_viewpager);
			pagerAdapter = new WebContentsDetailPhotoDisplayPagerAdapter(getSupportFragmentManager(), imageLoader);
			viewPager.setAdapter(pagerAdapter);
			// Keeps one page alive on each side of the current page.
			viewPager.setOffscreenPageLimit(1);
			viewPager.addOnPageChangeListener(pageChangeListener);
			viewPager.setDuration(500);
			viewPager.setEnableTouchEventFlg(true);
			viewPager.canScrollCheckInterface = canScrollCheckInterface;
			
	        //　まずは全ページを破棄
	        pagerAdapter.destroyAllItem(viewPager);

	        pagerAdapter.setMessagecardFlag(messagecardFlag);

	        // ページャーに データ設定
	        pagerAdapter.setData(new ArrayList<>(Arrays.asList(imageUrls)));
	        pagerAdapter.notifyDataSetChanged();
			
			// refreshDisplay is called explicitly afterwards so the buttons match the starting
			// page even without a page-selected callback. Since lastPageNo is still -1, no
			// getDispData call happens yet.
			viewPager.setCurrentItem(pageNo);

			refreshDisplay();
						
		} catch (Exception e) {
			Timber.e(e, "");
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Each touch event reaches dispChangeOnTouch before normal dispatch, including touches the
		// pager or buttons go on to consume.
		dispChangeOnTouch(event);
		return super.dispatchTouchEvent(event);
	}

	public SmoothScrollViewPager.CanScrollCheckInterface canScrollCheckInterface = new SmoothScrollViewPager.CanScrollCheckInterface () {
		@Override
		public boolean canScrollCheck(MotionEvent event) {
			Timber.d(" ---------------- CanScrollCheckInterface.canScrollCheck() ");

			// Always allows scrolling, so no touch is blocked.
			return true;
		}
	};

	private View.OnClickListener prevClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			Timber.d(" ----------------　prevClick : pageNo = " + pageNo);
			
			// With a single image, lastPageNo is left unchanged.
			if (maxPageNo > 0) {
				lastPageNo = pageNo;
			}
			// The index is clamped at 0, so pressing previous on page 0 stays on page 0.
			pageNo--;
			if (pageNo < 0) {
				pageNo = 0;
			}
			
			// The page changes without animation. pageNo is already updated here, so
			// onPageSelected sees pageNo == position and keeps the lastPageNo set above.
			viewPager.setCurrentItem(pageNo, false);
		}
	};
	private View.OnClickListener nextClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			Timber.d(" ----------------　nextClick : pageNo = " + pageNo);
			
			if (maxPageNo > 0) {
				lastPageNo = pageNo;
			}
			pageNo++;
			// For example, with maxPageNo 2, pressing next on page 2 gives 3, which is clamped
			// back to 2.
			if (pageNo > maxPageNo) {
				pageNo = maxPageNo;
			}
			viewPager.setCurrentItem(pageNo, false);
		}
	};

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener(){
		@Override
		public void onPageScrollStateChanged(int state) {}
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
		@Override
		public void onPageSelected(int position) {
			try {
				Timber.d(" ----------------　viewpager.onPageSelected() pageNo = " + pageNo + ", position = " + position + ", maxPageNo = " + maxPageNo);
				
				// On a swipe, pageNo still holds the old page here, so it is recorded as
				// lastPageNo before being replaced.
				if (maxPageNo > 0) {
					if (pageNo != position) {
						lastPageNo = pageNo;
					}
				}
				
				pageNo = position;
				// Clamps position into 0..maxPageNo before the controls are refreshed.
				if (pageNo < 0) {
					pageNo = 0;
				}
				else if (pageNo > maxPageNo) {
					pageNo = maxPageNo;
				}
				
				refreshDisplay();
								
			} catch (Exception e) {
				Timber.e(e, "onPageSelected");
			}
		}
	};
	
	
	private void refreshDisplay() {
		Timber.d(" ----------------　refreshDisplay() pageNo = " + pageNo + ", lastPageNo = " + lastPageNo);
		
		dispChangePagerButton();
		dispContentsInfo();
		
		// getDispData runs only after a real page change. For example, moving from page 2 to 3
		// sets lastPageNo 2 and pageNo 3, so the fragment at 3 is asked for its data.
		if (lastPageNo != -1) {
			if (pageNo != lastPageNo) {
				BaseV4Fragment fragment = (BaseV4Fragment) pagerAdapter.instantiateItem(viewPager, pageNo);
				fragment.getDispData();
			}
		}
	}

		
	
	
	/**
	 * The three views are looked up again on every call, which overwrites the button fields with
	 * the same views.
	 */
	private void dispChangeOnTouch(MotionEvent event) {
		FrameLayout actionBarCloseButton = (FrameLayout) this.findViewById(R.id.webcontents_detail_photo_display_close_layout_base);
		prevButtonLayout = (ViewGroup) this.findViewById(R.id.webcontents_detail_photo_display_view_prev_layout);
		nextButtonLayout = (ViewGroup) this.findViewById(R.id.webcontents_detail_photo_display_view_next_layout);

		// Only a touch release toggles the controls. If the close bar is visible, all three are
		// hidden; otherwise the close bar is shown and prev/next follow the same edge rules as
		// dispChangePagerButton.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (actionBarCloseButton.getVisibility() == View.VISIBLE) {
				actionBarCloseButton.setVisibility(View.INVISIBLE);
				prevButtonLayout.setVisibility(View.INVISIBLE);
				nextButtonLayout.setVisibility(View.INVISIBLE);
			}
			else { 
				actionBarCloseButton.setVisibility(View.VISIBLE);
				// True only when there is exactly one image, so neither arrow is shown.
				if (pageNo == 0 && pageNo == maxPageNo){
					prevButtonLayout.setVisibility(View.INVISIBLE);
					nextButtonLayout.setVisibility(View.INVISIBLE);
				}
				else if (pageNo == 0) {
					prevButtonLayout.setVisibility(View.INVISIBLE);
					nextButtonLayout.setVisibility(View.VISIBLE);
				}
				else if (pageNo == maxPageNo) {
					prevButtonLayout.setVisibility(View.VISIBLE);
					nextButtonLayout.setVisibility(View.INVISIBLE);
				}
				else {
					prevButtonLayout.setVisibility(View.VISIBLE);
					nextButtonLayout.setVisibility(View.VISIBLE);
				}
			}
		}

		Timber.d(" ---------------- dispChangeOnTouch() action = " + event.getAction());
	}
	
	private void dispChangePagerButton() {
		// For example, with maxPageNo 2: page 0 shows only next, page 1 shows both, and page 2
		// shows only prev.
		if (pageNo == 0 && pageNo == maxPageNo){
			prevButtonLayout.setVisibility(View.INVISIBLE);
			nextButtonLayout.setVisibility(View.INVISIBLE);
		}
		else if (pageNo == 0) {
			prevButtonLayout.setVisibility(View.INVISIBLE);
			nextButtonLayout.setVisibility(View.VISIBLE);
		}
		else if (pageNo == maxPageNo) {
			prevButtonLayout.setVisibility(View.VISIBLE);
			nextButtonLayout.setVisibility(View.INVISIBLE);
		}
		else {
			prevButtonLayout.setVisibility(View.VISIBLE);
			nextButtonLayout.setVisibility(View.VISIBLE);
		}
	}

	public void dispContentsInfo() {
		
		try {
			// ---------------- ActionBar
			FrameLayout actionBarCloseButton = (FrameLayout) this.findViewById(R.id.webcontents_detail_photo_display_close_layout_base);
			// Runs on create and on every refresh, so a page change makes the close bar visible
			// again even after a tap hid it.
			actionBarCloseButton.setVisibility(View.VISIBLE);
		}
		catch (Exception e) {
			Timber.e(e, "");
		}
	}
	
	@Override
	public void finish() {
		super.finish();
		// Passing 0 for both transitions removes the exit animation.
		overridePendingTransition(0, 0);
	}
	
	@Override
	public void onBackPressed() {
		Timber.d(" ----------------　onBackPressed() start " + "");

		Intent intent = new Intent();
		// Back returns the same RESULT_OK and empty intent as the close control.
		setResult(RESULT_OK, intent);

		super.onBackPressed();
	}
	
}
