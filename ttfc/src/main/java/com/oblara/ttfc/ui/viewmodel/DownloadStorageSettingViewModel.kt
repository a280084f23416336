/*
 * Keeps the chosen download storage location in step between the screen and the stored preference.
 * load posts the stored flag as a DestinationStorage value, and each click posts the new value and
 * saves it at once.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.ui.viewmodel.interfaces.IDownloadStorageSetting
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager

class DownloadStorageSettingViewModel(
    application: Application
) : BaseViewModel(application), IDownloadStorageSetting {
    /**
     * Shows INTERNAL until load posts the stored choice.
     */
    val destinationStorage = MutableLiveData(DestinationStorage.INTERNAL)

    fun load() {
        if (SharedPreferencesManager.downloadStorageIsExternal) {
            destinationStorage.postValue(DestinationStorage.EXTERNAL)
        } else {
            destinationStorage.postValue(DestinationStorage.INTERNAL)
        }
    }

    /**
     * Posts the state for the screen, then saves false as the external flag.
     */
    override fun onInternalStorageClicked() {
        Logger.d("onInternalStorageClicked")
        destinationStorage.postValue(DestinationStorage.INTERNAL)
        SharedPreferencesManager.updateDownloadStorageIsExternal(context, false)
    }

    override fun onExternalStorageClicked() {
        Logger.d("onExternalStorageClicked")
        destinationStorage.postValue(DestinationStorage.EXTERNAL)
        SharedPreferencesManager.updateDownloadStorageIsExternal(context, true)
    }

    /**
     * Maps one to one onto the stored boolean: EXTERNAL when true, INTERNAL when false.
     */
    enum class DestinationStorage {
        INTERNAL, EXTERNAL
    }
}
