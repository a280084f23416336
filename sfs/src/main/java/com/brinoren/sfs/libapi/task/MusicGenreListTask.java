/*
 * Fetches the music genre list through APIRequestHelper in the background and returns it to one
 * listener on the main thread. Failures are recorded in _exception with a null result.
 * onPostExecute reports that exception if present, and otherwise sends the response to the
 * maintenance or normal callback according to isMemtenance.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.MusicGenreListRequestBean;
import com.brinoren.sfs.libapi.bean.response.MusicGenreListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.MusicGenreListTaskListener;

/**
 * MusicGenreList API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class MusicGenreListTask extends AsyncTask<MusicGenreListRequestBean, Void, MusicGenreListResponseBean> {
    private MusicGenreListTaskListener _listener;
    private Exception _exception;

    public void setListener(MusicGenreListTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected MusicGenreListResponseBean doInBackground(MusicGenreListRequestBean... params) {
        try {
            // The catch covers checked and unchecked exceptions alike, so an index error from an
            // empty argument list is also delivered through musicGenreListOnException.
            return APIRequestHelper.fetchMusicGenreList(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(MusicGenreListResponseBean result) {
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            // Exactly one callback fires per completed task that has a listener.
            if (result.isMemtenance()) {
                _listener.musicGenreListOnMentenance(result);
            } else {
                _listener.musicGenreListOnResponse(result);
            }
        } else {
            _listener.musicGenreListOnException(_exception);
        }
    }
}
