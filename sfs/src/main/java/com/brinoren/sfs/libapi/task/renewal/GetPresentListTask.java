/*
 * Fetches the present list off the main thread through APIRequestHelper. It hands the result, or
 * the caught exception, to a GetPresentListTaskListener.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.GetPresentListRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetPresentListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetPresentListTaskListener;

public class GetPresentListTask extends AsyncTask<GetPresentListRequestBean, Void, GetPresentListResponseBean> {

    private GetPresentListTaskListener _listener;
    /**
     * Records the exception thrown in doInBackground so onPostExecute can report it, since the
     * null return alone does not say why the fetch failed.
     */
    private Exception _exception;

    /**
     * Must be set before the task completes for any callback to fire.
     */
    public void set_listener(GetPresentListTaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetPresentListResponseBean doInBackground(GetPresentListRequestBean... input) {
        GetPresentListResponseBean result = null;
        try {
            result = APIRequestHelper.fetchGetPresentList(input[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(GetPresentListResponseBean result) {
        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            if (result.isMemtenance()) {
                // For example, a result with isMemtenance true calls GetPresentListMaintenance,
                // and one with false calls GetPresentListResponse.
                _listener.GetPresentListMaintenance(result);
            } else {
                _listener.GetPresentListResponse(result);
            }
        } else {
            _listener.GetPresentListException(_exception);
        }
    }

}
