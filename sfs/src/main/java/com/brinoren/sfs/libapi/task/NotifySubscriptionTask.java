/*
 * Posts a subscription notification through APIRequestHelper in the background and passes the
 * result to a listener on the main thread. Success is split by the response's isMemtenance flag; a
 * caught exception bypasses the response entirely.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.NotifySubscriptionRequestBean;
import com.brinoren.sfs.libapi.bean.response.NotifySubscriptionResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.NotifySubscriptionTaskListener;

/**
 * 購入情報 APITask
 */
public class NotifySubscriptionTask extends AsyncTask<NotifySubscriptionRequestBean, Void, NotifySubscriptionResponseBean> {

	/** リスナ */
	private NotifySubscriptionTaskListener _listener;

	/** 例外情報 */
	private Exception _exception;

	/**
	 * Must be set before onPostExecute runs; that is the only place the listener is read.
	 */
	public void setListener(NotifySubscriptionTaskListener listener) {
		_listener = listener;
	}

	@Override
	protected NotifySubscriptionResponseBean doInBackground(NotifySubscriptionRequestBean... params) {
		NotifySubscriptionResponseBean responseBean = null;
		try {
			responseBean = APIRequestHelper.fetchNotifySubscription(params[0]);
		} catch (Exception e) {
			_exception = e;
		}

		return responseBean;
	}

	@Override
	protected void onPostExecute(NotifySubscriptionResponseBean responseBean) {

		if (_listener == null) {
			return;
		}

		// A non-null _exception means the fetch never returned, so responseBean is null here and
		// must not be touched.
		if (_exception == null) {
			if (responseBean.isMemtenance()) {
				_listener.notifySubscriptionOnMentenance(responseBean);
			} else {
				_listener.notifySubscriptionOnResponse(responseBean);
			}
		} else {
			_listener.notifySubscriptionOnException(_exception);
		}
	}
}
