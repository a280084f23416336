/*
 * Wraps the SearchMusicPlaylist call in an AsyncTask. The fetch and any exception stay on the
 * worker thread, and onPostExecute picks one listener method. That is the exception method if the
 * fetch threw, otherwise maintenance or response depending on result.isMemtenance().
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.SearchMusicPlaylistRequestBean;
import com.brinoren.sfs.libapi.bean.response.SearchMusicPlaylistResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.SearchMusicPlaylistTaskListener;

/**
 * SearchMusicPlaylist API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class SearchMusicPlaylistTask extends AsyncTask<SearchMusicPlaylistRequestBean, Void, SearchMusicPlaylistResponseBean> {
    private SearchMusicPlaylistTaskListener _listener;
    private Exception _exception;

    /**
     * The listener is read only in onPostExecute, so it can be set after execute() as long as the
     * task has not finished.
     */
    public void set_listener(SearchMusicPlaylistTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected SearchMusicPlaylistResponseBean doInBackground(SearchMusicPlaylistRequestBean... params) {
        try {
            // Only the first request bean is fetched, and any Exception, including a missing
            // argument, goes to _exception.
            return APIRequestHelper.fetchSearchMusicPlaylist(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(SearchMusicPlaylistResponseBean result) {
        if (_listener == null) {
            return;
        }
        // Testing the stored exception first avoids dereferencing the null result that the catch
        // returns.
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.SearchMusicPlaylistOnMaintenance(result);
            } else {
                _listener.SearchMusicPlaylistOnResponse(result);
            }
        } else {
            _listener.SearchMusicPlaylistOnException(_exception);
        }
    }
}
