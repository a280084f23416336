/*
 * Runs the order-code-subscription request from APIRequestHelper on a worker thread and reports
 * the outcome to a listener on the main thread. When a listener is set, exactly one of its three
 * methods fires per run: exception first, then maintenance, then normal response.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.OrderCodeSubscriptionRequestBean;
import com.brinoren.sfs.libapi.bean.response.OrderCodeSubscriptionResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.OrderCodeSubscriptionTaskListener;

/**
 * 定期購入設定商品規格別業務コード取得
 */
public class OrderCodeSubscriptionTask extends AsyncTask<OrderCodeSubscriptionRequestBean, Void, OrderCodeSubscriptionResponseBean> {

    private OrderCodeSubscriptionTaskListener _listener;

    /**
     * Stays null unless fetchOrderCodeSubscription throws; an AsyncTask instance executes only
     * once, so it is never reset.
     */
    private Exception _exception;

    public void setListener(OrderCodeSubscriptionTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected OrderCodeSubscriptionResponseBean doInBackground(OrderCodeSubscriptionRequestBean... params) {
        OrderCodeSubscriptionResponseBean responseBean = null;
        try {
            // Only the first bean is sent; an empty params array throws inside the try and is
            // reported as an exception.
            responseBean = APIRequestHelper.fetchOrderCodeSubscription(params[0]);
        } catch (Exception e) {
            _exception = e;
        }

        return responseBean;
    }

    @Override
    protected void onPostExecute(OrderCodeSubscriptionResponseBean responseBean) {

        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            if (responseBean.isMemtenance()) {
                _listener.orderCodeSubscriptionOnMentenance(responseBean);
            } else {
                _listener.orderCodeSubscriptionOnResponse(responseBean);
            }
        } else {
            _listener.orderCodeSubscriptionOnException(_exception);
        }
    }
}
