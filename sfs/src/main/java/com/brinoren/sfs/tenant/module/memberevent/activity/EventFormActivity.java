/*
 * Displays the event form page in a WebView: the URL comes from the URL extra set by
 * EventDetailActivity, gets a language code appended through LanguageManager, and is loaded with
 * the app's user agent and JavaScript enabled.
 */
package com.brinoren.sfs.tenant.module.memberevent.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;

public class EventFormActivity extends ModuleBaseActivity{
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_memberevent_form);

        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(this, getResources().getString(R.string.memberevent_eventform_actionbar_title), -1);

        String url = getIntent().getStringExtra("URL");

        mWebView = (WebView)findViewById(R.id.memberevent_form_webview);
        // The user agent is set before loadUrl so the first page request already carries it.
        mWebView.getSettings().setUserAgentString(Property.getUserAgent());
        mWebView.getSettings().setJavaScriptEnabled(true);
        String urlWithLocalizedPath = LanguageManager.appendLangCode(this, url);
        mWebView.loadUrl(urlWithLocalizedPath);
    }

}
