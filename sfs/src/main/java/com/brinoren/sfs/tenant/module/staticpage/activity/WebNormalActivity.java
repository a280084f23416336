/*
 * Shows one URL in a WebView that has the app's user agent and has JavaScript enabled. The URL and
 * the action bar title come from intent extras, under the keys defined here, and a language code
 * is appended before loading. Page start and finish events come back from StaticPageWebViewClient
 * through the listener interface and show or hide a progress dialog. HTTP authentication requests
 * are cancelled.
 */
package com.brinoren.sfs.tenant.module.staticpage.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.staticpage.listener.StaticPageWebViewClientListener;
import com.brinoren.sfs.tenant.module.staticpage.net.StaticPageWebViewClient;

/**
 * 通常Web表示
 */
public class WebNormalActivity extends ModuleBaseActivity implements StaticPageWebViewClientListener {


	public static final String INTENT_EXTRA_KEY_URI = "OPEN_URI";
	public static final String INTENT_EXTRA_KEY_TITLE = "TITLE";

	protected WebView webView = null;


	// /////////////////////////////////////////////////////////////////////////////
	// ライフサイクル
	// /////////////////////////////////////////////////////////////////////////////
	/**
	 * アクティビティ生成
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_module_staticpage_webnormal);

			//webview生成
			webView = (WebView) findViewById(R.id.module_staticpage_webnormalactivity_webview);

			String userAgent = Property.getUserAgent();
			webView.getSettings().setUserAgentString(userAgent);
			webView.getSettings().setJavaScriptEnabled(true);

			Bundle extras = getIntent().getExtras();

			// If the URI extra, or the extras bundle itself, is missing, this throws
			// NullPointerException. The catch prints it and no page is loaded.
			final String uri = extras.get(INTENT_EXTRA_KEY_URI).toString();
			// getString returns null when no title extra was put in the intent.
			final String title = extras.getString(INTENT_EXTRA_KEY_TITLE);

			ActionBarHelper.setDefaultNoIndicator(this);
			ActionBarHelper.setTitle(this, title);

			StaticPageWebViewClient viewClient = new StaticPageWebViewClient(webView);
			// Registering this activity as the listener routes the client's page events to
			// onPageStarted and onPageFinished below.
			viewClient.setListener(this);
			webView.setWebViewClient(viewClient);
			String loadUrl = LanguageManager.appendLangCode(this, uri);

			webView.loadUrl(loadUrl);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPageStarted(String url, Bitmap favicon) {
		try {
				String title = ResourceHelper.getString(this, R.string.progress_dialog_title);
				String msg = ResourceHelper.getString(this, R.string.progress_dialog_msg_webloading);
				// The dialog gets only the title string; each page start shows it and the matching
				// onPageFinished hides it.
				showProgressDialog(title);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPageFinished(String url) {
		try {
			hideProgressDialog();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onReceivedSslError(SslErrorHandler handler, SslError error) {
	}

	@Override
	public void onReceivedHttpAuthRequest(HttpAuthHandler handler, String host,
			String realm) {
		// Cancelling makes any page that needs HTTP authentication fail to load, rather than
		// waiting for credentials.
		handler.cancel();
	}

}
