/*
 * Calls APIRequestHelper.fetchGetSubscriptionStatusNew in the background and delivers the result
 * to a listener once the task finishes. Errors never escape doInBackground: they are parked in
 * _exception and a null result is returned, and onPostExecute checks that field first. A
 * successful bean goes to the maintenance callback when isMemtenance() is true and to the response
 * callback otherwise.
 */
package com.brinoren.sfs.libapi.task.annual;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.annual.GetSubscriptionStatusNewRequestBean;
import com.brinoren.sfs.libapi.bean.response.annual.GetSubscriptionStatusNewResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.anuual.GetSubscriptionStatusNewTaskListener;

public class GetSubscriptionStatusNewTask extends AsyncTask<GetSubscriptionStatusNewRequestBean, Void, GetSubscriptionStatusNewResponseBean> {

    private GetSubscriptionStatusNewTaskListener _listener;
    private Exception _exception;

    public void set_listener(GetSubscriptionStatusNewTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetSubscriptionStatusNewResponseBean doInBackground(GetSubscriptionStatusNewRequestBean... getSubscriptionStatusNewRequestBeen) {
        try {
            // Only the first request bean is read; an empty argument list throws here and is
            // caught like any fetch failure.
            return APIRequestHelper.fetchGetSubscriptionStatusNew(getSubscriptionStatusNewRequestBeen[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

	@Override
	protected void onPostExecute(GetSubscriptionStatusNewResponseBean response) {
        if (this._listener == null) return;
        if (this._exception == null) {
        	if (response.isMemtenance()) this._listener.GetSubscriptionStatusNewOnMaintenance(response);
        	  else this._listener.GetSubscriptionStatusNewOnResponse(response);
        }
        else this._listener.GetSubscriptionStatusNewOnException(_exception);
	}

}
