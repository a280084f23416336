/*
 * Loads message card detail through APIRequestHelper on a worker thread and reports it to one
 * listener on the main thread. doInBackground yields either the response or null with the
 * exception saved in _exception. onPostExecute checks the saved exception, then isMemtenance, to
 * choose among three listener callbacks.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.MessageCardDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.MessageCardDetailResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.MessageCardDetailTaskListener;

/**
 * MessageCardDetail API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class MessageCardDetailTask extends AsyncTask<MessageCardDetailRequestBean, Void, MessageCardDetailResponseBean> {
    private MessageCardDetailTaskListener _listener;
    /**
     * The single hand-off point for failures between the two threads. It stays null when the fetch
     * returns normally.
     */
    private Exception _exception;

    public void setListener(MessageCardDetailTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected MessageCardDetailResponseBean doInBackground(MessageCardDetailRequestBean... params) {
        try {
            return APIRequestHelper.fetchMessageCardDetail(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(MessageCardDetailResponseBean result) {
        // Checked at delivery time, so a listener can be attached or replaced after execute() but
        // before the result arrives.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.messageCardDetailOnMentenance(result);
            } else {
                _listener.messageCardDetailOnResponse(result);
            }
        } else {
            _listener.messageCardDetailOnException(_exception);
        }
    }
}
