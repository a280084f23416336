/*
 * Fetches the FCT official feed list off the main thread and notifies a listener with the outcome.
 * An exception thrown by the helper is stored and reported through the exception callback instead
 * of the result. A successful bean is further split by isMemtenance into the maintenance or
 * response callback.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.FCTOfficialFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.response.FCTOfficialFeedListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.FCTOfficialFeedListTaskListener;

public class FCTOfficialFeedListTask extends AsyncTask<FCTOfficialFeedListRequestBean, Void, FCTOfficialFeedListResponseBean> {

	private FCTOfficialFeedListTaskListener _listener;
	private Exception _exception;
	
	public void setListener(FCTOfficialFeedListTaskListener listener) {
		_listener = listener;
	}
	
	@Override
	protected FCTOfficialFeedListResponseBean doInBackground(
			FCTOfficialFeedListRequestBean... params) {
		
		try {
			return APIRequestHelper.fetchFCTOfficialFeedList(params[0]);
		} catch (Exception e) {
			_exception = e;
			return null;
		}
	}
	
	@Override
	protected void onPostExecute(FCTOfficialFeedListResponseBean result) {
		
		if (_listener == null) return;
		
		if (_exception == null) {
			if (result.isMemtenance()) {
				_listener.FCTOfficialFeedListOnMentenance(result);
			} else {
				// Normal path: no exception was recorded and the server response does not indicate
				// maintenance.
				_listener.FCTOfficialFeedListOnResponse(result);
			}
		} else {
			_listener.FCTOfficialFeedListOnException(_exception);
		}
	}
	
	
}
