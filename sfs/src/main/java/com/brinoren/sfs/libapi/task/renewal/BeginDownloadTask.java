/*
 * Runs APIRequestHelper.fetchBeginDownload off the UI thread and reports back to a listener. Any
 * exception from the fetch is captured and turned into a null result, so onPostExecute decides the
 * path from _exception rather than from the result. Only a bean with no recorded exception is
 * tested for maintenance.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.BeginDownloadRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.BeginDownloadResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.BeginDownloadTaskListener;

public class BeginDownloadTask extends AsyncTask<BeginDownloadRequestBean, Void, BeginDownloadResponseBean>{
    private BeginDownloadTaskListener _listener;
    private Exception _exception;

    public void set_listener(BeginDownloadTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected BeginDownloadResponseBean doInBackground(BeginDownloadRequestBean... requestBeen) {
        try {
            // Reads requestBeen[0] only; execute() with no arguments fails here and is reported
            // through the exception callback.
            return APIRequestHelper.fetchBeginDownload(requestBeen[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(BeginDownloadResponseBean response) {
        if (this._listener == null) return;
        if (this._exception == null) {
        	if (response.isMemtenance()) this._listener.BeginDownloadOnMaintenance(response);
        	  else this._listener.BeginDownloadOnResponse(response);
        }
        else this._listener.BeginDownloadOnException(_exception);
    }
}
