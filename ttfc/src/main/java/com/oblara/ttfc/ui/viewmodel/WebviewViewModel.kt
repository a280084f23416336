/*
 * Backs a web-view screen: load posts the URL and title to display, and the close button and three
 * API results, delivered on the main thread through EventBus, become one-shot events. A link
 * result shows a message, raises the indicator and requests the profile; the profile result stores
 * the profile when it is the user's own, then closes the screen and lowers the indicator, so a
 * successful link ends by closing. A store-prepare result hands its URL to showBrowser for
 * opening.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.BnidLinkApi
import com.oblara.ttfc.data.api.OnlineStorePrepareApi
import com.oblara.ttfc.data.api.ProfileApi
import com.oblara.ttfc.data.response.BnidLinkResponseModel
import com.oblara.ttfc.data.response.OnlineStorePrepareResponseModel
import com.oblara.ttfc.data.response.ProfileResponseModel
import com.oblara.ttfc.ui.viewmodel.interfaces.IWebview
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.SharedPreferencesManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WebviewViewModel(application: Application) : BaseViewModel(application), IWebview,
    BnidLinkApi.OnResultEvent, OnlineStorePrepareApi.OnResultEvent, ProfileApi.OnResultEvent {

    /**
     * Visible from a link result until the profile result or refreshEnd.
     */
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)
    /**
     * Empty until load posts a value.
     */
    val url = MutableLiveData("")
    val title = MutableLiveData("")

    private val _closeFragment = MutableLiveData<Event<Unit>>()
    val closeFragment: LiveData<Event<Unit>> get() = _closeFragment

    private val _showBrowser = MutableLiveData<Event<String>>()
    val showBrowser: LiveData<Event<String>> get() = _showBrowser

    fun load(url: String, title: String) {
        // postValue lets load run off the main thread; observers see the values after the main
        // thread handles the post.
        this.url.postValue(url)
        this.title.postValue(title)
    }

    override fun onCloseButtonClicked() {
        _closeFragment.postValue(Event(Unit))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onBNIDLinkResult(result: BnidLinkResponseModel) {
        Toast.makeText(
            getContext(this),
            getContext(this).getString(R.string.bnid_alignment_link_message),
            Toast.LENGTH_SHORT
        ).show()
        // The indicator stays up through the profile request that follows.
        indicatorVisibility.postValue(View.VISIBLE)
        ApiManager.requestProfile(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onOnlineStorePrepareResult(result: OnlineStorePrepareResponseModel) {
        _showBrowser.postValue(
            Event(
                result.url
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onProfileResult(result: ProfileResponseModel) {
        // Stored only for the user's own profile; null optional fields become empty strings and a
        // null gender becomes -1.
        if (result.myselfFlag) {
            SharedPreferencesManager.updateProfile(
                getContext(this),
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
                result.nameNotSetFlag
            )
        }
        // Closes whether or not the profile was stored.
        _closeFragment.postValue(Event(Unit))
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    /**
     * Lowers the indicator when the base error path ends a request, such as a failed profile
     * fetch.
     */
    override fun refreshEnd() {
        indicatorVisibility.postValue(View.INVISIBLE)
    }
}
