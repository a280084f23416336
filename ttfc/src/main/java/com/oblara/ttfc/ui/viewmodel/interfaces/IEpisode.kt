/*
 * Callbacks for an episode list and its header. Per-episode taps pass an EpisodeItem and header
 * taps pass an EpisodeListHeaderItem, while count, share, comment, sort and shuffle taps take no
 * arguments.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import android.view.View

import com.oblara.ttfc.data.database.DownloadStatus
import com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel

interface IEpisode {
    fun onEpisodeClicked(item: EpisodeItemViewModel.EpisodeItem)
    fun onShuffleButtonClicked()
    /**
     * Takes the episode id and its DownloadStatus along with the View, unlike the content-level
     * variant below.
     */
    fun onDownloadButtonClicked(view: View, episodeId: Int, downloadStatus: DownloadStatus)
    fun onPlaylistButtonClicked(item: EpisodeItemViewModel.EpisodeItem)
    fun onSortButtonClicked()
    fun onContentFavoriteCountClicked()
    fun onContentCommentCountClicked()
    fun onContentFavoriteButtonClicked(item: EpisodeItemViewModel.EpisodeListHeaderItem)
    fun onContentShareButtonClicked()
    fun onContentCommentButtonClicked()
    fun onDescriptionCloseButtonClicked(item: EpisodeItemViewModel.EpisodeListHeaderItem)
    fun onDescriptionOpenButtonClicked(item: EpisodeItemViewModel.EpisodeListHeaderItem)
    fun onPackClicked(item: EpisodeItemViewModel.EpisodeListHeaderItem)
    /**
     * Has no id, so the implementer must know which content the status belongs to.
     */
    fun onContentDownloadButtonClicked(view: View, downloadStatus: DownloadStatus)
    fun onThumbnailClicked(item: EpisodeItemViewModel.EpisodeItem)
}
