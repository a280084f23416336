/*
 * Backs a search panel for the user's own posts. load fills the type controller with three filter
 * options and asks ApiManager for the production list, whose result later comes back through the
 * EventBus subscriber and is flattened into rows for the production controller. Both controllers
 * are built with this view model as their callback target, so taps on their rows land in the
 * overrides here. Close, reset, confirm and selection are only relayed to the UI as Event values
 * on LiveData.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.MyPostSearchProductionListApi
import com.oblara.ttfc.data.response.MyPostSearchProductionListResponseModel
import com.oblara.ttfc.ui.view.epoxyController.MyPostProductionController
import com.oblara.ttfc.ui.view.epoxyController.MyPostSearchTypeController
import com.oblara.ttfc.ui.viewmodel.interfaces.IMyPostSearchProduction
import com.oblara.ttfc.ui.viewmodel.interfaces.IMyPostSearchType
import com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel
import com.oblara.ttfc.util.Event
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyPostListSearchViewModel(application: Application) : BaseViewModel(application),  IMyPostSearchProduction, IMyPostSearchType, MyPostSearchProductionListApi.OnResultEvent {

    val myPostSearchTypeController = MyPostSearchTypeController(this)
    val myPostSearchProductionController = MyPostProductionController(this)

    /**
     * Read through the controller on every access, so it reflects the latest changeActiveItem call
     * rather than a stored copy.
     */
    val currentSelectedType: MyPostSearchProductionItemViewModel.MyPostSearchTypeItem get() = myPostSearchTypeController.getCurrentActiveType()
    /**
     * Set by onItemSelected just before itemSelected fires, so an observer of that event can read
     * the chosen row here; it stays null until a row is picked.
     */
    var selectedItem: MyPostSearchProductionItemViewModel.MyPostSearchProductionListItem? = null


    private val _closeButtonClicked = MutableLiveData<Event<Unit>>()
    val closeButtonClicked: LiveData<Event<Unit>> get() = _closeButtonClicked

    private val _resetButtonClicked = MutableLiveData<Event<Unit>>()
    val resetButtonClicked: LiveData<Event<Unit>> get() = _resetButtonClicked

    private val _confirmButtonClicked = MutableLiveData<Event<Unit>>()
    val confirmButtonClicked: LiveData<Event<Unit>> get() = _confirmButtonClicked

    private val _itemSelected = MutableLiveData<Event<Unit>>()
    val itemSelected: LiveData<Event<Unit>> get() = _itemSelected

    /**
     * currentSearchType is compared with each type's id to pre-check the matching option: passing
     * ONLY_DRAFT.id checks only the second item, and a value matching no id leaves all three
     * unchecked.
     */
    fun load(currentSearchType: Int) {
        //  検索種別
        myPostSearchTypeController.let { it ->
            val items: MutableList<MyPostSearchProductionItemViewModel> = mutableListOf()
            items.add(
                MyPostSearchProductionItemViewModel.MyPostSearchTypeItem(
                    type = MyPostSearchProductionItemViewModel.MyPostSearchType.ONLY_POST,
                    typeName = getApplication<Application>().getString(R.string.my_post_search_production_type_only_post),
                    isChecked = (currentSearchType == MyPostSearchProductionItemViewModel.MyPostSearchType.ONLY_POST.id),
                )
            )
            items.add(
                MyPostSearchProductionItemViewModel.MyPostSearchTypeItem(
                    MyPostSearchProductionItemViewModel.MyPostSearchType.ONLY_DRAFT,
                    getApplication<Application>().getString(R.string.my_post_search_production_type_only_draft),
                    (currentSearchType == MyPostSearchProductionItemViewModel.MyPostSearchType.ONLY_DRAFT.id),
                )
            )
            items.add(
                MyPostSearchProductionItemViewModel.MyPostSearchTypeItem(
                    MyPostSearchProductionItemViewModel.MyPostSearchType.ALL,
                    getApplication<Application>().getString(R.string.my_post_search_production_type_all),
                    (currentSearchType == MyPostSearchProductionItemViewModel.MyPostSearchType.ALL.id),
                )
            )
            // The default is always the third entry, ALL, whichever option is checked; the cast is
            // needed because the list is typed to the base item class, and reordering the adds
            // above would change the default.
            it.defaultSelectType = items[2] as MyPostSearchProductionItemViewModel.MyPostSearchTypeItem
            it.addItems(items)
        }

        // The list arrives later in onMyPostSearchProductionListResult, not as a return value
        // here.
        ApiManager.requestMyPostSearchProductionList()
    }

    override fun onCloseButtonClicked() {
        _closeButtonClicked.postValue(Event(Unit))
    }


    override fun onResetButtonClicked() {
        _resetButtonClicked.postValue(Event(Unit))
    }

    override fun onConfirmButtonClicked() {
        _confirmButtonClicked.postValue(Event(Unit))
    }

    override fun onItemSelected(target: MyPostSearchProductionItemViewModel.MyPostSearchProductionListItem) {
        selectedItem = target
        _itemSelected.postValue(Event(Unit))
    }

    override fun onMyPostSearchTypeClicked(target: MyPostSearchProductionItemViewModel.MyPostSearchTypeItem) {
        myPostSearchTypeController.changeActiveItem(target)
    }

    /**
     * ThreadMode.MAIN makes EventBus call this on the main thread. Each series becomes one header
     * row followed by its productions, with isFirst marking the first child of each series: series
     * A with two productions and B with one give five rows, A, a1 (first), a2, B, b1 (first). An
     * empty productionList hands the controller an empty list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMyPostSearchProductionListResult(result: MyPostSearchProductionListResponseModel) {
        // mySeries
        myPostSearchProductionController.let { it ->
            val items: MutableList<MyPostSearchProductionItemViewModel> = mutableListOf()
            result.productionList.forEachIndexed { index, series ->
                items.add(MyPostSearchProductionItemViewModel.MyPostSearchProductionParentItem(series.seriesName))
                series.productionList.forEachIndexed { productionIndex, production ->
                    items.add(
                        MyPostSearchProductionItemViewModel.MyPostSearchProductionListItem(
                            id = production.id,
                            title = production.title,
                            isFirst = (productionIndex == 0),
                        )
                    )
                }
            }
            it.addItem(items)

        }
    }

}
