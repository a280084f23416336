/*
 * Declares the callbacks for the end of a PhotoCustomAlbumDetail API task. Their names start with
 * a capital letter, and they receive the typed response bean, a BaseResponseBean for Mentenance,
 * or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PhotoCustomAlbumDetailResponseBean;

/**
 * PhotoCustomAlbumDetail API タスク終了時のコールバック.
 */
public interface PhotoCustomAlbumDetailTaskListener {

	void PhotoCustomAlbumDetailOnResponse(PhotoCustomAlbumDetailResponseBean bean);

	void PhotoCustomAlbumDetailOnMentenance(BaseResponseBean bean);

	void PhotoCustomAlbumDetailOnException(Exception e);

}
