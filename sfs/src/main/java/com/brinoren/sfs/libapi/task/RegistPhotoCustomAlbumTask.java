/*
 * Runs APIRequestHelper.fetchRegistPhotoCustomAlbum for one request bean on a worker thread and
 * routes the outcome to a RegistPhotoCustomAlbumTaskListener on the main thread. The _exception
 * field links the two phases: it is set on failure in doInBackground and read in onPostExecute.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.RegistPhotoCustomAlbumRequestBean;
import com.brinoren.sfs.libapi.bean.response.RegistPhotoCustomAlbumResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.RegistPhotoCustomAlbumTaskListener;

public class RegistPhotoCustomAlbumTask extends AsyncTask<RegistPhotoCustomAlbumRequestBean, Void, RegistPhotoCustomAlbumResponseBean> {
    private RegistPhotoCustomAlbumTaskListener _listener;
    private Exception _exception;

    public void setListener(RegistPhotoCustomAlbumTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected RegistPhotoCustomAlbumResponseBean doInBackground(RegistPhotoCustomAlbumRequestBean... params) {
        try {
            // The catch also covers a missing params[0] and reports it through
            // registPhotoCustomAlbumOnException rather than crashing the worker thread.
            return APIRequestHelper.fetchRegistPhotoCustomAlbum(params[0]);
        } catch (Exception e) {
            _exception = e;
        }

        return null;
    }

    @Override
    protected void onPostExecute(RegistPhotoCustomAlbumResponseBean result) {
        if (_listener == null)
            return;

        // On the success branch, maintenance-flagged responses are diverted before the normal
        // callback.
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.registPhotoCustomAlbumtOnMentenance(result);
            } else {
                _listener.registPhotoCustomAlbumOnResponse(result);
            }
        } else {
            _listener.registPhotoCustomAlbumOnException(_exception);
        }
    }
}
