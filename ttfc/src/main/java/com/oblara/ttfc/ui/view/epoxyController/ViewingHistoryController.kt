/*
 * Keeps an in-memory list of viewing-history items and turns it into Epoxy rows, with an optional
 * loading row at the end. It uses the swipeable list layout when isListShow is set and the my-page
 * layout otherwise. Callers append pages with addItem, show the spinner with showLoading, and move
 * items between the normal, edit and delete-selected states. These changes replace entries with
 * data-class copies and request a model rebuild. The delete helpers read the selected or given
 * items and return them as request entries.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemLoadingBindingModel_
import com.oblara.ttfc.ItemMypageViewingHistoryBindingModel_
import com.oblara.ttfc.ItemViewingHistoryBindingModel_
import com.oblara.ttfc.R
import com.oblara.ttfc.data.request.DeleteViewingHistoryRequestModel
import com.oblara.ttfc.ui.viewmodel.interfaces.IViewingHistory
import com.oblara.ttfc.ui.viewmodel.items.ViewingHistoryItemViewModel
import com.oblara.ttfc.util.TrackingLogManager
import com.chauthai.swipereveallayout.SwipeRevealLayout

class ViewingHistoryController(
    private val listener: IViewingHistory,
    private val isListShow: Boolean = false,
) : EpoxyController() {

    /**
     * Source of truth for the rows; buildModels emits models only for ViewingHistoryItem entries
     * and skips any other kind.
     */
    private val contents = mutableListOf<ViewingHistoryItemViewModel>()
    private var showLoading = false

    override fun buildModels() {
        // Only the first list-layout row gets isFirst = true; the flag is cleared after that row
        // is added and is not passed to my-page rows.
        var isFirst = true;
        for (data in contents) {
            if (data is ViewingHistoryItemViewModel.ViewingHistoryItem) {
                if (isListShow) {
                    // Ids come from modelCountBuiltSoFar, so each row's id is its position in this
                    // build, not a property of the item.
                    ItemViewingHistoryBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(data)
                        .listener(listener)
                        .isFirst(isFirst)
                        .onBind { _, view, _ ->
                            // Close any swiped-open row on rebind and lock dragging while editing
                            val layout = view.dataBinding.root.findViewById<SwipeRevealLayout>(R.id.swipe_reveal_layout)!!
                            // The !! above throws if the bound layout has no swipe_reveal_layout
                            // view; close(false) shuts the row without animation.
                            if(layout.isOpened) {
                                layout.close(false)
                            }
                            layout.setLockDrag(data.isEditItem)
                        }
                        .addTo(this)
                    if (isFirst) {
                        isFirst = false
                    }
                } else {
                    ItemMypageViewingHistoryBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(data)
                        .listener(listener)
                        .addTo(this)
                }
            }

        }
        if (showLoading) {
            // A fixed id keeps the loading row's identity across builds.
            ItemLoadingBindingModel_()
                .id("loading").addTo(this)
        }
    }

    fun addItem(itemList: List<ViewingHistoryItemViewModel>) {
        // Cleared before appending so the spinner row disappears in the same rebuild that shows
        // the new page.
        showLoading = false
        itemList.forEach {
            contents.add(it)
        }
        requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }

    fun getItemCount(): Int {
        return contents.size
    }

    fun toggleDataSelected(viewingHistoryItem: ViewingHistoryItemViewModel.ViewingHistoryItem) {
        // indexOf matches by equals; if the item is not in contents it returns -1 and the
        // assignment throws IndexOutOfBoundsException.
        val index = contents.indexOf(viewingHistoryItem)
        contents[index] = viewingHistoryItem.copy(isDeleteTarget = !viewingHistoryItem.isDeleteTarget)
        requestModelBuild()
    }

    fun resetDeleteSelected() {
        // Only ViewingHistoryItem entries are copied back, so any other entry kinds are dropped
        // from contents.
        val updateList = mutableListOf<ViewingHistoryItemViewModel>()
        contents.forEach {
            if (it is ViewingHistoryItemViewModel.ViewingHistoryItem) {
                val copy = it.copy(isEditItem = false, isDeleteTarget = false)
                updateList.add(copy)
            }
        }

        contents.clear()
        contents.addAll(updateList)
        requestModelBuild()
    }

    fun getDeleteTargetHistoryList(): List<DeleteViewingHistoryRequestModel.ViewingHistories> {
        val requestList = mutableListOf<DeleteViewingHistoryRequestModel.ViewingHistories>()
        contents.forEach {
            if (it is ViewingHistoryItemViewModel.ViewingHistoryItem && it.isDeleteTarget) {
                requestList.add(
                    DeleteViewingHistoryRequestModel.ViewingHistories(it.viewingHistoryId, it.contentType)
                )
                // Also logs one tracking event per selected item, keyed by its production, content
                // and episode ids.
                TrackingLogManager.track("閲覧履歴削除/${it.productionId}/${it.contentId}/${it.episodeId}", "閲覧履歴削除", listOf("${it.productionId}","${it.contentId}","${it.episodeId}"))
            }

        }
        return requestList.toList()
    }

    /**
     * The returned list always holds the single entry built from targetData, whether or not it is
     * found in contents.
     */
    fun removeTargetDataAndGetList(targetData: ViewingHistoryItemViewModel.ViewingHistoryItem): List<DeleteViewingHistoryRequestModel.ViewingHistories> {
        val viewingHistories = mutableListOf<DeleteViewingHistoryRequestModel.ViewingHistories>()
        val targetHistory = DeleteViewingHistoryRequestModel.ViewingHistories(targetData.viewingHistoryId, targetData.contentType)
        viewingHistories.add(targetHistory)

        var removeTarget: ViewingHistoryItemViewModel.ViewingHistoryItem? = null
        val updateList = mutableListOf<ViewingHistoryItemViewModel>()

        contents.forEach {
            if (it is ViewingHistoryItemViewModel.ViewingHistoryItem) {
                if (it.viewingHistoryId == targetData.viewingHistoryId) {
                    removeTarget = it
                } else {
                    val copy = it.copy(isDeleteTarget = false)
                    updateList.add(copy)
                }
            }
        }

        // When no item matched the id, contents stays untouched and existing selections are kept.
        removeTarget?.let {
            contents.clear()
            contents.addAll(updateList)
        }

        return viewingHistories.toList()
    }

    fun changeEditMode() {
        val updateList = mutableListOf<ViewingHistoryItemViewModel>()
        contents.forEach {
            if (it is ViewingHistoryItemViewModel.ViewingHistoryItem) {
                // Entering edit mode also clears every delete selection; non-ViewingHistoryItem
                // entries are dropped, as in resetDeleteSelected.
                val copy = it.copy(isEditItem = true, isDeleteTarget = false)
                updateList.add(copy)
            }
        }

        contents.clear()
        contents.addAll(updateList)
        requestModelBuild()
    }

}
