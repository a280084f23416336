/*
 * Sends the request bean given to execute through APIRequestHelper.fetchPutvl on a background
 * thread, using the timeout in seconds fixed at construction. It then reports the response or the
 * caught exception to the listener on the main thread.
 */
package com.evtato.sdk.broker;

import android.os.AsyncTask;

import com.evtato.bean.request.PutvlRequestBean;
import com.evtato.bean.response.PutvlResponseBean;
import com.evtato.net.APIRequestHelper;
import com.evtato.sdk.broker.listener.PutvlTaskListener;

/**
 * 視聴ログ送信タスク, with the connection timeout the broker worked out.
 */
public class PutvlTask extends AsyncTask<PutvlRequestBean, Void, PutvlResponseBean> {
    /**
     * Passed unchanged to fetchPutvl; it cannot change after construction.
     */
    private final int timeOutSec;
    private PutvlTaskListener _listener;
    private Exception _exception;

    public PutvlTask(int timeOutSec) {
        this.timeOutSec = timeOutSec;
    }

    public void setPutvlTaskListener(PutvlTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected PutvlResponseBean doInBackground(PutvlRequestBean... params) {
        try {
            return APIRequestHelper.fetchPutvl(params[0], timeOutSec);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(PutvlResponseBean result) {
        if (_listener == null) {
            return;
        }
        // A null response with no exception still goes to putvlOnResponse.
        if (_exception == null) {
            _listener.putvlOnResponse(result);
        } else {
            _listener.putvlOnException(_exception);
        }
    }
}
