/*
 * All four callbacks receive the FavoriteSceneItemViewModel, so each tap identifies its item
 * directly. IEpisodeDetail inherits every one of them.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel

interface IFavoriteScene {
    fun onTitleAreaClicked(item: FavoriteSceneItemViewModel)
    fun onFavoriteSceneClicked(item: FavoriteSceneItemViewModel)
    fun onFavoriteIconClicked(item: FavoriteSceneItemViewModel)
    fun onPlayFromHereClicked(item: FavoriteSceneItemViewModel)
}
