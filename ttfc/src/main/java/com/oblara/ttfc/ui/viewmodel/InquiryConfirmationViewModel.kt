/*
 * Holds the inquiry fields handed over from the input screen, sends them as a registration request
 * when submit is pressed, and on the result event hides the progress indicator and asks the host
 * to show the completion screen. The submit call shows the indicator, and either the result event
 * or refreshEnd hides it again, so the fields must be set before the button is clicked.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.InquiryRegisterApi
import com.oblara.ttfc.data.response.InquiryRegisterResponseModel
import com.oblara.ttfc.ui.fragment.InquiryCompletionFragment
import com.oblara.ttfc.util.Event
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 受付確認画面のViewModel
 */
class InquiryConfirmationViewModel(application: Application) : BaseViewModel(application),
    InquiryRegisterApi.OnResultEvent {

    /**
     * The caller sets these before submitting; userEmail and inquiryContent go into the request
     * unchanged.
     */
    var userEmail = ""
    var inquiryItemName = ""
    var inquiryContent = ""

    /**
     * 問い合わせの種類のID
     */
    var inquiryItemId = 0

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()

    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    val indicatorVisibility = MutableLiveData(View.INVISIBLE)

    fun inquirySubmitButtonClick() {
        indicatorVisibility.postValue(View.VISIBLE)
        // Besides the user input, the request carries the OS API level as text and a device string
        // built as model followed by the release in parentheses, e.g. "MODEL(13)".
        ApiManager.requestInquiryRegister(
            userEmail,
            inquiryItemId,
            inquiryContent,
            Build.VERSION.SDK_INT.toString(),
            Build.MODEL + "(" + Build.VERSION.RELEASE + ")"
        )
    }

    // 以下、Api関連
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onInquiryPostResult(result: InquiryRegisterResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)
        // A new completion fragment is created for each result, and the host swaps it in by
        // observing replaceFragment.
        _replaceFragment.postValue(Event(InquiryCompletionFragment.newInstance()))
    }

    override fun refreshEnd() {
        indicatorVisibility.postValue(View.INVISIBLE)
    }
}
