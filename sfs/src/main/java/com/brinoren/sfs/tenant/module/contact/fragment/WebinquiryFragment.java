/*
 * Shows the web inquiry form in a WebView and adds the user's membership number to its URL.
 * onCreateView inflates and sets up the WebView once, then getMembership asks for the in-app
 * subscription status. A non-zero mbtc value leads to getMemberCert, which fetches the membership
 * id; zero loads the form at once with membership_number=0. Both paths build the same URL and load
 * it into mWebView, so the view must be set up before either callback runs. Links tapped inside
 * the page leave the WebView through an ACTION_VIEW intent.
 */
package com.brinoren.sfs.tenant.module.contact.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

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
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import timber.log.Timber;

public class WebinquiryFragment extends BaseV4Fragment{
    /**
     * Kept after the first inflate, so later onCreateView calls return the same view with its
     * loaded page instead of inflating it and requesting membership again.
     */
    private View rootView = null;
    /**
     * Sent as membership_number; 0 when there is no membership or the certificate has no id.
     */
    private int membershipId;
    /**
     * The mbtc value from the subscription check, or 0 when the response has no data or no mbtc; a
     * non-zero value triggers getMemberCert.
     */
    private int membership;
    private WebView mWebView;

    private class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            view.getContext().startActivity(intent);
            return true;
        }
    }

    public static WebinquiryFragment createInstance() {
        return new WebinquiryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);
        try{
            // The action bar is reset on every call, even when the kept view is returned below;
            // the casts need the host to be a GlobalNaviActivity, and any failure goes to the
            // catch.
            CompatActionBarHelper.setDefaultNoIndicator((GlobalNaviActivity)getActivity());
            CompatActionBarHelper.setTitle((GlobalNaviActivity)getActivity(), getResources().getString(R.string.contact_input_top), -1);
            if (rootView != null) {
                return rootView;
            }

            // rootView is assigned before the module check, so if that check or any later step
            // throws, the catch logs it and this view is returned, now and on later calls.
            rootView = inflater.inflate(R.layout.activity_webinquiry, container, false);

            //Webモジュールチェック
            SfsModuleManager manager = SfsModuleManager.getInstance();
            manager.isLoadedWithException(SfsModuleSignature.WebView);

            mWebView = (WebView) rootView.findViewById(R.id.webinquiry_webview);
            WebSettings webSettings = mWebView.getSettings();
            // The form page gets the app's user agent string and JavaScript enabled.
            webSettings.setUserAgentString(Property.getUserAgent());
            webSettings.setJavaScriptEnabled(true);
            mWebView.setWebViewClient(new CustomWebViewClient());

            // Starts the asynchronous lookup whose callbacks load the page; they use mWebView,
            // which is already assigned at this point.
            getMembership();

            ((GlobalNaviActivity) getActivity()).sendAnalytics("お問い合わせ");

        }catch (Exception e){
            e.printStackTrace();
            BLog.e(getClass().getName(), e);
        }
        return rootView;
    }

    private void getMembership(){
        RequestHelper.checkSubscriptionStatusInAppRequestBean(getContext(), new SubscriptionStatusInAppTaskListener() {
            @Override
            public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean bean) {
                try{
                    Timber.d("subscriptionStatusInAppOnResponse: %s", bean.getData() != null && bean.getData().getMbtc() != null);
                    //メンバーシップ取得チェック
                    if(bean.getData() != null && bean.getData().getMbtc() != null) {
                        membership = bean.getData().getMbtc();
                        Timber.d("subscriptionStatusInAppOnResponse: %s", bean.getData().getMbtc());
                    }else{
                        membership = 0;
                    }

                    // Example: mbtc 5 goes to getMemberCert; a missing mbtc or 0 loads the base
                    // URL plus "&membership_number=0", and then LanguageManager adds the language
                    // code.
                    if (membership != 0){
                        getMemberCert();
                    } else{
                        membershipId =  0;
                        String webinquiryUrl = LanguageManager.appendLangCode(getActivity().getApplicationContext(), com.brinoren.sfs.common.core.Property.getWebinquiryUrl() + "&membership_number=" + membershipId);
                        Timber.d("Webinquiry: " + webinquiryUrl);
                        mWebView.loadUrl(webinquiryUrl);
                    }
                }catch (Exception ex){
                    // Failures while reading the bean or loading the page are shown through the
                    // fragment's own error display.
                    showError(ex);
                }
            }

            @Override
            public void subscriptionStatusInAppOnException(Exception ex) {
                // Request failures and maintenance responses go to the host GlobalNaviActivity's
                // error and maintenance displays.
                Timber.e(ex, "subscriptionStatusInAppOnException");
                ((GlobalNaviActivity)getActivity()).showError(ex);
            }

            @Override
            public void subscriptionStatusInAppOnMentenance(BaseResponseBean bean) {
                Timber.d("subscriptionStatusInAppOnMentenance");
                ((GlobalNaviActivity)getActivity()).showMaintain(bean);
            }
        },null);
    }


    /**
     * メンバーシップ情報を取得する
     */
    private void getMemberCert(){
        //要求Beanの作成
        MemberCertRequestBean bean = new MemberCertRequestBean();
        // The request bean is sent with no fields set; the listener below builds the URL from the
        // returned membership id.
        MemberCertTask task = new MemberCertTask();

        task.setListener(new MemberCertTaskListener() {
            @Override
            public void memberCertOnResponse(MemberCertResponseBean bean) {
                // When the response or its data is null, no page is loaded.
                if(bean != null){
                    if (bean.getData() != null){
                        MemberCertResponseBean.DataAttr data = bean.getData();
                        // A missing membership_id falls back to 0, the same value that non-members
                        // get.
                        if (data.getMembership_id() != null){
                            membershipId = data.getMembership_id();
                        } else{
                            membershipId =  0;
                        }

                        String webinquiryUrl = LanguageManager.appendLangCode(getActivity().getApplicationContext(), com.brinoren.sfs.common.core.Property.getWebinquiryUrl() + "&membership_number=" + membershipId);
                        Timber.d("Webinquiry: " + webinquiryUrl);
                        mWebView.loadUrl(webinquiryUrl);
                    }

                }
            }

            @Override
            public void memberCertOnException(Exception e) {
                e.printStackTrace();
                // runOnUiThread makes the dialog hide on the UI thread, whichever thread delivers
                // this callback; showError is then called directly.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }
                });
                showError(e);
            }

            @Override
            public void memberCertOnMentenance(BaseResponseBean bean) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }
                });
                showMaintain(bean);
            }
        });


        //リクエスト呼び出し
        MemberCertRequestBean[] beans = {bean};
        // A task that is an AsyncTask is started through AsyncTaskInstrumentation, and any other
        // task through its own execute, each with the same one-element array.
        if (!(task instanceof AsyncTask)) {
            task.execute(beans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, beans);
        }
    }

}
