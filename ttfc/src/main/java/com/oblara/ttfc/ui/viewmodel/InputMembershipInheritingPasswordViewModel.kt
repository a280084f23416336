/*
 * Checks a member id and password for membership inheriting, sends a prepare request, and on its
 * result opens the confirmation screen with the id and nickname from the response and the password
 * that was sent. A failed check shows a one-button error dialog and sends no request. The mask
 * view flag and the hideKeyboard event let the screen cover the form while a field is edited and
 * close the keyboard when the mask is tapped.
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
import com.oblara.ttfc.data.api.MembershipInheritingPrepareApi
import com.oblara.ttfc.data.response.MembershipInheritingPrepareResponseModel
import com.oblara.ttfc.ui.fragment.CommonDialogFragment
import com.oblara.ttfc.ui.fragment.InputMembershipInheritingPasswordConfirmationFragment
import com.oblara.ttfc.ui.viewmodel.interfaces.IInputMembershipInheritingPassword
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InputMembershipInheritingPasswordViewModel(application: Application) : BaseViewModel(application),
    IInputMembershipInheritingPassword, MembershipInheritingPrepareApi.OnResultEvent {

    val indicatorVisibility = MutableLiveData<Int>(View.INVISIBLE)
    val inputMembersId = MutableLiveData<String>("")
    val inputPassword = MutableLiveData<String>("")
    val isMaskViewDisplaying = MutableLiveData<Boolean>(false)

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    private val _hideKeyboard = MutableLiveData<Event<Unit>>()
    val hideKeyboard: LiveData<Event<Unit>>
        get() = _hideKeyboard

    /**
     * Copy of the password taken when the request is sent, read later by the result handler.
     */
    private var requestedPassword = ""
    
    companion object {
        /**
         * The bounds are inclusive, so 8 and 50 characters pass while 7 and 51 fail; length counts
         * UTF-16 chars, as String.length does.
         */
        private const val MIN_PASSWORD_LENGTH = 8
        private const val MAX_PASSWORD_LENGTH = 50
    }

    override fun onInheritingButtonClicked() {
        Logger.d("onInheritingButtonClicked")

        // The !! relies on the field starting as an empty string and never being set to null.
        val inputMemberId = inputMembersId.value!!
        if(inputMemberId.isEmpty()) {
            // An empty member id and an empty password show the same required-field message.
            showErrorDialog((getApplication() as TTFCApplication).getString(
                R.string.input_membership_inheriting_password_required_error_message))
            return
        }

        val inputPassword = inputPassword.value!!
        if(inputPassword.isEmpty()) {
            showErrorDialog((getApplication() as TTFCApplication).getString(
                R.string.input_membership_inheriting_password_required_error_message))
            return
        }
        
        // Checked only after both fields are non-empty, so an empty password gets the required
        // message and not the length message.
        if((inputPassword.length <  MIN_PASSWORD_LENGTH) || (inputPassword.length > MAX_PASSWORD_LENGTH)) {
            showErrorDialog((getApplication() as TTFCApplication).getString(
                R.string.input_membership_inheriting_password_digit_error_message))
            return
        }

        indicatorVisibility.postValue(View.VISIBLE)

        requestedPassword = inputPassword
        // toLong needs a string of digits here, because the checks above only rule out an empty
        // id.
        ApiManager.requestMembershipInheritingPrepare(membersId = inputMemberId.toLong(), password = inputPassword)
    }

    override fun onEditTextClicked() {
        isMaskViewDisplaying.postValue(true)
    }

    override fun onMaskViewClicked() {
        isMaskViewDisplaying.postValue(false)
        // Hiding the mask also posts hideKeyboard so that the view can close the soft keyboard.
        _hideKeyboard.postValue(Event(Unit))
    }

    /**
     * Wraps the message in a dialog with the common error title, one positive button and no
     * negative button, then passes it to the inherited showErrorDialog.
     */
    private fun showErrorDialog(errorMessage: String) {
        showErrorDialog(
            CommonDialogFragment.getInstance(
                title = (getApplication() as TTFCApplication).getString(R.string.common_error_dialog_title),
                message = errorMessage,
                negative = null,
                positive = (getApplication() as TTFCApplication).getString(R.string.common_error_dialog_positive_button)
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMembershipInheritingPrepareResult(result: MembershipInheritingPrepareResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)
        // The password sent with the request is forwarded, so an edit made while the request is
        // pending is not.
        _replaceFragment.postValue(Event(InputMembershipInheritingPasswordConfirmationFragment.newInstance(
            membersId = result.id,
            password = requestedPassword,
            nickname = result.name)))
    }

    override fun refreshEnd() {
        indicatorVisibility.postValue(View.INVISIBLE)
    }
}
