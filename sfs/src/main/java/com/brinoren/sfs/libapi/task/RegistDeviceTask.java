/*
 * Runs one APIRequestHelper.fetchRegistDevice call on a worker thread for the given request bean,
 * then reports to a RegistDeviceTaskListener on the main thread.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.RegistDeviceRequestBean;
import com.brinoren.sfs.libapi.bean.response.RegistDeviceResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.RegistDeviceTaskListener;

public class RegistDeviceTask extends AsyncTask<RegistDeviceRequestBean, Void, RegistDeviceResponseBean> {
    private RegistDeviceTaskListener _listener;
    private Exception _exception;

    public void setListener(RegistDeviceTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected RegistDeviceResponseBean doInBackground(RegistDeviceRequestBean... params) {
        try {
            return APIRequestHelper.fetchRegistDevice(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(RegistDeviceResponseBean result) {
        // A null listener makes the task silent: the response or exception is discarded, so
        // setListener should be called before execute.
        if (_listener == null)
            return;

        if (_exception == null) {
            // Branch order gives maintenance precedence over a normal response, and an exception
            // outranks both.
            if (result.isMemtenance()) {
                _listener.registDeviceOnMentenance(result);
            } else {
                _listener.registDeviceOnResponse(result);
            }
        } else {
            _listener.registDeviceOnException(_exception);
        }
    }
}
