/*
 * Runs APIRequestHelper.fetchGetCommentedFeedListV2 for one request bean off the main thread and
 * routes the outcome to at most one listener callback, and to none when no listener is set.
 * doInBackground keeps any thrown exception in a field, and onPostExecute checks that field before
 * it touches the result.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.renewal.GetCommentedFeedListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetCommentedFeedListV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetCommentedFeedListV2TaskListener;

/**
 * GetCommentedFeedListV2 API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class GetCommentedFeedListV2Task extends AsyncTask<GetCommentedFeedListV2RequestBean, Void, GetCommentedFeedListV2ResponseBean> {
    private GetCommentedFeedListV2TaskListener _listener;
    private Exception _exception;

    public void set_listener(GetCommentedFeedListV2TaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetCommentedFeedListV2ResponseBean doInBackground(GetCommentedFeedListV2RequestBean... params) {
        try {
            // Only the first bean is used. An execute call with no beans throws
            // ArrayIndexOutOfBoundsException here, and the catch records it like any other fetch
            // failure.
            return APIRequestHelper.fetchGetCommentedFeedListV2(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(GetCommentedFeedListV2ResponseBean result) {
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            // A response whose maintenance flag is set goes to the maintenance callback instead of
            // the normal response callback.
            if (result.isMemtenance()) {
                _listener.GetCommentedFeedListV2OnMaintenance(result);
            } else {
                _listener.GetCommentedFeedListV2OnResponse(result);
            }
        } else {
            _listener.GetCommentedFeedListV2OnException(_exception);
        }
    }
}
