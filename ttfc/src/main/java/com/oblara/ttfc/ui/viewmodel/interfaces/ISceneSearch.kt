/*
 * Scene search callbacks; every handler receives the FavoriteSceneSearchItemViewModel row it came
 * from, so implementers read ids and state from that item instead of separate arguments.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel

interface ISceneSearch {
    fun onEpisodeClicked(item: FavoriteSceneSearchItemViewModel)
    fun onContentClicked(item: FavoriteSceneSearchItemViewModel)
    fun onProductionClicked(item: FavoriteSceneSearchItemViewModel)
    fun onSwitchEpisodeAppearanceButtonClicked(item: FavoriteSceneSearchItemViewModel)
    fun onSwitchContentAppearanceButtonClicked(item: FavoriteSceneSearchItemViewModel)
}
