/*
 * Shows message cards in a list that loads in pages of ten. The first page is requested on create,
 * and later pages are requested when the list is scrolled to its last item while more items remain
 * and no request is in flight. Each response turns the card entries into MessageCardData items,
 * appends them to a single adapter created on the first response, and advances the start offset by
 * the number received. isRequesting, mNextStartPos and mTotalCount are shared by the scroll
 * handler, the request method and the callbacks, and every callback clears isRequesting so that
 * paging can continue or retry.
 */
package com.brinoren.sfs.tenant.module.mypage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.AbsListView;
import android.widget.ListView;

import com.brinoren.sfs.libapi.bean.request.MessageCardListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MessageCardListResponseBean;
import com.brinoren.sfs.libapi.task.MessageCardListTask;
import com.brinoren.sfs.libapi.task.listener.MessageCardListTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.mypage.adapter.MessageCardAdapter;
import com.brinoren.sfs.tenant.module.mypage.data.MessageCardData;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class MessageCardActivity extends ModuleBaseActivity implements MessageCardListTaskListener, AbsListView.OnScrollListener {

	private static final String TAG = "MessageCardActivity";

	ListView mMessageCardListView;

	/**
	 * Set before each request and cleared by each of the three callbacks, so onScroll cannot send
	 * a second request while one is pending.
	 */
	boolean isRequesting = false;

	MessageCardAdapter messageCardAdapter;

	/**
	 * Zero until the first response arrives, so scrolling triggers no request before then.
	 */
	private int mTotalCount = 0;
	/**
	 * Offset of the next item to request, equal to the number of items received so far.
	 */
	private int mNextStartPos = 0;
	private static final int GET_DATA_NUM = 10;

	public static Intent createIntent(Context context) {
		return new Intent(context, MessageCardActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_message_card);
		initialize();
	}

	public void initialize() {
		// ActionBar上のアクションを全て非表示化
		ActionBarHelper.setDefaultNoIndicator(this);

		// Titleを表示
		ActionBarHelper.setTitle(this, getResources().getString(R.string.mypage_name_message),-1);

		// リストビュー設定
		mMessageCardListView = (ListView) findViewById(R.id.messageCardListView);
		mMessageCardListView.setOnScrollListener(this);

		//スピンを表示
		showProgressDialog(getString(R.string.search_result_server_progress));

		//データ取得
		getMessageCardList();

		// Analytics送信
		sendAnalytics("メッセージカード");
	}

	/**
	 * サーバからのレスポンス
	 */
	@Override
	public void messageCardListOnResponse(MessageCardListResponseBean responseBean) {

		Log.d(TAG,"messageCardListOnResponse");

		if(responseBean != null){

			//メッセージがあればログ出力
			String msg = responseBean.getHead().getMessage();
			if(msg != null && !msg.isEmpty()){
				Log.d(TAG, "msg:" + msg);
			}

			//データ取得
			MessageCardListResponseBean.DataAttr dataAttr = responseBean.getData();

			if (dataAttr != null) {

				// リスト生成
				MessageCardListResponseBean.Message_card_info[] message_card_info = dataAttr.getMessage_card_info();
				List<MessageCardData> response = new ArrayList<MessageCardData>();

				final int length = message_card_info.length;
				for( int i = 0;i< length;i++ ) {
					MessageCardData item = new MessageCardData();
					item.setMessageCardId(message_card_info[i].getMessage_card_Id());
					item.setTitle(message_card_info[i].getCard_title());
					item.setImageUrl(message_card_info[i].getCard_thumbnail_url());	// サムネイル画像
					item.setDetailUrl(message_card_info[i].getCard_image_url());	// 大きい画像
					response.add(item);
				}

				// アダプタ設定
				if (messageCardAdapter == null) {
					// Created once and reused, so later pages are appended to the same list.
					messageCardAdapter = new MessageCardAdapter(this, 0, ((TenantApplication) getApplication()).getRequestQueue());
					mMessageCardListView.setAdapter(messageCardAdapter);
				}

				// レスポンス設定
				mTotalCount = (length == 0) ? mNextStartPos : dataAttr.getTotal_count();
				// mTotalCount now holds the server's total, or the current offset when the page
				// came back empty, which stops paging even if the server's total is larger. With a
				// total of 25, pages start at 0, 10 and 20, and once the offset reaches 25 no
				// further request is made.
				messageCardAdapter.addAll(response);
				messageCardAdapter.notifyDataSetChanged();

				// 次の取得開始位置を設定
				mNextStartPos += length;

			}
		}

		// Cleared even when the response or its data is null, so a later scroll may try again.
		isRequesting = false;
		hideProgressDialog();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * Fires when the last item is on screen: with 10 items, first visible 6 and 4 visible, 6+4
	 * reaches 10 and the next page is requested.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// スクロールが最下部に到達時
		if (!isRequesting &&
				(mNextStartPos < mTotalCount) &&
				(totalItemCount <= (firstVisibleItem + visibleItemCount))){
			getMessageCardList();
		}

	}

	/**
	 * 通信で例外が発生した場合
	 */
	@Override
	public void messageCardListOnException(Exception exception) {

		Log.d(TAG,"messageCardListOnException");

		// mNextStartPos is unchanged here, so a later scroll retries from the same offset.
		isRequesting = false;

		hideProgressDialog();

		showError(exception);
	}


	/**
	 * メンテナンス中の場合
	 */
	@Override
	public void messageCardListOnMentenance(BaseResponseBean data) {

		Log.d(TAG,"messageCardListOnMentenance");

		isRequesting = false;
		hideProgressDialog();

		showMaintain(data);
	}

	//***********************************************************************
	// メッセージカードリスト取得リクエスト
	//***********************************************************************
	private void getMessageCardList(){

		// Set first so that scroll events arriving before the response don't start another
		// request.
		isRequesting = true;

		MessageCardListRequestBean requestBean = new MessageCardListRequestBean();

		//タスク準備
		MessageCardListTask mTask = new MessageCardListTask();

		// 取得リスト位置
		requestBean.setStart_no(mNextStartPos);
		// Asks for GET_DATA_NUM items starting at the offset already received.
		requestBean.setCount(GET_DATA_NUM);

		//リスナー設定
		mTask.setListener(this);

		//タスク実行
		MessageCardListRequestBean[] requestBeans = {requestBean};
		if (mTask instanceof AsyncTask) {
			AsyncTaskInstrumentation.execute((AsyncTask) mTask, requestBeans);
		} else {
			mTask.execute(requestBeans);
		}
	}

}
