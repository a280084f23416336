/*
 * Calls the SFSResignBNID API via APIRequestHelper.fetcSFSResignBNID on a worker thread and
 * reports the outcome to one listener on the main thread. doInBackground returns the response, or
 * null after storing the exception. onPostExecute checks the stored exception, then isMemtenance,
 * to call exactly one of the SFSResignBNID exception, maintenance or response callbacks.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.SFSResignBNIDRequestBean;
import com.brinoren.sfs.libapi.bean.response.SFSResignBNIDResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.SFSResignBNIDTaskListener;

/**
 * SFSResignBNID API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class SFSResignBNIDTask extends AsyncTask<SFSResignBNIDRequestBean, Void, SFSResignBNIDResponseBean> {
    private SFSResignBNIDTaskListener _listener;
    /**
     * Set only by doInBackground. AsyncTask guarantees the value is visible when onPostExecute
     * reads it.
     */
    private Exception _exception;

    public void setListener(SFSResignBNIDTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected SFSResignBNIDResponseBean doInBackground(SFSResignBNIDRequestBean... params) {
        try {
            return APIRequestHelper.fetcSFSResignBNID(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(SFSResignBNIDResponseBean result) {
        // The listener is read at completion, so a listener set after execute() is still called.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.SFSResignBNIDOnMentenance(result);
            } else {
                _listener.SFSResignBNIDOnResponse(result);
            }
        } else {
            _listener.SFSResignBNIDOnException(_exception);
        }
    }
}
