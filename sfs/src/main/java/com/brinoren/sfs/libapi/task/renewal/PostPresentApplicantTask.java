/*
 * Sends a present applicant request off the main thread. It reports to a
 * PostPresentApplicantTaskListener on the main thread with one of three outcomes: exception,
 * maintenance or response.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.PostPresentApplicantRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.PostPresentApplicantResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.PostPresentApplicantTaskListener;

public class PostPresentApplicantTask extends AsyncTask<PostPresentApplicantRequestBean, Void, PostPresentApplicantResponseBean> {

    private Exception _exception;

    private PostPresentApplicantTaskListener _listener;

    public PostPresentApplicantTask() {
        super();
    }

    /**
     * Needed before the task completes, because a null listener makes onPostExecute return without
     * any callback.
     */
    public void set_listener(PostPresentApplicantTaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected PostPresentApplicantResponseBean doInBackground(PostPresentApplicantRequestBean... req) {

        PostPresentApplicantResponseBean ret = null;

        try {
        	// The argument count and the first bean are printed to standard output before the
        	// request and inside the try. An empty argument list therefore fails at the second
        	// print and is caught.
        	System.out.println("doInBackground req.length:: "+req.length);
        	System.out.println("doInBackground req[0]:: "+req[0]);
            ret = APIRequestHelper.fetchPostPresentApplicant(req[0]);

        } catch (Exception e) {
            this._exception = e;
        }
        return ret;
    }

    @Override
    protected void onPostExecute(PostPresentApplicantResponseBean res) {
        if (_listener == null) {
            return;
        }
        // Only a result fetched without error reaches the isMemtenance check.
        if (_exception == null) {
        	if(res.isMemtenance()) {
				this._listener.PostPresentApplicantMaintenance(res);
			} else {
				this._listener.PostPresentApplicantResponse(res);
			}
        } else {
            _listener.PostPresentApplicantException(_exception);
        }
    }
}
