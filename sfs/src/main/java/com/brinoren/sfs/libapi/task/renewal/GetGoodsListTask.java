/*
 * Fetches the goods list on a worker thread via APIRequestHelper and reports to a listener on the
 * main thread. A caught exception is kept in a field so onPostExecute can choose among three
 * callbacks.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.GetGoodsListRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetGoodsListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetGoodsListTaskListener;

public class GetGoodsListTask extends AsyncTask<GetGoodsListRequestBean, Void, GetGoodsListResponseBean> {

    private GetGoodsListTaskListener _listener;
    private Exception _exception;

    public void set_listener(GetGoodsListTaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetGoodsListResponseBean doInBackground(GetGoodsListRequestBean... input) {
        GetGoodsListResponseBean result = null;
        try {
            // Only input[0] is sent. Executing with no bean throws an index exception, which lands
            // in the catch below as a failure.
            result = APIRequestHelper.fetchGetGoodsList(input[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(GetGoodsListResponseBean result) {
        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            // A bean whose isMemtenance is true reaches the maintenance callback, not the response
            // one.
            if (result.isMemtenance()) {
                _listener.GetGoodsListMaintenance(result);
            } else {
                _listener.GetGoodsListResponse(result);
            }
        } else {
            _listener.GetGoodsListException(_exception);
        }
    }

}
