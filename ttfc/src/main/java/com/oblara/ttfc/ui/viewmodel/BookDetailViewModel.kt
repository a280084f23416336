/*
 * Drives a book episode detail screen by fetching three things for the current episode: its
 * detail, its posts and its favorite scenes. Once all three replies are held, it fills the
 * EpisodeDetailController with a header, a sticky tab header and the rows of the selected tab.
 * Requests go out through ApiManager, and replies come back through the @Subscribe handlers on the
 * main thread, which are the only places the three cached response models get filled. The fragment
 * observes the LiveData fields for state and for Event-wrapped navigation, dialog and share
 * requests. Favorite and like toggles either refetch with needUpdateHeader or targetSceneItem set,
 * or patch a remembered row in place.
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
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.FavoriteType
import com.oblara.ttfc.HierarchyType
import com.oblara.ttfc.LikeType
import com.oblara.ttfc.Order
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.ContentsPostListApi
import com.oblara.ttfc.data.api.DeleteFavoriteApi
import com.oblara.ttfc.data.api.DeleteLikeApi
import com.oblara.ttfc.data.api.DeletePostApi
import com.oblara.ttfc.data.api.EpisodeDetailApi
import com.oblara.ttfc.data.api.FavoriteSceneListApi
import com.oblara.ttfc.data.api.RegistFavoriteApi
import com.oblara.ttfc.data.api.RegistLikeApi
import com.oblara.ttfc.data.database.DownloadStatus
import com.oblara.ttfc.data.request.DeleteFavoriteRequestModel
import com.oblara.ttfc.data.response.ContentsPostListResponseModel
import com.oblara.ttfc.data.response.DeleteFavoriteResponseModel
import com.oblara.ttfc.data.response.DeleteLikeResponseModel
import com.oblara.ttfc.data.response.DeletePostResponseModel
import com.oblara.ttfc.data.response.EpisodeDetailResponseModel
import com.oblara.ttfc.data.response.FavoriteSceneListResponseModel
import com.oblara.ttfc.data.response.RegistFavoriteResponseModel
import com.oblara.ttfc.data.response.RegistLikeResponseModel
import com.oblara.ttfc.ui.fragment.AppendedDialogFragment
import com.oblara.ttfc.ui.fragment.AppendedDialogFragment.AppendedDialogParams
import com.oblara.ttfc.ui.fragment.BaseDialogFragment
import com.oblara.ttfc.ui.fragment.BookPlayerFragment
import com.oblara.ttfc.ui.fragment.CommonDialogFragment
import com.oblara.ttfc.ui.fragment.ContentsUserListFragment
import com.oblara.ttfc.ui.fragment.EditProfileFragment
import com.oblara.ttfc.ui.fragment.EpisodeListFragment
import com.oblara.ttfc.ui.fragment.LikeUserListFragment
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.NewPostDialogFragment
import com.oblara.ttfc.ui.fragment.PostDetailFragment
import com.oblara.ttfc.ui.fragment.ProductionContentFragment
import com.oblara.ttfc.ui.fragment.ProfileFragment
import com.oblara.ttfc.ui.view.BottomNavigationDependBehavior
import com.oblara.ttfc.ui.view.epoxyController.EpisodeDetailController
import com.oblara.ttfc.ui.viewmodel.interfaces.IBookDetail
import com.oblara.ttfc.ui.viewmodel.interfaces.IEpisodeDetail
import com.oblara.ttfc.ui.viewmodel.items.AppendedItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.EpisodeDetailItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.EpisodeDetailItemViewModel.EpisodeDetailHeaderItem
import com.oblara.ttfc.ui.viewmodel.items.EpisodeDetailItemViewModel.EpisodeDetailStickyHeaderItem
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneItem
import com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel.PostItem
import com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel.TagItem
import com.oblara.ttfc.ui.viewmodel.items.convertToEpisodeDetailPostItem
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.StringUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements every callback interface it listens to, so rows, dialogs, the bottom navigation
 * behavior and the audio manager call straight into this object. All UI changes therefore flow
 * back out only through the LiveData fields below.
 */
class BookDetailViewModel(application: Application) : BaseViewModel(application), IBookDetail, IEpisodeDetail,
    EpisodeDetailApi.OnResultEvent, ContentsPostListApi.OnResultEvent, FavoriteSceneListApi.OnResultEvent,
    DeleteFavoriteApi.OnResultEvent, RegistFavoriteApi.OnResultEvent, DeleteLikeApi.OnResultEvent,
    RegistLikeApi.OnResultEvent, DeletePostApi.OnResultEvent, CommonDialogFragment.CommonDialogListener,
    NewPostDialogFragment.DismissListener, AppendedDialogFragment.OnAppendedDialogListener,
    BottomNavigationDependBehavior.OnSlideEvent, AudioManager.AudioManagerListener {

    /**
     * Target of the AudioManager listener overrides at the end of the class, which forward each
     * audio event to it unchanged.
     */
    private val audioManagerDelegate = AudioManager.interfaceDelegateMethods()

    /**
     * Last reply of each of the three requests for the current load; null means that reply has not
     * arrived yet. load resets all three to null, so rows are built only from a full fresh set.
     */
    private var _episodeDetailResponseModel: EpisodeDetailResponseModel? = null
    private var _contentsPostListResponseModel: ContentsPostListResponseModel? = null
    private var _favoriteSceneListResponseModel: FavoriteSceneListResponseModel? = null

    /**
     * Progress indicator visibility. Favorite, like and delete requests show it, and their result
     * handlers or refreshEnd hide it again.
     */
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)

    /**
     * Set from each full episode detail reply. Both comment buttons refuse to open the new post
     * dialog while it is still null or empty.
     */
    val thumbnailUrl = MutableLiveData<String>()
    val episodeNumberLabel = MutableLiveData<String>()

    /**
     * Holds every row on screen. Its item count doubles as the guard in load, so code that wants a
     * reload clears it first.
     */
    val controller = EpisodeDetailController(getContext(), this)
    /**
     * Marks a page-1 reload in flight. The result handlers drop page-1 replies while it reads
     * false, and addToItemsToController and refreshEnd set it back to false.
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()

    /**
     * Every request and every appended item here uses the BOOK content type.
     */
    private val contentType: Int = ContentType.BOOK.ordinal
    /**
     * Which tab is showing. It decides which list loadMore requests and which reply
     * addToItemsToController turns into rows.
     */
    private var isPostTabSelected = true

    /**
     * One-based page for the list requests. load and both tab switches reset it to 1, and loadMore
     * increments it.
     */
    private var page = 1

    /**
     * The header row as currently shown. It must be the exact old item passed to
     * controller.changeItem, and it supplies the titles for the new post dialog.
     */
    private var headerItem: EpisodeDetailHeaderItem? = null

    /**
     * Checked first by loadMore; both tab switches reset it to false.
     */
    private var isDataEnded = false

    /**
     * Set by the favorite results so that the next episode detail reply only patches the header's
     * favorite and post counts, instead of feeding the setters and rebuilding rows.
     */
    private var needUpdateHeader = false

    /**
     * Fragments to navigate to are built here and handed to the observer inside an Event.
     */
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>> get() = _replaceFragment

    private val _showAppendedDialog = MutableLiveData<Event<DialogFragment>>()
    val showAppendedDialog: LiveData<Event<DialogFragment>> get() = _showAppendedDialog

    private val _sharePost = MutableLiveData<Event<Unit>>()
    val sharePost: LiveData<Event<Unit>> get() = _sharePost

    private val _openPostOptionMenuForMyself = MutableLiveData<Event<View>>()
    val openPostOptionMenuForMyself: LiveData<Event<View>> get() = _openPostOptionMenuForMyself

    private val _openPostOptionMenuForOthers = MutableLiveData<Event<View>>()
    val openPostOptionMenuForOthers: LiveData<Event<View>> get() = _openPostOptionMenuForOthers

    private val _showNewPostDialog = MutableLiveData<Event<BaseDialogFragment>>()
    val showNewPostDialog: LiveData<Event<BaseDialogFragment>> get() = _showNewPostDialog

    private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showNewMemberRegistrationDialog

    private val _shareEpisode = MutableLiveData<Event<Unit>>()
    val shareEpisode: LiveData<Event<Unit>> get() = _shareEpisode

    private val _showSendPostButton = MutableLiveData<Event<Boolean>>()
    val showSendPostButton: LiveData<Event<Boolean>> get() = _showSendPostButton

    private val _updateBottomNavigationBarGuidelineEnd = MutableLiveData<Event<Boolean>>()
    val updateBottomNavigationBarGuidelineEnd: LiveData<Event<Boolean>> get() = _updateBottomNavigationBarGuidelineEnd

    /**
     * Carries contentId and the BOOK content type ordinal for the episode list screen.
     */
    private val _replaceEpisodeListFragment = MutableLiveData<Event<Pair<Int, Int>>>()
    val replaceEpisodeListFragment: LiveData<Event<Pair<Int, Int>>> get() = _replaceEpisodeListFragment

    /**
     * Post whose option menu was opened last. The DELETE_POST dialog's positive button deletes its
     * postId, and refreshEnd clears it.
     */
    var targetPostItem: EpisodeDetailItemViewModel.PostItem? = null
    // Posts whose like request waits for its reply, oldest first, per request kind.
    private val registLikeTargetItems = mutableListOf<EpisodeDetailItemViewModel.PostItem>()
    private val deleteLikeTargetItems = mutableListOf<EpisodeDetailItemViewModel.PostItem>()
    /**
     * Scene whose favorite is being removed. While it is non-null, onDeleteFavoriteResult
     * refetches the scene list, and onFavoriteSceneListResult removes this row instead of adding
     * rows.
     */
    var targetSceneItem: SceneItem? = null

    /**
     * Taken from each full episode detail reply and used only when the content title is clicked.
     */
    var contentId = 0
    /**
     * Current episode. load replaces it only when given a non-null id.
     */
    var episodeId = 0

    /**
     * All three setters share one rule: store the value, then build rows only once all three
     * models are non-null. If replies arrive as detail, posts, then scenes, only the scenes call
     * builds anything. Passing null only clears the slot.
     */
    private fun set_episodeDetailResponseModel(value: EpisodeDetailResponseModel?) {
        _episodeDetailResponseModel = value
        if (value != null && checkAllApiComplete()) {
            addToItemsToController(
                value,
                _contentsPostListResponseModel!!,
                _favoriteSceneListResponseModel!!
            )
        }
    }

    /**
     * After the first build, the other two models stay held. A later page of posts from loadMore
     * or a tab switch therefore goes straight to addToItemsToController and is appended.
     */
    private fun set_contentsPostListResponseModel(value: ContentsPostListResponseModel?) {
        _contentsPostListResponseModel = value
        if (value != null && checkAllApiComplete()) {
            addToItemsToController(
                _episodeDetailResponseModel!!,
                value,
                _favoriteSceneListResponseModel!!
            )
        }
    }

    /**
     * Same path for scenes. A scene-list reply only reaches this setter when no scene removal is
     * pending.
     */
    private fun set_favoriteSceneListResponseModel(value: FavoriteSceneListResponseModel?) {
        _favoriteSceneListResponseModel = value
        if (value != null && checkAllApiComplete()) {
            addToItemsToController(
                _episodeDetailResponseModel!!,
                _contentsPostListResponseModel!!,
                value
            )
        }
    }

    /**
     * Starts a full reload of one episode, but only when the controller is empty; callers such as
     * the previous and next buttons clear it first. All three requests ask for page 1 with NUMBER
     * items. When showBookPlayer is true, the player fragment is opened as well, at startTime.
     */
    fun load(episodeId: Int? = null, showBookPlayer: Boolean = false, startTime: Int? = null) {
        // A non-empty controller means rows are already shown, so a second call does nothing.
        if (controller.getItemCount() != 0) {
            return
        }

        page = 1

        // A null id keeps the current episode. For example, load(null) from a swipe reloads the
        // same episode.
        this.episodeId = episodeId ?: this.episodeId

        // Set before the requests go out, because the page-1 result handlers discard replies
        // unless this reads true.
        isRefreshUpdate.postValue(true)

        // Clearing all three models makes the next build wait for a full set of fresh replies,
        // rather than mixing them with the previous episode's data.
        set_episodeDetailResponseModel(null)
        set_contentsPostListResponseModel(null)
        set_favoriteSceneListResponseModel(null)

        ApiManager.requestEpisodeDetail(
            this.episodeId,
            contentType,
            NUMBER,
            page
        )

        ApiManager.requestContentPostList(
            this.episodeId,
            HierarchyType.EPISODE.type,
            contentType,
            NUMBER,
            page
        )

        ApiManager.requestFavoriteSceneList(
            NUMBER,
            page,
            Order.ASCENDING.ordinal,
            null,
            null,
            contentType,
            this.episodeId
        )

        // The player is opened alongside the reload, which still continues underneath.
        if (showBookPlayer) {
            _replaceFragment.postValue(Event(BookPlayerFragment.newInstance(this.episodeId, startTime)))
        }
    }

    /**
     * Fetches the next page of the active tab only. For example, on page 1 with NUMBER 10, a
     * listItemCount of 7 means the last page came back short, so nothing is requested. A count of
     * 10 moves page to 2, shows the loading row and requests page 2, whose reply is appended
     * through the setters.
     */
    fun loadMore() {
        if (isDataEnded || controller.listItemCount < page * NUMBER) {
            return
        }

        page++

        controller.showLoading()

        if (isPostTabSelected) {
            ApiManager.requestContentPostList(
                episodeId,
                HierarchyType.EPISODE.type,
                contentType,
                NUMBER,
                page
            )
        } else {
            ApiManager.requestFavoriteSceneList(
                NUMBER,
                page,
                Order.ASCENDING.ordinal,
                null,
                null,
                contentType,
                episodeId
            )
        }
    }

    /**
     * Clearing the rows first means the next load call passes its guard and rebuilds the screen.
     */
    override fun onBookImageClicked() {
        Logger.d("onBookImageClicked")

        controller.clearAllItem()

        _replaceFragment.postValue(Event(BookPlayerFragment.newInstance(episodeId)))
    }

    /**
     * Switches episodes by emptying the controller and loading the given id from page 1.
     */
    override fun onPreviousButtonClicked(episodeId: Int) {
        controller.clearAllItem()

        load(episodeId)
    }

    /**
     * Same path as the previous button, with the next episode's id.
     */
    override fun onNextButtonClicked(episodeId: Int) {
        controller.clearAllItem()

        load(episodeId)
    }

    /**
     * Opens the new post dialog for this episode, but only while the bottom navigation view is
     * showing. A member without a name set is sent to profile editing with a toast instead.
     * Non-paid users get the registration sheet.
     */
    override fun onCommentButtonClicked() {
        Logger.d("onCommentButtonClicked")

        if (!BottomNavigationDependBehavior.isShowBottomNavigationView) {
            return
        }

        if (SharedPreferencesManager.paidMemberFlag) {
            if (SharedPreferencesManager.nameNotSetFlag) {
                _replaceFragment.postValue(Event(EditProfileFragment.newInstance(SharedPreferencesManager.getMyProfile())))

                Toast.makeText(getContext(), getContext().getString(R.string.post_toast_unable), Toast.LENGTH_SHORT)
                    .show()

                return
            }

            // The appended item needs the thumbnail and the header titles, so nothing opens until
            // the episode detail has been built.
            if (thumbnailUrl.value.isNullOrEmpty() || headerItem == null) {
                return
            }

            val appendedItem = AppendedItemViewModel.AppendedItem(
                episodeId,
                HierarchyType.EPISODE.type,
                (getApplication() as TTFCApplication).getString(R.string.new_post_type_text_episode),
                contentType,
                thumbnailUrl.value!!,
                headerItem!!.contentTitle,
                headerItem!!.title,
                ""
            )

            // The dialog's listener is this object, so dismissing it calls onDialogDismissed and
            // reloads the episode.
            _showNewPostDialog.postValue(Event(NewPostDialogFragment.newInstance(
                null,
                listOf(appendedItem),
                null,
                false,
                emptyList()
            ).apply {
                listener = this@BookDetailViewModel
            }))

        } else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }

    }

    /**
     * Switches to the posts tab and does nothing if it is already selected. The sticky header is
     * swapped for a copy with the flag set, and only the list rows are cleared, so the header rows
     * stay. Paging then restarts and page 1 of posts is requested; its reply is appended through
     * set_contentsPostListResponseModel.
     */
    override fun onPostTabClicked(item: EpisodeDetailItemViewModel) {
        if (isPostTabSelected) {
            return
        }

        if (item is EpisodeDetailStickyHeaderItem) {
            val newItem = item.copy(isPostTabSelected = true)
            controller.changeItem(item, newItem, true)
        }

        isPostTabSelected = true

        controller.clearListItem()

        isDataEnded = false

        page = 1

        isRefreshUpdate.postValue(true)

        ApiManager.requestContentPostList(
            episodeId,
            HierarchyType.EPISODE.type,
            contentType,
            NUMBER,
            page
        )
    }

    /**
     * Mirror of onPostTabClicked for the favorite scene tab. It requests page 1 of the scene list
     * in ascending order for this episode.
     */
    override fun onFavoriteTabClicked(item: EpisodeDetailItemViewModel) {
        if (!isPostTabSelected) {
            return
        }

        if (item is EpisodeDetailStickyHeaderItem) {
            val newItem = item.copy(isPostTabSelected = false)
            controller.changeItem(item, newItem, true)
        }

        isPostTabSelected = false

        controller.clearListItem()

        isDataEnded = false

        page = 1

        isRefreshUpdate.postValue(true)

        ApiManager.requestFavoriteSceneList(
            NUMBER,
            page,
            Order.ASCENDING.ordinal,
            null,
            null,
            contentType,
            episodeId
        )
    }

    /**
     * Toggles the episode favorite for paid members, and acts only on the header row. The header's
     * favoriteFlag picks delete or register. The indicator stays visible until the refetched
     * episode detail patches the header.
     */
    override fun onFavoriteButtonClicked(item: EpisodeDetailItemViewModel) {
        Logger.d("onFavoriteButtonClicked")

        if (SharedPreferencesManager.paidMemberFlag) {
            if (item is EpisodeDetailHeaderItem) {
                indicatorVisibility.postValue(View.VISIBLE)

                if (item.favoriteFlag) {
                    ApiManager.requestDeleteFavorite(
                        listOf(
                            DeleteFavoriteRequestModel.Target(
                                id = episodeId.toLong(),
                                type = FavoriteType.EPISODE.ordinal,
                                contentType = ContentType.BOOK.ordinal
                            )
                        )
                    )
                } else {
                    ApiManager.requestRegistFavorite(
                        id = episodeId.toLong(),
                        type = FavoriteType.EPISODE.ordinal,
                        contentType = ContentType.BOOK.ordinal
                    )
                }
            }
        } else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    /**
     * Opens the list of users who favorited this episode.
     */
    override fun onFavoriteCountClicked() {
        Logger.d("onContentFavoriteCountClicked")

        _replaceFragment.postValue(Event(
            ContentsUserListFragment.newInstance(
                id = episodeId,
                hierarchyType = HierarchyType.EPISODE.ordinal,
                contentType = contentType
            )
        ))
    }

    /**
     * Same steps as onCommentButtonClicked, without the bottom navigation visibility check.
     */
    override fun onEpisodeCommentButtonClicked() {
        Logger.d("onEpisodeCommentButtonClicked")

        if (SharedPreferencesManager.paidMemberFlag) {
            if (SharedPreferencesManager.nameNotSetFlag) {
                _replaceFragment.postValue(Event(EditProfileFragment.newInstance(SharedPreferencesManager.getMyProfile())))

                Toast.makeText(getContext(), getContext().getString(R.string.post_toast_unable), Toast.LENGTH_SHORT)
                    .show()

                return
            }

            if (thumbnailUrl.value.isNullOrEmpty() || headerItem == null) {
                return
            }

            val appendedItem = AppendedItemViewModel.AppendedItem(
                episodeId,
                HierarchyType.EPISODE.type,
                (getApplication() as TTFCApplication).getString(R.string.new_post_type_text_episode),
                contentType,
                thumbnailUrl.value!!,
                headerItem!!.contentTitle,
                headerItem!!.title,
                ""
            )

            _showNewPostDialog.postValue(Event(NewPostDialogFragment.newInstance(
                null,
                listOf(appendedItem),
                null,
                false,
                emptyList()
            ).apply {
                listener = this@BookDetailViewModel
            }))

        } else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    override fun onShareButtonClicked() {
        Logger.d("onShareButtonClicked")

        _shareEpisode.postValue(Event(Unit))
    }

    /**
     * Remembers the post in the controller's item type so a later delete can use it. An official
     * post goes straight to sharing; otherwise the menu depends on whether the post is the
     * member's own.
     */
    override fun onPostOptionButtonClicked(view: View, item: PostItem) {
        Logger.d("onPostOptionButtonClicked item=$item")

        targetPostItem = item.convertToEpisodeDetailPostItem()

        if (item.officialFlag) {
            _sharePost.postValue(Event(Unit))
        } else if (item.myselfFlag) {
            _openPostOptionMenuForMyself.postValue(Event(view))
        } else {
            _openPostOptionMenuForOthers.postValue(Event(view))
        }
    }

    /**
     * Replaces the header with an expanded copy. headerItem is kept in step so later changeItem
     * calls find the row that is actually shown.
     */
    override fun onDescriptionOpenButtonClicked(item: EpisodeDetailItemViewModel) {
        Logger.d("onDescriptionOpenButtonClicked")

        if (item is EpisodeDetailHeaderItem) {
            val newItem = item.copy(isExpand = true)
            controller.changeItem(item, newItem)
            headerItem = newItem
        }
    }

    /**
     * Collapses the description the same way.
     */
    override fun onDescriptionCloseButtonClicked(item: EpisodeDetailItemViewModel) {
        Logger.d("onDescriptionCloseButtonClicked")

        if (item is EpisodeDetailHeaderItem) {
            val newItem = item.copy(isExpand = false)
            controller.changeItem(item, newItem)
            headerItem = newItem
        }
    }

    /**
     * Pull-to-refresh: empties the controller so load passes its guard, then reloads the same
     * episode.
     */
    override fun onEventListSwiped() {

        controller.clearAllItem()

        load(null)
    }

    override fun onContentTitleClicked() {
        _replaceEpisodeListFragment.postValue(Event(Pair<Int, Int>(contentId, ContentType.BOOK.ordinal)))
    }

    /**
     * For paid members, opens the appended dialog on a single SCENE entry built from the scene,
     * starting at page 0, with this object as listener.
     */
    override fun onFavoriteSceneClicked(item: FavoriteSceneItemViewModel) {
        Logger.d("onFavoriteSceneSelected")

        if (item is SceneItem) {
            if (SharedPreferencesManager.paidMemberFlag) {
                val params = AppendedDialogParams(
                    listOf(
                        AppendedDialogParams.Param(
                            HierarchyType.SCENE.type, null, item.contentId, item.episodeId, item.sceneId,
                            item.contentType, item.thumbnailUrl, item.label,
                            item.contentTitle, item.episodeTitle, false
                        )
                    )
                )
                _showAppendedDialog.postValue(Event(AppendedDialogFragment.newInstance(params, 0, this)))
            } else {
                val fragment = NewMemberRegistrationDialogFragment.newInstance()
                _showNewMemberRegistrationDialog.postValue(Event(fragment))
            }
        }
    }

    /**
     * Removes a scene from favorites for paid members. The scene is remembered first, so the
     * delete result refetches the scene list and the scene-list handler removes this row by
     * sceneId.
     */
    override fun onFavoriteIconClicked(item: FavoriteSceneItemViewModel) {

        if (SharedPreferencesManager.paidMemberFlag) {

            (item as SceneItem).let {

                targetSceneItem = it

                ApiManager.requestDeleteFavorite(listOf(DeleteFavoriteRequestModel.Target(
                    id = it.sceneId.toLong(),
                    type = FavoriteType.PAGE.ordinal,
                    contentType = null
                )))
            }

        } else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    /**
     * Opens the player at the scene's own episode and start time.
     */
    override fun onPlayFromHereClicked(item: FavoriteSceneItemViewModel) {

        if (item is SceneItem) {
            _replaceFragment.postValue(Event(BookPlayerFragment.newInstance(item.episodeId, item.startTime)))
        }
    }

    override fun onProfileContentClicked(item: PostItem) { // 公式投稿およびメンバーIDのない投稿は遷移しない
        Logger.d("onProfileContentClicked")

        if (!item.officialFlag && item.memberId != null) {
            _replaceFragment.postValue(Event(ProfileFragment.newInstance(item.myselfFlag, item.memberId, item.userName)))
        }
    }

    /**
     * The first appended item alone picks the destination, and first() needs the list to hold at
     * least one item. Types 2 and 3 also pass episodeId, or -1 when it is null. Missing production
     * or content ids become 0, and any other type is only logged.
     */
    override fun onLinkLabelClicked(item: PostItem) {
        Logger.d("onLinkLabelClicked: item=$item")

        val firstAppendedItem = item.appendedList.first()

        when (firstAppendedItem.type) {
            0 -> {
                _replaceFragment.postValue(Event(ProductionContentFragment.newInstance(firstAppendedItem.productionId ?: 0, false)))
            }
            1 -> {
                _replaceFragment.postValue(Event(EpisodeListFragment.newInstance(firstAppendedItem.contentId ?: 0, firstAppendedItem.contentType)))
            }
            2, 3 -> {
                _replaceFragment.postValue(Event(EpisodeListFragment.newInstance(firstAppendedItem.contentId ?: 0, firstAppendedItem.contentType, firstAppendedItem.episodeId ?: -1)))
            }
            else -> {
                Logger.d("onLinkLabelClicked: 添付ファイルタイプ: ${firstAppendedItem.type}")
            }
        }
    }

    /**
     * Lists every appended item of the post in the dialog, opened at the tapped page. Each entry
     * carries the post's officialFlag.
     */
    override fun onThumbnailClicked(item: PostItem, page: Int) {
        Logger.d("onThumbnailClicked")

        if (SharedPreferencesManager.paidMemberFlag) {
            val params = AppendedDialogParams(item.appendedList.map {
                AppendedDialogParams.Param(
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
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }
    }

    /**
     * Paid members always reach the post detail. Others reach it only when the post is both free
     * and official. For example, freeFlag true with officialFlag false shows the registration
     * sheet.
     */
    override fun onTextClicked(item: PostItem) {
        Logger.d("onTextAppearanceClicked")

        if (SharedPreferencesManager.paidMemberFlag) {
            _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId, item.officialFlag, false)))
        } else {
            if (!item.freeFlag || !item.officialFlag) {
                val fragment = NewMemberRegistrationDialogFragment.newInstance()
                _showNewMemberRegistrationDialog.postValue(Event(fragment))
            } else {
                _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId, item.officialFlag, false)))
            }
        }
    }

    /**
     * Same gating as onTextClicked.
     */
    override fun onSpoilerGroupClicked(item: PostItem) {
        Logger.d("onSpoilerGroupClicked")

        if (SharedPreferencesManager.paidMemberFlag) {
            _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId, item.officialFlag, false)))
        } else {
            if (!item.freeFlag || !item.officialFlag) {
                val fragment = NewMemberRegistrationDialogFragment.newInstance()
                _showNewMemberRegistrationDialog.postValue(Event(fragment))
            } else {
                _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId, item.officialFlag, false)))
            }
        }
    }

    /**
     * Toggles a like for paid members and shows the indicator until the matching result arrives.
     */
    override fun onLikeIconClicked(item: PostItem) {
        Logger.d("onLikeIconClicked")

        if (SharedPreferencesManager.paidMemberFlag) {
            indicatorVisibility.postValue(View.VISIBLE)
            // Converted to the controller's own item type and kept until its like result. The like
            // result handlers then replace this exact item in the controller.
            val postItem = EpisodeDetailItemViewModel.PostItem(
                postId = item.postId,
                memberId = item.memberId,
                userName = item.userName,
                userIconUrl = item.userIconUrl,
                officialFlag = item.officialFlag,
                draftFlag = item.draftFlag,
                myselfFlag = item.myselfFlag,
                postDate = item.postDate,
                postLabel = item.postLabel,
                text = item.text,
                spoilerFlag = item.spoilerFlag,
                likeCount = item.likeCount,
                commentCount = item.commentCount,
                likeFlag = item.likeFlag,
                title = item.title,
                appendedList = item.appendedList,
                tagList = item.tagList,
                freeFlag = item.freeFlag,
                linkTitle = item.linkTitle,
                linkSubtitle = item.linkSubtitle,
                linkVisibility = item.linkVisibility
            )

            // The converted item is queued by request kind. Replies are matched first in, first
            // out, so the n-th reply of a kind updates the n-th post queued for that kind.
            if (postItem.likeFlag) {
                deleteLikeTargetItems.add(postItem)
                val likeType = if (item.officialFlag) LikeType.OFFICIAL.ordinal else LikeType.USER.ordinal
                ApiManager.requestDeleteLike(postItem.postId, likeType)
            } else {
                registLikeTargetItems.add(postItem)
                val likeType = if (item.officialFlag) LikeType.OFFICIAL.ordinal else LikeType.USER.ordinal
                ApiManager.requestRegistLike(postItem.postId, likeType)
            }

        } else {
            val fragment = NewMemberRegistrationDialogFragment.newInstance()
            _showNewMemberRegistrationDialog.postValue(Event(fragment))
        }

    }

    /**
     * Opens the list of users who liked the post, using the official or user article type.
     */
    override fun onLikeCountClicked(item: PostItem) {
        Logger.d("onLikeCountClicked")

        _replaceFragment.postValue(Event(
            LikeUserListFragment.newInstance(
                id = item.postId,
                articleType = if (item.officialFlag) ArticleType.OFFICIAL.ordinal else ArticleType.USER.ordinal
            )
        ))
    }

    /**
     * Same gating as onTextClicked, but the last argument to PostDetailFragment.newInstance is
     * true here.
     */
    override fun onCommentIconClicked(item: PostItem) {
        Logger.d("onCommentIconClicked")

        if (SharedPreferencesManager.paidMemberFlag) {
            _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId, item.officialFlag, true)))
        } else {
            if (!item.freeFlag || !item.officialFlag) {
                val fragment = NewMemberRegistrationDialogFragment.newInstance()
                _showNewMemberRegistrationDialog.postValue(Event(fragment))
            } else {
                _replaceFragment.postValue(Event(PostDetailFragment.newInstance(item.postId, item.officialFlag, true)))
            }
        }
    }

    /**
     * Handles only the DELETE_POST dialog. The positive button returns early, without showing the
     * indicator, when no post is remembered.
     */
    override fun onDialogClick(dialog: DialogInterface?, which: Int, tag: String?) {
        when (tag) {
            DialogTags.DELETE_POST.tag -> {
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog?.dismiss()
                    }
                    DialogInterface.BUTTON_POSITIVE -> {
                        val item = targetPostItem ?: return
                        indicatorVisibility.postValue(View.VISIBLE)
                        ApiManager.requestDeletePost(listOf(item.postId))
                    }
                }
            }
            else -> {
                Logger.d("Unknown Dialog")
            }
        }
    }

    /**
     * Called when the new post dialog closes. It empties the controller and reloads the same
     * episode.
     */
    override fun onDialogDismissed() {
        controller.clearAllItem()

        load(null)
    }

    /**
     * Has three outcomes. A page-1 reply is dropped when no reload or header patch is pending. A
     * pending header patch copies the favorite count, favorite flag and post count into the
     * header, shows a toast, hides the indicator and returns. Otherwise the reply updates
     * contentId, thumbnail and number label and goes to the setter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEpisodeDetailResult(result: EpisodeDetailResponseModel) {
        // For example, with page 1, isRefreshUpdate false and needUpdateHeader false, the reply is
        // stale, and feeding it on would rebuild rows.
        if (page == 1 && isRefreshUpdate.value == false && !needUpdateHeader) {
            return
        }

        if (needUpdateHeader) {
            val oldHeaderItem = headerItem
            headerItem = oldHeaderItem?.copy(
                favoriteCount = result.favoriteCount,
                favoriteFlag = result.favoriteFlag,
                postCount = result.postCount
            )
            // The patch path needs the header to have been built already, because both sides of
            // changeItem are force-unwrapped.
            controller.changeItem(oldHeaderItem!!, headerItem!!)

            if (result.favoriteFlag) {
                Toast.makeText(getContext(), getContext().getString(R.string.favorite_toast_regist), Toast.LENGTH_SHORT)
                    .show()
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.favorite_toast_delete), Toast.LENGTH_SHORT)
                    .show()
            }

            indicatorVisibility.postValue(View.INVISIBLE)
            needUpdateHeader = false
            return
        }

        contentId = result.contentId

        thumbnailUrl.postValue(result.thumbnailUrl)

        // The episode number is formatted into the label resource.
        episodeNumberLabel.postValue((getApplication() as TTFCApplication).getString(R.string.book_detail_episode_number_label, result.episodeNumber))

        set_episodeDetailResponseModel(result)
    }

    /**
     * Page-1 replies count only during a reload; later pages from loadMore always pass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onContentsPostListResult(result: ContentsPostListResponseModel) {
        if (page == 1 && isRefreshUpdate.value == false) {
            return
        }

        set_contentsPostListResponseModel(result)
    }

    /**
     * A pending scene removal is treated differently from a normal page. The sticky header's count
     * takes the reply's totalNumber, the removed scene's row is dropped and a toast confirms it.
     * Otherwise the reply goes to the setter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onFavoriteSceneListResult(result: FavoriteSceneListResponseModel) {
        if (page == 1 && isRefreshUpdate.value == false && targetSceneItem == null) {
            return
        }

        val sceneItem = targetSceneItem
        if (sceneItem != null) {
            controller.getStickyHeaderItem()?.let {
                val newItem = it.copy(
                    favoriteSceneCount = result.totalNumber
                )
                controller.changeItem(it, newItem)
            }

            controller.removeSceneItem(sceneItem.sceneId)

            targetSceneItem = null

            Toast.makeText(
                getContext(),
                getContext().getString(R.string.favorite_toast_delete),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            set_favoriteSceneListResponseModel(result)
        }
    }

    /**
     * True only when the detail, post and scene replies are all held.
     */
    private fun checkAllApiComplete(): Boolean {
        return _favoriteSceneListResponseModel != null
            && _episodeDetailResponseModel != null
            && _contentsPostListResponseModel != null
    }

    /**
     * An empty controller gets a new header and sticky header first; on later pages or tab
     * switches only list rows are appended. The header's download button shows only when the
     * episode allows downloads and the user is a paid member. Adding rows ends the refresh state.
     */
    private fun addToItemsToController(episodeDetailResult: EpisodeDetailResponseModel,
                                       contentsPostListResult: ContentsPostListResponseModel,
                                       favoriteSceneListResult: FavoriteSceneListResponseModel) {
        val list = mutableListOf<EpisodeDetailItemViewModel>()
        val isInitialAdd = controller.getItemCount() == 0

        episodeDetailResult.let {
            if (isInitialAdd) {
                headerItem = EpisodeDetailHeaderItem(
                    it.previousEpisodeId,
                    it.nextEpisodeId,
                    it.contentTitle,
                    it.episodeTitle,
                    it.favoriteCount,
                    it.postCount,
                    it.favoriteFlag,
                    it.publicationEndDate ?: "",
                    it.description,
                    it.ageLimit ?: "",
                    it.originalAgeLimit ?: "",
                    false,
                    if (it.downloadEnableFlag && SharedPreferencesManager.paidMemberFlag) View.VISIBLE else View.GONE,
                    View.GONE,
                    DownloadStatus.DISABLE,
                    0
                ).also {
                    list.add(it)
                }

                list.add(
                    EpisodeDetailStickyHeaderItem(
                        postCount = it.postCount,
                        rightTabTitle = getContext().getString(R.string.episode_detail_favorite_scene_tag),
                        favoriteSceneCount = favoriteSceneListResult.totalNumber,
                        isPostTabSelected = isPostTabSelected
                    )
                )
            }
        }

        // Only the active tab's reply becomes rows. The other tab's reply is held but not shown.
        val listItem = if (isPostTabSelected) {
            list + buildPostTabItems(contentsPostListResult)
        } else {
            list + buildFavoriteSceneTabItems(favoriteSceneListResult)
        }

        controller.addItem(listItem, true)

        isRefreshUpdate.postValue(false)
    }

    /**
     * Turns each post into a row. The first appended item's link title and subtitle become the
     * post's link line, null strings become empty, and a null freeFlag counts as free. For
     * example, a post with no appended items has two empty link strings, so its link is GONE.
     */
    private fun buildPostTabItems(result: ContentsPostListResponseModel): List<EpisodeDetailItemViewModel> {
        val list = mutableListOf<EpisodeDetailItemViewModel>()
        result.contentsPostList.forEach { post ->
            val appendedList = mutableListOf<PostItemViewModel.AppendedItem>()
            var linkTitle = ""
            var linkSubtitle = ""

            post.appendedList.forEachIndexed { index, item ->
                if (index == 0) {
                    linkTitle = item.linkTitle ?: ""
                    linkSubtitle = item.linkSubtitle ?: ""
                }

                appendedList.add(
                    PostItemViewModel.AppendedItem(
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

            val tagList = mutableListOf<TagItem>()
            post.tagList.forEach { tag ->
                tagList.add(
                    TagItem(
                        id = tag.id,
                        title = tag.title
                    )
                )
            }

            list.add(EpisodeDetailItemViewModel.PostItem(
                postId = post.postId,
                memberId = post.memberId,
                userName = post.userName,
                userIconUrl = post.userIconUrl ?: "",
                officialFlag = post.officialFlag,
                myselfFlag = post.myselfFlag,
                draftFlag = post.draftFlag,
                postDate = post.postDate,
                postLabel = post.postLabel,
                text = post.text,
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
                linkVisibility = if (linkTitle.isEmpty() && linkSubtitle.isEmpty()) View.GONE else View.VISIBLE
            ))
        }
        return list
    }

    /**
     * Each scene reply item becomes one scene row, in reply order.
     */
    private fun buildFavoriteSceneTabItems(result: FavoriteSceneListResponseModel): List<EpisodeDetailItemViewModel> {
        val list = mutableListOf<EpisodeDetailItemViewModel>()
        result.sceneList.forEach { item ->
            list.add(
                EpisodeDetailItemViewModel.SceneItem(
                    item.id,
                    item.contentId,
                    item.episodeId,
                    item.contentType,
                    item.thumbnailUrl,
                    item.contentTitle,
                    item.episodeTitle,
                    null,
                    item.label,
                    item.favoriteFlag,
                    false
                )
            )
        }
        return list
    }

    /**
     * Handles scene and episode favorite removals. For a scene, the scene list is refetched with
     * NUMBER / 2, which is 5 items, for the current page; only its totalNumber is used, for the
     * sticky header. For the episode, needUpdateHeader makes the refetched detail patch the
     * header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteFavoriteResult(result: DeleteFavoriteResponseModel) {
        if (targetSceneItem != null) {

            ApiManager.requestFavoriteSceneList(
                NUMBER / 2,
                page,
                Order.ASCENDING.ordinal,
                null,
                null,
                contentType,
                episodeId
            )
        } else {
            needUpdateHeader = true

            ApiManager.requestEpisodeDetail(
                episodeId,
                contentType,
                NUMBER,
                page
            )
        }
    }

    /**
     * Any registration result leads to a header patch, because only the episode favorite is
     * registered here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistFavoriteResult(result: RegistFavoriteResponseModel) {
        needUpdateHeader = true

        ApiManager.requestEpisodeDetail(
            episodeId,
            contentType,
            NUMBER,
            page
        )
    }

    /**
     * Hides the indicator. The post to update comes from the oldest queued delete, not from the
     * reply. An empty queue, for example after refreshEnd, changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteLikeResult(result: DeleteLikeResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)

        deleteLikeTargetItems.removeFirstOrNull()?.let {
            // The count is adjusted locally with StringUtils instead of refetching the list. The
            // remembered post is taken off the waiting list so a later result cannot apply twice.
            val newItem = it.copy(
                likeFlag = false,
                likeCount = StringUtils.decrementLikeCount(it.likeCount)
            )
            controller.changeItem(it, newItem)
        }
    }

    /**
     * Mirror of onDeleteLikeResult. It takes the oldest queued registration and marks it liked
     * with the count raised by StringUtils.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistLikeResult(result: RegistLikeResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)

        registLikeTargetItems.removeFirstOrNull()?.let {
            val newItem = it.copy(
                likeFlag = true,
                likeCount = StringUtils.incrementLikeCount(it.likeCount)
            )
            controller.changeItem(it, newItem)
        }
    }

    /**
     * After a delete, the whole episode is reloaded from page 1 so the removed post disappears.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeletePostResult(result: DeletePostResponseModel) {
        Toast.makeText(getContext(), R.string.delete_post_confirmation_dialog_complete, Toast.LENGTH_SHORT).show()

        controller.clearAllItem()

        load()

        indicatorVisibility.postValue(View.INVISIBLE)
    }

    /**
     * Passes the bottom navigation visibility on as the send post button state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSlideBottomNavigation(event: BottomNavigationDependBehavior.ShowBottomNavigationViewEvent) {
        _showSendPostButton.postValue(Event(event.value))
    }

    /**
     * Passes the mini audio player visibility on so the view can move its guideline.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onToggleIsVisibleMiniAudioPlayer(event: AudioManager.Event.ToggleIsVisibleMiniAudioPlayerEvent) {
        _updateBottomNavigationBarGuidelineEnd.postValue(Event(event.isVisible))
    }

    override fun onTitleAreaClicked(item: FavoriteSceneItemViewModel) {}

    /**
     * Drops every pending post target and both like queues, so like replies that arrive afterwards
     * find nothing to update. It also ends the refresh state and hides the indicator.
     */
    override fun refreshEnd() {
        targetPostItem = null
        registLikeTargetItems.clear()
        deleteLikeTargetItems.clear()
        isRefreshUpdate.postValue(false)

        indicatorVisibility.postValue(View.INVISIBLE)
    }

    /**
     * Lets a dialog ask for navigation through the same LiveData as the rest of the screen.
     */
    override fun onReplaceFragment(fragment: Fragment) {
        _replaceFragment.postValue(Event(fragment))
    }

    /**
     * Audio events are forwarded to the delegate; the empty overrides here do nothing.
     */
    override fun onChangedAudioPlayParams(event: AudioManager.Event.ChangedAudioPlayParamsEvent) =
        audioManagerDelegate.onChangedAudioPlayParams(event)
    override fun onChangedShuffleFlag(event: AudioManager.Event.ChangedShuffleFlagEvent) =
        audioManagerDelegate.onChangedShuffleFlag(event)
    override fun onDownloadButtonClicked(view: View, downloadStatus: DownloadStatus) {}
    override fun onFinishedAudioPlayer(event: AudioManager.Event.FinishedAudioPlayerEvent) =
        audioManagerDelegate.onFinishedAudioPlayer(event)
    override fun onIsPlayingChanged(event: AudioManager.Event.IsPlayingChangedEvent) =
        audioManagerDelegate.onIsPlayingChanged(event)
    override fun onOnboardingMaskClicked() {}
    override fun onPlaylistSaveButtonClicked() {}
    override fun onUpdateSeekBar(event: AudioManager.Event.UpdateSeekBarEvent) =
        audioManagerDelegate.onUpdateSeekBar(event)
    override fun onVolumeChanged(event: AudioManager.Event.VolumeChangedEvent) =
        audioManagerDelegate.onVolumeChanged(event)

    companion object {
        // Page size for every list request. loadMore compares the row count against page * NUMBER
        // to decide whether another page exists.
        const val NUMBER = 10
    }

}
