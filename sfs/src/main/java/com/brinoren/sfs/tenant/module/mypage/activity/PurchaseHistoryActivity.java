/*
 * Shows the member's purchase history from one request sent in onCreate. The adapter starts empty
 * and is filled only by the response callback. A progress dialog covers the wait, and each of the
 * three callbacks hides it. An empty or missing result swaps the list for a no-data message.
 */
package com.brinoren.sfs.tenant.module.mypage.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brinoren.sfs.libapi.bean.request.ProductPurchaseListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.ProductPurchaseListResponseBean;
import com.brinoren.sfs.libapi.task.ProductPurchaseListTask;
import com.brinoren.sfs.libapi.task.listener.ProductPurchaseListTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.mypage.adapter.PurchaseHistoryAdapter;
import com.brinoren.sfs.tenant.module.mypage.data.HistoryData;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

/**
 * My page "purchased works": the member's each-time purchases (title, price, date), one page of
 * member_history_recv_cnt items fetched when the screen is created.
 */
public class PurchaseHistoryActivity extends ModuleBaseActivity implements ProductPurchaseListTaskListener {

	/**
	 * Created in onCreate before the request is sent, so the response can always append to it.
	 */
	private PurchaseHistoryAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_purchase_history);

		ActionBarHelper.setDefaultNoIndicator(this);
		ActionBarHelper.setTitle(this, getResources().getString(R.string.mypage_name_p_history), -1);

		mAdapter = new PurchaseHistoryAdapter(this, 0);
		((ListView) findViewById(R.id.purchaseHistoryListView)).setAdapter(mAdapter);

		ProductPurchaseListRequestBean bean = new ProductPurchaseListRequestBean();
		// Only the first page is asked for, starting at 0, with the size from the integer
		// resource. No later page is requested.
		bean.setCount(getResources().getInteger(R.integer.member_history_recv_cnt));
		bean.setStart_no(0);
		ProductPurchaseListTask task = new ProductPurchaseListTask();
		task.setListener(this);
		ProductPurchaseListRequestBean[] beans = {bean};
		// An AsyncTask runs through AsyncTaskInstrumentation.execute; any other task runs
		// directly.
		if (task instanceof AsyncTask) {
			AsyncTaskInstrumentation.execute((AsyncTask) task, beans);
		} else {
			task.execute(beans);
		}
		// Shown after the task starts. Each callback below hides it first.
		showProgressDialog(getString(R.string.search_result_server_progress));
		sendAnalytics("マイページ/購入済み作品");
	}

	@Override
	public void productPurchaseListOnResponse(ProductPurchaseListResponseBean response) {
		hideProgressDialog();
		ProductPurchaseListResponseBean.Purchase_info[] infos =
				(response != null && response.getData() != null) ? response.getData().getPurchase_info() : null;
		// A null response, null data, or a null or empty array all show the no-data text and hide
		// the list.
		if (infos == null || infos.length == 0) {
			findViewById(R.id.purchaseHistoryListView).setVisibility(View.GONE);
			((TextView) findViewById(R.id.mypage_history_no_data_textview)).setVisibility(View.VISIBLE);
			return;
		}
		// Each purchase becomes one row in server order. The price is kept as the server's string
		// with its currency symbol.
		for (ProductPurchaseListResponseBean.Purchase_info info : infos) {
			HistoryData item = new HistoryData();
			item.setContents_id(info.getContents_id());
			item.setTitle(info.getProducts_nm());
			item.setPrice(info.getPriceWithSymbol());
			item.setBuyDate(info.getBuy_date());
			mAdapter.add(item);
		}
	}

	@Override
	public void productPurchaseListOnMentenance(BaseResponseBean bean) {
		hideProgressDialog();
		// Hiding first keeps the dialog from staying above the maintenance or error display.
		showMaintain(bean);
	}

	@Override
	public void productPurchaseListOnException(Exception e) {
		hideProgressDialog();
		showError(e);
	}
}
