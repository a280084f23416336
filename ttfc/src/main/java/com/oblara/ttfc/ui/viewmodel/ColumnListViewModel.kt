/*
 * Drives a paged list of posts for one column category and turns taps on those posts into
 * navigation, dialogs and like requests. load and loadMore ask ApiManager for pages of NUMBER
 * posts, and the results arrive later through EventBus subscriber methods. onColumnListResult maps
 * each response into PostItem rows and hands them to PostController. Like taps queue the tapped
 * item in likeTargetItems, and the matching result callback takes it back out to update its row.
 * Screen changes are posted as Event-wrapped LiveData for the view to observe, gated mostly on
 * SharedPreferencesManager.paidMemberFlag.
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
import com.oblara.ttfc.LikeType
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.ColumnListApi
import com.oblara.ttfc.data.api.DeleteLikeApi
import com.oblara.ttfc.data.api.RegistLikeApi
import com.oblara.ttfc.data.response.ColumnListResponseModel
import com.oblara.ttfc.data.response.DeleteLikeResponseModel
import com.oblara.ttfc.data.response.RegistLikeResponseModel
import com.oblara.ttfc.ui.fragment.AppendedDialogFragment
import com.oblara.ttfc.ui.fragment.BaseDialogFragment
import com.oblara.ttfc.ui.fragment.EditProfileFragment
import com.oblara.ttfc.ui.fragment.EpisodeListFragment
import com.oblara.ttfc.ui.fragment.LikeUserListFragment
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.NewPostDialogFragment
import com.oblara.ttfc.ui.fragment.PostDetailFragment
import com.oblara.ttfc.ui.fragment.ProductionContentFragment
import com.oblara.ttfc.ui.view.BottomNavigationDependBehavior
import com.oblara.ttfc.ui.view.epoxyController.PostController
import com.oblara.ttfc.ui.viewmodel.interfaces.IColumnList
import com.oblara.ttfc.ui.viewmodel.interfaces.IPost
import com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel.AppendedItem
import com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel.PostItem
import com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel.TagItem
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.StringUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * AudioManagerListener methods that are not overridden here come from the object returned by
 * AudioManager.interfaceDelegateMethods(), through Kotlin interface delegation.
 */
class ColumnListViewModel(application: Application) :
    BaseViewModel(application),
    IColumnList,
    IPost,
    ColumnListApi.OnResultEvent,
    RegistLikeApi.OnResultEvent,
    DeleteLikeApi.OnResultEvent,
    AppendedDialogFragment.OnAppendedDialogListener,
    BottomNavigationDependBehavior.OnSlideEvent,
    AudioManager.AudioManagerListener by AudioManager.interfaceDelegateMethods() {

    /**
     * Set to true by load before the first page is requested, and set back to false after a page
     * is added or by refreshEnd; onColumnListResult reads it to decide whether to accept a
     * first-page result.
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()
    /**
     * Shown while a like or unlike request is pending and hidden when its result arrives or on
     * refreshEnd.
     */
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)
    val title = MutableLiveData<String>()
    val thumbnailUrl = MutableLiveData<String>()
    val genreLabel = MutableLiveData<String>()
    /**
     * Receives this view model as well as the context, and is the only place where loaded rows are
     * stored; loadMore and load read its item count to decide whether to fetch.
     */
    val controller = PostController(context, this)
    /**
     * The last page number requested, starting at 1; together with NUMBER it sets the row count
     * loadMore expects before it asks for the next page.
     */
    private var page = 1

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>> get() = _replaceFragment

    /**
     * Set by the option button so that the observer of sharePost knows which post to share;
     * cleared by refreshEnd.
     */
    var targetItem: PostItem? = null
    private val likeTargetItems = mutableListOf<PostItem>()
    /**
     * Remembered so that load() with no argument, as called from onEventListSwiped, reloads the
     * same category.
     */
    private var columnCategoryId = 0

    private val _showNewPostDialog = MutableLiveData<Event<BaseDialogFragment>>()
    val showNewPostDialog: LiveData<Event<BaseDialogFragment>> get() = _showNewPostDialog

    private val _sharePost = MutableLiveData<Event<Unit>>()
    val sharePost: LiveData<Event<Unit>> get() = _sharePost

    private val _showAppendedDialog = MutableLiveData<Event<DialogFragment>>()
    val showAppendedDialog: LiveData<Event<DialogFragment>> get() = _showAppendedDialog

    private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>> get() = _showNewMemberRegistrationDialog

    private val _showCommentPostButton = MutableLiveData<Event<Boolean>>()
    val showCommentPostButton: LiveData<Event<Boolean>> get() = _showCommentPostButton

    private val _updateBottomNavigationBarGuidelineEnd = MutableLiveData<Event<Boolean>>()
    val updateBottomNavigationBarGuidelineEnd: LiveData<Event<Boolean>> get() = _updateBottomNavigationBarGuidelineEnd

    /**
     * Becomes true once a page comes back with no posts, and stays true until load resets it.
     */
    private var isDataEnded = false

    companion object {
        /**
         * The number of posts asked for per page, passed as the count argument of every column
         * list request.
         */
        const val NUMBER = 10
    }

    fun load(columnCategoryId: Int = this.columnCategoryId) {
        // Because of this check, a reload only works after the controller has been emptied, as
        // onEventListSwiped does.
        if (controller.getItemCount() != 0) { // すでにデータが読み込まれていたら処理しない
            return
        }
        this.columnCategoryId = columnCategoryId
        // Paging restarts from the first page, so a later loadMore asks for page 2.
        page = 1
        isDataEnded = false
        // Marks a first-page load as in progress; without it onColumnListResult would drop the
        // page-1 response.
        isRefreshUpdate.postValue(true)
        ApiManager.requestColumnList(columnCategoryId, NUMBER, page)
    }

    fun loadMore() {
        if (isDataEnded) { // すでにデータがないことが判明しているなら処理しない
            return
        }
        // With page 1 and 10 rows, 10 < 10 is false, so page 2 is requested; while page 2 is
        // pending the count is still 10 and 10 < 20 stops a duplicate request. A first page of 7
        // rows also stops here, since 7 < 10.
        if (controller.getItemCount() < page * NUMBER) { // すでにデータの取得処理中なら処理しない
            return
        }
        // The page is advanced before the request is made, so the result handler sees the new page
        // number.
        page++
        controller.showLoading()
        ApiManager.requestColumnList(columnCategoryId, NUMBER, page)
    }

    override fun onEventListSwiped() {
        // The rows are cleared first, because load returns at once while the controller still
        // holds items.
        controller.clearAllItem()
        load()
    }

    override fun onCommentButtonClicked() {
        // Posting is only possible while the bottom navigation is showing; otherwise the tap does
        // nothing.
        if(BottomNavigationDependBehavior.isShowBottomNavigationView){
            if(SharedPreferencesManager.paidMemberFlag) {
                // A paid member without a profile name is sent to profile editing with a toast
                // instead of getting the post dialog.
                if(SharedPreferencesManager.nameNotSetFlag) {
                    val fragment = EditProfileFragment.newInstance(SharedPreferencesManager.getMyProfile())
                    _replaceFragment.postValue(Event(fragment))

                    Toast.makeText(context, context.getString(R.string.post_toast_unable), Toast.LENGTH_SHORT).show()
                }else {
                    // Opens an empty compose dialog: no post id, no text, no attachments or tags,
                    // and the spoiler flag off.
                    val fragment = NewPostDialogFragment.newInstance(
                        postId = null, appendedList = listOf(),
                        text = null, spoilerFlag = false, tagList = listOf()
                    )
                    _showNewPostDialog.postValue(Event(fragment))
                }
            }else {
                // Non-paid members are shown the registration sheet instead.
                val fragment = NewMemberRegistrationDialogFragment.newInstance()
                _showNewMemberRegistrationDialog.postValue(Event(fragment))
            }
        }
    }

    // 本文中のリンク部分がタップされた時
    override fun onLinkLabelClicked(item: PostItem) {
        Logger.d("onLinkLabelClicked: item=$item")
        // Only the first appended item decides the target screen. Type 0 opens the production with
        // id 0 when productionId is null, type 1 opens the episode list, types 2 and 3 also scroll
        // to episodeId (-1 when absent), and any other type is only logged.
        when (item.appendedList.first().type) {
            0 -> {
                val fragment = ProductionContentFragment.newInstance(
                    productionId = item.appendedList.first().productionId ?: 0,
                    favoriteFlag = false
                )
                _replaceFragment.postValue(Event(fragment))
            }
            1 -> {
                val fragment = EpisodeListFragment.newInstance(
                    contentId = item.appendedList.first().contentId ?: 0,
                    contentType = item.appendedList.first().contentType
                )
                _replaceFragment.postValue(Event(fragment))
            }
            2, 3 -> {
                val fragment = EpisodeListFragment.newInstance(
                    contentId = item.appendedList.first().contentId ?: 0,
                    contentType = item.appendedList.first().contentType,
                    scrollToTargetEpisodeId = item.appendedList.first().episodeId ?: -1
                )
                _replaceFragment.postValue(Event(fragment))
            }
            else -> Logger.d("onLinkLabelClicked: 添付ファイルタイプ: ${item.appendedList.first().type}")
        }
    }

    // 三点リーダーボタンが押された時
    override fun onPostOptionButtonClicked(view: View, item: PostItem) {
        targetItem = item
        // The item is stored in targetItem before the event is posted, so the observer can read
        // it.
        _sharePost.postValue(Event(Unit))
    }

    // 添付ファイルのサムネイルが押された時。ダイアログを表示する
    override fun onThumbnailClicked(item: PostItem, page: Int) {
        if(SharedPreferencesManager.paidMemberFlag) {
            // Every attachment of the post becomes one dialog parameter in the same order.
            // officialFlag is taken from the post, not from the attachment.
            val dataList = item.appendedList.map { data ->
                AppendedDialogFragment.AppendedDialogParams.Param(
                    type = data.type,
                    productionId = data.productionId,
                    contentId = data.contentId,
                    episodeId = data.episodeId,
                    sceneId = data.sceneId,
                    contentType = data.contentType,
                    thumbnailUrl = data.thumbnailUrl,
                    sceneLabel = data.sceneLabel,
                    linkTitle = data.linkTitle,
                    linkSubtitle = data.linkSubtitle,
                    officialFlag = item.officialFlag
                )
            }
            val params = AppendedDialogFragment.AppendedDialogParams(dataList)

            // The view model is passed as the dialog listener, so navigation from inside the
            // dialog comes back through onReplaceFragment.
            val fragment = AppendedDialogFragment.newInstance(params, page, this)
            _showAppendedDialog.postValue(Event(fragment))
        }else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }


    // テキスト部分が押された時
    override fun onTextClicked(item: PostItem) {
        if(SharedPreferencesManager.paidMemberFlag) {
            // The third argument is false here and true in onCommentIconClicked; that is the only
            // difference between how the two taps open the detail screen.
            _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId, item.officialFlag,false)))
        }else {
            // For non-paid members, the detail screen opens only when the post is both free and
            // official.
            if(item.freeFlag && item.officialFlag){
                // 無料タグをつけられたお知らせは無料会員でも閲覧できる
                _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId, item.officialFlag,false)))
            }else {
                // 有料会員へ導線
                val fragment = NewMemberRegistrationDialogFragment.newInstance()
                _showNewMemberRegistrationDialog.postValue(Event(fragment))
            }
        }
    }

    // ネタバレグループがタップされた時
    override fun onSpoilerGroupClicked(item: PostItem) {
        if(SharedPreferencesManager.paidMemberFlag) {
            // Same access rule as onTextClicked: paid members, or free official posts for
            // everyone.
            _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId, item.officialFlag,false)))
        }else {
            if(item.freeFlag && item.officialFlag){
                // 無料タグをつけられたお知らせは無料会員でも閲覧できる
                _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId, item.officialFlag,false)))
            }else {
                // 有料会員へ導線
                val fragment = NewMemberRegistrationDialogFragment.newInstance()
                _showNewMemberRegistrationDialog.postValue(Event(fragment))
            }
        }
    }

    override fun onProfileContentClicked(item: PostItem) {

    }

    // いいね！アイコンをタップした時
    override fun onLikeIconClicked(item: PostItem) {
        Logger.d("onLikeIconClicked: item=${item}")
        if(SharedPreferencesManager.paidMemberFlag) {
            // The indicator stays visible until the matching like or unlike result, or refreshEnd,
            // hides it.
            indicatorVisibility.postValue(View.VISIBLE)

            // The item is queued with its current likeFlag, before the change, which is what
            // pollLikeTargetItem matches on later.
            likeTargetItems.add(item)
            // The current likeFlag picks unlike versus like. The item is queued so that
            // onDeleteLikeResult / onRegistLikeResult know which row to update.
            if (item.likeFlag) {
                ApiManager.requestDeleteLike(
                    item.postId,
                    if(item.officialFlag) LikeType.OFFICIAL.ordinal else LikeType.USER.ordinal
                )
            } else {
                ApiManager.requestRegistLike(
                    item.postId,
                    if(item.officialFlag) LikeType.OFFICIAL.ordinal else LikeType.USER.ordinal
                )
            }
        }else {
            // 有料会員へ導線
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    // いいね数をタップした時
    override fun onLikeCountClicked(item:PostItem) {
        // The like-user list is opened for every member; unlike the other taps, no paid check is
        // made.
        val articleType = if(item.officialFlag) ArticleType.OFFICIAL.ordinal else ArticleType.USER.ordinal
        _replaceFragment.postValue(Event(LikeUserListFragment.newInstance(
            id = item.postId,
            articleType = articleType
        )))
    }

    // コメント数をタップした時
    override fun onCommentIconClicked(item:PostItem) {
        if(SharedPreferencesManager.paidMemberFlag) {
            // Opens the detail screen with the third argument true; non-paid members get it only
            // for free official posts.
            _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId, item.officialFlag,true)))
        }else {
            if(item.freeFlag && item.officialFlag){
                // 無料タグをつけられたお知らせは無料会員でも閲覧できる
                _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId, item.officialFlag,true)))
            }else {
                // 有料会員へ導線
                val fragment = NewMemberRegistrationDialogFragment.newInstance()
                _showNewMemberRegistrationDialog.postValue(Event(fragment))
            }
        }
    }

    override fun onReplaceFragment(fragment: Fragment) {
        // Called by AppendedDialogFragment through its listener, and forwards the fragment to the
        // same navigation stream as the tap handlers.
        _replaceFragment.postValue(Event(fragment))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onColumnListResult(result: ColumnListResponseModel) {
        // A first-page result is ignored unless isRefreshUpdate reads true, for example after
        // refreshEnd has set it to false. Results for later pages are always accepted.
        if (page == 1 && isRefreshUpdate.value == false) {
            return
        }

        if(result.postList.isEmpty()){
            // An empty page stops further loadMore calls. The header fields are still updated
            // below and an empty list is still passed to the controller.
            isDataEnded = true
        }

        // The header values are overwritten by every page that arrives, not only the first.
        thumbnailUrl.postValue(result.thumbnailUrl)
        title.postValue(result.columnCategoryTitle)
        genreLabel.postValue(result.label)

        val items = mutableListOf<PostItem>()
        result.postList.forEach { post ->
            val appendedList = mutableListOf<AppendedItem>()
            // linkTitle and linkSubtitle stay empty unless the post has at least one attachment.
            var linkTitle = ""
            var linkSubtitle = ""
            post.appendedList.forEachIndexed { index, item ->
                if(index == 0){
                    // Only the first attachment fills the post-level link texts; a null value
                    // becomes an empty string.
                    linkTitle = item.linkTitle ?: ""
                    linkSubtitle = item.linkSubtitle ?: ""
                }
                // Every attachment is still copied into the row, with null label and link texts
                // turned into empty strings.
                appendedList.add(
                    AppendedItem(
                        type = item.type,
                        productionId = item.productionId,
                        contentId = item.contentId,
                        episodeId = item.episodeId,
                        sceneId = item.sceneId,
                        contentType = item.contentType,
                        thumbnailUrl = item.thumbnailUrl,
                        sceneLabel = item.sceneLabel ?: "",
                        linkTitle = item.linkTitle ?: "",
                        linkSubtitle = item.linkSubtitle ?: ""
                    )
                )
            }
            val tagList = mutableListOf<TagItem>()
            post.tagList.forEach { tag ->
                tagList.add(TagItem(
                    id = tag.id,
                    title = tag.title
                ))
            }
            // Null name, icon and text become empty strings. A null freeFlag counts as true, and
            // the link row is GONE only when both link texts are empty.
            items.add(
                PostItem(
                    postId = post.postId,
                    memberId = post.memberId,
                    userName = post.userName ?: "",
                    userIconUrl = post.userIconUrl ?: "",
                    officialFlag = post.officialFlag,
                    draftFlag = post.draftFlag,
                    myselfFlag = post.myselfFlag,
                    postDate = post.postDate,
                    postLabel = post.postLabel,
                    text = post.text ?: "",
                    spoilerFlag = post.spoilerFlag,
                    likeCount = post.likeCount,
                    commentCount = post.commentCount,
                    likeFlag = post.likeFlag,
                    title = post.title,
                    appendedList = appendedList,
                    tagList = tagList,
                    freeFlag = post.freeFlag ?: true,
                    linkTitle = linkTitle,
                    linkSubtitle = linkSubtitle,
                    linkVisibility = if(linkTitle.isNullOrEmpty() && linkSubtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
                )
            )
        }
        // New rows are appended to the ones already shown, so loadMore pages build up in order.
        controller.addItem(items)
        // Cleared after the rows are added, so a later page-1 result is dropped until load sets
        // the flag again.
        isRefreshUpdate.postValue(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteLikeResult(result: DeleteLikeResponseModel) {
        // いいね！削除API
        indicatorVisibility.postValue(View.INVISIBLE)
        // Takes the oldest queued item that was liked when tapped, which means an unlike request.
        // If the queue holds none, as after refreshEnd, no row changes.
        pollLikeTargetItem(true)?.let {
            // The new count is worked out from the count saved when the item was queued, not from
            // a fresh server value.
            val decrementLikeCount = StringUtils.decrementLikeCount(it.likeCount)
            val newItem = it.copy(
                likeFlag = false,
                likeCount = decrementLikeCount
            )
            // Swaps the queued row for the copy; the controller is given the old item so it can
            // find the row to replace.
            controller.changeItem(it, newItem)
        }
        // Removed from the queue so that a later result cannot change this row again.
    }

    // Like and unlike requests may finish in either order, so a result takes the first queued
    // item of its own kind.
    private fun pollLikeTargetItem(likeFlag: Boolean): PostItem? =
        likeTargetItems.firstOrNull { it.likeFlag == likeFlag }?.also { likeTargetItems.remove(it) }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistLikeResult(result: RegistLikeResponseModel) {
        // いいね！登録API
        indicatorVisibility.postValue(View.INVISIBLE)
        // Takes the oldest queued item that was not liked when tapped. With a queue of [A liked, B
        // not liked], B is taken here and A stays for onDeleteLikeResult.
        pollLikeTargetItem(false)?.let {
            // Like the unlike path, the count is derived from the queued item's own likeCount.
            val likeCount = StringUtils.incrementLikeCount(it.likeCount)
            val newItem = it.copy(
                likeFlag = true,
                likeCount = likeCount
            )
            controller.changeItem(it, newItem)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSlideBottomNavigation(event: BottomNavigationDependBehavior.ShowBottomNavigationViewEvent) {
        // Passes along the bottom navigation's shown state, so the view can show or hide the post
        // button in step with it.
        _showCommentPostButton.postValue(Event(event.value))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onToggleIsVisibleMiniAudioPlayer(event: AudioManager.Event.ToggleIsVisibleMiniAudioPlayerEvent) {
        // Passes along whether the mini audio player is visible, so the view can move the bottom
        // bar guideline.
        _updateBottomNavigationBarGuidelineEnd.postValue(Event(event.isVisible))
    }

    override fun refreshEnd() {
        // Resetting this means a first-page result that comes after a refresh ends is ignored by
        // onColumnListResult.
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
        // Dropping the pending like targets means a like result that arrives after this changes no
        // row. The indicator is hidden here in case that result never comes.
        targetItem = null
        likeTargetItems.clear()
    }

}
