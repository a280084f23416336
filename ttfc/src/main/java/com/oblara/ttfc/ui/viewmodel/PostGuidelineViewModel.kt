/*
 * Backs the posting guideline screen. guidelineUrl is read once from the stored comment guideline
 * when the view model is created, and the close button posts a one-time event for the screen to
 * observe.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.ui.viewmodel.interfaces.IPostGuideline
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.SharedPreferencesManager

class PostGuidelineViewModel(application: Application) :
    BaseViewModel(application), IPostGuideline {

    private val _closeButtonClicked = MutableLiveData<Event<Unit>>()
    val closeButtonClicked: LiveData<Event<Unit>>
        get() = _closeButtonClicked

    val guidelineUrl = MutableLiveData(SharedPreferencesManager.commentGuideline)
    override fun onCloseButtonClicked() {
        _closeButtonClicked.postValue(Event(Unit))
    }
}
