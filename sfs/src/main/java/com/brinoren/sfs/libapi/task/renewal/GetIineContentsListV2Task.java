/*
 * Requests the Iine contents list (V2) in the background through APIRequestHelper. Once back on
 * the main thread, it passes the bean or the error to GetIineContentsListV2TaskListener.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.GetIineContentsListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetIineContentsListV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetIineContentsListV2TaskListener;

public class GetIineContentsListV2Task extends AsyncTask<GetIineContentsListV2RequestBean, Void, GetIineContentsListV2ResponseBean> {

    private GetIineContentsListV2TaskListener _listener;
    /**
     * Set by doInBackground when the fetch throws. onPostExecute checks it first, so a failure
     * wins over the null result.
     */
    private Exception _exception;

    /**
     * Must be called before the task finishes, because onPostExecute reads the field then; a
     * listener set later receives nothing.
     */
    public void set_listener(GetIineContentsListV2TaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetIineContentsListV2ResponseBean doInBackground(GetIineContentsListV2RequestBean... input) {
        GetIineContentsListV2ResponseBean result = null;
        try {
            result = APIRequestHelper.fetchGetIineContentsListV2(input[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(GetIineContentsListV2ResponseBean result) {
        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            // Maintenance responses and normal responses go to two different callbacks, and each
            // receives the same bean.
            if (result.isMemtenance()) {
                _listener.GetIineContentsListV2OnMaintenance(result);
            } else {
                _listener.GetIineContentsListV2OnResponse(result);
            }
        } else {
            _listener.GetIineContentsListV2OnException(_exception);
        }
    }

}
