/*
 * Drives an Epoxy list of playlists built from an ordered list of header and playlist items, plus
 * two optional trailing rows. The row for "no result" and the loading spinner are controlled by
 * two flags rather than by list entries. addItem, clearAllItem and showLoading set those flags,
 * and every mutator, directly or through changeItem, ends with requestModelBuild so that
 * buildModels redraws from the current state.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemCreatePlaylistBindingModelBuilder
import com.oblara.ttfc.ItemCreatePlaylistBindingModel_
import com.oblara.ttfc.ItemLoadingBindingModelBuilder
import com.oblara.ttfc.ItemLoadingBindingModel_
import com.oblara.ttfc.ItemNoResultBindingModelBuilder
import com.oblara.ttfc.ItemNoResultBindingModel_
import com.oblara.ttfc.ItemPlaylistBindingModelBuilder
import com.oblara.ttfc.ItemPlaylistBindingModel_
import com.oblara.ttfc.ItemPlaylistHeaderBindingModelBuilder
import com.oblara.ttfc.ItemPlaylistHeaderBindingModel_
import com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylist
import com.oblara.ttfc.ui.viewmodel.items.PlaylistItemViewModel

class PlaylistController(private val listener: IPlaylist, private val noResultText: String) : EpoxyController() {
    private val playlists: MutableList<PlaylistItemViewModel> = mutableListOf()
    /**
     * Stays false until the first addItem, so an empty list loaded for the first time shows no "no
     * result" row; clearAllItem sets it back to false.
     */
    private var isShowNoResult: Boolean = false
    private var showLoading: Boolean = false

    override fun buildModels() {
        playlists.forEachIndexed { index, item ->
            when (item) {
                is PlaylistItemViewModel.AddTrackHeader -> {
                    ItemCreatePlaylistBindingModel_()
                        .id("AddTrackToPlaylistHeader")
                        .listener(listener)
                        .addTo(this)
                }
                is PlaylistItemViewModel.PlaylistHeader -> {
                    ItemPlaylistHeaderBindingModel_()
                        .id("PlaylistHeader")
                        .viewModel(item)
                        .listener(listener)
                        .addTo(this)
                }
                is PlaylistItemViewModel.PlaylistItem -> {
                    // Headers use fixed ids, but playlist rows take the running model count, so
                    // their ids depend on position.
                    ItemPlaylistBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(item)
                        .listener(listener)
                        .isFirst(index == 0)
                        .addTo(this)
                }
            }
        }

        // Only PlaylistItem entries count here: a list holding just headers still shows the "no
        // result" row.
        if (isShowNoResult && !playlists.any { it is PlaylistItemViewModel.PlaylistItem }) {
            ItemNoResultBindingModel_()
                .id("NoResult")
                .text(noResultText)
                .addTo(this)
        }

        // Added after everything else, so the spinner is always the last row.
        if (showLoading)
            ItemLoadingBindingModel_()
                .id("loading")
                .addTo(this)
    }

    fun addItem(itemList: List<PlaylistItemViewModel>) {
        isShowNoResult = true
        showLoading = false
        for (item in itemList)
            playlists.add(item)

        requestModelBuild()
    }

    fun changeItem(oldItem: PlaylistItemViewModel, newItem: PlaylistItemViewModel) {
        val index = playlists.indexOf(oldItem)
        if (index == -1)
            return

        playlists[index] = newItem
        requestModelBuild()
    }

    fun clearAllItem() {
        playlists.clear()
        isShowNoResult = false
        showLoading = false
        requestModelBuild()
    }

    fun removeItem(id: Int) {
        // Removes every playlist entry with that id; headers are never removed.
        playlists.removeIf { it is PlaylistItemViewModel.PlaylistItem && it.id == id }
        requestModelBuild()
    }

    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }

    /**
     * The count includes header entries.
     */
    fun getItemCount(): Int {
        return playlists.size
    }

    fun getCheckedItemIds(): List<Int> {
        return playlists.filterIsInstance<PlaylistItemViewModel.PlaylistItem>().filter { it.isSelected }.map { item -> item.id }
    }

    /**
     * The two lists are filtered from the same source in the same order, so index n in each refers
     * to the same playlist. Every changeItem call requests its own rebuild.
     */
    fun resetIsCheckedFlags() {
        val newPlaylists = playlists.filterIsInstance<PlaylistItemViewModel.PlaylistItem>().map { it.copy(isSelected = false) }
        val oldPlaylists = playlists.filterIsInstance<PlaylistItemViewModel.PlaylistItem>()

        oldPlaylists.forEachIndexed { index, item -> changeItem(item, newPlaylists[index]) }
    }

    /**
     * Only the first PlaylistHeader is updated; without one, nothing happens.
     */
    fun changeHeaderItem(visibility: Int) {
        val item = playlists.firstOrNull { it is PlaylistItemViewModel.PlaylistHeader }
        if (item is PlaylistItemViewModel.PlaylistHeader) {
            changeItem(item, item.copy(createButtonVisibility = visibility))
        }
    }
}
