/*
 * Drives a profile screen. It requests one member's profile, and its reply then starts six list
 * requests whose replies fill the post, message card, icon, badge, favorite production and
 * favorite tag sections through their controllers. Replies arrive as EventBus events on the main
 * thread and are mapped into item models, empty flags and LiveData. Taps reach the class through
 * its listener interfaces and leave as Event-wrapped values that the screen observes to swap
 * fragments, open dialogs or switch tabs. currentMemberId must be set, and isMyProfile decided,
 * before load runs. One flag tracks a whole refresh, while a separate indicator covers single
 * actions.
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
import com.oblara.ttfc.FavoriteType
import com.oblara.ttfc.LikeType
import com.oblara.ttfc.Order
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.BadgeListApi
import com.oblara.ttfc.data.api.DeleteFavoriteApi
import com.oblara.ttfc.data.api.DeleteLikeApi
import com.oblara.ttfc.data.api.DeletePostApi
import com.oblara.ttfc.data.api.FavoriteProductionListApi
import com.oblara.ttfc.data.api.FavoriteTagListApi
import com.oblara.ttfc.data.api.IconListApi
import com.oblara.ttfc.data.api.MessagecardListApi
import com.oblara.ttfc.data.api.ProfileApi
import com.oblara.ttfc.data.api.RegistBlockApi
import com.oblara.ttfc.data.api.RegistFavoriteApi
import com.oblara.ttfc.data.api.RegistLikeApi
import com.oblara.ttfc.data.api.UserPostListApi
import com.oblara.ttfc.data.request.DeleteFavoriteRequestModel
import com.oblara.ttfc.data.response.BadgeListResponseModel
import com.oblara.ttfc.data.response.DeleteFavoriteResponseModel
import com.oblara.ttfc.data.response.DeleteLikeResponseModel
import com.oblara.ttfc.data.response.DeletePostResponseModel
import com.oblara.ttfc.data.response.FavoriteProductionListResponseModel
import com.oblara.ttfc.data.response.FavoriteTagListResponseModel
import com.oblara.ttfc.data.response.IconListResponseModel
import com.oblara.ttfc.data.response.MessagecardListResponseModel
import com.oblara.ttfc.data.response.ProfileResponseModel
import com.oblara.ttfc.data.response.RegistBlockResponseModel
import com.oblara.ttfc.data.response.RegistFavoriteResponseModel
import com.oblara.ttfc.data.response.RegistLikeResponseModel
import com.oblara.ttfc.data.response.UserPostListResponseModel
import com.oblara.ttfc.ui.fragment.AppendedDialogFragment
import com.oblara.ttfc.ui.fragment.BadgeListFragment
import com.oblara.ttfc.ui.fragment.CommonDialogFragment
import com.oblara.ttfc.ui.fragment.EditProfileFragment
import com.oblara.ttfc.ui.fragment.EpisodeListFragment
import com.oblara.ttfc.ui.fragment.FavoriteFragment
import com.oblara.ttfc.ui.fragment.FavoriteTagFragment
import com.oblara.ttfc.ui.fragment.IconListFragment
import com.oblara.ttfc.ui.fragment.LikeUserListFragment
import com.oblara.ttfc.ui.fragment.MessagecardListFragment
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.NewPostDialogFragment
import com.oblara.ttfc.ui.fragment.PostDetailFragment
import com.oblara.ttfc.ui.fragment.ProductionContentFragment
import com.oblara.ttfc.ui.fragment.ProfileFragment
import com.oblara.ttfc.ui.fragment.TagDetailFragment
import com.oblara.ttfc.ui.view.epoxyController.BadgeController
import com.oblara.ttfc.ui.view.epoxyController.FavoriteProductionController
import com.oblara.ttfc.ui.view.epoxyController.FavoriteTagController
import com.oblara.ttfc.ui.view.epoxyController.IconController
import com.oblara.ttfc.ui.view.epoxyController.MessagecardController
import com.oblara.ttfc.ui.view.epoxyController.UserPostController
import com.oblara.ttfc.ui.viewmodel.interfaces.IBadge
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteTag
import com.oblara.ttfc.ui.viewmodel.interfaces.IIconList
import com.oblara.ttfc.ui.viewmodel.interfaces.IMessagecard
import com.oblara.ttfc.ui.viewmodel.interfaces.IProfile
import com.oblara.ttfc.ui.viewmodel.interfaces.IUserPost
import com.oblara.ttfc.ui.viewmodel.items.BadgeItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.FavoriteTagItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.FavoriteTagItemViewModel.FavoriteTagItem
import com.oblara.ttfc.ui.viewmodel.items.IconItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.MessagecardItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.ProfileItemViewModel.ProfileItem
import com.oblara.ttfc.ui.viewmodel.items.UserPostItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.UserPostItemViewModel.UserPostItem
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
 * Serves as the listener for its own controllers, for the dialogs it builds and for every API
 * reply it handles, so most methods below are callbacks entered from the UI or from the event bus.
 */
class ProfileViewModel(application: Application) : BaseViewModel(application),
    IProfile, IUserPost, IMessagecard, IFavoriteProduction, IFavoriteTag, IIconList.IMyIconList,
    IBadge.IMyBadge, CommonDialogFragment.CommonDialogListener,
    ProfileApi.OnResultEvent, UserPostListApi.OnResultEvent, MessagecardListApi.OnResultEvent,
    DeletePostApi.OnResultEvent, DeleteFavoriteApi.OnResultEvent, RegistFavoriteApi.OnResultEvent,
    DeleteLikeApi.OnResultEvent, RegistLikeApi.OnResultEvent, RegistBlockApi.OnResultEvent,
    IconListApi.OnResultEvent, BadgeListApi.OnResultEvent, FavoriteProductionListApi.OnResultEvent,
    FavoriteTagListApi.OnResultEvent, NewPostDialogFragment.DismissListener,
    AppendedDialogFragment.OnAppendedDialogListener {

    /**
     * Set to true by load and back to false only when the favorite tag list reply arrives or
     * refreshEnd runs, so it spans a whole refresh rather than the profile reply alone.
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()

    /**
     * Shown before single actions (favorite, like, block, delete) and hidden by their reply
     * handlers; it starts hidden and is separate from the refresh flag.
     */
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)

    /**
     * True when the reply's self introduction is null or empty.
     */
    val isEmptyIntroduction = MutableLiveData<Boolean>()
    /**
     * Each empty flag is posted from its list reply and gates the matching label click, so a
     * section with no entries opens no screen.
     */
    val isEmptyProfileUserPost = MutableLiveData<Boolean>()
    val isEmptyMessagecard = MutableLiveData<Boolean>()
    val isEmptyIcons = MutableLiveData<Boolean>()
    val isEmptyBadges = MutableLiveData<Boolean>()
    val isEmptyFavoriteProductions = MutableLiveData<Boolean>()
    val isEmptyFavoriteTags = MutableLiveData<Boolean>()

    // 他ユーザーがお気に入り作品を非公開にしている場合はtrue
    val isPrivateFavoriteProductions = MutableLiveData<Boolean>()

    /**
     * Decides whether load sends null or currentMemberId as the profile target; it starts false,
     * so the screen must set it before load when showing its own profile.
     */
    val isMyProfile = MutableLiveData(false)

    /**
     * Each controller receives this view model as its click listener and is refilled from scratch
     * by the matching list reply.
     */
    val userPostController = UserPostController(getContext(), this)
    val messagecardController = MessagecardController(this)
    val iconController = IconController(this)
    val badgeController = BadgeController(this)
    val favoriteProductionController = FavoriteProductionController(this)
    val favoriteTagController = FavoriteTagController(this)

    /**
     * Stays null until the first profile reply, so the favorite button and the favorite reply
     * handlers, which use !!, throw until a profile has been loaded.
     */
    val profile = MutableLiveData<ProfileItem?>()

    /**
     * Delegates.notNull throws IllegalStateException on any read before the first write, and
     * onProfileResult and most click handlers read it, so it must be assigned before load.
     */
    var currentMemberId: Long by Delegates.notNull()
    /**
     * Remembered by onPostOptionButtonClicked so that a later positive press in the delete post
     * dialog knows which post to delete; it is not cleared afterwards.
     */
    var targetItem: UserPostItem? = null
    // Rows whose like request waits for its reply, oldest first, per request kind.
    private val registLikeTargetItems = mutableListOf<UserPostItem>()
    /**
     * A tap adds to exactly one of these lists according to the item's current likeFlag, and the
     * matching reply handler removes from the front.
     */
    private val deleteLikeTargetItems = mutableListOf<UserPostItem>()

    /**
     * Private mutable sources; the read-only LiveData getters below expose the same objects, so
     * only this class can post to them.
     */
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    private val _sharePost = MutableLiveData<Event<Unit>>()
    private val _showConfirmBlockDialog = MutableLiveData<Event<DialogFragment>>()
    private val _showAppendedDialog = MutableLiveData<Event<DialogFragment>>()
    private val _openPostOptionMenuForMyself = MutableLiveData<Event<View>>()
    private val _openPostOptionMenuForOthers = MutableLiveData<Event<View>>()
    private val _moveToFavoriteTab = MutableLiveData<Event<Unit>>()
    private val _moveToPostTab = MutableLiveData<Event<Long>>()
    private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    private val _backView = MutableLiveData<Event<Unit>>()

    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment
    val sharePost: LiveData<Event<Unit>>
        get() = _sharePost
    val showConfirmBlockDialog: LiveData<Event<DialogFragment>>
        get() = _showConfirmBlockDialog
    val showAppendedDialog: LiveData<Event<DialogFragment>>
        get() = _showAppendedDialog
    val openPostOptionMenuForMyself: LiveData<Event<View>>
        get() = _openPostOptionMenuForMyself
    val openPostOptionMenuForOthers: LiveData<Event<View>>
        get() = _openPostOptionMenuForOthers
    val moveToFavoriteTab: LiveData<Event<Unit>>
        get() = _moveToFavoriteTab
    val moveToPostTab: LiveData<Event<Long>>
        get() = _moveToPostTab
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showNewMemberRegistrationDialog
    val backView: LiveData<Event<Unit>>
        get() = _backView

    /**
     * True only between onDeletePostResult and the next user post list reply, so that the reply
     * hides the indicator shown for the delete while ordinary profile loads leave it alone.
     */
    private var isInReloadUserPostList = false

    /**
     * プロフィール読み込み
     */
    fun load() {
        // postValue hands the value to the main thread later, so observers see true on the next
        // main loop pass, not during this call.
        isRefreshUpdate.postValue(true)
        // For one's own profile the target is null, otherwise the member id is sent; the follow-up
        // list requests in onProfileResult use currentMemberId in both cases.
        ApiManager.requestProfile(if (isMyProfile.value == true) null else currentMemberId)
    }

    override fun onEventListSwiped() {
        // A swipe reruns the whole chain: profile first, then every section list.
        load()
    }

    override fun onEditButtonClicked() {
        Logger.d("onEditButtonClicked")

        // Opens the editor with the stored copy of the own profile, which onProfileResult
        // refreshes whenever a reply carries myselfFlag.
        _replaceFragment.postValue(
            Event(
                EditProfileFragment.newInstance(
                    SharedPreferencesManager.getMyProfile()
                )
            )
        )
    }

    /**
     * ブロックボタン押下時
     */
    override fun onProfileBlockButtonClicked() {
        // The dialog only asks; the block request is sent by onDialogClick once the positive
        // button comes back under the CONFIRM_BLOCK tag.
        Logger.d("onProfileBlockButtonClicked")
        _showConfirmBlockDialog.postValue(
            Event(
                CommonDialogFragment.getInstance(
                    getApplication<TTFCApplication>().getString(R.string.block_confirmation_dialog_title),
                    getApplication<TTFCApplication>().getString(R.string.block_confirmation_dialog_message),
                    getApplication<TTFCApplication>().getString(R.string.block_confirmation_dialog_negative),
                    getApplication<TTFCApplication>().getString(R.string.block_confirmation_dialog_positive)
                ).apply {
                    // Points the dialog's button callbacks at onDialogClick in this view model.
                    listener = this@ProfileViewModel
                }
            )
        )
    }

    override fun onFavoriteButtonClicked() {
        Logger.d("onFavoriteButtonClicked")

        // Non-paid members get the registration sheet instead of a request, the same gate used for
        // thumbnails, text, spoilers, likes and comments.
        if (SharedPreferencesManager.paidMemberFlag) {
            indicatorVisibility.postValue(View.VISIBLE)

            // Chooses the request from the loaded profile: favoriteFlag true sends a delete and
            // false sends a register; the reply handlers flip the flag and hide the indicator.
            if (profile.value!!.favoriteFlag) {
                // The delete call takes a list of targets, here a single user target built from
                // currentMemberId with a null last field.
                val targetModel =
                    DeleteFavoriteRequestModel.Target(
                        currentMemberId,
                        FavoriteType.USER.ordinal,
                        null
                    )
                ApiManager.requestDeleteFavorite(listOf(targetModel))
            } else {
                ApiManager.requestRegistFavorite(currentMemberId, FavoriteType.USER.ordinal)
            }
        } else {
            // Posted as a BottomSheetDialogFragment so the screen can show it as a sheet over the
            // profile.
            _showNewMemberRegistrationDialog.postValue(
                Event(
                    NewMemberRegistrationDialogFragment.newInstance()
                )
            )
        }
    }

    override fun onUserPostLabelClicked() {
        Logger.d("onUserPostClicked")

        // The private-favorites flag blocks this label too, not only the favorites section: on
        // another member's profile with favoriteProductionFlag false, every label click below
        // returns here.
        if (isEmptyProfileUserPost.value == true || isPrivateFavoriteProductions.value == true) {
            return
        }

        // Carries the member id so the post tab can show that member's posts.
        _moveToPostTab.postValue(Event(currentMemberId))
    }

    override fun onMessagecardFieldClicked() {
        Logger.d("onIconLabelClicked")

        // Same gate pair as the other labels, empty section or hidden favorites.
        if (isEmptyMessagecard.value == true || isPrivateFavoriteProductions.value == true) {
            return
        }

        // The name is passed only for another member; for one's own profile the list gets null.
        _replaceFragment.postValue(
            Event(
                MessagecardListFragment.newInstance(
                    currentMemberId,
                    if (SharedPreferencesManager.memberId != currentMemberId) profile.value?.name else null
                )
            )
        )
    }

    override fun onIconLabelClicked() {
        Logger.d("onIconLabelClicked")

        if (isEmptyIcons.value == true || isPrivateFavoriteProductions.value == true) {
            return
        }

        // Yields the member id only for another member, otherwise null. With memberId 5 viewing
        // member 7, icon is 7 and the name is passed; viewing member 5, both are null.
        val icon = currentMemberId.takeIf { it != SharedPreferencesManager.memberId }
        // This icon list receives badgeUrl as its last argument, while the badge list calls
        // receive iconUrl; both fall back to an empty string before a profile exists.
        _replaceFragment.postValue(
            Event(
                IconListFragment.newInstance(
                    icon,
                    icon?.let { profile.value?.name },
                    false,
                    profile.value?.badgeUrl ?: ""
                )
            )
        )
    }

    override fun onBadgeLabelClicked() {
        Logger.d("onBadgeLabelClicked")

        if (isEmptyBadges.value == true || isPrivateFavoriteProductions.value == true) {
            return
        }

        // Unlike the favorite tag and favorite production labels, this tracking call fires on
        // one's own profile as well.
        TrackingLogManager.track(
            "バッジ詳細//",
            "バッジ詳細"
        )

        // Same member-or-null selection as for the icon list.
        val icon = currentMemberId.takeIf { it != SharedPreferencesManager.memberId }
        _replaceFragment.postValue(
            Event(
                BadgeListFragment.newInstance(
                    icon,
                    icon?.let { profile.value?.name },
                    false,
                    profile.value?.iconUrl ?: ""
                )
            )
        )
    }

    override fun onFavoriteTagLabelClicked() {
        Logger.d("onFavoriteTagLabelClicked")

        if (isEmptyFavoriteTags.value == true || isPrivateFavoriteProductions.value == true) {
            return
        }

        // Tracks only when viewing someone else.
        if (SharedPreferencesManager.memberId != currentMemberId) {
            // 他のユーザのプロフィールの場合のイベント
            TrackingLogManager.track(
                "相手マイページお気に入り",
                "相手マイページお気に入り",
                listOf(currentMemberId.toString())
            )
        }

        // For one's own profile both arguments are null; for another member the id and loaded name
        // go to the tag screen.
        val icon = currentMemberId.takeIf { it != SharedPreferencesManager.memberId }
        _replaceFragment.postValue(
            Event(
                FavoriteTagFragment.newInstance(
                    icon,
                    icon?.let { profile.value?.name }
                )
            )
        )
    }

    override fun onFavoriteProductionLabelClicked() {
        Logger.d("onFavoriteProductionLabelClicked")

        // Only the private flag is checked here; an empty favorites section still opens its
        // screen.
        if (isPrivateFavoriteProductions.value == true) {
            return
        }

        // 自分のプロフィールの場合お気に入りタブへ遷移
        if (SharedPreferencesManager.memberId == currentMemberId) {
            // One's own favorites are reached by switching to the favorite tab rather than pushing
            // a new fragment.
            _moveToFavoriteTab.postValue(Event(Unit))
            return
        }

        // 他のユーザのプロフィールの場合のイベント
        TrackingLogManager.track(
            "相手お気に入り作品/$currentMemberId",
            "相手お気に入り作品",
            listOf(currentMemberId.toString())
        )

        // Because one's own profile returned above, icon is never null here, so the name is always
        // passed, while the fragment receives currentMemberId directly.
        val icon = currentMemberId.takeIf { it != SharedPreferencesManager.memberId }
        _replaceFragment.postValue(
            Event(
                FavoriteFragment.newInstance(
                    currentMemberId,
                    icon?.let { profile.value?.name }
                )
            )
        )
    }

    override fun onFavoriteIconClicked(item: FavoriteProductionItemViewModel) {
    }

    /**
     * プロフィール画像・公式プロフィール画像押下時処理
     */
    override fun onProfileContentClicked(item: UserPostItem) {
        // Official posts end here; all other rows open a profile built from the row's myselfFlag,
        // memberId and userName.
        Logger.d("onProfileContentClicked: item=$item")

        // 公式プロフィール画像の場合は、なにもしない
        if (item.officialFlag) {
            return
        }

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

    /**
     * 紐づけ先箇所押下時処理
     */
    override fun onLinkLabelClicked(item: UserPostItem) {
        Logger.d("onLinkLabelClicked: item=$item")

        // first throws NoSuchElementException on an empty appended list, so this label must only
        // be clickable for posts with at least one attachment.
        val appended = item.appendedList.first()
        // Routing uses only the first attachment's type: 0 goes to a production page, 1 to an
        // episode list, 2 and 3 to an episode list at a given episode, anything else is only
        // logged.
        when (appended.type) {
            // 作品ページ
            0 -> {
                // A missing production id becomes 0.
                _replaceFragment.postValue(
                    Event(
                        ProductionContentFragment.newInstance(
                            appended.productionId ?: 0,
                            false
                        )
                    )
                )
            }
            // エピソード一覧ページ
            1 -> {
                // A missing content id becomes 0.
                _replaceFragment.postValue(
                    Event(
                        EpisodeListFragment.newInstance(
                            appended.contentId ?: 0,
                            appended.contentType
                        )
                    )
                )
            }
            // エピソード一覧ページ(エピソード指定)
            2, 3 -> {
                // A missing episode id becomes -1.
                _replaceFragment.postValue(
                    Event(
                        EpisodeListFragment.newInstance(
                            appended.contentId ?: 0,
                            appended.contentType,
                            appended.episodeId ?: -1
                        )
                    )
                )
            }
            else -> {
                Logger.d("onLinkLabelClicked: 添付ファイルタイプ: ${appended.type}")
            }
        }
    }

    override fun onPostOptionButtonClicked(view: View, item: UserPostItem) {
        Logger.d("onPostButtonClicked: item=$item")

        // Stored before branching so the delete dialog opened from the own-post menu can find the
        // post later.
        targetItem = item

        // Order matters: an official post shares even when myselfFlag is also set; only
        // non-official posts reach the own or others menu.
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
     * page tells the dialog which attachment to open first.
     */
    override fun onThumbnailClicked(item: UserPostItem, page: Int) {
        Logger.d("onThumbnailClicked: item=$item")

        if (SharedPreferencesManager.paidMemberFlag) {
            // Every attachment becomes one dialog parameter, each carrying the post's
            // officialFlag; a post with three attachments gives three parameters.
            val params = AppendedDialogFragment.AppendedDialogParams(
                item.appendedList.map {
                    AppendedDialogFragment.AppendedDialogParams.Param(
                        it.type, it.productionId, it.contentId, it.episodeId, it.sceneId,
                        it.contentType, it.thumbnailUrl, it.sceneLabel, it.linkTitle,
                        it.linkSubtitle, item.officialFlag
                    )
                }
            )
            // Passing this registers the view model as the dialog listener, so fragments the
            // dialog asks for come back through onReplaceFragment.
            _showAppendedDialog.postValue(
                Event(
                    AppendedDialogFragment.newInstance(params, page, this)
                )
            )
        } else {
            _showNewMemberRegistrationDialog.postValue(
                Event(
                    NewMemberRegistrationDialogFragment.newInstance()
                )
            )
        }
    }

    override fun onTextClicked(item: UserPostItem) {
        Logger.d("onTextClicked: item=$item")

        // Text and spoiler clicks both open the post detail with false as the last flag; the
        // comment icon uses true.
        if (SharedPreferencesManager.paidMemberFlag) {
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
            _showNewMemberRegistrationDialog.postValue(
                Event(
                    NewMemberRegistrationDialogFragment.newInstance()
                )
            )
        }
    }

    override fun onSpoilerGroupClicked(item: UserPostItem) {
        Logger.d("onSpoilerGroupClicked: item=$item")

        // Same destination and paid-member gate as onTextClicked.
        if (SharedPreferencesManager.paidMemberFlag) {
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
            _showNewMemberRegistrationDialog.postValue(
                Event(
                    NewMemberRegistrationDialogFragment.newInstance()
                )
            )
        }
    }

    override fun onLikeIconClicked(item: UserPostItem) {
        Logger.d("onLikeIconClicked: item=$item")
        // The indicator is shown before the request and hidden by whichever like reply comes back.
        if (SharedPreferencesManager.paidMemberFlag) {
            indicatorVisibility.postValue(View.VISIBLE)

            // The current likeFlag picks the request: true removes the like, false adds one. The
            // item is queued before the request so its reply can find it.
            if (item.likeFlag) {
                deleteLikeTargetItems.add(item)
                // Official posts send LikeType.OFFICIAL and others LikeType.USER, as an ordinal.
                val articleType =
                    (if (item.officialFlag) LikeType.OFFICIAL else LikeType.USER).ordinal
                ApiManager.requestDeleteLike(
                    item.postId, articleType
                )
            } else {
                // The reply handler removes the oldest queued item, so replies are matched to taps
                // only by arrival order.
                registLikeTargetItems.add(item)
                val articleType =
                    (if (item.officialFlag) LikeType.OFFICIAL else LikeType.USER).ordinal
                ApiManager.requestRegistLike(
                    item.postId, articleType
                )
            }
        } else {
            _showNewMemberRegistrationDialog.postValue(
                Event(
                    NewMemberRegistrationDialogFragment.newInstance()
                )
            )
        }
    }

    override fun onLikeCountClicked(item: UserPostItem) {
        Logger.d("onLikeCountClicked: item=$item")

        // Uses ArticleType, not LikeType, for the liker list; no paid-member check applies here.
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

    override fun onCommentIconClicked(item: UserPostItem) {
        Logger.d("onCommentIconClicked: item=$item")

        // Opens the detail with true as the last flag, where text and spoiler clicks pass false.
        if (SharedPreferencesManager.paidMemberFlag) {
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
            _showNewMemberRegistrationDialog.postValue(
                Event(
                    NewMemberRegistrationDialogFragment.newInstance()
                )
            )
        }
    }

    override fun onMessagecardClicked(messageId: Int, thumbnailUrl: String, messageTitle: String) {
        // Opens the same full list as onMessagecardFieldClicked, but without the empty or private
        // checks.
        _replaceFragment.postValue(
            Event(
                MessagecardListFragment.newInstance(
                    currentMemberId,
                    if (SharedPreferencesManager.memberId != currentMemberId) profile.value?.name else null
                )
            )
        )
    }

    override fun onFavoriteProductionClicked(item: FavoriteProductionItemViewModel) {
        Logger.d("onFavoriteProductionClicked: item=$item")

        // Only the profile variant of the item is handled; any other
        // FavoriteProductionItemViewModel is ignored.
        if (item is FavoriteProductionItemViewModel.ProfileProductionItem) {
            // Tracks only when isMyProfile is exactly false; the tracked key joins member id,
            // production id and title.
            if (isMyProfile.value == false) {
                TrackingLogManager.track(
                    "相手お気に入り作品/$currentMemberId/${item.productionId}/${item.title}",
                    "相手お気に入り作品",
                    listOf(currentMemberId.toString(), item.productionId.toString(), item.title)
                )
            }

            _replaceFragment.postValue(
                Event(
                    ProductionContentFragment.newInstance(
                        item.productionId
                    )
                )
            )
        }
    }

    /**
     * Opens the tag detail from the tapped item's id and title, with no gates.
     */
    override fun onFavoriteTagClicked(item: FavoriteTagItem) {
        Logger.d("onFavoriteTagClicked: item=$item")
        _replaceFragment.postValue(
            Event(
                TagDetailFragment.newInstance(
                    item.id,
                    item.title
                )
            )
        )
    }

    override fun onDialogClick(dialog: DialogInterface?, which: Int, tag: String?) {
        // Both dialogs send their presses here, so the tag decides which action a button means.
        when (tag) {
            DialogTags.CONFIRM_BLOCK.tag -> {
                // Only the positive button sends the block; other presses do nothing here.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    indicatorVisibility.postValue(View.VISIBLE)
                    ApiManager.requestRegistBlock(currentMemberId)
                }
            }
            DialogTags.DELETE_POST.tag -> {
                when (which) {
                    // The negative press closes the dialog itself; the null-safe call tolerates a
                    // missing dialog.
                    DialogInterface.BUTTON_NEGATIVE -> dialog?.dismiss()
                    DialogInterface.BUTTON_POSITIVE -> {
                        // With no targetItem set, the positive press sends nothing and leaves the
                        // indicator hidden.
                        targetItem?.let {
                            indicatorVisibility.postValue(View.VISIBLE)
                            ApiManager.requestDeletePost(listOf(it.postId))
                        }
                    }
                }
            }
            else -> {
                // Any other tag is only logged.
                Logger.d("Unknown Dialog")
            }
        }
    }

    override fun onDialogDismissed() {
        // Reloads the profile and, through onProfileResult, every section.
        load()
    }

    /**
     * Tracks the tapped badge's id and description, then opens the same badge list as
     * onBadgeLabelClicked, without its empty or private checks.
     */
    override fun onClickUserBadge(badge: BadgeItemViewModel.BadgeItem) {
        TrackingLogManager.track(
            "バッジ詳細/${badge.id}/${badge.description}",
            "バッジ詳細",
            listOf(badge.id.toString(), badge.description)
        )

        val icon = currentMemberId.takeIf { it != SharedPreferencesManager.memberId }
        _replaceFragment.postValue(
            Event(
                BadgeListFragment.newInstance(
                    icon,
                    icon?.let { profile.value?.name },
                    false,
                    profile.value?.iconUrl ?: ""
                )
            )
        )
    }

    override fun onClickUserIcon() {
        // Same icon list as onIconLabelClicked, minus its checks.
        val icon = currentMemberId.takeIf { it != SharedPreferencesManager.memberId }
        _replaceFragment.postValue(
            Event(
                IconListFragment.newInstance(
                    icon,
                    icon?.let { profile.value?.name },
                    false,
                    profile.value?.badgeUrl ?: ""
                )
            )
        )
    }

    /**
     * First reply of the load chain; it fills the profile, caches one's own data, sets the
     * private-favorites flag and then requests every section list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onProfileResult(result: ProfileResponseModel) {
        // Null and empty both count as having no introduction.
        isEmptyIntroduction.postValue(
            result.selfIntroduction.isNullOrEmpty()
        )

        // Posted, not set, so profile.value read later in this same call still holds the previous
        // profile.
        profile.postValue(
            ProfileItem(
                result.name,
                result.memberId,
                result.joinDate.orEmpty(),
                result.continuationDays,
                result.backgroundUrl,
                result.userIconUrl,
                result.iconUrl,
                result.badgeUrl,
                result.selfIntroduction,
                result.favoriteProductionFlag,
                result.gender,
                result.birthday,
                result.prefectures,
                result.myselfFlag,
                result.needAccountDelFlag,
                result.paidMemberFlag,
                result.favoriteFlag,
                result.billingType,
                result.mainDeviceFlag
            )
        )

        // 自分のプロフィール情報を保存
        if (result.myselfFlag) {
            // Saved only when the reply describes the own account; null strings are stored as
            // empty and a null gender as -1.
            SharedPreferencesManager.updateProfile(
                getContext(),
                result.name,
                result.memberId,
                result.joinDate.orEmpty(),
                result.continuationDays.orEmpty(),
                result.mailAddress.orEmpty(),
                result.backgroundUrl.orEmpty(),
                result.userIconUrl,
                result.iconUrl.orEmpty(),
                result.badgeUrl.orEmpty(),
                result.selfIntroduction.orEmpty(),
                result.favoriteProductionFlag,
                result.gender ?: -1,
                result.birthday.orEmpty(),
                result.prefectures.orEmpty(),
                result.myselfFlag,
                result.needAccountDelFlag,
                result.paidMemberFlag,
                result.favoriteFlag,
                result.billingType,
                result.bnidLinkFlag,
                result.mainDeviceFlag,
                result.billingPossibleFlag,
                result.nameNotSetFlag
            )
        }

        // お気に入り作品非公開フラグを設定
        isPrivateFavoriteProductions.postValue(!result.myselfFlag && !result.favoriteProductionFlag)

        // The six list requests go out together, and nothing orders their replies; only the
        // favorite tag reply clears the refresh flag.
        ApiManager.requestUserPostList(currentMemberId, 1, 1)
        ApiManager.requestMessagecardList(currentMemberId, 10, 1, false)
        ApiManager.requestIconList(currentMemberId, 10, 1)
        ApiManager.requestBadgeList(currentMemberId, 10, 1)
        ApiManager.requestFavoriteProductionList(
            10,
            1,
            Order.DESCENDING.ordinal,
            null,
            null,
            currentMemberId
        )
        // A reply here ends the refresh, even if other section replies are still pending.
        ApiManager.requestFavoriteTagList(currentMemberId, 5, 1)
    }

    /**
     * ユーザー投稿一覧結果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onUserPostListResult(result: UserPostListResponseModel) {
        // The section and its gate depend only on whether the returned list is empty.
        isEmptyProfileUserPost.postValue(result.userPostList.isEmpty())

        // 一覧設定
        userPostController.clearAllItem()
        // Each post becomes a row whose link labels come from its first attachment only.
        userPostController.addItem(
            result.userPostList.map {
                // Captured inside the mapping below and left empty when the post has no
                // attachments.
                var linkArticleTitle = ""
                var linkArticleComment = ""
                // Every attachment becomes an AppendedItem with null scene labels and link texts
                // turned into empty strings.
                val typeThumbnailList = it.appendedList.mapIndexed { index, data ->
                    if (index == 0) {
                        // Only index 0 sets the labels; later attachments do not override them.
                        linkArticleTitle = data.linkTitle.orEmpty()
                        linkArticleComment = data.linkSubtitle.orEmpty()
                    }
                    UserPostItemViewModel.AppendedItem(
                        data.type,
                        data.productionId,
                        data.contentId,
                        data.episodeId,
                        data.sceneId,
                        data.contentType,
                        data.thumbnailUrl,
                        data.sceneLabel.orEmpty(),
                        data.linkTitle.orEmpty(),
                        data.linkSubtitle.orEmpty()
                    )
                }

                // The last argument hides the link area when both labels are empty. With no
                // attachments both stay empty, giving GONE; a first attachment titled A with a
                // null subtitle gives title A, comment empty and VISIBLE.
                UserPostItem(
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
                    typeThumbnailList,
                    it.tagList.map { tag -> UserPostItemViewModel.TagItem(tag.id, tag.title) },
                    linkArticleTitle,
                    linkArticleComment,
                    if (linkArticleTitle.isEmpty() && linkArticleComment.isEmpty()) View.GONE else View.VISIBLE
                )
            }
        )

        // Hides the indicator only on the reload following a delete, then lowers the flag so later
        // list replies leave it alone.
        if (isInReloadUserPostList) {
            isInReloadUserPostList = false
            indicatorVisibility.postValue(View.INVISIBLE)
        }
    }

    /**
     * メッセージカード一覧結果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessagecardListResult(result: MessagecardListResponseModel) {
        // Null message titles become empty strings in the mapped items.
        isEmptyMessagecard.postValue(result.messagecardList.isEmpty())

        // 一覧設定
        messagecardController.clearAllItem()
        messagecardController.addItem(
            result.messagecardList.map {
                MessagecardItemViewModel.MessagecardItem(
                    it.id,
                    it.thumbnailUrl,
                    it.url,
                    it.title.orEmpty()
                )
            }
        )
    }

    /**
     * お気に入り削除結果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteFavoriteResult(result: DeleteFavoriteResponseModel) {
        // Reads the currently held profile, so a profile must already be loaded; only favoriteFlag
        // changes, which sets the button state without a new load.
        profile.postValue(
            profile.value!!.copy(
                favoriteFlag = false
            )
        )
        // A short toast confirms removal before the indicator is hidden.
        Toast.makeText(
            getContext(),
            getContext().getString(R.string.profile_delete_message),
            Toast.LENGTH_SHORT
        ).show()

        indicatorVisibility.postValue(View.INVISIBLE)
    }

    /**
     * お気に入り登録結果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistFavoriteResult(result: RegistFavoriteResponseModel) {
        // Same pattern as the delete reply with favoriteFlag set to true.
        profile.postValue(
            profile.value!!.copy(
                favoriteFlag = true
            )
        )
        Toast.makeText(
            getContext(),
            getContext().getString(R.string.profile_regist_message),
            Toast.LENGTH_SHORT
        ).show()

        // Hides the indicator shown by onFavoriteButtonClicked.
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteLikeResult(result: DeleteLikeResponseModel) {
        // The indicator is hidden even when no item is waiting, for example after refreshEnd
        // cleared the queue.
        indicatorVisibility.postValue(View.INVISIBLE)

        // いいね解除の成功
        deleteLikeTargetItems.removeFirstOrNull()?.let {
            // The controller locates the row by the original item, so the waiting item must still
            // be the instance it already holds.
            it.copy(
                likeCount = StringUtils.decrementLikeCount(it.likeCount),
                likeFlag = false
            )
                .let { changeItem ->
                    userPostController.changeItem(it, changeItem)
                }
        }
    }

    /**
     * いいね登録結果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistLikeResult(result: RegistLikeResponseModel) {
        // Hides the indicator whatever the reply holds; the reply's contents are not read.
        indicatorVisibility.postValue(View.INVISIBLE)

        // いいね登録の成功
        registLikeTargetItems.removeFirstOrNull()?.let {
            // The oldest waiting item serves as the key and the copy as its replacement. A row
            // with likeFlag false gets likeFlag true and a count passed through the increment
            // helper.
            it.copy(
                likeCount = StringUtils.incrementLikeCount(it.likeCount),
                likeFlag = true
            )
                .let { changeItem ->
                    userPostController.changeItem(it, changeItem)
                }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistBlockResult(result: RegistBlockResponseModel) {
        // After the block succeeds, a toast confirms it and the backView event asks the screen to
        // go back.
        indicatorVisibility.postValue(View.INVISIBLE)
        Toast.makeText(
            getContext(),
            getApplication<TTFCApplication>().getString(R.string.block_confirmation_dialog_complete),
            Toast.LENGTH_SHORT
        ).show()
        _backView.postValue(Event(Unit))
    }

    /**
     * アイコン一覧結果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onIconListResult(result: IconListResponseModel) {
        // The icon section is rebuilt in full each time; nothing from the previous list is kept.
        isEmptyIcons.postValue(result.iconList.isEmpty())

        // 一覧設定
        iconController.clearAllItem()
        iconController.addItem(
            result.iconList.map {
                IconItemViewModel.IconItem(
                    it.id,
                    it.thumbnailUrl,
                    it.title,
                    it.selectedFlag,
                    it.newArrivalsFlag
                )
            }
        )
    }

    /**
     * バッジ一覧結果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onBadgeListResult(result: BadgeListResponseModel) {
        // Badge items also carry the description later used by onClickUserBadge for tracking.
        isEmptyBadges.postValue(result.badgeList.isEmpty())

        // 一覧設定
        badgeController.clearAllItem()
        badgeController.addItem(
            result.badgeList.map {
                BadgeItemViewModel.BadgeItem(
                    it.id,
                    it.thumbnailUrl,
                    it.title,
                    it.selectedFlag,
                    it.newArrivalsFlag,
                    it.description
                )
            }
        )
    }

    /**
     * お気に入り作品一覧結果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onFavoriteProductionListResult(result: FavoriteProductionListResponseModel) {
        // Each entry becomes a ProfileProductionItem, the only kind onFavoriteProductionClicked
        // reacts to.
        isEmptyFavoriteProductions.postValue(result.productionList.isEmpty())

        // 一覧設定
        favoriteProductionController.clearAllItem()
        // The controller is cleared first so a reload replaces the list rather than appending to
        // it.
        favoriteProductionController.addItem(
            result.productionList.map { item ->
                FavoriteProductionItemViewModel.ProfileProductionItem(
                    item.productionId,
                    item.thumbnailUrl,
                    item.title,
                    item.genreIconUrlList,
                    item.favoriteFlag,
                    item.newArrivalsCount
                )
            }
        )
    }

    /**
     * お気に入りタグ一覧結果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onFavoriteTagListResult(result: FavoriteTagListResponseModel) {
        // Only the favorite tag reply flag the end of a refresh, as seen in the next steps.
        isEmptyFavoriteTags.postValue(result.favoriteTagList.isEmpty())

        // 一覧設定
        favoriteTagController.clearAllItem()
        favoriteTagController.addItem(
            result.favoriteTagList.map {
                FavoriteTagItemViewModel.FavoriteTagItem(
                    it.id,
                    it.title,
                    it.postCount,
                    it.favoriteFlag
                )
            }
        )

        // Ends the spinner started by load, whatever the order in which the other section replies
        // arrived.
        isRefreshUpdate.postValue(false)
    }

    override fun refreshEnd() {
        // Resets both busy states, for use when a refresh must stop early.
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
        // Clearing the queues means a like reply that comes in later finds nothing and changes no
        // row.
        registLikeTargetItems.clear()
        deleteLikeTargetItems.clear()
    }

    override fun onReplaceFragment(fragment: Fragment) {
        // Receives fragments requested by the appended dialog and sends them through the same
        // replace event as local navigation.
        _replaceFragment.postValue(Event(fragment))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeletePostResult(result: DeletePostResponseModel) {
        // 投稿削除後にユーザー投稿一覧を再読み込み
        isInReloadUserPostList = true
        // The reload uses the same arguments as the request in onProfileResult, and its reply
        // hides the indicator because of the flag set just before.
        ApiManager.requestUserPostList(currentMemberId, 1, 1)

        // The toast appears as soon as the delete reply arrives, before the reloaded list comes
        // back.
        Toast.makeText(
            getContext(),
            R.string.delete_post_confirmation_dialog_complete,
            Toast.LENGTH_SHORT
        ).show()
    }
}
