/*
 * Validates a ticket for one request on a background thread via APIRequestHelper, then calls a
 * TicketValidateTaskListener on the main thread with the response or with the exception that
 * stopped the request. Without a listener set before completion, the outcome is discarded.
 */
package com.brinoren.sfs.tenant.module.live.task;

import android.os.AsyncTask;

import com.brinoren.sfs.tenant.module.live.bean.request.TicketValidateRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.response.TicketValidateResponseBean;
import com.brinoren.sfs.tenant.module.live.net.APIRequestHelper;
import com.brinoren.sfs.tenant.module.live.task.listener.TicketValidateTaskListener;

public class TicketValidateTask extends AsyncTask<TicketValidateRequestBean, Void, TicketValidateResponseBean> {

	private Exception _exception;

	private TicketValidateTaskListener _listener;

	public void setListener(TicketValidateTaskListener listener) {
		this._listener = listener;
	}

	@Override
	protected TicketValidateResponseBean doInBackground(TicketValidateRequestBean... reqs) {

		try {
			return APIRequestHelper.fetchTicketValidate(reqs[0]);
		} catch( Exception e ) {
			// Errors are stored rather than thrown so onPostExecute can report them on the main
			// thread; an empty reqs array also ends up here.
			this._exception = e;
            return null;
		}
	}

	@Override
	protected void onPostExecute(TicketValidateResponseBean res) {

		if (_listener == null) {
			return;
		}
		
        // A stored exception takes precedence; otherwise the response, possibly null, goes to
        // ticketValidateOnResponse.
        if (_exception == null) {
        	_listener.ticketValidateOnResponse(res);
        } else {
        	_listener.ticketValidateOnException(_exception);
        } 
	}
}
