/*
 * Drives the screen that links and unlinks a BNID account. load copies cached flags, the member id
 * and a shortened mail address from SharedPreferencesManager into LiveData. loadProfile, an unlink
 * request and the button handlers send requests through ApiManager, and the replies come back as
 * EventBus events on the main thread. onProfileResult writes the fresh profile into
 * SharedPreferencesManager and then calls load, so the screen shows the stored values rather than
 * reading the reply directly. Navigation goes out as Event values on replaceFragment and
 * showBrowser, and the indicator is shown before each request and hidden on a reply or in
 * refreshEnd.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.BnidUnlinkApi
import com.oblara.ttfc.data.api.ProfileApi
import com.oblara.ttfc.data.response.BnidUnlinkResponseModel
import com.oblara.ttfc.data.response.ProfileResponseModel
import com.oblara.ttfc.ui.fragment.WebviewFragment
import com.oblara.ttfc.ui.viewmodel.interfaces.IBNIDAlignment
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.SharedPreferencesManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BNIDAlignmentViewModel(application: Application) : BaseViewModel(application), IBNIDAlignment,
    ProfileApi.OnResultEvent, BnidUnlinkApi.OnResultEvent {
    val bnidLinkedFlag = MutableLiveData<Boolean>()
    val paidMemberFlag = MutableLiveData<Boolean>()
    val mainDeviceFlag = MutableLiveData<Boolean>()
    val mailAddress = MutableLiveData<String>()
    val memberId = MutableLiveData<Long>()
    /**
     * Starts hidden. loadProfile and an unlink request show it; onProfileResult,
     * onBNIDUnlinkResult and refreshEnd hide it.
     */
    val indicatorVisibility = MutableLiveData<Int>(View.INVISIBLE)

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment : LiveData<Event<Fragment>>
        get() = _replaceFragment

    private val _showBrowser = MutableLiveData<Event<String>>()
    val showBrowser : LiveData<Event<String>>
        get() = _showBrowser

    /**
     * Every value is set with postValue, so observers see the new values on the main thread after
     * this returns, not during the call.
     */
    fun load() {
        bnidLinkedFlag.postValue(SharedPreferencesManager.bnidLinkFlag)
        paidMemberFlag.postValue(SharedPreferencesManager.paidMemberFlag)
        mainDeviceFlag.postValue(SharedPreferencesManager.mainDeviceFlag)

        val mailAddressInSaved = SharedPreferencesManager.mailAddress
        // Only the first five characters are kept, and a shorter address gives an empty string:
        // "abc" gives "", "abcde" stays "abcde", and "abcdefg" gives "abcde".
        val mailAddressTop5 = if(5 > mailAddressInSaved.length) {
            ""
        } else {
            mailAddressInSaved.substring(0, 5)
        }
        mailAddress.postValue(mailAddressTop5)
        memberId.postValue(SharedPreferencesManager.memberId)
    }

    fun loadProfile() {
        indicatorVisibility.postValue(View.VISIBLE)
        // The reply arrives in onProfileResult. An error or maintenance result goes to the base
        // class handlers, which call refreshEnd to hide the indicator.
        ApiManager.requestProfile(null)
    }

    /**
     * Branches on the cached link flag. When linked, it starts an unlink request whose reply goes
     * to onBNIDUnlinkResult. Otherwise it posts the create URL to showBrowser.
     */
    override fun onButton1Clicked() {
        if (SharedPreferencesManager.bnidLinkFlag) {
            indicatorVisibility.postValue(View.VISIBLE)
            ApiManager.requestBNIDUnlink()
        }else {
            _showBrowser.postValue(Event(SharedPreferencesManager.bnidCreateUrl))
        }
    }

    /**
     * When linked, it posts the edit URL to showBrowser. Otherwise it pushes a login
     * WebviewFragment with isBnid set to true.
     */
    override fun onButton2Clicked() {
        if (SharedPreferencesManager.bnidLinkFlag) {
            _showBrowser.postValue(Event(SharedPreferencesManager.bnidEditUrl))
        }else {
            val fragment = WebviewFragment.newInstance(
                SharedPreferencesManager.bnidLoginUrl,
                (getApplication() as TTFCApplication).getString(R.string.webview_title_bnid_login),
                isBnid = true
            )
            _replaceFragment.postValue(Event(fragment))
        }
    }

    override fun onQALabelClicked() {
        val fragment = WebviewFragment.newInstance(SharedPreferencesManager.bnidDetailUrl,
            (getApplication() as TTFCApplication).getString(R.string.webview_title_qa)
        )
        _replaceFragment.postValue(Event(fragment))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onProfileResult(result: ProfileResponseModel) {
        // Null optional strings are stored as "" and a missing gender as -1, so these cached
        // fields never hold null.
        SharedPreferencesManager.updateProfile(context,
            result.name,
            result.memberId,
            result.joinDate ?: "",
            result.continuationDays ?: "",
            result.mailAddress ?: "",
            result.backgroundUrl ?: "",
            result.userIconUrl,
            result.iconUrl ?: "",
            result.badgeUrl ?: "",
            result.selfIntroduction ?: "",
            result.favoriteProductionFlag,
            result.gender ?: -1,
            result.birthday ?: "",
            result.prefectures ?: "",
            result.myselfFlag,
            result.needAccountDelFlag,
            result.paidMemberFlag,
            result.favoriteFlag,
            result.billingType,
            result.bnidLinkFlag,
            result.mainDeviceFlag,
            result.billingPossibleFlag,
            result.nameNotSetFlag)
        // Must run after updateProfile, so the LiveData flags come from the profile that was just
        // stored.
        load()
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onBNIDUnlinkResult(result: BnidUnlinkResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)
        Toast.makeText(context, context.getString(R.string.bnid_alignment_unlink_message), Toast.LENGTH_SHORT).show()
        ApiManager.requestProfile(null)

        val fragment = WebviewFragment.newInstance(SharedPreferencesManager.bnidLogoutUrl,
            (getApplication() as TTFCApplication).getString(R.string.webview_title_bnid_logout)
        )
        _replaceFragment.postValue(Event(fragment))
    }

    /**
     * The base class calls this after an error or maintenance result; this screen only needs to
     * hide the indicator.
     */
    override fun refreshEnd() {
        indicatorVisibility.postValue(View.INVISIBLE)
    }
}
