/*
 * Loads a user feed list in the background via APIRequestHelper. Once done, it calls back a
 * listener on the main thread with the result or the failure.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.GetUserFeedListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetUserFeedListV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetUserFeedListV2TaskListener;

public class GetUserFeedListV2Task extends AsyncTask<GetUserFeedListV2RequestBean, Void, GetUserFeedListV2ResponseBean> {

    private Exception _exception;

    private GetUserFeedListV2TaskListener _listener;

    public GetUserFeedListV2Task() {
        super();
    }

    public void set_listener(GetUserFeedListV2TaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetUserFeedListV2ResponseBean doInBackground(GetUserFeedListV2RequestBean... req) {

        // Stays null when the fetch throws. In that case onPostExecute takes the exception branch
        // and never touches this value.
        GetUserFeedListV2ResponseBean ret = null;

        try {

            ret = APIRequestHelper.fetchGetUserFeedListV2(req[0]);

        } catch (Exception e) {
            this._exception = e;
        }
        return ret;
    }

    @Override
    protected void onPostExecute(GetUserFeedListV2ResponseBean res) {
        if (_listener == null) {
            return;
        }
        // A recorded exception wins. Otherwise the bean's isMemtenance flag picks between the
        // maintenance and the ordinary response callback.
        if (_exception == null) {
            if (res.isMemtenance()) {
                _listener.GetUserFeedListV2OnMaintenance(res);
            } else {
                _listener.GetUserFeedListV2OnResponse(res);
            }
        } else {
            _listener.GetUserFeedListV2OnException(_exception);
        }
    }
}
