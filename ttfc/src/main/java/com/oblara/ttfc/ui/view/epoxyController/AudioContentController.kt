/*
 * Renders a list of audio content entries as Epoxy rows and flags the first one so its row can
 * differ. Batches are appended with addItem, and clearAllItem empties the list; both schedule a
 * rebuild.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.itemAudioContent
import com.oblara.ttfc.ui.viewmodel.interfaces.IAudioContentList
import com.oblara.ttfc.ui.viewmodel.items.AudioContentItemViewModel

class AudioContentController(private val listener: IAudioContentList) : EpoxyController() {
    private val contents = mutableListOf<AudioContentItemViewModel>()

    override fun buildModels() {
        contents.forEachIndexed { index, element ->
            element as AudioContentItemViewModel.AudioContent
            itemAudioContent {
                id(modelCountBuiltSoFar)
                viewModel(element)
                listener(listener)
                isFirst(index == 0)
            }
        }
    }

    fun addItem(itemList: List<AudioContentItemViewModel>) {
        itemList.forEach { element ->
            contents.add(element)
        }
        requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

    fun showLoading() {
        requestModelBuild()
    }

    fun getItemCount(): Int {
        return contents.size
    }
}
