/*
 * Sends a remove-from-favorites request for a playlist through APIRequestHelper on a worker thread
 * and reports to one listener on the main thread. The background step either returns the response
 * or stores the exception and returns null. onPostExecute delivers the stored exception, or else
 * uses isMemtenance to choose between the maintenance and response callbacks.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.RemovePlaylistFromFavoriteRequestBean;
import com.brinoren.sfs.libapi.bean.response.RemovePlaylistFromFavoriteResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.RemovePlaylistFromFavoriteTaskListener;

/**
 * RemovePlaylistFromFavorite API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class RemovePlaylistFromFavoriteTask extends AsyncTask<RemovePlaylistFromFavoriteRequestBean, Void, RemovePlaylistFromFavoriteResponseBean> {
    private RemovePlaylistFromFavoriteTaskListener _listener;
    /**
     * Stays null on a normal return. Any Exception from the request, including a bad or missing
     * argument, is stored here instead.
     */
    private Exception _exception;

    public void setListener(RemovePlaylistFromFavoriteTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected RemovePlaylistFromFavoriteResponseBean doInBackground(RemovePlaylistFromFavoriteRequestBean... params) {
        try {
            // Only the first request bean is used. Any others passed to execute are ignored.
            return APIRequestHelper.fetchRemovePlaylistFromFavorite(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(RemovePlaylistFromFavoriteResponseBean result) {
        // If the task is cancelled, AsyncTask calls onCancelled instead of this method, and no
        // callback reaches the listener.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.removePlaylistFromFavoriteOnMentenance(result);
            } else {
                _listener.removePlaylistFromFavoriteOnResponse(result);
            }
        } else {
            _listener.removePlaylistFromFavoriteOnException(_exception);
        }
    }
}
