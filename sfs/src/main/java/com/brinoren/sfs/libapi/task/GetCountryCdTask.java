/*
 * Looks up a string through APIRequestHelper.getCntryC on a worker thread and passes it to the
 * listener on the main thread. Unlike the response-bean tasks it has no maintenance branch, so the
 * listener gets either the exception or the raw string.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.GetCountryCdRequestBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.GetCountryCdTaskListener;

public class GetCountryCdTask extends AsyncTask<GetCountryCdRequestBean, Void, String> {

    private GetCountryCdTaskListener _listener;
    private Exception _exception;


    public void setListener(GetCountryCdTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected String doInBackground(GetCountryCdRequestBean... params) {
        try {
            return APIRequestHelper.getCntryC(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {

        if (_listener == null) {
            return;
        }

        if (_exception != null) {
            _listener.getCountryCdOnException(_exception);
        } else {
            // The string is passed on exactly as returned, so the listener must handle whatever
            // the helper gives, null included.
            _listener.getCountryCdOnResponse(result);
        }
    }
}
