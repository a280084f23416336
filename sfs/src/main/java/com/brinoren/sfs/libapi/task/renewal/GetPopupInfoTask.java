/*
 * Fetches popup info in the background and reports it to a listener, with failures captured in a
 * field rather than thrown.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.GetPopupInfoRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetPopupInfoResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetPopupInfoTaskListener;

public class GetPopupInfoTask extends AsyncTask<GetPopupInfoRequestBean, Void, GetPopupInfoResponseBean> {

    /**
     * Set through set_listener; if it is still null when the task ends, nothing is reported.
     */
    private GetPopupInfoTaskListener _listener;
    private Exception _exception;

    public void set_listener(GetPopupInfoTaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetPopupInfoResponseBean doInBackground(GetPopupInfoRequestBean... input) {
        GetPopupInfoResponseBean result = null;
        try {
            // Uses input[0] alone. With an empty argument list, the index error is caught below
            // and sent to GetPopupInfoOnException.
            result = APIRequestHelper.fetchGetPopupInfo(input[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(GetPopupInfoResponseBean result) {
        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            // Maintenance-flagged responses go to GetPopupInfoOnMaintenance, and all others go to
            // GetPopupInfoOnResponse.
            if (result.isMemtenance()) {
                _listener.GetPopupInfoOnMaintenance(result);
            } else {
                _listener.GetPopupInfoOnResponse(result);
            }
        } else {
            _listener.GetPopupInfoOnException(_exception);
        }
    }

}
