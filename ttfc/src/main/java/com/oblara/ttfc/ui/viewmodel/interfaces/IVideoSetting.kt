/*
 * Video setting callbacks: close, cancel and confirm, plus one change callback for each kind of
 * setting, each typed to its own VideoSettingItemViewModel item class.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel

interface IVideoSetting {
    fun onCloseButtonClicked()
    fun onCancelButtonClicked()
    fun onConfirmButtonClicked()
    fun onSkipSettingChange(target: VideoSettingItemViewModel.SkipSettingItem)
    fun onPlaybackSpeedSettingChange(target: VideoSettingItemViewModel.PlaybackSpeedSettingItem)
    /**
     * Receives a RenditionSettingItem, although the method is named for image quality.
     */
    fun onImageQualitySettingChange(target: VideoSettingItemViewModel.RenditionSettingItem)
    fun onContinuousSettingChange(target: VideoSettingItemViewModel.ContinuousSettingItem)
    fun onSubtitleSettingChange(target: VideoSettingItemViewModel.SubtitleSettingItem)
}
