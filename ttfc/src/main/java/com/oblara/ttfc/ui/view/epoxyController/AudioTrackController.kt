/*
 * Renders audio tracks as Epoxy rows that share one listener. Batches are appended through addItem
 * and the list is emptied through clearAllItem, and each is followed by a rebuild request.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.itemAudioTrack
import com.oblara.ttfc.ui.viewmodel.interfaces.IAudioTrackList
import com.oblara.ttfc.ui.viewmodel.items.AudioTrackItemViewModel

class AudioTrackController(private val listener: IAudioTrackList) : EpoxyController() {
    private val contents = mutableListOf<AudioTrackItemViewModel>()

    override fun buildModels() {
        contents.forEach { element ->
            element as AudioTrackItemViewModel.AudioTrack
            itemAudioTrack {
                id(modelCountBuiltSoFar)
                viewModel(element)
                listener(listener)
            }
        }
    }

    fun addItem(itemList: List<AudioTrackItemViewModel>) {
        itemList.forEach { element ->
            contents.add(element)
        }
        requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

    /**
     * Rebuilds from the current contents without changing them.
     */
    fun showLoading() {
        requestModelBuild()
    }

    fun getItemCount(): Int {
        return contents.size
    }
}
