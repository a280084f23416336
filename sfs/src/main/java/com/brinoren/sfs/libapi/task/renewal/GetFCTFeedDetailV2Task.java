/*
 * Requests GetFCTFeedDetailV2 data through APIRequestHelper on a worker thread. On the main thread
 * it reports to a GetFCTFeedDetailV2TaskListener, choosing among the exception, maintenance and
 * response callbacks.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFCTFeedDetailV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFCTFeedDetailV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetFCTFeedDetailV2TaskListener;

/**
 * GetFCTFeedDetailV2 API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class GetFCTFeedDetailV2Task extends AsyncTask<GetFCTFeedDetailV2RequestBean, Void, GetFCTFeedDetailV2ResponseBean> {
    private GetFCTFeedDetailV2TaskListener _listener;
    /**
     * Written on the worker thread and read in onPostExecute after doInBackground has returned.
     * AsyncTask orders these two steps, and no locking is used around the field.
     */
    private Exception _exception;

    public void set_listener(GetFCTFeedDetailV2TaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetFCTFeedDetailV2ResponseBean doInBackground(GetFCTFeedDetailV2RequestBean... params) {
        try {
            return APIRequestHelper.fetchGetFCTFeedDetailV2(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(GetFCTFeedDetailV2ResponseBean result) {
        // If set_listener was never called, the outcome is discarded. A listener set late but
        // before completion still receives it.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.GetFCTFeedDetailV2OnMaintenance(result);
            } else {
                _listener.GetFCTFeedDetailV2OnResponse(result);
            }
        } else {
            _listener.GetFCTFeedDetailV2OnException(_exception);
        }
    }
}
