/*
 * Offers the membership inheriting menu. Each of the three click handlers builds its target
 * fragment and posts it, wrapped in an Event, on replaceFragment for the hosting view to swap in.
 * The procedure page opens in a WebviewFragment with the URL stored under
 * SharedPreferencesManager.takeover and a title from string resources. The password setting and
 * code input entries open their own fragments. codeInputVisibility shows the code input entry only
 * for paid members.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.ui.fragment.InputMembershipInheritingPasswordFragment
import com.oblara.ttfc.ui.fragment.RegistMembershipInheritingPasswordFragment
import com.oblara.ttfc.ui.fragment.WebviewFragment
import com.oblara.ttfc.ui.viewmodel.interfaces.IMembershipInheriting
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager

class MembershipInheritingViewModel(application: Application) : BaseViewModel(application),
    IMembershipInheriting {

    private val _replaceFragment: MutableLiveData<Event<Fragment>> by lazy { MutableLiveData<Event<Fragment>>() }
    val replaceFragment: LiveData<Event<Fragment>> get() = _replaceFragment

    /**
     * Read once when the view model is created, so later changes to paidMemberFlag are not
     * reflected.
     */
    val codeInputVisibility =
        MutableLiveData<Int>(if (SharedPreferencesManager.paidMemberFlag) View.VISIBLE else View.GONE)

    override fun onInheritingProcedureClicked() {
        Logger.d("onInheritingProcedureClicked")
        val url = SharedPreferencesManager.takeover
        // Resolved through the application context, which is the only context this view model
        // holds.
        val title =
            (getApplication() as TTFCApplication).getString(R.string.webview_title_members_inheriting_procedure)
        val fragment =
            WebviewFragment.newInstance(url, title)
        _replaceFragment.postValue(Event(fragment))
    }

    override fun onInheritingPasswordSettingClicked() {
        Logger.d("onInheritingPasswordSettingClicked")
        _replaceFragment.postValue(Event(RegistMembershipInheritingPasswordFragment.newInstance()))
    }

    override fun onInheritingCodeInputClicked() {
        Logger.d("onInheritingCodeInputClicked")
        _replaceFragment.postValue(Event(InputMembershipInheritingPasswordFragment.newInstance()))
    }

}
