/*
 * Declares the end-of-task callbacks for the SearchMusicPlaylist API. Their names are capitalised
 * and use OnMaintenance, taking the typed response bean, a BaseResponseBean, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SearchMusicPlaylistResponseBean;

/**
 * SearchMusicPlaylist API タスク終了時のコールバック.
 */
public interface SearchMusicPlaylistTaskListener {

	void SearchMusicPlaylistOnResponse(SearchMusicPlaylistResponseBean bean);

	void SearchMusicPlaylistOnMaintenance(BaseResponseBean bean);

	void SearchMusicPlaylistOnException(Exception e);

}
