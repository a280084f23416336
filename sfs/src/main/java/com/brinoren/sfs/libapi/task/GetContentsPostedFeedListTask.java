/*
 * Fetches through APIRequestHelper.fetchGetContentsPostedFeedList on a worker thread and delivers
 * the outcome on the main thread. The only state passed between the two phases is _exception.
 * doInBackground records a failure there and returns null, and onPostExecute reads it to choose
 * the exception callback over the maintenance or response ones.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.GetContentsPostedFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.response.GetContentsPostedFeedListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.GetContentsPostedFeedListTaskListener;

/**
 * コンテンツ投稿フィード一覧取得API
 */
public class GetContentsPostedFeedListTask extends AsyncTask<GetContentsPostedFeedListRequestBean, Void, GetContentsPostedFeedListResponseBean> {


    private GetContentsPostedFeedListTaskListener _listener;
    private Exception _exception;

    public GetContentsPostedFeedListTask() {
    }

    /**
     * Call this before the task finishes. A listener that is still null when onPostExecute runs
     * means the outcome is discarded with no callback.
     */
    public void set_listener(GetContentsPostedFeedListTaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetContentsPostedFeedListResponseBean doInBackground(GetContentsPostedFeedListRequestBean ... param) {
        try {
            return APIRequestHelper.fetchGetContentsPostedFeedList(param[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(GetContentsPostedFeedListResponseBean result) {
        if (_listener == null)
            return;

        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.GetContentsPostedFeedListOnMaintenance(result);
            } else {
                _listener.GetContentsPostedFeedListOnResponse(result);
            }
        } else {
            _listener.GetContentsPostedFeedListOnException(_exception);
        }
    }

}
