/*
 * Requests the FCT tab list on a background thread and reports it to a listener on the main
 * thread. Exceptions are caught and stored, then delivered ahead of any result. A returned bean
 * goes to the maintenance callback when isMemtenance is true, and to the response callback
 * otherwise.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.FCTTabListRequestBean;
import com.brinoren.sfs.libapi.bean.response.FCTTabListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.FCTTabListTaskListener;

public class FCTTabListTask extends AsyncTask<FCTTabListRequestBean, Void, FCTTabListResponseBean> {

	private FCTTabListTaskListener _listener;
	private Exception _exception;
	
	public void setListener(FCTTabListTaskListener listener) {
		_listener = listener;
	}
	
	@Override
	protected FCTTabListResponseBean doInBackground(
			FCTTabListRequestBean... params) {
		
		try {
			// Uses the first request bean only; the call's exceptions are caught so the task
			// itself never fails.
			return APIRequestHelper.fetchFCTTabList(params[0]);
		} catch (Exception e) {
			_exception = e;
			return null;
		}
	}
	
	@Override
	protected void onPostExecute(FCTTabListResponseBean result) {
		
		if (_listener == null) return;
		
		if (_exception == null) {
			if (result.isMemtenance()) {
				_listener.FCTTabListOnMentenance(result);
			} else {
				_listener.FCTTabListOnResponse(result);
			}
		} else {
			_listener.FCTTabListOnException(_exception);
		}
	}
	
	
}
