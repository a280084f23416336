/*
 * Retrieves movie detail through APIRequestHelper on a worker thread and passes the outcome to one
 * listener on the main thread. doInBackground returns the response, or null after recording the
 * exception. onPostExecute delivers the exception if one was recorded, otherwise the maintenance
 * or normal response chosen by isMemtenance.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.MovieDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.MovieDetailTaskListener;

/**
 * MovieDetail API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class MovieDetailTask extends AsyncTask<MovieDetailRequestBean, Void, MovieDetailResponseBean> {
    private MovieDetailTaskListener _listener;
    private Exception _exception;

    public void setListener(MovieDetailTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected MovieDetailResponseBean doInBackground(MovieDetailRequestBean... params) {
        try {
            // Any Exception subtype thrown by the fetch is caught here. Nothing propagates to
            // AsyncTask's own error handling.
            return APIRequestHelper.fetchMovieDetail(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(MovieDetailResponseBean result) {
        // If the task is cancelled, onCancelled runs instead of this method, so none of the three
        // callbacks fire.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.movieDetailOnMentenance(result);
            } else {
                _listener.movieDetailOnResponse(result);
            }
        } else {
            _listener.movieDetailOnException(_exception);
        }
    }
}
