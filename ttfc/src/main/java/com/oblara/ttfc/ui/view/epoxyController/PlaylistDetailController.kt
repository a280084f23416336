/*
 * Holds the playlist detail screen's rows in one ordered list and turns them into Epoxy models: a
 * page header, a sticky header, one row per track and an optional loading row at the end. Callers
 * change the list through addItem, changeItem and clearAllItem, or add the loading row with
 * showLoading. Each of these schedules a rebuild with requestModelBuild, and buildModels then
 * replays contents in order. The getters read the same list directly, so they see a change at
 * once, before the rebuild runs. The one listener given to the constructor is handed to every
 * content row.
 */
package com.oblara.ttfc.ui.view.epoxyController

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemPlaylistDetailStickyHeaderBindingModel_
import com.oblara.ttfc.data.database.DownloadStatus
import com.oblara.ttfc.itemLoading
import com.oblara.ttfc.itemPlaylistDetailHeader
import com.oblara.ttfc.itemPlaylistDetailStickyHeader
import com.oblara.ttfc.itemPlaylistDetailTrack
import com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylistDetail
import com.oblara.ttfc.ui.viewmodel.items.PlaylistDetailItemViewModel
import java.util.ArrayList

class PlaylistDetailController(
    private val listener: IPlaylistDetail
) : EpoxyController() {

    /**
     * Order here is display order, and getHeaderItem relies on the header being the first entry.
     */
    private val contents: MutableList<PlaylistDetailItemViewModel> = mutableListOf()
    private var showLoading: Boolean = false

    override fun buildModels() {
        contents.forEach {
            when (it) {
                is PlaylistDetailItemViewModel.HeaderItem -> {
                    itemPlaylistDetailHeader {
                        // Constant ids mean contents should hold at most one header of each kind,
                        // because Epoxy expects model ids to be unique.
                        id("PlaylistDetailHeader")
                        viewModel(it)
                        listener(listener)
                    }
                }
                is PlaylistDetailItemViewModel.StickyHeaderItem -> {
                    itemPlaylistDetailStickyHeader {
                        id("PlaylistDetailStickyHeader")
                        viewModel(it)
                        listener(listener)
                    }
                }
                is PlaylistDetailItemViewModel.TrackItem -> {
                    itemPlaylistDetailTrack {
                        // A track's id is its position in this build. With a header and a sticky
                        // header first, the first two tracks get ids 2 and 3, so a track's id
                        // changes when rows before it are added or removed.
                        id(modelCountBuiltSoFar)
                        viewModel(it)
                        listener(listener)
                    }
                }
            }
        }

        // The loading row always comes after all content rows. Adding items turns it off.
        if (showLoading) {
            itemLoading {
                id("loading")
            }
        }
    }

    /**
     * Compares the exact generated model class at that position, so only sticky header rows stick,
     * and the loading row and track rows return false.
     */
    override fun isStickyHeader(position: Int): Boolean =
        adapter.getModelAtPosition(position)::class.java == ItemPlaylistDetailStickyHeaderBindingModel_::class.java

    fun addItem(itemList: List<PlaylistDetailItemViewModel>) {
        itemList.forEach { contents.add(it) }
        showLoading = false
        requestModelBuild()
    }

    fun changeItem(oldItem: PlaylistDetailItemViewModel, newItem: PlaylistDetailItemViewModel) {
        val index = contents.indexOf(oldItem)
        // When no row equals oldItem, nothing changes and no rebuild is requested.
        if (index == -1) return
        contents[index] = newItem
        requestModelBuild()
    }

    /**
     * showLoading keeps its value, so a loading row requested earlier stays on the emptied list.
     */
    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }

    fun getItemCount(): Int = contents.size

    fun getEpisodeIdList(): ArrayList<Int> =
        ArrayList(contents.filterIsInstance<PlaylistDetailItemViewModel.TrackItem>().map { it.episodeId })

    /**
     * Throws IndexOutOfBoundsException when no track has this episodeId, because indexOfFirst then
     * returns -1.
     */
    fun getTargetItem(episodeId: Int): PlaylistDetailItemViewModel.TrackItem =
        contents[contents.indexOfFirst { it is PlaylistDetailItemViewModel.TrackItem && it.episodeId == episodeId }] as PlaylistDetailItemViewModel.TrackItem

    /**
     * Throws if contents is empty or if its first row is not a HeaderItem.
     */
    fun getHeaderItem(): PlaylistDetailItemViewModel.HeaderItem =
        contents.first() as PlaylistDetailItemViewModel.HeaderItem

    fun getStickyHeaderItem(): PlaylistDetailItemViewModel.StickyHeaderItem =
        contents.first { it is PlaylistDetailItemViewModel.StickyHeaderItem } as PlaylistDetailItemViewModel.StickyHeaderItem

    fun getTrackItems(): List<PlaylistDetailItemViewModel.TrackItem> =
        contents.filterIsInstance<PlaylistDetailItemViewModel.TrackItem>()

    /**
     * Collects, in display order, only tracks whose status is ENABLE and whose download icon is
     * shown.
     */
    fun getDownloadEnableItemList(): List<PlaylistDetailItemViewModel> = mutableListOf<PlaylistDetailItemViewModel>().also { list ->
        contents.forEach { item ->
            if (item is PlaylistDetailItemViewModel.TrackItem
                && item.downloadStatus == DownloadStatus.ENABLE
                && item.downloadIconVisibility == View.VISIBLE
            ) {
                list.add(item)
            }
        }
    }

    /**
     * Like getTargetItem, this throws when no track is marked as playing. If several are marked,
     * the first one wins.
     */
    fun getPlayingAudioItem(): PlaylistDetailItemViewModel.TrackItem =
        contents[contents.indexOfFirst { it is PlaylistDetailItemViewModel.TrackItem && it.isPlayingAudio }] as PlaylistDetailItemViewModel.TrackItem

}
