/*
 * Runs a paged, multi-select edit list of favorites from which selected entries can be deleted.
 * load restarts at page 1 with a refresh flag set, and loadMore asks for the next page only when
 * the controller already holds full pages. Each page arrives through an EventBus subscriber and is
 * appended as unchecked rows. Row clicks toggle ids in selectedIdList and drive the delete
 * button's state. A delete request is built from those ids, and its result hides the spinner,
 * posts the cancel-edit event and shows a toast.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.FavoriteType
import com.oblara.ttfc.Order
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.DeleteFavoriteApi
import com.oblara.ttfc.data.api.FavoriteProductionListApi
import com.oblara.ttfc.data.request.DeleteFavoriteRequestModel.Target
import com.oblara.ttfc.data.response.DeleteFavoriteResponseModel
import com.oblara.ttfc.data.response.FavoriteProductionListResponseModel
import com.oblara.ttfc.ui.view.epoxyController.FavoriteProductionController
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProductionEdit
import com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel.ProductionEditItem
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger

import kotlin.Unit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FavoriteProductionEditViewModel(application: Application)
    : BaseViewModel(application),
    IFavoriteProductionEdit,
    IFavoriteProduction,
    FavoriteProductionListApi.OnResultEvent,
    DeleteFavoriteApi.OnResultEvent {

    companion object {
        /**
         * NUMBER is the page size sent with every list request; UNSELECTED is compared with the
         * selection size.
         */
        const val NUMBER = 10
        const val UNSELECTED = 0
    }

    /** 更新スピナー状態 */
    val isRefreshUpdate = MutableLiveData<Boolean>()
    /** スピナー状態 */
    val indicatorVisibility = MutableLiveData<Int>(View.INVISIBLE)
    /** ControllerBase */
    val controller = FavoriteProductionController(this)
    /** 選択した配信のIDリスト */
    private val selectedIdList= mutableListOf<Int>()
    /** ページ番号 */
    private var page = 1
    /** フラグメント遷移イベント */
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    /**
     * These read-only views expose one-shot events that the screen observes.
     */
    fun getReplaceFragment(): LiveData<Event<Fragment>> = _replaceFragment
    /** 編集終了イベント */
    private val _cancelEdit = MutableLiveData<Event<Unit>>()
    fun getCancelEdit(): LiveData<Event<Unit>> = _cancelEdit
    /** 削除ボタン状態 */
    val isDeleteButtonEnabled = MutableLiveData<Boolean>(false)
    /** データなしの状態 */
    val isNoResult = MutableLiveData<Boolean>(false)
    /** データ終了 */
    private var isDataEnded = false
    /** 昇順フラグ */
    var isSorted = false

    /**
     * 画面にデータを読み込む
     */
    fun load()
    {
        // ページ番号とデータ終了をリセット
        this.isDataEnded = false
        // Resetting page to 1 here makes the page-1 guard in onFavoriteProductionListResult apply
        // to the response.
        page = 1
        // 更新の状態
        isRefreshUpdate.postValue(true)
        // 降順/昇順
        var order: Int
        // The order is sent as the enum's ordinal Int, and isSorted decides between ascending and
        // descending.
        if(isSorted) // 昇順
        {
            order = Order.ASCENDING.ordinal
        }
        else // 降順
        {
            order = Order.DESCENDING.ordinal
        }
        // Rows already in controller are not cleared here; onEventListSwiped clears them before
        // calling load.
        ApiManager.requestFavoriteProductionList(NUMBER,page,order)
    }

    /**
     * 次のページのデータを読み込む
     */
    fun loadMore()
    {
        // The list is paged only while every earlier page came back full; for example, at page 2,
        // 20 rows satisfy 20 >= 10*2 and page 3 is requested, but 15 rows mean the last page was
        // short, so nothing is sent.
        if(!isDataEnded && controller.itemCount >= NUMBER * page) {
            // page is incremented before the request, so the response handler sees page > 1 and
            // skips the refresh check.
            page ++
            // ローディング表示
            controller.showLoading()
            // 降順/昇順
            var order: Int
            if (isSorted) // 昇順
            {
                order = Order.ASCENDING.ordinal
            } else // 降順
            {
                order = Order.DESCENDING.ordinal
            }
            ApiManager.requestFavoriteProductionList(NUMBER, page, order)
        }
    }

    /** リストを更新 */
    override fun onEventListSwiped() {
        // リストを初期化
        controller.clearAllItem()
        // The selection is cleared together with the rows, so ids from the discarded list cannot
        // be sent for deletion.
        selectedIdList.clear()
        isDeleteButtonEnabled.postValue(false)
        // 再ロード
        load()
    }

    /** キャンセルボタンをクリック */
    override fun onCancelClicked() {
        Logger.d("onCancelClicked")
        // 編集を終了
        _cancelEdit.postValue(Event(Unit))
    }

    /** 削除ボタンをクリック */
    override fun onDeleteButtonClicked() {
        Logger.d("onDeleteButtonClicked")
        // 選択したデータは０の場合、終了する
        if (selectedIdList.size == UNSELECTED) {
            return
        }
        // スピナーを表示する
        indicatorVisibility.postValue(View.VISIBLE)
        // 配信のリスト
        val targetList = mutableListOf<Target>()
        // お気に入りから削除する配信
        selectedIdList.forEach { id ->
            targetList.add(Target(id.toLong(), FavoriteType.PRODUCTION.ordinal, null))
        }
        // 削除リクエストを送る
        ApiManager.requestDeleteFavorite(targetList)
    }

    /** お気に入りの配信をクリック */
    override fun onFavoriteProductionClicked(item: FavoriteProductionItemViewModel) {
        when (item) {
            is ProductionEditItem -> {
                // isChecked is the state before the click, so a checked row is being deselected.
                if (item.isChecked) {
                    // 選択したリストから削除
                    selectedIdList.removeIf { item.productionId == it }
                } else {
                    // 選択したリストに追加
                    selectedIdList.add(item.productionId)
                }
                // isCheckedを更新
                val newItem = item.copy(isChecked = !item.isChecked)
                // 画面に変換
                controller.changeItem(item, newItem)

                // Delete Buttonの状態を更新
                if (selectedIdList.size == UNSELECTED) {
                    // The delete button is enabled only while at least one id is selected.
                    isDeleteButtonEnabled.postValue(false)
                } else {
                    isDeleteButtonEnabled.postValue(true)
                }
            }
            else -> {
                Logger.d("Unknown Item")
            }
        }
    }

    /** お気に入りの配信をクリック(Dummy) */
    override fun onFavoriteIconClicked(item: FavoriteProductionItemViewModel) {
    }

    /** 配信一覧を取得 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onFavoriteProductionListResult(result: FavoriteProductionListResponseModel) {
        // 1ページ目で更新中でない場合は処理しない
        if ((page == 1) && (isRefreshUpdate.value == false)) {
            // A page-1 result is used only while isRefreshUpdate is not false; its initial null
            // value lets the first result through, and after handling the flag goes false, so a
            // later page-1 result is dropped.
            return
        }
        // データ終了
        if (result.productionList.isEmpty()) {
            // An empty page stops further loadMore requests until load resets the flag.
            isDataEnded = true
        }
        // データがない場合
        isNoResult.postValue((controller.itemCount == 0) && result.productionList.isEmpty())
        /// モデルを変換
        val list = mutableListOf<ProductionEditItem>()
        // New rows always start unchecked, while rows and selections from earlier pages are kept.
        result.productionList.forEach { production ->
            list.add(
                ProductionEditItem(
                    production.productionId,
                    production.thumbnailUrl,
                    production.title,
                    production.genreIconUrlList,
                    production.favoriteFlag,
                    production.newArrivalsCount,
                    false
                )
            )
        }
        // 画面追加
        controller.addItem(list)
        // Clearing the refresh flag here is what makes the page-1 guard reject later page-1
        // results.
        isRefreshUpdate.postValue(false)
    }

    /** お気に入り配信削除取得結果 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteFavoriteResult(result: DeleteFavoriteResponseModel) {
        // スピナーを非表示する
        indicatorVisibility.postValue(View.INVISIBLE)
        // お気に入りへ遷移
        _cancelEdit.postValue(Event(Unit))
        // 配信お気に入り解除のTOASTを出す
        val text = getContext().getString(R.string.favorite_toast_delete)
        // The Toast uses the context from getContext; showing it from this subscriber relies on
        // ThreadMode.MAIN.
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show()
    }

    /** 更新スピナー終了 */
    override fun refreshEnd() {
        // Resets both the pull-to-refresh state and the delete spinner.
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }

}
