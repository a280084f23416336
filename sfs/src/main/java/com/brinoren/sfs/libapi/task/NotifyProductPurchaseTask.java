/*
 * Sends a product purchase notification through APIRequestHelper on a worker thread and reports
 * the server reply or the failure to a listener once back on the main thread. The task keeps the
 * caught exception in a field so the background step and the main-thread step can share it.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.NotifyProductPurchaseRequestBean;
import com.brinoren.sfs.libapi.bean.response.NotifyProductPurchaseResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.NotifyProductPurchaseTaskListener;

/**
 * 購入通知 APITask
 */
public class NotifyProductPurchaseTask extends AsyncTask<NotifyProductPurchaseRequestBean, Void, NotifyProductPurchaseResponseBean> {

	/** リスナ */
	private NotifyProductPurchaseTaskListener _listener;

	/** 例外情報 */
	private Exception _exception;

	public void setListener(NotifyProductPurchaseTaskListener listener) {
		this._listener = listener;
	}

	@Override
	protected NotifyProductPurchaseResponseBean doInBackground(NotifyProductPurchaseRequestBean... params) {
		NotifyProductPurchaseResponseBean responseBean = null;
		try {
			// Any Exception, including one from a missing params[0], is stored rather than thrown,
			// so it reaches notifyProductPurchaseOnException.
			responseBean = APIRequestHelper.fetchNotifyProductPurchase(params[0]);
		} catch (Exception e) {
			_exception = e;
		}

		return responseBean;
	}

	@Override
	protected void onPostExecute(NotifyProductPurchaseResponseBean responseBean) {

		// No listener means the reply is dropped.
		if (_listener == null) {
			return;
		}

		if (_exception == null) {
			if (responseBean.isMemtenance()) {
				_listener.notifyProductPurchaseOnMentenance(responseBean);
			} else {
				_listener.notifyProductPurchaseOnResponse(responseBean);
			}
		} else {
			_listener.notifyProductPurchaseOnException(_exception);
		}
	}
}
