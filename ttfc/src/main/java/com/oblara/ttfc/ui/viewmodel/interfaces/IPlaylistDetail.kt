package com.oblara.ttfc.ui.viewmodel.interfaces

import android.view.View
import com.oblara.ttfc.data.database.DownloadStatus
import com.oblara.ttfc.ui.viewmodel.items.PlaylistDetailItemViewModel

/**
 * Sort, shuffle and track callbacks accept a null item. Download callbacks take a nullable View
 * and a DownloadStatus, and single downloads also name contentId and episodeId.
 */
interface IPlaylistDetail {
    /**
     * プレイリストのソートボタンがクリックされた
     * @param item PlaylistDetailItemViewModel
     */
    fun onSortButtonClicked(item: PlaylistDetailItemViewModel)

    /**
     * プレイリストシャッフル再生のボタンがクリックされた
     * @param item PlaylistDetailItemViewModel
     */
    fun onShufflePlayButtonClicked(item: PlaylistDetailItemViewModel)

    /**
     * プレイリストトラックがクリックされた
     * @param item PlaylistDetailItemViewModel
     */
    fun onTrackClicked(item: PlaylistDetailItemViewModel)

    /**
     * プレイリスト全てDLボタンがクリックされた
     * @param view View?
     * @param downloadStatus DownloadStatus
     */
    fun onAllDownloadButtonClicked(view: View, downloadStatus: DownloadStatus)

    /**
     * プレイリストDLボタンがクリックされた
     * @param view View?
     * @param contentId Int
     * @param episodeId Int
     * @param downloadStatus DownloadStatus
     */
    fun onDownloadButtonClicked(view: View, contentId: Int, episodeId: Int, downloadStatus: DownloadStatus)
}
