/*
 * Performs one ping-in request off the main thread through APIRequestHelper and then notifies a
 * PingInTaskListener on the main thread with the response or with the exception that occurred.
 */
package com.brinoren.sfs.tenant.module.live.task;

import android.os.AsyncTask;

import com.brinoren.sfs.tenant.module.live.bean.request.PingInRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.response.PingInResponseBean;
import com.brinoren.sfs.tenant.module.live.net.APIRequestHelper;
import com.brinoren.sfs.tenant.module.live.task.listener.PingInTaskListener;

public class PingInTask extends AsyncTask<PingInRequestBean, Void, PingInResponseBean> {

	private Exception _exception;

	private PingInTaskListener _listener;

	public void setListener(PingInTaskListener listener) {
		this._listener = listener;
	}

	@Override
	protected PingInResponseBean doInBackground(PingInRequestBean... reqs) {
		
		try {
			return APIRequestHelper.fetchPingIn(reqs[0]);
		} catch( Exception e ) {
			// Any failure, including an empty request array, is saved here instead of thrown, and
			// null is returned.
			this._exception = e;
            return null;
		}
	}

	@Override
	protected void onPostExecute(PingInResponseBean res) {

		if (_listener == null) {
			return;
		}
		
        // The stored exception, not the response value, decides which callback runs, so a null
        // response without error is passed on as a response.
        if (_exception == null) {
        	_listener.pingInOnResponse(res);
        } else {
        	_listener.pingInOnException(_exception);
        } 
	}
}
