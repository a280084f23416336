/*
 * Builds the rows of an episode screen for an Epoxy RecyclerView from one ordered list of item
 * view models. buildModels walks that list and emits a list header, a sticky header and episode
 * rows, then appends a no-result row and a loading row when their flags allow. The list header's
 * bind step also fills two nested RecyclerViews, one with age-limit chips and one with metadata
 * rows. The mutating methods change the list or flags, then request a rebuild. The query methods
 * read the same list.
 */
package com.oblara.ttfc.ui.view.epoxyController

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.oblara.ttfc.ItemEpisodeListStickyHeaderBindingModel_
import com.oblara.ttfc.R
import com.oblara.ttfc.data.database.DownloadStatus
import com.oblara.ttfc.itemAgeLimit
import com.oblara.ttfc.itemEpisode
import com.oblara.ttfc.itemEpisodeListHeader
import com.oblara.ttfc.itemEpisodeListStickyHeader
import com.oblara.ttfc.itemEpisodeMetaData
import com.oblara.ttfc.itemLoading
import com.oblara.ttfc.itemNoResult
import com.oblara.ttfc.itemOriginalAgeLimit
import com.oblara.ttfc.ui.view.adapter.FlexboxLayoutManagerWrapper
import com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode
import com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel
import com.oblara.ttfc.util.Logger
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent

class EpisodeController(
    private val context: Context,
    private val listener: IEpisode,
    private val noResultText: String
) :
    EpoxyController() {

    private var showLoading: Boolean = false
    /**
     * List order is render order, and getHeaderItem expects the list header at index 0.
     */
    private val contents = mutableListOf<EpisodeItemViewModel>()
    /**
     * Stays false until the first addItem, so the no-result row cannot show before any data has
     * arrived; clearAllItem resets it.
     */
    private var isShowNoResult = false

    override fun buildModels() {
        contents.forEach { model ->
            when (model) {
                is EpisodeItemViewModel.EpisodeListHeaderItem -> {
                    itemEpisodeListHeader {
                        id("EpisodeListHeader")
                        viewModel(model)
                        listener(listener)
                        // The nested lists are set up again on each bind, with a new flexbox
                        // layout manager each time, so chips flow in rows and wrap at the start
                        // edge.
                        onBind { _, holder, index ->
                            val flexboxLayoutManager =
                                FlexboxLayoutManagerWrapper(context).apply {
                                    flexDirection = FlexDirection.ROW
                                    flexWrap = FlexWrap.WRAP
                                    justifyContent = JustifyContent.FLEX_START
                                    alignItems = AlignItems.STRETCH
                                }

                            holder.dataBinding.root.apply {
                                findViewById<EpoxyRecyclerView>(R.id.age_limit_list)!!
                                    .apply {
                                        layoutManager = flexboxLayoutManager
                                        // Drops the previous nested models before withModels
                                        // installs the builder for this header.
                                        clear()
                                        withModels {
                                            // ageLimit is comma separated; for example,
                                            // "12,violence" at bind position 0 gives chips with
                                            // ids "age_limit: 0 _ 0" and "age_limit: 0 _ 1". A
                                            // null value adds no chips.
                                            model.ageLimit?.split(",")?.forEachIndexed { i, text ->
                                                itemAgeLimit {
                                                    id("age_limit: $index _ $i")
                                                    text(text)
                                                }
                                            }
                                            model.originalAgeLimit?.split(",")
                                                ?.forEachIndexed { i, text ->
                                                    itemOriginalAgeLimit {
                                                        id("original_age_limit: $index _ $i")
                                                        text(text)
                                                    }
                                                }
                                        }
                                    }
                                findViewById<EpoxyRecyclerView>(R.id.meta_data_list)!!.apply {
                                    withModels {
                                        // Ids combine the bind position and the item index, so
                                        // rows stay distinct within the nested list.
                                        model.metaDataList.forEachIndexed { i, item ->
                                            itemEpisodeMetaData {
                                                id("child: $index _ $i")
                                                viewModel(item)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                is EpisodeItemViewModel.EpisodeListStickyHeaderItem -> {
                    itemEpisodeListStickyHeader {
                        id("EpisodeListStickyHeader")
                        viewModel(model)
                        listener(listener)
                    }
                }
                is EpisodeItemViewModel.EpisodeItem -> {
                    itemEpisode {
                        // The id is the number of models built so far, so it follows position, not
                        // the episode. With both headers first, the first episode gets id 2.
                        id(modelCountBuiltSoFar)
                        viewModel(model)
                        listener(listener)
                    }
                }
                else -> {
                    Logger.d("Unknown Item")
                }
            }
        }
        // Only episode rows count, so a list holding just headers still shows the message once
        // data has been added.
        if (isShowNoResult && !contents.any { it is EpisodeItemViewModel.EpisodeItem }) {
            itemNoResult {
                id("NoResult")
                text(noResultText)
            }
        }

        // The loading row always comes last, and addItem clears the flag again.
        if (showLoading) {
            itemLoading {
                id("loading")
            }
        }
    }

    /**
     * Only rows whose model is exactly the generated sticky-header binding class get pinned.
     */
    override fun isStickyHeader(position: Int): Boolean =
        adapter.getModelAtPosition(position).javaClass ==
                ItemEpisodeListStickyHeaderBindingModel_::class.java

    /**
     * Appends to the existing items rather than replacing them, and hides the loading row.
     */
    fun addItem(itemList: List<EpisodeItemViewModel>) {
        isShowNoResult = true
        showLoading = false
        itemList.forEach {
            contents.add(it)
        }
        requestModelBuild()
    }

    fun changeItem(oldItem: EpisodeItemViewModel, newItem: EpisodeItemViewModel) {
        // indexOf matches by equals, so the first equal entry is replaced. If there is no match,
        // nothing changes and no rebuild is requested.
        val index = contents.indexOf(oldItem)
        if (index == -1) return
        contents[index] = newItem
        requestModelBuild()
    }

    // Toggles the sticky header's order flag and reverses the order of the episode items
    fun reversedListItem() {
        // The cast requires a sticky header in the list; if firstOrNull returns null, the cast
        // throws.
        val stickyHeader = contents.firstOrNull {
            it is EpisodeItemViewModel.EpisodeListStickyHeaderItem
        } as EpisodeItemViewModel.EpisodeListStickyHeaderItem
        val newStickyHeader = stickyHeader.copy(orderFlag = !stickyHeader.orderFlag)
        changeItem(stickyHeader, newStickyHeader)

        // Episodes are removed and put back at the end, so [header, sticky, e1, e2, e3] becomes
        // [header, sticky, e3, e2, e1]; header positions stay the same.
        val reversedList = contents.filterIsInstance<EpisodeItemViewModel.EpisodeItem>().reversed()
        contents.removeAll { it is EpisodeItemViewModel.EpisodeItem }
        contents.addAll(reversedList)
        requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        isShowNoResult = false
        requestModelBuild()
    }

    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }

    fun getItemCount() = contents.size
    /**
     * indexOfFirst returns -1 when no episode matches, and indexing with -1 throws, so the id must
     * exist.
     */
    fun getTargetItem(episodeId: Int) =
        contents[contents.indexOfFirst { it is EpisodeItemViewModel.EpisodeItem && it.episodeId == episodeId }] as EpisodeItemViewModel.EpisodeItem

    /**
     * Returns -1 when no episode has this id; the index counts header rows too.
     */
    fun getTargetItemPosition(episodeId: Int) =
        contents.indexOfFirst { it is EpisodeItemViewModel.EpisodeItem && it.episodeId == episodeId }

    /**
     * An item is kept only if both the ENABLE status and a visible download icon hold; the result
     * keeps the base view model type.
     */
    fun getDownloadEnableItemList() =
        contents.filter { it is EpisodeItemViewModel.EpisodeItem && it.downloadStatus == DownloadStatus.ENABLE && it.downloadIconVisibility == View.VISIBLE }

    fun getEpisodeIdList() =
        contents.filterIsInstance<EpisodeItemViewModel.EpisodeItem>().map { it.episodeId }

    /**
     * Throws if the list is empty or its first item is not the list header.
     */
    fun getHeaderItem() =
        contents.first() as EpisodeItemViewModel.EpisodeListHeaderItem


    fun getEpisodeItemList() =
        contents.filterIsInstance<EpisodeItemViewModel.EpisodeItem>()

    /**
     * As with getTargetItem, this throws when no episode is marked as playing audio.
     */
    fun getPlayingAudioItem() =
        contents[contents.indexOfFirst { it is EpisodeItemViewModel.EpisodeItem && it.isPlayingAudio }] as EpisodeItemViewModel.EpisodeItem
}
