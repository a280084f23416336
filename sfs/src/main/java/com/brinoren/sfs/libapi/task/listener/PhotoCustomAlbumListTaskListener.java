/*
 * Declares the completion callbacks for the PhotoCustomAlbumList API. Their names are capitalised,
 * and they receive a PhotoCustomAlbumListResponseBean, a BaseResponseBean on Mentenance, or an
 * Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PhotoCustomAlbumListResponseBean;

/**
 * PhotoCustomAlbumList API タスク終了時のコールバック.
 */
public interface PhotoCustomAlbumListTaskListener {

	void PhotoCustomAlbumListOnResponse(PhotoCustomAlbumListResponseBean bean);

	void PhotoCustomAlbumListOnMentenance(BaseResponseBean bean);

	void PhotoCustomAlbumListOnException(Exception e);

}
