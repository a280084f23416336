/*
 * Renders the download list from a mixed list of content, episode and device view models, each
 * shown as a swipe-to-reveal row. An all-episodes button is appended when it has been enabled and
 * edit mode is off. The list, the edit flag and the button flag are state shared with buildModels.
 * Mutators change this state and call requestModelBuild, except setAllEpisodeButtonVisible, which
 * waits for the next rebuild. Positions used by getItem, getItemPosition and deleteItemBySwiping
 * index this list, which lines up with model positions because each item yields one model and the
 * button comes last.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.R
import com.oblara.ttfc.itemAllEpisodeButton
import com.oblara.ttfc.itemDownloadContent
import com.oblara.ttfc.itemDownloadDevice
import com.oblara.ttfc.itemDownloadEpisode
import com.oblara.ttfc.ui.viewmodel.interfaces.IDownload
import com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel
import com.chauthai.swipereveallayout.SwipeRevealLayout

class DownloadController(private val listener: IDownload) : EpoxyController() {
    private val contents = mutableListOf<DownloadItemViewModel>()
    private var isAllEpisodeButtonVisible = false
    private var isEditing = false

    override fun buildModels() {
        contents.forEach { item ->
            when (item) {
                is DownloadItemViewModel.ContentItem -> {
                    itemDownloadContent {
                        id(item.contentId)
                        viewModel(item)
                        listener(listener)
                        isEditing(isEditing)
                        // On every bind, a row left swiped open is closed without animation, and
                        // dragging is locked while editing. This keeps a recycled view from
                        // showing the open state of another item. The !! throws if the layout has
                        // no swipe_reveal_layout.
                        onBind { _, holder, _ ->
                            holder.dataBinding.root.findViewById<SwipeRevealLayout>(R.id.swipe_reveal_layout)!!
                                .let {
                                    if (it.isOpened) it.close(false)
                                    it.setLockDrag(isEditing)
                                }
                        }
                    }
                }
                is DownloadItemViewModel.EpisodeItem -> {
                    itemDownloadEpisode {
                        // The id combines content id and episode id, so equal episode ids under
                        // different contents stay distinct.
                        id(item.contentId, item.episodeId)
                        viewModel(item)
                        listener(listener)
                        isEditing(isEditing)
                        onBind { _, holder, _ ->
                            holder.dataBinding.root.findViewById<SwipeRevealLayout>(R.id.swipe_reveal_layout)!!
                                .let {
                                    if (it.isOpened) it.close(false)
                                    it.setLockDrag(isEditing)
                                }
                        }
                    }
                }
                is DownloadItemViewModel.DeviceItem -> {
                    itemDownloadDevice {
                        // Device rows use the running model count as id, so their id follows
                        // position.
                        id(modelCountBuiltSoFar)
                        viewModel(item)
                        listener(listener)
                        isEditing(isEditing)
                        onBind { _, holder, _ ->
                            holder.dataBinding.root.findViewById<SwipeRevealLayout>(R.id.swipe_reveal_layout)!!
                                .let {
                                    if (it.isOpened) it.close(false)
                                    it.setLockDrag(isEditing)
                                }
                        }
                    }
                }
            }
        }

        // The button stays hidden in edit mode even after it has been made visible.
        if (isAllEpisodeButtonVisible && !isEditing) {
            itemAllEpisodeButton {
                id("allEpisode")
                listener(listener)
            }
        }
    }

    fun addItem(itemList: List<DownloadItemViewModel>) {
        itemList.forEach {
            contents.add(it)
        }
        requestModelBuild()
    }

    fun changeItem(oldItem: DownloadItemViewModel, newItem: DownloadItemViewModel) {
        val index = contents.indexOf(oldItem)
        if (index == -1) return

        contents[index] = newItem
        requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

    fun getItem(position: Int): DownloadItemViewModel {
        return contents[position]
    }

    fun getItemPosition(item: DownloadItemViewModel) : Int {
        return contents.indexOf(item)
    }

    // 指定したアイテムを削除
    fun removeItem(itemList: List<DownloadItemViewModel>) {
        // remove drops only the first equal entry for each element; elements not present are
        // skipped.
        itemList.forEach {
            contents.remove(it)
        }
        requestModelBuild()
    }

    // リストアイテムのスワイプで削除
    fun deleteItemBySwiping(position: Int) {
        // position must be within the list or removeAt throws IndexOutOfBoundsException.
        contents.removeAt(position)
        requestModelBuild()
    }

    // チェックが入っているアイテムをすべて削除
    fun deleteCheckedItems() {
        contents.removeIf {
            // The when lists all three subtypes with no else, so a new subtype has to be added
            // here.
            when (it) {
                is DownloadItemViewModel.ContentItem -> it.isChecked
                is DownloadItemViewModel.EpisodeItem -> it.isChecked
                is DownloadItemViewModel.DeviceItem -> it.isChecked
            }
        }
        requestModelBuild()
    }

    // すべてのアイテムのチェックを外す
    fun uncheckAllItem() {
        // Items are replaced by unchecked copies rather than changed in place, and are rebuilt in
        // the same order.
        val uncheckedContents = mutableListOf<DownloadItemViewModel>()

        contents.forEach {
            when (it) {
                is DownloadItemViewModel.ContentItem -> {
                    uncheckedContents.add(it.copy(isChecked = false))
                }
                is DownloadItemViewModel.EpisodeItem -> {
                    uncheckedContents.add(it.copy(isChecked = false))
                }
                is DownloadItemViewModel.DeviceItem -> {
                    uncheckedContents.add(it.copy(isChecked = false))
                }
            }
        }

        contents.clear()
        contents.addAll(uncheckedContents)
        requestModelBuild()
    }

    fun switchEditMode() {
        isEditing = !isEditing
        requestModelBuild()
    }

    fun setAllEpisodeButtonVisible() {
        // Does not request a rebuild; the button appears on the next build triggered by another
        // call.
        isAllEpisodeButtonVisible = true
    }

    fun getTargetItem(contentType: Int, episodeId: Int): DownloadItemViewModel.EpisodeItem? {
        // Matches on contentType and episodeId, not contentId, and returns the first matching
        // episode or null.
        return contents.find {
            when (it) {
                is DownloadItemViewModel.EpisodeItem -> it.contentType == contentType && it.episodeId == episodeId
                else -> false
            }
        } as? DownloadItemViewModel.EpisodeItem
    }
}
