/*
 * Tracks which series are selected on a series filter screen. The caller passes in the current
 * selection, then the full series list is requested through ApiManager. The reply, delivered by an
 * EventBus main-thread subscription, becomes checkable items with an extra "all" item appended.
 * Taps keep seriesList and the controller's checked flags in step, so the "all" item is checked
 * only while seriesList is empty. Close, cancel and confirm taps are published as one-shot Event
 * LiveData, and seriesList holds the selection at that moment.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.SeriesApi
import com.oblara.ttfc.data.response.SeriesResponseModel
import com.oblara.ttfc.ui.view.epoxyController.SeriesController
import com.oblara.ttfc.ui.viewmodel.interfaces.ISeries
import com.oblara.ttfc.ui.viewmodel.interfaces.ISeriesSearch
import com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel
import com.oblara.ttfc.util.Event

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SeriesSearchViewModel(application: Application) : BaseViewModel(application), ISeriesSearch,
    ISeries, SeriesApi.OnResultEvent {

    companion object {
        /**
         * The id given to the "all" item, which taps are compared against to tell it apart from
         * real series.
         */
        const val ALL_BUTTON = -999
    }

    val controller = SeriesController(this)
    var seriesList = mutableListOf<SeriesItemViewModel.SeriesSearchItem>()

    private val _closeButtonClicked = MutableLiveData<Event<Unit>>()
    val closeButtonClicked: LiveData<Event<Unit>>
        get() = _closeButtonClicked

    private val _cancelButtonClicked = MutableLiveData<Event<Unit>>()
    val cancelButtonClicked: LiveData<Event<Unit>>
        get() = _cancelButtonClicked

    private val _confirmButtonClicked = MutableLiveData<Event<Unit>>()
    val confirmButtonClicked: LiveData<Event<Unit>>
        get() = _confirmButtonClicked

    fun load(seriesList: Array<SeriesItemViewModel.SeriesSearchItem>?) {
        // A null array starts with nothing selected, and the array is copied into a mutable list.
        this.seriesList = seriesList?.toMutableList() ?: mutableListOf()
        // The selection is set before the request, so the result can mark the matching series as
        // checked.
        ApiManager.requestSeries()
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

    override fun onSeriesClicked(item: SeriesItemViewModel) {
        if (item is SeriesItemViewModel.SeriesSearchItem) {
            // Tapping "all" asks the controller to reset the checks around the "all" item and
            // empties the selection.
            if (item.seriesId == ALL_BUTTON) {
                controller.resetDataChecked(ALL_BUTTON)
                seriesList.clear()
            } else {
                // isChecked is the state before this tap: a checked series is removed by id, and
                // an unchecked one is added.
                if (item.isChecked) {
                    seriesList.removeIf { it.seriesId == item.seriesId }
                } else {
                    seriesList.add(item)
                }
                controller.changeDataChecked(item.seriesId, !item.isChecked)
                // Removing the last selected series checks "all" again, and adding any series
                // unchecks it.
                if (seriesList.isEmpty()) {
                    controller.changeDataChecked(ALL_BUTTON, true)
                } else {
                    controller.changeDataChecked(ALL_BUTTON, false)
                }
            }
        }
    }

    /* callback from SeriesApi start */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSeriesListResult(result: SeriesResponseModel) {
        // A series is checked when its id is already in seriesList.
        val seriesViewModel = result.seriesList.map {
            SeriesItemViewModel.SeriesSearchItem(
                it.id,
                it.name,
                seriesList.any { item -> item.seriesId == it.id }
            )
        }.toMutableList()
        // The "all" button is checked only while no series is selected
        val allButton = SeriesItemViewModel.SeriesSearchItem(ALL_BUTTON,
            (getApplication() as TTFCApplication).getString(R.string.series_search_all_button),
            seriesViewModel.none { item -> item.isChecked })
        // The "all" item always goes last in the list.
        seriesViewModel.add(allButton)

        controller.addItem(seriesViewModel)
    }
    /* callback from SeriesApi end */
}
