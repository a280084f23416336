/*
 * Fetches live-detail data with APIRequestHelper off the main thread and forwards the outcome, on
 * the main thread, to a LiveDetailV2TaskListener.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.LiveDetailV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.LiveDetailV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.LiveDetailV2TaskListener;

public class LiveDetailV2Task extends AsyncTask<LiveDetailV2RequestBean, Void, LiveDetailV2ResponseBean> {

    /**
     * Set by doInBackground when the fetch throws. onPostExecute reads it to choose the failure
     * callback over the result.
     */
    private Exception _exception;

    private LiveDetailV2TaskListener _listener;

    public LiveDetailV2Task() {
        super();
    }

    /**
     * Call before execute. A listener assigned after onPostExecute has run misses the outcome.
     */
    public void setListener(LiveDetailV2TaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected LiveDetailV2ResponseBean doInBackground(LiveDetailV2RequestBean... req) {

        LiveDetailV2ResponseBean ret = null;

        try {

            ret = APIRequestHelper.fetchLiveDetailV2(req[0]);

        } catch (Exception e) {
            this._exception = e;
        }
        return ret;
    }

    @Override
    protected void onPostExecute(LiveDetailV2ResponseBean res) {
        if (_listener == null) {
            return;
        }
        // Maintenance is checked only after confirming there was no exception, so
        // liveDetailV2OnMentenance and liveDetailV2OnResponse both receive a bean returned by the
        // fetch.
        if (_exception == null) {
        	if(res.isMemtenance()) {
				this._listener.liveDetailV2OnMentenance(res);
			} else {
				this._listener.liveDetailV2OnResponse(res);
			}
        } else {
            _listener.liveDetailV2OnException(_exception);
        }
    }
}
