/*
 * Loads the member's purchase history as soon as the screen is created: it starts an asynchronous
 * request, shows a progress dialog and waits for one of three listener callbacks. On a response,
 * each purchase becomes a HistoryData row with a title, a shortened buy date and a running period
 * split into years and days, and the rows fill the list; an empty result hides the list and shows
 * a no-data text instead. The exception and maintenance callbacks hide the dialog and pass the
 * payload to the base class handlers. MemberHistoryDate holds day arithmetic on Date values and a
 * running day total.
 */
package com.brinoren.sfs.tenant.module.mypage.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brinoren.sfs.libapi.bean.request.MemberPurchaseListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MemberPurchaseListResponseBean;
import com.brinoren.sfs.libapi.task.MemberPurchaseListTask;
import com.brinoren.sfs.libapi.task.listener.MemberPurchaseListTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.mypage.adapter.MemberHistoryAdapter;
import com.brinoren.sfs.tenant.module.mypage.data.HistoryData;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MemberHistoryActivity extends ModuleBaseActivity implements MemberPurchaseListTaskListener{

	private static final String TAG = "MemberHistoryActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_member_history);
		initialize();
	}

	/**
	 * 初期化
	 */
	private void initialize(){
		// ActionBar上のアクションを全て非表示化
		ActionBarHelper.setDefaultNoIndicator(this);

		// Titleを表示
		ActionBarHelper.setTitle(this, getResources().getString(R.string.mypage_name_m_history),-1);

		//リクエストBeanの準備
		MemberPurchaseListRequestBean requestBean = new MemberPurchaseListRequestBean();

		//タスク準備
		MemberPurchaseListTask mTask = new MemberPurchaseListTask();
		// The listener must be set before execution so that the result reaches this activity.
		mTask.setListener(this);

		//タスク実行
		MemberPurchaseListRequestBean[] requestBeans = {requestBean};
		// An AsyncTask is started through the New Relic instrumentation wrapper; any other task
		// type is started through its own execute.
		if (mTask instanceof AsyncTask) {
			AsyncTaskInstrumentation.execute((AsyncTask) mTask, requestBeans);
		} else {
			mTask.execute(requestBeans);
		}

		//スピンを表示
		showProgressDialog(getString(R.string.search_result_server_progress));

		// Analytics送信
		sendAnalytics("マイページ/会員履歴");
	}


	/**
	 * サーバからのレスポンス
	 */
	@Override
	public void memberPurchaseOnResponse(MemberPurchaseListResponseBean responseBean) {

		Log.d(TAG,"memberPurchaseOnResponse");

		List<HistoryData> daylist = new ArrayList<HistoryData>();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/M/d");
		MemberHistoryDate date = new MemberHistoryDate();

		// With no response or no head, nothing is added to the screen and only the dialog is
		// hidden; the no-data text does not appear either.
		if(responseBean != null && responseBean.getHead() != null){

			//メッセージがあればログ出力
			String msg = responseBean.getHead().getMessage();
			if(msg != null && !msg.isEmpty()){
				Log.d(TAG, "msg:" + msg);
			}

			if(responseBean.getData() != null){

				MemberPurchaseListResponseBean.Purchase_info[] purchase_info = responseBean.getData().getPurchase_info();

				final int length = purchase_info.length;

				if(length >= 1){
					for(int i=0; i<length; i++){
						HistoryData data = new HistoryData();

						String buyDate = purchase_info[i].getBuy_date();
						String buyTitle = purchase_info[i].getBuy_title();
						// Drops the last five characters of the server's date string; a string
						// shorter than five characters throws StringIndexOutOfBoundsException.
						buyDate = buyDate.substring(0, buyDate.length()-5);
						if (buyTitle == null)
						{
							buyTitle = getResources().getString(R.string.mypage_member_history_no_contents_title);
						}
						data.setTitle(buyTitle);
						Integer runningDays = purchase_info[i].getRunning_day();
						// A null or negative running period leaves the field unset. For 800 days,
						// 800/365 gives 2 years and 800%365 gives 70, producing "2", the
						// over-one-year text, "70" and the days text. For 300 days the year part
						// is skipped and only "300" plus the days text remains. Years are counted
						// as a fixed 365 days.
						if( null != runningDays && 0 <= runningDays ) {
							Integer runningYears = runningDays / 365;
							Integer dayAmendt = runningDays % 365;
							String str = "";
							if( 1 <= runningYears ) {
								str = Integer.toString(runningYears);

								str += getResources().getString(R.string.mypage_member_history_over_one_year);
							}
							str += Integer.toString(dayAmendt);

							str += getResources().getString(R.string.mypage_member_history_days);

							data.setRunning_days(str);
						}
						data.setBuyDate(buyDate);
						daylist.add(data);
					}
					// The adapter is built only when at least one row exists; a zero length takes
					// the no-data branch below instead.
					MemberHistoryAdapter adapter = new MemberHistoryAdapter(this, 0, daylist);
					ListView listview = (ListView) findViewById(R.id.memberHistoryListView);
					listview.setAdapter(adapter);
				}
				if(length == 0){
					showNoDataText();
				}
			}
		}

		hideProgressDialog();
	}

	/**
	 * 通信で例外が発生した場合
	 */
	@Override
	public void memberPurchaseOnException(Exception exception) {

		Log.d(TAG,"memberPurchaseOnException");
		// Each of the three callbacks, including this one, hides the dialog shown in initialize.
		hideProgressDialog();
		showError(exception);
	}


	/**
	 * メンテナンス中の場合
	 */
	@Override
	public void memberPurchaseOnMentenance(BaseResponseBean data) {

		Log.d(TAG,"memberPurchaseOnMentenance");
		hideProgressDialog();
		showMaintain(data);

	}

	/**
	 * Accumulates a day count starting at zero; addDays with null throws when unboxing.
	 */
	private class MemberHistoryDate{
		private  Long days = 0l;

		public MemberHistoryDate(){
		}

		/**
		 * 日付(Date)同士の引き算し、結果を日数で返す
		 *
		 * @param date1
		 *            日付
		 * @param date2
		 *            日付
		 * @return date2-date1の日数
		 */
		public Long getDateSubtraction(Date date1, Date date2) {
		    // Integer division truncates toward zero, so 36 hours give 1 day and a date2 earlier
		    // than date1 gives a negative count.
		    return (date2.getTime() - date1.getTime()) / DIVISION_MILLISECONDS_TO_DATE;
		}
		/**
		 * 指定した日付から1ヶ月後の日付を取得する
		 * @param date 年月日
		 * @return 年月日+1ヶ月
		 */
		public Date getDateOneMonthAfter(Date date) {
			Calendar calender = Calendar.getInstance();
			calender.setTime(date);
			// Calendar clamps the day of month, so a 31st day becomes the last day of a shorter
			// next month.
			calender.add(Calendar.MONTH, 1);
			return calender.getTime();
		}

		public void addDays(Long days){
			this.days += days;
		}

		public Long getDays(){
			return days;
		}
	}

	private void showNoDataText(){
		ListView listview = (ListView) findViewById(R.id.memberHistoryListView);
		// Hides the list and shows the no-data label in its place.
		listview.setVisibility(View.GONE);
		TextView text = (TextView) findViewById(R.id.mypage_history_no_data_textview);
		text.setVisibility(View.VISIBLE);
	}

	/**
	 * 1日のミリ秒数
	 */
	private static Long DIVISION_MILLISECONDS_TO_DATE = 86400000L;



}
