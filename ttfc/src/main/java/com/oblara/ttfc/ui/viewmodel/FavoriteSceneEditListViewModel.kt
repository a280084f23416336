/*
 * Runs the edit screen for favorite scenes, which loads the favorites page by page, lets the user
 * check some of them and sends a delete request for the checked ones. The Api requests are sent
 * through ApiManager, and their answers come back on the main thread through the two EventBus
 * @Subscribe handlers. Every filter, sort or search-cancel handler clears both Epoxy controllers
 * before calling load(), because load() only fetches when the visible controller is empty. Each
 * answer is added to both the list and the grid controller, so switching displayMode needs no new
 * request. Checked items are kept in selectedItemList, so their check marks come back after a
 * reload.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.ContentType
import com.oblara.ttfc.FavoriteType
import com.oblara.ttfc.Order
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.DeleteFavoriteApi
import com.oblara.ttfc.data.api.FavoriteSceneListApi
import com.oblara.ttfc.data.request.DeleteFavoriteRequestModel
import com.oblara.ttfc.data.response.DeleteFavoriteResponseModel
import com.oblara.ttfc.data.response.FavoriteSceneListResponseModel
import com.oblara.ttfc.ui.fragment.FavoriteSceneSearchDialogFragment
import com.oblara.ttfc.ui.view.epoxyController.FavoriteSceneGridController
import com.oblara.ttfc.ui.view.epoxyController.FavoriteSceneListController
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteSceneEdit
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneEditItem
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FavoriteSceneEditListViewModel(application: Application) : BaseViewModel(application),
    IFavoriteSceneEdit,
    IFavoriteScene, FavoriteSceneSearchDialogFragment.FavoriteSceneSearchDialogListener,
    FavoriteSceneListApi.OnResultEvent, DeleteFavoriteApi.OnResultEvent {
    /**
     * UNSELECTED is used as the zero for item and selection counts, and each request asks for
     * NUMBER * 2 = 20 scenes.
     */
    companion object {
        const val UNSELECTED = 0
        const val NUMBER = 10
    }

    /**
     * Has no initial value, so a page-1 answer that arrives before anything was posted here is
     * still accepted by the page-1 check in onFavoriteSceneListResult.
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()
    val indicatorVisibility =
        MutableLiveData(View.INVISIBLE)
    val isNoResult = MutableLiveData(false)
    val isDeleteButtonEnabled = MutableLiveData(false)
    val listController = FavoriteSceneListController(this)
    val gridController = FavoriteSceneGridController(this)
    /**
     * Set when an answer comes back with no scenes, which stops loadMore(), and cleared only by
     * load().
     */
    private var isDataEnded = false
    val isSorted = MutableLiveData(false)
    /**
     * The four filters are sent with every list request, and a null one is sent as null.
     */
    private var productionId: Int? = null
    private var categoryId: Int? = null
    private var contentType: Int? = null
    private var episodeId: Int? = null

    val searchText =
        MutableLiveData("")

    // 1: list, 0: grid
    val displayMode = MutableLiveData(1)
    /**
     * Matched by sceneId and contentType, because the items in the controllers are copies that are
     * replaced on every toggle.
     */
    private val selectedItemList = arrayListOf<SceneEditItem>()
    private var page = 1
    // List requests sent but not yet answered, and how many of those answers belong to an older query.
    private var pendingListRequests = 0
    private var staleListResponses = 0

    /**
     * Wrapped in Event so that each fragment replacement, edit cancel or dialog is handled once by
     * the observer.
     */
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment
    private val _cancelEdit = MutableLiveData<Event<Unit>>()
    val cancelEdit: LiveData<Event<Unit>>
        get() = _cancelEdit
    private val _showSearchDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showSearchDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showSearchDialog

    fun getProductionId(): Int? {
        return productionId
    }

    /**
     * Like the other setters, only stores the value, and the next load() or loadMore() sends it.
     */
    fun setProductionId(productionId: Int?) {
        this.productionId = productionId
    }

    fun getCategoryId(): Int? {
        return categoryId
    }

    fun setCategoryId(categoryId: Int?) {
        this.categoryId = categoryId
    }

    fun getContentType(): Int? {
        return contentType
    }

    fun setContentType(contentType: Int?) {
        this.contentType = contentType
    }

    fun getEpisodeId(): Int? {
        return episodeId
    }

    fun setEpisodeId(episodeId: Int?) {
        this.episodeId = episodeId
    }

    /**
     * Fetches page 1 only when the visible controller is empty, so callers clear both controllers
     * first. Answers to list requests still running are dropped when they arrive.
     */
    fun load() {
        // Counts the controller for the current displayMode; both controllers hold the same items.
        val count =
            if (displayMode.value == 1) listController.getItemCount() else gridController.getItemCount()
        if (count == UNSELECTED) {
            // When ApiManager reports no active threads, the count is reset so that left-over
            // counts cannot make this load drop the answer to its own request.
            if (!ApiManager.checkHasActiveThreads()) {
                pendingListRequests = 0
            }
            // Every request still counted here belongs to the old query, e.g. two loadMore()
            // requests in flight give staleListResponses = 2 and pendingListRequests = 3, so the
            // next two answers are dropped and the third is shown.
            staleListResponses = pendingListRequests
            page = 1
            isDataEnded = false
            // Posted so that the page-1 check in onFavoriteSceneListResult accepts the answer.
            isRefreshUpdate.postValue(true)
            val order = if (isSorted.value == true) {
                Order.ASCENDING
            } else {
                Order.DESCENDING
            }
            pendingListRequests++
            ApiManager.requestFavoriteSceneList(NUMBER * 2, page, order.ordinal, productionId, categoryId, contentType, episodeId)
        }
    }

    /**
     * Asks for the next page only while the last page came back full.
     */
    fun loadMore() {
        val itemCount =
            if (displayMode.value == 1) listController.getItemCount() else gridController.getItemCount()
        val listCount = 2
        // With page = 1 and 20 items shown, 20 >= 20, so page 2 is asked for; with only 15 items
        // the last page was short and nothing is sent.
        if (!isDataEnded && itemCount >= NUMBER * listCount * page) {
            page++
            if (displayMode.value == 1) listController.showLoading() else gridController.showLoading()
            val order = if (isSorted.value == true) {
                Order.ASCENDING
            } else {
                Order.DESCENDING
            }
            pendingListRequests++
            ApiManager.requestFavoriteSceneList(NUMBER * 2, page, order.ordinal, productionId, categoryId, contentType, episodeId)
        }
    }

    /**
     * Clearing both controllers first is what lets load() pass its empty-controller check.
     */
    override fun onEventListSwiped() {
        listController.clearAllItem()
        gridController.clearAllItem()
        load()
    }

    // IFavoriteSceneEdit監視
    override fun onEditCancelClicked() {
        Logger.d("onEditCancelClicked")
        _cancelEdit.postValue(Event(Unit))
    }

    /**
     * Same as onTerminateSortClicked: restores the search title, drops all four filters and
     * reloads page 1.
     */
    override fun onCancelClicked() {
        Logger.d("onCancelClicked")
        searchText.postValue(
            (getApplication() as TTFCApplication).getString(R.string.favorite_scene_search_title),
        )
        productionId = null
        categoryId = null
        contentType = null
        episodeId = null
        listController.clearAllItem()
        gridController.clearAllItem()
        load()
    }

    override fun onTerminateSortClicked() {
        Logger.d("onTerminateSortClicked")
        searchText.postValue(
            (getApplication() as TTFCApplication).getString(R.string.favorite_scene_search_title),
        )
        productionId = null
        categoryId = null
        contentType = null
        episodeId = null
        listController.clearAllItem()
        gridController.clearAllItem()
        load()
    }

    override fun onSearchClicked() {
        Logger.d("onSearchClicked")
        val dialog = FavoriteSceneSearchDialogFragment.newInstance()
        // The dialog reports the chosen production, content or episode back through this view
        // model's listener methods.
        dialog.listener = this
        _showSearchDialog.postValue(Event(dialog))
    }

    override fun onSortClicked() {
        Logger.d("onSortClicked")
        // A null value counts as not sorted, so the first tap gives ascending order.
        isSorted.value = isSorted.value != true
        listController.clearAllItem()
        gridController.clearAllItem()
        load()
    }

    override fun onThumbnailChangeButtonClicked() {
        // Any value other than 0 or 1, including null, leaves the mode unchanged.
        when (displayMode.value) {
            0 -> displayMode.postValue(1)
            1 -> displayMode.postValue(0)
        }
    }

    override fun onDeleteButtonClicked() {
        Logger.d("onDeleteButtonClicked")
        // No request is sent and the indicator stays hidden when nothing is checked.
        if (selectedItemList.size == UNSELECTED) {
            return
        }

        indicatorVisibility.postValue(View.VISIBLE)

        val targetList = arrayListOf<DeleteFavoriteRequestModel.Target>()
        selectedItemList.forEach { item ->
            val type = if (item.contentType == ContentType.VIDEO.ordinal) {
                FavoriteType.SCENE.ordinal
            } else {
                FavoriteType.PAGE.ordinal
            }
            targetList.add(DeleteFavoriteRequestModel.Target(item.sceneId.toLong(), type, null))
        }
        ApiManager.requestDeleteFavorite(targetList)
    }

    // FavoriteSceneSearchDialogListener監視
    override fun onProductionClicked(item: FavoriteSceneSearchItemViewModel.ProductionItem) {
        searchText.postValue(item.productionTitle)
        // Picking a production clears the narrower category and episode filters.
        productionId = item.productionId
        categoryId = null
        contentType = null
        episodeId = null
        listController.clearAllItem()
        gridController.clearAllItem()
        load()
        TrackingLogManager.track(
            "お気に入りシーン一覧絞り込み/${item.productionId}/${item.productionTitle}////",
            "お気に入りシーン一覧絞り込み",
            listOf(item.productionId.toString(), item.productionTitle),
        )
    }

    override fun onContentClicked(item: FavoriteSceneSearchItemViewModel.ContentItem) {
        searchText.postValue(item.genreName)
        // Keeps the production and narrows it to one category.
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
            ),
        )
    }

    override fun onEpisodeClicked(item: FavoriteSceneSearchItemViewModel.EpisodeItem) {
        searchText.postValue(item.episodeTitle)
        // Filters by episode and content type only, although the tracking log below still records
        // the production and category.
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
            ),
        )
    }

    // IFavoriteScene監視
    override fun onFavoriteSceneClicked(item: FavoriteSceneItemViewModel) {
        // Only SceneEditItem can be checked, and other item types are only logged.
        if (item is SceneEditItem) {
            if (item.isChecked) {
                // Removed by key because the stored instance may be an older copy than the clicked
                // one.
                selectedItemList.removeIf { i -> i.sceneId == item.sceneId && i.contentType == item.contentType }
            } else {
                selectedItemList.add(item)
            }

            // The flipped copy replaces the old item in both controllers so that both views show
            // the same state.
            val newItem = item.copy(isChecked = !item.isChecked)
            listController.changeItem(item, newItem)
            gridController.changeItem(item, newItem)

            // The delete button is enabled only while at least one item is checked.
            if (selectedItemList.size == UNSELECTED) {
                isDeleteButtonEnabled.postValue(false)
            } else {
                isDeleteButtonEnabled.postValue(true)
            }
        } else {
            Logger.d("Unknown Item")
        }
    }

    // EventBus監視
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onFavoriteSceneListResult(response: FavoriteSceneListResponseModel) {
        // Guarded so that an answer counted before a reset in load() cannot push the count below
        // zero.
        if (pendingListRequests > 0) {
            pendingListRequests--
        }
        // Answers to requests sent before the latest load() belong to an older query.
        if (staleListResponses > 0) {
            staleListResponses--
            return
        }
        // A page-1 answer is ignored once the refresh flag already reads false, e.g. after
        // refreshEnd() or after an earlier page-1 answer was shown.
        if (page == 1 && isRefreshUpdate.value == false) {
            return
        }

        // An empty page marks the end of the data, so later loadMore() calls send nothing.
        if (response.sceneList.isEmpty()) {
            isDataEnded = true
        }

        val itemCount =
            if (displayMode.value == 1) listController.getItemCount() else gridController.getItemCount()
        // The no-result state is shown only when nothing is displayed yet and this page is empty
        // too.
        isNoResult.postValue(itemCount == UNSELECTED && response.sceneList.isEmpty())
        val itemList = arrayListOf<SceneEditItem>()
        response.sceneList.forEach { item ->
            val isChecked = selectedItemList.any { i ->
                i.sceneId == item.id && i.contentType == item.contentType
            }
            itemList.add(
                SceneEditItem(
                    item.id,
                    item.contentType,
                    item.thumbnailUrl,
                    item.contentTitle,
                    item.episodeTitle,
                    item.startTime,
                    item.label,
                    item.favoriteFlag,
                    item.selectingFlag,
                    isChecked,
                ),
            )
        }
        // Both controllers get the same list so that they stay in step for the display-mode
        // switch.
        listController.addItem(itemList)
        gridController.addItem(itemList)

        isRefreshUpdate.postValue(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteFavoriteResult(response: DeleteFavoriteResponseModel) {
        // Clears the indicator shown by onDeleteButtonClicked, then ends edit mode through
        // cancelEdit and shows the delete toast.
        indicatorVisibility.postValue(View.INVISIBLE)

        _cancelEdit.postValue(Event(Unit))

        Toast.makeText(getContext(this), getContext(this).getString(R.string.favorite_toast_delete), Toast.LENGTH_SHORT).show()
    }

    /**
     * Clears the refresh flag and the indicator without touching the loaded items.
     */
    override fun refreshEnd() {
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    // 未使用
    override fun onFavoriteIconClicked(item: FavoriteSceneItemViewModel) {}
    override fun onTitleAreaClicked(item: FavoriteSceneItemViewModel) {}
    override fun onPlayFromHereClicked(item: FavoriteSceneItemViewModel) {}
}
