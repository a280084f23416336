/*
 * Sends a RegistContentsViewingHistory request through APIRequestHelper on a background thread and
 * hands the outcome to a RegistContentsViewingHistoryTaskListener on the main thread.
 * doInBackground either returns the response bean or stores the thrown exception and returns null;
 * onPostExecute then selects one listener callback.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.RegistContentsViewingHistoryRequestBean;
import com.brinoren.sfs.libapi.bean.response.RegistContentsViewingHistoryResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.RegistContentsViewingHistoryTaskListener;

public class RegistContentsViewingHistoryTask extends AsyncTask<RegistContentsViewingHistoryRequestBean, Void, RegistContentsViewingHistoryResponseBean> {
    private RegistContentsViewingHistoryTaskListener _listener;
    private Exception _exception;

    public void setListener(RegistContentsViewingHistoryTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected RegistContentsViewingHistoryResponseBean doInBackground(RegistContentsViewingHistoryRequestBean... params) {
        try {
            return APIRequestHelper.fetchRegistContentsViewingHistory(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    /**
     * Runs on the main thread after doInBackground and is not called if the task was cancelled, so
     * a cancelled task reports nothing to the listener.
     */
    @Override
    protected void onPostExecute(RegistContentsViewingHistoryResponseBean result) {
        if (_listener == null)
            return;

        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.RegistContentsViewingHistoryOnMentenance(result);
            } else {
                _listener.RegistContentsViewingHistoryOnResponse(result);
            }
        } else {
            _listener.RegistContentsViewingHistoryOnException(_exception);
        }
    }
}
