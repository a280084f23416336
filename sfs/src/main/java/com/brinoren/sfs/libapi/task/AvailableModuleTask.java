/*
 * Runs the available-module API call on a background thread and hands the outcome to a listener on
 * the UI thread. An exception from the fetch is kept in _exception and sends onPostExecute to the
 * exception callback. Otherwise the response's maintenance flag picks the maintenance or normal
 * callback.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.AvailableModuleRequestBean;
import com.brinoren.sfs.libapi.bean.response.AvailableModuleResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.AvailableModuleTaskListener;

public class AvailableModuleTask extends AsyncTask<AvailableModuleRequestBean, Void, AvailableModuleResponseBean> {
    private AvailableModuleTaskListener _listener;
    private Exception _exception;

    public void setListener(AvailableModuleTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected AvailableModuleResponseBean doInBackground(AvailableModuleRequestBean... params) {
        try {
            // An exception here ends the call with null and is reported later through the
            // listener, not thrown.
            return APIRequestHelper.fetchAvailableModule(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(AvailableModuleResponseBean result) {
        // Without a listener the outcome, including any exception, is dropped without a trace.
        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.availableModuleOnMentenance(result);
            } else {
                _listener.availableModuleOnResponse(result);
            }
        } else {
            _listener.availableModuleOnException(_exception);
        }
    }
}
