/*
 * Shows the BNID account-link screen. onCreate asks the request listener for the in-app
 * subscription status, and when the screen is opened by a VIEW intent carrying a "code" query
 * parameter, it hands that code to BnidResignActivity to complete login. The status callback
 * either fetches the member certificate first (mbtc 1) or goes straight to setViews (mbtc 0).
 * setViews then shows either the login and registration block or the linked-account block. Clicks
 * build BNID URLs with createBNIDLinkUrl and open them in a browser, in Chrome, in a detached
 * WebView or in a child activity; an OK result from login or resign, and any unbind response or
 * error, restart the activity so the status is fetched again.
 */
package com.brinoren.sfs.tenant.module.bnid.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.libapi.bean.response.MemberCertResponseBean;
import com.brinoren.sfs.libapi.bean.response.SFSUnbindBNIDResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.activity.FlexHtmlActivity;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.bnid.listener.BnidRequestListener;
import com.brinoren.sfs.tenant.module.bnid.listener.MemberTaskInterface;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * @fileName BnidLinkActivity.java
 * BNID 画面 Activity
 */
public class BnidLinkActivity extends ModuleBaseActivity implements MemberTaskInterface, View.OnClickListener
{
    /**
     * Sends the subscription, member-cert and unbind requests and keeps their last responses,
     * which the render methods read back later; it is created in onCreate with this activity as
     * the callback target.
     */
    BnidRequestListener memberTaskListener;

    /**
     * Placeholder tokens replaced inside configured URL templates by createBNIDLinkUrl; BACKTO and
     * REDIRECT_URL select which slot receives the encoded return URL.
     */
    private static final String TENANT_ID = "TENANT_ID";
    private static final String CLIENT_ID = "CLIENT_ID";
    private static final String BACKTO = "BACKTO";
    private static final String REDIRECT_URL = "REDIRECT_URL";

    /**
     * Prefix of the page reached after logout; when the logout WebView starts loading a page with
     * this prefix, the unbind request is sent.
     */
    private static final String LOGOUT_REDIRECT_DOMAIN = "https://support.sfs.example";

    /**
     * Request codes for BnidResignActivity; onActivityResult restarts the screen only for these
     * two codes combined with RESULT_OK.
     */
    private static final int REQUEST_CODE_LOGIN  = 1000;
    private static final int REQUEST_CODE_RESIGN = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_bnid_link);

        memberTaskListener = new BnidRequestListener(getApplicationContext(), this);
        // The status request runs on every creation, including each restart, so every restart
        // re-reads the subscription status.
        memberTaskListener.executeGetSubscriptionStatusInApp();

        Intent intent = getIntent();
        // Only VIEW intents are checked for a code; the launch from SfsBnidModule.startAction
        // carries no action and skips this block.
        if(intent != null && Intent.ACTION_VIEW.equals(intent.getAction())){

            Uri uri = intent.getData();
            if(uri != null)
            {
                String authrizationCode = uri.getQueryParameter("code");
                // With a code present, BnidResignActivity runs in "BNID_LOGIN" mode with an empty
                // URL and the code; its OK result restarts this screen.
                if(authrizationCode != null)
                {
                    //ログインする
                    startActivityForResult(BnidResignActivity.createIntent(getApplicationContext(), "BNID_LOGIN", "", authrizationCode), REQUEST_CODE_LOGIN);
                }
            }

        }

        //GA送信
        sendAnalytics("ID連携");
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Below Lollipop, cookie syncing through CookieSyncManager is started here and stopped in
        // onPause to follow the activity lifecycle; from Lollipop on, that class is deprecated and
        // the WebView persists cookies itself.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            CookieSyncManager.getInstance().startSync();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            CookieSyncManager.getInstance().stopSync();
        }
    }

    @Override
    public void subscriptionStatusInAppOnResponseListener(SubscriptionStatusInAppResponseBean responseBean)
    {
        // mbtc 1 fetches the member certificate before rendering, because the linked-account block
        // shows its membership id; mbtc 0 renders at once; any other value leaves the screen
        // unrendered.
        SubscriptionStatusInAppResponseBean.DataAttr subscriptionData = this.getMbtcDataFromResponse(responseBean);
        if(subscriptionData.getMbtc() == 1)
        {
            //ログイン済みの場合.
            memberTaskListener.executeGetMemberCert();
        }
        else if(subscriptionData.getMbtc() == 0)
        {
            //未ログインの場合.
            setViews(subscriptionData);
        }
    }

    @Override
    public void memberCertOnResponseListener(MemberCertResponseBean responseBean)
    {
        // Renders from the stored status response, not from the certificate bean; the certificate
        // is read later through the listener by showSfsMembershipLayout.
        SubscriptionStatusInAppResponseBean subscriptionStatusResponse = memberTaskListener.getSubscriptionStatusInAppResponseBean();
        SubscriptionStatusInAppResponseBean.DataAttr subscriptionData = this.getMbtcDataFromResponse(subscriptionStatusResponse);
        setViews(subscriptionData);
    }

    @Override
    public void SFSUnbindBNIDResponseListener(SFSUnbindBNIDResponseBean responseBean){
        // Success and failure of the unbind request both rebuild the screen, so the display
        // follows what the server reports afterwards.
        restartActivity();
    }

    @Override
    public void SFSUnbindBNIDExceptionListener(Exception e){
        restartActivity();
    }

    /**
     * リクエスト結果からDataAttrを取得.
     * @param responseBean レスポンスBean.
     * @return mbtc情報.
     */
    private SubscriptionStatusInAppResponseBean.DataAttr getMbtcDataFromResponse(SubscriptionStatusInAppResponseBean responseBean)
    {
        // State 1 (missing bean or data) substitutes a DataAttr with every flag set to 0, which
        // setViews shows as not logged in; the default branch cannot be reached, because the state
        // method returns only 0 or 1.
        SubscriptionStatusInAppResponseBean.DataAttr rtnSubscriptionData = null;
        switch (this.getSubscriptionStatusInAppResponseState(responseBean))
        {
            case 0 :
                rtnSubscriptionData = responseBean.getData();
                break;
            case 1 :
                rtnSubscriptionData = new SubscriptionStatusInAppResponseBean.DataAttr();
                rtnSubscriptionData.setMbtc(0);
                rtnSubscriptionData.setMbtc_sub(0);
                rtnSubscriptionData.setMbtc_bnid_binding(0);
                rtnSubscriptionData.setMbtc_bind_service_status(0);
                break;
            default :
                break;
        }

        return rtnSubscriptionData;
    }


    /**
     * SubscriptionStatusInAppResponseBeanの状態を取得.
     * @param responseBean
     * @return 0：成功 1：失敗
     */
    private int getSubscriptionStatusInAppResponseState(SubscriptionStatusInAppResponseBean responseBean)
    {
        // Returns 1 for a null bean or null data and 0 otherwise; for example, a bean whose
        // getData is null gives 1.
        if(responseBean == null || responseBean.getData() == null)
        {
            return 1;
        }

        return 0;
    }


    /**
     * 画面上のコントローラの初期設定を行う.
     * @param subscriptionStatusInAppResDataAttr 購読状態情報を持つDataAttr.
     */
    private void setViews(SubscriptionStatusInAppResponseBean.DataAttr subscriptionStatusInAppResDataAttr)
    {
        // WebViewにBNIDの説明画像を読み込ませる
        WebView bnidWebView = (WebView)findViewById(R.id.bnid_in_browser_webView);
        // Full display width with a 4:3 height, and integer division runs first: a 1080 px width
        // gives 1080/4 = 270, then 270*3 = 810; a 1082 px width also gives 810.
        Point size = RenewalUtil.getDisplaySize(this.getWindowManager(), this);
        ViewGroup.LayoutParams layoutParams = bnidWebView.getLayoutParams();
        layoutParams.width = size.x;
        layoutParams.height = ((size.x/4)*3);
        bnidWebView.setLayoutParams(layoutParams);

        WebSettings settings = bnidWebView.getSettings();

        settings.setJavaScriptEnabled(true);
        // The description image page is loaded with the current language code appended by
        // LanguageManager.
        bnidWebView.loadUrl(LanguageManager.appendLangCode(this, Property.getBnidImage()));

        // mbtc 0 shows the login block; mbtc 1 shows the linked-account block only when
        // mbtc_bnid_binding is 1, and falls back to the login block when that flag is null or 0.
        if(subscriptionStatusInAppResDataAttr.getMbtc() == 0)
        {
            //未ユーザ
            showSfsMembershipLayout(false);
            showBNIDLoginLayout(true);
        }
        else if(subscriptionStatusInAppResDataAttr.getMbtc() == 1)
        {
            //既存ユーザ
            if(subscriptionStatusInAppResDataAttr.getMbtc_bnid_binding() == null || subscriptionStatusInAppResDataAttr.getMbtc_bnid_binding() == 0)
            {
                showSfsMembershipLayout(false);
                showBNIDLoginLayout(true);
            }
            else if(subscriptionStatusInAppResDataAttr.getMbtc_bnid_binding() == 1)
            {
                showSfsMembershipLayout(true);
                showBNIDLoginLayout(false);
            }
        }

        // The description link is wired on every render, whatever the login state.
        this.findViewById(R.id.bnid_detail_link_textView).setOnClickListener(this);

        // Android4.x以下ではChromeのインストール案内を表示
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            // Below Lollipop, a link to install Chrome from the Play Store is shown, to match the
            // Chrome-only branches in onClick.
            findViewById(R.id.bnid_playstore_link_frameLayout).setVisibility(View.VISIBLE);
            findViewById(R.id.bnid_playstore_link_textView).setOnClickListener(this);
        }
    }

    /**
     * SFS会員ログイン済み画面を表示.
     * @param isShow true：設定済み画面を表示 false：設定済み画面を非表示
     */
    private void showSfsMembershipLayout(boolean isShow)
    {
        LinearLayout showRegistLayout = (LinearLayout)findViewById(R.id.bnid_sfs_login_info_wrapper_layout);

        if(isShow)
        {
            //既存ユーザ.
            TextView membershipIdTextView = (TextView)findViewById(R.id.bnid_membership_id_textView);
            // This branch is reached only through memberCertOnResponseListener, so the certificate
            // response is already stored; a null membership id is shown as "0".
            Integer membershipId = memberTaskListener.getMemberCertTaskResponseBean().getData().getMembership_id();
            if(membershipId == null)
            {
                membershipId = 0;
            }
            membershipIdTextView.setText(Integer.toString(membershipId));

            showRegistLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            showRegistLayout.setVisibility(View.GONE);
        }
    }

    /**
     * BNIDログイン連携画面を表示.
     * @param isShow true：設定済み画面を表示 false：設定済み画面を非表示
     */
    private void showBNIDLoginLayout(boolean isShow)
    {
        if(isShow)
        {
            // Reads the raw stored response rather than the DataAttr passed to setViews; the
            // registration link and its description appear only when mbtc is 1 and the bind
            // service status is 0.
            SubscriptionStatusInAppResponseBean subscriptionStatusInAppResponseBean = memberTaskListener.getSubscriptionStatusInAppResponseBean();
            SubscriptionStatusInAppResponseBean.DataAttr dataAttr = subscriptionStatusInAppResponseBean.getData();

            if(dataAttr.getMbtc() == 1 && dataAttr.getMbtc_bind_service_status() == 0)
            {
                //BNIDは連携されているが、ゲーム連携されていない場合.

                //アカウント連携設定.
                TextView newRegistTextView = (TextView)findViewById(R.id.bnid_new_registration_textView);
                newRegistTextView.setOnClickListener(this);
                newRegistTextView.setVisibility(View.VISIBLE);

                //アカウント連携説明文.
                ((TextView)findViewById(R.id.bnid_new_registdesc_textView)).setVisibility(View.VISIBLE);
            }

            // Below Lollipop, the login prompt text is replaced with the TLS-specific string.
            if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            {
                //Android4.x 以下はTLS用の文言に差し替える.
                TextView notNewRegistTextView = (TextView)findViewById(R.id.bnid_login_request_textView);
                notNewRegistTextView.setText(R.string.bnid_login_text_tls);
            }

            findViewById(R.id.bnid_login_request_textView).setOnClickListener(this);
            findViewById(R.id.bnid_login_request_layout).setVisibility(View.VISIBLE);
        }
        else
        {
            //アカウント情報.
            findViewById(R.id.bnid_edit_account_textView).setOnClickListener(this);

            //解約・ログアウト.
            findViewById(R.id.bnid_resign_textView).setOnClickListener(this);
            findViewById(R.id.bnid_logout_textView).setOnClickListener(this);

            findViewById(R.id.bnid_login_layout).setVisibility(View.VISIBLE);
        }
    }


    /**
     * BNIDの説明文リンクを設定.
     */
    private void setBNIDDescriptionLinkText()
    {
        TextView bnidDescriptionTextView = (TextView)findViewById(R.id.bnid_detail_link_textView);
        bnidDescriptionTextView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v)
    {
        // Below Lollipop, BNID pages open explicitly in Chrome; on newer versions they open in the
        // default browser or in a child activity.
        switch (v.getId())
        {
            case R.id.bnid_edit_account_textView:
                //アカウント情報タップ.
                if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                {
                    //Android4.4系以下はChromeで開く.
                    openChromeBrowser(this.createBNIDLinkUrl(Property.getBnidUpdateUrl(), Property.getBnidUpdateBackTo(), BACKTO));
                }
                else
                {
                    startActivityAtBrowser(this.createBNIDLinkUrl(Property.getBnidUpdateUrl(), Property.getBnidUpdateBackTo(), BACKTO));
                }
                break;

            case R.id.bnid_detail_link_textView:
                // BNID紹介タップ時

                Intent intent = FlexHtmlActivity.createIntent(this, "", Property.getBnidDetail());
                startActivity(intent);
                break;

            case R.id.bnid_login_request_textView:
                // ログインボタン押下時

                if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                {
                    //Android4.4系以下はChromeで開く.
                    openChromeBrowser(this.createBNIDLinkUrl(Property.getBnidLoginUrl(), Property.getBnidLoginRedirectUrl(), REDIRECT_URL));
                    return;
                }

                //.ログイン情報を取得.
                startActivityForResult(BnidResignActivity.createIntent(getApplicationContext(), "BNID_LOGIN", this.createBNIDLinkUrl(Property.getBnidLoginUrl(), Property.getBnidLoginRedirectUrl(), REDIRECT_URL)), REQUEST_CODE_LOGIN);
                break;

            case R.id.bnid_new_registration_textView:
                // 新規会員登録のリンクをタップ
                if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                {
                    //Android4.4系以下はChromeで開く.
                    openChromeBrowser(this.createBNIDLinkUrl(Property.getBnidCreateUrl(), Property.getBnidLoginRedirectUrl(), REDIRECT_URL));
                    return;
                }

                //新規会員登録.
                startActivityAtBrowser(this.createBNIDLinkUrl(Property.getBnidCreateUrl(), Property.getBnidCreateRedirectUrl(), REDIRECT_URL));
                break;

            case R.id.bnid_resign_textView:
                // 解約タップ時

                //.BNID解約.
                startActivityForResult(BnidResignActivity.createIntent(getApplicationContext(), memberTaskListener.getMembershipId()), REQUEST_CODE_RESIGN);
                break;

            case R.id.bnid_logout_textView:
                // ログアウト押下時

                WebView webViewLogout = new WebView(this);
                String logoutUrl = this.createBNIDLinkUrl(Property.getBnidLogoutUrl(), Property.getBnidLogoutRedirectUrl(), REDIRECT_URL);
                webViewLogout.getSettings().setJavaScriptEnabled(true);
                webViewLogout.setWebViewClient(new WebViewClient()
                {
                    @Override
                    public void onPageStarted(WebView webView, String contentUrl, Bitmap favicon)
                    {
                        // Each page start that matches the prefix sends an unbind request, and its
                        // response or error then restarts the activity.
                        if(contentUrl.startsWith(LOGOUT_REDIRECT_DOMAIN))
                        {
                            memberTaskListener.executeSFSUnbindBNID();
                        }
                    }

                    @Override
                    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm)
                    {
                        // Credentials are supplied only to hosts containing this string. Auth
                        // requests from other hosts are cancelled.
                        if(host.contains("cp.login.example"))
                        {
                            //BNIDサーバ側にBasic認証をかけているので、リクエスト時のBasic認証を許可.
                            handler.proceed(com.brinoren.sfs.libapi.core.Property.getBNIDLoginAuthUser(), com.brinoren.sfs.libapi.core.Property.getBNIDLoginAuthPass());
                        }
                        else
                        {
                            handler.cancel();
                        }
                    }
                });


                // The language code is appended to the URL after it is fully built and encoded.
                webViewLogout.loadUrl(LanguageManager.appendLangCode(this, logoutUrl));

                break;

            case R.id.bnid_playstore_link_textView:
                //Android4.x以下の場合、GooglePlayへ誘導するボタンをタップ.
                openPlayStoreForChrome();
                break;

            default:
                break;
        }
    }

    /**
     * GooglePlayストアのChromeダウンロード画面を起動
     */
    private void openPlayStoreForChrome()
    {
        try
        {
            Intent intent= new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.android.chrome"));
            // NEW_TASK opens the store page in its own task; any failure, including the lack of a
            // store app, is only printed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 指定URLをブラウザで開く.
     * @param url
     */
    private void startActivityAtBrowser(String url)
    {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Sends a plain VIEW intent, so the system picks the handler for the URL.
        intent.setData(uri);
        startActivity(intent);
    }


    /**
     * Chromeを指定してURLを開く.
     */
    private void openChromeBrowser(String url)
    {
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Targets Chrome's main activity by explicit class name; when Chrome is not installed,
            // the launch throws ActivityNotFoundException and a toast is shown instead.
            intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(intent);
        }
        catch (ActivityNotFoundException anf)
        {
            //IntentによるChrome遷移が失敗した場合、エラーメッセージを表示させる.
            Toast toast = Toast.makeText(this, R.string.chrome_open_error, Toast.LENGTH_LONG);
            toast.show();
        }
    }


    /**
     * BNID連携用URLを生成する.
     * @param baseUrl ベースになるURL
     * @param param 埋め込むURL
     * @param token 置換対象の文字列
     * @return 連携用URL
     */
    private String createBNIDLinkUrl(String baseUrl, String param, String token)
    {
        // An empty base URL, param or token gives an empty string.
        if(baseUrl.isEmpty() || param.isEmpty() || token.isEmpty()) return "";

        String clientId = Property.getBnidClientId();

        // The tenant id replaces TENANT_ID in the return URL, and the whole result is UTF-8
        // URL-encoded to sit as one query value; for example, "a/TENANT_ID/b" with tenant "t1"
        // becomes "a%2Ft1%2Fb".
        String encodePram = param.replace(TENANT_ID, com.brinoren.sfs.libtenant.Property.getTenantId());
        try
        {
            encodePram = URLEncoder.encode(encodePram, "utf-8");
        }
        catch (UnsupportedEncodingException e)
        {
            // UTF-8 is a required charset, so this catch is not expected to run; if it did, the
            // tenant-substituted but unencoded param would be used.
            e.printStackTrace();
        }

        // CLIENT_ID is replaced first and then the token, and String.replace substitutes every
        // occurrence of each.
        return baseUrl.replace(CLIENT_ID, clientId).replace(token, encodePram);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and any other request codes are ignored.
        if(resultCode != RESULT_OK || (requestCode != REQUEST_CODE_LOGIN && requestCode != REQUEST_CODE_RESIGN))
        {
            return;
        }

        this.restartActivity();
    }

    private void restartActivity()
    {
        // A new instance is started before this one finishes, so its onCreate requests the status
        // again, and Back does not return to the old screen.
        Intent intent = new Intent(this, BnidLinkActivity.class);

        //一旦BNID連携画面を破棄して、BnidLinkActivityを起動し直す.
        startActivity(intent);
        finish();
    }
}
