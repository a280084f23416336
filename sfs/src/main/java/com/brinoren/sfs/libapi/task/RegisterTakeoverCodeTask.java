/*
 * Registers a takeover code through APIRequestHelper on a worker thread and reports the outcome to
 * one listener on the main thread. doInBackground returns the server response, or null after
 * storing the exception. onPostExecute routes to registerTakeoverCodeOnException,
 * registerTakeoverCodeOnMaintenance or registerTakeoverCodeOnResponse, in that order of checks.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.RegisterTakeoverCodeRequestBean;
import com.brinoren.sfs.libapi.bean.response.RegisterTakeoverCodeResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.RegisterTakeoverCodeTaskListener;

/**
 * RegisterTakeoverCode API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class RegisterTakeoverCodeTask extends AsyncTask<RegisterTakeoverCodeRequestBean, Void, RegisterTakeoverCodeResponseBean> {
    private RegisterTakeoverCodeTaskListener _listener;
    private Exception _exception;

    public void setListener(RegisterTakeoverCodeTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected RegisterTakeoverCodeResponseBean doInBackground(RegisterTakeoverCodeRequestBean... params) {
        try {
            // Only params[0] is sent. Exceptions are captured for delivery on the main thread
            // rather than thrown from the worker.
            return APIRequestHelper.fetchRegisterTakeoverCode(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(RegisterTakeoverCodeResponseBean result) {
        // Without a listener, the caller has no way to learn whether the registration succeeded,
        // because the result is not kept anywhere else.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            if (result.isMemtenance()) {
                // Responses flagged by isMemtenance go only to the maintenance callback and never
                // reach registerTakeoverCodeOnResponse.
                _listener.registerTakeoverCodeOnMaintenance(result);
            } else {
                _listener.registerTakeoverCodeOnResponse(result);
            }
        } else {
            _listener.registerTakeoverCodeOnException(_exception);
        }
    }
}
