/*
 * Performs the subscription-image API request on a background thread and delivers the outcome to a
 * listener on the main thread. Exactly one of three callbacks is chosen: exception, maintenance or
 * normal response.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.GetSubscriptionImageRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetSubscriptionImageResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetSubscriptionImageTaskListener;

public class GetSubscriptionImageTask extends AsyncTask<GetSubscriptionImageRequestBean, Void, GetSubscriptionImageResponseBean> {

    /**
     * Written on the worker thread when the fetch throws and read afterwards in onPostExecute,
     * where it decides the failure path.
     */
    private Exception _exception;

    private GetSubscriptionImageTaskListener _listener;

    public GetSubscriptionImageTask() {
        super();
    }

    public void set_listener(GetSubscriptionImageTaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetSubscriptionImageResponseBean doInBackground(GetSubscriptionImageRequestBean... req) {

        GetSubscriptionImageResponseBean ret = null;

        try {

            // Only the first argument is sent. Calling execute with no argument throws
            // ArrayIndexOutOfBoundsException here, which is caught and reported through the
            // exception callback.
            ret = APIRequestHelper.fetchGetSubscriptionImage(req[0]);

        } catch (Exception e) {
            this._exception = e;
        }
        return ret;
    }

    @Override
    protected void onPostExecute(GetSubscriptionImageResponseBean res) {
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            if (res.isMemtenance()) {
                _listener.GetSubscriptionImageOnMaintenance(res);
            } else {
                _listener.GetSubscriptionImageOnResponse(res);
            }
        } else {
            _listener.GetSubscriptionImageOnException(_exception);
        }
    }
}
