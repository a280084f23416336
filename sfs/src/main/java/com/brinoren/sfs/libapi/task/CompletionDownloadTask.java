/*
 * Reports download completion through the API on a background thread and relays the outcome to a
 * listener on the UI thread. Failures are caught into _exception and the task returns null.
 * onPostExecute then calls the exception callback, or the maintenance or response callback chosen
 * by the response flag.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.CompletionDownloadRequestBean;
import com.brinoren.sfs.libapi.bean.response.CompletionDownloadResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.CompletionDownloadTaskListener;

public class CompletionDownloadTask extends AsyncTask<CompletionDownloadRequestBean, Void, CompletionDownloadResponseBean> {
    private CompletionDownloadTaskListener _listener;
    /**
     * Written by doInBackground and read only in onPostExecute; stays null for a fetch that
     * returns normally.
     */
    private Exception _exception;

    public void setListener(CompletionDownloadTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected CompletionDownloadResponseBean doInBackground(CompletionDownloadRequestBean... params) {
        try {
            // Any exception, including a missing params[0], is caught here and reported through
            // the listener rather than thrown.
            return APIRequestHelper.fetchCompletionDownload(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(CompletionDownloadResponseBean result) {
        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            // Maintenance responses go to completionDownloadOnMentenance and do not reach
            // completionDownloadOnResponse.
            if (result.isMemtenance()) {
                _listener.completionDownloadOnMentenance(result);
            } else {
                _listener.completionDownloadOnResponse(result);
            }
        } else {
            _listener.completionDownloadOnException(_exception);
        }
    }

}
