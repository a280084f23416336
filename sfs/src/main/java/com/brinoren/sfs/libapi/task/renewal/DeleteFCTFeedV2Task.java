/*
 * Runs APIRequestHelper.fetchDeleteFCTFeedV2 in the background and passes the result to a
 * listener. The two AsyncTask steps communicate through _exception: it is set only when the fetch
 * throws, and onPostExecute uses it to pick the failure callback. The listener must be set through
 * set_listener before completion, or the result is lost.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.DeleteFCTFeedV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.DeleteFCTFeedV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.DeleteFCTFeedV2TaskListener;

public class DeleteFCTFeedV2Task extends AsyncTask<DeleteFCTFeedV2RequestBean, Void, DeleteFCTFeedV2ResponseBean> {

    private DeleteFCTFeedV2TaskListener _listener;
    private Exception _exception;

    public void set_listener(DeleteFCTFeedV2TaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected DeleteFCTFeedV2ResponseBean doInBackground(DeleteFCTFeedV2RequestBean... deleteFCTFeedV2RequestBeen) {
        try {
            return APIRequestHelper.fetchDeleteFCTFeedV2(deleteFCTFeedV2RequestBeen[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

	@Override
	protected void onPostExecute(DeleteFCTFeedV2ResponseBean response) {
        if (this._listener == null) return;
        if (this._exception == null) {
        	// Reached only when no exception was stored; a bean flagged by isMemtenance() goes to
        	// the maintenance callback.
        	if (response.isMemtenance()) this._listener.DeleteFCTFeedV2OnMaintenance(response);
        	  else this._listener.DeleteFCTFeedV2OnResponse(response);
        }
        else this._listener.DeleteFCTFeedV2OnException(_exception);
	}

}
