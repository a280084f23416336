/*
 * Shows the external ID link screen and keeps it in step with the server's login state. When the
 * hosting activity was opened with a VIEW intent, the view is inflated but a new task stack is
 * started instead of loading; otherwise a status task is started whose callback switches between
 * the logged-in and not-logged-in layouts. The login page's WebView client is given this fragment,
 * which as a GetAvailableCodeListener gets a code in availableCodeReceived and sends it in a login
 * request. Every login or logout outcome calls updateActivity, which reruns the status task so the
 * layout reflects the new state and its response hides any progress dialog left open.
 */
package com.brinoren.sfs.tenant.module.externalid.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.FlexHtmlActivity;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.externalid.activity.ExternalIdLinkActivity;
import com.brinoren.sfs.tenant.module.externalid.task.ExternalIdLinkGetUrlTask;
import com.brinoren.sfs.tenant.module.externalid.task.listener.ExternalIdLinkGetUrlTaskListener;
import com.brinoren.sfs.tenant.module.externalid.task.listener.GetAvailableCodeListener;
import com.brinoren.sfs.tenant.module.externalid.webViewClient.ExternalIdWebViewClient;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import timber.log.Timber;

//外部IDリンク画面
public class ExternalIdLinkFragment extends BaseV4Fragment implements
    ExternalIdLinkGetUrlTaskListener,
    GetAvailableCodeListener,
    ExternalIdSPLoginTaskListener,
    ErrorDialog.OnButtonClickListener,
    View.OnClickListener,
        ExternalIdLogoutTaskListener{


    /**
     * Placeholder text in a base URL that createBNIDLinkUrl replaces with the client ID from
     * Property.
     */
    private static final String CLIENT_ID = "CLIENT_ID";
    private static final String REDIRECT_URL = "REDIRECT_URL";
    /**
     * Placeholder text in the callback template that createBNIDLinkUrl replaces with the current
     * tenant ID.
     */
    private static final String TENANT_ID = "TENANT_ID";
    private static final String BACKTO = "BACKTO";

    /**
     * Inflated layout kept across view recreations, so the second onCreateView returns it without
     * inflating again or restarting the status request.
     */
    private View rootView = null;

    public static ExternalIdLinkFragment createInstance(){
        return new ExternalIdLinkFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Timber.d("onCreateView");

        // The base call's return value is ignored; this fragment builds its own view below.
        super.onCreateView(inflater, container, savedInstanceState);

        //Titleの設定
        CompatActionBarHelper.setDefaultNoIndicator((GlobalNaviActivity) getActivity());
        // The title and action bar are set before the early return, so they are reapplied each
        // time the view is recreated.
        String title = getResources().getString(R.string.settings_language);
        CompatActionBarHelper.setTitle(((GlobalNaviActivity) getActivity()), title, -1);

        //オプションメニューを表示するかを設定
        setHasOptionsMenu(true);

        if (rootView != null) {
            return rootView;
        }

        // Attached later by the fragment manager, hence attachToRoot false.
        rootView = inflater.inflate(R.layout.activity_module_externalid_link, container ,false);

        {
            // The action tells a plain launch (null action) from one started by a VIEW intent such
            // as a link back into the app.
            Intent intent = getActivity().getIntent();
            String action = null;
            if (intent != null) {
                action = intent.getAction();
                // For a VIEW launch, a fresh back stack of TopActivity then ExternalIdLinkActivity
                // is started, so Back from the link screen returns to the top screen; the status
                // request below is skipped because action is not null.
                if (action != null && action.equals(Intent.ACTION_VIEW)) {
                    try {
                        Intent i = new Intent(getContext(), ExternalIdLinkActivity.class);
                        TaskStackBuilder sb = TaskStackBuilder.create(getContext());
                        sb.addNextIntent(TopActivity.createIntent(getContext()));
                        sb.addNextIntent(i);
                        sb.startActivities();
                    } catch (Exception e) {
                        // Any failure starting the stack is logged and shown through the host
                        // activity's error dialog, with this fragment as the button listener.
                        Timber.e(e, e.getMessage());
                        ((GlobalNaviActivity) getActivity()).showError(e, this);
                    }
                }
            }

            // Only a null action loads the status; a non-VIEW, non-null action leaves the inflated
            // layout with no status request.
            if(action == null){
                // The task gets one empty string as its single parameter and reports back through
                // the ExternalIdLinkGetUrlTaskListener callbacks of this fragment.
                AsyncTask task = new ExternalIdLinkGetUrlTask( this );
                Object[] params = {new String("")};

                AsyncTaskInstrumentation.execute(task, (Object[]) params);

                showProgressDialog(getString(R.string.iab_check_subscription_progress));
            }
        }
        return rootView;
    }

    @Override
    public void ExternalIdLinkGetUrlTaskOnResponse(Boolean loggedIn, Boolean hideNewMember) {
        // A null loggedIn means the status could not be worked out, so the dialog is hidden and a
        // generic error message is shown instead of any layout.
        if(loggedIn==null){
            hideProgressDialog();
            ((GlobalNaviActivity)getActivity()).showError(getResources().getString(R.string.dialog_error_message),  this );
        }
        else{
            // The views are built before the dialog is hidden, so the user never sees the
            // half-configured layout without the progress overlay.
            setViewsForLogineStatus(loggedIn, hideNewMember);
            hideProgressDialog();
        }

    }

    @Override
    public void ExternalIdLinkGetUrlTaskOnError(Exception error) {
        hideProgressDialog();
        showError(error);
    }

    @Override
    public void onCloseButtonClick(ErrorDialog dialog) {
        // Only logs; closing the error dialog leaves the screen as it is.
        Timber.d("ErrorDialog.onCloseButtonClick");
    }

    @Override
    public void availableCodeReceived(String code) {
        //外部ID連携リクエスト
        ExternalIdSPLoginRequestBean reqbean = new ExternalIdSPLoginRequestBean();
        // The code comes from the login WebView flow and is the only data this request carries.
        reqbean.setCode(code);

        ExternalIdSPLoginTask task;
        task = new ExternalIdSPLoginTask();
        task.setListener(this);
        AsyncTaskInstrumentation.execute(task, (Object[]) new ExternalIdSPLoginRequestBean[]{ reqbean });

        // This dialog is not hidden on success here; the status response started by updateActivity
        // hides it.
        showProgressDialog(getString(R.string.iab_check_subscription_progress));
    }

    @Override
    public void externalIdSPLoginOnResponse(ExternalIdSPLoginResponseBean responseBean) {
        // Reloads the login status so the layout switches to the logged-in view.
        updateActivity();
    }

    @Override
    public void externalIdSPLoginOnException(Exception error) {
        // On failure or maintenance the status is still reloaded, so the screen shows whatever
        // state the server now reports.
        hideProgressDialog();
        showError(error);
        updateActivity();
    }

    @Override
    public void externalIdSPLoginOnMentenance(BaseResponseBean baseResponseBean) {
        hideProgressDialog();
        showMaintain(baseResponseBean);
        updateActivity();
    }

    @Override
    public void externalIdLogoutOnException(Exception error) {
        hideProgressDialog();
        showError(error);
        updateActivity();
    }

    @Override
    public void externalIdLogoutOnResponse(ExternalIdLogoutResponseBean responseBean) {
        // The dialog is shown after the refresh starts and is hidden when that status response
        // arrives.
        updateActivity();
        showProgressDialog(getString(R.string.iab_check_subscription_progress));
    }

    @Override
    public void externalIdLogoutOnMaintenance(BaseResponseBean baseResponseBean) {
        hideProgressDialog();
        showMaintain(baseResponseBean);
        updateActivity();
    }

    /**
     * Replaces the status layouts with a full-width login WebView; reached only from the login
     * request button.
     */
    private void setViewsForLoginPage(){

        WebView iD_login_Image_webView;
        iD_login_Image_webView = (WebView) rootView.findViewById(R.id.externalid_in_browser_webView);
        Activity act = getActivity();
        Point outSize = RenewalUtil.getDisplaySize(act.getWindowManager(), act);
        ViewGroup.LayoutParams layoutParams = iD_login_Image_webView.getLayoutParams();
        layoutParams.width = outSize.x;
        // The height is 4/3 of the width with integer division first; a width of 1080 gives 1080/3
        // = 360, times 4 = 1440.
        layoutParams.height = outSize.x / 3 * 4;
        iD_login_Image_webView.setLayoutParams(layoutParams);
        iD_login_Image_webView.getSettings().setJavaScriptEnabled(true);
        String url = Property.getExternalIdLoginUrl();
        // This client receives this fragment, which is how the login flow reaches
        // availableCodeReceived.
        iD_login_Image_webView.setWebViewClient(new ExternalIdWebViewClient(this));
        iD_login_Image_webView.loadUrl(url);

        LinearLayout externalId_link_login_layout = (LinearLayout)rootView.findViewById(R.id.externalid_login_layout);
        // All three status sections are hidden so only the login WebView shows.
        externalId_link_login_layout.setVisibility(View.GONE);

        LinearLayout externalId_link_login_request_layout = (LinearLayout)rootView.findViewById(R.id.externalid_login_request_layout);
        externalId_link_login_request_layout.setVisibility(View.GONE);

        FrameLayout externalId_detail_linkFrameLayout = (FrameLayout)rootView.findViewById(R.id.externalid_detail_link_frameLayout);
        externalId_detail_linkFrameLayout.setVisibility(View.GONE);

    }

    /**
     * Both arguments are unboxed, so callers must pass non-null values;
     * ExternalIdLinkGetUrlTaskOnResponse checks loggedIn for null first.
     */
    private void setViewsForLogineStatus(Boolean isLoggedIn, Boolean hideNewMember){
        //Webview
        WebView iD_login_Image_webView;
        iD_login_Image_webView = (WebView) rootView.findViewById(R.id.externalid_in_browser_webView);
        Activity act = getActivity();
        Point outSize = RenewalUtil.getDisplaySize(act.getWindowManager(), act);
        ViewGroup.LayoutParams layoutParams = iD_login_Image_webView.getLayoutParams();
        layoutParams.width = outSize.x;
        // The height is 3/4 of the width with truncation before the multiply; a width of 1079
        // gives 269 * 3 = 807.
        layoutParams.height = outSize.x / 4 * 3;
        iD_login_Image_webView.setLayoutParams(layoutParams);
        iD_login_Image_webView.getSettings().setJavaScriptEnabled(true);
        // Clearing the client removes the login page's client, so later pages in this WebView no
        // longer reach availableCodeReceived.
        iD_login_Image_webView.setWebViewClient(null);

        String url = Property.getExternalIdImageUrl();
        // The image is loaded only when a URL is configured, with the app's language code
        // appended.
        if(url != null) {
            iD_login_Image_webView.loadUrl(LanguageManager.appendLangCode(getContext(), url));
        }

        //ログイン済み
        if(isLoggedIn){
            //ログイン済みレイアウトへ
            LinearLayout externalId_link_login_layout = (LinearLayout)rootView.findViewById(R.id.externalid_login_layout);
            // The logged-in layout exposes the account edit and logout actions, and the login
            // request layout is hidden.
            externalId_link_login_layout.setVisibility(View.VISIBLE);
            View view = rootView.findViewById(R.id.externalid_edit_account_textView);
            view.setOnClickListener(this);
            view = rootView.findViewById(R.id.externalid_logout_textView);
            view.setOnClickListener(this);

            LinearLayout externalId_link_login_request_layout = (LinearLayout)rootView.findViewById(R.id.externalid_login_request_layout);
            externalId_link_login_request_layout.setVisibility(View.GONE);

            //詳細リンクを表示
            FrameLayout externalId_detail_linkFrameLayout = (FrameLayout)rootView.findViewById(R.id.externalid_detail_link_frameLayout);
            // The detail link is visible in both login states.
            externalId_detail_linkFrameLayout.setVisibility(View.VISIBLE);
            view = rootView.findViewById(R.id.externalid_detail_link_textView);
            view.setOnClickListener(this);
        }

        //未ログインの場合
        else{
            //未ログインレイアウトへ
            LinearLayout externalId_link_login_request_layout = (LinearLayout)rootView.findViewById(R.id.externalid_login_request_layout);
            // The not-logged-in layout exposes the new member, new registration and login request
            // actions.
            externalId_link_login_request_layout.setVisibility(View.VISIBLE);
           View view = rootView.findViewById(R.id.externalid_new_member_textView) ;
           view.setOnClickListener(this);
            view = rootView.findViewById(R.id.externalid_new_registration_textView);
            view.setOnClickListener(this);

            view = rootView.findViewById(R.id.externalid_login_request_textView);
            view.setOnClickListener(this);

            LinearLayout externalId_link_login_layout = (LinearLayout)rootView.findViewById(R.id.externalid_login_layout);
            externalId_link_login_layout.setVisibility(View.GONE);

            //詳細リンクを表示
            FrameLayout externalId_detail_linkFrameLayout = (FrameLayout)rootView.findViewById(R.id.externalid_detail_link_frameLayout);
            externalId_detail_linkFrameLayout.setVisibility(View.VISIBLE);
            view = rootView.findViewById(R.id.externalid_detail_link_textView);
            view.setOnClickListener(this);

            //新規会員の説明とボタンを表示しない
            if(hideNewMember){
                // hideNewMember is unboxed here, so a null value throws in the not-logged-in
                // branch.
                rootView.findViewById(R.id.externalid_new_memberdesc_textView).setVisibility(View.GONE);
                rootView.findViewById(R.id.externalid_new_member_textView).setVisibility(View.GONE);
            }

            //テナントID = animatechannelの場合
            if ("animatechannel".equals(com.brinoren.sfs.libtenant.Property.getTenantId())) {
                //新規会員の説明とボタンを表示しない
                rootView.findViewById(R.id.externalid_new_memberdesc_textView).setVisibility(View.GONE);
                // This tenant always hides the new member description and button, whatever
                // hideNewMember says.
                rootView.findViewById(R.id.externalid_new_member_textView).setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Each listener set in setViewsForLogineStatus lands here; ids not matched below are
        // ignored.
        int id = v.getId();
        switch (id) {
            case R.id.externalid_new_member_textView:
                //会員登録画面へ遷移
                SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling)
                        .startAction(getContext(), SfsInappbillingModule.ACTION_TO_BE_MEMBER);
                break;
            case R.id.externalid_new_registration_textView:
                //外部IDアカウントの新規登録ページ
                startActivityAtBrowser(Property.getExternalIdCreateUrl());
                break;
            case R.id.externalid_edit_account_textView:
                //外部IDアカウントの変更表示ページ
                startActivityAtBrowser(Property.getExternalIdUpdateUrl());
                break;
            case R.id.externalid_logout_textView:
                //外部IDログアウトリクエスト
                ExternalIdLogoutRequestBean reqbean = new ExternalIdLogoutRequestBean();

                // ログアウトリクエストの実行
                ExternalIdLogoutTask task;
                // The logout request carries no fields; its outcome arrives in the
                // externalIdLogout callbacks.
                task = new ExternalIdLogoutTask();
                task.setListener(this);
                AsyncTaskInstrumentation.execute(task, (Object[]) new ExternalIdLogoutRequestBean[]{ reqbean });

                // Hidden later by the status response or by the exception and maintenance
                // callbacks.
                showProgressDialog(getString(R.string.iab_check_subscription_progress));

                break;
            case R.id.externalid_login_request_textView:
                //ログインページを表示
                setViewsForLoginPage();
                // Swaps the layout in place; no new screen is pushed.
                break;
            case R.id.externalid_detail_link_textView:
                //外部IDの詳細説明ページへ
                startActivity(FlexHtmlActivity.createIntent(getContext(), "", Property.getExternalIdDetailUrl()));
                break;
            default:
                break;
        }
    }
    /**
     * ブラウザ起動
     *
     * @param url URL
     */
    private void startActivityAtBrowser(String url) {

        // Hands the URL to any activity that can view it; if the URL is null, Uri.parse fails
        // before the intent is built.
        Uri uri = Uri.parse(url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(uri);
        startActivity(i);
    }

    //BNIDの連携画面表示するためのUrlを作成
    private String createBNIDLinkUrl(String baseUrl, String tenantId, String redirectUrl) {
        // An empty string is returned unless all three inputs are non-empty.
        String encodedClientId = "";
        String encodedCallback = "";
        String result = "";
        if (!baseUrl.isEmpty() && !tenantId.isEmpty() && !redirectUrl.isEmpty()) {
            encodedClientId = Property.getBnidClientId();
            // The tenantId argument is the callback template: its TENANT_ID placeholder becomes
            // the current tenant ID.
            encodedCallback = tenantId.replace(TENANT_ID, com.brinoren.sfs.libtenant.Property.getTenantId());
            try {
                encodedCallback = URLEncoder.encode(encodedCallback, "utf-8");
            } catch (UnsupportedEncodingException e) {
                // If encoding fails, the callback is used unencoded.
                e.printStackTrace();
            }
            // Every occurrence of the redirectUrl argument text in baseUrl is swapped for the
            // encoded callback, after CLIENT_ID has been replaced.
            result = baseUrl.replace(CLIENT_ID, encodedClientId).replace(redirectUrl, encodedCallback);
        }
        return result;
    }

    private void updateActivity(){

        // Same request as the first load but with no progress dialog; the response handler hides
        // whatever dialog the caller left showing.
        AsyncTask task = new ExternalIdLinkGetUrlTask( this );
        Object[] params = {new String("")};
        AsyncTaskInstrumentation.execute(task, (Object[]) params);

    }


}
