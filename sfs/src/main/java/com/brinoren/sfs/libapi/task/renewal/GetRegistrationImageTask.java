/*
 * Retrieves registration image data through APIRequestHelper on a background thread. On the main
 * thread, it gives the listener the response bean, the same bean flagged as maintenance, or the
 * exception.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.GetRegistrationImageRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetRegistrationImageResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetRegistrationImageTaskListener;

public class GetRegistrationImageTask extends AsyncTask<GetRegistrationImageRequestBean, Void, GetRegistrationImageResponseBean> {

    private GetRegistrationImageTaskListener _listener;
    /**
     * Holds whatever exception the fetch threw; a failed run reports this instead of the null
     * result.
     */
    private Exception _exception;

    /**
     * Assign before the task completes, because onPostExecute reads the field only when it runs.
     */
    public void set_listener(GetRegistrationImageTaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetRegistrationImageResponseBean doInBackground(GetRegistrationImageRequestBean... input) {
        GetRegistrationImageResponseBean result = null;
        try {
            // If execute received no beans, input[0] throws and the failure path reports that
            // index error.
            result = APIRequestHelper.fetchGetRegistrationImage(input[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(GetRegistrationImageResponseBean result) {
        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.GetRegistrationImageMaintenance(result);
            } else {
                _listener.GetRegistrationImageResponse(result);
            }
        } else {
            _listener.GetRegistrationImageException(_exception);
        }
    }

}
