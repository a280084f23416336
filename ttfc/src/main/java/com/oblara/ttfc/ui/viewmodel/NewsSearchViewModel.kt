/*
 * Runs a news search screen with category and tag filters. load asks ApiManager for the category
 * list and the first page of latest tags. The results arrive on the main thread through the
 * EventBus subscriber methods, which build item lists and pass them to the two Epoxy controllers.
 * Clicking an item flips its check both in the controller and in categoryList or tagList, which
 * hold the user's selection. The result handlers read those lists, so rebuilt items keep their
 * checks. Button clicks are posted as Event values for the view to observe.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.CategoryListApi
import com.oblara.ttfc.data.api.LatestTagListApi
import com.oblara.ttfc.data.response.CategoryListResponseModel
import com.oblara.ttfc.data.response.LatestTagListResponseModel
import com.oblara.ttfc.ui.view.epoxyController.CategoryController
import com.oblara.ttfc.ui.view.epoxyController.TagController
import com.oblara.ttfc.ui.viewmodel.interfaces.ICategory
import com.oblara.ttfc.ui.viewmodel.interfaces.INewsSearch
import com.oblara.ttfc.ui.viewmodel.interfaces.ITag
import com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel.CategoryItem
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel.TagItem
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewsSearchViewModel(application: Application) : BaseViewModel(application), INewsSearch, ICategory, ITag, CategoryListApi.OnResultEvent, LatestTagListApi.OnResultEvent {

    val closeButtonClicked: LiveData<Event<Unit>>
        get() = _closeButtonClicked
    val cancelButtonClicked: LiveData<Event<Unit>>
        get() = _cancelButtonClicked
    val confirmButtonClicked: LiveData<Event<Unit>>
        get() = _confirmButtonClicked

    /**
     * Holds a View visibility constant and starts as GONE.
     */
    val changeFocusLayerVisibility = MutableLiveData<Int>(View.GONE)

    val categoryController = CategoryController(this)

    val tagController = TagController(getContext(this), this, true)

    /**
     * Holds the selected categories. The "all" entry is never added here, so an empty list means
     * no category is chosen.
     */
    var categoryList = mutableListOf<CategoryItem>()

    /**
     * Holds the selected tags, which are used to restore check marks when a new page of tags
     * arrives.
     */
    var tagList = mutableListOf<TagItem>()

    private var isDataEnded = false

    /**
     * Tag page number, starting at 1. page * NUMBER is how many tags must be shown before the next
     * page is fetched.
     */
    private var page = 1

    var keyword = ""

    private val _closeButtonClicked = MutableLiveData<Event<Unit>>()
    private val _cancelButtonClicked = MutableLiveData<Event<Unit>>()
    private val _confirmButtonClicked = MutableLiveData<Event<Unit>>()

    fun load() {
        // Keeps tags that are already shown, and their checks, from being requested again.
        if (tagController.itemCount != 0) return

        isDataEnded = false
        page = 1

        ApiManager.requestCategoryList(TYPE)
        ApiManager.requestLatestTagList(NUMBER, page, "")
    }

    fun loadMore() {
        if (isDataEnded) return

        // Only request the next page once the current one has been filled
        if (tagController.itemCount >= page * NUMBER) {
            // With page 1 and 10 tags shown, 10 >= 1 * 10 holds, so page becomes 2. With only 7
            // shown, the last page was short and nothing is requested.
            page++

            tagController.showLoading()

            ApiManager.requestLatestTagList(NUMBER, page, "")
        }
    }

    override fun onCloseButtonClicked() {
        _closeButtonClicked.postValue(Event(Unit))
    }

    override fun onCancelButtonClicked() {
        _cancelButtonClicked.postValue(Event(Unit))
    }

    override fun onConfirmButtonClicked() {
        _confirmButtonClicked.postValue(Event(Unit))
    }

    override fun onCategoryClicked(item: CategoryItemViewModel) {
        Logger.d("onCategoryClicked")

        (item as? CategoryItemViewModel.CategoryItem)?.let {
            if (it.categoryId == ALL_BUTTON) {
                // Choosing "all" drops the whole selection, and resetDataChecked is given the
                // "all" id.
                categoryController.resetDataChecked(ALL_BUTTON)
                categoryList.clear()
            } else {
                // isChecked is the state before this click, so a checked item is being unchecked
                // and is removed by id.
                if (it.isChecked) {
                    categoryList.removeIf { data -> data.categoryId == it.categoryId }
                } else {
                    categoryList.add(it)
                }

                categoryController.changeDataChecked(it.categoryId, !it.isChecked)

                // Keeps "all" checked exactly when nothing is selected. Picking category 3 from
                // none gives [3] and unchecks "all"; clicking 3 again empties the list and checks
                // "all".
                if (categoryList.isEmpty()) {
                    categoryController.changeDataChecked(ALL_BUTTON, true)
                } else {
                    categoryController.changeDataChecked(ALL_BUTTON, false)
                }
            }
        }
    }

    override fun onTagClicked(item: TagItemViewModel) {
        Logger.d("onTagClicked")

        (item as? TagItemViewModel.TagItem)?.let {
            if (it.isChecked) {
                tagList.removeIf { data -> data.tagId == it.tagId }
            } else {
                tagList.add(it)
            }

            // A new TagItem with the flipped flag is built and swapped in through changeItem,
            // instead of changing the clicked item.
            val newItem = TagItemViewModel.TagItem(it.tagId, it.tagTitle, it.postCount, !it.isChecked)
            tagController.changeItem(item, newItem)
        }
    }

    override fun onLoadMoreButtonClicked() {
        loadMore()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onCategoryListResult(result: CategoryListResponseModel) {
        val list = mutableListOf<CategoryItem>()

        result.categoryList.forEach { item ->
            val categoryId = item.categoryId
            val categoryName = item.categoryName
            val iconUrl = item.iconUrl
            // Restores each check by matching ids against the current selection, so reloaded
            // categories keep what the user chose.
            val checked = categoryList.firstOrNull { it.categoryId == item.categoryId } != null
            list.add(CategoryItem(categoryId, categoryName, iconUrl, checked))
        }

        val allChecked = list.any { it.isChecked }

        // The "all" button is checked only when no category is selected
        val allButton = (getApplication() as TTFCApplication).getString(R.string.news_search_all_button)
        // The "all" entry is appended last and has an empty icon URL.
        list.add(CategoryItem(ALL_BUTTON, allButton, "", !allChecked))

        categoryController.addItem(list)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onLatestTagListResult(result: LatestTagListResponseModel) {
        val list = mutableListOf<TagItem>()

        result.tagList.forEach { item ->
            val tagId = item.tagId
            val tagTitle = item.tagTitle
            val postCount = item.postCount
            // Restores tag checks the same way, so a newly fetched page shows already selected
            // tags as checked.
            val checked = tagList.firstOrNull { it.tagId == item.tagId } != null
            list.add(TagItem(tagId, tagTitle, postCount, checked))
        }

        tagController.addItem(list)
    }

    companion object {
        /**
         * Id of the "all" entry, compared against categoryId when a category is clicked.
         */
        const val ALL_BUTTON = -999

        /**
         * Type argument for the category list request.
         */
        const val TYPE = 0

        /**
         * Page size for tag requests and for the loadMore threshold.
         */
        const val NUMBER = 10
    }

}
