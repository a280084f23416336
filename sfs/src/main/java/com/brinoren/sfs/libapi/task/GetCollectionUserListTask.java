/*
 * Runs the fetchGetCollectionUserList call from APIRequestHelper on a worker thread and hands the
 * outcome to one listener on the main thread. doInBackground either returns the response bean or
 * stores the thrown exception. onPostExecute then fires one callback (exception, maintenance or
 * normal response) unless no listener is set.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.GetCollectionUserListRequestBean;
import com.brinoren.sfs.libapi.bean.response.GetCollectionUserListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.GetCollectionUserListTaskListener;

/**
 * コレクション登録済み会員一覧取得
 */
public class GetCollectionUserListTask extends AsyncTask<GetCollectionUserListRequestBean, Void, GetCollectionUserListResponseBean> {


    private GetCollectionUserListTaskListener _listener;
    private Exception _exception;

    public GetCollectionUserListTask() {
    }

    public void set_listener(GetCollectionUserListTaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetCollectionUserListResponseBean doInBackground(GetCollectionUserListRequestBean ... param) {
        try {
            return APIRequestHelper.fetchGetCollectionUserList(param[0]);
        } catch (Exception e) {
            // Any exception is kept here for onPostExecute instead of escaping the worker thread.
            // That includes the index error thrown when execute() gets no bean.
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(GetCollectionUserListResponseBean result) {
        if (_listener == null)
            return;

        // A stored exception wins; otherwise the response's maintenance flag picks the callback.
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.GetCollectionUserListOnMaintenance(result);
            } else {
                _listener.GetCollectionUserListOnResponse(result);
            }
        } else {
            _listener.GetCollectionUserListOnException(_exception);
        }
    }

}
