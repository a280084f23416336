/*
 * Requests a country code from the url given at construction on a background thread, then delivers
 * either the returned string or the caught exception to the listener on the main thread.
 */
package com.evtato.sdk.broker;

import android.os.AsyncTask;

import com.evtato.net.APIRequestHelper;
import com.evtato.sdk.broker.listener.GetCntryCdTaskListener;

/**
 * 国コード取得タスク
 */
public class GetCntryCdTask extends AsyncTask<Void, Void, String> {
    private final String url;
    private GetCntryCdTaskListener _listener;
    private Exception _exception;

    public GetCntryCdTask(String url) {
        this.url = url;
    }

    public void setGetCntryCdTaskListener(GetCntryCdTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            return APIRequestHelper.getCntryC(url);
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
        // Success is judged by the absence of a caught exception, not by the result, so a null
        // code from the helper still goes to getCntryCdOnResponse.
        if (_exception == null) {
            _listener.getCntryCdOnResponse(result);
        } else {
            _listener.getCntryCdOnException(_exception);
        }
    }
}
