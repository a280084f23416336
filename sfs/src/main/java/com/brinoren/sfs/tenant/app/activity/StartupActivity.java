/*
 * Startup screen that holds the splash image while it walks the user through runtime permissions,
 * device registration and a country access check, then opens the first real screen. onCreate
 * prepares cookies and records whether the launch came from a notification or a URL scheme. On
 * newer OS versions it then checks the phone-state permission, then the notification permission,
 * and only then reaches onResumeStartupProcess. That method asks the application to initialize
 * with this activity as listener and starts a minimum-display timer. launchTopActivityIfEnabled
 * needs two flags to be true: the timer flag, and the flag set after registration succeeds and the
 * country check passes. Whichever of the two arrives last opens the next screen, and onPause
 * finishes this activity once a destination intent has been built.
 */
package com.brinoren.sfs.tenant.app.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.TaskStackBuilder;

import com.brinoren.sfs.common.core.renewal.Preference;
import com.brinoren.sfs.common.ui.dialog.ErrorDialog;
import com.brinoren.sfs.common.ui.dialog.ForceVersionUpDialog;
import com.brinoren.sfs.common.ui.dialog.MaintenanceDialog;
import com.brinoren.sfs.common.ui.dialog.NormalVersionUpDialog;
import com.brinoren.sfs.libapi.bean.renewal.data.Contents;
import com.brinoren.sfs.libapi.bean.request.renewal.CountryAccessCheckRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.CountryAccessCheckResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.CountryAccessCheckTaskListener;
import com.brinoren.sfs.libapi.task.renewal.CountryAccessCheckTask;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.libtenant.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.database.entity.VodDownloadEntity;
import com.brinoren.sfs.tenant.common.helper.DeviceHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.customview.DownloadButtonView;
import com.brinoren.sfs.tenant.module.base.activity.SelectLanguageActivity;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.base.thread.SyncDownloadAndDeleteThread;
import com.brinoren.sfs.tenant.module.base.thread.VodDownloadLogSendThread;
import com.brinoren.sfs.tenant.module.base.util.VodDownloadUtil;
import com.brinoren.sfs.tenant.module.fanfeed.common.ActivityLinker;
import com.brinoren.sfs.tenant.module.messagebox.activity.MessageBoxActivity;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageFragment;
import com.brinoren.sfs.tenant.module.pushnotification.SfsPushNotificationModule;
import com.brinoren.sfs.tenant.module.vod.activity.VodDownloadOfflineActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import jp.appAdForce.android.AdManager;

import timber.log.Timber;

/**
 * 起動画面Activity
 */
public class StartupActivity extends TenantBaseActivity implements TenantApplication.OnRegisterDeviceListener {
	/** スプラッシュ画面の最低表示時間. */
	private static final long MIN_SPLASH_DISPLAY_TIME_MILLIS = 1000L;
	/** 許諾ダイアログ　REQUEST_PERMISSION */
	private final String REQUEST_PERMISSION = "request_permission";
	/** 許諾ダイアログ　REQUEST_READ_PHONE_STATE_NOT_GRANTED */
	private final String REQUEST_READ_PHONE_STATE_NOT_GRANTED = "request_read_phone_state_not_granted";

	/** 起動時刻. */
	private long startDisplayTimeMillis = 0;
	/** スプラッシュ画面の最低表示時間を過ぎたかを表すフラグ. */
	private boolean isOverSplashDisplayTime = false;
	/** デバイス登録の完了と国別アクセスチェックの正常結果を表すフラグ. */
	private boolean isCompletedRegistDeviceAcceptCountry = false;
	/** ハンドラ */
	private Handler mHandler = new Handler();

	/** 強制バージョンアップダイアログ */
	private ForceVersionUpDialog forceVersionUpDialog;
	/** 非強制バージョンアップダイアログ */
	private NormalVersionUpDialog normalVersionUpDialog;

	/**
	 * Request code for the phone-state permission; onRequestPermissionsResult tells it apart from
	 * the notification code 3. REQUEST_CODE shares the value 1, but it goes through
	 * onActivityResult instead, so the two never meet.
	 */
	private static int PERMISSIONS_REQUEST_READ_PHONE_STATE = 1;
	/** Fox リクエストコード　 **/
	private static int PERMISSION_REQUEST_CODE_FOX = 2;
	/** プッシュ通知 リクエストコード　 **/
	private static int PERMISSIONS_REQUEST_NOTIFICATIONS = 3;


    private boolean isAlreadyPermissionConfirmed = false;
    /**
     * Set only when the phone-state permission is held (or not needed on the OS);
     * onRegisterDeviceSucceeded reads it to decide whether to initialize push notifications.
     */
    private boolean isReadPhoneStatePermitted = false;

	/**
	 * Launch-source flags filled in onCreate; launchTopActivityIfEnabled checks notificationStart
	 * first, so urlSchemeStart matters only when the launch was not from a notification.
	 */
	boolean notificationStart = false;
	boolean urlSchemeStart = false;

	/** 設定画面 リクエストコード */
	private final int REQUEST_CODE = 1;
	/** 起動する画面のIntent */
	Intent activityStartIntent = null;
	private String resultKey = "resultKey";
	private String result = "PERMISSION_DENIED";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		startDisplayTimeMillis = System.currentTimeMillis();
		// The whole setup is guarded so a failure is reported to tracking instead of crashing. The
		// event carries the exception class, its message and its top stack frame; if building that
		// event throws, a single string event with just the message is sent instead.
		try {
			BLog.i("test StartupActivity onCreate %d", android.os.Build.VERSION.SDK_INT);
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_startup);

			ImageView imageSplash = findViewById(R.id.splashImage);
			if (imageSplash != null) {
				// The splash drawable is looked up by name at runtime rather than by a compiled
				// resource id, so each tenant build can supply its own "splash" image.
				int splashId = getResources().getIdentifier("splash", "drawable", getPackageName());
				imageSplash.setImageResource(splashId);
			}

			// クッキーへの設定
			if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
			{
			Log.d("StartUpActivity","Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP");
				// Before Lollipop, CookieSyncManager must be created before its
				// getInstance().sync() can be used; setAuctionCookie and cookieUpdate later call
				// getInstance() on those versions and rely on this step.
				CookieSyncManager.createInstance(this);
				CookieManager.getInstance().setAcceptCookie(true);
				CookieManager.getInstance().removeExpiredCookie();
				CookieSyncManager.getInstance().sync();
			}else{
				Log.d("StartUpActivity","Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP");
				CookieManager.getInstance().setAcceptCookie(true);
				// On Lollipop and later, flush writes the cookie store to disk, replacing the old
				// sync manager.
				CookieManager.getInstance().flush();
			}

			// The conversion is sent only when the tenant id matches the literal checked inside.
			sendFoxConversion();

			Intent intent = getIntent();
			// A notification launch is marked by this boolean extra; an ACTION_VIEW intent marks a
			// launch from a URL scheme link.
			notificationStart = intent.getBooleanExtra("NOTIFICATION_START", false);
			if (Intent.ACTION_VIEW.equals(intent.getAction())) {
				urlSchemeStart = true;
			}

			findViewById(R.id.next_btn).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The explanation layout's button asks for the phone-state permission again;
					// the answer arrives in onRequestPermissionsResult.
					permissionCheck();
				}
			});

			findViewById(R.id.to_settings_btn).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String pkg = "package:" + getPackageName();
					// Opens this app's system settings page so a user who chose "don't ask again"
					// can grant the permission by hand; on return, onActivityResult checks the
					// permission again.
					Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(pkg));
					startActivityForResult(intent,REQUEST_CODE);
				}
			});
            // API 22 and below grant permissions at install time, so both permission checks are
            // skipped and startup begins at once.
            if (android.os.Build.VERSION.SDK_INT <= 22) {
                // 実行時の許諾が不要なOS版の場合、そのまま起動処理を行う
                isReadPhoneStatePermitted = true;
                onResumeStartupProcess();
            }else {
                // 端末の識別情報を取得するための許諾を取得済みか否かを確認する
                checkReadPhoneStatePermission();
            }
		} catch (Exception e) {
			e.printStackTrace();
			try {
				String eName = e.getClass().getSimpleName();
				String eMessage = e.getLocalizedMessage();
				String eTrace = "";
				if (e.getStackTrace().length > 0) {
					StackTraceElement st = e.getStackTrace()[0];
					eTrace = String.format("%s.%s(%s:%s)", st.getClassName(), st.getMethodName(), st.getFileName(), st.getLineNumber());
				}
				TrackingManager.sharedInstance().track("起動エラー","起動エラー", new ArrayList<String>(Arrays.asList(eName, eMessage, eTrace)));
			} catch (Exception e2) {
				String eMessage = e.getLocalizedMessage();
				TrackingManager.sharedInstance().track(
						String.format(Locale.JAPAN, "起動エラー/%s", eMessage),
						"起動エラー");
			}
		}
	}

	/**
	 * スプラッシュ画面の開始
	 */
	protected void startSplash() {
		try {
			// The background thread sleeps 2000 ms and then posts checkReadPhoneStatePermission
			// through mHandler. That handler is created with the activity, so the check runs on
			// the main thread, where touching views is allowed.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					// UIスレッドで実行
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							checkReadPhoneStatePermission();
						}
					});
				}
			}).start();
		} catch(Exception ex) {
			Timber.d("startSplash: Exception: "+ex.getLocalizedMessage());
			ex.printStackTrace();
		}
	}

	/**
	 * Fox コンバージョン送信
	 */
	private void sendFoxConversion() {
		// Only the tenant whose id equals this literal sends the ad conversion; every other tenant
		// skips it.
		if (Property.getTenantId().equals("toei")) {
			AdManager adManager = new AdManager(this);

			adManager.sendConversion("default");
		}
    }

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		try {
			super.onPostCreate(savedInstanceState);
			((TenantApplication)getApplication()).loadModulesIfNeeded(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    @Override
    protected void onResume() {
        super.onResume();

		// The re-engagement conversion is sent on each resume, again only for that one tenant,
		// using the launch intent.
		if (Property.getTenantId().equals("toei")) {
			AdManager adManager = new AdManager(this);
			adManager.sendReengagementConversion(getIntent());
		}
    }

    /**
     * 端末の識別情報を取得するための許諾を取得済みか否かを確認する
     */
    private void checkReadPhoneStatePermission() {
        // There are three outcomes. If the permission is granted, the buttons are disabled and the
        // notification check follows. If it is not granted, the "don't ask again" preference is
        // stored and the OS shows no rationale, the request is made straight away. Otherwise the
        // first explanation layout is shown, and the flow waits for next_btn.
        int checkResult = 0;

        checkResult = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        if (checkResult != PackageManager.PERMISSION_GRANTED) {
            //「今後、表示しない」にチェックが入っているか否かを保持してるプリファレンスを読む
			SharedPreferences data = getBaseContext().getSharedPreferences(REQUEST_PERMISSION, MODE_PRIVATE);
			boolean checkSp = data.getBoolean(REQUEST_READ_PHONE_STATE_NOT_GRANTED, false);
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_PHONE_STATE);
            BLog.d("Permission: checkReadPhoneStatePermission sp = " + checkSp + ", showRationale = " + showRationale);
            //「今後、表示しない」が保存済みかつShouldShowが不要の場合は許可ダイアログを出す
            if (checkSp && !showRationale) {
                permissionCheck();
            } else {
                BLog.d("Permission: First Message");
                // 権限取得の説明メッセージ表示
                findViewById(R.id.grantedPermissionsNoteFirstLayout).setVisibility(View.VISIBLE);
            }
        } else {
			//許可済み
            BLog.d("Permission: 許可済み");
            isReadPhoneStatePermitted = true;
            // Disabling both buttons once the permission is held stops later taps from starting
            // another request or settings round trip.
            findViewById(R.id.next_btn).setEnabled(false);
            findViewById(R.id.to_settings_btn).setEnabled(false);
			// プッシュ通知 許可チェック
			checkNotificationPermission();
		}
    }

    /**
     * 許可ダイアログを出す
     */
    private void permissionCheck() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_PHONE_STATE},
                PERMISSIONS_REQUEST_READ_PHONE_STATE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //Android6.0未満の場合
        if (android.os.Build.VERSION.SDK_INT <= 22) {
            // On OS versions without runtime permissions, results go to the base class unchanged.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        if (PERMISSIONS_REQUEST_READ_PHONE_STATE == requestCode) {
            isAlreadyPermissionConfirmed = true;
            // 許諾操作終了時に権限取得済みならば起動処理へ進む
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				BLog.d("Permission: onRequestPermissionsResult: PERMISSION_GRANTED");
                // 権限があるので説明メッセージを非表示にする
                findViewById(R.id.grantedPermissionsNoteFirstLayout).setVisibility(View.GONE);
                findViewById(R.id.grantedPermissionsNoteSecondLayout).setVisibility(View.GONE);

                //権限取得したのでSPの「今後、表示しない」に付けたチェックを解除して保存する
                getBaseContext().getSharedPreferences(REQUEST_PERMISSION, MODE_PRIVATE).edit()
                        .putBoolean(REQUEST_READ_PHONE_STATE_NOT_GRANTED, false)
                        .commit();

                isReadPhoneStatePermitted = true;
                findViewById(R.id.next_btn).setEnabled(false);
                findViewById(R.id.to_settings_btn).setEnabled(false);
				// 通知 権限チェック
				checkNotificationPermission();
			} else {
				isReadPhoneStatePermitted = false;
				BLog.d("Permission: onRequestPermissionsResult: NOT PERMISSION_GRANTED");
				// GRANTされなかったパーミッション毎に「今後、表示しない」をチェックしているか否かを確認
				for (int i = 0; i < permissions.length; i++) {
                    String per = permissions[i];
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        // A denial with no rationale means "don't ask again" was chosen. The
                        // second layout with the settings button is shown, and the flag is saved
                        // so the next startup requests the permission directly.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, per)) {
                            //「アクセス許可しない」＆今後表示しないが選択されたので「許可画面を設定にするか」Message表示
                            BLog.d("Permission: onRequestPermissionsResult: 「今後表示しない」をチェック");
                            findViewById(R.id.grantedPermissionsNoteFirstLayout).setVisibility(View.GONE);
                            findViewById(R.id.grantedPermissionsNoteSecondLayout).setVisibility(View.VISIBLE);

                            //「アクセス許可しない」＆今後表示しないが選択されたので SPの「今後、表示しない」にチェックを付けて保存する
                            getBaseContext().getSharedPreferences(REQUEST_PERMISSION, MODE_PRIVATE).edit()
                                    .putBoolean(REQUEST_READ_PHONE_STATE_NOT_GRANTED, true)
                                    .commit();
                        } else {
                            //「アクセス許可しない」が選択されたので許可ダイアログを出す
                            BLog.d("Permission: onRequestPermissionsResult: 「アクセス許可しない」をチェック");
                            // After a plain denial, a dialog explains the need; its button asks
                            // again with the same request code, so the answer comes back through
                            // this method.
                            new android.app.AlertDialog.Builder(this, R.style.AppThemeStartupDialogTheme)
                                    .setTitle(R.string.contact_input_button_text)
                                    .setMessage(R.string.readPhoneStateDialogMessage)
                                    .setPositiveButton(R.string.dialog_offline_ok, new android.content.DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            ActivityCompat.requestPermissions(StartupActivity.this,
                                                    new String[]{Manifest.permission.READ_PHONE_STATE},
                                                    PERMISSIONS_REQUEST_READ_PHONE_STATE);
                                        }
                                    })
                                    .show();
                        }
					}
				}
			}
		} else {
			// The notification permission result is not checked; startup continues whether it was
			// granted or denied.
			if (PERMISSIONS_REQUEST_NOTIFICATIONS == requestCode ) {
				onResumeStartupProcess();
			} else {
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			}
		}
	}

    /**
	 * スプラッシュ画面開始
	 */
	protected void onResumeStartupProcess() {
		try {
			// Application initialization, which reports back through this activity's listener
			// methods, runs only when Google Play services are available; otherwise onPause
			// finishes this activity.
			if (isGooglePlaySupported()) {
				((TenantApplication)getApplication()).initializeAppIfNeeded(this);
			} else {
				Timber.d("Google Play does not supported.");
			}
			((TenantApplication) getApplication()).setAlreadyDisplayTop(false);
			// スプラッシュ表示中
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						// After at least 1000 ms the timer flag is set and a launch attempt is
						// posted to the main thread. Example: if the country check passes at 400
						// ms, its launch attempt does nothing; the attempt posted at 1000 ms then
						// opens the next screen.
						Thread.sleep(MIN_SPLASH_DISPLAY_TIME_MILLIS);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// 最低表示時間すぎたとき.
					isOverSplashDisplayTime = true;
					// UIスレッドで実行
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							launchTopActivityIfEnabled();
						}
					});
				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPostResume() {
		try {
			super.onPostResume();
			// Applies the default VOD download preference on each post-resume.
			Preference.setDefaultVodDownload();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Google Playが使用可能かを確認する
	 * @return 使用可能なとき true
	 */
	private boolean isGooglePlaySupported() {
		// Only ConnectionResult.SUCCESS counts as supported; any other status, such as an outdated
		// or missing Play services install, returns false.
		return GooglePlayServicesUtil.isGooglePlayServicesAvailable(this)
			== ConnectionResult.SUCCESS;
	}

	/**
	 * 条件が満たされたときにトップ画面を起動する
	 */
	private void launchTopActivityIfEnabled() {
		Timber.d("launchTopActivityIfEnabled: %s, %s", isOverSplashDisplayTime, isCompletedRegistDeviceAcceptCountry);
		// Both conditions must hold; the timer and the country check each call this method, so the
		// later of the two performs the launch.
		if (isOverSplashDisplayTime && isCompletedRegistDeviceAcceptCountry) {
			// Language selection comes first: when the setting value is 1 and no language is
			// stored, the selection screen opens instead of the top screen.
			if (com.brinoren.sfs.common.core.Preference.getLanguageSettingEnabled() == 1
					&& com.brinoren.sfs.common.core.Preference.getSelectedLanguage().equals("")) {
				// 言語未選択のときは言語選択画面を起動する
				activityStartIntent = SelectLanguageActivity.createIntent(this);
				// NO_HISTORY keeps the language screen out of the back stack once the user leaves
				// it.
				activityStartIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				startActivity(activityStartIntent);
			} else {
				LanguageManager languageManager = new LanguageManager(getApplicationContext());
				// Re-applies the stored language to the application context before any content
				// screen opens.
				languageManager.setLanguage(languageManager.getCurrentLanguage());
				Intent intent = getIntent();
				String action = intent.getStringExtra("action");
				if(null != action && action.equals("moviedetail")) {
					// A "moviedetail" action opens that movie directly; a missing pack_contents_id
					// reaches the linker as 0.
					int pctid = intent.getIntExtra("pack_contents_id", 0);
					ActivityLinker.pushMovieDetailActivity(this, pctid);
                } else if (!((TenantApplication)getApplication()).isAlreadyDisplayTop() && activityStartIntent == null) {
					activityStartIntent = TopActivity.createIntent(this);
					if(notificationStart) {
						Intent startIntent = getIntent();
						String startScreenClassName = startIntent.getStringExtra("START_SCREEN_CLASS");
						// A notification aimed at the message box builds a back stack with the top
						// screen under the message box. The early return skips the single
						// startActivity below, and activityStartIntent now holds the message box
						// intent, so onPause still finishes this activity.
						if (startScreenClassName != null && startScreenClassName.equals(MessageBoxActivity.class.getName())) {
							//メッセージボックスに遷移
							activityStartIntent = new Intent(this, MessageBoxActivity.class);
							int messageId = startIntent.getIntExtra("message_id", -1);//未設定のときは -1
							activityStartIntent.putExtra("message_id", messageId);
							// トップ画面をバックスタックにしてメッセージボックスの一覧画面を開くよう設定します。
							TaskStackBuilder builder = TaskStackBuilder.create(this);
							Intent parentIntent = TopActivity.createIntent(this);
							parentIntent.putExtra("NOTIFICATION_START", true);
							builder.addNextIntent(parentIntent);
							builder.addNextIntent(activityStartIntent);
							builder.startActivities();
							return;
						} else {
							// Any other notification launch copies every extra from the launch
							// intent onto the top screen intent, so the top screen can route from
							// them.
							activityStartIntent.putExtras(startIntent);
						}
					} else if(urlSchemeStart) {
						Uri uri = getIntent().getData();
						if (uri != null) {
							String host = uri.getHost();
							// For this host, a first-launch marker is written once: contains()
							// keeps a later launch from writing it again. The link's "url" query
							// value is passed on together with MyPageFragment as the start screen.
							if (host.equals("gfc-cpi")) {
								SharedPreferences sharedPref = getBaseContext().getSharedPreferences("cpi_params", MODE_PRIVATE);
								SharedPreferences.Editor editor = sharedPref.edit();
								if (sharedPref.contains("cpi_first_launch") == false) {
									editor.putBoolean("cpi_first_launch", true);
									editor.apply();
								}
								String cpiUrl =  uri.getQueryParameter("url");
								activityStartIntent.putExtra("NOTIFICATION_START", true);
								activityStartIntent.putExtra("START_SCREEN_CLASS", MyPageFragment.class.getName());
								activityStartIntent.putExtra("scheme_host", host);
								activityStartIntent.putExtra("scheme_query", cpiUrl);
							} else {
								// Other URL scheme hosts only mark the top screen as a
								// notification start; a URI with no data adds nothing.
								activityStartIntent.putExtra("NOTIFICATION_START", true);
							}
						}
					}
					startActivity(activityStartIntent);
				}
			}
		}
	}

	@Override
	protected void onPause() {
		try {
			super.onPause();
			// Once a destination intent exists this activity finishes, so Back does not return to
			// the splash. A permission dialog also pauses the activity, but no intent exists at
			// that point, so this rule does not finish it then.
			if (activityStartIntent != null) {
				finish();
			} else if (! isGooglePlaySupported()) {
				finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRegisterDeviceSucceeded() {
		// Cookies are written and persisted first, then push defaults are applied. Push
		// initialization runs only with the phone-state permission, and the download threads only
		// when downloads are enabled. The country check runs last and sets the second launch flag.
		// The optional-update dialog's "No" button also calls this method.
		Timber.d("onRegisterDeviceSucceeded");
		// オークション クッキーへ登録
		setAuctionCookie();
		// MessageBox クッキーへ登録
		setMessageBoxCookie();
		// クッキーへの設定
		cookieUpdate();

		// プッシュ通知のデフォルト設定
		Preference.setDefaultPushNotificationV2();

		// Sfsプッシュ通知初期化
		if (isReadPhoneStatePermitted) {
			SfsPushNotificationModule.checkAndInitialize(StartupActivity.this);
		}

		//ダウンロードに関するAPIを実行
		//ただしダウンロードメニューが利用できる場合のみ
		if (Preference.getVodDownloadEnabled()) {
			new VodDownloadLogSendThread().start();
			new SyncDownloadAndDeleteThread(getApplicationContext(), null).start();
		}

		checkAcceptCountryAsync();
	}

	/**
	 * 国別アクセスチェック(非同期)
	 * 結果によって次のView表示する
	 */
	private void checkAcceptCountryAsync() {
		Timber.d("checkAcceptCountryAsync");
		CountryAccessCheckRequestBean req = new CountryAccessCheckRequestBean();
		// The country check is keyed on the device id from DeviceHelper.
		String didStr = DeviceHelper.getDeviceId(this);
		req.setDeviceId(didStr);

		// 国別アクセスチェック
		CountryAccessCheckTask task = new CountryAccessCheckTask();
		task.setListener(new CountryAccessCheckTaskListener() {
			@Override
			public void OnResponse(CountryAccessCheckResponseBean result) {
				try {
					// Only a positive access result sets the flag. A denial, an exception while
					// handling the response, or a failed request shows the not-available view, and
					// startup stops on this screen.
					if (result.isAccess()) {
						isCompletedRegistDeviceAcceptCountry = true;
						launchTopActivityIfEnabled();
					} else {
						showNotAvailableInYourCountry();
					}
				} catch (Exception e) {
					Timber.e(e,"AccessCheckOnResponse");
					showNotAvailableInYourCountry();
				}
			}

			@Override
			public void OnException(Exception e) {
				Timber.e(e,"AccessCheckOnResponse");
				showNotAvailableInYourCountry();
			}
		});
		task.execute(req);
	}

	/**
	 * 現在国では利用できません
	 */
	private void showNotAvailableInYourCountry(){
		findViewById(R.id.notAvailableInYourCountry).setVisibility(View.VISIBLE);
	}

	/**
	 * 権限が許可されていません
	 */
	@SuppressWarnings("unused")
	private void showNotGrantedPermissions() {
		findViewById(R.id.notGrantedPermissions).setVisibility(View.VISIBLE);
	}

	@Override
	public void onRegisterDeviceFailed(Exception e) {
		Timber.d("onRegisterDeviceFailed");
		// A registration failure shows an error dialog; closing it finishes the activity, so the
		// app does not continue.
		showError(e, new ErrorDialog.OnButtonClickListener() {
			@Override
			public void onCloseButtonClick(ErrorDialog dialog) {
				dialog.dismiss();
				finish();
			}
		});
	}

	@Override
	public void onRegisterDeviceMaintainance(String code, String message) {
		Timber.d("onRegisterDeviceMaintainance");
		// A maintenance response shows the server's code and message; closing the dialog finishes
		// the activity.
		showMaintain(code, new MaintenanceDialog.OnButtonClickListener() {
			@Override
			public void onCloseButtonClick(MaintenanceDialog dialog) {
				dialog.dismiss();
				finish();
			}
		}, message);
	}

	@Override
	public void onNetworkDisconnected() {
		Timber.d("onNetworkDisconnected");
		// Without a network the app can still open the offline download screen if a finished
		// download exists; otherwise a dialog that cannot be cancelled is shown, and dismissing it
		// finishes the activity.
		boolean goVodOffline = checkStartVodDownloadMode();

		if (!goVodOffline) {
			AlertDialog d = new AlertDialog.Builder(this)
					.setTitle(R.string.dialog_offline_title)
					.setMessage(R.string.dialog_offline_message)
					.setCancelable(false)
					.setPositiveButton(R.string.dialog_offline_ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					})
					.create();

			d.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					finish();
				}
			});
			d.show();
		} else {
			// The member status is updated in tracking before the offline screen opens and this
			// activity finishes.
			TrackingManager.sharedInstance().changeMemberStatus();
			Intent vodDownloadOffline = new Intent(getApplicationContext(), VodDownloadOfflineActivity.class);
			startActivity(vodDownloadOffline);
			finish();
		}
	}

	/**
	 * VOD利用状態か確認する.
	 * @return VOD利用状態のとき true
	 */
	private boolean checkStartVodDownloadMode() {
		boolean result = false;
		try {
			// The result is true only when downloads are enabled, the last member status is
			// positive, and at least one stored entry is both found on storage and marked
			// COMPLETE. Any exception is logged and the result stays false.
			if (Preference.getVodDownloadEnabled()) {
				int status = Preference.getVodDownloadLastAccessMemberStatus();
				if (status > 0) {
					List<VodDownloadEntity> entityList = TenantApplication.sfsDb.vodDownloadDao().findAll();
					if (entityList != null && entityList.size()> 0) {
						// ダウンロード済みチェック
						for (VodDownloadEntity entity :entityList) {
							// ダウンロード済みなら結果はtrue
							boolean success = VodDownloadUtil.checkFileExistInternalAndExternal(getApplicationContext(), entity.composed_contents_id, entity.contents_id) != 0;
							// download_status is stored as an enum ordinal, so reordering
							// DownloadStatus would change which saved rows count as complete.
							if (success && entity.download_status == DownloadButtonView.DownloadStatus.COMPLETE.ordinal()) {
								result = true;
								break;
							}
						}
					}
				} else {
					// 会員状態でないときダウンロードデータを削除する.
					List<Contents> contentsList = VodDownloadEntity.convertContentsList(TenantApplication.sfsDb.vodDownloadDao().findAll());
					SyncDownloadAndDeleteThread.deleteDownloadData(getApplicationContext(), contentsList);
				}
			}
		} catch (Exception e) {
			Timber.e(e, "checkStartVodDownloadMode");
		}
		Timber.d("checkStartVodDownloadMode() : check result = " + result);
		return result;
	}

	/**
	 * バージョンアップが必要です.
	 */
	@Override
	public void onNotifyRequireBuild(int requireBuild, final String requireVersionName, final String versionUpUrl) {
		Timber.d("onNotifyRequireBuild: versionCode=%d, versionName=%s, versionUpUrl=%s", requireBuild, requireVersionName, versionUpUrl);
		// The dialog is built once and reused. isAdded prevents a second copy when this callback
		// repeats, and its button only opens the update URL without continuing startup.
		if (forceVersionUpDialog == null) {
			forceVersionUpDialog = new ForceVersionUpDialog();
			forceVersionUpDialog.setRequireVersionName(requireVersionName);
			forceVersionUpDialog.setOnButtonClickListener(new ForceVersionUpDialog.OnButtonClickListener() {
				@Override
				public void onForceVersionUpButtonClick(ForceVersionUpDialog dialog) {
					Timber.d("onForceVersionUpButtonClick");
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(versionUpUrl));
					startActivity(browserIntent);
				}
			});
		}
		if (!forceVersionUpDialog.isAdded()) {
			forceVersionUpDialog.show(this);
		}
	}

	/**
	 * 最新バージョンです.
	 */
	@Override
	public void onNotifyLatestBuild(int latestBuild, final String latestVersionName, final String versionUpUrl) {
		// 2033072701: 現在のバージョンコード
		Timber.d("onNotifyLatestBuild: versionCode=%d, versionName=%s, versionUpUrl=%s, currentVer=%s", latestBuild, latestVersionName, versionUpUrl, 2033072701);
		// The update decision compares Property.getLatestBuild() with the fixed literal; the
		// latestBuild argument is only logged. If the property equals the literal, no dialog
		// appears and startup waits on the other callbacks.
		if (com.brinoren.sfs.common.core.Property.getLatestBuild() > 2033072701) {
			if (normalVersionUpDialog == null) {
				normalVersionUpDialog = new NormalVersionUpDialog();
				normalVersionUpDialog.setOnButtonClickListener(new NormalVersionUpDialog.OnButtonClickListener() {
					@Override
					public void onVersionUpButtonClick(NormalVersionUpDialog dialog) {
						Timber.d("onVersionUpButtonClick");
						// The update link comes from Property.getVersionUrl(), not from the
						// versionUpUrl argument.
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(com.brinoren.sfs.common.core.Property.getVersionUrl()));
						startActivity(browserIntent);
					}

					@Override
					public void onNoButtonClick(NormalVersionUpDialog dialog) {
						Timber.d("onNoButtonClick");
						// Declining the optional update resumes startup by running the
						// registration-success steps.
						onRegisterDeviceSucceeded();
					}
				});
			}
			if (!normalVersionUpDialog.isAdded()) {
				normalVersionUpDialog.show(this);
			}
		}
	}

	@Override
	public void onBackPressed() {
    	// On Android 12 (S) and later, Back uses the default behavior; on earlier versions a
    	// confirmation dialog appears, and its OK finishes the activity.
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			super.onBackPressed();
		} else {
			new AlertDialog.Builder(this)
					.setTitle("確認")
					.setMessage("アプリを終了します")
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					})
					.show();
		}
	}

 /**
   *  クッキーへの設定
  */
  private void setAuctionCookie() {
          // クッキー設定のURLの取得
          String cookieSettingUrl = com.brinoren.sfs.common.core.Preference.getPrefAuctionLoginReirectUrl();

          // All three inputs must be non-empty: the URL, the stored session key and a cookie
          // already set for that URL. If any is missing, nothing is written.
          if (cookieSettingUrl == null || cookieSettingUrl.isEmpty()) {
              Log.d("StartUpActivity","prefAuctionSessionKey == nullかisEmpty");
              return;
          }

          // セッションキーを取得
          String prefAuctionSessionKey = com.brinoren.sfs.common.core.Preference.getPrefAuctionTopSessionKey();

          if (prefAuctionSessionKey == null || prefAuctionSessionKey.isEmpty()) {
              Log.d("StartUpActivity","prefAuctionSessionKey == nullかisEmpty");
              return;
          }
          // 既存のクッキーを取得
          String cookieData = CookieManager.getInstance().getCookie(cookieSettingUrl);

          // 既存のクッキーが無い場合は何もしない
          if (cookieData == null || cookieData.isEmpty()) {
              Log.d("StartUpActivity","prefAuctionSessionKey == nullかisEmpty");
              return;
          }
          Log.d("StartUpActivity","cookieData found");

          // Matching is exact after trimming both sides. "a=1" matches a key " a=1 ", but "a=2"
          // does not. setCookie runs only for keys that match none of the stored cookies.
          String[] cookies = cookieData.split(";");
          // The stored key may hold several pairs. Example: key "a=1;b=2;" against cookie "a=1;
          // c=3" gives the pieces "a=1", "b=2" and "". Only "b=2" is set, because "a=1" already
          // exists and empty pieces are skipped.
          String[] sessionKeys = prefAuctionSessionKey.split(";");

          for (String sessionKey : sessionKeys) {
              String cookie = sessionKey.trim();

              // セッションキーと一致しない場合、クッキーを設定する
              boolean notExistCookie = true;
              for(String oneCookie : cookies){
                  if (oneCookie.trim().equals(cookie)) {
                      notExistCookie = false;
                      break;
                  }
              }

              if(notExistCookie && !cookie.isEmpty()){
                  CookieManager.getInstance().setCookie(cookieSettingUrl, cookie);
              }
          }

          // The new cookies are persisted at once here, the same way cookieUpdate does it.
          if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
          {
              CookieSyncManager.getInstance().sync();
              CookieManager.getInstance().removeExpiredCookie();
          }else{
              CookieManager.getInstance().flush();
          }
  }

    /**
     *  MessageBoxダイジェストが利用するクッキーへの設定
     */
    private void setMessageBoxCookie() {
        // クッキー設定のURLの取得
        String cookieSettingUrl = com.brinoren.sfs.common.core.Property.getMessageBoxUrl();

        // This key is treated as a single pair. It is written even when no cookie exists yet for
        // the URL, unlike the auction cookie. It is not flushed here; cookieUpdate runs right
        // after it in onRegisterDeviceSucceeded.
        if (cookieSettingUrl == null || cookieSettingUrl.isEmpty()) {
            Timber.d("ReceiveBoxUrl == nullかisEmpty");
            return;
        }

        // セッションキーを取得
        String prefSessionKey = com.brinoren.sfs.common.core.Preference.getPrefReceiveBoxSessionKey();

        if (prefSessionKey == null || prefSessionKey.isEmpty()) {
            Timber.d("prefSessionKey == null or isEmpty");
            return;
        }

        // 既存のクッキーを取得
        prefSessionKey = prefSessionKey.replace(";", "").trim();
        String cookieData = CookieManager.getInstance().getCookie(cookieSettingUrl);

        // 既存のクッキーが無い場合は登録
        if (cookieData == null || cookieData.isEmpty()) {
            Timber.d("message_box cookieData == null or isEmpty");
            CookieManager.getInstance().setCookie(cookieSettingUrl, prefSessionKey);
            return;
        }

        // セッションキーが存在していない場合、クッキーに追加する
        boolean notExistCookie = true;
        String[] cookies = cookieData.split(";");
        for (String oneCookie : cookies) {
            if (prefSessionKey.equals(oneCookie.trim())) {
                notExistCookie = false;
                break;
            }
        }
        if (notExistCookie) {
            CookieManager.getInstance().setCookie(cookieSettingUrl, prefSessionKey);
        }
    }

    private void cookieUpdate(){
        // Persists the cookies written by the two setters above so they survive process death
        // before the next screen's web views load.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            CookieManager.getInstance().flush();
        }
        else
        {
            CookieSyncManager.getInstance().sync();
            CookieManager.getInstance().removeExpiredCookie();
        }
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Returning from the settings page checks the permission again, and that check moves
		// startup forward if the user granted it there.
		if (requestCode == REQUEST_CODE) {
			checkReadPhoneStatePermission();
		}
	}

	// プッシュ通知 権限チェック
	private void  checkNotificationPermission(){
		// Below Android 13 (TIRAMISU) no runtime notification permission exists, so startup
		// proceeds. On 13 and later a granted permission proceeds too. With no rationale, as on a
		// first ask, a request is made whose result (code 3) proceeds. If a rationale is due after
		// an earlier denial, startup proceeds without asking.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
			// 起動処理を行う
			onResumeStartupProcess();
		} else {  // TIRAMISU以上
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
				// 起動処理を行う
				onResumeStartupProcess();
			} else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
				ActivityCompat.requestPermissions(this,
						new String[]{Manifest.permission.POST_NOTIFICATIONS},
						PERMISSIONS_REQUEST_NOTIFICATIONS);
			} else {
				onResumeStartupProcess();
			}
		}
	}
}
