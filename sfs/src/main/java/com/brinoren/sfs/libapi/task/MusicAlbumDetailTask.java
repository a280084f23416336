/*
 * Loads music album detail through APIRequestHelper on a background thread and reports to one
 * listener on the main thread. The background step either returns the response or records the
 * exception and returns null. onPostExecute uses the recorded exception, then the isMemtenance
 * flag, to choose exactly one of three listener callbacks.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.MusicAlbumDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.MusicAlbumDetailResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.MusicAlbumDetailTaskListener;

/**
 * MusicAlbumDetail API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class MusicAlbumDetailTask extends AsyncTask<MusicAlbumDetailRequestBean, Void, MusicAlbumDetailResponseBean> {
    private MusicAlbumDetailTaskListener _listener;
    /**
     * Written on the worker thread and read in onPostExecute. AsyncTask guarantees the write is
     * visible there without extra synchronization.
     */
    private Exception _exception;

    public void setListener(MusicAlbumDetailTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected MusicAlbumDetailResponseBean doInBackground(MusicAlbumDetailRequestBean... params) {
        try {
            return APIRequestHelper.fetchMusicAlbumDetail(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(MusicAlbumDetailResponseBean result) {
        if (_listener == null) {
            return;
        }
        // On the success path, result is the value returned by fetchMusicAlbumDetail. Each
        // response goes to either the maintenance callback or the response callback, never both.
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.musicAlbumDetailOnMentenance(result);
            } else {
                _listener.musicAlbumDetailOnResponse(result);
            }
        } else {
            _listener.musicAlbumDetailOnException(_exception);
        }
    }
}
