/*
 * Shows a web page in a WebView under a given action bar title. createIntent puts the title and
 * URL as extras. On first start onCreate reads them from the intent; after recreation it reads
 * them from the saved state. It then loads the URL with the app's user agent. onSaveInstanceState
 * writes the same two keys that onRestoreInstanceState reads back.
 */
package com.brinoren.sfs.tenant.module.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;

import timber.log.Timber;

/**
 * 汎用HTML表示画面
 */
public class FlexHtmlActivity extends ModuleBaseActivity {
	/**
	 * These keys are used both for the intent extras and for the saved-state Bundle.
	 */
	private static final String PARAM_TITLE = "title";
	private static final String PARAM_URL = "url";
    /**
     * Replaced in onCreate; getStringExtra returns null when the caller did not pass the extra.
     */
    private String title = "";
	private String url = null;
	
	/**
	 * 初期生成
	 * @param callingClass 呼び出し側のクラス
	 */
	public static Intent createIntent(Context callingClass, String title, String url) {
		Intent intent = new Intent(callingClass, FlexHtmlActivity.class);
        intent.putExtra(PARAM_TITLE, title);
		intent.putExtra(PARAM_URL, url);
		return intent;
	}
	
	//==========================================================================
    // ActivityのLifeCycle
    //==========================================================================
	/**
	 * 生成
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        Timber.d("onCreate");
        
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_module_inappbilling_flexhtml);
		
		// パラメータの設定
		if (savedInstanceState == null) {
            title = getIntent().getStringExtra(PARAM_TITLE);
			url = getIntent().getStringExtra(PARAM_URL);
		}
		else {
			onRestoreInstanceState(savedInstanceState);
		}

        Timber.d("onCreate: title=%s, url=%s", title, url);

        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(this, title, -1);
		
		// The layout must contain flex_html_webview, or the cast value is null and the settings
		// calls fail.
		WebView webView = (WebView)this.findViewById(R.id.flex_html_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUserAgentString(Property.getUserAgent());
		webView.getSettings().setJavaScriptEnabled(true);
		// The loaded address is whatever LanguageManager.appendLangCode returns for this context
		// and the stored url.
		webView.loadUrl(LanguageManager.appendLangCode(this, url));
	}
	
	/**
	 * パラメータの復帰
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// These values overwrite anything onCreate read from the intent.
		title = savedInstanceState.getString(PARAM_TITLE);
		url = savedInstanceState.getString(PARAM_URL);
	}
	
	/**
	 * パラメータの保存
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
        outState.putString(PARAM_TITLE, title);
		outState.putString(PARAM_URL, url);
	}
}
