/*
 * Sends a debug-mode status request in the background, then on the UI thread passes the response
 * or the caught exception to the listener given to set_listener.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.SetDebugModeStatusRequestBean;
import com.brinoren.sfs.libapi.bean.response.SetDebugModeStatusResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.SetDebugModeStatusTaskListener;

public class SetDebugModeStatusTask extends AsyncTask<SetDebugModeStatusRequestBean, Void, SetDebugModeStatusResponseBean>
{
	private SetDebugModeStatusTaskListener	_listener = null;
	private Exception _exception = null;
	
	public void set_listener( SetDebugModeStatusTaskListener listener ){
		_listener = listener;
	}

	@Override
	protected SetDebugModeStatusResponseBean doInBackground(
			SetDebugModeStatusRequestBean... params) {
		
		try {
			// Only params[0] is used; executing with no arguments throws an index exception, which
			// the catch stores and later reports through SetDebugModeStatusOnException.
			return APIRequestHelper.fetchSetDebugModeStatus(params[0]);
		} catch( Exception e ){
			_exception = e;
		}
		
		return null;
	}
	
	@Override
    protected void onPostExecute( SetDebugModeStatusResponseBean result ) {
		if( _listener == null ){
			return;
		}
		
		if( _exception == null ){
			// isMemtenance is checked first, so a flagged response goes only to the maintenance
			// callback, never to SetDebugModeStatusOnResponse.
			if( result.isMemtenance() ){
				_listener.SetDebugModeStatusOnMaintenance(result);
			}else{
				_listener.SetDebugModeStatusOnResponse(result);
			}
		} else {
			_listener.SetDebugModeStatusOnException(_exception);
		}
	}

}
