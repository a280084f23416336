/*
 * Reads a status through APIRequestHelper.fetchGetPushStatus on a worker thread and reports it on
 * the main thread. It relies on the implicit no-argument constructor, and the listener is attached
 * with setListener. onPostExecute chooses between the exception, maintenance and response
 * callbacks.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.GetPushStatusRequestBean;
import com.brinoren.sfs.libapi.bean.response.GetPushStatusResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.GetPushStatusTaskListener;

public class GetPushStatusTask extends AsyncTask<GetPushStatusRequestBean, Void, GetPushStatusResponseBean> {

    private GetPushStatusTaskListener _listener;
    private Exception _exception;

    public void setListener(GetPushStatusTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetPushStatusResponseBean doInBackground(GetPushStatusRequestBean... params) {
        try {
            return APIRequestHelper.fetchGetPushStatus(params[0]);
        } catch (Exception e) {
            // Catching here keeps the worker thread from failing and leaves the error for
            // onPostExecute to report.
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(GetPushStatusResponseBean result) {

        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.getPushStatusOnMentenance(result);
            } else {
                _listener.getPushStatusOnResponse(result);
            }
        } else {
            _listener.getPushStatusOnException(_exception);
        }
    }
}
