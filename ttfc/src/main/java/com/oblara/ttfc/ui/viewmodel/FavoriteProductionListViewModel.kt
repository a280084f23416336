/*
 * Drives a paged list of favorite productions: it asks ApiManager for pages of NUMBER items,
 * receives the answers in EventBus subscriber methods on the main thread, turns them into item
 * view models and appends them to the Epoxy controller. Sorting, filtering, swiping and deleting
 * each clear the controller and then call load(), which starts again at page 1 only while the
 * controller is empty. isRefreshUpdate marks a first-page request in flight, and a first-page
 * answer that arrives while it reads false is dropped. The period filter, updating flag and sort
 * order are kept as state and sent with every request, while the view observes one-shot Event
 * LiveData for navigation and dialogs.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.FavoriteType
import com.oblara.ttfc.Order
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.DeleteFavoriteApi
import com.oblara.ttfc.data.api.FavoriteProductionListApi
import com.oblara.ttfc.data.request.DeleteFavoriteRequestModel
import com.oblara.ttfc.data.response.DeleteFavoriteResponseModel
import com.oblara.ttfc.data.response.FavoriteProductionListResponseModel
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.ProductionContentFragment
import com.oblara.ttfc.ui.fragment.ProductionSearchDialogFragment
import com.oblara.ttfc.ui.view.epoxyController.FavoriteProductionController
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProductionList
import com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.PeriodItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FavoriteProductionListViewModel(application: Application) :
    BaseViewModel(application),
    IFavoriteProductionList,
    IFavoriteProduction,
    ProductionSearchDialogFragment.ProductionSearchDialogListener,
    FavoriteProductionListApi.OnResultEvent,
    DeleteFavoriteApi.OnResultEvent {

    /**
     * Set to true by load() and reset by the list result handler or refreshEnd(); it both blocks
     * duplicate first-page requests and lets first-page answers through.
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()
    val indicatorVisibility = MutableLiveData<Int>(View.INVISIBLE)
    val controller = FavoriteProductionController(this)
    val searchText = MutableLiveData<String>(
        getContext().getString(R.string.favorite_production_list_search_label)
    )
    val isSorted = MutableLiveData<Boolean>(false)
    val isNoResult = MutableLiveData<Boolean>(false)

    var memberId: Long? = null
    /**
     * One-based number of the last requested page; load() resets it to 1 and loadMore() raises it.
     */
    private var page: Int = 1
    /**
     * Set once an empty page comes back, which stops loadMore(); only load() clears it.
     */
    private var isDataEnded: Boolean = false
    private var periodList: List<PeriodItemViewModel>? = null
    private var periodIdList: List<Int>? = null
    private var updatingFlag: Boolean = false

    companion object {
        /**
         * Page size, also used by loadMore() to judge whether every page so far came back full.
         */
        const val NUMBER = 10
        /**
         * Joins the filter labels shown in searchText.
         */
        const val SEPARATOR = "・"
    }

    //region LiveData
    private val _replaceFragment = MutableLiveData<Event<Fragment?>>()
    val replaceFragment: LiveData<Event<Fragment?>>
        get() = _replaceFragment

    private val _showSearchDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showSearchDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showSearchDialog

    private val _updateTotalNumber = MutableLiveData<Event<String>>()
    val updateTotalNumber: LiveData<Event<String>>
        get() = _updateTotalNumber

    private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showNewMemberRegistrationDialog
    //endregion

    //region Life Cycle
    fun load() {
        // Callers clear the controller first, so a load() while items are listed does nothing.
        if (controller.itemCount == 0) {
            // Skips only when a refresh is marked and ApiManager reports active threads; a stale
            // true flag with no running thread does not block a new request.
            if ((isRefreshUpdate.value == true && ApiManager.checkHasActiveThreads()).not()) {
                page = 1
                isDataEnded = false
                // Set at once (load() runs on the main thread), so the first page's answer, which may
                // reach the main thread before a posted value, is not taken for a late one and dropped.
                isRefreshUpdate.value = true

                // A null isSorted counts as unsorted, so the default order is descending.
                val order = if (isSorted.value == true) {
                    Order.ASCENDING.ordinal
                } else {
                    Order.DESCENDING.ordinal
                }
                ApiManager.requestFavoriteProductionList(NUMBER, page, order, periodIdList, updatingFlag, memberId)
            }
        }
    }

    fun loadMore() {
        if (!isDataEnded) {
            // Asks for the next page only when every page so far was full: on page 2 with 20 items
            // it requests page 3, with 17 items it does nothing.
            if (controller.itemCount >= (page * NUMBER)) {
                // Raised before the request, so the result handler sees page above 1 and never
                // drops this answer.
                page++
                controller.showLoading()

                val order = if (isSorted.value == true) {
                    Order.ASCENDING.ordinal
                } else {
                    Order.DESCENDING.ordinal
                }
                ApiManager.requestFavoriteProductionList(
                    NUMBER,
                    page,
                    order,
                    periodIdList,
                    updatingFlag,
                    memberId
                )
            }
        }
    }
    //endregion

    //region EventListener
    override fun onEventListSwiped() {
        // Clearing first lets load() pass its empty-list check and restart at page 1.
        controller.clearAllItem()
        load()
    }
    //endregion

    //region OnClickListener
    override fun onSearchClicked() {
        Logger.d("onSearchClicked")

        // Hands the current period selection and updating flag to the dialog, and sets the
        // listener so that its cancel and confirm callbacks land in this view model.
        val fragment = ProductionSearchDialogFragment.newInstance(periodList, updatingFlag).also {
            it.listener = this
        }
        _showSearchDialog.postValue(Event(fragment))
    }

    override fun onSortClicked() {
        Logger.d("onSortClicked")

        // Hidden again by the list result handler.
        indicatorVisibility.postValue(View.VISIBLE)
        // Toggles the order; a null value counts as false, so the first click gives ascending.
        isSorted.value = isSorted.value != true
        controller.clearAllItem()
        load()
    }

    override fun onFavoriteProductionClicked(item: FavoriteProductionItemViewModel) {
        Logger.d("onFavoriteProductionClicked: item=${item}")

        // Only production items navigate; any other item type is just logged.
        when (item) {
            is FavoriteProductionItemViewModel.ProductionItem -> {
                _replaceFragment.postValue(
                    Event(ProductionContentFragment.newInstance(item.productionId))
                )
            }
            else -> {
                Logger.d("Unknown Item")
            }
        }
    }

    override fun onFavoriteIconClicked(item: FavoriteProductionItemViewModel) {
        Logger.d("onFavoriteIconClicked: item=$item")

        // Members without the paid flag get the registration dialog instead of a delete request.
        if (SharedPreferencesManager.paidMemberFlag) {
            when (item) {
                is FavoriteProductionItemViewModel.ProductionItem -> {
                    indicatorVisibility.postValue(View.VISIBLE)
                    // Only an item already marked as a favorite sends a delete request.
                    if (item.favoriteFlag) {
                        // The production id is widened to Long and paired with the PRODUCTION type
                        // ordinal; the third argument is null.
                        val target = DeleteFavoriteRequestModel.Target(
                            item.productionId.toLong(),
                            FavoriteType.PRODUCTION.ordinal,
                            null
                        )
                        ApiManager.requestDeleteFavorite(listOf(target))
                    }
                }
                else -> {
                    Logger.d("Unknown Item")
                }
            }
        } else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }
    //endregion

    //region ProductionSearchDialogListener
    override fun onCancelClicked() {
        // Resets the label and every filter field before reloading, so the next request is
        // unfiltered.
        searchText.postValue(getContext().getString(R.string.favorite_production_list_search_label))
        periodIdList = null
        periodList = null
        updatingFlag = false
        controller.clearAllItem()
        load()
    }

    override fun onConfirmClicked(periodList: List<PeriodItemViewModel>, updatingFlag: Boolean) {

        controller.clearAllItem()

        val textList = emptyList<String>().toMutableList()
        val periodIds =
            if (periodList.isEmpty()) {
                null
            } else {
                textList.addAll(
                    periodList.map {
                        when (it) {
                            is PeriodItemViewModel.GregorianCalendarItem -> {
                                it.name
                            }
                            is PeriodItemViewModel.JapaneseCalendarItem -> {
                                it.name
                            }
                        }
                    }
                )

                // Ids come out in the same order as the names added to textList above.
                periodList.map {
                    when (it) {
                        is PeriodItemViewModel.GregorianCalendarItem -> {
                            it.id
                        }
                        is PeriodItemViewModel.JapaneseCalendarItem -> {
                            it.id
                        }
                    }
                }
            }
        this.periodIdList = periodIds

        // The updating label goes after any period names.
        if (updatingFlag) {
            with(getApplication<TTFCApplication>()) {
                val text = getString(R.string.production_search_updating_label)
                textList.add(text)
            }
        }
        // Falls back to the default label when neither periods nor the updating flag were chosen.
        if (textList.isEmpty()) {
            with(getApplication<TTFCApplication>()) {
                val text = getString(R.string.favorite_production_list_search_label)
                textList.add(text)
            }
        }

        this.periodList = periodList
        this.updatingFlag = updatingFlag

        // With periods "A" and "B" plus the updating flag, this shows "A・B・" followed by the
        // updating label.
        searchText.postValue(textList.joinToString(SEPARATOR))

        // Runs after the new filter fields are stored, so the first-page request already uses
        // them; the controller was cleared at the start of this method.
        load()

        // Ids [3, 7] give "3,7" and params ["3,7"]; with no period filter both the suffix and the
        // params are empty.
        val joinedIds = periodIds?.joinToString(",") ?: ""
        val params = if (periodIds == null) {
            emptyList()
        } else {
            listOf(joinedIds)
        }
        TrackingLogManager.track("お気に入り作品一覧絞り込み/$joinedIds", "お気に入り作品一覧絞り込み", params)
    }
    //endregion

    //region Response
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onFavoriteProductionListResult(result: FavoriteProductionListResponseModel) {

        // A first-page answer that arrives when no refresh is pending is ignored; later pages
        // always pass.
        if ((page == 1) && (isRefreshUpdate.value == false)) {
            return
        } else {
            // An empty page marks the end, so loadMore() stops requesting more.
            if (result.productionList.isEmpty()) {
                isDataEnded = true
            }

            // Shows the no-result state only when nothing is listed and this page is empty.
            isNoResult.postValue(controller.itemCount == 0 && result.productionList.isEmpty())

            val items = mutableListOf<FavoriteProductionItemViewModel>()
            result.productionList.forEach {
                val item = FavoriteProductionItemViewModel.ProductionItem(
                    productionId = it.productionId,
                    thumbnailUrl = it.thumbnailUrl,
                    title = it.title,
                    genreIconUrlList = it.genreIconUrlList,
                    favoriteFlag = it.favoriteFlag,
                    newArrivalsCount = it.newArrivalsCount
                )
                items.add(item)
            }
            // Appends items, so page 1 fills the cleared controller and later pages extend it.
            controller.addItem(items)

            _updateTotalNumber.postValue(Event(result.totalNumber))

            // Posted rather than set, so the value can still read true briefly after this handler
            // returns.
            isRefreshUpdate.postValue(false)
            indicatorVisibility.postValue(View.INVISIBLE)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteFavoriteResult(result: DeleteFavoriteResponseModel) {
        // After a delete the whole list is cleared and reloaded from page 1, so the removed
        // production drops out.
        indicatorVisibility.postValue(View.INVISIBLE)
        Toast.makeText(
            getContext(),
            getContext().getString(R.string.favorite_toast_delete),
            Toast.LENGTH_SHORT
        ).show()
        controller.clearAllItem()
        load()
    }

    /**
     * Ends the refresh state without touching the page count or the listed items.
     */
    override fun refreshEnd() {
        indicatorVisibility.postValue(View.INVISIBLE)
        isRefreshUpdate.postValue(false)
    }
    //endregion
}
