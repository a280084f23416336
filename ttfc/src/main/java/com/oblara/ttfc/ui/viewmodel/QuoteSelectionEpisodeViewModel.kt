/*
 * Drives a paged, selectable list of favorite episodes from which up to MAX_ITEM_LIMIT can be
 * picked for quoting. load and loadMore request pages through ApiManager, the subscribed result
 * handler turns each response into QuoteFavoriteEpisodeItem rows for the controller, and
 * refreshEnd closes a refresh. isLoadingMore and isRefreshPending make a refresh started while a
 * next page is outstanding wait, so its page-1 request goes out only from the result handler or
 * refreshEnd. The selection lives in appendedEpisodeIdList and appendedEpisodeList and is kept
 * across reloads, and the screen is signalled through the LiveData events.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.FavoriteEpisodeListApi
import com.oblara.ttfc.data.response.FavoriteEpisodeListResponseModel
import com.oblara.ttfc.ui.fragment.NoFavoriteDialogFragment
import com.oblara.ttfc.ui.view.epoxyController.FavoriteEpisodeController
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteEpisode
import com.oblara.ttfc.ui.viewmodel.interfaces.IQuoteSelectionEpisode
import com.oblara.ttfc.ui.viewmodel.items.FavoriteEpisodeItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QuoteSelectionEpisodeViewModel(application: Application):
    BaseViewModel(application),
    IQuoteSelectionEpisode,
    IFavoriteEpisode,
    FavoriteEpisodeListApi.OnResultEvent {

    /**
     * Posted true when a refresh starts and false when a result or refreshEnd finishes it; it
     * starts null, so the page-1 drop check in the result handler does not fire before the first
     * post.
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()
    /**
     * Count of selected rows, kept in step with appendedEpisodeIdList by the click handler; it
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
     * True from a loadMore request until its result or refreshEnd; while it is true, load only
     * sets isRefreshPending and returns.
     */
    private var isLoadingMore = false
    private var isRefreshPending = false

    val controller = FavoriteEpisodeController(this)
    /**
     * Last page requested; loadMore raises it and load resets it to 1.
     */
    private var page = 1
    /**
     * Episode ids supplied from outside; onQuoteButtonClicked emits those not in
     * appendedEpisodeIdList.
     */
    var oldEpisodeIdList: List<Int> = listOf()
    var appendedEpisodeIdList = mutableListOf<Int>()
    val appendedEpisodeList = mutableListOf<FavoriteEpisodeItemViewModel.QuoteFavoriteEpisodeItem>()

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
        // Posted before the in-flight check, so a deferred refresh still shows as running.
        isRefreshUpdate.postValue(true)
        if (isLoadingMore) {
            isRefreshPending = true
            return
        }
        ApiManager.requestFavoriteEpisodeList(
            number = NUMBER,
            page = page
        )
    }

    fun loadMore() {
        if(isDataEnded) return
        // Asks for another page only when every page so far came back full: with NUMBER 10, 10
        // rows after page 1 gives 10 >= 10 and page 2 is requested, while 7 rows gives 7 < 10 and
        // nothing is sent.
        if (controller.itemCount >= page * NUMBER) {
            page++
            isLoadingMore = true
            controller.showLoading()
            ApiManager.requestFavoriteEpisodeList(
                number = NUMBER,
                page = page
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
                getContext().getString(R.string.quote_selection_episode_quote_over),
                Toast.LENGTH_SHORT
            ).show()
        }else {
            // Emits the ids from oldEpisodeIdList that are not currently selected, in
            // oldEpisodeIdList's order.
            val notContainsList = oldEpisodeIdList.filter{ !appendedEpisodeIdList.contains(it) }
            _quoteButtonClicked.postValue(Event(notContainsList))
        }
    }

    override fun onFavoriteEpisodeClicked(item: FavoriteEpisodeItemViewModel) {
        Logger.d("onFavoriteEpisodeClicked: item=${item}")
        when(item) {
            is FavoriteEpisodeItemViewModel.QuoteFavoriteEpisodeItem -> {
                // Deselecting always proceeds; selecting is refused with a toast once the count
                // reaches MAX_ITEM_LIMIT, so at 10 a tap on an unselected row changes nothing,
                // while a tap on a selected row drops the count to 9.
                if(item.isSelected) {
                    selectedItemNumber.postValue(selectedItemNumber.value!!-1)
                    appendedEpisodeList.removeIf { it.episodeId == item.episodeId }
                    appendedEpisodeIdList.remove(item.episodeId)
                } else {
                    if(selectedItemNumber.value!! >= MAX_ITEM_LIMIT) {
                        Toast.makeText(
                            getContext(),
                            getContext().getString(R.string.quote_selection_episode_quote_over),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    } else {
                        selectedItemNumber.postValue(selectedItemNumber.value!!+1)
                        appendedEpisodeList.add(item)
                        appendedEpisodeIdList.add(item.episodeId)
                    }
                }
                // The row is replaced with a copy whose isSelected is flipped, so the controller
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onFavoriteEpisodeListResult(result: FavoriteEpisodeListResponseModel) {
        // While a next page is outstanding, the next result clears the flag; if a refresh was
        // deferred meanwhile, that result is discarded and the held-back request is sent, page
        // having already been reset to 1 by load.
        if (isLoadingMore) {
            isLoadingMore = false
            if (isRefreshPending) {
                isRefreshPending = false
                ApiManager.requestFavoriteEpisodeList(
                    number = NUMBER,
                    page = page
                )
                return
            }
        }
        // Drops a page-1 result while isRefreshUpdate reads false, that is, when no refresh is
        // marked as running.
        if (page == 1 && isRefreshUpdate.value == false) return
        // An empty first response with no rows shown yields the no-favorite dialog instead of rows
        // and leaves isDataEnded unset.
        if (controller.itemCount == 0 && result.episodeList.isEmpty()) {
            val dialog = NoFavoriteDialogFragment.newInstance(
                title = getContext().getString(R.string.quote_selection_episode_title)
            )
            _showNoFavoriteDialog.postValue(
                Event(dialog)
            )
            isRefreshUpdate.postValue(false)
            return
        }
        // An empty later page marks the end, so loadMore stops asking.
        if(result.episodeList.isEmpty()) isDataEnded = true
        val list = mutableListOf<FavoriteEpisodeItemViewModel.QuoteFavoriteEpisodeItem>()
        for (episode in result.episodeList) {
            // Selection is looked up by id, so rows chosen before a reload stay marked.
            val isSelected = appendedEpisodeIdList.contains(episode.episodeId)
            val episodeViewModel = FavoriteEpisodeItemViewModel.QuoteFavoriteEpisodeItem(
                episodeId = episode.episodeId,
                contentType = episode.contentType,
                thumbnailUrl = episode.thumbnailUrl ?: "",
                productionTitle = episode.productionTitle ?: "",
                contentTitle = episode.contentTitle,
                episodeTitle = episode.episodeTitle,
                deliveryDate = episode.deliveryDate,
                isSelected = isSelected
            )
            list.add(episodeViewModel)
        }
        controller.addItem(list)
        isRefreshUpdate.postValue(false)
    }

    override fun refreshEnd() {
        isRefreshUpdate.postValue(false)
        // A failed next page no longer holds back the refresh waiting for it.
        isLoadingMore = false
        // Sends the refresh that load deferred; with isLoadingMore cleared above, load now issues
        // the request itself.
        if (isRefreshPending) {
            isRefreshPending = false
            load()
        }
    }

    companion object {
        /**
         * Page size for every request and for the loadMore fullness check.
         */
        const val NUMBER = 10
        /**
         * Most episodes that may be selected at once.
         */
        const val MAX_ITEM_LIMIT = 10
    }
}
