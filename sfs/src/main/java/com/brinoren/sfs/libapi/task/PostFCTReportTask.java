/*
 * Runs APIRequestHelper.fetchPostFCTReport for a single request bean off the main thread, then
 * reports to a PostFCTReportTaskListener. A caught exception is kept in a field between the two
 * AsyncTask phases and decides which listener callback fires.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.PostFCTReportRequestBean;
import com.brinoren.sfs.libapi.bean.response.PostFCTReportResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.PostFCTReportTaskListener;

public class PostFCTReportTask extends AsyncTask<PostFCTReportRequestBean, Void, PostFCTReportResponseBean> {
    private PostFCTReportTaskListener _listener;
    private Exception _exception;

    public void setListener(PostFCTReportTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected PostFCTReportResponseBean doInBackground(PostFCTReportRequestBean... params) {
        try {
            // Only params[0] is sent and extra beans are ignored; execute() with no bean throws an
            // index exception, which the catch below reports as a failure.
            return APIRequestHelper.fetchPostFCTReport(params[0]);
        } catch (Exception e) {
            _exception = e;
        }

        return null;
    }

    @Override
    protected void onPostExecute(PostFCTReportResponseBean result) {
        if(_listener == null)
            return;

        if(_exception == null){
            if (result.isMemtenance()) {
                _listener.postFCTReportOnMaintenance(result);
            } else {
                _listener.postFCTReportOnResponse(result);
            }
        }
        else{
            _listener.postFCTReportOnException(_exception);
        }
    }
}
