/*
 * Fetches a Flex HTML URL response on a worker thread and reports it to a listener on the main
 * thread. A thrown exception is stored and delivered to flexHtmlUrlOnException. A returned bean is
 * checked with isMemtenance to choose between the maintenance callback and the normal response
 * callback.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.FlexHtmlUrlRequestBean;
import com.brinoren.sfs.libapi.bean.response.FlexHtmlUrlResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.FlexHtmlUrlTaskListener;

public class FlexHtmlUrlTask extends AsyncTask<FlexHtmlUrlRequestBean, Void, FlexHtmlUrlResponseBean> {
	
	private FlexHtmlUrlTaskListener _listener;
	private Exception _exception;
	
	public void setListener(FlexHtmlUrlTaskListener listener) {
		_listener = listener;
	}
	
	@Override
	protected FlexHtmlUrlResponseBean doInBackground(
			FlexHtmlUrlRequestBean... params) {
		
		try {
			return APIRequestHelper.fetchFlexHtmlUrl(params[0]);
		} catch (Exception e) {
			_exception = e;
			return null;
		}
	}
	
	@Override
	protected void onPostExecute(FlexHtmlUrlResponseBean result) {
		
		if (_listener == null) return;
		
		// The exception check must come first, since the result is null whenever one was caught.
		if (_exception == null) {
			if (result.isMemtenance()) {
				_listener.flexHtmlUrlOnMantenance(result);
			} else {
				_listener.flexHtmlUrlOnResponse(result);
			}
		} else {
			_listener.flexHtmlUrlOnException(_exception);
		}
	}
}
