/*
 * Fetches the GetFeedReadingHistoryListV2 response through APIRequestHelper off the main thread
 * and reports it to the listener when the task completes. doInBackground and onPostExecute
 * communicate through the task result and the _exception field. A stored exception always takes
 * the exception callback, even though the result is null then.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFeedReadingHistoryListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFeedReadingHistoryListV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetFeedReadingHistoryListV2TaskListener;

/**
 * GetFeedReadingHistoryListV2 API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class GetFeedReadingHistoryListV2Task extends AsyncTask<GetFeedReadingHistoryListV2RequestBean, Void, GetFeedReadingHistoryListV2ResponseBean> {
    private GetFeedReadingHistoryListV2TaskListener _listener;
    private Exception _exception;

    public void set_listener(GetFeedReadingHistoryListV2TaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetFeedReadingHistoryListV2ResponseBean doInBackground(GetFeedReadingHistoryListV2RequestBean... params) {
        try {
            // Only the first request bean is sent. An execute call with no beans throws
            // ArrayIndexOutOfBoundsException, which is recorded like a fetch failure.
            return APIRequestHelper.fetchGetFeedReadingHistoryListV2(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(GetFeedReadingHistoryListV2ResponseBean result) {
        // A missing listener suppresses every callback.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            // The maintenance flag decides between the maintenance and response callbacks.
            if (result.isMemtenance()) {
                _listener.GetFeedReadingHistoryListV2OnMaintenance(result);
            } else {
                _listener.GetFeedReadingHistoryListV2OnResponse(result);
            }
        } else {
            _listener.GetFeedReadingHistoryListV2OnException(_exception);
        }
    }
}
