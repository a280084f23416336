/*
 * Calls the ExecuteTakeover API through APIRequestHelper on a worker thread, then routes the
 * outcome to one listener on the main thread. doInBackground hands its result, or null plus a
 * stored exception, to onPostExecute. onPostExecute chooses among the exception, maintenance and
 * response callbacks, in that order of checks.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.ExecuteTakeoverRequestBean;
import com.brinoren.sfs.libapi.bean.response.ExecuteTakeoverResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.ExecuteTakeoverTaskListener;

/**
 * ExecuteTakeover API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class ExecuteTakeoverTask extends AsyncTask<ExecuteTakeoverRequestBean, Void, ExecuteTakeoverResponseBean> {
    private ExecuteTakeoverTaskListener _listener;
    /**
     * Catches anything derived from Exception, checked or unchecked. Errors such as
     * OutOfMemoryError are not caught and do not pass through here.
     */
    private Exception _exception;

    public void setListener(ExecuteTakeoverTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected ExecuteTakeoverResponseBean doInBackground(ExecuteTakeoverRequestBean... params) {
        try {
            return APIRequestHelper.fetchExecuteTakeover(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(ExecuteTakeoverResponseBean result) {
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            // isMemtenance is tested before the normal callback, so a response flagged for
            // maintenance never reaches executeTakeoverOnResponse.
            if (result.isMemtenance()) {
                _listener.executeTakeoverOnMaintenance(result);
            } else {
                _listener.executeTakeoverOnResponse(result);
            }
        } else {
            _listener.executeTakeoverOnException(_exception);
        }
    }
}
