/*
 * Keeps the download image quality choice in step with stored preferences. load() maps the stored
 * integer 0, 1 or 2 to a Quality value. Each click handler posts the matching value and writes the
 * same integer back.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.ui.viewmodel.interfaces.IDownloadImageQualitySetting
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager

class DownloadImageQualitySettingViewModel (application: Application)
    :BaseViewModel(application), IDownloadImageQualitySetting {

    enum class Quality {
        HIGHEST,
        HIGH,
        MIDDLE,
    }

    /**
     * Starts as HIGHEST; a stored value outside 0 to 2 matches no branch in load() and leaves this
     * unchanged.
     */
    val quality: MutableLiveData<Quality> = MutableLiveData(Quality.HIGHEST)

    fun load() {
        when(SharedPreferencesManager.downloadImageQuality) {
            0 -> {
                quality.postValue(Quality.HIGHEST)
            }
            1 -> {
                quality.postValue(Quality.HIGH)
            }
            2 -> {
                quality.postValue(Quality.MIDDLE)
            }
        }
    }

    /**
     * The integers written by the three handlers must match load(): 0 is HIGHEST, 1 is HIGH and 2
     * is MIDDLE; the screen is updated before the value is persisted.
     */
    override fun onHighestQualityClicked() {
        Logger.d("onHighestQualityClicked")
        quality.postValue(Quality.HIGHEST)
        SharedPreferencesManager.updateDownloadImageQuality(getContext(this), 0)
    }

    override fun onHighQualityClicked() {
        Logger.d("onHighQualityClicked")
        quality.postValue(Quality.HIGH)
        SharedPreferencesManager.updateDownloadImageQuality(getContext(this), 1)
    }

    override fun onMiddleQualityClicked() {
        Logger.d("onMiddleQualityClicked")
        quality.postValue(Quality.MIDDLE)
        SharedPreferencesManager.updateDownloadImageQuality(getContext(this), 2)
    }
}
