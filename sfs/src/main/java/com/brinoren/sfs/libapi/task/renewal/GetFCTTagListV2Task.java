/*
 * Retrieves the GetFCTTagListV2 response via APIRequestHelper on a worker thread and hands it to a
 * GetFCTTagListV2TaskListener on the main thread. A fetch exception is captured rather than thrown
 * and reaches the listener through its exception callback.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFCTTagListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFCTTagListV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetFCTTagListV2TaskListener;

/**
 * GetFCTTagListV2 API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class GetFCTTagListV2Task extends AsyncTask<GetFCTTagListV2RequestBean, Void, GetFCTTagListV2ResponseBean> {
    private GetFCTTagListV2TaskListener _listener;
    /**
     * Holds the failure from doInBackground; it stays null when the fetch returned normally.
     */
    private Exception _exception;

    public void set_listener(GetFCTTagListV2TaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetFCTTagListV2ResponseBean doInBackground(GetFCTTagListV2RequestBean... params) {
        try {
            return APIRequestHelper.fetchGetFCTTagListV2(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(GetFCTTagListV2ResponseBean result) {
        // The listener is read only here, so set_listener must be called before the task finishes.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            // A maintenance flag sends the response to the maintenance callback.
            if (result.isMemtenance()) {
                _listener.GetFCTTagListV2OnMaintenance(result);
            } else {
                _listener.GetFCTTagListV2OnResponse(result);
            }
        } else {
            _listener.GetFCTTagListV2OnException(_exception);
        }
    }
}
