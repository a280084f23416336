/*
 * Performs one RegistContact call through APIRequestHelper in the background and reports to a
 * RegistContactTaskListener from onPostExecute on the main thread. Results pass from
 * doInBackground as the return value, and failures pass through the _exception field.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.RegistContactRequestBean;
import com.brinoren.sfs.libapi.bean.response.RegistContactResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.RegistContactTaskListener;

public class RegistContactTask extends AsyncTask<RegistContactRequestBean, Void, RegistContactResponseBean> {
    private RegistContactTaskListener _listener;
    /**
     * Never cleared: an AsyncTask instance can be executed only once, so each run starts with this
     * field null.
     */
    private Exception _exception;

    public void setListener(RegistContactTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected RegistContactResponseBean doInBackground(RegistContactRequestBean... params) {
        try {
            return APIRequestHelper.fetchRegistContact(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(RegistContactResponseBean result) {
        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            // Maintenance is tested before the normal response, so a bean whose isMemtenance() is
            // true goes only to registContactOnMentenance.
            if (result.isMemtenance()) {
                _listener.registContactOnMentenance(result);
            } else {
                _listener.registContactOnResponse(result);
            }
        } else {
            _listener.registContactOnException(_exception);
        }
    }
}
