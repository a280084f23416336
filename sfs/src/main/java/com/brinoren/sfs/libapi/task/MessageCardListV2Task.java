/*
 * Fetches the message card list using a V2 request bean on a worker thread and reports to one
 * listener on the main thread. It shares its response type and listener interface with
 * MessageCardListTask, so the same callbacks receive results from either task. Routing is the
 * same: stored exception first, then isMemtenance.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.MessageCardListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.MessageCardListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.MessageCardListTaskListener;

/**
 * MessageCardListV2 API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class MessageCardListV2Task extends AsyncTask<MessageCardListV2RequestBean, Void, MessageCardListResponseBean> {
    private MessageCardListTaskListener _listener;
    private Exception _exception;

    public void setListener(MessageCardListTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected MessageCardListResponseBean doInBackground(MessageCardListV2RequestBean... params) {
        try {
            // The V2 request goes through fetchMessageCardV2List, but the result is the same
            // MessageCardListResponseBean type the non-V2 task produces.
            return APIRequestHelper.fetchMessageCardV2List(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(MessageCardListResponseBean result) {
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            // Because the listener type is shared, a listener attached to both tasks cannot tell
            // from the callback alone which task delivered the result.
            if (result.isMemtenance()) {
                _listener.messageCardListOnMentenance(result);
            } else {
                _listener.messageCardListOnResponse(result);
            }
        } else {
            _listener.messageCardListOnException(_exception);
        }
    }
}
