/*
 * Drives two paged recommendation lists, tags and users, each shown by its own
 * RecommendationTagUserController, and the favorite toggle on their rows. A load resets that
 * list's paging state and asks ApiManager for page 1. Scrolling requests the next page only when
 * the controller already holds full pages. Results arrive on the main thread through the
 * @Subscribe handlers, which append rows, mark a list ended on an empty page, and update the
 * no-result state for the selected tab. Favorite clicks from paid members queue the row and send a
 * register or delete request, and each result flips the oldest queued row of that kind. refreshEnd
 * undoes an unanswered page increment and empties both queues.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.FavoriteType
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.DeleteFavoriteApi
import com.oblara.ttfc.data.api.RecommendationTagListApi
import com.oblara.ttfc.data.api.RecommendationUserListApi
import com.oblara.ttfc.data.api.RegistFavoriteApi
import com.oblara.ttfc.data.request.DeleteFavoriteRequestModel
import com.oblara.ttfc.data.response.DeleteFavoriteResponseModel
import com.oblara.ttfc.data.response.RecommendationTagListResponseModel
import com.oblara.ttfc.data.response.RecommendationUserListResponseModel
import com.oblara.ttfc.data.response.RegistFavoriteResponseModel
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.ProfileFragment
import com.oblara.ttfc.ui.fragment.TagDetailFragment
import com.oblara.ttfc.ui.view.epoxyController.RecommendationTagUserController
import com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendationTagUser
import com.oblara.ttfc.ui.viewmodel.items.RecommendationItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * おすすめタグ・ユーザーの ViewModel
 */
class RecommendationTagUserViewModel(application: Application) : BaseViewModel(application),
    IRecommendationTagUser, RecommendationTagListApi.OnResultEvent, RecommendationUserListApi.OnResultEvent,
    DeleteFavoriteApi.OnResultEvent, RegistFavoriteApi.OnResultEvent {

    /**
     * TAG and USER are the positions onTabClicked accepts and the values tabIndex holds. NUMBER is
     * the page size sent with every list request and the multiplier in the load-more check.
     */
    companion object {
        /** おすすめタグタブのインデックス */
        const val TAG = 0

        /** おすすめユーザータブのインデックス */
        const val USER = 1

        /** 1ページ/一覧に表示する件数 */
        const val NUMBER = 10
    }

    /** おすすめタグ一覧最後のデータか */
    private var isRecommendationTagListDataEnded = false

    /** おすすめユーザー一覧最後のデータか */
    private var isRecommendationUserListDataEnded = false

    /** おすすめタグ一覧の追加ロード中か */
    private var isRecommendationTagListLoadingMore = false

    /** おすすめユーザー一覧の追加ロード中か */
    private var isRecommendationUserListLoadingMore = false

    /** 更新対象のアイテム（お気に入り登録の応答待ち、送信順） */
    private val registTargetItems = mutableListOf<RecommendationItemViewModel>()

    /** 更新対象のアイテム（お気に入り解除の応答待ち、送信順） */
    private val deleteTargetItems = mutableListOf<RecommendationItemViewModel>()

    /** インジケータの表示/非表示 */
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)

    /** おすすめタグスワイプリフレッシュ実行中か */
    val isRecommendationTagListRefreshUpdate = MutableLiveData<Boolean>()

    /** おすすめユーザースワイプリフレッシュ実行中か */
    val isRecommendationUserListRefreshUpdate = MutableLiveData<Boolean>()

    /** おすすめタグ Controller */
    val recommendationTagController = RecommendationTagUserController(this)

    /** おすすめユーザー Controller */
    val recommendationUserController = RecommendationTagUserController(this)

    /** 検索0件の際のメッセージ */
    val noResultText = MutableLiveData((application as TTFCApplication).getString(R.string.recommendation_tag_user_tag_no_result))

    /** 0件UIを表示するか */
    val isNoResult = MutableLiveData(false)

    /** おすすめタグユーザー選択されているタブのインデックス */
    val tabIndex = MutableLiveData(TAG)

    /** おすすめタグ一覧ページ取得用パラメータ */
    private var recommendationTagListPage = 1

    /** おすすめユーザー一覧ページ取得用パラメータ */
    private var recommendationUserListPage = 1

    /** Fragment 遷移イベント */
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    /**
     * Exposed only as LiveData, so fragment changes can be posted from nowhere but this class.
     */
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    /** 新規会員登録ダイアログ表示イベント */
    private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showNewMemberRegistrationDialog

    /**
     * おすすめタグ一覧のロード.
     */
    fun loadRecommendationTagList() {
        // Resetting the end flag, loading-more flag and page lets a list that was marked ended be
        // fetched again. The refresh flag stays true until the result handler or refreshEnd posts
        // false. The controller is not cleared here; the swipe handler clears it first.
        isRecommendationTagListDataEnded = false
        isRecommendationTagListLoadingMore = false
        recommendationTagListPage = 1
        isRecommendationTagListRefreshUpdate.postValue(true)
        // Asks for the first NUMBER tags. The answer comes back later through
        // onRecommendationTagListResult.
        ApiManager.requestRecommendationTagList(NUMBER, recommendationTagListPage)
    }

    /**
     * おすすめユーザー一覧のロード.
     */
    fun loadRecommendationUserList() {
        // Same reset as the tag list, applied to the user list's own flags and page.
        isRecommendationUserListDataEnded = false
        isRecommendationUserListLoadingMore = false
        recommendationUserListPage = 1
        isRecommendationUserListRefreshUpdate.postValue(true)
        ApiManager.requestRecommendationUserList(NUMBER, recommendationUserListPage)
    }

    /**
     * おすすめタグ一覧の追加ロード.
     */
    fun loadMoreRecommendationTagList() {
        if (!isRecommendationTagListDataEnded) {
            // itemCount is compared against the number of rows that full pages would fill.
            val itemNum = recommendationTagController.itemCount

            // With NUMBER 10 and page 2, a request goes out only if at least 20 rows are held, so
            // a short last page stops paging. After the increment to 3, repeated scroll calls need
            // 30 rows and send nothing while the request is pending.
            if (itemNum >= NUMBER * recommendationTagListPage) {
                // The page is raised before the request. If the request ends without a result,
                // refreshEnd lowers it again.
                recommendationTagListPage++
                isRecommendationTagListLoadingMore = true
                recommendationTagController.showLoading()
                ApiManager.requestRecommendationTagList(NUMBER, recommendationTagListPage)
            }
        }
    }

    /**
     * おすすめユーザー一覧の追加ロード.
     */
    fun loadMoreRecommendationUserList() {
        if (!isRecommendationUserListDataEnded) {
            val itemNum = recommendationUserController.itemCount

            // Same full-page check as the tag list, for example at least 10 user rows on page 1
            // before page 2 is requested.
            if (itemNum >= NUMBER * recommendationUserListPage) {
                recommendationUserListPage++
                isRecommendationUserListLoadingMore = true
                recommendationUserController.showLoading()
                ApiManager.requestRecommendationUserList(NUMBER, recommendationUserListPage)
            }
        }
    }

    /**
     * RecyclerView Swipe リフレッシュ実行時の処理.
     */
    override fun onEventRecommendationTagListSwiped() {
        Logger.d("onEventRecommendationTagListSwiped")

        // The result handler only appends, so without this clear the reloaded page 1 would be
        // added after the old rows.
        recommendationTagController.clearAllItem()

        loadRecommendationTagList()
    }

    /**
     * RecyclerView Swipe リフレッシュ実行時の処理.
     */
    override fun onEventRecommendationUserListSwiped() {
        Logger.d("onEventRecommendationUserListSwiped")

        recommendationUserController.clearAllItem()

        loadRecommendationUserList()
    }

    /**
     * Tab クリックイベント
     */
    override fun onTabClicked(position: Int) {
        Logger.d("onTabClicked: position=$position")

        // Positions other than TAG and USER are ignored.
        when (position) {
            TAG -> {
                tabIndex.postValue(TAG)
                noResultText.postValue((getApplication() as TTFCApplication).getString(R.string.recommendation_tag_user_tag_no_result))
                // The no-result UI shows only when the chosen tab's list is empty and not
                // refreshing, so an empty list during a load does not show the message.
                isNoResult.postValue(recommendationTagController.itemCount == 0 && isRecommendationTagListRefreshUpdate.value != true)
            }

            USER -> {
                tabIndex.postValue(USER)
                noResultText.postValue((getApplication() as TTFCApplication).getString(R.string.recommendation_tag_user_user_no_result))
                isNoResult.postValue(recommendationUserController.itemCount == 0 && isRecommendationUserListRefreshUpdate.value != true)
            }

            else -> {}
        }
    }

    /**
     * タグラベルクリックイベント
     */
    override fun onTagLabelClicked(item: RecommendationItemViewModel) {
        Logger.d("onTagLabelClicked: item=$item")

        // Only tag items open a detail screen; any other item does nothing.
        when (item) {
            is RecommendationItemViewModel.RecommendationTagItem -> {

                _replaceFragment.postValue(Event(TagDetailFragment.newInstance(tagId = item.id, tagTitle = item.title)))
            }

            else -> {}
        }
    }

    /**
     * タグのお気に入りアイコンクリックイベント
     */
    override fun onTagFavoriteIconClicked(item: RecommendationItemViewModel) {
        Logger.d("onFavoriteIconClicked: item=$item")

        // 新規会員、もしくは無料期間時はお気に入り追加/削除できないようにする
        if (SharedPreferencesManager.paidMemberFlag) {
            when (item) {
                is RecommendationItemViewModel.RecommendationTagItem -> {
                    // The indicator stays visible until the matching result handler or refreshEnd
                    // hides it.
                    indicatorVisibility.postValue(View.VISIBLE)
                    // A row already marked as favorite is removed, otherwise it is registered.
                    // It waits in its kind's list so the result handler knows which row to update.
                    if (item.favoriteFlag) {
                        // The item is queued before the request, so the queue keeps send order.
                        // Clicking unfavorited tag A and then tag B gives [A, B]. The first
                        // register result flips A, and the second flips B.
                        deleteTargetItems.add(item)
                        // The tag id is widened to Long, and a one-element list is sent.
                        val target = DeleteFavoriteRequestModel.Target(
                            id = item.id.toLong(),
                            type = FavoriteType.TAG.ordinal,
                            contentType = null
                        )
                        ApiManager.requestDeleteFavorite(listOf(target))

                    } else {
                        registTargetItems.add(item)
                        ApiManager.requestRegistFavorite(id =  item.id.toLong(), type = FavoriteType.TAG.ordinal)
                    }

                }

                else -> {
                    Logger.d("Unknown Item")
                }
            }

        } else {
            // Members without paidMemberFlag see the registration dialog instead, and no request
            // is sent.
            val dialogFragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(dialogFragment))
        }
    }

    /**
     * ユーザーアイコンクリックイベント
     */
    override fun onUserIconClicked(item: RecommendationItemViewModel) {
        Logger.d("onUserIconClicked: item=$item")

        when (item) {
            is RecommendationItemViewModel.RecommendationUserItem -> {

                val isProfile: Boolean
                // isProfile is true only when the tapped user's id equals the stored memberId. It
                // is passed to ProfileFragment.newInstance as its first argument.
                if (item.id == SharedPreferencesManager.memberId) {
                    isProfile = true
                } else {
                    isProfile = false
                }
                _replaceFragment.postValue(Event(ProfileFragment.newInstance(isProfile, item.id, item.name)))
            }

            else -> {
                Logger.d("Unknown Item")
            }
        }
    }

    /**
     * ユーザーのお気に入りアイコンクリックイベント
     */
    override fun onUserFavoriteIconClicked(item: RecommendationItemViewModel) {
        Logger.d("onUserFavoriteIconClicked: item=$item")

        // 新規会員、もしくは無料期間時はお気に入り追加/削除できないようにする
        if (SharedPreferencesManager.paidMemberFlag) {
            when (item) {
                is RecommendationItemViewModel.RecommendationUserItem -> {
                    indicatorVisibility.postValue(View.VISIBLE)

                    // Same queue-then-request flow as the tag click. The user id is sent as is,
                    // with the USER type.
                    if (item.favoriteFlag) {
                        deleteTargetItems.add(item)
                        val target = DeleteFavoriteRequestModel.Target(
                            id = item.id,
                            type = FavoriteType.USER.ordinal,
                            contentType = null
                        )
                        ApiManager.requestDeleteFavorite(listOf(target))

                    } else {
                        registTargetItems.add(item)
                        ApiManager.requestRegistFavorite(id =  item.id, type = FavoriteType.USER.ordinal)
                    }
                }

                else -> {
                    Logger.d("Unknown Item")
                }
            }

        } else {
            val dialogFragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(dialogFragment))
        }
    }

    /**
     * おすすめタグ一覧のリザルトイベント
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRecommendationTagListResult(result: RecommendationTagListResponseModel) {

        // An empty page marks the list ended, which blocks loadMoreRecommendationTagList until the
        // next full load clears the flag.
        if (result.recommendationTagList.isEmpty()) {
            isRecommendationTagListDataEnded = true

        } else {
            // Each entry becomes a RecommendationTagItem with the server's id, title, postCount
            // and favoriteFlag. addItem places it after the existing rows.
            val list = mutableListOf<RecommendationItemViewModel>()
            for (i in result.recommendationTagList) {
                list.add(
                    RecommendationItemViewModel.RecommendationTagItem(
                        id = i.id,
                        title = i.title,
                        postCount = i.postCount,
                        favoriteFlag = i.favoriteFlag
                    )
                )
            }

            recommendationTagController.addItem(list)
        }

        // Cleared so that a later refreshEnd does not lower a page whose result has already
        // arrived.
        isRecommendationTagListLoadingMore = false

        // isNoResult is shared by both lists, so only the list of the selected tab updates it.
        if (tabIndex.value == TAG) isNoResult.postValue(recommendationTagController.itemCount == 0)

        // Ends the refresh state that loadRecommendationTagList posted as true.
        isRecommendationTagListRefreshUpdate.postValue(false)
    }

    /**
     * おすすめユーザー一覧のリザルトイベント
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRecommendationUserListResult(result: RecommendationUserListResponseModel) {

        // An empty page stops further user paging until loadRecommendationUserList resets the
        // flag.
        if (result.recommendationUserList.isEmpty()) {
            isRecommendationUserListDataEnded = true

        } else {
            // A null selfIntroduction is stored as an empty string.
            val list = mutableListOf<RecommendationItemViewModel>()
            for (i in result.recommendationUserList) {
                list.add(
                    RecommendationItemViewModel.RecommendationUserItem(
                        id = i.id,
                        name = i.name,
                        iconUrl = i.iconUrl,
                        selfIntroduction = i.selfIntroduction ?: "",
                        favoriteFlag = i.favoriteFlag,
                        profileTransitionFlag = i.profileTransitionFlag
                    )
                )
            }

            recommendationUserController.addItem(list)
        }

        isRecommendationUserListLoadingMore = false

        // Updates the no-result state only when the user tab is selected, for the same reason as
        // the tag handler.
        if (tabIndex.value == USER) isNoResult.postValue(recommendationUserController.itemCount == 0)

        isRecommendationUserListRefreshUpdate.postValue(false)
    }

    /**
     * お気に入りのデリートリザルトイベント
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteFavoriteResult(result: DeleteFavoriteResponseModel) {
        // The response body is not read. The oldest waiting item's flag is simply inverted in its
        // list, and it leaves the waiting list so a later result does not flip the same row back.
        flipFavorite(deleteTargetItems.removeFirstOrNull())

        // Hidden even when the queue was empty and no row changed.
        indicatorVisibility.postValue(View.INVISIBLE)

        // The delete message is shown for every delete result, whatever the response holds.
        Toast.makeText(getContext(this), getContext(this).getString(R.string.favorite_toast_delete), Toast.LENGTH_SHORT).show()
    }

    /**
     * お気に入りのリジストリザルトイベント
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistFavoriteResult(result: RegistFavoriteResponseModel) {
        // The oldest queued register target is flipped to favorite, and the removal keeps later
        // results from reaching it.
        flipFavorite(registTargetItems.removeFirstOrNull())

        indicatorVisibility.postValue(View.INVISIBLE)

        // The register message is shown for every register result, whatever the response holds.
        Toast.makeText(getContext(this), getContext(this).getString(R.string.favorite_toast_regist), Toast.LENGTH_SHORT).show()
    }

    /**
     * Replaces the row in the matching controller with a copy whose favoriteFlag is inverted. A
     * null item, which comes from an empty queue, or any other item type does nothing.
     */
    private fun flipFavorite(item: RecommendationItemViewModel?) {
        when (item) {
            is RecommendationItemViewModel.RecommendationTagItem ->
                recommendationTagController.changeItem(item, item.copy(favoriteFlag = !item.favoriteFlag))
            is RecommendationItemViewModel.RecommendationUserItem ->
                recommendationUserController.changeItem(item, item.copy(favoriteFlag = !item.favoriteFlag))
            else -> {}
        }
    }

    /**
     * Undoes in-flight state. If loadMore raised the page from 2 to 3 and no result came, the page
     * returns to 2, so the next loadMore asks for page 3 again.
     */
    override fun refreshEnd() {
        if (isRecommendationTagListLoadingMore) {
            recommendationTagListPage--
            isRecommendationTagListLoadingMore = false
        }
        if (isRecommendationUserListLoadingMore) {
            recommendationUserListPage--
            isRecommendationUserListLoadingMore = false
        }
        // With both queues empty, any favorite result that arrives later flips no row.
        registTargetItems.clear()
        deleteTargetItems.clear()
        // Hides the indicator and ends both refresh states, whichever list was loading.
        indicatorVisibility.postValue(View.INVISIBLE)
        isRecommendationTagListRefreshUpdate.postValue(false)
        isRecommendationUserListRefreshUpdate.postValue(false)
    }
}
