/*
 * Loads the FCT feed comment list asynchronously and turns the result into one of three listener
 * calls. doInBackground stores any exception instead of letting it escape. onPostExecute then
 * checks that field first and falls back to the response's isMemtenance flag, so exactly one
 * callback fires per run when a listener exists.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.FCTFeedCommentListRequestBean;
import com.brinoren.sfs.libapi.bean.response.FCTFeedCommentListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.FCTFeedCommentListTaskListener;

public class FCTFeedCommentListTask extends AsyncTask<FCTFeedCommentListRequestBean, Void, FCTFeedCommentListResponseBean> {

	private FCTFeedCommentListTaskListener _listener;
	/**
	 * Holds the failure from the worker thread. AsyncTask delivers onPostExecute after
	 * doInBackground returns, so the value is in place when it is read here.
	 */
	private Exception _exception;
	
	public void setListener(FCTFeedCommentListTaskListener listener) {
		_listener = listener;
	}
	
	@Override
	protected FCTFeedCommentListResponseBean doInBackground(
			FCTFeedCommentListRequestBean... params) {
		
		try {
			return APIRequestHelper.fetchFCTFeedCommentList(params[0]);
		} catch (Exception e) {
			_exception = e;
			return null;
		}
	}
	
	@Override
	protected void onPostExecute(FCTFeedCommentListResponseBean result) {
		
		if (_listener == null) return;
		
		if (_exception == null) {
			if (result.isMemtenance()) {
				_listener.FCTFeedCommentListOnMentenance(result);
			} else {
				_listener.FCTFeedCommentListOnResponse(result);
			}
		} else {
			_listener.FCTFeedCommentListOnException(_exception);
		}
	}
	
	
}
