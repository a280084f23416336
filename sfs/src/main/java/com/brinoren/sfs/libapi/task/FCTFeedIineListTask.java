/*
 * Performs the FCTFeedIineList API call asynchronously and forwards the bean to its listener. The
 * background step only fetches and records a thrown exception. The main-thread step reads that
 * exception first, then the bean's isMemtenance flag, to pick which of the three listener methods
 * to invoke.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.FCTFeedIineListRequestBean;
import com.brinoren.sfs.libapi.bean.response.FCTFeedIineListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.FCTFeedIineListTaskListener;

public class FCTFeedIineListTask extends AsyncTask<FCTFeedIineListRequestBean, Void, FCTFeedIineListResponseBean> {

	private FCTFeedIineListTaskListener _listener;
	private Exception _exception;
	
	public void setListener(FCTFeedIineListTaskListener listener) {
		_listener = listener;
	}
	
	@Override
	protected FCTFeedIineListResponseBean doInBackground(
			FCTFeedIineListRequestBean... params) {
		
		try {
			// Any Exception from the helper, including one from indexing an empty params array, is
			// caught here and redirected to the exception callback.
			return APIRequestHelper.fetchFCTFeedIineList(params[0]);
		} catch (Exception e) {
			_exception = e;
			return null;
		}
	}
	
	@Override
	protected void onPostExecute(FCTFeedIineListResponseBean result) {
		
		if (_listener == null) return;
		
		if (_exception == null) {
			if (result.isMemtenance()) {
				_listener.FCTFeedIineListOnMentenance(result);
			} else {
				_listener.FCTFeedIineListOnResponse(result);
			}
		} else {
			_listener.FCTFeedIineListOnException(_exception);
		}
	}
	
	
}
