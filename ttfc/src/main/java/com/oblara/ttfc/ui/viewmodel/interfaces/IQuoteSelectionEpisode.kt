/*
 * Callbacks an episode quote-selection view invokes for its list swipe and its buttons.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IQuoteSelectionEpisode {
    fun onEventListSwiped()
    fun onCancelButtonClicked()
    fun onQuoteButtonClicked()
}
