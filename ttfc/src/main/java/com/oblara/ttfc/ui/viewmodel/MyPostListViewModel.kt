/*
 * Backs the screen that lists the user's own posts. It requests pages through ApiManager and
 * receives each response as an EventBus callback on the main thread. Each response is turned into
 * OwnPostItem rows and handed to the Epoxy controller. load, loadMore and onOwnPostListResult
 * share the paging state (page, isDataEnded, isRefreshUpdate), so a page-one response is accepted
 * only after load has set page back to 1 and raised the refresh flag. Navigation and dialogs are
 * never shown here: they are posted as Event values on LiveData for the observing view, and search
 * or order changes end by reloading from page one.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.ArticleType
import com.oblara.ttfc.HierarchyType
import com.oblara.ttfc.LikeType
import com.oblara.ttfc.Order
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.DeleteLikeApi
import com.oblara.ttfc.data.api.DeletePostApi
import com.oblara.ttfc.data.api.OwnPostListApi
import com.oblara.ttfc.data.api.RegistLikeApi
import com.oblara.ttfc.data.response.DeleteLikeResponseModel
import com.oblara.ttfc.data.response.DeletePostResponseModel
import com.oblara.ttfc.data.response.OwnPostListResponseModel
import com.oblara.ttfc.data.response.RegistLikeResponseModel
import com.oblara.ttfc.ui.fragment.AppendedDialogFragment
import com.oblara.ttfc.ui.fragment.BaseDialogFragment
import com.oblara.ttfc.ui.fragment.EditProfileFragment
import com.oblara.ttfc.ui.fragment.EpisodeListFragment
import com.oblara.ttfc.ui.fragment.LikeUserListFragment
import com.oblara.ttfc.ui.fragment.MyPostListSearchDialogFragment
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.NewPostDialogFragment
import com.oblara.ttfc.ui.fragment.PostDetailFragment
import com.oblara.ttfc.ui.fragment.ProductionContentFragment
import com.oblara.ttfc.ui.fragment.ProfileFragment
import com.oblara.ttfc.ui.view.BottomNavigationDependBehavior
import com.oblara.ttfc.ui.view.epoxyController.MyPostController
import com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost
import com.oblara.ttfc.ui.viewmodel.interfaces.IMyPostList
import com.oblara.ttfc.ui.viewmodel.items.AppendedItemViewModel.AppendedItem
import com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel.MyPostSearchProductionListItem
import com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel.MyPostSearchType
import com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel.MyPostSearchTypeItem
import com.oblara.ttfc.ui.viewmodel.items.OwnPostItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.OwnPostItemViewModel.Appended
import com.oblara.ttfc.ui.viewmodel.items.OwnPostItemViewModel.OwnPostItem
import com.oblara.ttfc.ui.viewmodel.items.OwnPostItemViewModel.OwnPostListHeaderItem
import com.oblara.ttfc.ui.viewmodel.items.OwnPostItemViewModel.Tag
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel.AddTagItem
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.StringUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyPostListViewModel(application: Application):
    BaseViewModel(application),
    IMyPost,
    IMyPostList,
    OwnPostListApi.OnResultEvent,
    DeletePostApi.OnResultEvent,
    DeleteLikeApi.OnResultEvent,
    RegistLikeApi.OnResultEvent,
    MyPostListSearchDialogFragment.MyPostListSearchDialogListener,
    NewPostDialogFragment.DismissListener,
    BottomNavigationDependBehavior.OnSlideEvent,
    AppendedDialogFragment.OnAppendedDialogListener,
    AudioManager.AudioManagerListener
{

    companion object {
        /**
         * Page size: it is sent as the request's number, and loadMore also uses it to tell whether
         * the last page was full.
         */
        const val NUMBER = 10
    }

    // Sent unchanged with every list request; a new value from setEpisodeId only takes effect on
    // the next load or loadMore.
    private var episodeId: Int? = null

    // Becomes true when a response carries an empty post list, which stops loadMore; only load
    // clears it again.
    private var isDataEnded: Boolean = false
    /** 作品別に絞り込む場合の作品 */
    var searchProduction: MyPostSearchProductionListItem? = null
    /** リスト更新用のViewModelインスタンス（いいねの応答待ちのセル、リクエスト種別ごとに送信順） */
    private val registLikeTargetItems = mutableListOf<OwnPostItem>()
    // Kept apart from registLikeTargetItems so that an unlike response never consumes a cell that
    // is waiting for a register response.
    private val deleteLikeTargetItems = mutableListOf<OwnPostItem>()

    /** AudioManagerのDelegateメソッドクラス */
    private val audioManagerDelegate = AudioManager.interfaceDelegateMethods()

    /** 「引っ張って更新」状態を表すLiveData */
    val isRefreshUpdate = MutableLiveData<Boolean>()
    /** 非同期リクエスト時のみ表示されるProgressBar */
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)
    /** 自分の投稿一覧をコントロールするEpoxyController */
    val controller = MyPostController(
        this@MyPostListViewModel,
        this@MyPostListViewModel,
        getContext(this)
    )
    /** 検索結果の有無を表すLiveData */
    val isNoResult = MutableLiveData(false)

    /** 画面遷移するためのLiveData */
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    // The view observes these read-only LiveData while only this class posts to the private
    // MutableLiveData; each value posted is a new Event wrapping a fragment or flag built here.
    val replaceFragment: LiveData<Event<Fragment>> = _replaceFragment
    /** 絞り込み条件ダイアログを表示するためのLiveData */
    private val _showMyPostSearchProductionDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    // Posted with a search dialog whose listener has already been set to this instance.
    val showMyPostSearchProductionDialog: LiveData<Event<BottomSheetDialogFragment>> = _showMyPostSearchProductionDialog
    /** 投稿ボタンを表示/非表示するためのLiveData */
    private val _showSendPostButton = MutableLiveData<Event<Boolean>>()
    // Carries the shown or hidden value of the bottom navigation from onSlideBottomNavigation.
    val showSendPostButton: LiveData<Event<Boolean>> = _showSendPostButton
    /** 新しい投稿画面を表示するためのLiveData */
    private val _showNewPostDialog = MutableLiveData<Event<BaseDialogFragment>>()
    // Used both for a blank new post and for editing an existing one; in both cases the dialog's
    // dismiss listener is this instance, so closing it reloads the list.
    val showNewPostDialog: LiveData<Event<BaseDialogFragment>> = _showNewPostDialog
    /** 投稿の添付情報のDialogを表示するためのLiveData */
    private val _showAppendedDialog = MutableLiveData<Event<DialogFragment>>()
    // Posted only for paid members, from onAddedThumbnailClicked.
    val showAppendedDialog: LiveData<Event<DialogFragment>> = _showAppendedDialog
    /** 有料会員でない場合に新規会員登録促進ダイアログを表示するためのLiveData */
    private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    // Every tap handler that checks paidMemberFlag posts here when that flag is false.
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>> = _showNewMemberRegistrationDialog
    /** ミニオーディオプレイヤーの表示切替に応じてBottomNavigationBarのガイドラインを更新するためのLiveData */
    private val _updateBottomNavigationBarGuidelineEnd = MutableLiveData<Event<Boolean>>()
    // Mirrors the mini audio player's visibility as reported through
    // onToggleIsVisibleMiniAudioPlayer.
    val updateBottomNavigationBarGuidelineEnd: LiveData<Event<Boolean>> = _updateBottomNavigationBarGuidelineEnd

    /** 現在の読み込みページ */
    private var page = 1

    /** 編集モードか否かを表すLiveData */
    val isEditing = MutableLiveData(false)
    /** 削除ボタンが有効か否かを表すLiveData */
    val isDeleteButtonEnabled = MutableLiveData(false)

    /** 削除対象の投稿IDリスト */
    private val selectedIdList = mutableListOf<Int>()

    /** 通常時のMyPostの画面タイトル */
    private val myPostTitle = application.getString(R.string.my_post_title)
    /** 編集時のMyPostの画面タイトル */
    private val myPostEditingTitle = application.getString(R.string.my_post_editing_title)
    /** 画面タイトルを表すLiveData */
    var screenTitle = MutableLiveData(myPostTitle)

    /** 降順/昇順で表示するのかを判定する */
    var order = Order.DESCENDING

    /** 現在の絞り込み条件状態 */
    var searchType = MyPostSearchType.ALL

    /** 検索ボタンのデフォルトのテキスト */
    private val defaultSearchText = (application as TTFCApplication).getString(R.string.search_own_post)
    /** 検索ボタンのテキスト */
    private var searchButtonText = defaultSearchText

    /**
     * 投稿一覧をロードする
     */
    fun load() {
        // Resetting the end flag and the page first lets a list that stopped after a short or
        // empty page start paging again.
        isDataEnded = false
        page = 1
        // Setting this to true lets onOwnPostListResult accept the page-one response; the view
        // also shows pull-to-refresh from it.
        isRefreshUpdate.postValue(true)
        // Search type, order, production and episode are read at call time, so callers must change
        // them before calling load.
        ApiManager.requestOwnPostList(
            episodeId = episodeId,
            number = NUMBER,
            page = page,
            type = searchType.id,
            order = order.ordinal,
            productionId = searchProduction?.id
        )
    }

    /**
     * 投稿一覧の続きをロードする
     */
    fun loadMore() {
        // Returns at once after an empty page has been received.
        if (isDataEnded) { return }

        // Paging is driven by what the controller already shows: the next page is requested only
        // once itemCount less the header reaches page * NUMBER. For example, with NUMBER = 10,
        // page 2 is asked for only when at least 10 posts are shown, and page 3 only at 20. A short
        // page therefore stops further requests even before an empty response arrives.
        if (controller.getItemCount() - 1 >= (page * NUMBER)) {
            // The page is advanced before the request because onOwnPostListResult reads it: a page
            // above 1 appends rows instead of clearing the list.
            page += 1
            controller.showLoading()
            ApiManager.requestOwnPostList(
                episodeId = episodeId,
                number = NUMBER,
                page = page,
                type = searchType.id,
                order = order.ordinal,
                productionId = searchProduction?.id
            )
        }
    }

    fun setEpisodeId(setId: Int?) {
        episodeId = setId
    }

    // Runs on the main thread, so the controller and the list state are only touched from one
    // thread.
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onOwnPostListResult(result: OwnPostListResponseModel) {
        // 1ページ目かつ更新中でない場合は結果を無視する
        if (page == 1 && isRefreshUpdate.value == false) { return }

        // An empty page ends paging but still runs to the end, so a page one with no posts still
        // gets a header row, and the refresh and indicator are still reset.
        if (result.postList.isEmpty()) {
            isDataEnded = true
        }

        // The whole page is built first and handed over in one addItem call, with the header first
        // when it is page one.
        val list = mutableListOf<OwnPostItemViewModel>()

        // ヘッダーセルを追加
        if (page == 1) {
            // Page one replaces everything shown, which is why the header is added only here.
            controller.clearAllItem()
            // The header captures the current searchButtonText and whether the order is ascending,
            // so it must be rebuilt after either one changes; a reload from page one does that.
            val header = OwnPostListHeaderItem(searchButtonText, order == Order.ASCENDING)
            list.add(header)
        }

        for (post in result.postList) {
            // Tags and appended items are copied into the item view model's own types before the
            // row is built.
            val tagList = mutableListOf<Tag>()
            for (tag in post.tagList) {
                tagList.add(Tag(
                    id = tag.id,
                    title = tag.title
                ))
            }

            val appendedList = mutableListOf<Appended>()

            // Only the first appended item supplies the row's link label. With three appended
            // items, the row shows the first item's title and subtitle; a post with no appended
            // items keeps both blank.
            var linkTitle = ""
            var linkSubtitle = ""
            for ((index, appended) in post.appendedList.withIndex()) {
                if (index == 0) {
                    linkTitle = appended.linkTitle
                    linkSubtitle = appended.linkSubtitle ?: ""
                }

                // The same rule of turning null into a blank string applies to the sceneLabel and
                // linkSubtitle of every appended item.
                with(appended) {
                    appendedList.add(Appended(
                        type = type,
                        productionId = productionId,
                        contentId = contentId,
                        episodeId = episodeId,
                        sceneId = sceneId,
                        contentType = contentType,
                        thumbnailUrl = thumbnailUrl,
                        sceneLabel = sceneLabel ?: "",
                        linkTitle = appended.linkTitle,
                        linkSubtitle = appended.linkSubtitle ?: ""
                    ))
                }
            }

            val input = with(post) {
                // Keeps the selection across reloads and paging: a post whose id is already in
                // selectedIdList comes back marked for deletion.
                val isDeleteTarget = selectedIdList.any { it == post.postId }
                // linkVisibility is GONE only when both label strings are blank; isEditing falls
                // back to false while the LiveData holds no value.
                OwnPostItem(
                    postId = postId,
                    memberId = memberId,
                    userName = userName,
                    userIconUrl = userIconUrl,
                    officialFlag = officialFlag,
                    draftFlag = draftFlag,
                    myselfFlag = myselfFlag,
                    postDate = postDate,
                    postLabel = postLabel,
                    text = text,
                    spoilerFlag = spoilerFlag,
                    likeCount = likeCount,
                    commentCount = commentCount,
                    likeFlag = likeFlag,
                    title = title,
                    appendedList = appendedList,
                    tagList = tagList,
                    linkTitle = linkTitle,
                    linkSubtitle = linkSubtitle,
                    linkVisibility = if (linkTitle.isEmpty() && linkSubtitle.isEmpty()) View.GONE else View.VISIBLE,
                    isDeleteTarget = isDeleteTarget,
                    isEditing = isEditing.value ?: false
                )
            }

            list.add(input)
        }

        controller.addItem(list)
        // Ends the refresh and hides the indicator that order changes and like requests turn on.
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeletePostResult(result: DeletePostResponseModel) {
        // 投稿リスト更新
        isEditing.postValue(false)
        // After a delete response the screen leaves edit mode and forgets the selection before it
        // reloads, so no rebuilt row is marked for deletion.
        screenTitle.postValue(myPostTitle)
        isDeleteButtonEnabled.postValue(false)
        selectedIdList.clear()
        load()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteLikeResult(result: DeleteLikeResponseModel) {
        // The indicator is hidden even when no queued cell is found.
        indicatorVisibility.postValue(View.INVISIBLE)
        // Each response takes the oldest cell still waiting for its kind of request, so a
        // response with no pending tap changes nothing. The count and flag are updated locally
        // instead of reloading the list.
        deleteLikeTargetItems.removeFirstOrNull()?.let {
            // The cell is replaced by a copy rather than changed in place; changeItem receives
            // both the old instance and its replacement.
            val model = it.copy(
                likeCount = StringUtils.decrementLikeCount(it.likeCount),
                likeFlag = false
            )
            controller.changeItem(it, model)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistLikeResult(result: RegistLikeResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)
        // Mirrors onDeleteLikeResult: the oldest waiting register cell gets its like count
        // incremented and likeFlag set to true.
        registLikeTargetItems.removeFirstOrNull()?.let {
            val model = it.copy(
                likeCount = StringUtils.incrementLikeCount(it.likeCount),
                likeFlag = true
            )
            controller.changeItem(it, model)
        }
    }

    // Pull-to-refresh empties the rows at once instead of waiting for the page-one response from
    // load to clear them.
    override fun onEventListSwiped() {
        controller.clearAllItem()
        load()
    }

    // Entering edit mode changes the controller's rows and the title; the tap handlers below then
    // check isEditing to block navigation.
    override fun onOwnPostEditClicked() {
        isEditing.postValue(true)
        controller.changeEditing(true)
        screenTitle.postValue(myPostEditingTitle)
    }

    override fun onOwnPostDeleteClicked() {
        // With nothing selected the method only logs: no request is sent and the screen stays in
        // edit mode.
        if (selectedIdList.isEmpty()) {
            Logger.d("削除対象の投稿が選択されていません")
        } else {
            // The whole selection goes in one request; onDeletePostResult then clears it and
            // reloads.
            ApiManager.requestDeletePost(selectedIdList)
        }
    }

    override fun onOwnPostDeleteCancelClicked() {
        // Cancelling resets the marks in the controller as well as selectedIdList, which keeps the
        // two in step.
        controller.resetDeleteSelected()
        isEditing.postValue(false)
        screenTitle.postValue(myPostTitle)
        selectedIdList.clear()
        isDeleteButtonEnabled.postValue(false)
    }

    override fun onOwnPostSearchButtonClicked() {
        Logger.d("onOwnPostSearchButtonClicked")
        // The filter dialog cannot be opened in edit mode.
        if (isEditing.value == true) { return }

        // The dialog receives the current searchType id, and its listener is set before it is
        // posted so that its callbacks reach this instance.
        val dialogFragment = MyPostListSearchDialogFragment.newInstance(searchType.id)
        dialogFragment.listener = this
        _showMyPostSearchProductionDialog.postValue(Event(dialogFragment))
    }

    override fun onOrderChangeButtonClicked() {
        if (isEditing.value == true) { return }
        // The indicator stays visible until the reload's response or refreshEnd hides it.
        indicatorVisibility.postValue(View.VISIBLE)
        // Toggles the order: DESCENDING becomes ASCENDING, and any other value becomes DESCENDING.
        order = if (order == Order.DESCENDING) Order.ASCENDING else Order.DESCENDING
        load()
    }

    override fun onPostFloatButtonClicked() {
        // The floating post button does nothing while the bottom navigation is hidden.
        if (!BottomNavigationDependBehavior.isShowBottomNavigationView) { return }

        // Paid member with no name set: profile editing opens and a toast is shown. Paid member
        // with a name: a blank new-post dialog opens. Everyone else: the registration dialog
        // opens.
        if (SharedPreferencesManager.paidMemberFlag) {
            // 有料会員の場合
            if (SharedPreferencesManager.nameNotSetFlag) {
                // 名前が未設定の場合
                val fragment = EditProfileFragment.newInstance(SharedPreferencesManager.getMyProfile())
                _replaceFragment.postValue(Event(fragment))

                Toast.makeText(
                    getContext(this),
                    getContext(this).getString(R.string.post_toast_unable),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // 名前が設定済の場合：新しい投稿
                val fragment = NewPostDialogFragment.newInstance(null, emptyList(), null, false, emptyList())
                // Setting the listener means that closing the dialog triggers onDialogDismissed
                // and a reload.
                fragment.listener = this
                _showNewPostDialog.postValue(Event(fragment))
            }
        } else {
            // ゲストまたは無料会員の場合：新規会員登録を促す
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    /**
     * 投稿セルが選択/選択解除された（編集モード時）
     */
    override fun onOwnPostCellClicked(target: OwnPostItem) {
        Logger.d("onOwnPostCellClicked")

        // isDeleteTarget holds the state from before this tap, so a marked cell is unselected and
        // an unmarked cell is added.
        if (target.isDeleteTarget) {
            selectedIdList.removeIf { it == target.postId }
        } else {
            selectedIdList.add(target.postId)
        }

        // The delete button is enabled exactly while at least one id is selected.
        isDeleteButtonEnabled.postValue(selectedIdList.isNotEmpty())
        controller.toggleDataSelected(target)
    }

    /**
     * 投稿編集ボタンが選択された
     */
    override fun onEditButtonClicked(target: OwnPostItem) {
        // Editing a post is blocked while the list is in delete-selection mode.
        if (isEditing.value == true) { return }

        // 添付情報を新規投稿ダイアログ用のAppendedItemに変換する
        val appendedList = target.appendedList.map {
            var id: Int
            var type: Int
            var typeName: String
            var contentType: Int?

            if (it.type == HierarchyType.PRODUCTION.type) {
                // Precondition: the id field matching the entry's type is non-null, otherwise the
                // !! throws.
                id = it.productionId!!
                type = HierarchyType.PRODUCTION.type
                typeName = getApplication<TTFCApplication>().getString(R.string.new_post_type_text_production)
                contentType = null
            } else if (it.type == HierarchyType.CONTENT.type) {
                id = it.contentId!!
                type = HierarchyType.CONTENT.type
                typeName = getApplication<TTFCApplication>().getString(R.string.new_post_type_text_content)
                contentType = it.contentType
            } else if (it.type == HierarchyType.EPISODE.type) {
                id = it.episodeId!!
                type = HierarchyType.EPISODE.type
                typeName = getApplication<TTFCApplication>().getString(R.string.new_post_type_text_episode)
                contentType = it.contentType
            } else if (it.type == HierarchyType.SCENE.type) {
                id = it.sceneId!!
                type = HierarchyType.SCENE.type
                typeName = getApplication<TTFCApplication>().getString(R.string.new_post_type_text_scene)
                contentType = it.contentType
            } else {
                // Any other type value stops building the edit dialog with an exception.
                throw IllegalArgumentException("Not supported type found: ${it.type}")
            }

            val appended = AppendedItem(
                id = id,
                type = type,
                typeText = typeName,
                contentType = contentType,
                thumbnailUrl = it.thumbnailUrl,
                linkTitle = it.linkTitle,
                linkSubTitle = it.linkSubtitle,
                sceneLabel = it.sceneLabel
            )
            appended
        }

        // 投稿内容を引き継いで新しい投稿ダイアログを表示
        with(target) {
            val fragment = NewPostDialogFragment.newInstance(
                postId = target.postId,
                appendedList = appendedList,
                text = text,
                spoilerFlag = spoilerFlag,
                tagList = tagList.map {
                    // Tags are re-created for the dialog with postCount fixed at "0".
                    AddTagItem(
                        tagId = it.id,
                        tagTitle = it.title,
                        postCount = "0"
                    )
                }
            )
            // Inside with(target), a bare this would refer to the item, so the view model is named
            // explicitly as the dismiss listener.
            fragment.listener = this@MyPostListViewModel
            _showNewPostDialog.postValue(Event(fragment))
        }
    }

    /**
     * プロフィールサムネイル/投稿者名が選択された
     */
    override fun onUserInfoClicked(target: OwnPostItem) {
        if (isEditing.value == true) { return }

        // Taps on official posts open no profile.
        if (!target.officialFlag) {
            _replaceFragment.postValue(Event(
                ProfileFragment.newInstance(
                    target.myselfFlag,
                    target.memberId,
                    target.userName
                )
            ))
        }
    }

    /**
     * 添付のサムネイルが選択された
     */
    override fun onAddedThumbnailClicked(target: OwnPostItem, page: Int) {
        // Thumbnail taps are ignored in edit mode and on drafts.
        if (isEditing.value == true || target.draftFlag) { return }

        if (SharedPreferencesManager.paidMemberFlag) {
            // Every appended item is passed along with the post's officialFlag, and the tapped
            // page is forwarded unchanged.
            val dialogParams = AppendedDialogFragment.AppendedDialogParams(
                appendedList = target.appendedList.map {
                    AppendedDialogFragment.AppendedDialogParams.Param(
                        type = it.type,
                        productionId = it.productionId,
                        contentId = it.contentId,
                        episodeId = it.episodeId,
                        sceneId = it.sceneId,
                        contentType = it.contentType,
                        thumbnailUrl = it.thumbnailUrl,
                        sceneLabel = it.sceneLabel,
                        linkTitle = it.linkTitle,
                        linkSubtitle = it.linkSubtitle,
                        officialFlag = target.officialFlag
                    )
                }
            )
            val fragment = AppendedDialogFragment.newInstance(
                params = dialogParams,
                page = page,
                listener = this@MyPostListViewModel
            )
            _showAppendedDialog.postValue(Event(fragment))
        } else {
            // 無料会員の場合：新規会員登録を促す
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    /**
     * 投稿テキストが選択された
     */
    override fun onTextClicked(target: OwnPostItem) {
        if (isEditing.value == true || target.draftFlag) { return }

        if (SharedPreferencesManager.paidMemberFlag) {
            // A tap on the text opens the detail screen with false as the last argument; the
            // comment button opens the same fragment with true.
            _replaceFragment.postValue(Event(PostDetailFragment.newInstance(target.postId, target.officialFlag, false)))
        } else {
            // 無料会員の場合：新規会員登録を促す
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    /**
     * ネタバレ表示部分が選択された
     */
    override fun onSpoilerGroupClicked(target: OwnPostItem) {
        if (isEditing.value == true || target.draftFlag) { return }

        if (SharedPreferencesManager.paidMemberFlag) {
            // Same routing as onTextClicked: edit mode and drafts are blocked, and non-paid users
            // see the registration dialog.
            _replaceFragment.postValue(Event(PostDetailFragment.newInstance(target.postId, target.officialFlag, false)))
        } else {
            // ゲスト/無料会員の場合は新規会員登録を促す
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    /**
     * いいねボタンが選択された
     */
    override fun onLikeButtonClicked(target: OwnPostItem) {
        // Unlike the other handlers, the membership check comes before the edit-mode check, so a
        // non-paid user in edit mode still sees the registration dialog.
        if (SharedPreferencesManager.paidMemberFlag) {
            if (isEditing.value == true) { return }
            indicatorVisibility.postValue(View.VISIBLE)
            // likeFlag decides the direction: a liked cell is queued for an unlike, otherwise for
            // a register. The cell is queued before the request is sent so that the response can
            // find it.
            if (target.likeFlag) {
                deleteLikeTargetItems.add(target)
                ApiManager.requestDeleteLike(target.postId, LikeType.USER.ordinal)
            } else {
                registLikeTargetItems.add(target)
                ApiManager.requestRegistLike(target.postId, LikeType.USER.ordinal)
            }
        } else {
            // 無料会員の場合：新規会員登録を促す
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    override fun onLikeCountClicked(target: OwnPostItem) {
        // Opens the list of users who liked the post with no edit-mode or membership check; the
        // article type follows officialFlag.
        val articleType = if (target.officialFlag) {
            ArticleType.OFFICIAL.ordinal
        } else {
            ArticleType.USER.ordinal
        }

        _replaceFragment.postValue(Event(LikeUserListFragment.newInstance(target.postId, articleType)))
    }

    override fun onCommentButtonClicked(target: OwnPostItem) {
        // Comments cannot be opened in edit mode; the paid-member check follows.
        if (isEditing.value == true) { return }

        if (SharedPreferencesManager.paidMemberFlag) {
            _replaceFragment.postValue(Event(PostDetailFragment.newInstance(target.postId, target.officialFlag, true)))
        } else {
            // ゲスト/無料会員の場合は新規会員登録を促す
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    /**
     * 添付リンクのテキストが選択された
     */
    override fun onLinkLabelClicked(target: OwnPostItem) {
        Logger.d("onLinkLabelClicked: target=$target")
        if (target.draftFlag) { return }
        // first() needs at least one appended item, so a non-draft post without one throws here.
        val appended = target.appendedList.first()

        // Types are matched by raw value: 0 opens the production, 1 opens the content's episode
        // list, and 2 and 3 open that list scrolled to episodeId (-1 when it is absent). Missing
        // production or content ids become 0, and any other type only logs.
        when (appended.type) {
            0 -> {
                val fragment = ProductionContentFragment.newInstance(appended.productionId ?: 0, false)
                _replaceFragment.postValue(Event(fragment))
            }
            1 -> {
                val fragment = EpisodeListFragment.newInstance(
                    contentId = appended.contentId ?: 0,
                    contentType = appended.contentType
                )
                _replaceFragment.postValue(Event(fragment))
            }
            2,
            3 -> {
                val fragment = EpisodeListFragment.newInstance(
                    contentId = appended.contentId ?: 0,
                    contentType = appended.contentType,
                    scrollToTargetEpisodeId = appended.episodeId ?: -1
                )
                _replaceFragment.postValue(Event(fragment))
            }
            else -> {
                Logger.d("onLinkLabelClicked: 添付ファイルタイプ: ${appended.type}")
            }
        }
    }

    override fun refreshEnd() {
        // Clears both the refresh state and the indicator, so neither stays on when no list
        // response will arrive.
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
        // A failed request leaves no cell waiting for a later like result.
        registLikeTargetItems.clear()
        deleteLikeTargetItems.clear()
    }

    /**
     * 検索結果リセットボタンが選択された
     */
    override fun onResetSearchClicked() {
        // Resets the filter to ALL with no production and the default button text. Unlike
        // onItemSelected it does not clear the controller first; the page-one response does that.
        searchType = MyPostSearchType.ALL
        searchProduction = null
        searchButtonText = defaultSearchText
        load()
    }

    /**
     * ダイアログで絞り込み条件が選択された
     */
    override fun onItemSelected(
        type: MyPostSearchTypeItem,
        item: MyPostSearchProductionListItem?
    ) {
        searchType = type.type
        searchProduction = item
        // The button text combines the type name and the production title, as traced in
        // buildSearchButtonText.
        searchButtonText = buildSearchButtonText(type.typeName, item?.title)
        // Rows are cleared before the request, so the old filter's posts are never shown under the
        // new header.
        controller.clearAllItem()
        load()
    }

    /**
     * 【全て】または【選択肢無し】のタイプが選択された場合（その中でも作品が選択された場合を除く）
     */
    override fun onConfirmClicked(type: MyPostSearchTypeItem) {
        searchType = type.type
        // The production chosen earlier is kept, so its title stays in the button text and it is
        // still sent with the request.
        searchButtonText = buildSearchButtonText(type.typeName, searchProduction?.title)
        controller.clearAllItem()
        load()
    }

    /**
     * 新しい投稿ダイアログが閉じられた
     */
    override fun onDialogDismissed() {
        // The list reloads however the dialog was closed, since the callback carries no result.
        controller.clearAllItem()
        load()
    }

    /**
     * 検索ボタンのテキストを生成する
     */
    private fun buildSearchButtonText(typeName: String?, itemTitle: String?): String {
        // For example, type "Type" with title "Show" gives "Type・Show", a title with no type name
        // gives "Show", and two nulls give defaultSearchText.
        val sb = StringBuilder()
        typeName?.let {
            sb.append(it)
        }
        itemTitle?.let {
            val text = if (sb.isNotEmpty()) {
                "・$itemTitle"
            } else {
                itemTitle
            }
            sb.append(text)
        }
        return if (sb.isEmpty()) {
            defaultSearchText
        } else {
            sb.toString()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSlideBottomNavigation(event: BottomNavigationDependBehavior.ShowBottomNavigationViewEvent) {
        // Forwards the bottom navigation's visibility so the view can show or hide the post
        // button.
        _showSendPostButton.postValue(Event(event.value))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onToggleIsVisibleMiniAudioPlayer(event: AudioManager.Event.ToggleIsVisibleMiniAudioPlayerEvent) {
        // Passes on the mini player's visibility so the view can move the bottom navigation
        // guideline.
        _updateBottomNavigationBarGuidelineEnd.postValue(Event(event.isVisible))
    }

    override fun onReplaceFragment(fragment: Fragment) {
        // Fragments requested through a listener callback use the same replaceFragment LiveData as
        // this screen's own navigation.
        _replaceFragment.postValue(Event(fragment))
    }

    // Cancelling leaves the filter and the list unchanged.
    override fun onCancelClicked() {}
    /** 以下、AudioManagerへ委譲する関数 */
    override fun onChangedAudioPlayParams(event: AudioManager.Event.ChangedAudioPlayParamsEvent) { audioManagerDelegate.onChangedAudioPlayParams(event) }
    // Each of these audio events is forwarded one-to-one to the shared AudioManager delegate, and
    // this class keeps no audio state of its own.
    override fun onChangedShuffleFlag(event: AudioManager.Event.ChangedShuffleFlagEvent) { audioManagerDelegate.onChangedShuffleFlag(event) }
    override fun onFinishedAudioPlayer(event: AudioManager.Event.FinishedAudioPlayerEvent) { audioManagerDelegate.onFinishedAudioPlayer(event) }
    override fun onIsPlayingChanged(event: AudioManager.Event.IsPlayingChangedEvent) { audioManagerDelegate.onIsPlayingChanged(event) }
    override fun onUpdateSeekBar(event: AudioManager.Event.UpdateSeekBarEvent) { audioManagerDelegate.onUpdateSeekBar(event) }
    override fun onVolumeChanged(event: AudioManager.Event.VolumeChangedEvent) { audioManagerDelegate.onVolumeChanged(event) }
}
