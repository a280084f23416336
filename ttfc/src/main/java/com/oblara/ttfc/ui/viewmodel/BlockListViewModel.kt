/*
 * Loads the user's block list in pages and handles unblocking a member. Page requests go through
 * ApiManager, and their results come back to the EventBus subscriber methods on the main thread.
 * Each result is turned into BlockItem rows and appended to the controller. Unblocking has three
 * steps: a click stores the memberId and posts a confirmation dialog, the positive button calls
 * the delete API, and the delete result clears the list and reloads it from page 1. The methods
 * share page, isDataEnded, isRefreshUpdate and unblockMemberId.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.BlockListApi
import com.oblara.ttfc.data.api.DeleteBlockApi
import com.oblara.ttfc.data.response.BlockListResponseModel
import com.oblara.ttfc.data.response.DeleteBlockResponseModel
import com.oblara.ttfc.ui.fragment.CommonDialogFragment
import com.oblara.ttfc.ui.view.epoxyController.BlockController
import com.oblara.ttfc.ui.viewmodel.interfaces.IBlock
import com.oblara.ttfc.ui.viewmodel.interfaces.IBlockList
import com.oblara.ttfc.ui.viewmodel.items.BlockItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BlockListViewModel(application: Application) :
    BaseViewModel(application),
    IBlock,
    IBlockList,
    CommonDialogFragment.CommonDialogListener,
    BlockListApi.OnResultEvent,
    DeleteBlockApi.OnResultEvent {

    companion object {
        /**
         * Page size. loadMore also uses it as the item count that a full page adds.
         */
        const val NUMBER = 10
    }

    /**
     * Set when a page comes back empty. It blocks loadMore until load resets it.
     */
    private var isDataEnded:Boolean = false
    /**
     * Held between the block click and the dialog answer. A cancel resets it to null.
     */
    private var unblockMemberId:Long? = null

    // LiveData
    val isRefreshUpdate = MutableLiveData<Boolean>()
    val indicatorVisibility = MutableLiveData<Int>(View.INVISIBLE)

    // Controller
    val controller = BlockController(getContext(this), this)

    /**
     * 1-based number of the page last requested.
     */
    private var page = 1

    private val _showUnblockConfirmationDialog = MutableLiveData<Event<DialogFragment>>()
    val showUnblockConfirmationDialog : LiveData<Event<DialogFragment>> get() = _showUnblockConfirmationDialog

    fun load() {
        // Loads only into an empty list, so a reload must clear the controller first, as
        // onEventListSwiped and onDeleteBlockResult do.
        if (controller.getItemCount() != 0) return

        // データ取得
        isDataEnded = false
        page = 1
        // Marks that a first-page result is awaited. onBlockListResult checks this flag before
        // adding rows.
        isRefreshUpdate.postValue(true)
        ApiManager.requestBlockList(NUMBER, page)
    }

    fun loadMore() {
        if (isDataEnded) return

        // ページング処理
        if(controller.getItemCount() >= NUMBER * page) {
            page += 1;
            controller.showLoading()
            ApiManager.requestBlockList(NUMBER, page)
        }
    }

    override fun onEventListSwiped() {
        controller.clearAllItem()
        load()
    }

    override fun onBlockUserClicked(memberId: Long) {
        // 解除する memberId を保持
        unblockMemberId = memberId

        // 確認ダイアログ 表示要求発火
        val fragment = CommonDialogFragment.getInstance(
            (getApplication() as TTFCApplication).getString(R.string.unblock_confirmation_dialog_title),
            (getApplication() as TTFCApplication).getString(R.string.unblock_confirmation_dialog_message),
            (getApplication() as TTFCApplication).getString(R.string.unblock_confirmation_dialog_negative),
            (getApplication() as TTFCApplication).getString(R.string.unblock_confirmation_dialog_positive)
        )
        // Routes the dialog's button presses back to onDialogClick.
        fragment.listener = this

        _showUnblockConfirmationDialog.postValue(Event(fragment))
    }

    override fun onDialogClick(dialog: DialogInterface?, which: Int, tag: String?) {
        // タグの一致をチェック
        if(tag == DialogTags.UNBLOCK_CONFIRMATION.tag) {
            when(which) {
                // 解除ボタン押下時
                DialogInterface.BUTTON_POSITIVE -> {
                    // Indicator 表示
                    indicatorVisibility.postValue(View.VISIBLE)

                    // 解除API 実行
                    ApiManager.requestDeleteBlock(unblockMemberId ?: 0L)
                }

                // キャンセルボタン押下時
                DialogInterface.BUTTON_NEGATIVE -> {
                    unblockMemberId = null
                }
            }
        } else {
            // 無効なタグ → ログ出力
            Logger.d("Unknown Dialog")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onBlockListResult(result: BlockListResponseModel) {
        // Drops a first-page result once the flag reads false, as after refreshEnd. A flag that
        // was never set is null, so it does not block the result.
        if(page == 1 && isRefreshUpdate.value == false) return

        // An empty page still reaches addItem, with no rows.
        if(result.blockList.isEmpty()) isDataEnded = true

        val items = mutableListOf<BlockItemViewModel.BlockItem>()

        result.blockList.forEach {
            items.add(BlockItemViewModel.BlockItem(it.memberId, it.userIconUrl, it.userName))
        }
        controller.addItem(items)
        isRefreshUpdate.postValue(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteBlockResult(result: DeleteBlockResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)

        // The toast is shown without checking the contents of the result.
        Toast.makeText(getContext(this), (getApplication() as TTFCApplication).getString(R.string.unblock_confirmation_dialog_complete), Toast.LENGTH_SHORT).show()

        // Emptying the controller lets load pass its empty-list check and fetch page 1 again.
        controller.clearAllItem()
        load()
    }

    /**
     * Hides both the refresh and the request indicators together.
     */
    override fun refreshEnd() {
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }
}
