/*
 * Sends the request bean given to execute through APIRequestHelper.fetchSttmv on a background
 * thread, then reports the result to the listener on the main thread. The DRM flag set at
 * construction is not part of the request; it is handed back to the listener together with the
 * response.
 */
package com.evtato.sdk.broker;

import android.os.AsyncTask;

import com.evtato.bean.request.SttmvRequestBean;
import com.evtato.bean.response.SttmvResponseBean;
import com.evtato.net.APIRequestHelper;
import com.evtato.sdk.broker.listener.SttmvTaskListener;

/**
 * 再生開始前処理タスク; the DRM flag given at construction goes back with the response.
 */
public class SttmvTask extends AsyncTask<SttmvRequestBean, Void, SttmvResponseBean> {
    /**
     * Read only in onPostExecute; the exception callback does not carry it.
     */
    private final boolean DRMCntntsF;
    private SttmvTaskListener _listener;
    private Exception _exception;

    public SttmvTask(boolean DRMCntntsF) {
        this.DRMCntntsF = DRMCntntsF;
    }

    public void setSttmvTaskListener(SttmvTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected SttmvResponseBean doInBackground(SttmvRequestBean... params) {
        try {
            return APIRequestHelper.fetchSttmv(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(SttmvResponseBean result) {
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            _listener.sttmvOnResponse(result, DRMCntntsF);
        } else {
            _listener.sttmvOnException(_exception);
        }
    }
}
