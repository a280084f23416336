/*
 * Performs a single GetContentsListV2 fetch through APIRequestHelper on a worker thread. On the
 * main thread it then reports the response, a maintenance response or the caught exception to the
 * listener given through set_listener.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.renewal.GetContentsListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetContentsListV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetContentsListV2TaskListener;

/**
 * GetContentsListV2 API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class GetContentsListV2Task extends AsyncTask<GetContentsListV2RequestBean, Void, GetContentsListV2ResponseBean> {
    private GetContentsListV2TaskListener _listener;
    /**
     * Set only in doInBackground's catch block. onPostExecute runs after doInBackground, so when
     * it checks this field the field already holds the failure, if there was one.
     */
    private Exception _exception;

    public void set_listener(GetContentsListV2TaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetContentsListV2ResponseBean doInBackground(GetContentsListV2RequestBean... params) {
        try {
            return APIRequestHelper.fetchGetContentsListV2(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(GetContentsListV2ResponseBean result) {
        // The listener is read here and not when execute is called, so it may be set or replaced
        // at any time before the task finishes. If it is null, the outcome is discarded.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.GetContentsListV2OnMaintenance(result);
            } else {
                _listener.GetContentsListV2OnResponse(result);
            }
        } else {
            _listener.GetContentsListV2OnException(_exception);
        }
    }
}
