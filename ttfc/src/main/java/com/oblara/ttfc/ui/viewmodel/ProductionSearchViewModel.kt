/*
 * Runs a period search screen where the user checks Gregorian and Japanese calendar periods; the
 * checked item objects are kept in periodList, and two PeriodController instances hold the two
 * lists shown on screen. load sends the request, and the reply arrives in onPeriodListResult,
 * marked for EventBus delivery on the main thread. That method builds items whose checked state
 * comes from periodList and adds an all-periods entry to the Japanese list. Clicks toggle
 * membership in periodList and copy the new state into the controllers.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.PeriodListApi
import com.oblara.ttfc.data.response.PeriodListResponseModel
import com.oblara.ttfc.ui.view.epoxyController.PeriodController
import com.oblara.ttfc.ui.viewmodel.interfaces.IPeriod
import com.oblara.ttfc.ui.viewmodel.interfaces.IProductionSearch
import com.oblara.ttfc.ui.viewmodel.items.PeriodItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductionSearchViewModel(application: Application) :
    BaseViewModel(application), IProductionSearch, IPeriod, PeriodListApi.OnResultEvent {

    // 時期のコントローラー
    val gregorianCalendarController = PeriodController(this)
    val japaneseCalendarController = PeriodController(this)

    // 時期のリスト
    val periodList = mutableListOf<PeriodItemViewModel>()

    /**
     * onPriorityButtonClicked sets this to the negation of the value the caller passes, not of the
     * value currently held here.
     */
    val updatingFlag = MutableLiveData(false)

    /**
     * Each click posts a new Event(Unit). postValue delivers on the main thread, and posts made
     * before delivery collapse to the last one.
     */
    private val _closeButtonClicked = MutableLiveData<Event<Unit>>()
    val closeButtonClicked: LiveData<Event<Unit>> = _closeButtonClicked

    private val _cancelButtonClicked = MutableLiveData<Event<Unit>>()
    val cancelButtonClicked: LiveData<Event<Unit>> = _cancelButtonClicked

    private val _confirmButtonClicked = MutableLiveData<Event<Unit>>()
    val confirmButtonClicked: LiveData<Event<Unit>> = _confirmButtonClicked

    /**
     * Only starts the request and returns nothing; the items reach the controllers later through
     * onPeriodListResult.
     */
    fun load() {
        ApiManager.requestPeriodList()
    }

    override fun onCloseButtonClicked() {
        _closeButtonClicked.postValue(Event(Unit))
    }

    override fun onCancelButtonClicked() {
        _cancelButtonClicked.postValue(Event(Unit))
    }

    override fun onConfirmButtonClicked() {
        _confirmButtonClicked.postValue(Event(Unit))
    }

    override fun onPeriodClicked(item: PeriodItemViewModel) {
        Logger.d("onPeriodButtonClicked: item=${item}")

        if (item is PeriodItemViewModel.GregorianCalendarItem) {

            // Picking any Gregorian period drops the all-periods entry from the selection.
            periodList.removeIf { (it is PeriodItemViewModel.JapaneseCalendarItem) && (it.id == ALL_PERIOD_ID) }

            // isChecked is the state before this click. A checked item is removed by subclass and
            // id, not by identity, so an item rebuilt by a reload still matches. An unchecked item
            // is added, and the controller is given the inverse state.
            if (item.isChecked) {
                periodList.removeIf { (it is PeriodItemViewModel.GregorianCalendarItem) && (it.id == item.id) }
            } else {
                periodList.add(item)
            }

            gregorianCalendarController.changeDataChecked(item.id, !item.isChecked)

        } else if (item is PeriodItemViewModel.JapaneseCalendarItem) {

            // Clicking all-periods resets both controllers with ALL_PERIOD_ID and empties the
            // whole selection.
            if (item.id == ALL_PERIOD_ID) {
                gregorianCalendarController.resetDataChecked(ALL_PERIOD_ID)
                japaneseCalendarController.resetDataChecked(ALL_PERIOD_ID)
                periodList.clear()
            } else {
                periodList.removeIf { (it is PeriodItemViewModel.JapaneseCalendarItem) && (it.id == ALL_PERIOD_ID) }

                if (item.isChecked) {
                    periodList.removeIf { (it is PeriodItemViewModel.JapaneseCalendarItem) && (it.id == item.id) }
                } else {
                    periodList.add(item)
                }

                japaneseCalendarController.changeDataChecked(item.id, !item.isChecked)
            }
        }

        // Keeps all-periods checked exactly when nothing is selected. For example, unchecking the
        // only selected period empties periodList, so all-periods becomes checked again.
        if (periodList.isEmpty()) {
            japaneseCalendarController.changeDataChecked(ALL_PERIOD_ID, true)
        } else {
            japaneseCalendarController.changeDataChecked(ALL_PERIOD_ID, false)
        }
    }

    override fun onPriorityButtonClicked(currentUpdatingFlag: Boolean) {
        Logger.d("onPriorityButtonClicked: currentUpdatingFlag=${currentUpdatingFlag}")
        updatingFlag.postValue(!currentUpdatingFlag)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onPeriodListResult(result: PeriodListResponseModel) {
        val gregorianCalendarList = mutableListOf<PeriodItemViewModel.GregorianCalendarItem>()
        val japaneseCalendarList = mutableListOf<PeriodItemViewModel.JapaneseCalendarItem>()

        // Checked state is looked up by id in periodList, so selections made before a reload stay
        // checked. Each lookup filters the whole list again.
        result.gregorianCalendar.forEach {
            gregorianCalendarList.add(
                PeriodItemViewModel.GregorianCalendarItem(
                    it.id,
                    it.name,
                    periodList.filterIsInstance<PeriodItemViewModel.GregorianCalendarItem>()
                        .find { periodItem -> periodItem.id == it.id } != null
                )
            )
        }

        result.japaneseCalendar.forEach {
            japaneseCalendarList.add(
                PeriodItemViewModel.JapaneseCalendarItem(
                    it.id,
                    it.name,
                    periodList.filterIsInstance<PeriodItemViewModel.JapaneseCalendarItem>()
                        .find { periodItem -> periodItem.id == it.id } != null
                )
            )
        }

        // True if any built item matched periodList. The all-periods entry is then unchecked; with
        // an empty periodList it starts checked.
        val isChecked =
            gregorianCalendarList.find { it.isChecked } != null ||
                    japaneseCalendarList.find { it.isChecked } != null

        // Added last, so all-periods appears after the server's Japanese periods.
        japaneseCalendarList.add(
            PeriodItemViewModel.JapaneseCalendarItem(
                ALL_PERIOD_ID,
                getApplication<TTFCApplication>().getString(R.string.production_search_all_period_label),
                !isChecked
            )
        )

        gregorianCalendarController.addItem(gregorianCalendarList)
        japaneseCalendarController.addItem(japaneseCalendarList)
    }

    companion object {
        /**
         * Id given to the all-periods entry; every branch that handles that entry checks for it
         * together with JapaneseCalendarItem.
         */
        private const val ALL_PERIOD_ID = -1
    }
}
