/*
 * Scene quote-selection callbacks that add thumbnail change, search and sort, with cancel named
 * onQuoteCancelButtonClicked.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IQuoteSelectionScene{
    fun onEventListSwiped()
    fun onQuoteButtonClicked()
    fun onThumbnailChangeButtonClicked()
    fun onQuoteCancelButtonClicked()
    fun onSearchClicked()
    fun onSortClicked()
}
