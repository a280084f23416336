/*
 * Reports a MusicAlbumList outcome through response, maintenance, or exception methods.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.MusicAlbumListResponseBean;

/**
 * MusicAlbumList API タスク終了時のコールバック.
 */
public interface MusicAlbumListTaskListener {

	void MusicAlbumListOnResponse(MusicAlbumListResponseBean bean);

	/**
	 * Typed as the base response, so album fields cannot be read here.
	 */
	void MusicAlbumListOnMentenance(BaseResponseBean bean);

	void MusicAlbumListOnException(Exception e);

}
