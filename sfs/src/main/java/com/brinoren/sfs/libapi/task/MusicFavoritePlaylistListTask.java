/*
 * Retrieves the favorite playlist list through APIRequestHelper on a worker thread and reports to
 * one listener on the main thread. doInBackground and onPostExecute share state only through the
 * returned result and the _exception field. The first fills one of them, and the second reads
 * _exception to choose the exception callback, or else the maintenance or response callback.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.MusicFavoritePlaylistListRequestBean;
import com.brinoren.sfs.libapi.bean.response.MusicFavoritePlaylistListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.MusicFavoritePlaylistListTaskListener;

/**
 * MusicFavoritePlaylistList API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class MusicFavoritePlaylistListTask extends AsyncTask<MusicFavoritePlaylistListRequestBean, Void, MusicFavoritePlaylistListResponseBean> {
    private MusicFavoritePlaylistListTaskListener _listener;
    /**
     * Non-null only when the fetch threw. A successful fetch leaves it null, and onPostExecute
     * relies on that to tell success from failure.
     */
    private Exception _exception;

    public void setListener(MusicFavoritePlaylistListTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected MusicFavoritePlaylistListResponseBean doInBackground(MusicFavoritePlaylistListRequestBean... params) {
        try {
            // Only the first request bean is sent. Since the task can run once, a new instance is
            // needed for each fetch.
            return APIRequestHelper.fetchMusicFavoritePlaylistList(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(MusicFavoritePlaylistListResponseBean result) {
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            // The maintenance flag is checked before the normal callback, so maintenance responses
            // are kept away from musicFavoritePlaylistListOnResponse.
            if (result.isMemtenance()) {
                _listener.musicFavoritePlaylistListOnMentenance(result);
            } else {
                _listener.musicFavoritePlaylistListOnResponse(result);
            }
        } else {
            _listener.musicFavoritePlaylistListOnException(_exception);
        }
    }
}
