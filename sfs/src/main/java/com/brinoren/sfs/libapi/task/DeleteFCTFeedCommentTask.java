/*
 * Calls APIRequestHelper.fetchDeleteFCTFeedComment on a worker thread. Back on the main thread it
 * passes the result to exactly one listener callback: maintenance, response, or exception.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.DeleteFCTFeedCommentRequestBean;
import com.brinoren.sfs.libapi.bean.response.DeleteFCTFeedCommentResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.DeleteFCTFeedCommentTaskListener;

/**
 * DeleteFCTFeedComment API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class DeleteFCTFeedCommentTask extends AsyncTask<DeleteFCTFeedCommentRequestBean, Void, DeleteFCTFeedCommentResponseBean> {
    private DeleteFCTFeedCommentTaskListener _listener;
    /**
     * Filled in on the worker thread and read in onPostExecute. AsyncTask guarantees that order,
     * so the value is visible there.
     */
    private Exception _exception;

    public void setListener(DeleteFCTFeedCommentTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected DeleteFCTFeedCommentResponseBean doInBackground(DeleteFCTFeedCommentRequestBean... params) {
        // Only the first request bean is sent. Any exception is stored instead of propagated, and
        // null is returned.
        try {
            return APIRequestHelper.fetchDeleteFCTFeedComment(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(DeleteFCTFeedCommentResponseBean result) {
        // If no listener was set, the outcome is discarded.
        if (_listener == null) {
            return;
        }
        // A stored exception takes priority. Otherwise isMemtenance selects the maintenance
        // callback, and any other result goes to the response callback.
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.deleteFCTFeedCommentOnMentenance(result);
            } else {
                _listener.deleteFCTFeedCommentOnResponse(result);
            }
        } else {
            _listener.deleteFCTFeedCommentOnException(_exception);
        }
    }
}
