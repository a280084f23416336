/*
 * Fetches SFS user info (V2) asynchronously and reports the bean or the error to a
 * GetSFSUserInfoV2TaskListener. doInBackground passes failures to onPostExecute through the
 * _exception field.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.GetSFSUserInfoV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetSFSUserInfoV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetSFSUserInfoV2TaskListener;

public class GetSFSUserInfoV2Task extends AsyncTask<GetSFSUserInfoV2RequestBean, Void, GetSFSUserInfoV2ResponseBean> {

    private GetSFSUserInfoV2TaskListener _listener;
    private Exception _exception;

    public void set_listener(GetSFSUserInfoV2TaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetSFSUserInfoV2ResponseBean doInBackground(GetSFSUserInfoV2RequestBean... input) {
        GetSFSUserInfoV2ResponseBean result = null;
        try {
            // Request beans beyond the first are ignored.
            result = APIRequestHelper.fetchGetSFSUserInfoV2(input[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(GetSFSUserInfoV2ResponseBean result) {
        // A null listener ends the task silently, whether the fetch succeeded or failed.
        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            // Maintenance-flagged beans go to GetSFSUserInfoV2OnMaintenance and others go to
            // GetSFSUserInfoV2OnResponse; both receive the same result object.
            if (result.isMemtenance()) {
                _listener.GetSFSUserInfoV2OnMaintenance(result);
            } else {
                _listener.GetSFSUserInfoV2OnResponse(result);
            }
        } else {
            // The caught exception is forwarded unchanged.
            _listener.GetSFSUserInfoV2OnException(_exception);
        }
    }

}
