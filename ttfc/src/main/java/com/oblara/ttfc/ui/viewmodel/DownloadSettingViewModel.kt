/*
 * Fills the download settings screen with labels read from stored preferences, and posts a
 * fragment-replacement event when a settings group is tapped. The labels start empty until load
 * runs. Each tap creates a new fragment and wraps it in an Event, so that one navigation is
 * consumed per tap.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.ui.fragment.DownloadDeviceListFragment
import com.oblara.ttfc.ui.fragment.DownloadImageQualitySettingFragment
import com.oblara.ttfc.ui.fragment.DownloadStorageSettingFragment
import com.oblara.ttfc.ui.viewmodel.interfaces.IDownloadSetting
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager

class DownloadSettingViewModel(application: Application) : BaseViewModel(application),
    IDownloadSetting {
    val qualityLabel = MutableLiveData("")
    val selectedStorageLabel = MutableLiveData("")
    val isStorageBarVisible = MutableLiveData(false)
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>> get() = _replaceFragment

    /**
     * Reads the preferences again on every call, so calling it after returning from a sub-screen
     * shows the updated choices.
     */
    fun load() {
        // A stored 0 maps to the highest label and 1 to the high label. Any other value falls
        // through to the middle label.
        val quality: String = when (SharedPreferencesManager.downloadImageQuality) {
            0 -> (getApplication() as TTFCApplication).getString(R.string.download_setting_quality_highest_label)
            1 -> (getApplication() as TTFCApplication).getString(R.string.download_setting_quality_high_label)
            else -> (getApplication() as TTFCApplication).getString(R.string.download_setting_quality_middle_label)
        }

        qualityLabel.postValue(quality)

        // Picks the external-storage label when the stored flag is true, and the internal file
        // storage label otherwise.
        val downloadStorage: String =
            if (SharedPreferencesManager.downloadStorageIsExternal) (getApplication() as TTFCApplication).getString(
                R.string.download_setting_external_file_storage_label
            )
            else (getApplication() as TTFCApplication).getString(R.string.download_setting_file_storage_label)
        selectedStorageLabel.postValue(downloadStorage)
    }

    /**
     * Opens the image quality screen; the new quality label appears only once load runs again.
     */
    override fun onQualityGroupClicked() {
        Logger.d("onQualityGroupClicked")
        _replaceFragment.postValue(Event(DownloadImageQualitySettingFragment.newInstance()))
    }

    override fun onStorageGroupClicked() {
        Logger.d("onStorageGroupClicked")
        _replaceFragment.postValue(Event(DownloadStorageSettingFragment.newInstance()))
    }

    override fun onDownloadDeviceGroupClicked() {
        Logger.d("onDownloadDeviceGroupClicked")
        _replaceFragment.postValue(Event(DownloadDeviceListFragment.newInstance()))
    }

}
