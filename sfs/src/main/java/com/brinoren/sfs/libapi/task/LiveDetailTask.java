/*
 * Fetches data through APIRequestHelper.fetchLiveDetail in the background and reports it on the
 * main thread. The only side effect of doInBackground is to record a thrown exception.
 * onPostExecute checks that record first, then the response's maintenance flag, and calls one of
 * three listener methods.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.LiveDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.LiveDetailResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.LiveDetailTaskListener;

public class LiveDetailTask extends AsyncTask<LiveDetailRequestBean, Void, LiveDetailResponseBean> {

    private LiveDetailTaskListener _listener;
    private Exception _exception;

    public LiveDetailTask() {
    }

    public void setListener(LiveDetailTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected LiveDetailResponseBean doInBackground(LiveDetailRequestBean... params) {
        try {
            // Only params[0] is sent. Further beans are ignored, and an empty array fails into the
            // catch below.
            return APIRequestHelper.fetchLiveDetail(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(LiveDetailResponseBean result) {
        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.liveDetailOnMentenance(result);
            } else {
                _listener.liveDetailOnResponse(result);
            }
        } else {
            _listener.liveDetailOnException(_exception);
        }
    }
}
