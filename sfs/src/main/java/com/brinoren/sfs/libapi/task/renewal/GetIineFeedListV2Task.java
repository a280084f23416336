/*
 * Fetches the Iine feed list (V2) in the background and routes the result to one of three listener
 * callbacks on the main thread.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.GetIineFeedListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetIineFeedListV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetIineFeedListV2TaskListener;

public class GetIineFeedListV2Task extends AsyncTask<GetIineFeedListV2RequestBean, Void, GetIineFeedListV2ResponseBean> {

    private GetIineFeedListV2TaskListener _listener;
    /**
     * Holds the failure from doInBackground; once it is set, the task reports only the exception.
     */
    private Exception _exception;

    public void set_listener(GetIineFeedListV2TaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetIineFeedListV2ResponseBean doInBackground(GetIineFeedListV2RequestBean... input) {
        GetIineFeedListV2ResponseBean result = null;
        try {
            // Extra beans passed to execute are ignored, and a null first bean is handed to the
            // helper unchanged.
            result = APIRequestHelper.fetchGetIineFeedListV2(input[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(GetIineFeedListV2ResponseBean result) {
        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            // For example, an exception-free run with isMemtenance true calls
            // GetIineFeedListV2OnMaintenance, while false calls GetIineFeedListV2OnResponse.
            if (result.isMemtenance()) {
                _listener.GetIineFeedListV2OnMaintenance(result);
            } else {
                _listener.GetIineFeedListV2OnResponse(result);
            }
        } else {
            _listener.GetIineFeedListV2OnException(_exception);
        }
    }

}
