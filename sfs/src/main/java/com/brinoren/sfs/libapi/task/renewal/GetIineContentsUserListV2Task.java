/*
 * Loads the Iine contents user list (V2) off the main thread and reports success, maintenance or
 * failure to a listener. Control runs from doInBackground to onPostExecute, and the two share the
 * _exception field.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.GetIineContentsUserListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetIineContentsUserListV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetIineContentsUserListV2TaskListener;

public class GetIineContentsUserListV2Task extends AsyncTask<GetIineContentsUserListV2RequestBean, Void, GetIineContentsUserListV2ResponseBean> {

    private GetIineContentsUserListV2TaskListener _listener;
    private Exception _exception;

    public void set_listener(GetIineContentsUserListV2TaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetIineContentsUserListV2ResponseBean doInBackground(GetIineContentsUserListV2RequestBean... input) {
        GetIineContentsUserListV2ResponseBean result = null;
        try {
            // Any exception from the fetch, including one from a missing first argument, is caught
            // and stored instead of propagating out of doInBackground.
            result = APIRequestHelper.fetchGetIineContentsUserListV2(input[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(GetIineContentsUserListV2ResponseBean result) {
        // With no listener, the result and any error are discarded without notice.
        if (_listener == null) {
            return;
        }

        // A null _exception marks the success path, where the result bean is then checked for the
        // maintenance flag.
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.GetIineContentsUserListV2OnMaintenance(result);
            } else {
                _listener.GetIineContentsUserListV2OnResponse(result);
            }
        } else {
            _listener.GetIineContentsUserListV2OnException(_exception);
        }
    }

}
