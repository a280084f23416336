/*
 * Sends a product-purchase notification to the server off the main thread through
 * APIRequestHelper. The outcome is reported to a listener on the main thread.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.NotifyProductPurchaseV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.NotifyProductPurchaseV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.NotifyProductPurchaseV2TaskListener;

public class NotifyProductPurchaseV2Task extends AsyncTask<NotifyProductPurchaseV2RequestBean, Void, NotifyProductPurchaseV2ResponseBean> {

    private Exception _exception;

    private NotifyProductPurchaseV2TaskListener _listener;

    public NotifyProductPurchaseV2Task() {
        super();
    }

    public void set_listener(NotifyProductPurchaseV2TaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected NotifyProductPurchaseV2ResponseBean doInBackground(NotifyProductPurchaseV2RequestBean... req) {

        NotifyProductPurchaseV2ResponseBean ret = null;

        try {

            // Only the first request bean is sent. A failure here leaves ret null and the
            // exception recorded for onPostExecute.
            ret = APIRequestHelper.fetchNotifyProductPurchase(req[0]);

        } catch (Exception e) {
            this._exception = e;
        }
        return ret;
    }

    @Override
    protected void onPostExecute(NotifyProductPurchaseV2ResponseBean res) {
        // Without a listener the outcome is dropped silently, so set it through set_listener
        // before execute.
        if (_listener == null) {
            return;
        }
        // One callback fires: the exception callback if the fetch threw, otherwise the maintenance
        // or response callback depending on isMemtenance.
        if (_exception == null) {
        	if(res.isMemtenance()) {
				this._listener.NotifyProductPurchaseV2OnMaintenance(res);
			} else {
				this._listener.NotifyProductPurchaseV2OnResponse(res);
			}
        } else {
            _listener.NotifyProductPurchaseV2OnException(_exception);
        }
    }
}
