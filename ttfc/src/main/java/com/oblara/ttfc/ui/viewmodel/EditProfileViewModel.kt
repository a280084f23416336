/*
 * Holds the draft state of a profile edit form and turns the screen's clicks into one-shot
 * LiveData events that the host observes: fragment swaps, cancel, keyboard hide and save
 * completion. Picker fragments created here hold this view model as their listener and report
 * picks back through callbacks. Those callbacks update the draft ids and copy the shown profile,
 * so `profile` must already hold a value before any pick arrives. Saving sends the draft through
 * ApiManager. The edit result then triggers a profile refetch, and that result caches the profile,
 * hides the progress indicator and signals completion.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.EditProfileApi
import com.oblara.ttfc.data.api.ProfileApi
import com.oblara.ttfc.data.response.EditProfileResponseModel
import com.oblara.ttfc.data.response.ProfileResponseModel
import com.oblara.ttfc.ui.fragment.BadgeListFragment
import com.oblara.ttfc.ui.fragment.IconListFragment
import com.oblara.ttfc.ui.fragment.SelectBackgroundFragment
import com.oblara.ttfc.ui.viewmodel.interfaces.IEditProfile
import com.oblara.ttfc.ui.viewmodel.items.ProfileItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.ImageUtils
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.TrackingLogManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditProfileViewModel(application: Application) : BaseViewModel(application), IEditProfile,
    EditProfileApi.OnResultEvent, ProfileApi.OnResultEvent, SelectBackgroundFragment.SelectBackgroundListener,
    IconListFragment.OnChangeIconListener, BadgeListFragment.OnChangeBadgeListener {

    private var inputtedNickName: String? = null
    private var selectedBackgroundId: Int? = null
    /**
     * Has no public setter and is written only by onBackgroundChanged, so it stays null until a
     * background is picked.
     */
    private var selectedBackgroundType: Int? = null
    private var iconId: Int? = null
    private var badgeId: Int? = null
    private var inputtedSelfIntroduction: String? = null
    /**
     * Starts on PUBLIC_INFORMATION, which is 1 in the companion.
     */
    private var currentTabIndex: Int = PUBLIC_INFORMATION
    private var favoriteProductionFlag: Boolean? = null
    private var selectedGender: Int? = null
    /**
     * An empty string means that part of the date is not chosen, and the birthday is sent only
     * when all three parts are non-empty.
     */
    private var selectedYear: String = ""
    private var selectedMonth: String = ""
    private var selectedDay: String = ""
    private var selectedPrefecture: String? = null
    /**
     * These are set by the icon and badge callbacks and decide whether saving renders the passed
     * view into a base64 image.
     */
    private var iconChanged = false
    private var badgeChanged = false

    /**
     * Holds View visibility constants. It is VISIBLE while a save is in flight and INVISIBLE after
     * the profile result or refreshEnd.
     */
    val indicatorVisibility: MutableLiveData<Int> = MutableLiveData(View.INVISIBLE)
    val isEditAreaDisplaying: MutableLiveData<Boolean> = MutableLiveData(false)
    val profile: MutableLiveData<ProfileItemViewModel.ProfileItem> = MutableLiveData()

    /**
     * Each emission is wrapped in a new Event, so posting the same kind of action twice still
     * yields distinct values.
     */
    private val _replaceFragment: MutableLiveData<Event<Fragment>> = MutableLiveData()
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    private val _cancelEdit: MutableLiveData<Event<Unit>> = MutableLiveData()
    val cancelEdit: LiveData<Event<Unit>>
        get() = _cancelEdit

    private val _saveCompleted: MutableLiveData<Event<Unit>> = MutableLiveData()
    val saveCompleted: LiveData<Event<Unit>>
        get() = _saveCompleted

    private val _hideKeyboard: MutableLiveData<Event<Unit>> = MutableLiveData()
    val hideKeyboard: LiveData<Event<Unit>>
        get() = _hideKeyboard

    fun getInputtedNickName(): String? = inputtedNickName

    fun setInputtedNickName(nickName: String?) {
        inputtedNickName = nickName
    }

    fun getSelectedBackgroundId(): Int? = selectedBackgroundId

    fun setSelectedBackgroundId(selectedBackgroundId: Int?) {
        this.selectedBackgroundId = selectedBackgroundId
    }

    fun getIconId(): Int? = iconId

    fun setIconId(iconId: Int?) {
        this.iconId = iconId
    }

    fun getBadgeId(): Int? = badgeId

    fun setBadgeId(badgeId: Int?) {
        this.badgeId = badgeId
    }

    fun getInputtedSelfIntroduction(): String? = inputtedSelfIntroduction

    fun setInputtedSelfIntroduction(inputtedSelfIntroduction: String?) {
        this.inputtedSelfIntroduction = inputtedSelfIntroduction
    }

    fun getCurrentTabIndex(): Int = currentTabIndex

    fun setCurrentTabIndex(currentTabIndex: Int) {
        this.currentTabIndex = currentTabIndex
    }

    fun getFavoriteProductionFlag(): Boolean? = favoriteProductionFlag

    fun setFavoriteProductionFlag(favoriteProductionFlag: Boolean?) {
        this.favoriteProductionFlag = favoriteProductionFlag
    }

    fun getSelectedGender(): Int? = selectedGender

    fun setSelectedGender(selectedGender: Int?) {
        this.selectedGender = selectedGender
    }

    fun getSelectedYear(): String = selectedYear

    fun setSelectedYear(selectedYear: String) {
        this.selectedYear = selectedYear
    }

    fun getSelectedMonth(): String = selectedMonth

    fun setSelectedMonth(selectedMonth: String) {
        this.selectedMonth = selectedMonth
    }

    fun getSelectedDay(): String = selectedDay

    fun setSelectedDay(selectedDay: String) {
        this.selectedDay = selectedDay
    }

    fun getSelectedPrefecture(): String? = selectedPrefecture

    fun setSelectedPrefecture(selectedPrefecture: String?) {
        this.selectedPrefecture = selectedPrefecture
    }

    override fun onEditProfileCancelButtonClicked() {
        Logger.d("onEditProfileCancelButtonClicked")
        _cancelEdit.postValue(Event(Unit))
    }

    /**
     * A nickname that is null passes this check and is sent as null; only an empty string stops
     * the save before the indicator is shown.
     */
    fun onEditProfileSaveButtonClicked(view: View) {
        Logger.d("onEditProfileSaveButtonClicked")
        if (inputtedNickName?.isEmpty() == true) {
            Toast
                .makeText(getContext(), getContext().getString(R.string.edit_profile_nickname_not_entered), Toast.LENGTH_SHORT)
                .show()
            return
        }
        indicatorVisibility.postValue(View.VISIBLE)
        var birthday: String? = null
        // For example, year "1990", month "04" and day "01" give "1990-04-01". If any part is
        // empty, the birthday stays null.
        if (selectedYear.isNotEmpty() && selectedMonth.isNotEmpty() && selectedDay.isNotEmpty()) {
            birthday = selectedYear + DELIMITER + selectedMonth + DELIMITER + selectedDay
        }
        var base64Icon: String? = null
        // The view is captured only after an icon or badge pick; otherwise the icon field is sent
        // as null.
        if (iconChanged || badgeChanged) {
            base64Icon = ImageUtils.getBase64StringFromView(view)
        }
        ApiManager.requestEditProfile(
            inputtedNickName,
            selectedBackgroundType,
            selectedBackgroundId,
            iconId,
            badgeId,
            base64Icon,
            inputtedSelfIntroduction,
            favoriteProductionFlag,
            selectedGender,
            birthday,
            selectedPrefecture
        )
    }

    /**
     * Preselection needs both the type and the id. If either is null, the picker opens with no
     * arguments.
     */
    override fun onChangeBackgroundButtonClicked() {
        Logger.d("onChangeBackgroundButtonClicked")
        val backgroundType = selectedBackgroundType
        val backgroundId = selectedBackgroundId
        val selectBackgroundFragment =
            if (backgroundType != null && backgroundId != null) {
                SelectBackgroundFragment.newInstance(backgroundType, backgroundId)
            } else {
                SelectBackgroundFragment.newInstance()
            }
        // The listener is set before the fragment is posted, so its pick reaches
        // onBackgroundChanged here.
        selectBackgroundFragment.listener = this
        _replaceFragment.postValue(Event(selectBackgroundFragment))
    }

    override fun onChangeIconButtonClicked() {
        Logger.d("onChangeIconButtonClicked")
        val iconListFragment = IconListFragment.newInstance(null, null, true, null)
        iconListFragment.listener = this
        _replaceFragment.postValue(Event(iconListFragment))
    }

    override fun onChangeBadgeButtonClicked() {
        Logger.d("onChangeBadgeButtonClicked")
        val badgeListFragment = BadgeListFragment.newInstance(null, null, true, null)
        badgeListFragment.listener = this
        _replaceFragment.postValue(Event(badgeListFragment))
    }

    /**
     * A tap on the mask both dismisses the keyboard and closes the edit area.
     */
    override fun onMaskViewClicked() {
        Logger.d("onMaskViewClicked")
        _hideKeyboard.postValue(Event(Unit))
        isEditAreaDisplaying.postValue(false)
    }

    override fun onBackgroundChanged(bgType: Int, bgId: Int, bgUrl: String) {
        // An empty URL discards the whole pick, so the type, the id and the shown background all
        // keep their previous values.
        if (bgUrl.isNotEmpty()) {
            selectedBackgroundType = bgType
            selectedBackgroundId = bgId
            // This throws if `profile` has no value yet, because of `!!`.
            profile.value = profile.value!!.copy(backgroundUrl = bgUrl)
        }
    }

    override fun onIconChanged(id: Int, url: String?) {
        iconId = id
        // A null URL is shown as an empty string, while the id is still recorded and the icon
        // still counts as changed.
        profile.value = profile.value!!.copy(userIconUrl = url.orEmpty())
        iconChanged = true
    }

    override fun onBadgeChanged(id: Int, url: String) {
        badgeId = id
        // As with the icon, this throws when `profile` is still unset.
        profile.value = profile.value!!.copy(badgeUrl = url)
        badgeChanged = true
    }

    /**
     * Runs on the main thread. The response content is not inspected, so it records a tracking
     * entry with a fixed label and refetches the profile whatever the edit result was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEditProfileResult(result: EditProfileResponseModel) {
        TrackingLogManager.track(
            "\u30d7\u30ed\u30d5\u30a3\u30fc\u30eb\u5909\u66f4",
            "\u30d7\u30ed\u30d5\u30a3\u30fc\u30eb\u5909\u66f4"
        )
        ApiManager.requestProfile(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onProfileResult(result: ProfileResponseModel) {
        // The local cache is updated only for the user's own profile. Missing text fields become
        // empty strings and a missing gender becomes -1.
        if (result.myselfFlag) {
            SharedPreferencesManager.updateProfile(
                getContext(),
                result.name, result.memberId, result.joinDate ?: "",
                result.continuationDays ?: "", result.mailAddress ?: "",
                result.backgroundUrl ?: "", result.userIconUrl, result.iconUrl ?: "", result.badgeUrl ?: "",
                result.selfIntroduction ?: "", result.favoriteProductionFlag, result.gender ?: -1, result.birthday ?: "",
                result.prefectures ?: "",
                result.myselfFlag, result.needAccountDelFlag,
                result.paidMemberFlag, result.favoriteFlag, result.billingType, result.bnidLinkFlag,
                result.mainDeviceFlag, result.billingPossibleFlag, result.nameNotSetFlag
            )
        }
        // The indicator is hidden and completion is signalled whether or not the cache was
        // updated.
        indicatorVisibility.postValue(View.INVISIBLE)
        _saveCompleted.postValue(Event(Unit))
    }

    /**
     * Only hides the indicator and emits no completion event.
     */
    override fun refreshEnd() {
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    /**
     * DELIMITER joins the birthday parts. The two information constants are the tab index values,
     * and PUBLIC_INFORMATION is the default for currentTabIndex.
     */
    companion object {
        const val DELIMITER = "-"
        const val YEAR = 0
        const val MONTH = 1
        const val DAY = 2
        const val PRIVATE_INFORMATION = 0
        const val PUBLIC_INFORMATION = 1
    }
}
