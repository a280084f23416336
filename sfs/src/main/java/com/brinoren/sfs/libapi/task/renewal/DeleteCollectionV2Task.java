/*
 * Runs APIRequestHelper.fetchDeleteCollectionV2 off the main thread and reports the answer to a
 * listener. Failures are recorded in _exception during doInBackground and surfaced through the
 * exception callback in onPostExecute. Otherwise the bean's maintenance flag chooses between the
 * maintenance and response callbacks.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.DeleteCollectionV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.DeleteCollectionV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.DeleteCollectionV2TaskListener;

public class DeleteCollectionV2Task extends AsyncTask<DeleteCollectionV2RequestBean, Void, DeleteCollectionV2ResponseBean> {

    private DeleteCollectionV2TaskListener _listener;
    /**
     * Shared between the two AsyncTask steps; stays null unless the fetch throws.
     */
    private Exception _exception;

    public void set_listener(DeleteCollectionV2TaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected DeleteCollectionV2ResponseBean doInBackground(DeleteCollectionV2RequestBean... deleteCollectionV2RequestBeen) {
        try {
            return APIRequestHelper.fetchDeleteCollectionV2(deleteCollectionV2RequestBeen[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

	@Override
	protected void onPostExecute(DeleteCollectionV2ResponseBean response) {
        // Without a listener the outcome is simply dropped.
        if (this._listener == null) return;
        if (this._exception == null) {
        	if (response.isMemtenance()) this._listener.DeleteCollectionV2OnMaintenance(response);
        	  else this._listener.DeleteCollectionV2OnResponse(response);
        }
        else this._listener.DeleteCollectionV2OnException(_exception);
	}

}
