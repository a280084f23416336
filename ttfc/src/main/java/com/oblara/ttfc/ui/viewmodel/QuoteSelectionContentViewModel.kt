/*
 * Drives a screen for choosing favorite contents to quote, capped at MAX_ITEM_LIMIT selections.
 * load and loadMore request pages from ApiManager, and the EventBus result callback turns each
 * page into items for the controller. Taps toggle an item's selection, keeping selectedItemNumber,
 * appendedContentList and appendedContentIdList in step before swapping in a copy with isSelected
 * flipped. Button presses go to the view as one-shot Events. isRefreshUpdate marks a first-page
 * load in flight.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.Order
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.FavoriteContentListApi
import com.oblara.ttfc.data.response.FavoriteContentListResponseModel
import com.oblara.ttfc.ui.fragment.NoFavoriteDialogFragment
import com.oblara.ttfc.ui.view.epoxyController.FavoriteContentController
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteContent
import com.oblara.ttfc.ui.viewmodel.interfaces.IQuoteSelectionContent
import com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QuoteSelectionContentViewModel(application: Application) :
    BaseViewModel(application), IQuoteSelectionContent,
    IFavoriteContent, FavoriteContentListApi.OnResultEvent {

    companion object {
        /**
         * Selection cap, checked on each tap and again when the quote button is pressed.
         */
        const val MAX_ITEM_LIMIT = 10
        /**
         * Page size passed to every list request and used by loadMore to decide whether a full
         * page came back.
         */
        const val NUMBER = 10
    }

    /**
     * Set when a page comes back empty, which stops loadMore until load resets it.
     */
    private var isDataEnded: Boolean = false

    /**
     * One-based index of the last requested page.
     */
    private var page = 1

    /**
     * Posted true by load and false once a result is handled or refreshEnd runs; the result
     * handler uses it to drop stale first-page results.
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()

    val controller: FavoriteContentController = FavoriteContentController(this)

    /**
     * 抽用済み
     */
    var oldContentIdList: List<Int> = listOf()

    /**
     * 追加した引用
     */
    var appendedContentIdList: MutableList<Int> = mutableListOf()


    /**
     * Changed only alongside appendedContentIdList, so both hold the same contents.
     */
    val appendedContentList = mutableListOf<FavoriteContentItemViewModel.QuoteFavoriteContentItem>()


    // 現在抽出したカルテットの数を保持するLiveData
    val selectedItemNumber = MutableLiveData<Int>(0)



    private val _showNoFavoriteDialog =
        MutableLiveData<Event<BottomSheetDialogFragment>>()

    val showNoFavoriteDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showNoFavoriteDialog

    private val _quoteButtonClicked =
        MutableLiveData<Event<List<Int>>>()

    val quoteButtonClicked: LiveData<Event<List<Int>>>
        get() = _quoteButtonClicked


    private val _cancelButtonClicked =
        MutableLiveData<Event<Unit>>()

    val cancelButtonClicked: LiveData<Event<Unit>>
        get() = _cancelButtonClicked

    fun load() {
        // stop load more but clear state
        isDataEnded = false
        // Restarting at page 1 makes the next result count as a refresh result in
        // onFavoriteContentListResult.
        page = 1

        isRefreshUpdate.postValue(true)

        // 引き下げ更新はデータを準備できましたら
        // OnResultEventでcontroller.addItem(list)更新する
        ApiManager.requestFavoriteContentList(
            NUMBER,
            page,
            Order.DESCENDING.ordinal
        )
    }

    fun loadMore() {
        // Only asks for more when the list holds a full set of pages so far: with page 1 and 10
        // items, 10 >= 10 requests page 2, while 7 items fail the check.
        if (!isDataEnded && (controller.itemCount >= page * NUMBER)) {
            page += 1
            controller.showLoading()

            ApiManager.requestFavoriteContentList(
                NUMBER,
                page,
                Order.DESCENDING.ordinal
            )
        }
    }

    /**
     * IQuoteSelectionContentの実装
     */

    /**
     * リストをスワイプする
     */
    override fun onEventListSwiped() {
        // Emptying the controller first means the reload's items are not appended after the old
        // ones, and itemCount is 0 for the no-favorite check.
        controller.clearAllItem()
        load()
    }

    /**
     * [キャンセル]ボタンを押下した場合呼ばれる
     */
    override fun onCancelButtonClicked() {
        Logger.d("onCancelButtonClicked")
        _cancelButtonClicked.postValue(Event(Unit))
    }

    /**
     * [引用一覧へ]ボタンを押下した場合呼ばれる
     */
    override fun onQuoteButtonClicked() {
        Logger.d("onQuoteButtonClicked")

        // Only counts above the limit are rejected, so exactly 10 selections pass.
        if (this.selectedItemNumber.value!! > MAX_ITEM_LIMIT) {
            Toast.makeText(
                this.context,
                context.getString(R.string.quote_selection_content_quote_over),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // 新たなリスト
        val newContentIdList = mutableListOf<Int>()

        // Keeps oldContentIdList order and drops appended ids: old [1, 2, 3] with appended [2]
        // gives [1, 3].
        for (item in oldContentIdList) {
            if (!appendedContentIdList.contains(item)) {
                newContentIdList.add(item)
            }
        }

        _quoteButtonClicked.postValue(Event(newContentIdList))
    }

    /**
     * IFavoriteContentの実装
     */

    /**
     * 引用アイコンをタップした場合呼ばれる
     * @param item 押下されたアイテム
     */
    override fun onFavoriteIconClicked(item: FavoriteContentItemViewModel) {
        // do nothing
    }

    /**
     * カルテットアイテムイベントを押下した場合呼ばれる
     * @param item 押下されたアイテム
     */
    override fun onFavoriteContentClicked(item: FavoriteContentItemViewModel) {
        Logger.d("onFavoriteContentClicked: item=$item")

        // Only quote items carry isSelected and copy, which the toggle below needs.
        if (item !is FavoriteContentItemViewModel.QuoteFavoriteContentItem) {
            Logger.d("Unknown Item")
            return
        }

        // Deselect path: the count drops by one and the id leaves both selection lists.
        if (item.isSelected) {
            selectedItemNumber.postValue(selectedItemNumber.value!! - 1)

            appendedContentList.removeIf {
                it.contentId == item.contentId
            }

            appendedContentIdList.remove(item.contentId)
        } else {
            // cannot add quotation which is more than 10.
            if (selectedItemNumber.value!! >= MAX_ITEM_LIMIT) {
                // Returning here leaves the item and the count unchanged, so an eleventh tap has
                // no effect beyond the toast.
                Toast.makeText(
                    this.context,
                    context.getString(R.string.quote_selection_content_quote_over),
                    Toast.LENGTH_SHORT
                ).show()

                return
            }

            selectedItemNumber.postValue(selectedItemNumber.value!! + 1)

            // Recorded before the controller update so a later page reload marks this id as
            // selected.
            appendedContentList.add(item)
            appendedContentIdList.add(item.contentId)
        }

        // アイテム押下毎、isSelectedを変更することで、アイテムのUIを押下に変化させる
        val newItem = item.copy(isSelected = !item.isSelected)

        // アイテムをControllerに通知
        controller.changeItem(item, newItem)
    }

    /**
     * Drops a page-1 result that arrives after isRefreshUpdate went false, such as after
     * refreshEnd.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onFavoriteContentListResult(result: FavoriteContentListResponseModel) {
        // キャンセル時、コールバックが呼ばれた場合、無視
        if (page == 1 && isRefreshUpdate.value == false) {
            return
        }

        // Nothing on screen and nothing returned means the user has no favorites, so the dialog is
        // shown instead of an empty list.
        if (controller.itemCount == 0 && result.contentList.isEmpty()) {
            val dialog = NoFavoriteDialogFragment.newInstance(
                context.getString(R.string.quote_selection_content_title)
            )
            _showNoFavoriteDialog.postValue(Event(dialog))
            isRefreshUpdate.postValue(false)
            return
        }

        // An empty later page marks the end of data.
        if (result.contentList.isEmpty()) {
            isDataEnded = true
        }

        val list: MutableList<FavoriteContentItemViewModel.QuoteFavoriteContentItem> =
            mutableListOf()

        for (content in result.contentList) {
            // Rebuilds the selection state from the ids, so a refresh keeps earlier choices
            // highlighted.
            val isSelected = appendedContentIdList.contains(content.contentId)

            // Null text fields become empty strings.
            val item = FavoriteContentItemViewModel.QuoteFavoriteContentItem(
                contentId = content.contentId,
                contentType = content.contentType,
                thumbnailUrl = content.thumbnailUrl,
                deliveryDate = content.deliveryDate,
                genreIconUrl = content.genreIconUrl ?: "",
                genreLabel = content.genreLabel ?: "",
                contentLabel = content.contentLabel ?: "",
                productionTitle = content.productionTitle ?: "",
                title = content.contentTitle ?: "",
                description = content.description,
                isSelected = isSelected
            )
            list += item
        }

        controller.addItem(list)
        isRefreshUpdate.postValue(false)
    }

    override fun refreshEnd() {
        // Clearing the flag also makes any page-1 result still in flight be ignored.
        isRefreshUpdate.postValue(false)
    }

}
