/*
 * Pages through the users tied to one tag and lets a member open their profiles or toggle whether
 * each is a favorite. load fetches page 1 only when the controller is empty, and loadMore asks for
 * the next page once the last page came back full. Results arrive through @Subscribe handlers on
 * the main thread, which turn response rows into items and append them to the controller. A
 * favorite tap stores the tapped item in updateTagFavoriteUserItem and shows the indicator; the
 * matching result handler then swaps that item for a copy with the flag flipped and clears the
 * field. Members without the paid flag get the registration dialog instead of either action.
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
import com.oblara.ttfc.data.api.RegistFavoriteApi
import com.oblara.ttfc.data.api.TagFavoriteUserListApi
import com.oblara.ttfc.data.request.DeleteFavoriteRequestModel
import com.oblara.ttfc.data.response.DeleteFavoriteResponseModel
import com.oblara.ttfc.data.response.RegistFavoriteResponseModel
import com.oblara.ttfc.data.response.TagFavoriteUserListResponseModel
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.ProfileFragment
import com.oblara.ttfc.ui.view.epoxyController.TagFavoriteUserController
import com.oblara.ttfc.ui.viewmodel.interfaces.ITagFavoriteUser
import com.oblara.ttfc.ui.viewmodel.interfaces.ITagFavoriteUserList
import com.oblara.ttfc.ui.viewmodel.items.TagFavoriteUserItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.TagFavoriteUserItemViewModel.TagFavoriteUserItem
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.properties.Delegates
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TagFavoriteUserListViewModel(application: Application) : BaseViewModel(application),
    ITagFavoriteUserList, ITagFavoriteUser,
    TagFavoriteUserListApi.OnResultEvent, RegistFavoriteApi.OnResultEvent, DeleteFavoriteApi.OnResultEvent {

    companion object {
        /**
         * Page size sent with every list request; loadMore compares the item count against page *
         * NUMBER to tell whether the previous page came back full.
         */
        const val NUMBER = 10
    }

    /**
     * Set when a page comes back empty, which stops loadMore until load resets it.
     */
    private var isDataEnded: Boolean = false
    /**
     * 1-based number of the page most recently requested.
     */
    private var page: Int = 1
    /**
     * Delegates.notNull throws if read before assignment, so tagId must be set before load or
     * loadMore runs.
     */
    var tagId: Int by Delegates.notNull()

    /**
     * Item whose favorite toggle is waiting for a result; only one is held, so a second tap before
     * the first result replaces it.
     */
    private var updateTagFavoriteUserItem: TagFavoriteUserItem? = null


    val isRefreshUpdate = MutableLiveData<Boolean>()    // SwipeRefreshLayout 更新中ﾌﾗｸﾞ
    val isNoResult = MutableLiveData(false)    // 検索結果が0件だったか
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)   // お気に入り or お気に入り解除時のインジケータ
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment
    private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showNewMemberRegistrationDialog

    val controller = TagFavoriteUserController(this)

    fun load() {
        // An already filled list is kept as it is; onEventListSwiped clears the controller first
        // so that a pull-to-refresh gets past this check.
        if (controller.getItemCount() != 0) {
            return
        }
        page = 1
        isDataEnded = false
        // Marks a reload as running, which onTagFavoriteUserListResult checks before it accepts a
        // page-1 result.
        isRefreshUpdate.postValue(true)
        ApiManager.requestTagFavoriteUserList(
            tagId = tagId,
            number = NUMBER,
            page = page
        )
    }

    fun loadMore() {
        // With NUMBER 10 and page 2, a further page needs at least 20 items; a count of 15 means
        // the last page was short, so no request is sent.
        if (isDataEnded || controller.getItemCount() < page * NUMBER) {
            return
        }
        page++
        controller.showLoading()
        ApiManager.requestTagFavoriteUserList(
            tagId = tagId,
            number = NUMBER,
            page = page
        )
    }

    override fun onEventListSwiped() {
        // Emptying the controller first makes load pass its item-count check and start again from
        // page 1.
        controller.clearAllItem()
        load()
    }

    override fun onUserIconClicked(item: TagFavoriteUserItemViewModel) {
        Logger.d("onUserIconClicked: item=$item")
        if (item is TagFavoriteUserItem) {
            // Users without the paid flag never reach a profile; they get the registration dialog
            // instead.
            val paidMember = SharedPreferencesManager.paidMemberFlag
            if (paidMember) {
                // Items whose profileTransitionFlag is false show a toast instead of opening a
                // profile.
                if (item.profileTransitionFlag) {
                    // Opens the profile, marked as the member's own when the item id equals the
                    // stored memberId.
                    _replaceFragment.postValue(
                        Event(
                            ProfileFragment.newInstance(
                                myselfFlag = (item.id == SharedPreferencesManager.memberId),
                                memberId = item.id,
                                userName = item.name
                            )
                        )
                    )
                } else {
                    Toast.makeText(
                        getContext(),
                        getContext().getString(R.string.favorite_user_no_member_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                val dialog = NewMemberRegistrationDialogFragment.newInstance()
                _showNewMemberRegistrationDialog.postValue(Event(dialog))
            }
        }
    }

    override fun onFavoriteIconClicked(item: TagFavoriteUserItemViewModel) {
        Logger.d("onFavoriteIconClicked: item=$item")
        // The paid check runs before the type check, so a non-paid member gets the dialog whatever
        // the item type.
        if (SharedPreferencesManager.paidMemberFlag) {
            if (item is TagFavoriteUserItem) {
                indicatorVisibility.postValue(View.VISIBLE)
                updateTagFavoriteUserItem = item
                // A current favorite sends a delete request for that user id; otherwise a register
                // request is sent. Either way the result handler flips the flag.
                if (item.favoriteFlag) {
                    ApiManager.requestDeleteFavorite(
                        listOf(
                            DeleteFavoriteRequestModel.Target(
                                item.id,
                                FavoriteType.USER.ordinal,
                                null
                            )
                        )
                    )
                } else {
                    ApiManager.requestRegistFavorite(
                        id = item.id,
                        type = FavoriteType.USER.ordinal
                    )
                }
            }
        } else {
            val dialog = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(dialog))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onTagFavoriteUserListResult(result: TagFavoriteUserListResponseModel) {
        // A page-1 result is dropped when isRefreshUpdate reads false, meaning no reload is
        // running; a null value still passes, and results for later pages are always accepted.
        if (page == 1 && isRefreshUpdate.value == false) {
            return // リロード中のみ受け付ける
        }

        // An empty page marks the end of the data, which stops loadMore; the rows that are there
        // are still added below.
        if (result.tagFavoriteUserList.isEmpty()) {
            isDataEnded = true
        }

        val list = mutableListOf<TagFavoriteUserItemViewModel>()
        // A null selfIntroduction becomes an empty string on the item.
        result.tagFavoriteUserList.forEach { data ->
            list.add(
                TagFavoriteUserItem(
                    id = data.id,
                    name = data.name,
                    iconUrl = data.iconUrl,
                    selfIntroduction = data.selfIntroduction ?: "",
                    favoriteFlag = data.favoriteFlag,
                    profileTransitionFlag = data.profileTransitionFlag
                )
            )
        }

        // addItem appends, so isNoResult is true only when the controller is still empty after
        // this page.
        controller.addItem(list)
        isNoResult.postValue(controller.getItemCount() == 0)
        isRefreshUpdate.postValue(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteFavoriteResult(result: DeleteFavoriteResponseModel) {
        Toast.makeText(
            getContext(),
            getContext().getString(R.string.favorite_user_delete_message),
            Toast.LENGTH_SHORT
        ).show()
        updateTagFavoriteUserItem?.let {
            val changeItem =
                it.copy(favoriteFlag = !it.favoriteFlag)
            controller.changeItem(it, changeItem)
        }
        // Clearing the field means a second result cannot flip the same item again.
        updateTagFavoriteUserItem = null
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistFavoriteResult(result: RegistFavoriteResponseModel) {
        Toast.makeText(
            getContext(),
            getContext().getString(R.string.favorite_user_regist_message),
            Toast.LENGTH_SHORT
        ).show()
        updateTagFavoriteUserItem?.let {
            val changeItem =
                TagFavoriteUserItem(
                    id = it.id,
                    name = it.name,
                    iconUrl = it.iconUrl,
                    selfIntroduction = it.selfIntroduction,
                    favoriteFlag = !it.favoriteFlag,
                    profileTransitionFlag = it.profileTransitionFlag
                )
            controller.changeItem(it, changeItem)
        }
        updateTagFavoriteUserItem = null
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    /**
     * Resets the refresh flag, the pending favorite item and the indicator together.
     */
    override fun refreshEnd() {
        isRefreshUpdate.postValue(false)
        updateTagFavoriteUserItem = null
        indicatorVisibility.postValue(View.INVISIBLE)
    }

}
