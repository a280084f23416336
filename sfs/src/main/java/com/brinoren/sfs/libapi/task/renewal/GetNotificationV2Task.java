/*
 * Gets notification data (V2) asynchronously via APIRequestHelper. It delivers that data, or the
 * error the fetch raised, to a GetNotificationV2TaskListener on the main thread.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.GetNotificationV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetNotificationV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetNotificationV2TaskListener;

public class GetNotificationV2Task extends AsyncTask<GetNotificationV2RequestBean, Void, GetNotificationV2ResponseBean> {

    private GetNotificationV2TaskListener _listener;
    /**
     * Shared between the worker-thread fetch and the main-thread callback; a non-null value routes
     * to GetNotificationV2OnException.
     */
    private Exception _exception;

    public void set_listener(GetNotificationV2TaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetNotificationV2ResponseBean doInBackground(GetNotificationV2RequestBean... input) {
        GetNotificationV2ResponseBean result = null;
        try {
            // The helper's result, maintenance or not, passes unchanged to onPostExecute.
            result = APIRequestHelper.fetchGetNotificationV2(input[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(GetNotificationV2ResponseBean result) {
        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            // The isMemtenance flag splits a completed request between the maintenance and normal
            // callbacks, and both receive the bean.
            if (result.isMemtenance()) {
                _listener.GetNotificationV2OnMaintenance(result);
            } else {
                _listener.GetNotificationV2OnResponse(result);
            }
        } else {
            _listener.GetNotificationV2OnException(_exception);
        }
    }

}
