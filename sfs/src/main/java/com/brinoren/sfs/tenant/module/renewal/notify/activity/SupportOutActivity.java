/*
 * Shows a support web page inside this screen and returns to the caller when the close button is
 * pressed. onCreate inflates the layout and wires the close button to finish with RESULT_OK. It
 * then sets up the WebView and loads a URL taken from a string resource, with a language code
 * added by LanguageManager.
 */
package com.brinoren.sfs.tenant.module.renewal.notify.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;

/**
 * サポート（外部リンク）アクティビティ
 */
public class SupportOutActivity extends ModuleBaseActivity {

	// リクエストキー
	public static int SUPPORTOUTACTIVITY_REQUESTCODE = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_module_supportout);
		
		// close ボタン押下
		findViewById(R.id.support_out_close_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// RESULT_OK is set before finish so that a caller that started this screen for a
				// result sees success on close.
				setResult(Activity.RESULT_OK);
				finish();
			}
		});
		
        WebView webView = (WebView)findViewById(R.id.support_out_webView);

        // javascript enable
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(0x00000000);
        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        
        // set user agent
		webView.getSettings().setUserAgentString(Property.getUserAgent());
        
		// Load web site
        webView.loadUrl(
        		LanguageManager.appendLangCode(
        			this, 
        			getResources().getString(R.string.SUPPORT_OUT_URL)));
		
	}

	
}
