/*
 * Gets the stamp list (V2) through APIRequestHelper on a worker thread. It then dispatches to one
 * of three listener callbacks on the main thread, checking first for an exception and then for the
 * maintenance flag.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.GetStampListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetStampListV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetStampListV2TaskListener;

public class GetStampListV2Task extends AsyncTask<GetStampListV2RequestBean, Void, GetStampListV2ResponseBean> {

    private GetStampListV2TaskListener _listener;
    /**
     * Null means the fetch returned normally; otherwise it carries the thrown exception to
     * onPostExecute.
     */
    private Exception _exception;

    public void set_listener(GetStampListV2TaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetStampListV2ResponseBean doInBackground(GetStampListV2RequestBean... input) {
        GetStampListV2ResponseBean result = null;
        try {
            // With no arguments to execute, input[0] fails and that error takes the exception
            // path.
            result = APIRequestHelper.fetchGetStampListV2(input[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(GetStampListV2ResponseBean result) {
        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.GetStampListV2OnMaintenance(result);
            } else {
                _listener.GetStampListV2OnResponse(result);
            }
        } else {
            // Reached for any caught exception, and the result is not consulted here.
            _listener.GetStampListV2OnException(_exception);
        }
    }

}
