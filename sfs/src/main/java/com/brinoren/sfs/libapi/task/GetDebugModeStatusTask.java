/*
 * Requests the debug-mode status via APIRequestHelper.fetchGetDebugModeStatus in the background
 * and routes the reply on the main thread. The listener has to be set before the task completes,
 * and execute() supplies one request bean. doInBackground turns any exception into a stored field
 * plus a null result. onPostExecute maps that state to one of three listener callbacks.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.GetDebugModeStatusRequestBean;
import com.brinoren.sfs.libapi.bean.response.GetDebugModeStatusResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.GetDebugModeStatusTaskListener;

/**
 * デバッグモード状態取得API
 */
public class GetDebugModeStatusTask extends AsyncTask<GetDebugModeStatusRequestBean, Void, GetDebugModeStatusResponseBean> {


    private GetDebugModeStatusTaskListener _listener;
    private Exception _exception;

    public GetDebugModeStatusTask() {
    }

    public void set_listener(GetDebugModeStatusTaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetDebugModeStatusResponseBean doInBackground(GetDebugModeStatusRequestBean ... param) {
        try {
            // Only param[0] is sent; any extra beans are ignored.
            return APIRequestHelper.fetchGetDebugModeStatus(param[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(GetDebugModeStatusResponseBean result) {
        if (_listener == null)
            return;

        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.GetDebugModeStatusOnMaintenance(result);
            } else {
                _listener.GetDebugModeStatusOnResponse(result);
            }
        } else {
            _listener.GetDebugModeStatusOnException(_exception);
        }
    }

}
