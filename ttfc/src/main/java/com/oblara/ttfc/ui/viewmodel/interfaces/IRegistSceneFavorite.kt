/*
 * Callbacks for the scene favorite registration view: register, close, cancel and two navigation
 * buttons.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IRegistSceneFavorite {
    fun onRegistSceneFavoriteButtonClicked()
    fun onCloseButtonClicked()
    fun onCancelButtonClicked()
    fun onMoveToPostButtonClicked()
    fun onMoveToFavoriteSceneListClicked()
}
