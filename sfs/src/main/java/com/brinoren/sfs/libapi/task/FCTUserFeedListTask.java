/*
 * Fetches the FCT user feed list off the main thread and delivers it through a listener. The
 * exception field carries a failure from doInBackground to onPostExecute, where it takes priority
 * over the null result. A successful response is then split by isMemtenance into the maintenance
 * or response callback.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.FCTUserFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.response.FCTUserFeedListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.FCTUserFeedListTaskListener;

public class FCTUserFeedListTask extends AsyncTask<FCTUserFeedListRequestBean, Void, FCTUserFeedListResponseBean> {

	private FCTUserFeedListTaskListener _listener;
	/**
	 * Written only in the catch block below. A null value tells onPostExecute that a result bean
	 * was returned.
	 */
	private Exception _exception;
	
	public void setListener(FCTUserFeedListTaskListener listener) {
		_listener = listener;
	}
	
	@Override
	protected FCTUserFeedListResponseBean doInBackground(
			FCTUserFeedListRequestBean... params) {
		
		try {
			return APIRequestHelper.fetchFCTUserFeedList(params[0]);
		} catch (Exception e) {
			_exception = e;
			return null;
		}
	}
	
	@Override
	protected void onPostExecute(FCTUserFeedListResponseBean result) {
		
		if (_listener == null) return;
		
		if (_exception == null) {
			if (result.isMemtenance()) {
				_listener.FCTUserFeedListOnMentenance(result);
			} else {
				_listener.FCTUserFeedListOnResponse(result);
			}
		} else {
			_listener.FCTUserFeedListOnException(_exception);
		}
	}
	
	
}
