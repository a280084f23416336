/*
 * Shows whether the account is linked to an external ID and offers the actions that fit that
 * state. ExternalIdLinkGetUrlTask reports isLinked and isMember to
 * ExternalIdLinkGetUrlTaskOnResponse, which shows either the linked section (edit account, logout)
 * or the login-request section (registration, membership, login). The login button loads the login
 * page into a WebView whose ExternalIdWebViewClient is given this activity, and
 * availableCodeReceived sends the resulting code to the SP login task. Login and logout results,
 * whether they succeed or fail, call updateActivity, which runs the link check again so the screen
 * redraws from fresh status.
 */
package com.brinoren.sfs.tenant.module.externalid.activity;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.app.TaskStackBuilder;

import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.common.ui.dialog.ErrorDialog;
import com.brinoren.sfs.libapi.bean.request.ExternalIdLogoutRequestBean;
import com.brinoren.sfs.libapi.bean.request.ExternalIdSPLoginRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.ExternalIdLogoutResponseBean;
import com.brinoren.sfs.libapi.bean.response.ExternalIdSPLoginResponseBean;
import com.brinoren.sfs.libapi.task.ExternalIdLogoutTask;
import com.brinoren.sfs.libapi.task.ExternalIdSPLoginTask;
import com.brinoren.sfs.libapi.task.listener.ExternalIdLogoutTaskListener;
import com.brinoren.sfs.libapi.task.listener.ExternalIdSPLoginTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.FlexHtmlActivity;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.externalid.task.ExternalIdLinkGetUrlTask;
import com.brinoren.sfs.tenant.module.externalid.task.listener.ExternalIdLinkGetUrlTaskListener;
import com.brinoren.sfs.tenant.module.externalid.task.listener.GetAvailableCodeListener;
import com.brinoren.sfs.tenant.module.externalid.webViewClient.ExternalIdWebViewClient;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import timber.log.Timber;

public class ExternalIdLinkActivity extends ModuleBaseActivity implements ExternalIdLinkGetUrlTaskListener,GetAvailableCodeListener,ExternalIdSPLoginTaskListener,
        ErrorDialog.OnButtonClickListener, View.OnClickListener,ExternalIdLogoutTaskListener{
	
	private static final String REDIRECT_URL = "REDIRECT_URL";
	private static final String CLIENT_ID = "CLIENT_ID";
	private static final String TENANT_ID = "TENANT_ID";
	private static final String BACKTO = "BACKTO";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_externalid_link);

        Intent intent = this.getIntent();
		String myScheme = null;
        if (intent != null) {
            String action = intent.getAction();
            // myScheme holds the intent action, so the link check below runs only when the action
            // is null, as with the explicit intents built in SfsExternalIdModule and in this
            // method; any non-null action, not only VIEW, skips it.
            myScheme = action;
            if (action != null && action.equals(Intent.ACTION_VIEW)) {
            	
                try {
                	// For a VIEW launch, a back stack of TopActivity and then a new
                	// ExternalIdLinkActivity is started, so Back from the new screen returns to
                	// the top screen; the new instance has no action and runs the link check
                	// itself.
                	Intent nextIntent = new Intent(this, ExternalIdLinkActivity.class);
                    // 戻るボタン対応
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                    stackBuilder.addNextIntent(TopActivity.createIntent(this));
                    stackBuilder.addNextIntent(nextIntent);
                    stackBuilder.startActivities();
                } catch (Exception e) {
                    Timber.e(e, e.getMessage());
                    showError(e, this);
                }
            }
        } else {
            myScheme = null;
        }

        if(myScheme == null){
        	//連携設定判定
        	ExternalIdLinkGetUrlTask task = new ExternalIdLinkGetUrlTask(this);
        	// The activity passes itself as the task's listener and gives the task one
        	// empty-string parameter.
        	Object[] params = {""};
        	if (!(task instanceof AsyncTask)) {
        		task.execute(params);
        	} else {
        		AsyncTaskInstrumentation.execute((AsyncTask) task, params);
        	}
        	// The dialog is shown after the task starts; the task's response or error callback
        	// hides it.
        	showProgressDialog(getString(R.string.iab_check_subscription_progress));
        }
        

    }
    

	@Override
    public void ExternalIdLinkGetUrlTaskOnResponse(Boolean isLinked , Boolean isMember) {

    	// A null isLinked counts as a failure: the error dialog gets this activity as its button
    	// listener, so closing it finishes the screen through onCloseButtonClick.
    	if(isLinked==null){
    		hideProgressDialog();
    		showError(getResources().getString(R.string.dialog_error_message) , this);
    		return;
    	}

    	setViewsForLogineStatus(isLinked , isMember);

        hideProgressDialog();
    }

    @Override
    public void ExternalIdLinkGetUrlTaskOnError(Exception e) {
        hideProgressDialog();
        showError(e);
    }

    @Override
    public void onCloseButtonClick(ErrorDialog dialog) {
        Timber.d( "ErrorDialog.onCloseButtonClick");
        finish();
    }

	@Override
	public void availableCodeReceived(String code) {
        
        // Receives the code obtained during the WebView login and sends it to the SP login task,
        // whose callbacks below refresh the screen.
        final ExternalIdSPLoginRequestBean oRequest = new ExternalIdSPLoginRequestBean();
        oRequest.setCode(code);

        // タスク生成
        ExternalIdSPLoginTask oTask = new ExternalIdSPLoginTask();
        oTask.setListener(this);

        // リクエスト呼び出し
        ExternalIdSPLoginRequestBean[] requests = {oRequest};
        if (!(oTask instanceof AsyncTask)) {
            oTask.execute(requests);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) oTask, requests);
        }
        // The success callback does not hide this dialog itself; the response of updateActivity's
        // link check hides it.
        showProgressDialog(getString(R.string.iab_check_subscription_progress));
		
	}
	
	@Override
    public void externalIdSPLoginOnResponse(ExternalIdSPLoginResponseBean in_oResponse) {
		// On success only the link check runs again; its response hides the progress dialog and
		// redraws the sections.
		updateActivity();
	}
	   

	@Override
	public void externalIdSPLoginOnException(Exception e) {
		// Failures and maintenance responses hide the dialog and show the message, then still run
		// the link check so the sections match the current status.
		hideProgressDialog();
        showError(e);
        updateActivity();
	}

	@Override
	public void externalIdSPLoginOnMentenance(BaseResponseBean bean) {
		hideProgressDialog();
        showMaintain(bean);
        updateActivity();
	}

	@Override
	public void externalIdLogoutOnException(Exception e) {
		hideProgressDialog();
        showError(e);
        updateActivity();
	}

	@Override
	public void externalIdLogoutOnResponse(ExternalIdLogoutResponseBean in_oResponse) {
		// The dialog is shown after the new check starts and is hidden by that check's response,
		// covering the redraw after logout.
		updateActivity();
		showProgressDialog(getString(R.string.iab_check_subscription_progress));
	}

	@Override
	public void externalIdLogoutOnMaintenance(BaseResponseBean bean) {
		hideProgressDialog();
        showMaintain(bean);
        updateActivity();
	}

	/**
	 * ログインページ表示
	 */
	private void setViewsForLoginPage(){

        // Uses the banner WebView for the login page, sized to the full display width with a
        // height of four thirds of it; a width of 1080 gives 1080/3*4 = 1440.
        WebView bnidLinkWebView = (WebView)findViewById(R.id.externalid_in_browser_webView);
        Point dispSize = RenewalUtil.getDisplaySize(getWindowManager(),this);
        ViewGroup.LayoutParams layoutParams = bnidLinkWebView.getLayoutParams();
        layoutParams.width = dispSize.x;
        layoutParams.height = (dispSize.x/3)*4;
        bnidLinkWebView.setLayoutParams(layoutParams);
        bnidLinkWebView.getSettings().setJavaScriptEnabled(true);
        
        String url = Property.getExternalIdLoginUrl();
        
        // ExternalIdWebViewClient receives this activity, the GetAvailableCodeListener whose
        // availableCodeReceived starts the SP login.
        bnidLinkWebView.setWebViewClient(new ExternalIdWebViewClient(ExternalIdLinkActivity.this));
        bnidLinkWebView.loadUrl(url);

        // All three other sections are hidden, so only the login WebView stays visible.
        LinearLayout linedLayout = ((LinearLayout) findViewById(R.id.externalid_login_layout));
        linedLayout.setVisibility(View.GONE);
        LinearLayout loginRequestLayout = ((LinearLayout) findViewById(R.id.externalid_login_request_layout));
        loginRequestLayout.setVisibility(View.GONE);
        FrameLayout detailLinkFrameLayout = ((FrameLayout) findViewById(R.id.externalid_detail_link_frameLayout));
        detailLinkFrameLayout.setVisibility(View.GONE);
	}

	/**
	 * ログイン状態によって表示を変更
	 */
	private void setViewsForLogineStatus(Boolean isLinked , Boolean isMember){

		// Both branches set up the same WebView as a banner three quarters as tall as it is wide,
		// using integer division: widths of 1080 and 1081 both give 810.
		if( isLinked ){
			
			//バナーのWebView設定
			final WebView bnidLinkWebView = (WebView)findViewById(R.id.externalid_in_browser_webView);
			Point dispSize = RenewalUtil.getDisplaySize(getWindowManager(),this);
			ViewGroup.LayoutParams layoutParams = bnidLinkWebView.getLayoutParams();
	        layoutParams.width = dispSize.x;
	        layoutParams.height = (dispSize.x/4)*3;
	        bnidLinkWebView.setLayoutParams(layoutParams);
	        bnidLinkWebView.getSettings().setJavaScriptEnabled(true);
	        // Clearing the client removes any ExternalIdWebViewClient that setViewsForLoginPage
	        // installed, so banner navigation no longer goes through it.
	        bnidLinkWebView.setWebViewClient(null);
	        
	        String imgUrl = Property.getExternalIdImageUrl();
	        // The banner loads only when an image URL is configured, and the language code is
	        // appended to it.
	        if( imgUrl != null ){
				bnidLinkWebView.loadUrl(LanguageManager.appendLangCode(this , imgUrl));
	        }

			LinearLayout linedLayout = ((LinearLayout) findViewById(R.id.externalid_login_layout));
			linedLayout.setVisibility(View.VISIBLE);
	    	
			// The edit-account and logout views of the linked section both route to onClick.
			View logoutButton = findViewById(R.id.externalid_edit_account_textView);
			logoutButton.setOnClickListener(this);
	
			View signinButton = findViewById(R.id.externalid_logout_textView);
			signinButton.setOnClickListener(this);

            LinearLayout loginRequestLayout = ((LinearLayout) findViewById(R.id.externalid_login_request_layout));
            loginRequestLayout.setVisibility(View.GONE);
	        FrameLayout detailLinkFrameLayout = ((FrameLayout) findViewById(R.id.externalid_detail_link_frameLayout));
	        // The detail link is visible in both states.
	        detailLinkFrameLayout.setVisibility(View.VISIBLE);
			View backButton = findViewById(R.id.externalid_detail_link_textView);
			backButton.setOnClickListener(this);

		}else{
			
			//バナーのWebView設定
			final WebView bnidLinkWebView = (WebView)findViewById(R.id.externalid_in_browser_webView);
			Point dispSize = RenewalUtil.getDisplaySize(getWindowManager(),this);
			ViewGroup.LayoutParams layoutParams = bnidLinkWebView.getLayoutParams();
	        layoutParams.width = dispSize.x;
	        layoutParams.height = (dispSize.x/4)*3;
	        bnidLinkWebView.setLayoutParams(layoutParams);
	        bnidLinkWebView.getSettings().setJavaScriptEnabled(true);
	        bnidLinkWebView.setWebViewClient(null);
	        
	        String imgUrl = Property.getExternalIdImageUrl();
	        if( imgUrl != null ){
				bnidLinkWebView.loadUrl(LanguageManager.appendLangCode(this , imgUrl));
	        }

            // Unlinked users see the login request section with the new-member, new-registration
            // and login buttons.
            LinearLayout loginRequestLayout = ((LinearLayout) findViewById(R.id.externalid_login_request_layout));
            loginRequestLayout.setVisibility(View.VISIBLE);

			View newmemberButton = findViewById(R.id.externalid_new_member_textView);
			newmemberButton.setOnClickListener(this);
			View newRegistButton = findViewById(R.id.externalid_new_registration_textView);
			newRegistButton.setOnClickListener(this);
			View loginButton = findViewById(R.id.externalid_login_request_textView);
			loginButton.setOnClickListener(this);

	        LinearLayout linedLayout = ((LinearLayout) findViewById(R.id.externalid_login_layout));
	        linedLayout.setVisibility(View.GONE);
	        FrameLayout detailLinkFrameLayout = ((FrameLayout) findViewById(R.id.externalid_detail_link_frameLayout));
	        detailLinkFrameLayout.setVisibility(View.VISIBLE);
			View detailLinkButton = findViewById(R.id.externalid_detail_link_textView);
			detailLinkButton.setOnClickListener(this);

			// Existing members get no new-member description or button; isMember is unboxed only
			// here, in the unlinked branch.
			if(isMember){
				View newMemberDesc = findViewById(R.id.externalid_new_memberdesc_textView);
		        newMemberDesc.setVisibility(View.GONE);
		        
		        newmemberButton.setVisibility(View.GONE);
			}
			
            // The same two views are hidden for one specific tenant id, whatever the membership.
            if("animatechannel".equals(com.brinoren.sfs.libtenant.Property.getTenantId())){
				View newMemberDesc = findViewById(R.id.externalid_new_memberdesc_textView);
	            newMemberDesc.setVisibility(View.GONE);
	            
	            newmemberButton.setVisibility(View.GONE);
            }
			
		}
	}
	
	@Override
	public void onClick(View view) {
		// Each button wired in setViewsForLogineStatus is dispatched by its view id; any other id
		// does nothing.
		int id = view.getId();

		switch(id){
			case R.id.externalid_new_registration_textView:
				// 新規登録ボタン

				String externalIdCreateUrl = Property.getExternalIdCreateUrl();

				// Registration and account editing open in another app through
				// startActivityAtBrowser, not in this screen's WebView.
				startActivityAtBrowser(externalIdCreateUrl);

				break;
			case R.id.externalid_new_member_textView:
				//新規メンバー登録ボタン
				SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling).startAction(this , SfsInappbillingModule.ACTION_TO_BE_MEMBER);
				break;
			case R.id.externalid_login_request_textView:
				//ログインボタン
				setViewsForLoginPage();
				break;
			case R.id.externalid_edit_account_textView:
				//アカウント編集ボタン

				String externalIdUpdateUrl = Property.getExternalIdUpdateUrl();

				startActivityAtBrowser(externalIdUpdateUrl);

				break;
			case R.id.externalid_logout_textView:
				
				//タスク生成
	            ExternalIdLogoutTask task = new ExternalIdLogoutTask();
	            task.setListener(this);
	            
	            //リクエスト呼び出し
	            ExternalIdLogoutRequestBean bean = new ExternalIdLogoutRequestBean();
	            ExternalIdLogoutRequestBean[] beans = {bean};
	            if (!(task instanceof AsyncTask)) {
	                task.execute(beans);
	            } else {
	                AsyncTaskInstrumentation.execute((AsyncTask) task, beans);
	            }
	            showProgressDialog(getString(R.string.iab_check_subscription_progress));
				
				break;

            case R.id.externalid_detail_link_textView:
                //詳細リンク

                startActivity(FlexHtmlActivity.createIntent(this, "", Property.getExternalIdDetailUrl()));

                break;
			default:
				break;
		}
	}
	
	private void startActivityAtBrowser(String url){
		// Passes the URL to whichever app handles ACTION_VIEW for it.
		final Uri uri = Uri.parse(url);
		final Intent externalIdIntent = new Intent(Intent.ACTION_VIEW);

		externalIdIntent.setData(uri);
        startActivity(externalIdIntent);
	}
	
	private String createBNIDLinkUrl(String templateBnidLinkApiURL , String templateRedirectURL , String templateReplaceWord){
	
		if(templateBnidLinkApiURL.isEmpty() || templateRedirectURL.isEmpty() || templateReplaceWord.isEmpty())
			return "";

		String bnidClientId = Property.getBnidClientId();
		String tenantId = com.brinoren.sfs.libtenant.Property.getTenantId();
		
		//リダイレクトURLのROPLACE文字列ROPLACEする
		String redirectUrl = templateRedirectURL.replace(TENANT_ID, tenantId);
		try {
			redirectUrl = URLEncoder.encode(redirectUrl , "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		//return文字列はクライアントID文字列をクライアントIDに置き換え、リダイレクトURLのROPLACE文字列をリダイレクトURL文字列に置き換える
		return templateBnidLinkApiURL.replace(CLIENT_ID, bnidClientId).replace(templateReplaceWord, redirectUrl);
    }

	private void updateActivity() {
		//連携設定判定
        ExternalIdLinkGetUrlTask task = new ExternalIdLinkGetUrlTask(this);
        Object[] params = {""};
        if (!(task instanceof AsyncTask)) {
            task.execute(params);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, params);
        }
	}
}
