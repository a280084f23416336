/*
 * Sends an external ID logout request through APIRequestHelper on a worker thread and reports back
 * to one listener on the main thread. Unlike most tasks, its parameter type is Object, so the
 * request bean is cast inside the background step. Any exception, including a bad cast, is stored
 * in _exception and leads onPostExecute to the exception callback.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.ExternalIdLogoutRequestBean;
import com.brinoren.sfs.libapi.bean.response.ExternalIdLogoutResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.ExternalIdLogoutTaskListener;

/**
 * ExternalIdLogout API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class ExternalIdLogoutTask extends AsyncTask<Object, Void, ExternalIdLogoutResponseBean> {
    private ExternalIdLogoutTaskListener _listener;
    private Exception _exception;

    public void setListener(ExternalIdLogoutTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected ExternalIdLogoutResponseBean doInBackground(Object... params) {
        try {
            // The cast sits inside the try. If the first argument is not an
            // ExternalIdLogoutRequestBean, the resulting ClassCastException is reported through
            // externalIdLogoutOnException instead of escaping the worker thread.
            return APIRequestHelper.fetchExternalIdLogout((ExternalIdLogoutRequestBean) params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(ExternalIdLogoutResponseBean result) {
        // If the task is cancelled, AsyncTask calls onCancelled instead of this method, so the
        // listener hears nothing.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.externalIdLogoutOnMaintenance(result);
            } else {
                _listener.externalIdLogoutOnResponse(result);
            }
        } else {
            _listener.externalIdLogoutOnException(_exception);
        }
    }
}
