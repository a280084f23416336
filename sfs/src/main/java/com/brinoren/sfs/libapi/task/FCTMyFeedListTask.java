/*
 * Fetches the FCT "my feed" list on a worker thread and reports back through a listener on the
 * main thread. A caught exception takes precedence. Without one, the response's isMemtenance flag
 * routes to the maintenance callback, otherwise to the ordinary response callback.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.FCTMyFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.response.FCTMyFeedListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.FCTMyFeedListTaskListener;

public class FCTMyFeedListTask extends AsyncTask<FCTMyFeedListRequestBean, Void, FCTMyFeedListResponseBean> {

	private FCTMyFeedListTaskListener _listener;
	private Exception _exception;
	
	public void setListener(FCTMyFeedListTaskListener listener) {
		_listener = listener;
	}
	
	@Override
	protected FCTMyFeedListResponseBean doInBackground(
			FCTMyFeedListRequestBean... params) {
		
		try {
			return APIRequestHelper.fetchFCTMyFeedList(params[0]);
		} catch (Exception e) {
			_exception = e;
			return null;
		}
	}
	
	@Override
	protected void onPostExecute(FCTMyFeedListResponseBean result) {
		
		// The listener is read only at completion, so it may be set after execute() as long as
		// this happens before the task finishes.
		if (_listener == null) return;
		
		if (_exception == null) {
			if (result.isMemtenance()) {
				_listener.FCTMyFeedListOnMentenance(result);
			} else {
				_listener.FCTMyFeedListOnResponse(result);
			}
		} else {
			_listener.FCTMyFeedListOnException(_exception);
		}
	}
	
	
}
