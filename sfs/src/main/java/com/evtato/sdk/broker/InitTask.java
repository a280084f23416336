/*
 * Sends the init request bean given to execute through APIRequestHelper.fetchInit on a background
 * thread, then passes the response, or the exception caught in its place, to the listener on the
 * main thread.
 */
package com.evtato.sdk.broker;

import android.os.AsyncTask;

import com.evtato.bean.request.InitRequestBean;
import com.evtato.bean.response.InitResponseBean;
import com.evtato.net.APIRequestHelper;
import com.evtato.sdk.broker.listener.InitTaskListener;

/**
 * 初期処理タスク
 */
public class InitTask extends AsyncTask<InitRequestBean, Void, InitResponseBean> {
    private InitTaskListener _listener;
    private Exception _exception;

    public void setInitTaskListener(InitTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected InitResponseBean doInBackground(InitRequestBean... params) {
        try {
            // Only the first bean is sent; executing with none throws inside the try and reaches
            // initOnException.
            return APIRequestHelper.fetchInit(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(InitResponseBean result) {
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            _listener.initOnResponse(result);
        } else {
            _listener.initOnException(_exception);
        }
    }
}
