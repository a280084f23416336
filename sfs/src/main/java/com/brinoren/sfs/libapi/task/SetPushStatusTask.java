/*
 * Performs one push-status API call on a background thread and delivers the outcome to a listener
 * on the UI thread.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.SetPushStatusRequestBean;
import com.brinoren.sfs.libapi.bean.response.SetPushStatusResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.SetPushStatusTaskListener;

public class SetPushStatusTask extends AsyncTask<SetPushStatusRequestBean, Void, SetPushStatusResponseBean>
{
	private SetPushStatusTaskListener	_listener = null;
	/**
	 * Carries a failure from doInBackground to onPostExecute; when it is non-null the result is
	 * null and is not inspected.
	 */
	private Exception _exception = null;
	
	public void setListener( SetPushStatusTaskListener listener ){
		_listener = listener;
	}
	
	@Override
	protected SetPushStatusResponseBean doInBackground(SetPushStatusRequestBean... params) {

		try {
			return APIRequestHelper.fetchSetPushStatus(params[0]);
		} catch( Exception e ){
			_exception = e;
		}
		
		return null;
	}

	@Override
    protected void onPostExecute( SetPushStatusResponseBean result ) {
		if( _listener == null ){
			return;
		}
		
		if( _exception == null ){
			// Response callbacks fire only when no exception was caught; the isMemtenance flag
			// then picks setPushStatusOnMentenance over setPushStatusOnResponse.
			if( result.isMemtenance() ){
				_listener.setPushStatusOnMentenance(result);
			}else{
				_listener.setPushStatusOnResponse(result);
			}
		} else {
			_listener.setPushStatusOnException(_exception);
		}
	}
}
