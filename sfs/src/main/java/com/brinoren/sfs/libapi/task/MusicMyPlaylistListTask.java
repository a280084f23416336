/*
 * Gets the user's playlist list through APIRequestHelper on a worker thread and delivers it to one
 * listener on the main thread. doInBackground returns the response, or null with the exception
 * saved. onPostExecute tests the saved exception first, then isMemtenance, to pick the exception,
 * maintenance or response callback.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.MusicMyPlaylistListRequestBean;
import com.brinoren.sfs.libapi.bean.response.MusicMyPlaylistListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.MusicMyPlaylistListTaskListener;

/**
 * MusicMyPlaylistList API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class MusicMyPlaylistListTask extends AsyncTask<MusicMyPlaylistListRequestBean, Void, MusicMyPlaylistListResponseBean> {
    private MusicMyPlaylistListTaskListener _listener;
    /**
     * Carries a failure from the worker thread to the main thread. A task instance runs only once,
     * so it starts null and is set at most once.
     */
    private Exception _exception;

    public void setListener(MusicMyPlaylistListTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected MusicMyPlaylistListResponseBean doInBackground(MusicMyPlaylistListRequestBean... params) {
        try {
            return APIRequestHelper.fetchMusicMyPlaylistList(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(MusicMyPlaylistListResponseBean result) {
        // The listener is looked up at delivery, so one set after execute() but before completion
        // still receives the outcome.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.musicMyPlaylistListOnMentenance(result);
            } else {
                _listener.musicMyPlaylistListOnResponse(result);
            }
        } else {
            _listener.musicMyPlaylistListOnException(_exception);
        }
    }
}
