/*
 * Drives a paged membership history list. Pages of NUMBER entries are requested through
 * ApiManager, and onMembershipHistoryListResult appends each page to MembershipHistoryController.
 * load() starts from page 1 unless the controller already holds items, and loadMore() advances
 * page only while full pages keep arriving. A swipe clears the list and restarts. isRefreshUpdate
 * is true while a first-page load is pending, and isNoResult marks an empty history.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.MembershipHistoryListApi
import com.oblara.ttfc.data.response.MembershipHistoryListResponseModel
import com.oblara.ttfc.ui.view.epoxyController.MembershipHistoryController
import com.oblara.ttfc.ui.viewmodel.interfaces.IMembershipHistoryList
import com.oblara.ttfc.ui.viewmodel.items.MembershipHistoryItemViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MembershipHistoryViewModel(application: Application) : BaseViewModel(application),
    IMembershipHistoryList, MembershipHistoryListApi.OnResultEvent {

    companion object {
        const val NUMBER = 10
    }

    val isRefreshUpdate: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private var isDataEnded = false

    val controller = MembershipHistoryController()
    val isNoResult = MutableLiveData<Boolean>(false)

    private var page = 1

    fun load() {
        // A list that already has items is kept as is; onEventListSwiped empties it first to force
        // a fresh load.
        if (controller.getItemCount() != 0) {
            return
        }

        isDataEnded = false
        page = 1
        isRefreshUpdate.postValue(true)

        ApiManager.requestMembershipHistoryList(NUMBER, page)
    }

    fun loadMore() {
        if (isDataEnded) {
            return
        }

        // A short last page means the end: on page 2 with 17 items, 17 < 20 and nothing is
        // requested, while with 20 items page becomes 3.
        if (controller.getItemCount() < page * NUMBER) {
            return
        }

        page++
        controller.showLoading()

        ApiManager.requestMembershipHistoryList(NUMBER, page)
    }

    override fun onEventListSwiped() {

        // 会員履歴一覧を最初から再取得する

        controller.clearAllItem()

        load()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMembershipHistoryListResult(result: MembershipHistoryListResponseModel) {

        // A first-page result is accepted only while isRefreshUpdate is still true; otherwise it
        // is ignored.
        if (page == 1 && isRefreshUpdate.value == false) {
            return
        }

        if (result.membershipHistoryList.isEmpty()) {
            isDataEnded = true
        }
        // This is true only when nothing was shown before and this page is empty too, so an empty
        // later page leaves existing rows visible.
        isNoResult.postValue(controller.getItemCount() == 0 && result.membershipHistoryList.isEmpty())

        val items = mutableListOf<MembershipHistoryItemViewModel.MembershipHistoryItem>()
        result.membershipHistoryList.forEach {
            items.add(MembershipHistoryItemViewModel.MembershipHistoryItem(it.service,
                                                                           it.joinDate,
                                                                           it.continuationDays))
        }

        controller.addItem(items)

        // This is cleared after every accepted page, which makes any later page-1 result fail the
        // check above.
        isRefreshUpdate.postValue(false)
    }

    override fun refreshEnd() {
        isRefreshUpdate.postValue(false)
    }

}
