/*
 * Runs APIRequestHelper.fetchNotifyDowngradeSubscription on a background thread, then reports the
 * result to a listener. The task keeps the failure in a field so the UI-thread step can tell a
 * thrown error apart from a returned bean. If no listener has been installed through setListener
 * before completion, onPostExecute returns at once and the outcome is lost.
 */
package com.brinoren.sfs.libapi.task.annual;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.annual.NotifyDowngradeSubscriptionRequestBean;
import com.brinoren.sfs.libapi.bean.response.annual.NotifyDowngradeSubscriptionResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.anuual.NotifyDowngradeSubscriptionTaskListener;

public class NotifyDowngradeSubscriptionTask extends AsyncTask<NotifyDowngradeSubscriptionRequestBean, Void, NotifyDowngradeSubscriptionResponseBean> {

    private NotifyDowngradeSubscriptionTaskListener _listener;
    private Exception _exception;

    public void setListener(NotifyDowngradeSubscriptionTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected NotifyDowngradeSubscriptionResponseBean doInBackground(NotifyDowngradeSubscriptionRequestBean... requestBeen) {
        try {
            return APIRequestHelper.fetchNotifyDowngradeSubscription(requestBeen[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

	@Override
	protected void onPostExecute(NotifyDowngradeSubscriptionResponseBean response) {
        if (this._listener == null) return;
        if (this._exception == null) {
        	// The maintenance check applies only to beans that came back without an exception.
        	if (response.isMemtenance()) this._listener.notifyDowngradeSubscriptionOnMaintenance(response);
        	  else this._listener.notifyDowngradeSubscriptionOnResponse(response);
        }
        else this._listener.notifyDowngradeSubscriptionOnException(_exception);
	}

}
