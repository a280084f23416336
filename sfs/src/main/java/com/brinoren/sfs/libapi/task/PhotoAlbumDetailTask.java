/*
 * Fetches a photo album detail in the background and delivers it to a PhotoAlbumDetailTaskListener
 * on the main thread. A caught failure is parked in _exception and returned as a null bean.
 * onPostExecute looks at the field before the bean to pick the exception, maintenance or response
 * callback.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.PhotoAlbumDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.PhotoAlbumDetailResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.PhotoAlbumDetailTaskListener;

public class PhotoAlbumDetailTask
    extends AsyncTask<PhotoAlbumDetailRequestBean, Void, PhotoAlbumDetailResponseBean> {

    /** リスナ */
    private PhotoAlbumDetailTaskListener _listener;
    
    /** 例外情報 */
    private Exception _exception;
    
    /**
     * The listener is read only when the task finishes, so set it before execute to be sure of a
     * callback.
     */
    public void setListener(PhotoAlbumDetailTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected PhotoAlbumDetailResponseBean doInBackground(PhotoAlbumDetailRequestBean... params) {
        PhotoAlbumDetailResponseBean responseBean = null;

        try {
            responseBean = APIRequestHelper.fetchPhotoAlbumDetail(params[0]);
        } catch (Exception e) {
            _exception = e;
        }

        return responseBean;
    }

    @Override
    protected void onPostExecute(PhotoAlbumDetailResponseBean responseBean) {
        // With no listener, the result is discarded.
        if (_listener == null) {
            return;
        }
        
        if (_exception == null) {
            if (responseBean.isMemtenance()) {
                _listener.photoAlbumDetailOnMentenance(responseBean);
            } else {
                _listener.photoAlbumDetailOnResponse(responseBean);
            }
        } else {
            _listener.photoAlbumDetailOnException(_exception);
        }

    }
    
}
