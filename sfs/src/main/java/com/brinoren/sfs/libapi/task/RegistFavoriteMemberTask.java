/*
 * Sends a RegistFavoriteMember request bean through APIRequestHelper in the background and passes
 * the outcome to a RegistFavoriteMemberTaskListener on the main thread. Control moves from execute
 * to doInBackground to onPostExecute, and the _exception field carries any failure across that
 * thread switch.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.RegistFavoriteMemberRequestBean;
import com.brinoren.sfs.libapi.bean.response.RegistFavoriteMemberResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.RegistFavoriteMemberTaskListener;

public class RegistFavoriteMemberTask extends AsyncTask<RegistFavoriteMemberRequestBean, Void, RegistFavoriteMemberResponseBean> {
    private RegistFavoriteMemberTaskListener _listener;
    private Exception _exception;

    public void setListener(RegistFavoriteMemberTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected RegistFavoriteMemberResponseBean doInBackground(RegistFavoriteMemberRequestBean... params) {
        try {
            // Calling execute() with no arguments makes params[0] throw
            // ArrayIndexOutOfBoundsException, which this catch turns into
            // registFavoriteMemberOnException rather than a crash on the worker thread.
            return APIRequestHelper.fetchRegistFavoriteMember(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(RegistFavoriteMemberResponseBean result) {
        if (_listener == null)
            return;

        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.registFavoriteMemberOnMentenance(result);
            } else {
                _listener.registFavoriteMemberOnResponse(result);
            }
        } else {
            _listener.registFavoriteMemberOnException(_exception);
        }
    }
}
