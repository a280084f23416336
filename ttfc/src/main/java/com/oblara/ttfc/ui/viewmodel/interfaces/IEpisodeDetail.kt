/*
 * Episode detail callbacks. Because the interface extends IFavoriteScene and IPost, every
 * implementer must also provide the favorite-scene and post callbacks.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import android.view.View

import com.oblara.ttfc.data.database.DownloadStatus
import com.oblara.ttfc.ui.viewmodel.items.EpisodeDetailItemViewModel

interface IEpisodeDetail : IFavoriteScene, IPost {
    fun onCommentButtonClicked()
    fun onPostTabClicked(item: EpisodeDetailItemViewModel)
    fun onFavoriteTabClicked(item: EpisodeDetailItemViewModel)
    fun onEpisodeCommentButtonClicked()
    fun onEventListSwiped()
    fun onFavoriteCountClicked()
    /**
     * Unlike IEpisode's episode variant, no episode id is passed, only the View and the status.
     */
    fun onDownloadButtonClicked(view: View, downloadStatus: DownloadStatus)
    fun onFavoriteButtonClicked(item: EpisodeDetailItemViewModel)
    fun onShareButtonClicked()
    /**
     * Next and previous both take an episodeId, so the caller decides which episode is passed.
     */
    fun onNextButtonClicked(episodeId: Int)
    fun onPreviousButtonClicked(episodeId: Int)
    fun onPlaylistSaveButtonClicked()
    fun onContentTitleClicked()
    fun onDescriptionCloseButtonClicked(item: EpisodeDetailItemViewModel)
    fun onDescriptionOpenButtonClicked(item: EpisodeDetailItemViewModel)
    fun onOnboardingMaskClicked()
}
