/*
 * Runs the GetBadgeListV2 request in the background and reports on the main thread through a
 * listener, which may be set any time before completion because it is read only in onPostExecute.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.renewal.GetBadgeListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetBadgeListV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetBadgeListV2TaskListener;

/**
 * GetBadgeListV2 API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class GetBadgeListV2Task extends AsyncTask<GetBadgeListV2RequestBean, Void, GetBadgeListV2ResponseBean> {
    private GetBadgeListV2TaskListener _listener;
    private Exception _exception;

    public void set_listener(GetBadgeListV2TaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetBadgeListV2ResponseBean doInBackground(GetBadgeListV2RequestBean... params) {
        try {
            return APIRequestHelper.fetchGetBadgeListV2(params[0]);
        } catch (Exception e) {
            _exception = e;
            // This null return is never inspected; only _exception decides which callback runs.
            return null;
        }
    }

    @Override
    protected void onPostExecute(GetBadgeListV2ResponseBean result) {
        // Without a listener the outcome, including any exception, is discarded.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            // Checked before the normal callback, so a maintenance response never reaches
            // GetBadgeListV2OnResponse.
            if (result.isMemtenance()) {
                _listener.GetBadgeListV2OnMaintenance(result);
            } else {
                _listener.GetBadgeListV2OnResponse(result);
            }
        } else {
            _listener.GetBadgeListV2OnException(_exception);
        }
    }
}
