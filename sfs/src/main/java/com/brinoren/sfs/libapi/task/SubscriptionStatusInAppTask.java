/*
 * Fetches the in-app subscription status through APIRequestHelper off the UI thread, then reports
 * on the UI thread through one of three listener callbacks. The catch in doInBackground turns any
 * failure into a stored exception and a null result, and onPostExecute checks that exception
 * before touching the response.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.SubscriptionStatusInAppRequestBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;

public class SubscriptionStatusInAppTask extends AsyncTask<SubscriptionStatusInAppRequestBean, Void, SubscriptionStatusInAppResponseBean>
{
	private SubscriptionStatusInAppTaskListener	_listener = null;
	private Exception _exception = null;
	
	/**
	 * Must be called before the task finishes, because onPostExecute reads the field once, on
	 * completion.
	 */
	public void setListener( SubscriptionStatusInAppTaskListener listener ){
		_listener = listener;
	}
	
	@Override
	protected SubscriptionStatusInAppResponseBean doInBackground(SubscriptionStatusInAppRequestBean... params) {
	
		try {
			return APIRequestHelper.fetchSubscriptionStatusInApp(params[0]);
		} catch( Exception e ){
			_exception = e;
		}
		
		return null;
	}
	
	@Override
    protected void onPostExecute( SubscriptionStatusInAppResponseBean result ) {
		if( _listener == null ){
			return;
		}
		
		if( _exception == null ){
			if( result.isMemtenance() ){
				_listener.subscriptionStatusInAppOnMentenance(result);
			}else{
				_listener.subscriptionStatusInAppOnResponse(result);
			}
		} else {
			_listener.subscriptionStatusInAppOnException(_exception);
		}
	}
}
