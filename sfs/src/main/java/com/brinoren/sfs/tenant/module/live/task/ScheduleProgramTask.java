/*
 * Loads the program schedule for one request on a background thread through APIRequestHelper and
 * reports to a ScheduleProgramTaskListener on the main thread, with either the parsed response or
 * the exception raised while fetching. Callers must set the listener before the task completes to
 * get a callback.
 */
package com.brinoren.sfs.tenant.module.live.task;

import android.os.AsyncTask;

import com.brinoren.sfs.tenant.module.live.bean.request.ScheduleProgramRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.response.ScheduleProgramResponseBean;
import com.brinoren.sfs.tenant.module.live.net.APIRequestHelper;
import com.brinoren.sfs.tenant.module.live.task.listener.ScheduleProgramTaskListener;

public class ScheduleProgramTask extends AsyncTask<ScheduleProgramRequestBean, Void, ScheduleProgramResponseBean> {

	private Exception _exception;

	private ScheduleProgramTaskListener _listener;

	public void setListener(ScheduleProgramTaskListener listener) {
		this._listener = listener;
	}

	@Override
	protected ScheduleProgramResponseBean doInBackground(ScheduleProgramRequestBean... reqs) {

		try {
			return APIRequestHelper.fetchScheduleProgram(reqs[0]);
		} catch( Exception e ) {
			// Only the first request is sent; any exception, including the one an empty array
			// causes, is kept here and null is returned.
			this._exception = e;
            return null;
		}
	}

	@Override
	protected void onPostExecute(ScheduleProgramResponseBean res) {

		if (_listener == null) {
			return;
		}
		
        // Which callback runs depends on the stored exception; a null response with no exception
        // still reaches scheduleProgramOnResponse.
        if (_exception == null) {
        	_listener.scheduleProgramOnResponse(res);
        } else {
        	_listener.scheduleProgramOnException(_exception);
        } 
	}
}
