/*
 * Drives a paged list of important messages and the clip toggle on each one. load and loadMore ask
 * ApiManager for pages of NUMBER items, and EventBus delivers each page to
 * onImportantMessageListResult, which turns the messages into ImportantMessageItem objects and
 * appends them to the shared NotificationController. A clip tap queues the item and sends a
 * register or delete request, and the matching result handler pops the oldest queued item and
 * flips its clipFlag in the controller. A message tap posts the screen to open through
 * replaceFragment, and refreshEnd resets the indicators and the clip queue.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.ImportantMessageType
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.DeleteClipApi
import com.oblara.ttfc.data.api.ImportantMessageListApi
import com.oblara.ttfc.data.api.RegistClipApi
import com.oblara.ttfc.data.response.DeleteClipResponseModel
import com.oblara.ttfc.data.response.ImportantMessageListResponseModel
import com.oblara.ttfc.data.response.RegistClipResponseModel
import com.oblara.ttfc.ui.fragment.BadgeListFragment
import com.oblara.ttfc.ui.fragment.IconListFragment
import com.oblara.ttfc.ui.fragment.ImportantMessageDetailFragment
import com.oblara.ttfc.ui.fragment.MessagecardListFragment
import com.oblara.ttfc.ui.fragment.SelectBackgroundFragment
import com.oblara.ttfc.ui.view.epoxyController.NotificationController
import com.oblara.ttfc.ui.viewmodel.interfaces.IImportantMessageList
import com.oblara.ttfc.ui.viewmodel.interfaces.INotification
import com.oblara.ttfc.ui.viewmodel.items.NotificationItemViewModel.ImportantMessageItem
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.TrackingLogManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ImportantMessageViewModel(application: Application) : BaseViewModel(application),
    IImportantMessageList, INotification.IImportantMessage,
    ImportantMessageListApi.OnResultEvent,
    DeleteClipApi.OnResultEvent, RegistClipApi.OnResultEvent {

    /**
     * Set once a page comes back empty and cleared by load; while it is set, loadMore sends no
     * further requests.
     */
    private var isDataEnded: Boolean = false
    /**
     * Item whose clip response is being applied. Items with requests in flight wait in
     * pendingClipItems in the order they were tapped.
     */
    private var updateItem: ImportantMessageItem? = null
    private val pendingClipItems = ArrayList<ImportantMessageItem>()

    val isRefreshUpdate = MutableLiveData<Boolean>()
    /**
     * Holds a View visibility constant for the progress indicator, and each result handler and
     * refreshEnd sets it back to INVISIBLE.
     */
    val indicatorVisibility = MutableLiveData<Int>(View.INVISIBLE)
    /**
     * Sent as clipFlag with every list request.
     */
    val isShowClippedOnly = MutableLiveData<Boolean>(false)
    val isNoResult = MutableLiveData<Boolean>(false)

    val controller = NotificationController(this)

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    companion object {
        /**
         * Page size for every list request, also used by loadMore to tell whether the pages so far
         * were full.
         */
        const val NUMBER: Int = 10
    }

    private var page: Int = 1

    fun load() {
        // Skips the request when items are already shown, so a caller that wants a fresh list must
        // clear the controller first, as onEventListSwiped and onShowOnlyClippedClicked do.
        if (controller.getItemCount() != 0) return

        isDataEnded = false

        page = 1

        this.isRefreshUpdate.postValue(true)

        ApiManager.requestImportantMessageList(NUMBER, page = page, clipFlag = this.isShowClippedOnly.value == true)
    }

    fun loadMore() {
        // Asks for the next page only when every page so far came back full: with page 1 and 10
        // items, 10 >= 10 * 1, so page 2 is requested; if page 1 held 7 items, 7 < 10 and nothing
        // is sent.
        if (!isDataEnded && controller.getItemCount() >= NUMBER * page) {
            page += 1

            controller.showLoading()

            ApiManager.requestImportantMessageList(NUMBER, page = page, clipFlag = this.isShowClippedOnly.value == true)
        }
    }

    override fun onEventListSwiped() {
        controller.clearAllItem()
        load()
    }

    override fun onShowOnlyClippedClicked() {
        indicatorVisibility.postValue(View.VISIBLE)

        // Set with value rather than postValue so that load below already reads the toggled
        // filter; it starts as false, so the first tap turns it true.
        isShowClippedOnly.value = isShowClippedOnly.value?.not()
        controller.clearAllItem()
        load()
        if (isShowClippedOnly.value == true) {
            TrackingLogManager.track(
                "大切なお知らせクリップした通知のみ表示",
                "大切なお知らせクリップした通知のみ表示"
            )
        }
    }

    override fun onImportantMessageClicked(newsId: Int, type: Int) {
         // The type is compared with enum ordinals, so reordering ImportantMessageType changes
         // which screen opens; a type matching no branch posts nothing.
         if (type == ImportantMessageType.NOTICE.ordinal)
            _replaceFragment.postValue(Event(ImportantMessageDetailFragment.newInstance(newsId)))

         else if (type == ImportantMessageType.MESSAGE_CARD.ordinal)
         {
             _replaceFragment.postValue(Event(MessagecardListFragment.newInstance()))
         }
          else if (type == ImportantMessageType.ICON.ordinal)
        {
            _replaceFragment.postValue(Event(IconListFragment.newInstance
                    (badgeUrl = SharedPreferencesManager.badgeUrl)))
        } else if (type == ImportantMessageType.BADGE.ordinal)
        {
            _replaceFragment.postValue(Event(BadgeListFragment.newInstance
                    (iconUrl = SharedPreferencesManager.iconUrl)))
        }
        else if (type == ImportantMessageType.BACKGROUND_IMAGE.ordinal)
         {
            _replaceFragment.postValue(Event(SelectBackgroundFragment.newInstance(
                backFlag = false
            )))
        }
    }

    override fun onClipIconClicked(item: ImportantMessageItem) {
        Logger.d("onClipIconClicked: item=$item")

        indicatorVisibility.postValue(View.VISIBLE)
        // Queued before the request goes out so that the result handler can pair the response with
        // this item.
        pendingClipItems.add(item)
        // An item that is already clipped gets a delete request and an unclipped one gets a
        // register request; only registration is tracked.
        if (item.clipFlag) {
            ApiManager.requestDeleteClip(newsId = item.newsId)
        } else {

            TrackingLogManager.track(
                "大切なお知らせクリップ/" + item.newsId,
                "大切なお知らせクリップ", listOf(item.newsId.toString())
            )
            ApiManager.requestRegistClip(newsId = item.newsId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onImportantMessageListResult(result: ImportantMessageListResponseModel) {
        // Only an empty page sets the end flag; a partly filled page leaves it clear but still
        // stops loadMore through the item count check.
        if (result.importantMessageList.isEmpty()) {
            isDataEnded = true
        }

        val itemList = ArrayList<ImportantMessageItem>()
        for (message in result.importantMessageList) {
            itemList.add(
                ImportantMessageItem(
                    message.newsId,
                    message.type,
                    message.clipFlag,
                    message.title,
                    message.deliveryDate,
                    message.description,
                    message.newArrivalsFlag,
                    message.confirmationFlag
                )
            )
        }

        controller.addItem(itemList)

        // Checked against the whole list after appending, so an empty later page does not report
        // no result while earlier items remain.
        isNoResult.postValue(controller.getItemCount() == 0)
        this.isRefreshUpdate.postValue(false)

        indicatorVisibility.postValue(View.INVISIBLE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteClipResult(result: DeleteClipResponseModel) {
        Toast.makeText(getContext(), getContext().getString(R.string.notification_delete_clip), Toast.LENGTH_SHORT).show()
        // Takes the oldest queued item, which relies on responses arriving in the order the
        // requests were sent; with an empty queue nothing changes.
        updateItem = pendingClipItems.removeFirstOrNull()
        updateItem?.let {
            // Replaces the item with a copy whose clipFlag is inverted, so the icon follows the
            // change without reloading the list.
            controller.changeItem(
                it,
                it.copy(
                    clipFlag = !it.clipFlag
                )
            )
        }
        updateItem = null
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistClipResult(result: RegistClipResponseModel) {
        Toast.makeText(getContext(), getContext().getString(R.string.notification_registration_clip), Toast.LENGTH_SHORT).show()
        // The same pairing as in the delete result: the oldest queued item is popped and its
        // clipFlag is inverted.
        updateItem = pendingClipItems.removeFirstOrNull()
        updateItem?.let {
            controller.changeItem(
                it,
                it.copy(
                    clipFlag = !it.clipFlag
                )
            )
        }
        updateItem = null
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    override fun refreshEnd() {
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
        // A failed clip request never answers, so the queue is dropped rather than shifted.
        pendingClipItems.clear()
    }
}
