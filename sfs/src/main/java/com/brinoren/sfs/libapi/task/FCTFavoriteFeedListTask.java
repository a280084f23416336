/*
 * Fetches the FCT favorite feed list off the main thread, then reports it to the listener set
 * through setListener. onPostExecute reads the exception field written by doInBackground. When it
 * is set, the null result is never touched; when it is not, isMemtenance chooses between the
 * maintenance and response callbacks.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.FCTFavoriteFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.response.FCTFavoriteFeedListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.FCTFavoriteFeedListTaskListener;

public class FCTFavoriteFeedListTask extends AsyncTask<FCTFavoriteFeedListRequestBean, Void, FCTFavoriteFeedListResponseBean> {

	private FCTFavoriteFeedListTaskListener _listener;
	private Exception _exception;
	
	public void setListener(FCTFavoriteFeedListTaskListener listener) {
		_listener = listener;
	}
	
	@Override
	protected FCTFavoriteFeedListResponseBean doInBackground(
			FCTFavoriteFeedListRequestBean... params) {
		
		try {
			return APIRequestHelper.fetchFCTFavoriteFeedList(params[0]);
		} catch (Exception e) {
			_exception = e;
			return null;
		}
	}
	
	@Override
	protected void onPostExecute(FCTFavoriteFeedListResponseBean result) {
		
		// With no listener set by the time the task finishes, the result and any exception are
		// discarded without notice.
		if (_listener == null) return;
		
		if (_exception == null) {
			if (result.isMemtenance()) {
				_listener.FCTFavoriteFeedListOnMentenance(result);
			} else {
				_listener.FCTFavoriteFeedListOnResponse(result);
			}
		} else {
			_listener.FCTFavoriteFeedListOnException(_exception);
		}
	}
	
	
}
