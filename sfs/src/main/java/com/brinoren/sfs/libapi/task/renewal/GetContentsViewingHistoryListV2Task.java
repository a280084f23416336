/*
 * Runs one GetContentsViewingHistoryListV2 request through APIRequestHelper on AsyncTask's worker
 * thread and delivers the outcome on the main thread. Control passes from execute to
 * doInBackground to onPostExecute. The only state shared by the two threads is _exception, which
 * decides between the exception callback and the response paths.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.renewal.GetContentsViewingHistoryListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetContentsViewingHistoryListV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetContentsViewingHistoryListV2TaskListener;

/**
 * GetContentsViewingHistoryListV2 API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class GetContentsViewingHistoryListV2Task extends AsyncTask<GetContentsViewingHistoryListV2RequestBean, Void, GetContentsViewingHistoryListV2ResponseBean> {
    private GetContentsViewingHistoryListV2TaskListener _listener;
    private Exception _exception;

    public void set_listener(GetContentsViewingHistoryListV2TaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetContentsViewingHistoryListV2ResponseBean doInBackground(GetContentsViewingHistoryListV2RequestBean... params) {
        try {
            // params[0] is the only input. Any further beans passed to execute are ignored.
            return APIRequestHelper.fetchGetContentsViewingHistoryListV2(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(GetContentsViewingHistoryListV2ResponseBean result) {
        // A null listener ends delivery without any notice.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            // Maintenance responses get their own callback, so OnResponse receives only responses
            // whose maintenance flag is clear.
            if (result.isMemtenance()) {
                _listener.GetContentsViewingHistoryListV2OnMaintenance(result);
            } else {
                _listener.GetContentsViewingHistoryListV2OnResponse(result);
            }
        } else {
            _listener.GetContentsViewingHistoryListV2OnException(_exception);
        }
    }
}
