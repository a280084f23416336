/*
 * Runs APIRequestHelper.fetchGetSubscriptionProducts on an AsyncTask worker thread and hands the
 * outcome to a listener on the UI thread. doInBackground either returns the response bean or
 * stores the thrown exception, and onPostExecute reads that stored exception to pick the failure,
 * maintenance or normal callback. The listener must be set before the task completes, because a
 * result arriving with no listener is dropped.
 */
package com.brinoren.sfs.libapi.task.annual;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.annual.GetSubscriptionProductsRequestBean;
import com.brinoren.sfs.libapi.bean.response.annual.GetSubscriptionProductsResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.anuual.GetSubscriptionProductsTaskListener;

public class GetSubscriptionProductsTask extends AsyncTask<GetSubscriptionProductsRequestBean, Void, GetSubscriptionProductsResponseBean> {

    private GetSubscriptionProductsTaskListener _listener;
    /**
     * Set only in the worker's catch; non-null routes the result to the exception callback.
     */
    private Exception _exception;

    public void set_listener(GetSubscriptionProductsTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetSubscriptionProductsResponseBean doInBackground(GetSubscriptionProductsRequestBean... getSubscriptionProductsRequestBeen) {
        try {
            return APIRequestHelper.fetchGetSubscriptionProducts(getSubscriptionProductsRequestBeen[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

	@Override
	protected void onPostExecute(GetSubscriptionProductsResponseBean response) {
        if (this._listener == null) return;
        if (this._exception == null) {
            if (response.isMemtenance()) this._listener.GetSubscriptionProductsOnMaintenance(response);
            else this._listener.GetSubscriptionProductsOnResponse(response);
        }
        else this._listener.GetSubscriptionProductsOnException(_exception);
	}

}
