/*
 * Fetches the music album list through APIRequestHelper on a worker thread and delivers it to one
 * listener on the main thread. An exception during the fetch is stored, not thrown, and null is
 * returned. onPostExecute routes the stored exception to musicAlbumListOnException, and otherwise
 * branches on isMemtenance.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.MusicAlbumListRequestBean;
import com.brinoren.sfs.libapi.bean.response.MusicAlbumListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.MusicAlbumListTaskListener;

/**
 * MusicAlbumList API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class MusicAlbumListTask extends AsyncTask<MusicAlbumListRequestBean, Void, MusicAlbumListResponseBean> {
    private MusicAlbumListTaskListener _listener;
    private Exception _exception;

    public void setListener(MusicAlbumListTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected MusicAlbumListResponseBean doInBackground(MusicAlbumListRequestBean... params) {
        try {
            // Extra beans passed to execute are ignored. An empty argument list throws here and is
            // reported as an exception.
            return APIRequestHelper.fetchMusicAlbumList(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(MusicAlbumListResponseBean result) {
        // No listener means the result and any error are both discarded, with no logging.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.musicAlbumListOnMentenance(result);
            } else {
                _listener.musicAlbumListOnResponse(result);
            }
        } else {
            _listener.musicAlbumListOnException(_exception);
        }
    }
}
