/*
 * Requests the current time once on a background thread with APIRequestHelper and returns the
 * outcome to a TimeNowTaskListener on the main thread, as the response or as the exception that
 * occurred.
 */
package com.brinoren.sfs.tenant.module.live.task;

import android.os.AsyncTask;

import com.brinoren.sfs.tenant.module.live.bean.request.TimeNowRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.response.TimeNowResponseBean;
import com.brinoren.sfs.tenant.module.live.net.APIRequestHelper;
import com.brinoren.sfs.tenant.module.live.task.listener.TimeNowTaskListener;

public class TimeNowTask extends AsyncTask<TimeNowRequestBean, Void, TimeNowResponseBean> {

	private Exception _exception;

	private TimeNowTaskListener _listener;

	public void setListener(TimeNowTaskListener listener) {
		this._listener = listener;
	}

	@Override
	protected TimeNowResponseBean doInBackground(TimeNowRequestBean... reqs) {

		try {
			return APIRequestHelper.fetchTimeNow(reqs[0]);
		} catch( Exception e ) {
			// The caught exception, including the one from an empty request array, is kept for
			// onPostExecute and null is returned.
			this._exception = e;
            return null;
		}
	}

	@Override
	protected void onPostExecute(TimeNowResponseBean res) {

		// No listener means the result is silently ignored.
		if (_listener == null) {
			return;
		}
		
        if (_exception == null) {
        	_listener.timeNowOnResponse(res);
        } else {
        	_listener.timeNowOnException(_exception);
        } 
	}
}
