/*
 * Fetches a list via APIRequestHelper.fetchLiveList on a worker thread and hands it to a listener
 * on the main thread. Failures are carried in _exception from doInBackground to onPostExecute,
 * where they take priority over the response. Otherwise isMemtenance() on the response selects the
 * maintenance or normal callback.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.LiveListRequestBean;
import com.brinoren.sfs.libapi.bean.response.LiveListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.LiveListTaskListener;

public class LiveListTask extends AsyncTask<LiveListRequestBean, Void, LiveListResponseBean> {

    private LiveListTaskListener _listener;
    private Exception _exception;

    public LiveListTask() {
    }

    /**
     * Call this before the task finishes; a listener that is still null in onPostExecute means no
     * callback at all.
     */
    public void setListener(LiveListTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected LiveListResponseBean doInBackground(LiveListRequestBean... params) {
        try {
            return APIRequestHelper.fetchLiveList(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(LiveListResponseBean result) {
        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.liveListOnMentenance(result);
            } else {
                _listener.liveListOnResponse(result);
            }
        } else {
            _listener.liveListOnException(_exception);
        }
    }
}
