/*
 * Fetches book play parameters on a background thread and delivers the outcome to a listener on
 * the UI thread. doInBackground swallows exceptions into _exception. onPostExecute uses that
 * field, then the maintenance flag, to choose one of three callbacks.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.BookPlayParamRequestBean;
import com.brinoren.sfs.libapi.bean.response.BookPlayParamResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.BookPlayParamTaskListener;

public class BookPlayParamTask extends AsyncTask<BookPlayParamRequestBean, Void, BookPlayParamResponseBean> {
    private BookPlayParamTaskListener _listener;
    private Exception _exception;

    public void setListener(BookPlayParamTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected BookPlayParamResponseBean doInBackground(BookPlayParamRequestBean... params) {
        try {
            // Only params[0] is used; any exception, including a missing parameter, becomes a null
            // result plus _exception.
            return APIRequestHelper.fetchBookPlayParam(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(BookPlayParamResponseBean result) {
        if (_listener == null) {
            return;
        }

        // For example, a network failure sets _exception, so bookPlayParamOnException runs and the
        // null result is never touched.
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.bookPlayParamOnMentenance(result);
            } else {
                _listener.bookPlayParamOnResponse(result);
            }
        } else {
            _listener.bookPlayParamOnException(_exception);
        }
    }

}
