/*
 * Runs the SearchContents fetch in the background and catches any Exception instead of letting it
 * escape the worker thread. On the main thread it notifies the listener once: either the captured
 * exception, or the response split by its maintenance flag.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.SearchContentsRequestBean;
import com.brinoren.sfs.libapi.bean.response.SearchContentsResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.SearchContentsTaskListener;

/**
 * SearchContents API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class SearchContentsTask extends AsyncTask<SearchContentsRequestBean, Void, SearchContentsResponseBean> {
    private SearchContentsTaskListener _listener;
    /**
     * Links the two phases: doInBackground sets it on failure and onPostExecute reads it to choose
     * the exception path.
     */
    private Exception _exception;

    public void setListener(SearchContentsTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected SearchContentsResponseBean doInBackground(SearchContentsRequestBean... params) {
        try {
            // Uses params[0] only. Passing no bean throws ArrayIndexOutOfBoundsException, which
            // the catch below stores like a network error.
            return APIRequestHelper.fetchSearchContents(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(SearchContentsResponseBean result) {
        // The listener is optional; without one the fetched result or error is simply discarded.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.searchContentsOnMentenance(result);
            } else {
                _listener.searchContentsOnResponse(result);
            }
        } else {
            _listener.searchContentsOnException(_exception);
        }
    }
}
