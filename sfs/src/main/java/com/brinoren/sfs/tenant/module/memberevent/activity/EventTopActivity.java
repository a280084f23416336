/*
 * Shows a paged list of member events and opens the chosen event's detail page. onCreate first
 * asks the in-app billing service for the member's subscription level; only a non-null level binds
 * the list and calls getData for the first page. getData and onScroll load pages,
 * eventListOnResponse merges each page into the adapter, and the isRequesting flag and the
 * offset/totalDataCount pair stop overlapping or needless requests. On a click, level 1 fetches
 * the detail URL and opens it in EventFormActivity with a signed member token appended; level 0
 * starts the billing flow instead.
 */
package com.brinoren.sfs.tenant.module.memberevent.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brinoren.sfs.libapi.bean.request.EventDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.EventListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.EventDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.EventListResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.task.EventDetailTask;
import com.brinoren.sfs.libapi.task.EventListTask;
import com.brinoren.sfs.libapi.task.listener.EventDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.EventListTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;
import com.brinoren.sfs.tenant.module.base.view.ProgressBarForActivity;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.memberevent.adapter.EventTopListAdapter;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import timber.log.Timber;

/**
 * イベントトップ画面.
 *
 */
public class EventTopActivity extends ModuleBaseActivity implements
        AdapterView.OnItemClickListener, AbsListView.OnScrollListener, EventListTaskListener, EventDetailTaskListener{
	private SfsInappbillingModule 	inappbillingModule;
	private EventTopListAdapter 	adapter;
    /**
     * Page size read from resources; it is sent as the request count on every list call.
     */
    private int dispNum;
    /**
     * Number of events received so far, used as the start position of the next request.
     */
    private int offset;
    /**
     * Total reported by the last list response; once offset equals it, onScroll stops asking for
     * more.
     */
    private int totalDataCount;
    /**
     * Set while a list or detail request is in flight, so scroll events don't start a second list
     * request.
     */
    private boolean isRequesting = false;
    private EventListResponseBean responseBean = null;
    private ProgressBarForActivity progress = null;
    /**
     * Subscription level taken from the status response; onItemClick treats 1 as subscribed, 0 as
     * not, and ignores other values.
     */
    private int currentMemberStatusLevel;
    /**
     * Membership number used to sign the detail URL; it is set in the status callback, before any
     * item can be clicked.
     */
    private int memberId;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		// Any exception during setup, including from the module check, is only logged, so the
		// screen stays open without a list.
		try{
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_module_event_top);
	        SfsModuleManager manager = SfsModuleManager.getInstance();
	        manager.isLoadedWithException(SfsModuleSignature.MemberEvent);

	        // ActionBar
	        ActionBarHelper.setDefaultNoIndicator(this);
	        ActionBarHelper.setTitle(this, getString(R.string.title_activity_memberevent_title), -1);

	        dispNum = getResources().getInteger(R.integer.event_top_list_num);
	        offset = 0;

	        // This dialog is hidden in each of the three status callbacks, whatever the outcome.
	        showProgressDialog(getString(R.string.search_result_server_progress));

	        // Must run before the status callback, because getData calls progress.show() and the
	        // callback reuses the adapter built here.
	        createViews();

	        inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
	        inappbillingModule.onCreate(this);

	        currentMemberStatusLevel = 0;

	        RequestHelper.checkSubscriptionStatusInAppRequestBean(this,
					new SubscriptionStatusInAppTaskListener() {
						public void subscriptionStatusInAppOnResponse(
								SubscriptionStatusInAppResponseBean responseBean) {
							// The list is bound and loaded only when the response, its data and
							// the level are all non-null; otherwise the screen stays empty.
							if (responseBean != null) {
								SubscriptionStatusInAppResponseBean.DataAttr responseData = responseBean.getData();
								if (responseData != null) {
									Integer dataSource = responseData.getMbtc();
									if (dataSource != null) {
										currentMemberStatusLevel = dataSource.intValue();

										// アダプターを作成
										if (adapter == null) {
											adapter = new EventTopListAdapter(EventTopActivity.this, ((TenantApplication)getApplication()).getRequestQueue());
										}
										adapter.setCurrentMemberStatusLevel(currentMemberStatusLevel);

										ListView list = (ListView)findViewById(R.id.event_top_list);
										list.setAdapter(adapter);
										list.setOnScrollListener(EventTopActivity.this);
										list.setOnItemClickListener(EventTopActivity.this);

										getData();
										memberId = responseData.getMbtc_membership_number();
									}
								}
							}

							hideProgressDialog();
						}

						public void subscriptionStatusInAppOnException(
								Exception exception) {
							hideProgressDialog();

							showError(exception);
						}

						public void subscriptionStatusInAppOnMentenance(
								BaseResponseBean mentenanceResponseBean) {
							hideProgressDialog();

							showMaintain(mentenanceResponseBean);
						}
			        }, null);

            // 解析パラメーター送信
            sendAnalytics("イベント");
            TrackingManager.sharedInstance().track("イベント＆チケット", "イベント＆チケット");
		}catch(Exception e){
        	e.printStackTrace();
        	BLog.e(this.getClass().getName(), e);
		}
	}
    @Override protected void onDestroy() {
        Timber.d("onDestroy");

        super.onDestroy();

        if (inappbillingModule != null) {
            inappbillingModule.onDestroy(this);
        }
    }
    private void getData(){
    	isRequesting = true;

    	EventListRequestBean reqbean = new EventListRequestBean();
        reqbean.setStart_no(offset);
        reqbean.setCount(dispNum);

		EventListTask task = new EventListTask();
		task.setListener(this);
		EventListRequestBean[] reqbeans = {reqbean};
		// A task that is an AsyncTask is run through the New Relic wrapper so it can be traced;
		// anything else is executed directly.
		if (!(task instanceof AsyncTask)) {
			task.execute(reqbeans);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) task, reqbeans);
		}
        progress.show();
    }

	private void createViews(){
		// アダプターを作成
        adapter = new EventTopListAdapter(this, ((TenantApplication)getApplication()).getRequestQueue());

        //progress
        progress = (ProgressBarForActivity)findViewById(R.id.event_top_view_prgressbar);
	}

	@Override public void onItemClick(AdapterView<?> parent, View parent2, int positioin, long id) {
		// A null item leaves the click with no effect.
		EventListResponseBean.Event_list_info info = (EventListResponseBean.Event_list_info) adapter.getItem(positioin);
		if (info != null) {
			int articleNo = info.getArticle_no();

			if (currentMemberStatusLevel == 1) {
				//詳細ページ表示
				requestEventDetail(articleNo);
			}
			else if (currentMemberStatusLevel == 0) {

				// Not subscribed: the billing module checks or buys the subscription, and this
				// listener only shows progress and reports results; the list is not reloaded here.
				inappbillingModule.startAction(this,
	    				new SfsInappbillingModule.SimpleOnSubscriptionListener() {
							@Override public void onCheckSubscriptionStarted() {
								super.onCheckSubscriptionStarted();

								showProgressDialog(getString(R.string.iab_check_subscription_progress));
							}

							@Override public void onCheckSubscriptionFinished() {
								super.onCheckSubscriptionFinished();

								hideProgressDialog();
							}

							@Override public void onPurchaseSucceeded(Activity purchaseActivity) {
								Timber.d("onPurchaseSucceeded");

								if (purchaseActivity != null) {
									// Closes the purchase screen so the user returns to this list.
									purchaseActivity.finish();
								}
							}

							@Override public void onMaintenance(String message) {
								showMaintain(message);
							}

							@Override public void onException(Exception exception) {
								showError(exception);
							}
		        });

			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		try{
			// While a request is running, or once everything is loaded, scrolling does nothing.
			if(isRequesting ){
				return;
			}

	        if(offset == totalDataCount){
	        	return;
	        }
	        // True when the last row is visible, e.g. rows 10 to 19 shown of 20 loaded; that
	        // triggers the next page.
	        if(firstVisibleItem + visibleItemCount == totalItemCount){
	        	if(adapter != null){
	        		getData();
	        	}
	        }
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * イベントリストデータ取得
	 */
	@Override
	public void eventListOnResponse(EventListResponseBean _responseBean) {
		responseBean = _responseBean;
		// A response without data or without an event array is dropped, but the flag and progress
		// bar below are still reset.
		if (adapter != null && responseBean != null && responseBean.getData() != null
			&& responseBean.getData().getEvent_list_info() != null) {
			EventListResponseBean.Event_list_info[] event_list_info = responseBean.getData().getEvent_list_info();

			boolean hasMore = false;
			totalDataCount = responseBean.getData().getTotal_count();
			// Offset advances by the rows actually received, not by dispNum. With dispNum 20 and a
			// total of 35, the first page gives offset 20 and hasMore true, and the second gives
			// offset 35 and hasMore false.
			offset += event_list_info.length;
			if (totalDataCount > offset) {
				hasMore = true;
			}

			// Offset is checked after it has been advanced, so this is true only when the first
			// page came back empty.
			if (offset == 0 && event_list_info.length == 0) {
				// データなしテキスト表示
				showNoDataText();
			}

			// When offset is no larger than this page, this is the first page and it replaces the
			// data (20 <= 20); later pages are appended (40 > 20).
			if (offset <= event_list_info.length)
				adapter.setData(event_list_info, hasMore);
			else
				adapter.addData(event_list_info, hasMore);
			adapter.notifyDataSetChanged();
		}

		// Reset on every path, so scrolling can request again.
		isRequesting = false;
        progress.hide();
    }

	@Override
	public void eventListOnException(Exception exception) {
		exception.printStackTrace();
		isRequesting = false;
		progress.hide();

		ToastManager.showErrToast(this, 1);
	}

	@Override
	public void eventListOnMentenance(BaseResponseBean response_bean) {
		// Maintenance only clears the flag and progress bar; no message is shown for list
		// requests.
		isRequesting = false;
		progress.hide();
	}


	private void requestEventDetail(int articleNo) {
		EventDetailRequestBean requestBean = new EventDetailRequestBean();
		requestBean.setArticle_no(articleNo);

		EventDetailTask task = new EventDetailTask();
		task.setListener(this);
		EventDetailRequestBean[] requestBeans = {requestBean};
		if (!(task instanceof AsyncTask)) {
			task.execute(requestBeans);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
		}

        // Also blocks paging while the detail request runs.
        isRequesting = true;
        progress.show();
	}

	@Override
	public void eventDetailOnResponse(EventDetailResponseBean responseBean) {
		isRequesting = false;
		if (responseBean != null && responseBean.getData() != null) {
			launchEventDetailUrl(responseBean.getData().getUrl());

		}
		else {
    		ToastManager.showErrToast(this, 1);
			finish();
		}

		progress.hide();
	}

	@Override
	public void eventDetailOnException(Exception exception) {
		isRequesting = false;
		progress.hide();

		ToastManager.showErrToast(this, 1);
	}

	@Override
	public void eventDetailOnMentenance(BaseResponseBean response_bean) {
		isRequesting = false;
		progress.hide();
	}

	private void launchEventDetailUrl(String urlStr) {
		Uri uri = Uri.parse(urlStr);

		Intent intent = new Intent();
		intent.setClass(getApplicationContext(), EventFormActivity.class);
		// The parsed URI is turned back into a string, and the member id and token are added as
		// query parameters.
		intent.putExtra("URL", appendToken(uri.toString(), memberId));
		startActivity(intent);
		}

    /**
     * Builds the query "id=<memberId>&token=<timestamp>,<hash>". The hash is the hex SHA-1 of
     * "<memberId>/<timestamp>/" followed by a fixed suffix, and it is joined with "?" or "&"
     * depending on whether the URL already has a query.
     */
    private String appendToken(String baseString, int memberId) {
    	String token = "";
    	try {
	    	// +9時間+3分
	    	long tokenTimeStamp = (System.currentTimeMillis() / 1000L) + 32400 + 60 * 3;
			String hashBefore = String.format("%d/%d/TOKEN_SECRET_PLACEHOLDER", memberId, tokenTimeStamp);

	    	MessageDigest sha = MessageDigest.getInstance("SHA-1");
	    	// getBytes() uses the platform default charset, which is enough here because the id
	    	// and timestamp are ASCII digits.
	    	sha.update(hashBefore.getBytes());

	    	String hashAfter = toEncryptedString(sha.digest());
	    	String hashPair = String.format("%d,%s", tokenTimeStamp, hashAfter);
	    	token = String.format("id=%d&token=%s", memberId, hashPair);
    	} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		String format_string = "%s%s%s";
    	// For example, "page?a=1" gets "&id=...", while "page" gets "?id=...".
    	if (baseString.indexOf("?") != -1) {
			return String.format(format_string, baseString, "&", token);
		}

    	return  String.format(format_string, baseString, "?", token);
    }

    // バイト列を16進文字列に変換
    private String toEncryptedString(byte[] array) {
        StringBuilder sb = new StringBuilder();
        int len = array.length;
        for (int i = 0; i < len; i++) {
            // "%02x" writes each byte as two lowercase hex digits, so the 20-byte SHA-1 digest
            // gives 40 characters.
            sb.append(String.format("%02x", array[i]));
        }
        return sb.toString();
    }

    /**
     * Hides the list and shows the no-data text; this is called only when the first page comes
     * back empty.
     */
    private void showNoDataText() {
		// 一覧は不要
		((ListView) findViewById(R.id.event_top_list)).setVisibility(View.GONE);
		// データなしテキスト表示
		((TextView) findViewById(R.id.mypage_history_no_data_textview)).setVisibility(View.VISIBLE);
    }
}
