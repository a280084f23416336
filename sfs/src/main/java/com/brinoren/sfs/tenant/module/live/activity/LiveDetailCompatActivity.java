/*
 * Shows one live stream's detail page. It chains network requests to learn the viewer's
 * subscription state, membership id and the server's current time, then fetches the live's detail.
 * From those dates it decides whether to show a coming-soon picture with a countdown, play the
 * stream, or show the ended picture and message. The chain runs subscription status, then member
 * certification (only for subscribed viewers), then server time, then live detail, each step
 * started from the previous step's callback. Chromecast connect or disconnect, the countdown
 * firing and a completed purchase all call restartSelf, which relaunches this activity with the
 * same extras so the chain runs again.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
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

import com.brinoren.chromecast_sender_sdk_android.ChromeCastManager;
import com.brinoren.chromecast_sender_sdk_android.cast.callbacks.VideoCastConsumer;
import com.brinoren.chromecast_sender_sdk_android.cast.callbacks.VideoCastConsumerImpl;
import com.brinoren.sfs.common.core.Preference;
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
import com.brinoren.sfs.tenant.common.helper.BitmapHelper;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.LivePlayerBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.live.bean.request.TimeNowRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.response.TimeNowResponseBean;
import com.brinoren.sfs.tenant.module.live.data.LiveChatFormData;
import com.brinoren.sfs.tenant.module.live.fragment.ChromeCastLivePlayerFragment;
import com.brinoren.sfs.tenant.module.live.fragment.LivePlayerFragment;
import com.brinoren.sfs.tenant.module.live.listener.LiveRequestListener;
import com.brinoren.sfs.tenant.module.live.listener.LiveTaskInterface;
import com.brinoren.sfs.tenant.module.live.task.TimeNowTask;
import com.brinoren.sfs.tenant.module.live.task.listener.TimeNowTaskListener;
import com.google.android.gms.cast.ApplicationMetadata;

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
 * Implements the listeners for the time and detail tasks itself, so those replies come back into
 * the methods below. membershipId, userMemberLevel, soonImage, endImage, oldWidth and oldHeight
 * are assigned here but declared in the base class.
 */
public class LiveDetailCompatActivity extends LivePlayerBaseCompatActivity implements LiveDetailTaskListener, View.OnClickListener, TimeNowTaskListener, LiveTaskInterface {

	/**
	 * Intent extra keys read in onCreate; a missing contents id falls back to -1.
	 */
	public static String BUNDLE_CONTENTS_ID = "contentsId";
	public static String BUNDLE_IMAGE_URL = "imageUrl";
	public static String BUNDLE_LIVE_TITLE = "livetitle";
	/**
	 * Values of the member level and of the subscription field mbtc; the purchase flow starts only
	 * at PURCHASED_OR_FREE.
	 */
	public final static int NOT_PURCHASE = 0;
	public final static int PURCHASED_OR_FREE = 1;

	private String imageUrl;
	private int contentsId;

	/**
	 * Set true when the time or detail request is sent, and false again in each reply handler of
	 * those two tasks.
	 */
	private boolean isRequesting = false;

	private TextView tabDetail;
	private TextView tabComment;

	private ImageView thumbnail;
	private TextView caption;
	private TextView externalLink;

	private LiveChatFormData liveChatFormData;
	private LiveRequestListener liveRequestListener;
	/**
	 * Detail of the live last received; null until liveDetailOnResponse succeeds, then read by the
	 * purchase flow, the external link and the chat analytics.
	 */
	private LiveDetailResponseBean.Live_detail_info mLiveDetailInfo;
	/**
	 * Daemon timer that fires once at the soon date; cancelled in onDestroy and by its own task.
	 */
	private Timer soonCountDownTimer;
	private SfsInappbillingModule mInAppBillingModule;
	/**
	 * Player frame size captured on the first resizeLivePlayer call and reused, so every later
	 * factor divides the original size.
	 */
	private Point videoFramePoint;
	/**
	 * Server time reply kept for liveDetailOnResponse, which takes "now" from its timestamp rather
	 * than from the device clock.
	 */
	private TimeNowResponseBean timeNowResponseBean;
	/**
	 * Created in onCreate on the UI thread, so the countdown task, which runs on the timer's
	 * thread, can post restartSelf back to it.
	 */
	Handler mHandler;

    private Menu optionMenu = null;
    private MenuItem mMediaRouteMenuItem;
    private ChromeCastManager mCastManager;
    private VideoCastConsumer mCastConsumer;

	private String liveTitle = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// All of setup sits in one try. If any step throws, for example the Live module check, the
		// catch logs it and the remaining steps, including the first request, are skipped.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_module_live_detail);
			BLog.d("-->LiveDetailCompatActivity onCreate");
			SfsModuleManager moduleManager = SfsModuleManager.getInstance();
			moduleManager.isLoadedWithException(SfsModuleSignature.Live);

            //init chromecast
            mCastManager = ChromeCastManager.getInstance();
            // Cast callbacks. Connection changes redraw the options menu so the route button
            // updates, and a connect or disconnect restarts the activity so the page is rebuilt.
            mCastConsumer = new VideoCastConsumerImpl() {
                @Override
                public void onFailed(int resourceId, int statusCode) {
                    String reason = getResources().getString(R.string.video_cast_consumer_impl_failed_reason);
                    if (resourceId > 0) {
                        reason = getString(resourceId);
                    }
                }

                @Override
                public void onApplicationConnected(ApplicationMetadata appMetadata, String sessionId, boolean wasLaunched) {
                    invalidateOptionsMenu();
                    Log.d("self debug", "onApplicationConnected");
                    restartSelf();
                }

                @Override
                public void onDisconnected() {
                    invalidateOptionsMenu();
                    Log.d("self debug", "disconnected");
                    restartSelf();
                }

                @Override
                public void onConnectionSuspended(int cause) {
                    invalidateOptionsMenu();
                }

                @Override
                public void onConnectivityRecovered() {
                    invalidateOptionsMenu();
                }

                @Override
                public void onCastAvailabilityChanged(boolean castPresent) {
                    invalidateOptionsMenu();
                    if (castPresent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        showOverlay(mMediaRouteMenuItem, LiveDetailCompatActivity.this);
                    }
                }

                @Override
                public void onApplicationDisconnected(int errorCode) {
                    Log.d("self debug", "app disconnected");
                    restartSelf();
                }
            };
            // Registered with the shared manager here and removed in onDestroy, so these callbacks
            // stop once this activity is gone.
            ChromeCastManager.getInstance().addVideoCastConsumer(mCastConsumer);
			CompatActionBarHelper.setDefaultNoIndicator(this);
			CompatActionBarHelper.setTitle(this,"", -1);

			Intent data = getIntent();
			contentsId = data.getIntExtra(BUNDLE_CONTENTS_ID, -1);
			imageUrl = data.getStringExtra(BUNDLE_IMAGE_URL);
			// The member level from the intent is what restartSelf passes on, so a restarted page
			// keeps the level learned before the restart.
			userMemberLevel = data.getIntExtra("memberlevel", NOT_PURCHASE);
			liveTitle = data.getStringExtra(BUNDLE_LIVE_TITLE);
			contentsId = this.getIntent().getIntExtra("contentsId", -1);
			liveRequestListener = new LiveRequestListener(getApplicationContext(), this);
			mInAppBillingModule = (SfsInappbillingModule)SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
			SfsInappbillingModule mInAppBillingModule = (SfsInappbillingModule)SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
			mInAppBillingModule.onCreate(this);

			mHandler = new Handler();

			// Player view and frame ids are handed to the base class before the player size is
			// read from the same frame.
			setVideoViewId(R.id.live_detail_player_view);
			setVideoFrameId(R.id.live_detail_player_frame);
			getViews();
			getPlayerSize(R.id.live_detail_player_frame);

			// 購読情報を取得してライブ詳細の取得に進む
            getSubscriptionInApForGetLiveDetailData();

		} catch (Exception e) {
			e.printStackTrace();
			BLog.e(getClass().getName(), e);
		}
		BLog.d("<--LiveDetailCompatActivity onCreate");
	}

	@Override
	protected void onDestroy() {
		Timber.d("onDestroy");
        ChromeCastManager.getInstance().removeVideoCastConsumer(mCastConsumer);
		super.onDestroy();
		mInAppBillingModule.onDestroy(this);
		SfsInappbillingModule inappBillingModule = (SfsInappbillingModule)SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
		inappBillingModule.onDestroy(this);
		// Cancelling the countdown keeps its task from posting a restart after this activity is
		// destroyed.
		if (soonCountDownTimer != null) {
			soonCountDownTimer.cancel();
			soonCountDownTimer.purge();
		}
	}

	/**
	 * Looks up the views once. The detail tab starts selected, and the buy button is wired later
	 * by setAppBillingButton.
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
	 * 動画情報呼び出し
	 * 
	 */
	private void getData() {
		// Starts the member certification step through liveRequestListener, which was built with
		// this activity as its callback target. memberCertOnResponseListener then records the
		// membership id and calls timeNow.
		if (liveRequestListener == null) {
			liveRequestListener = new LiveRequestListener(getApplicationContext(), this);
		}
		liveRequestListener.executeGetMemberCert();
		return;
	}

	/**
	 * Asks the server for its current time. The progress dialog is shown in finally, so it appears
	 * even if starting the task throws; the detail reply or an error handler hides it.
	 */
	private void timeNow() {
		try {
			BLog.d("-->LiveDetailCompatActivity#timeNow()");
			TimeNowRequestBean reqBean = new TimeNowRequestBean();
			TimeNowTask timeNowTask = new TimeNowTask();
			timeNowTask.setListener(this);
			timeNowTask.execute(reqBean);
			isRequesting = true;
		} finally {
			BLog.d("<--LiveDetailCompatActivity#timeNow()");
			showProgressDialog(getString(R.string.search_result_server_progress));
		}
	}

	/**
	 * A null reply, or one carrying an error, stops the chain here, so no detail is requested. A
	 * good reply is stored before getLiveDetail because the detail handler reads its timestamp.
	 */
	@Override
	public void timeNowOnResponse(TimeNowResponseBean bean) {
		BLog.d("-->LiveDetailCompatActivity#timeNowOnResponse()");
		isRequesting = false;
		if(bean == null || bean.getError() != null) {
			return ;
		}
        timeNowResponseBean = bean;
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
	 * 依存タスクの実行
	 */
	private void getLiveDetail() {
		// Requests the detail of contentsId, which is -1 if the launch intent carried no id.
		LiveDetailRequestBean requestBean = new LiveDetailRequestBean();
		requestBean.setContents_id(contentsId);
		LiveDetailTask task = new LiveDetailTask();
		task.setListener(this);
		task.execute(requestBean);
		isRequesting = true;
		return;
	}

	/**
	 * Turns the detail into the page state. Nothing changes unless bean, its data and the detail
	 * info are all present. The progress dialog is hidden at the end on both paths.
	 */
	@Override
	public void liveDetailOnResponse(LiveDetailResponseBean bean) {
		BLog.d("-->liveDetailOnResponse");
		isRequesting = false;

		if(bean == null || bean.getData() == null || bean.getData().getLive_detail_info() == null) {

		} else {
			mLiveDetailInfo = bean.getData().getLive_detail_info();
			setContents_id(mLiveDetailInfo.getContents_id());

            caption.setText(mLiveDetailInfo.getCaption());
			soonImage = mLiveDetailInfo.getSoon_image();
			endImage = mLiveDetailInfo.getEnd_image();

			// The server timestamp is in seconds and Calendar takes milliseconds, so a timestamp
			// of 1500 becomes 1,500,000 ms. The product is a long, so large second counts do not
			// overflow.
			Calendar now = new GregorianCalendar();
			now.setTimeInMillis(Long.valueOf(timeNowResponseBean.getTimestamp()) * 1000l);
			Date nowDate = now.getTime();

			// Each date is parsed in the yyyy/MM/dd HH:mm form by getDateFromString, which gives
			// null for a missing or unparsable value.
			Date soonDate = getDateFromString(mLiveDetailInfo.getDelivery_soon_date());
			Date startDate = getDateFromString(mLiveDetailInfo.getDelivery_start_date());
			Date endDate = getDateFromString(mLiveDetailInfo.getDelivery_end_date());

			// A missing viewing type or purchase flag becomes -1, which matches none of the
			// branches that test for 2, 1 or 0.
			int viewingType = -1;
			if (mLiveDetailInfo.getViewing_type() != null) {
				viewingType = mLiveDetailInfo.getViewing_type();
			}

			int purchaseFlg = -1;
			if (mLiveDetailInfo.getPurchase_flg() != null) {
				purchaseFlg = mLiveDetailInfo.getPurchase_flg();
			}

			BLog.d("liveDetailOnResponse purchaseFlg:" + purchaseFlg);

			// For viewingType 2, purchaseFlg 1 walks the dates purchase start, soon and end in
			// that order, and the first one still ahead of now decides. Flag 0 shows only a
			// picture plus the buy area, and any other flag leaves the page unchanged. Every other
			// viewing type walks soon, start and end instead.
			if (viewingType == 2) {

				//有料
				if(purchaseFlg == 1) {
					Date purchaseStartDate = getDateFromString(mLiveDetailInfo.getPurchase_start_date());
					if (nowDate.compareTo(purchaseStartDate) < 0) {
						//チケット発売前
						loadThumbnail(soonImage, thumbnail.getWidth(), thumbnail.getHeight());
						setAppBillingButton(mLiveDetailInfo.getPurchase_start_date(), mLiveDetailInfo.getPurchase_end_date(), nowDate);
					} else if (nowDate.compareTo(soonDate) < 0) {
						//Soon
						loadThumbnail(soonImage, thumbnail.getWidth(), thumbnail.getHeight());
						// The countdown fires once at the soon date. With soon 90 s after now,
						// delayed is 90000 ms, and the task restarts the activity so the check is
						// redone against a fresh server time.
						long delayed = soonDate.getTime() - nowDate.getTime();
						soonCountDownTimer = new Timer(true);
						soonCountDownTimer.schedule(new SoonCountDownTimerTask(), delayed);
					} else if (nowDate.compareTo(endDate) < 0) {
						//配信中
						thumbnail.setVisibility(View.INVISIBLE);
						findViewById(R.id.live_detail_player_view).setVisibility(View.VISIBLE);
						play();
					} else {
						//配信終了
						loadThumbnail(endImage, thumbnail.getWidth(), thumbnail.getHeight());
						showDeliveryEndMessage(nowDate, endDate);
					}
				} else if(purchaseFlg == 0) {
					if (nowDate.compareTo(endDate) < 0) {
						//配信前 or 配信中
						loadThumbnail(soonImage, thumbnail.getWidth(), thumbnail.getHeight());
					} else {
						//配信終了
						loadThumbnail(endImage, thumbnail.getWidth(), thumbnail.getHeight());
						showDeliveryEndMessage(nowDate, endDate);
					}
					// The buy area is shown whether or not the stream has ended;
					// setAppBillingButton decides whether the button is clickable.
					setAppBillingButton(mLiveDetailInfo.getPurchase_start_date(), mLiveDetailInfo.getPurchase_end_date(), nowDate);
				}
			} else {
				//無料
				if (nowDate.compareTo(soonDate) < 0) {
					//Soon
					loadThumbnail(soonImage, thumbnail.getWidth(), thumbnail.getHeight());
					long delayed = soonDate.getTime() - nowDate.getTime();
					soonCountDownTimer = new Timer(true);
					soonCountDownTimer.schedule(new SoonCountDownTimerTask(), delayed);
				} else if (nowDate.compareTo(startDate) < 0) {
					//Start
					thumbnail.setVisibility(View.INVISIBLE);
					// Between soon and start the stream already plays, the same as between start
					// and end. For example, now one minute after soon but before start lands here.
					findViewById(R.id.live_detail_player_view).setVisibility(View.VISIBLE);
					play();
				} else if (nowDate.compareTo(endDate) < 0) {
					//配信中
					thumbnail.setVisibility(View.INVISIBLE);
					findViewById(R.id.live_detail_player_view).setVisibility(View.VISIBLE);
					play();
				} else {
					//配信終了
					loadThumbnail(endImage, thumbnail.getWidth(), thumbnail.getHeight());
					showDeliveryEndMessage(nowDate, endDate);
				}
			}

			// The link is shown only when both its label and its URL are present; otherwise it
			// keeps the visibility the layout gave it.
			if (mLiveDetailInfo.getExternal_url_label() != null && mLiveDetailInfo.getExternal_url()  != null) {
				externalLink.setText(mLiveDetailInfo.getExternal_url_label());
				externalLink.setVisibility(View.VISIBLE);
			}

			// Without a member certification reply, for example when the subscription step skipped
			// it, a placeholder is used. It has membership id 0 and an empty nickname and icon, so
			// the chat form data always receives member data.
			MemberCertResponseBean.DataAttr data = null;
			if(liveRequestListener.getMemberCertTaskResponseBean() != null) {
				data = liveRequestListener.getMemberCertTaskResponseBean().getData();
			}
			if(data == null) {
				data = new MemberCertResponseBean.DataAttr();
				data.setMembership_id(0);
				data.setNickname("");
				data.setIcon("");
			}
			liveChatFormData = new LiveChatFormData(getApplicationContext(), Integer.valueOf(contentsId), Integer.valueOf(membershipId), mLiveDetailInfo, data);

			sendAnalytics ("ライブ/" + contentsId +"/" + mLiveDetailInfo.getTitle());
		}

		BLog.d("<--liveDetailOnResponse");
        hideProgressDialog();
	}

	@Override
	public void liveDetailOnException(Exception e) {
		isRequesting = false;
		hideProgressDialog();
		showError(e);
	}

	@Override
	public void liveDetailOnMentenance(BaseResponseBean bean) {
        isRequesting = false;
        hideProgressDialog();
        showMaintain(bean);
	}

	/**
	 * Runs on the timer's own thread. It stops and drops the timer, then posts restartSelf to
	 * mHandler so the restart happens on the UI thread. Exceptions are printed and swallowed, so
	 * nothing escapes into the timer thread.
	 */
	private class SoonCountDownTimerTask extends TimerTask {
		@Override
		public void run() {
			try {
				soonCountDownTimer.cancel();
				soonCountDownTimer.purge();
				soonCountDownTimer = null;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						//Activity自体を再起動させる
						restartSelf();
					}
				});
			} catch(Exception e) {
				e.printStackTrace();
			} finally {
				BLog.i("LiveDetailCompatActivity#SoonCountDownTimerTask finally.");
			}
		}
	}

	/**
	 * Shows the buy area in both cases but makes the button clickable only when start <= now <
	 * end; compareTo > -1 is the start-inclusive test. Now equal to start is clickable, and now
	 * equal to end is disabled.
	 */
	private void setAppBillingButton(String start, String end, Date nowDate) {
		BLog.d("-->liveDetailOnResponse setAppBillingButton");
		Date startDate = getDateFromString(start);
		Date endDate = getDateFromString(end);

		if (nowDate.compareTo(startDate) > -1
			  && nowDate.compareTo(endDate) < 0) {
			BLog.d("<--liveDetailOnResponse setAppBillingButton");
			((LinearLayout)findViewById(R.id.live_detail_buy_area)).setVisibility(View.VISIBLE);
			((FrameLayout)findViewById(R.id.live_detail_buy)).setOnClickListener(this);
		} else {
			((LinearLayout)findViewById(R.id.live_detail_buy_area)).setVisibility(View.VISIBLE);
			((FrameLayout)findViewById(R.id.live_detail_buy)).setEnabled(false);
		}
		BLog.d("<--liveDetailOnResponse setAppBillingButton");
	}

	/**
	 * Parses in the device's default time zone. Null or empty input and a parse failure each give
	 * null; a failure also prints its stack trace.
	 */
	private Date getDateFromString(String date) {
		if(date == null || date.isEmpty()) {
			return null;
		}
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		try {
			return df.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Log.d("LiveDetailCompat", "getDateFromString");
		return null;
	}

	/**
	 * Collects price, product code, Android product id, title and purchase flag, defaulting
	 * missing values to -1, empty or -1. It starts the billing module only when price is above 0,
	 * the user level is PURCHASED_OR_FREE and the purchase flag is 0, so a missing price never
	 * starts a purchase.
	 */
	private void startProductPurchaseFlow() {
		int price = -1;
		int code = -1;
		String android_id = "";
		String title = "";

		int purchaseFlg = -1;
		if (mLiveDetailInfo != null) {
			if (mLiveDetailInfo.getProduct_info() != null) {
				if (mLiveDetailInfo.getProduct_info().getPrice() != null) {
					price = mLiveDetailInfo.getProduct_info().getPrice();
				}
				if (mLiveDetailInfo.getProduct_info().getProducts_cd() != null) {
					code = mLiveDetailInfo.getProduct_info().getProducts_cd();
				}
				if (mLiveDetailInfo.getProduct_info().getProduct_id_android() != null) {
					android_id = mLiveDetailInfo.getProduct_info().getProduct_id_android();
				}
			}
			if (mLiveDetailInfo.getTitle() != null) {
				title = mLiveDetailInfo.getTitle();
			}
			if (mLiveDetailInfo.getPurchase_flg() != null) {
				purchaseFlg = mLiveDetailInfo.getPurchase_flg();
			}
		}
		if (price > 0 && userMemberLevel == PURCHASED_OR_FREE && purchaseFlg == 0) {
			mInAppBillingModule.startAction(this, code, android_id, title, -1, -1, true,
					new SfsInappbillingModule.OnProductPurchaseListener() {
						@Override
						public void onAlreadyPurchased() {
							Timber.d("onAlreadyPurchased");
						}

						@Override
						public void onMaintenance(String message) {
							Timber.d("onMaintenance");
							LiveDetailCompatActivity.this.showAlert(message);
						}

						@Override
						public void onException(Exception e) {
							Timber.e(e, "onException");
							LiveDetailCompatActivity.this.showError(e);
						}

						@Override
						public void onPurchaseSucceeded(@Nullable Activity activity) {
							Timber.d("onPurchaseSucceeded");
							if (activity != null) {
								activity.finish();
							}
							LiveDetailCompatActivity.this.restartSelf();
						}

						// Cancel and failure only close the billing activity; this page stays as
						// it was.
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
	 * Called from the buy button; refreshes the subscription state before buying. A non-null mbtc
	 * that differs replaces userMemberLevel. With no data the local value stays 0, so a level of 1
	 * drops to NOT_PURCHASE and no purchase starts. A null mbtc leaves the level unchanged.
	 */
	private void getUserMemberLevel() {
        RequestHelper.checkSubscriptionStatusInAppRequestBean(getApplicationContext(),
                new SubscriptionStatusInAppTaskListener() {
                    @Override
                    public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean bean) {
                        SubscriptionStatusInAppResponseBean.DataAttr data = bean.getData();
						Timber.d("subscriptionStatusInAppOnResponse: %s", data != null && data.getMbtc() != null);
						Integer userMemberLevelLocal = 0;

                        if (data != null) {
							userMemberLevelLocal = data.getMbtc();
                            Timber.d("subscriptionStatusInAppOnResponse: %s", data.getMbtc());
                        }

                        if (userMemberLevelLocal != null && userMemberLevel != userMemberLevelLocal) {
                            userMemberLevel = userMemberLevelLocal;
                        }

                        if (userMemberLevel == PURCHASED_OR_FREE) {
                            startProductPurchaseFlow();
                        }

                    }

                    @Override
                    public void subscriptionStatusInAppOnException(Exception e) {
                        Timber.e(e, "subscriptionStatusInAppOnException");
                        LiveDetailCompatActivity.this.showError(e);
                    }

                    @Override
                    public void subscriptionStatusInAppOnMentenance(BaseResponseBean bean) {
                        Timber.d("subscriptionStatusInAppOnMentenance");
                        LiveDetailCompatActivity.this.showMaintain(bean);
                    }
                },
                null);
	}

	/**
	 * The height argument is replaced by the 16:9 value, so width 1080 gives 607 after integer
	 * division. Nothing is loaded for an empty URL.
	 */
	private void loadThumbnail(String url, int width, int height) {
		// The view holds no picture yet and is 0 high: it takes 16:9 of its width (as the contents
		// tab's live page sizes its picture), the size the picture is then loaded at.
		height = width * 9 / 16;
		thumbnail.getLayoutParams().height = height;
		thumbnail.requestLayout();
		if (!TextUtils.isEmpty(url) && width >= 0 && height >= 0) {
			new GetLiveThumbnailTask(width, height).execute(url);
		}
	}

	/**
	 * Downloads the picture in the background in two passes. onPostExecute sets it on the
	 * thumbnail on the UI thread, and a null result leaves the current image.
	 */
	private class GetLiveThumbnailTask extends AsyncTask<String, Void, Bitmap> {

		private int width = 0;
		private int height = 0;
		public GetLiveThumbnailTask(int width, int height) {
			this.width = width;
			this.height = height;
		}

		@Override
		protected Bitmap doInBackground(String... imageUrls) {
			Bitmap bitmap = null;
			if(imageUrls == null || imageUrls.length ==0) {
				return bitmap;
			}
			InputStream istream = null;
			BitmapFactory.Options opt = null;
			try {
				URL url = new URL(imageUrls[0]);
				opt = new BitmapFactory.Options();
				// The first pass decodes only the bounds, which fills opt with the picture's size
				// without allocating pixels. That pass consumes the stream, so the URL is opened
				// again for the real decode.
				opt.inJustDecodeBounds = true;
				istream = url.openStream();
				BitmapFactory.decodeStream(istream, null, opt);
				istream.close();

				opt.inJustDecodeBounds = false;
				// The sample size from BitmapHelper, computed from those bounds and the target
				// size, shrinks the second decode.
				opt.inSampleSize = BitmapHelper.calculateInSampleSize(opt, width, height);
				istream = url.openStream();
				bitmap = BitmapFactory.decodeStream(istream, null, opt);
				istream.close();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (istream != null) {
					try {
						istream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if(bitmap != null) {
				thumbnail.setImageBitmap(bitmap);
			}
		}
	}

	/**
	 * Starts a fresh copy of this activity carrying the contents id, image URL, current member
	 * level and, if known, the title, then finishes this one. The new instance runs the whole
	 * request chain again from onCreate.
	 */
	private void restartSelf() {
		Intent intent = new Intent(this, LiveDetailCompatActivity.class);
		intent.putExtra(LiveDetailActivity.BUNDLE_CONTENTS_ID, contentsId);
		intent.putExtra(LiveDetailActivity.BUNDLE_IMAGE_URL, imageUrl);
		intent.putExtra("memberlevel", userMemberLevel);
		if (liveTitle != null) {
			intent.putExtra(BUNDLE_LIVE_TITLE, liveTitle);
		}
		startActivity(intent);
		finish();
	}

	/**
	 * Keeps the membership id from the reply, or 0 when the reply, its data or the id is missing,
	 * then continues the chain with the server time request.
	 */
	@Override
	public void memberCertOnResponseListener(MemberCertResponseBean bean) {
		if (bean != null && bean.getData() != null && bean.getData().getMembership_id() != null) {
			membershipId = bean.getData().getMembership_id();
		} else {
			membershipId = 0;
		}
		timeNow();
	}

	/**
	 * Dispatches by view id; a null view gets id -1 and matches nothing. Each tab acts only when
	 * it is not already selected, so repeated taps do not reload the chat.
	 */
	@Override
	public void onClick(View v) {
		int id = -1;
		if (v != null) {
			id = v.getId();
		}
		if (id == R.id.live_detail_buy) {
                // Buying first refreshes the subscription state; the purchase starts from that
                // reply.
                getUserMemberLevel();
		} else if (id == R.id.live_detail_tab_detail_textView) {
				if (!tabDetail.isSelected()) {
					tabDetail.setSelected(true);
					tabComment.setSelected(false);
					findViewById(R.id.live_detail_wrap_detail_layout).setVisibility(View.VISIBLE);
					findViewById(R.id.live_detail_wrap_comment_layout).setVisibility(View.GONE);
					stopWebView();
					if (getSupportActionBar() != null) {
						getSupportActionBar().show();
					}
				}
		} else if (id == R.id.live_detail_tab_comment_textView) {
				if (!tabComment.isSelected()) {
					tabDetail.setSelected(false);
					tabComment.setSelected(true);
					findViewById(R.id.live_detail_wrap_detail_layout).setVisibility(View.GONE);
					findViewById(R.id.live_detail_wrap_comment_layout).setVisibility(View.VISIBLE);
					// The chat form URL is the configured base plus parameters built from
					// liveChatFormData, which is assigned only in a successful
					// liveDetailOnResponse.
					String url = Property.getLiveChatFormUrl() + "?" + liveChatFormData.createChatFormRequestParameter();
					WebView wv = (WebView) findViewById(R.id.live_detail_comment_webView);
					wv.getSettings().setBuiltInZoomControls(true);
					wv.getSettings().setJavaScriptEnabled(true);
					// Returning false lets the WebView load each link itself instead of handing it
					// to another app.
					wv.setWebViewClient(new WebViewClient() {
						@Override
						public boolean shouldOverrideUrlLoading(WebView view, String url) {
							return false;
						}
					});
					wv.loadUrl(LanguageManager.appendLangCode(this, url));
					Log.d("timeNowForCharRoom", "loadurl:"+url);
					if (getSupportActionBar() != null) {
						getSupportActionBar().hide();
					}
					sendAnalytics ("ライブ/" + contentsId + "/" + mLiveDetailInfo.getTitle() +"/チャット");
				}
		} else if (id == R.id.live_detail_link_text) {
				getMemberCertForExternalLink();
		}
	}

	/**
	 * Builds the ended alert. Unless the preference value is 1, it appends ":end,now" in epoch
	 * seconds, so end 5000 ms and now 9000 ms give "(1:5,9)". Either date null, or the preference
	 * at 1, gives "(1)".
	 */
	private void showDeliveryEndMessage(Date now, Date endDate) {
		String v = "";
		if (Preference.getNo_live_time_display() != 1) {//非表示でない場合
			if(now != null && endDate != null) {
				v = ":" + endDate.getTime() / 1000L + "," + now.getTime() / 1000L;
			}
		}
		showAlert(getApplicationContext().getString(R.string.live_detail_delivery_finished) + "(1" + v + ")");

	}

	/**
	 * Reconfigures the chat WebView the way the comment tab does and loads an empty URL. Called
	 * when the detail tab is chosen and on each pause.
	 */
	private void stopWebView() {
		WebView wv = (WebView) findViewById(R.id.live_detail_comment_webView);
		wv.getSettings().setBuiltInZoomControls(true);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return false;
			}
		});
		wv.loadUrl("");
	}

	/**
	 * On resume, reloads the chat form only if the comment tab is selected, following the stop
	 * done in onPause.
	 */
	private void startWebView() {
		if (tabComment.isSelected()) {
			String url = Property.getLiveChatFormUrl() + "?" + liveChatFormData.createChatFormRequestParameter();
			WebView wv = (WebView) findViewById(R.id.live_detail_comment_webView);
			wv.getSettings().setBuiltInZoomControls(true);
			wv.getSettings().setJavaScriptEnabled(true);
			wv.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					return false;
				}
			});
			wv.loadUrl(LanguageManager.appendLangCode(this, url));
		}
	}

	/**
	 * Fetches the membership id afresh before opening the external link. A reply without data
	 * opens nothing, and a failure opens the link with id 0. Maintenance shows the maintenance
	 * message and opens nothing. The progress dialog is hidden through runOnUiThread.
	 */
	private void getMemberCertForExternalLink() {
		MemberCertRequestBean reqBean = new MemberCertRequestBean();
		MemberCertTask memberCertTask = new MemberCertTask();
		memberCertTask.setListener(new MemberCertTaskListener() {
			@Override
			public void memberCertOnResponse(MemberCertResponseBean bean) {
				if(bean != null && bean.getData() != null) {
					MemberCertResponseBean.DataAttr memberCertData = bean.getData();
					if (memberCertData.getMembership_id() != null) {
						membershipId = memberCertData.getMembership_id();
					} else {
						membershipId = 0;
					}
					startExternalBrowser(mLiveDetailInfo.getExternal_url(), membershipId);
				}
			}

			@Override
			public void memberCertOnException(Exception e) {
				e.printStackTrace();
				LiveDetailCompatActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						hideProgressDialog();
					}
				});
				membershipId = 0;
				startExternalBrowser(mLiveDetailInfo.getExternal_url(), membershipId);
			}

			@Override
			public void memberCertOnMentenance(BaseResponseBean baseResponseBean) {
				LiveDetailCompatActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						hideProgressDialog();
					}
				});
                LiveDetailCompatActivity.this.showMaintain(baseResponseBean);
			}
		});
		memberCertTask.execute(reqBean);
	}

	/**
	 * Appends the query StringUtil builds for the membership id and hands the URL to whatever app
	 * handles ACTION_VIEW.
	 */
	private void startExternalBrowser(String url, int membershipId) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		String android_url = url + StringUtil.createQueryParamWithToken(membershipId);
		intent.setData(Uri.parse(android_url));
		startActivity(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		BLog.i(getClass().getName(), " onPause");
		Log.d("LiveDetailActivity", "onPause");
		// プレイヤーフラグメントが残っている場合は画面を閉じる
		LivePlayerFragment liveDvrPlayerFragment = (LivePlayerFragment) getFragmentManager().findFragmentByTag("livePlayer");
		// The chat is stopped before the fragment check, so this happens even when the activity
		// stays open.
		stopWebView();
		if (liveDvrPlayerFragment != null) {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		BLog.i(getClass().getName(), " onResume");
		startWebView();
	}

	/**
	 * Switches between the full-screen landscape player and the portrait page; other orientations
	 * change nothing. Any exception is logged and the layout is left as far as it got.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		try {
			super.onConfigurationChanged(newConfig);

			if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				// The action bar's setShowHideAnimationEnabled is looked up by name on its runtime
				// class and called with false so hiding is not animated. If the lookup or call
				// fails, it is logged and the bar is still hidden below.
				try {
					getSupportActionBar().getClass().getDeclaredMethod("setShowHideAnimationEnabled", boolean.class).invoke(
							  getSupportActionBar(), false
					);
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

				FrameLayout playerFrame = (FrameLayout) findViewById(getVideoFrameId());

				// From KitKat on, the status and navigation bars are hidden in sticky immersive
				// mode, so a swipe shows them only briefly.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					View decorView = getWindow().getDecorView();
					decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
				}

				// In landscape the player frame and the base class's video frame size both take
				// the full screen size.
				Point screen = getScreenSize();
				FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) playerFrame.getLayoutParams();
				frame.width = screen.x;
				frame.height = screen.y;
				playerFrame.setLayoutParams(frame);
				setVideoFrameSize(screen.x, screen.y);
				((FrameLayout) findViewById(R.id.live_detail_view_area)).setBackgroundColor(Color.BLACK);
                externalLink.setVisibility(View.GONE);
			} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
				getSupportActionBar().show();

				FrameLayout playerFrame = (FrameLayout) findViewById(getVideoFrameId());
				FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) playerFrame.getLayoutParams();
				// Portrait restores the size kept in oldWidth and oldHeight, which
				// resizeLivePlayer updates.
				frame.width = oldWidth;
				frame.height = oldHeight;
				playerFrame.setLayoutParams(frame);
				setVideoFrameSize(oldWidth, oldHeight);

				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				FrameLayout view_area = (FrameLayout) findViewById(R.id.live_detail_view_area);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					View decorView = getWindow().getDecorView();
					int ui_visibility = View.SYSTEM_UI_FLAG_VISIBLE;
					decorView.setSystemUiVisibility(ui_visibility);
				}
				view_area.setBackgroundColor(getResources().getColor(R.color.BACKGROUND_MAIN));
                externalLink.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			BLog.e(getClass().getName(), e);
		}
	}

	/**
	 * A frame 720 wide gets height 405 before the base class starts playback.
	 */
	@Override
	protected void play() {
		// The player's frame is 16:9 of the page's width as it plays; playInner hands the player that size.
		View frame = findViewById(R.id.live_detail_player_frame);
		frame.getLayoutParams().height = frame.getWidth() * 9 / 16;
		frame.requestLayout();
		super.play();
	}

	@Override
	public void completePlay() {
		// When playback completes, the screen returns to portrait through the base class.
		setOrientationPortrate();
	}

	/**
	 * Shrinks the player and thumbnail to the original frame size divided by factor, clamped to at
	 * least 1. With a cached 1280 by 720 frame, factor 2 gives 640 by 360, and calling again with
	 * 2 still gives 640 by 360. The result goes to oldWidth and oldHeight for the portrait
	 * restore, and a connected Chromecast player's controller is resized too.
	 */
	private void resizeLivePlayer(int factor){
		if(factor < 1){
			factor = 1;
		}

		if(videoFramePoint == null){
			videoFramePoint = getVideoFrameSize();
		}

		int newWidth = videoFramePoint.x / factor;
		int newHeight = videoFramePoint.y / factor;
		setVideoFrameSize(newWidth, newHeight);

		oldWidth = newWidth;
		oldHeight = newHeight;

		ViewGroup.LayoutParams layoutParams = thumbnail.getLayoutParams();
		layoutParams.width = newWidth;
		layoutParams.height = newHeight;
		thumbnail.setLayoutParams(layoutParams);

		FrameLayout frameLayout = (FrameLayout)findViewById(R.id.live_detail_player_frame);
		ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
		params.height = newHeight;

		if (ChromeCastManager.getInstance().isConnected()) {
			ChromeCastLivePlayerFragment playerFragment = (ChromeCastLivePlayerFragment) getFragmentManager().findFragmentByTag("ChromelivePlayer");
			if(playerFragment != null) {
				playerFragment.changePlayerControllerHeight(newHeight);
			}
		}
	}

    /**
     * Inflates the cast menu and adds the media route button, showing its overlay when a route is
     * already available. A failure is printed, and the menu is still shown because true is
     * returned.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
		try {
			this.optionMenu = menu;
			getMenuInflater().inflate(R.menu.menu_ccast_detail, menu);
			mMediaRouteMenuItem = mCastManager.addMediaRouterButton(menu, R.id.action_live_ccast_view);
			if (ChromeCastManager.getInstance().isAnyRouteAvailable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				showOverlay(mMediaRouteMenuItem, this);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

	/**
	 * Adds title, image URL, member level and contents id, under these keys, to the state saved by
	 * the base class.
	 */
	@Override
	protected void addBundleData(Bundle outState){
		super.addBundleData(outState);
		outState.putString("livetitle", liveTitle);
		outState.putString("thumbimage", imageUrl);
		outState.putInt("memberlevel", userMemberLevel);
		outState.putInt("contents_id", contentsId);
	}

	/**
	 * Starts the request chain. An mbtc of PURCHASED_OR_FREE goes through member certification
	 * first. NOT_PURCHASE skips it, sets membershipId to 0 and asks for the server time directly,
	 * and any other value stops. With no data, only membershipId is reset and no further request
	 * is made. Failures and maintenance are shown without retry.
	 */
	private void getSubscriptionInApForGetLiveDetailData() {
		RequestHelper.checkSubscriptionStatusInAppRequestBean(getApplicationContext(),
				new SubscriptionStatusInAppTaskListener() {
					@Override
					public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean bean) {
						SubscriptionStatusInAppResponseBean.DataAttr data = bean.getData();
						Timber.d("getSubscriptionInApForGetLiveDetailData: %s", data != null && data.getMbtc() != null);
						if (data != null) {
							Integer mbtc = data.getMbtc();
							if(mbtc == PURCHASED_OR_FREE) {
								getData();
							} else if(mbtc == NOT_PURCHASE) {
								membershipId = 0;
								timeNow();
							}
						} else {
							membershipId = 0;
						}
					}

					@Override
					public void subscriptionStatusInAppOnException(Exception e) {
						Timber.e(e, "subscriptionStatusInAppOnException");
						LiveDetailCompatActivity.this.showError(e);
					}

					@Override
					public void subscriptionStatusInAppOnMentenance(BaseResponseBean bean) {
						Timber.d("subscriptionStatusInAppOnMentenance");
						LiveDetailCompatActivity.this.showMaintain(bean);
					}
				},
				null);
	}
}
