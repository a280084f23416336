/*
 * Loads a photo custom album list in the background and reports it to a
 * PhotoCustomAlbumListTaskListener once back on the main thread. doInBackground and onPostExecute
 * share only the returned bean and the _exception field. A non-null exception always wins over the
 * bean, which is then null.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.PhotoCustomAlbumListRequestBean;
import com.brinoren.sfs.libapi.bean.response.PhotoCustomAlbumListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.PhotoCustomAlbumListTaskListener;

/**
 * PhotoCustomAlbum一覧取得 APITask
 */
public class PhotoCustomAlbumListTask extends AsyncTask<PhotoCustomAlbumListRequestBean, Void, PhotoCustomAlbumListResponseBean>  {

    /** リスナ */
    private PhotoCustomAlbumListTaskListener _listener;

    /** 例外情報 */
    private Exception _exception;

    /**
     * Set before execute; a null listener at completion means no callback.
     */
    public void setListener(PhotoCustomAlbumListTaskListener listener) {
        _listener = listener;
    }
    
    @Override
    protected PhotoCustomAlbumListResponseBean doInBackground(PhotoCustomAlbumListRequestBean... params) {
        PhotoCustomAlbumListResponseBean responseBean = null;
        try {
            // Any Exception from the fetch, or from a missing params[0], is caught so it can be
            // delivered on the main thread.
            responseBean = APIRequestHelper.fetchPhotoCustomAlbumList(params[0]);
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
        
        if (_exception == null) {
            if (responseBean.isMemtenance()) {
                _listener.PhotoCustomAlbumListOnMentenance(responseBean);
            } else {
                _listener.PhotoCustomAlbumListOnResponse(responseBean);
            }
        } else {
            _listener.PhotoCustomAlbumListOnException(_exception);
        }
    }

}
