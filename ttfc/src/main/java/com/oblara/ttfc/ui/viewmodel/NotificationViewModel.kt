/*
 * Holds the new-arrival counts and badge visibilities for three notification lists, fed by result
 * events from their list APIs. Each subscriber runs on the main thread, posts the count from the
 * response, and derives a View visibility from that count. currentTabIndex is set from outside and
 * only affects the comment-like and important-message badges. replaceFragment is a read-only view
 * of a private mutable stream.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.data.api.CommentLikeListApi
import com.oblara.ttfc.data.api.ImportantMessageListApi
import com.oblara.ttfc.data.api.NotificationNewsListApi
import com.oblara.ttfc.data.response.CommentLikeListResponseModel
import com.oblara.ttfc.data.response.ImportantMessageListResponseModel
import com.oblara.ttfc.data.response.NotificationNewsListResponseModel
import com.oblara.ttfc.util.Event
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotificationViewModel(application: Application) : BaseViewModel(application),
    NotificationNewsListApi.OnResultEvent, CommentLikeListApi.OnResultEvent,
    ImportantMessageListApi.OnResultEvent {

    /**
     * Read only when a result arrives: while it is 1 the comment-like badge stays hidden, and
     * while it is 2 the important-message badge does. Changing it alone re-posts no badge.
     */
    var currentTabIndex: Int = 0

    val newsNewArrivalsTotalNumber = MutableLiveData<Int>()
    val commentLikeNewArrivalsTotalNumber = MutableLiveData<Int>()
    val importantMessageNewArrivalsTotalNumber = MutableLiveData<Int>()

    /**
     * All three badges start hidden until their first result arrives.
     */
    val newsBadgeVisibility = MutableLiveData<Int>(View.GONE)
    val commentLikeBadgeVisibility = MutableLiveData<Int>(View.GONE)
    val importantMessageBadgeVisibility = MutableLiveData<Int>(View.GONE)

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onNotificationNewsListResult(result: NotificationNewsListResponseModel) {
        newsNewArrivalsTotalNumber.postValue(result.newArrivalsTotalNumber)
        // The news badge shows whenever the count is above zero, whatever the current tab; a count
        // of 0 hides it.
        newsBadgeVisibility.postValue(if (result.newArrivalsTotalNumber > 0) View.VISIBLE else View.GONE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onCommentListResult(result: CommentLikeListResponseModel) {
        commentLikeNewArrivalsTotalNumber.postValue(result.newArrivalsTotalNumber)
        commentLikeBadgeVisibility.postValue(if (result.newArrivalsTotalNumber > 0 && currentTabIndex != 1) View.VISIBLE else View.GONE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onImportantMessageListResult(result: ImportantMessageListResponseModel) {
        importantMessageNewArrivalsTotalNumber.postValue(result.newArrivalsTotalNumber)
        importantMessageBadgeVisibility.postValue(if (result.newArrivalsTotalNumber > 0 && currentTabIndex != 2) View.VISIBLE else View.GONE)
    }
}
