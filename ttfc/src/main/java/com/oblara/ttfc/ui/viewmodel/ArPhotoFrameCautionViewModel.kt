/*
 * Forwards the caution screen's confirm click to the view by posting a new Event to
 * confirmButtonClicked, which is exposed only as read-only LiveData.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.ui.viewmodel.interfaces.IArPhotoFrameCaution
import com.oblara.ttfc.util.Event

class ArPhotoFrameCautionViewModel(application: Application) : BaseViewModel(application), IArPhotoFrameCaution {

    // 確認ボタン
    private val _confirmButtonClicked = MutableLiveData<Event<Unit>>()
    val confirmButtonClicked: LiveData<Event<Unit>>
        get() = _confirmButtonClicked

    /**
     * 確認ボタンクリック処理
     */
    override fun onConfirmButtonClicked() {
        // postValue hands the value to the main thread, so this may be called from any thread.
        _confirmButtonClicked.postValue(Event(Unit))
    }
}
