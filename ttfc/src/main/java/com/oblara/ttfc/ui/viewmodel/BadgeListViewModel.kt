/*
 * Lists a member's badges in pages of BADGE_PER_PAGE through BadgeController, and lets the user
 * pick one as their own profile badge. load resets paging and requests page 1. loadMore asks for
 * the next page only when every earlier page came back full. onBadgeListResult clears the
 * controller on page 1, appends on later pages, and drops any reply whose request is not the last
 * one sent. A null currentMemberId marks the user's own list. Only then do taps select a badge and
 * the confirm button act: it either signals a return to the caller when backFlag is set, or sends
 * the badge as a Base64 image in an edit-profile request.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.BadgeListApi
import com.oblara.ttfc.data.api.EditProfileApi
import com.oblara.ttfc.data.request.BadgeListRequestModel
import com.oblara.ttfc.data.response.BadgeListResponseModel
import com.oblara.ttfc.data.response.EditProfileResponseModel
import com.oblara.ttfc.ui.view.epoxyController.BadgeController
import com.oblara.ttfc.ui.viewmodel.interfaces.IBadge
import com.oblara.ttfc.ui.viewmodel.items.BadgeItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.ImageUtils
import com.oblara.ttfc.util.Logger

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * ユーザーのバッジ一覧画面のViewModel
 */
class BadgeListViewModel(application: Application) : BaseViewModel(application),
    IBadge.IOthersBadge, BadgeListApi.OnResultEvent, EditProfileApi.OnResultEvent {

    companion object {
        /**
         * Used both as the page size in each request and in loadMore's check that the earlier
         * pages were full.
         */
        const val BADGE_PER_PAGE = 10
        const val NO_SELECTED_BADGE_ID = 0 // バッジが設定されていないことを示すバッジのid
    }

    // API用の情報
    private var backFlag: Boolean = false // 前画面に戻すか否か

    /**
     * Null means the user's own badges. Any id makes onClickUserBadge and
     * onClickChangeConfirmButton return without doing anything.
     */
    var currentMemberId: Long? = null
        private set
    private var isDataEnded = false
    /**
     * Stays NO_SELECTED_BADGE_ID (0) until a badge is tapped, and until then the confirm button
     * does nothing.
     */
    var selectedBadgeId = 0
        private set

    var selectedBadgeUrl = ""
        /**
         * Each new value is also posted to badgeUrl, so the preview image follows the selection.
         */
        private set(value) {
            field = value
            badgeUrl.postValue(value)
        }
    /**
     * The 1-based number of the page requested last. refreshEnd lowers it again when a next-page
     * request fails.
     */
    private var page = 1
    // A next page is asked for and not answered yet.
    private var isLoadingMore = false
    // The list request sent last. A reply to an earlier one (a next page asked before a refresh)
    // belongs to the old list and is dropped.
    private var listRequest: BadgeListRequestModel? = null

    // LiveData

    // このページのタイトル
    val title = MutableLiveData<String>()

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment : LiveData<Event<Fragment>>
        get() = _replaceFragment

    /**
     * 更新中か否か
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()

    /**
     * ローディングを表示するか否か
     */
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)

    /**
     * 編集対象のユーザーのアイコンURL
     */
    val iconUrl = MutableLiveData<String>()

    /**
     * バッジ画像のURL
     */
    val badgeUrl = MutableLiveData<String>()

    /**
     * バッジをBindingするためのController
     */
    val controller = BadgeController(this,true)

    // それ以外
    private val _backView = MutableLiveData<Event<Unit>>()
    val backView : LiveData<Event<Unit>>
        get() = _backView

    /**
     * 表示すべき結果が無いか否か
     */
    val isNoResult = MutableLiveData<Boolean>(false)

    /**
     * currentMemberIdを更新するためのメソッド
     * @param targetMemberId 表示対象のユーザーのID
     */
    fun setTargetMemberId(
        targetMemberId: Long? = null
    ) {
        // Should be set before load, because load and loadMore pass it with every list request.
        currentMemberId = targetMemberId
    }

    fun setBackFlag(back: Boolean) {
        // When true, confirming only shows a toast and signals backView; no edit-profile request
        // is sent from here.
        backFlag = back
    }

    /**
     * ユーザーのアイコンを設定するためのメソッド
     * @param iconUrl ユーザーのアイコン画像URL
     */
    fun setIconUrl(iconUrl: String) {
        this.iconUrl.postValue(iconUrl)
    }

    /**
     * ユーザーのバッジを取得し、画面データをセットする
     */
    fun load() {
        // Paging is reset before the request. Replacing listRequest makes any next-page reply
        // still in flight stale, so onBadgeListResult drops it.
        isDataEnded = false
        page = 1
        isLoadingMore = false
        // While this is false, onBadgeListResult ignores a page-1 reply, so setting it to true
        // marks that a page-1 reply is expected.
        isRefreshUpdate.postValue(true)
        listRequest = ApiManager.requestBadgeList(currentMemberId, BADGE_PER_PAGE, page)
    }

    /**
     * ユーザーのバッジを追加で取得する
     */
    fun loadMore() {
        // The condition holds only if every page so far came back full. After page 1 with 10
        // items, 10 >= 1 × 10 allows page 2. With 7 items, 7 >= 10 fails and nothing more is
        // requested.
        if(!isDataEnded && controller.getItemCount() >= page * BADGE_PER_PAGE) {
            page++
            isLoadingMore = true
            controller.showLoading()
            listRequest = ApiManager.requestBadgeList(currentMemberId, BADGE_PER_PAGE, page)
        }
    }

    /**
     * 編集対象のユーザーIDのバッジを再取得する
     */
    override fun onEventListSwiped() {
        load()
    }

    /**
     * 編集対象のユーザーのバッジリスト内のアイテムがクリックされたとき
     * TODO: バッジ表示時にこのpropertyが正しいことを検証
     */
    override fun onClickUserBadge(badge: BadgeItemViewModel.BadgeItem) {
        // Selection is allowed only on the user's own list.
        if(currentMemberId != null) {
            Logger.d("操作可能なユーザーではありません")
            return
        }
        selectedBadgeId = badge.id
        selectedBadgeUrl = badge.thumbnailUrl

        // The controller moves the highlight to the tapped badge.
        controller.changeSelectedBadge(badge)
    }

    /**
     * バッジの変更確定ボタンがクリックされたとき
     */
    override fun onClickChangeConfirmButton(view: View) {
        if(currentMemberId != null) {
            return
        }

        if(selectedBadgeId == NO_SELECTED_BADGE_ID) {
            return
        }

        // プロフィール編集画面からの遷移の場合はcallbackを返す
        if(backFlag) {
            Toast.makeText(
                context,
                context.getString(R.string.badge_list_selected),
                Toast.LENGTH_SHORT
            ).show()
            _backView.postValue(Event(Unit))
            return
        }

        // マイページからの場合は、画像をBase64化して、apiを叩く
        val badgeBase64 = ImageUtils.getBase64StringFromView(view)
        indicatorVisibility.postValue(View.VISIBLE)
        ApiManager.requestEditProfile(badgeId = selectedBadgeId,
                                      base64 = badgeBase64)
    }

    // API

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onBadgeListResult(result: BadgeListResponseModel) {
        // A reply to an earlier request belongs to the list that was cleared since.
        if(result.request !== listRequest) {
            return
        }
        // Cleared only for the reply to the current request, so a refreshEnd that comes after it
        // does not lower page.
        isLoadingMore = false
        if(page == 1 && isRefreshUpdate.value == false) {
            // clearされたのに通信が返るのは変なのでスキップ
            return
        }
        if(result.badgeList.isEmpty()) {
            // これ以上もう呼ばない
            isDataEnded = true
        }
        // On page 1 with an empty list this is true. If page 3 comes back empty while the
        // controller holds 20 items, it is false and only isDataEnded is set.
        isNoResult.postValue((page == 1 || controller.getItemCount() == 0) && result.badgeList.isEmpty())

        val badgeList = mutableListOf<BadgeItemViewModel.BadgeItem>()
        // Page 1 replaces the whole list; later pages are appended to it.
        if(page == 1) {
            controller.clearAllItem()
        }
        for(badge in result.badgeList) {
            badgeList.add( BadgeItemViewModel.BadgeItem(
                id = badge.id,
                thumbnailUrl = badge.thumbnailUrl,
                title = badge.title,
                selectedFlag = badge.selectedFlag,
                newArrivalsFlag = badge.newArrivalsFlag,
                description = badge.description
            ))

        }
        controller.addItem(badgeList)

        // Ends the pull-to-refresh state, which also makes a late page-1 reply count as stale in
        // the check above.
        isRefreshUpdate.postValue(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEditProfileResult(result: EditProfileResponseModel) {
        // This is the success path of the edit-profile request sent by the confirm button: a
        // toast, the indicator hidden, and a return to the previous screen.
        Toast.makeText(
            context,
            context.getString(R.string.badge_list_edit_profile_complete),
            Toast.LENGTH_SHORT
        ).show()
        indicatorVisibility.postValue(View.INVISIBLE)
        _backView.postValue(Event(Unit))
    }

    /**
     * Called after error and maintenance results to stop both the pull-to-refresh state and the
     * indicator. A failed next page lowers the page again, so the next scroll asks for it anew
     * (the loading row stays until then).
     */
    override fun refreshEnd() {
        // If loadMore raised page from 2 to 3 and that request failed, page goes back to 2. The
        // next loadMore then passes the count check again and asks for page 3 once more.
        if (isLoadingMore) {
            page--
            isLoadingMore = false
        }
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }
}
