/*
 * Shows the message box in a WebView. onCreate reads an optional message_id extra, checks that the
 * WebView module is loaded, sets up the action bar and runs MessageBoxTask, which reports back
 * through MessageBoxTaskOnResponse or MessageBoxTaskOnError. On a response the page URL is built
 * from the environment, the stored cookie value and a token made from the returned identity, then
 * loaded with JavaScript enabled. The WebView client reports a session key when a page starts, and
 * that key is saved to preferences.
 */
package com.brinoren.sfs.tenant.module.messagebox.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.brinoren.sfs.libapi.core.Preference;
import com.brinoren.sfs.libcommon.core.Property;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.contact.client.MessageBoxWebViewClient;
import com.brinoren.sfs.tenant.module.contact.client.OnPageStartedListener;
import com.brinoren.sfs.tenant.module.contact.task.MessageBoxTask;
import com.brinoren.sfs.tenant.module.contact.task.listener.MessageBoxTaskListener;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import timber.log.Timber;

public class MessageBoxActivity extends ModuleBaseActivity implements MessageBoxTaskListener, OnPageStartedListener {

    /**
     * Index page address for each environment; getIndexUrl picks one by Property.getEnvironment().
     */
    private static final String PROP_SFS_MESSAGEBOX_INDEX_URL_PRODUCTION	= "https://message.portal.example/index.php";
    private static final String PROP_SFS_MESSAGEBOX_INDEX_URL_STAGING		= "https://message-stg.portal.example/index.php";
    private static final String PROP_SFS_MESSAGEBOX_INDEX_URL_STAGINGBNRM	= "https://message-stg.portal.example/index.php";
    private static final String PROP_SFS_MESSAGEBOX_INDEX_URL_DEVELOP		= "https://message-stg.portal.example/index.php";
    private static final String PROP_SFS_MESSAGEBOX_INDEX_URL_DEV01			= "https://message-stg.portal.example/index.php";
    private static final String PROP_SFS_MESSAGEBOX_INDEX_URL_LOCAL01		= "https://message-stg.portal.example/index.php";
    /**
     * Detail page address for each environment, used only when a positive message id came with the
     * intent.
     */
    private static final String PROP_SFS_MESSAGEBOX_DETAIL_URL_PRODUCTION	= "https://message.portal.example/detail";
    private static final String PROP_SFS_MESSAGEBOX_DETAIL_URL_STAGING		= "https://message-stg.portal.example/detail";
    private static final String PROP_SFS_MESSAGEBOX_DETAIL_URL_STAGINGBNRM	= "https://message-stg.portal.example/detail";
    private static final String PROP_SFS_MESSAGEBOX_DETAIL_URL_DEVELOP		= "https://message-stg.portal.example/detail";
    private static final String PROP_SFS_MESSAGEBOX_DETAIL_URL_DEV01		= "https://message-stg.portal.example/detail";
    private static final String PROP_SFS_MESSAGEBOX_DETAIL_URL_LOCAL01		= "https://message-stg.portal.example/detail";
    /**
     * Query string for both pages, filled in order with tenant id, cookie value and token. In the
     * detail case MESSAGE_BOX_REQUEST_PARAM_FROM_NOTIFICATION is appended after it, so it starts
     * with & because the ? is already present.
     */
    private static final String MESSAGE_BOX_REQUEST_PARAM	= "?tenant_id=%s&sessionkey=%s&token=%s";
    private static final String MESSAGE_BOX_REQUEST_PARAM_FROM_NOTIFICATION	= "&shortmail_id=%s";

    /**
     * Message to open. -1 means none, and any value of 0 or below shows the index page instead of
     * a detail page.
     */
    private Integer message_id = -1;

    @Override
    public void onCreate(Bundle savedInstanceState){
        try{
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_module_inbox);
            Intent intent = getIntent();
            if (intent != null) {
                // A missing extra yields -1, so a launch with no message_id, such as the plain
                // intent from SfsMessageBoxModule, lands on the index page.
                message_id = intent.getIntExtra("message_id", -1);
            }
            // check that the WebView module is loaded
            SfsModuleManager.getInstance().isLoadedWithException(SfsModuleSignature.WebView);
            // Action Bar Setting
            ActionBarHelper.setDefaultNoIndicator(this);
            // 画面名をタイトルに設定
            ActionBarHelper.setTitle(this, getResources().getString(R.string.module_name_messagebox), -1);
            // タスク起動
            MessageBoxTask task = new MessageBoxTask(this);
            // The task runs asynchronously and the page is loaded only when it calls back, so the
            // WebView stays empty until then.
            AsyncTaskInstrumentation.execute(task);
            sendAnalytics("受信BOX");
        }catch(Exception e){
            e.printStackTrace();
            BLog.e(getClass().getName(),e);
            showError(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before Lollipop, cookies are synced by CookieSyncManager, started while the activity is
        // in front and stopped in onPause; later versions skip both calls.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().startSync();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().stopSync();
        }
    }

    private String getIndexUrl() {
        switch (Property.getEnvironment()) {
            // default is grouped with PRODUCTION, so an environment not listed here falls back to
            // the production address.
            default:
            case PRODUCTION:		return PROP_SFS_MESSAGEBOX_INDEX_URL_PRODUCTION;
            case STAGING:		    return PROP_SFS_MESSAGEBOX_INDEX_URL_STAGING;
            case STAGINGBNRM:       return PROP_SFS_MESSAGEBOX_INDEX_URL_STAGINGBNRM;
            case DEVELOP:			return PROP_SFS_MESSAGEBOX_INDEX_URL_DEVELOP;
            case DEV01:			    return PROP_SFS_MESSAGEBOX_INDEX_URL_DEV01;
            case LOCAL01:			return PROP_SFS_MESSAGEBOX_INDEX_URL_LOCAL01;
        }
    }

    private String getDetailUrl() {
        switch (Property.getEnvironment()) {
            default:
            case PRODUCTION:		return PROP_SFS_MESSAGEBOX_DETAIL_URL_PRODUCTION;
            case STAGING:		    return PROP_SFS_MESSAGEBOX_DETAIL_URL_STAGING;
            case STAGINGBNRM:       return PROP_SFS_MESSAGEBOX_DETAIL_URL_STAGINGBNRM;
            case DEVELOP:			return PROP_SFS_MESSAGEBOX_DETAIL_URL_DEVELOP;
            case DEV01:			    return PROP_SFS_MESSAGEBOX_DETAIL_URL_DEV01;
            case LOCAL01:			return PROP_SFS_MESSAGEBOX_DETAIL_URL_LOCAL01;
        }
    }

    @Override
    public void MessageBoxTaskOnResponse(Integer identity) {
        // Example: identity 5 and message_id 12 give the detail address, then
        // ?tenant_id=...&sessionkey=<cookie value>&token=<createToken(5)>, then &shortmail_id=12.
        String param = String.format(MESSAGE_BOX_REQUEST_PARAM, "sample_tenant", Preference.getCookieValue(), StringUtil.createToken(identity));
        String url;
        if (message_id > 0) {
            url = getDetailUrl() + param + String.format(MESSAGE_BOX_REQUEST_PARAM_FROM_NOTIFICATION, Integer.toString(message_id));
        } else {
            url = getIndexUrl() + param;
        }
        // log only the address, without session key and token
        Timber.d("MessageBox: url:" + url.split("\\?")[0]);
        WebView webView = (WebView) findViewById(R.id.inbox_webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new MessageBoxWebViewClient(this, this));
        // The language code is appended first, and Property.mapUrl is then applied to the full
        // address with its query.
        webView.loadUrl(com.brinoren.sfs.libapi.core.Property.mapUrl(LanguageManager.appendLangCode(this, url)));
        // The progress dialog is hidden both here and in the error callback, so it closes on
        // either outcome of the task.
        hideProgressDialog();
    }

    @Override
    public void MessageBoxTaskOnError(Exception e) {
        hideProgressDialog();
        showError(e);
    }

    @Override
    public void onPageStartedGetSessionKey(String sessionKey) {
        // The key is stored through a different Preference class than the one whose cookie value
        // is read in MessageBoxTaskOnResponse.
        com.brinoren.sfs.common.core.Preference.setPrefReceiveBoxSessionKey(sessionKey);
    }
}
