/*
 * Shows a web page in a WebView whose URL depends on the user's subscription. onCreate sets up the
 * view and navigation buttons, then getMembership asks for the in-app subscription status. A zero
 * or missing status loads the page with id 0 at once, while a nonzero one goes through
 * getMemberCert, whose response supplies the membership id first. Both paths build the URL the
 * same way, from the configured base URL, a token query for the id and a language code. Back and
 * forward buttons drive the WebView's history through onTouch.
 */
package com.brinoren.sfs.tenant.module.webview.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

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

/**
 * WEBViewのトップ画面.
 *
 */
public class WebViewTopActivity extends ModuleBaseActivity implements View.OnTouchListener {

    /**
     * Lets the anonymous listeners call showError and showMaintain on this activity; it is set in
     * onCreate before any request starts.
     */
    private WebViewTopActivity me;
    private WebView mWebView;
    private ImageButton button_back;
    private ImageButton button_forward;

    // membership
    private int membership;
    /**
     * membershipId goes into the page URL and stays 0 unless the member certificate response gives
     * an id; membership holds the status code from the subscription check.
     */
    private int membershipId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup runs inside one try, so an exception stops the remaining steps but leaves the
        // activity open with whatever was already done, only logged.
        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_module_webview_top);
        	me = this;

        	// モジュールの初期化確認
        	SfsModuleManager.getInstance().isLoadedWithException(SfsModuleSignature.WebView);

        	// アクションバー初期化
    		ActionBarHelper.setDefaultNoIndicator(this);

        	// タイトル
    		ActionBarHelper.setTitle(this, getResources().getString(R.string.title_activity_webview),-1);
            mWebView = (WebView) findViewById(R.id.webview_top_webview);
            // The user agent and JavaScript are set here, before any URL is loaded, because
            // loading only starts later from the response listeners.
            mWebView.getSettings().setUserAgentString(Property.getUserAgent());
            mWebView.getSettings().setJavaScriptEnabled(true);

            button_back = (ImageButton) findViewById(R.id.webview_button_back);
            button_back.setOnTouchListener(this);
            button_forward = (ImageButton) findViewById(R.id.webview_button_forward);
            button_forward.setOnTouchListener(this);


            // 外部ブラウザ挙動制御
            Timber.d("internallink: %s", com.brinoren.sfs.common.core.Property.getWebViewInternallink());
            // Only the value "1" installs the client that keeps links inside this WebView and
            // shows the history buttons; any other value sets no client here and leaves the
            // buttons as the layout declares them.
            if (com.brinoren.sfs.common.core.Property.getWebViewInternallink().equals("1")) {
              mWebView.setWebViewClient(new CustomWebViewClient());
              button_back.setVisibility(View.VISIBLE);
              button_forward.setVisibility(View.VISIBLE);
            }

            // Started last, after mWebView exists, because its listeners load the URL into it.
            getMembership();
	    	// アナリティクス
	    	sendAnalytics("グッズ");

        }
        catch (Exception e) {
        	// エラーが発生しても処理は続ける
        	e.printStackTrace();
            BLog.e(this.getClass().getName(), e);
        }
    }

    // ----------------------------------------
    // member
    // ----------------------------------------

    private void getMembership() {
      RequestHelper.checkSubscriptionStatusInAppRequestBean(
        WebViewTopActivity.this,
        new SubscriptionStatusInAppTaskListener() {
    			@Override
    			public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean result) {
    				try {
              Timber.d("subscriptionStatusInAppOnResponse: %s", result.getData() != null && result.getData().getMbtc() != null);
              // Missing data or a missing mbtc is treated like status 0: both fields become 0 and
              // the page loads at once without a certificate request. For example mbtc 0 loads a
              // URL built with id 0, while any nonzero mbtc defers loading to getMemberCert.
              if(result.getData() != null && result.getData().getMbtc() != null) {
                membership = result.getData().getMbtc();
                Timber.d("subscriptionStatusInAppOnResponse: %s", result.getData().getMbtc());
                if (membership != 0) {
                  getMemberCert();
                }
                else{
                  membershipId  = 0;
                  String url = LanguageManager.appendLangCode(getApplicationContext(), com.brinoren.sfs.common.core.Property.getWebViewUrl() + StringUtil.createQueryParamWithToken(membershipId));
                    mWebView.loadUrl(url);
                }
              }
              else {
                membership = 0;
                membershipId = 0;
                String url = LanguageManager.appendLangCode(getApplicationContext(), com.brinoren.sfs.common.core.Property.getWebViewUrl() + StringUtil.createQueryParamWithToken(membershipId));
                mWebView.loadUrl(url);
              }
    				}
    				catch(Exception e){
      				// Any failure while handling the response is reported through showError
      				// instead of escaping the listener.
      				showError(e);
    				}
    			}

    			@Override
    			public void subscriptionStatusInAppOnException(Exception e) {
          Timber.e(e, "subscriptionStatusInAppOnException");
    		    // A failed status request shows an error, and neither URL path runs, so no page is
    		    // loaded.
    		    me.showError(e);
    			}

    			@Override
    			public void subscriptionStatusInAppOnMentenance(BaseResponseBean result) {
    		        Timber.d("subscriptionStatusInAppOnMentenance");
    		        me.showMaintain(result);}
      }, null);
    }

    private String createQueryParamWithToken() {

      String ret = "";
      try {
        // TODO: タイムゾーンの取得
        int mbtc = membership;
        long ts = (System.currentTimeMillis() / 1000) + (9 * 3600) + 180; // JST + 180秒
        String str = String.format("%d/%d/%s", membershipId, ts, "YOUR_TOKEN_SALT");

        MessageDigest md = MessageDigest.getInstance("SHA-1"); //指定したハッシュアルゴリズムのMessageDigestインスタンスを取得

        byte[] crypted = md.digest(str.getBytes()); //ハッシュ値を求める。byte配列の状態
        String hexString = toEncryptedString(crypted);
        String hash = String.format("%d,%s", ts, hexString);

        ret = String.format("?id=%d&token=%s", membershipId, hash);
      } catch (NoSuchAlgorithmException e) {
        e.printStackTrace();
      }

      return  ret;
    }

    /**
     * ハッシュ値を16 進数の文字列に変換して表記する
     * @param crypted ハッシュ値のbyte 配列
     * @return 16 進数文字列
     */
    private String toEncryptedString(byte[] crypted){
        // Each byte becomes exactly two lowercase hex digits, negatives included: a byte of -1
        // prints as ff and 10 as 0a, so a 20-byte SHA-1 digest yields 40 characters.
        StringBuilder sb = new StringBuilder();
        for(byte b : crypted)
            sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private void getMemberCert() {
      // リクエスト
      MemberCertRequestBean requestBean;
      requestBean = new MemberCertRequestBean();

      // API定義をもとにAPI実行(処理用タスク[asyncTask]を生成し実行)
      MemberCertTask task = new MemberCertTask();
      task.setListener(new MemberCertTaskListener() {

        @Override
        public void memberCertOnResponse(MemberCertResponseBean response) {
          // A null response or null data leaves membershipId unchanged and loads nothing;
          // otherwise a missing id falls back to 0 and the URL is built the same way as on the
          // status-0 path.
          if (response != null && response.getData() != null) {
            MemberCertResponseBean.DataAttr data = response.getData();
            if (data.getMembership_id() != null) {
              membershipId = data.getMembership_id();
            } else {
              membershipId = 0;
            }
            String url = LanguageManager.appendLangCode(getApplicationContext(), com.brinoren.sfs.common.core.Property.getWebViewUrl() + StringUtil.createQueryParamWithToken(membershipId));
            mWebView.loadUrl(url);
          }
        }

        @Override
        // エラーリスナー設定
        public void memberCertOnException(Exception e) {
          e.printStackTrace();
          // hideProgressDialog is posted to the UI thread, while showError is called directly from
          // whichever thread runs this callback.
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              hideProgressDialog();
            }
          });
          showError(e);
        }

        @Override
        public void memberCertOnMentenance(BaseResponseBean result) {
          // Same pattern as the exception case, ending in the maintenance screen instead of an
          // error.
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              hideProgressDialog();
            }
          });
          showMaintain(result);
        }
      });

      // API実行
      task.execute(requestBean);

    }

    private class CustomWebViewClient extends WebViewClient{

        /**
         * Returning false makes this WebView load each requested URL itself instead of handing it
         * to another app, as happens when no client is set.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url){

            return false;
        }
    }

  public boolean onTouch(View v, MotionEvent event) {
    // Navigation fires only on ACTION_UP, so one press moves one step; returning true consumes
    // every event on both buttons, so no separate click handling reaches them.
    if(event.getActionMasked() == MotionEvent.ACTION_UP && v.equals(button_back)){
      mWebView.goBack();
    }else if(event.getActionMasked() == MotionEvent.ACTION_UP && v.equals(button_forward)){
      mWebView.goForward();
    }
    return true;
  }

}
