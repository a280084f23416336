/*
 * Drives the new-member sign-up screen. load requests the registration data, and the EventBus
 * result fills the price, product code, banner and page URL LiveData and forwards the whole
 * response. Button callbacks either relay a plain Event (close, purchase) or build a web view
 * fragment for the host to swap in or show as a bottom sheet. The purchase path is throttled by a
 * flag that a main-looper Handler re-enables one second after each accepted tap.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.NewMemberRegistrationApi
import com.oblara.ttfc.data.response.NewMemberRegistrationResponseModel
import com.oblara.ttfc.ui.fragment.WebviewDialogFragment
import com.oblara.ttfc.ui.fragment.WebviewFragment
import com.oblara.ttfc.ui.viewmodel.interfaces.INewMemberRegistration
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewMemberRegistrationViewModel(application: Application) : BaseViewModel(application),  INewMemberRegistration, NewMemberRegistrationApi.OnResultEvent {

    /**
     * These four start empty and are only filled by onNewMemberRegistrationResult, so bindings
     * show blank values until the request from load returns.
     */
    val url = MutableLiveData<String>("")
    val price = MutableLiveData<String>("")
    val productCode = MutableLiveData<String>("")
    val bannerUrl = MutableLiveData<String>("")

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>> get() = _replaceFragment

    private val _closeButtonClicked = MutableLiveData<Event<Unit>>()
    val closeButtonClicked: LiveData<Event<Unit>> get() = _closeButtonClicked

    private val _showDialogFragment = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showDialogFragment: LiveData<Event<BottomSheetDialogFragment>> get() = _showDialogFragment

    private val _googlePlayPurchase = MutableLiveData<Event<Unit>>()
    val googlePlayPurchase: LiveData<Event<Unit>> get() = _googlePlayPurchase

    private val _amazonInAppPurchase = MutableLiveData<Event<Unit>>()
    val amazonInAppPurchase: LiveData<Event<Unit>> get() = _amazonInAppPurchase

    private val _getProductionsParam = MutableLiveData<Event<NewMemberRegistrationResponseModel>>()
    val getProductionsParam: LiveData<Event<NewMemberRegistrationResponseModel>> get() = _getProductionsParam

    private val _dismissEvent = MutableLiveData<Event<Unit>>()
    val dismissEvent: LiveData<Event<Unit>> get() = _dismissEvent

    // 連続クリック防止
    private var enableRegistrationButtonClick = true
    /**
     * Built on the main looper, so the delayed reset of the click flag always runs on the main
     * thread.
     */
    private val preventDoubleClickingHandler = Handler(Looper.getMainLooper())
    private lateinit var preventDoubleClickingRunnable: Runnable
    /**
     * The runnable is created once and reused, so every postDelayed call below schedules the same
     * instance.
     */
    init {
        preventDoubleClickingRunnable = Runnable {
            enableRegistrationButtonClick = true
        }
    }

    fun load() {
        ApiManager.requestNewMemberRegistration()
    }

    //INewMemberRegistration
    override fun onCloseButtonClicked() {
        _closeButtonClicked.postValue(Event(Unit))
    }

    /**
     * Taps within 1000 ms of an accepted one return early: a tap at 0 ms passes and schedules the
     * reset, a tap at 400 ms is dropped, and a tap after 1000 ms passes again. Only accepted taps
     * post a purchase event.
     */
    override fun onRegistrationButtonClicked() {
        Logger.d("onRegistrationButtonClicked")
        if (!enableRegistrationButtonClick) {
            return
        }
        enableRegistrationButtonClick = false
        preventDoubleClickingHandler.postDelayed(preventDoubleClickingRunnable, 1000L)

        // The store is chosen per tap from the stored device flag: Amazon devices get the Amazon
        // in-app purchase event, every other device gets the Google Play one.
        if (SharedPreferencesManager.isAmazonDevice) {
            _amazonInAppPurchase.postValue(Event(Unit))
        } else {
            _googlePlayPurchase.postValue(Event(Unit))
        }
    }

    /**
     * Unlike the other links, the login page goes out as a full fragment replacement with isBnid
     * set, not as a bottom sheet dialog.
     */
    override fun onBNIDLoginButtonClicked() {
        val url = SharedPreferencesManager.bnidLoginUrl
        // The cast fails with ClassCastException if the app runs under another Application class;
        // the same cast appears in the link handlers below.
        val title = (getApplication() as TTFCApplication).getString(R.string.webview_title_bnid_login)
        val fragment = WebviewFragment.newInstance(url = url, title = title, isBnid = true)
        _replaceFragment.postValue(Event(fragment))
    }

    override fun onQALabelClicked() {
        Logger.d("onQALabelClicked")
        val url = SharedPreferencesManager.bnidDetailUrl
        val title = (getApplication() as TTFCApplication).getString(R.string.webview_title_qa)
        // Assigned to an Event of BottomSheetDialogFragment, so the dialog fragment type must be a
        // bottom sheet for this to compile.
        val fragment = WebviewDialogFragment.newInstance(url = url, title = title)
        _showDialogFragment.postValue(Event(fragment))
    }

    override fun onTermsServiceButtonClicked() {
        Logger.d("onTermsServiceButtonClicked")
        val url = SharedPreferencesManager.termsService
        val title = (getApplication() as TTFCApplication).getString(R.string.webview_title_terms_service)
        val fragment = WebviewDialogFragment.newInstance(url = url, title = title)
        _showDialogFragment.postValue(Event(fragment))
    }

    override fun onSpecifiedComTransLawButtonClicked() {
        Logger.d("onSpecifiedComTransLawButtonClicked")
        val url = SharedPreferencesManager.specifiedComTransLaw
        val title = (getApplication() as TTFCApplication).getString(R.string.webview_title_specified_com_trans_law)
        val fragment = WebviewDialogFragment.newInstance(url = url, title = title)
        _showDialogFragment.postValue(Event(fragment))
    }

    override fun onPrivacyPolicyButtonClicked() {
        Logger.d("onPrivacyPolicyButtonClicked")
        val url = SharedPreferencesManager.privacyPolicy
        val title = (getApplication() as TTFCApplication).getString(R.string.webview_title_privacy_policy)
        val fragment = WebviewDialogFragment.newInstance(url = url, title = title)
        _showDialogFragment.postValue(Event(fragment))
    }

    /**
     * Runs on the main thread via EventBus. Since these are postValue calls, observers get the
     * values on a later main-loop pass, and only the last value posted to a field before then is
     * delivered. The full response also goes out through getProductionsParam for observers that
     * need more than these fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onNewMemberRegistrationResult(result: NewMemberRegistrationResponseModel) {
        price.postValue(result.productMonth.price.toString())
        productCode.postValue(result.productMonth.productCode)
        price.postValue(result.productMonth.price.toString())
        bannerUrl.postValue(result.bannerUrl)
        url.postValue(result.url)
        _getProductionsParam.postValue(Event(result))
    }

    /**
     * Empty marker type used as an EventBus event; posting it is delivered to onDismiss while this
     * view model is subscribed, which turns it into dismissEvent.
     */
    object DismissEvent

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDismiss(event: DismissEvent) {
        _dismissEvent.postValue(Event(Unit))
    }

}
