/*
 * Runs the RegistBadgeV2 API request through APIRequestHelper on a background thread. The outcome
 * is delivered to a RegistBadgeV2TaskListener on the main thread.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.RegistBadgeV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.RegistBadgeV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.RegistBadgeV2TaskListener;

public class RegistBadgeV2Task extends AsyncTask<RegistBadgeV2RequestBean, Void, RegistBadgeV2ResponseBean> {

    /**
     * Holds the exception caught in doInBackground. When it is non-null, onPostExecute routes to
     * RegistBadgeV2OnException.
     */
    private Exception _exception;

    private RegistBadgeV2TaskListener _listener;

    public RegistBadgeV2Task() {
        super();
    }

    public void set_listener(RegistBadgeV2TaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected RegistBadgeV2ResponseBean doInBackground(RegistBadgeV2RequestBean... req) {

        RegistBadgeV2ResponseBean ret = null;

        try {
        	
            // Only the first request bean is sent. An empty argument list throws here and is
            // caught below.
            ret = APIRequestHelper.fetchRegistBadgeV2(req[0]);

        } catch (Exception e) {
            this._exception = e;
        }
        return ret;
    }

    @Override
    protected void onPostExecute(RegistBadgeV2ResponseBean res) {
        if (_listener == null) {
            return;
        }
        // With no exception, isMemtenance on the returned bean picks RegistBadgeV2OnMaintenance
        // over RegistBadgeV2OnResponse.
        if (_exception == null) {
        	if(res.isMemtenance()) {
				this._listener.RegistBadgeV2OnMaintenance(res);
			} else {
				this._listener.RegistBadgeV2OnResponse(res);
			}
        } else {
            _listener.RegistBadgeV2OnException(_exception);
        }
    }
}
