/*
 * Fetches one HDS RSM response in the background with APIRequestHelper and hands the outcome to an
 * HdsRsmTaskListener on the main thread, as either the response or the caught exception.
 */
package com.brinoren.sfs.tenant.module.live.task;

import android.os.AsyncTask;

import com.brinoren.sfs.tenant.module.live.bean.request.HdsRsmRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.response.HdsRsmResponseBean;
import com.brinoren.sfs.tenant.module.live.net.APIRequestHelper;
import com.brinoren.sfs.tenant.module.live.task.listener.HdsRsmTaskListener;

public class HdsRsmTask extends AsyncTask<HdsRsmRequestBean, Void, HdsRsmResponseBean> {

	private Exception _exception;

	private HdsRsmTaskListener _listener;

	public void setListener(HdsRsmTaskListener listener) {
		this._listener = listener;
	}

	@Override
	protected HdsRsmResponseBean doInBackground(HdsRsmRequestBean... reqs) {

		try {
			return APIRequestHelper.fetchHdsRsm(reqs[0]);
		} catch( Exception e ) {
			// The exception is kept for onPostExecute, which runs after this method and chooses
			// the callback from it; an empty reqs array also lands here.
			this._exception = e;
            return null;
		}
	}

	@Override
	protected void onPostExecute(HdsRsmResponseBean res) {

		// With no listener set, the result and any error are dropped silently.
		if (_listener == null) {
			return;
		}
		
        if (_exception == null) {
        	_listener.hdsRsmOnResponse(res);
        } else {
        	_listener.hdsRsmOnException(_exception);
        } 
	}
}
