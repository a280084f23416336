/*
 * Sends one ping-UID request on a background thread with APIRequestHelper and delivers the result
 * to a PingUidTaskListener on the main thread, either as the response or as the caught exception.
 */
package com.brinoren.sfs.tenant.module.live.task;

import android.os.AsyncTask;

import com.brinoren.sfs.tenant.module.live.bean.request.PingUidRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.response.PingUidResponseBean;
import com.brinoren.sfs.tenant.module.live.net.APIRequestHelper;
import com.brinoren.sfs.tenant.module.live.task.listener.PingUidTaskListener;

public class PingUidTask extends AsyncTask<PingUidRequestBean, Void, PingUidResponseBean> {

	private Exception _exception;

	private PingUidTaskListener _listener;

	public void setListener(PingUidTaskListener listener) {
		this._listener = listener;
	}

	@Override
	protected PingUidResponseBean doInBackground(PingUidRequestBean... reqs) {

		try {
			return APIRequestHelper.fetchPingUid(reqs[0]);
		} catch( Exception e ) {
			// Failures, including a call with no request, are stored for onPostExecute and the
			// task returns null.
			this._exception = e;
            return null;
		}
	}

	@Override
	protected void onPostExecute(PingUidResponseBean res) {

		// A task started without a listener finishes without reporting anything.
		if (_listener == null) {
			return;
		}
		
        if (_exception == null) {
        	_listener.pingUidOnResponse(res);
        } else {
        	_listener.pingUidOnException(_exception);
        } 
	}
}
