/*
 * Shows the member's purchase history. On first inflation, onCreateView starts a
 * MemberPurchaseListTask with this fragment as its listener and shows a progress dialog.
 * memberPurchaseOnResponse turns each purchase into a HistoryData row and attaches a
 * MemberHistoryAdapter, or shows a no-data message when the list is empty. The error and
 * maintenance callbacks hide the dialog and show the base fragment's screens. The inner
 * MemberHistoryDate class offers day differences, month stepping and a running day total.
 */
package com.brinoren.sfs.tenant.module.mypage.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brinoren.sfs.libapi.bean.request.MemberPurchaseListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MemberPurchaseListResponseBean;
import com.brinoren.sfs.libapi.task.MemberPurchaseListTask;
import com.brinoren.sfs.libapi.task.listener.MemberPurchaseListTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.mypage.adapter.MemberHistoryAdapter;
import com.brinoren.sfs.tenant.module.mypage.data.HistoryData;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * 会員の購入情報を表示するFragment
 */
public class MemberHistoryFragment extends BaseV4Fragment implements MemberPurchaseListTaskListener {

	/*
	 * Fields
	 */
	private static final String TAG = "MemberHistoryActivity";
    // 期限計算に使用する定数（ミリ秒→日）
    private static Long DIVISION_MILLISECONDS_TO_DATE = (long)24*60*60*1000;
    /**
     * Cached so that a later onCreateView returns the same view instead of inflating it again.
     */
    private View rootView = null;


    /**
	 * インスタンス作成します。
	 *
	 * @return MemberHistoryFragment
	 */
	public static MemberHistoryFragment createInstance() {
		// Takes no arguments, because the request below carries no member data.
		return new MemberHistoryFragment();
	}

	/*
	 * Methods
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState
	) {
        Timber.d("onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);

        CompatActionBarHelper.setDefaultNoIndicator((GlobalNaviActivity)getActivity());
        CompatActionBarHelper.setTitle((GlobalNaviActivity) getActivity(), getString(R.string.mypage_name_m_history), -1); // タイトル カスタム表示

        // Returning the cached view skips the request, so the purchase list is fetched only on the
        // first inflation.
        if (rootView != null) {
           return rootView;
        }

        rootView = inflater.inflate(R.layout.activity_member_history, container, false);
        rootView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.COL_HMENU_BASE));

		// 会員の購入情報リクエストデータ作成
		MemberPurchaseListRequestBean nRequest = new MemberPurchaseListRequestBean();
		MemberPurchaseListTask nTask = new MemberPurchaseListTask();
		// This fragment receives all three task callbacks.
		nTask.setListener(this);
        // When the task is an AsyncTask, it is started through New Relic's
        // AsyncTaskInstrumentation so it is traced.
        if (!(nTask instanceof AsyncTask)) {
            nTask.execute(nRequest);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) nTask, nRequest);
        }

        // The dialog opens after the task starts, and each of the three callbacks hides it.
        showProgressDialog(getString(R.string.search_result_server_progress));

        ((GlobalNaviActivity)getActivity()).sendAnalytics("マイページ/会員履歴");


		return rootView;
	}


	// 会員購入一覧のレスポンスデータを受け取る。
	@Override
	public void memberPurchaseOnResponse(MemberPurchaseListResponseBean res) {
		Log.d(TAG, "memberPurchaseOnResponse");

		//リストデータ準備
		List<HistoryData> dataList = new ArrayList<HistoryData>();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/M/d"); // 日付のフォーマット
		MemberHistoryDate memberHistoryDate = new MemberHistoryDate();

		//ヘッダーがNULLでないことを確認
		if (res != null && res.getHead() != null) {
			//メッセージ受け取り
			String msg = res.getHead().getMessage();
			// The server message is only logged, never shown to the user.
			if (msg != null && msg.isEmpty() == false) {
				Log.d(TAG, "msg:" + msg);
			}

			//データがNULLでないことを確認
			if (res.getData() != null) {
				MemberPurchaseListResponseBean.Purchase_info[] purchaseInfoArray = res.getData().getPurchase_info();
				int count = (purchaseInfoArray).length;

				// 購入一覧をリストに追加
				if (count >= 1) {
					for (int i = 0; i < count; i++) {
						// 購入履歴のデータを準備、リストへ追加
						HistoryData data = new HistoryData();
						String thisDate =  purchaseInfoArray[i].getBuy_date(); //購入日
                        String buy_title = purchaseInfoArray[i].getBuy_title(); //コンテンツタイトル
                        // A purchase with no title gets a fixed placeholder string from resources.
                        if (buy_title == null) buy_title = getResources().getString(R.string.mypage_member_history_no_contents_title); //例外処理
						data.setTitle(buy_title);
						//Contents_id未使用
                        Integer running_day = purchaseInfoArray[i].getRunning_day(); //プラン期限
                        // A null or negative running day leaves running_days null; a value of 30
                        // becomes "30" followed by the localized day suffix.
                        if (running_day != null && running_day >= 0) { //負の値の場合は期限を表示しない
                            String rundingDay = Integer.toString(running_day) + getResources().getString(R.string.mypage_member_history_days); //プラン期限日数

                            rundingDay = rundingDay + "";
                            data.setRunning_days(rundingDay);
                        }
                        // The buy date is stored exactly as the server sent it, without
                        // reformatting.
                        data.setBuyDate(thisDate);
						dataList.add(data);
					}

					//アダプタの設定
					MemberHistoryAdapter adapter = new MemberHistoryAdapter(getContext(), 0, dataList);
					ListView listView = (ListView) rootView.findViewById(R.id.memberHistoryListView);
					listView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.COL_HMENU_BASE));
					listView.setAdapter(adapter);
				}

				// Zero purchases hides the list and shows the no-data text instead.
				if (count == 0) {
					//購入データなし
					showNoDataText();
				}
			}
		}
		// Reached whether or not the head or data was present, so the dialog always closes on a
		// normal response.
		hideProgressDialog();
	}


	//会員購入一覧のレスポンスデータが失敗した時の処理
	@Override
	public void memberPurchaseOnException(Exception e) {
		Log.d(TAG, "memberPurchaseOnException");
		hideProgressDialog();
		// The base fragment's error handling takes over after the dialog closes.
		showError(e);
	}


	// 会員購入一覧のレスポンスデータがメンテナンス時の処理
	@Override
	public void memberPurchaseOnMentenance(BaseResponseBean res) {
		Log.d(TAG, "memberPurchaseOnMentenance");
		hideProgressDialog();
		// The maintenance response is passed on to the base fragment's maintenance screen.
		showMaintain(res);
	}


	// データなしメッセージを表示させる
	private void showNoDataText() {
		// The list and the no-data text share one screen; only one of them is visible at a time.
		ListView listView = (ListView) rootView.findViewById(R.id.memberHistoryListView);
		listView.setVisibility(View.GONE);

		TextView noDataTextView = (TextView) rootView.findViewById(R.id.mypage_history_no_data_textview);
		noDataTextView.setVisibility(View.VISIBLE);
	}


	//////////////////////////////////////////////////////////////
	// 購入情報関係
	//////////////////////////////////////////////////////////////

	/**
	 * 日付関連の処理を実施するクラス
	 */
	private class MemberHistoryDate {

		/**
		 * A running total that starts at 0 and grows only through addDays.
		 */
		private Long days = 0L;

		public MemberHistoryDate() {
		}

		//２つの日付の時間の差を出す。
		public Long getDateSubtraction(Date date1, Date date2) {
			long t1 = date1.getTime(); //start
			long t2 = date2.getTime(); //end
			// Divides the millisecond difference by one day with integer division, which truncates
			// toward zero: 36 hours gives 1, and a date2 earlier than date1 gives a negative
			// result.
			return (t2 - t1) / DIVISION_MILLISECONDS_TO_DATE;
		}

		//日付より１か月後の日付を返す。
		public Date getDateOneMonthAfter(Date date) {
			Calendar cl = Calendar.getInstance();
			cl.setTime(date);
			// Calendar clamps the day of month, so a 31st moves to the last day of a shorter
			// following month.
			cl.add(Calendar.MONTH, 1);
			return cl.getTime();
		}

		//日付カウント合計
		public void addDays(Long days) {
			// The argument is unboxed, so a null value throws a NullPointerException.
			this.days += days;
		}

		public Long getDays() {
			return this.days;
		}
	}
}
