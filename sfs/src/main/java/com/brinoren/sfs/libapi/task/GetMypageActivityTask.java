/*
 * Retrieves data via APIRequestHelper.fetchGetMypageActivity on a worker thread and dispatches it
 * on the main thread. The single request bean flows to the helper, and the response or a caught
 * exception flows back. onPostExecute then sends it to the exception, maintenance or response
 * callback.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.GetMypageActivityRequestBean;
import com.brinoren.sfs.libapi.bean.response.GetMypageActivityResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.GetMypageActivityTaskListener;

/**
 * マイページアクティビティ一覧
 */
public class GetMypageActivityTask extends AsyncTask<GetMypageActivityRequestBean, Void, GetMypageActivityResponseBean> {


    private GetMypageActivityTaskListener _listener;
    private Exception _exception;

    public GetMypageActivityTask() {
    }

    public void set_listener(GetMypageActivityTaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetMypageActivityResponseBean doInBackground(GetMypageActivityRequestBean ... param) {
        try {
            return APIRequestHelper.fetchGetMypageActivity(param[0]);
        } catch (Exception e) {
            // Keeping the exception instead of rethrowing lets onPostExecute report it on the main
            // thread. An empty parameter array also ends up here.
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(GetMypageActivityResponseBean result) {
        if (_listener == null)
            return;

        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.GetMypageActivityOnMaintenance(result);
            } else {
                _listener.GetMypageActivityOnResponse(result);
            }
        } else {
            _listener.GetMypageActivityOnException(_exception);
        }
    }

}
