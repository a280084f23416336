/*
 * Keeps an ordered list of playlist track view models and renders each as a track row, flagging
 * the first one, followed by an optional loading row. Tracks are keyed by their id field, which
 * removeItem, moveItem and getTrackListIds rely on. Each mutator updates the list and then
 * requests a rebuild.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.itemCreatePlaylistTrack
import com.oblara.ttfc.itemLoading
import com.oblara.ttfc.ui.viewmodel.interfaces.ICreatePlaylist
import com.oblara.ttfc.ui.viewmodel.items.CreatePlaylistItemViewModel

class CreatePlaylistController(private val listener: ICreatePlaylist): EpoxyController() {
    private val trackList = mutableListOf<CreatePlaylistItemViewModel.TrackItem>()
    private var showLoading = false

    override fun buildModels() {
        trackList.forEachIndexed { index, viewModel ->
            itemCreatePlaylistTrack {
                id(viewModel.id)
                viewModel(viewModel)
                listener(listener)
                // Only index 0 is flagged, so after a move or removal the new head gets the flag
                // on the next build.
                isFirst(index == 0)
            }
        }

        if (showLoading) {
            itemLoading {
                id("loading")
            }
        }
    }

    fun addItem(itemList: List<CreatePlaylistItemViewModel.TrackItem>) {
        itemList.forEach {
            trackList.add(it)
        }
        showLoading = false
        requestModelBuild()
    }

    fun changeItem(oldItem: CreatePlaylistItemViewModel.TrackItem, newItem: CreatePlaylistItemViewModel.TrackItem) {
        val index = trackList.indexOf(oldItem)
        if (index == -1) return

        trackList[index] = newItem
        requestModelBuild()
    }

    fun clearAllItem() {
        trackList.clear()
        requestModelBuild()
    }

    fun removeItem(id: Int) {
        // Removes every track with that id, not just the first; an unknown id leaves the list
        // unchanged but still rebuilds.
        trackList.removeIf { it.id == id }
        requestModelBuild()
    }

    fun moveItem(movingItemId: Int, shiftingItemId: Int) {
        val movingItem = trackList.find { it.id == movingItemId }
        val shiftingItem = trackList.find { it.id == shiftingItemId }
        if (movingItem == null || shiftingItem == null) return

        // The target index is read before removal. Example: with [A,B,C], moving A onto C reads
        // index 2, removal gives [B,C], and the insert gives [B,C,A]. Moving C onto A reads index
        // 0 and gives [C,A,B].
        val shiftingItemIndex = trackList.indexOf(shiftingItem)
        trackList.remove(movingItem)
        trackList.add(shiftingItemIndex, movingItem)
        requestModelBuild()
    }

    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }

    fun getItemCount(): Int {
        return trackList.size
    }

    fun getAllItem(): List<CreatePlaylistItemViewModel.TrackItem> {
        // Returns the backing list itself typed as read-only, so later changes made here show
        // through it.
        return trackList
    }

    fun getTrackListIds(): List<Int> {
        return trackList.map { it.id }
    }
}
