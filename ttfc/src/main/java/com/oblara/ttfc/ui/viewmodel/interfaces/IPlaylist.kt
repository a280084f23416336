/*
 * Handles the playlist list screen's edit, create and swipe events. Opening a playlist passes the
 * tapped PlaylistItem.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.PlaylistItemViewModel

interface IPlaylist {
    /**
     * 編集ボタンがクリックされた
     */
    fun onEditButtonClicked()

    /**
     * リストをスワイプした
     */
    fun onEventListSwiped()

    /**
     * プレイリスト作成ボタンがクリックされた
     */
    fun onCreatePlaylistButtonClicked()

    /**
     * プレイリストがクリックされた
     * @param item PlaylistItem
     */
    fun onPlayListClicked(item: PlaylistItemViewModel.PlaylistItem)
}
