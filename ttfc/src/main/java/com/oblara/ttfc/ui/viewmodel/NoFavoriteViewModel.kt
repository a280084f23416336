/*
 * Holds a title for the view to bind and turns a close click into an Event posted to
 * closeButtonClicked for the view to observe.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.ui.viewmodel.interfaces.INoFavorite
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger

class NoFavoriteViewModel(application: Application) : BaseViewModel(application), INoFavorite {

    val closeButtonClicked: LiveData<Event<Unit>>
        get() = _closeButtonClicked
    val title = MutableLiveData<String>()

    private val _closeButtonClicked = MutableLiveData<Event<Unit>>()

    override fun onCloseButtonClicked() {
        Logger.d("onCloseButtonClicked")
        // postValue lets the click be reported from any thread and delivers it on the main thread.
        _closeButtonClicked.postValue(Event(Unit))
    }
}
