/*
 * Calls APIRequestHelper.fetchGetFollowingUserList in the background with the first request bean,
 * using request, response and listener types from the non-renewal packages. On the main thread it
 * then reports a stored exception, a maintenance response or a normal response to the listener.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.GetFollowingUserListRequestBean;
import com.brinoren.sfs.libapi.bean.response.GetFollowingUserListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.GetFollowingUserListTaskListener;

/**
 * GetFollowingUserList API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class GetFollowingUserListTask extends AsyncTask<GetFollowingUserListRequestBean, Void, GetFollowingUserListResponseBean> {
    private GetFollowingUserListTaskListener _listener;
    private Exception _exception;

    public void set_listener(GetFollowingUserListTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetFollowingUserListResponseBean doInBackground(GetFollowingUserListRequestBean... params) {
        try {
            // Any Exception from this call is caught, including an index failure when execute
            // receives no beans.
            return APIRequestHelper.fetchGetFollowingUserList(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(GetFollowingUserListResponseBean result) {
        // If no listener was set, nothing is reported.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            // A set maintenance flag keeps the response away from OnResponse.
            if (result.isMemtenance()) {
                _listener.GetFollowingUserListOnMaintenance(result);
            } else {
                _listener.GetFollowingUserListOnResponse(result);
            }
        } else {
            _listener.GetFollowingUserListOnException(_exception);
        }
    }
}
