/*
 * Calls APIRequestHelper.fetchGetFCTUserFeedListV2 for the first request bean in the background
 * and delivers the result to a GetFCTUserFeedListV2TaskListener on the main thread.
 * GetFCTMemberFeedListV2Task returns the same response type to the same listener interface.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFCTUserFeedListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFCTUserFeedListV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetFCTUserFeedListV2TaskListener;

/**
 * GetFCTUserFeedListV2 API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class GetFCTUserFeedListV2Task extends AsyncTask<GetFCTUserFeedListV2RequestBean, Void, GetFCTUserFeedListV2ResponseBean> {
    private GetFCTUserFeedListV2TaskListener _listener;
    private Exception _exception;

    public void set_listener(GetFCTUserFeedListV2TaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetFCTUserFeedListV2ResponseBean doInBackground(GetFCTUserFeedListV2RequestBean... params) {
        try {
            // Any Exception here becomes a null result plus a stored _exception.
            return APIRequestHelper.fetchGetFCTUserFeedListV2(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(GetFCTUserFeedListV2ResponseBean result) {
        // If no listener is set, the response or exception is discarded.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            // Maintenance responses go to their own callback instead of OnResponse.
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
