/*
 * Calls APIRequestHelper.fetchGetCpiMemberStatus in the background. When it finishes, it invokes
 * GetCpiMemberStatusResponse, GetCpiMemberStatusMaintenance or GetCpiMemberStatusException on the
 * listener. A stored exception takes precedence over the returned result.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.renewal.GetCpiMemberStatusRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetCpiMemberStatusResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetCpiMemberStatusTaskListener;

/**
 * GetCpiMemberStatus API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class GetCpiMemberStatusTask extends AsyncTask<GetCpiMemberStatusRequestBean, Void, GetCpiMemberStatusResponseBean> {
    private GetCpiMemberStatusTaskListener _listener;
    private Exception _exception;

    public void set_listener(GetCpiMemberStatusTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetCpiMemberStatusResponseBean doInBackground(GetCpiMemberStatusRequestBean... params) {
        try {
            // An execute call with no beans fails on this index. The resulting
            // ArrayIndexOutOfBoundsException is reported through the exception callback.
            return APIRequestHelper.fetchGetCpiMemberStatus(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    /**
     * AsyncTask calls this on the main thread only if the task was not cancelled, so a cancelled
     * task notifies no listener.
     */
    @Override
    protected void onPostExecute(GetCpiMemberStatusResponseBean result) {
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.GetCpiMemberStatusMaintenance(result);
            } else {
                _listener.GetCpiMemberStatusResponse(result);
            }
        } else {
            _listener.GetCpiMemberStatusException(_exception);
        }
    }
}
