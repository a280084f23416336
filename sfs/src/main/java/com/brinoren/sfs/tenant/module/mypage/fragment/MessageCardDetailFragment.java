/*
 * Shows one message card, fetched by its ID, as a network image turned 90 degrees and sized to the
 * screen, and opens a full-screen photo viewer when the image is tapped. The card ID goes from
 * createInstance through the fragment arguments into onCreate. onCreateView then inflates the
 * layout and calls getData, which starts a background task whose listener fills the image and
 * sends a tracking event. getData and the three listener callbacks share the isRequesting flag: it
 * is set before the task starts and cleared in each callback, so only one request runs at a time.
 */
package com.brinoren.sfs.tenant.module.mypage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.webcontents.activity.WebContentsDetailPhotoDisplayActivity;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

public class MessageCardDetailFragment extends BaseV4Fragment {

    public static String FRAGMENT_TAG = MessageCardDetailFragment.class.getSimpleName();

    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.mypage_button_layout;

    /**
     * Bundle key prefixed with the full class name so it cannot clash with other keys in the same
     * arguments.
     */
    private static final String ARG_PARAM_MESSAGE_CARD_ID = MessageCardDetailFragment.class.getName() + ".message_card_id";

    /**
     * Card ID sent to the server: -1 when the arguments lack the key, and the int default 0 when
     * there are no arguments at all.
     */
    private int reqMessageCardID;
    private View rootView;
    boolean isRequesting = false;
    private NetworkImageView networkImageView = null;
    private ImageLoader mImageLoader = null;


    /**
     * Stores the ID in the argument bundle rather than in a constructor parameter, so the
     * framework can restore it when it re-creates the fragment with the empty constructor.
     */
    public static MessageCardDetailFragment createInstance( int pMessageCardID ) {
        MessageCardDetailFragment instance = new MessageCardDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_MESSAGE_CARD_ID, pMessageCardID);
        instance.setArguments(args);
        return instance;
    }

    /**
     * The fragment framework needs a public no-argument constructor to re-instantiate the
     * fragment.
     */
    public MessageCardDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            reqMessageCardID = getArguments().getInt(ARG_PARAM_MESSAGE_CARD_ID, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);

        // Assumes the host is a GlobalNaviActivity; any other host throws ClassCastException here.
        GlobalNaviActivity globalNaviActivity = (GlobalNaviActivity) getActivity();

        // ActionBarの設定
        CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);

        // タイトルを設定
        CompatActionBarHelper.setTitle(globalNaviActivity, getString(R.string.mypage_name_message), ContextCompat.getColor(getContext(), R.color.COL_HTEXT_N));

        // A cached view is returned as is, so the card is fetched only when the view is first
        // built, unless the inherited genreList is non-null, in which case the layout is inflated
        // again and the card is fetched again.
        if( rootView == null || genreList != null ) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_module_mypage_message_card_detail, container, false);
            rootView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.COL_HMENU_BASE));
            networkImageView = (NetworkImageView) rootView.findViewById(R.id.messagecard_detail_image);
            networkImageView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.COL_HMENU_BASE));
            // 画像ローダーを取得
            mImageLoader = ((TenantApplication)getActivity().getApplication()).getImageLoader();
            // Cleared so that a flag left over from an earlier view does not make getData skip the
            // request.
            isRequesting = false;
            // データ取得
            getData();
        }

        return rootView;
    }

    // データ取得メソッド
    private void getData() {
        // A call made while a request is in flight returns without starting another task.
        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }
        isRequesting = true;

        MessageCardDetailTaskListener mMessageCardDetailTaskListener = new MessageCardDetailTaskListener() {
            @Override
            public void messageCardDetailOnResponse(MessageCardDetailResponseBean bean) {
                if (bean != null) {
                    MessageCardDetailResponseBean.DataAttr attr = bean.getData();
                    if (attr != null) {
                        // Declared final so the click listener below can capture the URL.
                        final String image = attr.getCard_thumbnail_url();

                        // A null or empty URL leaves the image view unchanged; the tracking event
                        // below is still sent.
                        if (image != null && image.length() != 0) {
                            // ネットワーク画像表示
                            networkImageView.setImageUrl(image, mImageLoader);
                            // The image is turned a quarter turn; the layout size set in the
                            // runnable makes up for the rotation.
                            networkImageView.setRotation(90f);
                            // Posted so that sizing runs on the UI thread after the current layout
                            // pass, once the view is attached.
                            networkImageView.post(new Runnable() {
                                @Override
                                public void run() {
                                    Activity activity = getActivity();
                                    Point displaySize = RenewalUtil.getDisplaySize(activity.getWindowManager(), activity);
                                    // 90度回転表示のため幅と高さを入れ替える
                                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(displaySize.y - getStatusBarHeight() - RenewalUtil.convertDpToPx(getContext(), 120), displaySize.x);

                                    params.gravity = Gravity.CENTER;
                                    networkImageView.setLayoutParams(params);
                                    networkImageView.setVisibility(View.VISIBLE);
                                }
                            });
                            // メッセージカード写真拡大表示処理
                            networkImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View view) {
                                    // 画像イベントを重複して実行されないようボタンを無効化する
                                    view.setEnabled(false);

                                    // 引数に写真情報を設定する
                                    Intent intent = new Intent(getActivity().getApplicationContext(), WebContentsDetailPhotoDisplayActivity.class);

                                    // The viewer takes an array of URLs, so the single card image
                                    // is wrapped in a one-element array, and position 0 selects
                                    // it.
                                    ArrayList<String> photoUrls = new ArrayList<String>(0);
                                    photoUrls.add(image);

                                    intent.putExtra(WebContentsDetailPhotoDisplayActivity.INTENT_IMAGE_URLS, photoUrls.toArray(new String[0]));
                                    intent.putExtra(WebContentsDetailPhotoDisplayActivity.INTENT_THUMBNAIL_POSITION, 0);
                                    intent.putExtra(WebContentsDetailPhotoDisplayActivity.INTENT_MESSAGE_CARD_FLAG, 1);

                                    startActivityForResult(intent, 10001);
                                    // Zero animation resources turn off the transition, so the
                                    // viewer appears at once.
                                    getActivity().overridePendingTransition(0, 0);
                                    // Re-enables the tapped view after 2000 ms, so taps in the two
                                    // seconds after the viewer opens are ignored.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // ボタンを有効にする
                                            view.setEnabled(true);
                                        }
                                    }, 2000L);
                                }
                            });
                        }
                        // Sent whenever the response has data; card ID 42 with title "Hi" gives
                        // the path "メッセージカード再生/42/Hi", and the same two values also go in the
                        // parameter list.
                        TrackingManager.sharedInstance().track(
                            String.format("メッセージカード再生/%d/%s", attr.getMessage_card_id(), attr.getCard_title()),
                            "メッセージカード再生",
                            new ArrayList<String>(Arrays.asList(new String[]{String.valueOf(attr.getMessage_card_id()), attr.getCard_title()}))
                        );
                    }
                }

                // Also reached for a null bean or null data, so the dialog always closes and the
                // next request is allowed.
                hideProgressDialog();
                isRequesting = false;
            }


            @Override
            public void messageCardDetailOnException(Exception e) {
                // Each failure path hides the dialog, passes the exception to the inherited error
                // display, and clears the flag so getData can run again.
                Timber.d("messageCardDetailOnException");
                hideProgressDialog();
                showError(e);
                isRequesting = false;
            }

            @Override
            public void messageCardDetailOnMentenance(BaseResponseBean bean) {
                // A maintenance response is handed to showMaintain and is not treated as card
                // data.
                Timber.d("messageCardDetailOnMentenance");
                hideProgressDialog();
                showMaintain(bean);
                isRequesting = false;
            }
        };

        MessageCardDetailRequestBean requestBean = new MessageCardDetailRequestBean();
        // Sends whatever onCreate stored, including -1 or 0 when the argument was missing.
        requestBean.setMessage_card_id(reqMessageCardID);

        // タスク呼び出し
        MessageCardDetailTask task = new MessageCardDetailTask();
        task.setListener(mMessageCardDetailTaskListener);
        MessageCardDetailRequestBean[] requestBeans = {requestBean};
        // An AsyncTask is started through New Relic's instrumentation wrapper so the run is
        // traced; otherwise the task's own execute is called.
        if (!(task instanceof AsyncTask)) {
            task.execute(requestBeans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
        }

        // Shown after the task starts; each listener callback hides it.
        showProgressDialog(getString(R.string.search_result_server_progress));
    }

    /**
     * Uses the top of the window's visible display frame as the status bar height.
     */
    private int getStatusBarHeight() {
        Rect rect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }
}
