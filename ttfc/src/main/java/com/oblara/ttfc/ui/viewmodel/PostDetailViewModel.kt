/*
 * Drives a post detail screen. It requests one post by id and turns the detail response into rows
 * in PostDetailController: a header row, a sticky tab row, and then either paged comment rows or a
 * single tag row. UI state and one-shot screen requests are exposed as LiveData. Server results
 * arrive in EventBus handlers on the main thread, and each user action here either issues an
 * ApiManager request, whose handler then updates rows or LiveData, or posts an Event directly.
 * Fields such as postId, officialFlag, the selected tab, the page counter, the reply target and
 * the selected stamp are shared across these methods. load must succeed before paging, likes,
 * image dialogs or comment sending have anything to act on.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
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
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.HierarchyType
import com.oblara.ttfc.LikeType
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.CampaignPrepareApi
import com.oblara.ttfc.data.api.CommentListApi
import com.oblara.ttfc.data.api.DeleteLikeApi
import com.oblara.ttfc.data.api.DeletePostApi
import com.oblara.ttfc.data.api.EnquetePrepareApi
import com.oblara.ttfc.data.api.OnlineStorePrepareApi
import com.oblara.ttfc.data.api.PostDetailApi
import com.oblara.ttfc.data.api.RegistLikeApi
import com.oblara.ttfc.data.api.ReplyCommentApi
import com.oblara.ttfc.data.api.SendCommentApi
import com.oblara.ttfc.data.api.StampGroupListApi
import com.oblara.ttfc.data.response.CampaignPrepareResponseModel
import com.oblara.ttfc.data.response.CommentListResponseModel
import com.oblara.ttfc.data.response.DeleteLikeResponseModel
import com.oblara.ttfc.data.response.DeletePostResponseModel
import com.oblara.ttfc.data.response.EnquetePrepareResponseModel
import com.oblara.ttfc.data.response.ErrorResponseModel
import com.oblara.ttfc.data.response.OnlineStorePrepareResponseModel
import com.oblara.ttfc.data.response.PostDetailResponseModel
import com.oblara.ttfc.data.response.RegistLikeResponseModel
import com.oblara.ttfc.data.response.ReplyCommentResponseModel
import com.oblara.ttfc.data.response.SendCommentResponseModel
import com.oblara.ttfc.data.response.StampGroupListResponseModel
import com.oblara.ttfc.ui.fragment.AppendedDialogFragment
import com.oblara.ttfc.ui.fragment.CommonDialogFragment
import com.oblara.ttfc.ui.fragment.EditProfileFragment
import com.oblara.ttfc.ui.fragment.EpisodeListFragment
import com.oblara.ttfc.ui.fragment.LikeUserListFragment
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.NewPostDialogFragment
import com.oblara.ttfc.ui.fragment.PostGuidelineDialogFragment
import com.oblara.ttfc.ui.fragment.ProductionContentFragment
import com.oblara.ttfc.ui.fragment.ProfileFragment
import com.oblara.ttfc.ui.fragment.TagDetailFragment
import com.oblara.ttfc.ui.fragment.WebviewFragment
import com.oblara.ttfc.ui.view.BottomNavigationDependBehavior
import com.oblara.ttfc.ui.view.epoxyController.PostDetailController
import com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail
import com.oblara.ttfc.ui.viewmodel.interfaces.IStamp
import com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel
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

class PostDetailViewModel(application: Application) :
    BaseViewModel(application),
    IPostDetail,
    IStamp,
    TextWatcher,
    PostDetailApi.OnResultEvent,
    CommentListApi.OnResultEvent,
    ReplyCommentApi.OnResultEvent,
    StampGroupListApi.OnResultEvent,
    SendCommentApi.OnResultEvent,
    DeleteLikeApi.OnResultEvent,
    RegistLikeApi.OnResultEvent,
    DeletePostApi.OnResultEvent,
    CampaignPrepareApi.OnResultEvent,
    EnquetePrepareApi.OnResultEvent,
    OnlineStorePrepareApi.OnResultEvent,
    CommonDialogFragment.CommonDialogListener,
    NewPostDialogFragment.DismissListener,
    BottomNavigationDependBehavior.OnSlideEvent,
    AppendedDialogFragment.OnAppendedDialogListener,
    AudioManager.AudioManagerListener {

    companion object {
        /**
         * Page size for comment requests. It is passed as the count to requestCommentList, and
         * loadMore compares the loaded row count against NUMBER times page to decide whether
         * another page can exist.
         */
        const val NUMBER = 10

        /** スティッキーヘッダーのポジション */
        const val STICKY_HEADER_POSITION = 1
    }

    /** AudioManager委譲メソッドクラス */
    private val audioManagerDelegate = AudioManager.interfaceDelegateMethods()

    /** ID（ユーザー投稿） */
    private var postId = 0

    /** 公式フラグ */
    private var officialFlag = false

    /** スクロールフラグ */
    var scrollFlag = false

    /** Dialogパラメータ */
    private var params: AppendedDialogFragment.AppendedDialogParams? = null

    /** ヘッダー項目 */
    var headerItem: PostDetailItemViewModel.PostDetailHeaderItem? = null
    /**
     * True from the moment a detail request is sent until its success or error has been handled.
     * onErrorResult acts only while this is true, so errors from other requests are not treated as
     * detail failures.
     */
    private var isInCallingPostDetailApi = false
    /** Set when the detail request is sent again for 131_ERR_09999, so that the retry is sent once. */
    private var isRetryingPostDetailApi = false

    /** 返信を取得中のコメント項目 */
    private var gettingReplyItem: CommentItemViewModel? = null

    /**
     * Progress indicator visibility. It is shown before like, delete, send and stamp requests, and
     * hidden by their result handlers or refreshEnd.
     */
    val indicatorVisibility = MutableLiveData<Int>(View.INVISIBLE)

    /**
     * Owns the list rows. The handlers below add, replace and clear rows through it, and its
     * itemCount and listItemCount drive the guards in load, loadMore and
     * onSendCommentButtonClicked. It is given this view model at construction.
     */
    internal val controller = PostDetailController(
        getContext(this),
        this
    )

    /**
     * Set to VISIBLE whenever a detail result arrives and to GONE when the detail request fails
     * with base error handling.
     */
    val commentButtonVisibility = MutableLiveData(View.VISIBLE)

    /**
     * True while the stamp picker is open. It is set true only after the stamp group list arrives,
     * and set false by the send, mask, edit-text and toggle actions.
     */
    val isStampDisplaying = MutableLiveData(false)
    /**
     * True while the comment input area is open. The send and comment buttons open it for paid
     * members with a name set, and sending or tapping the mask closes it.
     */
    val isEditAreaDisplaying = MutableLiveData(false)

    /**
     * Stamp groups from the last stamp group result. The list is cleared and refilled on each
     * result, before setStampArea is posted.
     */
    val stampGroupList = mutableListOf<StampItemViewModel.StampGroupItem>()

    /**
     * Name of the user being replied to, or an empty string when the comment targets the post
     * itself.
     */
    val replyUserName = MutableLiveData("")

    /**
     * Enabled only while the typed text is not blank. afterTextChanged updates it, and a
     * successful send resets it to false.
     */
    val isSendButtonEnabled = MutableLiveData(false)

    /**
     * Enabled only while the typed text is blank, so the text send and the stamp picker are never
     * both enabled through these two flags.
     */
    val isStampButtonEnabled = MutableLiveData(true)

    /**
     * Shows the confirmation preview for the stamp in stampId. It is turned on by a first tap on a
     * stamp and off by close, mask, edit-text, send and toggle actions.
     */
    val isStampCheckDisplaying = MutableLiveData(false)

    /**
     * Stamp chosen on the first tap and waiting for confirmation. null means no stamp is selected.
     * A second tap on the same stamp, or onStampCheckClicked, sends it.
     */
    private var stampId: Int? = null
    val stampUrl = MutableLiveData("")

    /**
     * Comment being replied to. null sends to the post with CommentType.ARTICLE. A value sends to
     * that comment id with CommentType.REPLY. It is cleared after a successful send.
     */
    private var replyCommentId: Int? = null

    /**
     * Value written back into the input field. It is only posted when input is truncated and when
     * the field is cleared after a send.
     */
    val editText = MutableLiveData("")

    /**
     * Set once a comment page comes back empty. loadMore then stops, and a tab switch or reload
     * resets it.
     */
    private var isDataEnded = false
    /**
     * Number of the last requested comment page, starting at 1. loadMore increments it before
     * requesting. Tab switches, dialog dismissal and successful sends reset it to 1.
     */
    private var page = 1

    /**
     * Tag rows for the tag tab. They are rebuilt from each detail result and cleared before a
     * reload after sending.
     */
    private val tagItemList = mutableListOf<TagItemViewModel.TagItem>()

    /**
     * True while the comment tab is selected. It decides whether a detail result requests comments
     * or adds the tag row, and whether loadMore and onCommentIconClicked do anything.
     */
    private var isCommentTabSelecting = true

    /** テキスト */
    private var text = ""

    /** タイトル */
    val title = MutableLiveData<String>()

    /** フラグメント置き換え */
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    /**
     * Backing field for replaceFragment. Like each private MutableLiveData below, it is only
     * changed here through postValue with an Event wrapper, and it is exposed read-only through
     * the LiveData getter above it.
     */
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()

    /** URLによるフラグメント置き換え */
    val replaceFragmentFromUrl: LiveData<Event<String>>
        get() = _replaceFragmentFromUrl

    /**
     * Carries a raw link URL for the view to resolve. It is posted for every article body link tap
     * after tracking.
     */
    private val _replaceFragmentFromUrl = MutableLiveData<Event<String>>()

    /** コメントの一番上までスクロール */
    val scrollToCommentTop: LiveData<Event<Unit>>
        get() = _scrollToCommentTop

    /**
     * Posted after each comment page is added and when the comment icon is tapped on the comment
     * tab.
     */
    private val _scrollToCommentTop = MutableLiveData<Event<Unit>>()

    /** 投稿をシェアする */
    val sharePost: LiveData<Event<Unit>>
        get() = _sharePost

    /**
     * Posted by the option button on official posts instead of opening an option menu.
     */
    private val _sharePost = MutableLiveData<Event<Unit>>()

    /** スタンプ表示設定 */
    val setStampArea: LiveData<Event<Unit>>
        get() = _setStampArea

    /**
     * Posted after stampGroupList has been refilled, so the view reads a complete list.
     */
    private val _setStampArea = MutableLiveData<Event<Unit>>()

    /** キーボード表示/非表示 */
    val showKeyboard: LiveData<Event<Boolean>>
        get() = _showKeyboard

    /**
     * Carries a Boolean argument. Opening the input area posts false, and closing the guideline
     * sheet posts true.
     */
    private val _showKeyboard = MutableLiveData<Event<Boolean>>()
    /**
     * Posted before panels open or before requests that close the input area.
     */
    val hideKeyboard: LiveData<Event<Unit>>
        get() = _hideKeyboard

    private val _hideKeyboard = MutableLiveData<Event<Unit>>()

    /** PostGuidelineDialogFragment表示/非表示 */
    val showPostGuidelineDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showPostGuidelineDialog

    /**
     * Carries the guideline sheet, whose dismiss listener posts showKeyboard with true.
     */
    private val _showPostGuidelineDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()

    /** Dialog表示/非表示 */
    val showAppendedDialog: LiveData<Event<DialogFragment>>
        get() = _showAppendedDialog

    /**
     * Carries the appended-media dialog built for thumbnails, body images or scenes.
     */
    private val _showAppendedDialog = MutableLiveData<Event<DialogFragment>>()

    /** 投稿の項目メニュー表示/非表示 */
    val openPostOptionMenuForMyself: LiveData<Event<View>>
        get() = _openPostOptionMenuForMyself

    /**
     * Carries the anchor view for the option menu on the user's own post.
     */
    private val _openPostOptionMenuForMyself = MutableLiveData<Event<View>>()
    val openPostOptionMenuForOthers: LiveData<Event<View>>
        get() = _openPostOptionMenuForOthers

    /**
     * Carries the anchor view for the option menu on another user's post.
     */
    private val _openPostOptionMenuForOthers = MutableLiveData<Event<View>>()

    /** コメントのメニュー表示/非表示 */
    val openCommentOptionMenu: LiveData<Event<CommentItemViewModel.ReportItem>>
        get() = _openCommentOptionMenu

    /**
     * Carries a ReportItem holding the tapped comment's data and anchor view.
     */
    private val _openCommentOptionMenu = MutableLiveData<Event<CommentItemViewModel.ReportItem>>()

    /** 前の画面に戻る */
    val backToPreviousView: LiveData<Event<Unit>>
        get() = _backToPreviousView

    /**
     * Posted after a post is deleted, and from the profile callback when it reports this post's
     * author.
     */
    private val _backToPreviousView = MutableLiveData<Event<Unit>>()

    /** 新規会員登録のダイアログ表示 */
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showNewMemberRegistrationDialog

    /** 新規会員登録のダイアログ表示を通知 */
    private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()

    /** コメント投稿ボタン表示/非表示 */
    val showCommentPostButton: LiveData<Event<Boolean>>
        get() = _showCommentPostButton

    /**
     * Mirrors the bottom navigation slide events received in onSlideBottomNavigation.
     */
    private val _showCommentPostButton = MutableLiveData<Event<Boolean>>()

    /** BottomNavigationBarのGuidelineを更新 */
    val updateBottomNavigationBarGuidelineEnd: LiveData<Event<Boolean>>
        get() = _updateBottomNavigationBarGuidelineEnd

    /**
     * Mirrors the mini audio player visibility events received in
     * onToggleIsVisibleMiniAudioPlayer.
     */
    private val _updateBottomNavigationBarGuidelineEnd = MutableLiveData<Event<Boolean>>()

    /** ブラウザ表示 */
    val showBrowser: LiveData<Event<String>>
        get() = _showBrowser

    /**
     * Carries the URL from an online store prepare result.
     */
    private val _showBrowser = MutableLiveData<Event<String>>()

    /**
     * 初期読み込み
     *
     * @param postId ユーザー投稿ID
     * @param officialFlag 公式フラグ
     * @param scrollFlag スクロールフラグ
     */
    fun load(postId: Int? = null, officialFlag: Boolean? = null, scrollFlag: Boolean? = null) {
        // Returns early once the controller holds any rows, so calling load again on an already
        // filled screen sends no request. onDialogDismissed clears all rows first so that its load
        // call goes through.
        if (controller.itemCount != 0) {
            return
        }

        // A null argument keeps the stored value. This lets the parameterless load call in
        // onDialogDismissed reuse the id and flags from the first call.
        this.postId = postId ?: this.postId
        this.officialFlag = officialFlag ?: this.officialFlag
        this.scrollFlag = scrollFlag ?: this.scrollFlag

        // The ordinal of ArticleType is what the API calls receive. The same official/user choice
        // is repeated before every request below.
        val articleType = if (this.officialFlag) ArticleType.OFFICIAL else ArticleType.USER

        // Marks the detail request as pending and allows one retry. onErrorResult reads both flags
        // to decide how to handle an error.
        isInCallingPostDetailApi = true
        isRetryingPostDetailApi = false
        ApiManager.requestPostDetail(
            this.postId,
            articleType.ordinal
        )
    }

    /**
     * 次データを読み込む
     */
    fun loadMore() {
        // Paging applies only to the comment tab. The tag tab has a single row.
        if (!isCommentTabSelecting) {
            return
        }

        if (isDataEnded) {
            return
        }

        // A short last page means no more data. Example: on page 1 with 10 rows the check 10 < 10
        // fails, so page 2 is requested. If only 7 rows had arrived, 7 < 10 would return here.
        if (controller.listItemCount < NUMBER * page) {
            return
        }

        // The page counter is raised before the request, so the result handler appends the next
        // page's rows.
        page++

        controller.showLoading()

        val articleType = if (officialFlag) ArticleType.OFFICIAL else ArticleType.USER

        ApiManager.requestCommentList(postId, articleType.ordinal, NUMBER, page)
    }

    override fun onProfileContentClicked(item: PostDetailItemViewModel) {
        // Only a header row opens a profile, and only for a user post whose memberId is known.
        // Official posts and other row types do nothing.
        Logger.d("PostDetailResponseModel: item=${item}")
        when (item) {
            is PostDetailItemViewModel.PostDetailHeaderItem -> {
                if (!item.officialFlag) {
                    if (item.memberId != null) {
                        _replaceFragment.postValue(
                            Event(
                                ProfileFragment.newInstance(
                                    item.myselfFlag,
                                    item.memberId,
                                    item.userName
                                ) { userId ->
                                    headerItem?.memberId?.let {
                                        // The profile screen's callback passes a user id. When it
                                        // matches this post's author, back navigation is posted
                                        // after a 100 ms delay on the main looper.
                                        if (userId == it) {
                                            Handler(Looper.getMainLooper())
                                                .postDelayed({
                                                    _backToPreviousView.postValue(Event(Unit))
                                                }, 100)
                                        }
                                    }
                                }
                            )
                        )
                    }
                }
            }
            else -> {}
        }
    }

    override fun onPostOptionButtonClicked(view: View, item: PostDetailItemViewModel) {
        Logger.d("onPostOptionButtonClicked: item=${item}")
        // Official posts go straight to sharing. User posts open one of two option menus, chosen
        // by myselfFlag, anchored on the tapped view.
        when (item) {
            is PostDetailItemViewModel.PostDetailHeaderItem -> {
                if (item.officialFlag) {
                    _sharePost.postValue(Event(Unit))
                } else if (item.myselfFlag) {
                    _openPostOptionMenuForMyself.postValue(Event(view))
                } else {
                    _openPostOptionMenuForOthers.postValue(Event(view))
                }
            }
            else -> {}
        }
    }

    override fun onLinkLabelClicked(item: PostDetailItemViewModel) {
        Logger.d("onLinkLabelClicked: item=${item}")
        when (item) {
            is PostDetailItemViewModel.PostDetailHeaderItem -> {
                // Only the first attachment is used. first() throws on an empty list. An empty
                // list leaves linkTitle and linkSubtitle empty, and the header then sets
                // linkVisibility to GONE.
                val appendedItem = item.appendedList.first()

                // 添付ファイルタイプ: 0=作品, 1=コンテンツ, 2/3=エピソード・シーン
                when (appendedItem.type) {
                    // A missing productionId is passed as 0.
                    0 -> {
                        val fragment =
                            ProductionContentFragment.newInstance(
                                appendedItem.productionId ?: 0,
                                false
                            )

                        _replaceFragment.postValue(Event(fragment))
                    }
                    // Content attachments open the episode list without an episode id. A missing
                    // contentId is passed as 0.
                    1 -> {
                        val fragment =
                            EpisodeListFragment.newInstance(
                                appendedItem.contentId ?: 0,
                                appendedItem.contentType
                            )

                        _replaceFragment.postValue(Event(fragment))
                    }
                    // Episode and scene attachments also pass episodeId, with -1 when it is
                    // missing.
                    2, 3 -> {
                        val fragment =
                            EpisodeListFragment.newInstance(
                                appendedItem.contentId ?: 0,
                                appendedItem.contentType,
                                appendedItem.episodeId ?: -1
                            )

                        _replaceFragment.postValue(Event(fragment))
                    }
                    else -> {
                        Logger.d("onLinkLabelClicked: 添付ファイルタイプ: ${appendedItem.type}")
                    }
                }
            }
            else -> {}
        }
    }

    override fun onThumbnailClicked(
        itemList: List<PostDetailItemViewModel.AppendedItem>,
        page: Int
    ) {
        Logger.d("onThumbnailClicked")

        // Only paid members see the media dialog. Everyone else gets the new member registration
        // sheet. The same split appears in the like, comment, image and scene handlers.
        if (SharedPreferencesManager.paidMemberFlag) {
            // Each attachment is copied field for field into a dialog Param with officialFlag
            // false. page is the index the dialog opens at.
            val params = AppendedDialogFragment.AppendedDialogParams(
                itemList.map {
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
                        officialFlag = false
                    )
                }
            )
            val fragment = AppendedDialogFragment.newInstance(params, page, this)
            _showAppendedDialog.postValue(Event(fragment))
        } else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    override fun onLikeIconClicked(item: PostDetailItemViewModel) {
        Logger.d("onLikeIconClicked: item=${item}")

        // The header's current likeFlag picks the request: liked posts send a delete and unliked
        // posts send a register. The row is only updated when the matching result handler runs.
        if (SharedPreferencesManager.paidMemberFlag) {
            when (item) {
                is PostDetailItemViewModel.PostDetailHeaderItem -> {
                    // Shown here and hidden by onDeleteLikeResult or onRegistLikeResult.
                    indicatorVisibility.postValue(View.VISIBLE)

                    if (item.likeFlag) {
                        val likeType = if (item.officialFlag) LikeType.OFFICIAL else LikeType.USER

                        // いいねの取り消し
                        ApiManager.requestDeleteLike(item.postId, likeType.ordinal)
                    } else {
                        val likeType = if (item.officialFlag) LikeType.OFFICIAL else LikeType.USER

                        // いいねの追加
                        ApiManager.requestRegistLike(item.postId, likeType.ordinal)
                    }
                }
                else -> {}
            }
        } else {
            val fragment =
                NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    override fun onLikeCountClicked(item: PostDetailItemViewModel) {
        Logger.d("onLikeCountClicked: item=${item}")
        when (item) {
            is PostDetailItemViewModel.PostDetailHeaderItem -> {
                // The like user list is opened for the header row's own postId and type.
                val articleType = if (item.officialFlag) ArticleType.OFFICIAL else ArticleType.USER

                _replaceFragment.postValue(
                    Event(
                        LikeUserListFragment.newInstance(
                            item.postId,
                            articleType.ordinal
                        )
                    )
                )
            }
            else -> {}
        }
    }

    override fun onCommentIconClicked() {
        Logger.d("onCommentIconClicked")

        // Only the comment tab reacts. scrollFlag is set before the scroll request is posted.
        if (isCommentTabSelecting) {
            scrollFlag = true
            _scrollToCommentTop.postValue(Event(Unit))
        }
    }

    override fun onCommentTabClicked(item: PostDetailItemViewModel) {
        Logger.d("onCommentTabClicked")

        // Tapping the already selected tab does nothing, so the comment list is not reloaded.
        if (isCommentTabSelecting) {
            return
        }

        // The sticky header row is replaced with a copy that marks the comment tab, so the tab row
        // redraws selected.
        if (item is PostDetailItemViewModel.PostDetailStickyHeaderItem) {
            controller.changeItem(
                item,
                item.copy(
                    isCommentTabSelecting = true
                ),
                true
            )
        }

        isCommentTabSelecting = true

        // The tag row is removed and paging restarts at page 1. The first page of comments is then
        // requested again rather than restored.
        controller.clearListItem()

        page = 1
        isDataEnded = false

        val articleType = if (officialFlag) ArticleType.OFFICIAL else ArticleType.USER

        ApiManager.requestCommentList(postId, articleType.ordinal, NUMBER, page)
    }

    override fun onTagTabClicked(item: PostDetailItemViewModel) {
        Logger.d("onTagTabClicked")

        // Returns when the tag tab is already selected.
        if (!isCommentTabSelecting) {
            return
        }

        if (item is PostDetailItemViewModel.PostDetailStickyHeaderItem) {
            controller.changeItem(
                item,
                item.copy(
                    isCommentTabSelecting = false
                ),
                true
            )
        }

        isCommentTabSelecting = false

        // Comment rows are replaced by one TagItem row built from tagItemList, or by nothing when
        // the post has no tags. No request is made.
        controller.clearListItem()

        // タブ2のアイテム追加
        val list = if (tagItemList.isNotEmpty()) {
            listOf(PostDetailItemViewModel.TagItem(tagItemList))
        } else {
            listOf()
        }
        controller.addItem(list, true)
    }

    override fun onSendCommentButtonClicked() {
        Logger.d("onSendCommentButtonClicked")

        // With no rows the detail has not loaded yet, so there is no post to comment on.
        if (controller.itemCount == 0) {
            return
        }

        if (SharedPreferencesManager.paidMemberFlag) {
            // Members without a display name are sent to profile editing with a toast instead of
            // opening the input area.
            if (SharedPreferencesManager.nameNotSetFlag) {
                getContext(this).also {
                    var message = getContext(this).getString(R.string.comment_toast_unable)

                    val fragment = EditProfileFragment.newInstance(SharedPreferencesManager.getMyProfile())

                    _replaceFragment.postValue(Event(fragment))

                    Toast.makeText(getContext(this), message, Toast.LENGTH_SHORT).show()
                }

                return
            }

            // The input area is opened for a new comment on the post. replyCommentId and
            // replyUserName are cleared so that an earlier reply target is not reused.
            isEditAreaDisplaying.postValue(true)
            _showKeyboard.postValue(Event(false))

            replyCommentId = null
            replyUserName.postValue("")
        } else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    override fun onStampButtonClicked() {
        Logger.d("onStampButtonClicked")

        // The button toggles. Closing drops the selected stamp and its preview. Opening only
        // requests the stamp groups, and the picker appears when onStampGroupListResult sets
        // isStampDisplaying.
        if (isStampDisplaying.value == true) {
            stampId = null

            isStampCheckDisplaying.postValue(false)
            isStampDisplaying.postValue(false)
            _showKeyboard.postValue(Event(false))
        } else {
            _hideKeyboard.postValue(Event(Unit))
            ApiManager.requestStampGroupList()
        }
    }

    /**
     * Closes every input panel and sends the typed text. The id sent is either the post or the
     * reply target, as chosen by replyCommentId.
     */
    override fun onSendButtonClicked() {
        Logger.d("onSendButtonClicked")

        _hideKeyboard.postValue(Event(Unit))
        isEditAreaDisplaying.postValue(false)
        isStampDisplaying.postValue(false)

        indicatorVisibility.postValue(View.VISIBLE)

        val articleType = if (officialFlag) ArticleType.OFFICIAL else ArticleType.USER

        if (replyCommentId == null) {
            ApiManager.requestSendComment(postId, articleType.ordinal, CommentType.ARTICLE.ordinal, text, null)
        } else {
            // The reply target's comment id replaces postId as the first argument when replying.
            ApiManager.requestSendComment(replyCommentId!!, articleType.ordinal, CommentType.REPLY.ordinal, text, null)
        }
    }

    /**
     * Closes the keyboard, input area, picker and preview. The typed text, stampId and reply
     * target are left as they are.
     */
    override fun onMaskViewClicked() {
        Logger.d("onMaskViewClicked")

        _hideKeyboard.postValue(Event(Unit))
        isEditAreaDisplaying.postValue(false)
        isStampDisplaying.postValue(false)
        isStampCheckDisplaying.postValue(false)
    }

    override fun onGuidelineClicked() {
        Logger.d("onGuidelineClicked")

        _hideKeyboard.postValue(Event(Unit))

        val fragment = PostGuidelineDialogFragment.newInstance()
        // The keyboard is hidden while the guideline sheet is open and requested again with true
        // once the sheet is dismissed.
        fragment.listener = object : PostGuidelineDialogFragment.OnDismissListener {
            override fun onDismiss() {
                _showKeyboard.postValue(Event(true))
            }
        }
        _showPostGuidelineDialog.postValue(Event(fragment))
    }

    /**
     * Sends the stamp held in stampId with no text, to the post or to the reply target. It goes
     * through the same panel-closing steps as onSendButtonClicked.
     */
    override fun onStampCheckClicked() {
        Logger.d("onStampCheckClicked")

        _hideKeyboard.postValue(Event(Unit))
        isEditAreaDisplaying.postValue(false)
        isStampDisplaying.postValue(false)
        isStampCheckDisplaying.postValue(false)

        indicatorVisibility.postValue(View.VISIBLE)

        val articleType = if (officialFlag) ArticleType.OFFICIAL else ArticleType.USER

        if (replyCommentId == null) {
            ApiManager.requestSendComment(postId, articleType.ordinal, CommentType.ARTICLE.ordinal, null, stampId)
        } else {
            ApiManager.requestSendComment(replyCommentId!!, articleType.ordinal, CommentType.REPLY.ordinal, null, stampId)
        }
    }

    /**
     * Drops the pending stamp selection and its preview, but leaves the picker open.
     */
    override fun onCloseButtonClicked() {
        Logger.d("onCloseButtonClicked")

        isStampCheckDisplaying.postValue(false)
        stampId = null
    }

    /**
     * Focusing the text field closes the picker and drops any pending stamp, so text and stamp are
     * not both pending.
     */
    override fun onEditTextClicked() {
        isStampDisplaying.postValue(false)
        isStampCheckDisplaying.postValue(false)
        stampId = null
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    /**
     * Keeps text in step with the field and updates both button states. When the truncated value
     * written back through editText arrives here again, it equals text and is skipped.
     */
    override fun afterTextChanged(p0: Editable?) {
        val string = p0?.toString() ?: ""

        if (string != text) {
            // Input longer than 600 characters is cut to indices 0 through 599, which is 600
            // characters, and written back to the field. Example: pasting 650 characters keeps the
            // first 600 and shows the toast.
            if (string.length > 600 ) {
                text = string.substring(0..599)
                editText.postValue(text)

                val message = getContext(this).getString(R.string.news_detail_input_error_toast)
                Toast.makeText(getContext(this), message, Toast.LENGTH_SHORT).show()
            } else {
                text = string
            }

            // Example: typing only spaces leaves the send button disabled and the stamp button
            // enabled, because isNotBlank is false for whitespace.
            isSendButtonEnabled.postValue(text.isNotBlank())
            isStampButtonEnabled.postValue(text.isBlank())
        }
    }

    /**
     * displayOrder indexes into params, which the detail result numbers in body order. Before any
     * detail result params is null and nothing happens.
     */
    override fun onImageClicked(displayOrder: Int) {
        if (SharedPreferencesManager.paidMemberFlag) {
            params?.let {
                val fragment = AppendedDialogFragment.newInstance(it, displayOrder, this)
                _showAppendedDialog.postValue(Event(fragment))
            }
        } else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    override fun onLinkLabelClicked(id: Int?, linkUrl: String) {
        // Logs a tracking event by link kind, then always posts the raw URL for navigation,
        // whatever the kind. Content links with a contentType outside the four listed cases send
        // no tracking event.
        when (val link = LinkUrl.parseToLinkUrl(linkUrl)) {
            is LinkUrl.Content -> {
                when (link.contentType) {
                    ContentType.VIDEO.ordinal -> {
                        TrackingLogManager.track(
                            "記事リンク/動画/${link.contentId}",
                            "記事リンク",
                            listOf("動画", "${link.contentId}")
                        )
                    }
                    ContentType.AUDIO.ordinal -> {
                        TrackingLogManager.track(
                            "記事リンク/音楽/${link.contentId}",
                            "記事リンク",
                            listOf("音楽", "${link.contentId}")
                        )
                    }
                    ContentType.BOOK.ordinal -> {
                        TrackingLogManager.track(
                            "記事リンク/書籍/${link.contentId}",
                            "記事リンク",
                            listOf("書籍", "${link.contentId}")
                        )
                    }
                    ContentType.LIVE.ordinal -> {
                        TrackingLogManager.track(
                            "記事リンク/ライブ/${link.contentId}",
                            "記事リンク",
                            listOf("ライブ", "${link.contentId}")
                        )
                    }
                }
            }
            is LinkUrl.Enquete -> {
                TrackingLogManager.track(
                    "記事リンク/アンケート/${link.enqueteId}",
                    "記事リンク",
                    listOf("アンケート", "${link.enqueteId}")
                )
            }
            is LinkUrl.Campaign -> {
                TrackingLogManager.track(
                    "記事リンク/会員特典/${link.campaignId}",
                    "記事リンク",
                    listOf("会員特典", "${link.campaignId}")
                )
            }
            is LinkUrl.Article -> {
                TrackingLogManager.track(
                    "記事リンク/公式記事/${link.articleId}",
                    "記事リンク",
                    listOf("公式記事", "${link.articleId}")
                )
            }
            is LinkUrl.Column -> {
                // Column links are logged under the same category label as Article links, with the
                // column id.
                TrackingLogManager.track(
                    "記事リンク/公式記事/${link.columnId}",
                    "記事リンク",
                    listOf("公式記事", "${link.columnId}")
                )
            }
            is LinkUrl.FanArticle -> {
                TrackingLogManager.track(
                    "記事リンク/ユーザ記事/${link.fanArticleId}",
                    "記事リンク",
                    listOf("ユーザ記事", "${link.fanArticleId}")
                )
            }
            is LinkUrl.ExternalLink -> {
                TrackingLogManager.track(
                    "記事リンク/外部リンク/${link.url}",
                    "記事リンク",
                    listOf("外部リンク", link.url)
                )
            }
            else -> {
                Logger.d("Unknown Item")
            }
        }
        // Posted for every link, including links that did not match any kind above.
        _replaceFragmentFromUrl.postValue(Event(linkUrl))
    }

    override fun onSceneClicked(displayOrder: Int) {
        if (SharedPreferencesManager.paidMemberFlag) {
            params?.let {
                val fragment = AppendedDialogFragment.newInstance(it, displayOrder, this)

                _showAppendedDialog.postValue(Event(fragment))
            }
        } else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    override fun onUserIconClicked(myselfFlag: Boolean, memberId: Long, userName: String) {
        Logger.d("onUserIconClicked")

        // Opens the commenter's profile without the callback that the header's profile link
        // passes.
        _replaceFragment.postValue(Event(ProfileFragment.newInstance(myselfFlag, memberId, userName)))
    }

    /**
     * Same checks as onSendCommentButtonClicked, but the input area is opened as a reply to
     * commentId. userName is shown as the reply target.
     */
    override fun onCommentButtonClicked(commentId: Int, userName: String) {
        Logger.d("onCommentButtonClicked")

        if (SharedPreferencesManager.paidMemberFlag) {
            if (SharedPreferencesManager.nameNotSetFlag) {
                getContext(this).also {
                    var message = getContext(this).getString(R.string.comment_toast_unable)

                    val fragment = EditProfileFragment.newInstance(SharedPreferencesManager.getMyProfile())

                    _replaceFragment.postValue(Event(fragment))

                    Toast.makeText(getContext(this), message, Toast.LENGTH_SHORT).show()
                }

                return
            }

            isEditAreaDisplaying.postValue(true)
            _showKeyboard.postValue(Event(false))

            replyCommentId = commentId
            replyUserName.postValue(userName)
        } else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    override fun onOptionButtonClicked(view: View, item: CommentItemViewModel) {
        Logger.d("onOptionButtonClicked")
        // Builds a ReportItem for the menu. Text comments carry their text, stamp comments carry
        // their stampUrl, and each uses this screen's officialFlag rather than a per-comment flag.
        val reportItem = when (item) {
            is CommentItemViewModel.CommentItem -> {
                val articleType = if (officialFlag) ArticleType.OFFICIAL else ArticleType.USER

                CommentItemViewModel.ReportItem(
                    view,
                    item.commentId,
                    item.userIconUrl,
                    articleType.ordinal,
                    item.userName,
                    item.text,
                    null
                )
            }
            is CommentItemViewModel.ReplyCommentItem -> {
                val articleType = if (officialFlag) ArticleType.OFFICIAL else ArticleType.USER

                CommentItemViewModel.ReportItem(
                    view,
                    item.commentId,
                    item.userIconUrl,
                    articleType.ordinal,
                    item.userName,
                    item.text,
                    null
                )
            }
            is CommentItemViewModel.StampItem -> {
                val articleType = if (officialFlag) ArticleType.OFFICIAL else ArticleType.USER

                CommentItemViewModel.ReportItem(
                    view,
                    item.commentId,
                    item.userIconUrl,
                    articleType.ordinal,
                    item.userName,
                    null,
                    item.stampUrl
                )
            }
            is CommentItemViewModel.ReplyStampItem -> {
                val articleType = if (officialFlag) ArticleType.OFFICIAL else ArticleType.USER

                CommentItemViewModel.ReportItem(
                    view,
                    item.commentId,
                    item.userIconUrl,
                    articleType.ordinal,
                    item.userName,
                    null,
                    item.stampUrl
                )
            }
            else -> {
                // Any other CommentItemViewModel subtype reaching the option button throws.
                throw IllegalArgumentException("Unsuitable data class found: $item")
            }
        }

        _openCommentOptionMenu.postValue(Event(reportItem))
    }

    override fun onShowReplyButtonClicked(item: CommentItemViewModel.CommentItem) {
        Logger.d("onShowReplyButtonClicked")

        // Toggles the replies under a comment. Open replies are collapsed locally and the pending
        // reply target is cleared. Closed replies are fetched, and onReplyCommentResult fills them
        // in.
        if (item.replyVisibility == View.VISIBLE) {
            gettingReplyItem = null

            // The row to replace is rebuilt as a PostDetailItemViewModel from the same fields, so
            // changeItem is handed the same kind of value the controller was given.
            val target = PostDetailItemViewModel.CommentItem(
                item.commentId, item.memberId, item.userName, item.userIconUrl, item.myselfFlag,
                item.postDate, item.text, item.ellipsisButtonVisibility, item.replyCount, item.replyVisibility,
                item.replyList
            )
            // The local name item shadows the parameter from here on. It is the collapsed copy
            // with no replies.
            val item = target.copy(
                replyVisibility = View.GONE,
                replyList = listOf()
            )
            controller.changeItem(target, item)
        } else {
            // Remembered so that onReplyCommentResult knows which row to expand. Only the latest
            // tapped comment is kept.
            gettingReplyItem = item

            val articleType = if (officialFlag) ArticleType.OFFICIAL else ArticleType.USER

            ApiManager.requestReplyComment(postId, articleType.ordinal, item.commentId)
        }
    }

    /**
     * Stamp-comment version of the reply toggle. It mirrors the text-comment version above, with
     * stampUrl in place of text.
     */
    override fun onShowReplyButtonClicked(item: CommentItemViewModel.StampItem) {
        Logger.d("onShowReplyButtonClicked")

        if (item.replyVisibility == View.VISIBLE) {
            gettingReplyItem = null

            val target = PostDetailItemViewModel.StampItem(
                item.commentId, item.memberId, item.userName, item.userIconUrl, item.myselfFlag,
                item.postDate, item.stampUrl, item.ellipsisButtonVisibility, item.replyCount, item.replyVisibility,
                item.replyList
            )
            val item = target.copy(
                replyVisibility = View.GONE,
                replyList = listOf()
            )
            controller.changeItem(target, item)
        } else {
            gettingReplyItem = item

            val articleType = if (officialFlag) ArticleType.OFFICIAL else ArticleType.USER

            ApiManager.requestReplyComment(postId, articleType.ordinal, item.commentId)
        }
    }

    override fun onTagClicked(item: TagItemViewModel) {
        Logger.d("onTagClicked")

        when (item) {
            is TagItemViewModel.TagItem -> {
                // A null tag title is passed as an empty string.
                _replaceFragment.postValue(
                    Event(
                        TagDetailFragment.newInstance(
                            item.tagId,
                            item.tagTitle ?: ""
                        )
                    )
                )
            }
            else -> {}
        }
    }

    override fun onStampClicked(item: StampItemViewModel.StampItem) {
        Logger.d("onStampClicked")

        val currentStampId = stampId
        val itemStampId = item.stampId
        // Two taps select and then send. Example: with nothing selected, a tap on stamp 5 shows
        // its preview. A tap on 7 switches the preview to 7. A second tap on 7 sends stamp 7.
        if (currentStampId == null || (currentStampId != itemStampId)) {
            isStampCheckDisplaying.postValue(true)

            stampUrl.postValue(item.thumbnailUrl)

            stampId = item.stampId
        } else {
            _hideKeyboard.postValue(Event(Unit))
            isEditAreaDisplaying.postValue(false)
            isStampDisplaying.postValue(false)
            isStampCheckDisplaying.postValue(false)

            indicatorVisibility.postValue(View.VISIBLE)

            val articleType = if (officialFlag) ArticleType.OFFICIAL else ArticleType.USER

            // The send uses item.stampId, which here equals stampId. stampId itself is cleared
            // only when onSendCommentResult runs.
            if (replyCommentId == null) {
                ApiManager.requestSendComment(postId, articleType.ordinal, CommentType.ARTICLE.ordinal, null, item.stampId)
            } else {
                ApiManager.requestSendComment(replyCommentId!!, articleType.ordinal, CommentType.REPLY.ordinal, null, item.stampId)
            }
        }
    }

    // 通知
    override fun onDialogClick(dialog: DialogInterface?, which: Int, tag: String?) {
        // Only the delete-post dialog is handled. The positive button deletes the header's post,
        // and only once headerItem is set. The negative button dismisses. Other buttons and tags
        // are only logged or ignored.
        when (tag) {
            DialogTags.DELETE_POST.tag -> {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        headerItem?.let {
                            indicatorVisibility.postValue(View.VISIBLE)

                            ApiManager.requestDeletePost(listOf(it.postId))
                        }
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog?.dismiss()
                    }
                }
            }
            else -> {
                Logger.d("Unknown Dialog")
            }
        }
    }

    /**
     * Clears every row and resets paging so that the parameterless load passes its itemCount guard
     * and reloads the post with the stored id and flags.
     */
    override fun onDialogDismissed() {
        controller.clearAllItem()

        page = 1
        isDataEnded = false

        load()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onPostDetailListResult(result: PostDetailResponseModel) {
        // The title string resource is chosen by the response's officialFlag, with the poster's
        // userName as its argument.
        commentButtonVisibility.postValue(View.VISIBLE)

        if (result.officialFlag) {
            title.postValue(
                getContext(this).getString(R.string.post_detail_official_title_label, result.userName)
            )
        } else {
            title.postValue(
                getContext(this).getString(R.string.post_detail_user_title_label, result.userName)
            )
        }

        val appendedItem = mutableListOf<PostDetailItemViewModel.AppendedItem>()
        var linkTitle = ""
        var linkSubtitle = ""
        // The first attachment supplies the header's link title and subtitle. Every attachment
        // becomes an AppendedItem, with null strings mapped to empty strings.
        result.appendedList.forEachIndexed { index, item ->
            if (index == 0) {
                linkTitle = item.linkTitle ?: ""
                linkSubtitle = item.linkSubtitle ?: ""
            }

            appendedItem.add(
                PostDetailItemViewModel.AppendedItem(
                    type = item.type,
                    productionId = item.productionId,
                    contentId = item.contentId,
                    episodeId = item.episodeId,
                    sceneId = item.sceneId,
                    contentType = item.contentType,
                    thumbnailUrl = item.thumbnailUrl ?: "",
                    sceneLabel = item.sceneLabel ?: "",
                    linkTitle = item.linkTitle ?: "",
                    linkSubtitle = item.linkSubtitle ?: ""
                )
            )
        }

        val postTagItemList = result.tagList.map { PostDetailItemViewModel.PostTagItem(it.id, it.title ?: "")}

        val headerItem = mutableListOf<PostDetailItemViewModel>()

        val bodyItemList = mutableListOf<ArticleBodyItemViewModel>()

        val dialogParams = mutableListOf<AppendedDialogFragment.AppendedDialogParams.Param>()
        // Body blocks are placed in displayOrder order. Each image and scene takes the next index
        // in dialogParams, so its displayOrder matches the dialog page used by onImageClicked and
        // onSceneClicked. Example: an image block with two images followed by a scene gives images
        // 0 and 1 and scene 2. Text and link blocks take no index.
        result.body?.sortedWith(compareBy {
            it.displayOrder
        })?.forEach {
            when (it.type) {
                ArticleBodyType.TEXT.ordinal -> {
                    bodyItemList.add(
                        ArticleBodyItemViewModel.MarkDown(
                            type = it.type,
                            text = it.text ?: ""
                        )
                    )
                }
                ArticleBodyType.IMAGE.ordinal -> {
                    val imageItems = mutableListOf<ArticleBodyItemViewModel.Image>()

                    // One ImageList row holds all images of the block, and each image also adds
                    // one IMAGE dialog Param using its full-size imageUrl.
                    it.imageList.forEach { image ->
                        imageItems.add(
                            ArticleBodyItemViewModel.Image(
                                displayOrder = dialogParams.size,
                                thumbnailUrl = image.thumbnailUrl,
                                imageUrl = image.imageUrl,
                                caption = image.caption
                            )
                        )

                        dialogParams.add(
                            AppendedDialogFragment.AppendedDialogParams.Param(
                                type = HierarchyType.IMAGE.type,
                                productionId = null,
                                contentId = null,
                                episodeId = null,
                                sceneId = null,
                                contentType = null,
                                thumbnailUrl = image.imageUrl,
                                sceneLabel = "",
                                linkTitle = "",
                                linkSubtitle = "",
                                officialFlag = false
                            )
                        )
                    }

                    bodyItemList.add(
                        ArticleBodyItemViewModel.ImageList(it.type, imageItems)
                    )
                }
                // Scenes add a SCENE dialog Param with officialFlag true, unlike images and
                // thumbnails, which use false.
                ArticleBodyType.SCENE.ordinal -> {
                    bodyItemList.add(
                        ArticleBodyItemViewModel.Scene (
                            type = it.type,
                            displayOrder = dialogParams.size,
                            sceneId = it.sceneId ?: 0,
                            sceneLabel = it.sceneLabel ?: "",
                            thumbnailUrl = it.thumbnailUrl ?: "",
                            imageUrl = it.imageUrl ?: ""
                        )
                    )

                    dialogParams.add(
                        AppendedDialogFragment.AppendedDialogParams.Param(
                            type = HierarchyType.SCENE.type,
                            productionId = null,
                            contentId = null,
                            episodeId = null,
                            sceneId = it.sceneId,
                            contentType = null,
                            thumbnailUrl = it.imageUrl ?: "",
                            sceneLabel = "",
                            linkTitle = "",
                            linkSubtitle = "",
                            officialFlag = true
                        )
                    )
                }
                ArticleBodyType.LINK.ordinal -> {
                    bodyItemList.add(
                        ArticleBodyItemViewModel.Link (
                            id = it.id,
                            type = it.type,
                            linkLabel = it.linkLabel ?: "",
                            linkUrl = it.linkUrl ?: ""
                        )
                    )
                }
                else -> {}
            }
        }

        // The header row carries the post fields, the converted attachments, tags and body.
        // linkVisibility is GONE for official posts or when the first attachment has neither title
        // nor subtitle.
        headerItem.add(
            PostDetailItemViewModel.PostDetailHeaderItem(
                postId = result.postId,
                memberId = result.memberId,
                userName = result.userName,
                userIconUrl = result.userIconUrl,
                officialFlag = result.officialFlag,
                thumbnailUrl = result.thumbnailUrl ?: "",
                draftFlag = result.draftFlag,
                myselfFlag = result.myselfFlag,
                postDate = result.postDate,
                postLabel = result.postLabel,
                text = result.text,
                spoilerFlag = result.spoilerFlag,
                likeCount = result.likeCount,
                commentCount = result.commentCount,
                likeFlag = result.likeFlag,
                title = result.title,
                appendedList = appendedItem,
                tagList = postTagItemList,
                linkTitle = linkTitle,
                linkSubtitle = linkSubtitle,
                linkVisibility = if ((linkTitle.isEmpty() && linkSubtitle.isEmpty()) || result.officialFlag) View.GONE else View.VISIBLE,
                body = bodyItemList
            )
        )
        // Stored for onProfileContentClicked's author check and onDialogClick's delete.
        this.headerItem = headerItem.first() as PostDetailItemViewModel.PostDetailHeaderItem
        // The sticky tab row follows the header and shows the comment count and the currently
        // selected tab.
        headerItem.add(
            PostDetailItemViewModel.PostDetailStickyHeaderItem(
                commentCount = result.commentCount,
                isCommentTabSelecting = isCommentTabSelecting
            )
        )
        controller.addItem(headerItem)


        // Replaced on every detail result. The image and scene dialogs open from this list.
        params = AppendedDialogFragment.AppendedDialogParams(dialogParams)

        // タグリストをクリアしておく
        tagItemList.clear()

        result.tagList.forEach {
            // Tag rows for the tag tab are rebuilt from the response, with the fixed values "0"
            // and false for the last two arguments.
            tagItemList.add(TagItemViewModel.TagItem(it.id, it.title, "0", false))
        }

        // コメントタブ
        if (isCommentTabSelecting) {
            val articleType = if (officialFlag) ArticleType.OFFICIAL else ArticleType.USER

            ApiManager.requestCommentList(
                this.postId,
                articleType.ordinal,
                NUMBER,
                page
            )
        } else {
            // タブ2のアイテム追加
            controller.addItem(
                mutableListOf<PostDetailItemViewModel>(
                    PostDetailItemViewModel.TagItem(
                        tagItemList
                    )
                ),
                true
            )
        }

        // This method sends the detail tracking log only while isLogSending is false and sets it
        // first, so later reloads in the same instance are not logged again.
        if (!isLogSending) {
            isLogSending = true

            val articleType = if (officialFlag) ArticleType.OFFICIAL else ArticleType.USER
            TrackingLogManager.track(
                "記事詳細/${articleType.ordinal}/${postId}/${result.title ?: ""}",
                "記事詳細",
                listOf(
                    "${articleType.ordinal}",
                    "${postId}",
                    "${result.title ?: ""}"
                )
            )
        }

        // Cleared only after all rows are built. An error arriving after this point is not treated
        // as a detail error.
        isInCallingPostDetailApi = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onErrorResult(result: ErrorResponseModel) {
        // Errors from other requests also arrive here. This method acts only while a detail
        // request is pending and otherwise does nothing.
        if (isInCallingPostDetailApi) {
            // For this error code during a detail request, paid members get the same request
            // again, once. The method returns without clearing isInCallingPostDetailApi, so an
            // error on the retry is still handled here, and the same code again takes the base
            // handling below. Non-paid members get the registration dialog instead.
            if (result.code == "131_ERR_09999" && !isRetryingPostDetailApi) {
                if (SharedPreferencesManager.paidMemberFlag) {
                    isRetryingPostDetailApi = true
                    val articleType = if (officialFlag) ArticleType.OFFICIAL else ArticleType.USER
                    ApiManager.requestPostDetail(postId, articleType.ordinal)
                    return
                } else {
                    val fragment = NewMemberRegistrationDialogFragment.newInstance()
                    _showNewMemberRegistrationDialog.postValue(Event(fragment))
                }
            } else {
                super.onErrorResult(result)

                commentButtonVisibility.postValue(View.GONE)
            }

            // Reached after base handling or after the registration sheet, so later errors are no
            // longer matched to this detail request.
            isInCallingPostDetailApi = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onCommentListResult(result: CommentListResponseModel) {
        // An empty page ends paging, but the empty list is still added and the scroll is still
        // posted.
        if (result.commentList.isEmpty()) {
            isDataEnded = true
        }

        // component部分を反映
        val dataList = mutableListOf<PostDetailItemViewModel>()

        // Comments with a stampUrl become stamp rows and the rest become text rows. Replies start
        // hidden, and the ellipsis button is hidden for deleted comments and the user's own
        // comments.
        result.commentList.forEach {
            if (it.stampUrl != null) {
                dataList.add(
                    PostDetailItemViewModel.StampItem(
                        commentId = it.commentId,
                        memberId = it.memberId,
                        userName = it.userName,
                        userIconUrl = it.userIconUrl,
                        myselfFlag = it.myselfFlag,
                        postDate = it.postDate,
                        stampUrl = it.stampUrl,
                        ellipsisButtonVisibility = if (it.deleteFlag || it.myselfFlag) View.GONE else View.VISIBLE,
                        replyCount = it.replyCount,
                        replyVisibility = View.GONE,
                        replyList = listOf()
                    )
                )
            } else {
                dataList.add(
                    PostDetailItemViewModel.CommentItem(
                        commentId = it.commentId,
                        memberId = it.memberId,
                        userName = it.userName,
                        userIconUrl = it.userIconUrl,
                        myselfFlag = it.myselfFlag,
                        postDate = it.postDate,
                        text = it.text,
                        ellipsisButtonVisibility = if (it.deleteFlag || it.myselfFlag) View.GONE else View.VISIBLE,
                        replyCount = it.replyCount,
                        replyVisibility = View.GONE,
                        replyList = listOf()
                    )
                )
            }
        }

        controller.addItem(dataList, true)

        // Posted after every page, including pages added by loadMore.
        _scrollToCommentTop.postValue(Event(Unit))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onReplyCommentResult(result: ReplyCommentResponseModel) {
        val replyList = mutableListOf<CommentItemViewModel>()

        // isEndItem marks the reply whose first index equals the last index. indexOf compares by
        // equality, so with two equal entries at the end neither gets the mark.
        result.commentList.forEach {
            if (it.stampUrl != null) {
                replyList.add(
                    CommentItemViewModel.ReplyStampItem(
                        commentId = it.commentId,
                        memberId = it.memberId,
                        userName = it.userName,
                        userIconUrl = it.userIconUrl,
                        myselfFlag = it.myselfFlag,
                        postDate = it.postDate,
                        stampUrl = it.stampUrl,
                        ellipsisButtonVisibility = if (it.deleteFlag || it.myselfFlag) View.GONE else View.VISIBLE,
                        isEndItem = result.commentList.indexOf(it) == result.commentList.lastIndex
                    )
                )
            } else {
                replyList.add(
                    CommentItemViewModel.ReplyCommentItem(
                        commentId = it.commentId,
                        memberId = it.memberId,
                        userName = it.userName,
                        userIconUrl = it.userIconUrl,
                        myselfFlag = it.myselfFlag,
                        postDate = it.postDate,
                        text = it.text,
                        ellipsisButtonVisibility = if (it.deleteFlag || it.myselfFlag) View.GONE else View.VISIBLE,
                        isEndItem = result.commentList.indexOf(it) == result.commentList.lastIndex
                    )
                )
            }
        }

        // When no reply target is pending, for example after the comment was collapsed, the built
        // list is dropped.
        val item = gettingReplyItem ?: return

        when (item) {
            is CommentItemViewModel.CommentItem -> {
                // The row is rebuilt from the target's fields to locate it, then replaced with a
                // copy showing the fetched replies.
                val target = PostDetailItemViewModel.CommentItem(
                    item.commentId, item.memberId, item.userName, item.userIconUrl, item.myselfFlag,
                    item.postDate, item.text, item.ellipsisButtonVisibility, item.replyCount, item.replyVisibility,
                    item.replyList
                )
                val newItem = target.copy(
                    replyVisibility = View.VISIBLE,
                    replyList = replyList
                )
                controller.changeItem(target, newItem)
            }
            is CommentItemViewModel.StampItem -> {
                val target = PostDetailItemViewModel.StampItem(
                    item.commentId, item.memberId, item.userName, item.userIconUrl, item.myselfFlag,
                    item.postDate, item.stampUrl, item.ellipsisButtonVisibility, item.replyCount, item.replyVisibility,
                    item.replyList
                )
                val newItem = target.copy(
                    replyVisibility = View.VISIBLE,
                    replyList = replyList
                )
                controller.changeItem(target, newItem)
            }
            else -> {
                Logger.d("Unknown Item")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onStampGroupListResult(result: StampGroupListResponseModel) {
        stampGroupList.clear()

        result.stampGroupList.forEach {
            stampGroupList.add(
                StampItemViewModel.StampGroupItem(
                    stampGroupId = it.stampGroupId,
                    thumbnailUrl = it.thumbnailUrl
                )
            )
        }

        // setStampArea is posted after the list is complete and before the picker is shown.
        _setStampArea.postValue(Event(Unit))
        isStampDisplaying.postValue(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteLikeResult(result: DeleteLikeResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)

        // The header row is read back from the controller, so the row's current count is used.
        // StringUtils lowers or raises the count, and likeFlag is flipped to match the request
        // that succeeded.
        val headerItem = controller.getHeaderItem()
        controller.changeItem(
            headerItem,
            headerItem.copy(
                likeCount = StringUtils.decrementLikeCount(headerItem.likeCount),
                likeFlag = false
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistLikeResult(result: RegistLikeResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)

        val headerItem = controller.getHeaderItem()
        controller.changeItem(
            headerItem,
            headerItem.copy(
                likeCount = StringUtils.incrementLikeCount(headerItem.likeCount),
                likeFlag = true
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeletePostResult(result: DeletePostResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)

        // Shows a completion toast and then leaves the screen.
        Toast.makeText(getContext(this), R.string.delete_post_confirmation_dialog_complete, Toast.LENGTH_SHORT).show()

        // 削除完了したら前の画面に戻る
        _backToPreviousView.postValue(Event(Unit))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSendCommentResult(result: SendCommentResponseModel) {
        // The tracking value is "0" for official posts and "1" for user posts. Stamp comments use
        // a separate event without this value.
        val officialFlagString = if (officialFlag) "0" else "1"
        if (result.stampId == null) {
            TrackingLogManager.track(
                "コメント投稿/$officialFlagString/${postId}/${result.commentId}",
                "コメント",
                listOf("$officialFlagString", "$postId", "${result.commentId}")
            )
        } else {
            TrackingLogManager.track(
                "スタンプ/${postId}/${result.commentId}",
                "スタンプ",
                listOf("$postId", "${result.commentId}")
            )
        }

        indicatorVisibility.postValue(View.INVISIBLE)

        // All composer state is reset: the stamp, the reply target, the text, the field and both
        // button states.
        stampId = null
        replyCommentId = null

        text = ""

        editText.postValue("")
        isSendButtonEnabled.postValue(false)

        isStampButtonEnabled.postValue(true)

        Toast.makeText(getContext(this), getContext(this).getString(R.string.news_detail_send_comment_completed), Toast.LENGTH_SHORT).show()

        // リストを取得しなおす（1件目から）
        isCommentTabSelecting = true

        tagItemList.clear()
        controller.clearAllItem()

        page = 1
        isDataEnded = false

        val articleType = if (officialFlag) ArticleType.OFFICIAL else ArticleType.USER
        isInCallingPostDetailApi = true
        isRetryingPostDetailApi = false
        ApiManager.requestPostDetail(postId, articleType.ordinal)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSlideBottomNavigation(event: BottomNavigationDependBehavior.ShowBottomNavigationViewEvent) {
        _showCommentPostButton.postValue(Event(event.value))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onToggleIsVisibleMiniAudioPlayer(event: AudioManager.Event.ToggleIsVisibleMiniAudioPlayerEvent) {
        _updateBottomNavigationBarGuidelineEnd.postValue(Event(event.isVisible))
    }

    override fun onReplaceFragment(fragment: Fragment) {
        _replaceFragment.postValue(Event(fragment))
    }

    override fun refreshEnd() {
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    /** キャンペーン詳細画面のロード */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onCampaignPrepareResult(result: CampaignPrepareResponseModel) {
        // Campaign and enquete results both open a WebviewFragment with the returned url and
        // title.
        showCampaignDetail(result.title, result.url)
    }

    /** アンケート詳細画面のロード */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEnquetePrepareResult(result: EnquetePrepareResponseModel) {
        showCampaignDetail(result.title, result.url)
    }

    private fun showCampaignDetail(title: String, url: String) {
        val fragment = WebviewFragment.newInstance(url, title)
        _replaceFragment.postValue(Event(fragment))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onOnlineStorePrepareResult(result: OnlineStorePrepareResponseModel) {
        // Online store results go to the external browser request instead of a fragment.
        _showBrowser.postValue(Event(result.url))
    }

    /**
     * AudioManager delegate method
     */
    override fun onChangedAudioPlayParams(event: AudioManager.Event.ChangedAudioPlayParamsEvent) {
        // Each AudioManager callback below is forwarded unchanged to audioManagerDelegate.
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

    override fun onLoadMoreButtonClicked() {
        // Do nothing
    }
}
