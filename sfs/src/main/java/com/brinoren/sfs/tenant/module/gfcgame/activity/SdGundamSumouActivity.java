/*
 * Hosts a browser game in a WebView and bridges it to the app. onCreate turns away blocked models
 * and pre-5.0 devices, measures the real display, asks for screen-capture consent, and sets up the
 * WebView with this activity exposed to page script as "sfsgfc". It then starts a server check; on
 * success it builds a signed game URL and loads it. Page script calls the @JavascriptInterface
 * methods to store data, copy text, grab screenshots, buy points or close, and most results go
 * back by calling named JS functions. Lifecycle callbacks mute or unmute music and notify the
 * page, and onDestroy releases the WebView and capture resources.
 */
package com.brinoren.sfs.tenant.module.gfcgame.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.AudioManager;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.PermissionChecker;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.libapi.bean.request.renewal.RegistCheckGameUserNoRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.RegistCheckGameUserNoResponseBean;
import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.libapi.task.listener.renewal.RegistCheckGameUserNoTaskListener;
import com.brinoren.sfs.libapi.task.renewal.RegistCheckGameUserNoTask;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.util.FileUtil;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.lib.BillingClientLifecycle;
import com.brinoren.sfs.tenant.module.point.activity.PointPurchaseActivity;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Formatter;
import java.util.List;

import org.apache.commons.codec.net.URLCodec;
import org.json.JSONObject;

import timber.log.Timber;

/** SDガンダムとんとん相撲のゲームURLを開く */
public class SdGundamSumouActivity extends ModuleBaseActivity {

	/**
	 * Set to this in onCreate so that anonymous listeners and Runnables can reach the activity,
	 * because inside them "this" means the inner object.
	 */
	private SdGundamSumouActivity me;

	public static Intent createIntent(Context context) {
		return new Intent(context, SdGundamSumouActivity.class);
	}

	public int memberStatusLevel = 0;
	public WebView webView;
	/**
	 * Written once by registCheckGameUserNo. Formatter.format appends to its buffer, and toString
	 * returns everything written so far.
	 */
	public Formatter url = new Formatter();
	private SharedPreferences dataStore;
	/**
	 * JS expression run in the page after returning from point purchase with RESULT_OK or with
	 * REQUEST_ISPURCHASEABLE as the result code.
	 */
	private String backFromPointPurchaseCallMethodName = "backFromPointPurchaseApp()";

	/**
	 * REQUEST_CODE tags the point-purchase launch and REQUEST_MEDIA_PROJECTION tags the
	 * capture-consent dialog. REQUEST_ISPURCHASEABLE is compared as a result code in
	 * onActivityResult, not as a request code.
	 */
	private static final int REQUEST_CODE = 1001;
	public static final int REQUEST_ISPURCHASEABLE = 1003;
	private static final int REQUEST_MEDIA_PROJECTION = 1002;

	/**
	 * Cached across instances and only used below Android M, where setStreamMute is called.
	 */
	private static AudioManager mAudioManager;
	protected GlobalNaviActivity globalNaviActivity;

	private MediaProjectionManager mpManager;
	private MediaProjection mProjection;
	private VirtualDisplay virtualDisplay;
	private int screenDensity;
	private int displayWidth;
	private int displayHeight;
	/**
	 * Stays 0 until the capture consent returns RESULT_OK, then becomes 1. It is reported to the
	 * page and decides whether getScreenShot reads a frame.
	 */
	private int screenShotFlag = 0;

	private ImageReader imageReader;
	private ImageView imageView;

	/**
	 * Created at most once by makeOnGlobalLayoutListener and detached in onDestroy.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = null;

	/**
	 * Makes the first onResume after onCreate skip hideNavBar; every later resume hides the bar.
	 */
	private boolean initFlag = true;

	/**
	 * null until the billing client reports its start, then holds whether that start finished.
	 * startPointPurchaseApp refuses both null and false.
	 */
	private Boolean isPurchaseable = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Any exception in setup is only printed, so the activity stays open even if part of it
		// failed.
		try {
			super.onCreate(savedInstanceState);

			me = this;

			//----画面キャプチャー消えす対応 Ｓ---
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
			//----画面キャプチャー消えす対応 Ｅ---

			String ngDeviceList =  Preference.getPrefGfcGameNgDevice();
			// The "|" is escaped because split takes a regex, and limit 0 drops trailing empty
			// entries. For example "A|B|" gives [A, B], and Build.MODEL must equal one entry
			// exactly.
			List<String> ngDevices = Arrays.asList(ngDeviceList.split("\\|", 0));
			if(ngDevices.contains(Build.MODEL)) {
				Toast.makeText(me, "どすこいガンダムとんとん相撲の動作保証外の端末です。", Toast.LENGTH_LONG).show();
				finish();
			} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				//android5.0以上のみ利用可
				Toast.makeText(me, "どすこいガンダムとんとん相撲はAndroid5.0以上でご利用いただけます。", Toast.LENGTH_LONG).show();
				finish();
			} else {
				// densityDpi is kept from these metrics. Width and height are overwritten below
				// with the full display size, including system bars, so that captured frames cover
				// the whole screen.
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);

				screenDensity = metrics.densityDpi;
				displayWidth = metrics.widthPixels;
				displayHeight = metrics.heightPixels;

				// Uses window bounds from API 30 and getRealSize before that. The same width and
				// height later size the ImageReader, the virtual display and the screenshot
				// bitmaps.
				if (Build.VERSION.SDK_INT >= 30) {
					WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
					displayWidth = windowMetrics.getBounds().width();
					displayHeight = windowMetrics.getBounds().height();
				} else {
					Display display = getWindowManager().getDefaultDisplay();
					Point size = new Point();
					display.getRealSize(size);
					displayWidth = size.x;
					displayHeight = size.y;
				}

				Timber.d("displayWidth :: "+ displayWidth +
						 " displayHeight :: "+ displayHeight +
						 " screenDensity :: "+screenDensity);

				initFlag = true;

				mpManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
				if (mpManager != null) {
					// If the check passes, only the layout setup runs here. Otherwise the consent
					// dialog opens, and onActivityResult does both the layout setup and the
					// projection setup.
					if (hasSelfPermissions(me, REQUEST_MEDIA_PROJECTION)) {
						Timber.d("has permission!!");
						initSetthing();
					} else {
						Timber.d("not has permission!!");
						startActivityForResult(mpManager.createScreenCaptureIntent(), REQUEST_MEDIA_PROJECTION);
					}
				}

				// Private store shared by setDataToApp, getDataFromApp, and the user_id written
				// after the server check.
				dataStore = getSharedPreferences("DataStore", Context.MODE_PRIVATE);
				setContentView(R.layout.activity_game_webview);

				webView = (WebView) findViewById(R.id.webview_game);
				// Keeps links on the configured game host inside the WebView and hands every other
				// URL to an external ACTION_VIEW. It returns true even when that launch throws, so
				// the WebView never loads a foreign page itself.
				webView.setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						if (isGameUrl(url)) {
							return false;
						}
						try {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
						} catch (Exception e) {
							Timber.e(e, "shouldOverrideUrlLoading");
						}
						return true;
					}
				});
				webView.getSettings().setUserAgentString(Property.getUserAgent());
				webView.getSettings().setJavaScriptEnabled(true);
				webView.setWebChromeClient(new WebChromeClient());
				webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
				// Makes this activity's @JavascriptInterface methods callable from page script as
				// window.sfsgfc.
				webView.addJavascriptInterface(this, "sfsgfc");

				// The game URL is loaded only when this asynchronous request succeeds; until then
				// the WebView stays empty.
				registCheckGameUserNo();
				// points can be bought once the store's billing client is set up
				((SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling)).onCreate(this, new BillingClientLifecycle.StartCheckListener() {
					@Override
					public void startResult(boolean isFinished, String errorMessage) {
						// Stores only the finished flag; the error message is dropped.
						isPurchaseable = isFinished;
					}
				});

				TrackingManager.sharedInstance().track("ゲーム起動", "ゲーム起動");
			}

			// Runs on every path, including the rejected-device branches that already called
			// finish.
			sendAnalytics("");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static boolean isGameUrl(String url) {
		if (url == null) {
			return false;
		}
		String baseHost = Uri.parse(Preference.getPrefGfcGameWebviewUrl()).getHost();
		String targetHost = Uri.parse(url).getHost();
		return baseHost != null && baseHost.equalsIgnoreCase(targetHost);
	}

	/**
	 * Returns false at the first code that is not granted, and true when every code passes or none
	 * are given.
	 */
	public static boolean hasSelfPermissions(Context context, int... requestCode) {
		for( int i = 0; i < requestCode.length; i++) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				if (PermissionChecker.checkSelfPermission(context, String.valueOf(requestCode[i])) != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			} else {
				if (context.checkSelfPermission(String.valueOf(requestCode[i])) != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CODE) {
			if (resultCode == RESULT_OK) {
				Timber.d("back from point purchase!! RESULT_OK!!");

				// evaluateJavascript needs KitKat; older versions run the same expression through
				// a javascript: URL.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					this.webView.evaluateJavascript(backFromPointPurchaseCallMethodName, null);
				} else {
					this.webView.loadUrl("javascript:" + backFromPointPurchaseCallMethodName);
				}
			} else if (resultCode == RESULT_CANCELED) {
				Timber.d("back to sd gundam sumou!! RESULT_CANCELED!!");
			} else if (resultCode == REQUEST_ISPURCHASEABLE) {

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					this.webView.evaluateJavascript(backFromPointPurchaseCallMethodName, null);
				} else {
					this.webView.loadUrl("javascript:" + backFromPointPurchaseCallMethodName);
				}
			} else {
				Timber.d("back to sd gundam sumou!! OTHER!!");
			}
		} else if (requestCode == REQUEST_MEDIA_PROJECTION) {
			// Runs for any result, so the layout listener and hidden navigation bar are set up
			// even when consent is refused.
			initSetthing();

			if (REQUEST_MEDIA_PROJECTION == requestCode) {
				if (resultCode == RESULT_OK) {
					// Marks capture as available before the projection is created; both
					// getScreenShotPermission and getScreenShot read this flag.
					screenShotFlag = 1;
					setUpMediaProjection(resultCode, data);
				} else {
					Toast.makeText(this, getResources().getString(R.string.media_projection_runtime_permission_message), Toast.LENGTH_LONG).show();
					// On refusal screenShotFlag stays 0, so the page later gets '0' and empty
					// screenshots.
					return;
				}
			}
		}
	}
	/**
	 * The projection must exist before setUpVirtualDisplay, which calls createVirtualDisplay on
	 * it.
	 */
	private void setUpMediaProjection(int resultCode, Intent data) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			mProjection = mpManager.getMediaProjection(resultCode, data);
		}
		setUpVirtualDisplay();
	}
	private void setUpVirtualDisplay() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Holds up to 2 RGBA frames at full display size. The virtual display mirrors the
			// screen into the reader's surface, so acquireLatestImage returns the most recent
			// frame.
			imageReader = ImageReader.newInstance(displayWidth, displayHeight, PixelFormat.RGBA_8888, 2);
			virtualDisplay = mProjection.createVirtualDisplay(
					"ScreenCapture",
					displayWidth,
					displayHeight,
					screenDensity,
					DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
					imageReader.getSurface(), null, null);
		}
	}

	@Override
	protected void onDestroy() {
		try {
			Timber.d("onDestroy");

			// After the base call, the WebView is stopped, unhooked and destroyed, and the field
			// is set to null.
			super.onDestroy();
			webView.stopLoading();
			webView.setWebChromeClient(null);
			webView.setWebViewClient(null);
			webView.destroy();
			webView = null;

			//----画面キャプチャー消えす対応 Ｓ---
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
			//----画面キャプチャー消えす対応 Ｅ---

		} catch (Exception e) {
			e.printStackTrace();
		}

		// These releases sit outside the try, so they still run if the WebView teardown throws;
		// each field is nulled after release.
		if (virtualDisplay != null) {
			virtualDisplay.release();
			virtualDisplay = null;
		}
		if (mProjection != null) {
			mProjection.stop();
			mProjection = null;
		}
		if (imageReader != null) {
			imageReader.close();
			imageReader = null;
		}

		if (mOnGlobalLayoutListener != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
			} else {
				getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
			}

			mOnGlobalLayoutListener = null;
		}
	}

	@Override
	public void onBackPressed() {
		// The back key only shows a toast; the page closes the activity through backToApp.
		Toast toast = Toast.makeText(this, getString(R.string.gfcgame_backkey_text), Toast.LENGTH_LONG);
		toast.show();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState){
		super.onSaveInstanceState(outState);
		// WebView history and state travel with the activity bundle and come back in
		// onRestoreInstanceState.
		webView.saveState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState){
		super.onRestoreInstanceState(savedInstanceState);
		webView.restoreState(savedInstanceState);
	}

	@Override
	public void onPause() {
		Timber.d("onPause");

		super.onPause();

		// Mutes the music stream while paused, using ADJUST_MUTE on M and later and setStreamMute
		// before that, then tells the page through appSuspend().
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
		} else {
			if(mAudioManager == null) {
				mAudioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
			}

			mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			this.webView.evaluateJavascript("appSuspend();", null);
		} else {
			this.webView.loadUrl("javascript:" + "appSuspend();");
		}
	}

	@Override
	public void onResume() {
		Timber.d("onResume");

		super.onResume();

		// The first resume follows onCreate, which already decided on hiding the bar through
		// initSetthing; later resumes re-hide it because the system may show it again.
		if(!initFlag){
			hideNavBar();
		} else {
			initFlag = false;
		}

		// Mirrors onPause: unmutes the music stream, then calls appResume() in the page.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
		} else {
			if(mAudioManager == null) {
				mAudioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
			}

			mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			this.webView.evaluateJavascript("appResume();", null);
		} else {
			this.webView.loadUrl("javascript:" + "appResume();");
		}
	}

	@JavascriptInterface
	public void backToApp() {
		Timber.d("backToApp");
		finish();
	}

	@JavascriptInterface
	public void contactApp() {
		Timber.d("contactApp");
		Uri contactUrl = Uri.parse("https://support.example/contact/list/1953");
		Intent intent = new Intent(Intent.ACTION_VIEW, contactUrl);
		startActivity(intent);
	}

	private SfsInappbillingModule inappbillingModule;

	@JavascriptInterface
	public void inappbillingInduceApp() {
		Timber.d("inappbillingInduceApp");
		// The module field must be set before navigatePurchased, which calls startAction on it.
		inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance()
				.getModule(SfsModuleSignature.Inappbilling);
		((SfsInappbillingModule) SfsModuleManager.getInstance()
				.getModule(SfsModuleSignature.Inappbilling)).onCreate(this);

		navigatePurchased();
	}

	/**
	 * 購入済みに応じて画面遷移を実行する
	 */
	private void navigatePurchased() {
		Timber.d("navigateToPostPhotoIfPurchased");
		// The progress dialog is shown and hidden around the subscription check. On success the
		// purchase activity is finished, the task stack is cleared and the top screen is opened;
		// on cancel only the purchase activity is finished.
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
			public void onPurchaseSucceeded(Activity activity) {
				Timber.d("onPurchaseSucceeded");
				if (activity != null) {
					activity.finish();
				}

				try {
					// FINISH RUNNING ACTIVITIES
					TenantApplication baseApp = ((TenantApplication) getApplication());
					baseApp.taskStackAllClear();

					Intent intent = TopActivity.createIntent(getApplicationContext());
					startActivity(intent);

				} catch (Exception e) {
					Timber.e(e, "onPurchaseSucceeded");
				}
			}

			@Override
			public void onPurchaseCanceled(Activity activity) {
				Timber.d("onPurchaseCanceled :: "+activity);
				if (activity != null) {
					activity.finish();
				}
			}

			@Override
			public void onMaintenance(String returnCode) {
				showMaintain(returnCode);
			}

			@Override
			public void onException(Exception e) {
				Timber.d("onException :: "+e);
				showError(e);
			}
		});
	}

	@JavascriptInterface
	public void setDataToApp(String inputData) {
		Timber.d("setDataToApp");
		// Overwrites the single "webViewData" entry; apply writes asynchronously.
		SharedPreferences.Editor editor = dataStore.edit();
		editor.putString("webViewData", inputData);
		editor.apply();
	}

	@JavascriptInterface
	public void getDataFromApp() {
		Timber.d("getDataFromApp");
		// JavascriptInterface calls arrive off the UI thread, and WebView must be called on the UI
		// thread, so the reply is posted there.
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Falls back to "" when nothing is stored. JSONObject.quote turns a"b into "a\"b",
				// so the page receives getDataFromApp("a\"b").
				String outputData = dataStore.getString("webViewData", "");
				// 保存データをJS文字列リテラルとして安全に埋め込む
				String callJsStr = "getDataFromApp(" + JSONObject.quote(outputData) + ");";

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					webView.evaluateJavascript(callJsStr, null);
				} else {
					webView.loadUrl("javascript:" + callJsStr);
				}
			}
		});
	}

	@JavascriptInterface
	public void setDataToClipboard(String inputData) {
		Timber.d("setDataToClipboard");
		ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		// Replaces the primary clip with plain text labelled "label".
		ClipData clipData = ClipData.newPlainText("label", inputData);
		clipboardManager.setPrimaryClip(clipData);
	}

	@JavascriptInterface
	public void getScreenShotPermission() {
		Timber.d("getScreenShotPermission");
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The flag goes to the page as a quoted string, either '0' or '1'.
				String callJsStr = "checkScreenShotPermission('" + screenShotFlag + "');";
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					webView.evaluateJavascript(callJsStr, null);
				} else {
					webView.loadUrl("javascript:" + callJsStr);
				}
			}
		});
	}

	@JavascriptInterface
	public void getScreenShot() {
		Timber.d("getScreenShot");
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Below KitKat, or without a projection manager, no getScreenShot reply is sent to
				// the page.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					if (mpManager != null) {
						if(screenShotFlag == 1) {
							Image image = imageReader.acquireLatestImage();
							if (image == null) {
								webView.evaluateJavascript("getScreenShot('');", null);
								return;
							}
							final Image.Plane[] planes = image.getPlanes();
							final ByteBuffer buffer = planes[0].getBuffer();
							int pixelStride = planes[0].getPixelStride();
							int rowStride = planes[0].getRowStride();
							// Rows can be wider than the image. For example, with width 1080,
							// pixelStride 4 and rowStride 4352, the padding is 32 bytes, or 8
							// pixels, so a 1088-wide bitmap takes the buffer and drawing it onto a
							// 1080-wide bitmap crops the extra pixels.
							int rowPadding = rowStride - pixelStride * displayWidth;
							Bitmap keepBitmap = Bitmap.createBitmap(displayWidth + (rowPadding / pixelStride), displayHeight, Bitmap.Config.ARGB_8888);

							keepBitmap.copyPixelsFromBuffer(buffer);

							Bitmap screenBitmap = Bitmap.createBitmap(displayWidth, displayHeight, Bitmap.Config.ARGB_8888);
							Canvas canvas = new Canvas(screenBitmap);

							canvas.drawBitmap(keepBitmap, 0, 0, null);

							FileUtil fileUtil = new FileUtil(me);
							// If JPEG encoding throws, the empty array encodes to "", and the page
							// receives getScreenShot('').
							byte[] shotJpegBinary = new byte[0];
							try {
								shotJpegBinary = fileUtil.jpegBinaryOutput(screenBitmap);
							} catch (IOException e) {
								e.printStackTrace();
							}
							// NO_WRAP keeps the Base64 on one line so it fits inside the
							// single-quoted JS literal.
							String shotJpeg = Base64.encodeToString(shotJpegBinary, Base64.NO_WRAP);

							String callJsStr = "getScreenShot('" + shotJpeg + "');";
							webView.evaluateJavascript(callJsStr, null);
							// Closing the image frees one of the reader's two slots for later
							// frames.
							image.close();
						} else {
							webView.evaluateJavascript("getScreenShot('');", null);
						}
					}
				}
				Timber.d("getScreenShot");
			}
		});
	}

	@JavascriptInterface
	public void startPointPurchaseApp() {
		Timber.d("startPointPurchase");

		if(isPurchaseable == null) {
			showAlert(getString(R.string.point_purchase_on_consume));
			return;
		} else if(!isPurchaseable) {
			showAlert(getString(R.string.point_purchase_purchase_failed_msg));
			return;
		}

		// Uses the user_id saved after the server check, or 0 if none has been stored.
		int gameUserId = dataStore.getInt("user_id", 0);
		Intent intent = PointPurchaseActivity.createIntent(this);
		intent.putExtra(PointPurchaseActivity.INTENT_GAME_USER_ID, gameUserId);
		// The result comes back to onActivityResult under REQUEST_CODE, which can call
		// backFromPointPurchaseApp() in the page.
		startActivityForResult(intent, REQUEST_CODE);
	}

	public void initSetthing() {
		Timber.d("initSetthing ::");

		//ナビゲーションバーの非表示処理
		//キーボード対策の処理
		if(mOnGlobalLayoutListener == null) {
			makeOnGlobalLayoutListener();
			getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
		}
		hideNavBar();
	}

	void putJsonMessage(String message){

	}

	//ナビゲーションバーの非表示処理
	//キーボード対策の処理
	private void makeOnGlobalLayoutListener() {
		if (mOnGlobalLayoutListener == null) {
			mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
				private boolean keyboardShow = false;
				private final Rect r = new Rect();
				private int bkHeight = -1;

				@Override
				public void onGlobalLayout() {
					// Treats a visible frame much shorter than the root view as an open keyboard.
					// For example, a root height of 2000 and r.bottom of 1200 give 800, which is
					// above 150 (7.5%), so the navigation bar that the keyboard brought back is
					// hidden again.
					getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
					int contentViewTop = getWindow().getDecorView().getRootView().getHeight();
					int keypadHeight = contentViewTop - r.bottom;

					if (keypadHeight > contentViewTop * 0.075) {
						hideNavBar();
					}
				}
			};
		}
	}

	private void hideNavBar()
	{
		// Sticky immersive full screen hides both status and navigation bars; below KitKat nothing
		// changes.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN);
	}

	private void registCheckGameUserNo() {
		try {
			RegistCheckGameUserNoRequestBean data = new RegistCheckGameUserNoRequestBean();
			// The request carries only the tenant id; the response supplies the game user id and a
			// server timestamp.
			data.setTenant_id(com.brinoren.sfs.libtenant.Property.getTenantId());

			RegistCheckGameUserNoTask task = new RegistCheckGameUserNoTask();
			task.set_listener(new RegistCheckGameUserNoTaskListener(){
				@Override
				public void RegistCheckGameUserNoResponse(RegistCheckGameUserNoResponseBean data) {
					try {
						// Only result codes starting with "S" load the game. Any other code leaves
						// the WebView empty.
						if(data != null && data.getHead() != null && data.getHead().getResultCode().startsWith("S")) {
							// Extras
							Bundle extras = getIntent().getExtras();
							String playMode = extras.getString("TARGET");

							final String BaseUrl = Preference.getPrefGfcGameWebviewUrl();
							final URLCodec codec = new URLCodec("UTF-8");

							int gameUserId = data.getData().getUser_id();

							SharedPreferences.Editor editor = dataStore.edit();
							// Saved for startPointPurchaseApp, which passes it to the purchase
							// screen.
							editor.putInt("user_id", gameUserId);
							editor.apply();

							String osType = codec.encode(Build.MODEL);
							String osVersion = codec.encode(Build.VERSION.RELEASE);
							String unixTimeStamp =  codec.encode(data.getData().getUnix_time_stamp());

							// Model and version are URL-encoded and have dots replaced before both
							// hashing and building the URL, so the server sees exactly the strings
							// that were hashed; for example "13.0" becomes "13%20".
							osVersion = osVersion.replace(".", "%2");
							osType = osType.replace(".", "%2");

							// 利用者ID+"|"+端末OS区分+"|"+端末名+"|"+OSバージョン+"|"+クライアント時間+"|"+文字列
							String msg = String.format("%s|%s|%s|%s|%s|%s",
									gameUserId,
									"android",
									osType,
									osVersion,
									unixTimeStamp,
									Property.getGfcGameWebSecretKey());

							// The SHA-1 digest of the platform-default bytes is turned into a
							// string by StringUtil and sent as the h parameter.
							MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
							byte[] output = sha1.digest(msg.getBytes());
							String secretKey = StringUtil.toEncryptedString(output);

							url.format("%s?user_id=%s&os_type=%s&device_name=%s&os_version=%s&time=%s&h=%s",
									BaseUrl,
									gameUserId,
									"android",
									osType,
									osVersion,
									unixTimeStamp,
									secretKey);

							webView.loadUrl(url.toString());
						}
					} catch (Exception e) {
						// The anonymous Object's enclosing method is this callback, so its name
						// becomes the log message.
						Timber.e(e, new Object(){}.getClass().getEnclosingMethod().getName());
					}

				}

				@Override
				public void RegistCheckGameUserNoException(Exception e) {
					Timber.e(e, "RegistCheckGameUserNoException");
					// Network or parsing errors show the shared error screen, and a maintenance
					// response shows the maintenance screen.
					showError(e);
				}

				@Override
				public void RegistCheckGameUserNoMaintenance(BaseResponseBean data) {
					Timber.d("RegistCheckGameUserNoException");
					showMaintain(data);
				}
			});
			// Runs asynchronously, and one of the three listener callbacks above handles the
			// outcome.
			task.execute(data);
		} catch (Exception e) {
			Timber.e(e, new Object(){}.getClass().getEnclosingMethod().getName());
		}
	}
}
