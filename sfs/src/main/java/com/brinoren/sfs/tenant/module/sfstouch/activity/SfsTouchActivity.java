/*
 * Shows a web page in a WebView whose URL is a configured base address plus the tenant id and the
 * stored session cookie value, with a language code appended before loading. Links that the page
 * opens with the sfstouch scheme are handled in the app instead. Their article_no and feed_type
 * query values open a fanfeed detail fragment through the application's global navigation
 * instance, and the top activity is then brought forward. Below Lollipop, cookie syncing is
 * started on resume and stopped on pause.
 */
package com.brinoren.sfs.tenant.module.sfstouch.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brinoren.sfs.libapi.core.Preference;
import com.brinoren.sfs.libtenant.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FanfeedDetailFragment;

public class SfsTouchActivity extends ModuleBaseActivity {

	private GlobalNaviActivity globalNaviActivity;

	// ///////////////////////////////////////////////////
	// メニュー処理用インテントの生成
	// ///////////////////////////////////////////////////
	/**
	 * インテント化（モジュールからアプリに渡す用）
	 *
	 * @param context コンテキスト
	 * @return インテント
	 */
	public static Intent createIntent(Context context, String category_no, String category_name) {
		// onCreate builds the page from stored tenant and cookie values, so the intent needs only
		// to target this activity.
		Intent intent = new Intent(context, SfsTouchActivity.class);

		return intent;
	}

	// /////////////////////////////////////////////////////////////////////////////
	// ライフサイクル
	// /////////////////////////////////////////////////////////////////////////////
	/**
	 * アクティビティ生成
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_module_sfstouch);

			String tenantId = Property.getTenantId();
			String sessionkey = Preference.getCookieValue();
			// For base URL B, tenant T and key K this gives "B?tenant_id=T&sessionkey=K";
			// String.format inserts the values as they are, without URL encoding.
			String url = String.format("%s?tenant_id=%s&sessionkey=%s", com.brinoren.sfs.common.core.Preference.getPrefGfcTouchWebviewUrl(),tenantId,sessionkey);
			setWebView(url);
	}

	private void setWebView(String url) {
		
		// A null or empty URL leaves the WebView unconfigured and nothing is loaded.
		if (url != null && ! url.isEmpty()) {
			WebView webView = (WebView) findViewById(R.id.sfstouch_in_browser_webView);
			ViewGroup.LayoutParams lp = webView.getLayoutParams();
			// Forces the WebView to fill its parent whatever height the layout gave it.
			lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
			webView.setLayoutParams(lp);
			
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setUserAgentString(com.brinoren.sfs.libapi.core.Property.getUserAgent());


			// The client is set before loadUrl, so even links from the first page go through this
			// check.
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {

					Uri uri = Uri.parse(url);
					String scheme = uri.getScheme();

					// sfstouchスキームの場合はファンフィード詳細を表示してトップ画面へ戻る
					if (scheme.equals("sfstouch")) {
						// Both query values must be integers; a missing or non-numeric value makes
						// parseInt throw NumberFormatException.
						int article_no = Integer.parseInt(uri.getQueryParameter("article_no"));
						int feed_type = Integer.parseInt(uri.getQueryParameter("feed_type"));

						((TenantApplication) getApplication()).getGlobalNaviInstance().startMyFragment(FanfeedDetailFragment.createInstance(article_no, feed_type));

						Intent intent = new Intent(getApplication(), TopActivity.class);

						// CLEAR_TOP together with SINGLE_TOP brings an existing TopActivity
						// forward and finishes the activities above it, rather than stacking a new
						// instance.
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
						// Returning true stops the WebView from loading the sfstouch URL itself,
						// while false below lets other URLs load in the WebView as normal.
						return true;
					}
					return false;
				}
			});
			// The language code is added last, after the tenant and session parameters are already
			// in the URL.
			url = LanguageManager.appendLangCode(this, url);
			webView.loadUrl(url);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Before Lollipop, CookieSyncManager has to be driven by hand to keep WebView cookies in
		// sync with storage.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			CookieSyncManager.getInstance().startSync();
		}
    }

	@Override
	protected void onPause() {
		super.onPause();
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			CookieSyncManager.getInstance().stopSync();
		}
    }


	private void finishActivityForResult(int resultCode) {
		this.setResult(resultCode);
		finish();
	}

}
