/*
 * Starts a product purchase through the API on a background thread and reports to a listener on
 * the UI thread. A failed fetch is recorded in _exception and returned as null. In that case
 * onPostExecute routes to the exception callback; otherwise it routes by the response's
 * maintenance flag.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.BeginProductPurchaseRequestBean;
import com.brinoren.sfs.libapi.bean.response.BeginProductPurchaseResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.BeginProductPurchaseTaskListener;

public class BeginProductPurchaseTask extends AsyncTask<BeginProductPurchaseRequestBean, Void, BeginProductPurchaseResponseBean> {
    private BeginProductPurchaseTaskListener _listener;
    /**
     * Stays null unless the fetch throws; a non-null value is what marks the run as failed.
     */
    private Exception _exception;

    public void setListener(BeginProductPurchaseTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected BeginProductPurchaseResponseBean doInBackground(BeginProductPurchaseRequestBean... params) {
        try {
            // With no params, reading params[0] throws inside the try, so that too reaches the
            // listener as an exception.
            return APIRequestHelper.fetchBeginPurchaseProduct(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(BeginProductPurchaseResponseBean result) {
        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            // The maintenance check comes first, so a maintenance response never reaches
            // beginProductPurchaseOnResponse.
            if (result.isMemtenance()) {
                _listener.beginProductPurchaseOnMentenance(result);
            } else {
                _listener.beginProductPurchaseOnResponse(result);
            }
        } else {
            _listener.beginProductPurchaseOnException(_exception);
        }
    }

}
