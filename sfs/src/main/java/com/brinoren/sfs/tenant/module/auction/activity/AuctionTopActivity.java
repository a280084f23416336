/*
 * Shows the auction site in a WebView and keeps its session cookie in preferences. onCreate sets
 * up the WebView and calls getMembership, which asks for the subscription status. A nonzero mbtc
 * value leads to getMemberCert to fetch the membership ID, while a missing or zero value uses ID
 * 0. Every branch builds the page URL the same way: auction base URL, then the token query from
 * StringUtil for that ID, then the language code. CustomWebViewClient stores the cookies of each
 * finished auction page, and onResume/onPause drive cookie syncing below API 21.
 */
package com.brinoren.sfs.tenant.module.auction.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brinoren.sfs.common.core.Preference;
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
import java.util.Date;

import timber.log.Timber;

public class AuctionTopActivity extends ModuleBaseActivity {
    public static final String LOGIN_URL = "http://auction.shop-site.example/top-stg/index.php";
    public static final String AUCTION_SESSION_KEY = "top-sessionkey";
    /**
     * Only HTTP auth challenges from hosts containing this string are answered with credentials;
     * see onReceivedHttpAuthRequest.
     */
    public static final String BNID_TEST_DOMAIN = "cp.login-id.example";
    /**
     * Substring that onPageFinished checks to decide whether a loaded page's cookies are stored.
     */
    public static final String AUCTION_DOMAIN = "auction.shop-site.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_module_auction_top);
            // Lets the anonymous listeners in getMembership reach this activity for showError and
            // showMaintain.
            me = this;
            SfsModuleManager manager = SfsModuleManager.getInstance();
            manager.isLoadedWithException(SfsModuleSignature.Auction);

            //ActionBar initialize
            ActionBarHelper.setDefaultNoIndicator(this);
            ActionBarHelper.setTitle(this, this.getResources().getString(R.string.title_activity_auction), -1);
            mWebView = (WebView) findViewById(R.id.auction_top_webview);
            // User agent, JavaScript and the client are all set before any URL is loaded, so
            // onPageFinished already sees the first page.
            mWebView.getSettings().setUserAgentString(Property.getUserAgent());
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.setWebViewClient(new CustomWebViewClient());

            // Nothing is loaded here directly; the URL is chosen later in the asynchronous
            // subscription and member-cert callbacks.
            getMembership();
            // GA for オークション
            sendAnalytics("オークション");
        }
        catch(Exception e){
            // Any setup failure is only logged, and the activity stays open with whatever was
            // initialized.
            e.printStackTrace();
            BLog.e(this.getClass().getName(), e);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // WebView上でクッキーが動くようにする
        if (Build.VERSION.SDK_INT < 21){
            // From API 21 WebView syncs cookies itself, so the legacy CookieSyncManager is started
            // only on older devices.
            CookieSyncManager.getInstance().startSync();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // WebView上でクッキーが動くようにする
        if (Build.VERSION.SDK_INT < 21){
            // Pairs with startSync in onResume, so syncing runs only while the activity is in the
            // foreground.
            CookieSyncManager.getInstance().stopSync();
        }
    }

    /**************************************************
     * オークション関連処理 s
     **************************************************/
    private WebView mWebView;
    private AuctionTopActivity me;
    /**
     * mbtc value from the subscription response; 0 means no membership and skips the member-cert
     * request.
     */
    private int membership;
    /**
     * ID put into the token query; it stays 0 when there is no membership or the cert response
     * carries none.
     */
    private int membershipId;

    /**************************************************
     * 00.メンバーシップ確認
     **************************************************/
    private void getMembership(){
        RequestHelper.checkSubscriptionStatusInAppRequestBean(this, new SubscriptionStatusInAppTaskListener() {
            @Override
            public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean bean) {
                try {
                    Timber.d("subscriptionStatusInAppOnResponse: %s", (bean.getData() != null && bean.getData().getMbtc() != null));
                    //Check the response data
                    if(bean.getData() != null && bean.getData().getMbtc() != null){
                        // Reached only when data and mbtc are both present. A nonzero value means
                        // the ID must come from the member-cert request before the page can load.
                        membership = bean.getData().getMbtc();
                        Timber.d("subscriptionStatusInAppOnResponse: %s", bean.getData().getMbtc());
                        if(membership != 0) {
                            getMemberCert();
                        }else{
                            // Zero membership loads the page at once as base URL, token query for
                            // ID 0, then language code.
                            membershipId = 0;
                            String url
                                    = com.brinoren.sfs.common.core.Property.getAuctionUrl()
                                    + StringUtil.createQueryParamWithToken(membershipId);
                            url = LanguageManager.appendLangCode( getApplicationContext(), url );
                            mWebView.loadUrl(url);
                        }
                    }
                    else{
                        // A response without data or mbtc is handled like zero membership: both
                        // fields are reset and the page loads with ID 0.
                        membership = 0;
                        membershipId = 0;
                        String url
                                = com.brinoren.sfs.common.core.Property.getAuctionUrl()
                                + StringUtil.createQueryParamWithToken(membershipId);
                        url = LanguageManager.appendLangCode( getApplicationContext(), url );
                        mWebView.loadUrl(url);
                    }
                }catch(Exception e){
                    // Failures while building or loading the URL go to showError instead of
                    // escaping the callback.
                    showError(e);
                }
            }
            @Override
            public void subscriptionStatusInAppOnException(Exception e) {
                Timber.e(e, "subscriptionStatusInAppOnException");
                // me is the activity, the same target as the unqualified showError call above.
                me.showError(e);
            }
            @Override
            public void subscriptionStatusInAppOnMentenance(BaseResponseBean resCommon) {
                Timber.d("subscriptionStatusInAppOnMentenance");
                me.showMaintain(resCommon);
            }
        }, null);
    }

    /**************************************************
     * 00.オークションTOP取得（メンバーシップ取得）
     **************************************************/
    //SHA-1(ID/寿命+salt)
    private String createQueryParamWithToken(){
        String rtn = "";

        try{
            int id = membership;
            Date now = new Date();
            long onegin = (9 * 60) * 60;            //JSTの時差(秒)
            long life = 3 * 60;                     //ライフ秒
            long exp = (now.getTime() / 1000) + onegin + life; //unix時間

            String token = String.format("%d/%d/sfskey", membershipId, exp);

            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] digest = md.digest(token.getBytes());
            String encrypted = toEncryptedString(digest);
            String param = String.format("%d,%s", exp, encrypted);

            rtn = String.format("?id=%d&token=%s", membershipId, param);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return rtn;
    }

    private String toEncryptedString(byte[] digest) {
        StringBuilder hash = new StringBuilder();
        for (byte b : digest) {
            hash.append(String.format("%02x", b));
        }
        return hash.toString();
    }

    /**************************************************
     * 02.オークション会員証ID取得
     **************************************************/
    private void getMemberCert(){
        MemberCertTask task = null;

        // Sent without any field set in this method.
        MemberCertRequestBean bean = new MemberCertRequestBean();
        task = new MemberCertTask();
        task.setListener(new MemberCertTaskListener(){

            @Override
            public void memberCertOnResponse(MemberCertResponseBean bean) {
                // A null bean or null data is reported as an error, and no page is loaded.
                if(bean == null || bean.getData() == null){
                    showError(new Exception("member cert data is empty"));
                    return;
                }

                MemberCertResponseBean.DataAttr data = bean.getData();

                //membershipId
                if(data.getMembership_id()!=null) {
                    // A missing membership_id falls back to 0, giving the same URL as the
                    // no-membership path.
                    membershipId = data.getMembership_id();             // 会員証ID
                }
                else {
                    membershipId = 0;
                }

                //auctionTopUrl
                String url
                        = com.brinoren.sfs.common.core.Property.getAuctionUrl()
                        + StringUtil.createQueryParamWithToken(membershipId);//... メンバーシップＩＤ有り無しを判断
                url = LanguageManager.appendLangCode( getApplicationContext(), url );
                mWebView.loadUrl(url);
            }

            @Override
            public void memberCertOnException(Exception e) {
                e.printStackTrace();
                // The dialog is dismissed through runOnUiThread, so it happens on the UI thread
                // whichever thread delivers this callback; showError is then called directly.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }
                });
                showError(e); //TODO Exception Handling
            }

            @Override
            public void memberCertOnMentenance(BaseResponseBean bean) {
                // Maintenance responses also dismiss the dialog on the UI thread before
                // showMaintain runs.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }
                });
                showMaintain(bean);
            }
        });

        task.execute(bean);
    }

    private class CustomWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets this WebView load every URL itself rather than handing it
            // elsewhere.
            return false;
        }
        @Override
        public void onPageFinished(WebView view, String url){
            // Pages outside the auction domain return early, so the stored session values are left
            // untouched.
            if(!url.contains(AUCTION_DOMAIN)){
                // 他のドメインのページに遷移する場合はクッキーは取得しない
                return;
            }

            // The '?' is escaped because split takes a regex. Element 0 is the address without its
            // query, or the whole URL when there is no '?'.
            String[] redirect_url = url.split("\\?");

            // A page on another host whose query merely contains the auction domain passes the
            // first check but stops here, since only the part before the first '?' is tested.
            if (!redirect_url[0].contains(AUCTION_DOMAIN)) { // 先頭がクエリーなパターンか？
                return;
            }

            String cookieData = null; // セッションIDクッキー
            CookieManager cookieManager = CookieManager.getInstance();

            cookieData =  cookieManager.getCookie(redirect_url[0]);
            if(cookieData == null || cookieData.isEmpty()) { // セッションIDクッキー確認
                // With no cookie there is no session, so both the stored redirect URL and the
                // session key are cleared and nothing is persisted.
                Log.d("AuctionTopActivity", "cookieData == nullかisEmpty");
                // セッションIDが無い場合はセッション情報を消しておく
                Preference.setPrefAuctionLoginReirectUrl(null);
                Preference.setPrefAuctionTopSessionKey(null);
                return;
            }
            Log.d("AuctionTopActivity", "cookieData received");
            // クッキーの保存
            if (Build.VERSION.SDK_INT < 21){
                // これをコールしないとCookieを永続化しない
                CookieSyncManager.getInstance().sync();
                // データをクリアしてリロードすると、消したはずのセッションIDが含まれる
                // 一度消す
                cookieManager.removeExpiredCookie();
            }
            else {
                // From API 21, flush writes cookies to persistent storage, the counterpart of sync
                // on older devices.
                cookieManager.flush();
            }

            String[] params = cookieData.split(";");

            // The whole cookie string for the address is stored, with all its cookies separated by
            // ';'. The redirect URL saved beside it is the query-free address.
            Preference.setPrefAuctionTopSessionKey(cookieData);
            Preference.setPrefAuctionLoginReirectUrl(redirect_url[0]);
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            if(host.contains(BNID_TEST_DOMAIN)) {
                // Host matches the login domain, so the credentials from Property are supplied;
                // every other host's challenge is cancelled.
                handler.proceed(Property.getBNIDLoginAuthUser(), Property.getBNIDLoginAuthPass());
            } else {
                handler.cancel();
            }
        }
    }

    /**
     * 表示用テキストフィールドに字句を追加する
     *
     * @param component コンポーネント
     * @param text 追加する字句
     */
    private void addText(TextView component, String text) {
        component.append(text);
    }

}
