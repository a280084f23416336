/*
 * Shows one member event: onCreate reads the article number and member id from the launching
 * intent, finds the views, then starts an asynchronous detail request whose callbacks fill the
 * title, first image and body and keep the event URL. Tapping the site button opens that URL in
 * EventFormActivity with an id and a SHA-1 based expiring token appended to the query string. The
 * progress bar is shown when the request starts and hidden on each callback path.
 */
package com.brinoren.sfs.tenant.module.memberevent.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.request.EventDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.EventDetailResponseBean;
import com.brinoren.sfs.libapi.task.EventDetailTask;
import com.brinoren.sfs.libapi.task.listener.EventDetailTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.customview.CustomAnimationNetworkImageView;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;
import com.brinoren.sfs.tenant.module.base.view.ProgressBarForActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EventDetailActivity extends ModuleBaseActivity implements EventDetailTaskListener, View.OnClickListener {
    // リクエストキュー
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    TextView title;
    CustomAnimationNetworkImageView image;
    TextView contents;
    Button gotosite;
    ProgressBarForActivity progress;

    private int article_no;
    private int memberId;

    /**
     * Passed to the ImageLoader built in onCreate, together with the application-wide request
     * queue.
     */
    private ImageLoader.ImageCache imageCache = new NoImageCache();
    private boolean isRequesting = false;

    /**
     * Set only from a successful response and null until then, so button taps before the data
     * arrives are ignored by onClick.
     */
    private String external_url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_module_event_detail);

            requestQueue = ((TenantApplication) getApplication()).getRequestQueue();
            imageLoader = new ImageLoader(requestQueue, imageCache);
            // If this check throws, the catch below skips the view lookup and the request, leaving
            // an empty screen.
            SfsModuleManager.getInstance().isLoadedWithException(SfsModuleSignature.MemberEvent);

            ActionBarHelper.setDefaultNoIndicator(this);
            ActionBarHelper.setTitle(this, "", -1);

            // Both extras default to -1 when absent; that -1 is then sent as the article number or
            // used as the member id in the token.
            article_no = getIntent().getIntExtra("article_no", -1);
            memberId = getIntent().getIntExtra("member_id", -1);

            // getViews must run first because getData calls progress.show() on the view it looks
            // up.
            getViews();
            getData();
        } catch (Exception e) {
            e.printStackTrace();
            BLog.e(this.getClass().getName(), e);
        }
    }


    /**
     * Viewを取得する
     */
    private void getViews() {
        title = (TextView)   findViewById(R.id.event_detail_title_text);
        image = (CustomAnimationNetworkImageView) findViewById(R.id.event_detail_image);
        contents = (TextView)   findViewById(R.id.event_detail_contents_text);
        gotosite = (Button)     findViewById(R.id.event_detail_gotosite);
        gotosite.setOnClickListener(this);
        progress = (ProgressBarForActivity)  findViewById(R.id.event_detail_view_prgressbar);
    }


    private void getData() {
        // request
        EventDetailRequestBean requestBean = new EventDetailRequestBean();
        requestBean.setArticle_no(article_no);
        // listener
        EventDetailTask task = new EventDetailTask();
        task.setListener(this);
        // execute
        task.execute(requestBean);
        isRequesting = true;
        progress.show();
    }

    @Override
    public void eventDetailOnResponse(EventDetailResponseBean responseBean) {

        isRequesting = false;
        // A missing response or payload closes the screen after an error toast, returning before
        // any text view is touched.
        if (responseBean == null || responseBean.getData() == null) {
            ToastManager.showErrToast(this,Toast.LENGTH_LONG);
            finish();
            progress.hide();
            return;
        }

        this.title.setText(responseBean.getData().getEvent_title());
        if (responseBean.getData().getEvent_images() != null && responseBean.getData().getEvent_images().length > 0) {
            // Only the thumbnail of the first image is shown; any further images are ignored.
            this.image.setImageUrl(responseBean.getData().getEvent_images()[0].getThumbnail(), imageLoader);
        }
        this.contents.setText(responseBean.getData().getBody_text());

        external_url = responseBean.getData().getUrl();

        // The analytics label has the form イベント/<article_no>/<title>, for example イベント/12/Summer
        // fair.
        sendAnalytics("イベント/" + responseBean.getData().getArticle_no() + "/" + responseBean.getData().getEvent_title());
        progress.hide();
        return;
    }

    @Override
    public void eventDetailOnException(Exception e) {
        isRequesting = false;
        progress.hide();
        ToastManager.showErrToast(this, Toast.LENGTH_LONG);
        return;
    }

    @Override
    public void eventDetailOnMentenance(BaseResponseBean maintenanceResponseBean) {
        // A maintenance response only stops the spinner, with no toast and without closing the
        // screen.
        isRequesting = false;
        progress.hide();
        return;
    }


    @Override
    public void onClick(View v) {
        if (external_url == null || external_url.isEmpty()) {
            return;
        }

        // 画面遷移
        Uri uri = Uri.parse(external_url);

        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), EventFormActivity.class);
        // The extra key URL matches the one EventFormActivity reads.
        intent.putExtra("URL", appendToken(uri.toString(), memberId));
        startActivity(intent);
        return;
    }

    private String appendToken(String baseUrl, int memberId) {
        String token = "";
        try {
            // Expiry in epoch seconds plus 32,580 s (9 h 3 min); for currentTimeMillis
            // 1,000,000,000 this is 1,000,000 + 32,400 + 180 = 1,032,580.
            long expiration = (System.currentTimeMillis() / 1000) + (9 * 60 * 60) + (3 * 60);
            // 生成した日付からハッシュを生成
            String now = String.format("%d/%d/sfskey",memberId,expiration);
            byte[] target = now.getBytes();
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            byte[] hashBytes = messageDigest.digest(target);

            String hashStr = toEncryptedString(hashBytes);

            String str = String.format("%d,%s", expiration, hashStr);
            // The resulting token looks like id=5&token=1032580,<40 hex digits>, since a SHA-1
            // digest is 20 bytes.
            token = String.format("id=%d&token=%s", memberId, str);

        } catch (NoSuchAlgorithmException e) {
            // If SHA-1 is unavailable the token stays empty, so only the separator is appended to
            // the URL.
            e.printStackTrace();
        }

        String plus = "?";
        // Appends with & when the URL already has a query, otherwise starts one with ?; e.g.
        // form?a=1 becomes form?a=1&id=5&token=...
        if (baseUrl.indexOf("?") != -1) {
            plus = "&";
        }

        return String.format("%s%s%s", baseUrl, plus, token);
    }

    private String toEncryptedString(byte[] value) {
        StringBuilder result = new StringBuilder();
        for (byte b : value) {
            // %02x renders each signed byte as two lowercase hex digits, so -1 becomes ff and 10
            // becomes 0a.
            result.append(String.format("%02x", b));
        }
        return result.toString();
    }

}
