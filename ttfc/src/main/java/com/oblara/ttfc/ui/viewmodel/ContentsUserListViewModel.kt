/*
 * Shows a paged list of users for one content item, with a favourite toggle on each row. load and
 * loadMore ask ApiManager for pages of NUMBER users. onContentsUserListResult turns each entry
 * into a ContentsUserItem and appends it to the controller. Tapping a user either posts a
 * ProfileFragment to replaceFragment or shows a toast. Tapping the favourite button keeps the row
 * in updateItem and sends a register or delete request, and the matching result handler swaps that
 * row for a copy with favoriteFlag flipped. Results arrive through EventBus handlers that run on
 * the main thread.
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
import com.oblara.ttfc.data.api.ContentsUserListApi
import com.oblara.ttfc.data.api.DeleteFavoriteApi
import com.oblara.ttfc.data.api.RegistFavoriteApi
import com.oblara.ttfc.data.request.DeleteFavoriteRequestModel
import com.oblara.ttfc.data.response.ContentsUserListResponseModel
import com.oblara.ttfc.data.response.DeleteFavoriteResponseModel
import com.oblara.ttfc.data.response.RegistFavoriteResponseModel
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.ProfileFragment
import com.oblara.ttfc.ui.view.epoxyController.ContentsUserController
import com.oblara.ttfc.ui.viewmodel.interfaces.IContentsUser
import com.oblara.ttfc.ui.viewmodel.interfaces.IContentsUserList
import com.oblara.ttfc.ui.viewmodel.items.ContentsUserItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContentsUserListViewModel(application: Application) : BaseViewModel(application), IContentsUserList, IContentsUser,
    ContentsUserListApi.OnResultEvent, DeleteFavoriteApi.OnResultEvent, RegistFavoriteApi.OnResultEvent {

    companion object {
        /**
         * Page size sent with every request. loadMore also uses it as its test: the previous page
         * was full only while the item count reaches page * NUMBER.
         */
        const val NUMBER = 10
    }

    var id: Int = 0
    var hierarchyType: Int = 0
    var contentType: Int? = null

    /**
     * Set when a page comes back empty, which blocks loadMore until load resets it.
     */
    private var isDataEnded: Boolean = false
    /**
     * Row whose favourite request is in flight. The delete or register result replaces it in the
     * controller and clears it, and refreshEnd clears it as well.
     */
    private var updateItem: ContentsUserItemViewModel.ContentsUserItem? = null

    /**
     * True while the first page is being fetched. onContentsUserListResult drops a page-1 result
     * once this is false.
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()
    val indicatorVisibility = MutableLiveData<Int>(View.INVISIBLE)
    val isNoResult = MutableLiveData(false)

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showNewMemberRegistrationDialog

    val controller = ContentsUserController(this)

    /**
     * 1-based number of the last page requested.
     */
    private var page: Int = 1

    fun load() {
        // Returns early if rows are already loaded, so a repeated call keeps the pages already
        // fetched. onEventListSwiped clears the controller first to force a fresh first page.
        if (controller.getItemCount() != 0) {
            return
        }
        isDataEnded = false
        page = 1
        isRefreshUpdate.postValue(true)
        ApiManager.requestContentsUserList(id, hierarchyType, contentType, NUMBER, page)
    }

    fun loadMore() {
        // Asks for the next page only when each page so far came back full. Example: page 2 with
        // 20 items gives 20 >= 20, so page 3 is requested. With 17 items the last page was short
        // and nothing is sent.
        if (!isDataEnded && controller.getItemCount() >= page * NUMBER) {
            page++
            controller.showLoading()
            ApiManager.requestContentsUserList(id, hierarchyType, contentType, NUMBER, page)
        }
    }

    override fun onEventListSwiped() {
        controller.clearAllItem()
        load()
    }

    override fun onFavoriteUserClicked(item: ContentsUserItemViewModel) {
        Logger.d("onFavoriteUserClicked: item=$item")
        // Only the ContentsUserItem subtype carries the id and name used below, so any other item
        // is ignored.
        if (item !is ContentsUserItemViewModel.ContentsUserItem) {
            return
        }
        // Users without profileTransitionFlag get a toast instead of a profile screen.
        if (!item.profileTransitionFlag) {
            Toast.makeText(
                getContext(this),
                getContext(this).getString(R.string.contents_user_list_no_member_message),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // An empty name, or a name equal to the placeholder no-name string, also blocks the
        // profile transition.
        if (item.name.isEmpty() || item.name == getContext(this).getString(R.string.contents_user_list_no_name)) {
            Toast.makeText(
                getContext(this),
                getContext(this).getString(R.string.contents_user_list_no_name_message),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        _replaceFragment.postValue(Event(ProfileFragment.newInstance(myselfFlag = false, memberId = item.id, userName = item.name)))
    }

    override fun onFavoriteButtonClicked(item: ContentsUserItemViewModel) {
        Logger.d("onFavoriteButtonClicked: item=$item")
        // Non-paid members never send a favourite request and get the new-member registration
        // sheet instead.
        if (SharedPreferencesManager.paidMemberFlag) {
            if (item !is ContentsUserItemViewModel.ContentsUserItem) {
                return
            }
            if (!item.profileTransitionFlag) {
                Toast.makeText(
                    getContext(this),
                    getContext(this).getString(R.string.contents_user_list_unavailable_message),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }


            // The indicator stays visible until a favourite result handler or refreshEnd hides it.
            indicatorVisibility.postValue(View.VISIBLE)
            updateItem = item
            // The current flag picks the direction. True sends a delete request with one USER
            // target, false sends a register request.
            if (item.favoriteFlag) {
                val target = DeleteFavoriteRequestModel.Target(
                    item.id,
                    FavoriteType.USER.ordinal,
                    null
                )
                ApiManager.requestDeleteFavorite(listOf(target))
            } else {
                ApiManager.requestRegistFavorite(item.id, FavoriteType.USER.ordinal)
            }
        } else {
            val dialog = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(dialog))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onContentsUserListResult(result: ContentsUserListResponseModel) {
        // A null value does not match false, so the first result after construction is still
        // taken. After isRefreshUpdate turns false, any later page-1 result is dropped.
        if (page == 1 && isRefreshUpdate.value == false) {
            return
        }
        // An empty page marks the end of the data, but its empty item list is still passed to
        // addItem.
        if (result.contentsUserList.isEmpty()) {
            isDataEnded = true
        }
        val itemList = mutableListOf<ContentsUserItemViewModel>()
        result.contentsUserList.forEach {
            val item = ContentsUserItemViewModel.ContentsUserItem(
                id = it.id,
                name = it.name,
                iconUrl = it.iconUrl,
                selfIntroduction = it.selfIntroduction ?: "",
                favoriteFlag = it.favoriteFlag,
                profileTransitionFlag = it.profileTransitionFlag
            )
            itemList.add(item)
        }
        controller.addItem(itemList)
        // Uses the controller's total count, so an empty later page does not show the no-result
        // state when earlier pages had rows.
        isNoResult.postValue(controller.getItemCount() == 0)
        isRefreshUpdate.postValue(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteFavoriteResult(result: DeleteFavoriteResponseModel) {
        // If updateItem was already cleared, for example by refreshEnd, no row changes and only
        // the toast and indicator update.
        updateItem?.let {
            val newItem = it.copy(favoriteFlag = false)
            controller.changeItem(it, newItem)
        }
        updateItem = null
        Toast.makeText(
            getContext(this),
            getContext(this).getString(R.string.contents_user_list_delete_message),
            Toast.LENGTH_SHORT
        ).show()
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistFavoriteResult(result: RegistFavoriteResponseModel) {
        updateItem?.let {
            val newItem = it.copy(favoriteFlag = true)
            controller.changeItem(it, newItem)
        }
        updateItem = null
        Toast.makeText(
            getContext(this),
            getContext(this).getString(R.string.contents_user_list_regist_message),
            Toast.LENGTH_SHORT
        ).show()
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    /**
     * Clears the pending row so a favourite result arriving afterwards changes no row.
     */
    override fun refreshEnd() {
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
        updateItem = null
    }
}
