/*
 * Declares the callbacks run when a PhotoAlbumListV2 API task ends. They pass a
 * PhotoAlbumListV2ResponseBean, a BaseResponseBean for Mentenance, or an Exception to the
 * implementer.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PhotoAlbumListV2ResponseBean;

/**
 * PhotoAlbumListV2 API タスク終了時のコールバック.
 */
public interface PhotoAlbumListV2TaskListener {

	void photoAlbumListV2OnResponse(PhotoAlbumListV2ResponseBean bean);

	void photoAlbumListV2OnMentenance(BaseResponseBean bean);

	void photoAlbumListV2OnException(Exception e);

}
