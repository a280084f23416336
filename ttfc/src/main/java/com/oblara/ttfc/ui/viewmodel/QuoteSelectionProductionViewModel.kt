/*
 * Drives a paged, selectable list of favorite productions, requested in descending order, from
 * which up to MAX_ITEM_LIMIT can be chosen for quoting. load and loadMore send requests through
 * ApiManager, the subscribed result handler turns each response into QuoteProductionItem rows for
 * the controller, and refreshEnd closes a refresh. load sends page 1 at once and moves the count
 * of outstanding next-page requests into staleResultCount, and that many following results are
 * then dropped instead of being appended to the new list. The selection lives in
 * appendedProductIdList and appendedProductionList and is kept across reloads.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.Order
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.FavoriteProductionListApi
import com.oblara.ttfc.data.response.FavoriteProductionListResponseModel
import com.oblara.ttfc.ui.fragment.NoFavoriteDialogFragment
import com.oblara.ttfc.ui.view.epoxyController.FavoriteProductionController
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction
import com.oblara.ttfc.ui.viewmodel.interfaces.IQuoteSelectionProduction
import com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QuoteSelectionProductionViewModel(application: Application):
    BaseViewModel(application),
    IQuoteSelectionProduction,
    IFavoriteProduction,
    FavoriteProductionListApi.OnResultEvent {

    /**
     * Posted true when a refresh starts and false when a result or refreshEnd finishes it; it
     * starts null, so the page-1 drop check in the result handler does not fire before the first
     * post.
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()
    /**
     * Count of selected rows, kept in step with appendedProductIdList by the click handler; it
     * starts at 0 so the non-null reads there hold.
     */
    val selectedItemNumber = MutableLiveData(0)
    private val _showNoFavoriteDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showNoFavoriteDialog: LiveData<Event<BottomSheetDialogFragment>> get() = _showNoFavoriteDialog
    private val _quoteButtonClicked = MutableLiveData<Event<List<Int>>>()
    val quoteButtonClicked: LiveData<Event<List<Int>>> get() = _quoteButtonClicked
    private val _cancelButtonClicked = MutableLiveData<Event<Unit>>()
    val cancelButtonClicked:LiveData<Event<Unit>> get() = _cancelButtonClicked
    /**
     * Set when a response comes back empty, which stops loadMore until the next load.
     */
    private var isDataEnded = false
    /**
     * Next-page requests sent by loadMore whose results have not arrived yet.
     */
    private var pendingMoreCount = 0
    /**
     * Results still to be dropped because their requests were sent before the latest load.
     */
    private var staleResultCount = 0

    val controller = FavoriteProductionController(this)
    /**
     * Last page requested; loadMore raises it and load resets it to 1.
     */
    private var page = 1
    /**
     * Production ids supplied from outside; onQuoteButtonClicked emits those not in
     * appendedProductIdList.
     */
    var oldProductIdList: List<Int> = listOf()
    var appendedProductIdList = mutableListOf<Int>()
    val appendedProductionList = mutableListOf<FavoriteProductionItemViewModel.QuoteProductionItem>()

    /**
     * Clears the rows first so the page-1 result lands in an empty list and the no-favorite check
     * can see zero items.
     */
    override fun onEventListSwiped() {
        controller.clearAllItem()
        load()
    }

    fun load() {
        isDataEnded = false
        page = 1
        // Next-page responses still in flight belong to the old list and are skipped.
        staleResultCount += pendingMoreCount
        // Example: with two next pages in flight, pendingMoreCount 2 is added to staleResultCount
        // and reset, so the next two results are discarded.
        pendingMoreCount = 0
        isRefreshUpdate.postValue(true)
        // The order is passed as the enum's position, not its name.
        ApiManager.requestFavoriteProductionList(
            number = NUMBER,
            page = page,
            order = Order.DESCENDING.ordinal
        )
    }

    fun loadMore() {
        if(isDataEnded) return
        // Requests a further page only when all pages so far were full: with NUMBER 10, 20 rows
        // after page 2 gives 20 >= 20 and page 3 is sent, while 14 rows sends nothing.
        if (controller.itemCount >= page * NUMBER) {
            page++
            pendingMoreCount++
            controller.showLoading()
            ApiManager.requestFavoriteProductionList(
                number = NUMBER,
                page = page,
                order = Order.DESCENDING.ordinal
            )
        }
    }

    override fun onCancelButtonClicked() {
        Logger.d("onCancelButtonClicked")
        _cancelButtonClicked.postValue(Event(Unit))
    }

    override fun onQuoteButtonClicked() {
        Logger.d("onQuoteButtonClicked")
        // Uses > where the click handler uses >=, so exactly 10 selections still quote.
        if(selectedItemNumber.value!! > MAX_ITEM_LIMIT) {
            Toast.makeText(
                getContext(),
                getContext().getString(R.string.quote_selection_production_quote_over),
                Toast.LENGTH_SHORT
            ).show()
        }else {
            // Emits the ids from oldProductIdList that are not currently selected, in
            // oldProductIdList's order.
            val notContainsList = oldProductIdList.filter{ !appendedProductIdList.contains(it) }
            _quoteButtonClicked.postValue(Event(notContainsList))
        }
    }

    override fun onFavoriteProductionClicked(item: FavoriteProductionItemViewModel) {
        Logger.d("onFavoriteProductionClicked: item=${item}")
        when(item) {
            is FavoriteProductionItemViewModel.QuoteProductionItem -> {
                // Deselecting always proceeds; selecting is refused with a toast once the count
                // reaches MAX_ITEM_LIMIT, leaving the row and both lists unchanged.
                if(item.isSelected) {
                    selectedItemNumber.postValue(selectedItemNumber.value!!-1)
                    appendedProductionList.removeIf { it.productionId == item.productionId }
                    appendedProductIdList.remove(item.productionId)
                } else {
                    if(selectedItemNumber.value!! >= MAX_ITEM_LIMIT) {
                        Toast.makeText(
                            getContext(),
                            getContext().getString(R.string.quote_selection_production_quote_over),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    } else {
                        selectedItemNumber.postValue(selectedItemNumber.value!!+1)
                        appendedProductionList.add(item)
                        appendedProductIdList.add(item.productionId)
                    }
                }
                // The row is swapped for a copy with isSelected flipped, so the controller
                // receives a changed item; a refused selection returns before this.
                val copiedItem = item.copy(
                    isSelected = !item.isSelected
                )
                controller.changeItem(
                    oldItem = item,
                    newItem = copiedItem
                )
            }
            else -> {
                Logger.d("Unknown Item")
            }
        }
    }

    override fun onFavoriteIconClicked(item: FavoriteProductionItemViewModel) {
        // Intentionally does nothing
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onFavoriteProductionListResult(result: FavoriteProductionListResponseModel) {
        // Skips next-page results requested before the latest refresh.
        if (staleResultCount > 0) {
            staleResultCount--
            return
        }
        // Counts off one outstanding next page when page is above 1; after that, a page-1 result
        // is dropped while isRefreshUpdate reads false, that is, when no refresh is marked as
        // running.
        if (page > 1 && pendingMoreCount > 0) pendingMoreCount--
        if (page == 1 && isRefreshUpdate.value == false) return
        // An empty first response with no rows shown yields the no-favorite dialog instead of rows
        // and leaves isDataEnded unset.
        if (controller.itemCount == 0 && result.productionList.isEmpty()) {
            val dialog = NoFavoriteDialogFragment.newInstance(
                title = getContext().getString(R.string.quote_selection_production_title)
            )
            _showNoFavoriteDialog.postValue(
                Event(dialog)
            )
            isRefreshUpdate.postValue(false)
            return
        }
        // An empty later page marks the end, so loadMore stops asking.
        if(result.productionList.isEmpty()) isDataEnded = true
        val list = mutableListOf<FavoriteProductionItemViewModel.QuoteProductionItem>()
        for (production in result.productionList) {
            // Selection is looked up by id, so rows chosen before a reload stay marked.
            val isSelected = appendedProductIdList.contains(production.productionId)
            val productionViewModel = FavoriteProductionItemViewModel.QuoteProductionItem(
                productionId = production.productionId,
                thumbnailUrl = production.thumbnailUrl,
                title = production.title,
                genreIconUrlList = production.genreIconUrlList,
                favoriteFlag = production.favoriteFlag,
                newArrivalsCount = production.newArrivalsCount,
                isSelected = isSelected
            )
            list.add(productionViewModel)
        }
        controller.addItem(list)
        isRefreshUpdate.postValue(false)
    }

    override fun refreshEnd() {
        // Ends the refresh indicator whether or not a result arrived.
        isRefreshUpdate.postValue(false)
        // A failed request leaves no count behind that would skip a later page-1 result.
        pendingMoreCount = 0
        staleResultCount = 0
    }

    companion object {
        /**
         * Page size for every request and for the loadMore fullness check.
         */
        const val NUMBER = 10
        /**
         * Most productions that may be selected at once.
         */
        const val MAX_ITEM_LIMIT = 10
    }
}
