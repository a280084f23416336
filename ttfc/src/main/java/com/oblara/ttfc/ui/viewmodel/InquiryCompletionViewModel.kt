/*
 * Exposes only a replaceFragment stream for the inquiry completion screen, and this class itself
 * never posts to it.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.util.Event

class InquiryCompletionViewModel (application: Application) : BaseViewModel(application) {

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment
}
