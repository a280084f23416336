/*
 * Retrieves the FCT notification count in the background via APIRequestHelper and delivers it to a
 * listener on the main thread. doInBackground never throws; it saves the exception and returns
 * null. onPostExecute uses the saved exception to decide between the failure callback and a check
 * of isMemtenance, which splits maintenance from a normal response.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.FCTNotificationCountRequestBean;
import com.brinoren.sfs.libapi.bean.response.FCTNotificationCountResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.FCTNotificationCountTaskListener;

public class FCTNotificationCountTask extends AsyncTask<FCTNotificationCountRequestBean, Void, FCTNotificationCountResponseBean> {
	
	private FCTNotificationCountTaskListener _listener;
	private Exception _exception;
	
	public void setListener(FCTNotificationCountTaskListener listener) {
		_listener = listener;
	}
	
	@Override
	protected FCTNotificationCountResponseBean doInBackground(
			FCTNotificationCountRequestBean... params) {
		
		try {
			return APIRequestHelper.fetchFCTNotificationCount(params[0]);
		} catch (Exception e) {
			_exception = e;
			return null;
		}
	}
	
	@Override
	protected void onPostExecute(FCTNotificationCountResponseBean result) {
		
		if (_listener == null) return;
		
		// Testing the exception before the result matters: on failure the result is null and
		// calling isMemtenance on it would throw.
		if (_exception == null) {
			if (result.isMemtenance()) {
				_listener.FCTNotificationCountOnMentenance(result);
			} else {
				_listener.FCTNotificationCountOnResponse(result);
			}
		} else {
			_listener.FCTNotificationCountOnException(_exception);
		}
	}
}
