/*
 * Backs a settings menu. Each label tap posts a one-shot Event to the view: either the Fragment to
 * show, or a plain Unit signal for purchase restore and subscription cancellation. Restoring shows
 * an indicator, which is hidden again when EventBus delivers MainActivity's RestoreCompleteEvent
 * or when refreshEnd is called. Web pages open in WebviewFragment, with a URL from preferences or
 * a bundled asset and a title from string resources. Initial values are read from
 * SharedPreferencesManager once, when the view model is built.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.fragment.BNIDAlignmentFragment
import com.oblara.ttfc.ui.fragment.BlockListFragment
import com.oblara.ttfc.ui.fragment.DeleteAccountFragment
import com.oblara.ttfc.ui.fragment.DownloadSettingFragment
import com.oblara.ttfc.ui.fragment.InquiryFragment
import com.oblara.ttfc.ui.fragment.MembershipHistoryFragment
import com.oblara.ttfc.ui.fragment.MembershipInheritingFragment
import com.oblara.ttfc.ui.fragment.PurchaseHistoryFragment
import com.oblara.ttfc.ui.fragment.PushSettingFragment
import com.oblara.ttfc.ui.fragment.WebviewFragment
import com.oblara.ttfc.ui.viewmodel.interfaces.IFunction
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import kotlin.Unit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FunctionViewModel(application: Application) : BaseViewModel(application), IFunction {

    /**
     * This is read once at construction, so a later change to the stored value shows only if
     * posted here.
     */
    val terminalNumber = MutableLiveData<String>(SharedPreferencesManager.deviceId)

    val jasracNumber = MutableLiveData<String>(SharedPreferencesManager.jasrac)

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>> get() = _replaceFragment

    private val _queryPurchasesAsync = MutableLiveData<Event<Unit>>()
    val queryPurchasesAsync: LiveData<Event<Unit>> get() = _queryPurchasesAsync

    /**
     * Holds a View visibility constant that the layout can bind directly.
     */
    val indicatorVisibility = MutableLiveData<Int>(View.INVISIBLE)

    /**
     * This is decided once at creation. GONE removes the cancel row from the layout on Amazon
     * devices rather than leaving a blank space.
     */
    val cancelSubscriptionVisibility = MutableLiveData<Int>(
        if (SharedPreferencesManager.isAmazonDevice) View.GONE else View.VISIBLE
    )

    private val _showCancelSubscription = MutableLiveData<Event<Unit>>()
    val showCancelSubscription: LiveData<Event<Unit>> get() = _showCancelSubscription

    override fun onRestorationLabelClicked() {
        // postValue applies the value on the main thread later, and only the last of several quick
        // posts is delivered.
        indicatorVisibility.postValue(View.VISIBLE)

        // 現在のユーザが持つPurchaseを非同期に取得する
        // 完了後、取得結果をMainActivityで受ける
        _queryPurchasesAsync.postValue(Event(Unit))
    }

    override fun onContactLabelClicked() {
        _replaceFragment.postValue(Event(InquiryFragment.newInstance()))
    }

    override fun onQALabelClicked() {
        val url = SharedPreferencesManager.faq
        // The cast throws if the Application is not a TTFCApplication; the other web-page handlers
        // cast the same way.
        val title = (getApplication() as TTFCApplication).getString(R.string.webview_title_qa)
        _replaceFragment.postValue(Event(WebviewFragment.newInstance(url, title)))
    }

    override fun onMemberHistoryLabelClicked() {
        _replaceFragment.postValue(Event(MembershipHistoryFragment.newInstance()))
    }

    override fun onPurchaseHistoryLabelClicked() {
        _replaceFragment.postValue(Event(PurchaseHistoryFragment.newInstance()))
    }

    override fun onBlockListLabelClicked() {
        _replaceFragment.postValue(Event(BlockListFragment.newInstance()))
    }

    override fun onLinkBNIDLabelClicked() {
        _replaceFragment.postValue(Event(BNIDAlignmentFragment.newInstance()))
    }

    override fun onInheritMembersIdLabelClicked() {
        Logger.d("onInheritMembersIdLabelClicked")
        _replaceFragment.postValue(Event(MembershipInheritingFragment.newInstance()))
    }

    override fun onPushNotificationLabelClicked() {
        _replaceFragment.postValue(Event(PushSettingFragment.newInstance()))
    }

    override fun onSettingToDownloadVideoLabelClicked() {
        _replaceFragment.postValue(Event(DownloadSettingFragment.newInstance()))
    }

    override fun onTermsOfServiceLabelClicked() {
        val url = SharedPreferencesManager.termsService
        val title = (getApplication() as TTFCApplication).getString(R.string.webview_title_terms_service)
        _replaceFragment.postValue(Event(WebviewFragment.newInstance(url, title)))
    }

    override fun onPrivacyPolicyLabelClicked() {
        val url = SharedPreferencesManager.privacyPolicy
        val title = (getApplication() as TTFCApplication).getString(R.string.webview_title_privacy_policy)
        _replaceFragment.postValue(Event(WebviewFragment.newInstance(url, title)))
    }

    override fun onSpecifiedCommercialTransactionsLabelClicked() {
        val url = SharedPreferencesManager.specifiedComTransLaw
        val title = (getApplication() as TTFCApplication).getString(R.string.webview_title_specified_com_trans_law)
        _replaceFragment.postValue(Event(WebviewFragment.newInstance(url, title)))
    }

    override fun onLicenceLabelClicked() {
        // This URL loads a page bundled in the app's assets folder instead of one read from
        // preferences.
        val url = "file:///android_asset/licenses.html"
        val title = (getApplication() as TTFCApplication).getString(R.string.webview_title_licence)
        _replaceFragment.postValue(Event(WebviewFragment.newInstance(url, title)))
    }

    override fun onAccountDelLabelClicked() {
        Logger.d("onAccountDelLabelClicked")
        _replaceFragment.postValue(Event(DeleteAccountFragment.newInstance()))
    }

    override fun onCancelSubscriptionLabelClicked() {
        // Only a signal is posted; the view decides how cancellation is shown.
        _showCancelSubscription.postValue(Event(Unit))
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, but postValue still defers the change to a
     * later main-thread pass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun restoreCompleteEvent(event: MainActivity.RestoreCompleteEvent) {
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    /**
     * A second path that hides the restore indicator, alongside restoreCompleteEvent.
     */
    override fun refreshEnd() {
        indicatorVisibility.postValue(View.INVISIBLE)
    }

}
