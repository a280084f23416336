/*
 * Runs the FCT activity list fetch through APIRequestHelper on a background thread and hands the
 * outcome to one listener on the main thread. A thrown exception is kept in a field and wins over
 * the result. Otherwise the response's isMemtenance flag picks the maintenance callback or the
 * normal one.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.FCTActivityListRequestBean;
import com.brinoren.sfs.libapi.bean.response.FCTActivityListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.FCTActivityListTaskListener;

public class FCTActivityListTask extends AsyncTask<FCTActivityListRequestBean, Void, FCTActivityListResponseBean> {

	private FCTActivityListTaskListener _listener;
	private Exception _exception;
	
	public void setListener(FCTActivityListTaskListener listener) {
		_listener = listener;
	}
	
	@Override
	protected FCTActivityListResponseBean doInBackground(
			FCTActivityListRequestBean... params) {
		
		try {
			// Only params[0] is read, and extra beans are ignored. Calling execute() with no
			// arguments throws inside the try, so it ends in the exception callback.
			return APIRequestHelper.fetchFCTActivityList(params[0]);
		} catch (Exception e) {
			_exception = e;
			return null;
		}
	}
	
	@Override
	protected void onPostExecute(FCTActivityListResponseBean result) {
		
		if (_listener == null) return;
		
		if (_exception == null) {
			if (result.isMemtenance()) {
				_listener.FCTActivityListOnMentenance(result);
			} else {
				_listener.FCTActivityListOnResponse(result);
			}
		} else {
			_listener.FCTActivityListOnException(_exception);
		}
	}
	
	
}
