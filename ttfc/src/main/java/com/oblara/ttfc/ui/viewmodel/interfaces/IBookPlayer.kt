/*
 * Four no-argument button callbacks, and none of them identifies an episode.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IBookPlayer {
    fun onBackButtonClicked()
    fun onFavoriteButtonClicked()
    fun onNextEpisodeReadButtonClicked()
    fun onNextEpisodeCloseButtonClicked()
}
