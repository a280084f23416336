package com.oblara.ttfc.ui.viewmodel.interfaces

/**
 * List-level viewing history callbacks for the swipe and the edit, cancel and delete buttons.
 */
interface IViewingHistoryList {
    fun onEventListSwiped()
    fun onViewingHistoryEditClicked()
    fun onViewingHistoryCancelClicked()
    fun onViewingHistoryDeleteClicked()
}
