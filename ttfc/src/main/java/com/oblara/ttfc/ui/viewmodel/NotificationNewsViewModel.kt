/*
 * Shows the news tab of notifications as a paged list. load and loadMore request pages of NUMBER
 * items through ApiManager. onNotificationNewsListResult receives each page on the main thread
 * through EventBus, turns it into NotificationItemViewModel.NewsItem values and appends them to
 * the controller. isRefreshUpdate drives the refresh indicator and isNoResult the empty state.
 * Clicking a news item posts either a detail fragment or a member registration dialog for the view
 * to show.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.NotificationNewsListApi
import com.oblara.ttfc.data.response.NotificationNewsListResponseModel
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.NewsDetailFragment
import com.oblara.ttfc.ui.view.adapter.NotificationPagerAdapter
import com.oblara.ttfc.ui.view.epoxyController.NotificationController
import com.oblara.ttfc.ui.viewmodel.interfaces.INotification
import com.oblara.ttfc.ui.viewmodel.interfaces.INotificationNewsList
import com.oblara.ttfc.ui.viewmodel.items.NotificationItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotificationNewsViewModel(application: Application) : BaseViewModel(application), INotification.INotificationNews, INotificationNewsList, NotificationNewsListApi.OnResultEvent {

    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showNewMemberRegistrationDialog

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()

    private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()

    val isRefreshUpdate = MutableLiveData<Boolean>()

    val isNoResult = MutableLiveData<Boolean>(false)

    private var isDataEnded = false

    private var page = 1

    val controller = NotificationController(this)

    fun load() {
        // Returns early when items exist, so a swipe refresh has to clear the controller first.
        if (controller.getItemCount() != 0) return

        isDataEnded = false
        page = 1

        // Shows the refresh indicator until the result handler or refreshEnd sets it to false.
        isRefreshUpdate.postValue(true)

        ApiManager.requestNotificationNewsList(NUMBER, page)
    }

    fun loadMore() {
        if (isDataEnded) return
        // Only request the next page once the current one has been filled
        if (controller.getItemCount() >= page * NUMBER) {
            // With page 1 and 10 items shown, the next request is for page 2. Fewer than 10 means
            // the last page was short, so nothing more is asked for.
            page++

            controller.showLoading()

            ApiManager.requestNotificationNewsList(NUMBER, page)
        }
    }

    override fun onEventListSwiped() {
        // Clearing first is what lets load pass its item-count check and start again from page 1.
        controller.clearAllItem()

        load()
    }

    override fun onNewsClicked(newsId: Int, freeFlag: Boolean) {
        // Paid members can open any article; other users can open only items whose freeFlag is
        // true.
        if (SharedPreferencesManager.paidMemberFlag || freeFlag) {
            val fragment = NewsDetailFragment.newInstance(newsId)
            _replaceFragment.postValue(Event(fragment))
        } else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onNotificationNewsListResult(result: NotificationNewsListResponseModel) {
        // An empty page marks the end, so loadMore stops sending requests.
        if (result.newsList.isEmpty()) isDataEnded = true

        val list = mutableListOf<NotificationItemViewModel.NewsItem>()
        result.newsList.forEach { item ->
            val newsItem = NotificationItemViewModel.NewsItem(
                item.newsId,
                item.newArrivalsFlag,
                item.thumbnailUrl,
                item.deliveryDate,
                item.label ?: "",
                item.title,
                item.freeFlag ?: true
            )
            list.add(newsItem)
        }

        controller.addItem(list)

        // Checked after appending, so it is true only when no page has added any item.
        isNoResult.postValue(controller.getItemCount() == 0)

        isRefreshUpdate.postValue(false)

        // Only the first page's result asks for the news tab to be marked read, passing the tab's
        // ordinal.
        if (page == 1) {
            ApiManager.requestReadNewNotification(NotificationPagerAdapter.Tab.NEWS.ordinal)
        }
    }

    override fun refreshEnd() {
        isRefreshUpdate.postValue(false)
    }

    companion object {
        const val NUMBER = 10
    }

}
