/*
 * Holds the state of the favorite content list screen and turns the user's taps into paged list
 * requests, dialogs and screen changes. Every refresh path (swipe, sort, search confirm or cancel,
 * delete result) clears the controller first and then calls load(), because load() does nothing
 * while the controller still has items. Results come back on the main thread through EventBus
 * subscriptions, which add the items to the controller and reset the refresh flag and indicator.
 * The page counter, the end-of-data flag and the category and series filters are shared by every
 * request.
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
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.DeleteFavoriteApi
import com.oblara.ttfc.data.api.FavoriteContentListApi
import com.oblara.ttfc.data.request.DeleteFavoriteRequestModel
import com.oblara.ttfc.data.response.DeleteFavoriteResponseModel
import com.oblara.ttfc.data.response.FavoriteContentListResponseModel
import com.oblara.ttfc.ui.fragment.ColumnListFragment
import com.oblara.ttfc.ui.fragment.EpisodeListFragment
import com.oblara.ttfc.ui.fragment.FavoriteContentSearchDialogFragment
import com.oblara.ttfc.ui.fragment.LiveDetailFragment
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.NewsDetailFragment
import com.oblara.ttfc.ui.view.epoxyController.FavoriteContentController
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteContent
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteContentList
import com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * お気に入り番組一覧画面のViewModel。
 */
class FavoriteContentListViewModel(
    application: Application
) :
    BaseViewModel(application),
    IFavoriteContentList, IFavoriteContent, FavoriteContentSearchDialogFragment.FavoriteContentSearchDialogListener,
    FavoriteContentListApi.OnResultEvent, DeleteFavoriteApi.OnResultEvent {

    /**
     * Marks a first-page request as in flight; while it is false, a page-1 result is ignored as
     * late.
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)
    val controller = FavoriteContentController(this)
    val searchText = MutableLiveData(getContext(this).getString(R.string.favorite_content_list_search_label))
    val isSorted = MutableLiveData(false)
    val isNoResult = MutableLiveData(false) // 検索結果なし
    /**
     * Sent with every list request; it may stay null.
     */
    var memberId: Long? = null
    /**
     * One-based page index of the last request; each page holds up to NUMBER items.
     */
    private var page = 1
    /**
     * Set once a page comes back empty, which stops loadMore() from asking for more.
     */
    private var isDataEnded = false
    /**
     * Current selections, passed back into the search dialog when it opens again; null means no
     * filter.
     */
    private var categoryList: List<CategoryItemViewModel.CategoryItem>? = null
    /**
     * Ids taken from categoryList and sent as a request filter; null sends no category filter.
     */
    private var categoryId: List<Int>? = null
    private var seriesList: List<SeriesItemViewModel.SeriesSearchItem>? = null
    private var seriesId: List<Int>? = null

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    private val _showSearchDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showSearchDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showSearchDialog

    private val _updateTotalNumber = MutableLiveData<Event<String>>()
    val updateTotalNumber: LiveData<Event<String>>
        get() = _updateTotalNumber

    private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showNewMemberRegistrationDialog

    /** 一覧の読み込み */
    fun load() {
        // A non-empty list means data is already shown, so callers must clear the controller to
        // force a reload. A refresh still in flight with active API threads also blocks a
        // duplicate request.
        if (controller.itemCount != 0 || (isRefreshUpdate.value == true && ApiManager.checkHasActiveThreads())) return
        page = 1
        isDataEnded = false
        // Set at once (load() runs on the main thread), so the first page's answer, which may reach
        // the main thread before a posted value, is not taken for a late one and dropped.
        isRefreshUpdate.value = true
        // A null sort flag counts as false, so the default order is descending.
        val order = if (isSorted.value == true) Order.ASCENDING else Order.DESCENDING
        ApiManager.requestFavoriteContentList(NUMBER, page, order.ordinal, categoryId, seriesId, memberId)
    }

    /** 追加の読み込み */
    fun loadMore() {
        if (isDataEnded) return
        val itemCount = controller.itemCount
        // A short last page means the end was reached. For example, on page 2 with 20 items
        // loaded, 20 >= 20, so page 3 is requested. With 17 items loaded, 17 < 20, so nothing is
        // requested.
        if (itemCount < page * NUMBER) return
        page++
        controller.showLoading()
        val order = if (isSorted.value == true) Order.ASCENDING else Order.DESCENDING
        ApiManager.requestFavoriteContentList(NUMBER, page, order.ordinal, categoryId, seriesId, memberId)
    }

    override fun onEventListSwiped() {
        controller.clearAllItem()
        load()
    }

    override fun onSearchClicked() {
        Logger.d("onSearchClicked")
        val fragment = FavoriteContentSearchDialogFragment.newInstance(categoryList, seriesList)
        fragment.listener = this
        _showSearchDialog.postValue(Event(fragment))
    }

    override fun onSortClicked() {
        Logger.d("onSortClicked")
        indicatorVisibility.postValue(View.VISIBLE)
        // Toggles the flag, with null taken as false, so the first tap switches to ascending
        // order.
        isSorted.value = isSorted.value != true
        controller.clearAllItem()
        load()
    }

    override fun refreshEnd() {
        // postValue is used so this can run off the main thread; the flag and the indicator change
        // on the next main-thread pass.
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    override fun onFavoriteContentClicked(item: FavoriteContentItemViewModel) {
        // Only concrete content items can be opened; any other kind of item is ignored.
        if (item !is FavoriteContentItemViewModel.FavoriteContentItem) return
        Logger.d("onContentClicked: contentId=${item.contentId} contentType:${item.contentType}")
        // Each content type ordinal picks a detail screen. Any type not listed here opens the
        // episode list, which gets the type as well.
        when (item.contentType) {
            ContentType.LIVE.ordinal ->  {
                _replaceFragment.postValue(Event(LiveDetailFragment.newInstance(item.contentId)))
            }
            ContentType.COLUMN.ordinal -> {
                _replaceFragment.postValue(Event(ColumnListFragment.newInstance(item.contentId)))
            }
            ContentType.GOODS.ordinal -> {
                _replaceFragment.postValue(Event(NewsDetailFragment.newInstance(item.contentId)))
            }
            else -> {
                _replaceFragment.postValue(Event(EpisodeListFragment.newInstance(item.contentId, item.contentType)))
            }
        }
    }

    override fun onFavoriteIconClicked(item: FavoriteContentItemViewModel) {
        Logger.d("onFavoriteIconClicked: item=$item")
        // Members without the paid flag get the registration dialog, and no delete request is
        // sent.
        if (!SharedPreferencesManager.paidMemberFlag) {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
            return
        }
        when (item) {
            is FavoriteContentItemViewModel.FavoriteContentItem -> {
                indicatorVisibility.postValue(View.VISIBLE)
                // Only items that are already favorites send a delete request, with the content id
                // widened to Long. The list then reloads in onDeleteFavoriteResult.
                if (item.favoriteFlag) {
                    val target = DeleteFavoriteRequestModel.Target(
                        item.contentId.toLong(),
                        FavoriteType.CONTENT.ordinal,
                        item.contentType
                    )
                    ApiManager.requestDeleteFavorite(listOf(target))
                }
            }
            else -> {
                Logger.d("Unknown Item")
            }
        }
    }

    override fun onCancelClicked() {
        // Clearing both the selections and the ids removes every filter, so the next load()
        // requests the unfiltered list.
        categoryList = null
        categoryId = null
        seriesList = null
        seriesId = null
        searchText.postValue(getContext(this).getString(R.string.favorite_content_list_search_label))
        controller.clearAllItem()
        load()
    }

    override fun onConfirmClicked(
        categoryList: List<CategoryItemViewModel.CategoryItem>,
        seriesList: List<SeriesItemViewModel.SeriesSearchItem>
    ) {
        Logger.d("onConfirmClicked: categoryList=$categoryList seriesList=$seriesList")
        this.categoryList = categoryList
        this.seriesList = seriesList
        categoryId = categoryList.map { it.categoryId }
        seriesId = seriesList.map { it.seriesId }
        // Builds the label from category names and then series names, all joined by SEPARATOR. For
        // example, categories [A, B] and series [C] give "A・B・C"; series [C] alone gives "C".
        var searchText = ""
        val categoryName = categoryList.map { it.categoryName }
        if (categoryName.isNotEmpty()) {
            searchText = categoryName.joinToString(SEPARATOR)
        }
        val seriesName = seriesList.map { it.seriesName }
        if (seriesName.isNotEmpty()) {
            if (searchText.isEmpty()) {
                searchText += seriesName.joinToString(SEPARATOR)
            } else {
                searchText += SEPARATOR + seriesName.joinToString(SEPARATOR)
            }
        }
        this.searchText.postValue(searchText)
        // With no selection, the empty label is replaced by the default search label; the later
        // post takes the place of the empty one.
        if (searchText.isEmpty()) {
            this.searchText.postValue(getContext(this).getString(R.string.favorite_content_list_search_label))
        }
        controller.clearAllItem()
        load()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onFavoriteContentListResult(result: FavoriteContentListResponseModel) {
        // While isRefreshUpdate is false, a page-1 answer is treated as belonging to a refresh
        // that already ended, and it is dropped.
        if (page == 1 && isRefreshUpdate.value == false) return
        if (result.contentList.isEmpty()) isDataEnded = true
        // The count is read before addItem, so "no result" is true only when the list was empty
        // and this page is empty too. An empty later page keeps the existing items visible.
        isNoResult.postValue((controller.itemCount == 0) && result.contentList.isEmpty())
        val list = result.contentList.map {
            FavoriteContentItemViewModel.FavoriteContentItem(
                it.contentId,
                it.contentType,
                it.thumbnailUrl,
                it.deliveryDate,
                it.genreIconUrl ?: "",
                it.genreLabel ?: "",
                it.contentLabel ?: "",
                it.contentTitle ?: "",
                it.favoriteFlag,
                it.newArrivalsCount
            )
        }
        controller.addItem(list)
        _updateTotalNumber.postValue(Event(result.totalNumber))
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteFavoriteResult(result: DeleteFavoriteResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)
        Toast.makeText(getContext(this), getContext(this).getString(R.string.favorite_toast_delete), Toast.LENGTH_SHORT).show()
        // The whole list is reloaded from page 1, so the deleted item disappears and the total
        // count is refreshed.
        controller.clearAllItem()
        load()
    }

    companion object {
        /**
         * Page size sent with each request. loadMore() also uses it to tell whether the last page
         * was full.
         */
        const val NUMBER = 10
        /**
         * Joins the category and series names in the search label.
         */
        const val SEPARATOR = "・"
    }
}
