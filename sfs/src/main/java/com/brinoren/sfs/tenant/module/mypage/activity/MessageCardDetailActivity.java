/*
 * Shows one message card's detail screen. onCreate reads the card id from the launching intent,
 * starts a MessageCardDetailTask with this activity as its listener, and then shows a progress
 * dialog. A successful response shows the card thumbnail through the application's shared
 * ImageLoader, makes it open a full-screen photo viewer when tapped, and sends analytics and
 * tracking events. Each of the three listener callbacks hides the progress dialog, so the dialog
 * closes however the request ends.
 */
package com.brinoren.sfs.tenant.module.mypage.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.request.MessageCardDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MessageCardDetailResponseBean;
import com.brinoren.sfs.libapi.task.MessageCardDetailTask;
import com.brinoren.sfs.libapi.task.listener.MessageCardDetailTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.webcontents.activity.WebContentsDetailPhotoDisplayActivity;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MessageCardDetailActivity extends ModuleBaseActivity implements MessageCardDetailTaskListener {
    private static final String TAG = "MessageCardDetail";

    private NetworkImageView networkImageView;
    /**
     * Taken from the application in onCreate, before the request starts, so it is set before any
     * response calls setImageUrl.
     */
    private ImageLoader mImageLoader = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_card_detail);
        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(MessageCardDetailActivity.this, getResources().getString(R.string.mypage_name_message), -1);

        networkImageView = (NetworkImageView) findViewById(R.id.messagecard_detail_image);
        // The base colour fills the image area while the thumbnail is still loading, or when no
        // thumbnail is set.
        networkImageView.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.COL_HMENU_BASE));

        TenantApplication app = (TenantApplication) this.getApplication();
        mImageLoader = app.getImageLoader();

        // 前画面からIntentでメッセージカードIDを取得する
        Intent intent = getIntent();
        // If the extra is missing, the id defaults to 0 and 0 is still sent in the request.
        int messageCardId = intent.getIntExtra("MESSAGE_CARD_ID", 0);

        // リクエストBeanの生成
        MessageCardDetailRequestBean bean = new MessageCardDetailRequestBean();
        bean.setMessage_card_id(messageCardId);

        // MessageCardDetailTaskの実行
        MessageCardDetailTask api_task = new MessageCardDetailTask();
        api_task.setListener(this);

        // An AsyncTask is started through the New Relic AsyncTaskInstrumentation wrapper; any
        // other task type is executed directly.
        if(!(api_task instanceof AsyncTask)){
            api_task.execute(bean);
        }else {
            AsyncTaskInstrumentation.execute(api_task, bean);
        }

        // Shown after the task has started; whichever callback arrives first hides it.
        showProgressDialog(getString(R.string.search_result_server_progress));
    }

    /**
     * A null bean or null data skips the display and tracking, but still reaches
     * hideProgressDialog. The head message is only logged and is never checked for an error code.
     */
    @Override
    public void messageCardDetailOnResponse(MessageCardDetailResponseBean bean) {
        Log.d(TAG, "messageCardDetailOnResponse");
        if (bean != null) {
            BaseResponseBean.HeadAttr mHead = bean.getHead();
            if (mHead != null) {
                Log.d(TAG, "msg: " + mHead.getMessage());
            }

            MessageCardDetailResponseBean.DataAttr mData = bean.getData();
            if (mData != null) {
                // カードのサムネイルを表示する
                final String imageURL = mData.getCard_thumbnail_url();
                // A null or empty URL leaves the view without an image and without a click
                // listener.
                if (imageURL != null && imageURL.length() != 0) {
                    networkImageView.setImageUrl(imageURL, mImageLoader);
                    final View view = networkImageView;
                    networkImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The view is disabled for 2000 ms so that quick repeated taps cannot
                            // start several viewer activities. The Handler below re-enables it on
                            // the thread that ran onClick.
                            view.setEnabled(false);

                            Intent intent = new Intent(getApplicationContext(), WebContentsDetailPhotoDisplayActivity.class);

                            // The list has a single URL, and position 0 selects it as the image to
                            // show first.
                            List<String> urls = new ArrayList<>(0);
                            urls.add(imageURL); //直クリックのみ
                            intent.putExtra(WebContentsDetailPhotoDisplayActivity.INTENT_IMAGE_URLS, urls.toArray( new String[0] ) );

                            int thumbnailPosition = 0;
                            intent.putExtra(WebContentsDetailPhotoDisplayActivity.INTENT_THUMBNAIL_POSITION, thumbnailPosition);
                            startActivityForResult(intent, 10001);
                            // Passing 0 for both animations starts the viewer with no transition
                            // animation.
                            overridePendingTransition(0, 0);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    view.setEnabled(true);
                                }
                            }, 2000);
                        }
                    });
                }

                // The id is read again from the intent with the same default of 0. For id 42 and
                // title "Spring", the screen name is "メッセージカード/42/Spring". A null title is written
                // as "null" in both event names.
                int messageCardId = getIntent().getIntExtra("MESSAGE_CARD_ID", 0);
                sendAnalytics("メッセージカード/" +
                        messageCardId + "/" + mData.getCard_title());
                TrackingManager.sharedInstance().track(
                        String.format("メッセージカード再生/%d/%s",messageCardId, mData.getCard_title()),
                        "メッセージカード再生",
                        new ArrayList<>(Arrays.asList( String.valueOf(messageCardId), mData.getCard_title()))
                );


            }
        }
        // Also runs when the bean is null, so the dialog never stays open after a response.
        hideProgressDialog();
    }

    @Override
    public void messageCardDetailOnException(Exception e) {
        Log.d(TAG, "messageCardDetailOnException");
        hideProgressDialog();
        // The dialog is hidden first, so the error display is not covered by it.
        showError(e);
    }

    @Override
    public void messageCardDetailOnMentenance(BaseResponseBean bean) {
        Log.d(TAG, "messageCardDetailOnMentenance");
        hideProgressDialog();
        showMaintain(bean);
    }
}
