/*
 * Issues one ticketing request in the background through APIRequestHelper and passes the result to
 * a TicketingTaskListener on the main thread, either the response or the exception caught during
 * the request.
 */
package com.brinoren.sfs.tenant.module.live.task;

import android.os.AsyncTask;

import com.brinoren.sfs.tenant.module.live.bean.request.TicketingRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.response.TicketingResponseBean;
import com.brinoren.sfs.tenant.module.live.net.APIRequestHelper;
import com.brinoren.sfs.tenant.module.live.task.listener.TicketingTaskListener;

public class TicketingTask extends AsyncTask<TicketingRequestBean, Void, TicketingResponseBean> {

	private Exception _exception;

	private TicketingTaskListener _listener;

	public void setListener(TicketingTaskListener listener) {
		this._listener = listener;
	}

	@Override
	protected TicketingResponseBean doInBackground(TicketingRequestBean... reqs) {

		try {
			return APIRequestHelper.fetchTicketing(reqs[0]);
		} catch( Exception e ) {
			// Only reqs[0] is used; any failure, an empty array included, is stored here and the
			// result becomes null.
			this._exception = e;
            return null;
		}
	}

	@Override
	protected void onPostExecute(TicketingResponseBean res) {

		if (_listener == null) {
			return;
		}
		
        // The stored exception selects the error callback; otherwise the response, even if null,
        // is passed on.
        if (_exception == null) {
        	_listener.ticketingOnResponse(res);
        } else {
        	_listener.ticketingOnException(_exception);
        } 
	}
}
