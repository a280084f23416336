/*
 * Sends a GetFCTMemberFeedListV2RequestBean to APIRequestHelper.fetchGetFCTMemberFeedListV2 in the
 * background. It yields the same GetFCTUserFeedListV2ResponseBean and
 * GetFCTUserFeedListV2TaskListener that GetFCTUserFeedListV2Task uses, so one listener type serves
 * both tasks.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFCTMemberFeedListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFCTUserFeedListV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetFCTUserFeedListV2TaskListener;

/**
 * GetFCTMemberFeedListV2 API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class GetFCTMemberFeedListV2Task extends AsyncTask<GetFCTMemberFeedListV2RequestBean, Void, GetFCTUserFeedListV2ResponseBean> {
    /**
     * The callback names and types do not show which of the two tasks produced a response.
     */
    private GetFCTUserFeedListV2TaskListener _listener;
    private Exception _exception;

    public void set_listener(GetFCTUserFeedListV2TaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetFCTUserFeedListV2ResponseBean doInBackground(GetFCTMemberFeedListV2RequestBean... params) {
        try {
            // A failure is stored in _exception, and null is returned in place of a response.
            return APIRequestHelper.fetchGetFCTMemberFeedListV2(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(GetFCTUserFeedListV2ResponseBean result) {
        // A null listener means nothing is delivered.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.GetFCTUserFeedListV2OnMaintenance(result);
            } else {
                _listener.GetFCTUserFeedListV2OnResponse(result);
            }
        } else {
            _listener.GetFCTUserFeedListV2OnException(_exception);
        }
    }
}
