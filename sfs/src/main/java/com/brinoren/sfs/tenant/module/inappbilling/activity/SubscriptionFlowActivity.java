/*
 * Shows a subscription screen that either sells a first membership or changes an existing plan,
 * driven by subscription status fetched from the server. onCreate fires the status request, and
 * its response runs annualOnCreate, which either shows a pending-downgrade notice or starts the
 * billing controller and queries product details for the server's available products.
 * retrieveSubscriptionItems turns those details into one or two purchase buttons, each tagged with
 * its SkuDetails, which onClick reads back to launch a new purchase or a grade change. The
 * purchase callbacks report each result to the server, acknowledge the purchase, and show a dialog
 * or finish. subscriptionStatus and the isRequesting tap guard are shared by all these steps, so
 * the status response must arrive before any button is clicked.
 */
package com.brinoren.sfs.tenant.module.inappbilling.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.Receipt;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.libapi.bean.request.annual.GetSubscriptionStatusNewRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetRegistrationImageRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FlexHtmlUrlResponseBean;
import com.brinoren.sfs.libapi.bean.response.NotifySubscriptionResponseBean;
import com.brinoren.sfs.libapi.bean.response.annual.GetSubscriptionStatusNewResponseBean;
import com.brinoren.sfs.libapi.bean.response.annual.NotifyDowngradeSubscriptionResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetRegistrationImageResponseBean;
import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.libapi.task.annual.GetSubscriptionStatusNewTask;
import com.brinoren.sfs.libapi.task.listener.FlexHtmlUrlTaskListener;
import com.brinoren.sfs.libapi.task.listener.NotifySubscriptionTaskListener;
import com.brinoren.sfs.libapi.task.listener.anuual.GetSubscriptionStatusNewTaskListener;
import com.brinoren.sfs.libapi.task.listener.anuual.NotifyDowngradeSubscriptionTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.GetRegistrationImageTaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetRegistrationImageTask;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.data.FlexHtmlModuleId;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.FlexHtmlActivity;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.amazon.MemberRegistrationPurchase;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.inappbilling.lib.BillingClientLifecycle;
import com.brinoren.sfs.tenant.module.inappbilling.lib.SubscriptionFlowController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.appAdForce.android.AdManager;
import jp.appAdForce.android.LtvManager;

import timber.log.Timber;

@SuppressWarnings("ALL")
public class SubscriptionFlowActivity extends ModuleBaseActivity implements BillingClientLifecycle.OnPurchaseFinishedListener, View.OnClickListener {

	/**
	 * Intent extra holding the view mode: 0 for normal sign-up, 1 for plan change, read into
	 * viewMode in onCreate.
	 */
	public static final String BUNDLE_PARAM_GRADE_CHANGE = "grade_change";

	private SfsInappbillingModule inappbillingModule;

	// Progress dialog
	private ProgressDialog progressDialog = null;

	/**
	 * Comes from the application, so requests share the app-wide Volley queue rather than one per
	 * screen.
	 */
	private RequestQueue requestQueue;
	private ImageLoader imageLoader;
	/**
	 * NoImageCache is passed to the ImageLoader, so images go through this cache instead of a
	 * memory cache.
	 */
	private ImageLoader.ImageCache imageCache = new NoImageCache();

	// Annual purchase
	private GetSubscriptionStatusNewResponseBean subscriptionStatus;

	/**
	 * Passed to setResult after an annual-member notification completes, so the caller can tell
	 * that this flow ended.
	 */
	public static final int REQUEST_CODE_ANNUAL_PURCHASE = 10001;

	// 連打対策用
	private boolean isRequesting = false;

	// Billing library
	private SubscriptionFlowController subscriptionFlowController;

	// 表示種別(0:通常 1:プラン変更)
	private int viewMode = 0;

	// Amazon subscription
	private MemberRegistrationPurchase memberRegistrationPurchase;

	//--------------------------------------------------------------------------------------------//

	public static Intent createIntent(final Context caller) {
		// Sets the grade-change extra to 0, so this overload always opens the normal sign-up mode.
		Intent intent = new Intent(caller, SubscriptionFlowActivity.class);
		intent.putExtra(BUNDLE_PARAM_GRADE_CHANGE, 0);
		return intent;
	}

	/**
	 * Any int can be passed, but only 1 changes behaviour in onCreate; other values act like 0.
	 */
	public static Intent createIntent(final Context caller, final int GradeChange) {
		Intent intent = new Intent(caller, SubscriptionFlowActivity.class);
		intent.putExtra(BUNDLE_PARAM_GRADE_CHANGE, GradeChange);
		return intent;
	}

	/**
	 * Setup order matters: the module's onCreate runs before the flow controller is created from
	 * it, and the status request is asynchronous, so the billing UI is only built later in
	 * annualOnCreate.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults to 0 when the extra is absent, so an intent built without createIntent opens in
		// normal mode.
		viewMode = getIntent().getIntExtra(BUNDLE_PARAM_GRADE_CHANGE, 0);

		setContentView(R.layout.activity_module_inappbilling_subscription_confirm);

		// action bar
		ActionBarHelper.setDefaultNoIndicator(this);
		// 表示種別でタイトルを変更
		if (viewMode == 1) {
			ActionBarHelper.setTitle(this, "プラン切り替え", -1);
		} else {
			ActionBarHelper.setTitle(this, this.getString(R.string.title_activity_subscription_confirm), -1);
		}

		// ネットワーク
		requestQueue = ((TenantApplication) getApplication()).getRequestQueue();
		imageLoader = new ImageLoader(requestQueue, imageCache);
		NetworkImageView imageview = (NetworkImageView) findViewById(R.id.inappbilling_subscription_imageview);
		//Displayを取得する
		Point point = this.getWindowSize();
		// Gives the banner a 16:9 height from the window width, with integer division first; a
		// 1080 px width gives 1080/16 = 67, then 67*9 = 603 px.
		int imageHeight = (point.x / 16) * 9;

		Timber.d("point.x :: " + point.x + " point.y :: " + point.y);
		//取得したpxを設定する
		ViewGroup.LayoutParams imageParams = imageview.getLayoutParams();
		imageParams.height = imageHeight;
		imageview.setLayoutParams(imageParams);

		// link
		TextView link = (TextView) findViewById(R.id.iab_terms);
		// The three legal links share this activity as click listener; onClick tells them apart by
		// view id.
		link.setOnClickListener(this);
		link = (TextView) findViewById(R.id.iab_law);
		link.setOnClickListener(this);
		link = (TextView) findViewById(R.id.iab_privacy);
		link.setOnClickListener(this);

		// ★★★★★ Billing Library ★★★★★
		inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
		inappbillingModule.onCreate(this);
		subscriptionFlowController = inappbillingModule.createSubscriptionFlowController(this);

		// サブスクリプションのステイタスを取得する
		GetSubscriptionStatusNewTask task = new GetSubscriptionStatusNewTask();
		// Only the response callback does anything; it stores the status and then builds the
		// billing UI, so every later use of subscriptionStatus depends on this response having
		// arrived.
		task.set_listener(new GetSubscriptionStatusNewTaskListener() {
			@Override
			public void GetSubscriptionStatusNewOnException(Exception e) {}

			@Override
			public void GetSubscriptionStatusNewOnMaintenance(BaseResponseBean res) {}

			@Override
			public void GetSubscriptionStatusNewOnResponse(final GetSubscriptionStatusNewResponseBean req) {
				subscriptionStatus = req;
				req.getData();
				annualOnCreate();
			}
		});
		GetSubscriptionStatusNewRequestBean param = new GetSubscriptionStatusNewRequestBean();
		param.setOs_type(Property.getOsType());
		task.execute(param);

		Button btn = (Button) findViewById(R.id.btn_do_purchase);
		// The single purchase button is hidden for one specific tenant id; the left and right
		// buttons are not affected here.
		if (com.brinoren.sfs.libtenant.Property.getTenantId().equals("animatechannel")) {
			btn.setVisibility(View.GONE);
		}

		// Plan-change mode hides the scroll view and skips the registration image request; normal
		// mode logs analytics and fetches the image and annotation through getData.
		if (viewMode == 1) {
			// 表示種別がプラン変更の場合
			// ScrollViewを非表示にする
			findViewById(R.id.inappbilling_subscription_scroll_view).setVisibility(View.INVISIBLE);
		} else {
			// 表示種別が通常の場合
			sendAnalytics("会員登録");
			TrackingManager.sharedInstance().track("会員登録案内", "会員登録案内");
			this.getData();
		}
	}

	/**
	 * Runs only after the status response is stored. If a subscription change is already pending,
	 * every purchase button is hidden and the downgrade-waiting image is shown; otherwise the
	 * billing controller is started and products are queried only when it reports success.
	 */
	private void annualOnCreate() {

		if (subscriptionStatus.isChangingSubscription()) {
			// ダウングレード処理中かどうかを判断、　その場合はメッセージを表示する。
			final TextView tv = (TextView) findViewById(R.id.iab_guide);
			final Button btn = (Button) findViewById(R.id.btn_do_purchase);
			final Button btnLeft = (Button) findViewById(R.id.btn_do_purchase_left);
			final Button btnRight = (Button) findViewById(R.id.btn_do_purchase_right);

			// Keeps only the text before the first space of the expiration value and puts it into
			// the notice string.
			tv.setText(getString(R.string.iab_subscription_label_downgrading_information, subscriptionStatus.getExpirationDate().split(" ")[0]));
			btn.setVisibility(View.GONE);
			btnLeft.setVisibility(View.GONE);
			btnRight.setVisibility(View.GONE);
			this.showSubscriptionImage(3);
		} else {
			// When start reports failure, nothing else happens, so no purchase button is set up.
			subscriptionFlowController.start(new BillingClientLifecycle.StartCheckListener() {
				@Override
				public void startResult(boolean success, final String skuDetailsJson) {
					if (success) {
						retrieveSubscriptionItems();
					}
				}
			});
		}
	}

	/**
	 * Releases the module's state for this activity. The null check covers an onCreate that ended
	 * before the module lookup.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (inappbillingModule != null) {
			inappbillingModule.onDestroySubscriptionFlowActivity(this);
			inappbillingModule.onDestroy(this);
		}
	}

	/**
	 * Purchase buttons and legal links share the isRequesting guard, so a second tap is ignored
	 * until a callback clears it.
	 */
	@Override
	public void onClick(final View v) {
		Timber.d("onClick");
		switch (v.getId()) {
		case R.id.btn_do_purchase_left:
		case R.id.btn_do_purchase_right:
		case R.id.btn_do_purchase:

			if (isRequesting) {
				return;
			}
			isRequesting = true;

			// The tag was set in retrieveSubscriptionItems, so only a button that was set up there
			// carries a SkuDetails to cast.
			final SkuDetails skuDetails = (SkuDetails) v.getTag();
			// Stores the chosen SKU id globally; onPurchaseSucceeded later reads it back to report
			// a downgrade when no purchases come back.
			com.brinoren.sfs.common.core.Property.setSubscriptionId(skuDetails.getSku());

			// 会員未登録状態の場合
			if (subscriptionStatus.getData().getStatus() == 0) {
				subscriptionFlowController.launchSubscriptionPurchaseFlow(this, skuDetails);
			}
			// Annual会員の場合の決済処理
			else if (subscriptionStatus.getData().getStatus() == 1) {
				startBillingFlow(skuDetails);
			}

			break;
		// Each link loads its URL from the server first; isRequesting is cleared in every callback
		// of requestFlexHtmlActivity.
		case R.id.iab_terms:
			if (isRequesting) {
				return;
			}
			isRequesting = true;
			requestFlexHtmlActivity(FlexHtmlModuleId.TERM, getString(R.string.terms_title));
			return;
		case R.id.iab_law:
			if (isRequesting) {
				return;
			}
			isRequesting = true;
			requestFlexHtmlActivity(FlexHtmlModuleId.LAW, getString(R.string.law_title));
			return;
		case R.id.iab_privacy:
			if (isRequesting) {
				return;
			}
			isRequesting = true;
			requestFlexHtmlActivity(FlexHtmlModuleId.PRIVACY, getString(R.string.privacy_title));
			return;
		default:
			break;
		}
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		Timber.d("onOptionsItemSelected: %s", item);
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Lets the controller report a cancellation for this flow when the user leaves with the back
	 * key; the home button only calls finish and does not do this.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		subscriptionFlowController.notifyOnPurchaseCanceled(this);
	}

	/**
	 * Handles both membership states using the status fetched in onCreate. New members have only
	 * the first purchase registered with the server; annual members have every purchase notified,
	 * and an empty list counts as a downgrade.
	 */
	@Override
	public void onPurchaseSucceeded(final List<Purchase> purchases) {
		Timber.d("onPurchaseSucceeded: purchase=%s", purchases);

		// An empty or null list only hides the progress dialog here.
		if (subscriptionStatus.getData().getStatus() == 0) {
			// 会員未登録状態の場合の処理
			if (purchases == null || purchases.isEmpty()) {
				hideProgressDialog();
				return;
			}
			// Only the first purchase is registered; any others in the list are not sent to the
			// server.
			final Purchase purchase = purchases.get(0);
			showProgressDialog(getString(R.string.iab_register_purchase_progress));
			RequestHelper.transactNotifySubscription(purchase, new NotifySubscriptionTaskListener() {
				@Override
				public void notifySubscriptionOnException(Exception ex) {
					isRequesting = false;
					Timber.d("notifySubscriptionOnException");
					registerPurchaseFailed(purchase);
				}

				@Override
				public void notifySubscriptionOnMentenance(BaseResponseBean res) {
					isRequesting = false;
					Timber.d("notifySubscriptionOnMentenance");
					registerPurchaseFailed(purchase);
				}

				@Override
				public void notifySubscriptionOnResponse(final NotifySubscriptionResponseBean res) {
					isRequesting = false;
					// Counts as success only when the data and mbtc are non-null and mbtc is above
					// zero; a response with mbtc 0 goes to registerPurchaseFailed.
					boolean isSucceeded = res.getData() != null && res.getData().getMbtc() != null && res.getData().getMbtc() > 0;
					Timber.d("notifySubscriptionOnResponse: %s", isSucceeded);
					if (isSucceeded) {
						// Acknowledges only after the server confirms, so a purchase the server
						// rejects is left unacknowledged.
						subscriptionFlowController.acknowledgePurchase(purchase, null);
						registerPurchaseSucceeded();
					} else {
						registerPurchaseFailed(purchase);
					}
				}
			});
		} else {
			// Annual会員用の処理
			// 購入情報がない場合はダウングレードとして通知する
			if (purchases == null || purchases.isEmpty()) {
				// Uses the SKU id that onClick stored, not anything from the empty purchase list.
				notifyDowngradeSubscription(com.brinoren.sfs.common.core.Property.getSubscriptionId());
				return;
			}

			// Each purchase is acknowledged right after its notification is sent, without waiting
			// for the server's reply; notifySubscription may acknowledge it again on success.
			for (final Purchase purchase : purchases) {
				notifySubscription(purchase);	// annual upgrade時こちらを通る
				subscriptionFlowController.acknowledgePurchase(purchase, null);
			}
		}
	}

	/**
	 * Clears the tap guard so the user can try again; the cancel toast is shown only to members
	 * with status 0.
	 */
	@Override
	public void onPurchaseCanceled() {
		isRequesting = false;
		Timber.d("onPurchaseCanceled");
		if (subscriptionStatus.getData().getStatus() == 0) {
			// 会員未登録状態の場合
			Toast.makeText(this, getString(R.string.iab_subscription_flow_canceled), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Same as cancellation: the guard is reset, and only members with status 0 see a toast.
	 */
	@Override
	public void onPurchaseFailed(Exception ex) {
		isRequesting = false;
		Timber.d("onPurchaseFailed");
		if (subscriptionStatus.getData().getStatus() == 0) {
			// 会員未登録状態の場合
			Toast.makeText(this, getString(R.string.iab_subscription_flow_failed), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Shared success path for the server-confirmed purchase and the Amazon completion callback.
	 * For one tenant id it also sends an LTV conversion with fixed price and currency parameters
	 * before the confirmation dialog.
	 */
	public void registerPurchaseSucceeded() {
		Timber.d("registerPurchaseSucceeded");
		if (com.brinoren.sfs.libtenant.Property.getTenantId().equals("toei")) {
			final AdManager adManager = new AdManager(this);
			final LtvManager ltvManager = new LtvManager(adManager);
			ltvManager.addParam("_price", "960");
			ltvManager.addParam("_currency", "JPY");
			ltvManager.sendLtvConversion(8443);
			Timber.d("ExampleFanClub_Android_課金購入 成果地点カテゴリ：paid");
		}
		hideProgressDialog();
		final AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle(R.string.iab_subscription_succeeded_title)
				.setMessage(R.string.iab_subscription_succeeded_message)
				.setNeutralButton(R.string.iab_subscription_succeeded_btn, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						dialog.dismiss();
					}
				})
				.create();
		// The controller hears about success only when the dialog is dismissed, so anything it
		// does next waits until the user closes the message.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(final DialogInterface dialog) {
				subscriptionFlowController.notifyOnPurchaseSucceeded(SubscriptionFlowActivity.this);
			}
		});
		dialog.show();
		// Analytics are sent right after the dialog is shown, not after it is dismissed.
		sendAnalytics("会員登録/完了", 1);
	}

	/**
	 * Saves the purchase's original JSON and signature to preferences before showing the error, so
	 * the receipt still exists after a failed server registration; notifySubscription clears them
	 * on a later success.
	 */
	public void registerPurchaseFailed(final Purchase purchase) {
		Timber.d("registerPurchaseFailed");

		hideProgressDialog();
		Preference.setPurchaseSubscriptionReceipt(purchase.getOriginalJson());
		Preference.setPurchaseSubscriptionSignature(purchase.getSignature());
		showErrorDialog(getString(R.string.iab_subscription_notify_failed));
	}

	/**
	 * Shows the server-provided buy-subscription page in the given WebView with the app's user
	 * agent, JavaScript on, and the language code appended. A blank URL, maintenance, or an
	 * exception hides the view; a response without data leaves it as it was.
	 */
	private void loadBySubscriptionFlexHtml(final WebView flexHtmlWebView) {
		RequestHelper.loadFlexHtmlUrl(FlexHtmlModuleId.BUY_SUBSCRIPTION, new FlexHtmlUrlTaskListener() {
			@Override
			public void flexHtmlUrlOnResponse(final FlexHtmlUrlResponseBean res) {
				Timber.d("flexHtmlUrlOnResponse");
				if (res.getData() != null) {
					String url = res.getData().getUrl();
					if (url != null && !url.trim().isEmpty()) {
						flexHtmlWebView.setVisibility(View.VISIBLE);
						flexHtmlWebView.getSettings().setUserAgentString(Property.getUserAgent());
						flexHtmlWebView.getSettings().setJavaScriptEnabled(true);
						String targetUrl = LanguageManager.appendLangCode(getApplicationContext(), url);
						flexHtmlWebView.loadUrl(targetUrl);
					} else {
						flexHtmlWebView.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void flexHtmlUrlOnMantenance(final BaseResponseBean res) {
				Timber.d("flexHtmlUrlOnMantenance");
				flexHtmlWebView.setVisibility(View.GONE);
			}

			@Override
			public void flexHtmlUrlOnException(final Exception ex) {
				Timber.e(ex, "flexHtmlUrlOnException");
				flexHtmlWebView.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Opens the returned URL in FlexHtmlActivity with the given title, but only when it is
	 * non-blank. Every callback clears isRequesting, so a failed lookup still lets the links be
	 * tapped again.
	 */
	private void requestFlexHtmlActivity(final FlexHtmlModuleId flexHtmlModuleId, final String title) {
		Timber.d("requestFlexHtmlActivity: flexHtmlModuleId=%s, title=%s, isRequesting=%s", flexHtmlModuleId, title, isRequesting);
		final Context activity = this;
		RequestHelper.loadFlexHtmlUrl(flexHtmlModuleId, new FlexHtmlUrlTaskListener() {
			@Override
			public void flexHtmlUrlOnResponse(final FlexHtmlUrlResponseBean res) {
				Timber.d("flexHtmlUrlOnResponse");
				isRequesting = false;
				if (res.getData() != null) {
					String url = res.getData().getUrl();
					Timber.d("flexHtmlUrlOnResponse: url='%s'", url);
					if (url != null && !url.trim().isEmpty()) {
						activity.startActivity(FlexHtmlActivity.createIntent(activity, title, url));
					}
				}
			}

			@Override
			public void flexHtmlUrlOnMantenance(final BaseResponseBean res) {
				isRequesting = false;
				Timber.d("flexHtmlUrlOnMantenance");
			}

			@Override
			public void flexHtmlUrlOnException(final Exception ex) {
				isRequesting = false;
				Timber.d("flexHtmlUrlOnException");
			}
		});
	}

	/**
	 * Shows a titled error dialog with no buttons, so the user closes it with back or an outside
	 * touch.
	 */
	private void showErrorDialog(final String message) {
		final AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle(R.string.dialog_error_title)
				.setMessage(message)
				.create();
		dialog.show();
	}

	private Point getWindowSize() {
		return RenewalUtil.getDisplaySize(getWindowManager(), this);
	}

	/**
	 *
	 * @param target	1:annual purchase upgrade	2:annual purchase downgrade	3:annual purchase downgrade waiting
	 */
	private void showSubscriptionImage(final int target) {
		// target 1, 2 and 3 add the upgrade, downgrade and downgrade-waiting query parameters
		// after the language code; any other value loads the URL with only the language code
		// added.
		String subscriptionUrl = getResources().getString(R.string.iab_image_url);
		subscriptionUrl = LanguageManager.appendLangCode(getApplicationContext(), subscriptionUrl);
		if (target == 1) {
			subscriptionUrl = subscriptionUrl + "&target=upgrade_android";
		} else if (target == 2) {
			subscriptionUrl = subscriptionUrl + "&target=downgrade";
		} else if (target == 3) {
			subscriptionUrl = subscriptionUrl + "&target=downgrade_wait";
		}
		NetworkImageView imageview = (NetworkImageView) this.findViewById(R.id.inappbilling_subscription_imageview);
		imageview.setImageUrl(subscriptionUrl, imageLoader);
	}

	/**
	 * Shares the isRequesting guard with the purchase buttons, so it does nothing while another
	 * request is pending. The progress dialog is shown after the task starts, and every callback
	 * hides it and clears the guard.
	 */
	private void getData() {
		if (isRequesting) {
			return;
		}
		isRequesting = true;
		// APIの発行
		GetRegistrationImageTask task = new GetRegistrationImageTask();
		task.set_listener(new GetRegistrationImageTaskListener() {
			@Override
			public void GetRegistrationImageException(Exception e) {
				try {
					Timber.e(e, "GetRegistrationImageException");
					// Any error while showing the exception is caught here, so the guard reset and
					// dialog hide below still run.
					showError(e);
				} catch (Exception innerEx) {
					Timber.e(innerEx, "GetRegistrationImageException");
				}
				isRequesting = false;
				hideProgressDialog();
			}

			@Override
			public void GetRegistrationImageMaintenance(BaseResponseBean res) {
				showMaintain(res);
				isRequesting = false;
				hideProgressDialog();
			}

			@Override
			public void GetRegistrationImageResponse(final GetRegistrationImageResponseBean res) {
				if (res != null && res.getData() != null) {
					NetworkImageView imageview = (NetworkImageView) findViewById(R.id.inappbilling_subscription_imageview);
					if (res.getData().getImage_url() != null) {
						imageview.setImageUrl(res.getData().getImage_url(), imageLoader);
					}

					TextView annotation = (TextView) findViewById(R.id.inappbilling_subscription_text);
					if (res.getData().getAnnotation() != null) {
						annotation.setText(res.getData().getAnnotation());
					}
					// The smaller text size is applied even when the annotation is null and the
					// text is left unchanged.
					annotation.setTextSize(12f);

					isRequesting = false;
					hideProgressDialog();
				} else {
					// エラーレスポンス
					isRequesting = false;
					hideProgressDialog();
				}
			}
		});
		GetRegistrationImageRequestBean param = new GetRegistrationImageRequestBean();
		param.setOs_type(Property.getOsType());
		task.execute(param);

		showProgressDialog("データを取得中");
	}

	//------------------------------------------------------------------------------------

	private void retrieveSubscriptionItems() {
		// Product ids keep the server's order, which decides which SkuDetails ends up on the left
		// and right buttons.
		final List<String> itemIds = new ArrayList<>();
		for (int i = 0; i < subscriptionStatus.getData().getAvailable_products().length; i++) {
			itemIds.add(subscriptionStatus.getData().getAvailable_products()[i].getProduct_id());
		}

		// A null result leaves the buttons untouched. For status 0, one product gives a single
		// button and two give left and right buttons, and each case returns early. Any other
		// count, or any other status, falls through to the plan-change layout below.
		subscriptionFlowController.querySkuDetails(itemIds, new BillingClientLifecycle.GetSkuDetailsCallback() {
			@Override
			public void done(List<SkuDetails> skuDetails) {
				if (skuDetails != null) {
					GetSubscriptionStatusNewResponseBean.DataAttr data = subscriptionStatus.getData();
					// ui
					TextView tv = (TextView) findViewById(R.id.iab_guide);
					TextView tvUpGradeNote = (TextView) findViewById(R.id.upgrade_note);
					Button btn = (Button) findViewById(R.id.btn_do_purchase);
					Button btnLeft = (Button) findViewById(R.id.btn_do_purchase_left);
					Button btnRight = (Button) findViewById(R.id.btn_do_purchase_right);

					if (data.getStatus() == 0) {
						// 連動している会員情報がない場合の処理(初期化処理)
						if (skuDetails.size() == 1) {
							tv.setText(getString(R.string.iab_btn_do_subscription_format, ""));
							btn.setText("");
							btn.setVisibility(View.VISIBLE);
							btnLeft.setVisibility(View.GONE);
							btnRight.setVisibility(View.GONE);

							String subsPrice = getSubscriptionPrice(skuDetails.get(0));
							if (subsPrice != null && !subsPrice.isEmpty()) {
								subsPrice = getString(R.string.iab_btn_do_subscription_price_format, com.brinoren.sfs.common.core.Property.getSubscriptionPrice());
							} else {
								subsPrice = "";
							}
							// The SkuDetails tag is what onClick later casts to pick the product
							// to buy.
							btn.setTag(skuDetails.get(0));
							btn.setText(subsPrice);
							btn.setOnClickListener(SubscriptionFlowActivity.this);
							return;
							// 複数プラン定義がある場合
						} else if (skuDetails.size() == 2) {
							tv.setText(getString(R.string.iab_btn_do_subscription_format, ""));
							btnLeft.setText("");
							btnRight.setText("");
							btn.setVisibility(View.GONE);
							btnLeft.setVisibility(View.VISIBLE);
							btnRight.setVisibility(View.VISIBLE);

							String subsPriceLeft = getSubscriptionPrice(skuDetails.get(0));
							String subsPriceLabelLeft = getSubscriptionUnitString(skuDetails.get(0));
							if (subsPriceLeft == null || subsPriceLeft.isEmpty()) {
								subsPriceLeft = "";
							}
							btnLeft.setTag(skuDetails.get(0));
							// The period-based label is a format string; for example, a P1Y
							// product uses the yearly format with the price put in place of its
							// placeholder.
							btnLeft.setText(String.format(subsPriceLabelLeft, subsPriceLeft));
							btnLeft.setOnClickListener(SubscriptionFlowActivity.this);

							String subsPriceRight = getSubscriptionPrice(skuDetails.get(1));
							String subsPriceLabelRight = getSubscriptionUnitString(skuDetails.get(1));
							if (subsPriceRight == null || subsPriceRight.isEmpty()) {
								subsPriceRight = "";
							}
							btnRight.setTag(skuDetails.get(1));
							btnRight.setText(String.format(subsPriceLabelRight, subsPriceRight));
							btnRight.setOnClickListener(SubscriptionFlowActivity.this);
							return;
						}
					}

					// replace process.
					if (subscriptionStatus.isChangeableSubscription()) {
						if (subscriptionStatus.isUpgradableSubscription()) {
							// The extra upgrade note is shown for one specific tenant id only.
							if (com.brinoren.sfs.libtenant.Property.getTenantId().equals("gundam")) {
								// アップグレード時の注意文言を表示
								tvUpGradeNote.setText(getString(R.string.iab_subscription_label_upgrade_note));
								tvUpGradeNote.setTextSize(12f);
								tvUpGradeNote.setVisibility(View.VISIBLE);
							}
							tv.setText(getString(R.string.iab_subscription_label_upgrade));
							showSubscriptionImage(1);	// ここで、上の文言の上に表示される画像が入れ替わる
						} else {
							tv.setText(getString(R.string.iab_subscription_label_downgrade));
							showSubscriptionImage(2);
						}
						if (skuDetails.size() == 1) {
							btn.setText("");
							btn.setVisibility(View.VISIBLE);
							btnLeft.setVisibility(View.GONE);
							btnRight.setVisibility(View.GONE);

							String subsPrice = getSubscriptionPrice(skuDetails.get(0));
							String subsPriceLabel = getSubscriptionUnitString(skuDetails.get(0));
							if (subsPrice == null || subsPrice.isEmpty()) {
								subsPrice = "";
							}
							btn.setTag(skuDetails.get(0));
							btn.setText(String.format(subsPriceLabel, subsPrice));
							btn.setOnClickListener(SubscriptionFlowActivity.this);
						}
					}
				}
			}
		});
	}

	/**
	 * Starts a grade change from the current product to the chosen one only when they differ and
	 * the server lists exactly one available product; otherwise nothing is launched.
	 */
	private void startBillingFlow(final SkuDetails skuDetails) {
		// 連動会員の場合
		if (!skuDetails.getSku().equals(subscriptionStatus.getData().getCurrent_product().getProduct_id())
				&& subscriptionStatus.getData().getAvailable_products().length == 1) {
			final String oldSku = subscriptionStatus.getData().getCurrent_product().getProduct_id();
			subscriptionFlowController.launchSubscriptionPurchaseGradeChangeFlow(this, skuDetails, oldSku);
		}
	}

	/**
	 * Used for annual members. Every outcome hides the progress dialog, clears the guard and
	 * finishes the activity; only a server response also sets the result code.
	 */
	private void notifySubscription(final Purchase purchase) {
		showProgressDialog(getString(R.string.iab_register_purchase_progress));
		RequestHelper.transactNotifySubscription(purchase, new NotifySubscriptionTaskListener() {

			@Override
			public void notifySubscriptionOnException(Exception ex) {
				Timber.e(ex, "notifySubscriptionOnException");
				hideProgressDialog();
				isRequesting = false;
				finish();
			}

			@Override
			public void notifySubscriptionOnMentenance(BaseResponseBean res) {
				Timber.d("notifySubscriptionOnMentenance");
				isRequesting = false;
				hideProgressDialog();
				finish();
			}

			@Override
			public void notifySubscriptionOnResponse(final NotifySubscriptionResponseBean res) {
				Timber.d("notifySubscriptionOnResponse");
				hideProgressDialog();
				isRequesting = false;
				// 値が期待通りか否かの判定処理をする。
				boolean isSucceeded = res.getData() != null && (res.getData().getMbtc() == 1 || res.getData().getMbtc() == 2);
				// 正常の時のみ課金を登録する。
				if (isSucceeded) {
					subscriptionFlowController.acknowledgePurchase(purchase, null);
					// Clears the receipt and signature that registerPurchaseFailed may have saved,
					// since the server now has this purchase.
					Preference.setPurchaseSubscriptionReceipt(null);
					Preference.setPurchaseSubscriptionSignature(null);
				}
				// The result is set even when isSucceeded is false, so the caller cannot tell
				// success from a rejected response by this code alone.
				setResult(REQUEST_CODE_ANNUAL_PURCHASE);
				finish();
			}
		});
	}

	/**
	 * Reports a downgrade for the given SKU id and this app's package name; every outcome closes
	 * the activity, and only a server response sets the result code.
	 */
	private void notifyDowngradeSubscription(final String subscriptionId) {
		showProgressDialog(getString(R.string.iab_register_purchase_progress));
		RequestHelper.transactNotifyDowngradeSubscription(subscriptionId, getPackageName(), new NotifyDowngradeSubscriptionTaskListener() {
			@Override
			public void notifyDowngradeSubscriptionOnException(final Exception ex) {
				Timber.e(ex, "notifyDowngradeSubscriptionOnException");
				hideProgressDialog();
				isRequesting = false;
				finish();
			}

			@Override
			public void notifyDowngradeSubscriptionOnMaintenance(final BaseResponseBean res) {
				Timber.d("notifyDowngradeSubscriptionOnMaintenance");
				hideProgressDialog();
				isRequesting = false;
				finish();
			}

			@Override
			public void notifyDowngradeSubscriptionOnResponse(final NotifyDowngradeSubscriptionResponseBean res) {
				Timber.d("notifyDowngradeSubscriptionOnResponse");
				hideProgressDialog();
				isRequesting = false;

				setResult(REQUEST_CODE_ANNUAL_PURCHASE);
				finish();
			}
		});
	}

	private String getSubscriptionPrice(final SkuDetails skuDetails) {
		return skuDetails.getPrice();
	}

	/**
	 * Maps the ISO 8601 billing period to a label format; any period other than P1M or P1Y returns
	 * "%s", so String.format shows just the price, for example for a weekly product.
	 */
	private String getSubscriptionUnitString(final SkuDetails skuDetails) {
		if (skuDetails.getSubscriptionPeriod().equals("P1M")) {
			return getString(R.string.iab_btn_do_purchase_price_format_monthly);
		} else if (skuDetails.getSubscriptionPeriod().equals("P1Y")) {
			return getString(R.string.iab_btn_do_purchase_price_format_yearly);
		}
		return "%s";
	}

	//------------------------------------------------------------------------------------
	// Amazon subscription
	//------------------------------------------------------------------------------------

	private void initMemberRegistrationPurchase() {
		// Amazon counterpart of the billing setup: listener callbacks fill in the single purchase
		// button and report purchase results through the same dialogs and success path as the
		// Google flow.
		memberRegistrationPurchase = new MemberRegistrationPurchase();
		memberRegistrationPurchase.setupIAPOnCreate(this, new MemberRegistrationPurchase.MemberRegistrationListener() {
			@Override
			public void onProductDataResponse(final List<Product> products) {
				// Only the first Amazon product is shown, on the single button, whatever the size
				// of the list; an empty list changes nothing.
				if (products.size() > 0 ) {
					// ui
					TextView tv = (TextView) findViewById(R.id.iab_guide);
					Button btn = (Button) findViewById(R.id.btn_do_purchase);
					Button btnLeft = (Button) findViewById(R.id.btn_do_purchase_left);
					Button btnRight = (Button) findViewById(R.id.btn_do_purchase_right);

					tv.setText(getString(R.string.iab_btn_do_subscription_format, ""));
					btn.setText("");
					btn.setVisibility(View.VISIBLE);
					btnLeft.setVisibility(View.GONE);
					btnRight.setVisibility(View.GONE);

					String subsPrice = products.get(0).getPrice();
					if (subsPrice != null && !subsPrice.isEmpty()) {
						subsPrice = getString(R.string.iab_btn_do_subscription_price_format, subsPrice);
					} else {
						subsPrice = "";
					}
					// Here the tag holds an Amazon Product rather than a SkuDetails.
					btn.setTag(products.get(0));
					btn.setText(subsPrice);
					btn.setOnClickListener(SubscriptionFlowActivity.this);
				}
			}

			@Override
			public void onProductNotSupported() {
				isRequesting = false;
				hideProgressDialog();
				showErrorDialog(getString(R.string.error_amazon_purchase_not_supported));
			}

			@Override
			public void onPurchaseStart() {
				// The progress dialog shown here is hidden by the error callbacks, or by
				// registerPurchaseSucceeded on completion.
				showProgressDialog(getString(R.string.iab_register_purchase_progress));
			}

			@Override
			public void onPurchaseCompleted() {
				isRequesting = false;
				registerPurchaseSucceeded();
			}

			@Override
			public void onPurchaseErrorException(Exception e) {
				isRequesting = false;
				hideProgressDialog();
				showErrorDialog(getString(R.string.iab_subscription_notify_failed));
			}

			@Override
			public void onPurchaseErrorMaintenance(final String orderId) {
				isRequesting = false;
				hideProgressDialog();
				showErrorDialog(getString(R.string.iab_subscription_notify_failed));
			}

			@Override
			public void onCheckPurchasedResponse(Receipt recept) {

			}
		});
	}

	private void retrieveAmazonSubscriptionItems() {
		// Uses a HashSet, so duplicate product ids are sent once and the server's order is not
		// kept.
		Set<String> itemIds = new HashSet<>();
		for (int i = 0; i < subscriptionStatus.getData().getAvailable_products().length; i++) {
			itemIds.add(subscriptionStatus.getData().getAvailable_products()[i].getProduct_id());
		}
		memberRegistrationPurchase.getProductData(itemIds);
	}

	/**
	 * Returns the same constant string on every call.
	 */
	private String generatePayload() {
		// You can pass anything as a payload here or send an empty string
		return "this-is-dummy-payload";
	}

}
