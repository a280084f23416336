/*
 * Reads the live emergency message as JSON from the request's URI on a worker thread. It hands the
 * parsed bean, or the caught exception, to a listener. Unlike the APIRequestHelper-backed tasks,
 * it has no maintenance branch.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.GetLiveEmergencyMessageRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetLiveEmergencyMessageResponseBean;
import com.brinoren.sfs.libapi.net.StaticJsonRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetLiveEmergencyMessageTaskListener;

public class GetLiveEmergencyMessageTask extends AsyncTask<GetLiveEmergencyMessageRequestBean, Void, GetLiveEmergencyMessageResponseBean> {

    private GetLiveEmergencyMessageTaskListener _listener;
    private Exception _exception;

    public void set_listener(GetLiveEmergencyMessageTaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetLiveEmergencyMessageResponseBean doInBackground(GetLiveEmergencyMessageRequestBean... input) {
        GetLiveEmergencyMessageResponseBean result = null;
        try {
            // Only the bean's request URI is used, together with the response class to read the
            // JSON into.
            result = StaticJsonRequestHelper.readJsonFromUrl(input[0].getRequestURI(), GetLiveEmergencyMessageResponseBean.class);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(GetLiveEmergencyMessageResponseBean result) {
        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            // The bean goes straight to the listener with no maintenance check.
            _listener.GetLiveEmergencyMessageOnResponse(result);
        } else {
            _listener.GetLiveEmergencyMessageOnException(_exception);
        }
    }

}
