/*
 * Fetches a photo album list on a worker thread and reports it to a PhotoAlbumListTaskListener on
 * the main thread, splitting successes into maintenance and normal replies.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.PhotoAlbumListRequestBean;
import com.brinoren.sfs.libapi.bean.response.PhotoAlbumListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.PhotoAlbumListTaskListener;

/**
 * PhotoAlbum一覧取得
 * 
 */
public class PhotoAlbumListTask extends AsyncTask<PhotoAlbumListRequestBean, Void, PhotoAlbumListResponseBean> {

	/**
	 * リスナ
	 */
	private PhotoAlbumListTaskListener _listener;

	/**
	 * 例外情報
	 */
	private Exception _exception;

	public void setListener(PhotoAlbumListTaskListener listener) {
		this._listener = listener;
	}

	@Override
	protected PhotoAlbumListResponseBean doInBackground(PhotoAlbumListRequestBean... params) {
		PhotoAlbumListResponseBean responseBean = null;

		try {
			// Exceptions, including one from a missing params[0], are stored rather than thrown so
			// they reach photoAlbumListOnException.
			responseBean = APIRequestHelper.fetchPhotoAlbumList(params[0]);
		} catch (Exception e) {
			_exception = e;
		}

		return responseBean;
	}

	@Override
	protected void onPostExecute(PhotoAlbumListResponseBean responseBean) {
		// A null listener drops the result without error.
		if (_listener == null) {
			return;
		}

		// Order matters: on failure responseBean is null, so the exception check must come before
		// isMemtenance.
		if (_exception == null) {
			if (responseBean.isMemtenance()) {
				_listener.photoAlbumListOnMentenance(responseBean);
			}
			else {
				_listener.photoAlbumListOnResponse(responseBean);
			}
		}
		else {
			_listener.photoAlbumListOnException(_exception);
		}
	}

}
