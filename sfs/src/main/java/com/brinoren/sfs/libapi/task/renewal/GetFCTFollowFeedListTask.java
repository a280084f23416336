/*
 * Calls APIRequestHelper.fetchGetFCTFollowFeedList in the background and routes the result to a
 * GetFCTFollowFeedListTaskListener on the main thread. Its request, response and listener types
 * come from the non-renewal bean and listener packages. A stored exception is dispatched first;
 * otherwise the maintenance flag chooses between the two response callbacks.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.GetFCTFollowFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.response.GetFCTFollowFeedListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.GetFCTFollowFeedListTaskListener;

/**
 * GetFCTFollowFeedList API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class GetFCTFollowFeedListTask extends AsyncTask<GetFCTFollowFeedListRequestBean, Void, GetFCTFollowFeedListResponseBean> {
    private GetFCTFollowFeedListTaskListener _listener;
    private Exception _exception;

    public void set_listener(GetFCTFollowFeedListTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetFCTFollowFeedListResponseBean doInBackground(GetFCTFollowFeedListRequestBean... params) {
        try {
            // Any Exception from the fetch is caught and kept for onPostExecute, and the task
            // result becomes null.
            return APIRequestHelper.fetchGetFCTFollowFeedList(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(GetFCTFollowFeedListResponseBean result) {
        // With no listener there is no callback.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            // Maintenance responses bypass OnResponse.
            if (result.isMemtenance()) {
                _listener.GetFCTFollowFeedListOnMaintenance(result);
            } else {
                _listener.GetFCTFollowFeedListOnResponse(result);
            }
        } else {
            _listener.GetFCTFollowFeedListOnException(_exception);
        }
    }
}
