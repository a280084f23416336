/*
 * Two no-argument callbacks, one for closing and one for a list swipe.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IAudioContent {
    fun onCloseButtonClicked()
    fun onEventListSwiped()
}
