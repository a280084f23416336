/*
 * Fetches a photo album list by passing the V2 request bean to
 * APIRequestHelper.fetchPhotoAlbumList, and reports the V2 response to a listener on the main
 * thread. The worker step saves any exception in _exception for onPostExecute to route.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.PhotoAlbumListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.PhotoAlbumListV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.PhotoAlbumListV2TaskListener;

public class PhotoAlbumListV2Task extends
		AsyncTask<PhotoAlbumListV2RequestBean, Void, PhotoAlbumListV2ResponseBean> {

	/** リスナ */
	private PhotoAlbumListV2TaskListener _listener;
	/** 例外情報 */
	private Exception _exception;
	
	/**
	 * The listener is read only in onPostExecute; call this before the task finishes or no
	 * callback fires.
	 */
	public void set_listener(PhotoAlbumListV2TaskListener _listener) {
		this._listener = _listener;
	}
	
	@Override
	protected PhotoAlbumListV2ResponseBean doInBackground(PhotoAlbumListV2RequestBean... requestBeans) {
		PhotoAlbumListV2ResponseBean responseBean = null;
		try {
			// Only requestBeans[0] is sent; extra beans are ignored.
			responseBean = APIRequestHelper.fetchPhotoAlbumList(requestBeans[0]);
		}
		catch (Exception e) {
			_exception = e;
        }
		return responseBean;
	}
	
	@Override
    protected void onPostExecute(PhotoAlbumListV2ResponseBean responseBean) {
        if (_listener == null) {
            return;
        }
        // Checked first since a failed fetch leaves responseBean null.
        if (_exception == null) {
            if (responseBean.isMemtenance()) {
                _listener.photoAlbumListV2OnMentenance(responseBean);
            } else {
                _listener.photoAlbumListV2OnResponse(responseBean);
            }
        } else {
            _listener.photoAlbumListV2OnException(_exception);
        }
    }

}
