/*
 * Backs the screen shown when the inheriting password is registered. Its only action is the Top
 * button, which posts Event(Unit) to moveToTopTab for observers of that LiveData.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.ui.viewmodel.interfaces.IRegistMembershipInheritingPasswordCompletion
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger

/**
 * 会員引き継ぎパスワード登録完了の ViewModel
 */
class RegistMembershipInheritingPasswordCompletionViewModel(application: Application) :
    BaseViewModel(application), IRegistMembershipInheritingPasswordCompletion {

    /** 最初のタブへの移動イベント */
    private val _moveToTopTab = MutableLiveData<Event<Unit>>()
    val moveToTopTab: LiveData<Event<Unit>>
        get() = _moveToTopTab

    /**
     * Top へ移動ボタンクリックイベント
     */
    override fun onTopButtonClicked() {
        Logger.d("onTopButtonClicked")
        // postValue hands the event to the main thread, so observers receive it after this call
        // returns.
        _moveToTopTab.postValue(Event(Unit))
    }
}
