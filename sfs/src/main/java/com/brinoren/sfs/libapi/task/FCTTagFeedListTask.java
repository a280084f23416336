/*
 * Fetches the FCT tag feed list asynchronously and forwards the result to its listener.
 * doInBackground records a thrown exception and returns null. onPostExecute checks that exception
 * before touching the result, then uses isMemtenance to tell a maintenance response from a normal
 * one, so one callback fires per completed run.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.FCTTagFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.response.FCTTagFeedListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.FCTTagFeedListTaskListener;

public class FCTTagFeedListTask extends AsyncTask<FCTTagFeedListRequestBean, Void, FCTTagFeedListResponseBean> {

	private FCTTagFeedListTaskListener _listener;
	private Exception _exception;
	
	public void setListener(FCTTagFeedListTaskListener listener) {
		_listener = listener;
	}
	
	@Override
	protected FCTTagFeedListResponseBean doInBackground(
			FCTTagFeedListRequestBean... params) {
		
		try {
			return APIRequestHelper.fetchFCTTagFeedList(params[0]);
		} catch (Exception e) {
			_exception = e;
			return null;
		}
	}
	
	@Override
	protected void onPostExecute(FCTTagFeedListResponseBean result) {
		
		// Returning early here also skips reporting a stored exception.
		if (_listener == null) return;
		
		if (_exception == null) {
			if (result.isMemtenance()) {
				_listener.FCTTagFeedListOnMentenance(result);
			} else {
				_listener.FCTTagFeedListOnResponse(result);
			}
		} else {
			_listener.FCTTagFeedListOnException(_exception);
		}
	}
	
	
}
