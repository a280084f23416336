/*
 * Builds the settings top screen. The lower menu of support and account rows is built in onCreate.
 * The upper member menu is added only after a subscription-status request reports level 1. Rows
 * come from string-array resources and are matched by index to parallel listener arrays, so each
 * listener array must follow the order of its resource. The status response also sets the admin
 * flag; when that flag is true, the lower menu is rebuilt so the preview row can appear. Most row
 * handlers disable the row, start a screen and re-enable it 2000 ms later; two handlers instead
 * build signed links and open them with ACTION_VIEW.
 */
package com.brinoren.sfs.tenant.module.setting.activity.renewal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import dorlelio.co.jp.bgncustomplayer.BgnExoPlayer;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FlexHtmlUrlResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.core.Preference;
import com.brinoren.sfs.libapi.task.listener.FlexHtmlUrlTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libtenant.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.data.FlexHtmlModuleId;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.helper.DeviceHelper;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.base.activity.FlexHtmlActivity;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.activity.SelectLanguageActivity;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.bnid.activity.BnidLinkActivity;
import com.brinoren.sfs.tenant.module.contact.activity.WebinquiryActivity;
import com.brinoren.sfs.tenant.module.externalid.activity.ExternalIdLinkActivity;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.mypage.activity.MemberHistoryActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import timber.log.Timber;

/**
 * 設定トップ
 */
public class SettingTopActivity extends ModuleBaseCompatActivity {
	
	// レイアウトInflater
	private LayoutInflater inflater;
	/**
	 * Stays false until a status response with data sets it from admin_flg. settingMenuListItem
	 * reads it to hide the preview row, so the first lower-menu build in onCreate never shows that
	 * row.
	 */
	private boolean isAdminFlg = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Any exception during setup is logged, not rethrown, so a failure part-way leaves the
		// screen partly built and may skip the status request at the end.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_module_setting_top);

			// ActionBar の設定
			CompatActionBarHelper.setDefaultNoIndicator(this);
			CompatActionBarHelper.setTitle(this,getString(R.string.setting_top_title), Color.WHITE);

			// レイアウトInflaterの取得
			inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			//下部メニュー設定
			settingMenuListItem(R.id.setting_top_lower_list_layout,R.array.setting_top_lower_menu_list,lowerMenuClickListener);

			//プレイヤーのバージョン取得
			String newVersion = BgnExoPlayer.getPlayerVersion();
			//ユーザーが見るバージョン。
			String version = getPackageVersionName();

			// The version line shows the app's version name followed by the player library version
			// in parentheses, as "A (B)".
			TextView videVersion = (TextView) findViewById(R.id.settings_textView_version_name);
			videVersion.setText(version + " (" +newVersion+")");

			((TextView) findViewById(R.id.settings_textView_device_id)).setText(DeviceHelper.getDeviceId(this));
			//会員のステータスを取る。
			getSubscriptionStatus();

		} catch (Exception ex) {
			Timber.e(ex, "onCreate");
		}
	}
	/**
	 * Reads the versionName of this app's own package. If the package lookup fails, it hides the
	 * progress dialog, logs the error and returns the empty string it started with.
	 */
	public String getPackageVersionName() {
		String versionName = "";
		try {
			// PackageInfo オブジェクト取得
			PackageInfo packageInfo = getPackageManager().getPackageInfo(TenantApplication.getAppContext().getPackageName(), PackageManager.GET_META_DATA);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			hideProgressDialog();
			Timber.e(e, "getPackageVersionName");
		}
		return versionName;
	}

	/**
	 * メニュー項目のレイアウト生成
	 * 
	 * @param targetLayoutId メニューを追加するレイアウトID
	 * @param menuListId メニュー項目名の配列リソースID
	 * @param itemClickListeners 項目ごとのクリックリスナー
	 */
	@SuppressLint("InflateParams")
	private void settingMenuListItem(int targetLayoutId, int menuListId, View.OnClickListener[] itemClickListeners) {
		// The rows are added to the ViewGroup found by targetLayoutId, with one row per string in
		// the menuListId array, unless a rule below hides it.
		ViewGroup ListLayout = (ViewGroup) findViewById(targetLayoutId);
		String[] menuList;
		menuList = getResources().getStringArray(menuListId);

		String resStringLanguage = this.getString(R.string.settings_language);

		String resStringPreviewMode = this.getString(R.string.settings_preview_mode);

		// Only the lower list is cleared, because it is built twice: once in onCreate and again
		// after an admin response. The upper list is appended to without being cleared.
		if(targetLayoutId == R.id.setting_top_lower_list_layout)
		{
			//下部メニューの再構成
			ListLayout.removeAllViews();
		}
		// The array index i selects the listener, so a hidden row still uses up its index. For
		// example, if row 0 is hidden, row 1 still gets itemClickListeners[1].
		for (int i = 0; i < menuList.length; i++) {
			String itemName = menuList[i];
			boolean isSwithOn=true;
			// In the lower menu the first three positions have gates. Position 0 is shown only for
			// one fixed tenant id with a non-empty touch webview URL. Position 1 needs the same
			// tenant id and a non-empty game takeover URL. Position 2 is hidden when the NO_BNID
			// integer resource is 1. These rules go by position, not by text, so reordering the
			// array resource changes which rows they gate.
			if(targetLayoutId==R.id.setting_top_lower_list_layout){
				if((i==0)&&!(Property.getTenantId().equals("gundam")&&!com.brinoren.sfs.common.core.Preference.getPrefGfcTouchWebviewUrl().isEmpty() &&!com.brinoren.sfs.common.core.Preference.getPrefGfcTouchWebviewUrl().equals(""))){
					isSwithOn=false;//配信ボタン
				}else if((i==1)&&!(Property.getTenantId().equals("gundam")&&!com.brinoren.sfs.common.core.Preference.getPrefGfcGameTakeoverUrl().isEmpty()&&!com.brinoren.sfs.common.core.Preference.getPrefGfcGameTakeoverUrl().equals(""))){
					isSwithOn=false;//ゲーム引き継ぎボタン
				}else if((i==2)&& this.getResources().getInteger(R.integer.NO_BNID) ==1  ){
					isSwithOn=false;//外部ID連携ボタン
				}
			}
			// The language row is matched by its text, and it is shown only when the
			// language-setting preference equals 1.
			if(resStringLanguage.equals(itemName)&& com.brinoren.sfs.common.core.Preference.getLanguageSettingEnabled()!=1){
				isSwithOn=false;//言語選択
			}
			// The preview row is also matched by text and needs isAdminFlg. That flag is true only
			// after a status response, which is why the lower list is rebuilt then.
			if(resStringPreviewMode.equals(itemName)&& !isAdminFlg){
				isSwithOn=false;//プレビュモード
			}
			if(isSwithOn){
				// Inflating with a null parent drops the root layout parameters of the row layout.
				// addView then gives the row the container's default parameters.
				View view = inflater.inflate(R.layout.list_row_module_setting_list_item, null);
				((TextView)view.findViewById(R.id.setting_top_item_text)).setText(itemName);
				// The listener array needs at least as many entries as the string array has shown
				// rows. Otherwise an ArrayIndexOutOfBoundsException is thrown here.
				view.setOnClickListener(itemClickListeners[i]);
				ListLayout.addView(view);
			}
		}
	}
	/**
	 * 設定項目クリック時のアクション
	 */

	// 上部メニュークリックリスナー配列の作成
	private View.OnClickListener upperMenuClickListener[] = {
			// 会員情報
			new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					// A disabled view means the row was tapped within the last 2000 ms. This is
					// the double-tap guard shared by most handlers below.
					if (v.isEnabled()) {
						// 二度押し抑制
						v.setEnabled(false);
						Intent i = new Intent(getApplicationContext(), MemberHistoryActivity.class);

						startActivity(i);
						// A no-argument Handler posts to the looper of the click thread, the main
						// thread, so the re-enable runs on the UI thread even after the new screen
						// has opened.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								v.setEnabled(true);
							}
						}, 2000);
					}
				}
			},
			// 購入履歴
			new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					if (v.isEnabled()) {
						// 二度押し抑制
						v.setEnabled(false);
						Intent i = new Intent(getApplicationContext(), SettingPurchaseHistoryActivity.class);
						startActivity(i);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								v.setEnabled(true);
							}
						}, 2000);
					}
				}
			},
			// ブロックリスト
			new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					if (v.isEnabled()) {
						// 二度押し抑制
						v.setEnabled(false);
						Intent i = new Intent(getApplicationContext(), SettingBlockListActivity.class);
						startActivity(i);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								v.setEnabled(true);
							}
						}, 2000);
					}
				}
			},
	};

	//中部メニュークリック
	private View.OnClickListener middleMenuClickListener[] = {
			// 購入復元
			new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Timber.d("do resore");
				}
			},

	};
	//サポート等メニュークリック
	private View.OnClickListener lowerMenuClickListener[] = {
			//配信ボタン
			new View.OnClickListener() {
				@Override
				public void onClick(View v) {


					// The query carries the tenant id, session cookie value, millisecond timestamp
					// and a SHA-1 hash. The web key enters only the hashed input and never appears
					// in the URL.
					String tenantId = Property.getTenantId();
					String sessionKey = Preference.getCookieValue();
					//タイムスタンプ
					String timestamp = String.format("%s", System.currentTimeMillis());
					String webKey = com.brinoren.sfs.libapi.core.Property.getFsTouchWebkey();

					MessageDigest md = null;

					try {
						md = MessageDigest.getInstance("SHA-1");
					} catch (NoSuchAlgorithmException e) {
						e.printStackTrace();
					}

					//ハッシュ値を文字列形式に変換
					String hash = StringUtil.toEncryptedString(md.digest(String.format("%s|%s|%s|%s",tenantId,sessionKey,timestamp,webKey).getBytes()));

					// The query is appended after a '?', so the stored base URL is expected to
					// carry no query of its own.
					Uri uri = Uri.parse(String.format("%s?tenant_id=%s&sessionkey=%s&t=%s&h=%s",
							com.brinoren.sfs.common.core.Preference.getPrefGfcTouchWebviewUrl(),
							tenantId,
							sessionKey,
							timestamp,
							hash));

					// 外部アプリで開く
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					// ACTION_VIEW hands the link to whichever installed app handles it, so the
					// page opens outside this activity.
					startActivity(intent);
				}
			},

			//ゲーム引き継ぎボタン
			new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// This builds the same signed link as the row above, but with the game
					// takeover web key and the game takeover URL preference.
					String tenantId = Property.getTenantId();
					String sessionKey = Preference.getCookieValue();
					//タイムスタンプ
					String timestamp = String.format("%s", System.currentTimeMillis());
					String webKey = com.brinoren.sfs.libapi.core.Property.getGameTakeoverWebkey();

					MessageDigest md = null;

					try {
						md = MessageDigest.getInstance("SHA-1");
					} catch (NoSuchAlgorithmException e) {
						e.printStackTrace();
					}

					//ハッシュ値を文字列形式に変換
					String hash = StringUtil.toEncryptedString(md.digest(String.format("%s|%s|%s|%s",tenantId,sessionKey,timestamp,webKey).getBytes()));

					Uri uri = Uri.parse(String.format("%s?tenant_id=%s&sessionkey=%s&t=%s&h=%s",
							com.brinoren.sfs.common.core.Preference.getPrefGfcGameTakeoverUrl(),
							tenantId,
							sessionKey,
							timestamp,
							hash));

					// 外部アプリで開く
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}
			},

			// 外部ID連携
			new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					if (v.isEnabled()) {
						// 二度押し抑制
						v.setEnabled(false);
						// 外部ID・BNID連携処理
						if (com.brinoren.sfs.common.core.Property.isShowExternalID()) {
							Intent i = new Intent(getApplicationContext(), ExternalIdLinkActivity.class);
							startActivity(i);
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									v.setEnabled(true);
								}
							}, 2000);
							return;
						} else if (com.brinoren.sfs.common.core.Property.isShowBNID()) {
							Intent i = new Intent(getApplicationContext(), BnidLinkActivity.class);
							startActivity(i);
						}
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								v.setEnabled(true);
							}
						}, 2000);
					}
				}
			},

			// プッシュ通知設定
			new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					if (v.isEnabled()) {
						// 二度押し抑制
						v.setEnabled(false);
						Intent i = new Intent(getApplicationContext(), SettingPushActivity.class);
						startActivity(i);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								v.setEnabled(true);
							}
						}, 2000);
					}
				}
			},

			// ご意見・ご要望
			new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					if (v.isEnabled()) {
						// 二度押し抑制
						v.setEnabled(false);

						Timber.d("Webinquiry: " + com.brinoren.sfs.common.core.Property.getWebinquiryUrl());
						// This picks the web inquiry screen when a web inquiry URL is set and
						// non-empty. Otherwise it uses the in-app contact input screen.
						Intent i = (com.brinoren.sfs.common.core.Property.getWebinquiryUrl() != null && !com.brinoren.sfs.common.core.Property.getWebinquiryUrl().equals("")) ?new Intent(getBaseContext(),WebinquiryActivity.class):new Intent(getBaseContext(), SettingContactInputActivity.class);


						startActivity(i);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								v.setEnabled(true);
							}
						}, 2000);
					}
				}
			},

			// Q&A
			new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					if (v.isEnabled()) {
						// 二度押し抑制
						v.setEnabled(false);
						// The page opens only when the asynchronous URL request answers. The 2000
						// ms re-enable timer therefore runs independently of that answer.
						requestFlexHtmlActivity(FlexHtmlModuleId.QA, getString(R.string.qa_title));
						// アナリティクス送信
						sendAnalytics("サポート/Q&A");
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								v.setEnabled(true);
							}
						}, 2000);
					}
				}
			},

			// ご利用規約
			new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					if (v.isEnabled()) {
						// 二度押し抑制
						v.setEnabled(false);
						// This follows the same flow as Q&A, but with the terms module id and its
						// own analytics label. The privacy and law rows below differ only in
						// module id, title and label.
						requestFlexHtmlActivity(FlexHtmlModuleId.TERM, getString(R.string.terms_title));
						// アナリティクス送信
						sendAnalytics("ご利用規約");
						// 二度押し抑制
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								v.setEnabled(true);
							}
						}, 2000);
					}
				}
			},

			// 個人情報の取り扱いについて
			new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					if (v.isEnabled()) {
						// 二度押し抑制
						v.setEnabled(false);
						requestFlexHtmlActivity(FlexHtmlModuleId.PRIVACY, getString(R.string.privacy_title));
						// アナリティクス送信
						sendAnalytics("個人情報保護方針");
						// 二度押し抑制
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								v.setEnabled(true);
							}
						}, 2000);
					}
				}
			},

			// 特定商取引法に基づく表示
			new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					if (v.isEnabled()) {
						// 二度押し抑制
						v.setEnabled(false);
						requestFlexHtmlActivity(FlexHtmlModuleId.LAW, getString(R.string.law_title));
						// アナリティクス送信
						sendAnalytics("特定商取引法に基づく表示");
						// 二度押し抑制
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								v.setEnabled(true);
							}
						}, 2000);
					}
				}
			},

			// 言語選択
			new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					if (v.isEnabled()) {
						// 二度押し抑制
						v.setEnabled(false);
						// This opens language selection. The row exists only when the
						// language-setting preference is 1.
						Intent i = new Intent(getApplicationContext(), SelectLanguageActivity.class);
						startActivity(i);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								v.setEnabled(true);
							}
						}, 2000);
					}
				}
			},

			// プレビューモード（アドミンのみ）
			new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					if (v.isEnabled()) {
						// 二度押し抑制
						v.setEnabled(false);
						// This row is last in the lower listener array, and settingMenuListItem
						// adds it only while isAdminFlg is true.
						Intent i = new Intent(getApplicationContext(), SettingPreviewActivity.class);
						startActivity(i);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								v.setEnabled(true);
							}
						}, 2000);
					}
				}
			},
	};

	/**
	 *  FlexHtml画面への遷移
	 *
	 * @param moduleId 表示するFlexHtmlのモジュールID
	 * @param title 画面タイトル
	 */
	private void requestFlexHtmlActivity(FlexHtmlModuleId moduleId, String title) {
		// The activity, not the application context, is captured, so starting FlexHtmlActivity
		// from the callback needs no new-task flag.
		final Context context = SettingTopActivity.this;
		RequestHelper.loadFlexHtmlUrl(moduleId, new FlexHtmlUrlTaskListener() {
			@Override
			public void flexHtmlUrlOnResponse(FlexHtmlUrlResponseBean resData) {
				Timber.d("flexHtmlUrlOnResponse");
				// FlexHtmlActivity starts only when the response has data and a non-blank URL.
				// Otherwise the tap ends with only log output.
				if (resData.getData() != null) {
					String url = resData.getData().getUrl();
					Timber.d("flexHtmlUrlOnResponse: url='%s'", url);
					if (url != null && !url.trim().isEmpty()) {
						context.startActivity(FlexHtmlActivity.createIntent(context, title, url));
					}
				}
			}

			@Override
			public void flexHtmlUrlOnException(Exception e) {
				// Request failures and maintenance responses are only logged. The user sees no
				// message and no screen change.
				Timber.d("flexHtmlUrlOnException");
				Timber.e(e, "flexHtmlUrlOnException");
			}

			@Override
			public void flexHtmlUrlOnMantenance(BaseResponseBean resData) {
				Timber.d("flexHtmlUrlOnMantenance");
			}
		});
	}


	// アカウント情報
	private int memberStatusLevel;


	/**
	 * 会員ステータス確認APIコール
	 */
	public void getSubscriptionStatus() {
		Timber.d("getSubscriptionStatus");
		// The progress dialog shown here is hidden by each of the three callbacks, whichever one
		// runs.
		showProgressDialog(ResourceHelper.getString(this, R.string.iab_check_subscription_progress));
			// 購読ステータス確認
			RequestHelper.checkSubscriptionStatusInAppRequestBean(SettingTopActivity.this, new SubscriptionStatusInAppTaskListener() {
				@Override
				public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean resData) {
					hideProgressDialog();

					Timber.d("subscriptionStatusInAppOnResponse: %s", resData.getData() != null && resData.getData().getMbtc() != null);
					// The level is reset to 0 before mbtc is read, so a missing value counts as a
					// non-member. For example, if mbtc is null, the level stays 0 and the upper
					// menu stays hidden.
					memberStatusLevel = 0;
					if (resData.getData() != null && resData.getData().getMbtc() != null) {
						memberStatusLevel = resData.getData().getMbtc();
						Timber.d("subscriptionStatusInAppOnResponse: %s", resData.getData().getMbtc());
					}
					// A response without data returns before analytics, the upper menu and the
					// admin flag, so isAdminFlg keeps its false value.
					if (resData.getData() == null) {
						return;
					}
					// This sends the membership level together with the membership number, days,
					// months and admission dates, with null as the first argument.
					sendAnalytics(null, memberStatusLevel,
							resData.getData().getMbtc_membership_number(),
							resData.getData().getMbtc_membership_days(),
							resData.getData().getMbtc_membership_months(),
							resData.getData().getMbtc_admission_date_yyyymm(),
							resData.getData().getMbtc_admission_date_yyyymmdd()
					);

					// 会員ステータスが1の場合のみ上部メニューを表示
					if (memberStatusLevel == 1) {
						settingMenuListItem(R.id.setting_top_upper_list_layout, R.array.setting_top_upper_menu_list, upperMenuClickListener);
						// The member block is made visible only here, after its rows have been
						// added.
						LinearLayout memberBlock = (LinearLayout) findViewById(R.id.setting_top_upper_block_layout);
						memberBlock.setVisibility(LinearLayout.VISIBLE);

					}

					// The admin flag is true only when admin_flg equals 1, and any other value
					// gives false.
					isAdminFlg = (resData.getData().getAdmin_flg()==1?true:false);
					// This rebuild clears the lower list and adds it again, so the preview row now
					// passes its isAdminFlg check while every other rule is applied again.
					if(isAdminFlg == true)
					{
						//preview機能
						settingMenuListItem(R.id.setting_top_lower_list_layout, R.array.setting_top_lower_menu_list, lowerMenuClickListener);
					}
					//注意　lowerMenuClickListener リストに対するはpreviewのviewもメニューになる。
				}
				@Override
				public void subscriptionStatusInAppOnException(Exception e) {
					// On an exception or a maintenance response, the menus stay as onCreate built
					// them: no upper menu and no preview row.
					hideProgressDialog();
					Timber.e(e, "subscriptionStatusInAppOnException");
				}
				@Override
				public void subscriptionStatusInAppOnMentenance(BaseResponseBean resData) {
					hideProgressDialog();
					Timber.d("subscriptionStatusInAppOnMentenance");
				}
			}, null);
	}

}
