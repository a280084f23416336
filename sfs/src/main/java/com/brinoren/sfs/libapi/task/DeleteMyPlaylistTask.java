/*
 * Calls APIRequestHelper.fetchDeleteMyPlaylist on a worker thread. On the main thread it routes
 * the outcome to exactly one listener callback: maintenance, response, or exception.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.DeleteMyPlaylistRequestBean;
import com.brinoren.sfs.libapi.bean.response.DeleteMyPlaylistResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.DeleteMyPlaylistTaskListener;

/**
 * DeleteMyPlaylist API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class DeleteMyPlaylistTask extends AsyncTask<DeleteMyPlaylistRequestBean, Void, DeleteMyPlaylistResponseBean> {
    private DeleteMyPlaylistTaskListener _listener;
    /**
     * Set on the worker thread and checked in onPostExecute. AsyncTask orders the two calls, so
     * the check sees the value.
     */
    private Exception _exception;

    public void setListener(DeleteMyPlaylistTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected DeleteMyPlaylistResponseBean doInBackground(DeleteMyPlaylistRequestBean... params) {
        // Only the first request bean is sent. Any exception is captured here, and null is
        // returned.
        try {
            return APIRequestHelper.fetchDeleteMyPlaylist(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(DeleteMyPlaylistResponseBean result) {
        // When no listener is set, nothing is delivered.
        if (_listener == null) {
            return;
        }
        // A captured exception is reported first. Otherwise isMemtenance selects the maintenance
        // callback, and other results go to the response callback.
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.deleteMyPlaylistOnMentenance(result);
            } else {
                _listener.deleteMyPlaylistOnResponse(result);
            }
        } else {
            _listener.deleteMyPlaylistOnException(_exception);
        }
    }
}
