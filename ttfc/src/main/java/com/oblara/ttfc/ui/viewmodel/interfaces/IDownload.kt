/*
 * Download-list callbacks. Five take the DownloadItemViewModel, the icon callback also takes the
 * View, and onAllEpisodeButtonClicked takes nothing.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import android.view.View

import com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel

interface IDownload {
    fun onEpisodeClicked(item: DownloadItemViewModel)
    fun onContentClicked(item: DownloadItemViewModel)
    fun onDeleteClicked(item: DownloadItemViewModel)
    fun onDownloadIconClicked(view: View, item: DownloadItemViewModel)
    fun onDeviceClicked(item: DownloadItemViewModel)
    fun onAllEpisodeButtonClicked()
}
