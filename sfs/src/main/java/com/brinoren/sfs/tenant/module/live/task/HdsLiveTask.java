/*
 * Runs a single HDS live request on a background thread through APIRequestHelper, then reports to
 * an HdsLiveTaskListener on the main thread, passing either the response or the exception that
 * ended the request.
 */
package com.brinoren.sfs.tenant.module.live.task;

import android.os.AsyncTask;

import com.brinoren.sfs.tenant.module.live.bean.request.HdsLiveRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.response.HdsLiveResponseBean;
import com.brinoren.sfs.tenant.module.live.net.APIRequestHelper;
import com.brinoren.sfs.tenant.module.live.task.listener.HdsLiveTaskListener;

public class HdsLiveTask extends AsyncTask<HdsLiveRequestBean, Void, HdsLiveResponseBean> {

	private Exception _exception;

	private HdsLiveTaskListener _listener;

	public void setListener(HdsLiveTaskListener listener) {
		this._listener = listener;
	}

	@Override
	protected HdsLiveResponseBean doInBackground(HdsLiveRequestBean... reqs) {

		try {
			return APIRequestHelper.fetchHdsLive(reqs[0]);
		} catch( Exception e ) {
			// Only reqs[0] is used; an empty call fails inside this try, so it is also stored and
			// reported as an exception.
			this._exception = e;
            return null;
		}
	}

	@Override
	protected void onPostExecute(HdsLiveResponseBean res) {

		if (_listener == null) {
			return;
		}
		
        // A null response with no stored exception still goes to the response callback.
        if (_exception == null) {
        	_listener.hdsLiveOnResponse(res);
        } else {
        	_listener.hdsLiveOnException(_exception);
        } 
	}
}
