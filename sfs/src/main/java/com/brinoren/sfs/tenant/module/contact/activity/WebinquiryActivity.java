/*
 * Shows the web inquiry form in a WebView, with the user's membership number appended to its URL.
 * onCreate configures the WebView and then calls getMembership, which asks for the subscription
 * status. A non-zero mbtc leads to a member-certificate request that supplies the membership id;
 * otherwise the id is 0. Each successful path builds the configured inquiry URL plus
 * "&membership_number=<id>", lets LanguageManager append the language code, and loads it. The
 * callbacks share the mWebView, membership and membershipId fields, so the WebView must be
 * assigned before the first request. Failures go to showError and maintenance responses to
 * showMaintain.
 */
package com.brinoren.sfs.tenant.module.contact.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;

import timber.log.Timber;

public class WebinquiryActivity extends ModuleBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// All setup runs inside one try. Any exception is only logged, and the steps after the
		// throwing line are skipped.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_webinquiry);

			// The subscription callbacks call showError and showMaintain through this reference.
			me = this;

			// If this check throws, the catch below skips the WebView setup and the membership
			// request.
			SfsModuleManager.getInstance().isLoadedWithException(SfsModuleSignature.WebView);

			// ActionBar
			ActionBarHelper.setDefaultNoIndicator(this);
			ActionBarHelper.setTitle(this, getResources().getString(R.string.contact_input_top), -1);

			mWebView = (WebView) findViewById(R.id.webinquiry_webview);
			mWebView.getSettings().setUserAgentString(Property.getUserAgent());
			mWebView.getSettings().setJavaScriptEnabled(true);
			// The client must be installed before any page loads, so that link taps inside the
			// page are passed to it.
			mWebView.setWebViewClient(new CustomWebViewClient());
			// Called last because the response handlers load into mWebView.
			getMembership();

			sendAnalytics("お問い合わせ");

		} catch (Exception e) {
			e.printStackTrace();
			BLog.e(getClass().getName(), e);
		}
	}

	private void getMembership(){
		RequestHelper.checkSubscriptionStatusInAppRequestBean(this, new SubscriptionStatusInAppTaskListener() {
			@Override
			public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean data) {
				try{
					Timber.d("subscriptionStatusInAppOnResponse: %s", data.getData() != null && data.getData().getMbtc() != null);

					// A missing data object or mbtc goes to the else branch and is treated the
					// same as mbtc 0.
					if(data.getData() != null && data.getData().getMbtc() != null) {
						membership =  data.getData().getMbtc();
						Timber.d("subscriptionStatusInAppOnResponse: %s", data.getData().getMbtc());

						// Only a non-zero mbtc needs the member certificate; with 0, the URL ends
						// in "&membership_number=0".
						if(membership != 0){
							getMemberCert();
						} else {
							membershipId = 0;
							String webinquiryUrl = LanguageManager.appendLangCode(getApplicationContext(),com.brinoren.sfs.common.core.Property.getWebinquiryUrl()+"&membership_number="+ membershipId);

							Timber.d("Webinquiry: " + webinquiryUrl);
							mWebView.loadUrl(webinquiryUrl);
						}
					}else{
						membership = 0;
						membershipId = 0;
						String webinquiryUrl = LanguageManager.appendLangCode(getApplicationContext(),com.brinoren.sfs.common.core.Property.getWebinquiryUrl()+"&membership_number="+ membershipId);

						Timber.d("Webinquiry: " + webinquiryUrl);
						mWebView.loadUrl(webinquiryUrl);
					}

				}catch (Exception e){
					showError(e);
				}
			}

			@Override
			public void subscriptionStatusInAppOnException(Exception e) {
				Timber.e(e, "subscriptionStatusInAppOnException");
				me.showError(e);
			}

			@Override
			public void subscriptionStatusInAppOnMentenance(BaseResponseBean data) {
				Timber.d("subscriptionStatusInAppOnMentenance");
				me.showMaintain(data);
			}


		}, null);
	}

	/**
	 * Fetches the membership id and then loads the inquiry page. A null response or data returns
	 * without loading anything, which leaves the WebView empty.
	 */
	private void getMemberCert(){
		MemberCertRequestBean bean = new MemberCertRequestBean();
		MemberCertTask memberCertTask = new MemberCertTask();
		memberCertTask.setListener(new MemberCertTaskListener() {
			@Override
			public void memberCertOnResponse(MemberCertResponseBean memberCertResponseBean) {
				if (memberCertResponseBean == null || memberCertResponseBean.getData() == null) {
					return;
				}

				MemberCertResponseBean.DataAttr dataAttr = memberCertResponseBean.getData();

				// A null id falls back to 0. An id of 12345 produces "...&membership_number=12345"
				// before the language code is appended.
				if(dataAttr.getMembership_id() != null){
					membershipId = dataAttr.getMembership_id();
				} else {
					membershipId = 0;
				}

				String webinquiryUrl = LanguageManager.appendLangCode(getApplicationContext(),com.brinoren.sfs.common.core.Property.getWebinquiryUrl()+"&membership_number="+ membershipId);

				Timber.d("Webinquiry: " + webinquiryUrl);
				mWebView.loadUrl(webinquiryUrl);
			}


			@Override
			public void memberCertOnException(Exception e) {
				e.printStackTrace();

				// Hiding the progress dialog is posted to the UI thread, while showError is called
				// directly from the callback.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						hideProgressDialog();
					}
				});
				showError(e);

			}

			@Override
			public void memberCertOnMentenance(BaseResponseBean responseBean) {

				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						hideProgressDialog();
					}
				});

				showMaintain(responseBean);

			}
		});

		memberCertTask.execute(bean);
	}

	/**
	 * Returning true for every navigation request keeps the WebView from following links itself
	 * and hands each URL to an ACTION_VIEW intent. The page loaded by loadUrl is not routed
	 * through this method.
	 */
	private class CustomWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Uri uri = Uri.parse(url);
			Intent i = new Intent(Intent.ACTION_VIEW, uri);
			view.getContext().startActivity(i);
			return true;
		}
	}

	private WebView mWebView;
	private WebinquiryActivity me;
	/**
	 * Holds the mbtc value from the subscription response; it is only compared with zero.
	 */
	private int membership;
	/**
	 * Appended as the membership_number query value; it is 0 whenever no id is available.
	 */
	private int membershipId;
}
