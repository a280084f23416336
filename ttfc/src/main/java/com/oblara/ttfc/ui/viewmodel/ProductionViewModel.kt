/*
 * Backs the production screen: it asks ApiManager for a series list, a category list and a paged
 * list of special features, receives each reply on the main thread through EventBus subscriptions,
 * and turns the reply models into item view models handed to three Epoxy controllers. The
 * controllers' item counts double as state: load only sends requests when all three are empty, and
 * the series and category handlers ignore replies once their controller holds items. Special
 * features page by NUMBER parents, with page, specialFeatureCount, isDataEnded and the last
 * request object deciding when loadMore may ask again and which reply is kept. Clicks from the
 * controllers and the search dialog come back here and leave as fragments posted on
 * replaceFragment or showSearchFragment.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.ContentType
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.CategoryListApi
import com.oblara.ttfc.data.api.SeriesApi
import com.oblara.ttfc.data.api.SpecialFeatureListApi
import com.oblara.ttfc.data.request.SpecialFeatureRequestModel
import com.oblara.ttfc.data.response.CategoryListResponseModel
import com.oblara.ttfc.data.response.SeriesResponseModel
import com.oblara.ttfc.data.response.SpecialFeatureListResponseModel
import com.oblara.ttfc.ui.fragment.BaseDialogFragment
import com.oblara.ttfc.ui.fragment.ColumnListFragment
import com.oblara.ttfc.ui.fragment.EpisodeListFragment
import com.oblara.ttfc.ui.fragment.GenreContentFragment
import com.oblara.ttfc.ui.fragment.LiveDetailFragment
import com.oblara.ttfc.ui.fragment.NewsDetailFragment
import com.oblara.ttfc.ui.fragment.SearchFragment
import com.oblara.ttfc.ui.fragment.SeriesProductionFragment
import com.oblara.ttfc.ui.fragment.SpecialFeatureContentFragment
import com.oblara.ttfc.ui.view.epoxyController.CategoryController
import com.oblara.ttfc.ui.view.epoxyController.SeriesController
import com.oblara.ttfc.ui.view.epoxyController.SpecialFeatureController
import com.oblara.ttfc.ui.viewmodel.interfaces.ICategory
import com.oblara.ttfc.ui.viewmodel.interfaces.IProduction
import com.oblara.ttfc.ui.viewmodel.interfaces.ISeries
import com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeature
import com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.TrackingLogManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductionViewModel(application: Application)
    : BaseViewModel(application),
    IProduction,
    ISeries,
    ICategory,
    ISpecialFeature,
    SeriesApi.OnResultEvent,
    CategoryListApi.OnResultEvent,
    SpecialFeatureListApi.OnResultEvent,
    SearchFragment.OnSearchListener {

    /**
     * Starts with no value; load posts true, and a special feature reply or refreshEnd posts
     * false. The special feature handler reads its current value to decide whether a first-page
     * reply is applied.
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()
    /**
     * Only refreshEnd changes it in this class, setting it back to INVISIBLE.
     */
    val indicatorVisibility = MutableLiveData<Int>(View.INVISIBLE)
    val maskViewVisibility = MutableLiveData<Int>(View.GONE)
    /**
     * Keyword handed to SearchFragment when the search button is pressed; onCanceled resets it to
     * an empty string.
     */
    val searchKeyword = MutableLiveData("")

    /**
     * Each section stays GONE until its reply arrives and becomes VISIBLE only when the reply, or
     * for special features the controller, has items.
     */
    val seriesVisibility = MutableLiveData<Int>(View.GONE)
    val categoriesVisibility = MutableLiveData<Int>(View.GONE)
    val specialFeatureVisibility = MutableLiveData<Int>(View.GONE)

    /**
     * Each controller gets this object so its item clicks reach the click methods below; their
     * item counts are the state that load and the result handlers check.
     */
    val seriesController = SeriesController(this)
    val categoryController = CategoryController(this)
    val specialFeatureController = SpecialFeatureController(this)

    /**
     * Posted by each result handler; true only when every controller is empty and the reply just
     * received has no items.
     */
    val isNoResult = MutableLiveData<Boolean>(false)

    /**
     * Set once a special feature page comes back empty; loadMore stops asking until load resets
     * it.
     */
    private var isDataEnded = false
    /**
     * Page number of the last special feature request, starting at 1.
     */
    private var page = 1
    /**
     * Number of special feature parents received across all pages, counted from the raw replies,
     * including parents later dropped for having no content, so it follows what the server sent
     * rather than what is shown.
     */
    private var specialFeatureCount = 0
    // The special feature request sent last. A reply to an earlier one (a next page or a first page
    // asked before a refresh) belongs to the old list and is dropped.
    private var specialFeatureRequest: SpecialFeatureRequestModel? = null

    companion object {
        /**
         * Page size for the special feature list; loadMore compares the running count with page
         * times this.
         */
        const val NUMBER = 10
        const val TYPE = 2
    }

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    private val _showSearchFragment = MutableLiveData<Event<BaseDialogFragment>>()
    val showSearchFragment: LiveData<Event<BaseDialogFragment>>
        get() = _showSearchFragment

    private val _onMaskViewClicked = MutableLiveData<Event<Unit>>()
    val maskViewClicked: LiveData<Event<Unit>>
        get() = _onMaskViewClicked

    /**
     * Starts a full load only when all three controllers are empty, so calling it while any
     * section holds items does nothing. It resets paging to page 1, raises the refresh flag,
     * clears the controllers and fires the three requests; only the special feature request object
     * is kept, so its reply can be matched later.
     */
    fun load() {
        if (seriesController.getItemCount() == 0
            && categoryController.getItemCount() == 0
            && specialFeatureController.itemCount == 0) {
            page = 1
            isDataEnded = false
            isRefreshUpdate.postValue(true)

            seriesController.run {
                clearAllItem()
            }
            categoryController.run {
                clearAllItem()
            }
            specialFeatureController.run {
                clearAllItem()
            }
            ApiManager.requestSeries()
            ApiManager.requestCategoryList(TYPE)
            specialFeatureRequest = ApiManager.requestSpecialFeatureList(NUMBER, page)
        }
    }

    fun loadMore() {
        // A full previous page means more may follow: with page 1 and 10 parents received, 10 >= 1
        // * 10 so page 2 is requested; with 7 received, 7 < 10 and nothing is sent. After page 2
        // returns 10 more, 20 >= 20 allows page 3.
        if (!isDataEnded && specialFeatureCount >= page * NUMBER) {
            page++
            specialFeatureController.run {
                showLoading()
            }
            // Storing the new request makes onSpecialFeatureListResult drop any reply still
            // pending for an earlier request.
            specialFeatureRequest = ApiManager.requestSpecialFeatureList(NUMBER, page)
        }
    }

    override fun onSearchButtonClicked() {
        // Opens the search dialog with the current keyword, or an empty one if unset, and this
        // object as its listener, so onSearchedTransition and onCanceled come back here.
        val searchFragment = SearchFragment
            .newInstance(searchKeyword.value ?: "",this)
        _showSearchFragment.postValue(Event(searchFragment))
    }

    /**
     * Clears the controllers before calling load, since load does nothing while any controller has
     * items; specialFeatureCount is reset here because load itself does not reset it.
     */
    override fun onEventListSwiped() {
        specialFeatureCount = 0

        seriesController.run {
            clearAllItem()
        }
        categoryController.run {
            clearAllItem()
        }
        specialFeatureController.run {
            clearAllItem()
        }
        load()
    }

    override fun onMaskViewClicked() {
        _onMaskViewClicked.postValue(Event(Unit))
    }

    override fun onSeriesClicked(item: SeriesItemViewModel) {
        // Only SeriesItem entries navigate; other item kinds are ignored.
        if (item is SeriesItemViewModel.SeriesItem) {
            TrackingLogManager.track("作品一覧/${item.seriesId}/${item.seriesName}","作品一覧",listOf(item.seriesId.toString(),item.seriesName))
            _replaceFragment.postValue(Event(SeriesProductionFragment
                .newInstance(item.seriesId, item.seriesName)))
        }
    }

    override fun onCategoryClicked(item: CategoryItemViewModel) {
        // Only ProductionCategoryItem entries open the genre screen; any other kind is only
        // logged.
        if (item is CategoryItemViewModel.ProductionCategoryItem) {
            Logger.d("onCategoryClicked： categoryId=${item.categoryId}, categoryName=${item.categoryName}")
            TrackingLogManager.track("カテゴリー・ジャンル一覧/${item.categoryId}/${item.categoryName}","カテゴリー・ジャンル一覧",listOf(item.categoryId.toString(),item.categoryName))
            _replaceFragment.postValue(Event(GenreContentFragment.newInstance(item.categoryId)))
        } else {
            Logger.d("Unknown Item")
        }
    }

    override fun onSpecialFeatureClicked(contentId: Int, contentType: Int, contentTitle: String) {
        Logger.d("onSpecialFeatureClicked: contentId=${contentId}")
        // Picks the target screen by comparing the raw contentType with ContentType ordinals, so
        // the numbers in the data must match the enum's declaration order. Live, column and goods
        // contents open their own screens without a tracking call; every other type is tracked and
        // opens the episode list, which also receives the type.
        if (contentType == ContentType.LIVE.ordinal) {
            _replaceFragment.postValue(Event(LiveDetailFragment.newInstance(contentId)))
        } else if (contentType == ContentType.COLUMN.ordinal) {
            _replaceFragment.postValue(Event(ColumnListFragment.newInstance(contentId)))
        } else if (contentType == ContentType.GOODS.ordinal) {
            _replaceFragment.postValue(Event(NewsDetailFragment.newInstance(contentId)))
        } else {
            TrackingLogManager.track("特集からコンテンツ詳細/${contentId}/${contentTitle}","特集からコンテンツ詳細",listOf(contentId.toString(),contentTitle))
            _replaceFragment.postValue(Event(EpisodeListFragment.newInstance(contentId,contentType)))
        }
    }

    override fun onSpecialFeatureSeeMoreButtonClicked(item: SpecialFeatureItemViewModel) {
        // Only the see-more item carries the feature id used to open that feature's content
        // screen.
        if (item is SpecialFeatureItemViewModel.SpecialFeatureSeeMoreItem) {
            TrackingLogManager.track("特集もっとみる/${item.specialFeatureName}","特集もっとみる",listOf(item.specialFeatureName))
            _replaceFragment.postValue(Event(SpecialFeatureContentFragment
                .newInstance(item.specialFeatureId)))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSeriesListResult(result: SeriesResponseModel) {
        // A reply arriving after the series section was filled is ignored, so a duplicate or late
        // reply does not append a second copy.
        if (seriesController.getItemCount() != 0) {
            return
        }
        if (result.seriesList.isEmpty()) {
            seriesVisibility.postValue(View.GONE)
        } else {
            seriesVisibility.postValue(View.VISIBLE)
        }
        // The guard above means the series count is 0 here, so this is true only when the other
        // two sections are still empty and this reply has no series.
        isNoResult.postValue(seriesController.getItemCount() == 0
                && categoryController.getItemCount() == 0
                && specialFeatureController.itemCount == 0
                && result.seriesList.isEmpty())

        val seriesList = mutableListOf<SeriesItemViewModel>()
        result.seriesList.forEach {
            seriesList.add(
                SeriesItemViewModel.SeriesItem(
                    seriesId = it.id,
                    thumbnailUrl = it.thumbnailUrl,
                    seriesName = it.name
                )
            )
        }
        seriesController.addItem(seriesList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onCategoryListResult(result: CategoryListResponseModel) {
        // Same guard as for series: once categories are shown, further replies are ignored.
        if (categoryController.getItemCount() != 0) {
            return
        }
        if (result.categoryList.isEmpty()) {
            categoriesVisibility.postValue(View.GONE)
        } else {
            categoriesVisibility.postValue(View.VISIBLE)
        }
        // As with series, the category count is 0 here, so only the other two sections and this
        // reply decide.
        isNoResult.postValue(seriesController.getItemCount() == 0
                && categoryController.getItemCount() == 0
                && specialFeatureController.itemCount == 0
                && result.categoryList.isEmpty())

        val categoryList = mutableListOf<CategoryItemViewModel>()
        for (category in result.categoryList) {
            categoryList.add(CategoryItemViewModel.ProductionCategoryItem(
                categoryId = category.categoryId,
                categoryName = category.categoryName,
                iconUrl = category.iconUrl
            ))
        }
        categoryController.addItem(categoryList)
    }

    /**
     * Unlike the series and category handlers, this one has no item-count guard, because later
     * pages append to a filled controller; the request identity check and the page and refresh
     * test decide instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSpecialFeatureListResult(result: SpecialFeatureListResponseModel) {
        // A reply to an earlier request belongs to the list that was cleared since.
        if (result.request !== specialFeatureRequest) return
        // a first-page response is ignored once the refresh has already finished
        if (page != 1 || isRefreshUpdate.value != false) {
            // An empty page ends paging even when earlier pages were full.
            if (result.specialFeatureList.isEmpty()) {
                isDataEnded = true
            }
            // An empty later page keeps the section visible when earlier pages left items in the
            // controller.
            if (result.specialFeatureList.isEmpty()
                && specialFeatureController.itemCount == 0) {
                specialFeatureVisibility.postValue(View.GONE)
            } else {
                specialFeatureVisibility.postValue(View.VISIBLE)
            }
            // Items already shown from earlier pages keep this false.
            isNoResult.postValue(seriesController.getItemCount() == 0
                    && categoryController.getItemCount() == 0
                    && specialFeatureController.itemCount == 0
                    && result.specialFeatureList.isEmpty())

            // Counted before empty parents are filtered out, so loadMore compares against the
            // number the server sent.
            specialFeatureCount += result.specialFeatureList.size
            val specialFeatureList = mutableListOf<SpecialFeatureItemViewModel>()
            result.specialFeatureList.forEach { parentItem ->
                // make child of parent
                val specialFeatureChildList = mutableListOf<SpecialFeatureItemViewModel>()
                // A parent with, say, 8 contents shows contents 0 to 4 and then a see-more item, 6
                // rows in all; one with 5 shows all 5 and no see-more item.
                if (parentItem.contentList.size > 5) {
                    // more than 5 items: keep the first 5
                    for (child in parentItem.contentList.subList(0, 5)) {
                        specialFeatureChildList.add(
                            SpecialFeatureItemViewModel.SpecialFeatureItem(
                                contentId = child.contentId,
                                contentType = child.contentType,
                                thumbnailUrl = child.thumbnailUrl,
                                title = child.title,
                                description = child.description,
                                isShowFreeLabel = if (!SharedPreferencesManager.paidMemberFlag) {
                                    // Free members see the label unless the content is marked not
                                    // free, and a missing flag counts as free; paid members never
                                    // see the label.
                                    child.freeFlag ?: true
                                } else {
                                    false
                                }
                            )
                        )
                    }
                    // add a [more] button at last
                    specialFeatureChildList.add(
                        SpecialFeatureItemViewModel.SpecialFeatureSeeMoreItem(
                            specialFeatureId = parentItem.id,
                            specialFeatureName = parentItem.name
                        )
                    )
                } else {
                    // 5 items or fewer
                    for (child in parentItem.contentList) {
                        specialFeatureChildList.add(
                            SpecialFeatureItemViewModel.SpecialFeatureItem(
                                contentId = child.contentId,
                                contentType = child.contentType,
                                thumbnailUrl = child.thumbnailUrl,
                                title = child.title,
                                description = child.description,
                                isShowFreeLabel = if (!SharedPreferencesManager.paidMemberFlag) {
                                    child.freeFlag ?: true
                                } else {
                                    false
                                }
                            )
                        )
                    }
                }

                // not empty add it into list
                if (specialFeatureChildList.isNotEmpty()) {
                    // add parent
                    specialFeatureList.add(
                        SpecialFeatureItemViewModel.SpecialFeatureParentItem(
                            specialFeatureId = parentItem.id,
                            specialFeatureName = parentItem.name,
                            specialFeatureItemList = specialFeatureChildList
                        )
                    )
                }
            }
            // Every parent in the page is appended in one call, after the loop.
            specialFeatureController.addItem(specialFeatureList)
            // Once this lands, a repeated first-page reply for the same request is skipped by the
            // test at the top, since page is still 1 and the flag is false.
            isRefreshUpdate.postValue(false)
        }
    }

    override fun refreshEnd() {
        // With page 1, a special feature reply arriving after this is skipped by the refresh test
        // in onSpecialFeatureListResult.
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    override fun onSearchedTransition(fragment: Fragment) {
        // Passes the screen chosen in the search dialog on to the same replaceFragment stream used
        // by the item clicks.
        _replaceFragment.postValue(Event(fragment))
    }

    override fun onCanceled() {
        // Clears the keyword so the next search dialog opens empty.
        searchKeyword.postValue("")
    }

}
