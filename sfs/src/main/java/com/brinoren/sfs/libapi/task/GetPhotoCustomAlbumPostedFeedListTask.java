/*
 * Fetches a list through APIRequestHelper.fetchGetPhotoCustomAlbumPostedFeedList in the background
 * and reports it on the main thread. The task carries one piece of shared state, _exception, from
 * doInBackground to onPostExecute. If it is set, the failure callback is chosen; otherwise the
 * response's maintenance flag decides between the two success callbacks.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.GetPhotoCustomAlbumPostedFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.response.GetPhotoCustomAlbumPostedFeedListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.GetPhotoCustomAlbumPostedFeedListTaskListener;

/**
 * 写真カスタムアルバム投稿フィード一覧取得
 */
public class GetPhotoCustomAlbumPostedFeedListTask extends AsyncTask<GetPhotoCustomAlbumPostedFeedListRequestBean, Void, GetPhotoCustomAlbumPostedFeedListResponseBean> {


    private GetPhotoCustomAlbumPostedFeedListTaskListener _listener;
    private Exception _exception;

    public GetPhotoCustomAlbumPostedFeedListTask() {
    }

    /**
     * Set this before the task completes; a null listener makes onPostExecute return without
     * reporting anything.
     */
    public void set_listener(GetPhotoCustomAlbumPostedFeedListTaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetPhotoCustomAlbumPostedFeedListResponseBean doInBackground(GetPhotoCustomAlbumPostedFeedListRequestBean ... param) {
        try {
            // Only the first request bean is used. With none, the index error is caught like any
            // other failure.
            return APIRequestHelper.fetchGetPhotoCustomAlbumPostedFeedList(param[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(GetPhotoCustomAlbumPostedFeedListResponseBean result) {
        if (_listener == null)
            return;

        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.GetPhotoCustomAlbumPostedFeedListOnMaintenance(result);
            } else {
                _listener.GetPhotoCustomAlbumPostedFeedListOnResponse(result);
            }
        } else {
            _listener.GetPhotoCustomAlbumPostedFeedListOnException(_exception);
        }
    }

}
