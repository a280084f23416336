/*
 * Holds a category and series filter selection for a search screen and keeps the on-screen
 * checkboxes in step with it. load stores the incoming selections and then asks ApiManager for
 * both lists. The results come back through EventBus subscribers on the main thread, and each
 * subscriber builds rows for its controller. Those subscribers read categoryList and seriesList to
 * decide which rows start checked, so load has to set both lists before the results arrive. Each
 * list ends with a synthetic "all" row that is checked exactly when nothing else is selected, and
 * the click handlers keep that rule true.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.CategoryListApi
import com.oblara.ttfc.data.api.SeriesApi
import com.oblara.ttfc.data.response.CategoryListResponseModel
import com.oblara.ttfc.data.response.SeriesResponseModel
import com.oblara.ttfc.ui.view.epoxyController.CategoryController
import com.oblara.ttfc.ui.view.epoxyController.SeriesController
import com.oblara.ttfc.ui.viewmodel.interfaces.ICategory
import com.oblara.ttfc.ui.viewmodel.interfaces.INewsSearch
import com.oblara.ttfc.ui.viewmodel.interfaces.ISeries
import com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel.CategoryItem
import com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel.SeriesSearchItem
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.Unit

class FavoriteContentSearchViewModel(application: Application)
    : BaseViewModel(application),
    INewsSearch,
    ICategory,
    ISeries,
    CategoryListApi.OnResultEvent,
    SeriesApi.OnResultEvent {

    companion object {
        /**
         * Passed unchanged to ApiManager.requestCategoryList in load.
         */
        const val TYPE = 3
        /**
         * Shared id of the appended "all" row in both lists; the click handlers compare ids
         * against it to tell that row apart from real entries.
         */
        const val ALL_BUTTON = -999
    }

    // カテゴリーコントローラ
    val categoryController = CategoryController(this)

    // シリーズコントローラ
    val seriesController = SeriesController(this)

    /** 選択されたカテゴリーリスト */
    var categoryList: MutableList<CategoryItem> = mutableListOf()

    /** 選択されたシリーズリスト */
    var seriesList: MutableList<SeriesSearchItem> = mutableListOf()

    /**
     * Each button click posts a new Event wrapping Unit, and postValue lets these handlers be
     * called from any thread.
     */
    private val _closeButtonClicked = MutableLiveData<Event<Unit>>()
    fun getCloseButtonClicked(): LiveData<Event<Unit>> = _closeButtonClicked
    private val _cancelButtonClicked = MutableLiveData<Event<Unit>>()
    fun getCancelButtonClicked(): LiveData<Event<Unit>> = _cancelButtonClicked
    private val _confirmButtonClicked = MutableLiveData<Event<Unit>>()
    fun getConfirmButtonClicked(): LiveData<Event<Unit>> = _confirmButtonClicked

    /**
     * 画面にデータを読み込む
     */
    fun load(
        categoryList: Array<CategoryItem>?,
        seriesList: Array<SeriesSearchItem>?
    ) {
        // Null arrays become empty lists, and the copy to a mutable list lets the click handlers
        // add and remove entries without touching the caller's array.
        this.categoryList = categoryList?.toMutableList() ?: mutableListOf()
        this.seriesList = seriesList?.toMutableList() ?: mutableListOf()
        // The two requests are independent, so either result may arrive first; each is handled by
        // its own subscriber below.
        ApiManager.requestCategoryList(TYPE)
        ApiManager.requestSeries()
    }

    /** ×ボタンをクリック */
    override fun onCloseButtonClicked() {
        _closeButtonClicked.postValue(Event(Unit))
    }

    /** キャンセルボタンをクリック */
    override fun onCancelButtonClicked() {
        _cancelButtonClicked.postValue(Event(Unit))
    }

    /** 確定ボタンをクリック */
    override fun onConfirmButtonClicked() {
        _confirmButtonClicked.postValue(Event(Unit))
    }

    /** カテゴリをクリック */
    override fun onCategoryClicked(item: CategoryItemViewModel) {
        Logger.d("onCategoryClicked")
        when (item) {
            is CategoryItem -> {
                // Choosing "all" means an empty selection: the controller is reset around the all
                // row and the stored list is emptied.
                if (item.categoryId == ALL_BUTTON) {
                    categoryController.resetDataChecked(
                        ALL_BUTTON
                    )
                    categoryList.clear()
                } else {
                    // isChecked is the state before this click, so a checked item is being
                    // unchecked; removal matches by id, so every entry with that id is removed.
                    if (item.isChecked) {
                        categoryList.removeIf { item.categoryId == it.categoryId }
                    } else {
                        categoryList.add(item)
                    }

                    // The controller receives the inverted old state, which is the row's new
                    // state.
                    categoryController.changeDataChecked(item.categoryId, !item.isChecked)

                    // The all row is checked only while the selection is empty; for example,
                    // unchecking the last selected category leaves the list empty and turns "all"
                    // back on.
                    if (categoryList.isEmpty()) {
                        categoryController.changeDataChecked(
                            ALL_BUTTON,
                            true
                        )
                    } else {
                        categoryController.changeDataChecked(
                            ALL_BUTTON,
                            false
                        )
                    }
                }
            }
            else -> {}
        }
    }

    /** シリーズをクリック */
    override fun onSeriesClicked(item: SeriesItemViewModel) {
        // Same toggle logic as onCategoryClicked, keyed by seriesId and applied to
        // seriesController and seriesList.
        when (item) {
            is SeriesSearchItem -> {
                if (item.seriesId == ALL_BUTTON) {
                    seriesController.resetDataChecked(
                        ALL_BUTTON
                    )
                    seriesList.clear()
                } else {
                    if (item.isChecked) {
                        seriesList.removeIf { item.seriesId == it.seriesId }
                    } else {
                        seriesList.add(item)
                    }

                    seriesController.changeDataChecked(
                        item.seriesId,
                        !item.isChecked
                    )

                    if (seriesList.isEmpty()) {
                        seriesController.changeDataChecked(
                            ALL_BUTTON,
                            true
                        )
                    } else {
                        seriesController.changeDataChecked(
                            ALL_BUTTON,
                            false
                        )
                    }
                }
            }
            else -> {}
        }
    }

    // カテゴリー一覧API取得結果
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onCategoryListResult(result: CategoryListResponseModel) {
        // This local list shadows the field, so the prior selection is read through
        // this.categoryList.
        val categoryList = mutableListOf<CategoryItem>()

        // カテゴリーを設定
        for (category in result.categoryList) {
            // A fetched category starts checked when its id is among the ids stored by load.
            categoryList.add(
                CategoryItem(
                    category.categoryId,
                    category.categoryName,
                    category.iconUrl,
                    this.categoryList.any { category.categoryId == it.categoryId }
                )
            )
        }
        // すべてボタンを設定（選択なしの場合にチェック）
        val context = getApplication<TTFCApplication>()
        val allButtonTitle = context.getString(R.string.favorite_content_search_all_button)
        // The all row is appended last with an empty icon URL, and it is checked when none of the
        // fetched rows matched the prior selection.
        categoryList.add(
            CategoryItem(
                ALL_BUTTON, allButtonTitle, "", categoryList.none { it.isChecked }
            )
        )
        // カテゴリーを画面に追加
        categoryController.addItem(categoryList)
    }

    // シリーズAPI取得結果
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSeriesListResult(result: SeriesResponseModel) {
        val seriesList = mutableListOf<SeriesSearchItem>()

        // シリーズを設定
        for (series in result.seriesList) {
            // A series row starts checked when its id matches a seriesId from the selection stored
            // by load.
            seriesList.add(
                SeriesSearchItem(
                    series.id,
                    series.name,
                    this.seriesList.any { series.id == it.seriesId }
                )
            )
        }
        // すべてボタンを設定（選択なしの場合にチェック）
        val context = getApplication<TTFCApplication>()
        val allButtonTitle = context.getString(R.string.favorite_content_search_all_button)
        // As with categories, the all row goes last and is checked only if no fetched series was
        // preselected.
        seriesList.add(
            SeriesSearchItem(ALL_BUTTON, allButtonTitle, seriesList.none { it.isChecked })
        )
        // シリーズを画面に追加
        seriesController.addItem(seriesList)
    }
}
