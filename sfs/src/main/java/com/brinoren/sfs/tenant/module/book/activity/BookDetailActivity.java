/*
 * Shows the detail screen for one book series and lets the user pick an episode and open it in
 * BookPlayerActivity. onCreate reads the series and episode ids from the intent, builds the
 * thumbnail area, the two tabs and the episode list, then starts a membership check and a series
 * detail request. When the detail response arrives, the UI thread stores the series info and the
 * episode array and selects the episode matching the intent's id. setBookEpisodeInfo then drives
 * setData to refresh the thumbnail, the titles, the captions, the description and the list height.
 * A thumbnail tap opens the player directly for free episodes or members and otherwise goes
 * through the in-app billing module. Vertical drags on the tabs or the list shrink the thumbnail
 * frame between half and full size.
 */
package com.brinoren.sfs.tenant.module.book.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.brinoren.sfs.libapi.bean.request.BookSeriesDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.BookSeriesDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.task.BookSeriesDetailTask;
import com.brinoren.sfs.libapi.task.listener.BookSeriesDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;
import com.brinoren.sfs.tenant.module.book.adapter.BookEpisodeListAdapter;
import com.brinoren.sfs.tenant.module.exception.ModuleNotLoadedException;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule.SimpleOnSubscriptionListener;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

/**
 * Serves as the row click listener for the episode list, and as the touch listener shared by both
 * tabs and the list's ScrollView so that dragging on any of them resizes the thumbnail.
 */
public class BookDetailActivity extends ModuleBaseActivity implements
		OnItemClickListener, OnTouchListener {

	static Toast sToast;
	/**
	 * Both intent keys are read with a default of -1 when the extra is absent.
	 */
	public static final String INTENT_CONTENTS_ID = "contentsId";
	public static final String INTENT_COMPOSITE_CONTENTS_ID = "CompositeContentsId";

	/**
	 * Set on a thumbnail tap and cleared only in onResume, so further taps are ignored until the
	 * activity is shown again.
	 */
	private boolean isTransaction;

	/**
	 * Holds the last thumbnail task so onDestroy can cancel it.
	 */
	private AsyncTask mImageLoadTask = null;
	/**
	 * Starts as the intent's episode id, is replaced by the selected episode's id in
	 * setBookEpisodeInfo, and is sent to the player as "content_id".
	 */
	private int mContentsId;
	/**
	 * Series id; it is sent in the detail request and also passed to the player.
	 */
	private int mCompositeContentsId;

	private TextView mTitleListTabText;
	private LinearLayout mTitleListTab;

	private LinearLayout mInfoTab;
	private TextView mInfoTabText;

	private ViewGroup mBookListRootLayout;
	private ListView mBookEpisodeListView;
	private BookEpisodeListAdapter mBookEpisodeListAdapter;

	private TextView mContentsText;
	private ScrollView mContentsScroll;
	private ScrollView mBookListScroll;

	private enum Tab {
		CONTENTS_INFO, LIST;
	}

	/**
	 * The three response fields stay null until a successful detail response has been handled.
	 */
	private BookSeriesDetailResponseBean.DataAttr mDataAttr;
	private BookSeriesDetailResponseBean.BookEpisodeListInfo[] mBookEpisodeListInfo;
	private BookSeriesDetailResponseBean.BookSeriesDetailInfo mBookSeriesDetailInfo;
	/**
	 * Currently selected episode; null before the first selection and again after a request
	 * exception.
	 */
	BookSeriesDetailResponseBean.BookEpisodeListInfo mBookEpisodeInfo;
	ImageView mCaptionButton;
	TextView mCaptionTextView;

	ProgressBar mThumbProgress;

	private FrameLayout mThumbnailFrameLayout;
	ImageView mThumbnailImage;
	ImageView mBookPlayButton;
	private ImageView mPrevTitle;
	private ImageView mNextTitle;
	/**
	 * Index into mBookEpisodeListInfo; the prev and next arrows pass this value minus or plus one,
	 * and setBookEpisodeInfo range-checks it.
	 */
	private int mBookEpisodePosition;
	/**
	 * Current thumbnail frame height in pixels; set to the full height after layout, and onTouch
	 * adds each drag delta to it.
	 */
	protected int mOldHeight = 0;
	protected int mOldWidth = 0;
	/**
	 * Last scale applied to the frame, kept between 0.5 and 1 so onTouch can tell when a limit is
	 * already reached.
	 */
	private float mThumbnailScale = 1.0f;
	/**
	 * Raw screen Y of the previous touch event; 0 means no drag baseline is recorded yet.
	 */
	private int mOldScrollY = 0;
	/**
	 * Full frame size captured after layout; both values stay 0 until the first global layout
	 * pass.
	 */
	private int mThumbnailFrameMaxWidth = 0;
	private int mThumbnailFrameMaxHeight = 0;

	/**
	 * True while a detail request is outstanding; it blocks duplicate requests and lets late
	 * responses be ignored.
	 */
	private boolean isApiLoading = false;

	Bitmap mThumbnailBitmap = null;

	/**
	 * Defaults to 0 and is filled from the subscription response; only the value 1 counts as a
	 * member.
	 */
	private int mCurrentMemberStatusLevel;

	private SfsInappbillingModule mInAppBillingModule;

	private String mEpisodeTitle;

	/**
	 * Used only to timestamp the start and end log lines.
	 */
	private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(
			"HH:mm:ss.SSS");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		BLog.d("VideoDescriptionViewActivity,onCreate,,start,%s",
				mSimpleDateFormat.format(new Date(System.currentTimeMillis())));

		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call in the create helpers below.
		setContentView(R.layout.activity_module_book_detail);

		SfsModuleManager manager = SfsModuleManager.getInstance();
		try {
			// A module-not-loaded exception is only printed, and creation continues.
			manager.isLoadedWithException(SfsModuleSignature.Book);
		} catch (ModuleNotLoadedException mnle) {
			mnle.printStackTrace();
		}

		Intent intent = getIntent();
		mCompositeContentsId = intent.getIntExtra(INTENT_COMPOSITE_CONTENTS_ID,
				-1);
		mContentsId = intent.getIntExtra(INTENT_CONTENTS_ID, -1);

		// The screen is locked to portrait, so the thumbnail size measured after layout does not
		// change with rotation.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		ActionBarHelper.setDefaultNoIndicator(this);

		ActionBarHelper.setTitle(this, "書籍", -1);

		// The inflater is shared by the two tab-content builders.
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// createThumbnail also registers the layout listener that records the frame's maximum
		// size.
		createThumbnail();
		createTabs();

		mCaptionButton = (ImageView) findViewById(R.id.book_detail_abst_yajirushi_mark);
		mCaptionButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startOpenCaptionAnimation();
			}
		});
		// The expanded caption starts hidden, matching isOpen being false.
		mCaptionTextView = (TextView) findViewById(R.id.vod_detail_abst_arasuji_expand);
		mCaptionTextView.setVisibility(View.GONE);

		// Story Tab
		createBookListView(inflater);

		// Contents Info tab
		createBookContentsInfo(inflater);

		// Runs asynchronously and may finish after the detail response, so the adapter can receive
		// the default level 0.
		fetchCurrentMemberStatusLevel();

		// The billing module is kept for navigateToBookIfPurchased; its onCreate here is paired
		// with its onDestroy in onDestroy.
		mInAppBillingModule = (SfsInappbillingModule) SfsModuleManager
				.getInstance().getModule(SfsModuleSignature.Inappbilling);

		((SfsInappbillingModule) SfsModuleManager.getInstance().getModule(
				SfsModuleSignature.Inappbilling)).onCreate(this);

		// The list tab selected just below stays active only until the response handler switches
		// to the contents info tab.
		requestData();

		// Default select tab
		changeTab(Tab.LIST);
		BLog.d("VideoDescriptionViewActivity,onCreate,,end,%s",
				mSimpleDateFormat.format(new Date(System.currentTimeMillis())));
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Re-enables thumbnail taps when the user comes back, for example from the player.
		isTransaction = false;
	}

	@Override
	protected void onDestroy() {

		Timber.d("onDestroy");
		super.onDestroy();
		// Cancelling stops the task only if it has not yet posted its UI runnable.
		if (mImageLoadTask != null && !mImageLoadTask.isCancelled()) {
			mImageLoadTask.cancel(true);
		}
		((SfsInappbillingModule) SfsModuleManager.getInstance().getModule(
				SfsModuleSignature.Inappbilling)).onDestroy(this);
	}

	/**
	 * Wires up the thumbnail and the prev and next arrows, and hides the play overlay until an
	 * image load finishes.
	 */
	private void createThumbnail() {

		// 画像領域
		mThumbnailFrameLayout = (FrameLayout) findViewById(R.id.vod_detail_thumbnail_frame);
		mThumbnailImage = (ImageView) findViewById(R.id.vod_detail_player_thumb);
		getThumbnailFrameSize();
		mThumbnailImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Blocks double taps from opening two players or starting two billing flows.
				if (isTransaction) {
					return;
				}
				isTransaction = true;

				// Checked in order: free episode, then member, then the billing flow. Both isFree
				// and the player need a selected episode.
				if (isFree()) {
					transitionBookPlayerActivity();
				} else if (isMember()) {
					transitionBookPlayerActivity();
				} else {
					// Check whether the user already pay for the contents
					navigateToBookIfPurchased();
				}

			}
		});
		mPrevTitle = (ImageView) findViewById(R.id.vod_detail_player_prev);
		mPrevTitle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// On the first episode the range check rejects -1; the arrow is also made
				// invisible there.
				setBookEpisodeInfo(mBookEpisodePosition - 1);
			}
		});
		mNextTitle = (ImageView) findViewById(R.id.vod_detail_player_next);
		mNextTitle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setBookEpisodeInfo(mBookEpisodePosition + 1);
			}
		});

		mBookPlayButton = (ImageView) findViewById(R.id.book_detail_player_play);
		// Shown again only after a thumbnail load on KitKat or newer.
		mBookPlayButton.setVisibility(View.GONE);

		mThumbProgress = (ProgressBar) findViewById(R.id.book_detail_thumb_progress);
	}

	private void createTabs() {
		mTitleListTabText = (TextView) findViewById(R.id.vod_detail_tab_title_text);
		mTitleListTab = (LinearLayout) findViewById(R.id.vod_detail_tab_title);
		// onTouch returns false for DOWN and UP, so the click listener below still fires on a
		// plain tap.
		mTitleListTab.setOnTouchListener(this);
		mTitleListTab.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				changeTab(Tab.LIST);
			}
		});

		mInfoTabText = (TextView) findViewById(R.id.vod_detail_tab_all_text);
		mInfoTab = (LinearLayout) findViewById(R.id.vod_detail_tab_all);
		mInfoTab.setOnTouchListener(this);
		mInfoTab.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				changeTab(Tab.CONTENTS_INFO);
			}
		});

	}

	/**
	 * The view is inflated with no parent, so layout_ attributes on its root are not applied and
	 * addView gives it the container's default layout params.
	 */
	private void createBookContentsInfo(final LayoutInflater inflater) {
		final ViewGroup parentLayout = (ViewGroup) findViewById(R.id.book_detail_realcontents);
		mContentsScroll = (ScrollView) inflater.inflate(
				R.layout.tab_module_book_detail_contentsinfo, null);
		mContentsText = (TextView) mContentsScroll
				.findViewById(R.id.book_detail_description_text);
		parentLayout.addView(mContentsScroll);
	}

	/**
	 * The view is inflated against the container without attaching, so its root layout params are
	 * kept. Both tab views share one container, and changeTab toggles which one is visible.
	 */
	private void createBookListView(final LayoutInflater inflater) {
		final ViewGroup parentLayout = (ViewGroup) findViewById(R.id.book_detail_realcontents);
		mBookListRootLayout = (ViewGroup) inflater.inflate(
				R.layout.tab_module_book_detail_booklist, parentLayout, false);
		mBookListScroll = (ScrollView) mBookListRootLayout
				.findViewById(R.id.vod_story_scroll);
		mBookEpisodeListView = (ListView) mBookListRootLayout
				.findViewById(R.id.vod_story_list);

		mBookEpisodeListAdapter = new BookEpisodeListAdapter(this);
		mBookEpisodeListView.setAdapter(mBookEpisodeListAdapter);
		mBookEpisodeListView.setOnItemClickListener(this);
		mBookListScroll.setOnTouchListener(this);
		parentLayout.addView(mBookListRootLayout);
	}

	/**
	 * The list sits inside a ScrollView, so it gets an explicit height equal to the sum of all
	 * rows plus the dividers between them. For example, three 100px rows with 2px dividers give
	 * 300 + 2 × 2 = 304.
	 */
	private void setListViewHeightBasedOnChildren(ListView listView) {
        int totalHeight = 0;
        for (int i = 0; i < mBookEpisodeListAdapter.getCount(); i++) {
            // Each row is created fresh with no convertView, and measure(0, 0) uses UNSPECIFIED
            // specs so each row reports its natural height.
            View listItem = mBookEpisodeListAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (mBookEpisodeListAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
        listView.requestLayout();
        // Resets the list to its top after a resize.
        listView.scrollTo(0, 0);
    }

	/**
	 * Shows exactly one of the two tab containers and colours the selected tab's text; any other
	 * value changes nothing.
	 */
	public void changeTab(Tab selectedTab) {

		Resources res = getResources();

		if (selectedTab == Tab.CONTENTS_INFO) {
			mTitleListTabText.setTextColor(res
					.getColor(R.color.TAB_NORMAL_COLOR));
			mBookListRootLayout.setVisibility(View.GONE);
			mContentsScroll.setVisibility(View.VISIBLE);

			mInfoTabText.setTextColor(res
					.getColor(R.color.TAB_SELECTED_COLOR));

		} else if (selectedTab == Tab.LIST) {

			mTitleListTabText.setTextColor(res
					.getColor(R.color.TAB_SELECTED_COLOR));
			mBookListRootLayout.setVisibility(View.VISIBLE);
			mContentsScroll.setVisibility(View.GONE);

			mInfoTabText
					.setTextColor(res.getColor(R.color.TAB_NORMAL_COLOR));

		}
	}

	/**
	 * These getters return an empty string when the series info or episode is not loaded yet.
	 */
	private String getBookName() {
		if (mBookSeriesDetailInfo == null)
			return "";
		return mBookSeriesDetailInfo.getName();
	}

	private String getBookTitle() {

		if (mBookEpisodeInfo == null)
			return "";
		return mBookEpisodeInfo.getTitle();
	}

	private String getBookComposedInfo() {

		if (mBookSeriesDetailInfo == null)
			return "";
		return mBookSeriesDetailInfo.getComposed_info();
	}

	/**
	 * Falls back to a resource string when there is no episode or its caption is null or empty.
	 */
	private String getCaption() {

		if (mBookEpisodeInfo == null
				|| mBookEpisodeInfo.getCaption() == null
				|| mBookEpisodeInfo.getCaption().equals("")) {
			return getResources().getString(R.string.vod_detail_arasuji_nothing);
		}

		return mBookEpisodeInfo.getCaption();
	}

	/**
	 * Falls back to a resource string when the series info or its description is null or empty.
	 */
	private String getDescription() {

		if (mBookSeriesDetailInfo == null
				|| mBookSeriesDetailInfo.getDescription() == null
				|| mBookSeriesDetailInfo.getDescription().equals("")) {
			return getResources().getString(
					R.string.book_contents_info_no_contents);
		}

		return mBookSeriesDetailInfo.getDescription();
	}

	/**
	 * Hands the purchase or subscription check to the billing module. The listener shows a
	 * progress dialog while the check runs and opens the player only on a successful purchase.
	 */
	private void navigateToBookIfPurchased() {
		Timber.d("navigateToPostPhotoIfPurchased");
		mInAppBillingModule.startAction(this,
				new SimpleOnSubscriptionListener() {
					@Override
					public void onCheckSubscriptionStarted() {
						super.onCheckSubscriptionStarted();
						showProgressDialog(getString(R.string.iab_check_subscription_progress));
					}

					@Override
					public void onCheckSubscriptionFinished() {
						super.onCheckSubscriptionFinished();
						Timber.d("onCheckSubscriptionFinished");
						hideProgressDialog();
					}

					@Override
					public void onPurchaseSucceeded(final Activity context) {
						Timber.d("onPurchaseSucceeded");
						// The activity the module passes in may be null; when present, it is
						// finished before the player starts.
						if (context != null) {
							context.finish();
						}
						transitionBookPlayerActivity();
					}

					@Override
					public void onMaintenance(String json) {
						// Maintenance and exception callbacks show their own screens, and no
						// player is opened.
						showMaintain(json);
					}

					@Override
					public void onException(Exception e) {
						Timber.d("onException");
						showError(e);
					}

				});
	}

	/**
	 * Requires both mBookEpisodeInfo and mBookSeriesDetailInfo to be non-null. The extras carry
	 * the selected episode's ids, titles and both sales types.
	 */
	private void transitionBookPlayerActivity() {
		Intent intent = new Intent(BookDetailActivity.this,
				BookPlayerActivity.class);
		intent.putExtra("content_id", mContentsId);
		intent.putExtra("book_story_res_id",
				mBookEpisodeInfo.getBook_story_resid());
		intent.putExtra("composed_contents_id",
				mCompositeContentsId);
		intent.putExtra("book_title",
				mBookEpisodeInfo.getTitle());
		intent.putExtra("book_name", getBookName());
		intent.putExtra("detail_sales_type",
				mBookSeriesDetailInfo.getSales_type());
		intent.putExtra("episode_sales_type",
				mBookEpisodeInfo.getSales_type());
		startActivity(intent);

	}

	/**
	 * The task's background step only posts a runnable, so Picasso is called on the UI thread. It
	 * loads the first thumbnail URL, or sets the default drawable when that URL is an empty
	 * string.
	 */
	private void loadThumbnailImage() {

		mBookPlayButton.setVisibility(View.GONE);
		AsyncTask<Void, Void, Void> imageLoadTask = new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {

				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							if (!mBookEpisodeInfo.getThumbs().get(0).equals("")) {
								Picasso.with(getApplicationContext())
										.load(mBookEpisodeInfo.getThumbs()
												.get(0))

										.into(mThumbnailImage);
							} else {

								// 画像のセット
								mThumbnailImage.setImageResource(R.drawable.bg_module_vod_detail_thumb);

							}
							// Below KitKat, the progress bar and the play overlay are left
							// unchanged.
							if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)) {
								mThumbProgress.setVisibility(View.GONE);
								mBookPlayButton.setVisibility(View.VISIBLE);
							}

						} catch (Exception e1) {
							// An empty thumbnail list or missing episode throws inside the try and
							// is only printed.
							e1.printStackTrace();
						}
					}
				});

				return null;
			}

		};
		// The task is stored so onDestroy can cancel it.
		mImageLoadTask = AsyncTaskInstrumentation.execute(imageLoadTask, new Void[0]);

	}

	// データとViewの同期。
	private void setData() {

		// トップデータのセット。
		loadThumbnailImage();

		// タイトル
		((TextView) findViewById(R.id.vod_detail_view_animation_title))
				.setText(getBookName());

		// #1 あらすじ
		TextView caption = (TextView) findViewById(R.id.vod_detail_view_story_title);
		// Shows the selected episode's title, or an empty string when there is none.
		caption.setVisibility(TextView.VISIBLE);
		caption.setText(getBookTitle());


		// #2 あらすじ
		String captionSub = getBookComposedInfo();
		// getBookComposedInfo returns an empty string when the series info is missing, so this
		// block is skipped only when the server value itself is null.
		if (captionSub != null) {
			caption = (TextView) findViewById(R.id.vod_detail_view_story_composed_info);
			caption.setVisibility(TextView.VISIBLE);
			caption.setText(captionSub);
		}

		// #3 あらすじ
		mCaptionTextView.setText(getCaption());

		// Description
		mContentsText.setText(getDescription());

		// 話数リスト
		setDataBookListView();
	}

	/**
	 * Requires a selected episode; only the flag value 1 means free.
	 */
	final boolean isFree() {
		return mBookEpisodeInfo.getFree_flg() == 1;
	}

	/**
	 * Level 1 is the only member value; the default 0 and any other level fall through to billing.
	 */
	final boolean isMember() {
		return mCurrentMemberStatusLevel == 1;
	}

	/**
	 * Central selection step. Null, empty or out-of-range positions are ignored silently; for
	 * example, with 5 episodes, position 5 returns while position 4 selects the last episode and
	 * hides the next arrow.
	 */
	private void setBookEpisodeInfo(final int position) {

		if (mBookEpisodeListInfo == null || mBookEpisodeListInfo.length <= 0
				|| mBookEpisodeListInfo.length <= position || position < 0) {
			return;
		}

		mBookEpisodeInfo = mBookEpisodeListInfo[position];
		mBookEpisodePosition = position;
		mContentsId = mBookEpisodeInfo.getContents_id();
		// The adapter highlights the row at this position.
		mBookEpisodeListAdapter.setItemPosition(position);
		mBookEpisodeListAdapter.notifyDataSetChanged();

		// Both arrows are shown first and then hidden at the ends, so a single-episode series
		// hides both.
		mPrevTitle.setVisibility(View.VISIBLE);
		mNextTitle.setVisibility(View.VISIBLE);

		if (position == 0) {
			mPrevTitle.setVisibility(View.INVISIBLE);
		}
		if (position == mBookEpisodeListInfo.length - 1) {
			mNextTitle.setVisibility(View.INVISIBLE);
		}

		// Runs last because setData reads the fields just set.
		setData();
	}

	private void fetchCurrentMemberStatusLevel() {
		RequestHelper.checkSubscriptionStatusInAppRequestBean(
				this,
				new SubscriptionStatusInAppTaskListener() {

					@Override
					public void subscriptionStatusInAppOnResponse(
							SubscriptionStatusInAppResponseBean responseBean) {
						Timber.d("subscriptionStatusInAppOnResponse: %s",
								(responseBean.getData() != null && responseBean
										.getData().getMbtc() != null));

						// Uses mbtc when both the data and mbtc are present, and 0 otherwise.
						int memberStatus = (responseBean.getData() != null && responseBean
								.getData().getMbtc() != null) ? responseBean
								.getData().getMbtc() : 0;
						if (responseBean.getData() != null
								&& responseBean.getData().getMbtc() != null) {
							Timber.d("subscriptionStatusInAppOnResponse: %s",
									responseBean.getData().getMbtc());
						}

						// Only the field is updated; the adapter keeps the level it was given when
						// the detail response was handled.
						if (mCurrentMemberStatusLevel != memberStatus) {
							mCurrentMemberStatusLevel = memberStatus;

						}
					}

					@Override
					public void subscriptionStatusInAppOnException(Exception e) {
						Timber.e(e, "subscriptionStatusInAppOnException");
						showError(e);
					}

					@Override
					public void subscriptionStatusInAppOnMentenance(
							BaseResponseBean base) {
						Timber.d("subscriptionStatusInAppOnMentenance");
						showMaintain(base);
					}

				}, null);

	}

	/**
	 * Linear search by contents id; it returns 0 when nothing matches, so a missing intent id of
	 * -1 selects the first episode. It requires the episode array to be set.
	 */
	private int getContentsPosition(int contents_id) {
		for (int i = 0; i < mBookEpisodeListInfo.length; i++) {
			if (mBookEpisodeListInfo[i].getContents_id() == contents_id) {
				return i;
			}
		}
		return 0;
	}

	private void requestData() {
		// A second call while a request is pending does nothing.
		if (isApiLoading) {
			return;
		}
		isApiLoading = true;
		showProgressDialog(getString(R.string.search_result_server_progress));

		final BookSeriesDetailRequestBean requestBean = new BookSeriesDetailRequestBean();
		// The request is keyed by the series id, not the episode id.
		requestBean.setContents_id(mCompositeContentsId);

		final BookSeriesDetailTask task = new BookSeriesDetailTask();
		task.setListener(new BookSeriesDetailTaskListener() {
			@Override
			public void bookSeriesDetailOnResponse(
					BookSeriesDetailResponseBean base) {

				try {
					// Ignore responses that are no longer awaited
					if (!isApiLoading) {
						return;
					}
					isApiLoading = false;

					final BookSeriesDetailResponseBean responseBean = base;
					// View and field updates run on the UI thread.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							try {
								hideProgressDialog();
								mDataAttr = responseBean.getData();
								// With no data, an error toast is shown and the screen stays
								// empty.
								if (mDataAttr == null) {
									ToastManager.showErrToast(
											BookDetailActivity.this,
											1);
									return;
								}
								mBookSeriesDetailInfo = mDataAttr
										.getBook_series_detail_info();
								mBookEpisodeListInfo = mDataAttr
										.getBook_episode_list_info();

								ActionBarHelper.setTitle(
										BookDetailActivity.this,
										mBookSeriesDetailInfo.getName(), -1);

								// Selecting before the adapter has data makes setData measure the
								// list with its old rows, so the adapter position and list height
								// are applied again below.
								mBookEpisodePosition = getContentsPosition(mContentsId);
								setBookEpisodeInfo(mBookEpisodePosition);

								if (mBookEpisodeListAdapter != null) {
									mBookEpisodeListAdapter.setData(
											mBookEpisodeListInfo,
											mCurrentMemberStatusLevel);
									mBookEpisodeListAdapter
											.setItemPosition(mBookEpisodePosition);
									mBookEpisodeListAdapter
											.notifyDataSetChanged();
									setListViewHeightBasedOnChildren(mBookEpisodeListView);
								}

								// After a successful load, the contents info tab is shown instead
								// of the list.
								changeTab(Tab.CONTENTS_INFO);
							} catch (Exception e) {
								e.printStackTrace();
								BLog.e(this.getClass().getName(), e);
							}

						}
					});

				} catch (Exception e) {
					e.printStackTrace();
					BLog.e(this.getClass().getName(), e);
					ToastManager.showErrToast(BookDetailActivity.this,
							1);
				}
				BLog.d("VideoDescriptionViewActivity,onResponse,TitleRequest,end,%s",
						mSimpleDateFormat.format(new Date(System
								.currentTimeMillis())));
			}

			@Override
			public void bookSeriesDetailOnException(Exception e) {
				// Clears the loading flag and the selection, hides the dialog on the UI thread,
				// shows the error and then closes the screen.
				isApiLoading = false;

				Timber.e(e, "bookSeriesDetailOnException");
				mBookEpisodeInfo = null;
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
				// exception : finish this activity
				finish();

			}

			@Override
			public void bookSeriesDetailOnMentenance(BaseResponseBean base) {

				// Unlike the exception path, maintenance leaves the activity open.
				isApiLoading = false;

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
				showMaintain(base);

			}

		});

		// Runs the detail task with the request bean through the instrumentation wrapper.
		AsyncTaskInstrumentation.execute(task,requestBean);

	}
	/**
	 * あらすじ詳しくみる
	 */

	public void startOpenCaptionAnimation() {
		// Toggles the expanded caption according to isOpen.
		Animation anim;

		if (!isOpen) {
			// The view is made visible before the expand animation starts. On shrink it is hidden
			// only in onAnimationEnd, so the text stays visible while it collapses.
			mCaptionTextView.setVisibility(View.VISIBLE);
			anim = AnimationUtils.loadAnimation(this, R.anim.arasuji_expand);
			mCaptionTextView.startAnimation(anim);
			isOpen = true;
			mCaptionButton.setImageResource(R.drawable.selector_button_module_vod_detail_accordion_to_open);
		} else {
			anim = AnimationUtils.loadAnimation(this, R.anim.arasuji_shrink);

			anim.setAnimationListener(new AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					mCaptionTextView.setVisibility(View.GONE);
				}
			});

			mCaptionTextView.startAnimation(anim);
			isOpen = false;
			mCaptionButton.setImageResource(R.drawable.selector_button_module_vod_detail_accordion_to_close);
		}

		// The button rotates from 0 to 180 degrees over 500 ms in both directions, alongside the
		// icon swap.
		ObjectAnimator animator = ObjectAnimator.ofFloat(mCaptionButton,
				"rotation", 0f, 180f);
		animator.setDuration(500);
		animator.start();
	}

	/**
	 * Tracks whether the caption is expanded; it starts false, matching the hidden view.
	 */
	boolean isOpen = false;

	/*************************************************************************
	 * 
	 * GUIのセット。
	 * 
	 ************************************************************************/

	// 話数リストの更新
	private void setDataBookListView() {
		// Re-measures the list so its fixed height matches the current rows.
		setListViewHeightBasedOnChildren(mBookEpisodeListView);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row position is used directly as the index into the episode array.
		setBookEpisodeInfo(position);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Raw screen Y is used so the delta does not depend on which view receives the touch.
		int y = (int) event.getRawY();
		// The first event of a gesture records the baseline.
		if (mOldScrollY == 0) {
			mOldScrollY = y;
		}

		int width;
		int height;
		float scale;

		switch (event.getAction()) {
		// Clears the baseline and returns false so the tab click or ScrollView still gets the
		// release.
		case MotionEvent.ACTION_UP:
			mOldScrollY = 0;
			return false;

		case MotionEvent.ACTION_DOWN:
			return false;

		case MotionEvent.ACTION_MOVE:
			// For example, with a full size of 600×400 and the frame at 400, a 100px upward drag
			// gives height 300, scale 0.75 and width 450; dragging further to height 180 gives
			// scale 0.45, which is clamped to 300×200.
			height = mOldHeight + (y - mOldScrollY);
			scale = (float) height / mThumbnailFrameMaxHeight;
			width = (int) (mThumbnailFrameMaxWidth * scale);
			if (scale <= 0.5f) {
				// Once the frame is at a limit, returning false leaves the drag to the list or
				// ScrollView and keeps the old baseline.
				if (mThumbnailScale <= 0.5f) {
					return false;
				}
				scale = 0.5f;
				height = mThumbnailFrameMaxHeight / 2;
				width = mThumbnailFrameMaxWidth / 2;
			} else if (scale >= 1) {
				if (mThumbnailScale >= 1) {
					return false;
				}
				scale = 1;
				height = mThumbnailFrameMaxHeight;
				width = mThumbnailFrameMaxWidth;
			}

			// The cast requires the frame's parent to be a FrameLayout; horizontal centring keeps
			// the shrinking frame in the middle.
			LayoutParams params = (LayoutParams) mThumbnailFrameLayout
					.getLayoutParams();
			params.width = width;
			params.height = height;
			params.gravity = Gravity.CENTER_HORIZONTAL;
			mThumbnailFrameLayout.setLayoutParams(params);
			mOldScrollY = y;
			mOldWidth = width;
			mOldHeight = height;
			mThumbnailScale = scale;

			break;
		}
		// Returning true for a resize consumes the event, so the ScrollView does not also scroll;
		// other actions such as cancel also reach this point.
		return true;
	}

	/**
	 * Records the frame's full size from the layout pass instead of during onCreate, when views
	 * are not yet measured.
	 */
	public void getThumbnailFrameSize() {
		// サムネイルのイメージをロードする際に、幅と高さの取得
		final ViewTreeObserver viewTreeObserver = mThumbnailFrameLayout
				.getViewTreeObserver();
		if (viewTreeObserver.isAlive()) {
			viewTreeObserver
					.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							// The listener is removed only once a non-zero width is seen, so
							// earlier zero-size passes are recorded and then overwritten.
							if (mThumbnailFrameLayout.getWidth() > 0) {
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
									mThumbnailFrameLayout
											.getViewTreeObserver()
											.removeOnGlobalLayoutListener(this);
								} else {
									mThumbnailFrameLayout
											.getViewTreeObserver()
											.removeGlobalOnLayoutListener(this);
								}
							}
							mThumbnailFrameMaxWidth = mThumbnailFrameLayout
									.getWidth();
							mThumbnailFrameMaxHeight = mThumbnailFrameLayout
									.getHeight();
							// Caps the image height to the frame's full height.
							mThumbnailImage
									.setMaxHeight(mThumbnailFrameMaxHeight);
							// The first drag starts from full size.
							mOldHeight = mThumbnailFrameMaxHeight;
						}
					});
		}
	}
}
