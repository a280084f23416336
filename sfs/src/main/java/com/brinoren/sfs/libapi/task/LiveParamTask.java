/*
 * Retrieves live parameters through APIRequestHelper on a worker thread and passes the outcome to
 * one listener on the main thread. doInBackground returns the response, or null after saving the
 * exception. onPostExecute checks that saved exception first and otherwise branches on the
 * response's isMemtenance flag.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.LiveParamRequestBean;
import com.brinoren.sfs.libapi.bean.response.LiveParamResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.LiveParamTaskListener;

/**
 * LiveParam API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class LiveParamTask extends AsyncTask<LiveParamRequestBean, Void, LiveParamResponseBean> {
    private LiveParamTaskListener _listener;
    private Exception _exception;

    public void setListener(LiveParamTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected LiveParamResponseBean doInBackground(LiveParamRequestBean... params) {
        try {
            // Any extra beans passed to execute are ignored, because only params[0] reaches the
            // request.
            return APIRequestHelper.fetchLiveParam(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(LiveParamResponseBean result) {
        if (_listener == null) {
            return;
        }
        // A null _exception is the only signal of success here. The result itself is not checked
        // before isMemtenance is called.
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.liveParamOnMentenance(result);
            } else {
                _listener.liveParamOnResponse(result);
            }
        } else {
            _listener.liveParamOnException(_exception);
        }
    }
}
