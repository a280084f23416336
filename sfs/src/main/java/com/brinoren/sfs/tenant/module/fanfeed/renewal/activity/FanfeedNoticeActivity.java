/*
 * Shows the user's notification list, loaded page by page. onCreate sets up the action bar, starts
 * the in-app billing module, adds a progress footer to the list and makes the first fetch. Each
 * fetch asks for GET_DATA_NUM rows starting at mNextStartPos. The task listener appends the
 * returned rows to the adapter, advances that position and records the server total. The scroll
 * listener fetches the next page once the bottom is reached, no request is pending and loaded rows
 * are fewer than the total. isRequesting and mNextStartPos are the state shared between the scroll
 * listener and the response callbacks.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.brinoren.sfs.libapi.bean.request.FCTNotificationListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTNotificationListResponseBean;
import com.brinoren.sfs.libapi.task.FCTNotificationListTask;
import com.brinoren.sfs.libapi.task.listener.FCTNotificationListTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.view.ProgressBarForActivity;
import com.brinoren.sfs.tenant.module.fanfeed.adapter.NoticeListAdapter;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;

import timber.log.Timber;

/**
 * ファンフィード（通知）Activity
 */
public class FanfeedNoticeActivity extends ModuleBaseCompatActivity {
	/**
	 * 1回の通知リスト取得数
	 */
	private static final int GET_DATA_NUM = 10;

	/**
	 * 通知リスト
	 */
	private ListView mNoticeListView;
	/**
	 * ProgressBar
	 */
	private ProgressBarForActivity mProgressBarForActivity;

	/**
	 * 次回リクエストリストのスタートPos
	 */
	private int mNextStartPos = 0;

	/**
	 * 通知の総件数
	 */
	private int mTotalCount = 0;

	/**
	 * 通知リストのAdapter
	 */
	private NoticeListAdapter mNoticeListAdapter;

	/**
	 * リクエスト中フラグ
	 * リクエスト中は追加のリクエストを無視する
	 */
	boolean isRequesting = false;

	/**
	 * Taken from the tapped row just before opening the detail. Holds -1 until a row with a feed
	 * type is tapped.
	 */
	private int mArticle_no = -1;

	private int mFeedType = -1;

	private SfsInappbillingModule inappbillingModule;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_module_fanfeed_notice);

		CompatActionBarHelper.setDefaultNoIndicator(this);

		// アクションバーを再設定
		final ActionBar actionBar = getSupportActionBar();
		// アクションバーにカスタムビュー を指定
		actionBar.setCustomView(R.layout.actionbar_title_with_button);

		actionBar.setBackgroundDrawable(getResources().getDrawable(R.color.Renewal_navi_color));

		ViewGroup viewGroup = (ViewGroup) actionBar.getCustomView();

		// タイトル
		TextView mTitle = (TextView) viewGroup.findViewById(R.id.action_bar_title);
		// タイトル
		mTitle.setText(getResources().getString(R.string.fanfeed_notice));

		// テーマの色を付ける
		mTitle.setTextColor(getResources().getColor(R.color.RenewalCommonButtonColor));

		// 右ボタンの非表示
		viewGroup.findViewById(R.id.actionbar_title_button_image).setVisibility(View.GONE);

		SfsModuleManager mgr = SfsModuleManager.getInstance();
		// The module is cast to the billing type. Its onCreate is paired with the onDestroy call
		// in this activity's onDestroy.
		inappbillingModule = (SfsInappbillingModule) mgr.getModule(SfsModuleSignature.Inappbilling);
		inappbillingModule.onCreate(FanfeedNoticeActivity.this);


		// プログレスバーを生成
		mProgressBarForActivity = new ProgressBarForActivity(this);

		// リストのセットアップ
		mNoticeListView = findViewById(R.id.fanfeed_notice_listView);
		// プログレスバー表示用にviewを追加
		mNoticeListView.addFooterView(mProgressBarForActivity, null, false);

		// ListViewの行をタップした時の処理
		mNoticeListView.setOnItemClickListener(noticeRowClickListener);

		// ListViewのリストをスクロールした時→次のリスト情報を取得
		mNoticeListView.setOnScrollListener(noticeListScrollListener);

		// This blocking dialog covers only the first load. Every response path in the listener
		// hides it.
		showProgressDialog(getString(R.string.search_result_server_progress));

		// 通知リストを取得
		getFCTNotificationList();

		String name = "ファンフィード/通知";
		sendAnalytics(name);

	}



	@Override
	protected void onDestroy() {
		Timber.d("onDestroy");
		super.onDestroy();
		// The module is released only if onCreate assigned it.
		if (inappbillingModule != null) {
			inappbillingModule.onDestroy(FanfeedNoticeActivity.this);
		}

	}

	/**
	 * ListViewの行をタップした時の処理
	 */
	private AdapterView.OnItemClickListener noticeRowClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> listView, View view, int position, long id) {

			Object item = mNoticeListView.getItemAtPosition(position);
			FCTNotificationListResponseBean.Notification_list_info notification_list_info = (FCTNotificationListResponseBean.Notification_list_info) item;

			// A row without a feed type is treated as a deleted article. It shows a toast and does
			// not navigate.
			if (notification_list_info.getFeed_type() == null) {
				Toast.makeText(getApplicationContext(), getString(R.string.mypage_activity_article_deleted), Toast.LENGTH_SHORT).show();
			} else {
				mArticle_no = notification_list_info.getArticle_no();
				// Unboxing to int is safe here, because the null case was handled above.
				mFeedType = notification_list_info.getFeed_type();
				startActivityFanfeedDetail();
			}
		}
	};

	/**
	 * ListViewのスクロールイベント処理
	 */
	private AbsListView.OnScrollListener noticeListScrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// スクロールの途中、完了時も呼ばれている。
			if (!isRequesting    // リクエスト中ではない
					&& (mNextStartPos != mTotalCount)   // 次に取得すべき投稿がある
					&& (totalItemCount <= firstVisibleItem + visibleItemCount) // 一番下までスクロールしきっている
					) {
				mProgressBarForActivity.show();
				getFCTNotificationList();
			}

		}
	};

	/**
	 * 通知リストを取得
	 */
	private void getFCTNotificationList() {
		// The flag is set before the task starts, so scroll callbacks during the request cannot
		// issue a duplicate fetch.
		isRequesting = true;

		// リクエストパラメータを生成
		FCTNotificationListRequestBean requestBean = new FCTNotificationListRequestBean();
		// start_no is a zero-based offset taken from the rows already appended, and the count is
		// fixed at 10.
		requestBean.setStart_no(mNextStartPos);
		requestBean.setCount(GET_DATA_NUM);

		// タスクを初期化
		FCTNotificationListTask task = new FCTNotificationListTask();
		task.setListener(new MyFCTNotificationListTaskListener());

		// The request runs asynchronously, and its result arrives in
		// MyFCTNotificationListTaskListener.
		task.execute(requestBean);

	}

	/**
	 * 通知がない場合の文字表示
	 */
	private void showNoDataText() {
		findViewById(R.id.fanfeed_notice_listView).setVisibility(View.GONE);
		findViewById(R.id.fanfeed_notice_list_no_data_textView).setVisibility(View.VISIBLE);
	}

	private void startActivityFanfeedDetail() {
	}

	/**
	 * 通知リスト情報取得のリスナ
	 */
	private class MyFCTNotificationListTaskListener implements FCTNotificationListTaskListener {

		@Override
		public void FCTNotificationListOnResponse(FCTNotificationListResponseBean bean) {

			// A missing head or message, or a message beginning with "E", counts as an error. The
			// method then returns without touching the list or the paging position.
			if (bean == null
					|| bean.getHead() == null
					|| bean.getHead().getMessage() == null
					|| bean.getHead().getMessage().startsWith("E")) {
				mProgressBarForActivity.hide();
				hideProgressDialog();
				return;
			}

			FCTNotificationListResponseBean.DataAttr data = bean.getData();

			if (data == null
					|| data.getNotification_list_info() == null
					|| data.getTotal_count() == null
					) {
				mProgressBarForActivity.hide();
				hideProgressDialog();
				return;
			}

			//総合件数をセット
			mTotalCount = data.getTotal_count();
			FCTNotificationListResponseBean.Notification_list_info[] notification_list_info = data.getNotification_list_info();

			// The adapter is created lazily on the first usable response. Until then the ListView
			// holds only the footer.
			if (mNoticeListAdapter == null) {
				// Adapter未生成の場合生成する
				mNoticeListAdapter = new NoticeListAdapter(
						FanfeedNoticeActivity.this,
						((TenantApplication) getApplication()).getRequestQueue());
				mNoticeListView.setAdapter(mNoticeListAdapter);
			}

			mNoticeListAdapter.addData(notification_list_info);
			mNoticeListAdapter.notifyDataSetChanged();
			// For example, 10 + 10 returned gives 20, so the next request starts at offset 20.
			mNextStartPos = mNextStartPos + notification_list_info.length;

			// リストの情報が空の場合
			if (mNextStartPos == 0 && notification_list_info.length == 0) {
				showNoDataText();
			}

			isRequesting = false;
			mProgressBarForActivity.hide();
			hideProgressDialog();
		}

		@Override
		public void FCTNotificationListOnException(Exception e) {
			// Clearing the flag lets a later scroll retry the same offset, since mNextStartPos was
			// not advanced.
			isRequesting = false;
			mProgressBarForActivity.hide();
			hideProgressDialog();
			showError(e);
		}

		@Override
		public void FCTNotificationListOnMentenance(BaseResponseBean bean) {
			isRequesting = false;
			mProgressBarForActivity.hide();
			hideProgressDialog();
			// The maintenance response is handed to the base class display after the loading
			// indicators are cleared.
			showMaintain(bean);
		}
	}

}
