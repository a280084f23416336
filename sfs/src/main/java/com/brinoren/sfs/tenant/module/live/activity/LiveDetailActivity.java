/*
 * Shows one live stream's detail screen: a caption, a thumbnail or player, an optional external
 * link, a purchase button and a chat tab. onCreate starts a chain of requests: a subscription
 * check, then (for mbtc 1) a member certificate request, then a server time request, then the live
 * detail request. liveDetailOnResponse compares the server time with the soon, start, end and
 * purchase dates, and from that shows an image, starts playback, or schedules a timer that
 * restarts the activity when the soon date arrives. The membership id, the server time response
 * and the detail info are kept in fields so the purchase flow, the external link and the chat form
 * can use them later.
 */
package com.brinoren.sfs.tenant.module.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brinoren.sfs.libapi.bean.request.LiveDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.MemberCertRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.LiveDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.MemberCertResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.libapi.task.LiveDetailTask;
import com.brinoren.sfs.libapi.task.MemberCertTask;
import com.brinoren.sfs.libapi.task.listener.LiveDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.MemberCertTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.common.helper.BitmapHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.LivePlayerBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.live.bean.request.TimeNowRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.response.TimeNowResponseBean;
import com.brinoren.sfs.tenant.module.live.data.LiveChatFormData;
import com.brinoren.sfs.tenant.module.live.fragment.LivePlayerFragment;
import com.brinoren.sfs.tenant.module.live.listener.LiveRequestListener;
import com.brinoren.sfs.tenant.module.live.listener.LiveTaskInterface;
import com.brinoren.sfs.tenant.module.live.task.TimeNowTask;
import com.brinoren.sfs.tenant.module.live.task.listener.TimeNowTaskListener;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

/**
 * ライブ配信詳細画面
 */
public class LiveDetailActivity extends LivePlayerBaseActivity implements LiveDetailTaskListener, View.OnClickListener, TimeNowTaskListener ,LiveTaskInterface{
	/**
	 * Intent extra keys read in onCreate and written again by restartSelf, so a restarted screen
	 * opens the same contents.
	 */
	public static String	BUNDLE_CONTENTS_ID	= "contentsId";
	public static String	BUNDLE_IMAGE_URL	= "imageUrl";

	/**
	 * Product Purchase Flag: 0 - 未購入, 1 - 購入済
	 */
	public static final int	NOT_PURCHASE		= 0;
	public static final int	PURCHASED_OR_FREE	= 1;

	private TextView			tabDetail;
	private TextView			tabComment;
	private ImageView			thumbnail;
	private TextView			caption;
	private TextView			externalLink;

	/**
	 * Full-size player frame, cached on the first resizeLivePlayer call so later ratios always
	 * divide the original size, not an already shrunken one.
	 */
	private Point				videoFramePoint;

	private SfsInappbillingModule mInAppBillingModule;

	/**
	 * Set to true while a time or detail task is running and cleared in every callback of those
	 * tasks.
	 */
	private boolean				isRequesting		= false;
	private int					contentsId;
	private String				imageUrl;

	private LiveRequestListener liveRequestListener;
	private LiveChatFormData	liveChatFormData;

	/**
	 * Server time from the time request; liveDetailOnResponse reads its timestamp, so the time
	 * request has to finish before the detail request is sent.
	 */
	private TimeNowResponseBean timeNowResponseBean;

	/**
	 * Created in onCreate on the main thread; the countdown timer posts to it so restartSelf runs
	 * on the UI thread.
	 */
	Handler mHandler;
	/**
	 * Daemon timer scheduled for the soon date; cancelled in onDestroy and by its own task when it
	 * fires.
	 */
	private Timer soonCountDownTimer;
	/**
	 * Detail info kept after the response for the purchase flow and the external link, both of
	 * which read it later.
	 */
	private LiveDetailResponseBean.Live_detail_info mLiveDetailInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Any exception in setup is logged and swallowed, so the screen stays open even if a step
		// fails.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_module_live_detail);

			BLog.d("-->LiveDetailACtivity onCreate");

			SfsModuleManager.getInstance().isLoadedWithException(SfsModuleSignature.Live);
			ActionBarHelper.setDefaultNoIndicator(this);
			ActionBarHelper.setTitle(this, "", -1);

			Intent intent = getIntent();
			contentsId = intent.getIntExtra(BUNDLE_CONTENTS_ID, -1);
			imageUrl = intent.getStringExtra(BUNDLE_IMAGE_URL);

			// Member level passed by restartSelf; it defaults to 0, and getUserMemberLevel
			// replaces it with the server value before a purchase.
			userMemberLevel = intent.getIntExtra("memberlevel",0);

			contentsId = getIntent().getIntExtra("contentsId",-1);

			// This activity is passed as the listener's second argument; the member certificate
			// request in getData goes through it.
			liveRequestListener = new LiveRequestListener(getApplicationContext(), this);

			mInAppBillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance()
					.getModule(SfsModuleSignature.Inappbilling);
			((SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling))
					.onCreate(this);

			mHandler = new Handler();

			setVideoViewId(R.id.live_detail_player_view);
			setVideoFrameId(R.id.live_detail_player_frame);

			getViews();
			getPlayerSize(R.id.live_detail_player_frame);

			// Begins the request chain after the views are found, because the callbacks later
			// write to caption, thumbnail and the link.
			getSubscriptionInApForGetLiveDetailData();

		} catch (Exception e) {
			e.printStackTrace();
			BLog.e(getClass().getName(), e);
		}
		BLog.d("<--LiveDetailACtivity onCreate");
	}

	@Override
	protected void onDestroy() {
		Timber.d("onDestroy");
		super.onDestroy();

		// The billing module obtained in onCreate is released again here.
		mInAppBillingModule.onDestroy(this);

		((SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling))
				.onDestroy(this);

		// Cancelling stops a pending countdown from restarting an activity that has already been
		// destroyed.
		if (soonCountDownTimer != null) {
			// タイマーをキャンセル
			soonCountDownTimer.cancel();
			soonCountDownTimer.purge();
		}
	}

	/**
	 * Finds the tab, thumbnail, caption and link views; the detail tab starts selected and the
	 * comment tab unselected.
	 */
	private void getViews() {

		tabDetail = (TextView) findViewById(R.id.live_detail_tab_detail_textView);
		tabDetail.setOnClickListener(this);
		tabDetail.setSelected(true);

		tabComment = (TextView) findViewById(R.id.live_detail_tab_comment_textView);
		tabComment.setOnClickListener(this);
		tabComment.setSelected(false);

		thumbnail = (ImageView) findViewById(R.id.live_detail_player_thumb);
		caption = (TextView) findViewById(R.id.live_detail_caption);
		externalLink = (TextView) findViewById(R.id.live_detail_link_text);
		externalLink.setOnClickListener(this);

	}

	/**
	 * Reached only when the subscription check returns mbtc 1. It starts the member certificate
	 * request; memberCertOnResponseListener then records the membership id and calls timeNow.
	 */
	private void getData() {

		if (liveRequestListener == null) {
			liveRequestListener = new LiveRequestListener(getApplicationContext(), this);
		}

		liveRequestListener.executeGetMemberCert();

	}

	/**
	 * Requests the server time. The progress dialog is shown in finally, so it appears even if
	 * execute throws; on success it stays up until liveDetailOnResponse hides it.
	 */
	private void timeNow() {
		try {
			BLog.d("-->LiveDetailActivity#timeNow()");
			TimeNowRequestBean requestBean = new TimeNowRequestBean();
			TimeNowTask task = new TimeNowTask();
			task.setListener(this);
			task.execute(requestBean);
			isRequesting = true;
		} finally {
			BLog.d("<--LiveDetailActivity#timeNow()");
			showProgressDialog(this.getString(R.string.search_result_server_progress));
		}

	}

	@Override
	public void timeNowOnResponse(TimeNowResponseBean timeNowResponseBean) {
		BLog.d("-->LiveDetailActivity#timeNowOnResponse()");
		isRequesting = false;
		// A null or error response ends the chain here; no detail request is made and only the
		// dialog is hidden.
		if (timeNowResponseBean == null || timeNowResponseBean.getError() != null) {
			hideProgressDialog();
			return;
		}
		// Kept before the detail request because liveDetailOnResponse reads its timestamp.
		this.timeNowResponseBean = timeNowResponseBean;
		getLiveDetail();
	}

	@Override
	public void timeNowOnException(Exception e) {
		BLog.w("timeNowOnException", e);

		isRequesting = false;
		hideProgressDialog();

		showError(e);
	}

	/**
	 * Requests the detail info for contentsId; liveDetailOnResponse or one of the two error
	 * callbacks answers it.
	 */
	private void getLiveDetail() {
		LiveDetailRequestBean requestBean = new LiveDetailRequestBean();
		requestBean.setContents_id(contentsId);
		LiveDetailTask task = new LiveDetailTask();
		task.setListener(this);
		task.execute(requestBean);

		isRequesting = true;

	}

	/**
	 * Decides what the screen shows from the server time and the delivery dates, then builds the
	 * chat form data used by the comment tab.
	 */
	@Override
	public void liveDetailOnResponse(LiveDetailResponseBean responseBean) {
		BLog.d("-->liveDetailOnResponse");
		isRequesting = false;

		// A missing data part leaves the screen without caption or media, and liveChatFormData
		// stays null, so the comment tab will not open.
		if (responseBean == null || responseBean.getData() == null
				|| responseBean.getData().getLive_detail_info() == null) {
			BLog.d("<--liveDetailOnResponse");
			hideProgressDialog();
			return;
		}

		mLiveDetailInfo = responseBean.getData().getLive_detail_info();


		setContents_id(mLiveDetailInfo.getContents_id());

		caption.setText(mLiveDetailInfo.getCaption());

		// soonImage and endImage are inherited fields; they are stored here for the branches
		// below.
		soonImage = mLiveDetailInfo.getSoon_image();
		endImage = mLiveDetailInfo.getEnd_image();

		// The timestamp is in seconds and Calendar wants milliseconds, so 1,500 seconds becomes
		// 1,500,000 ms.
		Calendar calendar = new GregorianCalendar();
		calendar.setTimeInMillis((Long.valueOf(timeNowResponseBean.getTimestamp())*1000));
		Date currentDate = calendar.getTime();

		Date soonDate				= getDateFromString(mLiveDetailInfo.getDelivery_soon_date());
		Date workStartDate			= getDateFromString(mLiveDetailInfo.getDelivery_start_date());
		Date workEndDate			= getDateFromString(mLiveDetailInfo.getDelivery_end_date());
		Date appBillingStartDate	;

		// -1 marks a missing value, so it matches neither the billing type nor either purchase
		// flag.
		int viewingType = -1;
		int purchaseFlg = -1;
		if (mLiveDetailInfo.getViewing_type() != null) {
			viewingType = mLiveDetailInfo.getViewing_type();
		}
		if (mLiveDetailInfo.getPurchase_flg() != null) {
			purchaseFlg = mLiveDetailInfo.getPurchase_flg();
		}

		BLog.d("liveDetailOnResponse purchaseFlg:" +purchaseFlg);

		// Viewing type 2 is sold by in-app billing; it uses the purchase dates as well as the
		// delivery dates.
		if (viewingType == LIVE_VIEWING_TYPE_APP_BILLING) {

			appBillingStartDate	= getDateFromString(mLiveDetailInfo.getPurchase_start_date());


			// Bought or free: the order of checks is purchase start, then soon date, then end
			// date, so the earliest date that is still ahead wins.
			if (purchaseFlg == PURCHASED_OR_FREE) {
				// Purchasing has not opened yet, so the soon image is shown with a purchase
				// button, which setAppBillingButton disables for a time before its start.
				if (currentDate.compareTo(appBillingStartDate) < 0){
					loadThumbnail(soonImage, thumbnail.getWidth(), thumbnail.getHeight());
					setAppBillingButton(mLiveDetailInfo.getPurchase_start_date(), mLiveDetailInfo.getPurchase_end_date(), currentDate);
				} else if (currentDate.compareTo(soonDate) < 0) {
					loadThumbnail(soonImage, thumbnail.getWidth(), thumbnail.getHeight());
					// Delay until the soon date; if the current time is 90,000 ms earlier than it,
					// the timer fires after 90 seconds and restarts the screen.
					long diff = soonDate.getTime() - currentDate.getTime();
					soonCountDownTimer = new Timer(true);
					soonCountDownTimer.schedule(new SoonCountDownTimerTask(), diff);
				} else if (currentDate.compareTo(workEndDate) < 0) {
					thumbnail.setVisibility(View.INVISIBLE);
					findViewById(R.id.live_detail_player_view).setVisibility(View.VISIBLE);
					play();
				} else {
					loadThumbnail(endImage, thumbnail.getWidth(), thumbnail.getHeight());
				}
			} else if (purchaseFlg == NOT_PURCHASE) {
				// Not bought: playback never starts; the soon image is shown before the end date
				// and the end image after it, always with a purchase button.
				if (currentDate.compareTo(workEndDate) < 0) {
					loadThumbnail(soonImage, thumbnail.getWidth(), thumbnail.getHeight());
				} else {
					loadThumbnail(endImage, thumbnail.getWidth(), thumbnail.getHeight());
				}
				setAppBillingButton(mLiveDetailInfo.getPurchase_start_date(), mLiveDetailInfo.getPurchase_end_date(), currentDate);
			}
		} else {
			// Without billing, a time before the soon date schedules the restart timer, and any
			// time before the end date starts playback.
			if (currentDate.compareTo(soonDate) < 0) {
				loadThumbnail(soonImage, thumbnail.getWidth(), thumbnail.getHeight());

				//このタイミングでの配信開始時間を算出
				long diff = soonDate.getTime() - currentDate.getTime();

				soonCountDownTimer = new Timer(true);
				soonCountDownTimer.schedule(new SoonCountDownTimerTask(), diff);

			} else if (currentDate.compareTo(workStartDate) < 0) {
				thumbnail.setVisibility(View.INVISIBLE);
				findViewById(R.id.live_detail_player_view).setVisibility(View.VISIBLE);
				play();
			} else if (currentDate.compareTo(workEndDate) < 0) {
				thumbnail.setVisibility(View.INVISIBLE);
				findViewById(R.id.live_detail_player_view).setVisibility(View.VISIBLE);
				play();
			} else {
				loadThumbnail(endImage, thumbnail.getWidth(), thumbnail.getHeight());
			}
		}

		// The link appears only when both a label and a URL exist; otherwise it keeps its layout
		// visibility.
		if (mLiveDetailInfo.getExternal_url_label() != null &&
			mLiveDetailInfo.getExternal_url() != null) {
			externalLink.setText(mLiveDetailInfo.getExternal_url_label());
			externalLink.setVisibility(View.VISIBLE);
		}

		// Member data from the certificate request made in getData; it is null when that request
		// was skipped because mbtc was 0.
		MemberCertResponseBean.DataAttr member = null;
		if (liveRequestListener.getMemberCertTaskResponseBean() != null) {
			member = liveRequestListener.getMemberCertTaskResponseBean().getData();
		}

		// A placeholder member with id 0 and blank nickname and icon, so the chat form data can
		// always be built.
		if (member == null) {
			member = new MemberCertResponseBean.DataAttr();
			member.setMembership_id(0);
			member.setNickname("");
			member.setIcon("");
		}

		// Uses the membershipId field, which memberCertOnResponseListener or the subscription
		// check set before this response.
		liveChatFormData = new LiveChatFormData(
				getApplicationContext(),
				contentsId,
				membershipId,
				mLiveDetailInfo,
				member);

		BLog.d("<--liveDetailOnResponse");

		hideProgressDialog();
	}

	/**
	 * Detail request failed; clears the request flag, hides the dialog and shows the error.
	 */
	@Override
	public void liveDetailOnException(Exception e) {
		isRequesting = false;

		hideProgressDialog();

		showError(e);
	}

	/**
	 * Maintenance response; the maintenance message replaces the screen content.
	 */
	@Override
	public void liveDetailOnMentenance(BaseResponseBean baseResponseBean) {
		isRequesting = false;

		hideProgressDialog();

		showMaintain(baseResponseBean);
	}

	/**
	 * 配信開始までのカウントダウンタイマー
	 * */
	private class SoonCountDownTimerTask extends TimerTask {

		/**
		 * Runs on the timer's background thread, so it drops the timer and hands restartSelf to
		 * the main thread through mHandler.
		 */
		@Override
		public void run() {
			try {
				//配信開始時間から、表示しているコンテンツを再ロードする
				soonCountDownTimer.cancel();
				soonCountDownTimer.purge();
				soonCountDownTimer=null;

				mHandler.post(new Runnable() {

					@Override
					public void run() {
						restartSelf();
					}
				});

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				BLog.i("LiveDetailActivity#SoonCountDownTimerTask finally.");
			}

		}
	}

	/**
	 * Shows the purchase area in both cases; the button gets a click listener only when the
	 * current time is inside the purchase window.
	 */
	private void setAppBillingButton(String startDate, String endDate, Date currentDate) {

		BLog.d("-->liveDetailOnResponse setAppBillingButton");

		Date appBillingStartDate = getDateFromString(startDate);
		Date appBillingEndDate = getDateFromString(endDate);

		// The window includes its start and excludes its end: a time equal to the start date
		// enables the button, a time equal to the end date does not.
		if (currentDate.compareTo(appBillingStartDate) > -1 &&
			currentDate.compareTo(appBillingEndDate) < 0) {
			BLog.d("<--liveDetailOnResponse setAppBillingButton");
			((LinearLayout)findViewById(R.id.live_detail_buy_area)).setVisibility(View.VISIBLE);

			FrameLayout btnPurchase = (FrameLayout)findViewById(R.id.live_detail_buy);
			btnPurchase.setOnClickListener(this);
		} else {
			((LinearLayout)findViewById(R.id.live_detail_buy_area)).setVisibility(View.VISIBLE);
			// Outside the window the button is disabled and has no click listener set here.
			FrameLayout btnPurchase = (FrameLayout)findViewById(R.id.live_detail_buy);
			btnPurchase.setEnabled(false);
		}

		BLog.d("<--liveDetailOnResponse setAppBillingButton");
	}

	/**
	 * Returns null for a null or empty string, and also when parsing fails, because the
	 * ParseException is only logged.
	 */
	private Date getDateFromString(String date){
		if(date == null || date.isEmpty()){
			return null;
		}
		// Minute precision in the device default time zone, as no zone is set on the format.
		SimpleDateFormat sdformat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		Date d = null;
		try {
			d = sdformat.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
			Log.d("LiveDetailActivity", "getDateFromString" );
		}

		return d;
	}

	/**
	 * Viewing type compared in liveDetailOnResponse to select the in-app billing branch.
	 */
	private static final int LIVE_VIEWING_TYPE_APP_BILLING = 2;

	/**
	 * Collects price, product code, product id, title and purchase flag from the detail info,
	 * using -1 or empty defaults when a value is missing.
	 */
	private void startProductPurchaseFlow() {
		int price;
		String productId;
		int productsCd;
		String title;
		int purchaseFlg;

		price 		= -1;
		productId	= "";
		productsCd	= -1;
		title		= "";
		purchaseFlg = -1;

		if (mLiveDetailInfo != null) {

			if (mLiveDetailInfo.getProduct_info() != null) {
				if (mLiveDetailInfo.getProduct_info().getPrice() != null) {
					price = mLiveDetailInfo.getProduct_info().getPrice();
				}
				if (mLiveDetailInfo.getProduct_info().getProducts_cd() != null) {
					productsCd = mLiveDetailInfo.getProduct_info().getProducts_cd();
				}
				if (mLiveDetailInfo.getProduct_info().getProduct_id_android() != null) {
					productId = mLiveDetailInfo.getProduct_info().getProduct_id_android();
				}
			}

			if (mLiveDetailInfo.getTitle() != null) {
				title = mLiveDetailInfo.getTitle();
			}

			if (mLiveDetailInfo.getPurchase_flg() != null) {
				purchaseFlg = mLiveDetailInfo.getPurchase_flg();
			}

		}

		// A purchase starts only for a positive price, member level 1 and flag 0; with no detail
		// info the price stays -1, so nothing happens.
		if (price > 0 &&
			userMemberLevel == 1 &&
			purchaseFlg == NOT_PURCHASE ) {

			mInAppBillingModule.startAction(this
											, productsCd
											, productId
											, title
											, -1
											, -1
											, true
											, new SfsInappbillingModule.OnProductPurchaseListener(){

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
				public void onException(Exception exception) {
					Timber.e(exception, "onException");

					showError(exception);
				}

				// The purchase screen passed in is closed, and this screen restarts so a new
				// detail request shows the bought state.
				@Override
				public void onPurchaseSucceeded(@Nullable Activity activity) {
					Timber.d("onPurchaseSucceeded");

					if (activity != null) {
						activity.finish();
					}

					restartSelf();
				}

				// Cancel and failure only close the purchase screen; this screen stays as it is.
				@Override
				public void onPurchaseCanceled(@Nullable Activity activity) {
					Timber.d("onPurchaseCanceled");

					if (activity != null) {
						activity.finish();
					}
				}

				@Override
				public void onPurchaseFailed(@Nullable Activity activity) {
					Timber.d("onPurchaseFailed");

					if (activity != null) {
						activity.finish();
					}
				}
			});
		}
	}

	/**
	 * Called from the buy button. It refreshes the member level from the server and starts the
	 * purchase flow only for level 1.
	 */
	private void getUserMemberLevel() {

		RequestHelper.checkSubscriptionStatusInAppRequestBean(getApplicationContext(), new SubscriptionStatusInAppTaskListener() {
			@Override
			public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean bean) {
				// The 0 default is replaced by the server value whenever data exists, and that
				// value may be null.
				Integer mbtc = 0;
				SubscriptionStatusInAppResponseBean.DataAttr dataBean = bean.getData();

				Timber.d("subscriptionStatusInAppOnResponse: %s", dataBean != null && dataBean.getMbtc() != null);

				if (dataBean != null){
					mbtc = dataBean.getMbtc();
					Timber.d("subscriptionStatusInAppOnResponse: %s", dataBean.getMbtc());
				}

				// A null mbtc leaves the level from the intent unchanged.
				if (mbtc != null  && userMemberLevel != mbtc) {
					userMemberLevel = mbtc;
				}

				if (userMemberLevel == 1){
					startProductPurchaseFlow();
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
	 * Skips empty URLs and negative sizes; a size of 0, as before layout, still starts a download.
	 */
	private void loadThumbnail(String imageUrl, int width, int height) {
		if (TextUtils.isEmpty(imageUrl) || width < 0 || height < 0) {
			return;
		}
		new GetLiveThumbnailTask(width, height).execute(imageUrl);
	}

	/**
	 * Downloads an image off the UI thread and decodes a reduced copy sized for the thumbnail
	 * view.
	 */
	private class GetLiveThumbnailTask extends AsyncTask<String, Void, Bitmap>
	{
		private int width;
		private int height;

		public GetLiveThumbnailTask(int width, int height) {
			this.width = width;
			this.height = height;
		}

		/**
		 * Two passes over the URL: the first reads only the image bounds, the second decodes with
		 * a sample size chosen from those bounds and the target size.
		 */
		@Override
		protected Bitmap doInBackground(String... params) {
			if (params == null || params.length == 0) {
				return null;
			}

			Bitmap bitmap = null;
			InputStream is = null;

            try {
				URL url = new URL(params[0]);
				BitmapFactory.Options options = new BitmapFactory.Options();

				// With inJustDecodeBounds only the width and height are filled in, and no pixels
				// are decoded.
				options.inJustDecodeBounds = true;
				is = url.openStream();
				BitmapFactory.decodeStream(is, null, options);
				is.close();

				// The first stream has been consumed, so the URL is opened again for the real
				// decode.
				options.inJustDecodeBounds = false;
				options.inSampleSize = BitmapHelper.calculateInSampleSize(options, width, height);

				is = url.openStream();

				// An IOException at any step leaves bitmap null, and the finally block closes any
				// stream that is still open.
				bitmap = BitmapFactory.decodeStream(is, null, options);

				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			return bitmap;
		}

		/**
		 * Runs on the UI thread; a null result leaves the current thumbnail in place.
		 */
		protected void onPostExecute(Bitmap result) {
			if (result != null) {
				thumbnail.setImageBitmap(result);
			}
		}
	}

	/**
	 * Fetches the membership id right before opening the external link, so the link always gets a
	 * fresh id.
	 */
	private void getMemberCertForExternalLink() {
		//	会員情報取得のAPI呼び出し
		MemberCertRequestBean requestBean = new MemberCertRequestBean();
		MemberCertTask task = new MemberCertTask();
		task.setListener(new MemberCertTaskListener(){
			@Override
			public void memberCertOnResponse(MemberCertResponseBean responseBean) {
				if (responseBean == null || responseBean.getData() == null) {
					return;
				}
				MemberCertResponseBean.DataAttr attr = responseBean.getData();
				// A missing id is sent as 0.
				if (attr.getMembership_id() != null) {
					membershipId = attr.getMembership_id();
				} else {
					membershipId = 0;
				}

				// Reads mLiveDetailInfo, which was set when the link was made visible.
				startExternalBrowser(mLiveDetailInfo.getExternal_url(), membershipId);
			}

			// On failure the link still opens, with membership id 0.
			@Override
			public void memberCertOnException(Exception e) {
				e.printStackTrace();

				// PROGRESSは消す
				LiveDetailActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						hideProgressDialog();
					}
				});

				membershipId = 0;
				startExternalBrowser(mLiveDetailInfo.getExternal_url(), membershipId);
			}

			// On maintenance no browser is opened; the dialog is hidden and the maintenance
			// message shown.
			@Override
			public void memberCertOnMentenance(BaseResponseBean baseResponseBean) {
				// PROGRESSは消す
				LiveDetailActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						hideProgressDialog();
					}
				});

				// メンテナンス
				showMaintain(baseResponseBean);
			}
		});

		task.execute(requestBean);
	}

	/**
	 * Opens the URL in an outside app with a query string built from the membership id appended.
	 */
	private void startExternalBrowser(String url, int membershipid) {

		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url + StringUtil.createQueryParamWithToken(membershipid)));
		startActivity(i);
	}

	/**
	 * Opens a new instance with the same contents id, image URL and member level, then closes this
	 * one, so the whole request chain runs again.
	 */
	private void restartSelf() {
		Intent intent = new Intent(LiveDetailActivity.this, LiveDetailActivity.class);
		intent.putExtra(BUNDLE_CONTENTS_ID, contentsId);
		intent.putExtra(BUNDLE_IMAGE_URL, imageUrl);
		intent.putExtra("memberlevel", userMemberLevel);

		startActivity(intent);

		finish();
	}

	/**
	 * 会員情報設定完了リスナー
	 * @param responseBean
	 */
	@Override
	public void memberCertOnResponseListener(MemberCertResponseBean responseBean){
		// A missing response, data or id gives membership id 0; the chain then continues with the
		// server time request.
		if (responseBean != null && responseBean.getData() != null
				&& responseBean.getData().getMembership_id() != null) {
			membershipId = responseBean.getData().getMembership_id();
		} else {
			membershipId = 0;
		}
		timeNow();
	}

	/**
	 * A null view gives id -1, which matches no branch.
	 */
	@Override
	public void onClick(View v) {
		int viewId = v != null ? v.getId() : -1;

		if (viewId == R.id.live_detail_buy) {

			getUserMemberLevel();
			return;
		} else if (viewId == R.id.live_detail_tab_detail_textView) {
			// Switching back to details shows the detail layout at full player size and calls
			// stopWebView on the chat view.
			if (!tabDetail.isSelected()) {
				tabDetail.setSelected(true);
				tabComment.setSelected(false);
				findViewById(R.id.live_detail_wrap_detail_layout).setVisibility(View.VISIBLE);
				findViewById(R.id.live_detail_wrap_comment_layout).setVisibility(View.GONE);
				resizeLivePlayer(1);

				stopWebView();
			}
			return;
		} else if (viewId == R.id.live_detail_tab_comment_textView) {
			// The comment tab opens only after liveDetailOnResponse has built the chat form data.
			if (!tabComment.isSelected() && liveChatFormData != null) {
				tabDetail.setSelected(false);
				tabComment.setSelected(true);
				findViewById(R.id.live_detail_wrap_detail_layout).setVisibility(View.GONE);
				findViewById(R.id.live_detail_wrap_comment_layout).setVisibility(View.VISIBLE);

				// The chat URL is the configured form URL followed by the parameters from the chat
				// form data; a language code is added when loading.
				String url = Property.getLiveChatFormUrl() + "?" + liveChatFormData.createChatFormRequestParameter();

                WebView webView = (WebView) findViewById(R.id.live_detail_comment_webView);
				webView.getSettings().setBuiltInZoomControls(true);
				webView.getSettings().setJavaScriptEnabled(true);

				webView.setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						return false;
					}
				});
				webView.loadUrl(LanguageManager.appendLangCode(this, url));
				Log.d("timeNowForCharRoom", "loadurl:"+url );
				// Ratio 2 halves the player, for example 1080 by 608 becomes 540 by 304, to leave
				// room for the chat.
				resizeLivePlayer(2);

			}
			return;
		} else if (viewId == R.id.live_detail_link_text) {
			getMemberCertForExternalLink();
			return;
		}
	}

	/**
	 * Called when leaving the comment tab and in onPause; it loads an empty URL into the chat view
	 * with the same settings as when the chat is opened.
	 */
	private void stopWebView() {

		WebView webView = (WebView) findViewById(R.id.live_detail_comment_webView);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return false;
			}
		});

		webView.loadUrl("");

	}

	/**
	 * Reloads the chat page on resume, but only when the comment tab is selected.
	 */
	private void startWebView(){

		if (tabComment.isSelected()) {

			String url = Property.getLiveChatFormUrl() + "?" + liveChatFormData.createChatFormRequestParameter();

			WebView webView = (WebView) findViewById(R.id.live_detail_comment_webView);
			webView.getSettings().setBuiltInZoomControls(true);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					return false;
				}
			});
			webView.loadUrl(LanguageManager.appendLangCode(this, url));

		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		BLog.i(getClass().getName(), " onPause");
		Log.d("LiveDetailActivity", "onPause" );

		// If the player fragment with tag "livePlayer" exists when the screen pauses, the activity
		// finishes instead of staying paused.
		LivePlayerFragment playerFragment =
			(LivePlayerFragment)getFragmentManager().findFragmentByTag("livePlayer");
		stopWebView();

		if (playerFragment != null) {
			finish();
		}
	}

	/**
	 * Restores the chat that onPause unloaded.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		BLog.i(getClass().getName(), " onResume");

		startWebView();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		try {
			super.onConfigurationChanged(newConfig);

			// Landscape makes the player fill the screen; portrait returns it to the size last
			// stored in oldWidth and oldHeight.
			if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

				// Looks up the action bar method by name through reflection; any failure is logged
				// and the bar is hidden anyway.
				try{
					getActionBar().getClass().getDeclaredMethod("setShowHideAnimationEnabled", boolean.class).invoke(getActionBar(), false);
				}catch(IllegalAccessException e){
					e.printStackTrace();
					BLog.e(getClass().getName(), e);
				}catch(IllegalArgumentException e){
					e.printStackTrace();
					BLog.e(getClass().getName(), e);
				}catch(InvocationTargetException e){
					e.printStackTrace();
					BLog.e(getClass().getName(), e);
				}catch(NoSuchMethodException e){
					e.printStackTrace();
					BLog.e(getClass().getName(), e);
				}

				getActionBar().hide();
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

				FrameLayout frame = (FrameLayout) findViewById(getVideoFrameId());

				// The frame and the player size both take the screen size from getScreenSize.
				Point displayPoint = getScreenSize();
				getRealSize();
				FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) frame.getLayoutParams();
				param.width = displayPoint.x;
				param.height = displayPoint.y;
				frame.setLayoutParams(param);
				setVideoFrameSize(displayPoint.x, displayPoint.y);
				FrameLayout viewArea = (FrameLayout) findViewById(R.id.live_detail_view_area);
				viewArea.setBackgroundColor(Color.BLACK);

				externalLink.setVisibility(View.GONE);

			} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
				// Portrait undoes each landscape step: action bar, fullscreen flag, frame size,
				// background colour and link visibility.
				getActionBar().show();

				FrameLayout frame = (FrameLayout) findViewById(getVideoFrameId());
				FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) frame.getLayoutParams();
				// These are the values resizeLivePlayer stored, so portrait keeps the half size
				// while the comment tab is open.
				param.width = oldWidth;
				param.height = oldHeight;
				frame.setLayoutParams(param);
				setVideoFrameSize(oldWidth, oldHeight);

				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				FrameLayout viewArea = (FrameLayout) findViewById(R.id.live_detail_view_area);
				viewArea.setBackgroundColor(getResources().getColor(R.color.BACKGROUND_MAIN));

				externalLink.setVisibility(View.VISIBLE);
			}

		} catch (Exception e) {
			e.printStackTrace();
			BLog.e(getClass().getName(), e);
		}
	}

	@Override
	public void completePlay() {
		setOrientationPortrate();
	}

	/**
	 * Divides the cached full player size by ratio; ratios below 1 are raised to 1, so dividing by
	 * zero cannot happen.
	 */
	private void resizeLivePlayer(int ratio) {
		if (ratio < 1) {
			ratio = 1;
		}

		if (videoFramePoint == null) {
			videoFramePoint = getVideoFrameSize();
		}

		// Integer division rounds down, for example 607 by 2 gives 303.
		int width = videoFramePoint.x / ratio;
		int height = videoFramePoint.y / ratio;

		setVideoFrameSize(width, height);

		oldWidth = width;
		oldHeight = height;

		ViewGroup.LayoutParams param = thumbnail.getLayoutParams();
		param.width = width;
		param.height = height;
		thumbnail.setLayoutParams(param);

		// The frame's height is changed on its existing layout params, and setLayoutParams is not
		// called.
		View frame = findViewById(R.id.live_detail_player_frame);
		param = frame.getLayoutParams();
		param.height = height;
	}

	/**
	 * First request of the chain: mbtc 1 goes through the member certificate request, while mbtc 0
	 * sets membership id 0 and goes straight to timeNow.
	 */
	private void getSubscriptionInApForGetLiveDetailData() {

		RequestHelper.checkSubscriptionStatusInAppRequestBean(getApplicationContext(), new SubscriptionStatusInAppTaskListener() {
			@Override
			public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean bean) {
				Integer mbtc = null;
				SubscriptionStatusInAppResponseBean.DataAttr dataBean = bean.getData();
				Timber.d("getSubscriptionInApForGetLiveDetailData: %s", dataBean != null && dataBean.getMbtc() != null);
				if (dataBean != null) {
					mbtc = dataBean.getMbtc();
					// Any other mbtc value, or a null one, starts no further request, so no detail
					// is loaded.
					if (mbtc != null && mbtc.intValue() == 1) {
						getData();
					} else if (mbtc != null && mbtc.intValue() == 0) {
						membershipId = 0;
						timeNow();
					}


				} else {
					// Without data only the membership id is reset, and the chain stops.
					membershipId = 0;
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

}
