/*
 * Validates a game purchase through APIRequestHelper in the background, then on the UI thread
 * calls the exception callback if the fetch threw, otherwise the maintenance or response callback
 * chosen by isMemtenance.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.ValidateGamePurchaseRequestBean;
import com.brinoren.sfs.libapi.bean.response.ValidateGamePurchaseResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.ValidateGamePurchaseTaskListener;

public class ValidateGamePurchaseTask extends AsyncTask<ValidateGamePurchaseRequestBean, Void, ValidateGamePurchaseResponseBean>
{
	private ValidateGamePurchaseTaskListener	_listener = null;
	private Exception _exception = null;
	
	/**
	 * Must be called before the task completes, or onPostExecute finds no listener and returns
	 * without any callback.
	 */
	public void set_listener( ValidateGamePurchaseTaskListener listener ){
		_listener = listener;
	}
	
	@Override
	protected ValidateGamePurchaseResponseBean doInBackground(ValidateGamePurchaseRequestBean... params) {

		try {
			// Only params[0] is validated; a missing argument raises an index exception that is
			// stored and reported like any other fetch failure.
			return APIRequestHelper.fetchValidateGamePurchase(params[0]);
		} catch( Exception e ){
			_exception = e;
		}
		
		return null;
	}
	
	@Override
    protected void onPostExecute( ValidateGamePurchaseResponseBean result ) {
		if( _listener == null ){
			return;
		}
		
		if( _exception == null ){
			if( result.isMemtenance() ){
				_listener.validateGamePurchaseOnMentenance(result);
			}else{
				_listener.validateGamePurchaseOnResponse(result);
			}
		} else {
			_listener.validateGamePurchaseOnException(_exception);
		}
	}

}
