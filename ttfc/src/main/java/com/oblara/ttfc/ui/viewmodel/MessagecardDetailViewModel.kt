/*
 * Holds state for a message card detail screen: the id and thumbnail URL passed to load(), a
 * toggle for the tool overlay, and a close event.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.ui.viewmodel.interfaces.IMessagecardDetail
import com.oblara.ttfc.util.Event

class MessagecardDetailViewModel(application: Application) : BaseViewModel(application),
    IMessagecardDetail {

    var messageId = 0
    var thumbnailUrl = MutableLiveData<String>("")
    val toolVisibility = MutableLiveData<Int>(View.VISIBLE)

    private val _closeButtonClicked: MutableLiveData<Event<Unit>> by lazy { MutableLiveData<Event<Unit>>() }
    val closeButtonClicked: LiveData<Event<Unit>> get() = _closeButtonClicked

    fun load(messageId: Int? = null, thumbnailUrl: String? = null) {
        // A missing id becomes 0, the same as the initial value, and a null thumbnailUrl is posted
        // unchanged.
        this.messageId = messageId ?: 0
        this.thumbnailUrl.postValue(thumbnailUrl)
    }

    override fun onCloseButtonClicked() {
        _closeButtonClicked.postValue(Event(Unit))
    }

    override fun changeToolVisibility() {
        // Flips between VISIBLE and GONE, and any other value, such as INVISIBLE, becomes VISIBLE.
        if (toolVisibility.value == View.VISIBLE) {
            toolVisibility.postValue(View.GONE)
        } else {
            toolVisibility.postValue(View.VISIBLE)
        }
    }

}
