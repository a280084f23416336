/*
 * Runs the EventDetail request through APIRequestHelper on an AsyncTask worker thread and reports
 * the outcome to a single listener on the main thread. doInBackground either returns the response
 * or stores the caught exception in _exception and returns null. onPostExecute then checks
 * _exception first and picks one of three listener callbacks: exception, maintenance or normal
 * response.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.EventDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.EventDetailResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.EventDetailTaskListener;

/**
 * EventDetail API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class EventDetailTask extends AsyncTask<EventDetailRequestBean, Void, EventDetailResponseBean> {
    private EventDetailTaskListener _listener;
    /**
     * Written only in doInBackground. AsyncTask makes it visible to onPostExecute, and a task runs
     * once, so it never needs resetting.
     */
    private Exception _exception;

    public void setListener(EventDetailTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected EventDetailResponseBean doInBackground(EventDetailRequestBean... params) {
        try {
            // Only the first request bean is used. Calling execute() with no arguments throws here
            // and is reported through the exception callback.
            return APIRequestHelper.fetchEventDetail(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(EventDetailResponseBean result) {
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.eventDetailOnMentenance(result);
            } else {
                _listener.eventDetailOnResponse(result);
            }
        } else {
            _listener.eventDetailOnException(_exception);
        }
    }
}
