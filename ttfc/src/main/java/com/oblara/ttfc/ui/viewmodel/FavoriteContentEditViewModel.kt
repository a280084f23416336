/*
 * Backs the favorites edit screen: it pages favorite content from the server into the Epoxy
 * controller, tracks which items the user has checked, and sends one delete request for all of
 * them. load resets paging and requests page one, and loadMore requests later pages once the
 * current ones have filled the controller. List and delete results arrive on the main thread
 * through the EventBus subscriber methods. Checking an item updates selectedItemList, swaps in a
 * copy with the flipped check state and toggles the delete button flag. Both a finished delete and
 * the cancel button post a cancelEdit event, which the screen observes to leave edit mode.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.FavoriteType
import com.oblara.ttfc.Order
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.DeleteFavoriteApi
import com.oblara.ttfc.data.api.FavoriteContentListApi
import com.oblara.ttfc.data.request.DeleteFavoriteRequestModel
import com.oblara.ttfc.data.response.DeleteFavoriteResponseModel
import com.oblara.ttfc.data.response.FavoriteContentListResponseModel
import com.oblara.ttfc.ui.view.epoxyController.FavoriteContentController
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteContent
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteContentEdit
import com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*******************************************************************************
 * お気に入り画面(編集)のViewModel
 ******************************************************************************/
class FavoriteContentEditViewModel(application: Application) : BaseViewModel(application),
    IFavoriteContentEdit,
    IFavoriteContent,
    FavoriteContentListApi.OnResultEvent,
    DeleteFavoriteApi.OnResultEvent {

    companion object {
        /** 一度に取得するコンテンツの数 */
        const val NUMBER: Int = 10
        /** 未選択を表す数値 */
        const val UNSELECTED: Int = 0
    }
    /**
     * Set when a page comes back empty; it stops loadMore from requesting more pages until load
     * clears it.
     */
    private var isDataEnded = false

    /**
     * Picks the sort order sent with every list request: true asks for ascending order, false for
     * descending.
     */
    var isSorted = false

    /**
     * True while a reload from page one is pending; the list callback uses it to drop a page-one
     * result that arrives after the refresh has ended.
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()
    /** 削除処理中に表示するインジケータの表示切り替え用 */
    val indicatorVisibility = MutableLiveData<Int>(View.INVISIBLE)

    /** Epoxyコントローラ。コンテンツをリスト表示することに特化したコントローラ。 */
    val controller = FavoriteContentController(this)
    /** 選択アイテムがなければfalse */
    val isDeleteButtonEnabled = MutableLiveData(false)
    /**
     * True only when the controller was empty and the response also held no content.
     */
    val isNoResult = MutableLiveData(false)

    /** 選択アイテムリスト。 */
    private val selectedItemList: ArrayList<FavoriteContentItemViewModel.FavoriteContentEditItem> = arrayListOf()

    /** ページ番号。 */
    private var page: Int = 1

    /** フラグメント差し替え用 */
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    /**
     * Read-only view of _replaceFragment, which only this class can post to.
     */
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    /** このLiveDataの変更を監視して通常のお気に入り画面に戻す */
    private val _cancelEdit = MutableLiveData<Event<Unit>>()
    val cancelEdit: LiveData<Event<Unit>>
        get() = _cancelEdit

    /**
     * Resets paging before asking for the first page; it does not clear the controller's items, so
     * onEventListSwiped clears them before calling this.
     */
    fun load() {
        isDataEnded = false
        page = 1
        isRefreshUpdate.postValue(true)
        // The API receives the ordinal of the Order value, not the enum itself.
        val sort: Int = when(isSorted) {
            true -> Order.ASCENDING.ordinal
            else -> Order.DESCENDING.ordinal
        }
        ApiManager.requestFavoriteContentList(NUMBER,page,sort)
    }

    /** 現在のページ分を取得済みなら次のページを読み込む */
    fun loadMore() {
        if (!isDataEnded) {
            // Only asks for the next page when every page so far came back full. For example, on
            // page 2 with 20 items it requests page 3. With 17 items the last page was short, so
            // nothing is requested.
            if (controller.itemCount >= page * NUMBER) {
                page++
                controller.showLoading()
                val sort: Int = when(isSorted) {
                    true -> Order.ASCENDING.ordinal
                    else -> Order.DESCENDING.ordinal
                }
                ApiManager.requestFavoriteContentList(NUMBER,page,sort)
            }
        }
    }

    //**************************************************
    // UIEventListener
    //**************************************************
    override fun refreshEnd() {
        // Setting this to false also makes the list callback ignore a page-one result that is
        // still pending.
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    /**
     * Clears the items and the selection first, so the reload starts from an empty list and a
     * disabled delete button.
     */
    override fun onEventListSwiped() {
        controller.clearAllItem()
        selectedItemList.clear()
        isDeleteButtonEnabled.postValue(false)
        load()
    }
    //**************************************************
    // IFavoriteContentEdit (お気に入り編集IF)
    //**************************************************
    /** キャンセルボタンが押された(とき)のイベント */
    override fun onCancelClicked() {
        Logger.d("onCancelClicked")
        // このLiveDataの変更を監視して通常のお気に入り画面に戻す
        _cancelEdit.postValue(Event(Unit))
    }

    /** 消去ボタンが押された(とき)のイベント */
    override fun onDeleteButtonClicked() {
        Logger.d("onDeleteButtonClicked")
        // UNSELECTED is 0, so an empty selection sends no request and leaves the indicator hidden.
        if (selectedItemList.size == UNSELECTED){
            return
        } else {
            indicatorVisibility.postValue(View.VISIBLE)
            // Each selected item becomes one target, with its contentId converted to Long and the
            // CONTENT favorite type ordinal.
            val target = arrayListOf<DeleteFavoriteRequestModel.Target>()
            selectedItemList.forEach {
                target.add(
                    DeleteFavoriteRequestModel.Target(
                        it.contentId.toLong(),
                        FavoriteType.CONTENT.ordinal,
                        it.contentType
                    )
                )
            }
            ApiManager.requestDeleteFavorite(target)
        }
    }

    //**************************************************
    // IFavoriteContent (コンテンツIF)
    //**************************************************
    override fun onFavoriteContentClicked(item: FavoriteContentItemViewModel) {
        // checkboxがチェックされてなかったら追加されてたら削除。対応するitemの色とチェックボックスの状態を切り替える。
        if (item is FavoriteContentItemViewModel.FavoriteContentEditItem){
            if (item.isChecked){
                // Matches on contentId and contentType rather than on the instance, because
                // clicked items are replaced by copies in the controller.
                selectedItemList.removeIf { it.contentId == item.contentId && it.contentType == item.contentType }
            } else {
                selectedItemList.add(item)
            }
            val copy = item.copy(isChecked = !item.isChecked)
            // checkboxのチェック状態を切り替えることでひも付いてるdata classが変わってしまい
            // 書き換えるものが見つからないのでコピーを渡す必要がある
            controller.changeItem(item, copy)

            // The delete button is enabled exactly when at least one item is selected.
            if (selectedItemList.size == UNSELECTED) {
                isDeleteButtonEnabled.postValue(false)
            } else {
                isDeleteButtonEnabled.postValue(true)
            }
        } else {
            Logger.d("Unknown Item")
        }
    }

    override fun onFavoriteIconClicked(item: FavoriteContentItemViewModel) {
        // お気に入り編集画面でFavoriteIcon見えないので無視
    }
    //**************************************************
    // API結果イベント
    //**************************************************
    /** お気に入りコンテンツ一覧取得APIのコールバック */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onFavoriteContentListResult(result: FavoriteContentListResponseModel) {
        // Ignores a page-one response when isRefreshUpdate already reads false, for example after
        // refreshEnd has run.
        if (page == 1 && isRefreshUpdate.value == false) return
        if (result.contentList.isEmpty()) {
            isDataEnded = true
        }
        // This is computed before the new items are added, so it is only true when the list was
        // empty and stays empty.
        isNoResult.postValue(controller.itemCount == 0 && result.contentList.isEmpty())
        val list = arrayListOf<FavoriteContentItemViewModel.FavoriteContentEditItem>()
        // Null text fields become empty strings, and every new item starts unchecked.
        result.contentList.forEach { item ->
            val viewModel = FavoriteContentItemViewModel.FavoriteContentEditItem(
                contentId = item.contentId,
                contentType = item.contentType,
                thumbnailUrl = item.thumbnailUrl,
                deliveryDate = item.deliveryDate,
                genreIconUrl = item.genreIconUrl ?: "",
                genreLabel = item.genreLabel ?: "",
                contentLabel = item.contentLabel ?: "",
                title = item.contentTitle ?: "",
                favoriteFlag = item.favoriteFlag,
                newArrivalsCount = item.newArrivalsCount,
                isChecked = false,
            )
            list.add(viewModel)
        }
        controller.addItem(list)
        // Ends the refresh state, so a later duplicate page-one response is dropped by the first
        // check.
        isRefreshUpdate.postValue(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteFavoriteResult(result: DeleteFavoriteResponseModel) {
        // Runs without looking at the response fields: it hides the indicator that
        // onDeleteButtonClicked showed, leaves edit mode and shows the delete toast.
        indicatorVisibility.postValue(View.INVISIBLE)
        _cancelEdit.postValue(Event(Unit))
        Toast.makeText(
            getContext(this),
            getContext(this).getString(R.string.favorite_toast_delete),
            Toast.LENGTH_SHORT
        ).show()
    }
}
