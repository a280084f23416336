/*
 * Loads present detail via APIRequestHelper on a worker thread and dispatches the outcome to
 * GetPresentDetailTaskListener on the main thread. doInBackground and onPostExecute communicate
 * through the _exception field.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.GetPresentDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetPresentDetailResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetPresentDetailTaskListener;

public class GetPresentDetailTask extends AsyncTask<GetPresentDetailRequestBean, Void, GetPresentDetailResponseBean> {

    private GetPresentDetailTaskListener _listener;
    private Exception _exception;

    public void set_listener(GetPresentDetailTaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetPresentDetailResponseBean doInBackground(GetPresentDetailRequestBean... input) {
        GetPresentDetailResponseBean result = null;
        try {
            // Any Exception type is caught, so whatever the helper throws reaches the same
            // exception callback.
            result = APIRequestHelper.fetchGetPresentDetail(input[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(GetPresentDetailResponseBean result) {
        if (_listener == null) {
            return;
        }

        // On the success path, the maintenance flag decides between GetPresentDetailMaintenance
        // and GetPresentDetailResponse.
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.GetPresentDetailMaintenance(result);
            } else {
                _listener.GetPresentDetailResponse(result);
            }
        } else {
            // The exception stored on the worker thread is passed on as is.
            _listener.GetPresentDetailException(_exception);
        }
    }

}
