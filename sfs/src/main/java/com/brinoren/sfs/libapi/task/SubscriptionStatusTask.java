/*
 * Queries subscription status through APIRequestHelper in doInBackground and routes the result in
 * onPostExecute, which AsyncTask runs on the UI thread after the background work ends.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.SubscriptionStatusRequestBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusTaskListener;

public class SubscriptionStatusTask extends AsyncTask< SubscriptionStatusRequestBean, Void, SubscriptionStatusResponseBean>
{
	private SubscriptionStatusTaskListener	_listener = null;
	private Exception _exception = null;
	
	public void setListener( SubscriptionStatusTaskListener listener ){
		_listener = listener;
	}
	
	@Override
	protected SubscriptionStatusResponseBean doInBackground(SubscriptionStatusRequestBean... params) {

		try {
			// Any Exception from the fetch, including an index error when execute gets no
			// arguments, is kept in _exception instead of propagating.
			return APIRequestHelper.fetchSubscriptionStatus(params[0]);
		} catch( Exception e ){
			_exception = e;
		}
		
		return null;
	}
	
	@Override
    protected void onPostExecute( SubscriptionStatusResponseBean result ) {
		if( _listener == null ){
			return;
		}
		
		// The exception path takes precedence, so subscriptionStatusOnException receives the
		// stored exception and no response object.
		if( _exception == null ){
			if( result.isMemtenance() ){
				_listener.subscriptionStatusOnMentenance(result);
			}else{
				_listener.subscriptionStatusOnResponse(result);
			}
		} else {
			_listener.subscriptionStatusOnException(_exception);
		}
	}

}
