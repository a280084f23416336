/*
 * Queries push status (V2) in the background via APIRequestHelper. On the main thread, the
 * listener receives the bean through a maintenance or response method, or receives the exception
 * the fetch threw.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.GetPushStatusV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetPushStatusV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetPushStatusV2TaskListener;

public class GetPushStatusV2Task extends AsyncTask<GetPushStatusV2RequestBean, Void, GetPushStatusV2ResponseBean> {

    private GetPushStatusV2TaskListener _listener;
    /**
     * Non-null only after a failed fetch, and it takes priority over the result in onPostExecute.
     */
    private Exception _exception;

    public void set_listener(GetPushStatusV2TaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetPushStatusV2ResponseBean doInBackground(GetPushStatusV2RequestBean... input) {
        GetPushStatusV2ResponseBean result = null;
        try {
            // Only the first request bean is sent.
            result = APIRequestHelper.fetchGetPushStatusV2(input[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(GetPushStatusV2ResponseBean result) {
        // A task started without a listener still runs the fetch, but its outcome goes nowhere.
        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.GetPushStatusV2OnMaintenance(result);
            } else {
                _listener.GetPushStatusV2OnResponse(result);
            }
        } else {
            _listener.GetPushStatusV2OnException(_exception);
        }
    }

}
