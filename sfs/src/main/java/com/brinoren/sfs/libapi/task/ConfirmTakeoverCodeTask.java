/*
 * Runs APIRequestHelper.fetchConfirmTakeoverCode on a worker thread. On the main thread it routes
 * the outcome to exactly one of three listener callbacks: maintenance, normal response, or
 * exception.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.ConfirmTakeoverCodeRequestBean;
import com.brinoren.sfs.libapi.bean.response.ConfirmTakeoverCodeResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.ConfirmTakeoverCodeTaskListener;

/**
 * ConfirmTakeoverCode API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class ConfirmTakeoverCodeTask extends AsyncTask<ConfirmTakeoverCodeRequestBean, Void, ConfirmTakeoverCodeResponseBean> {
    private ConfirmTakeoverCodeTaskListener _listener;
    /**
     * Written in doInBackground and read in onPostExecute. AsyncTask runs these in order, so the
     * read sees the write.
     */
    private Exception _exception;

    public void setListener(ConfirmTakeoverCodeTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected ConfirmTakeoverCodeResponseBean doInBackground(ConfirmTakeoverCodeRequestBean... params) {
        // Only the first parameter is used. Any exception is recorded instead of thrown, and null
        // is returned.
        try {
            return APIRequestHelper.fetchConfirmTakeoverCode(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(ConfirmTakeoverCodeResponseBean result) {
        // With no listener set, the result and any exception are dropped.
        if (_listener == null) {
            return;
        }
        // A recorded exception wins. Otherwise isMemtenance picks the maintenance callback over
        // the normal one.
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.confirmTakeoverCodeOnMaintenance(result);
            } else {
                _listener.confirmTakeoverCodeOnResponse(result);
            }
        } else {
            _listener.confirmTakeoverCodeOnException(_exception);
        }
    }
}
