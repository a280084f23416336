/*
 * Holds the selection state for a multi-select category and genre picker. That picker has two
 * extra buttons, "all" and "column exclusion". load seeds the selection and requests the
 * categories of TYPE. onCategoryListResult then builds the rows, checking those whose id is in the
 * selection and appending the extra buttons last. onCategoryClicked keeps categoryList and the
 * controller's checks in step, so the extra buttons and the real categories stay mutually
 * exclusive. The close, cancel and confirm taps are posted as Event values for the view to
 * observe.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.CategoryListApi
import com.oblara.ttfc.data.response.CategoryListResponseModel
import com.oblara.ttfc.ui.view.epoxyController.CategoryController
import com.oblara.ttfc.ui.viewmodel.interfaces.ICategory
import com.oblara.ttfc.ui.viewmodel.interfaces.ICategoryGenreSearch
import com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel.CategoryItem
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CategoryGenreSearchViewModel(application: Application) : BaseViewModel(application),
    ICategoryGenreSearch, ICategory, CategoryListApi.OnResultEvent {
    companion object {
        /**
         * Passed to ApiManager.requestCategoryList as the kind of category list to fetch.
         */
        const val TYPE: Int = 2
        /**
         * Negative ids mark the two synthetic buttons and must not match a real categoryId.
         */
        const val ALL_BUTTON = -999
        const val COLUMN_EXCLUSION = -998
    }

    /**
     * When null, no column-exclusion row is built; otherwise it sets that row's initial checked
     * state.
     */
    private var columnExclusionFlag: Boolean? = null

    val controller = CategoryController(this)
    /**
     * The current selection: seeded by load, changed by each click and read when the rows are
     * built.
     */
    var categoryList : MutableList<CategoryItem> = mutableListOf()

    private val _closeButtonClicked = MutableLiveData<Event<Unit>>()
    val closeButtonClicked: LiveData<Event<Unit>>
        get() = _closeButtonClicked

    private val _cancelButtonClicked = MutableLiveData<Event<Unit>>()
    val cancelButtonClicked: LiveData<Event<Unit>>
        get() = _cancelButtonClicked

    private val _confirmButtonClicked = MutableLiveData<Event<Unit>>()
    val confirmButtonClicked: LiveData<Event<Unit>>
        get() = _confirmButtonClicked

    fun load(categoryList: Array<CategoryItem>?, columnExclusionFlag: Boolean?) {
        // A null array starts an empty selection; the array is copied, so later edits don't touch
        // the caller's array.
        this.categoryList = categoryList?.toMutableList() ?: mutableListOf()
        this.columnExclusionFlag = columnExclusionFlag
        ApiManager.requestCategoryList(TYPE)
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

    /**
     * item.isChecked is the state before this click, so !item.isChecked is the new state.
     */
    override fun onCategoryClicked(item: CategoryItemViewModel) {
        Logger.d("onCategoryClicked")
        if (item !is CategoryItem) return
        when (item.categoryId) {
            // The "all" button clears every selection, both in the view and in categoryList.
            ALL_BUTTON -> {
                controller.resetDataChecked(ALL_BUTTON)
                categoryList.clear()
            }
            COLUMN_EXCLUSION -> {
                // Added to the selection only when going from unchecked to checked. The view
                // unchecks every category, so the selection keeps only this item.
                if (!item.isChecked) {
                    categoryList.clear()
                    categoryList.add(item)
                }
                controller.resetDataChecked(COLUMN_EXCLUSION)
            }
            else -> {
                // A real category toggles in and out of the selection by its categoryId.
                if (item.isChecked) {
                    categoryList.removeIf { it.categoryId == item.categoryId }
                } else {
                    categoryList.add(item)
                }
                controller.changeDataChecked(item.categoryId, !item.isChecked)
                // Picking any real category drops column exclusion from the selection.
                categoryList.removeIf { it.categoryId == COLUMN_EXCLUSION }
                // If the last real category was unchecked, the view checks column exclusion, but
                // categoryList stays empty.
                if (categoryList.isEmpty()) {
                    controller.changeDataChecked(COLUMN_EXCLUSION, true)
                } else {
                    controller.changeDataChecked(ALL_BUTTON, false)
                    controller.changeDataChecked(COLUMN_EXCLUSION, false)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onCategoryListResult(result: CategoryListResponseModel) {
        val list: MutableList<CategoryItem> = mutableListOf()
        result.categoryList.forEach {
            val categoryId = it.categoryId
            val categoryName = it.categoryName
            val iconUrl = it.iconUrl
            // A row starts checked when its id is in the selection passed to load.
            val isChecked = categoryList.any { category -> category.categoryId == it.categoryId }
            list.add(
                CategoryItem(
                    categoryId,
                    categoryName,
                    iconUrl,
                    isChecked
                )
            )
        }
        // The column-exclusion row is added only when a flag was given, and it is checked when the
        // flag is true.
        columnExclusionFlag?.let {
            list.add(
                CategoryItem(
                    COLUMN_EXCLUSION,
                    (getApplication() as TTFCApplication).getString(R.string.category_genre_search_column_exclusion_button),
                    "",
                    it == true
                )
            )
        }
        // The "all" row comes last and is checked only when no other row is, column exclusion
        // included; for example, an empty selection with the flag false checks it.
        list.add(
            CategoryItem(
                ALL_BUTTON,
                (getApplication() as TTFCApplication).getString(R.string.category_genre_search_all_button),
                "",
                !list.any { it.isChecked }
            )
        )
        controller.addItem(list)
    }
}
