/*
 * One no-argument callback per quality level, so the choice is encoded by which method is called.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IDownloadImageQualitySetting {
    fun onHighQualityClicked()
    fun onHighestQualityClicked()
    fun onMiddleQualityClicked()
}
