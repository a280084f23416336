/*
 * Executes one GetFollowTagListV2 fetch via APIRequestHelper on a worker thread and passes the
 * outcome to a GetFollowTagListV2TaskListener on the main thread. Errors from the fetch are
 * captured in _exception rather than propagated, and they take priority over any result.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFollowTagListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFollowTagListV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetFollowTagListV2TaskListener;

/**
 * GetFollowTagListV2 API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class GetFollowTagListV2Task extends AsyncTask<GetFollowTagListV2RequestBean, Void, GetFollowTagListV2ResponseBean> {
    private GetFollowTagListV2TaskListener _listener;
    private Exception _exception;

    public void set_listener(GetFollowTagListV2TaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetFollowTagListV2ResponseBean doInBackground(GetFollowTagListV2RequestBean... params) {
        try {
            // The returned bean becomes the argument of onPostExecute.
            return APIRequestHelper.fetchGetFollowTagListV2(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(GetFollowTagListV2ResponseBean result) {
        // With no listener set, the task completes without reporting anything.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            // Only reached without an exception; a set maintenance flag routes the response to the
            // maintenance callback.
            if (result.isMemtenance()) {
                _listener.GetFollowTagListV2OnMaintenance(result);
            } else {
                _listener.GetFollowTagListV2OnResponse(result);
            }
        } else {
            _listener.GetFollowTagListV2OnException(_exception);
        }
    }
}
