/*
 * Calls the LiveParamV2 API through APIRequestHelper in the background and reports to one listener
 * on the main thread. It uses its own request, response and listener types. The flow is the same:
 * a captured exception goes to liveParamV2OnException, and otherwise isMemtenance picks between
 * the maintenance and response callbacks.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.LiveParamV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.LiveParamV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.LiveParamV2TaskListener;

/**
 * LiveParamV2 API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class LiveParamV2Task extends AsyncTask<LiveParamV2RequestBean, Void, LiveParamV2ResponseBean> {
    private LiveParamV2TaskListener _listener;
    /**
     * Set by the worker thread and read on the main thread after completion, which AsyncTask
     * orders. A task instance cannot be executed twice, so a stale value never carries over.
     */
    private Exception _exception;

    public void setListener(LiveParamV2TaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected LiveParamV2ResponseBean doInBackground(LiveParamV2RequestBean... params) {
        try {
            return APIRequestHelper.fetchLiveParamV2(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(LiveParamV2ResponseBean result) {
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            // When the maintenance flag is true, only the maintenance callback runs, never both.
            if (result.isMemtenance()) {
                _listener.liveParamV2OnMentenance(result);
            } else {
                _listener.liveParamV2OnResponse(result);
            }
        } else {
            _listener.liveParamV2OnException(_exception);
        }
    }
}
