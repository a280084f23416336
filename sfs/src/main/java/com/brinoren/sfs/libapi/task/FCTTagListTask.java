/*
 * Loads the FCT tag list on a background thread and reports to a listener on the main thread. A
 * caught exception is stored and sent to the exception callback. Otherwise the bean's isMemtenance
 * flag picks the maintenance or response callback.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.FCTTagListRequestBean;
import com.brinoren.sfs.libapi.bean.response.FCTTagListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.FCTTagListTaskListener;

public class FCTTagListTask extends AsyncTask<FCTTagListRequestBean, Void, FCTTagListResponseBean> {

	private FCTTagListTaskListener _listener;
	private Exception _exception;
	
	public void setListener(FCTTagListTaskListener listener) {
		_listener = listener;
	}
	
	@Override
	protected FCTTagListResponseBean doInBackground(
			FCTTagListRequestBean... params) {
		
		try {
			// The helper receives params[0] alone. A missing argument raises an exception here
			// that is caught and reported like any network failure.
			return APIRequestHelper.fetchFCTTagList(params[0]);
		} catch (Exception e) {
			_exception = e;
			return null;
		}
	}
	
	@Override
	protected void onPostExecute(FCTTagListResponseBean result) {
		
		if (_listener == null) return;
		
		if (_exception == null) {
			if (result.isMemtenance()) {
				_listener.FCTTagListOnMentenance(result);
			} else {
				_listener.FCTTagListOnResponse(result);
			}
		} else {
			_listener.FCTTagListOnException(_exception);
		}
	}
	
	
}
