/*
 * Loads one series' productions page by page into a ProductionController, and starts again from
 * page one after a swipe, a sort toggle, or a change in the search dialog. Each request is sent
 * through ApiManager, and the returned request object is kept in listRequest. The reply arrives
 * through an EventBus subscription on the main thread and is used only if it matches that request.
 * load starts a fresh first page only while the controller is empty, so every reset path clears
 * the controller before calling it. Navigation and dialogs are published as one-shot Event
 * LiveData for the hosting screen.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.Order
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.SeriesProductionListApi
import com.oblara.ttfc.data.request.SeriesProductionListRequestModel
import com.oblara.ttfc.data.response.SeriesProductionListResponseModel
import com.oblara.ttfc.ui.fragment.GenreIconDialogFragment
import com.oblara.ttfc.ui.fragment.ProductionContentFragment
import com.oblara.ttfc.ui.fragment.ProductionSearchDialogFragment
import com.oblara.ttfc.ui.view.epoxyController.ProductionController
import com.oblara.ttfc.ui.viewmodel.interfaces.ISeriesProduction
import com.oblara.ttfc.ui.viewmodel.items.PeriodItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.ProductionItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlin.properties.Delegates

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SeriesProductionViewModel(application: Application): BaseViewModel(application),
    ISeriesProduction, ProductionSearchDialogFragment.ProductionSearchDialogListener,
    SeriesProductionListApi.OnResultEvent {

    companion object {
        /**
         * Page size, which also drives the end-of-data check in loadMore. A first page of 10 items
         * allows page 2, while a first page of 7 stops paging.
         */
        const val NUMBER = 10
        /**
         * Joins the chosen filter labels into the search button text.
         */
        const val SEPARATOR = "・"
    }

    val isRefreshUpdate = MutableLiveData<Boolean>()
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)
    val productionController = ProductionController(this)
    val isNoResult = MutableLiveData(false)
    /**
     * Must be assigned before load or loadMore, because Delegates.notNull throws
     * IllegalStateException when the value is read unset.
     */
    var seriesId by Delegates.notNull<Int>()
    var favoriteFlag = false

    private var isDataEnded = false
    // The list request sent last. A reply to an earlier one (a next page, or a list asked
    // before a refresh or a sort or filter change) belongs to the old list and is dropped.
    private var listRequest: SeriesProductionListRequestModel? = null

    val isSorted = MutableLiveData(true)
    var seriesName = ""
    var page = 1
    var updatingFlag = false
    var periodIdList: List<Int>? = null
    private var periodList: List<PeriodItemViewModel>? = null
    var searchButtonText =
        MutableLiveData((application as TTFCApplication).getString(R.string.series_production_query_label))

    fun load() {
        // Skips loading when items are already shown, so the swipe, sort and dialog paths all call
        // clearAllItem first.
        if (productionController.getItemCount() != 0) return

        page = 1
        isDataEnded = false
        // Marks a first-page load in flight, because the result handler drops page-1 replies while
        // this is false.
        isRefreshUpdate.postValue(true)
        // isSorted true means ascending; a null or false value means descending.
        val order = if (isSorted.value == true) Order.ASCENDING.ordinal else Order.DESCENDING.ordinal
        listRequest = ApiManager.requestSeriesProductionList(
            seriesId,
            NUMBER,
            page,
            order,
            periodIdList,
            updatingFlag,
            favoriteFlag
        )
    }

    fun loadMore() {
        if (isDataEnded) return
        // A short page means nothing follows. On page 2, fewer than 20 items shown means no page 3
        // is requested.
        if (productionController.getItemCount() < (page * NUMBER)) return

        page++
        productionController.showLoading()
        val order = if (isSorted.value == true) Order.ASCENDING.ordinal else Order.DESCENDING.ordinal
        listRequest = ApiManager.requestSeriesProductionList(
            seriesId,
            NUMBER,
            page,
            order,
            periodIdList,
            updatingFlag,
            favoriteFlag
        )
    }

    override fun onEventListSwiped() {
        productionController.clearAllItem()
        load()
    }

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    private val _showProductionSearchDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showProductionSearchDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showProductionSearchDialog

    private val _showGenreIconDialog = MutableLiveData<Event<DialogFragment>>()
    val showGenreIconDialog: LiveData<Event<DialogFragment>>
        get() = _showGenreIconDialog

    override fun onSeriesProductionSearchClicked() {
        Logger.d("onSeriesProductionSearchClicked")

        // The dialog opens with the current periods and updating flag already chosen, and the
        // listener routes its confirm and cancel back here.
        val productionSearchDialog = ProductionSearchDialogFragment.newInstance(
            periodList,
            updatingFlag
        ).apply {
            listener = this@SeriesProductionViewModel
        }
        _showProductionSearchDialog.postValue(Event(productionSearchDialog))
    }

    override fun onSortClicked() {
        Logger.d("onSortClicked")
        indicatorVisibility.postValue(View.VISIBLE)
        // A null value counts as false, so the first toggle from null sets ascending.
        isSorted.value = !(isSorted.value ?: false)
        productionController.clearAllItem()
        load()
    }

    override fun onProductionThumbnailClicked(productionId: Int) {
        Logger.d("onProductionThumbnailClicked")
        val productionDetailFragment =
            ProductionContentFragment.newInstance(productionId)

        _replaceFragment.postValue(Event(productionDetailFragment))
    }

    override fun onGenreIconClicked() {
        Logger.d("onGenreIconClicked")
        _showGenreIconDialog.postValue(Event(GenreIconDialogFragment.newInstance()))
    }

    /* callback from ProductionSearchDialogFragment start */
    override fun onConfirmClicked(
        periodList: List<PeriodItemViewModel>,
        updatingFlag: Boolean
    ) {
        Logger.d("onConfirmClicked: periodList=$periodList")
        productionController.clearAllItem()
        val queryTextList = mutableListOf<String>()

        // A null periodIdList sends no period filter with the request.
        periodIdList =
            if (periodList.isEmpty()) {
                null
            } else {
                // The names of the chosen periods become the parts of the search button label.
                queryTextList.addAll(
                    periodList.map { periodModel ->
                        when (periodModel) {
                            is PeriodItemViewModel.JapaneseCalendarItem -> periodModel.name
                            is PeriodItemViewModel.GregorianCalendarItem -> periodModel.name
                        }
                    }
                )
                periodList.map { periodModel ->
                    when (periodModel) {
                        is PeriodItemViewModel.JapaneseCalendarItem -> periodModel.id
                        is PeriodItemViewModel.GregorianCalendarItem -> periodModel.id
                    }
                }
            }

        if (updatingFlag) {
            queryTextList.add((getApplication() as TTFCApplication)
                .getString(R.string.production_search_updating_label))
        }

        // Neither periods nor the updating flag was chosen, so the default label is shown. With
        // periods A and B plus updating, the label reads A・B・ followed by the updating label.
        if (queryTextList.isEmpty()) {
            queryTextList.add((getApplication() as TTFCApplication)
                .getString(R.string.series_production_query_label))
        }

        // Kept so that reopening the dialog shows the same selection.
        this.periodList = periodList
        this.updatingFlag = updatingFlag
        searchButtonText.postValue(queryTextList.joinToString(separator = SEPARATOR))
        load()
    }

    override fun onCancelClicked() {
        productionController.clearAllItem()
        searchButtonText.postValue((getApplication() as TTFCApplication)
            .getString(R.string.series_production_query_label))
        periodIdList = null
        periodList = null
        updatingFlag = false
        load()
    }
    /* callback from ProductionSearchDialogFragment end */

    /* callback from SeriesProductionListApi start */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSeriesProductionListResult(result: SeriesProductionListResponseModel) {
        // A reply to an earlier request belongs to the list that was cleared since.
        if (result.request !== listRequest) return
        // A page-1 reply that arrives when no first-page load is flagged is ignored.
        if (page == 1 && isRefreshUpdate.value == false) return

        // Only an empty reply to an empty list counts as no result, so an empty later page leaves
        // earlier items without that state.
        isNoResult.postValue(productionController.getItemCount() == 0 && result.seriesProductionList.isEmpty())
        val productionList = result.seriesProductionList
            .map {
                ProductionItemViewModel.SeriesProductionItem(
                    it.productionId,
                    it.thumbnailUrl,
                    it.title,
                    it.genreIconUrlList,
                    it.favoriteFlag,
                    it.newArrivalsCount
                )
            }
        productionController.addItem(productionList)

        // Clears the refresh and sort indicators once items are added.
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }
    /* callback from SeriesProductionListApi end */

    override fun refreshEnd() {
        // Ends both indicators without changing the list.
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }
}
