/*
 * Fetches the event list through APIRequestHelper off the main thread and delivers the result
 * through one listener on the main thread. A failure is kept in _exception instead of propagating.
 * onPostExecute sends it to the exception callback, or else splits the response into the
 * maintenance or normal callback by its isMemtenance flag.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.EventListRequestBean;
import com.brinoren.sfs.libapi.bean.response.EventListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.EventListTaskListener;

/**
 * EventList API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class EventListTask extends AsyncTask<EventListRequestBean, Void, EventListResponseBean> {
    private EventListTaskListener _listener;
    private Exception _exception;

    public void setListener(EventListTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected EventListResponseBean doInBackground(EventListRequestBean... params) {
        try {
            return APIRequestHelper.fetchEventList(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(EventListResponseBean result) {
        // The listener is read at completion rather than at start, so setListener still takes
        // effect if it is called after execute. With no listener, the outcome is dropped.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.eventListOnMentenance(result);
            } else {
                _listener.eventListOnResponse(result);
            }
        } else {
            _listener.eventListOnException(_exception);
        }
    }
}
