/*
 * Drives a paged list of posts for one id, type and content type, and turns taps on its rows into
 * navigation, dialogs and requests. Page requests go through ApiManager, and their replies come
 * back on the main thread through the EventBus handlers. Each reply is mapped into PostItem rows
 * and appended to the PostController, which also sends row taps back here through IPost. Like
 * toggles and post deletion are sent the same way, and their replies are matched to rows through
 * the pending queues and targetItem. Most row actions need the paid-member flag; without it they
 * show the new-member registration sheet.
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
import com.oblara.ttfc.data.api.ContentsPostListApi
import com.oblara.ttfc.data.api.DeleteLikeApi
import com.oblara.ttfc.data.api.DeletePostApi
import com.oblara.ttfc.data.api.RegistLikeApi
import com.oblara.ttfc.data.request.ContentsPostListRequestModel
import com.oblara.ttfc.data.response.ContentsPostListResponseModel
import com.oblara.ttfc.data.response.DeleteLikeResponseModel
import com.oblara.ttfc.data.response.DeletePostResponseModel
import com.oblara.ttfc.data.response.RegistLikeResponseModel
import com.oblara.ttfc.ui.fragment.AppendedDialogFragment
import com.oblara.ttfc.ui.fragment.CommonDialogFragment
import com.oblara.ttfc.ui.fragment.EpisodeListFragment
import com.oblara.ttfc.ui.fragment.LikeUserListFragment
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.NewPostDialogFragment
import com.oblara.ttfc.ui.fragment.PostDetailFragment
import com.oblara.ttfc.ui.fragment.ProductionContentFragment
import com.oblara.ttfc.ui.fragment.ProfileFragment
import com.oblara.ttfc.ui.view.epoxyController.PostController
import com.oblara.ttfc.ui.viewmodel.interfaces.IContentsPostList
import com.oblara.ttfc.ui.viewmodel.interfaces.IPost
import com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.StringUtils

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContentsPostListViewModel(application: Application) : BaseViewModel(application),
    IContentsPostList, IPost, ContentsPostListApi.OnResultEvent, RegistLikeApi.OnResultEvent, DeleteLikeApi.OnResultEvent, DeletePostApi.OnResultEvent,
    CommonDialogFragment.CommonDialogListener,
    NewPostDialogFragment.DismissListener,
    AppendedDialogFragment.OnAppendedDialogListener {

    /**
     * id, type and contentType define the list; every page request, including loadMore and reloads
     * after a swipe or dialog, resends them unchanged.
     */
    private var id = 0
    private var type = 0
    private var contentType: Int? = null

    /**
     * Set true when load asks for a first page; a first-page reply that arrives after it has been
     * set false is ignored.
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()
    /**
     * Shown while a like or delete request is waiting for its reply, and hidden when the reply
     * arrives or refreshEnd runs.
     */
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)
    val isNoResult = MutableLiveData(false)
    /**
     * Row whose option button was pressed last; the delete dialog and onDeletePostResult both act
     * on it, and it is cleared after a delete reply or refreshEnd.
     */
    var targetItem: PostItemViewModel.PostItem? = null
    // Rows whose like request waits for its reply, oldest first, per request kind.
    private val registLikeTargetItems = mutableListOf<PostItemViewModel.PostItem>()
    private val deleteLikeTargetItems = mutableListOf<PostItemViewModel.PostItem>()

    /**
     * Row source for the list; it gets this view model as the receiver of row taps, and its item
     * count decides whether load runs and whether loadMore asks for more.
     */
    val controller = PostController(getContext(this), this)
    /**
     * One-based number of the last page requested, not the last one received.
     */
    private var page = 1
    /**
     * Set once a page comes back empty, so loadMore stops asking until load resets it.
     */
    private var isDataEnded = false
    // Rows removed locally since the first page was requested, counted toward the loaded total.
    private var removedItemCount = 0
    // The list request sent last. A reply to an earlier one (a next page or a first page asked
    // before a refresh) belongs to the old list and is dropped.
    private var listRequest: ContentsPostListRequestModel? = null

    /**
     * Fragment for the host to show in place of the current one; row taps post it, and so does the
     * attachment dialog through onReplaceFragment.
     */
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment
    
    private val _sharePost = MutableLiveData<Event<Unit>>()
    val sharePost: LiveData<Event<Unit>>
        get() = _sharePost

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

    /**
     * Starts a list from page 1, but only when the controller holds no rows, so a reload must
     * clear the controller first, as onEventListSwiped and onDialogDismissed do.
     */
    fun load(id: Int? = null, type: Int? = null, contentType: Int? = null) {
        if (controller.getItemCount() != 0) {
            return
        }

        // A null id or type keeps the previous value, while contentType is always replaced, so
        // passing null clears it.
        id?.let { this.id = it }
        type?.let { this.type = it }
        this.contentType = contentType
        page = 1
        isDataEnded = false
        // Rows deleted from the old list no longer count toward the page threshold in loadMore.
        removedItemCount = 0
        isRefreshUpdate.postValue(true)

        // Stored so that onContentsPostListResult can tell this request's reply from replies to
        // earlier requests.
        listRequest = ApiManager.requestContentPostList(this.id, this.type, this.contentType, NUMBER, page)
    }

    fun loadMore() {
        // Asks for the next page only when every page asked for so far came back full: with page
        // 1, nine rows shown and one deleted, 9 + 1 >= 10 requests page 2. Because page is raised
        // before the reply comes, repeated calls wait until the count reaches the new threshold.
        if(!isDataEnded && controller.getItemCount() + removedItemCount >= page * NUMBER) {
            page ++
            controller.showLoading()
            listRequest = ApiManager.requestContentPostList(id, type, contentType, NUMBER, page)
        }
    }

    /**
     * Pull-to-refresh empties the list first, since load does nothing while rows are present.
     */
    override fun onEventListSwiped() {
        controller.clearAllItem()
        load(id, type, contentType)
    }
    
    override fun onProfileContentClicked(item: PostItemViewModel.PostItem) {
        // Official posts, and posts without a member id, open no profile.
        if(!item.officialFlag && item.memberId != null) {
            _replaceFragment.postValue(
                Event(
                    ProfileFragment.newInstance(
                        item.myselfFlag,
                        item.memberId,
                        item.userName
                    )
                )
            )
        }
    }

    override fun onLinkLabelClicked(item: PostItemViewModel.PostItem) {
        // Only the first attachment is used, the same one whose title and subtitle form the row's
        // link label.
        val appendedItem = item.appendedList.first()
        when (appendedItem.type) {
            // Type 0 opens the production page, with 0 used when the production id is missing.
            0 -> {
                _replaceFragment.postValue(
                    Event(
                        ProductionContentFragment.newInstance(
                            appendedItem.productionId ?: 0,
                            false
                        )
                    )
                )
            }
            1 -> _replaceFragment.postValue(
                Event(
                    EpisodeListFragment.newInstance(
                        appendedItem.contentId ?: 0, appendedItem.contentType
                    )
                )
            )
            // Types 2 and 3 also pass the episode id, with -1 when it is missing.
            2, 3 -> _replaceFragment.postValue(
                Event(
                    EpisodeListFragment.newInstance(
                        appendedItem.contentId ?: 0, appendedItem.contentType, appendedItem.episodeId ?: -1
                    )
                )
            )
            else ->  Logger.d("onLinkLabelClicked: 添付ファイルタイプ: ${appendedItem.type}")
        }
    }

    override fun onPostOptionButtonClicked(view: View, item: PostItemViewModel.PostItem) {
        // Kept so that a later delete confirmation knows which post to remove.
        targetItem = item

        if (item.officialFlag) {
            _sharePost.postValue(Event(Unit))
        } else {
            if (item.myselfFlag) {
                _openPostOptionMenuForMyself.postValue(Event(view))
            } else {
                _openPostOptionMenuForOthers.postValue(Event(view))
            }
        }
    }

    override fun onThumbnailClicked(item: PostItemViewModel.PostItem, page: Int) {
        if(SharedPreferencesManager.paidMemberFlag) {
            // Each attachment carries the post's official flag, and the dialog opens at the tapped
            // thumbnail's index and reports navigation back through onReplaceFragment.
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
            _showAppendedDialog.postValue(Event(AppendedDialogFragment.newInstance(params, page, this)))
        } else {
            _showNewMemberRegistrationDialog.postValue(Event(NewMemberRegistrationDialogFragment.newInstance()))
        }
    }

    override fun onTextClicked(item: PostItemViewModel.PostItem) {
        if(SharedPreferencesManager.paidMemberFlag) {
            _replaceFragment.postValue(
                Event(
                    PostDetailFragment.newInstance(
                        item.postId,
                        item.officialFlag,
                        false
                    )
                )
            )
        } else {
            // Non-paid users may still open a post that is both free and official; any other post
            // shows the registration sheet.
            if (item.freeFlag && item.officialFlag) {
                _replaceFragment.postValue(
                    Event(
                        PostDetailFragment.newInstance(
                            item.postId,
                            item.officialFlag,
                            false
                        )
                    )
                )
            } else {
                _showNewMemberRegistrationDialog.postValue(Event(NewMemberRegistrationDialogFragment.newInstance()))
            }
        }
    }
    
    override fun onSpoilerGroupClicked(item: PostItemViewModel.PostItem) {
        if(SharedPreferencesManager.paidMemberFlag) {
            _replaceFragment.postValue(
                Event(
                    PostDetailFragment.newInstance(
                        item.postId,
                        item.officialFlag,
                        false
                    )
                )
            )
        } else {
            // Same gate as onTextClicked: paid members, or a free official post, reach the detail
            // screen.
            if (item.freeFlag && item.officialFlag) {
                _replaceFragment.postValue(
                    Event(
                        PostDetailFragment.newInstance(
                            item.postId,
                            item.officialFlag,
                            false
                        )
                    )
                )
            } else {
                _showNewMemberRegistrationDialog.postValue(Event(NewMemberRegistrationDialogFragment.newInstance()))
            }
        }
    }

    override fun onLikeIconClicked(item: PostItemViewModel.PostItem) {
        if(SharedPreferencesManager.paidMemberFlag) {
            indicatorVisibility.postValue(View.VISIBLE)
            // The Like result handlers update the oldest waiting item of their kind. If
            // refreshEnd() drops them first, the result changes nothing on screen.

            if (item.likeFlag) {
                deleteLikeTargetItems.add(item)
                // The server gets the enum ordinal, so reordering LikeType changes the value sent.
                val type = if (item.officialFlag) {
                    LikeType.OFFICIAL
                } else {
                    LikeType.USER
                }

                ApiManager.requestDeleteLike(item.postId, type.ordinal)
            } else {
                registLikeTargetItems.add(item)
                val type = if (item.officialFlag) {
                    LikeType.OFFICIAL
                } else {
                    LikeType.USER
                }

                ApiManager.requestRegistLike(item.postId, type.ordinal)
            }
        } else {
            _showNewMemberRegistrationDialog.postValue(Event(NewMemberRegistrationDialogFragment.newInstance()))
        }

    }

    override fun onLikeCountClicked(item: PostItemViewModel.PostItem) {
        // Opens the list of users who liked the post without checking the paid-member flag, and
        // tells official posts apart by ArticleType ordinal.
        val articleType = if(item.officialFlag) ArticleType.OFFICIAL else ArticleType.USER
        _replaceFragment.postValue(Event(LikeUserListFragment.newInstance(item.postId, articleType.ordinal)))
    }

    override fun onCommentIconClicked(item: PostItemViewModel.PostItem) {
        if(SharedPreferencesManager.paidMemberFlag) {
            // The third argument is true here, unlike the text and spoiler taps, which pass false.
            _replaceFragment.postValue(
                Event(
                    PostDetailFragment.newInstance(
                        item.postId,
                        item.officialFlag,
                        true
                    )
                )
            )
        } else {
            if (item.freeFlag && item.officialFlag) {
                _replaceFragment.postValue(
                    Event(
                        PostDetailFragment.newInstance(
                            item.postId,
                            item.officialFlag,
                            true
                        )
                    )
                )
            } else {
                _showNewMemberRegistrationDialog.postValue(Event(NewMemberRegistrationDialogFragment.newInstance()))
            }
        }

    }

    override fun onDialogClick(dialog: DialogInterface?, which: Int, tag: String?) {
        when (tag) {
            // Only the delete-post dialog is handled; its positive button sends the request, and
            // onDeletePostResult removes the row.
            DialogTags.DELETE_POST.tag -> {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        val item = targetItem
                        if (item != null) {
                            indicatorVisibility.postValue(View.VISIBLE)
                            ApiManager.requestDeletePost(listOf(item.postId))
                        }
                    }

                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog?.dismiss()
                    }
                }
            }
            else -> Logger.d("Unknown Dialog")
        }
    }

    /**
     * Called when the new-post dialog closes; reloads from page 1 so a new post can appear.
     */
    override fun onDialogDismissed() {
        controller.clearAllItem()
        load(id, type, contentType)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onContentsPostListResult(result: ContentsPostListResponseModel) {
        // A reply to an earlier request belongs to the list that was cleared since.
        if(result.request !== listRequest) {
            return
        }
        // A first-page reply is dropped if refreshEnd set isRefreshUpdate to false before it
        // arrived; replies to later pages are not affected by this check.
        if(page == 1 && isRefreshUpdate.value == false) {
            return
        }

        // An empty page ends paging; its empty mapping still goes through addItem and the
        // isNoResult update.
        if(result.contentsPostList.isEmpty()) {
            isDataEnded = true
        }

        val data = result.contentsPostList.map {
            val appendedList = ArrayList<PostItemViewModel.AppendedItem>()

            var labelText = ""
            var captionText = ""

            // The first attachment supplies the row's link title and subtitle; missing strings
            // become empty.
            it.appendedList.forEachIndexed { index, appendedItem ->
                if (index == 0) {
                    labelText = appendedItem.linkTitle.orEmpty()
                    captionText = appendedItem.linkSubtitle.orEmpty()
                }
                appendedList.add(
                    PostItemViewModel.AppendedItem(
                        appendedItem.type,
                        appendedItem.productionId,
                        appendedItem.contentId,
                        appendedItem.episodeId,
                        appendedItem.sceneId,
                        appendedItem.contentType,
                        appendedItem.thumbnailUrl ?: "",
                        appendedItem.sceneLabel.orEmpty(),
                        appendedItem.linkTitle.orEmpty(),
                        appendedItem.linkSubtitle.orEmpty()
                    )
                )
            }

            val tagItemList = ArrayList<PostItemViewModel.TagItem>()

            it.tagList.forEach { tag ->
                tagItemList.add(
                    PostItemViewModel.TagItem(
                        tag.id,
                        tag.title
                    )
                )
            }

            // A missing freeFlag counts as free, and the link label is hidden only when both title
            // and subtitle are empty, which also covers posts without attachments.
            PostItemViewModel.PostItem(
                postId = it.postId,
                memberId = it.memberId,
                userName = it.userName,
                userIconUrl = it.userIconUrl.orEmpty(),
                officialFlag = it.officialFlag,
                draftFlag = it.draftFlag,
                myselfFlag = it.myselfFlag,
                postDate = it.postDate,
                postLabel = it.postLabel.orEmpty(),
                text = it.text,
                spoilerFlag = it.spoilerFlag,
                likeCount = it.likeCount,
                commentCount = it.commentCount,
                likeFlag = it.likeFlag,
                title = it.title,
                appendedList = appendedList,
                tagList = tagItemList,
                freeFlag = it.freeFlag ?: true,
                linkTitle = labelText,
                linkSubtitle = captionText,
                linkVisibility = if (labelText.isEmpty() && captionText.isEmpty()) View.GONE else View.VISIBLE
            )
        }

        // Rows are appended, so a first page relies on the controller having been cleared by
        // load's callers.
        controller.addItem(data)
        // isNoResult is true only when the controller holds no rows at all after this page, not
        // merely when this page is empty.
        isNoResult.postValue(controller.getItemCount() == 0)
        isRefreshUpdate.postValue(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteLikeResult(result: DeleteLikeResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)
        // Takes the oldest row waiting on a delete-like reply; an empty queue, as left by
        // refreshEnd, changes nothing.
        val item = deleteLikeTargetItems.removeFirstOrNull()
        if (item != null) {
            val updateItem = item.copy(
                likeCount = StringUtils.decrementLikeCount(item.likeCount),
                likeFlag = false
            )

            // The row is replaced by a copy with the count lowered and the flag cleared, using the
            // snapshot taken when the icon was tapped.
            controller.changeItem(item, updateItem)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistLikeResult(result: RegistLikeResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)
        val item = registLikeTargetItems.removeFirstOrNull()
        if (item != null) {
            val updateItem = item.copy(
                likeCount = StringUtils.incrementLikeCount(item.likeCount),
                likeFlag = true
            )

            // Mirrors onDeleteLikeResult: the count goes up and the row is marked as liked.
            controller.changeItem(item, updateItem)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeletePostResult(result: DeletePostResponseModel) {
        // Counts the removed row so the threshold in loadMore still matches the number of rows the
        // server has sent.
        targetItem?.let {
            controller.removeItem(it)
            removedItemCount++
        }

        targetItem = null
        indicatorVisibility.postValue(View.INVISIBLE)
        // The completion toast is shown without the result being inspected, even when targetItem
        // was already cleared.
        Toast.makeText(getContext(this), R.string.delete_post_confirmation_dialog_complete, Toast.LENGTH_SHORT).show()
    }
    
    /**
     * Also drops the targets, so any Like or delete result still pending leaves the list unchanged.
     */
    override fun refreshEnd() {
        // Setting this false also makes onContentsPostListResult ignore a first page that is still
        // in flight.
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
        targetItem = null
        registLikeTargetItems.clear()
        deleteLikeTargetItems.clear()
    }

    /**
     * Callback from the attachment dialog; its fragment goes out through the same stream as row
     * navigation.
     */
    override fun onReplaceFragment(fragment: Fragment) {
        _replaceFragment.postValue(Event(fragment))
    }

    companion object {
        /**
         * Page size sent with every list request; loadMore compares loaded rows against page times
         * this value.
         */
        const val NUMBER = 10
    }
}
