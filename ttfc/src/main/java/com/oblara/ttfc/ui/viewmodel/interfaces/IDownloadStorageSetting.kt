/*
 * Internal and external storage callbacks, where the method called carries the choice.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IDownloadStorageSetting {
    fun onInternalStorageClicked()
    fun onExternalStorageClicked()
}
