/*
 * Submits one RegistBlackDevice request bean via APIRequestHelper on a worker thread and routes
 * the outcome to a RegistBlackDeviceTaskListener on the main thread, with a captured exception
 * deciding the failure path.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.RegistBlackDeviceRequestBean;
import com.brinoren.sfs.libapi.bean.response.RegistBlackDeviceResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.RegistBlackDeviceTaskListener;

public class RegistBlackDeviceTask extends AsyncTask<RegistBlackDeviceRequestBean, Void, RegistBlackDeviceResponseBean> {
    private RegistBlackDeviceTaskListener _listener;
    private Exception _exception;

    public void setListener(RegistBlackDeviceTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected RegistBlackDeviceResponseBean doInBackground(RegistBlackDeviceRequestBean... params) {
        try {
            return APIRequestHelper.fetchRegistBlackDevice(params[0]);
        } catch (Exception e) {
            _exception = e;
        }

        return null;
    }

    @Override
    protected void onPostExecute(RegistBlackDeviceResponseBean result) {
        if (_listener == null)
            return;

        if (_exception == null) {
            // This is checked before the normal path, so a bean flagged for maintenance never
            // reaches registBlackDeviceOnResponse.
            if (result.isMemtenance()) {
                _listener.registBlackDeviceOnMentenance(result);
            } else {
                _listener.registBlackDeviceOnResponse(result);
            }
        } else {
            _listener.registBlackDeviceOnException(_exception);
        }
    }
}
