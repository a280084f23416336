/*
 * Callbacks a content quote-selection view invokes for its list swipe and its buttons.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IQuoteSelectionContent {
    fun onEventListSwiped()
    fun onQuoteButtonClicked()
    fun onCancelButtonClicked()
}
