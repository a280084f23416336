/*
 * Performs the external ID SP login call through APIRequestHelper on a worker thread and reports
 * to one listener on the main thread. Parameters arrive as Object and are cast to the request bean
 * in doInBackground. A thrown exception is saved in _exception. onPostExecute then selects the
 * exception, maintenance or response callback.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.ExternalIdSPLoginRequestBean;
import com.brinoren.sfs.libapi.bean.response.ExternalIdSPLoginResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.ExternalIdSPLoginTaskListener;

/**
 * ExternalIdSPLogin API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class ExternalIdSPLoginTask extends AsyncTask<Object, Void, ExternalIdSPLoginResponseBean> {
    private ExternalIdSPLoginTaskListener _listener;
    private Exception _exception;

    public void setListener(ExternalIdSPLoginTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected ExternalIdSPLoginResponseBean doInBackground(Object... params) {
        try {
            // Casting inside the try means a wrong argument type, such as a String, becomes a
            // ClassCastException that is delivered to externalIdSPLoginOnException. An empty
            // argument list becomes an ArrayIndexOutOfBoundsException delivered the same way.
            return APIRequestHelper.fetchExternalIdSPLogin((ExternalIdSPLoginRequestBean) params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(ExternalIdSPLoginResponseBean result) {
        // Without a listener, both the response and any stored exception are discarded silently.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.externalIdSPLoginOnMentenance(result);
            } else {
                _listener.externalIdSPLoginOnResponse(result);
            }
        } else {
            _listener.externalIdSPLoginOnException(_exception);
        }
    }
}
