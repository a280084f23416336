/*
 * Shows the detail of a single event article, whose number is passed in through createInstance
 * arguments. onCreateView inflates once and sets up the adapter. After the subscription check it
 * loads the data either directly or after fetching a subscription image URL. getData sends a
 * single detail request. Its response either fills the adapter or, when the article is
 * unpublished, shows a toast and navigates back. Item clicks are dispatched on the id value to the
 * billing screen, a photo viewer or an external link.
 */
package com.brinoren.sfs.tenant.module.webcontents.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.libapi.bean.request.EventDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.EventDetailResponseBean;
import com.brinoren.sfs.libapi.task.EventDetailTask;
import com.brinoren.sfs.libapi.task.listener.EventDetailTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.renewal.common.GetSubscriptionImageData;
import com.brinoren.sfs.tenant.module.webcontents.activity.WebContentsDetailPhotoDisplayActivity;
import com.brinoren.sfs.tenant.module.webcontents.adapter.TicketDetailRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class TicketDetailFragment extends BaseV4Fragment {

    /**
     * The fully qualified class name is used as a prefix, so the key cannot clash with other
     * fragments' argument keys.
     */
    public static final String ARG_PARAM_REQ_ARTICLE_NO = TicketDetailFragment.class.getName() + ".req_article_no";
    public static String FRAGMENT_TAG = TicketDetailFragment.class.getSimpleName();
    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.contents_button_layout;
    private View rootView = null;
    private final int SPAN_SIZE = 1;
    private boolean isRequesting = false;
    private GridLayoutManager mGridLayoutManager = null;
    private TicketDetailRecyclerAdapter mAdapter = null;
    /**
     * -1 when the arguments lack the key. It stays 0 when there is no arguments bundle at all.
     */
    private int req_article_no;
    private boolean isMemberFlag = false;
    private String subscriptionImagePath = "";

    public TicketDetailFragment() {
        super();
    }

    // オブジェクト生成
    public static TicketDetailFragment createInstance(int req_article_no) {
        TicketDetailFragment f = new TicketDetailFragment();
        Bundle args = new Bundle();
        args.putInt(TicketDetailFragment.ARG_PARAM_REQ_ARTICLE_NO, req_article_no);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            req_article_no = getArguments().getInt(TicketDetailFragment.ARG_PARAM_REQ_ARTICLE_NO, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        setHasOptionsMenu(true);
        // アクションバー設定
        GlobalNaviActivity ac = (GlobalNaviActivity) getActivity();
        CompatActionBarHelper.setDefaultNoIndicator(ac);
        CompatActionBarHelper.setTitle(ac, getString(R.string.webcontents_ticket_detail), ContextCompat.getColor(ac.getApplicationContext(), R.color.COL_HTEXT_N));

        // 既に生成されている場合は、それを返す
        if (rootView != null) {
            // Returning the kept view skips initAdapter and the data load, so the detail is not
            // requested again.
            return rootView;
        }

        // Viewのレイアウトを生成
        rootView = inflater.inflate(R.layout.fragment_module_webcontents, container, false);

        initAdapter();

        // The image path is reset before the subscription check, so a member's first setData
        // receives an empty path.
        this.subscriptionImagePath = "";
        getSubscriptionData(new BaseV4Fragment.OnSubscriptionResponseListener() {

            @Override
            public void onResponse(boolean isSubscriptionMember) {
                if (isSubscriptionMember) {
                    getData();
                } else {
                    getSubScriptionImageData();
                }
            }
        });

        // タグで画面名を送信
        TrackingManager.sharedInstance().track(
                String.format("イベント詳細/%d", req_article_no), "イベント詳細",
                new ArrayList<>(Arrays.asList(String.valueOf(req_article_no))));

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /******************************************************************************************
     * プライベートメソッド群
     ******************************************************************************************/

    /**
     * アダプタ初期化   生成済みの場合は何もしない
     */
    private void initAdapter() {
        // The early return keeps the click listener from being attached to a second adapter.
        if (mAdapter != null) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.webcontents_recyclerview);

        // レイアウト設定
        mGridLayoutManager = new GridLayoutManager(getContext(), SPAN_SIZE);
        recyclerView.setLayoutManager(mGridLayoutManager);

        // アダプタ設定
        TicketDetailRecyclerAdapter adapter = new TicketDetailRecyclerAdapter(getContext());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {

                // 1: MRB, 2: DATE, 3: TITLE, 4: TEXT, 5: IMAGE, 7: BUTTON, 8: MISMATCH
                if (id == 1L) {
                    Timber.d("click ON_TAP_MRB_SECTION start :: ");
                    //マガポケ促進をクリックした際の挙動を記載
                    InappbillingInduceFragment frag = InappbillingInduceFragment.createInstance("default");
                    ((GlobalNaviActivity) getActivity()).startMyFragment(frag);
                } else if (id == 2L) {
                    Timber.d("click ON_TAP_DATE_SECTION start position :: " + position);
                } else if (id == 3L) {
                    Timber.d("click ON_TAP_TITLE_SECTION start position :: " + position);
                } else if (id == 4L) {
                    Timber.d("click ON_TAP_TEXT_SECTION start position :: " + position);
                } else if (id == 5L) {
                    Timber.d("click ON_TAP_IMAGE_SECTION start position :: " + position);

                    // The viewer receives every thumbnail path from the adapter as an array, plus
                    // the clicked position. It is started with request code 10001.
                    // overridePendingTransition(0, 0) turns off the transition animation.
                    Intent intent = new Intent(getActivity().getApplicationContext(), WebContentsDetailPhotoDisplayActivity.class);
                    List<String> list = mAdapter.getThumbnailPathList();
                    String[] urls = list.toArray(new String[]{});
                    intent.putExtra(WebContentsDetailPhotoDisplayActivity.INTENT_IMAGE_URLS, urls);
                    intent.putExtra(WebContentsDetailPhotoDisplayActivity.INTENT_THUMBNAIL_POSITION, position);
                    startActivityForResult(intent, 10001);
                    getActivity().overridePendingTransition(0, 0);
                } else if (id == 7L) {
                    Timber.d("click ON_TAP_BUTTON_SECTION start position :: " + position);
                    openExternalLink();
                } else if (id == 8L) {
                    Timber.d("click ON_TAP_MISMATCH_SECTION start position :: " + position);
                }
            }
        });

        this.mAdapter = adapter;
    }

    /**
     * イベント詳細データを取得する
     */
    private void getData() {
        // Only one detail request runs at a time. A call made while one is pending returns without
        // a request.
        if (isRequesting) {
            return;
        }
        isRequesting = true;

        //リクエストパラメータの設定
        EventDetailRequestBean requestBean = new EventDetailRequestBean();
        requestBean.setArticle_no(req_article_no);

        // API送信
        EventDetailTask getEventDetailTask = new EventDetailTask();
        getEventDetailTask.setListener(new EventDetailTaskListener() {
            @Override
            public void eventDetailOnResponse(EventDetailResponseBean responseBean) {
                // On a missing adapter or data, the flag is cleared so that a later getData call
                // can retry. No error is shown.
                if (mAdapter == null || responseBean == null || responseBean.getData() == null) {
                    isRequesting = false;
                    hideProgressDialog();
                    return;
                }
                //非公開の場合は終了メッセージを表示して前画面へ戻る
                if (responseBean.getData().getPublish_flg() != null && responseBean.getData().getPublish_flg() == 0) {
                    Toast.makeText(getContext(), getString(R.string.playlist_delivery_end_message), Toast.LENGTH_SHORT).show();
                    isRequesting = false;
                    hideProgressDialog();
                    // The back press runs 200 ms later through a Handler instead of at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((GlobalNaviActivity) getActivity()).onBackPressed();
                        }
                    }, 200);
                } else {
                    // The whole data object and the image path are handed over in one setData
                    // call. Unlike the list screen, there is no paging.
                    mAdapter.setData(responseBean.getData(), subscriptionImagePath);
                    mAdapter.notifyDataSetChanged();

                    isRequesting = false;
                    hideProgressDialog();
                }
            }

            @Override
            public void eventDetailOnException(Exception e) {
                // showError is wrapped so that a failure inside it still resets the flag and hides
                // the dialog.
                try {
                    Timber.e(e, "EventDetailException");
                    showError(e);
                } catch (Exception ex) {
                    Timber.e(ex, "EventDetailException");
                }
                isRequesting = false;
                hideProgressDialog();
            }

            @Override
            public void eventDetailOnMentenance(BaseResponseBean baseResponseBean) {
                // The maintenance path also clears the flag, so a later getData call can send the
                // request again.
                showMaintain(baseResponseBean);
                isRequesting = false;
                hideProgressDialog();
            }
        });
        getEventDetailTask.execute(requestBean);

        showProgressDialog();
    }

    private void getSubScriptionImageData() {
        int imageId = 7;
        GetSubscriptionImageData getSubscriptionImageData = new GetSubscriptionImageData();
        getSubscriptionImageData.getData(imageId, new GetSubscriptionImageData.GetSubscriptionImageDataListener() {
            @Override
            public void onGetSubscriptionImageDataResult(String url) {
                // The path is stored before getData, so setData receives it with the detail data.
                subscriptionImagePath = url;
                getData();
            }
        });
    }

    private void applyTicketPostResult(boolean isSuccess, String code) {
    }

    /**
     * Logs a tracking event with the article number, then opens the adapter's external link URL
     * with ACTION_VIEW.
     */
    private void openExternalLink() {
        // タグでイベントを送信
        TrackingManager.sharedInstance().track(
                String.format("イベント遷移/%d", req_article_no), "イベント遷移",
                new ArrayList<>(Arrays.asList(String.valueOf(req_article_no))));

        // A null URL makes Uri.parse throw, and a missing handler app makes startActivity throw.
        // Both are caught and only logged at debug level.
        try {
            Uri usedUrl = Uri.parse(mAdapter.getExternalLinkUrl());
            startActivity(new Intent(Intent.ACTION_VIEW, usedUrl));
        } catch (Exception e) {
            Timber.d("openExternalLink e :: " + e);
        }

    }

}
