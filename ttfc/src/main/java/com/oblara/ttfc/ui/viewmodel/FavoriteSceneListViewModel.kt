/*
 * Drives a screen of favourite scenes that are paged from the server and shown either as a list or
 * a grid, with a sort order, narrowing filters and actions on each item. Every reload follows the
 * same path: a handler clears both Epoxy controllers, load() resets paging and sends page 1, and
 * onFavoriteSceneListResult, delivered on the main thread by EventBus, fills both controllers with
 * the same items. Because both controllers hold the same items, switching display mode needs no
 * new request. loadMore() asks for the next page of NUMBER items, and two counters of sent and
 * superseded requests let answers to an older query be dropped. Navigation and dialogs are passed
 * to the UI as Event-wrapped LiveData values instead of being shown here.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.ContentType
import com.oblara.ttfc.FavoriteType
import com.oblara.ttfc.HierarchyType
import com.oblara.ttfc.Order
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.DeleteFavoriteApi
import com.oblara.ttfc.data.api.FavoriteSceneListApi
import com.oblara.ttfc.data.request.DeleteFavoriteRequestModel
import com.oblara.ttfc.data.response.DeleteFavoriteResponseModel
import com.oblara.ttfc.data.response.FavoriteSceneListResponseModel
import com.oblara.ttfc.ui.fragment.AppendedDialogFragment
import com.oblara.ttfc.ui.fragment.BookDetailFragment
import com.oblara.ttfc.ui.fragment.EpisodeDetailFragment
import com.oblara.ttfc.ui.fragment.FavoriteSceneSearchDialogFragment
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.view.epoxyController.FavoriteSceneGridController
import com.oblara.ttfc.ui.view.epoxyController.FavoriteSceneListController
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteSceneList
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the callback target for both controllers, the search dialog, the appended dialog and the
 * two API result events, so user actions and server answers all land in the overrides below.
 */
class FavoriteSceneListViewModel(application: Application) :
    BaseViewModel(application), IFavoriteScene, IFavoriteSceneList,
    FavoriteSceneSearchDialogFragment.FavoriteSceneSearchDialogListener, DeleteFavoriteApi.OnResultEvent,
    FavoriteSceneListApi.OnResultEvent, AppendedDialogFragment.OnAppendedDialogListener {

    companion object {
        /**
         * Page size: each request asks for this many scenes, and loadMore() uses it to tell
         * whether the last page came back full.
         */
        const val NUMBER = 20
    }

    /**
     * True while a reload waits for its first page. It starts as null, which the page-1 check in
     * onFavoriteSceneListResult does not treat as false, so a first answer is not dropped.
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)
    /**
     * False means descending order and true means ascending, as mapped in load() and loadMore().
     */
    val isSorted = MutableLiveData(false)
    val searchText =
        MutableLiveData(application.getString(R.string.favorite_scene_list_search_label))
    val isNoResult = MutableLiveData(false)
    // 1: list display, 0: grid display
    val displayMode = MutableLiveData(1)
    val listController = FavoriteSceneListController(this)
    val gridController = FavoriteSceneGridController(this)
    /**
     * Filter values sent with every list request, where null means no narrowing on that field. The
     * reset handlers below clear the first four but never memberId.
     */
    var productionId: Int? = null
    var categoryId: Int? = null
    var contentType: Int? = null
    var episodeId: Int? = null
    var memberId: Long? = null
    /**
     * The 1-based number of the last page requested. load() resets it to 1 and loadMore()
     * increments it before sending.
     */
    private var page = 1
    /**
     * Set when a page comes back empty, which stops loadMore() until the next load() clears it.
     */
    private var isDataEnded = false
    // List requests sent but not yet answered, and how many of those answers belong to an older query.
    private var pendingListRequests = 0
    /**
     * When this is above zero, the next answers are discarded one by one in
     * onFavoriteSceneListResult.
     */
    private var staleListResponses = 0

    /**
     * One-shot UI requests: each value wraps a fragment or text in Event and is posted for the
     * observing view to act on.
     */
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>> get() = _replaceFragment
    private val _showSearchDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showSearchDialog: LiveData<Event<BottomSheetDialogFragment>> get() = _showSearchDialog
    private val _updateTotalNumber = MutableLiveData<Event<String>>()
    val updateTotalNumber: LiveData<Event<String>> get() = _updateTotalNumber
    private val _showAppendedDialog = MutableLiveData<Event<DialogFragment>>()
    val showAppendedDialog: LiveData<Event<DialogFragment>> get() = _showAppendedDialog
    private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>> get() = _showNewMemberRegistrationDialog

    /**
     * Starts a fresh query from page 1, but only when the visible controller is empty. Callers
     * therefore clear both controllers first, and a call made while items are showing does
     * nothing.
     */
    fun load() {
        val itemCount = if (displayMode.value != 1) {
            gridController.getItemCount()
        } else {
            listController.getItemCount()
        }
        // Returning here avoids sending a second page-1 request and appending its items on top of
        // a list that is already shown.
        if (itemCount != 0) return
        // Answers to list requests still running are dropped when they arrive.
        if (!ApiManager.checkHasActiveThreads()) {
            // When ApiManager reports no active threads, no counted answer can still arrive, so
            // the count restarts at zero and nothing later is wrongly discarded.
            pendingListRequests = 0
        }
        // Example: request A is in flight (pending 1) and the user changes the sort, so stale
        // becomes 1 and pending becomes 2 when B is sent. A's answer is dropped, and B's answer is
        // shown.
        staleListResponses = pendingListRequests
        page = 1
        isDataEnded = false
        // Set at once (load() runs on the main thread), so the first page's answer, which may reach
        // the main thread before a posted value, is not taken for a late one and dropped.
        isRefreshUpdate.value = true
        // The sort flag is mapped to the Order enum's ordinal, and a null flag counts as
        // descending.
        val order = if (isSorted.value == true) {
            Order.ASCENDING
        } else {
            Order.DESCENDING
        }.ordinal
        pendingListRequests++
        ApiManager.requestFavoriteSceneList(
            NUMBER, page, order, productionId, categoryId, contentType, episodeId, memberId = memberId
        )
    }

    /**
     * Requests the next page when the previous one came back full. It appends through
     * onFavoriteSceneListResult without clearing anything.
     */
    fun loadMore() {
        val itemCount = if (displayMode.value != 1) {
            gridController.getItemCount()
        } else {
            listController.getItemCount()
        }
        if (isDataEnded) return
        // Example with NUMBER 20: on page 2 with 40 items, page 3 is requested. With 35 items the
        // last page was short, so nothing more is fetched.
        if (itemCount < page * NUMBER) return
        page++
        if (displayMode.value != 1) {
            gridController.showLoading()
        } else {
            listController.showLoading()
        }
        val order = if (isSorted.value == true) {
            Order.ASCENDING
        } else {
            Order.DESCENDING
        }.ordinal
        pendingListRequests++
        ApiManager.requestFavoriteSceneList(
            NUMBER, page, order, productionId, categoryId, contentType, episodeId, memberId = memberId
        )
    }

    /**
     * Pull-to-refresh empties both controllers so that the guard in load() lets the reload
     * through.
     */
    override fun onEventListSwiped() {
        listController.clearAllItem()
        gridController.clearAllItem()
        load()
    }

    override fun onSearchClicked() {
        Logger.d("onSearchClicked")
        val dialog =
            FavoriteSceneSearchDialogFragment.newInstance(memberId)
        dialog.listener = this
        // The dialog reports its choices back through this view model as its listener, in the
        // production, content, episode and cancel handlers below.
        _showSearchDialog.postValue(Event(dialog))
    }

    override fun onThumbnailChangeButtonClicked() {
        // Swaps 1 (list) and 0 (grid). Any other value is left unchanged.
        when (displayMode.value) {
            0 -> {
                displayMode.postValue(1)
            }
            1 -> {
                displayMode.postValue(0)
            }
        }
    }

    override fun onSortClicked() {
        val sorted = isSorted.value
        Logger.d("onSortClicked")
        // A null flag counts as false, so the first tap switches the order to ascending. The list
        // is then cleared and reloaded from page 1 in the new order.
        isSorted.value = !(sorted ?: false)
        listController.clearAllItem()
        gridController.clearAllItem()
        load()
    }

    override fun onFavoriteIconClicked(item: FavoriteSceneItemViewModel) {
        Logger.d("onFavoriteIconClicked: item=${item}")
        // Non-paid members get the registration dialog instead, and no request is sent.
        if (!SharedPreferencesManager.paidMemberFlag) {
            val dialog = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(dialog))
            return
        }
        when (item) {
            is FavoriteSceneItemViewModel.SceneItem -> {
                // The indicator is shown here and hidden in onDeleteFavoriteResult.
                indicatorVisibility.postValue(View.VISIBLE)
                // Video scenes are favourited as SCENE, and every other content type as PAGE.
                val favoriteType = if (item.contentType == ContentType.VIDEO.ordinal) {
                    FavoriteType.SCENE.ordinal
                } else {
                    FavoriteType.PAGE.ordinal
                }
                // A set flag means the tap removes the favourite, so a delete request is sent.
                // Otherwise the scene is registered.
                if (item.favoriteFlag) {
                    val target = DeleteFavoriteRequestModel.Target(
                        item.sceneId.toLong(), favoriteType, item.contentType
                    )
                    ApiManager.requestDeleteFavorite(listOf(target))
                } else {
                    ApiManager.requestRegistFavorite(item.sceneId.toLong(), favoriteType)
                }
            }
            else -> Logger.d("Unknown Item")
        }
    }

    /**
     * Opens the appended dialog for one scene and logs a tracking event for video or book content.
     */
    override fun onFavoriteSceneClicked(item: FavoriteSceneItemViewModel) {
        Logger.d("onFavoriteSceneClicked: item=${item}")
        when (item) {
            is FavoriteSceneItemViewModel.SceneItem -> {
                // The paid-member check applies only to scene items. Other item types fall through
                // to the empty else branch.
                if (!SharedPreferencesManager.paidMemberFlag) {
                    val dialog = NewMemberRegistrationDialogFragment.newInstance()
                    _showNewMemberRegistrationDialog.postValue(Event(dialog))
                    return
                }
                // The dialog gets a single SCENE-level entry built from the item, with no
                // production id and officialFlag false.
                val param = AppendedDialogFragment.AppendedDialogParams(
                    listOf(
                        AppendedDialogFragment.AppendedDialogParams.Param(
                            type = HierarchyType.SCENE.type,
                            productionId = null,
                            contentId = item.contentId,
                            episodeId = item.episodeId,
                            sceneId = item.sceneId,
                            contentType = item.contentType,
                            thumbnailUrl = item.thumbnailUrl,
                            sceneLabel = item.label,
                            linkTitle = item.contentTitle,
                            linkSubtitle = item.episodeTitle,
                            officialFlag = false
                        )
                    )
                )
                // Passing this as the dialog listener lets the dialog hand fragments back through
                // onReplaceFragment.
                val dialog = AppendedDialogFragment.newInstance(param, 0, this)
                _showAppendedDialog.postValue(Event(dialog))
                // Tracking covers only video and book content, with different labels. Other
                // content types open the dialog without logging.
                when (item.contentType) {
                    ContentType.VIDEO.ordinal -> {
                        TrackingLogManager.track(
                            TrackingLogManager.let {
                                "お気に入りシーン動画再生/${item.contentId}/${item.contentTitle}/${item.episodeId}/${item.episodeTitle}"
                            },
                            "お気に入りシーン動画再生",
                            listOf(
                                item.contentId.toString(),
                                item.contentTitle,
                                item.episodeId.toString(),
                                item.episodeTitle
                            )
                        )
                    }
                    ContentType.BOOK.ordinal -> {
                        TrackingLogManager.track(
                            TrackingLogManager.let {
                                "お気に入り書籍ページ再生/${item.contentId}/${item.contentTitle}/${item.episodeId}/${item.episodeTitle}"
                            },
                            "お気に入り書籍ページ再生",
                            listOf(
                                item.contentId.toString(),
                                item.contentTitle,
                                item.episodeId.toString(),
                                item.episodeTitle
                            )
                        )
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * The tracking event is logged for every scene item, even when no navigation follows.
     */
    override fun onPlayFromHereClicked(item: FavoriteSceneItemViewModel) {
        Logger.d("onPlayFromHereClicked: item=${item}")
        when (item) {
            is FavoriteSceneItemViewModel.SceneItem -> {
                TrackingLogManager.track(
                    TrackingLogManager.let {
                        "お気に入りシーン途中から再生/${item.contentId}/${item.contentTitle}/${item.episodeId}/${item.episodeTitle}"
                    },
                    "お気に入りシーン途中から再生",
                    listOf(
                        item.contentId.toString(),
                        item.contentTitle,
                        item.episodeId.toString(),
                        item.episodeTitle
                    )
                )
                when (item.contentType) {
                    ContentType.VIDEO.ordinal -> {
                        // Navigation happens only when a start time is present. A video opens the
                        // episode detail in landscape, starting at that time.
                        item.startTime?.let {
                            _replaceFragment.postValue(
                                Event(
                                    EpisodeDetailFragment.newInstance(
                                        episodeId = item.episodeId,
                                        contentId = item.contentId,
                                        contentType = ContentType.VIDEO.ordinal,
                                        bootType = EpisodeDetailFragment.BootType.LANDSCAPE,
                                        startTime = item.startTime
                                    )
                                )
                            )
                        }
                    }
                    // A book opens its detail screen with the book player shown, starting at the
                    // stored time.
                    ContentType.BOOK.ordinal -> {
                        item.startTime?.let {
                            _replaceFragment.postValue(
                                Event(
                                    BookDetailFragment.newInstance(
                                        episodeId = item.episodeId,
                                        episodeTitle = item.episodeTitle,
                                        showBookPlayer = true,
                                        startTime = item.startTime
                                    )
                                )
                            )
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Goes to the detail screen without a start time. Video opens the episode detail, and every
     * other content type opens the book detail.
     */
    override fun onTitleAreaClicked(item: FavoriteSceneItemViewModel) {
        Logger.d("onTitleAreaClicked: item=${item}")
        when (item) {
            is FavoriteSceneItemViewModel.SceneItem -> {
                if (item.contentType == ContentType.VIDEO.ordinal) {
                    _replaceFragment.postValue(
                        Event(
                            EpisodeDetailFragment.newInstance(
                                episodeId = item.episodeId,
                                contentId = item.contentId,
                                contentType = ContentType.VIDEO.ordinal
                            )
                        )
                    )
                } else {
                    // Any content type other than video ends up here, with an empty episode title.
                    _replaceFragment.postValue(
                        Event(
                            BookDetailFragment.newInstance(
                                episodeId = item.episodeId,
                                episodeTitle = ""
                            )
                        )
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Clears the four search filters, keeping memberId, sets the label to the search title
     * resource, and reloads from page 1.
     */
    override fun onCancelClicked() {
        Logger.d("onCancelClicked")
        searchText.postValue(getApplication<TTFCApplication>().getString(R.string.favorite_scene_search_title))
        productionId = null
        categoryId = null
        contentType = null
        episodeId = null
        listController.clearAllItem()
        gridController.clearAllItem()
        load()
    }

    /**
     * Does the same reset and reload as onCancelClicked.
     */
    override fun onTerminateSortClicked() {
        Logger.d("onTerminateSortClicked")
        searchText.postValue(getApplication<TTFCApplication>().getString(R.string.favorite_scene_search_title))
        productionId = null
        categoryId = null
        contentType = null
        episodeId = null
        listController.clearAllItem()
        gridController.clearAllItem()
        load()
    }

    /**
     * Narrows to one production and clears the finer filters, so only productionId is sent.
     */
    override fun onProductionClicked(item: FavoriteSceneSearchItemViewModel.ProductionItem) {
        searchText.postValue(item.productionTitle)
        productionId = item.productionId
        categoryId = null
        contentType = null
        episodeId = null
        listController.clearAllItem()
        gridController.clearAllItem()
        load()
        // The tracking event is logged after load() has sent its request.
        TrackingLogManager.track(
            "お気に入りシーン一覧絞り込み/${item.productionId}/${item.productionTitle}////",
            "お気に入りシーン一覧絞り込み",
            listOf(item.productionId.toString(), item.productionTitle)
        )
    }

    /**
     * Narrows by production and category, and clears the content type and episode filters.
     */
    override fun onContentClicked(item: FavoriteSceneSearchItemViewModel.ContentItem) {
        searchText.postValue(item.genreName)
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
                item.genreName
            )
        )
    }

    /**
     * Narrows by content type and episode only. The item's production and category ids are used in
     * tracking and are not sent as filters.
     */
    override fun onEpisodeClicked(item: FavoriteSceneSearchItemViewModel.EpisodeItem) {
        searchText.postValue(item.episodeTitle)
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
                item.episodeTitle
            )
        )
    }

    /**
     * EventBus delivers this on the main thread, so these counters and the controllers are only
     * changed on that thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onFavoriteSceneListResult(result: FavoriteSceneListResponseModel) {
        // The check keeps the count from going below zero after load() has reset it.
        if (pendingListRequests > 0) {
            pendingListRequests--
        }
        // Answers to requests sent before the latest load() belong to an older query.
        if (staleListResponses > 0) {
            staleListResponses--
            return
        }
        // A page-1 answer that arrives after the reload flag has been set back to false is ignored
        // and does not append a duplicate first page.
        if (page == 1 && isRefreshUpdate.value == false) return
        // An empty page marks the end, so loadMore() stops asking for more.
        if (result.sceneList.isEmpty()) isDataEnded = true
        val itemCount = if (displayMode.value != 1) {
            gridController.getItemCount()
        } else {
            listController.getItemCount()
        }
        // The empty state is shown only when the visible list has no items and this page is empty
        // too, so an empty later page does not count.
        isNoResult.postValue(itemCount == 0 && result.sceneList.isEmpty())
        val itemList = mutableListOf<FavoriteSceneItemViewModel>()
        result.sceneList.forEach {
            // Each server scene becomes a SceneItem, and the play button is enabled only for video
            // content.
            val item = FavoriteSceneItemViewModel.SceneItem(
                sceneId = it.id,
                contentId = it.contentId,
                episodeId = it.episodeId,
                contentType = it.contentType,
                thumbnailUrl = it.thumbnailUrl,
                contentTitle = it.contentTitle,
                episodeTitle = it.episodeTitle,
                startTime = it.startTime,
                label = it.label,
                favoriteFlag = it.favoriteFlag,
                selectingFlag = it.selectingFlag,
                isShowPlayButton = it.contentType == ContentType.VIDEO.ordinal
            )
            itemList.add(item)
        }
        // The same item list goes to both controllers, which keeps list and grid in step for the
        // display toggle.
        listController.addItem(itemList)
        gridController.addItem(itemList)
        _updateTotalNumber.postValue(Event(result.totalNumber))
        // Posting false ends the refresh state, and the next page-1 answer is dropped unless
        // load() sets the flag again.
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    /**
     * After a favourite is removed, the whole list is cleared and refetched from page 1, so the
     * removed scene disappears.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteFavoriteResult(result: DeleteFavoriteResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)
        Toast.makeText(
            getApplication(), getApplication<TTFCApplication>().getString(R.string.favorite_toast_delete), Toast.LENGTH_SHORT
        ).show()
        listController.clearAllItem()
        gridController.clearAllItem()
        load()
    }

    /**
     * Ends the refresh spinner and the progress indicator without touching the list or the paging
     * state.
     */
    override fun refreshEnd() {
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    /**
     * Forwards a fragment from the appended dialog to the same navigation event that the item
     * handlers use.
     */
    override fun onReplaceFragment(fragment: Fragment) {
        _replaceFragment.postValue(Event(fragment))
    }
}
