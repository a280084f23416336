/*
 * Shows a paged list of fan feed notifications and, when one is tapped, runs a subscription check
 * before opening that item's detail screen. onCreate sets up the list with a progress footer and
 * requests the first page; onScroll requests further pages of GET_DATA_NUM items starting at
 * mNextStartPos until it equals the server's total count. The isRequesting flag is shared by page
 * loading and the purchase check, so a tap during a page load is ignored and scrolling during a
 * check fetches nothing. After a successful purchase the detail is fetched for the stored article,
 * and the feed type in that response picks which detail activity opens.
 */
package com.brinoren.sfs.tenant.module.fanfeed.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brinoren.sfs.libapi.bean.request.FCTNotificationListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTFeedDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTNotificationListResponseBean;
import com.brinoren.sfs.libapi.task.FCTNotificationListTask;
import com.brinoren.sfs.libapi.task.listener.FCTFeedDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.FCTNotificationListTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.view.ProgressBarForActivity;
import com.brinoren.sfs.tenant.module.fanfeed.adapter.NoticeListAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;
import com.brinoren.sfs.tenant.module.fanfeed.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.fanfeed.mapper.FanfeedDetailModelMapper;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedDetailModel;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;

import timber.log.Timber;

public class FanfeedNoticeActivity extends ModuleBaseActivity implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

	/**
	 * Sent as the count of every page request; the server may return fewer items than this.
	 */
	private static final int GET_DATA_NUM = 10;

	private NoticeListAdapter mNoticeListAdapter;
	private ListView mNoticeListView;
	private ProgressBarForActivity mProgressBarForActivity;
	/**
	 * Set when a page request or purchase check starts and cleared in each of their callbacks, so
	 * only one of them runs at a time.
	 */
	boolean isRequesting = false;

	/**
	 * Offset of the next page, advanced by the number of items each response actually returns.
	 * Example: with a total of 23, pages of 10, 10 and 3 bring it to 23 and paging stops.
	 */
	private int mNextStartPos = 0;
	/**
	 * Starts at 0 like mNextStartPos, so onScroll fetches nothing until the first response sets
	 * the real total; the first page comes from onCreate instead.
	 */
	private int mTotalCount = 0;
	/**
	 * Set by a tap and read only after the purchase check succeeds; -1 until an item is tapped.
	 */
	private int mArticle_no = -1;
	private int mFeedType = -1;
	
	private SfsInappbillingModule inappbillingModule;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_module_fanfeed_notice);

		ActionBarHelper.setDefaultNoIndicator(this);
		ActionBarHelper.setTitle(this, getResources().getString(R.string.fanfeed_notice), -1);

		// モジュールインスタンス取得
		inappbillingModule = (SfsInappbillingModule)SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);

		// initialize
		inappbillingModule.onCreate(this);

		mProgressBarForActivity = new ProgressBarForActivity(this);

		mNoticeListView = (ListView) findViewById(R.id.fanfeed_notice_listView);
		// The footer is added as not selectable, so taps on the loading row never reach
		// onItemClick.
		mNoticeListView.addFooterView(mProgressBarForActivity, null, false);
		mNoticeListView.setOnItemClickListener(this);
		mNoticeListView.setOnScrollListener(this);

		String progressMessage = getString(R.string.search_result_server_progress);
		// The full-screen dialog covers only the first load; later pages show the footer progress
		// instead.
		showProgressDialog(progressMessage);

		getFCTNotificationList();

		sendAnalytics("ファンフィード/通知");
	}

	@Override
	protected void onDestroy() {
		Timber.d("onDestroy");
		super.onDestroy();
		
		// 購買モジュールイベント終了処理
		if(inappbillingModule != null) {
			inappbillingModule.onDestroy(this);
		}		
	}
	
	// ---------------------------------------------------------------------------------------------
	// Listener
	// ---------------------------------------------------------------------------------------------

	@Override
	public void onItemClick(AdapterView<?> av, View v, int pos, long id) {

		FCTNotificationListResponseBean.Notification_list_info notification_info = (FCTNotificationListResponseBean.Notification_list_info) mNoticeListView.getItemAtPosition(pos);

		// A notification with no feed type is treated as a deleted article, and nothing is opened.
		if(notification_info.getFeed_type()==null){
			Toast.makeText(this, getString(R.string.mypage_activity_article_deleted), Toast.LENGTH_SHORT).show();
		}
		else{

			mArticle_no = notification_info.getArticle_no();
			mFeedType = notification_info.getFeed_type();

			navigateToFeedDetailIfPurchased();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		if(!isRequesting && mNextStartPos != mTotalCount){
			// totalItemCount includes the footer row. Example: 10 items plus footer give 11; with
			// first 5 and 6 visible, 11 <= 11 triggers the next page.
			if (totalItemCount <= (firstVisibleItem + visibleItemCount)) {
				mProgressBarForActivity.show();
				getFCTNotificationList();
			}
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	// ---------------------------------------------------------------------------------------------
	// API request and response callback
	// ---------------------------------------------------------------------------------------------
	private void getFCTNotificationList() {
		// Set before the request is built so repeated onScroll calls during the load do not start
		// duplicate fetches.
		isRequesting = true;

		FCTNotificationListRequestBean bean = new FCTNotificationListRequestBean();
		bean.setStart_no(mNextStartPos);
		bean.setCount(GET_DATA_NUM);

		FCTNotificationListTask task = new FCTNotificationListTask();
		task.setListener(new MyFCTNotificationListTaskListener());
		task.execute(bean);
	}

	private class MyFCTNotificationListTaskListener implements FCTNotificationListTaskListener {

		@Override
		public void FCTNotificationListOnResponse(FCTNotificationListResponseBean response) {
			isRequesting = false;
			// A head message starting with "E" counts as a server error. Every failure branch only
			// hides progress with no message, and isRequesting is already false, so the next
			// scroll to the bottom retries the same offset.
			if(response!=null && response.getHead() !=null && response.getHead().getMessage() !=null){
				if(!response.getHead().getMessage().startsWith("E")){
					FCTNotificationListResponseBean.DataAttr data = response.getData();
					if(data!=null&&data.getNotification_list_info()!=null&& data.getTotal_count()!=null){

						mTotalCount = data.getTotal_count();
						FCTNotificationListResponseBean.Notification_list_info[] tmpListData = data.getNotification_list_info();

						// The adapter is created on the first successful response, so the list has
						// no adapter until then.
						if (mNoticeListAdapter == null) {
							mNoticeListAdapter = new NoticeListAdapter(FanfeedNoticeActivity.this, ((TenantApplication)getApplication()).getRequestQueue());
							mNoticeListView.setAdapter(mNoticeListAdapter);
						}
						// New items are appended to those already shown, matching the offset-based
						// paging.
						mNoticeListAdapter.addData(tmpListData);
						mNoticeListAdapter.notifyDataSetChanged();

						mNextStartPos += tmpListData.length;

						//dataに何もなければ「データがありません」を出す
						if(mNextStartPos==0 && tmpListData.length ==0){
							showNoDataText();
						}

						isRequesting = false;
						mProgressBarForActivity.hide();
						hideProgressDialog();

					}else{
						mProgressBarForActivity.hide();
						hideProgressDialog();
					}
				}
				else{
					mProgressBarForActivity.hide();
					hideProgressDialog();
				}
			}
			else{
				mProgressBarForActivity.hide();
				hideProgressDialog();
			}
		}

		@Override
		public void FCTNotificationListOnException(final Exception exception) {
			isRequesting = false;
			mProgressBarForActivity.hide();
			hideProgressDialog();
			// Unlike the silent failure branches above, exceptions and maintenance responses are
			// reported to the user.
			showError(exception);
		}

		@Override
		public void FCTNotificationListOnMentenance(BaseResponseBean response) {
			isRequesting = false;
			mProgressBarForActivity.hide();
			hideProgressDialog();
			showMaintain(response);
		}

	}

	/**
	 * 購入判定後、詳細画面に遷移する。
	 */
	private void navigateToFeedDetailIfPurchased() {
		Timber.d("navigateToFeedDetailIfPurchased: isRequesting=%s", isRequesting);
		// Ignores the tap while a page is loading or another purchase check is in progress.
		if(isRequesting)
			return;

		if(inappbillingModule!= null) {
			// If the module is null, the tap does nothing and the flag stays unchanged.
			isRequesting = true;

			final Activity context = this;
				inappbillingModule.startAction(this, new SfsInappbillingModule.SimpleOnSubscriptionListener() {

					@Override
					public void onCheckSubscriptionStarted() {
						super.onCheckSubscriptionStarted();
						String message = ResourceHelper.getString(context, R.string.iab_check_subscription_progress);
						showProgressDialog(message);
					}

					@Override
					public void onCheckSubscriptionFinished() {
						super.onCheckSubscriptionFinished();
						hideProgressDialog();
					}

					@Override
					public void onPurchaseSucceeded(Activity activity) {
						Timber.d("onPurchaseSucceeded");

						// Closes the activity handed back by the billing module before the detail
						// request starts.
						if (activity != null)
							activity.finish();

						// end: isRequesting
						isRequesting = false;

						// fetch data before open detail activity.
						getFCTFeedDetail();
					}

					@Override
					public void onMaintenance(String message) {
						Timber.d("onMaintenance");

						// end: isRequesting
						isRequesting = false;

						showMaintain(message);
					}

					@Override
					public void onException(Exception e) {
						Timber.e(e, "onException");

						// end: isRequesting
						isRequesting = false;

						showError(e);
					}

				});
		}
	}

	/** プラットフォームへのリクエスト成功の成否を問います。 */
	private class MyFCTFeedDetailTaskListener implements FCTFeedDetailTaskListener {
		/** アクティビティ */
		Activity activity;
		/** 記事番号 */
		int article_no ;

		/**
		 * @param activity アクティビティ
		 * @param article_no 選択された記事番号
		 */
		public MyFCTFeedDetailTaskListener(Activity activity,int article_no) {
			// Keeps the article number given at creation, so a later change to mArticle_no does
			// not affect this response.
			this.activity = activity;
			this.article_no = article_no;
		}

		@Override
		public void FCTFeedDetailOnResponse(FCTFeedDetailResponseBean response) {
			// Uses the same "E" error convention as the list response. On any failure here nothing
			// is opened and no message is shown; only exceptions and maintenance produce feedback.
			if (response != null && response.getHead() != null && response.getHead().getMessage() != null) {
				//成功の場合
				if (!response.getHead().getMessage().startsWith("E")) {
					//DataAttr
					FCTFeedDetailResponseBean.DataAttr data = response.getData();
					if (data != null) {
						if (data.getFeed_type() != null) {
							String fanfeed_owner_nickname = getString(R.string.fanfeed_owner_nickname);
							// The model is built before the type switch, so it is created even
							// when the type matches no case.
							FanfeedDetailModel model = FanfeedDetailModelMapper.transform(article_no,fanfeed_owner_nickname,data);
							// The screen is chosen by the feed type in the response, not by the
							// stored mFeedType used for the request. USER_PHOTO and
							// USER_FREE_PHOTO share the photo screen, and any other type opens
							// nothing.
							switch (FeedType.fromInteger(data.getFeed_type())) {
								case USER_MOVIE:
									startActivity(FanfeedDetailVodActivity.createIntent(activity, model));
									break;
								case USER_MUSIC:
									startActivity(FanfeedDetailMusicTrackActivity.createIntent(activity, model));
									break;
								case USER_PLAYLIST:
									startActivity(FanfeedDetailMusicPlaylistActivity.createIntent(activity, model));
									break;
								case USER_PHOTO:
								case USER_FREE_PHOTO:
									startActivity(FanfeedDetailPhotoActivity.createIntent(activity, model));
									break;
								case OFFICIAL:
									startActivity(FanfeedDetailOfficialActivity.createIntent(activity, model));
									break;
								default:
									break;
							}
						}
					}
				}
			}
		}

		@Override
		public void FCTFeedDetailOnException(Exception exception) {
			showError(exception);
		}

		@Override
		public void FCTFeedDetailOnMentenance(BaseResponseBean response) {
			showMaintain(response);
		}
	}

	/** 詳細データの取得 */
	private void getFCTFeedDetail() {
		MyFCTFeedDetailTaskListener listener = new MyFCTFeedDetailTaskListener(this, mArticle_no);
		// Converts the stored integer type to FeedType for the request; the response's type
		// decides the destination screen.
		RequestHelper.requestFCTFeedDetail(mArticle_no, FeedType.fromInteger(mFeedType), listener);
	}


	/**
	 *「データがありません」Textを表示
	 */
	private void showNoDataText(){
		// Looks the list up by the same id as mNoticeListView, so hiding it also hides the footer
		// progress row.
		ListView fanfeed_notice_listView = (ListView)findViewById(R.id.fanfeed_notice_listView);
		fanfeed_notice_listView.setVisibility(View.GONE);

		TextView textView = (TextView)findViewById(R.id.fanfeed_notice_list_no_data_textView);
		textView.setVisibility(View.VISIBLE);
	}

}
