/*
 * Performs a single APIRequestHelper.fetchRegistTagSelected call off the main thread and reports
 * to a RegistTagSelectedTaskListener from onPostExecute. The task instance can be executed only
 * once, so _exception starts null on each run and is never reset.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.RegistTagSelectedRequestBean;
import com.brinoren.sfs.libapi.bean.response.RegistTagSelectedResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.RegistTagSelectedTaskListener;

public class RegistTagSelectedTask extends AsyncTask<RegistTagSelectedRequestBean, Void, RegistTagSelectedResponseBean> {
    private RegistTagSelectedTaskListener _listener;
    private Exception _exception;

    public void setListener(RegistTagSelectedTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected RegistTagSelectedResponseBean doInBackground(RegistTagSelectedRequestBean... params) {
        try {
            // Only params[0] is sent, and any further request beans are ignored.
            return APIRequestHelper.fetchRegistTagSelected(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(RegistTagSelectedResponseBean result) {
        if (_listener == null)
            return;

        // The exception path wins over the response; among responses, isMemtenance() selects the
        // maintenance callback over the normal one.
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.registTagSelectedOnMentenance(result);
            } else {
                _listener.registTagSelectedOnResponse(result);
            }
        } else {
            _listener.registTagSelectedOnException(_exception);
        }
    }
}
