/*
 * Runs APIRequestHelper.fetchDeliveryMovieList on a background thread and reports the result to a
 * listener. Any error becomes a null result plus a stored exception, so onPostExecute checks the
 * exception before reading the bean. A successful bean is then split by its maintenance flag into
 * the maintenance or response callback.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.DeliveryMovieListRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.DeliveryMovieListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.DeliveryMovieListTaskListener;

public class DeliveryMovieListTask extends AsyncTask<DeliveryMovieListRequestBean, Void, DeliveryMovieListResponseBean> {

    private DeliveryMovieListTaskListener _listener;
    private Exception _exception;

    public void setListener(DeliveryMovieListTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected DeliveryMovieListResponseBean doInBackground(DeliveryMovieListRequestBean... deliveryMovieListRequestBeen) {
        try {
            // Only the first request bean is used.
            return APIRequestHelper.fetchDeliveryMovieList(deliveryMovieListRequestBeen[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

	@Override
	protected void onPostExecute(DeliveryMovieListResponseBean response) {
        // If no listener was set before completion, the result is discarded.
        if (this._listener == null) return;
        if (this._exception == null) {
        	if (response.isMemtenance()) this._listener.DeliveryMovieListOnMentenance(response);
        	  else this._listener.DeliveryMovieListOnResponse(response);
        }
        else this._listener.DeliveryMovieListOnException(_exception);
	}

}
