/*
 * Declares the callbacks run when a SearchPhotoCustomAlbum API task ends. Their names are
 * capitalised and use OnMaintenance, receiving the typed response bean, a BaseResponseBean, or the
 * thrown Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SearchPhotoCustomAlbumResponseBean;

/**
 * SearchPhotoCustomAlbum API タスク終了時のコールバック.
 */
public interface SearchPhotoCustomAlbumTaskListener {

	void SearchPhotoCustomAlbumOnResponse(SearchPhotoCustomAlbumResponseBean bean);

	void SearchPhotoCustomAlbumOnMaintenance(BaseResponseBean bean);

	void SearchPhotoCustomAlbumOnException(Exception e);

}
