/*
 * Drives a paged purchase history list. load requests page one of NUMBER items, and loadMore
 * requests the next page only when the controller already holds full pages. The event-bus result
 * handler turns response rows into list items and appends them to the controller. isRefreshUpdate
 * carries the pull-to-refresh state, and a row click publishes a fragment wrapped in Event on
 * replaceFragment.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.ContentType
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.PurchaseHistoryListApi
import com.oblara.ttfc.data.response.PurchaseHistoryListResponseModel
import com.oblara.ttfc.ui.fragment.EpisodeListFragment
import com.oblara.ttfc.ui.fragment.LiveDetailFragment
import com.oblara.ttfc.ui.view.epoxyController.PurchaseHistoryController
import com.oblara.ttfc.ui.viewmodel.interfaces.IPurchaseHistory
import com.oblara.ttfc.ui.viewmodel.interfaces.IPurchaseHistoryList
import com.oblara.ttfc.ui.viewmodel.items.PurchaseHistoryItemViewModel
import com.oblara.ttfc.util.Event

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PurchaseHistoryViewModel(application: Application) :
    BaseViewModel(application), IPurchaseHistoryList, IPurchaseHistory,
    PurchaseHistoryListApi.OnResultEvent {

    companion object {
        /**
         * Page size sent with every request; loadMore also uses it to tell whether the last page
         * was full.
         */
        const val NUMBER: Int = 10
    }

    /**
     * Set once a result comes back empty, which stops loadMore until load resets it.
     */
    private var isDataEnded: Boolean

    val isRefreshUpdate: MutableLiveData<Boolean>

    val controller: PurchaseHistoryController

    private var page: Int

    private val _replaceFragment: MutableLiveData<Event<Fragment>>

    val replaceFragment: LiveData<Event<Fragment>>
        get() {
            return _replaceFragment
        }


    init {
        this.isDataEnded = false
        this.isRefreshUpdate = MutableLiveData()
        this.controller = PurchaseHistoryController(getContext(), this)
        this.page = 1
        this._replaceFragment = MutableLiveData()
    }

    fun load() {
        // Skips reloading while items are shown, so a fresh load happens only after the controller
        // is cleared, as onEventListSwiped does.
        if (this.controller.itemCount != 0) return
        this.isDataEnded = false
        this.page = 1
        this.isRefreshUpdate.postValue(true)
        ApiManager.requestPurchaseHistoryList(NUMBER, this.page)
    }

    fun loadMore() {
        if (!this.isDataEnded) {
            val itemCount: Int = this.controller.itemCount
            // Example: on page 2 with 20 items, page 3 is requested; with 17 items the last page
            // was short, so nothing is requested.
            if (itemCount >= this.page * NUMBER) {
                val currentPage: Int = this.page
                this.page = currentPage + 1
                this.controller.showLoading()
                ApiManager.requestPurchaseHistoryList(NUMBER, this.page)
            }
        }
    }

    override fun onEventListSwiped() {
        this.controller.clearAllItem()
        this.load()
    }

    override fun onPurchaseHistoryClicked(item: PurchaseHistoryItemViewModel.PurchaseHistoryItem) {
        // Rows without a contentId are ignored.
        val contentId = item.contentId ?: return
        // Live content opens its detail screen; any other type opens the episode list, with -1
        // passed when episodeId is null.
        if (item.contentType == ContentType.LIVE.ordinal) {
            this._replaceFragment.postValue(Event(LiveDetailFragment.newInstance(contentId)))
        } else {
            this._replaceFragment.postValue(
                Event(
                    EpisodeListFragment.newInstance(
                        contentId,
                        item.contentType,
                        item.episodeId ?: -1)
                )
            )
        }
    }

    /**
     * Results are appended to the controller, never replacing it, which is why load needs an empty
     * controller.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onPurchaseHistoryListResult(result: PurchaseHistoryListResponseModel) {
        // A first-page result arriving after the refresh has already ended is ignored
        if (this.page != 1 || this.isRefreshUpdate.value != false) {
            // An empty page still reaches addItem and ends the refresh indicator.
            if (result.purchaseHistoryList.isEmpty()) {
                this.isDataEnded = true
            }
            val list = ArrayList<PurchaseHistoryItemViewModel.PurchaseHistoryItem>()
            for (history in result.purchaseHistoryList) {
                // A missing start deadline or expiration date becomes an empty string.
                val item = PurchaseHistoryItemViewModel.PurchaseHistoryItem(
                    history.contentType,
                    history.contentId,
                    history.episodeId,
                    history.productName,
                    history.price,
                    history.purchaseDate,
                    history.startDeadLine ?: "",
                    history.expirationDate ?: ""
                )
                list.add(item)
            }

            this.controller.addItem(list)
            this.isRefreshUpdate.postValue(false)
        }
    }

    /**
     * Ends the refresh state without waiting for a result.
     */
    override fun refreshEnd() {
        this.isRefreshUpdate.postValue(false)
    }
}
