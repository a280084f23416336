/*
 * Sends a RegistSFSUserInfo request bean through APIRequestHelper in the background and delivers
 * the response, a maintenance notice or the caught exception to a RegistSFSUserInfoTaskListener on
 * the main thread.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.RegistSFSUserInfoRequestBean;
import com.brinoren.sfs.libapi.bean.response.RegistSFSUserInfoResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.RegistSFSUserInfoTaskListener;

public class RegistSFSUserInfoTask extends AsyncTask<RegistSFSUserInfoRequestBean, Void, RegistSFSUserInfoResponseBean> {
    private RegistSFSUserInfoTaskListener _listener;
    /**
     * Null unless fetchRegistSFSUserInfo threw; onPostExecute checks it before touching the
     * result, which is null in that case.
     */
    private Exception _exception;

    public void setListener(RegistSFSUserInfoTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected RegistSFSUserInfoResponseBean doInBackground(RegistSFSUserInfoRequestBean... params) {
        try {
            return APIRequestHelper.fetchRegistSFSUserInfo(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(RegistSFSUserInfoResponseBean result) {
        // With no listener attached, the outcome is dropped without any callback.
        if (_listener == null)
            return;

        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.registSFSUserInfoOnMentenance(result);
            } else {
                _listener.registSFSUserInfoOnResponse(result);
            }
        } else {
            _listener.registSFSUserInfoOnException(_exception);
        }
    }
}
