/*
 * Submits a goods applicant request on a worker thread through APIRequestHelper. The response, or
 * the thrown exception, goes back to a PostGoodsApplicantTaskListener on the main thread.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.PostGoodsApplicantRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.PostGoodsApplicantResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.PostGoodsApplicantTaskListener;

public class PostGoodsApplicantTask extends AsyncTask<PostGoodsApplicantRequestBean, Void, PostGoodsApplicantResponseBean> {

    /**
     * Set only in the catch block of doInBackground. While it is null, onPostExecute treats the
     * returned bean as the outcome.
     */
    private Exception _exception;

    private PostGoodsApplicantTaskListener _listener;

    public PostGoodsApplicantTask() {
        super();
    }

    public void set_listener(PostGoodsApplicantTaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected PostGoodsApplicantResponseBean doInBackground(PostGoodsApplicantRequestBean... req) {

        PostGoodsApplicantResponseBean ret = null;

        try {
        	// The prints run inside the try, so the req[0] lookup for printing is covered too.
        	// With no arguments, the exception is reported via PostGoodsApplicantException.
        	System.out.println("doInBackground req.length:: "+req.length);
        	System.out.println("doInBackground req[0]:: "+req[0]);
            ret = APIRequestHelper.fetchPostGoodsApplicant(req[0]);

        } catch (Exception e) {
            this._exception = e;
        }
        return ret;
    }

    @Override
    protected void onPostExecute(PostGoodsApplicantResponseBean res) {
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
        	// isMemtenance splits successful results between the maintenance and response
        	// callbacks.
        	if(res.isMemtenance()) {
				this._listener.PostGoodsApplicantMaintenance(res);
			} else {
				this._listener.PostGoodsApplicantResponse(res);
			}
        } else {
            _listener.PostGoodsApplicantException(_exception);
        }
    }
}
