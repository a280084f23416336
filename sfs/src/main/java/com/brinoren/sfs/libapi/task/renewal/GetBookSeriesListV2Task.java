/*
 * Fetches the book series list through APIRequestHelper on a worker thread and delivers it on the
 * main thread, with exception taking precedence over maintenance and maintenance over a normal
 * response.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.renewal.GetBookSeriesListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetBookSeriesListV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetBookSeriesListV2TaskListener;

/**
 * GetBookSeriesListV2 API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class GetBookSeriesListV2Task extends AsyncTask<GetBookSeriesListV2RequestBean, Void, GetBookSeriesListV2ResponseBean> {
    private GetBookSeriesListV2TaskListener _listener;
    /**
     * Holds the failure from doInBackground; when set, the listener sees only the exception and
     * never a response bean.
     */
    private Exception _exception;

    public void set_listener(GetBookSeriesListV2TaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetBookSeriesListV2ResponseBean doInBackground(GetBookSeriesListV2RequestBean... params) {
        try {
            // Any exception, including one from a missing first parameter, is captured here rather
            // than ending the worker thread.
            return APIRequestHelper.fetchGetBookSeriesListV2(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(GetBookSeriesListV2ResponseBean result) {
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.GetBookSeriesListV2OnMaintenance(result);
            } else {
                _listener.GetBookSeriesListV2OnResponse(result);
            }
        } else {
            _listener.GetBookSeriesListV2OnException(_exception);
        }
    }
}
