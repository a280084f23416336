/*
 * Loads the category list of type TYPE and shows each entry as a genre icon row in a
 * CategoryController. load sends the request through ApiManager, and the result arrives at the
 * EventBus subscriber on the main thread, which maps each category to a GenreIconItem. The close
 * button and a tap outside both post the same one-shot event, which the view uses to dismiss
 * itself.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.CategoryListApi
import com.oblara.ttfc.data.response.CategoryListResponseModel
import com.oblara.ttfc.ui.view.epoxyController.CategoryController
import com.oblara.ttfc.ui.viewmodel.interfaces.ICategory
import com.oblara.ttfc.ui.viewmodel.interfaces.IGenreIcon
import com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel
import com.oblara.ttfc.util.Event
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GenreIconViewModel(application: Application) :
    BaseViewModel(application), ICategory, IGenreIcon,
    CategoryListApi.OnResultEvent {

    val controller = CategoryController(this)

    companion object {
        // Category type sent with every request from load.
        const val TYPE = 2
    }

    /**
     * Shared by the close button and outside taps, so an observer cannot tell which one fired.
     */
    private val _closeButtonClicked = MutableLiveData<Event<Unit>>()
    val closeButtonClicked: LiveData<Event<Unit>>
        get() = _closeButtonClicked

    fun load() {
        ApiManager.requestCategoryList(GenreIconViewModel.TYPE)
    }

    override fun onCloseButtonClicked() {
        _closeButtonClicked.postValue(Event(Unit))
    }

    override fun onOutSideClicked() {
        _closeButtonClicked.postValue(Event(Unit))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onCategoryListResult(result: CategoryListResponseModel) {

        val viewModelList = mutableListOf<CategoryItemViewModel>()

        // Each result is appended to the controller; rows from earlier results are not cleared
        // here.
        result.categoryList.forEach {
            viewModelList.add(
                CategoryItemViewModel.GenreIconItem(
                    categoryName = it.categoryName,
                    iconUrl = it.iconUrl
                )
            )
        }

        controller.addItem(viewModelList)
    }

    /**
     * Taps on a category do nothing here.
     */
    override fun onCategoryClicked(item: CategoryItemViewModel) {}
}
