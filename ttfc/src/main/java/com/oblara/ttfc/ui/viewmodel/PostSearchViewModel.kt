/*
 * Drives the post search filter screen, where users pick categories and tags. load() resets paging
 * and asks ApiManager for the category list and the first page of latest tags. The results come
 * back as EventBus events on the main thread and become item view models for the two Epoxy
 * controllers; items already held in categoryList or tagList are shown as checked. loadMore
 * fetches the next tag page only when every page so far was full and no empty page has come back.
 * A tap toggles an item in both the selection list and its controller, and an added "all
 * categories" entry stays checked only while no real category is picked.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IPostSearch
import com.oblara.ttfc.ui.viewmodel.interfaces.ITag
import com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PostSearchViewModel(application: Application) :
    BaseViewModel(application),
    IPostSearch,
    ICategory,
    ITag,
    CategoryListApi.OnResultEvent,
    LatestTagListApi.OnResultEvent {

    private val _closeButtonClicked = MutableLiveData<Event<Unit>>()
    val closeButtonClicked: LiveData<Event<Unit>>
        get() = _closeButtonClicked

    private val _cancelButtonClicked = MutableLiveData<Event<Unit>>()
    val cancelButtonClicked: LiveData<Event<Unit>>
        get() = _cancelButtonClicked

    private val _confirmButtonClicked = MutableLiveData<Event<Unit>>()
    val confirmButtonClicked: LiveData<Event<Unit>>
        get() = _confirmButtonClicked

    /**
     * Paging is 1-based: it starts at TYPE (1) and load() resets it to the same value.
     */
    private var page = TYPE

    /**
     * Becomes true once a tag page comes back empty; it blocks loadMore until load() clears it.
     */
    private var isDataEnded: Boolean = false
    val changeFocusLayerVisibility = MutableLiveData(View.GONE)
    val categoryController = CategoryController(this)
    val tagController = TagController(this.getContext(), this, false)

    var keyword: String = ""

    /**
     * Does not clear categoryList or tagList, so the selections are still checked when the new
     * results arrive.
     */
    fun load() {
        isDataEnded = false
        page = TYPE
        ApiManager.requestCategoryList(
            TYPE
        )
        ApiManager.requestLatestTagList(
            NUMBER, page, ""
        )
    }

    fun loadMore() {
        if (isDataEnded) return
        // With NUMBER 10 and page 1, page 2 is requested only when the controller holds at least
        // 10 items; a first page of 7 stops further loading.
        if (tagController.itemCount >= NUMBER * page) {
            page++
            tagController.showLoading()
            ApiManager.requestLatestTagList(
                NUMBER,
                page,
                ""
            )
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
        if(item is CategoryItemViewModel.CategoryItem) {
            // Choosing the all-category entry drops every selection and has the controller reset
            // checks around that id.
            if (item.categoryId == ALL_CATEGORY_ID) {
                categoryController.resetDataChecked(ALL_CATEGORY_ID)
                categoryList.clear()
            } else {
                // isChecked is the state before the tap, so a checked item is removed and an
                // unchecked one is added.
                if (item.isChecked) {
                    categoryList.removeIf { it.categoryId == item.categoryId }
                } else {
                    categoryList.add(item)
                }
                categoryController.changeDataChecked(item.categoryId, !item.isChecked)
                categoryController.changeDataChecked(item.categoryId, !item.isChecked)
                // The all-category entry ends up checked exactly when the selection is empty, e.g.
                // after the last real category is unchecked.
                if (categoryList.isEmpty()) {
                    categoryController.changeDataChecked(
                        ALL_CATEGORY_ID,
                        true
                    )
                } else {
                    categoryController.changeDataChecked(
                        ALL_CATEGORY_ID,
                        false
                    )
                }
            }
        }
    }

    override fun onTagClicked(item: TagItemViewModel) {
        Logger.d("onTagClicked")

        if(item is TagItemViewModel.TagItem) {
            // Matching by tagId removes every copy of a tag, even if it was added more than once.
            if (item.isChecked) {
                tagList.removeIf { it.tagId == item.tagId }
            } else {
                tagList.add(item)
            }
            // Swaps in a new TagItem with isChecked flipped instead of changing the old item.
            tagController.changeItem(
                item,
                TagItemViewModel.TagItem(
                    tagId = item.tagId,
                    tagTitle = item.tagTitle,
                    postCount = item.postCount,
                    isChecked = !item.isChecked
                )
            )
        }
    }

    override fun onLoadMoreButtonClicked() {
        loadMore()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onCategoryListResult(result: CategoryListResponseModel) {
        // Each fresh category is checked when its id is already in categoryList, so choices carry
        // over a reload.
        val itemList: MutableList<CategoryItemViewModel.CategoryItem> = arrayListOf()
        for (category in result.categoryList) {
            itemList.add(
                CategoryItemViewModel.CategoryItem(
                    categoryId = category.categoryId,
                    categoryName = category.categoryName,
                    iconUrl = category.iconUrl,
                    isChecked = categoryList.find { it.categoryId == category.categoryId } != null
                )
            )
        }

        // NOTE: 全カテゴリを末尾に追加し、どのカテゴリも選択されていない場合のみチェックされた状態にする
        val isAnyChecked = itemList.any { it.isChecked }
        // The entry is added at the end with an empty icon and is checked only when none of the
        // API categories is.
        itemList.add(
            CategoryItemViewModel.CategoryItem(
                categoryId = ALL_CATEGORY_ID,
                categoryName = (getApplication() as TTFCApplication).getString(R.string.post_search_all_category_label),
                iconUrl = "",
                isChecked = !isAnyChecked
            )
        )

        categoryController.addItem(itemList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onLatestTagListResult(result: LatestTagListResponseModel) {
        // An empty page marks the end of the data; it is still passed to the controller as an
        // empty list.
        if(result.tagList.isEmpty()) {
            isDataEnded = true
        }
        val itemList: MutableList<TagItemViewModel.TagItem> = arrayListOf()
        for (tag in result.tagList) {
            itemList.add(
                TagItemViewModel.TagItem(
                    tagId = tag.tagId,
                    tagTitle = tag.tagTitle,
                    postCount = tag.postCount,
                    isChecked = tagList.find { it.tagId == tag.tagId } != null
                )
            )
        }
        tagController.addItem(itemList)
    }

    /**
     * The selections are matched by id in the click handlers and in both result handlers.
     */
    var categoryList: MutableList<CategoryItemViewModel.CategoryItem> = mutableListOf()
    var tagList: MutableList<TagItemViewModel.TagItem> = mutableListOf()

    companion object {
        // ALL_CATEGORY_ID is a sentinel for the added entry and is never sent by the API. TYPE is
        // both the first page and the category request argument, and NUMBER is the tag page size.
        const val ALL_CATEGORY_ID = -1
        const val TYPE = 1
        const val NUMBER = 10
    }
}
