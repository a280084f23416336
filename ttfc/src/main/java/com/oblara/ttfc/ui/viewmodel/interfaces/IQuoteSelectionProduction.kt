/*
 * Callbacks a production quote-selection view invokes for its list swipe and its buttons.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IQuoteSelectionProduction {
    fun onEventListSwiped()
    fun onCancelButtonClicked()
    fun onQuoteButtonClicked()
}
