/*
 * Requests the download-device list on a background thread and reports back on the main thread to
 * a ListDownloadDeviceTaskListener. The listener receives one callback per run, or none if no
 * listener was set.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.ListDownloadDeviceRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.ListDownloadDeviceResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.ListDownloadDeviceTaskListener;

public class ListDownloadDeviceTask extends AsyncTask<ListDownloadDeviceRequestBean, Void, ListDownloadDeviceResponseBean> {

    private Exception _exception;

    private ListDownloadDeviceTaskListener _listener;

    public ListDownloadDeviceTask() {
        super();
    }

    public void set_listener(ListDownloadDeviceTaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected ListDownloadDeviceResponseBean doInBackground(ListDownloadDeviceRequestBean... req) {

        ListDownloadDeviceResponseBean ret = null;

        try {

            // Request beans beyond the first are ignored. An empty argument list fails here and is
            // reported as an exception.
            ret = APIRequestHelper.fetchListDownloadDevice(req[0]);

        } catch (Exception e) {
            this._exception = e;
        }
        return ret;
    }

    @Override
    protected void onPostExecute(ListDownloadDeviceResponseBean res) {
        // Returning early discards both the result and any recorded exception, so set the listener
        // before calling execute.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            if (res.isMemtenance()) {
                _listener.ListDownloadDeviceOnMaintenance(res);
            } else {
                _listener.ListDownloadDeviceOnResponse(res);
            }
        } else {
            _listener.ListDownloadDeviceOnException(_exception);
        }
    }
}
