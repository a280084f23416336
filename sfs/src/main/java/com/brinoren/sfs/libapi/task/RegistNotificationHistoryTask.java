/*
 * Sends one RegistNotificationHistory request through APIRequestHelper on a background thread and
 * reports to a RegistNotificationHistoryTaskListener on the main thread. Unlike the other tasks
 * here, the listener is attached with set_listener, and the callbacks use the Maintenance spelling
 * and a capitalised prefix.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.RegistNotificationHistoryRequestBean;
import com.brinoren.sfs.libapi.bean.response.RegistNotificationHistoryResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.RegistNotificationHistoryTaskListener;

public class RegistNotificationHistoryTask extends AsyncTask<RegistNotificationHistoryRequestBean, Void, RegistNotificationHistoryResponseBean> {
    private RegistNotificationHistoryTaskListener _listener;
    private Exception _exception;

    /**
     * Must run before the task completes; a listener set afterwards receives nothing.
     */
    public void set_listener(RegistNotificationHistoryTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected RegistNotificationHistoryResponseBean doInBackground(RegistNotificationHistoryRequestBean... params) {
        try {
            return APIRequestHelper.fetchRegistNotificationHistory(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(RegistNotificationHistoryResponseBean result) {
        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            // Exception first, then the maintenance flag, then the normal response: at most one
            // callback fires per run.
            if (result.isMemtenance()) {
                _listener.RegistNotificationHistoryOnMaintenance(result);
            } else {
                _listener.RegistNotificationHistoryOnResponse(result);
            }
        } else {
            _listener.RegistNotificationHistoryOnException(_exception);
        }
    }
}
