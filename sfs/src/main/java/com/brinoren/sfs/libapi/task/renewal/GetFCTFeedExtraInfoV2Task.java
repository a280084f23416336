/*
 * Executes a GetFCTFeedExtraInfoV2 fetch with the first request bean on a background thread. It
 * then delivers the response bean or the caught exception to the listener on the main thread. A
 * response flagged as maintenance goes to a separate callback.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFCTFeedExtraInfoV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFCTFeedExtraInfoV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetFCTFeedExtraInfoV2TaskListener;

/**
 * GetFCTFeedExtraInfoV2 API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class GetFCTFeedExtraInfoV2Task extends AsyncTask<GetFCTFeedExtraInfoV2RequestBean, Void, GetFCTFeedExtraInfoV2ResponseBean> {
    private GetFCTFeedExtraInfoV2TaskListener _listener;
    private Exception _exception;

    public void set_listener(GetFCTFeedExtraInfoV2TaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetFCTFeedExtraInfoV2ResponseBean doInBackground(GetFCTFeedExtraInfoV2RequestBean... params) {
        try {
            // If params is empty, this index throws, and the exception is reported the same way as
            // a failed fetch.
            return APIRequestHelper.fetchGetFCTFeedExtraInfoV2(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(GetFCTFeedExtraInfoV2ResponseBean result) {
        // The listener is optional; without one, the task finishes with no callback.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            // The maintenance flag is checked only on the success path, after no exception was
            // found.
            if (result.isMemtenance()) {
                _listener.GetFCTFeedExtraInfoV2OnMaintenance(result);
            } else {
                _listener.GetFCTFeedExtraInfoV2OnResponse(result);
            }
        } else {
            _listener.GetFCTFeedExtraInfoV2OnException(_exception);
        }
    }
}
