/*
 * Shows a web page in a WebView with a close button in the action bar and takes profile data back
 * from the page. The address comes from the scheme_query intent extra, with a fixed address when
 * it is missing or empty; below Android 5.0 nothing is loaded and an unsupported message with its
 * own close button is shown instead. The page calls setDataToApp and closeCpi through the
 * JavaScript interface named gfc; setDataToApp parses three comma-separated values and sends them
 * with RegistSFSUserInfoTask. On Android 5.0 and above, closing goes through a yes/no
 * confirmation, and the back key does nothing.
 */
package com.brinoren.sfs.tenant.module.premium.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.brinoren.sfs.libapi.bean.request.RegistSFSUserInfoRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistSFSUserInfoResponseBean;
import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.libapi.task.RegistSFSUserInfoTask;
import com.brinoren.sfs.libapi.task.listener.RegistSFSUserInfoTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.webview.tls.TLSCommunication;

import java.io.ByteArrayInputStream;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import timber.log.Timber;

public class PersonalinfoActivity extends ModuleBaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_personal_info);

        // アクションバーにクローズボタン配置
        CompatActionBarHelper.setDefaultNoIndicator(this);
        // actionBar is used without a null check, so the theme must provide a support action bar;
        // its title area is replaced by a custom layout with a title and a close icon.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setCustomView(R.layout.actionbar_title_with_button);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.color.COL_TITLEBAR_BASE));
        ViewGroup view = (ViewGroup) actionBar.getCustomView();

        TextView actionBarTitle = (TextView) view.findViewById(R.id.action_bar_title);
        actionBarTitle.setTextSize(15);
        actionBarTitle.setTypeface(Typeface.DEFAULT_BOLD);
        actionBarTitle.setText("アカウント情報");
        actionBarTitle.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.COL_HTEXT_N));

        // The whole layout around the close icon takes clicks, not only the image.
        ViewGroup imageLayout = view.findViewById(R.id.actionbar_title_button_image_layout);
        imageLayout.setOnClickListener(closeClickListener);

        ImageView imageView = view.findViewById(R.id.actionbar_title_button_image);
        imageView.setImageResource(R.drawable.icon_pic_close);


        // intentからクエリ文字列を取得
        Intent i = getIntent();
        // Starts empty so the default applies when there is no intent or no extra.
        String schemeQuery = "";
        if (i != null) {
            schemeQuery = i.getStringExtra("scheme_query");
        }
        if (null == schemeQuery || "".equals(schemeQuery)) {
            schemeQuery = "https://onlytls12.app.example/";
        }
        Timber.d("PersonalinfoActivity url :: " + schemeQuery);

        int API16 = Build.VERSION_CODES.JELLY_BEAN;
        int API21 = Build.VERSION_CODES.LOLLIPOP;     // API 21

        WebView webView = (WebView) findViewById(R.id.personal_info_webview);
        // Scripts must run for the page to call the gfc interface.
        webView.getSettings().setJavaScriptEnabled(true);

        if( Build.VERSION.SDK_INT >= API21){
            // Returning false lets the WebView load every link itself, and each URL is logged.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Timber.d("url :: " + url);
                    return false;
                }
            });
        }

        // Exposes this activity's @JavascriptInterface methods to page script as the object gfc.
        webView.addJavascriptInterface(this, "gfc");
        webView.getSettings().setUserAgentString(Property.getUserAgent());
        // Below API 21 the page is never loaded; the message frame from the layout is shown and
        // its close button finishes the activity directly through closeClickListener.
        if( Build.VERSION.SDK_INT >= API21){
            webView.loadUrl(schemeQuery);
        } else {
            ((View) findViewById(R.id.under5_dialog_frame)).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.under5_dialog_text)).setText("Android5.0未満には対応しておりません");
            Button closeButton = (Button)findViewById(R.id.under5_dialog_close_button);
            closeButton.setOnClickListener(closeClickListener);

            // Gives the close button a black background with 10dp rounded corners; setBackground
            // exists only from API 16, so older versions use setBackgroundDrawable.
            GradientDrawable dialogShape = new GradientDrawable();
            dialogShape.setCornerRadius(RenewalUtil.convertDpToPx(getBaseContext(), 10));
            dialogShape.setColor(ContextCompat.getColor(getBaseContext(), R.color.COL_BLACK));
            if(Build.VERSION.SDK_INT >= API16){
                closeButton.setBackground(dialogShape);
            } else {
                closeButton.setBackgroundDrawable(dialogShape);
            }
        }
    }

    /**
     * Not calling super makes the back key do nothing; the close buttons and the page's closeCpi
     * are the ways to leave.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Asks for confirmation on API 21 and above, where the page was loaded; below that, where only
     * the message is shown, it finishes at once.
     */
    private View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                showAlertDialog();
            }
            else{
                finish();
            }
        }
    };

    /**
     * Called from page script on a WebView background thread, not the main thread. Splitting with
     * limit -1 keeps trailing empty fields, so "1,2," gives three fields with an empty city code
     * and is sent, while "1,2" is ignored; a non-numeric first or second field makes parseInt
     * throw NumberFormatException.
     */
    @JavascriptInterface
    public void setDataToApp(String data) {
        Timber.d("setDataToApp data :: " + data);
        String[] datas = data.split(",", -1);
        if (datas.length == 3) {
            int birth = Integer.parseInt(datas[0]);
            int sex = Integer.parseInt(datas[1]);
            String citycode = datas[2];

            registSFSUserInfo(birth, sex, citycode);
        }
    }
    /**
     * Lets the page ask to close; it shows the same confirmation as the close button.
     */
    @JavascriptInterface
    public void closeCpi() {
        Timber.d("closeCpi start :: ");
        showAlertDialog();
    }

    /**
     * Sends the three values in a request bean; a response is only logged, an exception shows a
     * toast asking the user to retry from the personal registration change screen, and the
     * maintenance callback does nothing.
     */
    private void registSFSUserInfo(int birth, int sex, String citycode){
        RegistSFSUserInfoRequestBean bean = new RegistSFSUserInfoRequestBean();
        bean.setExt_sex(sex);
        bean.setExt_birthday(birth);
        bean.setExt_city(citycode);
        RegistSFSUserInfoTask task = new RegistSFSUserInfoTask();
        task.setListener(new RegistSFSUserInfoTaskListener() {

            @Override
            public void registSFSUserInfoOnResponse(RegistSFSUserInfoResponseBean response) {
                Timber.d("responseBean :: " + response);
            }

            @Override
            public void registSFSUserInfoOnException(Exception e) {
                Toast.makeText(getBaseContext(),
                        "プロフィールの同期に失敗しました。個人登録情報変更よりやり直してください。",
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void registSFSUserInfoOnMentenance(BaseResponseBean response) {

            }
        });
        task.execute(bean);
    }

    /**
     * Builds a client that fetches each request itself through TLSCommunication and hands the
     * result to the WebView.
     */
    private WebViewClient buildClient(){
        WebViewClient client = new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                Timber.d("shouldInterceptRequest URL :: " + url);

                // shouldInterceptRequest runs off the main thread, so it blocks here until
                // TLSCommunication counts the latch down; if the wait is interrupted the code goes
                // on and reads whatever results are present.
                final CountDownLatch latch = new CountDownLatch(1);
                TLSCommunication tlsCommunication = new TLSCommunication(latch);
                tlsCommunication.execute(url);
                try {
                    latch.await();
                } catch (Exception e) {
                    Timber.d("shouldInterceptRequest Exception e :: " + e);
                }

                String contentType = tlsCommunication.getResponseContentType();
                String charset = tlsCommunication.getResponseCharset();
                // An empty charset falls back to UTF-8.
                if (0 == charset.length()) {
                    charset = "UTF-8";
                }

                int API21 = Build.VERSION_CODES.LOLLIPOP;
                if( Build.VERSION.SDK_INT >= API21){
                    String responseWord = tlsCommunication.getResponseWord();
                    Map<String, String> headers = tlsCommunication.getResponseHeaderMap();
                    int statusCode = tlsCommunication.getResponseStatusCode();
                    String statusReasonPhrase = tlsCommunication.getResponseStatusReason();
                    Timber.d("shouldInterceptRequest responseWord :: " + responseWord
                            + " contentType :: " + contentType
                            + " charset :: " + charset);
                    // Returning null when the body or content type is empty makes the WebView load
                    // the request itself.
                    if (responseWord.length() > 0 && contentType.length() > 0) {
                        Timber.d("shouldInterceptRequest responseWord.getBytes().length :: " + responseWord.getBytes().length);
                        WebResourceResponse result = new WebResourceResponse(contentType, charset, new ByteArrayInputStream(responseWord.getBytes()));
                        // On API 21 and above the headers, status code and reason phrase from the
                        // fetch are passed on with the body bytes.
                        result.setResponseHeaders(headers);
                        result.setStatusCodeAndReasonPhrase(statusCode, statusReasonPhrase);

                        return result;
                    } else {
                        return null;
                    }
                } else {
                    // Below API 21 only content type, charset and the raw response bytes are
                    // passed; the text from getResponseAllData is used only to test for an empty
                    // body.
                    String responseWord = tlsCommunication.getResponseAllData();
                    Timber.d("shouldInterceptRequest " +
                            " contentType :: " + contentType +
                            " charset :: " + charset +
                            " tlsCommunication.getResponseData().length :: " + tlsCommunication.getResponseData().length);
                    if (responseWord.length() > 0 && contentType.length() > 0) {
                        return new WebResourceResponse(contentType,charset,new ByteArrayInputStream(tlsCommunication.getResponseData()));
                    } else {
                        return null;
                    }
                }
            }
            // Load errors are only logged.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Timber.d("onReceivedError errorCode :: " + errorCode);
                Timber.d("onReceivedError description :: " + description);
            }
        };
        return client;
    }

    /**
     * The negative button only dismisses the dialog; the positive one finishes the activity.
     */
    private void showAlertDialog() {
        new AlertDialog.Builder(this)
                .setTitle("確認")
                .setMessage("アカウント情報画面を本当に閉じてもよろしいですか？")
                .setNegativeButton("いいえ", null)
                .setPositiveButton("はい", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create()
                .show();
    }
}
