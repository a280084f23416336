/*
 * Three no-argument group-tap callbacks for the download settings.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IDownloadSetting {
    fun onStorageGroupClicked()
    fun onQualityGroupClicked()
    fun onDownloadDeviceGroupClicked()
}
