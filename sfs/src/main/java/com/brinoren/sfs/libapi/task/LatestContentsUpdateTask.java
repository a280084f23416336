/*
 * Runs APIRequestHelper.fetchLatestContentsUpdate on a worker thread and passes the outcome to one
 * listener on the main thread. The request bean goes in through execute(), and the response bean
 * or a stored exception comes back. onPostExecute routes them to the exception, maintenance or
 * response callback, in that order of precedence.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.LatestContentsUpdateRequestBean;
import com.brinoren.sfs.libapi.bean.response.LatestContentsUpdateResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.LatestContentsUpdateTaskListener;

public class LatestContentsUpdateTask extends AsyncTask<LatestContentsUpdateRequestBean, Void, LatestContentsUpdateResponseBean> {

    private LatestContentsUpdateTaskListener _listener;
    private Exception _exception;

    public LatestContentsUpdateTask() {
    }

    public void setListener(LatestContentsUpdateTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected LatestContentsUpdateResponseBean doInBackground(LatestContentsUpdateRequestBean... params) {
        try {
            return APIRequestHelper.fetchLatestContentsUpdate(params[0]);
        } catch (Exception e) {
            // The exception is not rethrown. Its presence later marks this run as failed, and the
            // null return is then never used.
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(LatestContentsUpdateResponseBean result) {
        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.latestContentsUpdateOnMentenance(result);
            } else {
                _listener.latestContentsUpdateOnResponse(result);
            }
        } else {
            _listener.latestContentsUpdateOnException(_exception);
        }
    }
}
