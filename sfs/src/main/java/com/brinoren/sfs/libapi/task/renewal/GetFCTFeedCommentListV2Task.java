/*
 * Loads the GetFCTFeedCommentListV2 response through APIRequestHelper in doInBackground. In
 * onPostExecute it passes the listener either that response or the exception that stopped the
 * fetch. The two methods share only _exception; the response itself travels as the AsyncTask
 * result.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFCTFeedCommentListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFCTFeedCommentListV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetFCTFeedCommentListV2TaskListener;

/**
 * GetFCTFeedCommentListV2 API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class GetFCTFeedCommentListV2Task extends AsyncTask<GetFCTFeedCommentListV2RequestBean, Void, GetFCTFeedCommentListV2ResponseBean> {
    private GetFCTFeedCommentListV2TaskListener _listener;
    private Exception _exception;

    public void set_listener(GetFCTFeedCommentListV2TaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetFCTFeedCommentListV2ResponseBean doInBackground(GetFCTFeedCommentListV2RequestBean... params) {
        try {
            // A thrown exception becomes a null result plus a stored exception. The task therefore
            // still completes normally and reaches onPostExecute unless it was cancelled.
            return APIRequestHelper.fetchGetFCTFeedCommentListV2(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(GetFCTFeedCommentListV2ResponseBean result) {
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            // With no stored exception, the maintenance flag picks the maintenance callback over
            // the response callback.
            if (result.isMemtenance()) {
                _listener.GetFCTFeedCommentListV2OnMaintenance(result);
            } else {
                _listener.GetFCTFeedCommentListV2OnResponse(result);
            }
        } else {
            _listener.GetFCTFeedCommentListV2OnException(_exception);
        }
    }
}
