/*
 * Declares the callbacks a PhotoMyPlaylistList API task reports to. Its success callback takes a
 * PhotoCustomAlbumListResponseBean, alongside a BaseResponseBean Mentenance callback and an
 * Exception callback.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PhotoCustomAlbumListResponseBean;

/**
 * PhotoMyPlaylistList API タスク終了時のコールバック.
 */
public interface PhotoMyPlaylistListTaskListener {

	void photoMyPlaylistListOnResponse(PhotoCustomAlbumListResponseBean bean);

	void photoMyPlaylistListOnMentenance(BaseResponseBean bean);

	void photoMyPlaylistListOnException(Exception e);

}
