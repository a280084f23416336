/*
 * Fetches a list with APIRequestHelper.fetchGetNotificationList off the main thread and reports
 * the outcome to the registered listener. A worker-thread failure is carried across in _exception.
 * The result is then routed by one rule: exception first, otherwise the maintenance flag,
 * otherwise the normal response.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.GetNotificationListRequestBean;
import com.brinoren.sfs.libapi.bean.response.GetNotificationListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.GetNotificationListTaskListener;

/**
 * お知らせ一覧取得
 */
public class GetNotificationListTask extends AsyncTask<GetNotificationListRequestBean, Void, GetNotificationListResponseBean> {


    private GetNotificationListTaskListener _listener;
    private Exception _exception;

    public GetNotificationListTask() {
    }

    /**
     * Replaces any earlier listener; only the listener held when onPostExecute runs is called.
     */
    public void set_listener(GetNotificationListTaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetNotificationListResponseBean doInBackground(GetNotificationListRequestBean ... param) {
        try {
            return APIRequestHelper.fetchGetNotificationList(param[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(GetNotificationListResponseBean result) {
        if (_listener == null)
            return;

        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.GetNotificationListOnMaintenance(result);
            } else {
                _listener.GetNotificationListOnResponse(result);
            }
        } else {
            // The exception is passed on as caught, without wrapping.
            _listener.GetNotificationListOnException(_exception);
        }
    }

}
