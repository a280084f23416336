/*
 * Drives a news list screen: load and loadMore send page requests through ApiManager with the
 * current filters, and onNewsListResult, an EventBus subscriber run on the main thread, turns each
 * returned page into item view models for the NewsController. Button, swipe and search-dialog
 * callbacks change the filters or thumbnail mode, clear the controller and call load, because load
 * does nothing while the controller holds items. The page, pendingFirstPageCount and
 * isRefreshUpdate fields decide whether a result starts a fresh list, is appended, or is dropped.
 * Navigation and dialogs go to the fragment as Event LiveData.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.NewsListApi
import com.oblara.ttfc.data.response.NewsListResponseModel
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.NewsDetailFragment
import com.oblara.ttfc.ui.fragment.NewsSearchDialogFragment
import com.oblara.ttfc.ui.view.epoxyController.NewsController
import com.oblara.ttfc.ui.viewmodel.interfaces.INews
import com.oblara.ttfc.ui.viewmodel.interfaces.INewsList
import com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewsListViewModel(application: Application): BaseViewModel(application),
    INewsList, INews, NewsSearchDialogFragment.NewsSearchDialogListener, NewsListApi.OnResultEvent {

    companion object {
        /**
         * Page size for every request; loadMore also uses it to tell whether the last page came
         * back full.
         */
        const val NUMBER = 10
        /**
         * Joins names in the search button text and in the tracking values.
         */
        const val SEPARATOR = "・"
    }

    /*-------------------------------------------------------------------------------------
      Field
    -------------------------------------------------------------------------------------*/
    // 0: 大サムネイル, 1: 小サムネイル
    private var thumbnailMode: Int = 0
    /**
     * Toggled by the favorite button, sent with every request and handed on to the detail screen.
     */
    private var favoriteFlag = false
    /**
     * Set when a result has no rows, which stops loadMore until the next load resets it.
     */
    private var isDataEnded = false
    private var keyword: String? = null
    /**
     * Last selections confirmed in the search dialog, passed back into it so it reopens with them.
     */
    private var categoryList: List<CategoryItemViewModel.CategoryItem> = listOf()
    private var categoryId: List<Int> = listOf()
    private var smallCategoryId: List<Int> = listOf()
    private var tagList: List<TagItemViewModel.TagItem> = listOf()
    private var tagId: List<Int> = listOf()
    /**
     * Label shown in the list header; it starts as the default string and is replaced by a
     * category name from load or by the text built in onConfirmClicked.
     */
    private var searchButtonText: String = (application as TTFCApplication).getString(R.string.news_list_search_button)


    /*-------------------------------------------------------------------------------------
      Property
    -------------------------------------------------------------------------------------*/
    // タイトル
    val title = MutableLiveData("")

    /**
     * Starts null, becomes true when a first-page request is sent and false once a result is
     * applied or refreshEnd runs.
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()

    /**
     * Shown by the thumbnail and favorite buttons and hidden again after a result or refreshEnd.
     */
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)

    // ニュースリストデータ
    val controller = NewsController(this)

    val isNoResult = MutableLiveData(false)

    // 表示中ページ数
    private var page = 1

    // 応答待ちの1ページ目リクエスト数
    private var pendingFirstPageCount = 0

    /*-------------------------------------------------------------------------------------
      Command
    -------------------------------------------------------------------------------------*/
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    private val _showNewsSearchDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showNewsSearchDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showNewsSearchDialog

    /*
     * 有料会員登録ダイアログを表示する
     */
    private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showNewMemberRegistrationDialog

    /*-------------------------------------------------------------------------------------
      Method
    -------------------------------------------------------------------------------------*/
    /*
     * Load
     */
    fun load(title: String? = null, smallCategoryId: List<Int>? = null, categoryId: List<Int>? = null, categoryName: String? = null) {
        // Returns at once while the controller has items, so every caller that wants a reload
        // clears the controller first.
        if (controller.getItemCount() != 0) return

        // Each null argument keeps the value already stored, so load() with no arguments reruns
        // the request with the current filters.
        title?.let {
            this.title.postValue(title!!)
        }

        smallCategoryId?.let {
            this.smallCategoryId = smallCategoryId
        }

        categoryId?.let {
            this.categoryId = categoryId
        }

        categoryName?.let {
            searchButtonText = categoryName
        }

        // Every load restarts at page 1 and adds one pending first-page request, which
        // onNewsListResult uses to skip results of superseded loads.
        isDataEnded = false
        page = 1
        pendingFirstPageCount++
        isRefreshUpdate.postValue(true)

        ApiManager.requestNewsList(NUMBER, page, favoriteFlag, this.categoryId, this.smallCategoryId, tagId, keyword)
    }

    /**
     * loadMore
     * APIによる追加読み込みを行う.
     */
    fun loadMore() {
        // More is requested only while results have not run out and the list holds a full set per
        // loaded page. For example, page 2 is fetched only once there are at least 10 news rows
        // (the header is not counted), and page 3 once there are 20.
        if (isDataEnded == false && controller.getThumbnailItemCount() >= page * NUMBER) {
            // The page is raised before the request, so its result is treated as a later page and
            // appended without a new header.
            page++

            controller.showLoading()
            ApiManager.requestNewsList(NUMBER, page, favoriteFlag, categoryId, smallCategoryId, tagId, keyword)
        }
    }

    /*
     * リストのスワイプ
     */
    override fun onEventListSwiped() {
        // Clearing first lets load's guard pass; filters, thumbnail mode and favorite flag are
        // kept.
        controller.clearAllItem()

        load()
    }

    /*
     * On News Clicked
     */
    override fun onNewsClicked(newsId: Int, freeFlag: Boolean, ) {
        Logger.d("onNewsClicked: newsId=${newsId} freeFlag=${freeFlag}")

        // 有料会員でなく無料記事でもない場合は会員登録ダイアログを表示する
        if(SharedPreferencesManager.paidMemberFlag == false && freeFlag == false) {
            // Reached only for a non-free article when the stored paid-member flag is false.
            val dialog = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(dialog))
        }
        else {
            // The filter lists are copied into new ArrayLists so the detail screen gets the same
            // filters the list used.
            val fragment = NewsDetailFragment.newInstance(newsId, favoriteFlag, ArrayList<Int>(categoryId), ArrayList<Int>(smallCategoryId), ArrayList<Int>(tagId), keyword)
            _replaceFragment.postValue(Event(fragment))
        }
    }

    /*
     * On News See More Button Clicked
     */
    override fun onNewsSeeMoreButtonClicked(item: NewsItemViewModel) {
    }

    /*
     * On Top News Clicked
     */
    override fun onTopNewsClicked(smallCategoryIdList: List<Int>, newsId: Int, freeFlag: Boolean) {
    }

    /*
     * On News Search Button Clicked
     */
    override fun onNewsSearchButtonClicked() {
        Logger.d("onNewsSearchButtonClicked")

        val dialog = NewsSearchDialogFragment.newInstance(categoryList, tagList, keyword ?: "")
        // Routes the dialog's confirm and cancel back to onConfirmClicked and onCancelClicked
        // here.
        dialog.listener = this
        _showNewsSearchDialog.postValue(Event(dialog))
    }

    /*
     * On Thumbnail Change Button Clicked
     */
    override fun onThumbnailChangeButtonClicked() {
        Logger.d("onThumbnailChangeButtonClicked")

        // インジケータ開始
        indicatorVisibility.postValue(View.VISIBLE)

        // Flips between 0 and 1; the reload then rebuilds every row in the other thumbnail style.
        when(thumbnailMode) {
            0 ->
                thumbnailMode = 1
            1 ->
                thumbnailMode = 0
        }

        controller.clearAllItem()

        load()
    }

    /*
     * On Favorite Button Clicked
     */
    override fun onFavoriteButtonClicked() {
        Logger.d("onFavoriteButtonClicked")

        // インジケータ開始
        indicatorVisibility.postValue(View.VISIBLE)

        favoriteFlag = !favoriteFlag

        controller.clearAllItem()

        load()
    }

    /*
     * On Cancel Clicked
     */
    override fun onCancelClicked() {
        Logger.d("onCancelClicked")

        // Clears keyword, categories and tags and restores the default button text, but keeps
        // smallCategoryId, the favorite flag and the thumbnail mode.
        keyword = null
        categoryList = listOf()
        categoryId = listOf()
        tagList = listOf()
        tagId = listOf()
        searchButtonText = (getApplication() as TTFCApplication).getString(R.string.news_list_search_button)

        controller.clearAllItem()

        load()
    }

    /*
     * On Confirm Clicked
     */
    override fun onConfirmClicked(keyword: String, categoryList: List<CategoryItemViewModel.CategoryItem>, tagList: List<TagItemViewModel.TagItem>) {
        Logger.d("onConfirmClicked: categoryList=${categoryList} tagList=${tagList}")

        this.keyword = keyword

        // カテゴリー
        this.categoryList = categoryList

        // カテゴリーIDリスト
        this.categoryId = categoryList.map { it.categoryId }

        // タグリスト
        this.tagList = tagList

        // タグIDリスト
        this.tagId = tagList.map { it.tagId }

        // カテゴリーリスト
        val categoryListString = categoryList.map { it.categoryName }
                            .let {
                                // Categories get a leading separator only when a keyword precedes
                                // them, so the text never starts with one.
                                if (it.isEmpty()) {
                                    ""
                                }
                                else {
                                    if (keyword.isEmpty()) {
                                        it.joinToString(SEPARATOR)
                                    }
                                    else {
                                        SEPARATOR + it.joinToString(SEPARATOR)
                                    }
                                }
                            }

        // タグリスト
        val tagListString = tagList.map { it.tagTitle }
                            .let {
                                if (it.isEmpty()) {
                                    ""
                                }
                                else {
                                    // Tags get a leading separator when a keyword or categories
                                    // precede them; keyword "", no categories and tags T, U give
                                    // "T・U".
                                    if (keyword.isEmpty() && categoryListString.isEmpty()) {
                                        it.joinToString(SEPARATOR)
                                    }
                                    else {
                                        SEPARATOR + it.joinToString(SEPARATOR)
                                    }
                                }
                            }

        // Keyword "abc", categories A and B and tag T give "abc・A・B・T".
        searchButtonText = keyword + categoryListString + tagListString

        // キーワード/カテゴリ/タグのいずれも設定されていない場合は[ボタン設定値がない＞最初の状態に戻す]
        if (searchButtonText.isEmpty() == true) {
            searchButtonText = (getApplication() as TTFCApplication).getString(R.string.news_list_search_button)
        }

        // カテゴリ絞り込み条件のトラッキング
        TrackingLogManager.track("ニュース記事一覧絞り込み/" + categoryId.joinToString(SEPARATOR) + "/" + categoryListString, "ニュース記事一覧絞り込み"
            ,listOf(categoryId.joinToString(SEPARATOR), categoryListString))

        // Without clearing, load would return early and the new filters would never be requested.
        controller.clearAllItem()

        load()
    }

    /*
     * On News List Result
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onNewsListResult(result: NewsListResponseModel) {
        // Once a first-page result has been applied or refreshEnd has run, isRefreshUpdate is
        // false and a further first-page result is ignored; while it is still null the result
        // passes.
        if (page == 1 && isRefreshUpdate.value == false) return

        // A first-page result that a newer load has superseded is skipped.
        if (page == 1 && pendingFirstPageCount > 1) {
            // Two quick favorite taps make the count 2; the first result lowers it to 1 and is
            // dropped, the next one is applied.
            pendingFirstPageCount--
            return
        }
        // An applied first-page result resets the count, so later loads count afresh.
        if (page == 1) pendingFirstPageCount = 0

        // 処理終了条件判定
        if (result.newsList.isEmpty())
            // A page with fewer than NUMBER rows also stops loadMore, because the row count then
            // falls below page * NUMBER.
            isDataEnded = true

        // 通信結果なし
        isNoResult.postValue(controller.getThumbnailItemCount() == 0 && result.newsList.isEmpty())

        // The no-result check above counts rows before this page is added, so it is true only when
        // nothing was shown and this page is empty.
        val eventList = mutableListOf<NewsItemViewModel>()
        // Page 1 rebuilds the list with the header first; later pages only append their rows.
        if (page == 1) {
            // ヘッダを先頭に追加
            controller.clearAllItem()
            eventList.add(NewsItemViewModel.NewsListHeaderItem(searchButtonText, thumbnailMode, favoriteFlag))
        }

        result.newsList.forEach {
            // Mode 0 gives big thumbnails and any other value small ones; a missing freeFlag
            // counts as free.
            eventList.add(when(thumbnailMode) {
                0 -> {
                    NewsItemViewModel.NewsListBigThumbnailItem(it.newsId, it.bigThumbnailUrl, it.title, it.deliveryDate, it.label, it.freeFlag ?: true)
                }
                else -> {
                    NewsItemViewModel.NewsListSmallThumbnailItem(it.newsId, it.smallThumbnailUrl, it.title, it.deliveryDate, it.label, it.freeFlag ?: true)
                }
            })
        }

        controller.addItem(eventList)

        isRefreshUpdate.postValue(false)

        // インジケータ終了
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    override fun refreshEnd() {
        // Lowers the pending first-page count by one, never below zero, and ends the refresh state
        // and indicator without changing the list.
        if (pendingFirstPageCount > 0) pendingFirstPageCount--
        isRefreshUpdate.postValue(false)

        // インジケータ終了
        indicatorVisibility.postValue(View.INVISIBLE)
    }
}
