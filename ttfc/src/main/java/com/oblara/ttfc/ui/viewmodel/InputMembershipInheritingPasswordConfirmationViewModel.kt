/*
 * Shows the member id and nickname passed in from the previous step and, on confirmation, sends
 * the membership inheriting request with the password kept from that step. load must run before
 * onConfirmButtonClicked because it supplies the id and password that the request uses. When the
 * result arrives, the completion screen is posted through replaceFragment.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.MembershipInheritingApi
import com.oblara.ttfc.data.response.MembershipInheritingResponseModel
import com.oblara.ttfc.ui.fragment.MembershipInheritingPasswordCompletionFragment
import com.oblara.ttfc.ui.viewmodel.interfaces.InputMembershipInheritingPasswordConfirmationPassword
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InputMembershipInheritingPasswordConfirmationViewModel(application: Application) : BaseViewModel(application),
    InputMembershipInheritingPasswordConfirmationPassword, MembershipInheritingApi.OnResultEvent {

    val indicatorVisibility = MutableLiveData<Int>(View.INVISIBLE)
    /**
     * Read from SharedPreferencesManager once, when the view model is built.
     */
    val memberId = MutableLiveData<Long>(SharedPreferencesManager.memberId)
    val inputMemberId = MutableLiveData<String>("")
    val nickname = MutableLiveData<String>("")

    /**
     * Held privately and empty until load runs.
     */
    private var inputPassword: String = ""

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    fun load(memberId: Long, password: String, nickname: String) {
        this.inputMemberId.postValue(memberId.toString())
        this.inputPassword = password
        this.nickname.postValue(nickname)

    }

    override fun onConfirmButtonClicked() {
        Logger.d("onConfirmButtonClicked")
        indicatorVisibility.postValue(View.VISIBLE)
        // The member id is read back from its string LiveData, and a null or non-numeric value
        // falls back to 0L.
        ApiManager.requestMembershipInheriting(membersId = inputMemberId.value?.toLongOrNull()?: 0L, password = inputPassword)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMembershipInheritingResult(result: MembershipInheritingResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)
        // Any result delivered here opens the completion screen; the response fields are not read.
        _replaceFragment.postValue(Event(MembershipInheritingPasswordCompletionFragment.newInstance()))
    }

    override fun refreshEnd() {
        indicatorVisibility.postValue(View.INVISIBLE)
    }
}
