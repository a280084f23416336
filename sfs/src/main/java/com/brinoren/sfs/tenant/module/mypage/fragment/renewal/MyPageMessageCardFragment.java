/*
 * Shows the user's message cards as a paged list, loading GET_DATA_NUM cards per request and
 * appending more when the user scrolls to the bottom. The fragment is both the MessageCardListTask
 * listener and the list's scroll listener. onCreateView sets the action bar, shows a progress
 * dialog and requests the first page. Each response appends cards to the adapter and advances
 * mNextStartPos and mTotalCount. isRequesting is set in getMessageCardList and cleared in every
 * callback, which keeps onScroll from starting a second request while one is pending.
 */
package com.brinoren.sfs.tenant.module.mypage.fragment.renewal;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.android.volley.RequestQueue;
import com.brinoren.sfs.libapi.bean.request.MessageCardListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MessageCardListResponseBean;
import com.brinoren.sfs.libapi.task.MessageCardListTask;
import com.brinoren.sfs.libapi.task.listener.MessageCardListTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.mypage.adapter.MessageCardAdapter;
import com.brinoren.sfs.tenant.module.mypage.data.MessageCardData;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * マイページメッセージカード一覧画面
 *
 */
public class MyPageMessageCardFragment extends BaseV4Fragment implements MessageCardListTaskListener, AbsListView.OnScrollListener {

	public static String FRAGMENT_TAG = MyPageMessageCardFragment.class.getSimpleName();
    private static final String TAG = MyPageMessageCardFragment.class.getSimpleName();

    // ***************************************************************
	// changeable members
	// ***************************************************************
	public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID	= R.id.mypage_button_layout;

	// ***************************************************************
	// activities
	// ***************************************************************
	private GlobalNaviActivity mGlobalNaviActivity;

	// ***************************************************************
	// others
	// ***************************************************************
	private View		rootView;
    ListView mMessageCardListView;
    MessageCardAdapter messageCardAdapter;

    /**
     * Page size sent as the request count for every page.
     */
    private static final int GET_DATA_NUM = 10;
    // データ取得用パラメータ
    boolean isRequesting = false;
    /**
     * mTotalCount is the server total from the latest response, or the loaded count once a page
     * comes back empty. mNextStartPos is the count of
     * cards received so far and the start_no of the next request.
     */
    private int mTotalCount = 0;
    /**
     * Both counters start at 0, so onScroll returns early until the first response has set
     * mTotalCount.
     */
    private int mNextStartPos = 0;

	public MyPageMessageCardFragment() {
	}

	public static MyPageMessageCardFragment createInstance() {
        return new MyPageMessageCardFragment();
	}

	// ================================================================================
	// override	Activity methods
	// ================================================================================

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

            // The cast fixes the host type, because the action bar helpers and adapter all receive
            // this activity.
            mGlobalNaviActivity = (GlobalNaviActivity) getActivity();

		} catch (Exception e) {
            e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Timber.d("onCreateView");

		try {
            super.onCreateView(inflater, container, savedInstanceState);

            // setting action bar
            CompatActionBarHelper.setDefaultNoIndicator(mGlobalNaviActivity);
            int titleColor = ContextCompat.getColor(mGlobalNaviActivity.getApplicationContext(), R.color.COL_HTEXT_N);
            CompatActionBarHelper.setTitle(mGlobalNaviActivity, getString(R.string.messagecard_title), titleColor);

            rootView = inflater.inflate(R.layout.activity_message_card, container, false);

            mMessageCardListView = (ListView) rootView.findViewById(R.id.messageCardListView);
            // The scroll listener is attached before the first request. onScroll stays inert at
            // this point because mNextStartPos and mTotalCount are both 0.
            mMessageCardListView.setOnScrollListener (this);

            // Each of the three task callbacks closes this dialog, whatever the outcome.
            showProgressDialog(getString(R.string.search_result_server_progress));
            getMessageCardList ();

            ((GlobalNaviActivity) getActivity()).sendAnalytics("\u30e1\u30c3\u30bb\u30fc\u30b8\u30ab\u30fc\u30c9");

		} catch(Exception e) {
            e.printStackTrace();
		}

		return rootView;
	}

    @Override
    public void messageCardListOnResponse(MessageCardListResponseBean messageCardListResponseBean) {
        Log.d(TAG, "messageCardListOnResponse");


        // A null response skips all list updates but still clears isRequesting and hides the
        // dialog below.
        if (messageCardListResponseBean != null) {

            String msg = messageCardListResponseBean.getHead().getMessage();
            if (msg != null && ! msg.isEmpty()) {
                Log.d(TAG, "msg:" + msg);
            }


            MessageCardListResponseBean.DataAttr responseDataAttr = messageCardListResponseBean.getData();

            if (responseDataAttr != null) {

                MessageCardListResponseBean.Message_card_info messageCardInfo[] = responseDataAttr.getMessage_card_info();

                List<MessageCardData> arrayList = new ArrayList<>();
                int len = messageCardInfo.length;
                for(int i = 0 ;i < len ; i++) {
                    MessageCardData messageCardData = new MessageCardData();
                    // The thumbnail URL becomes the list image, while the full card image URL is
                    // stored as the detail URL.
                    messageCardData.setMessageCardId(messageCardInfo[i].getMessage_card_Id());
                    messageCardData.setTitle(messageCardInfo[i].getCard_title());
                    messageCardData.setImageUrl(messageCardInfo[i].getCard_thumbnail_url());
                    messageCardData.setDetailUrl(messageCardInfo[i].getCard_image_url());

                    arrayList.add(messageCardData);

                }
                GlobalNaviActivity activity = (GlobalNaviActivity) getActivity();
                RequestQueue rQueue = ((TenantApplication) activity.getApplication()).getRequestQueue();

                // アダプタをセット (追加読み込み時は既存のアダプタに追加する)
                if (mMessageCardListView.getAdapter() == null) {
                    // The adapter is created and attached only for the first page; later pages
                    // reuse it so new cards are appended below the earlier ones.
                    messageCardAdapter = new MessageCardAdapter(activity, 0, rQueue);

                    mMessageCardListView.setAdapter (messageCardAdapter);
                }

                // An empty page sets mTotalCount to the number already loaded, so paging stops
                // even if the server total is larger. For example, with a server total of 25,
                // pages of 10, 10 and 5 move mNextStartPos through 10, 20 and 25. onScroll then
                // sees 25 >= 25 and requests no more.
                mTotalCount = (len == 0) ? mNextStartPos : responseDataAttr.getTotal_count();
                messageCardAdapter.addAll(arrayList);
                messageCardAdapter.notifyDataSetChanged();

                // Advanced after the cards are added, so the next start_no equals the number of
                // cards received so far.
                mNextStartPos += len;
            }
        }

        // Cleared only after the adapter is updated, so a scroll event during this callback cannot
        // issue an overlapping request.
        isRequesting = false;
        hideProgressDialog();
    }

    @Override
    public void messageCardListOnException(Exception e) {
        Log.d(TAG, "messageCardListOnException");
        // Clearing the flag lets a later scroll to the bottom retry from the same mNextStartPos,
        // since it was not advanced.
        isRequesting = false;
        hideProgressDialog();

        showError (e);
    }

    @Override
    public void messageCardListOnMentenance(BaseResponseBean baseResponseBean) {
        Log.d(TAG, "messageCardListOnMentenance");
        isRequesting = false;
        hideProgressDialog();

        // Hands the maintenance response to the base class; mNextStartPos is unchanged, so a later
        // scroll repeats the same page.
        showMaintain(baseResponseBean);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

        // Stops paging once the loaded count reaches the known total.
        if (mNextStartPos >= mTotalCount) return;

        if (!isRequesting) {
            // Sums the first visible position and the visible row count, then compares the result
            // with the total row count. For example, with first 5, 5 visible and 10 rows, the sum
            // is 10 >= 10, which triggers the next page.
            int lastItem = i + i1;
            if (lastItem >= i2) {
                getMessageCardList();
            }
        }
    }

    /**
     * メッセージカード一覧の取得
     */
    private void getMessageCardList() {
        // Set before the task starts so repeated onScroll calls while the request is pending do
        // not send duplicates.
        isRequesting = true;
        MessageCardListRequestBean requestBean = new MessageCardListRequestBean();
        MessageCardListTask task = new MessageCardListTask();

        // Requests GET_DATA_NUM cards starting at the count already received, e.g. start_no 20
        // after two full pages.
        requestBean.setStart_no(this.mNextStartPos);
        requestBean.setCount(GET_DATA_NUM);

        task.setListener(this);
        MessageCardListRequestBean[] requestBeans = {requestBean};
        if (!(task instanceof AsyncTask)) {
            task.execute(requestBeans);
        } else {
            // An AsyncTask is started through New Relic's AsyncTaskInstrumentation so the call is
            // traced; results return to this fragment's listener methods.
            AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
        }
    }
}
