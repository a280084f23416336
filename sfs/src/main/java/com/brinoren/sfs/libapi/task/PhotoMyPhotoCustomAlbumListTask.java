/*
 * Sends a PhotoMyPhotoCustomAlbumListRequestBean through APIRequestHelper.fetchPhotoMyPlaylistList
 * on a worker thread. The PhotoCustomAlbumListResponseBean it returns goes to a
 * PhotoMyPlaylistListTaskListener on the main thread. A caught exception is kept in _exception and
 * takes priority over the response when dispatching.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.PhotoMyPhotoCustomAlbumListRequestBean;
import com.brinoren.sfs.libapi.bean.response.PhotoCustomAlbumListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.PhotoMyPlaylistListTaskListener;

public class PhotoMyPhotoCustomAlbumListTask
        extends AsyncTask<PhotoMyPhotoCustomAlbumListRequestBean, Void, PhotoCustomAlbumListResponseBean> {


    /** リスナ */
    private PhotoMyPlaylistListTaskListener _listener;

    /** 例外情報 */
    private Exception _exception;

    /**
     * The listener is read only in onPostExecute; without one the outcome is lost.
     */
    public void setListener(PhotoMyPlaylistListTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected PhotoCustomAlbumListResponseBean doInBackground(PhotoMyPhotoCustomAlbumListRequestBean... params) {
        PhotoCustomAlbumListResponseBean responseBean = null;
        try {
            // Only params[0] is sent.
            responseBean = APIRequestHelper.fetchPhotoMyPlaylistList(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return responseBean;
    }

    @Override
    protected void onPostExecute(PhotoCustomAlbumListResponseBean responseBean) {

        if (_listener == null) {
            return;
        }

        // On failure responseBean is null, so the exception branch must be tested before
        // isMemtenance.
        if (_exception == null) {
            if (responseBean.isMemtenance()) {
                _listener.photoMyPlaylistListOnMentenance(responseBean);
            } else {
                _listener.photoMyPlaylistListOnResponse(responseBean);
            }
        } else {
            _listener.photoMyPlaylistListOnException(_exception);
        }
    }
}
