/*
 * Drives a screen where the user picks favorite scenes to quote. It requests the scene list from
 * ApiManager in pages of 20, filtered by production, category, content type or episode and by sort
 * order. Answers arrive through the EventBus subscriber onFavoriteSceneListResult, become
 * QuoteSceneItem rows, and go to both the list and grid controllers. Selections are kept in
 * appendedSceneIdList and appendedSceneList, capped at MAX_ITEM_LIMIT. One-shot Event LiveData
 * hand dialogs and button results to the fragment. Every filter or sort change clears both
 * controllers before calling load(), because load() only sends a request when the visible
 * controller is empty.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.Order
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.FavoriteSceneListApi
import com.oblara.ttfc.data.response.FavoriteSceneListResponseModel
import com.oblara.ttfc.ui.fragment.FavoriteSceneSearchDialogFragment
import com.oblara.ttfc.ui.fragment.NoFavoriteDialogFragment
import com.oblara.ttfc.ui.view.epoxyController.FavoriteSceneGridController
import com.oblara.ttfc.ui.view.epoxyController.FavoriteSceneListController
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene
import com.oblara.ttfc.ui.viewmodel.interfaces.IQuoteSelectionScene
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * お気に入りシーンViewModel クラス
 */
class QuoteSelectionSceneViewModel(application: Application) :
    BaseViewModel(application),
    IQuoteSelectionScene,
    IFavoriteScene,
    FavoriteSceneSearchDialogFragment.FavoriteSceneSearchDialogListener,
    FavoriteSceneListApi.OnResultEvent {

    /**
     * True while a first page is being fetched. onFavoriteSceneListResult drops a page-1 answer
     * while this is false, for example after refreshEnd().
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()
    /**
     * Read with !! in the click handlers, so the initial 0 is required. onFavoriteSceneClicked
     * raises or lowers it by one.
     */
    val selectedItemNumber = MutableLiveData(0)
    val searchText = MutableLiveData((getApplication<Application>() as TTFCApplication).getString(R.string.favorite_scene_list_search_label))
    /**
     * True sends Order.ASCENDING and false or null sends Order.DESCENDING in every list request.
     */
    val isSorted = MutableLiveData(false)

    // 1: リスト表示, 0: グリッド表示
    val displayMode = MutableLiveData(1)
    /**
     * The four filter fields are passed unchanged to every request, and null leaves that field
     * unset. A production pick sets only productionId, a content pick sets productionId and
     * categoryId, and an episode pick sets contentType and episodeId.
     */
    private var productionId: Int? = null
    private var categoryId: Int? = null
    private var contentType: Int? = null
    private var episodeId: Int? = null
    /**
     * Set when a later page comes back empty, which stops loadMore(). load() clears it.
     */
    private var isDataEnded = false

    // ライストビュー 用のコントローラ
    val listController = FavoriteSceneListController(this)

    // グリッドビュー 用のコントローラ
    val gridController = FavoriteSceneGridController(this)

    // 元々あった引用部分
    var oldSceneIdList: List<Int> = listOf()

    // 追加された引用部分
    var appendedSceneIdList: MutableList<Int> = mutableListOf()

    // 追加された引用シーン
    val appendedSceneList: MutableList<FavoriteSceneItemViewModel.QuoteSceneItem> = mutableListOf()

    /**
     * The 1-based number of the last page requested. load() resets it to 1 and loadMore() raises
     * it before sending.
     */
    private var page = 1
    // List requests sent but not yet answered, and how many of those answers belong to an older query.
    private var pendingListRequests = 0
    /**
     * load() sets this to the number of requests still unanswered, and that many following answers
     * are dropped by count, whichever requests they answer. Example: two loadMore() requests are
     * outstanding and the sort changes. Then stale becomes 2 and pending becomes 3, so the first
     * two answers are discarded and the third is shown.
     */
    private var staleListResponses = 0

    // Event1. no results found dialog
    private val _showNoFavoriteDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    /**
     * Carries a ready-made NoFavoriteDialogFragment for the fragment to show once.
     */
    val showNoFavoriteDialog: LiveData<Event<BottomSheetDialogFragment>> get() = _showNoFavoriteDialog

    // Event2. quote button clicked
    private val _quoteButtonClicked = MutableLiveData<Event<List<Int>>>()
    /**
     * Carries the scene ids left after removing the ones selected here.
     */
    val quoteButtonClicked: LiveData<Event<List<Int>>> get() = _quoteButtonClicked

    // Event3. cancel button clicked
    private val _cancelButtonClicked = MutableLiveData<Event<Unit>>()
    val cancelButtonClicked: LiveData<Event<Unit>> get() = _cancelButtonClicked

    // Event4. show search dialog
    private val _showSearchDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    /**
     * The dialog already has this ViewModel set as its listener.
     */
    val showSearchDialog: LiveData<Event<BottomSheetDialogFragment>> get() = _showSearchDialog


    /**
     * 一覧表示読み込み
     */
    fun load() {
        // 既にデータが取得されている場合は取得しない
        val count = if (displayMode.value == 1) {
            // Both controllers receive the same items, so the count of whichever one is visible
            // decides.
            listController.getItemCount()
        } else {
            gridController.getItemCount()
        }

        // Callers that want a reload clear both controllers first. Otherwise this call does
        // nothing.
        if (count == 0) {
            // Answers to list requests still running are dropped when they arrive.
            if (!ApiManager.checkHasActiveThreads()) {
                // With no active API threads nothing can still be unanswered, so the counter is
                // reset and no later answer is wrongly treated as stale.
                pendingListRequests = 0
            }
            // Taken before the increment below, so the new request itself is never counted as
            // stale.
            staleListResponses = pendingListRequests
            page = 1
            isDataEnded = false
            isRefreshUpdate.postValue(true)
            // The enum's ordinal is what the API receives.
            val sortOrder = if (isSorted.value == true) Order.ASCENDING else Order.DESCENDING
            // Counted before sending so the answer's decrement in onFavoriteSceneListResult stays
            // balanced.
            pendingListRequests++
            ApiManager.requestFavoriteSceneList(
                20,
                page,
                sortOrder.ordinal,
                productionId,
                categoryId,
                contentType,
                episodeId
            )
        }
    }

    /**
     * 次のページを読み込み
     */
    fun loadMore() {
        // 表示している数
        val count = if (displayMode.value == 1) {
            listController.getItemCount()
        } else {
            gridController.getItemCount()
        }

        // view data count が現在のページ * 20 以上の場合は次ページがある
        if (!isDataEnded && count >= page * 20) {
            page += 1

            // 読み込み中にインジケータを表示
            if (displayMode.value == 1) {
                listController.showLoading()
            } else {
                gridController.showLoading()
            }
            val sortOrder = if (isSorted.value == true) Order.ASCENDING else Order.DESCENDING
            pendingListRequests++
            ApiManager.requestFavoriteSceneList(
                20,
                page,
                sortOrder.ordinal,
                productionId,
                categoryId,
                contentType,
                episodeId
            )
        }
    }

    /**
     * Pull-to-refresh clears both views so load() passes its empty check.
     */
    override fun onEventListSwiped() {
        listController.clearAllItem()
        gridController.clearAllItem()
        load()
    }

    override fun onQuoteCancelButtonClicked() {
        Logger.d("onCancelButtonClicked")
        // Event3. cancel button clicked
        _cancelButtonClicked.postValue(Event(Unit))
    }

    override fun onQuoteButtonClicked() {
        Logger.d("onQuoteButtonClicked")
        // 選択数を10件以下に制限する。
        if (selectedItemNumber.value!! > MAX_ITEM_LIMIT) {
            Toast.makeText(
                context,
                context.getString(R.string.quote_selection_scene_quote_over),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // フラグメント側と共有するためのデータとして、以前のリストと追加されたリストの差分を取得する。
        val sceneIdList = mutableListOf<Int>()
        // Keeps the original order of oldSceneIdList and drops ids also in appendedSceneIdList.
        // Example: old [3,5,7] with appended [5] gives [3,7]. Appended ids that were not in the
        // old list are not included.
        for (oldId in oldSceneIdList) {
            if (oldId !in appendedSceneIdList) {
                sceneIdList.add(oldId)
            }
        }
        _quoteButtonClicked.postValue(Event(sceneIdList))
    }

    override fun onSearchClicked() {
        Logger.d("onSearchClicked")
        val dialog = FavoriteSceneSearchDialogFragment.newInstance()
        // Routes onCancelClicked, onTerminateSortClicked and the production, content and episode
        // picks back to this ViewModel.
        dialog.listener = this
        _showSearchDialog.postValue(Event(dialog))
    }

    /**
     * サムネイル表示切替
     */
    override fun onThumbnailChangeButtonClicked() {
        // リストとグリッドの切り替え
        val display = displayMode.value
        // Only 0 and 1 are toggled; any other value is left as is.
        if (display == 0) {
            displayMode.postValue(1)
        } else if (display == 1) {
            displayMode.postValue(0)
        }
    }

    /**
     * ソート順を入れ替え表示
     */
    override fun onSortClicked() {
        Logger.d("onSortClicked")

        // Set synchronously, not posted, so the load() below already reads the new order.
        isSorted.value = !(isSorted.value ?: false)

        listController.clearAllItem()
        gridController.clearAllItem()
        load()
    }

    /**
     * These three item callbacks are required by IFavoriteScene and are intentionally empty on
     * this screen.
     */
    override fun onFavoriteIconClicked(item: FavoriteSceneItemViewModel) {
        // Do Nothing.
    }

    override fun onPlayFromHereClicked(item: FavoriteSceneItemViewModel) {
        // Do Nothing.
    }

    override fun onTitleAreaClicked(item: FavoriteSceneItemViewModel) {
        // Do Nothing.
    }

    override fun onFavoriteSceneClicked(item: FavoriteSceneItemViewModel) {
        Logger.d("onFavoriteSceneClicked: item=$item")

        // Only QuoteSceneItem rows can be selected; other item types are only logged.
        if (item is FavoriteSceneItemViewModel.QuoteSceneItem) {
            // 選択、非選択時の処理

            if (!item.isSelected) {
                // 選択数を10件までに制限する。
                if (selectedItemNumber.value!! >= MAX_ITEM_LIMIT) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.quote_selection_scene_quote_over),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
            }

            if (item.isSelected) {
                // 非選択にする場合
                selectedItemNumber.postValue(selectedItemNumber.value!! - 1)
                // Matched by sceneId rather than instance, because displayed items are replaced by
                // copies.
                appendedSceneList.removeIf { it.sceneId == item.sceneId }
                appendedSceneIdList.remove(item.sceneId)
            } else {
                // 選択する場合
                selectedItemNumber.postValue(selectedItemNumber.value!! + 1)
                appendedSceneList.add(item)
                appendedSceneIdList.add(item.sceneId)
            }

            // 選択状態を反転したコピーで表示を差し替える。
            val copyItem = item.copy(isSelected = !item.isSelected)

            listController.changeItem(item, copyItem)
            gridController.changeItem(item, copyItem)
        } else {
            Logger.d("Unknown Item")
        }
    }

    /**
     * キャンセルされたとき、[productionId], [categoryId], [contentType], [episodeId] をリセットする
     */
    override fun onCancelClicked() {
        Logger.d("onCancelClicked")
        // Uses favorite_scene_search_title, a different string from the initial
        // favorite_scene_list_search_label.
        searchText.postValue((getApplication<Application>() as TTFCApplication).getString(R.string.favorite_scene_search_title))
        productionId = null
        categoryId = null
        contentType = null
        episodeId = null

        listController.clearAllItem()
        gridController.clearAllItem()
        load()
    }

    /**
     * 全てのソートを解除されたとき、[productionId], [categoryId], [contentType], [episodeId] をリセットする
     */
    override fun onTerminateSortClicked() {
        Logger.d("onTerminateSortClicked")
        searchText.postValue((getApplication<Application>() as TTFCApplication).getString(R.string.favorite_scene_search_title))
        productionId = null
        categoryId = null
        contentType = null
        episodeId = null

        listController.clearAllItem()
        gridController.clearAllItem()
        load()
    }

    override fun onProductionClicked(item: FavoriteSceneSearchItemViewModel.ProductionItem) {
        searchText.postValue(item.productionTitle)
        // 検索されたコンテンツの ID をフィールドに格納
        productionId = item.productionId
        categoryId = null
        contentType = null
        episodeId = null

        listController.clearAllItem()
        gridController.clearAllItem()
        load()

        // The tracking path leaves empty slash-separated segments for the levels not chosen.
        TrackingLogManager.track(
            "お気に入りシーン一覧絞り込み/${item.productionId}/${item.productionTitle}////",
            "お気に入りシーン一覧絞り込み",
            listOf(item.productionId.toString(), item.productionTitle)
        )
    }

    override fun onContentClicked(item: FavoriteSceneSearchItemViewModel.ContentItem) {
        searchText.postValue(item.genreName)
        // 検索されたコンテンツの ID をフィールドに格納
        productionId = item.productionId
        categoryId = item.categoryId
        contentType = null
        episodeId = null

        listController.clearAllItem()
        gridController.clearAllItem()
        load()

        TrackingLogManager.track(
            "お気に入りシーン一覧絞り込み/${item.productionId}/${item.productionTitle}/${item.categoryId}/${item.genreName}//",
            "お気に入りシーン一覧絞り込み",
            listOf(
                item.productionId.toString(),
                item.productionTitle,
                item.categoryId.toString(),
                item.genreName,
            )
        )
    }

    override fun onEpisodeClicked(item: FavoriteSceneSearchItemViewModel.EpisodeItem) {
        searchText.postValue(item.episodeTitle)
        // 検索されたコンテンツの ID をフィールドに格納
        productionId = null
        categoryId = null
        contentType = item.contentType
        episodeId = item.episodeId

        listController.clearAllItem()
        gridController.clearAllItem()
        load()

        TrackingLogManager.track(
            "お気に入りシーン一覧絞り込み/${item.productionId}/${item.productionTitle}/${item.categoryId}/${item.genreName}/${item.episodeId}/${item.episodeTitle}",
            "お気に入りシーン一覧絞り込み",
            listOf(
                item.productionId.toString(),
                item.productionTitle,
                item.categoryId.toString(),
                item.genreName,
                item.episodeId.toString(),
                item.episodeTitle,
            )
        )
    }

    /**
     * Delivered on the main thread, so the counters and controllers are touched from one thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onFavoriteSceneListResult(result: FavoriteSceneListResponseModel) {
        // Guarded so the counter never goes below zero after load() resets it.
        if (pendingListRequests > 0) {
            pendingListRequests--
        }
        // Answers to requests sent before the latest load() belong to an older query.
        if (staleListResponses > 0) {
            staleListResponses--
            return
        }
        // A first-page answer is discarded once refreshing has been switched off.
        if (page == 1 && isRefreshUpdate.value == false) return

        val count = if (displayMode.value == 1) {
            listController.getItemCount()
        } else {
            gridController.getItemCount()
        }

        // An empty first page shows the dialog. addItem(emptyList()) is still passed to both
        // controllers.
        if (count == 0 && result.sceneList.isEmpty()) {
            val sceneTitle = context.getString(R.string.quote_selection_scene_title)
            val dialog = NoFavoriteDialogFragment.newInstance(sceneTitle)
            // Event1. no results found dialog
            _showNoFavoriteDialog.postValue(Event(dialog))
            isRefreshUpdate.postValue(false)

            listController.addItem(emptyList())
            gridController.addItem(emptyList())
            return
        }

        // Only reached with items already shown, so an empty answer here marks the last page.
        if (result.sceneList.isEmpty()) {
            // 取得されたのが空の場合、データの終端とみなす。
            isDataEnded = true
        }

        // レスポンスデータ型をリストアイテムのために変換する
        val items = mutableListOf<FavoriteSceneItemViewModel.QuoteSceneItem>()
        result.sceneList.forEach {
            // 以前に追加された場合のための判定
            val isSelected = appendedSceneIdList.contains(it.id)

            items.add(
                FavoriteSceneItemViewModel.QuoteSceneItem(
                    it.id,
                    it.episodeId,
                    it.contentType,
                    it.thumbnailUrl,
                    it.productionTitle ?: "",
                    it.contentTitle,
                    it.episodeTitle,
                    it.label,
                    it.favoriteFlag,
                    it.selectingFlag,
                    isSelected
                )
            )
        }

        // Both controllers get the same rows so switching displayMode needs no reload.
        listController.addItem(items)
        gridController.addItem(items)

        isRefreshUpdate.postValue(false)
    }

    override fun refreshEnd() {
        // Clears the refresh flag, which also makes a late page-1 answer be ignored.
        isRefreshUpdate.postValue(false)
    }

    companion object {
        /**
         * The selection cap enforced in onFavoriteSceneClicked and onQuoteButtonClicked.
         */
        const val MAX_ITEM_LIMIT = 10
        const val NUMBER = 10
    }
}
