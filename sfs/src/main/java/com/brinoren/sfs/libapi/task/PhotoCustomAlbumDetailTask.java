/*
 * Fetches a photo custom album detail through APIRequestHelper on a worker thread, then calls one
 * of the listener's three PhotoCustomAlbumDetail methods on the main thread. The background step
 * never passes an Exception on: a failure becomes a null result plus a stored exception, and the
 * main-thread step reads the exception first.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.PhotoCustomAlbumDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.PhotoCustomAlbumDetailResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.PhotoCustomAlbumDetailTaskListener;

/**
 * PhotoCustomAlbum詳細取得 APITask
 */
public class PhotoCustomAlbumDetailTask
    extends AsyncTask<PhotoCustomAlbumDetailRequestBean, Void, PhotoCustomAlbumDetailResponseBean> {
    
    /** リスナ */
    private PhotoCustomAlbumDetailTaskListener _listener;

    /** 例外情報 */
    private Exception _exception;

    /**
     * Read only in onPostExecute, so the listener must be in place before the fetch completes.
     */
    public void setListener(PhotoCustomAlbumDetailTaskListener listener) {
        _listener = listener;
    }
    
    @Override
    protected PhotoCustomAlbumDetailResponseBean doInBackground(PhotoCustomAlbumDetailRequestBean... params) {
        PhotoCustomAlbumDetailResponseBean responseBean = null;
        try {
                // An empty params array throws here inside the try, so it is also reported as an
                // exception.
                responseBean = APIRequestHelper.fetchPhotoCustomAlbumDetail(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        
        return responseBean;
    }
    
    @Override
    protected void onPostExecute(PhotoCustomAlbumDetailResponseBean responseBean) {
        
        // No listener: the result is dropped silently.
        if (_listener == null) {
            return;
        }
        
        if (_exception == null) {
            if (responseBean.isMemtenance()) {
                _listener.PhotoCustomAlbumDetailOnMentenance(responseBean);
            }
            else {
                _listener.PhotoCustomAlbumDetailOnResponse(responseBean);
            }
        }
        else {
            _listener.PhotoCustomAlbumDetailOnException(_exception);
        }
    }
    
}
