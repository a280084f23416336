/*
 * Lists one member's message cards in a ListView, loading them from the server ten at a time as
 * the user scrolls to the end. createInstance stores the membership number and whether the list is
 * the user's own. onCreateView picks the empty-list text from that flag and inflates the layout,
 * and onViewCreated builds the adapter, requests the first page with a progress dialog and
 * registers the fragment as scroll listener. onScroll and the response listener share startNo
 * (cards received so far), total_count and isRequesting: each response appends cards, advances
 * startNo and updates total_count. onScroll asks for the next page only when no request is running
 * and neither startNo nor the list's item count equals total_count.
 */
package com.brinoren.sfs.tenant.module.mypage.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brinoren.sfs.libapi.bean.request.MessageCardListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MessageCardListResponseBean;
import com.brinoren.sfs.libapi.task.MessageCardListV2Task;
import com.brinoren.sfs.libapi.task.listener.MessageCardListTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.mypage.adapter.MessageCardV2Adapter;
import com.brinoren.sfs.tenant.module.mypage.data.MessageCardData;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MyPageMessageCardV2Fragment extends BaseV4Fragment implements AbsListView.OnScrollListener {

    public static String FRAGMENT_TAG = MyPageMessageCardV2Fragment.class.getSimpleName();
    /**
     * Page size sent with every request; the scroll trigger also passes it as the count.
     */
    private static final int GET_DATA_NUM = 10;

    /**
     * Argument keys are prefixed with the full class name to avoid clashes within the bundle.
     */
    private static final String ARG_PARAM_MEMBERSHIPNUMBER = MyPageMessageCardV2Fragment.class.getName() + ".membershipnumber";
    private static final String ARG_PARAM_IS_MINE = MyPageMessageCardV2Fragment.class.getName() + ".ismine";

    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.mypage_button_layout;
    private static final String TAG = MyPageMessageCardV2Fragment.class.getSimpleName();

    /**
     * Empty-list text, picked in onCreateView from isMine.
     */
    private String noDispItemText_mypage_message;
    /**
     * Number of cards received so far, used as the start position of the next page request.
     */
    private int startNo;
    /**
     * Total reported by the server, or startNo once an empty page arrives, which stops further
     * loading. Both fields start at 0, so onScroll loads nothing before the first response.
     */
    private int total_count;
    boolean isRequesting = false;
    private int mTotalCount = -1;
    private int mNextStartPos = -1;
    private View rootView;
    MessageCardV2Adapter mAdapter;
    private boolean isMine;
    Integer mMembershipNumber;
    private GlobalNaviActivity globalNaviActivity;

    ListView mMessageCardListView;

    /**
     * putInt unboxes membershipNumber, so passing null throws NullPointerException here.
     */
    public static MyPageMessageCardV2Fragment createInstance(Integer membershipNumber, boolean isMine) {

        MyPageMessageCardV2Fragment instance = new MyPageMessageCardV2Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_MEMBERSHIPNUMBER, membershipNumber);
        args.putBoolean(ARG_PARAM_IS_MINE, isMine);

        instance.setArguments(args);
        return instance;
    }

    public MyPageMessageCardV2Fragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when the key is missing; the value is boxed into the Integer field.
            mMembershipNumber = getArguments().getInt(ARG_PARAM_MEMBERSHIPNUMBER);
            // Defaults to true, which selects the own-page text, when the key is absent.
            isMine = getArguments().getBoolean(ARG_PARAM_IS_MINE, true);
        }

        // Cached for onViewCreated; the cast throws if the host is not a GlobalNaviActivity.
        globalNaviActivity = (GlobalNaviActivity) getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView");

        // An exception here is only printed, and the cached rootView, or null, is returned.
        try {
            // 自分のメッセージカードか、他のユーザーのメッセージカードか
            if (isMine) {
                noDispItemText_mypage_message = getString(R.string.no_disp_item_mypage_message_card);
            } else {
                noDispItemText_mypage_message = getString(R.string.no_disp_item_other_page_message_card);
            }
            super.onCreateView(inflater, container, savedInstanceState);

            // The cached view is reused unless it is null or the inherited genreList is non-null.
            if (rootView == null || genreList != null) {
                // Inflate the layout for this fragment
                rootView = inflater.inflate(R.layout.activity_message_card, container, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A non-null adapter means setup already ran for this instance, so coming back to the view
        // neither resets the title and adapter nor fetches the data again.
        if (mAdapter != null)
            return;

        // ActionBarの設定
        CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);

        // タイトルを設定
        int titleColor = ContextCompat.getColor(globalNaviActivity.getApplicationContext(), R.color.COL_HTEXT_N);
        CompatActionBarHelper.setTitle(globalNaviActivity, getString(R.string.messagecard_title), titleColor);

        mMessageCardListView = (ListView)rootView.findViewById(R.id.messageCardListView);
        mAdapter = new MessageCardV2Adapter(globalNaviActivity, ((TenantApplication)globalNaviActivity.getApplication()).getImageLoader());

        mMessageCardListView.setAdapter(mAdapter);
        // The first request passes -1 as start position and offset and shows the progress dialog;
        // later pages come from onScroll without the dialog.
        getData(-1, GET_DATA_NUM, -1, true);
        //onScrollをイベント登録
        this.mMessageCardListView.setOnScrollListener(this);

        // 解析タグ送信
        ((GlobalNaviActivity)(getActivity())).sendAnalytics("メッセージカード");
    }

    /**
     * Scroll state changes are ignored; only onScroll drives loading.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Timber.d("mNextStartPos = %d, total = %d", startNo, total_count);
        if (mAdapter != null){
            Timber.d("card: count = %d", mAdapter.getCountInner());
        }
        if (!isRequesting) {
            // Nothing is loaded once the list holds total_count rows or every reported card has
            // arrived. Example: a first response of 10 cards with total 25 gives startNo 10 and
            // total_count 25; the next pages bring startNo to 20 and then to 25, and loading
            // stops.
            if (totalItemCount == total_count || startNo == total_count) {
            }
            else if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
                // Fires when the last visible row reaches the end of the loaded rows.
                getData(startNo, GET_DATA_NUM, total_count, false);
            }
        }
    }

    /**
     * pID is the start position and offset the known total; RenewalUtil.getRequestPageNo turns
     * them, with pNum, into the page number sent, while the page size is always GET_DATA_NUM.
     */
    private void getData(int pID, int pNum, int offset, boolean disp_indicator) {
        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }
        isRequesting = true;

        RenewalUtil.ApiPageNoInfo pageInfo = RenewalUtil.getRequestPageNo(pID, offset, pNum);
        Timber.d("page no = %d", pageInfo.getPage_no());

        MessageCardListV2RequestBean requestBean = new MessageCardListV2RequestBean();
        requestBean.setMembership_number(mMembershipNumber);
        requestBean.setPage_no(pageInfo.getPage_no());
        requestBean.setPage_size(GET_DATA_NUM);

        MessageCardListTaskListener mMessageCardListTaskListener = new MessageCardListTaskListener() {
            @Override
            public void messageCardListOnResponse(MessageCardListResponseBean bean) {
                try {
                    String noDispItemText = noDispItemText_mypage_message;
                    if (mAdapter != null) {
                        // If the bean, its data, its total count or its card array is null, the
                        // page is ignored: nothing is added and the counters keep their values,
                        // but the finally block still clears the flag.
                        if (bean != null && bean.getData() != null && bean.getData().getTotal_count() != null
                                && bean.getData().getMessage_card_info() != null) {
                            MessageCardListResponseBean.Message_card_info[] messageCardList = bean.getData().getMessage_card_info();
                            List<MessageCardData> list = new ArrayList<MessageCardData>();
                            int messageCardListCount =  messageCardList.length;
                            // An empty page shows the no-item view only when no cards are shown yet;
                            // the empty list is still passed to the adapter and startNo stays the same.
                            if ( messageCardList == null || messageCardListCount == 0 ) {
                                if (mAdapter.getCountInner() == 0) {
                                    dispNoItemView(noDispItemText);
                                }
                            } else {
                                // Each server entry is copied into a MessageCardData, with the
                                // thumbnail URL as its image and the full card image URL as its
                                // detail URL.
                                for(int i=0; i < messageCardListCount; i++) {
                                    MessageCardData data = new MessageCardData();
                                    data.setMessageCardId(messageCardList[i].getMessage_card_id());
                                    data.setTitle(messageCardList[i].getCard_title());
                                    data.setImageUrl(messageCardList[i].getCard_thumbnail_url());
                                    data.setDetailUrl(messageCardList[i].getCard_image_url());
                                    list.add(data);
                                }
                            }
                            mAdapter.addData(list);
                            mAdapter.notifyDataSetChanged();

                            // startNo counts the cards received, for example going from 0 to 10
                            // after a full first page.
                            startNo += list.size();

                            // An empty page sets total_count to startNo, so the startNo ==
                            // total_count check in onScroll stops further requests; otherwise the
                            // server's total is used.
                            total_count = list.isEmpty() ? startNo : bean.getData().getTotal_count();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(e, "musicAlbumDetailOnResponse");
                } finally {
                    // Placed in finally so the flag and the dialog are reset even when building
                    // the list throws.
                    isRequesting = false;
                    hideProgressDialog();
                }
            }

            @Override
            public void messageCardListOnException(Exception e) {
                // Failure and maintenance both close the dialog and clear the flag before handing
                // off to the inherited display, so a later scroll can try again.
                hideProgressDialog();
                isRequesting = false;
                showError(e);
            }

            @Override
            public void messageCardListOnMentenance(BaseResponseBean bean) {
                hideProgressDialog();
                isRequesting = false;
                showMaintain(bean);
            }

        };

        MessageCardListV2Task task = new MessageCardListV2Task();
        task.setListener(mMessageCardListTaskListener);
        MessageCardListV2RequestBean[] requestBeans = {requestBean};
        if (!(task instanceof AsyncTask)) {
            task.execute(requestBeans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
        }
        // Only the first request passes true; loads triggered by scrolling run without a dialog.
        if(disp_indicator){
            showProgressDialog(getString(R.string.search_result_server_progress));
        }
    }

    // Listにアイテムがない場合、ここを通る。
    private void dispNoItemView(String noDispItemText) {
        // リスト非表示
        rootView.findViewById(R.id.messageCardListView).setVisibility(View.GONE);
        // メッセージと背景色のレイアウト表示
        rootView.findViewById(R.id.mypage_message_card_layout).setVisibility(View.VISIBLE);
        // textView
        rootView.findViewById(R.id.no_disp_item_text).setVisibility(View.VISIBLE);
        ((TextView)rootView.findViewById(R.id.no_disp_item_text)).setText(noDispItemText);
    }
}
