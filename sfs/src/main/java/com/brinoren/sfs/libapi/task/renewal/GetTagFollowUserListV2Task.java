/*
 * Wraps one call to the tag-follow user list endpoint in an AsyncTask. The request runs on a
 * worker thread, and the main-thread completion step passes either the response bean or the caught
 * exception to a listener.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.GetTagFollowUserListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetTagFollowUserListV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetTagFollowUserListV2TaskListener;

public class GetTagFollowUserListV2Task extends AsyncTask<GetTagFollowUserListV2RequestBean, Void, GetTagFollowUserListV2ResponseBean> {

    /**
     * Stays null on success. An exception thrown by the fetch is kept here so it reaches the
     * listener instead of escaping doInBackground.
     */
    private Exception _exception;

    private GetTagFollowUserListV2TaskListener _listener;

    public GetTagFollowUserListV2Task() {
        super();
    }

    public void set_listener(GetTagFollowUserListV2TaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetTagFollowUserListV2ResponseBean doInBackground(GetTagFollowUserListV2RequestBean... req) {

        GetTagFollowUserListV2ResponseBean ret = null;

        try {

            ret = APIRequestHelper.fetchGetTagFollowUserListV2(req[0]);

        } catch (Exception e) {
            this._exception = e;
        }
        return ret;
    }

    @Override
    protected void onPostExecute(GetTagFollowUserListV2ResponseBean res) {
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            // A response flagged by isMemtenance goes only to the maintenance callback, never also
            // to the response callback.
            if (res.isMemtenance()) {
                _listener.GetTagFollowUserListV2OnMaintenance(res);
            } else {
                _listener.GetTagFollowUserListV2OnResponse(res);
            }
        } else {
            _listener.GetTagFollowUserListV2OnException(_exception);
        }
    }
}
