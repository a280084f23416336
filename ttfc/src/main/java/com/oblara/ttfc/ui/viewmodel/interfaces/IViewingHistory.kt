package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.ViewingHistoryItemViewModel

/**
 * Viewing history row callbacks; cell, thumbnail, title and delete taps each get the
 * ViewingHistoryItem, so the implementer can act on that entry.
 */
interface IViewingHistory {
    fun onViewingHistoryCellClicked(viewingHistoryItem: ViewingHistoryItemViewModel.ViewingHistoryItem)
    fun onViewingHistoryThumbnailClicked(viewingHistoryItem: ViewingHistoryItemViewModel.ViewingHistoryItem)
    fun onViewingHistoryTitleClicked(viewingHistoryItem: ViewingHistoryItemViewModel.ViewingHistoryItem)
    /**
     * A per-item delete, separate from the no-argument onViewingHistoryDeleteClicked in
     * IViewingHistoryList.
     */
    fun onViewingHistoryDeleteClicked(viewingHistoryItem: ViewingHistoryItemViewModel.ViewingHistoryItem)
}
