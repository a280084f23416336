/*
 * Drives a push-notification settings screen: load() raises the progress indicator and asks
 * ApiManager for the current settings, and the list result arrives through a @Subscribe handler
 * that rebuilds the PushSettingController's rows. When the user flips a tab or picks a radio
 * button, the matching row is replaced in the controller with a copy holding the new value. Every
 * row is then gathered into a PushSettingParams and sent as a registration request.
 * indicatorVisibility also serves as a busy flag: it is set to VISIBLE before each request and
 * back to INVISIBLE by the result handlers or refreshEnd, and user input is ignored while it is
 * VISIBLE.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.PushSettingApi
import com.oblara.ttfc.data.api.RegistPushSettingApi
import com.oblara.ttfc.data.response.PushSettingResponseModel
import com.oblara.ttfc.data.response.RegistPushSettingResponseModel
import com.oblara.ttfc.ui.fragment.WebviewFragment
import com.oblara.ttfc.ui.view.epoxyController.PushSettingController
import com.oblara.ttfc.ui.viewmodel.interfaces.IPushSetting
import com.oblara.ttfc.ui.viewmodel.items.PushSettingItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.SettingType
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.tabs.TabLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PushSettingViewModel(application: Application) :
    BaseViewModel(application),
    IPushSetting, PushSettingApi.OnResultEvent, RegistPushSettingApi.OnResultEvent {

    /**
     * Starts INVISIBLE; besides showing the spinner, its current value is read by onTabSelected
     * and onCheckedChanged to drop input while a request is pending.
     */
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)

    /**
     * Written only by helpRequestFunc; the read-only replaceFragment below exposes it to
     * observers.
     */
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    /**
     * Holds the rows that act as the current settings: the UI handlers and
     * getRegisterPushSettingParams read and replace items here, and this view model is passed in
     * as its IPushSetting callback target.
     */
    val controller = PushSettingController(this, context)

    /**
     * The indicator is raised before the request so that taps arriving before
     * onPushSettingListResult fills the list are ignored.
     */
    fun load() {
        indicatorVisibility.postValue(View.VISIBLE)
        ApiManager.requestPushSettingList()
    }

    /**
     * The URL comes from SharedPreferencesManager and the title from a string resource; the
     * fragment is only posted, leaving the transaction to whoever observes replaceFragment.
     */
    override fun helpRequestFunc() {
        val url = SharedPreferencesManager.faqPushSetting
        val title = (getApplication() as TTFCApplication).getString(R.string.push_setting_title)
        val fragment = WebviewFragment.newInstance(url, title)
        _replaceFragment.postValue(Event(fragment))
    }

    /**
     * The tab's text is compared with the ON label, so any other tab text yields tabValue = false;
     * unlike onCheckedChanged, the new value is not compared with the old one before the request
     * is sent.
     */
    override fun onTabSelected(settingType: SettingType, tab: TabLayout.Tab) {
        Logger.d("onTabSelected: settingType=$settingType text=${tab.text}")
        // Ignore changes while a request is in progress
        if (indicatorVisibility.value == View.VISIBLE) return

        // The copy replaces the original row in the controller, so later reads by
        // getRegisterPushSettingParams see the new value.
        val orgItem = controller.getItem(settingType)
        val settingItem = orgItem.copy(
            tabValue = tab.text == (getApplication() as TTFCApplication).getString(R.string.select_tab_text_on)
        )
        controller.changeItem(orgItem, settingItem)

        registerPushSetting()
    }

    /**
     * Only the OFFICIAL_NEWS row uses radio buttons, so group is not consulted; checkedId alone
     * selects the value.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (indicatorVisibility.value == View.VISIBLE) return

        val orgItem = controller.getItem(SettingType.OFFICIAL_NEWS)
        // RadioButtonB1 gives 1, RadioButtonB2 gives 2, and any other id, including -1 when the
        // group is cleared, gives 0.
        val officialNews = when (checkedId) {
            R.id.RadioButtonB1 -> 1
            R.id.RadioButtonB2 -> 2
            else -> 0
        }

        val settingItem = orgItem.copy(radioValue = officialNews)
        // Returns without a request when the mapped value equals the stored one, e.g. the row
        // already holds 2 and RadioButtonB2 is reported again.
        if (orgItem.radioValue == settingItem.radioValue) return

        controller.changeItem(orgItem, settingItem)

        registerPushSetting()
    }

    /**
     * Builds the request body from the controller's current rows rather than from the last server
     * response, so it includes edits already applied by changeItem. Rows that are not
     * PushSettingItem, and setting types without a branch, are skipped, leaving the
     * PushSettingParams defaults of 0 or false.
     */
    private fun getRegisterPushSettingParams(): PushSettingParams {
        val result = PushSettingParams()

        for (i in controller.getAllItem()) {
            if (i is PushSettingItemViewModel.PushSettingItem) {
                when (i.settingType) {
                    // The !! relies on rows built as in onPushSettingListResult: OFFICIAL_NEWS
                    // carries radioValue and every other type carries tabValue; a row missing its
                    // value throws here.
                    SettingType.OFFICIAL_NEWS -> result.officialNews = i.radioValue!!
                    SettingType.IMPORTANT_MESSAGE -> result.importantMessage = i.tabValue!!
                    SettingType.LIKE -> result.like = i.tabValue!!
                    SettingType.COMMENT -> result.comment = i.tabValue!!
                    SettingType.COMMENT_REPLY -> result.commentReply = i.tabValue!!
                    SettingType.ICON_ACQUISITION -> result.iconAcquisition = i.tabValue!!
                    SettingType.BADGE_ACQUISITION -> result.badgeAcquisition = i.tabValue!!
                    SettingType.MESSAGE_CARD_ACQUISITION -> result.messagecardAcquisition = i.tabValue!!
                    SettingType.BACKGROUND_ACQUISITION -> result.backgroundAcquisition = i.tabValue!!
                    else -> Unit
                }
            }
        }

        return result
    }

    /**
     * Called only after controller.changeItem, so the parameters already hold the user's change;
     * the indicator raised here is lowered by onRegistPushSettingResult or refreshEnd.
     */
    private fun registerPushSetting() {
        val params = getRegisterPushSettingParams()

        indicatorVisibility.postValue(View.VISIBLE)
        // Arguments are positional, so their order must stay in step with the parameter order of
        // requestRegistPushSetting.
        ApiManager.requestRegistPushSetting(
            params.officialNews,
            params.importantMessage,
            params.like,
            params.comment,
            params.commentReply,
            params.iconAcquisition,
            params.badgeAcquisition,
            params.messagecardAcquisition,
            params.backgroundAcquisition
        )
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, which is why the controller can be changed
     * directly below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onPushSettingListResult(result: PushSettingResponseModel) {
        Logger.d("officialNews=${result.officialNews}")
        Logger.d("importantMessage=${result.importantMessage}")
        Logger.d("like=${result.like}")
        Logger.d("comment=${result.comment}")
        Logger.d("commentReply=${result.commentReply}")
        Logger.d("iconAcquisition=${result.iconAcquisition}")
        Logger.d("badgeAcquisition=${result.badgeAcquisition}")
        Logger.d("messagecardAcquisition=${result.messagecardAcquisition}")
        Logger.d("backgroundAcquisition=${result.backgroundAcquisition}")

        // One row per setting in a fixed order: OFFICIAL_NEWS first with only radioValue set, then
        // eight toggle rows with only tabValue set; getRegisterPushSettingParams depends on that
        // split.
        val items = arrayListOf<PushSettingItemViewModel.PushSettingItem>()

        val officialNewsLabel = (getApplication() as TTFCApplication).getString(R.string.push_setting_official_news_label)
        items.add(
            PushSettingItemViewModel.PushSettingItem(
                label = officialNewsLabel,
                settingType = SettingType.OFFICIAL_NEWS,
                radioValue = result.officialNews,
                tabValue = null
            )
        )

        val importantMessageLabel = (getApplication() as TTFCApplication).getString(R.string.push_setting_important_message_label)
        items.add(
            PushSettingItemViewModel.PushSettingItem(
                label = importantMessageLabel,
                settingType = SettingType.IMPORTANT_MESSAGE,
                radioValue = null,
                tabValue = result.importantMessage
            )
        )

        val likeLabel = (getApplication() as TTFCApplication).getString(R.string.push_setting_like_label)
        items.add(
            PushSettingItemViewModel.PushSettingItem(
                label = likeLabel,
                settingType = SettingType.LIKE,
                radioValue = null,
                tabValue = result.like
            )
        )

        val commentLabel = (getApplication() as TTFCApplication).getString(R.string.push_setting_comment_label)
        items.add(
            PushSettingItemViewModel.PushSettingItem(
                label = commentLabel,
                settingType = SettingType.COMMENT,
                radioValue = null,
                tabValue = result.comment
            )
        )

        val commentReplyLabel = (getApplication() as TTFCApplication).getString(R.string.push_setting_comment_reply_label)
        items.add(
            PushSettingItemViewModel.PushSettingItem(
                label = commentReplyLabel,
                settingType = SettingType.COMMENT_REPLY,
                radioValue = null,
                tabValue = result.commentReply
            )
        )

        val iconAcquisitionLabel = (getApplication() as TTFCApplication).getString(R.string.push_setting_icon_acquisition_label)
        items.add(
            PushSettingItemViewModel.PushSettingItem(
                label = iconAcquisitionLabel,
                settingType = SettingType.ICON_ACQUISITION,
                radioValue = null,
                tabValue = result.iconAcquisition
            )
        )

        val badgeAcquisitionLabel = (getApplication() as TTFCApplication).getString(R.string.push_setting_badge_acquisition_label)
        items.add(
            PushSettingItemViewModel.PushSettingItem(
                label = badgeAcquisitionLabel,
                settingType = SettingType.BADGE_ACQUISITION,
                radioValue = null,
                tabValue = result.badgeAcquisition
            )
        )

        val messagecardAcquisitionLabel = (getApplication() as TTFCApplication).getString(R.string.push_setting_messagecard_acquisition_label)
        items.add(
            PushSettingItemViewModel.PushSettingItem(
                label = messagecardAcquisitionLabel,
                settingType = SettingType.MESSAGE_CARD_ACQUISITION,
                radioValue = null,
                tabValue = result.messagecardAcquisition
            )
        )

        val backgroundAcquisitionLabel = (getApplication() as TTFCApplication).getString(R.string.push_setting_background_acquisition_label)
        items.add(
            PushSettingItemViewModel.PushSettingItem(
                label = backgroundAcquisitionLabel,
                settingType = SettingType.BACKGROUND_ACQUISITION,
                radioValue = null,
                tabValue = result.backgroundAcquisition
            )
        )

        // Clearing before adding makes a repeated load replace the rows instead of appending a
        // second set.
        controller.clearAllItem()
        controller.addItem(items)

        // Lowered only after the rows exist, so tab and radio input cannot reach getItem before
        // the list is filled.
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    /**
     * The tracked values are read back from the controller, so they are the settings that were
     * sent, not fields of result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistPushSettingResult(result: RegistPushSettingResponseModel) {
        val params = getRegisterPushSettingParams()

        TrackingLogManager.track("プッシュ通知設定変更", "プッシュ通知設定変更", listOf(
            params.officialNews.toString(),
            params.importantMessage.toString(),
            params.like.toString(),
            params.comment.toString(),
            params.commentReply.toString(),
            params.iconAcquisition.toString(),
            params.badgeAcquisition.toString(),
            params.messagecardAcquisition.toString(),
            params.backgroundAcquisition.toString()
        ))

        // Lowering the indicator here re-enables tab and radio input.
        indicatorVisibility.postValue(View.INVISIBLE)

        Toast.makeText(context, context.getString(R.string.push_setting_completed), Toast.LENGTH_SHORT).show()
    }

    /**
     * Lets the indicator be cleared without a result arriving; nothing in this class calls it.
     */
    override fun refreshEnd() {
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    /**
     * Mutable holder filled field by field in getRegisterPushSettingParams; officialNews holds the
     * 0, 1 or 2 mapping from onCheckedChanged, and each Boolean is one toggle's on state.
     */
    data class PushSettingParams(
        var officialNews: Int = 0,
        var importantMessage: Boolean = false,
        var like: Boolean = false,
        var comment: Boolean = false,
        var commentReply: Boolean = false,
        var iconAcquisition: Boolean = false,
        var badgeAcquisition: Boolean = false,
        var messagecardAcquisition: Boolean = false,
        var backgroundAcquisition: Boolean = false,
    )
}
