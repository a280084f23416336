/*
 * Loads a list through APIRequestHelper.fetchGetMusicPlaylistPostedFeedList in the background and
 * hands it to a listener on the main thread. doInBackground never throws: it returns the response,
 * or records the exception and returns null. onPostExecute checks that exception to pick the
 * failure callback before it looks at the maintenance flag.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.GetMusicPlaylistPostedFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.response.GetMusicPlaylistPostedFeedListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.GetMusicPlaylistPostedFeedListTaskListener;

/**
 * プレイリスト投稿フィード一覧取得
 */
public class GetMusicPlaylistPostedFeedListTask extends AsyncTask<GetMusicPlaylistPostedFeedListRequestBean, Void, GetMusicPlaylistPostedFeedListResponseBean> {


    private GetMusicPlaylistPostedFeedListTaskListener _listener;
    private Exception _exception;

    public GetMusicPlaylistPostedFeedListTask() {
    }

    public void set_listener(GetMusicPlaylistPostedFeedListTaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetMusicPlaylistPostedFeedListResponseBean doInBackground(GetMusicPlaylistPostedFeedListRequestBean ... param) {
        try {
            return APIRequestHelper.fetchGetMusicPlaylistPostedFeedList(param[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(GetMusicPlaylistPostedFeedListResponseBean result) {
        // With no listener the task simply ends; nothing else observes the result or the error.
        if (_listener == null)
            return;

        if (_exception == null) {
            // Maintenance responses go to their own callback and never reach the normal response
            // handler.
            if (result.isMemtenance()) {
                _listener.GetMusicPlaylistPostedFeedListOnMaintenance(result);
            } else {
                _listener.GetMusicPlaylistPostedFeedListOnResponse(result);
            }
        } else {
            _listener.GetMusicPlaylistPostedFeedListOnException(_exception);
        }
    }

}
