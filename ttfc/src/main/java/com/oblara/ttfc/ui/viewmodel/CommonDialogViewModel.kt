/*
 * Holds the title, message and button labels for a two-button dialog, and reports button taps as
 * one-shot Event values. load posts all four texts. The click handlers post an Event(Unit) that
 * observers consume once.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.ui.viewmodel.interfaces.ICommonDialog
import com.oblara.ttfc.util.Event

class CommonDialogViewModel(application: Application): BaseViewModel(application),
    ICommonDialog {
    val title = MutableLiveData<String>("")
    val message = MutableLiveData<String>("")
    val negative = MutableLiveData<String>("")
    val positive = MutableLiveData<String>("")

    /**
     * Wrapping the tap in Event lets an observer handle it once, even if it re-subscribes after a
     * configuration change.
     */
    private val _positiveButtonClicked = MutableLiveData<Event<Unit>>()
    val positiveButtonClicked: LiveData<Event<Unit>>
        get() = _positiveButtonClicked
    private val _negativeButtonClicked = MutableLiveData<Event<Unit>>()
    val negativeButtonClicked: LiveData<Event<Unit>>
        get() = _negativeButtonClicked

    override fun onNegativeButtonClicked() {
        _negativeButtonClicked.postValue(Event(Unit))
    }

    override fun onPositiveButtonClicked() {
        _positiveButtonClicked.postValue(Event(Unit))
    }

    /**
     * The values are posted, not set, so observers see them on a later main-thread pass rather
     * than right after this call returns.
     */
    fun load(title: String, message: String, negative: String, positive: String) {
        this.title.postValue(title)
        this.message.postValue(message)
        this.negative.postValue(negative)
        this.positive.postValue(positive)
    }
}
