/*
 * Runs a paged list of one special feature's contents. It asks ApiManager for pages of NUMBER
 * items, takes each reply in the EventBus-subscribed result handler, and turns the reply into rows
 * added to the ContentController. The filter state (favorites, sort order and chosen series) lives
 * in fields that every request reads. Each change to it clears the controller and calls load
 * again, because load does nothing while the controller holds items. The page counter, isDataEnded
 * and listRequest decide whether loadMore asks for more and whether a reply is still wanted, and
 * row taps reach the screen only as LiveData events carrying a fragment or dialog to show.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.ContentType
import com.oblara.ttfc.Order
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.SpecialFeatureContentListApi
import com.oblara.ttfc.data.request.SpecialFeatureContentListRequestModel
import com.oblara.ttfc.data.response.SpecialFeatureContentListResponseModel
import com.oblara.ttfc.ui.fragment.ColumnListFragment
import com.oblara.ttfc.ui.fragment.EpisodeListFragment
import com.oblara.ttfc.ui.fragment.LiveDetailFragment
import com.oblara.ttfc.ui.fragment.NewsDetailFragment
import com.oblara.ttfc.ui.fragment.SeriesSearchDialogFragment
import com.oblara.ttfc.ui.view.epoxyController.ContentController
import com.oblara.ttfc.ui.viewmodel.interfaces.IContent
import com.oblara.ttfc.ui.viewmodel.interfaces.IGenreContent
import com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the listener for the list rows, the series search dialog and the list API result, so
 * every user action and every reply lands in this one object.
 */
class SpecialFeatureContentViewModel(
    application: Application,
): BaseViewModel(application), IGenreContent, IContent, SeriesSearchDialogFragment.SeriesSearchDialogListener,
    SpecialFeatureContentListApi.OnResultEvent {
    companion object {
        /**
         * Page size: each request asks for this many items, and loadMore compares the row count
         * against page times this value.
         */
        const val NUMBER = 10
    }

    private var specialFeatureId = 0
    /**
     * Set once a reply brings an empty content list; it stops loadMore until load starts over at
     * page 1.
     */
    private var isDataEnded = false
    private var favoriteFlag = false
    /**
     * Series picked in the search dialog, passed back in when the dialog reopens; seriesId holds
     * their ids for requests and is null when none are chosen.
     */
    private var seriesList: List<SeriesItemViewModel.SeriesSearchItem>? = null
    private var seriesId: List<Int>? = null
    /**
     * True while a first-page load is in progress; the result handler sets it false after adding
     * rows, and so does refreshEnd.
     */
    private val isRefreshUpdate = MutableLiveData<Boolean>()
    fun isRefreshUpdate(): MutableLiveData<Boolean> = isRefreshUpdate
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)
    val specialFeatureTitle = MutableLiveData<String>()
    val thumbnailUrl = MutableLiveData<String>()
    /**
     * Holds every row shown; its item count decides whether load runs, whether loadMore asks for
     * more and whether a sticky header is added.
     */
    val controller =
        ContentController(this, context.getString(R.string.special_feature_content_no_result))

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    private val _showSeriesSearchDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showSeriesSearchDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showSeriesSearchDialog

    /**
     * Label for the sticky header's series button: the default string when no series is chosen, or
     * the chosen names joined with "・".
     */
    private var searchButtonText = getApplication<TTFCApplication>().getString(
        R.string.genre_content_series_search_button)
    /**
     * True means ascending; the matching Order ordinal is sent with every request, and the flag is
     * shown as orderFlag in the header.
     */
    private var sortFlag = true

    /**
     * Last page requested; load resets it to 1 and loadMore raises it before each request.
     */
    private var page = 1
    // The list request sent last. A reply to an earlier one (a next page, or a list asked before a
    // refresh or a sort, favorite or series change) belongs to the old list and is dropped.
    private var listRequest: SpecialFeatureContentListRequestModel? = null
    /**
     * Starts the list over at page 1, but only when the controller is empty, so every refresh or
     * filter change must clear the controller first. The default argument keeps the current id,
     * and a null id becomes 0.
     */
    fun load(specialFeatureId: Int? = this.specialFeatureId) {
        if (controller.getItemCount() != 0) {
            return
        }
        isDataEnded = false
        page = 1
        this.specialFeatureId = specialFeatureId ?: 0
        // Marks a first-page load in progress; the result handler drops a first-page reply if this
        // has turned false by the time the reply comes.
        isRefreshUpdate.postValue(true)
        listRequest = ApiManager.requestSpecialFeatureContentList(
            this.specialFeatureId,
            NUMBER,
            page,
            seriesId,
            favoriteFlag,
            (if (sortFlag) Order.ASCENDING else Order.DESCENDING).ordinal
        )
    }

    /**
     * Asks for the next page unless an earlier reply came back empty; a loading row is shown while
     * the request is out.
     */
    fun loadMore() {
        if (isDataEnded) {
            return
        }
        // More is requested only when the list has filled every page so far. The sticky header
        // is not counted. For example, the header plus 10 items leaves 10, which is at least
        // 1 * 10, so page 2 is requested. A short page stops paging.
        if (controller.getItemCount() - 1 >= page * NUMBER) {
            // The page is raised before the request, so the next call needs another full page,
            // e.g. page 2 needs 20 rows besides the header.
            page++
            controller.showLoading()
            listRequest = ApiManager.requestSpecialFeatureContentList(
                specialFeatureId,
                NUMBER,
                page,
                seriesId,
                favoriteFlag,
                (if (sortFlag) Order.ASCENDING else Order.DESCENDING).ordinal
            )
        }
    }

    /**
     * Pull to refresh: clears the rows so load is not skipped, then reloads with the current
     * filters.
     */
    override fun onEventListSwiped() {
        controller.clearAllItem()
        load()
    }

    /**
     * Only the header row can expand here; other row kinds are ignored. The row is swapped for a
     * copy with isExpand set.
     */
    override fun onDescriptionOpenButtonClicked(item: ContentItemViewModel) {
        if (item is ContentItemViewModel.GenreContentListHeaderItem) {
            controller.changeItem(item, item.copy(isExpand = true))
        }
    }

    override fun onDescriptionCloseButtonClicked(item: ContentItemViewModel) {
        if (item is ContentItemViewModel.GenreContentListHeaderItem) {
            controller.changeItem(item, item.copy(isExpand = false))
        }
    }

    /**
     * Same swap as for the header, but only for content rows.
     */
    override fun onContentDescriptionOpenButtonClicked(item: ContentItemViewModel) {
        if (item is ContentItemViewModel.ContentItem) {
            controller.changeItem(item, item.copy(isExpand = true))
        }
    }

    override fun onContentDescriptionCloseButtonClicked(item: ContentItemViewModel) {
        if (item is ContentItemViewModel.ContentItem) {
            controller.changeItem(item, item.copy(isExpand = false))
        }
    }

    override fun onProductionFavoriteButtonClicked(item: ContentItemViewModel) { }

    /**
     * Picks the screen by comparing contentType with ContentType ordinals: LIVE, COLUMN and GOODS
     * each have their own fragment, and any other type opens EpisodeListFragment, which also gets
     * the type. Other row kinds do nothing.
     */
    override fun onContentClicked(item: ContentItemViewModel) {
        if (item is ContentItemViewModel.ContentItem) {
            Logger.d("onContentClicked: contentId=${item.contentId} contentType:${item.contentType}")
            when (item.contentType) {
                ContentType.LIVE.ordinal -> {
                    _replaceFragment.postValue(
                        Event(
                            LiveDetailFragment.newInstance(item.contentId)
                        )
                    )
                }
                ContentType.COLUMN.ordinal -> {
                    _replaceFragment.postValue(
                        Event(
                            ColumnListFragment.newInstance(item.contentId)
                        )
                    )
                }
                ContentType.GOODS.ordinal -> {
                    _replaceFragment.postValue(
                        Event(
                            NewsDetailFragment.newInstance(item.contentId)
                        )
                    )
                }
                else -> {
                    _replaceFragment.postValue(
                        Event(
                            EpisodeListFragment.newInstance(
                                item.contentId,
                                item.contentType
                            )
                        )
                    )
                }
            }
        }
    }

    override fun onProductionShareButtonClicked() { }

    override fun onCommentButtonClicked() { }

    override fun onProductionCommentButtonClicked() { }

    override fun onProductionCommentCountClicked() { }

    override fun onProductionFavoriteCountClicked() { }

    override fun onContentSearchButtonClicked() {
        Logger.d("onContentSearchButtonClicked")
        // The dialog gets the current selection and this view model as its listener, so
        // onConfirmClicked or onCancelClicked come back here.
        _showSeriesSearchDialog.postValue(
            Event(
                SeriesSearchDialogFragment.newInstance(seriesList).apply {
                    listener = this@SpecialFeatureContentViewModel
                }
            )
        )
    }

    override fun onFavoriteButtonClicked() {
        Logger.d("onFavoriteButtonClicked")
        // Toggles the favorites filter; the new flag is sent in the request and shown in the
        // rebuilt sticky header.
        favoriteFlag = !favoriteFlag
        controller.clearAllItem()
        load()
    }

    override fun onSortButtonClicked() {
        Logger.d("onSortButtonClicked")
        // Flips between ascending and descending, then rebuilds the list from page 1 in the new
        // order.
        sortFlag = !sortFlag
        controller.clearAllItem()
        load()
    }

    /**
     * Drops the series filter and restores the default button label, then reloads.
     */
    override fun onCancelClicked() {
        seriesList = null
        seriesId = null
        searchButtonText = getApplication<TTFCApplication>().getString(R.string.genre_content_series_search_button)
        controller.clearAllItem()
        load()
    }

    override fun onConfirmClicked(seriesList: List<SeriesItemViewModel.SeriesSearchItem>) {
        // An empty selection is treated like cancel. Otherwise the ids go into requests and the
        // names form the label, e.g. series named A and B give "A・B".
        if (seriesList.isEmpty()) {
            this.seriesList = null
            seriesId = null
            searchButtonText = getApplication<TTFCApplication>().getString(R.string.genre_content_series_search_button)
        } else {
            this.seriesList = seriesList
            seriesId = seriesList.map { it.seriesId }
            searchButtonText = seriesList.map { it.seriesName }.joinToString("・")
        }
        controller.clearAllItem()
        load()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSpecialFeatureContentListResult(result: SpecialFeatureContentListResponseModel) {
        // A reply to an earlier request belongs to the list that was cleared since.
        if (result.request !== listRequest) {
            return
        }
        // A first-page reply is dropped when the flag reads false, as after refreshEnd; a null
        // value, before anything was posted, does not drop it.
        if (page == 1 && isRefreshUpdate.value == false) {
            return
        }
        // An empty page ends paging, but the title and header below are still posted, so an empty
        // first page still shows the header.
        if (result.contentList.isEmpty()) {
            isDataEnded = true
        }
        specialFeatureTitle.postValue(result.title)
        result.thumbnailUrl?.let { thumbnailUrl.postValue(it) }
        val postList = ArrayList<ContentItemViewModel>()
        // Only a first-page reply meets an empty controller, so the sticky header with the current
        // filter state is added once, at the top.
        if (controller.getItemCount() == 0) {
            postList.add(
                ContentItemViewModel.SpecialFeatureContentListStickyHeaderItem(
                    searchButtonText = searchButtonText,
                    favoriteFlag = favoriteFlag,
                    orderFlag = sortFlag
                )
            )
        }
        for (content in result.contentList) {
            postList.add(
                ContentItemViewModel.ContentItem(
                    content.contentId,
                    content.contentType,
                    content.thumbnailUrl,
                    content.deliveryDate,
                    content.genreIconUrl ?: "",
                    content.genreLabel ?: "",
                    content.contentLabel ?: "",
                    content.contentTitle,
                    content.description,
                    content.favoriteFlag,
                    content.newArrivalsCount,
                    false,
                    isShowFreeLabel = if (!SharedPreferencesManager.paidMemberFlag) {
                        // For members who are not paid, the free label follows freeFlag, and a
                        // missing flag counts as free; paid members never see it.
                        content.freeFlag ?: true
                    } else {
                        false
                    }
                ),
            )
        }
        // Rows are appended, so later pages follow the earlier ones; then the refresh state ends.
        controller.addItem(postList)
        isRefreshUpdate.postValue(false)
    }

    /**
     * Ends the refresh state without a reply; a first-page reply that comes after this is dropped
     * by the check above.
     */
    override fun refreshEnd() {
        isRefreshUpdate.postValue(false)
    }
}
