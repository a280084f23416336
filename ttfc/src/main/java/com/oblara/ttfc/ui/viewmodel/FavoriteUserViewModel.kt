/*
 * Drives a paged list of favorite users. load asks for page 1 only when the controller is empty,
 * and loadMore asks for the next page only while the controller holds a full page for each page
 * already requested. Each page's result reaches an EventBus subscriber, which appends its items to
 * the controller. A tap on a favorite button sends a delete or register request and keeps that
 * item in updateTargetItem, and the matching result replaces the item with a copy whose flag is
 * flipped. Navigation and the membership dialog reach the view as one-shot Event LiveData.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.FavoriteType
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.DeleteFavoriteApi
import com.oblara.ttfc.data.api.FavoriteUserListApi
import com.oblara.ttfc.data.api.RegistFavoriteApi
import com.oblara.ttfc.data.request.DeleteFavoriteRequestModel
import com.oblara.ttfc.data.response.DeleteFavoriteResponseModel
import com.oblara.ttfc.data.response.FavoriteUserListResponseModel
import com.oblara.ttfc.data.response.RegistFavoriteResponseModel
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.ProfileFragment
import com.oblara.ttfc.ui.view.epoxyController.FavoriteUserController
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteUser
import com.oblara.ttfc.ui.viewmodel.items.FavoriteUserItemViewModel.FavoriteUserItem
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FavoriteUserViewModel(application: Application) : BaseViewModel(application), IFavoriteUser, FavoriteUserListApi.OnResultEvent, DeleteFavoriteApi.OnResultEvent, RegistFavoriteApi.OnResultEvent {

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>> get() = _replaceFragment

    private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>> get() = _showNewMemberRegistrationDialog

    /**
     * The last page number requested. With NUMBER = 10, loadMore after page 1 asks for page 2 only
     * once the controller holds at least 10 items.
     */
    private var page: Int = 1
    /**
     * Set when a page comes back empty. It stays true until load resets it, and load only runs on
     * an empty controller.
     */
    private var isDataEnded = false

    val isRefreshUpdate = MutableLiveData<Boolean>()

    private var isMyself: Boolean = false

    val isNoResult = MutableLiveData<Boolean>(false)

    val controller = FavoriteUserController(this, true)

    /**
     * Only one pending item is held. A second tap before the first result arrives replaces it.
     */
    private var updateTargetItem: FavoriteUserItem? = null

    fun load() {
        // Because of this early return, a reload only happens after the list is cleared, as
        // onEventListSwiped does.
        if (controller.getItemCount() != 0) {
            // 再表示された時のためにデータが存在するかチェックする
            return
        }

        // 1ページ目から最新の情報を取得する
        isDataEnded = false
        page = 1
        isRefreshUpdate.postValue(true)
        ApiManager.requestFavoriteUserList(NUMBER, page)
    }

    fun loadMore() {
        if (isDataEnded) {
            // 一覧全てを取得した場合はAPIを呼び出さない
            return
        }

        // This also blocks a repeat request while a page is pending. After page becomes 2 with 10
        // items held, 10 < 20, so a second scroll does nothing until page 2 arrives.
        if (controller.getItemCount() < page * NUMBER) {
            // 取得済みの件数が現在のページ分に満たない場合はAPIを呼び出さない
            return
        }

        // page is raised before the request is sent, so the count check on the next call already
        // uses the new page.
        page++
        controller.showLoading()
        ApiManager.requestFavoriteUserList(NUMBER, page)
    }

    override fun onEventListSwiped() {
        // 一覧を初期状態に戻し、ローディングを開始する
        controller.clearAllItem()
        load()
    }

    override fun onFavoriteUserClicked(user: FavoriteUserItem) {
        if (!user.profileTransitionFlag) {
            // プロフィール詳細遷移が出来ない場合、Toastを出す
            Toast.makeText(getContext(), getContext().getString(R.string.favorite_user_no_member_message), Toast.LENGTH_SHORT).show()
            return
        }

        // 選択したユーザーのプロフィール画面を表示
        _replaceFragment.postValue(Event(ProfileFragment.newInstance(false, user.id, user.name)))
    }

    override fun onFavoriteButtonClicked(user: FavoriteUserItem) {
        // お気に入りユーザーの削除を行う
        // レスポンスで返ってきたデータを元に画面のお気に入りボタンの状態を変更するため、
        // 対象アイテムを保持する
        updateTargetItem = user

        // 対象の削除用のモデルクラスを作成
        val target = DeleteFavoriteRequestModel.Target(user.id, FavoriteType.USER.ordinal, null)

        // リクエストを実行
        ApiManager.requestDeleteFavorite(listOf(target))
    }

    override fun onFavoriteFalseButtonClicked(user: FavoriteUserItem) {
        // Registering requires the paid flag from preferences. Deleting in onFavoriteButtonClicked
        // has no such check.
        if (SharedPreferencesManager.paidMemberFlag) {
            // お気に入りユーザーの登録を行う
            // レスポンスで返ってきたデータを元に画面のお気に入りボタンの状態を変更するため、
            // 対象アイテムを保持する
            updateTargetItem = user
            ApiManager.requestRegistFavorite(user.id, FavoriteType.USER.ordinal)
        } else {
            // 有料会員ではない場合はダイアログを表示する
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    override fun isMyself(): Boolean {
        return isMyself
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onFavoriteUserListResult(result: FavoriteUserListResponseModel) {
        // Only an empty page sets the end flag. A short non-empty page leaves it false, but the
        // count check in loadMore then stops further requests.
        if (result.favoriteUserList.isEmpty()) {
            isDataEnded = true
        }

        val list: MutableList<FavoriteUserItem> = mutableListOf()
        for (item in result.favoriteUserList) {
            list.add(
                FavoriteUserItem(
                    item.id,
                    item.name,
                    item.iconUrl,
                    item.selfIntroduction,
                    item.favoriteFlag,
                    item.profileTransitionFlag
                )
            )
        }

        // 取得したアイテムを一覧に追加する
        controller.addItem(list)

        // 一覧が0件か確認して結果のViewの表示/非表示を切り替える
        isNoResult.postValue(if (controller.getItemCount() != 0) false else true)

        // リフレッシュインジケータを非表示にする
        isRefreshUpdate.postValue(false)
    }

    override fun refreshEnd() {
        isRefreshUpdate.postValue(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteFavoriteResult(result: DeleteFavoriteResponseModel) {
        // The toast is shown for any delivered result, whatever the response contains.
        Toast.makeText(getContext(), getContext().getString(R.string.favorite_user_delete_message), Toast.LENGTH_SHORT).show()

        // お気に入り登録の解除が成功した場合は対象ボタンの状態を変更する
        updateTargetItem?.let {
            // 対象アイテムのコピーを生成して変更する
            val copyItem = it.copy(favoriteFlag = false)
            // changeItem is given the old item to find and the copy to put in its place. Clearing
            // updateTargetItem afterwards keeps a later result from changing the same item.
            controller.changeItem(it, copyItem)
            updateTargetItem = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistFavoriteResult(result: RegistFavoriteResponseModel) {
        Toast.makeText(getContext(), getContext().getString(R.string.favorite_user_regist_message), Toast.LENGTH_SHORT).show()

        // お気に入り登録が成功した場合は対象ボタンの状態を変更する
        updateTargetItem?.let {
            // 対象アイテムのコピーを生成して変更する
            val copyItem = it.copy(favoriteFlag = true)
            controller.changeItem(it, copyItem)
            updateTargetItem = null
        }
    }

    /**
     * NUMBER is both the page size sent to the API and the per-page threshold in loadMore.
     */
    companion object {
        // Apiのリクエスト時に指定する1ページあたりの取得件数
        const val NUMBER: Int = 10
    }
}
