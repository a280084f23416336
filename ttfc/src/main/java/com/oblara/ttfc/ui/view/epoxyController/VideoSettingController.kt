/*
 * Shows a list of video setting options (image quality, playback speed, continuous play, subtitles
 * or skip) as Epoxy binding models. Each subtype gets its own layout model, bound to its item and
 * to the listener. toggleSelectItem rebuilds the list so that only options matching the selection
 * are checked. getActiveSetting then reads the first checked option back. The list is the only
 * place where the selection is kept, so every change goes through replacing its items and
 * requesting a new build.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.ModelCollector
import com.oblara.ttfc.ItemVideoSettingContinuousPlayBindingModelBuilder
import com.oblara.ttfc.ItemVideoSettingContinuousPlayBindingModel_
import com.oblara.ttfc.ItemVideoSettingImageQualityBindingModelBuilder
import com.oblara.ttfc.ItemVideoSettingImageQualityBindingModel_
import com.oblara.ttfc.ItemVideoSettingPlaybackSpeedBindingModelBuilder
import com.oblara.ttfc.ItemVideoSettingPlaybackSpeedBindingModel_
import com.oblara.ttfc.ItemVideoSettingSkipBindingModelBuilder
import com.oblara.ttfc.ItemVideoSettingSkipBindingModel_
import com.oblara.ttfc.ItemVideoSettingSubtitlesBindingModelBuilder
import com.oblara.ttfc.ItemVideoSettingSubtitlesBindingModel_
import com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting
import com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel

class VideoSettingController(private val listener: IVideoSetting) : EpoxyController() {
    /**
     * Order here is display order, and it also decides which option getActiveSetting returns when
     * more than one is checked.
     */
    private val contents: MutableList<VideoSettingItemViewModel> = mutableListOf()

    override fun buildModels() {
        contents.forEach { item ->
            when (item) {
                is VideoSettingItemViewModel.RenditionSettingItem -> {
                    val itemModel = ItemVideoSettingImageQualityBindingModel_()
                    val builder: ItemVideoSettingImageQualityBindingModelBuilder = itemModel
                    builder.apply {
                        // Ids are the count of models built so far in this pass, so every subtype
                        // numbers from the same positional sequence: 0, 1, 2 and so on.
                        id(modelCountBuiltSoFar)
                        viewModel(item)
                        listener(listener)
                    }
                    val collector: ModelCollector = this
                    collector.add(itemModel)
                }
                is VideoSettingItemViewModel.PlaybackSpeedSettingItem -> {
                    val itemModel = ItemVideoSettingPlaybackSpeedBindingModel_()
                    val builder: ItemVideoSettingPlaybackSpeedBindingModelBuilder = itemModel
                    builder.apply {
                        id(modelCountBuiltSoFar)
                        viewModel(item)
                        listener(listener)
                    }
                    val collector: ModelCollector = this
                    collector.add(itemModel)
                }
                is VideoSettingItemViewModel.ContinuousSettingItem -> {
                    val itemModel = ItemVideoSettingContinuousPlayBindingModel_()
                    val builder: ItemVideoSettingContinuousPlayBindingModelBuilder = itemModel
                    builder.apply {
                        id(modelCountBuiltSoFar)
                        viewModel(item)
                        listener(listener)
                    }
                    val collector: ModelCollector = this
                    collector.add(itemModel)
                }
                is VideoSettingItemViewModel.SubtitleSettingItem -> {
                    val itemModel = ItemVideoSettingSubtitlesBindingModel_()
                    val builder: ItemVideoSettingSubtitlesBindingModelBuilder = itemModel
                    builder.apply {
                        id(modelCountBuiltSoFar)
                        viewModel(item)
                        listener(listener)
                    }
                    val collector: ModelCollector = this
                    collector.add(itemModel)
                }
                is VideoSettingItemViewModel.SkipSettingItem -> {
                    val itemModel = ItemVideoSettingSkipBindingModel_()
                    val builder: ItemVideoSettingSkipBindingModelBuilder = itemModel
                    builder.apply {
                        id(modelCountBuiltSoFar)
                        viewModel(item)
                        listener(listener)
                    }
                    val collector: ModelCollector = this
                    collector.add(itemModel)
                }
            }
        }
    }

    fun addItem(itemList: List<VideoSettingItemViewModel>) {
        for (item in itemList) {
            contents.add(item)
        }
        requestModelBuild()
    }

    fun toggleSelectItem(selectItem: VideoSettingItemViewModel) {
        // Expects a non-empty list, since first() is read. When the selection's class differs from
        // the first item's class, the call returns and changes nothing.
        if (contents.first()::class.java.name != selectItem::class.java.name) return
        // Items are rebuilt as new instances rather than changed in place. Each copies its fields
        // and recomputes only the checked flag.
        val newItems: MutableList<VideoSettingItemViewModel> = mutableListOf()
        for (item in contents) {
            when (item) {
                is VideoSettingItemViewModel.RenditionSettingItem -> {
                    // The guard has matched the selection's class to the first item, so this cast
                    // holds for a list of one kind.
                    val selectRenditionSettingItem =
                        (selectItem as VideoSettingItemViewModel.RenditionSettingItem)
                    // An option is checked only when both its height and its width match. With
                    // 1280x720 and 1920x1080 listed, selecting 1920x1080 checks the second option
                    // and unchecks the first.
                    newItems.add(
                        VideoSettingItemViewModel.RenditionSettingItem(
                            item.name,
                            item.videoHeight,
                            item.videoWidth,
                            item.videoHeight == selectRenditionSettingItem.videoHeight && item.videoWidth == selectRenditionSettingItem.videoWidth
                        )
                    )
                }
                is VideoSettingItemViewModel.PlaybackSpeedSettingItem -> {
                    val selectPlaybackSpeedSettingItem =
                        (selectItem as VideoSettingItemViewModel.PlaybackSpeedSettingItem)
                    // Speed options match on value alone, so two options with an equal value would
                    // both be checked.
                    newItems.add(
                        VideoSettingItemViewModel.PlaybackSpeedSettingItem(
                            item.name,
                            item.value,
                            item.value == selectPlaybackSpeedSettingItem.value
                        )
                    )
                }
                is VideoSettingItemViewModel.ContinuousSettingItem -> {
                    val selectContinuousSettingItem =
                        (selectItem as VideoSettingItemViewModel.ContinuousSettingItem)
                    // Continuous play options have no value field and match on name.
                    newItems.add(
                        VideoSettingItemViewModel.ContinuousSettingItem(
                            item.name,
                            item.name == selectContinuousSettingItem.name
                        )
                    )
                }
                is VideoSettingItemViewModel.SubtitleSettingItem -> {
                    val selectSubtitleSettingItem =
                        (selectItem as VideoSettingItemViewModel.SubtitleSettingItem)
                    // Subtitle options match on code, and the display name is not compared.
                    newItems.add(
                        VideoSettingItemViewModel.SubtitleSettingItem(
                            item.name,
                            item.code,
                            item.code == selectSubtitleSettingItem.code
                        )
                    )
                }
                is VideoSettingItemViewModel.SkipSettingItem -> {
                    val selectSkipSettingItem =
                        (selectItem as VideoSettingItemViewModel.SkipSettingItem)
                    // Skip options match on value, as playback speed does.
                    newItems.add(
                        VideoSettingItemViewModel.SkipSettingItem(
                            item.name,
                            item.value,
                            item.value == selectSkipSettingItem.value
                        )
                    )
                }
            }
        }
        // Rebuilt items replace the old ones in the same order. addItem already requests a build,
        // and the call after it requests another.
        contents.clear()
        addItem(newItems)
        requestModelBuild()
    }

    fun getActiveSetting(): VideoSettingItemViewModel? {
        // Returns the first checked option in list order. The return inside the inlined forEach
        // leaves the whole function. The result is null when the list is empty or no option is
        // checked.
        contents.forEach { item ->
            when (item) {
                is VideoSettingItemViewModel.RenditionSettingItem -> {
                    if (item.isChecked) {
                        return item
                    }
                }
                is VideoSettingItemViewModel.PlaybackSpeedSettingItem -> {
                    if (item.isChecked) {
                        return item
                    }
                }
                is VideoSettingItemViewModel.ContinuousSettingItem -> {
                    if (item.isChecked) {
                        return item
                    }
                }
                is VideoSettingItemViewModel.SubtitleSettingItem -> {
                    if (item.isChecked) {
                        return item
                    }
                }
                is VideoSettingItemViewModel.SkipSettingItem -> {
                    if (item.isChecked) {
                        return item
                    }
                }
            }
        }
        return null
    }
}
