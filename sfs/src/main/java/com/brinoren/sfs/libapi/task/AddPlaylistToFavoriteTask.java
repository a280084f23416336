/*
 * Sends an add-playlist-to-favorite request off the UI thread and reports back to a listener on
 * it. doInBackground catches any exception into _exception instead of letting it escape.
 * onPostExecute then reads that field to pick one of three callbacks: exception, maintenance or
 * normal response.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.AddPlaylistToFavoriteRequestBean;
import com.brinoren.sfs.libapi.bean.response.AddPlaylistToFavoriteResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.AddPlaylistToFavoriteTaskListener;

public class AddPlaylistToFavoriteTask extends
        AsyncTask<AddPlaylistToFavoriteRequestBean, Void, AddPlaylistToFavoriteResponseBean> {

    private AddPlaylistToFavoriteTaskListener _listener;
    /**
     * Set on the worker thread and read in onPostExecute, which AsyncTask runs afterwards on the
     * UI thread.
     */
    private Exception _exception;

    public void setListener(AddPlaylistToFavoriteTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected AddPlaylistToFavoriteResponseBean doInBackground(
            AddPlaylistToFavoriteRequestBean... params) {
        try {
            // Only the first request bean is sent; any further params are ignored.
            return APIRequestHelper.fetchAddPlaylistToFavorite(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(AddPlaylistToFavoriteResponseBean result) {
        if (_listener == null) {
            return;
        }

        // Failure is checked first: a fetch that throws leaves result null and _exception set, so
        // only the exception callback runs and isMemtenance is never called on null.
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.addPlaylistToFavoriteOnMentenance(result);
            } else {
                _listener.addPlaylistToFavoriteOnResponse(result);
            }
        } else {
            _listener.addPlaylistToFavoriteOnException(_exception);
        }
    }

}
