/*
 * Loads user info through APIRequestHelper.fetchUserInfo in the background and passes it to a
 * UserInfoTaskListener on the main thread. _exception and isMemtenance() decide what the listener
 * receives: the exception, a maintenance bean through UserInfoOnMentenance, or the normal bean.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.UserInfoRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.UserInfoResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.UserInfoTaskListener;

public class UserInfoTask extends AsyncTask<UserInfoRequestBean, Void, UserInfoResponseBean> {
    private UserInfoTaskListener _listener;
    private Exception _exception;

    public void setListener(UserInfoTaskListener listener) {
        _listener = listener;
    }

    /**
     * Any Exception is stored and turned into a null result, including one thrown for an empty
     * params array.
     */
    @Override
    protected UserInfoResponseBean doInBackground(UserInfoRequestBean... params) {
        try {
            return APIRequestHelper.fetchUserInfo(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    /**
     * Returning early when no listener is set drops both results and errors.
     */
    @Override
    protected void onPostExecute(UserInfoResponseBean result) {
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.UserInfoOnMentenance(result);
            } else {
                _listener.UserInfoOnResponse(result);
            }
        } else {
            _listener.UserInfoOnException(_exception);
        }
    }
}
