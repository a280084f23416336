/*
 * Fetches a ProductPurchaseList response through APIRequestHelper in the background and delivers
 * it to a ProductPurchaseListTaskListener on the main thread. The listener gets at most one of
 * three callbacks: exception, maintenance or normal response.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.ProductPurchaseListRequestBean;
import com.brinoren.sfs.libapi.bean.response.ProductPurchaseListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.ProductPurchaseListTaskListener;

public class ProductPurchaseListTask extends AsyncTask<ProductPurchaseListRequestBean, Void, ProductPurchaseListResponseBean> {
    private ProductPurchaseListTaskListener _listener;
    private Exception _exception;

    public void setListener(ProductPurchaseListTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected ProductPurchaseListResponseBean doInBackground(ProductPurchaseListRequestBean... params) {
        try {
            return APIRequestHelper.fetchProductPurchaseList(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(ProductPurchaseListResponseBean result) {
        // If no listener is set by the time the task finishes, nothing is reported and both the
        // result and any exception are dropped, so setListener has to be called before that point.
        if (_listener == null)
            return;

        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.productPurchaseListOnMentenance(result);
            } else {
                _listener.productPurchaseListOnResponse(result);
            }
        } else {
            _listener.productPurchaseListOnException(_exception);
        }
    }
}
