/*
 * Performs the SearchPhotoCustomAlbum request on a background thread, with errors caught and held
 * rather than thrown. When the task completes, onPostExecute delivers the outcome to
 * SearchPhotoCustomAlbumTaskListener: an exception if one was stored, otherwise a maintenance or
 * normal callback chosen by the response's maintenance flag.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.SearchPhotoCustomAlbumRequestBean;
import com.brinoren.sfs.libapi.bean.response.SearchPhotoCustomAlbumResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.SearchPhotoCustomAlbumTaskListener;

/**
 * SearchPhotoCustomAlbum API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class SearchPhotoCustomAlbumTask extends AsyncTask<SearchPhotoCustomAlbumRequestBean, Void, SearchPhotoCustomAlbumResponseBean> {
    private SearchPhotoCustomAlbumTaskListener _listener;
    /**
     * Stays null on success. When set, the matching null return from doInBackground is never
     * dereferenced.
     */
    private Exception _exception;

    public void set_listener(SearchPhotoCustomAlbumTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected SearchPhotoCustomAlbumResponseBean doInBackground(SearchPhotoCustomAlbumRequestBean... params) {
        try {
            // Any extra request beans are ignored. Calling with none throws inside this try and is
            // reported as an exception.
            return APIRequestHelper.fetchSearchPhotoCustomAlbum(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(SearchPhotoCustomAlbumResponseBean result) {
        if (_listener == null) {
            return;
        }
        // If the fetch threw, result is null here, so the response is inspected only in this
        // branch.
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.SearchPhotoCustomAlbumOnMaintenance(result);
            } else {
                _listener.SearchPhotoCustomAlbumOnResponse(result);
            }
        } else {
            _listener.SearchPhotoCustomAlbumOnException(_exception);
        }
    }
}
