/*
 * Requests FCT feed detail on a background thread and dispatches the outcome to a listener on the
 * main thread. Failures are captured rather than thrown: the exception field is filled and null is
 * returned. onPostExecute then chooses the exception, maintenance or response callback in that
 * order of priority.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.FCTFeedDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.FCTFeedDetailResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.FCTFeedDetailTaskListener;

public class FCTFeedDetailTask extends AsyncTask<FCTFeedDetailRequestBean, Void, FCTFeedDetailResponseBean> {

	private FCTFeedDetailTaskListener _listener;
	private Exception _exception;
	
	public void setListener(FCTFeedDetailTaskListener listener) {
		_listener = listener;
	}
	
	@Override
	protected FCTFeedDetailResponseBean doInBackground(
			FCTFeedDetailRequestBean... params) {
		
		try {
			return APIRequestHelper.fetchFCTFeedDetail(params[0]);
		} catch (Exception e) {
			_exception = e;
			return null;
		}
	}
	
	@Override
	protected void onPostExecute(FCTFeedDetailResponseBean result) {
		
		if (_listener == null) return;
		
		if (_exception == null) {
			if (result.isMemtenance()) {
				// This callback is reached only when no exception was recorded and the response
				// reports isMemtenance as true.
				_listener.FCTFeedDetailOnMentenance(result);
			} else {
				_listener.FCTFeedDetailOnResponse(result);
			}
		} else {
			_listener.FCTFeedDetailOnException(_exception);
		}
	}
	
	
}
