/*
 * Loads the user's activity list page by page, ten items per request, into an ActivityController,
 * and turns taps on its rows into navigation events. load starts a first-page request only when
 * the controller is empty, and loadMore requests the next page. Results arrive through the
 * EventBus handler onActivityListResult, which appends them to the controller and clears the
 * refreshing flag. Taps post a fragment to open or a registration bottom sheet, each wrapped in
 * Event and exposed through LiveData for the screen to observe. Most activity types also require
 * the paid-member flag.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.data.api.ActivityListApi
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.response.ActivityListResponseModel
import com.oblara.ttfc.ui.fragment.MyPostListFragment
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.NewsDetailFragment
import com.oblara.ttfc.ui.fragment.PostDetailFragment
import com.oblara.ttfc.ui.view.epoxyController.ActivityController
import com.oblara.ttfc.ui.viewmodel.interfaces.IActivity
import com.oblara.ttfc.ui.viewmodel.interfaces.IActivityList
import com.oblara.ttfc.ui.viewmodel.items.ActivityItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.ActivityType
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActivityListViewModel(application: Application) : BaseViewModel(application), IActivityList,
    IActivity, ActivityListApi.OnResultEvent {

    companion object {
        /**
         * Page size sent with every request; loadMore also uses it to tell whether the last page
         * came back full.
         */
        const val NUMBER = 10
    }

    /**
     * Set once a page comes back empty; it blocks loadMore until load resets it.
     */
    private var isDataEnded = false
    /**
     * Has no initial value, so it reads null until the first post; onActivityListResult treats
     * only false as not refreshing.
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()
    val controller = ActivityController(this)
    val isNoResult = MutableLiveData(false)
    /**
     * One-based page of the latest request; loadMore increments it before the response arrives.
     */
    private var page = 1

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>> get() = _replaceFragment

    private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>> get() = _showNewMemberRegistrationDialog

    fun load() {
        // Returns early when rows are already present, so a reload must clear the controller
        // first, as onEventListSwiped does.
        if (controller.getItemCount() != 0) {
            return
        }
        isDataEnded = false
        page = 1
        // Marks a refresh as in progress so the page-1 result is not discarded in
        // onActivityListResult.
        isRefreshUpdate.postValue(true)
        ApiManager.requestActivityList(NUMBER, page)
    }

    fun loadMore() {
        // Fewer rows than page * NUMBER means the last page was short or is still pending. For
        // example, page 2 with 20 rows passes, so page becomes 3 and a request goes out. While it
        // is pending, 20 < 30 blocks further calls, and if it returns 5 rows, 25 < 30 keeps
        // blocking.
        if (isDataEnded || controller.getItemCount() < (page * NUMBER)) {
            return
        }
        page++
        controller.showLoading()
        ApiManager.requestActivityList(NUMBER, page)
    }

    override fun onEventListSwiped() {
        // Clearing first makes load's empty check pass, so the list restarts from page 1.
        controller.clearAllItem()
        load()
    }

    override fun onActivityItemClicked(activity: ActivityItemViewModel.ActivityItem) {
        // Draft entries open the post list for any user. Every other handled type opens a detail
        // screen for paid members and posts the registration dialog otherwise. Unlisted types do
        // nothing.
        when (activity.type) {
            ActivityType.POST_ARTICLE -> {
                if (SharedPreferencesManager.paidMemberFlag) {
                    _replaceFragment.postValue(Event(PostDetailFragment.newInstance(activity.id, false)))
                } else {
                    _showNewMemberRegistrationDialog.postValue(Event(NewMemberRegistrationDialogFragment.newInstance()))
                }
            }
            ActivityType.ARTICLE_DRAFT -> {
                _replaceFragment.postValue(Event(MyPostListFragment.newInstance()))
            }
            // Comment activities pass scrollFlag = true, unlike the post and like activities.
            ActivityType.COMMENTS_ON_ARTICLES -> {
                if (SharedPreferencesManager.paidMemberFlag) {
                    _replaceFragment.postValue(
                        Event(
                            NewsDetailFragment.newInstance(
                                newsId = activity.id,
                                scrollFlag = true
                            )
                        )
                    )
                } else {
                    _showNewMemberRegistrationDialog.postValue(Event(NewMemberRegistrationDialogFragment.newInstance()))
                }
            }
            // Column comments open PostDetailFragment with officialFlag = true, while comments on
            // user posts below pass false.
            ActivityType.COMMENTS_ON_COLUMNS -> {
                if (SharedPreferencesManager.paidMemberFlag) {
                    _replaceFragment.postValue(
                        Event(
                            PostDetailFragment.newInstance(
                                postId = activity.id,
                                officialFlag = true,
                                scrollFlag = true
                            )
                        )
                    )
                } else {
                    _showNewMemberRegistrationDialog.postValue(Event(NewMemberRegistrationDialogFragment.newInstance()))
                }
            }
            ActivityType.COMMENT_ON_USER_POSTS -> {
                if (SharedPreferencesManager.paidMemberFlag) {
                    _replaceFragment.postValue(
                        Event(
                            PostDetailFragment.newInstance(
                                postId = activity.id,
                                officialFlag = false,
                                scrollFlag = true
                            )
                        )
                    )
                } else {
                    _showNewMemberRegistrationDialog.postValue(Event(NewMemberRegistrationDialogFragment.newInstance()))
                }
            }
            ActivityType.LIKES_TO_ARTICLES -> {
                if (SharedPreferencesManager.paidMemberFlag) {
                    _replaceFragment.postValue(Event(NewsDetailFragment.newInstance(activity.id)))
                } else {
                    _showNewMemberRegistrationDialog.postValue(Event(NewMemberRegistrationDialogFragment.newInstance()))
                }
            }
            ActivityType.LIKES_TO_COLUMNS -> {
                if (SharedPreferencesManager.paidMemberFlag) {
                    _replaceFragment.postValue(Event(PostDetailFragment.newInstance(activity.id, true)))
                } else {
                    _showNewMemberRegistrationDialog.postValue(Event(NewMemberRegistrationDialogFragment.newInstance()))
                }
            }
            ActivityType.LIKES_TO_USER_ARTICLES -> {
                if (SharedPreferencesManager.paidMemberFlag) {
                    _replaceFragment.postValue(Event(PostDetailFragment.newInstance(activity.id, false)))
                } else {
                    _showNewMemberRegistrationDialog.postValue(Event(NewMemberRegistrationDialogFragment.newInstance()))
                }
            }
            else -> {}
        }
    }

    /**
     * Delivered on the main thread by EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onActivityListResult(result: ActivityListResponseModel) {
        // A first-page result is ignored when no refresh is in progress
        if (page == 1 && isRefreshUpdate.value == false) {
            return
        }
        // An empty page marks the end of the data; loadMore then stops until the next load.
        if (result.activityList.isEmpty()) {
            isDataEnded = true
        }
        // Shows the no-result state only when nothing was listed before and this page is empty
        // too, so an empty later page keeps existing rows visible.
        isNoResult.postValue(controller.getItemCount() == 0 && result.activityList.isEmpty())
        val data = mutableListOf<ActivityItemViewModel.ActivityItem>()
        result.activityList.forEach {
            // The type is mapped with ActivityType.fromOrdinal, and a null description becomes an
            // empty string.
            data.add(ActivityItemViewModel.ActivityItem(it.id, ActivityType.fromOrdinal(it.type), it.iconUrl, it.recordData, it.title, it.description ?: ""))
        }
        // addItem also removes the controller's loading row.
        controller.addItem(data)
        isRefreshUpdate.postValue(false)
    }

    /**
     * Clears the refreshing flag, which also makes any later page-1 result be ignored.
     */
    override fun refreshEnd() {
        isRefreshUpdate.postValue(false)
    }
}
