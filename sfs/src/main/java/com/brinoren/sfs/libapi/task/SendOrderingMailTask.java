/*
 * Runs one ordering-mail API call off the UI thread and hands the outcome to a listener on the UI
 * thread, choosing among the exception, isMemtenance and normal-response callbacks.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.SendOrderingMailRequestBean;
import com.brinoren.sfs.libapi.bean.response.SendOrderingMailResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.SendOrderingMailTaskListener;

public class SendOrderingMailTask extends AsyncTask<SendOrderingMailRequestBean, Void, SendOrderingMailResponseBean>
{
	private SendOrderingMailTaskListener	_listener = null;
	/**
	 * Set on the worker thread and read in onPostExecute; null means the fetch returned without
	 * throwing.
	 */
	private Exception _exception = null;
	
	public void setListener( SendOrderingMailTaskListener listener ){
		_listener = listener;
	}
	
	@Override
	protected SendOrderingMailResponseBean doInBackground(SendOrderingMailRequestBean... params) {

		try {
			return APIRequestHelper.fetchSendOrderingMail(params[0]);
		} catch( Exception e ){
			_exception = e;
		}
		
		return null;
	}

	@Override
    protected void onPostExecute( SendOrderingMailResponseBean result ) {
		// With no listener set, the result and any caught exception are dropped without any
		// callback.
		if( _listener == null ){
			return;
		}
		
		if( _exception == null ){
			if( result.isMemtenance() ){
				_listener.sendOrderingMailOnMentenance(result);
			}else{
				_listener.sendOrderingMailOnResponse(result);
			}
		} else {
			_listener.sendOrderingMailOnException(_exception);
		}
	}
}
