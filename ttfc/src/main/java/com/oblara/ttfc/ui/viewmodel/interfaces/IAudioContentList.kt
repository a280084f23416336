/*
 * Reports a tapped audio content by its Int id alone.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IAudioContentList {
    fun onAudioContentClicked(contentId: Int)
}
