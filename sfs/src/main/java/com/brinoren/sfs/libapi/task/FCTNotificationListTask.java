/*
 * Loads the FCT notification list asynchronously and passes the response to the listener given via
 * setListener. The exception field links the two halves: doInBackground fills it on failure, and
 * onPostExecute reads it to route to the exception callback. Otherwise the bean's isMemtenance
 * flag selects between the maintenance and response callbacks.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.FCTNotificationListRequestBean;
import com.brinoren.sfs.libapi.bean.response.FCTNotificationListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.FCTNotificationListTaskListener;

public class FCTNotificationListTask extends AsyncTask<FCTNotificationListRequestBean, Void, FCTNotificationListResponseBean> {

	private FCTNotificationListTaskListener _listener;
	/**
	 * Stays null on success. Because it is never cleared, it reflects only this single execution
	 * of the task.
	 */
	private Exception _exception;
	
	public void setListener(FCTNotificationListTaskListener listener) {
		_listener = listener;
	}
	
	@Override
	protected FCTNotificationListResponseBean doInBackground(
			FCTNotificationListRequestBean... params) {
		
		try {
			return APIRequestHelper.fetchFCTNotificationList(params[0]);
		} catch (Exception e) {
			_exception = e;
			return null;
		}
	}
	
	@Override
	protected void onPostExecute(FCTNotificationListResponseBean result) {
		
		if (_listener == null) return;
		
		if (_exception == null) {
			if (result.isMemtenance()) {
				_listener.FCTNotificationListOnMentenance(result);
			} else {
				_listener.FCTNotificationListOnResponse(result);
			}
		} else {
			_listener.FCTNotificationListOnException(_exception);
		}
	}
	
	
}
