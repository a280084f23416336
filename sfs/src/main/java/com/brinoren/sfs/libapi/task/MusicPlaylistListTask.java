/*
 * Fetches a music playlist list with a V2 request bean on a worker thread and reports it through a
 * MusicMyPlaylistListTaskListener. doInBackground never passes an Exception on: it records it in
 * _exception and returns null. onPostExecute then runs on the main thread and routes to the
 * exception, maintenance or response callback.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.MusicPlaylistListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.MusicMyPlaylistListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.MusicMyPlaylistListTaskListener;

/**
 * ミュージックプレイリスト一覧取得 APITask
 */
public class MusicPlaylistListTask extends AsyncTask<MusicPlaylistListV2RequestBean, Void, MusicMyPlaylistListResponseBean> {

    /** リスナ */
    private MusicMyPlaylistListTaskListener _listener;

    /** 例外情報 */
    private Exception _exception;

    /**
     * Read only in onPostExecute; if no listener is set by then, the result is silently dropped.
     */
    public void setListener(MusicMyPlaylistListTaskListener listener) {
        _listener = listener;
    }
    
    @Override
    protected MusicMyPlaylistListResponseBean doInBackground(MusicPlaylistListV2RequestBean... params) {
        MusicMyPlaylistListResponseBean responseBean = null;
        try {
            responseBean = APIRequestHelper.fetchMusicPlaylistList(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return responseBean;
    }

    @Override
    protected void onPostExecute(MusicMyPlaylistListResponseBean responseBean) {

        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            // A maintenance reply goes to its own callback, so musicMyPlaylistListOnResponse only
            // sees non-maintenance responses.
            if (responseBean.isMemtenance()) {
                _listener.musicMyPlaylistListOnMentenance(responseBean);
            } else {
                _listener.musicMyPlaylistListOnResponse(responseBean);
            }
        } else {
            _listener.musicMyPlaylistListOnException(_exception);
        }
    }
}
