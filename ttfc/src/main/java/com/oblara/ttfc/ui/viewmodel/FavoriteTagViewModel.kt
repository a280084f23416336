/*
 * Shows a member's favorite tags as a paged list of ten per page and lets paid members toggle a
 * tag's favorite state. `load` fetches page 1 only when the list is empty, and `loadMore` fetches
 * following pages. A swipe clears the list and loads again. Replies arrive through EventBus on the
 * main thread, and a list reply is used only if it answers the most recent request, after which
 * its rows are appended to `controller`. Each favorite toggle queues its row, and each register or
 * delete reply takes the oldest queued row of that kind and flips its flag in place. Members
 * without the paid flag get the registration dialog instead, and a tag click posts a detail
 * fragment.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.FavoriteType
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.DeleteFavoriteApi
import com.oblara.ttfc.data.api.FavoriteTagListApi
import com.oblara.ttfc.data.api.RegistFavoriteApi
import com.oblara.ttfc.data.request.DeleteFavoriteRequestModel
import com.oblara.ttfc.data.request.FavoriteTagListRequestModel
import com.oblara.ttfc.data.response.DeleteFavoriteResponseModel
import com.oblara.ttfc.data.response.FavoriteTagListResponseModel
import com.oblara.ttfc.data.response.RegistFavoriteResponseModel
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.TagDetailFragment
import com.oblara.ttfc.ui.view.epoxyController.FavoriteTagController
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteTag
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteTagList
import com.oblara.ttfc.ui.viewmodel.items.FavoriteTagItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FavoriteTagViewModel(application: Application): BaseViewModel(application), IFavoriteTag, IFavoriteTagList,
    FavoriteTagListApi.OnResultEvent, DeleteFavoriteApi.OnResultEvent, RegistFavoriteApi.OnResultEvent {
    companion object {
        /**
         * Page size, used both in requests and in `loadMore`'s check for whether the last page was
         * full.
         */
        const val NUMBER = 10
    }

    /**
     * The row whose favorite toggle is waiting for a reply. Rows still waiting are kept in order
     * per request type.
     */
    private var changeFavoriteTagItem: FavoriteTagItemViewModel.FavoriteTagItem? = null
    /**
     * Queues are first in, first out. For example, deleting on tags A then B lets the first delete
     * reply update A and the second update B.
     */
    private val pendingRegistItems = mutableListOf<FavoriteTagItemViewModel.FavoriteTagItem>()
    private val pendingDeleteItems = mutableListOf<FavoriteTagItemViewModel.FavoriteTagItem>()
    /**
     * The page number of the most recent list request, starting at 1.
     */
    private var page = 1
    /**
     * Set once a page comes back empty, after which `loadMore` sends nothing until `load` resets
     * it.
     */
    private var isDataEnded = false
    /**
     * The list request sent last. A reply to an earlier one (a next page or a first page asked
     * before a refresh) belongs to the old list and is dropped.
     */
    private var listRequest: FavoriteTagListRequestModel? = null
    /**
     * Null by default, and passed as-is to every list request.
     */
    private var currentMemberId: Long? = null

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()

    val title = MutableLiveData<String>()
    val isRefreshUpdate = MutableLiveData<Boolean>()
    val isNoResult = MutableLiveData<Boolean>(false)
    val controller = FavoriteTagController(this, this, true)

    //==============================================================================================
    // ViewModel Interface
    //==============================================================================================
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showNewMemberRegistrationDialog

    //==============================================================================================
    // TTFC
    //==============================================================================================

    /**
     * 対象のメンバーIDを設定する
     */
    fun setTargetMemberId(targetMemberId: Long? = null) {
        currentMemberId = targetMemberId
    }

    /**
     * タグリストをロードする
     */
    fun load() {
        // A non-empty list is left alone, so a refresh must clear the controller first, as
        // `onEventListSwiped` does.
        if (controller.getItemCount() != 0) return

        isDataEnded = false
        page = 1
        isRefreshUpdate.postValue(true)
        // The returned request is kept so replies can be matched to it by identity.
        listRequest = ApiManager.requestFavoriteTagList(currentMemberId, NUMBER, page)
    }

    /**
     * タグリストの追加読み込み
     */
    fun loadMore() {
        if (isDataEnded) return
        // With page 1 and 10 rows, 10 < 10 is false, so page 2 is requested. With only 7 rows the
        // first page was short and no request is sent.
        if (controller.getItemCount() < page * NUMBER)
            return
        page++
        controller.showLoading()
        listRequest = ApiManager.requestFavoriteTagList(currentMemberId, NUMBER, page)
    }

    //==============================================================================================
    // IFavoriteTagList Interface
    //==============================================================================================
    override fun onEventListSwiped() {
        // Clearing is what lets `load` pass its empty-list check.
        controller.clearAllItem()
        load()
    }

    //==============================================================================================
    // EventBus
    //==============================================================================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onFavoriteTagListResult(result: FavoriteTagListResponseModel) {
        // A reply to an earlier request belongs to the list that was cleared since.
        if (result.request !== listRequest) return
        // A first-page reply is used only while the refresh flag, which `load` posts as true, does
        // not read false.
        if (page == 1 && isRefreshUpdate.value == false) return
        // An empty page marks the end, but the reply still finishes normally so the no-result flag
        // and refresh flag are updated.
        if (result.favoriteTagList.isEmpty()) {
            isDataEnded = true
        }
        val items = ArrayList<FavoriteTagItemViewModel>()
        result.favoriteTagList.forEach {
            items.add(
                FavoriteTagItemViewModel.FavoriteTagItem(
                    it.id, it.title, it.postCount, it.favoriteFlag
                )
            )
        }
        controller.addItem(items)
        // The flag is based on the whole list after appending, so it is true only when no page has
        // produced any row.
        isNoResult.postValue(controller.getItemCount() == 0)
        isRefreshUpdate.postValue(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistFavoriteResult(result: RegistFavoriteResponseModel) {
        Toast.makeText(
            context, context.getString(R.string.favorite_tag_regist_message), Toast.LENGTH_SHORT
        ).show()

        changeFavoriteTagItem = if (pendingRegistItems.isNotEmpty()) pendingRegistItems.removeAt(0) else null
        // `run` returns `Unit` when a row was waiting, so `load()` runs only when none was. It
        // then requests data only if the list is empty.
        changeFavoriteTagItem?.run {
            controller.changeItem(this, copy(favoriteFlag = true))
            Unit
        } ?: load()
        // The field names the changed row only during the handler, so it is always null
        // afterwards.
        changeFavoriteTagItem = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteFavoriteResult(result: DeleteFavoriteResponseModel) {
        Toast.makeText(
            context, context.getString(R.string.favorite_tag_delete_message), Toast.LENGTH_SHORT
        ).show()
        // Same handling as a register reply, but with the delete queue and the flag turned off.
        changeFavoriteTagItem = if (pendingDeleteItems.isNotEmpty()) pendingDeleteItems.removeAt(0) else null

        changeFavoriteTagItem?.run {
            controller.changeItem(this, copy(favoriteFlag = false))
            Unit
        } ?: load()
        changeFavoriteTagItem = null
    }

    //==============================================================================================
    // IFavoriteTag Interface
    //==============================================================================================
    override fun onFavoriteTagClicked(item: FavoriteTagItemViewModel.FavoriteTagItem) {
        _replaceFragment.postValue(Event(TagDetailFragment.newInstance(item.id, item.title)))
    }

    override fun onFavoriteButtonClicked(item: FavoriteTagItemViewModel.FavoriteTagItem) {
        // Only paid members may change favorites.
        if (SharedPreferencesManager.paidMemberFlag) {
            changeFavoriteTagItem = item
            if (item.favoriteFlag) {
                // The row is queued before the request is sent, so it is waiting when the delete
                // reply arrives.
                pendingDeleteItems.add(item)
                ApiManager.requestDeleteFavorite(
                    listOf(
                        DeleteFavoriteRequestModel.Target(
                            id = item.id.toLong(),
                            type = FavoriteType.TAG.ordinal,
                            contentType = null
                        )
                    )
                )
            } else {
                pendingRegistItems.add(item)
                // The tag id is widened to `Long` and sent with the tag favorite type's ordinal.
                ApiManager.requestRegistFavorite(item.id.toLong(), FavoriteType.TAG.ordinal)
            }
        } else {
            _showNewMemberRegistrationDialog.postValue(
                Event(NewMemberRegistrationDialogFragment.newInstance())
            )
        }
    }

    override fun refreshEnd() {
        // Ends the refresh indicator.
        isRefreshUpdate.postValue(false)
        // A failed toggle leaves no row waiting for a later result.
        pendingRegistItems.clear()
        pendingDeleteItems.clear()
    }
}
