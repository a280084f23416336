/*
 * Calls APIRequestHelper.fetchDeleteFCTFeed on a worker thread. On the main thread it delivers the
 * result to exactly one listener callback: maintenance, response, or exception.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.DeleteFCTFeedRequestBean;
import com.brinoren.sfs.libapi.bean.response.DeleteFCTFeedResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.DeleteFCTFeedTaskListener;

/**
 * DeleteFCTFeed API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class DeleteFCTFeedTask extends AsyncTask<DeleteFCTFeedRequestBean, Void, DeleteFCTFeedResponseBean> {
    private DeleteFCTFeedTaskListener _listener;
    /**
     * Assigned in doInBackground and read in onPostExecute. AsyncTask runs the two in sequence, so
     * the read sees it.
     */
    private Exception _exception;

    public void setListener(DeleteFCTFeedTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected DeleteFCTFeedResponseBean doInBackground(DeleteFCTFeedRequestBean... params) {
        // Only params[0] is used. Any exception is recorded, and null is returned instead.
        try {
            return APIRequestHelper.fetchDeleteFCTFeed(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(DeleteFCTFeedResponseBean result) {
        // With no listener the outcome is silently dropped.
        if (_listener == null) {
            return;
        }
        // The exception path wins first. Otherwise isMemtenance decides between the maintenance
        // and the response callback.
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.deleteFCTFeedOnMentenance(result);
            } else {
                _listener.deleteFCTFeedOnResponse(result);
            }
        } else {
            _listener.deleteFCTFeedOnException(_exception);
        }
    }
}
