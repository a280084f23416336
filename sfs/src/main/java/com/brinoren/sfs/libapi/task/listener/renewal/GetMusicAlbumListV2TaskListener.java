/*
 * Callback set for a GetMusicAlbumListV2 request: typed response, maintenance result, or thrown
 * exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetMusicAlbumListV2ResponseBean;

/**
 * GetMusicAlbumListV2 API タスク終了時のコールバック.
 */
public interface GetMusicAlbumListV2TaskListener {

	void GetMusicAlbumListV2OnResponse(GetMusicAlbumListV2ResponseBean bean);

	/**
	 * Typed as the base response, so album list fields cannot be read here.
	 */
	void GetMusicAlbumListV2OnMaintenance(BaseResponseBean bean);

	void GetMusicAlbumListV2OnException(Exception e);

}
