/*
 * Handles the completion screen after an inheriting password step: its top button emits an Event
 * on moveToSplash for the observing view.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.ui.viewmodel.interfaces.IMembershipInheritingPasswordCompletion
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger

class MembershipInheritingPasswordCompletionViewModel(application: Application) :
    BaseViewModel(application), IMembershipInheritingPasswordCompletion {

    private val _moveToSplash: MutableLiveData<Event<Unit>> by lazy { MutableLiveData<Event<Unit>>() }
    val moveToSplash: LiveData<Event<Unit>> get() = _moveToSplash

    /**
     * The value is posted rather than set, so observers receive it on the main thread after this
     * returns.
     */
    override fun onTopButtonClicked() {
        Logger.d("onTopButtonClicked")
        _moveToSplash.postValue(Event(Unit))
    }

}
