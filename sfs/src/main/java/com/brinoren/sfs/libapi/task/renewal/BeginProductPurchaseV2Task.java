/*
 * Runs APIRequestHelper.fetchBeginProductPurchase on a worker thread and routes the result to a
 * listener. doInBackground and onPostExecute share state through _exception: the first sets it on
 * any failure, and the second branches on it. A listener must be attached before the task ends;
 * otherwise the result is discarded without any callback.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.BeginProductPurchaseV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.BeginProductPurchaseV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.BeginProductPurchaseV2TaskListener;

public class BeginProductPurchaseV2Task extends AsyncTask<BeginProductPurchaseV2RequestBean, Void, BeginProductPurchaseV2ResponseBean> {

    private BeginProductPurchaseV2TaskListener _listener;
    private Exception _exception;

    public void set_listener(BeginProductPurchaseV2TaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected BeginProductPurchaseV2ResponseBean doInBackground(BeginProductPurchaseV2RequestBean... beginProductPurchaseV2RequestBeen) {
        try {
            // Passes only the first bean; any extra beans given to execute are ignored.
            return APIRequestHelper.fetchBeginProductPurchase(beginProductPurchaseV2RequestBeen[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

	@Override
	protected void onPostExecute(BeginProductPurchaseV2ResponseBean response) {
        if (this._listener == null) return;
        if (this._exception == null) {
        	if (response.isMemtenance()) this._listener.BeginProductPurchaseV2OnMaintenance(response);
        	  else this._listener.BeginProductPurchaseV2OnResponse(response);
        }
        else this._listener.BeginProductPurchaseV2OnException(_exception);
	}

}
