/*
 * Fetches an OrderCodeItemResponseBean in the background and reports it to an
 * OrderCodeItemTaskListener. The fetch and the dispatch are linked only by the returned bean and
 * the _exception field, both filled in doInBackground and read in onPostExecute.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.OrderCodeItemRequestBean;
import com.brinoren.sfs.libapi.bean.response.OrderCodeItemResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.OrderCodeItemTaskListener;

/**
 * 商品規格別業務コード取得
 */
public class OrderCodeItemTask extends AsyncTask<OrderCodeItemRequestBean, Void, OrderCodeItemResponseBean> {

    /**
     * Callback target; if it is null when the task finishes, nothing is reported.
     */
    private OrderCodeItemTaskListener _listener;

    /**
     * Set on the worker thread when the fetch throws and read after it on the main thread; null
     * means the fetch returned.
     */
    private Exception _exception;

    public void setListener(OrderCodeItemTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected OrderCodeItemResponseBean doInBackground(OrderCodeItemRequestBean... params) {
        OrderCodeItemResponseBean responseBean = null;
        try {
            responseBean = APIRequestHelper.fetchOrderCodeItem(params[0]);
        } catch (Exception e) {
            _exception = e;
        }

        return responseBean;
    }

    @Override
    protected void onPostExecute(OrderCodeItemResponseBean responseBean) {

        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            if (responseBean.isMemtenance()) {
                _listener.orderCodeItemOnMentenance(responseBean);
            } else {
                _listener.orderCodeItemOnResponse(responseBean);
            }
        } else {
            _listener.orderCodeItemOnException(_exception);
        }
    }
}
