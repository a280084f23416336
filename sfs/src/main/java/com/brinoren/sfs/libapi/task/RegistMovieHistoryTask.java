/*
 * Runs one APIRequestHelper.fetchRegistMovieHistory call in the background and delivers its result
 * to a RegistMovieHistoryTaskListener on the main thread, choosing among the maintenance, normal
 * response and exception callbacks.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.RegistMovieHistoryRequestBean;
import com.brinoren.sfs.libapi.bean.response.RegistMovieHistoryResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.RegistMovieHistoryTaskListener;

public class RegistMovieHistoryTask extends AsyncTask<RegistMovieHistoryRequestBean, Void, RegistMovieHistoryResponseBean> {
    private RegistMovieHistoryTaskListener _listener;
    /**
     * Stays null on success; any Exception from the helper, checked or runtime, is stored here
     * instead of being rethrown.
     */
    private Exception _exception;

    public void setListener(RegistMovieHistoryTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected RegistMovieHistoryResponseBean doInBackground(RegistMovieHistoryRequestBean... params) {
        try {
            return APIRequestHelper.fetchRegistMovieHistory(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(RegistMovieHistoryResponseBean result) {
        if (_listener == null)
            return;

        if (_exception == null) {
            // isMemtenance() on the response decides between the maintenance and normal callbacks,
            // and it is reached only when no exception was caught.
            if (result.isMemtenance()) {
                _listener.registMovieHistoryOnMentenance(result);
            } else {
                _listener.registMovieHistoryOnResponse(result);
            }
        } else {
            _listener.registMovieHistoryOnException(_exception);
        }
    }
}
