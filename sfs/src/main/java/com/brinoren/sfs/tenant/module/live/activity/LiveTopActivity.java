/*
 * Lists lives in pages and opens a chosen live's detail screen. onCreate only prepares the action
 * bar, date format and page size, then asks the server for the user's subscription status. The
 * list views and the first page request are created only in that status callback, whether it
 * reports a response, an exception or maintenance, so userMemberLevel is settled before the first
 * page loads. Scrolling to the bottom requests the next page from offset, and isRequesting stops
 * overlapping requests. A tap checks the live's viewing type against the member level and either
 * shows a toast or opens LiveDetailActivity.
 */
package com.brinoren.sfs.tenant.module.live.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brinoren.sfs.libapi.bean.renewal.data.live;
import com.brinoren.sfs.libapi.bean.request.LiveListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.LiveListResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.task.LiveListTask;
import com.brinoren.sfs.libapi.task.listener.LiveListTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.view.ProgressBarForActivity;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.live.adapter.LiveTopListAdapter;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

/**
 * ライブのトップ画面。
 */
public class LiveTopActivity extends ModuleBaseActivity implements
		AdapterView.OnItemClickListener, AbsListView.OnScrollListener, LiveListTaskListener {

	/** アクセスするライブのライブ閲覧種類：無料ユーザー */
	public static final int LIVE_TYPE_FREE = 0;
	/** アクセスするライブのライブ閲覧種類： */
	public static final int LIVE_TYPE_NON_BILLING = 1;
	/** アクセスするライブのライブ閲覧種類 */
	public static final int LIVE_TYPE_REQ_BILLING = 2;
	/** アクセスするライブのライブ閲覧種類 */
	public static final int LIVE_TYPE_MAX = LIVE_TYPE_REQ_BILLING;
	/** ライブを閲覧するユーザーの種類：無課金会員 */
	public static final int MEMBER_TYPE_FREE = 0;
	/** ライブを閲覧するユーザーの種類：有料会員 */
	public static final int MEMBER_TYPE_PAID = 1;
	/** 自身インスタンス */
	private LiveTopActivity me;

	/** ライブ一覧取得のレスポンス */
	private LiveListResponseBean responseBean;
	/** リクエスト中かどうか */
	private boolean isRequesting = false;
	/** ListViewでのスクロールでデータを取る際の開始位置 */
	private int offset;
	/** 全データ件数 */
	private int totalDataCount;
	/** 日付フォーマット */
	private SimpleDateFormat sdf;
	/** サーバー時間 */
	private String serverTime;
	/** 表示件数 */
	private int dispNum;

	/**
	 * Null until the status callback calls createViews, which is why liveListOnResponse checks it
	 * before use.
	 */
	private LiveTopListAdapter adapter;
	/** プログレスダイアログ */
	private ProgressBarForActivity progress;
	/**
	 * ユーザーの会員レベル（課金会員、非課金会員）
	 */
	private int userMemberLevel;

	/** InApp 加入状況 */
	private int membership;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		try {
			// Everything runs inside the try, so a module load failure from isLoadedWithException
			// is logged and the rest of setup is skipped.
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_module_live_top);
			// SfsModuleの作成に失敗していた場合は例外を出す。
			SfsModuleManager.getInstance().isLoadedWithException(SfsModuleSignature.Live);

			// アクションバーの設定
			ActionBarHelper.setDefaultNoIndicator(this);
			ActionBarHelper.setTitle(this, getResources().getString(R.string.title_activity_live), -1);

			// Formats the server date of each list response; the resulting string is passed to the
			// adapter with each page.
			sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");

			// 表示件数の取得
			dispNum = getResources().getInteger(R.integer.live_top_list_num);
			// Paging starts at item 0; each list response advances offset by the number of items
			// received.
			offset = 0;

			// Starts as MEMBER_TYPE_FREE and changes only when the status response carries a
			// value.
			userMemberLevel = 0;

			// 会員情報を問い合わせ
			getUserMemberLevel();

		} catch (Exception e) {
			e.printStackTrace();
			BLog.e(getClass().getName(), e);
		}
	}

	/**
	 * Sends one page request from offset for dispNum items; the result comes back asynchronously
	 * through the LiveListTaskListener callbacks.
	 */
	private void getData(final boolean isShowProgress) {
		// Set before the task starts; cleared again in every list callback, including the finally
		// block of the response handler.
		isRequesting = true;
		// リクエストを組み立てる
		LiveListRequestBean reqestBean = new LiveListRequestBean();
		// 取得開始位置の設定
		reqestBean.setStart_no(offset);
		// 取得件数の設定
		reqestBean.setCount(dispNum);

		// タスクの生成
		LiveListTask task = new LiveListTask();
		task.setListener(this);

		// タスクの実行
	      if (!(task instanceof AsyncTask)) {
	        // An AsyncTask is started through New Relic's AsyncTaskInstrumentation; any other task
	        // type uses its own execute.
	        task.execute(reqestBean);
	      } else {
	        AsyncTaskInstrumentation.execute((AsyncTask)task, reqestBean);
	      }

		// プロブレスを表示
		if (isShowProgress) {
			// Every call shown passes false, so the first page relies on the dialog opened in
			// getUserMemberLevel, which the list response then hides.
			showProgressDialog(getString(R.string.search_result_server_progress));
		}
	}

	/**
	 * 各画面要素を作成
	 */
	private void createViews() {
		// リストビューの取得
		ListView liveTopListView = (ListView) findViewById(R.id.live_top_list);

		// 初回時のみ作成
		if (adapter == null) {
			// Created only once, so repeated createViews calls reuse the same adapter and its
			// loaded rows.
			adapter = new LiveTopListAdapter(this, ((TenantApplication) getApplication()).getRequestQueue());
		}

		// リストにアダプタを設定
		liveTopListView.setAdapter(adapter);
		// Scroll events drive paging through onScroll.
		liveTopListView.setOnScrollListener(this);
		liveTopListView.setOnItemClickListener(this);
	}

	/**
	 * ライブ画面へ遷移
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// contents情報を取得
		live liveInfo = (live) adapter.getItem(position);

		// A null item at the tapped position is ignored.
		if (liveInfo != null) {
			// ライブの閲覧種別
			int liveType = 0;

			// 不明データの場合は無料とする
			if(liveInfo.getViewing_type() != -1 ){
				// A viewing type of -1 counts as free; any other value is used as given.
				liveType = liveInfo.getViewing_type();
			} else {
				liveType = LIVE_TYPE_FREE;
			}

			// 不明データの場合は処理を終了する
			if(liveType < LIVE_TYPE_FREE || liveType > LIVE_TYPE_MAX){
				// Types outside 0 to 2 end here; for example, a type of 3 does nothing.
				return;
			}

			// 非会員の場合
			if(userMemberLevel == MEMBER_TYPE_FREE && liveType != LIVE_TYPE_FREE){
				if(liveType == LIVE_TYPE_NON_BILLING){
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(R.string.live_top_toast_text_member_non_billing), Toast.LENGTH_SHORT).show();
				} else if (liveType == LIVE_TYPE_REQ_BILLING) {
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(R.string.live_top_toast_text_member_req_billing), Toast.LENGTH_SHORT).show();
				}
				return;
			}

			// コンテンツIDを取得
			int contentsId = liveInfo.getContents_id();

			Intent intent = new Intent(this, LiveDetailActivity.class);
			intent.putExtra(LiveDetailActivity.BUNDLE_CONTENTS_ID, contentsId);
			intent.putExtra(LiveDetailActivity.BUNDLE_IMAGE_URL, liveInfo.getThumbnail_url());
			// The member level is passed under a literal key, not a LiveDetailActivity constant.
			intent.putExtra("memberlevel", userMemberLevel);

			startActivity(intent);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
			final int totalItemCount) {
		try{
			// リクエスト中の場合はリクエストしない。または最後まで読み込んだ場合はリクエストしない
			if (isRequesting || totalItemCount == totalDataCount) {
				return;
			}

			// リストの一番下に達したかどうかを取得
			if (firstVisibleItem + visibleItemCount >= totalItemCount) {
				// データの取得
				getData(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void liveListOnResponse(final LiveListResponseBean resultBean) {
		// offset grows by each page's length. If offset equals that length, the page was the first
		// one and replaces the data; otherwise it is appended. With 20 per page, the first page
		// gives offset 20, which equals 20, so it replaces; the second gives 40, so it appends. An
		// empty first page leaves offset at 0 and shows the no-data text.
		try {
			// サーバー時間の取得
			Date serverDate = resultBean.getServerDate();
			serverTime = sdf.format(serverDate);

			// データのセット
			if (adapter != null && resultBean != null && resultBean.getData() != null
					&& resultBean.getData().getLive_info() != null) {

				// ライブ情報を取得
				live[] contents = resultBean.getData().getLive_info();
				// サーバーから返ってきた件数を取得
				totalDataCount = resultBean.getData().getTotal_count();
				// オフセットの変更
				offset += contents.length;

				// アダプターに設定
				if (offset == contents.length) {
					// サーバーから返ってきた件数を設定
					adapter.setData(contents, serverTime,false);
				} else {
					// サーバーから返ってきた件数を追加
					adapter.addData(contents, serverTime,false);
				}

				// データ0件の場合はメッセージ表示
				if (offset == 0 && contents.length == 0) {
					// テキスト表示
					showNoDataText();
				}

				// ユーザー会員レベルをセット
				adapter.setUserMemberLebel( userMemberLevel );

				// The member level is pushed to the adapter on every page before the refresh, so
				// rows reflect the latest level.
				adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			// Any failure while applying the page is shown as an error; finally always clears
			// isRequesting and hides the dialog.
			e.printStackTrace();
			// エラー表示
			showError(e);
		} finally {
			// リクエストが終了したことを告げる
			isRequesting = false;

			// ダイアログを消す
			hideProgressDialog();
		}
	}

	/**
	 * offset is not advanced, so the next scroll to the bottom retries the same page.
	 */
	@Override
	public void liveListOnException(final Exception exception) {
		// エラーログ出力
		exception.printStackTrace();

		// リクエストが終了したことを告げる
		isRequesting = false;

		// ダイアログを消す
		hideProgressDialog();

		// エラー表示
		showError(exception);
	}

	/**
	 * As with an exception, paging state is left unchanged, so a later scroll retries.
	 */
	@Override
	public void liveListOnMentenance(final BaseResponseBean resultBean) {
		// リクエストが終了したことを告げる
		isRequesting = false;

		// ダイアログを消す
		hideProgressDialog();

		// メンテナンス表示
		showMaintain(resultBean);
	}

	private void getMembership() {

		RequestHelper.checkSubscriptionStatusInAppRequestBean(this, new SubscriptionStatusInAppTaskListener() {


			@Override
			public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean responseBean) {
				try {
					Timber.d("subscriptionStatusInAppOnResponse: %s", (responseBean.getData() != null && responseBean.getData().getMbtc() != null));
					if (responseBean != null && responseBean.getData() != null && responseBean.getData().getMbtc() != null) {
						membership = responseBean.getData().getMbtc();
						Timber.d("subscriptionStatusInAppOnResponse: %s", responseBean.getData().getMbtc());
					} else {
						membership = 0;
					}
				} catch (final Exception e) {
					LiveTopActivity.this.showError(e);
				}
			}

			@Override
			public void subscriptionStatusInAppOnException(Exception e) {
				Timber.e(e, "subscriptionStatusInAppOnException");
				me.showError(e);
			}

			@Override
			public void subscriptionStatusInAppOnMentenance(BaseResponseBean responseBean) {
				Timber.d("subscriptionStatusInAppOnMentenance");
				me.showMaintain(responseBean);
			}

		}, null);

	}

	private String createQueryParamWithToken() {
		String ret = "";
		try {
			long now = System.currentTimeMillis() / 1000;
			// GMT+9で加算する。
			now += 9 * (60 * 60);
			// 有効期限（5分）を加算する。
			now += 5 * 60;
			long setTime = now;
			String str = String.format("%d/%d/sfskey", membership == 0 ? MEMBER_TYPE_FREE : MEMBER_TYPE_PAID, setTime);
			MessageDigest digest = MessageDigest.getInstance("SHA-1");
			byte[] data = str.getBytes();
			String tokenStr = toEncryptedString(digest.digest(data));
			ret = String.format("?usertype=%d&token=%s", membership == 0 ? MEMBER_TYPE_FREE : MEMBER_TYPE_PAID, String.format("%d,%s", setTime, tokenStr));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return ret;
	}

	private String toEncryptedString(byte[] digest) {
		StringBuilder sb = new StringBuilder();
		for (byte hash_b : digest) {
			sb.append(String.format("%02x", hash_b));
		}
		return sb.toString();
	}

	/**
	 * ユーザーの会員種類を問い合わせる。
	 */
	private void getUserMemberLevel() {

		// Issues the status request and then opens the progress dialog; every callback path calls
		// createViews and getData, and the first list response hides the dialog.
		RequestHelper.checkSubscriptionStatusInAppRequestBean(getApplicationContext(),
				new SubscriptionStatusInAppTaskListener() {

			// Holds the status value from the latest response; it is 0 when the response has no
			// value.
			int mbtc = 0;

			@Override
			public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean responseBean) {
				Timber.d("subscriptionStatusInAppOnResponse: %s", (responseBean.getData() != null && responseBean.getData().getMbtc() != null));
				if (responseBean != null && responseBean.getData() != null && responseBean.getData().getMbtc() != null) {
					mbtc = responseBean.getData().getMbtc();
					Timber.d("subscriptionStatusInAppOnResponse: %s", responseBean.getData().getMbtc());
				} else {
					mbtc = 0;
				}

				// 会員種類が変更されていたら会員種類を変更する
				if(userMemberLevel != mbtc){
					// The server value becomes the level as given; for example, mbtc 1 makes the
					// user MEMBER_TYPE_PAID.
					userMemberLevel = mbtc;
				}


				// 各画面要素を作成
				createViews();

				// 初回データを取得
				getData(false);
			}

			// The level keeps its current value, 0 from onCreate, so the list loads with
			// free-member rules before the error is shown.
			@Override
			public void subscriptionStatusInAppOnException(Exception e) {
				Timber.e(e, "subscriptionStatusInAppOnException");

				// 各画面要素を作成
				createViews();

				// 初回データを取得
				getData(false);

				showError(e);
			}

			// Maintenance takes the same path: the list loads with the current level, then the
			// maintenance screen is shown.
			@Override
			public void subscriptionStatusInAppOnMentenance(BaseResponseBean responseBean) {
				Timber.d("subscriptionStatusInAppOnMentenance");

				// 各画面要素を作成
				createViews();

				// 初回データを取得
				getData(false);

				showMaintain(responseBean);
			}

		}, null);

		// プロブレスを表示
		showProgressDialog(getString(R.string.search_result_server_progress));
	}

	/**
	 * Called only when the first page comes back empty; it swaps the list for the no-data text.
	 */
	private void showNoDataText() {
		// テキスト表示
		ListView listView = (ListView) findViewById(R.id.live_top_list);
		// Hiding the list also stops scroll-triggered paging, because the empty list can no longer
		// be scrolled.
		listView.setVisibility(View.GONE);

		TextView textView = (TextView) findViewById(R.id.live_top_textview_no_data);
		textView.setVisibility(View.VISIBLE);

	}

}
