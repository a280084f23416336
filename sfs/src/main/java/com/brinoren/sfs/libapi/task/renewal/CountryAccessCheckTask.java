/*
 * Reads a static JSON document for a country access check off the main thread, then hands the
 * parsed bean or the caught exception to the listener on the main thread; as with any AsyncTask,
 * each instance can be executed only once.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.CountryAccessCheckRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.CountryAccessCheckResponseBean;
import com.brinoren.sfs.libapi.net.StaticJsonRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.CountryAccessCheckTaskListener;

/**
 * 国別アクセスチェックの静的 JSON を読み、結果をメインスレッドでリスナーに渡す.
 */
public class CountryAccessCheckTask extends AsyncTask<CountryAccessCheckRequestBean, Void, CountryAccessCheckResponseBean> {

    private CountryAccessCheckTaskListener _listener;
    /**
     * Set only when the background read throws; a non-null value alone selects the exception
     * callback, whatever was returned.
     */
    private Exception _exception;

    public void setListener(CountryAccessCheckTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected CountryAccessCheckResponseBean doInBackground(CountryAccessCheckRequestBean... params) {
        try {
            // Only the first request bean is used; executing with none or with null throws, and
            // the catch below routes that to OnException.
            return StaticJsonRequestHelper.readJsonFromUrl(params[0].getRequestURI(), CountryAccessCheckResponseBean.class);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(CountryAccessCheckResponseBean result) {
        if (_listener == null) {
            return;
        }
        // No maintenance branch here: any read that did not throw goes to OnResponse.
        if (_exception == null) {
            _listener.OnResponse(result);
        } else {
            _listener.OnException(_exception);
        }
    }
}
