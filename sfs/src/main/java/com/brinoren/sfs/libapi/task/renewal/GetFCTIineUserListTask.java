/*
 * Fetches the GetFCTIineUserList response through APIRequestHelper on a worker thread and reports
 * it on the main thread. It uses the request, response and listener types from the non-renewal
 * packages. The _exception field carries a failure from doInBackground to onPostExecute.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.GetFCTIineUserListRequestBean;
import com.brinoren.sfs.libapi.bean.response.GetFCTIineUserListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.GetFCTIineUserListTaskListener;

/**
 * GetFCTIineUserList API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class GetFCTIineUserListTask extends AsyncTask<GetFCTIineUserListRequestBean, Void, GetFCTIineUserListResponseBean> {
    private GetFCTIineUserListTaskListener _listener;
    private Exception _exception;

    public void set_listener(GetFCTIineUserListTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetFCTIineUserListResponseBean doInBackground(GetFCTIineUserListRequestBean... params) {
        try {
            // Only params[0] is read. Calling execute with no beans throws here, and the exception
            // is recorded like a fetch failure.
            return APIRequestHelper.fetchGetFCTIineUserList(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(GetFCTIineUserListResponseBean result) {
        // The outcome is dropped if no listener was set.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            // Set maintenance flag: maintenance callback; clear flag: response callback.
            if (result.isMemtenance()) {
                _listener.GetFCTIineUserListOnMaintenance(result);
            } else {
                _listener.GetFCTIineUserListOnResponse(result);
            }
        } else {
            _listener.GetFCTIineUserListOnException(_exception);
        }
    }
}
