/*
 * Shows a paged list of users for the article given by id and articleType, and lets a paid member
 * add or remove each user as a favorite. load fetches page one only into an empty controller,
 * loadMore requests the next page once every page so far is full, and the list result appends
 * items. page, isLoadingMore and isStaleMoreResult keep a next-page result that arrives after a
 * refresh out of the new list. Favorite taps remember the item in updateItem; the matching result
 * flips its flag, and refreshEnd clears pending state after a failure.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.FavoriteType
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.DeleteFavoriteApi
import com.oblara.ttfc.data.api.LikeUserListApi
import com.oblara.ttfc.data.api.RegistFavoriteApi
import com.oblara.ttfc.data.request.DeleteFavoriteRequestModel
import com.oblara.ttfc.data.response.DeleteFavoriteResponseModel
import com.oblara.ttfc.data.response.LikeUserListResponseModel
import com.oblara.ttfc.data.response.RegistFavoriteResponseModel
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.ProfileFragment
import com.oblara.ttfc.ui.view.epoxyController.LikeUserController
import com.oblara.ttfc.ui.viewmodel.interfaces.ILikeUser
import com.oblara.ttfc.ui.viewmodel.interfaces.ILikeUserList
import com.oblara.ttfc.ui.viewmodel.items.LikeUserItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.LikeUserItemViewModel.LikeUserItem
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LikeUserListViewModel(application: Application) : BaseViewModel(application),
    ILikeUserList,
    ILikeUser, LikeUserListApi.OnResultEvent, DeleteFavoriteApi.OnResultEvent, RegistFavoriteApi.OnResultEvent {

    /**
     * The caller sets both before load, and both are sent with every list request.
     */
    var articleType = 0
    var id = 0
    private var isDataEnded = false
    /**
     * The item whose favorite request is in flight; only one is tracked, so a second tap before
     * the result replaces it.
     */
    private var updateItem: LikeUserItem? = null
    /**
     * Set while a next-page request is outstanding, and cleared by its result or by refreshEnd.
     */
    private var isLoadingMore = false
    private var isStaleMoreResult = false

    /**
     * Has no value until the first load, and null does not count as false in the page-one check
     * below.
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)
    val isNoResult = MutableLiveData(false)
    val controller = LikeUserController(this)
    /**
     * The 1-based page number of the latest list request.
     */
    private var page = 1

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()

    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()

    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showNewMemberRegistrationDialog

    fun load() {
        // A list that already has items is kept; onEventListSwiped clears the controller first so
        // that a refresh gets past this guard.
        if (controller.getItemCount() != 0) {
            return
        }
        isDataEnded = false
        // A next-page result still outstanding belongs to the old list and is skipped.
        isStaleMoreResult = isLoadingMore
        isLoadingMore = false
        page = 1
        isRefreshUpdate.postValue(true)
        ApiManager.requestLikeUserList(id, articleType, NUMBER, page)
    }

    fun loadMore() {
        // The next page is requested only when every page so far was full: with NUMBER 10 and page
        // 2, 20 items allow page 3 and 19 do not. A second call before that page arrives is
        // blocked too, because page has already been raised.
        if (isDataEnded || controller.getItemCount() < NUMBER * page) {
            return
        }
        page++
        isLoadingMore = true
        controller.showLoading()
        ApiManager.requestLikeUserList(id, articleType, NUMBER, page)
    }

    override fun onEventListSwiped() {
        // Clearing first lets load's empty-list guard pass.
        controller.clearAllItem()
        load()
    }

    override fun onUserIconClicked(item: LikeUserItemViewModel) {
        Logger.d("onUserIconClicked: item=$item")
        if (item is LikeUserItem) {
            // A user without profile transition gets a toast, and no profile screen is opened.
            if (!item.profileTransitionFlag) {
                val message = context.getString(R.string.like_user_list_no_member_message)
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                return
            }
            // The flag is true only when the tapped user is the stored member.
            val isBtnProfileVisible = SharedPreferencesManager.memberId == item.id
            _replaceFragment.postValue(Event(ProfileFragment.newInstance(isBtnProfileVisible, item.id, item.name)))
        }
    }

    override fun onUserFavoriteIconClicked(item: LikeUserItemViewModel) {
        Logger.d("onUserFavoriteIconClicked: item=$item")

        // A non-paid member gets the registration dialog instead, and no request is sent.
        if(SharedPreferencesManager.paidMemberFlag) {
            if (item is LikeUserItem) {
                if (!item.profileTransitionFlag) {
                    val message = context.getString(R.string.like_user_list_unavailable_message)
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    return
                }

                indicatorVisibility.postValue(View.VISIBLE)
                updateItem = item

                // The current flag picks the request: an existing favorite is deleted and any
                // other user is registered, with both using the USER ordinal as the type.
                if (item.favoriteFlag) {
                    val target = DeleteFavoriteRequestModel.Target(item.id, FavoriteType.USER.ordinal, null)
                    ApiManager.requestDeleteFavorite(listOf(target))
                } else {
                    ApiManager.requestRegistFavorite(item.id, FavoriteType.USER.ordinal)
                }
            }
        } else {
            val fragment: NewMemberRegistrationDialogFragment =
                NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onLikeUserListResult(result: LikeUserListResponseModel) {
        // The stale result is dropped once, and the flag is then reset so that the following
        // first-page result is handled.
        if (isStaleMoreResult) {
            isStaleMoreResult = false
            return
        }
        isLoadingMore = false
        // Drops a page-one result once isRefreshUpdate has been set to false, e.g. after
        // refreshEnd.
        if (page == 1 && isRefreshUpdate.value == false) {
            return
        }
        // An empty page marks the end of the data, and loadMore stops requesting.
        if (result.likeUserList.isEmpty()) {
            isDataEnded = true
        }
        val list: MutableList<LikeUserItemViewModel> = mutableListOf()
        result.likeUserList.forEach { user ->
            val item = LikeUserItem(
                user.id, user.name, user.iconUrl,
                user.selfIntroduction ?: "",
                user.favoriteFlag,
                user.profileTransitionFlag
            )
            list.add(item)
        }

        // Items are only appended, so a refresh depends on the controller having been cleared
        // beforehand.
        controller.addItem(list)
        // This is true only when the controller is still empty after the append, e.g. when the
        // first page comes back empty.
        isNoResult.postValue(controller.getItemCount() == 0)
        isRefreshUpdate.postValue(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteFavoriteResult(result: DeleteFavoriteResponseModel) {
        updateItem?.let {
            // The flag is flipped locally instead of being read from the response, and the
            // controller replaces the old item with the copy.
            val newItem = it.copy(favoriteFlag = !it.favoriteFlag)
            controller.changeItem(it, newItem)
        }
        updateItem = null
        indicatorVisibility.postValue(View.INVISIBLE)
        val message = context.getString(R.string.like_user_list_delete_message)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistFavoriteResult(result: RegistFavoriteResponseModel) {
        updateItem?.let {
            // The same local flip as for deletion, so the icon changes only after the request
            // succeeds.
            val newItem = it.copy(favoriteFlag = !it.favoriteFlag)
            controller.changeItem(it, newItem)
        }
        updateItem = null
        indicatorVisibility.postValue(View.INVISIBLE)
        val message = context.getString(R.string.like_user_list_regist_message)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun refreshEnd() {
        // A failed request posts no list result, so no next-page result is outstanding anymore.
        isLoadingMore = false
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
        // Clearing updateItem stops a later favorite result from flipping an item whose request
        // failed.
        updateItem = null
    }

    companion object {
        /**
         * The page size sent with each request, also used in loadMore's fullness check.
         */
        const val NUMBER = 10
    }
}
