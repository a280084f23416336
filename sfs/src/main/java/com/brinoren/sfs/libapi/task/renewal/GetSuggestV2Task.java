/*
 * Fetches suggestion data through APIRequestHelper off the main thread. Back on the main thread,
 * it reports to a GetSuggestV2TaskListener as a maintenance notice, a response or an exception.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.GetSuggestV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetSuggestV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetSuggestV2TaskListener;

public class GetSuggestV2Task extends AsyncTask<GetSuggestV2RequestBean, Void, GetSuggestV2ResponseBean> {

    private Exception _exception;

    private GetSuggestV2TaskListener _listener;

    public GetSuggestV2Task() {
        super();
    }

    /**
     * The listener has to be set before the task finishes. If it is still null when onPostExecute
     * runs, the result is dropped without any callback.
     */
    public void set_listener(GetSuggestV2TaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetSuggestV2ResponseBean doInBackground(GetSuggestV2RequestBean... req) {

        GetSuggestV2ResponseBean ret = null;

        try {

            ret = APIRequestHelper.fetchGetSuggestV2(req[0]);

        } catch (Exception e) {
            this._exception = e;
        }
        return ret;
    }

    @Override
    protected void onPostExecute(GetSuggestV2ResponseBean res) {
        if (_listener == null) {
            return;
        }
        // The exception check comes first, so the maintenance flag is only read on a result that
        // was fetched without error.
        if (_exception == null) {
            if (res.isMemtenance()) {
                _listener.GetSuggestV2OnMaintenance(res);
            } else {
                _listener.GetSuggestV2OnResponse(res);
            }
        } else {
            _listener.GetSuggestV2OnException(_exception);
        }
    }
}
