/*
 * Runs a GetFCTTagFeedListV2 fetch through APIRequestHelper off the main thread. It then calls
 * exactly one listener method if a listener is set: the exception callback when the fetch threw,
 * and otherwise the maintenance or response callback chosen by the response's flag.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFCTTagFeedListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFCTTagFeedListV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetFCTTagFeedListV2TaskListener;

/**
 * GetFCTTagFeedListV2 API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class GetFCTTagFeedListV2Task extends AsyncTask<GetFCTTagFeedListV2RequestBean, Void, GetFCTTagFeedListV2ResponseBean> {
    private GetFCTTagFeedListV2TaskListener _listener;
    private Exception _exception;

    public void set_listener(GetFCTTagFeedListV2TaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetFCTTagFeedListV2ResponseBean doInBackground(GetFCTTagFeedListV2RequestBean... params) {
        try {
            // Extra beans passed to execute are ignored. With none, the index throws, and that
            // exception is caught below like any other.
            return APIRequestHelper.fetchGetFCTTagFeedListV2(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(GetFCTTagFeedListV2ResponseBean result) {
        // Without a listener the outcome, including any failure, is dropped.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            // Evaluated only when no exception was stored.
            if (result.isMemtenance()) {
                _listener.GetFCTTagFeedListV2OnMaintenance(result);
            } else {
                _listener.GetFCTTagFeedListV2OnResponse(result);
            }
        } else {
            _listener.GetFCTTagFeedListV2OnException(_exception);
        }
    }
}
