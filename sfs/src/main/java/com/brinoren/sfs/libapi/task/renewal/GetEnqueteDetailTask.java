/*
 * Obtains the GetEnqueteDetail response through APIRequestHelper off the main thread and reports
 * it to a GetEnqueteDetailTaskListener. The listener must be set with set_listener before the task
 * completes, because onPostExecute reads it at that moment.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.renewal.GetEnqueteDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetEnqueteDetailResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetEnqueteDetailTaskListener;

/**
 * GetEnqueteDetail API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class GetEnqueteDetailTask extends AsyncTask<GetEnqueteDetailRequestBean, Void, GetEnqueteDetailResponseBean> {
    private GetEnqueteDetailTaskListener _listener;
    private Exception _exception;

    public void set_listener(GetEnqueteDetailTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetEnqueteDetailResponseBean doInBackground(GetEnqueteDetailRequestBean... params) {
        try {
            return APIRequestHelper.fetchGetEnqueteDetail(params[0]);
        } catch (Exception e) {
            // The failure is stored here instead of propagating, so the caller learns of it only
            // through GetEnqueteDetailException.
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(GetEnqueteDetailResponseBean result) {
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            // Only a response with the maintenance flag clear reaches GetEnqueteDetailResponse.
            if (result.isMemtenance()) {
                _listener.GetEnqueteDetailMaintenance(result);
            } else {
                _listener.GetEnqueteDetailResponse(result);
            }
        } else {
            _listener.GetEnqueteDetailException(_exception);
        }
    }
}
