/*
 * Sends one switch-block-member request off the UI thread and reports back on the UI thread:
 * switchBlockMemberOnException on failure, otherwise the maintenance or response callback chosen
 * by isMemtenance.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.SwitchBlockMemberRequestBean;
import com.brinoren.sfs.libapi.bean.response.SwitchBlockMemberResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.SwitchBlockMemberTaskListener;

public class SwitchBlockMemberTask extends AsyncTask<SwitchBlockMemberRequestBean, Void, SwitchBlockMemberResponseBean>
{
	private SwitchBlockMemberTaskListener	_listener = null;
	private Exception _exception = null;
	
	/**
	 * The listener is optional; if it is still null at completion, onPostExecute returns without
	 * calling anything.
	 */
	public void setListener( SwitchBlockMemberTaskListener listener ){
		_listener = listener;
	}
	
	@Override
	protected SwitchBlockMemberResponseBean doInBackground(SwitchBlockMemberRequestBean... params) {

		try {
			// Request beans beyond params[0] are never sent; only the first is passed to the
			// helper.
			return APIRequestHelper.fetchSwitchBlockMember(params[0]);
		} catch( Exception e ){
			_exception = e;
		}

		return null;
	}
	
	@Override
    protected void onPostExecute( SwitchBlockMemberResponseBean result ) {
		if( _listener == null ){
			return;
		}
		
		if( _exception == null ){
			if( result.isMemtenance() ){
				_listener.switchBlockMemberOnMentenance(result);
			}else{
				_listener.switchBlockMemberOnResponse(result);
			}
		} else {
			_listener.switchBlockMemberOnException(_exception);
		}
	}

}
