/*
 * Checks the password typed on this screen and, when it passes, sends it to the server through
 * ApiManager, showing a progress indicator until the reply. The reply comes back on the main
 * thread as an event-bus call, which hides the indicator and posts a one-shot Event telling the
 * screen to swap in the completion fragment. A failed check shows an error dialog instead. Taps on
 * the input and the mask toggle the mask view and the keyboard.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.RegistMembershipInheritingPasswordApi
import com.oblara.ttfc.data.response.RegistMembershipInheritingPasswordResponseModel
import com.oblara.ttfc.ui.fragment.CommonDialogFragment
import com.oblara.ttfc.ui.fragment.RegistMembershipInheritingPasswordCompletionFragment
import com.oblara.ttfc.ui.viewmodel.interfaces.IRegistMembershipInheritingPassword
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RegistMembershipInheritingPasswordViewModel(application: Application) : BaseViewModel(application),
    IRegistMembershipInheritingPassword, RegistMembershipInheritingPasswordApi.OnResultEvent {

    companion object {
        private const val MAX_PASSWORD_LENGTH = 50
        private const val MIN_PASSWORD_LENGTH = 8
    }

    val indicatorVisibility = MutableLiveData(View.INVISIBLE)
    val inputPassword = MutableLiveData("")
    val isMaskViewDisplaying = MutableLiveData(false)

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>> get() = _replaceFragment

    private val _hideKeyboard = MutableLiveData<Event<Unit>>()
    val hideKeyboard: LiveData<Event<Unit>> get() = _hideKeyboard

    override fun onSettingButtonClicked() {
        Logger.d("onSettingButtonClicked")
        // inputPassword starts as an empty string, so the non-null assertion holds as long as
        // nothing posts null into it.
        val password = inputPassword.value!!

        // The empty case is tested first so it gets the required-field message rather than the
        // length message.
        if (password.isEmpty()) {
            showErrorDialog(
                (getApplication<TTFCApplication>())
                    .getString(R.string.regist_membership_inheriting_password_required_error_message)
            )
            return
        }

        // The range is 8 until 51, that is 8 to 50 characters inclusive: a length of 7 or 51 falls
        // through to the length error, while 8 or 50 is sent.
        if (password.length in MIN_PASSWORD_LENGTH until MAX_PASSWORD_LENGTH + 1) {
            // Only the result handler or refreshEnd hides the indicator again.
            indicatorVisibility.postValue(View.VISIBLE)
            ApiManager.requestRegistMembershipInheritingPassword(
                password = password
            )
            return
        }

        showErrorDialog(
            (getApplication<TTFCApplication>())
                .getString(R.string.regist_membership_inheriting_password_digit_error_message)
        )
    }

    override fun onMaskViewClicked() {
        isMaskViewDisplaying.postValue(false)
        _hideKeyboard.postValue(Event(Unit))
    }

    override fun onEditTextClicked() {
        isMaskViewDisplaying.postValue(true)
    }

    private fun showErrorDialog(errorMessage: String) {
        // Builds a dialog with a title and a single positive button, with the negative button left
        // null, and hands it to the base class overload.
        showErrorDialog(
            CommonDialogFragment.getInstance(
                title = (getApplication<TTFCApplication>()).getString(R.string.common_error_dialog_title),
                message = errorMessage,
                negative = null,
                positive = (getApplication<TTFCApplication>()).getString(R.string.common_error_dialog_positive_button)
            )
        )
    }

    /**
     * Wrapping the new completion fragment in Event lets the observer act on it once, even if it
     * observes again later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistMembershipInheritingPasswordResult(result: RegistMembershipInheritingPasswordResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)
        _replaceFragment.postValue(
            Event(RegistMembershipInheritingPasswordCompletionFragment.newInstance())
        )
    }

    override fun refreshEnd() {
        indicatorVisibility.postValue(View.INVISIBLE)
    }
}
