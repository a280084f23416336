/*
 * Drives a tag's detail screen. It requests pages of the tag's posts through ApiManager and
 * receives the replies in its Subscribe-annotated handlers, which turn them into header, section
 * and post rows in TagDetailController. Row clicks come back through the overridden listener
 * methods. These either call the API or post Event-wrapped fragments and views to LiveData for the
 * host to show. The fields page, isDataEnded and removedItemCount pace paging, while favoriteFlag,
 * targetItem and the two like queues tie each request to its reply. tagId must be set before
 * load(). Most actions first check SharedPreferencesManager.paidMemberFlag and otherwise post the
 * new-member registration dialog.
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
import com.oblara.ttfc.FavoriteType
import com.oblara.ttfc.LikeType
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.DeleteFavoriteApi
import com.oblara.ttfc.data.api.DeleteLikeApi
import com.oblara.ttfc.data.api.DeletePostApi
import com.oblara.ttfc.data.api.RegistFavoriteApi
import com.oblara.ttfc.data.api.RegistLikeApi
import com.oblara.ttfc.data.api.TagDetailApi
import com.oblara.ttfc.data.request.DeleteFavoriteRequestModel
import com.oblara.ttfc.data.response.DeleteFavoriteResponseModel
import com.oblara.ttfc.data.response.DeleteLikeResponseModel
import com.oblara.ttfc.data.response.DeletePostResponseModel
import com.oblara.ttfc.data.response.RegistFavoriteResponseModel
import com.oblara.ttfc.data.response.RegistLikeResponseModel
import com.oblara.ttfc.data.response.TagDetailResponseModel
import com.oblara.ttfc.ui.fragment.AppendedDialogFragment
import com.oblara.ttfc.ui.fragment.BaseDialogFragment
import com.oblara.ttfc.ui.fragment.EditProfileFragment
import com.oblara.ttfc.ui.fragment.EpisodeListFragment
import com.oblara.ttfc.ui.fragment.LikeUserListFragment
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.NewPostDialogFragment
import com.oblara.ttfc.ui.fragment.PostDetailFragment
import com.oblara.ttfc.ui.fragment.ProductionContentFragment
import com.oblara.ttfc.ui.fragment.ProfileFragment
import com.oblara.ttfc.ui.fragment.TagFavoriteUserListFragment
import com.oblara.ttfc.ui.view.BottomNavigationDependBehavior
import com.oblara.ttfc.ui.view.BottomNavigationDependBehavior.ShowBottomNavigationViewEvent
import com.oblara.ttfc.ui.view.epoxyController.TagDetailController
import com.oblara.ttfc.ui.viewmodel.interfaces.ITagDetail
import com.oblara.ttfc.ui.viewmodel.interfaces.IUserIcon
import com.oblara.ttfc.ui.viewmodel.items.IconItemViewModel.UserIconItem
import com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel.AppendedItem
import com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel.PostItem
import com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel.TagItem
import com.oblara.ttfc.ui.viewmodel.items.TagDetailItemViewModel.HeaderItem
import com.oblara.ttfc.ui.viewmodel.items.TagDetailItemViewModel.SectionItem
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.StringUtils
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlin.properties.Delegates

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Passes itself as listener to the controller, the API result events, the dialogs and the bottom
 * navigation behavior, so all of them report back here. The AudioManagerListener members are
 * delegated to AudioManager.interfaceDelegateMethods(), except onToggleIsVisibleMiniAudioPlayer,
 * which is overridden below.
 */
class TagDetailViewModel(
    application: Application
) : BaseViewModel(application), ITagDetail, IUserIcon, TagDetailApi.OnResultEvent, RegistFavoriteApi.OnResultEvent, DeleteFavoriteApi.OnResultEvent,
    DeleteLikeApi.OnResultEvent, RegistLikeApi.OnResultEvent, DeletePostApi.OnResultEvent, NewPostDialogFragment.DismissListener,
    AppendedDialogFragment.OnAppendedDialogListener, BottomNavigationDependBehavior.OnSlideEvent, AudioManager.AudioManagerListener by AudioManager.interfaceDelegateMethods() {

    companion object {
        /**
         * Page size: it is the count sent with every requestTagDetail call, and the multiplier in
         * loadMore's threshold.
         */
        const val NUMBER = 10
    }
    /**
     * Set once any page reply has an empty post list; loadMore then stops until load() clears it
     * again.
     */
    private var isDataEnded = false
    /** 表示ページ */
    private var page = 1
    // Rows removed locally since the first page was requested, counted toward the loaded total.
    private var removedItemCount = 0
    /**
     * Copied from each non-paging reply and flipped by the favorite result handlers;
     * onFavoriteButtonClicked reads it to choose between delete and register.
     */
    private var favoriteFlag: Boolean = false
    /**
     * Empty until the first non-paging reply fills it; passed to the follower list screen and to
     * the new-post dialog's tag entry.
     */
    private var tagText: String = ""

    /**
     * Post chosen through the option button; deletePost sends its id and onDeletePostResult
     * removes it. It is cleared after a delete reply and in refreshEnd.
     */
    var targetItem: PostItem? = null
    // Rows whose like request waits for its reply, oldest first, per request kind.
    private val registLikeTargetItems = mutableListOf<PostItem>()
    private val deleteLikeTargetItems = mutableListOf<PostItem>()

    /**
     * Fragments posted here are screens for the host to navigate to; every navigation path in this
     * class goes through this one stream.
     */
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment


    /**
     * Set true when the first page is requested and false after each reply or refreshEnd;
     * onTagDetailResult reads it to drop a first-page reply once it has turned false.
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()

    /**
     * Loading indicator for favorite, like and delete requests: VISIBLE when one is sent,
     * INVISIBLE when a reply arrives or refreshEnd runs.
     */
    val indicatorVisibility = MutableLiveData<Int>(View.INVISIBLE)


    private val _sharePost = MutableLiveData<Event<Unit>>()
    val sharePost: LiveData<Event<Unit>>
        get() = _sharePost

    private val _openPostOptionMenuForMyself = MutableLiveData<Event<View>>()
    val openPostOptionMenuForMyself: LiveData<Event<View>>
        get() = _openPostOptionMenuForMyself

    private val _openPostOptionMenuForOthers = MutableLiveData<Event<View>>()
    val openPostOptionMenuForOthers: LiveData<Event<View>>
        get() = _openPostOptionMenuForOthers

    private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showNewMemberRegistrationDialog

    private val _showAppendedDialog = MutableLiveData<Event<DialogFragment>>()
    val showAppendedDialog: LiveData<Event<DialogFragment>>
        get() = _showAppendedDialog

    private val _showNewPostDialog = MutableLiveData<Event<BaseDialogFragment>>()
    val showNewPostDialog: LiveData<Event<BaseDialogFragment>>
        get() = _showNewPostDialog

    /**
     * Carries the bottom navigation's shown state from onSlideBottomNavigation to the host.
     */
    private val _showCommentPostButton = MutableLiveData<Event<Boolean>>()
    val showCommentPostButton: LiveData<Event<Boolean>>
        get() = _showCommentPostButton

    private val _updateBottomNavigationBarGuidelineEnd = MutableLiveData<Event<Boolean>>()
    val updateBottomNavigationBarGuidelineEnd: LiveData<Event<Boolean>>
        get() = _updateBottomNavigationBarGuidelineEnd

    /**
     * Delegates.notNull makes reading tagId before it is assigned throw IllegalStateException, so
     * the host must set it before load() or any click handler runs.
     */
    var tagId by Delegates.notNull<Int>()

    /**
     * Read only as a fallback-to-empty value for the new-post tag entry; this class never posts to
     * it.
     */
    val postCount = MutableLiveData<String>()

    /**
     * Built once with this view model, whose overrides handle the rows it shows; its item count
     * decides whether load() and loadMore() fetch.
     */
    val controller = TagDetailController(getContext(), this)

    fun load() {
        // Returning here keeps rows across re-creation of the view; callers that want fresh data
        // clear the post rows first, as onEventListSwiped and onDialogDismissed do.
        if (controller.getItemCount() != 0) {
            // すでに取得済のデータは再取得しない
            return
        }
        // Paging state restarts with the first page, so a later loadMore threshold is computed
        // from page 1 again.
        page = 1
        isDataEnded = false
        removedItemCount = 0
        isRefreshUpdate.postValue(true)
        // ローディング開始
        ApiManager.requestTagDetail(tagId, NUMBER, page)
    }

    fun loadMore() {
        // Fetches the next page only when the loaded rows plus the locally deleted ones fill every
        // requested page. For example, on page 1 with 8 rows shown and 2 deleted, 8 + 2 >= 10, so
        // page 2 is requested; with 9 shown and none deleted, nothing is sent.
        if (!isDataEnded && controller.getItemCount() + removedItemCount >= NUMBER * page) {
            // page is raised before the request, so the next threshold becomes NUMBER * page for
            // the new page.
            page++
            controller.showLoading()
            // The extra true argument marks the request as paging; onTagDetailResult then skips
            // rebuilding the header and section.
            ApiManager.requestTagDetail(tagId, NUMBER, page, true)
        }
    }

    fun deletePost() {
        // Does nothing when no post was chosen through the option button.
        targetItem?.let {
            indicatorVisibility.postValue(View.VISIBLE)
            ApiManager.requestDeletePost(listOf(it.postId))
        }
    }

    override fun onEventListSwiped() {
        // The rows are cleared first because load() refetches only while the controller reports no
        // items.
        controller.clearAllPostItem()
        load()
    }

    override fun onFavoriteButtonClicked() {
        Logger.d("onFavoriteButtonClicked")

        // Unpaid users get the registration dialog instead of a favorite request.
        if (SharedPreferencesManager.paidMemberFlag) {
            indicatorVisibility.postValue(View.VISIBLE)
            if (favoriteFlag) {
                // The target list holds this tag alone, with FavoriteType.TAG's ordinal as its
                // kind and null for the third field.
                ApiManager.requestDeleteFavorite(listOf(DeleteFavoriteRequestModel.Target(tagId.toLong(), FavoriteType.TAG.ordinal, null)))
            } else {
                ApiManager.requestRegistFavorite(tagId.toLong(), FavoriteType.TAG.ordinal)
            }
        } else {
            _showNewMemberRegistrationDialog.postValue(Event(NewMemberRegistrationDialogFragment.newInstance()))
        }
    }

    /**
     * Behaves the same as onClickUserIcon: it logs the same tracking entry and opens the tag's
     * follower list.
     */
    override fun onUserIconListButtonClicked() {
        TrackingLogManager.track(
            "タグフォロー一覧/${tagId}",
            "タグフォロー一覧",
            listOf(tagId.toString())
        )
        _replaceFragment.postValue(Event(TagFavoriteUserListFragment.newInstance(tagId, tagText)))
    }

    override fun onCommentButtonClicked() {
        Logger.d("onCommentButtonClicked")

        // Ignored while the bottom navigation is hidden.
        if (!BottomNavigationDependBehavior.isShowBottomNavigationView) {
            return
        }

        if (SharedPreferencesManager.paidMemberFlag) {
            // A paid user whose name is not set is sent to profile editing with a toast, and no
            // post dialog is opened.
            if (SharedPreferencesManager.nameNotSetFlag) {
                // プロフィール未設定の場合は、編集画面へ遷移する
                _replaceFragment.postValue(Event(EditProfileFragment.newInstance(SharedPreferencesManager.getMyProfile())))
                Toast.makeText(getContext(), getContext().getString(R.string.post_toast_unable), Toast.LENGTH_SHORT).show()
                return
            }

            // The dialog starts with this tag attached; the count is an empty string when
            // postCount has no value.
            val addTagList = listOf(TagItemViewModel.AddTagItem(tagId, tagText, postCount.value ?: ""))

            val dialogFragment = NewPostDialogFragment.newInstance(
                    null,
                    emptyList(),
                    null,
                    false,
                    addTagList
            )
            // Registers this view model so that onDialogDismissed can reload the list after the
            // dialog closes.
            dialogFragment.listener = this
            _showNewPostDialog.postValue(Event(dialogFragment))

        } else {
            _showNewMemberRegistrationDialog.postValue(Event(NewMemberRegistrationDialogFragment.newInstance()))
        }
    }

    override fun onClickUserIcon() {
        TrackingLogManager.track(
            "タグフォロー一覧/${tagId}",
            "タグフォロー一覧",
            listOf(tagId.toString())
        )
        _replaceFragment.postValue(Event(TagFavoriteUserListFragment.newInstance(tagId, tagText)))
    }

    override fun onProfileContentClicked(item: PostItem) {
        Logger.d("onProfileContentClicked: item=$item")
        // Official posts and posts without a memberId open nothing.
        if (!item.officialFlag && item.memberId != null) {
            _replaceFragment.postValue(Event(ProfileFragment.newInstance(item.myselfFlag, item.memberId, item.userName)))
        }
    }

    override fun onLinkLabelClicked(item: PostItem) {
        Logger.d("onLinkLabelClicked: item=$item")

        // Only the first appended entry decides where the link leads.
        val appendedItem = item.appendedList.first()
        // 添付ファイルの種別で、遷移先を分岐する
        when (appendedItem.type) {
            // Each type opens its screen with missing ids defaulted: productionId and contentId
            // fall back to 0, and episodeId falls back to -1.
            0 -> {
                val fragment = ProductionContentFragment.newInstance(
                    appendedItem.productionId ?: 0,
                    false
                )
                _replaceFragment.postValue(Event(fragment))
            }
            1 -> {
                val fragment = EpisodeListFragment.newInstance(
                    appendedItem.contentId ?: 0,
                    appendedItem.contentType
                )
                _replaceFragment.postValue(Event(fragment))
            }
            2, 3 -> {
                val fragment = EpisodeListFragment.newInstance(
                    appendedItem.contentId ?: 0,
                    appendedItem.contentType, appendedItem.episodeId ?: -1
                )
                _replaceFragment.postValue(Event(fragment))
            }
            else -> {
                // 想定外の添付タイプの場合
                Logger.d("onLinkLabelClicked: 添付ファイルタイプ: ${appendedItem.type}")
            }
        }
    }

    override fun onPostOptionButtonClicked(view: View, item: PostItem) {
        Logger.d("onPostOptionButtonClicked: item=$item")

        // Remembered before branching so that deletePost and onDeletePostResult later act on this
        // row.
        targetItem = item
        // The first matching branch wins: an official post always gets the share event, even when
        // myselfFlag is also true.
        when {
            item.officialFlag -> {
                _sharePost.postValue(Event(Unit))
            }
            item.myselfFlag -> {
                _openPostOptionMenuForMyself.postValue(Event(view))
            }
            else -> {
                _openPostOptionMenuForOthers.postValue(Event(view))
            }
        }
    }

    /**
     * The page parameter here shadows the paging field and is passed to the dialog unchanged; the
     * list's paging state is not touched.
     */
    override fun onThumbnailClicked(item: PostItem, page: Int) {
        Logger.d("onThumbnailClicked")

        if (SharedPreferencesManager.paidMemberFlag) {
            // 有料課金会員
            val params = AppendedDialogFragment.AppendedDialogParams(item.appendedList.map {
                AppendedDialogFragment.AppendedDialogParams.Param(
                    it.type,
                    it.productionId,
                    it.contentId,
                    it.episodeId,
                    it.sceneId,
                    it.contentType,
                    it.thumbnailUrl,
                    it.sceneLabel,
                    it.linkTitle,
                    it.linkSubtitle,
                    item.officialFlag
                )
            })
            // Passes this view model as the dialog's listener, so onReplaceFragment receives the
            // screens the dialog asks to open.
            val dialogFragment = AppendedDialogFragment.newInstance(params, page, this)
            _showAppendedDialog.postValue(Event(dialogFragment))
        } else {
            // 無料会員
            _showNewMemberRegistrationDialog.postValue(Event(NewMemberRegistrationDialogFragment.newInstance()))
        }
    }

    override fun onTextClicked(item: PostItem) {
        Logger.d("onTextAppearanceClicked: item=$item")
        // Paid users always reach the post detail; unpaid users reach it only for a post that is
        // both free and official.
        if (SharedPreferencesManager.paidMemberFlag) {
            // 有料課金会員
            _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId, item.officialFlag, false)))
        } else if (item.freeFlag && item.officialFlag) {
            // 無料会員だが無料開放中である場合は記事詳細画面に遷移
            _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId, item.officialFlag, false)))
        } else {
            // 無料会員
            _showNewMemberRegistrationDialog.postValue(Event(NewMemberRegistrationDialogFragment.newInstance()))
        }

        if (!SharedPreferencesManager.paidMemberFlag && !item.freeFlag) {
            _showNewMemberRegistrationDialog.postValue(Event(NewMemberRegistrationDialogFragment.newInstance()))
        }
    }

    override fun onSpoilerGroupClicked(item: PostItem) {
        Logger.d("onSpoilerGroupClicked: item=$item")
        if (SharedPreferencesManager.paidMemberFlag) {
            // 有料課金会員
            _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId, item.officialFlag, false)))
        } else if (item.freeFlag && item.officialFlag) {
            // 無料会員だが無料開放中である場合は記事詳細画面に遷移
            _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId, item.officialFlag, false)))
        } else {
            // 無料会員
            _showNewMemberRegistrationDialog.postValue(Event(NewMemberRegistrationDialogFragment.newInstance()))
        }
    }

    override fun onLikeIconClicked(item: PostItem) {
        Logger.d("onLikeIconClicked: item=$item")
        if (SharedPreferencesManager.paidMemberFlag) {
            // 有料課金会員

            indicatorVisibility.postValue(View.VISIBLE)

            // The current likeFlag decides the request: a liked post is unliked and an unliked
            // post is liked. Each result updates the oldest item waiting for its kind.
            if (item.likeFlag) {
                // Queued before the request so that the matching reply can find the item; the
                // queues assume replies arrive in request order.
                deleteLikeTargetItems.add(item)
                ApiManager.requestDeleteLike(
                    item.postId,
                    if (item.officialFlag) LikeType.OFFICIAL.ordinal else LikeType.USER.ordinal
                )
            } else {
                registLikeTargetItems.add(item)
                ApiManager.requestRegistLike(
                    item.postId,
                    if (item.officialFlag) LikeType.OFFICIAL.ordinal else LikeType.USER.ordinal
                )
            }
        } else {
            // 無料会員
            _showNewMemberRegistrationDialog.postValue(Event(NewMemberRegistrationDialogFragment.newInstance()))
        }
    }

    override fun onLikeCountClicked(item: PostItem) {
        Logger.d("onLikeCountClicked: item=$item")

        // The article type sent to the like list is chosen by officialFlag, as in the like
        // requests.
        _replaceFragment.postValue(Event(LikeUserListFragment.newInstance(
            item.postId,
            if (item.officialFlag) ArticleType.OFFICIAL.ordinal else ArticleType.USER.ordinal
        )))
    }

    override fun onCommentIconClicked(item: PostItem) {
        Logger.d("onCommentIconClicked: item=$item")

        if (SharedPreferencesManager.paidMemberFlag) {
            // 有料課金会員
            _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId, item.officialFlag, false)))
        } else if (item.freeFlag && item.officialFlag) {
            // 無料会員だが無料開放中である場合は記事詳細画面に遷移
            _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId, item.officialFlag, false)))
        } else {
            // 無料会員
            _showNewMemberRegistrationDialog.postValue(Event(NewMemberRegistrationDialogFragment.newInstance()))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onTagDetailResult(result: TagDetailResponseModel) {
        // A first-page reply is dropped once isRefreshUpdate reads false. A value that is still
        // unset is not equal to false, so that reply goes through.
        if (page == 1 && isRefreshUpdate.value == false) return

        // An empty page ends paging, but the rest of the handler still runs, so an empty first
        // page still builds the header.
        if (result.postList.isEmpty()) {
            isDataEnded = true
        }

        // Paging replies only append rows; full replies also rebuild the header and section and
        // refresh tagText and favoriteFlag.
        if (!result.isFromPaging) {
            tagText = result.title
            favoriteFlag = result.favoriteFlag
            controller.initHeaderItem(
                if (result.userList.isNotEmpty()) {
                    HeaderItem(
                        tagText,
                        favoriteFlag,
                        result.userList.map {
                            UserIconItem(it.id, it.iconUrl)
                        },
                        View.VISIBLE,
                        View.VISIBLE
                    )
                } else {
                    HeaderItem(
                        tagText,
                        favoriteFlag,
                        emptyList(),
                        View.VISIBLE,
                        View.GONE
                    )
                }
            )

            controller.initSectionItem(SectionItem(result.postCount))
        }

        // Rows are appended after the existing ones; on a first page the caller has already
        // cleared the old post rows.
        controller.addItem(result.postList.map {
            // Null sceneLabel, linkTitle and linkSubtitle become empty strings, and a null
            // freeFlag becomes true, so the row treats the post as free.
            PostItem(
                it.postId,
                it.memberId,
                it.userName,
                it.userIconUrl,
                it.officialFlag,
                it.draftFlag,
                it.myselfFlag,
                it.postDate,
                it.postLabel,
                it.text,
                it.spoilerFlag,
                it.likeCount,
                it.commentCount,
                it.likeFlag,
                it.title,
                it.appendedList.map { item ->
                    AppendedItem(
                        item.type,
                        item.productionId,
                        item.contentId,
                        item.episodeId,
                        item.sceneId,
                        item.contentType,
                        item.thumbnailUrl,
                        item.sceneLabel ?: "",
                        item.linkTitle ?: "",
                        item.linkSubtitle ?: ""
                    )
                },
                it.tagList.map { item ->
                    TagItem(
                        item.id,
                        item.title
                    )
                },
                it.freeFlag ?: true,
                it.appendedList.firstOrNull()?.linkTitle ?: "",
                it.appendedList.firstOrNull()?.linkSubtitle ?: "",
                if (it.appendedList.firstOrNull()?.linkTitle ?: "" == "" && it.appendedList.firstOrNull()?.linkSubtitle ?: "" == "") {
                    // The link area is GONE only when the first appended entry's title and
                    // subtitle are both empty or missing. For example, a null title with subtitle
                    // "a" gives VISIBLE, and a post with no appended entries gives GONE.
                    View.GONE
                } else {
                    View.VISIBLE
                }
            )
        })
        // Marks the refresh as finished, so later first-page replies are dropped by the check at
        // the top.
        isRefreshUpdate.postValue(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteFavoriteResult(result: DeleteFavoriteResponseModel) {
        // The response body is not read; any reply is taken as success, and the flag and header
        // are flipped to unfollowed.
        favoriteFlag = false
        controller.changeHeaderItem(controller.getHeaderItem().copy(favoriteFlag = false))
        indicatorVisibility.postValue(View.INVISIBLE)
        Toast.makeText(getContext(), getContext().getString(R.string.tag_detail_delete_completed), Toast.LENGTH_SHORT).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistFavoriteResult(result: RegistFavoriteResponseModel) {
        // As with deletion, the reply content is not checked before the header is switched to
        // followed.
        favoriteFlag = true
        controller.changeHeaderItem(controller.getHeaderItem().copy(favoriteFlag = true))
        indicatorVisibility.postValue(View.INVISIBLE)
        Toast.makeText(getContext(), getContext().getString(R.string.tag_detail_regist_completed), Toast.LENGTH_SHORT).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteLikeResult(result: DeleteLikeResponseModel) {

        indicatorVisibility.postValue(View.INVISIBLE)

        // Takes the oldest pending unlike. The new row is copied from the snapshot taken at click
        // time and replaces that snapshot. If refreshEnd has emptied the queue, nothing changes.
        deleteLikeTargetItems.removeFirstOrNull()?.let {
            controller.changeItem(
                it,
                it.copy(
                    likeCount = StringUtils.decrementLikeCount(it.likeCount),
                    likeFlag = false
                )
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistLikeResult(result: RegistLikeResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)

        // Same pairing as for unlikes, using the register queue and an incremented count.
        registLikeTargetItems.removeFirstOrNull()?.let {
            controller.changeItem(
                it,
                it.copy(
                    likeCount = StringUtils.incrementLikeCount(it.likeCount),
                    likeFlag = true
                )
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeletePostResult(result: DeletePostResponseModel) {
        // Removes the chosen row and counts it, so loadMore's threshold still sees the page as
        // full after the row disappears.
        targetItem?.let {
            controller.removeItem(it)
            removedItemCount++
        }
        targetItem = null

        indicatorVisibility.postValue(View.INVISIBLE)
        Toast.makeText(getContext(), R.string.delete_post_confirmation_dialog_complete, Toast.LENGTH_SHORT).show()
    }

    override fun onReplaceFragment(fragment: Fragment) {
        _replaceFragment.postValue(Event(fragment))
    }

    /**
     * Resets the loading state and drops every pending target, so like or delete replies that
     * arrive later change no rows.
     */
    override fun refreshEnd() {
        // ローディング終了
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
        targetItem = null
        registLikeTargetItems.clear()
        deleteLikeTargetItems.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSlideBottomNavigation(event: ShowBottomNavigationViewEvent) {
        // Forwards the bottom navigation's shown state so the host can show or hide the comment
        // button.
        _showCommentPostButton.postValue(Event(event.value))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onToggleIsVisibleMiniAudioPlayer(event: AudioManager.Event.ToggleIsVisibleMiniAudioPlayerEvent) {
        // Forwards the mini audio player's visibility so the host can move the bottom navigation
        // guideline.
        _updateBottomNavigationBarGuidelineEnd.postValue(Event(event.isVisible))
    }

    /**
     * Called by the new-post dialog registered in onCommentButtonClicked; clearing the rows first
     * lets load() fetch page 1 again.
     */
    override fun onDialogDismissed() {
        controller.clearAllPostItem()
        load()
    }
}
