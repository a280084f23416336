/*
 * Declares the completion callbacks for the RegistPhotoCustomAlbum API. The Mentenance callback is
 * named registPhotoCustomAlbumtOnMentenance as it stands, beside the response and Exception
 * callbacks.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistPhotoCustomAlbumResponseBean;

/**
 * RegistPhotoCustomAlbum API タスク終了時のコールバック.
 */
public interface RegistPhotoCustomAlbumTaskListener {

	void registPhotoCustomAlbumOnResponse(RegistPhotoCustomAlbumResponseBean bean);

	void registPhotoCustomAlbumtOnMentenance(BaseResponseBean bean);

	void registPhotoCustomAlbumOnException(Exception e);

}
