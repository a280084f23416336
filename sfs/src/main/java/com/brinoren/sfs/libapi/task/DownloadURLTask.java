/*
 * Runs APIRequestHelper.fetchDownloadURL on a worker thread. On the main thread it passes the
 * result to exactly one listener callback: maintenance, response, or exception.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.DownloadURLRequestBean;
import com.brinoren.sfs.libapi.bean.response.DownloadURLResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.DownloadURLTaskListener;

/**
 * DownloadURL API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class DownloadURLTask extends AsyncTask<DownloadURLRequestBean, Void, DownloadURLResponseBean> {
    private DownloadURLTaskListener _listener;
    /**
     * Written in doInBackground and read in onPostExecute. AsyncTask runs them in order, so the
     * read sees it.
     */
    private Exception _exception;

    public void setListener(DownloadURLTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected DownloadURLResponseBean doInBackground(DownloadURLRequestBean... params) {
        // Only params[0] is sent. Any exception is saved, and null is returned.
        try {
            return APIRequestHelper.fetchDownloadURL(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(DownloadURLResponseBean result) {
        // Without a listener the outcome goes nowhere.
        if (_listener == null) {
            return;
        }
        // A saved exception is reported first. Otherwise isMemtenance chooses between the
        // maintenance and the response callback.
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.downloadURLOnMentenance(result);
            } else {
                _listener.downloadURLOnResponse(result);
            }
        } else {
            _listener.downloadURLOnException(_exception);
        }
    }
}
