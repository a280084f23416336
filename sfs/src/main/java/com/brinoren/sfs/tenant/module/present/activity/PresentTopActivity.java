/*
 * Shows the present page in a WebView, with a URL that depends on the user's membership. onCreate
 * sets up the action bar and a JavaScript-enabled WebView, then getMembership asks for the
 * subscription status. A nonzero mbtc leads to getMemberCert, and the membership id it returns
 * goes into the URL. Missing subscription data, a null or zero mbtc, or a certificate without an
 * id all use 0 instead. Every path builds the present URL plus
 * StringUtil.createQueryParamWithToken(membershipId), adds the language code through
 * LanguageManager and loads the result. Request failures go to showError and maintenance responses
 * to showMaintain.
 */
package com.brinoren.sfs.tenant.module.present.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.brinoren.sfs.libapi.bean.request.MemberCertRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MemberCertResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.libapi.task.MemberCertTask;
import com.brinoren.sfs.libapi.task.listener.MemberCertTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import timber.log.Timber;

public class PresentTopActivity extends ModuleBaseActivity {
    /**
     * Lets the anonymous listeners call showError and showMaintain on this activity.
     */
    private PresentTopActivity me;
    private WebView mWebView;
    /**
     * Holds the last mbtc from the subscription check, or 0 when the response has none.
     */
    private int membership;
    /**
     * The id placed in the page URL: 0 for non-members and when the certificate has no id.
     */
    private int membershipId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is logged and swallowed, so the activity stays open, possibly
        // with no page loaded.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_module_present_top);
            me = this;
            SfsModuleManager manager = SfsModuleManager.getInstance();
            manager.isLoadedWithException(SfsModuleSignature.Present);
            ActionBarHelper.setDefaultNoIndicator(this);
            ActionBarHelper.setTitle(this, getResources().getString(R.string.title_activity_present), -1);

            mWebView = findViewById(R.id.present_top_webview);
            mWebView.getSettings().setUserAgentString(Property.getUserAgent());
            // Enabled so that scripts on the loaded page can run.
            mWebView.getSettings().setJavaScriptEnabled(true);
            com.brinoren.sfs.common.core.Property.getPresentUrl();
            getMembership();
            sendAnalytics("会員特典");
        } catch (Exception e) {
            e.printStackTrace();
            BLog.e(this.getClass().getName(), e);
        }

    }

    private void getMembership() {
        // A null progress listener means this check shows no progress indicator.
        RequestHelper.checkSubscriptionStatusInAppRequestBean(this, new SubscriptionStatusInAppTaskListener() {
            @Override
            public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean responseBean) {
                try {
                    Timber.d("subscriptionStatusInAppOnResponse: %s", responseBean.getData() != null && responseBean.getData().getMbtc() != null);
                    // A missing data block or a null mbtc takes the else branch and loads the page
                    // as a non-member.
                    if (responseBean.getData() != null && responseBean.getData().getMbtc() != null) {
                        membership = responseBean.getData().getMbtc();
                        Timber.d("subscriptionStatusInAppOnResponse: %s", responseBean.getData().getMbtc());
                        // Only members go on to the certificate request; non-members get id 0 at
                        // once.
                        if (membership != 0) {
                            getMemberCert();
                        } else {
                            membershipId = 0;
                            String url = LanguageManager.appendLangCode(getApplicationContext(), com.brinoren.sfs.common.core.Property.getPresentUrl() + StringUtil.createQueryParamWithToken(membershipId));
                            mWebView.loadUrl(url);
                        }
                    } else {
                        membership = 0;
                        membershipId = 0;
                        String url = LanguageManager.appendLangCode(getApplicationContext(), com.brinoren.sfs.common.core.Property.getPresentUrl() + StringUtil.createQueryParamWithToken(membershipId));
                        mWebView.loadUrl(url);
                    }
                } catch (Exception e) {
                    // Any failure while building or loading the URL is shown as an error.
                    me.showError(e);
                }
            }

            @Override
            public void subscriptionStatusInAppOnException(Exception exception) {
                Timber.e(exception, "subscriptionStatusInAppOnException");
                me.showError(exception);
            }

            @Override
            public void subscriptionStatusInAppOnMentenance(BaseResponseBean baseResponseBean) {
                Timber.d("subscriptionStatusInAppOnMentenance");
                me.showMaintain(baseResponseBean);
            }
        }, null);
    }

    private String createQueryParamWithToken() {
        String queryParam;

        try {
            // 現在時刻(秒) + 9時間 + 3分
            long timestamp = (System.currentTimeMillis() / 1000) + 32400 + 180;

            // The hashed text joins membershipId, the timestamp and a fixed suffix with slashes.
            String valueStr = String.format("%d/%d/YOUR_SECRET_KEY", membershipId, timestamp);
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] bytes = md.digest(valueStr.getBytes());
            // SHA-1 yields 20 bytes, which become 40 hex characters.
            String membershipNo = toEncryptedString(bytes);

            String token = String.format("%d,%s", timestamp, membershipNo);
            // For id 42 and timestamp 1000032580, the result is ?id=42&token=1000032580,<40 hex
            // chars>; if SHA-1 is unavailable, the result is an empty string.
            queryParam = String.format("?id=%d&token=%s", membershipId, token);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            queryParam = "";
        }

        return queryParam;
    }

    private String toEncryptedString(final byte[] encryptedByte) {

        StringBuilder sb = new StringBuilder();
        for (byte kekka : encryptedByte) {
            // Each byte becomes two lowercase hex digits, negative bytes included, so 10 gives 0a
            // and -1 gives ff.
            sb.append(String.format("%02x", kekka));
        }
        return sb.toString();
    }

    private void getMemberCert() {
        MemberCertRequestBean requestBean = new MemberCertRequestBean();
        MemberCertTask task = new MemberCertTask();
        task.setListener(new MemberCertTaskListener() {
            @Override
            public void memberCertOnResponse(MemberCertResponseBean responseBean) {
                // A null response or data block loads nothing and leaves the WebView empty.
                if (responseBean != null && responseBean.getData() != null) {
                    MemberCertResponseBean.DataAttr dataAttr = responseBean.getData();
                    // A missing membership id falls back to 0, the same value non-members get.
                    if (dataAttr.getMembership_id() != null) {
                        membershipId = dataAttr.getMembership_id();
                    } else {
                        membershipId = 0;
                    }
                    String url = LanguageManager.appendLangCode(getApplicationContext(), com.brinoren.sfs.common.core.Property.getPresentUrl() + StringUtil.createQueryParamWithToken(membershipId));
                    mWebView.loadUrl(url);

                }
            }

            @Override
            public void memberCertOnException(Exception exception) {
                exception.printStackTrace();
                // hideProgressDialog runs on the UI thread through runOnUiThread, while showError
                // is called directly from this callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }
                });

                showError(exception);
            }

            @Override
            public void memberCertOnMentenance(BaseResponseBean baseResponseBean) {
                // Mirrors the exception path but shows the maintenance state instead of an error.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }
                });
                showMaintain(baseResponseBean);
            }
        });
        task.execute(requestBean);
    }
}
