/*
 * Lists the users who liked the viewer's comments, one page at a time, and turns taps on those
 * entries into navigation events. load and loadMore ask ApiManager for pages of NUMBER items. The
 * results come back through onCommentListResult, which appends them to the shared
 * NotificationController. The controller's item count, together with page and isDataEnded, decides
 * whether another page may be requested. Taps post a detail fragment for paid members and a
 * registration sheet for everyone else.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.CommentLikeListApi
import com.oblara.ttfc.data.response.CommentLikeListResponseModel
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.NewsDetailFragment
import com.oblara.ttfc.ui.fragment.PostDetailFragment
import com.oblara.ttfc.ui.view.epoxyController.NotificationController
import com.oblara.ttfc.ui.viewmodel.interfaces.ICommentLikeList
import com.oblara.ttfc.ui.viewmodel.interfaces.INotification
import com.oblara.ttfc.ui.viewmodel.items.NotificationItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommentLikeViewModel(application: Application): BaseViewModel(application),
    ICommentLikeList,
    INotification.ICommentLike,
    CommentLikeListApi.OnResultEvent {
    val controller = NotificationController(this)

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showNewMemberRegistrationDialog

    /**
     * 1-based page number that was last requested; loadMore advances it only after checking that
     * the current page came back full.
     */
    private var page: Int = 1
    /**
     * Set once a response arrives with no entries, which stops any further loadMore requests until
     * load resets it.
     */
    private var isDataEnded: Boolean = false
    val isRefreshUpdate = MutableLiveData<Boolean>()
    val isNoResult = MutableLiveData<Boolean>(false)

    fun load() {
        // Does nothing while the controller still holds items, so onEventListSwiped must clear the
        // controller before calling this to force a reload.
        if(controller.getItemCount() != 0) return
        isDataEnded = false
        page = 1
        isRefreshUpdate.postValue(true)
        ApiManager.requestCommentLikeList(NUMBER, page)
    }

    fun loadMore() {
        // A full page is the sign that more may exist. After one response of 10 items, 10 >= 1*10,
        // so page 2 is requested. If the first response has only 7 items, 7 < 10 and nothing more
        // is fetched.
        if(!isDataEnded && controller.getItemCount() >= page * NUMBER) {
            ++page
            controller.showLoading()
            ApiManager.requestCommentLikeList(NUMBER, page)
        }
    }

    override fun onEventListSwiped() {
        // Clearing first is required; otherwise load's item-count guard would skip the refetch.
        controller.clearAllItem()
        load()
    }

    override fun refreshEnd() {
        isRefreshUpdate.postValue(false)
    }

    override fun onCommentLikeClicked(postId: Int, officialFlag: Boolean, newsFlag: Boolean) {
        Logger.d("onCommentLikeClicked postId=$postId")
        // Non-members never get a detail screen; they are shown the registration sheet instead.
        if(SharedPreferencesManager.paidMemberFlag) {
            if(newsFlag) {
                _replaceFragment.postValue(Event(NewsDetailFragment.newInstance(newsId = postId, scrollFlag = true)))
            }
            else {
                _replaceFragment.postValue(Event(PostDetailFragment.newInstance(postId = postId, officialFlag = officialFlag, scrollFlag = true)))
            }
        }
        else {
            _showNewMemberRegistrationDialog.postValue(Event(NewMemberRegistrationDialogFragment.newInstance()))
        }
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    /**
     * Delivered on the main thread. An empty page still runs the whole method, so the loading and
     * refresh state settle and isNoResult is updated.
     */
    override fun onCommentListResult(result: CommentLikeListResponseModel) {
        if(result.commentLikeList.isEmpty()) {
            isDataEnded = true
        }
        val list = mutableListOf<NotificationItemViewModel.CommentLikeItem>()
        for(commentLike in result.commentLikeList) {
            list.add(NotificationItemViewModel.CommentLikeItem(
                commentLike.postId,
                commentLike.iconUrl,
                commentLike.date,
                commentLike.description,
                commentLike.newArrivalsFlag,
                commentLike.officialFlag,
                commentLike.newsFlag
            ))
        }
        controller.addItem(list)
        // True only when the controller holds nothing at all, for example when the first page is
        // empty, not just the latest one.
        isNoResult.postValue(controller.getItemCount() == 0)
        isRefreshUpdate.postValue(false)
    }

    companion object {
        /**
         * Page size sent with every request; loadMore's full-page check depends on it too.
         */
        const val NUMBER = 10
    }
}
