/*
 * Fetches a list with APIRequestHelper.fetchIconList on a worker thread and delivers it on the
 * main thread to the listener set by setListener. A caught exception is kept in _exception and
 * reported instead of any result. Otherwise the response's maintenance flag picks the callback.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.IconListRequestBean;
import com.brinoren.sfs.libapi.bean.response.IconListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.IconListTaskListener;

public class IconListTask extends AsyncTask<IconListRequestBean, Void, IconListResponseBean> {

    private IconListTaskListener _listener;
    private Exception _exception;

    public IconListTask() {
    }

    /**
     * 登録するリスナーを設定する
     */
    public void setListener(IconListTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected IconListResponseBean doInBackground(IconListRequestBean... params) {
        try {
            return APIRequestHelper.fetchIconList(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(IconListResponseBean result) {
        // Without a listener the outcome, error included, is dropped silently.
        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.IconListOnMentenance(result);
            } else {
                _listener.IconListOnResponse(result);
            }
        } else {
            _listener.IconListOnException(_exception);
        }
    }
}
