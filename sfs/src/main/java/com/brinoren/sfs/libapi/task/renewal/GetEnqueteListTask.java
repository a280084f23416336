/*
 * Obtains the GetEnqueteList response on a background thread through APIRequestHelper. On the main
 * thread it calls the listener's Exception, Maintenance or Response method. A recorded exception
 * wins; otherwise the response's maintenance flag decides between the other two.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.renewal.GetEnqueteListRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetEnqueteListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetEnqueteListTaskListener;

/**
 * GetEnqueteList API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class GetEnqueteListTask extends AsyncTask<GetEnqueteListRequestBean, Void, GetEnqueteListResponseBean> {
    private GetEnqueteListTaskListener _listener;
    /**
     * Non-null only after the fetch has thrown. Its presence, not the result, selects the
     * exception callback.
     */
    private Exception _exception;

    public void set_listener(GetEnqueteListTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetEnqueteListResponseBean doInBackground(GetEnqueteListRequestBean... params) {
        try {
            // Uses only the first bean passed to execute.
            return APIRequestHelper.fetchGetEnqueteList(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(GetEnqueteListResponseBean result) {
        // A missing listener drops both the response and any stored exception.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.GetEnqueteListMaintenance(result);
            } else {
                _listener.GetEnqueteListResponse(result);
            }
        } else {
            _listener.GetEnqueteListException(_exception);
        }
    }
}
