/*
 * Requests data via APIRequestHelper.fetchGetTranslateFeed in the background and hands the result
 * to a listener on the main thread. doInBackground stores any exception and returns null. After
 * calling the base implementation, onPostExecute reports the exception or, if there is none, the
 * maintenance or normal response.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.GetTranslateFeedRequestBean;
import com.brinoren.sfs.libapi.bean.response.GetTranslateFeedResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.GetTranslateFeedTaskListener;

public class GetTranslateFeedTask extends AsyncTask<GetTranslateFeedRequestBean, Void, GetTranslateFeedResponseBean> {


    private GetTranslateFeedTaskListener _listener;
    private Exception _exception;

    public GetTranslateFeedTask() {
    }

    public void set_listener(GetTranslateFeedTaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetTranslateFeedResponseBean doInBackground(GetTranslateFeedRequestBean ... param) {
        try {
            return APIRequestHelper.fetchGetTranslateFeed(param[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(GetTranslateFeedResponseBean result) {
        // The base hook runs before the listener check, so it is called even when no listener is
        // set.
        super.onPostExecute(result);

        if (_listener == null)
            return;

        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.getTranslateFeedMentenance(result);
            } else {
                _listener.getTranslateFeedOnResponse(result);
            }
        } else {
            _listener.getTranslateFeedOnException(_exception);
        }
    }
}
