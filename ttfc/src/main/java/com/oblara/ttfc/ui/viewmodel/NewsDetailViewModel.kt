/*
 * Backs an official news article screen: it requests the article, turns the response into header,
 * sticky-tab and body rows for an Epoxy controller, and then fills the list below with paged
 * comments or with the article's tags, depending on the selected tab. API results arrive as
 * EventBus callbacks on the main thread. They change shared state (page, tab flag, reply target,
 * selected stamp, draft text) and push UI changes through LiveData and one-shot Event streams that
 * the hosting fragment observes. Posting a comment or stamp resets the composer and reloads the
 * whole article, so the header counts and the comment list are rebuilt together.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.ArticleBodyType
import com.oblara.ttfc.ArticleType
import com.oblara.ttfc.CommentType
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.HierarchyType
import com.oblara.ttfc.LikeType
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.CampaignPrepareApi
import com.oblara.ttfc.data.api.CommentListApi
import com.oblara.ttfc.data.api.DeleteLikeApi
import com.oblara.ttfc.data.api.EnquetePrepareApi
import com.oblara.ttfc.data.api.NewsDetailApi
import com.oblara.ttfc.data.api.OnlineStorePrepareApi
import com.oblara.ttfc.data.api.RegistLikeApi
import com.oblara.ttfc.data.api.ReplyCommentApi
import com.oblara.ttfc.data.api.SendCommentApi
import com.oblara.ttfc.data.api.StampGroupListApi
import com.oblara.ttfc.data.response.CampaignPrepareResponseModel
import com.oblara.ttfc.data.response.CommentListResponseModel
import com.oblara.ttfc.data.response.DeleteLikeResponseModel
import com.oblara.ttfc.data.response.EnquetePrepareResponseModel
import com.oblara.ttfc.data.response.ErrorResponseModel
import com.oblara.ttfc.data.response.NewsDetailResponseModel
import com.oblara.ttfc.data.response.OnlineStorePrepareResponseModel
import com.oblara.ttfc.data.response.RegistLikeResponseModel
import com.oblara.ttfc.data.response.ReplyCommentResponseModel
import com.oblara.ttfc.data.response.SendCommentResponseModel
import com.oblara.ttfc.data.response.StampGroupListResponseModel
import com.oblara.ttfc.ui.fragment.AppendedDialogFragment
import com.oblara.ttfc.ui.fragment.EditProfileFragment
import com.oblara.ttfc.ui.fragment.LikeUserListFragment
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.PostGuidelineDialogFragment
import com.oblara.ttfc.ui.fragment.ProfileFragment
import com.oblara.ttfc.ui.fragment.TagDetailFragment
import com.oblara.ttfc.ui.fragment.WebviewFragment
import com.oblara.ttfc.ui.view.BottomNavigationDependBehavior
import com.oblara.ttfc.ui.view.epoxyController.NewsDetailController
import com.oblara.ttfc.ui.viewmodel.interfaces.INewsDetail
import com.oblara.ttfc.ui.viewmodel.interfaces.IStamp
import com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.NewsDetailItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.StampItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.LinkUrl
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.StringUtils
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen state holder for one article at a time. It acts as the click listener for the list rows,
 * the text watcher of the comment input, the listener for each API's result event and the dialog
 * callback target. Audio listener members not overridden here are supplied by the delegate from
 * AudioManager.interfaceDelegateMethods().
 */
class NewsDetailViewModel(application: Application) : BaseViewModel(application),
    INewsDetail, IStamp, TextWatcher,
    NewsDetailApi.OnResultEvent,
    CommentListApi.OnResultEvent,
    ReplyCommentApi.OnResultEvent,
    StampGroupListApi.OnResultEvent,
    SendCommentApi.OnResultEvent,
    RegistLikeApi.OnResultEvent,
    DeleteLikeApi.OnResultEvent,
    CampaignPrepareApi.OnResultEvent,
    EnquetePrepareApi.OnResultEvent,
    OnlineStorePrepareApi.OnResultEvent,
    BottomNavigationDependBehavior.OnSlideEvent,
    AppendedDialogFragment.OnAppendedDialogListener,
    AudioManager.AudioManagerListener by AudioManager.interfaceDelegateMethods() {

    companion object {
        /**
         * Page size for comment list requests. loadMore uses it to tell whether the last page was
         * full.
         */
        const val NUMBER = 10
        /**
         * Matches the index of the sticky tab row, which onNewsDetailResult adds second, right
         * after the header row at index 0.
         */
        const val STICKY_HEADER_POSITION = 1
    }

    /**
     * Id of the article currently shown. It is used for detail, like, comment-list and top-level
     * comment requests, and is replaced when prev/next navigation calls load.
     */
    var newsId = 0
    /**
     * Filter values that came with the first load. They are sent again with every detail request,
     * including prev/next, retries and reloads after posting, so the detail request keeps its
     * context.
     */
    private var favoriteFlag = false
    private var categoryId = listOf<Int>()
    private var smallCategoryId = listOf<Int>()
    private var tagId = listOf<Int>()
    /**
     * Stays at its earlier value when load is called without a keyword, which prev/next navigation
     * does, so the first keyword is reused.
     */
    private var keyword: String? = null
    /**
     * Set to true when the comment button jumps to the comments. load keeps the old value when
     * passed null.
     */
    var scrollFlag = false
    /**
     * One-based comment page last requested. It is reset to 1 whenever the comment list is rebuilt
     * from scratch.
     */
    private var page = 1
    /**
     * Becomes true once a comment page comes back empty, and then stops loadMore until the list is
     * reset.
     */
    private var isDataEnded = false
    /**
     * True while the comments tab is active, false on the tags tab. It decides whether the detail
     * result fetches comments or shows tags, and whether loadMore does anything.
     */
    private var isCommentTabSelecting = true
    /**
     * Full-screen viewer parameters for every image and scene in the body, in body order. It stays
     * null until the first detail result, and until then image and scene taps do nothing.
     */
    private var params: AppendedDialogFragment.AppendedDialogParams? = null
    /**
     * Id of the comment being replied to, or null for a top-level comment on the article. It picks
     * both the target id and the comment type of each send request.
     */
    private var replyCommentId: Int? = null
    /**
     * Current draft text, at most 600 characters. It is kept by afterTextChanged and sent by
     * onSendButtonClicked.
     */
    private var text = ""
    /**
     * Stamp chosen in the picker and waiting for confirmation. Null means none is selected, so the
     * next stamp tap only selects.
     */
    private var stampId: Int? = null
    /**
     * Comment row whose replies were last requested. The reply result is attached to this row.
     * Clearing it makes a reply response that arrives later get dropped.
     */
    private var gettingReplyItem: CommentItemViewModel? = null
    /**
     * Tags of the current article, rebuilt from each detail result and shown as one row when the
     * tags tab is selected.
     */
    private var tagItemList = mutableListOf<TagItemViewModel.TagItem>()
    /**
     * True from the stamp list request until its result or an error arrives. While it is set, mask
     * taps are ignored so the panel is not closed mid-request.
     */
    private var isProcessingStampGroupListApi = false
    /**
     * This is true while a news detail request is outstanding. It tells onErrorResult whether an
     * error belongs to that request.
     */
    private var isInCallingNewsDetailApi = false
    /** Set when the detail request is sent again for 116_ERR_09999, so that the retry is sent once. */
    private var isRetryingNewsDetailApi = false
    /**
     * Set to the header item whose like is being toggled. The like results read the header back
     * from the controller instead.
     */
    private var updateTarget: NewsDetailItemViewModel.NewsDetailHeaderItem? = null

    /**
     * Visibility of the progress indicator. It is shown for like and send requests and hidden on
     * their results, on errors outside the detail request, and in refreshEnd.
     */
    val indicatorVisibility = MutableLiveData<Int>(View.INVISIBLE)
    /**
     * Holds the rows shown on screen. This view model is passed in as the listener for their
     * clicks.
     */
    val controller = NewsDetailController(context, this)
    val commentButtonVisibility = MutableLiveData<Int>(View.VISIBLE)
    val isStampDisplaying = MutableLiveData<Boolean>(false)
    val isEditAreaDisplaying = MutableLiveData<Boolean>(false)
    /**
     * Stamp groups from the last stamp list result. The list is cleared and refilled before
     * setStampArea is fired so the view can rebuild the picker.
     */
    val stampGroupList = mutableListOf<StampItemViewModel.StampGroupItem>()
    val replyUserName = MutableLiveData<String>("")
    val isSendButtonEnabled = MutableLiveData<Boolean>(false)
    val isStampButtonEnabled = MutableLiveData<Boolean>(true)
    /**
     * Shows the preview of the selected stamp with its confirm and close controls.
     */
    val isStampCheckDisplaying = MutableLiveData<Boolean>(false)
    val stampUrl = MutableLiveData<String>("")
    /**
     * Written only when the draft has to be replaced, either truncated to 600 characters or
     * cleared after a send, so the view's input can be updated.
     */
    val editText = MutableLiveData<String>("")

    /**
     * Private mutable sources, exposed below as read-only LiveData. Each value is wrapped in
     * Event, and the fragment observes them for navigation, dialogs, keyboard, scrolling and
     * sharing.
     */
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    private val _replaceFragmentFromUrl = MutableLiveData<Event<String>>()
    private val _scrollToCommentTop = MutableLiveData<Event<Unit>>()
    private val _sharePost = MutableLiveData<Event<Unit>>()
    private val _setStampArea = MutableLiveData<Event<Unit>>()
    private val _showKeyboard = MutableLiveData<Event<Boolean>>()
    private val _hideKeyboard = MutableLiveData<Event<Unit>>()
    private val _showPostGuidelineDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    private val _showCommentButton = MutableLiveData<Event<Boolean>>()
    private val _openCommentOptionMenu = MutableLiveData<Event<CommentItemViewModel.ReportItem>>()
    private val _showAppendedDialog = MutableLiveData<Event<DialogFragment>>()
    private val _showNewMemberRegistrationDialog =
        MutableLiveData<Event<BottomSheetDialogFragment>>()
    private val _updateBottomNavigationBarGuidelineEnd = MutableLiveData<Event<Boolean>>()
    private val _showBrowser = MutableLiveData<Event<String>>()

    val replaceFragment: LiveData<Event<Fragment>> = _replaceFragment
    val replaceFragmentFromUrl: LiveData<Event<String>> = _replaceFragmentFromUrl
    val scrollToCommentTop: LiveData<Event<Unit>> = _scrollToCommentTop
    val sharePost: LiveData<Event<Unit>> = _sharePost
    val setStampArea: LiveData<Event<Unit>> = _setStampArea
    val showKeyboard: LiveData<Event<Boolean>> = _showKeyboard
    val hideKeyboard: LiveData<Event<Unit>> = _hideKeyboard
    val showPostGuidelineDialog: LiveData<Event<BottomSheetDialogFragment>> =
        _showPostGuidelineDialog
    val showCommentButton: LiveData<Event<Boolean>> = _showCommentButton
    val openCommentOptionMenu: LiveData<Event<CommentItemViewModel.ReportItem>> =
        _openCommentOptionMenu
    val showAppendedDialog: LiveData<Event<DialogFragment>> = _showAppendedDialog
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>> =
        _showNewMemberRegistrationDialog
    val updateBottomNavigationBarGuidelineEnd: LiveData<Event<Boolean>> =
        _updateBottomNavigationBarGuidelineEnd
    val showBrowser: LiveData<Event<String>> = _showBrowser

    /**
     * Starts loading an article by recording its id and filters and sending the detail request.
     * Rows are added only when onNewsDetailResult arrives.
     */
    fun load(
        newsId: Int,
        favoriteFlag: Boolean,
        categoryId: List<Int>? = null,
        smallCategoryId: List<Int>? = null,
        tagId: List<Int>? = null,
        keyword: String? = null,
        scrollFlag: Boolean? = null,
    ) {
        // Any call while the controller already holds rows is ignored. Handlers that switch
        // articles clear the controller first, as prev/next do; otherwise the request would never
        // be sent.
        if (controller.getItemCount() != 0) return
        this.newsId = newsId
        this.favoriteFlag = favoriteFlag
        // Null arguments leave the stored filters as they are, so later calls can pass only what
        // changes.
        if (categoryId != null) this.categoryId = categoryId
        if (smallCategoryId != null) this.smallCategoryId = smallCategoryId
        if (tagId != null) this.tagId = tagId
        if (keyword != null) this.keyword = keyword
        this.scrollFlag = scrollFlag ?: this.scrollFlag
        // Marks the detail request as outstanding so onErrorResult treats the next error as a
        // detail error, and re-arms the one-time retry for this new request.
        isInCallingNewsDetailApi = true
        isRetryingNewsDetailApi = false
        ApiManager.requestNewsDetail(
            newsId = newsId,
            favoriteFlag = favoriteFlag,
            categoryId = this.categoryId,
            smallCategoryId = this.smallCategoryId,
            tagId = this.tagId,
            keyword = this.keyword,
        )
    }

    /**
     * Called as the list nears its end. It asks for the next comment page only when the tab, the
     * end flag and the current count allow it.
     */
    fun loadMore() {
        Logger.d("loadMore")
        if (!isCommentTabSelecting) return
        if (isDataEnded) return
        // A full last page is taken as a sign that more may exist. With NUMBER 10 on page 1, 10
        // list rows make the request go out for page 2, while 7 rows leave page at 1 and nothing
        // is sent.
        if (controller.getListItemCount() >= page * NUMBER) {
            page += 1
            controller.showLoading()
            ApiManager.requestCommentList(
                id = newsId,
                type = ArticleType.OFFICIAL.ordinal,
                number = NUMBER,
                page = page,
            )
        }
    }

    override fun onLoadMoreButtonClicked() {
    }

    /**
     * Moves to the previous article. The controller must be emptied first, or load would return
     * without a request. page and isDataEnded are reset so comments start again from page 1.
     * Filters are passed from the stored values and the keyword is kept because null is passed for
     * it.
     */
    override fun onPreviousButtonClicked(id: Int) {
        controller.clearAllItem()
        page = 1
        isDataEnded = false
        load(
            newsId = id,
            favoriteFlag = favoriteFlag,
            categoryId = categoryId,
            smallCategoryId = smallCategoryId,
            tagId = tagId,
        )
    }

    /**
     * Same flow as the previous-article handler, for the next article's id.
     */
    override fun onNextButtonClicked(id: Int) {
        controller.clearAllItem()
        page = 1
        isDataEnded = false
        load(
            newsId = id,
            favoriteFlag = favoriteFlag,
            categoryId = categoryId,
            smallCategoryId = smallCategoryId,
            tagId = tagId,
        )
    }

    /**
     * Toggles the like on the current article for paid members, sending a delete when it is
     * already liked and a register otherwise. Other members get the registration sheet instead.
     */
    override fun onLikeButtonClicked(item: NewsDetailItemViewModel.NewsDetailHeaderItem) {
        Logger.d("onLikeButtonClicked")
        if (SharedPreferencesManager.paidMemberFlag) {
            // The indicator stays visible until the like result hides it, or an error does, since
            // like requests are not the detail request.
            indicatorVisibility.postValue(View.VISIBLE)
            updateTarget = item
            if (item.likeFlag) {
                ApiManager.requestDeleteLike(
                    id = newsId, type = LikeType.OFFICIAL.ordinal)
            } else {
                ApiManager.requestRegistLike(
                    id = newsId, type = LikeType.OFFICIAL.ordinal)
            }
        } else {
            val bottomSheetDialog = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(bottomSheetDialog))
        }
    }

    /**
     * Opens the list of users who liked this article.
     */
    override fun onLikeCountClicked() {
        _replaceFragment.postValue(
            Event(LikeUserListFragment.newInstance(
                id = newsId,
                articleType = ArticleType.OFFICIAL.ordinal,
            ))
        )
    }

    /**
     * Header comment button. It only scrolls to the comments when the comments tab is active and
     * does nothing on the tags tab.
     */
    override fun onCommentButtonClicked() {
        if (isCommentTabSelecting) {
            scrollFlag = true
            _scrollToCommentTop.postValue(Event(Unit))
        }
    }

    /**
     * Opens the input as a reply to the given comment. It needs a paid member whose profile name
     * is set. Members without a name are sent to profile editing with a toast, and non-members get
     * the registration sheet.
     */
    override fun onCommentButtonClicked(commentId: Int, name: String) {
        Logger.d("onCommentButtonClicked")
        if (SharedPreferencesManager.paidMemberFlag) {
            if (SharedPreferencesManager.nameNotSetFlag) {
                val fragment =
                    EditProfileFragment.newInstance(SharedPreferencesManager.getMyProfile())
                _replaceFragment.postValue(Event(fragment))
                Toast.makeText(context, context.getString(R.string.comment_toast_unable), Toast.LENGTH_SHORT).show()
                return
            }
            isEditAreaDisplaying.postValue(true)
            _showKeyboard.postValue(Event(false))
            // The reply target stays set until a send succeeds or the plain comment button clears
            // it. A later send while it is set goes out as a reply.
            replyCommentId = commentId
            replyUserName.postValue(name)
        } else {
            val bottomSheetDialog = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(bottomSheetDialog))
        }
    }

    override fun onShareButtonClicked() {
        _sharePost.postValue(Event(Unit))
    }

    /**
     * Switches to the comments tab. It updates the sticky header row, empties the list and asks
     * for comment page 1. A tap on the tab that is already active returns at once, so no duplicate
     * request is sent.
     */
    override fun onCommentTabClicked(item: NewsDetailItemViewModel) {
        Logger.d("onCommentTabClicked")
        if (isCommentTabSelecting) return
        // Only a sticky header row can carry the tab state. For other row types the flag and list
        // still switch, but the header row is left unchanged.
        if (item is NewsDetailItemViewModel.NewsDetailStickyHeaderItem) {
            controller.changeItem(item, item.copy(isCommentTabSelecting = true), isInTabSwitch = true)
        }
        isCommentTabSelecting = true
        controller.clearListItem()
        page = 1
        isDataEnded = false
        ApiManager.requestCommentList(
            id = newsId,
            type = ArticleType.OFFICIAL.ordinal,
            number = NUMBER,
            page = page,
        )
    }

    /**
     * Switches to the tags tab using the tags stored from the detail result, so no request is
     * made.
     */
    override fun onTagTabClicked(item: NewsDetailItemViewModel) {
        Logger.d("onTagTabClicked")
        if (!isCommentTabSelecting) return
        if (item is NewsDetailItemViewModel.NewsDetailStickyHeaderItem) {
            controller.changeItem(item, item.copy(isCommentTabSelecting = false), isInTabSwitch = true)
        }
        isCommentTabSelecting = false
        controller.clearListItem()
        // With no tags an empty list is added; isShowNoResultAllowed lets the controller decide
        // how to show the empty case.
        val tagTabItemList = if (tagItemList.isEmpty()) {
            emptyList()
        } else {
            listOf(NewsDetailItemViewModel.TagItem(tagItemList))
        }
        controller.addItem(tagTabItemList, isShowNoResultAllowed = true)
    }

    /**
     * Opens the input for a top-level comment on the article. It clears any reply target and name
     * left from a reply. The profile-name and membership checks are the same as for replies.
     */
    override fun onSendCommentButtonClicked() {
        Logger.d("onSendCommentButtonClicked")
        if (SharedPreferencesManager.paidMemberFlag) {
            if (SharedPreferencesManager.nameNotSetFlag) {
                val fragment =
                    EditProfileFragment.newInstance(SharedPreferencesManager.getMyProfile())
                _replaceFragment.postValue(Event(fragment))
                Toast.makeText(context, context.getString(R.string.comment_toast_unable), Toast.LENGTH_SHORT).show()
                return
            }
            isEditAreaDisplaying.postValue(true)
            _showKeyboard.postValue(Event(false))
            replyCommentId = null
            replyUserName.postValue("")
        } else {
            val bottomSheetDialog = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(bottomSheetDialog))
        }
    }

    /**
     * Toggles the stamp picker. Closing it drops the pending selection and shows the keyboard
     * again. Opening it hides the keyboard and requests the stamp groups; the panel itself is
     * shown only when onStampGroupListResult arrives.
     */
    override fun onStampButtonClicked() {
        Logger.d("onStampButtonClicked")
        if (isStampDisplaying.value == true) {
            stampId = null
            isStampCheckDisplaying.postValue(false)
            isStampDisplaying.postValue(false)
            _showKeyboard.postValue(Event(false))
        } else {
            _hideKeyboard.postValue(Event(Unit))
            ApiManager.requestStampGroupList()
            // Set after the request call. Mask taps are blocked until the result or error handler
            // clears it.
            isProcessingStampGroupListApi = true
        }
    }

    /**
     * Sends the draft text as a comment, or as a reply when replyCommentId is set. The input and
     * picker are closed before the request goes out. The draft and reply target are not cleared
     * here; onSendCommentResult does that, so a failed send keeps them.
     */
    override fun onSendButtonClicked() {
        Logger.d("onSendButtonClicked")
        _hideKeyboard.postValue(Event(Unit))
        isEditAreaDisplaying.postValue(false)
        isStampDisplaying.postValue(false)
        indicatorVisibility.postValue(View.VISIBLE)
        if (replyCommentId == null) {
            ApiManager.requestSendComment(
                id = newsId,
                articleType = ArticleType.OFFICIAL.ordinal,
                commentType = CommentType.ARTICLE.ordinal,
                text = text,
                stampId = null,
            )
        } else {
            // replyCommentId is a var, so the null check above does not smart-cast it. The !!
            // relies on nothing changing it between the check and this line.
            ApiManager.requestSendComment(
                id = replyCommentId!!,
                articleType = ArticleType.OFFICIAL.ordinal,
                commentType = CommentType.REPLY.ordinal,
                text = text,
                stampId = null,
            )
        }
    }

    /**
     * Tap outside the input closes the keyboard, input area, picker and stamp preview. Nothing
     * happens while the stamp list request is pending.
     */
    override fun onMaskViewClicked() {
        Logger.d("onMaskViewClicked")
        if (isProcessingStampGroupListApi) return
        _hideKeyboard.postValue(Event(Unit))
        isEditAreaDisplaying.postValue(false)
        isStampDisplaying.postValue(false)
        isStampCheckDisplaying.postValue(false)
    }

    /**
     * Hides the keyboard while the posting guideline sheet is open and shows it again with true
     * when the sheet reports its dismissal.
     */
    override fun onGuidelineClicked() {
        Logger.d("onGuidelineClicked")
        _hideKeyboard.postValue(Event(Unit))
        val bottomSheetDialog = PostGuidelineDialogFragment.newInstance()
        bottomSheetDialog.listener = object : PostGuidelineDialogFragment.OnDismissListener {
            override fun onDismiss() {
                _showKeyboard.postValue(Event(true))
            }
        }
        _showPostGuidelineDialog.postValue(Event(bottomSheetDialog))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // unused
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // unused
    }

    /**
     * Keeps text in step with the input, limits it to 600 characters and enables exactly one of
     * send and stamp: send for non-blank text, stamp for blank text.
     */
    override fun afterTextChanged(s: Editable?) {
        val newText = s?.toString() ?: ""
        // Unchanged text returns early. If the truncated value posted to editText comes back
        // through this watcher, it equals text and stops here, so the loop ends.
        if (newText == text) return
        // A 605-character paste keeps indexes 0..599 inclusive, 600 characters. That value is
        // pushed back to the input and a toast explains the limit.
        if (newText.length > 600) {
            text = newText.substring(IntRange(
                0,
                599)
            )
            editText.postValue(text)
            Toast.makeText(context, context.getString(R.string.news_detail_input_error_toast),
                Toast.LENGTH_SHORT).show()
        } else {
            text = newText
        }
        isSendButtonEnabled.postValue(text.isNotBlank())
        isStampButtonEnabled.postValue(text.isBlank())
    }

    /**
     * Confirms the selected stamp from the preview and sends it as a stamp-only comment or reply.
     * It sends whatever stampId holds, so the close and edit-text handlers null it to cancel a
     * selection.
     */
    override fun onStampCheckClicked() {
        _hideKeyboard.postValue(Event(Unit))
        isEditAreaDisplaying.postValue(false)
        isStampDisplaying.postValue(false)
        isStampCheckDisplaying.postValue(false)
        indicatorVisibility.postValue(View.VISIBLE)
        if (replyCommentId == null) {
            ApiManager.requestSendComment(
                id = newsId,
                articleType = ArticleType.OFFICIAL.ordinal,
                commentType = CommentType.ARTICLE.ordinal,
                text = null,
                stampId = stampId,
            )
        } else {
            ApiManager.requestSendComment(
                id = replyCommentId!!,
                articleType = ArticleType.OFFICIAL.ordinal,
                commentType = CommentType.REPLY.ordinal,
                text = null,
                stampId = stampId,
            )
        }
    }

    /**
     * Closes the stamp preview and drops the selection, leaving the picker open.
     */
    override fun onCloseButtonClicked() {
        isStampCheckDisplaying.postValue(false)
        stampId = null
    }

    /**
     * Focusing the text input closes the picker and drops any stamp selection, so text and stamp
     * are never sent together.
     */
    override fun onEditTextClicked() {
        isStampDisplaying.postValue(false)
        isStampCheckDisplaying.postValue(false)
        stampId = null
    }

    /**
     * Opens the full-screen viewer at the given index into params. The index is the displayOrder
     * given to the image while the detail was parsed. Non-members get the registration sheet.
     */
    override fun onImageClicked(position: Int) {
        if (SharedPreferencesManager.paidMemberFlag) {
            params?.let {
                val fragment = AppendedDialogFragment.newInstance(it, position, this)
                _showAppendedDialog.postValue(Event(fragment))
            }
        } else {
            val bottomSheetDialog = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(bottomSheetDialog))
        }
    }

    /**
     * Records a tracking event chosen by the parsed link kind, then always posts the raw text for
     * navigation, even when the link kind is unknown.
     */
    override fun onLinkLabelClicked(position: Int?, text: String) {
        when (val link = LinkUrl.parseToLinkUrl(text)) {
            is LinkUrl.Content -> {
                // Content links are matched by ContentType ordinal. Content types other than these
                // four fall through with no tracking event, and navigation still happens.
                when (link.contentType) {
                    ContentType.VIDEO.ordinal -> {
                        TrackingLogManager.track(
                            pageName = "\u8a18\u4e8b\u30ea\u30f3\u30af/" +
                                    "\u52d5\u753b/${link.contentId}",
                            eventType = "\u8a18\u4e8b\u30ea\u30f3\u30af",
                            customEvarArray = listOf("\u52d5\u753b",
                                link.contentId.toString()),
                        )
                    }
                    ContentType.AUDIO.ordinal -> {
                        TrackingLogManager.track(
                            pageName = "\u8a18\u4e8b\u30ea\u30f3\u30af/" +
                                    "\u97f3\u697d/${link.contentId}",
                            eventType = "\u8a18\u4e8b\u30ea\u30f3\u30af",
                            customEvarArray = listOf("\u97f3\u697d",
                                link.contentId.toString()),
                        )
                    }
                    ContentType.BOOK.ordinal -> {
                        TrackingLogManager.track(
                            pageName = "\u8a18\u4e8b\u30ea\u30f3\u30af/" +
                                    "\u66f8\u7c4d/${link.contentId}",
                            eventType = "\u8a18\u4e8b\u30ea\u30f3\u30af",
                            customEvarArray = listOf("\u66f8\u7c4d",
                                link.contentId.toString()),
                        )
                    }
                    ContentType.LIVE.ordinal -> {
                        TrackingLogManager.track(
                            pageName = "\u8a18\u4e8b\u30ea\u30f3\u30af/" +
                                    "\u30e9\u30a4\u30d6/${link.contentId}",
                            eventType = "\u8a18\u4e8b\u30ea\u30f3\u30af",
                            customEvarArray = listOf("\u30e9\u30a4\u30d6",
                                link.contentId.toString()),
                        )
                    }
                }
            }
            is LinkUrl.Article -> {
                TrackingLogManager.track(
                    pageName = "\u8a18\u4e8b\u30ea\u30f3\u30af/" +
                            "\u516c\u5f0f\u8a18\u4e8b/${link.articleId}",
                    eventType = "\u8a18\u4e8b\u30ea\u30f3\u30af",
                    customEvarArray = listOf("\u516c\u5f0f\u8a18\u4e8b",
                        link.articleId.toString()),
                )
            }
            is LinkUrl.Column -> {
                TrackingLogManager.track(
                    pageName = "\u8a18\u4e8b\u30ea\u30f3\u30af/" +
                            "\u516c\u5f0f\u8a18\u4e8b/${link.columnId}",
                    eventType = "\u8a18\u4e8b\u30ea\u30f3\u30af",
                    customEvarArray = listOf("\u516c\u5f0f\u8a18\u4e8b",
                        link.columnId.toString()),
                )
            }
            is LinkUrl.FanArticle -> {
                TrackingLogManager.track(
                    pageName = "\u8a18\u4e8b\u30ea\u30f3\u30af/" +
                            "\u30e6\u30fc\u30b6\u8a18\u4e8b/${link.fanArticleId}",
                    eventType = "\u8a18\u4e8b\u30ea\u30f3\u30af",
                    customEvarArray = listOf("\u30e6\u30fc\u30b6\u8a18\u4e8b",
                        link.fanArticleId.toString()),
                )
            }
            is LinkUrl.Enquete -> {
                TrackingLogManager.track(
                    pageName = "\u8a18\u4e8b\u30ea\u30f3\u30af/" +
                            "\u30a2\u30f3\u30b1\u30fc\u30c8/${link.enqueteId}",
                    eventType = "\u8a18\u4e8b\u30ea\u30f3\u30af",
                    customEvarArray = listOf("\u30a2\u30f3\u30b1\u30fc\u30c8",
                        link.enqueteId.toString()),
                )
            }
            is LinkUrl.Campaign -> {
                TrackingLogManager.track(
                    pageName = "\u8a18\u4e8b\u30ea\u30f3\u30af/" +
                            "\u4f1a\u54e1\u7279\u5178/${link.campaignId}",
                    eventType = "\u8a18\u4e8b\u30ea\u30f3\u30af",
                    customEvarArray = listOf("\u4f1a\u54e1\u7279\u5178",
                        link.campaignId.toString()),
                )
            }
            is LinkUrl.ExternalLink -> {
                TrackingLogManager.track(
                    pageName = "\u8a18\u4e8b\u30ea\u30f3\u30af/" +
                            "\u5916\u90e8\u30ea\u30f3\u30af/${link.url}",
                    eventType = "\u8a18\u4e8b\u30ea\u30f3\u30af",
                    customEvarArray = listOf("\u5916\u90e8\u30ea\u30f3\u30af", link.url),
                )
            }
            else -> {
                Logger.d("Unknown Item")
            }
        }
        // The fragment receives the link text unchanged and resolves it itself.
        _replaceFragmentFromUrl.postValue(Event(text))
    }

    /**
     * Scene rows share params with images, so a scene opens the viewer at its own position among
     * all images and scenes.
     */
    override fun onSceneClicked(position: Int) {
        if (SharedPreferencesManager.paidMemberFlag) {
            params?.let {
                val fragment = AppendedDialogFragment.newInstance(it, position, this)
                _showAppendedDialog.postValue(Event(fragment))
            }
        } else {
            val bottomSheetDialog = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(bottomSheetDialog))
        }
    }

    /**
     * Opens the profile of the member whose icon was tapped.
     */
    override fun onUserIconClicked(myselfFlag: Boolean, memberId: Long, name: String) {
        Logger.d("onUserIconClicked")
        _replaceFragment.postValue(Event(
            ProfileFragment.newInstance(myselfFlag, memberId, name)
        ))
    }

    /**
     * Builds the report or option menu data for any of the four comment row kinds, anchored to the
     * tapped view. Text rows carry their text and stamp rows carry the stamp URL, never both. Any
     * other row type throws IllegalArgumentException.
     */
    override fun onOptionButtonClicked(view: View, item: CommentItemViewModel) {
        Logger.d("onOptionButtonClicked")
        val reportItem = when (item) {
            is CommentItemViewModel.CommentItem -> {
                CommentItemViewModel.ReportItem(
                    anchor = view,
                    targetId = item.commentId,
                    userIconUrl = item.userIconUrl,
                    articleType = ArticleType.OFFICIAL.ordinal,
                    userName = item.userName,
                    text = item.text,
                    stampUrl = null,
                )
            }
            is CommentItemViewModel.ReplyCommentItem -> {
                CommentItemViewModel.ReportItem(
                    anchor = view,
                    targetId = item.commentId,
                    userIconUrl = item.userIconUrl,
                    articleType = ArticleType.OFFICIAL.ordinal,
                    userName = item.userName,
                    text = item.text,
                    stampUrl = null,
                )
            }
            is CommentItemViewModel.StampItem -> {
                CommentItemViewModel.ReportItem(
                    anchor = view,
                    targetId = item.commentId,
                    userIconUrl = item.userIconUrl,
                    articleType = ArticleType.OFFICIAL.ordinal,
                    userName = item.userName,
                    text = null,
                    stampUrl = item.stampUrl,
                )
            }
            is CommentItemViewModel.ReplyStampItem -> {
                CommentItemViewModel.ReportItem(
                    anchor = view,
                    targetId = item.commentId,
                    userIconUrl = item.userIconUrl,
                    articleType = ArticleType.OFFICIAL.ordinal,
                    userName = item.userName,
                    text = null,
                    stampUrl = item.stampUrl,
                )
            }
            else -> {
                throw IllegalArgumentException("Unsuitable data class found: $item")
            }
        }
        _openCommentOptionMenu.postValue(Event(reportItem))
    }

    /**
     * Expands or collapses a text comment's replies. Collapsing happens locally and sends no
     * request. Expanding asks the server and the rows are attached in onReplyCommentResult.
     */
    override fun onShowReplyButtonClicked(item: CommentItemViewModel.CommentItem) {
        Logger.d("onShowReplyButtonClicked")
        if (item.replyVisibility == View.VISIBLE) {
            // Cleared so that a reply response still in flight for this row is dropped instead of
            // expanding it again.
            gettingReplyItem = null
            // The list row is rebuilt as a NewsDetailItemViewModel with the same field values, so
            // it can be given to changeItem together with the collapsed copy.
            val oldItem = NewsDetailItemViewModel.CommentItem(
                commentId = item.commentId,
                memberId = item.memberId,
                userName = item.userName,
                userIconUrl = item.userIconUrl,
                myselfFlag = item.myselfFlag,
                postDate = item.postDate,
                text = item.text,
                ellipsisButtonVisibility = item.ellipsisButtonVisibility,
                replyCount = item.replyCount,
                replyVisibility = item.replyVisibility,
                replyList = item.replyList)
            val newItem = oldItem.copy(
                replyVisibility = View.GONE,
                replyList = emptyList())
            controller.changeItem(oldItem, newItem)
        } else {
            gettingReplyItem = item
            ApiManager.requestReplyComment(
                articleId = newsId,
                articleType = ArticleType.OFFICIAL.ordinal,
                commentId = item.commentId,
            )
        }
    }

    /**
     * Stamp-comment version of the reply toggle. It mirrors the text version field for field, with
     * stampUrl in place of text.
     */
    override fun onShowReplyButtonClicked(item: CommentItemViewModel.StampItem) {
        Logger.d("onShowReplyButtonClicked")
        if (item.replyVisibility == View.VISIBLE) {
            gettingReplyItem = null
            val oldItem = NewsDetailItemViewModel.StampItem(
                commentId = item.commentId,
                memberId = item.memberId,
                userName = item.userName,
                userIconUrl = item.userIconUrl,
                myselfFlag = item.myselfFlag,
                postDate = item.postDate,
                stampUrl = item.stampUrl,
                ellipsisButtonVisibility = item.ellipsisButtonVisibility,
                replyCount = item.replyCount,
                replyVisibility = item.replyVisibility,
                replyList = item.replyList)
            val newItem = oldItem.copy(
                replyVisibility = View.GONE,
                replyList = emptyList())
            controller.changeItem(oldItem, newItem)
        } else {
            gettingReplyItem = item
            ApiManager.requestReplyComment(
                articleId = newsId,
                articleType = ArticleType.OFFICIAL.ordinal,
                commentId = item.commentId,
            )
        }
    }

    /**
     * Opens the tag's detail screen; a missing title is passed as an empty string. Other tag item
     * types are ignored.
     */
    override fun onTagClicked(item: TagItemViewModel) {
        Logger.d("onTagClicked")
        when (item) {
            is TagItemViewModel.TagItem -> {
                _replaceFragment.postValue(Event(
                    TagDetailFragment.newInstance(
                        item.tagId,
                        item.tagTitle ?: ""
                    )
                ))
            }
            else -> {}
        }
    }

    /**
     * First tap on a stamp selects it and shows its preview. A second tap on the same stamp sends
     * it at once. For example, tapping stamp 5, then 7, then 7 previews 5, switches the preview to
     * 7, then sends 7.
     */
    override fun onStampClicked(item: StampItemViewModel.StampItem) {
        if (stampId == null || stampId != item.stampId) {
            isStampCheckDisplaying.postValue(true)
            stampUrl.postValue(item.thumbnailUrl)
            stampId = item.stampId
        } else {
            _hideKeyboard.postValue(Event(Unit))
            isEditAreaDisplaying.postValue(false)
            isStampDisplaying.postValue(false)
            isStampCheckDisplaying.postValue(false)
            // Same send path as onStampCheckClicked, but it uses the tapped item's id. The field
            // stampId is not cleared here; onSendCommentResult does that.
            indicatorVisibility.postValue(View.VISIBLE)
            if (replyCommentId == null) {
                ApiManager.requestSendComment(
                    id = newsId,
                    articleType = ArticleType.OFFICIAL.ordinal,
                    commentType = CommentType.ARTICLE.ordinal,
                    text = null,
                    stampId = item.stampId,
                )
            } else {
                ApiManager.requestSendComment(
                    id = replyCommentId!!,
                    articleType = ArticleType.OFFICIAL.ordinal,
                    commentType = CommentType.REPLY.ordinal,
                    text = null,
                    stampId = item.stampId,
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onNewsDetailResult(result: NewsDetailResponseModel) {
        commentButtonVisibility.postValue(View.VISIBLE)
        val itemList = mutableListOf<NewsDetailItemViewModel>()
        val bodyList = mutableListOf<ArticleBodyItemViewModel>()
        val imageList = mutableListOf<AppendedDialogFragment.AppendedDialogParams.Param>()
        // Blocks with a type other than text, image, scene and link are skipped.
        result.body.sortedBy { it.displayOrder }.forEach {
            when (it.type) {
                ArticleBodyType.TEXT.ordinal -> {
                    // Each occurrence of the backslash sequence written in this literal is
                    // replaced with an HTML <br> before markdown rendering. Null text becomes an
                    // empty string.
                    val text = it.text?.replace(
                        "\\\\\\n", "<br>"
                    ) ?: ""
                    bodyList.add(
                        ArticleBodyItemViewModel.MarkDown(
                            type = it.type,
                            text = text,
                        )
                    )
                }
                ArticleBodyType.IMAGE.ordinal -> {
                    // Each image gets displayOrder equal to the count of params collected so far,
                    // which is then its index in params. For example, two images followed by a
                    // scene get 0, 1 and 2, and those are the positions later passed to the
                    // viewer.
                    val images = it.imageList.map { image ->
                        val imageItem = ArticleBodyItemViewModel.Image(
                            displayOrder = imageList.size,
                            thumbnailUrl = image.thumbnailUrl,
                            imageUrl = image.imageUrl,
                            caption = image.caption
                        )
                        val appendedDialogParam =
                            AppendedDialogFragment.AppendedDialogParams.Param(
                                HierarchyType.IMAGE.type,
                                null, null, null, null, null,
                                image.imageUrl,
                                "", "", "",
                                false
                            )
                        imageList.add(appendedDialogParam)
                        imageItem
                    }
                    bodyList.add(
                        ArticleBodyItemViewModel.ImageList(
                            type = it.type,
                            imageList = images
                        )
                    )
                }
                // Scenes use the same counter as images, so scene and image positions never
                // collide in params. Missing scene fields default to 0 or an empty string.
                ArticleBodyType.SCENE.ordinal -> {
                    val imageItem = ArticleBodyItemViewModel.Scene(
                        type = it.type,
                        displayOrder = imageList.size,
                        sceneId = it.sceneId ?: 0,
                        sceneLabel = it.sceneLabel ?: "",
                        imageUrl = it.imageUrl ?: "",
                        thumbnailUrl = it.thumbnailUrl ?: ""
                    )
                    val appendedDialogParam =
                        AppendedDialogFragment.AppendedDialogParams.Param(
                            HierarchyType.SCENE.type,
                            null, null, null,
                            it.sceneId,
                            null,
                            it.imageUrl ?: "",
                            "", "", "",
                            true)
                    imageList.add(appendedDialogParam)
                    bodyList.add(imageItem)
                }
                ArticleBodyType.LINK.ordinal -> {
                    bodyList.add(ArticleBodyItemViewModel.Link(
                        id = it.id,
                        type = it.type,
                        linkLabel = it.linkLabel ?: "",
                        linkUrl = it.linkUrl ?: ""
                    ))
                }
            }
        }

        // Header row at index 0. It carries the prev/next ids, counts and like flag used by the
        // header handlers and by the like results.
        itemList.add(
            NewsDetailItemViewModel.NewsDetailHeaderItem(
                previousNewsId = result.previousNewsId,
                nextNewsId = result.nextNewsId,
                thumbnailUrl = result.thumbnailUrl,
                deliveryDate = result.deliveryDate,
                label = result.label ?: "",
                title = result.title,
                likeCount = result.likeCount,
                commentCount = result.commentCount,
                likeFlag = result.likeFlag,
                body = bodyList,
            )
        )
        // Sticky tab row at index 1. It starts with the current tab state, so a reload after
        // posting opens on the comments tab.
        itemList.add(
            NewsDetailItemViewModel.NewsDetailStickyHeaderItem(
                commentCount = result.commentCount,
                isCommentTabSelecting = isCommentTabSelecting,
            )
        )
        // Rows are added in one call, header before sticky header, which keeps the indexes that
        // STICKY_HEADER_POSITION refers to.
        controller.addItem(itemList)
        params = AppendedDialogFragment.AppendedDialogParams(imageList)
        // Cleared before refilling so tags from the previous article do not carry over. postCount
        // is a fixed "0" and nothing is checked.
        tagItemList.clear()
        result.tagList.forEach {
            tagItemList.add(
                TagItemViewModel.TagItem(
                tagId = it.tagId,
                tagTitle = it.tagTitle,
                postCount = "0",
                isChecked = false,
                )
            )
        }
        // page is whatever the caller reset it to; every path that reaches here after clearing the
        // list sets it to 1 first.
        if (isCommentTabSelecting) {
            ApiManager.requestCommentList(
                id = newsId,
                type = ArticleType.OFFICIAL.ordinal,
                number = NUMBER,
                page = page,
            )
        } else {
            controller.addItem(listOf(
                NewsDetailItemViewModel.TagItem(tagItemList)), isShowNoResultAllowed = true)
        }
        // Nothing in this class sets isLogSending back to false, so article views reached by
        // prev/next or reloads are not tracked again from here.
        if (!isLogSending) {
            isLogSending = true
            TrackingLogManager.track(
                pageName = "\u8a18\u4e8b\u8a73\u7d30/" +
                        "${ArticleType.OFFICIAL.ordinal}/$newsId/${result.title}",
                eventType = "\u8a18\u4e8b\u8a73\u7d30",
                customEvarArray = listOf(
                    ArticleType.OFFICIAL.ordinal.toString(),
                    newsId.toString(),
                    result.title,
                ),
            )
        }
        // Cleared last, so errors from the comment request sent above are still routed to the
        // detail error branch if they arrive before this line runs.
        isInCallingNewsDetailApi = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onErrorResult(errorResponseModel: ErrorResponseModel) {
        // Every API error reaches this handler. While a news detail request is outstanding it is
        // handled as a detail error; other errors go to the base handling.
        if (isInCallingNewsDetailApi) {
            // On this code a paid member gets the same request again, once. The return leaves
            // isInCallingNewsDetailApi set, so an error on the retry is handled here too, and the
            // same code again takes the base handling below. Other members get the registration
            // sheet and the flag is cleared.
            if (errorResponseModel.code == "116_ERR_09999" && !isRetryingNewsDetailApi) {
                if (SharedPreferencesManager.paidMemberFlag) {
                    isRetryingNewsDetailApi = true
                    ApiManager.requestNewsDetail(
                        newsId = newsId,
                        favoriteFlag = favoriteFlag,
                        categoryId = categoryId,
                        smallCategoryId = smallCategoryId,
                        tagId = tagId,
                        keyword = keyword,
                    )
                    return
                } else {
                    val bottomSheetDialog = NewMemberRegistrationDialogFragment.newInstance()
                    _showNewMemberRegistrationDialog.postValue(Event(bottomSheetDialog))
                }
            } else {
                super.onErrorResult(errorResponseModel)
                // The comment button is hidden after a failed detail load. The next successful
                // detail result shows it again.
                commentButtonVisibility.postValue(View.GONE)
            }
            isInCallingNewsDetailApi = false
        } else {
            // Errors from comment, reply, stamp, like and send requests end here. Hiding the
            // indicator and clearing the stamp flag keeps the screen usable after any of them.
            super.onErrorResult(errorResponseModel)
            indicatorVisibility.postValue(View.INVISIBLE)
            isProcessingStampGroupListApi = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onCommentListResult(commentListResponseModel: CommentListResponseModel) {
        // An empty page ends paging. It is still passed on as an empty add so the controller can
        // show its no-result state.
        if (commentListResponseModel.commentList.isEmpty()) isDataEnded = true
        val itemList = mutableListOf<NewsDetailItemViewModel>()
        commentListResponseModel.commentList.forEach {
            if (it.stampUrl != null) {
                itemList.add(
                    NewsDetailItemViewModel.StampItem(
                        commentId = it.commentId,
                        memberId = it.memberId,
                        userName = it.userName,
                        userIconUrl = it.userIconUrl,
                        myselfFlag = it.myselfFlag,
                        postDate = it.postDate,
                        stampUrl = it.stampUrl,
                        ellipsisButtonVisibility = if (!it.deleteFlag && !it.myselfFlag) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        },
                        replyCount = it.replyCount,
                        replyVisibility = View.GONE,
                        replyList = emptyList()
                    )
                )
            } else {
                itemList.add(
                    NewsDetailItemViewModel.CommentItem(
                        commentId = it.commentId,
                        memberId = it.memberId,
                        userName = it.userName,
                        userIconUrl = it.userIconUrl,
                        myselfFlag = it.myselfFlag,
                        postDate = it.postDate,
                        text = it.text,
                        ellipsisButtonVisibility = if (!it.deleteFlag && !it.myselfFlag) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        },
                        replyCount = it.replyCount,
                        replyVisibility = View.GONE,
                        replyList = emptyList()
                    )
                )
            }
        }
        controller.addItem(itemList, isShowNoResultAllowed = true)
        // Fires after every page, including pages loaded by scrolling.
        _scrollToCommentTop.postValue(Event(Unit))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onReplyCommentResult(replyCommentResponseModel: ReplyCommentResponseModel) {
        val itemList = mutableListOf<CommentItemViewModel>()
        replyCommentResponseModel.commentList.forEach {
            if (it.stampUrl != null) {
                itemList.add(CommentItemViewModel.ReplyStampItem(
                    commentId = it.commentId,
                    memberId = it.memberId,
                    userName = it.userName,
                    userIconUrl = it.userIconUrl,
                    myselfFlag = it.myselfFlag,
                    postDate = it.postDate,
                    stampUrl = it.stampUrl,
                    ellipsisButtonVisibility = if (!it.deleteFlag && !it.myselfFlag) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    },
                    isEndItem = replyCommentResponseModel.commentList.indexOf(it) ==
                        replyCommentResponseModel.commentList.lastIndex
                ))
            } else {
                itemList.add(
                    CommentItemViewModel.ReplyCommentItem(
                        commentId = it.commentId,
                        memberId = it.memberId,
                        userName = it.userName,
                        userIconUrl = it.userIconUrl,
                        myselfFlag = it.myselfFlag,
                        postDate = it.postDate,
                        text = it.text,
                        ellipsisButtonVisibility = if (!it.deleteFlag && !it.myselfFlag) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        },
                        isEndItem = replyCommentResponseModel.commentList.indexOf(it) ==
                            replyCommentResponseModel.commentList.lastIndex
                    )
                )
            }
        }
        // The local val shadows the field, so the smart cast holds for the branches below; the
        // return leaves the list unchanged when nothing is waiting.
        when (val gettingReplyItem = gettingReplyItem ?: return) {
            is CommentItemViewModel.CommentItem -> {
                // The row is rebuilt exactly as it was when clicked, still collapsed, so it can be
                // handed to changeItem with the expanded copy that holds the new replies.
                val oldItem = NewsDetailItemViewModel.CommentItem(
                    commentId = gettingReplyItem.commentId,
                    memberId = gettingReplyItem.memberId,
                    userName = gettingReplyItem.userName,
                    userIconUrl = gettingReplyItem.userIconUrl,
                    myselfFlag = gettingReplyItem.myselfFlag,
                    postDate = gettingReplyItem.postDate,
                    text = gettingReplyItem.text,
                    ellipsisButtonVisibility = gettingReplyItem.ellipsisButtonVisibility,
                    replyCount = gettingReplyItem.replyCount,
                    replyVisibility = gettingReplyItem.replyVisibility,
                    replyList = gettingReplyItem.replyList)
                val newItem = oldItem.copy(
                    replyVisibility = View.VISIBLE,
                    replyList = itemList)
                controller.changeItem(oldItem, newItem)
            }
            is CommentItemViewModel.StampItem -> {
                val oldItem = NewsDetailItemViewModel.StampItem(
                    commentId = gettingReplyItem.commentId,
                    memberId = gettingReplyItem.memberId,
                    userName = gettingReplyItem.userName,
                    userIconUrl = gettingReplyItem.userIconUrl,
                    myselfFlag = gettingReplyItem.myselfFlag,
                    postDate = gettingReplyItem.postDate,
                    stampUrl = gettingReplyItem.stampUrl,
                    ellipsisButtonVisibility = gettingReplyItem.ellipsisButtonVisibility,
                    replyCount = gettingReplyItem.replyCount,
                    replyVisibility = gettingReplyItem.replyVisibility,
                    replyList = gettingReplyItem.replyList)
                val newItem = oldItem.copy(
                    replyVisibility = View.VISIBLE,
                    replyList = itemList)
                controller.changeItem(oldItem, newItem)
            }
            else -> {
                Logger.d("Unknown Item")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onStampGroupListResult(stampGroupListResponseModel: StampGroupListResponseModel) {
        stampGroupList.clear()
        stampGroupListResponseModel.stampGroupList.forEach {
            stampGroupList.add(
                StampItemViewModel.StampGroupItem(
                    stampGroupId = it.stampGroupId,
                    thumbnailUrl = it.thumbnailUrl,
                )
            )
        }
        _setStampArea.postValue(Event(Unit))
        isStampDisplaying.postValue(true)
        isProcessingStampGroupListApi = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSendCommentResult(sendCommentResponseModel: SendCommentResponseModel) {
        // A null stampId in the response selects the text-comment event, and any stamp id selects
        // the stamp event.
        if (sendCommentResponseModel.stampId == null) {
            TrackingLogManager.track(
                pageName = "\u30b3\u30e1\u30f3\u30c8\u6295\u7a3f/" +
                        "0/$newsId/${sendCommentResponseModel.commentId}",
                eventType = "\u30b3\u30e1\u30f3\u30c8",
                customEvarArray = listOf(
                    "0",
                    newsId.toString(),
                    sendCommentResponseModel.commentId.toString(),
                ),
            )
        } else {
            TrackingLogManager.track(
                pageName = "\u30b9\u30bf\u30f3\u30d7/" +
                        "$newsId/${sendCommentResponseModel.commentId}",
                eventType = "\u30b9\u30bf\u30f3\u30d7",
                customEvarArray = listOf(
                    newsId.toString(),
                    sendCommentResponseModel.commentId.toString(),
                ),
            )
        }
        indicatorVisibility.postValue(View.INVISIBLE)
        // The composer is reset to its empty state: no stamp, no reply target, empty draft, send
        // disabled and stamp enabled, the same as afterTextChanged gives for blank text.
        stampId = null
        replyCommentId = null
        text = ""
        editText.postValue("")
        isSendButtonEnabled.postValue(false)
        isStampButtonEnabled.postValue(true)
        Toast.makeText(context, context.getString(R.string.news_detail_send_comment_completed),
            Toast.LENGTH_SHORT).show()
        // The reload always lands on the comments tab from page 1. Tags are cleared here, and the
        // detail result fills them again.
        isCommentTabSelecting = true
        tagItemList.clear()
        controller.clearAllItem()
        page = 1
        isDataEnded = false
        // The detail request is sent directly rather than through load, with the same flags load
        // would set, because load's empty-controller check is already met after clearAllItem.
        isInCallingNewsDetailApi = true
        isRetryingNewsDetailApi = false
        ApiManager.requestNewsDetail(
            newsId = newsId,
            favoriteFlag = favoriteFlag,
            categoryId = categoryId,
            smallCategoryId = smallCategoryId,
            tagId = tagId,
            keyword = keyword,
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistLikeResult(registLikeResponseModel: RegistLikeResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)
        val oldItem = controller.getHeaderItem()
        val newItem = oldItem.copy(
            likeCount = StringUtils.incrementLikeCount(oldItem.likeCount),
            likeFlag = true
        )
        controller.changeItem(oldItem, newItem)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteLikeResult(deleteLikeResponseModel: DeleteLikeResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)
        val oldItem = controller.getHeaderItem()
        val newItem = oldItem.copy(
            likeCount = StringUtils.decrementLikeCount(oldItem.likeCount),
            likeFlag = false
        )
        controller.changeItem(oldItem, newItem)
    }

    /**
     * Hides the progress indicator when a refresh ends.
     */
    override fun refreshEnd() {
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSlideBottomNavigation(event: BottomNavigationDependBehavior.ShowBottomNavigationViewEvent) {
        _showCommentButton.postValue(Event(event.value))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onToggleIsVisibleMiniAudioPlayer(event: AudioManager.Event.ToggleIsVisibleMiniAudioPlayerEvent) {
        _updateBottomNavigationBarGuidelineEnd.postValue(Event(event.isVisible))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onCampaignPrepareResult(campaignPrepareResponseModel: CampaignPrepareResponseModel) {
        showCampaignDetail(campaignPrepareResponseModel.title, campaignPrepareResponseModel.url)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEnquetePrepareResult(enquetePrepareResponseModel: EnquetePrepareResponseModel) {
        showCampaignDetail(enquetePrepareResponseModel.title, enquetePrepareResponseModel.url)
    }

    private fun showCampaignDetail(title: String, url: String) {
        val fragment =
            WebviewFragment.newInstance(url, title)
        _replaceFragment.postValue(Event(fragment))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onOnlineStorePrepareResult(onlineStorePrepareResponseModel: OnlineStorePrepareResponseModel) {
        _showBrowser.postValue(Event(onlineStorePrepareResponseModel.url))
    }

    /**
     * Callback from the appended image dialog. The fragment it hands over is forwarded to the host
     * through the same replace stream used for other navigation.
     */
    override fun onReplaceFragment(fragment: Fragment) {
        _replaceFragment.postValue(Event(fragment))
    }
}
