/*
 * Fetches the GetContentsRelatedFeedListV2 response in the background and hands it to a listener
 * when the task completes. Failures never reach the caller as thrown exceptions: doInBackground
 * stores them in _exception and returns null, and onPostExecute turns that into the exception
 * callback.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.renewal.GetContentsRelatedFeedListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetContentsRelatedFeedListV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetContentsRelatedFeedListV2TaskListener;

/**
 * GetContentsRelatedFeedListV2 API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class GetContentsRelatedFeedListV2Task extends AsyncTask<GetContentsRelatedFeedListV2RequestBean, Void, GetContentsRelatedFeedListV2ResponseBean> {
    private GetContentsRelatedFeedListV2TaskListener _listener;
    private Exception _exception;

    public void set_listener(GetContentsRelatedFeedListV2TaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetContentsRelatedFeedListV2ResponseBean doInBackground(GetContentsRelatedFeedListV2RequestBean... params) {
        try {
            // Every Exception from the fetch is caught. An Error is not caught here.
            return APIRequestHelper.fetchGetContentsRelatedFeedListV2(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(GetContentsRelatedFeedListV2ResponseBean result) {
        // With no listener there is no callback at all, not even for a failure.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            // Reached only when no exception was recorded. A set maintenance flag selects the
            // maintenance callback.
            if (result.isMemtenance()) {
                _listener.GetContentsRelatedFeedListV2OnMaintenance(result);
            } else {
                _listener.GetContentsRelatedFeedListV2OnResponse(result);
            }
        } else {
            _listener.GetContentsRelatedFeedListV2OnException(_exception);
        }
    }
}
