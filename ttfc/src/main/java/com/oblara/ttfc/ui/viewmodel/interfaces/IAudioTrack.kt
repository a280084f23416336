/*
 * Declares the same two no-argument close and swipe callbacks as IAudioContent.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IAudioTrack {
    fun onCloseButtonClicked()
    fun onEventListSwiped()
}
