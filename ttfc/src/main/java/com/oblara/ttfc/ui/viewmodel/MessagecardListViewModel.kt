/*
 * Drives a paged list of message cards, optionally for one member: setTargetMemberId chooses whose
 * cards load() and loadMore() request from ApiManager, NUMBER per page. Results arrive in
 * onMessagecardListResult, which turns each entry into a MessagecardItem and appends it to
 * MessagecardListController. A tap handled by onMessagecardClicked records a tracking event and
 * posts a MessagecardDetailFragment on replaceFragment. isRefreshUpdate is true while a first page
 * is pending, and isNoResult marks an empty list.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.MessagecardListApi
import com.oblara.ttfc.data.response.MessagecardListResponseModel
import com.oblara.ttfc.ui.fragment.MessagecardDetailFragment
import com.oblara.ttfc.ui.view.epoxyController.MessagecardListController
import com.oblara.ttfc.ui.viewmodel.interfaces.IMessagecard
import com.oblara.ttfc.ui.viewmodel.items.MessagecardItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.TrackingLogManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessagecardListViewModel(application: Application) : BaseViewModel(application),
    IMessagecard, MessagecardListApi.OnResultEvent {

    companion object {
        const val NUMBER = 10
    }

    val title = MutableLiveData<String>()
    val isRefreshUpdate: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private var isDataEnded = false

    val controller = MessagecardListController(this)
    val isNoResult = MutableLiveData<Boolean>(false)

    private var page = 1

    /**
     * Null means no target member. setTargetMemberId must run before load() so the first page is
     * requested for the right member.
     */
    private var currentMemberId: Long? = null

    fun setTargetMemberId(targetMemberId: Long? = null) {
        currentMemberId = targetMemberId
    }

    fun load() {
        if (controller.getItemCount() != 0) {
            return
        }

        isDataEnded = false
        page = 1
        isRefreshUpdate.postValue(true)

        // The last argument is true exactly when no member id was set.
        ApiManager.requestMessagecardList(currentMemberId,
                                          NUMBER,
                                          page,
                                          currentMemberId == null)
    }

    fun loadMore() {
        if (isDataEnded) {
            return
        }

        // A page counts as the end when it is short: page 1 with 10 items goes on to page 2, while
        // 9 items stop here.
        if (controller.getItemCount() < page * NUMBER) {
            return
        }

        page++
        controller.showLoading()

        ApiManager.requestMessagecardList(currentMemberId,
                                          NUMBER,
                                          page,
                                          currentMemberId == null)
    }

    fun onEventListSwiped() {

        // メッセージカード一覧を最初から再取得する

        controller.clearAllItem()

        // load() refetches only because clearAllItem emptied the controller first; calling load()
        // on a filled list does nothing.
        load()
    }

    override fun onMessagecardClicked(
        messageId: Int, thumbnailUrl: String, messageTitle: String
    ) {
        Logger.d("onMessagecardClicked: messageId=$messageId")

        // The event path and label both carry the message id and title, and those two values are
        // also passed as a list.
        TrackingLogManager.track(
            "メッセージカード再生/$messageId/$messageTitle",
            "メッセージカード再生",
            listOf(messageId.toString(), messageTitle)
        )

        // メッセージカード詳細画面を表示するため、fragmentをreplaceするイベントを発行する
        _replaceFragment.postValue(
            Event(
                MessagecardDetailFragment.newInstance(
                    messageId, thumbnailUrl
                )
            )
        )
    }


    /**
     * This is declared after its first use in the source, but Kotlin still initialises it in the
     * constructor, before any click can reach onMessagecardClicked.
     */
    private val _replaceFragment: MutableLiveData<Event<Fragment>> by lazy { MutableLiveData<Event<Fragment>>() }
    val replaceFragment: LiveData<Event<Fragment>> get() = _replaceFragment


    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessagecardListResult(result: MessagecardListResponseModel) {

        // Drops a page-1 result when no refresh is pending, the same rule as in the history list.
        if (page == 1 && isRefreshUpdate.value == false) {
            return
        }

        if (result.messagecardList.isEmpty()) {
            isDataEnded = true
        }
        isNoResult.postValue(controller.getItemCount() == 0 && result.messagecardList.isEmpty())

        val items =
            mutableListOf<MessagecardItemViewModel.MessagecardItem>()
        result.messagecardList.forEach {
            items.add(
                MessagecardItemViewModel.MessagecardItem(
                    it.id,
                    it.thumbnailUrl,
                    it.url,
                    it.title ?: ""
                )
            )
        }

        controller.addItem(items)

        // Ending the refresh here also makes any later page-1 result fail the check at the top.
        isRefreshUpdate.postValue(false)
    }

    /**
     * Ends the refresh state without touching items, page or isDataEnded.
     */
    override fun refreshEnd() {
        isRefreshUpdate.postValue(false)
    }

}
