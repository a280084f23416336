/*
 * Gets a count via APIRequestHelper.fetchGetUnreadCount on a worker thread and delivers it on the
 * main thread. doInBackground converts any thrown exception into a stored field and a null result.
 * onPostExecute turns that state into one listener callback, or none when no listener is set.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.GetNotificationUnreadCountRequestBean;
import com.brinoren.sfs.libapi.bean.response.GetNotificationUnreadCountResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.GetNotificationUnreadCountTaskListener;

/**
 * 未読のお知らせ数取得APIを実行します
 */
public class GetNotificationUnreadCountTask extends AsyncTask<GetNotificationUnreadCountRequestBean, Void, GetNotificationUnreadCountResponseBean> {


    private GetNotificationUnreadCountTaskListener _listener;
    private Exception _exception;

    public GetNotificationUnreadCountTask() {
    }

    public void set_listener(GetNotificationUnreadCountTaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetNotificationUnreadCountResponseBean doInBackground(GetNotificationUnreadCountRequestBean ... param) {
        try {
            return APIRequestHelper.fetchGetUnreadCount(param[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(GetNotificationUnreadCountResponseBean result) {
        if (_listener == null)
            return;

        if (_exception == null) {
            // Reached only when no exception was recorded. A maintenance response goes to the
            // maintenance callback instead of the normal response callback.
            if (result.isMemtenance()) {
                _listener.GetUnreadCountOnMaintenance(result);
            } else {
                _listener.GetUnreadCountOnResponse(result);
            }
        } else {
            _listener.GetUnreadCountOnException(_exception);
        }
    }

}
