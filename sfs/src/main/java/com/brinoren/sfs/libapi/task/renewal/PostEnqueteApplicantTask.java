/*
 * Posts an enquete applicant request on a background thread. The server's answer, or the failure,
 * goes to a PostEnqueteApplicantTaskListener on the main thread.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.PostEnqueteApplicantRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.PostEnqueteApplicantResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.PostEnqueteApplicantTaskListener;

public class PostEnqueteApplicantTask extends AsyncTask<PostEnqueteApplicantRequestBean, Void, PostEnqueteApplicantResponseBean> {

    private Exception _exception;

    private PostEnqueteApplicantTaskListener _listener;

    public PostEnqueteApplicantTask() {
        super();
    }

    /**
     * Assign before execute. If the listener is still null at completion, the outcome is not
     * reported.
     */
    public void set_listener(PostEnqueteApplicantTaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected PostEnqueteApplicantResponseBean doInBackground(PostEnqueteApplicantRequestBean... req) {

        PostEnqueteApplicantResponseBean ret = null;

        try {
        	// Both prints write to standard output before the request. The second reads req[0], so
        	// an empty argument list throws there and the failure reaches
        	// PostEnqueteApplicantException.
        	System.out.println("doInBackground req.length:: "+req.length);
        	System.out.println("doInBackground req[0]:: "+req[0]);
            ret = APIRequestHelper.fetchPostEnqueteApplicant(req[0]);

        } catch (Exception e) {
            this._exception = e;
        }
        return ret;
    }

    @Override
    protected void onPostExecute(PostEnqueteApplicantResponseBean res) {
        if (_listener == null) {
            return;
        }
        // No exception means the request returned. isMemtenance then decides between
        // PostEnqueteApplicantMaintenance and PostEnqueteApplicantResponse.
        if (_exception == null) {
        	if(res.isMemtenance()) {
				this._listener.PostEnqueteApplicantMaintenance(res);
			} else {
				this._listener.PostEnqueteApplicantResponse(res);
			}
        } else {
            _listener.PostEnqueteApplicantException(_exception);
        }
    }
}
