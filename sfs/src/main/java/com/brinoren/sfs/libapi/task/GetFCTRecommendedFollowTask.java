/*
 * Fetches a list with APIRequestHelper.fetchGetFCTRecommendedFollow on a worker thread and reports
 * back on the main thread. A failure is stored in _exception and wins over any result. Without
 * one, isMemtenance() on the response chooses between the maintenance and response callbacks.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.GetFCTRecommendedFollowRequestBean;
import com.brinoren.sfs.libapi.bean.response.GetFCTRecommendedFollowResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.GetFCTRecommendedFollowTaskListener;

/**
 * おすすめフォロー一覧取得
 */
public class GetFCTRecommendedFollowTask extends AsyncTask<GetFCTRecommendedFollowRequestBean, Void, GetFCTRecommendedFollowResponseBean> {


    private GetFCTRecommendedFollowTaskListener _listener;
    /**
     * Written on the worker thread in doInBackground and read on the main thread in onPostExecute.
     * AsyncTask runs these two phases in order, so no extra locking is used.
     */
    private Exception _exception;

    public GetFCTRecommendedFollowTask() {
    }

    public void set_listener(GetFCTRecommendedFollowTaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetFCTRecommendedFollowResponseBean doInBackground(GetFCTRecommendedFollowRequestBean ... param) {
        try {
            return APIRequestHelper.fetchGetFCTRecommendedFollow(param[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(GetFCTRecommendedFollowResponseBean result) {
        if (_listener == null)
            return;

        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.GetFCTRecommendedFollowListOnMaintenance(result);
            } else {
                _listener.GetFCTRecommendedFollowListOnResponse(result);
            }
        } else {
            _listener.GetFCTRecommendedFollowListOnException(_exception);
        }
    }

}
