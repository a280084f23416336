/*
 * Calls APIRequestHelper.fetchSFSUserInfo on the background thread and reports back on the main
 * thread. A caught exception, a response flagged for maintenance, or an ordinary response each go
 * to their own SFSUserInfoTaskListener method.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.SFSUserInfoRequestBean;
import com.brinoren.sfs.libapi.bean.response.SFSUserInfoResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.SFSUserInfoTaskListener;

/**
 * SFSUserInfo API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class SFSUserInfoTask extends AsyncTask<SFSUserInfoRequestBean, Void, SFSUserInfoResponseBean> {
    private SFSUserInfoTaskListener _listener;
    /**
     * A non-null value here means doInBackground failed; it is checked before result is used.
     */
    private Exception _exception;

    public void setListener(SFSUserInfoTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected SFSUserInfoResponseBean doInBackground(SFSUserInfoRequestBean... params) {
        try {
            // Extra beans after the first are ignored. An empty argument array fails inside the
            // try and is reported as an exception.
            return APIRequestHelper.fetchSFSUserInfo(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(SFSUserInfoResponseBean result) {
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            // A maintenance reply is a successful fetch too, so this check must run first or it
            // would reach the normal callback.
            if (result.isMemtenance()) {
                _listener.SFSUserInfoOnMentenance(result);
            } else {
                _listener.SFSUserInfoOnResponse(result);
            }
        } else {
            _listener.SFSUserInfoOnException(_exception);
        }
    }
}
