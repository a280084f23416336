/*
 * Executes APIRequestHelper.fetchRegistCountryCd for one request bean off the main thread and
 * notifies a RegistCountryCdTaskListener with the response, a maintenance notice or the exception.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.RegistCountryCdRequestBean;
import com.brinoren.sfs.libapi.bean.response.RegistCountryCdResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.RegistCountryCdTaskListener;

public class RegistCountryCdTask extends AsyncTask<RegistCountryCdRequestBean, Void, RegistCountryCdResponseBean> {
    private RegistCountryCdTaskListener _listener;
    /**
     * Carries a failure from doInBackground to onPostExecute; when it is set, it takes priority
     * and the null result is never inspected.
     */
    private Exception _exception;

    public void setListener(RegistCountryCdTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected RegistCountryCdResponseBean doInBackground(RegistCountryCdRequestBean... params) {
        try {
            // Only the first bean in params is used, so passing two beans still sends just one
            // request.
            return APIRequestHelper.fetchRegistCountryCd(params[0]);
        } catch (Exception e) {
            _exception = e;
        }

        return null;
    }

    @Override
    protected void onPostExecute(RegistCountryCdResponseBean result) {
        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.registCountryCdOnMentenance(result);
            } else {
                _listener.registCountryCdOnResponse(result);
            }
        } else {
            _listener.registCountryCdOnException(_exception);
        }
    }
}
