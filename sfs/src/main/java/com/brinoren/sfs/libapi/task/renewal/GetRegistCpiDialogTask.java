/*
 * Calls APIRequestHelper.fetchGetRegistCpiDialog on a worker thread and reports to a listener on
 * the main thread. It chooses among the maintenance, response and exception callbacks.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.GetRegistCpiDialogRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetRegistCpiDialogResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetRegistCpiDialogTaskListener;

public class GetRegistCpiDialogTask extends AsyncTask<GetRegistCpiDialogRequestBean, Void, GetRegistCpiDialogResponseBean> {

    private GetRegistCpiDialogTaskListener _listener;
    /**
     * Written only inside the catch in doInBackground, and read in onPostExecute to pick the
     * failure path.
     */
    private Exception _exception;

    public void set_listener(GetRegistCpiDialogTaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetRegistCpiDialogResponseBean doInBackground(GetRegistCpiDialogRequestBean... input) {
        GetRegistCpiDialogResponseBean result = null;
        try {
            result = APIRequestHelper.fetchGetRegistCpiDialog(input[0]);
        } catch (Exception e) {
            // Storing the exception and returning null keeps the failure from escaping
            // doInBackground.
            _exception = e;
            return null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(GetRegistCpiDialogResponseBean result) {
        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            // On success, the bean's isMemtenance flag selects GetRegistCpiDialogMaintenance over
            // GetRegistCpiDialogResponse.
            if (result.isMemtenance()) {
                _listener.GetRegistCpiDialogMaintenance(result);
            } else {
                _listener.GetRegistCpiDialogResponse(result);
            }
        } else {
            _listener.GetRegistCpiDialogException(_exception);
        }
    }

}
