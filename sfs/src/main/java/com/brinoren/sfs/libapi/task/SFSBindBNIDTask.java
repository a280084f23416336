/*
 * Calls the SFSBindBNID API through APIRequestHelper on a worker thread and passes the outcome to
 * one listener on the main thread. A thrown exception is kept in _exception and a null result is
 * returned. onPostExecute reports the exception if set, and otherwise calls
 * SFSBindBNIDOnMentenance or SFSBindBNIDOnResponse depending on isMemtenance.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.SFSBindBNIDRequestBean;
import com.brinoren.sfs.libapi.bean.response.SFSBindBNIDResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.SFSBindBNIDTaskListener;

/**
 * SFSBindBNID API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class SFSBindBNIDTask extends AsyncTask<SFSBindBNIDRequestBean, Void, SFSBindBNIDResponseBean> {
    private SFSBindBNIDTaskListener _listener;
    private Exception _exception;

    public void setListener(SFSBindBNIDTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected SFSBindBNIDResponseBean doInBackground(SFSBindBNIDRequestBean... params) {
        try {
            // Exceptions are swallowed here and surface only through SFSBindBNIDOnException, so
            // callers must set a listener to see failures.
            return APIRequestHelper.fetchSFSBindBNID(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(SFSBindBNIDResponseBean result) {
        if (_listener == null) {
            return;
        }
        // The exception check must come first, since result is null in that case.
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.SFSBindBNIDOnMentenance(result);
            } else {
                _listener.SFSBindBNIDOnResponse(result);
            }
        } else {
            _listener.SFSBindBNIDOnException(_exception);
        }
    }
}
