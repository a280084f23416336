/*
 * A view model backs a paged list of posts: it sends list, like and delete requests through
 * ApiManager and takes their replies in EventBus subscriber methods that run on the main thread.
 * Replies fill PostController, which renders the rows and routes row taps back here through IPost.
 * Navigation and dialogs reach the fragment only as LiveData events. The fields page, isDataEnded
 * and removedItemCount drive paging, while targetItem and the two like queues tie each reply back
 * to the row it changes. Any filter change clears the controller before calling load, because load
 * starts only when the list is empty.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.ArticleType
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.LikeType
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.DeleteLikeApi
import com.oblara.ttfc.data.api.DeletePostApi
import com.oblara.ttfc.data.api.PostListApi
import com.oblara.ttfc.data.api.RegistLikeApi
import com.oblara.ttfc.data.response.DeleteLikeResponseModel
import com.oblara.ttfc.data.response.DeletePostResponseModel
import com.oblara.ttfc.data.response.PostListResponseModel
import com.oblara.ttfc.data.response.RegistLikeResponseModel
import com.oblara.ttfc.ui.fragment.AppendedDialogFragment
import com.oblara.ttfc.ui.fragment.BaseDialogFragment
import com.oblara.ttfc.ui.fragment.CommonDialogFragment
import com.oblara.ttfc.ui.fragment.EditProfileFragment
import com.oblara.ttfc.ui.fragment.EpisodeListFragment
import com.oblara.ttfc.ui.fragment.LikeUserListFragment
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.NewPostDialogFragment
import com.oblara.ttfc.ui.fragment.PostDetailFragment
import com.oblara.ttfc.ui.fragment.PostSearchDialogFragment
import com.oblara.ttfc.ui.fragment.ProductionContentFragment
import com.oblara.ttfc.ui.fragment.ProfileFragment
import com.oblara.ttfc.ui.fragment.RecommendationTagUserFragment
import com.oblara.ttfc.ui.view.BottomNavigationDependBehavior
import com.oblara.ttfc.ui.view.epoxyController.PostController
import com.oblara.ttfc.ui.viewmodel.interfaces.IPost
import com.oblara.ttfc.ui.viewmodel.interfaces.IPostList
import com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel.AppendedItem
import com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel.PostItem
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.StringUtils
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the listener interfaces of the list screen, the API replies, the search, delete and
 * new-post dialogs, the bottom navigation and the audio player, so each of these calls back into
 * this one object.
 */
class PostListViewModel(application: Application) : BaseViewModel(application),
    IPostList,
    IPost,
    PostListApi.OnResultEvent,
    DeleteLikeApi.OnResultEvent,
    RegistLikeApi.OnResultEvent,
    DeletePostApi.OnResultEvent,
    PostSearchDialogFragment.PostSearchDialogListener,
    CommonDialogFragment.CommonDialogListener,
    NewPostDialogFragment.DismissListener,
    BottomNavigationDependBehavior.OnSlideEvent,
    AppendedDialogFragment.OnAppendedDialogListener,
    AudioManager.AudioManagerListener
{
    companion object {
        /**
         * Page size, used both as the request count and in the loadMore check that decides whether
         * another page can exist.
         */
        const val NUMBER = 10
        /**
         * Joins the keyword, category names and tag titles into the one query label shown above
         * the list.
         */
        const val SEPARATOR = "・"
    }

    // Set once a reply brings no posts, which stops loadMore; only load resets it.
    private var isDataEnded: Boolean = false

    // Rows removed locally since the first page was requested, counted toward the loaded total.
    private var removedItemCount: Int = 0

    // Audio player events are passed to this object unchanged, so the view model itself keeps no
    // player state.
    private val audioManagerDelegate = AudioManager.interfaceDelegateMethods()

    // Notify to Fragment.
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment
    private val _showNewPostDialog = MutableLiveData<Event<BaseDialogFragment>>()
    val showNewPostDialog: LiveData<Event<BaseDialogFragment>>
        get() = _showNewPostDialog
    private val _sharePost = MutableLiveData<Event<Unit>>()
    val sharePost: LiveData<Event<Unit>>
        get() = _sharePost
    private val _showPostSearchDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showPostSearchDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showPostSearchDialog
    private val _showAppendedDialog = MutableLiveData<Event<DialogFragment>>()
    val showAppendedDialog: LiveData<Event<DialogFragment>>
        get() = _showAppendedDialog
    private val _openPostOptionMenuForMyself = MutableLiveData<Event<View>>()
    val openPostOptionMenuForMyself: LiveData<Event<View>>
        get() = _openPostOptionMenuForMyself
    private val _openPostOptionMenuForOthers = MutableLiveData<Event<View>>()
    val openPostOptionMenuForOthers: LiveData<Event<View>>
        get() = _openPostOptionMenuForOthers
    private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showNewMemberRegistrationDialog
    private val _showSendPostButton = MutableLiveData<Event<Boolean>>()
    val showSendPostButton: LiveData<Event<Boolean>>
        get() = _showSendPostButton
    private val _updateBottomNavigationBarGuidelineEnd = MutableLiveData<Event<Boolean>>()
    val updateBottomNavigationBarGuidelineEnd: LiveData<Event<Boolean>>
        get() = _updateBottomNavigationBarGuidelineEnd

    // Bind to DataBinding
    val isRefreshUpdate: MutableLiveData<Boolean> = MutableLiveData()
    // Shown while a request started here is pending and hidden when its reply arrives.
    val indicatorVisibility: MutableLiveData<Int> = MutableLiveData(View.INVISIBLE)
    // Holds the rendered rows; getItemCount is the source of truth for what has been loaded, and
    // this object is passed in so row taps arrive in the IPost methods below.
    val postController = PostController(context, this)
    val isFilteredByFavorite: MutableLiveData<Boolean> = MutableLiveData(false)
    val isNoResult: MutableLiveData<Boolean> = MutableLiveData(false)
    val isNoFavoriteScreenVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    // A null list means no category filter; onConfirmClicked turns an empty selection into null
    // rather than an empty list.
    private var categoryIdList: List<Int>? = null
    // The selected items are kept as well as their ids so the search dialog can reopen with the
    // same selection.
    private var categoryList: List<CategoryItemViewModel.CategoryItem> = listOf()
    private var tagIdList: List<Int>? = null
    private var tagList: List<TagItemViewModel.TagItem> = listOf()

    // Sent with every list request; memberId is cleared only by onCancelClicked, so it survives
    // other filter changes.
    var keyword: String? = null
    var memberId: Long? = null
    var targetItem: PostItem? = null
    // Rows whose like request waits for its reply, oldest first, per request kind.
    private val registLikeTargetItems = mutableListOf<PostItem>()
    private val deleteLikeTargetItems = mutableListOf<PostItem>()
    // The one-based page last requested; load sets it back to 1 and loadMore advances it.
    private var page = 1
    val queryText: MutableLiveData<String> = MutableLiveData(
        context.getString(R.string.post_list_query_label)
    )

    // Starts over from page 1, but only on an empty list and only if no refresh is still waiting
    // on an active API thread, so repeated calls while a first page is loading do not send
    // duplicate requests.
    fun load() {
        if (postController.getItemCount() == 0 && (isRefreshUpdate.value != true || !ApiManager.checkHasActiveThreads())) {
            page = 1
            isDataEnded = false
            removedItemCount = 0
            // postValue applies the flag later on the main thread, and onPostListResult reads it
            // there to decide whether a first-page reply is still wanted.
            isRefreshUpdate.postValue(true)
            ApiManager.requestPostList(NUMBER, page, isFilteredByFavorite.value!!, keyword, categoryIdList, tagIdList, memberId)
        }
    }

    override fun onEventListSwiped() {
        // Clearing first is required, because load does nothing while the controller still holds
        // rows.
        postController.clearAllItem()
        load()
    }

    fun loadByCategoryIdList(categoryIdList: List<Int>, categoryNameList: List<String>) {
        this.categoryIdList = categoryIdList
        // For example, the names A and B become the label "A・B". Only the id list and label change
        // here, and categoryList for the search dialog keeps its previous value.
        queryText.postValue(categoryNameList.joinToString(SEPARATOR) { it })
        postController.clearAllItem()
        load()
    }

    override fun onPostListSearchClicked() {
        Logger.d("onPostListSearchClicked")
        // The dialog opens with the current keyword and selections, and its confirm or cancel
        // returns to onConfirmClicked or onCancelClicked.
        val dialog = PostSearchDialogFragment.newInstance(keyword, categoryList, tagList)
        dialog.listener = this
        _showPostSearchDialog.postValue(Event(dialog))
    }

    override fun onFilterClicked() {
        Logger.d("onFilterClicked")
        indicatorVisibility.postValue(View.VISIBLE)
        // The not-null assertion relies on the field starting as false and never being set to
        // null.
        isFilteredByFavorite.value = !isFilteredByFavorite.value!!
        postController.clearAllItem()
        load()
    }

    override fun onPostFloatButtonClicked() {
        Logger.d("onPostFloatButtonClicked")
        // ボトムバーが表示されていない場合は投稿ボタンがないため、イベントを受け付けない
        if(!BottomNavigationDependBehavior.isShowBottomNavigationView) {
            return
        }
        // 有料会員でない場合
        if (!SharedPreferencesManager.paidMemberFlag) {
            val dialog = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(dialog))
        }
        // 会員名未設定の場合
        else if (SharedPreferencesManager.nameNotSetFlag) {
            val fragment = EditProfileFragment.newInstance(SharedPreferencesManager.getMyProfile())
            _replaceFragment.postValue(Event(fragment))

            Toast.makeText(
                context, context.getString(R.string.post_toast_unable), Toast.LENGTH_SHORT
            ).show()
        }
        // 有料会員かつ会員名設定済みの場合
        else {
            // This object listens for the dialog's dismissal, which reloads the list in
            // onDialogDismissed.
            val dialog = NewPostDialogFragment.newInstance(null, listOf(), null, false, listOf())
            dialog.listener = this
            _showNewPostDialog.postValue(Event(dialog))
        }
    }

    override fun onRecommendationTagUserButtonClicked() {
        Logger.d("onRecommendationTagUserButtonClicked")
        val fragment = RecommendationTagUserFragment.newInstance()
        _replaceFragment.postValue(Event(fragment))
    }

    override fun onProfileContentClicked(item: PostItem) {
        Logger.d("onProfileContentClicked: item=$item")
        // Non-paid members get the registration dialog; paid members open a profile only for a
        // non-official post that has a memberId, otherwise nothing happens.
        if (SharedPreferencesManager.paidMemberFlag) {
            // 運営の場合は遷移しない
            if (item.officialFlag == false) {
                if (item.memberId != null) {
                    val fragment = ProfileFragment.newInstance(item.myselfFlag, item.memberId, item.userName)
                    _replaceFragment.postValue(Event(fragment))
                }
            }
        } else {
            val dialog = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(dialog))
        }
    }

    override fun onLinkLabelClicked(item: PostItem) {
        Logger.d("onLinkLabelClicked: item=$item")
        // 先頭の添付ファイルで遷移先を決める
        val linkItem = item.appendedList.first()
        when (linkItem.type) {
            // プロダクション
            0 -> {
                // A missing production id falls back to 0.
                val fragment = ProductionContentFragment.newInstance(linkItem.productionId ?: 0, false)
                _replaceFragment.postValue(Event(fragment))
            }
            // コンテンツ
            1 -> {
                val fragment = EpisodeListFragment.newInstance(
                    linkItem.contentId ?: 0, linkItem.contentType
                )
                _replaceFragment.postValue(Event(fragment))
            }
            // エピソード指定
            2, 3 -> {
                val fragment = EpisodeListFragment.newInstance(
                    linkItem.contentId ?: 0, linkItem.contentType, linkItem.episodeId ?: -1
                )
                _replaceFragment.postValue(Event(fragment))
            }
            else -> {
                // Any other type opens nothing and is only logged.
                Logger.d("onLinkLabelClicked: 添付ファイルタイプ: ${linkItem.type}")
            }
        }
    }

    override fun onPostOptionButtonClicked(view: View, item: PostItem) {
        Logger.d("onPostOptionButtonClicked: item=$item")
        // The option menu and delete dialog act on this single targetItem.
        // Opening a menu replaces whatever was stored before.
        targetItem = item
        // 運営の場合は共有メニュー表示
        if (item.officialFlag) {
            // Official posts get the share event for every user and no option menu.
            _sharePost.postValue(Event(Unit))
        } else {
            // 自身の投稿の場合のメニュー
            if (item.myselfFlag) {
                _openPostOptionMenuForMyself.postValue(Event(view))
            }
            // 他者の投稿の場合のメニュー
            else {
                _openPostOptionMenuForOthers.postValue(Event(view))
            }
        }
    }

    override fun onThumbnailClicked(item: PostItem, page: Int) {
        Logger.d("onThumbnailClicked")
        if (SharedPreferencesManager.paidMemberFlag) {
            // Each attachment becomes a dialog parameter, and every one carries the post's
            // officialFlag.
            val params = AppendedDialogFragment.AppendedDialogParams(item.appendedList.map {
                AppendedDialogFragment.AppendedDialogParams.Param(it.type, it.productionId, it.contentId,
                    it.episodeId, it.sceneId, it.contentType, it.thumbnailUrl, it.sceneLabel,
                    it.linkTitle, it.linkSubtitle, item.officialFlag)
            })
            // The page index is passed through unchanged, and this object is the dialog's
            // listener, so navigation from the dialog arrives in onReplaceFragment.
            val dialog = AppendedDialogFragment.newInstance(params, page, this)
            _showAppendedDialog.postValue(Event(dialog))
        } else {
            val dialog = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(dialog))
        }
    }

    override fun onTextClicked(item: PostItem) {
        Logger.d("onTextClicked: item=$item")
        if (SharedPreferencesManager.paidMemberFlag) {
            val fragment = PostDetailFragment.newInstance(item.postId, item.officialFlag, false)
            _replaceFragment.postValue(Event(fragment))
        } else {
            // Non-paid members can still open a post that is both free and official; everything
            // else shows the registration dialog.
            if (item.freeFlag && item.officialFlag) {
                val fragment = PostDetailFragment.newInstance(item.postId, item.officialFlag, false)
                _replaceFragment.postValue(Event(fragment))
            } else {
                val dialog = NewMemberRegistrationDialogFragment.newInstance()
                _showNewMemberRegistrationDialog.postValue(Event(dialog))
            }
        }
    }

    override fun onSpoilerGroupClicked(item: PostItem) {
        Logger.d("onSpoilerGroupClicked: item=$item")
        if (SharedPreferencesManager.paidMemberFlag) {
            val fragment = PostDetailFragment.newInstance(item.postId, item.officialFlag, false)
            _replaceFragment.postValue(Event(fragment))
        } else {
            if (item.freeFlag && item.officialFlag) {
                val fragment = PostDetailFragment.newInstance(item.postId, item.officialFlag, false)
                _replaceFragment.postValue(Event(fragment))
            } else {
                val dialog = NewMemberRegistrationDialogFragment.newInstance()
                _showNewMemberRegistrationDialog.postValue(Event(dialog))
            }
        }
    }

    override fun onLikeIconClicked(item: PostItem) {
        Logger.d("onLikeIconClicked: item=$item")
        // The request is chosen from the row's current likeFlag, and the row waits in the matching
        // queue until its reply arrives.
        if (SharedPreferencesManager.paidMemberFlag) {
            indicatorVisibility.postValue(View.VISIBLE)

            // すでにいいねしている場合は、削除リクエストを行う
            if (item.likeFlag) {
                deleteLikeTargetItems.add(item)
                // The like endpoints take the ordinal of LikeType, while onLikeCountClicked uses
                // ArticleType.
                val articleType = if (item.officialFlag) LikeType.OFFICIAL.ordinal else LikeType.USER.ordinal
                ApiManager.requestDeleteLike(item.postId, articleType)
            }
            // いいねしていない場合は、登録リクエストを行う
            else {
                registLikeTargetItems.add(item)
                val articleType = if (item.officialFlag) LikeType.OFFICIAL.ordinal else LikeType.USER.ordinal
                ApiManager.requestRegistLike(item.postId, articleType)
            }
        } else {
            val dialog = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(dialog))
        }
    }

    override fun onLikeCountClicked(item: PostItem) {
        Logger.d("onLikeCountClicked: item=$item")
        val articleType = if (item.officialFlag) ArticleType.OFFICIAL.ordinal else ArticleType.USER.ordinal
        val fragment = LikeUserListFragment.newInstance(item.postId, articleType)
        _replaceFragment.postValue(Event(fragment))
    }

    override fun onCommentIconClicked(item: PostItem) {
        Logger.d("onCommentIconClicked: item=$item")
        if (SharedPreferencesManager.paidMemberFlag) {
            // Same access rule as onTextClicked, but the detail screen is opened with true as its
            // third argument.
            val fragment = PostDetailFragment.newInstance(item.postId, item.officialFlag, true)
            _replaceFragment.postValue(Event(fragment))
        } else {
            if (item.freeFlag && item.officialFlag) {
                val fragment = PostDetailFragment.newInstance(item.postId, item.officialFlag, true)
                _replaceFragment.postValue(Event(fragment))
            } else {
                val dialog = NewMemberRegistrationDialogFragment.newInstance()
                _showNewMemberRegistrationDialog.postValue(Event(dialog))
            }
        }
    }

    // Replaces the whole filter with the dialog's result, rebuilds the query label, reloads from
    // page 1 and sends a tracking log.
    override fun onConfirmClicked(keyword: String, categoryList: List<CategoryItemViewModel.CategoryItem>, tagList: List<TagItemViewModel.TagItem>) {
        Logger.d("onConfirmClicked: categoryList=$categoryList tagList=$tagList")
        this.keyword = keyword
        this.categoryList = categoryList
        this.categoryIdList = if(categoryList.isEmpty()) null else categoryList.map { it.categoryId }
        this.tagList = tagList
        this.tagIdList = if(tagList.isEmpty()) null else tagList.map { it.tagId }

        val queryList = mutableListOf<String>()
        // Only a non-empty keyword enters the label, while the stored keyword can still be an
        // empty string.
        if(!(this.keyword.isNullOrEmpty())) {
            queryList.add(this.keyword ?: "")
        }

        val categoryNameList = mutableListOf<String>()
        if(this.categoryIdList != null) {
            categoryList.forEach {
                categoryNameList.add(it.categoryName)
                queryList.add(it.categoryName)
            }
        }

        if(this.tagIdList != null) {
            tagList.forEach {
                // A tag without a title adds an empty segment to the label.
                queryList.add(it.tagTitle ?: "")
            }
        }

        // For example, keyword "cat", categories A and B and no tags give "cat・A・B"; with nothing
        // selected the default label is shown.
        val query = queryList.joinToString(SEPARATOR).ifEmpty {
            context.getString(R.string.post_list_query_label)
        }
        queryText.postValue(query)
        postController.clearAllItem()
        load()

        /**
         *  トラッキングログ
         * */
        val likeCategoryIds: String = this.categoryIdList?.joinToString(",") ?: ""
        val likeCategoryNames: String = categoryNameList.joinToString(",")
        TrackingLogManager.track(
            "投稿とコラム一覧絞り込み/${likeCategoryIds}/${likeCategoryNames}",
            "投稿とコラム一覧絞り込み",
            listOf(likeCategoryIds, likeCategoryNames)
        )
    }

    override fun onCancelClicked() {
        Logger.d("onCancelClicked")
        // Also clears memberId, which onConfirmClicked leaves as it was.
        keyword = null
        categoryList = listOf()
        categoryIdList = null
        tagList = listOf()
        tagIdList = null
        memberId = null
        queryText.postValue(context.getString(R.string.post_list_query_label))
        postController.clearAllItem()
        load()
    }

    override fun onDialogClick(dialog: DialogInterface?, which: Int, tag: String?) {
        // Only the delete-post confirmation is handled; other tags are only logged.
        if (tag == DialogTags.DELETE_POST.tag) {
            when (which) {
                // 削除ボタンが押された場合は、投稿を削除する
                DialogInterface.BUTTON_POSITIVE -> {
                    // Without a stored target the positive button does nothing and no request is
                    // sent.
                    val item = targetItem ?: return
                    indicatorVisibility.postValue(View.VISIBLE)
                    ApiManager.requestDeletePost(listOf(item.postId))
                }
                // キャンセルボタンが押された場合は、ダイアログを閉じる
                DialogInterface.BUTTON_NEGATIVE -> {
                    dialog?.dismiss()
                }
            }
        } else {
            Logger.d("Unknown Dialog")
        }
    }

    override fun onDialogDismissed() {
        // Runs when the new-post dialog closes, so a post just made shows up after a full reload.
        postController.clearAllItem()
        load()
    }

    // Handles replies for both the first page and later pages; the rows are appended to what is
    // already loaded.
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onPostListResult(result: PostListResponseModel) {
        // 1ページ目でリフレッシュ中でない場合は結果を無視する
        if (page == 1 && isRefreshUpdate.value == false) { return }

        // The no-favorite screen is shown only when the favorite filter is on and both the list
        // and the reply are empty; any empty reply ends paging.
        if (isFilteredByFavorite.value == true && postController.getItemCount() == 0 && result.postList.isEmpty()) {
            isDataEnded = true
            isNoFavoriteScreenVisible.postValue(true)
        } else if (result.postList.isEmpty()) {
            isDataEnded = true
            isNoFavoriteScreenVisible.postValue(false)
        } else {
            isNoFavoriteScreenVisible.postValue(false)
        }

        // This is true only when nothing is shown and nothing arrived, which can happen only for a
        // first page.
        isNoResult.postValue(postController.getItemCount() == 0 && result.postList.isEmpty())
        val list = result.postList.map {
            var linkTitle = ""
            var linkSubtitle = ""
            // The post-level link title and subtitle come from the first attachment, and stay
            // empty when there are no attachments.
            val appendedList = it.appendedList.mapIndexed { i, appended ->
                if(i == 0) {
                    linkTitle = appended.linkTitle ?: ""
                    linkSubtitle = appended.linkSubtitle ?: ""
                }
                AppendedItem(appended.type, appended.productionId, appended.contentId,
                    appended.episodeId, appended.sceneId, appended.contentType,
                    appended.thumbnailUrl ?: "", appended.sceneLabel ?: "",
                    appended.linkTitle ?: "", appended.linkSubtitle ?: "" )
            }
            // A missing freeFlag counts as free, and the link row is hidden only when both link
            // texts are empty.
            PostItem(
                it.postId, it.memberId, it.userName ?: "", it.userIconUrl ?: "",
                it.officialFlag, it.draftFlag, it.myselfFlag, it.postDate, it.postLabel, it.text ?: "",
                it.spoilerFlag, it.likeCount, it.commentCount, it.likeFlag,
                it.title, appendedList, it.tagList.map { tag ->
                    PostItemViewModel.TagItem(tag.id, tag.title)
                }, it.freeFlag ?: true,
                linkTitle, linkSubtitle,
                if(linkTitle.isEmpty() && linkSubtitle.isEmpty()) View.GONE else View.VISIBLE)
        }
        postController.addItem(list)
        // Clears the refresh flag and hides the indicator after every reply, first page or later.
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    // Loads the next page only when every page so far came back full. For example, on page 1 with
    // 10 rows, 10 is not below 10, so page 2 is requested; with 7 rows it stops. While page 2 is
    // pending, 10 is below 20, which blocks a second request. Rows deleted locally still count
    // through removedItemCount.
    fun loadMore() {
        // データがもう無い場合やリクエスト中の場合やデータが１ページ分に満たない場合、追加読み込みを行わない
        if (isDataEnded || postController.getItemCount() + removedItemCount < page * NUMBER) {
            return
        }
        page++
        postController.showLoading()
        ApiManager.requestPostList(NUMBER, page, isFilteredByFavorite.value!!, keyword, categoryIdList, tagIdList, memberId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteLikeResult(result: DeleteLikeResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)

        // The count is adjusted locally instead of reloading. Each result takes the oldest row
        // waiting for it, so a repeated or late result does nothing.
        deleteLikeTargetItems.removeFirstOrNull()?.let { targetItem ->
            val newItem = targetItem.copy(
                likeCount = StringUtils.decrementLikeCount(targetItem.likeCount),
                likeFlag = false
            )
            // The stored row is replaced by its copy, so the row must still be in the controller
            // for the change to show.
            postController.changeItem(targetItem, newItem)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistLikeResult(result: RegistLikeResponseModel) {
        // Mirrors onDeleteLikeResult with the count raised and likeFlag set, taking the oldest row
        // waiting for a like.
        indicatorVisibility.postValue(View.INVISIBLE)

        registLikeTargetItems.removeFirstOrNull()?.let { targetItem ->
            val newItem = targetItem.copy(
                likeCount = StringUtils.incrementLikeCount(targetItem.likeCount),
                likeFlag = true
            )
            postController.changeItem(targetItem, newItem)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeletePostResult(result: DeletePostResponseModel) {
        // Counting the removal keeps the loadMore check true after a delete; for example, 9 rows
        // plus 1 removed still reach the 10 needed on page 1.
        targetItem?.let {
            postController.removeItem(it)
            removedItemCount++
        }
        // Cleared so a later result finds no target to remove.
        targetItem = null

        indicatorVisibility.postValue(View.INVISIBLE)
        // The completion toast is shown even when no target was stored.
        Toast.makeText(
            context,
            R.string.delete_post_confirmation_dialog_complete,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun refreshEnd() {
        // Hides the refresh spinner and indicator the same way a list reply does.
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
        // Ending a refresh also drops the pending targets, so later like or delete results find
        // nothing to update.
        targetItem = null
        registLikeTargetItems.clear()
        deleteLikeTargetItems.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSlideBottomNavigation(event: BottomNavigationDependBehavior.ShowBottomNavigationViewEvent) {
        // Passes the bottom bar's shown state on, which decides whether the send-post button is
        // shown.
        _showSendPostButton.postValue(Event(event.value))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onToggleIsVisibleMiniAudioPlayer(event: AudioManager.Event.ToggleIsVisibleMiniAudioPlayerEvent) {
        // Passes the mini player's visibility on so the fragment can move the bottom bar
        // guideline.
        _updateBottomNavigationBarGuidelineEnd.postValue(Event(event.isVisible))
    }

    override fun onReplaceFragment(fragment: Fragment) {
        // Called by the attachment dialog, so its navigation uses the same event as the rest of
        // the list.
        _replaceFragment.postValue(Event(fragment))
    }

    override fun onChangedAudioPlayParams(event: AudioManager.Event.ChangedAudioPlayParamsEvent) {
        // These audio callbacks all forward to the shared AudioManager delegate and change nothing
        // here.
        audioManagerDelegate.onChangedAudioPlayParams(event)
    }

    override fun onChangedShuffleFlag(event: AudioManager.Event.ChangedShuffleFlagEvent) {
        audioManagerDelegate.onChangedShuffleFlag(event)
    }

    override fun onFinishedAudioPlayer(event: AudioManager.Event.FinishedAudioPlayerEvent) {
        audioManagerDelegate.onFinishedAudioPlayer(event)
    }

    override fun onIsPlayingChanged(event: AudioManager.Event.IsPlayingChangedEvent) {
        audioManagerDelegate.onIsPlayingChanged(event)
    }

    override fun onUpdateSeekBar(event: AudioManager.Event.UpdateSeekBarEvent) {
        audioManagerDelegate.onUpdateSeekBar(event)
    }

    override fun onVolumeChanged(event: AudioManager.Event.VolumeChangedEvent) {
        audioManagerDelegate.onVolumeChanged(event)
    }
}
