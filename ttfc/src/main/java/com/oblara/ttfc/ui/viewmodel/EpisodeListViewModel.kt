/*
 * Backs the episode list screen for one content item. It asks ApiManager for the episode list and
 * turns the response into header, sticky-header and episode rows in an EpisodeController. Screen
 * state and one-shot navigation or dialog requests reach the view through LiveData. Row taps pass
 * membership, purchase and content-type checks before they open fragments, drive AudioManager,
 * start downloads or begin billing. API results, download progress, player changes and purchases
 * arrive as EventBus events on the main thread, and each one swaps a copied row into the
 * controller; contentId and contentType must be set before load().
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.FavoriteType
import com.oblara.ttfc.HierarchyType
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.CheckProfileApi
import com.oblara.ttfc.data.api.ContentEpisodeListApi
import com.oblara.ttfc.data.api.DeleteFavoriteApi
import com.oblara.ttfc.data.api.DownloadRefreshApi
import com.oblara.ttfc.data.api.RegistFavoriteApi
import com.oblara.ttfc.data.database.DownloadEvent
import com.oblara.ttfc.data.database.DownloadStatus
import com.oblara.ttfc.data.database.DownloadUtil
import com.oblara.ttfc.data.database.entity.DownloadAllEntity
import com.oblara.ttfc.data.database.entity.DownloadEntity
import com.oblara.ttfc.data.request.DeleteFavoriteRequestModel
import com.oblara.ttfc.data.response.CheckProfileResponseModel
import com.oblara.ttfc.data.response.ContentEpisodeListResponseModel
import com.oblara.ttfc.data.response.DeleteFavoriteResponseModel
import com.oblara.ttfc.data.response.DownloadRefreshResponseModel
import com.oblara.ttfc.data.response.ErrorResponseModel
import com.oblara.ttfc.data.response.RegistFavoriteResponseModel
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.fragment.AddAudioTrackFragment
import com.oblara.ttfc.ui.fragment.AudioDetailFragment
import com.oblara.ttfc.ui.fragment.BaseDialogFragment
import com.oblara.ttfc.ui.fragment.BookDetailFragment
import com.oblara.ttfc.ui.fragment.BookPlayerFragment
import com.oblara.ttfc.ui.fragment.CommonDialogFragment
import com.oblara.ttfc.ui.fragment.ContentsPostListFragment
import com.oblara.ttfc.ui.fragment.ContentsUserListFragment
import com.oblara.ttfc.ui.fragment.DownloadContentListFragment
import com.oblara.ttfc.ui.fragment.EditProfileFragment
import com.oblara.ttfc.ui.fragment.EpisodeDetailFragment
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.NewPostDialogFragment
import com.oblara.ttfc.ui.fragment.NewsDetailFragment
import com.oblara.ttfc.ui.view.BottomNavigationDependBehavior
import com.oblara.ttfc.ui.view.epoxyController.EpisodeController
import com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode
import com.oblara.ttfc.ui.viewmodel.interfaces.IEpisodeList
import com.oblara.ttfc.ui.viewmodel.items.AppendedItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.CreatePlaylistItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.BillingManager
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Passes itself to its EpisodeController, so the row callbacks overridden below are driven from
 * the list. The other interfaces receive API results and audio, slide and download events through
 * EventBus handlers on the main thread.
 */
class EpisodeListViewModel(application: Application)
    : BaseViewModel(application),
    IEpisode,
    IEpisodeList,
    AudioManager.AudioManagerListener,
    ContentEpisodeListApi.OnResultEvent,
    DeleteFavoriteApi.OnResultEvent,
    RegistFavoriteApi.OnResultEvent,
    DownloadRefreshApi.OnResultEvent,
    CheckProfileApi.OnResultEvent,
    BottomNavigationDependBehavior.OnSlideEvent {

    /**
     * True while an episode list request started by load() is running. It is set back to false
     * once the rows are added or refreshEnd() runs, so the view can stop its refresh spinner.
     */
    val isRefreshUpdate = MutableLiveData<Boolean>()

    /**
     * Blocking progress indicator. It is made VISIBLE while a favorite toggle or the profile check
     * before billing is in flight, and it is hidden again by those results, by
     * onDownloadRefreshResult and by refreshEnd().
     */
    val indicatorVisibility = MutableLiveData<Int>(View.INVISIBLE)

    /**
     * Starts true and only turns false when a list result arrives. onErrorResult sets it back to
     * true only while a list request is flagged as in flight.
     */
    val isEpisodeListApiError = MutableLiveData(true)

    /**
     * Stays GONE until a list result for video content arrives on a device where isAmazonDevice is
     * false.
     */
    val chromeCastButtonVisibility = MutableLiveData(View.GONE)

    /**
     * Handles the three AudioManager listener methods this class only forwards: shuffle flag, seek
     * bar and volume.
     */
    private val audioManagerDelegate = AudioManager.interfaceDelegateMethods()

    /**
     * Set before each episode list request so that onErrorResult can tell a failed list request
     * from other API errors. Only onErrorResult clears it.
     */
    private var isInCallingContentEpisodeListApi = false

    /**
     * When true, the next list result only updates the header's favorite fields instead of
     * rebuilding rows. The favorite result handlers set it, and the list result handler clears it
     * after use.
     */
    private var needUpdateHeader = false

    /**
     * The product chosen in requestPurchase, held until onProfileResult decides whether billing
     * opens. It stays null until a purchase request passes the device, billing and sale-date
     * checks.
     */
    private var productParams: BillingManager.ProductParams? = null

    /**
     * Must be set, with contentType, before load(). Both go to every list and favorite request and
     * are used to filter download events for this screen.
     */
    var contentId = 0

    /**
     * Holds a ContentType ordinal and is compared against ContentType.VIDEO, AUDIO and BOOK
     * ordinals throughout, for example to pick the episode count label and tracking name.
     */
    var contentType = 0

    /**
     * Episode to scroll to after the next full list result. scrollToTargetEpisodeId clears it
     * after one attempt.
     */
    var episodeId: Int? = null

    /**
     * title and thumbnailUrl come from the list result. Both must be non-empty before the new-post
     * dialog can be built from them.
     */
    val title = MutableLiveData<String>()

    val thumbnailUrl = MutableLiveData<String>()

    val genreIconUrl = MutableLiveData<String>()

    val genreLabel = MutableLiveData<String>()

    /**
     * Holds every row. It receives this view model as its callback target and the text to show
     * when the list has no episodes.
     */
    val controller: EpisodeController = EpisodeController(
        context,
        this,
        context.getString(R.string.content_episode_no_result)
    )

    /**
     * Episode whose download popup menu was opened last, or -1 when the header's menu was opened.
     * updateDownloadStatus redraws the row with this id.
     */
    var targetEpisodeId = 0

    /**
     * Each private MutableLiveData below is exposed read-only, and values are posted wrapped in
     * Event. postValue hands the value to the main thread later, and several posts made before
     * that happens collapse into the last one.
     */
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>> = _replaceFragment

    private val _scrollToTargetEpisodePosition = MutableLiveData<Event<Int>>()
    val scrollToTargetEpisodePosition: LiveData<Event<Int>> = _scrollToTargetEpisodePosition

    private val _showNewPostDialog = MutableLiveData<Event<BaseDialogFragment>>()
    val showNewPostDialog: LiveData<Event<BaseDialogFragment>> = _showNewPostDialog

    private val _showPopupMenu = MutableLiveData<Event<View>>()
    val showPopupMenu: LiveData<Event<View>> = _showPopupMenu

    private val _showAddToPlaylistErrorDialog = MutableLiveData<Event<DialogFragment>>()
    val showAddToPlaylistErrorDialog: LiveData<Event<DialogFragment>> =
        _showAddToPlaylistErrorDialog

    private val _showAddAudioTrackDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showAddAudioTrackDialog: LiveData<Event<BottomSheetDialogFragment>> =
        _showAddAudioTrackDialog

    private val _showNewMemberRegistrationDialog =
        MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>> =
        _showNewMemberRegistrationDialog

    private val _showBillingDialog = MutableLiveData<Event<BillingManager.ProductParams>>()
    val showBillingDialog: LiveData<Event<BillingManager.ProductParams>> = _showBillingDialog

    private val _shareContent = MutableLiveData<Event<Unit>>()
    val shareContent: LiveData<Event<Unit>> = _shareContent

    private val _showCommentPostButton = MutableLiveData<Event<Boolean>>()
    val showCommentPostButton: LiveData<Event<Boolean>> = _showCommentPostButton

    private val _updateBottomNavigationBarGuidelineEnd = MutableLiveData<Event<Boolean>>()
    val updateBottomNavigationBarGuidelineEnd: LiveData<Event<Boolean>> =
        _updateBottomNavigationBarGuidelineEnd

    private val _moveToSplash = MutableLiveData<Event<Unit>>()
    val moveToSplash: LiveData<Event<Unit>> = _moveToSplash

    /**
     * Initialised from the player's current shuffle state without running the setter. Every later
     * assignment also calls AudioManager.toggleShuffleEpisodeList with the new value.
     */
    private var shuffleFlag = AudioManager.isPlayingShuffle
        set(value) {
            field = value
            AudioManager.toggleShuffleEpisodeList(value)
        }

    /**
     * True keeps the server's episode order and false reverses it. The flag is used when rows are
     * built and is passed to the sticky header as its sort state.
     */
    private var sortFlag = true

    /**
     * Download status of the row whose popup menu was opened, saved together with targetEpisodeId.
     */
    var targetDownloadStatus = DownloadStatus.DISABLE

    fun load() {
        // Does nothing while any row exists, so callers that need a reload clear the controller
        // first, as onEventListSwiped and onSuccessfulPurchased do.
        if (controller.getItemCount() != 0) return

        isRefreshUpdate.postValue(true)
        // The in-flight flag goes up before the request so that an error reported for it is
        // attributed to the list.
        isInCallingContentEpisodeListApi = true
        ApiManager.requestContentEpisodeList(contentId, contentType)
    }

    override fun onEventListSwiped() {
        // The clear is required first, because load() skips the request while any row is present.
        controller.clearAllItem()
        load()
    }

    override fun onCommentButtonClicked() {
        Logger.d("onCommentButtonClicked")

        // Taps are ignored while BottomNavigationDependBehavior reports the bottom navigation view
        // as hidden.
        if (!BottomNavigationDependBehavior.isShowBottomNavigationView)
            return

        // Non-members get the registration dialog. Members whose name is not set go to profile
        // editing with a toast instead of the post dialog, then the method returns.
        if (SharedPreferencesManager.paidMemberFlag) {
            if (SharedPreferencesManager.nameNotSetFlag) {
                _replaceFragment.postValue(
                    Event(
                        EditProfileFragment.newInstance(
                            SharedPreferencesManager.getMyProfile()
                        )
                    )
                )
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.post_toast_unable),
                    Toast.LENGTH_SHORT
                )
                    .show()
                return
            }
            // Before the first list result, title and thumbnailUrl are still unset, so the tap is
            // dropped silently. This check also keeps the !! reads below from throwing.
            if (title.value.isNullOrEmpty() || thumbnailUrl.value.isNullOrEmpty())
                return
            // The post dialog is prefilled with one appended item built from this content's id,
            // type, title and thumbnail.
            _showNewPostDialog.postValue(
                Event(
                    NewPostDialogFragment.newInstance(
                        null,
                        listOf(
                            AppendedItemViewModel.AppendedItem(
                                contentId,
                                HierarchyType.CONTENT.type,
                                (getApplication<TTFCApplication>()).getString(R.string.new_post_type_text_content),
                                contentType,
                                thumbnailUrl.value!!,
                                title.value!!,
                                "",
                                ""
                            )
                        ),
                        null,
                        false,
                        emptyList()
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

    override fun onDescriptionOpenButtonClicked(item: EpisodeItemViewModel.EpisodeListHeaderItem) {
        Logger.d("onDescriptionOpenButtonClicked")
        // Rows are never changed in place. A copy with the new expand state is handed to the
        // controller together with the old item so it can swap them.
        val newItem = item.copy(isExpand = true)
        controller.changeItem(item, newItem)
    }

    override fun onDescriptionCloseButtonClicked(item: EpisodeItemViewModel.EpisodeListHeaderItem) {
        Logger.d("onDescriptionCloseButtonClicked")
        val newItem = item.copy(isExpand = false)
        controller.changeItem(item, newItem)
    }

    override fun onShuffleButtonClicked() {
        Logger.d("onShuffleButtonClicked")
        // The player gets the whole list of episode ids before a random start episode is picked.
        // The list must hold at least one episode, because random() throws on an empty list.
        AudioManager.episodeIdList = controller.getEpisodeIdList() as ArrayList<Int>
        val episodeId = controller.getEpisodeIdList().random()
        AudioManager.loadEpisode(context, episodeId)
        // Assigning through the setter also tells AudioManager to shuffle its episode list.
        shuffleFlag = true
    }

    override fun onSortButtonClicked() {
        Logger.d("onSortButtonClicked")
        // Flips the order flag and reverses the rows already shown. Later list results are then
        // reversed the same way when they are built.
        sortFlag = !sortFlag
        controller.reversedListItem()
    }

    override fun onContentFavoriteButtonClicked(item: EpisodeItemViewModel.EpisodeListHeaderItem) {
        Logger.d("onContentFavoriteButtonClicked")
        // Members toggle based on the header's current favoriteFlag. The result handlers then
        // re-request the list so the header can show the new state; non-members get the
        // registration dialog.
        if (SharedPreferencesManager.paidMemberFlag) {
            // Stays visible until the header-only list result that follows the favorite change
            // hides it.
            indicatorVisibility.postValue(View.VISIBLE)
            if (item.favoriteFlag) {
                // The delete request takes a list of targets, and here it holds only this content.
                val target = DeleteFavoriteRequestModel.Target(
                    contentId.toLong(),
                    FavoriteType.CONTENT.ordinal,
                    contentType
                )
                ApiManager.requestDeleteFavorite(listOf(target))
            } else {
                ApiManager.requestRegistFavorite(
                    contentId.toLong(),
                    FavoriteType.CONTENT.ordinal,
                    contentType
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

    override fun onContentFavoriteCountClicked() {
        Logger.d("onContentFavoriteCountClicked")
        // Opens the list of users who favorited this content.
        _replaceFragment.postValue(
            Event(
                ContentsUserListFragment.newInstance(
                    contentId,
                    HierarchyType.CONTENT.ordinal,
                    contentType
                )
            )
        )
    }

    override fun onContentCommentButtonClicked() {
        // Follows the same flow as onCommentButtonClicked, but without the bottom navigation
        // check.
        Logger.d("onContentCommentButtonClicked")
        if (SharedPreferencesManager.paidMemberFlag) {
            if (SharedPreferencesManager.nameNotSetFlag) {
                _replaceFragment.postValue(
                    Event(
                        EditProfileFragment.newInstance(
                            SharedPreferencesManager.getMyProfile()
                        )
                    )
                )
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.post_toast_unable),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            if (title.value.isNullOrEmpty() || thumbnailUrl.value.isNullOrEmpty())
                return
            _showNewPostDialog.postValue(
                Event(
                    NewPostDialogFragment.newInstance(
                        null,
                        listOf(
                            AppendedItemViewModel.AppendedItem(
                                contentId,
                                HierarchyType.CONTENT.type,
                                (getApplication<TTFCApplication>()).getString(R.string.new_post_type_text_content),
                                contentType,
                                thumbnailUrl.value!!,
                                title.value!!,
                                "",
                                ""
                            )
                        ),
                        null,
                        false,
                        emptyList()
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

    override fun onContentCommentCountClicked() {
        _replaceFragment.postValue(
            Event(
                ContentsPostListFragment.newInstance(
                    contentId,
                    HierarchyType.CONTENT.ordinal,
                    contentType
                )
            )
        )
    }

    override fun onContentShareButtonClicked() {
        Logger.d("onContentShareButtonClicked")
        // Only signals the view; the observer decides what is shared and how.
        _shareContent.postValue(Event(Unit))
    }

    override fun onContentDownloadButtonClicked(view: View, downloadStatus: DownloadStatus) {
        // Dispatches on the header's download status. ENABLE downloads all downloadable episodes,
        // DURING opens the popup menu, and anything else opens the download list.
        when (downloadStatus) {
            DownloadStatus.ENABLE -> {
                checkWifiOffDownload {
                    // Only EpisodeItem rows among the controller's downloadable items are sent,
                    // and only their ids.
                    val episodeIdList = controller.getDownloadEnableItemList()
                        .filterIsInstance(EpisodeItemViewModel.EpisodeItem::class.java)
                        .map { it.episodeId }
                    DownloadUtil.requestAllDownload(
                        contentId,
                        contentType,
                        -1,
                        episodeIdList
                    )
                    // The header switches to DURING in the same block as the request, without
                    // waiting for a download event to report it.
                    val headerItem = controller.getHeaderItem()
                    val newItem = headerItem.copy(downloadStatus = DownloadStatus.DURING)
                    controller.changeItem(headerItem, newItem)
                }
            }

            DownloadStatus.DURING -> {
                // Uses -1 in place of an episode id to record that the popup was opened from the
                // header rather than from an episode row.
                targetEpisodeId = -1
                targetDownloadStatus = downloadStatus
                _showPopupMenu.postValue(Event(view))
            }

            else -> {
                // Any other header status, such as COMPLETE or DISABLE, opens the download list.
                _replaceFragment.postValue(Event(DownloadContentListFragment.newInstance()))
            }
        }
    }

    override fun onPackClicked(item: EpisodeItemViewModel.EpisodeListHeaderItem) {
        // Only a pack that has a product and is not yet purchased starts a purchase; otherwise the
        // tap does nothing.
        item.product?.let {
            if (!item.purchasedFlag) {
                Logger.d("都度課金パック未購入")
                requestPurchase(
                    it.productId,
                    it.productCode,
                    contentType,
                    item.productStartDate,
                    item.productEndDate
                )
            }
        }
    }

    override fun onThumbnailClicked(item: EpisodeItemViewModel.EpisodeItem) {
        // The checks run in order: non-members can only open free rows, unpurchased products go to
        // purchase, and only then does the content type pick the action. For example, a non-member
        // tapping a paid row with a product gets the registration dialog, not the purchase flow.
        if (!SharedPreferencesManager.paidMemberFlag && !item.freeFlag) {
            _showNewMemberRegistrationDialog.postValue(
                Event(
                    NewMemberRegistrationDialogFragment.newInstance()
                )
            )
            return
        }

        if (item.product != null && !item.purchasedFlag) {
            Logger.d("都度課金エピソード未購入")
            requestPurchase(
                item.product.productId,
                item.product.productCode,
                contentType,
                item.productStartDate,
                item.productEndDate
            )
            return
        }

        when (item.contentType) {
            // VIDEO opens the detail screen with the LANDSCAPE boot type, while onEpisodeClicked
            // passes no boot type.
            ContentType.VIDEO -> {
                _replaceFragment.postValue(
                    Event(
                        EpisodeDetailFragment.newInstance(
                            item.episodeId,
                            item.contentId,
                            item.contentType.ordinal,
                            EpisodeDetailFragment.BootType.LANDSCAPE
                        )
                    )
                )
            }

            ContentType.AUDIO -> {
                // When the mini player is showing the tapped episode, the tap toggles playback and
                // flips this row's playing flag at once instead of waiting for a player event.
                if (AudioManager.isVisibleMiniPlayer) {
                    if (AudioManager.episodeId == item.episodeId) {
                        AudioManager.playOrPause()
                        val targetItem = controller.getTargetItem(item.episodeId)
                        val newItem = targetItem.copy(isPlayingAudio = !item.isPlayingAudio)
                        controller.changeItem(targetItem, newItem)
                    } else {
                        // For a different episode, the list is handed over again and
                        // forceChangePlayWhenReady is called before the new episode loads. Shuffle
                        // is then switched off through the setter.
                        AudioManager.episodeIdList = controller.getEpisodeIdList() as ArrayList<Int>
                        AudioManager.forceChangePlayWhenReady()
                        AudioManager.loadEpisode(context, item.episodeId)
                        shuffleFlag = false
                    }
                } else {
                    AudioManager.episodeIdList = controller.getEpisodeIdList() as ArrayList<Int>
                    AudioManager.loadEpisode(context, item.episodeId)
                    shuffleFlag = false
                }
            }

            ContentType.BOOK -> {
                _replaceFragment.postValue(
                    Event(
                        BookPlayerFragment.newInstance(item.episodeId)
                    )
                )
            }

            else -> Logger.e("Unknown ContentType")
        }
    }

    override fun onEpisodeClicked(item: EpisodeItemViewModel.EpisodeItem) {
        Logger.d("onEpisodeClicked")
        // Uses the same membership and purchase gates, in the same order, as onThumbnailClicked.
        if (!SharedPreferencesManager.paidMemberFlag && !item.freeFlag) {
            _showNewMemberRegistrationDialog.postValue(
                Event(
                    NewMemberRegistrationDialogFragment.newInstance()
                )
            )
            return
        }

        if (item.product != null && !item.purchasedFlag) {
            Logger.d("都度課金エピソード未購入")
            requestPurchase(
                item.product.productId,
                item.product.productCode,
                contentType,
                item.productStartDate,
                item.productEndDate
            )
            return
        }

        when (item.contentType) {
            ContentType.VIDEO -> {
                _replaceFragment.postValue(
                    Event(
                        EpisodeDetailFragment.newInstance(
                            item.episodeId,
                            item.contentId,
                            item.contentType.ordinal
                        )
                    )
                )
            }

            ContentType.AUDIO -> {
                // The audio detail screen gets the episode ids in the current row order along with
                // the tapped episode.
                val episodeIdList = controller.getEpisodeIdList() as ArrayList<Int>
                _replaceFragment.postValue(
                    Event(
                        AudioDetailFragment.newInstance(
                            item.episodeId, episodeIdList, item.title, false
                        )
                    )
                )
            }

            ContentType.BOOK -> {
                _replaceFragment.postValue(
                    Event(
                        BookDetailFragment.newInstance(
                            item.episodeId, item.title
                        )
                    )
                )
            }

            // GOODS episodes open NewsDetailFragment with the episode id.
            ContentType.GOODS -> {
                _replaceFragment.postValue(
                    Event(
                        NewsDetailFragment.newInstance(item.episodeId)
                    )
                )
            }

            else -> Logger.e("Unknown ContentType")
        }
    }

    override fun onDownloadButtonClicked(view: View, episodeId: Int, downloadStatus: DownloadStatus) {
        Logger.d("onDownloadButtonClicked: downloadStatus=$downloadStatus")

        // ENABLE starts a single-episode download. In-progress, waiting, paused, failed and
        // disabled rows open the popup menu with the row remembered, and COMPLETE opens the
        // download list.
        when (downloadStatus) {
            DownloadStatus.ENABLE -> {
                checkWifiOffDownload {
                    DownloadUtil.requestDownload(contentId, contentType, episodeId)
                }
            }

            DownloadStatus.DURING,
            DownloadStatus.WAIT,
            DownloadStatus.PREPARE,
            DownloadStatus.PAUSE,
            DownloadStatus.ERROR,
            DownloadStatus.ERROR_FILE_WRITE_ERROR,
            DownloadStatus.DISABLE,
            -> {
                // The row and its status are saved before the popup is posted, so whoever handles
                // the menu choice can read which row it was opened for.
                targetEpisodeId = episodeId
                targetDownloadStatus = downloadStatus
                _showPopupMenu.postValue(Event(view))
            }

            DownloadStatus.COMPLETE -> {
                _replaceFragment.postValue(Event(DownloadContentListFragment.newInstance()))
            }

            else -> Logger.d("Unknown DownloadStatus")
        }
    }

    override fun onPlaylistButtonClicked(item: EpisodeItemViewModel.EpisodeItem) {
        Logger.d("onPlaylistButtonClicked")
        if (SharedPreferencesManager.paidMemberFlag) {
            // Rows with any product, whether their own or one taken from the content pack when
            // freeFlag is false, cannot be added to a playlist. Those rows show an error dialog
            // instead of the add-track sheet.
            if (item.product != null) {
                val dialog: DialogFragment = CommonDialogFragment.getInstance(
                    (getApplication<TTFCApplication>()).getString(R.string.common_error_dialog_title),
                    (getApplication<TTFCApplication>()).getString(R.string.track_cannot_add_to_playlist_dialog_message),
                    null,
                    (getApplication<TTFCApplication>()).getString(R.string.common_error_dialog_positive_button)
                )
                _showAddToPlaylistErrorDialog.postValue(Event(dialog))
            } else {
                val addTrackItem = CreatePlaylistItemViewModel.TrackItem(
                    item.episodeId,
                    item.thumbnailUrl,
                    item.title
                )
                _showAddAudioTrackDialog.postValue(
                    Event(
                        AddAudioTrackFragment.newInstance(
                            addTrackItem
                        )
                    )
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onContentEpisodeListResult(result: ContentEpisodeListResponseModel) {
        // Any list result clears the error flag, including the header-only result that follows a
        // favorite change.
        isEpisodeListApiError.postValue(false)

        // The cast button is only shown for video content, and never on devices flagged as Amazon.
        if (contentType == ContentType.VIDEO.ordinal && !SharedPreferencesManager.isAmazonDevice) {
            chromeCastButtonVisibility.postValue(View.VISIBLE)
        }

        // Handles the result that follows a favorite change. Only the header's favorite flag,
        // count and post count change, a toast reports the new state, and the method returns
        // before rows are rebuilt, scrolled or tracked.
        if (needUpdateHeader) {
            val headerItem = controller.getHeaderItem()
            val newItem = headerItem.copy(
                favoriteFlag = result.favoriteFlag,
                favoriteCount = result.favoriteCount ?: "",
                postCount = result.postCount
            )
            controller.changeItem(headerItem, newItem)

            if (result.favoriteFlag) Toast.makeText(
                context,
                context.getString(R.string.favorite_toast_regist),
                Toast.LENGTH_SHORT
            ).show()
            else Toast.makeText(
                context,
                context.getString(R.string.favorite_toast_delete),
                Toast.LENGTH_SHORT
            ).show()
            indicatorVisibility.postValue(View.INVISIBLE)
            needUpdateHeader = false
            return
        }

        // A full result refreshes the LiveData used for the screen title and the new-post dialog.
        title.postValue(result.contentTitle)
        thumbnailUrl.postValue(result.thumbnailUrl)
        genreIconUrl.postValue(result.genreIconUrl ?: "")
        genreLabel.postValue(result.genreLabel ?: "")

        val episodeItemList = mutableListOf<EpisodeItemViewModel>()
        // The playlist icon is shown only on rows of audio content.
        val thirdLabelVisibility = if (contentType == ContentType.AUDIO.ordinal)
            View.VISIBLE
        else
            View.GONE
        (if (sortFlag) result.episodeList else result.episodeList.reversed()).forEach {
            val product: EpisodeItemViewModel.Product?
            val purchasedFlag: Boolean
            val productStartDate: String?
            val productEndDate: String?
            when {
                it.product != null -> {
                    product = EpisodeItemViewModel.Product(
                        it.product.productId,
                        it.product.productCode
                    )
                    purchasedFlag = it.purchasedFlag
                    productStartDate = it.productStartDate
                    productEndDate = it.productEndDate
                }

                result.product != null && it.freeFlag == false -> {
                    product = EpisodeItemViewModel.Product(
                        result.product!!.productId,
                        result.product!!.productCode
                    )
                    purchasedFlag = result.purchasedFlag
                    productStartDate = result.productStartDate
                    productEndDate = result.productEndDate
                }

                else -> {
                    product = null
                    purchasedFlag = false
                    productStartDate = null
                    productEndDate = null
                }
            }

            val downloadEntity = DownloadUtil.getDownloadEpisode(
                context,
                it.contentType,
                it.episodeId,
            )
            // A stored download record overrides the server flag. With no record, or a status
            // getStatus cannot map, downloadEnableFlag picks ENABLE or DISABLE.
            val downloadStatus =
                (downloadEntity?.downloadStatus?.let { status -> DownloadStatus.getStatus(status) } ?: if (it.downloadEnableFlag) DownloadStatus.ENABLE else DownloadStatus.DISABLE)
            // The label uses only the episode's own product, so rows that took the pack's product
            // above get an empty label. An unpurchased product shows price and viewing deadline; a
            // purchased one shows its start deadline when present, otherwise its expiration date.
            val priceStr = if (it.product == null) {
                ""
            } else if (!it.purchasedFlag) {
                String.format(
                    (getApplication<TTFCApplication>()).getString(R.string.content_episode_product_price_viewing_deadline),
                    it.product.price,
                    it.product.viewingDeadline
                )
            } else if (it.product.startDeadLine != null) {
                String.format(
                    (getApplication<TTFCApplication>()).getString(R.string.content_episode_product_start_deadline),
                    it.product.startDeadLine
                )
            } else {
                String.format(
                    (getApplication<TTFCApplication>()).getString(R.string.content_episode_product_expiration_date),
                    it.product.expirationDate
                )
            }
            // Hidden for non-downloadable episodes, for non-members and for episodes still locked
            // behind a purchase. Example: a member, a downloadable episode, no pack and no product
            // gives VISIBLE, while an episode product with purchasedFlag false gives GONE.
            val downloadIconVisibility =
                when {
                    !it.downloadEnableFlag || !SharedPreferencesManager.paidMemberFlag -> View.GONE
                    (result.product != null && !result.purchasedFlag && it.freeFlag == false) || (product != null && !it.purchasedFlag) -> View.GONE
                    else -> View.VISIBLE
                }

            // A freeFlag of null counts as free, and the free label is only shown to non-members.
            // isPlayingAudio is true only for the episode the player holds while it is playing.
            val item = EpisodeItemViewModel.EpisodeItem(
                contentId = contentId,
                episodeId = it.episodeId,
                contentType = ContentType.fromOrdinal(it.contentType),
                thumbnailUrl = it.thumbnailUrl ?: "",
                title = it.title,
                deliveryDate = it.deliveryDate,
                playbackStatus = it.playbackStatus,
                favoriteFlag = it.favoriteFlag,
                newArrivalsFlag = it.newArrivalsFlag,
                ageLimit = it.ageLimit ?: "",
                originalAgeLimit = it.originalAgeLimit ?: "",
                freeFlag = it.freeFlag ?: true,
                purchasedFlag = purchasedFlag,
                productStartDate = productStartDate,
                productEndDate = productEndDate,
                product = product,
                productLabel = priceStr,
                downloadIconVisibility = downloadIconVisibility,
                playlistIconVisibility = thirdLabelVisibility,
                downloadStatus = downloadStatus,
                downloadProgress = downloadEntity?.downloadProgress ?: 0,
                isShowFreeLabel = if (!SharedPreferencesManager.paidMemberFlag) (it.freeFlag ?: true) else false,
                isPlayingAudio = AudioManager.episodeId == it.episodeId && AudioManager.isPlaying
            )
            episodeItemList.add(item)
        }

        // The header's download icon is shown when at least one episode row shows its own icon.
        val downloadIconVisibility =
            if (episodeItemList.any { it is EpisodeItemViewModel.EpisodeItem && it.downloadIconVisibility == View.VISIBLE }) View.VISIBLE else View.GONE
        // Header rows are only built while the controller is empty, which happens on first load or
        // after a clear. Otherwise only the episode rows are passed to addItem.
        if (controller.getItemCount() == 0) {
            val episodeCountLabel = when (contentType) {
                ContentType.VIDEO.ordinal -> {
                    String.format(
                        (getApplication<TTFCApplication>()).getString(R.string.content_episode_video_episode_count_label),
                        result.episodeCount
                    )
                }

                ContentType.AUDIO.ordinal -> {
                    String.format(
                        (getApplication<TTFCApplication>()).getString(R.string.content_episode_audio_episode_count_label),
                        result.episodeCount
                    )
                }

                ContentType.BOOK.ordinal -> {
                    String.format(
                        (getApplication<TTFCApplication>()).getString(R.string.content_episode_book_episode_count_label),
                        result.episodeCount
                    )
                }

                else -> ""
            }
            // Both headers are inserted at index 0. Once the header below is added, the order is
            // header, sticky header, then episodes.
            episodeItemList.add(
                0,
                EpisodeItemViewModel.EpisodeListStickyHeaderItem(
                    episodeCountLabel,
                    shuffleFlag,
                    sortFlag,
                    contentType == ContentType.AUDIO.ordinal
                )
            )

            val metaDataList = result.metaDataList?.map {
                EpisodeItemViewModel.EpisodeMetaDataItem(
                    it.title,
                    it.data
                )
            }

            // The content-level pack product, if any, used for the header's pack button.
            val product = result.product?.let {
                EpisodeItemViewModel.Product(
                    it.productId,
                    it.productCode
                )
            }
            // Follows the same label rules as the episode rows, applied to the content-level
            // product and purchase flag.
            val priceStr = when {
                result.product == null -> ""
                !result.purchasedFlag -> String.format(
                    (getApplication<TTFCApplication>()).getString(R.string.content_episode_product_price_viewing_deadline),
                    result.product!!.price,
                    result.product!!.viewingDeadline
                )

                else -> {
                    if (result.product!!.startDeadLine != null) {
                        String.format(
                            (getApplication<TTFCApplication>()).getString(R.string.content_episode_product_start_deadline),
                            result.product!!.startDeadLine
                        )
                    } else {
                        String.format(
                            (getApplication<TTFCApplication>()).getString(R.string.content_episode_product_expiration_date),
                            result.product!!.expirationDate
                        )
                    }
                }
            }
            // COMPLETE when no episode row is ENABLE. This also covers lists where every row is
            // DISABLE, in progress or already downloaded; with one ENABLE row the header offers a
            // download-all.
            val downloadButtonStatus =
                if (episodeItemList.count { it is EpisodeItemViewModel.EpisodeItem && it.downloadStatus == DownloadStatus.ENABLE } == 0)
                    DownloadStatus.COMPLETE
                else
                    DownloadStatus.ENABLE
            val headerItem =
                EpisodeItemViewModel.EpisodeListHeaderItem(
                    result.favoriteFlag,
                    result.favoriteCount ?: "",
                    result.postCount,
                    result.contentTitle,
                    result.publicationEndDate ?: "",
                    result.description,
                    result.productionYear,
                    result.ageLimit,
                    result.originalAgeLimit,
                    metaDataList ?: listOf(),
                    result.copyright,
                    isExpand = false,
                    downloadIconVisibility = downloadIconVisibility,
                    purchasedFlag = result.purchasedFlag,
                    packTitle = result.contentTitle,
                    productStartDate = result.productStartDate,
                    productEndDate = result.productEndDate,
                    product = product,
                    productLabel = priceStr,
                    downloadStatus = downloadButtonStatus,
                    downloadProgress = 0,
                )
            episodeItemList.add(0, headerItem)
        }

        controller.addItem(episodeItemList)

        // The spinner stops and the pending scroll target is applied only after the rows are in
        // the controller, because the scroll position is looked up there.
        isRefreshUpdate.postValue(false)
        scrollToTargetEpisodeId()

        // isLogSending lets the screen view be tracked only once. This class never resets it, so
        // reloads after a swipe or a purchase send nothing more; only video, audio and book
        // content send a screen name with the content id and title.
        if (!isLogSending) {
            isLogSending = true
            if (contentType == ContentType.VIDEO.ordinal) {
                TrackingLogManager.track(
                    "動画詳細/$contentId/${result.contentTitle}",
                    "動画詳細",
                    listOf(contentId.toString(), result.contentTitle)
                )
            } else if (contentType == ContentType.AUDIO.ordinal) {
                TrackingLogManager.track(
                    "音楽詳細/$contentId/${result.contentTitle}",
                    "音楽詳細",
                    listOf(contentId.toString(), result.contentTitle)
                )
            } else if (contentType == ContentType.BOOK.ordinal) {
                TrackingLogManager.track(
                    "書籍詳細/$contentId/${result.contentTitle}",
                    "書籍詳細",
                    listOf(contentId.toString(), result.contentTitle)
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onErrorResult(result: ErrorResponseModel) {
        super.onErrorResult(result)
        // A failure is only reported as a list error while a list request is flagged as in flight.
        // The flag is then cleared so later unrelated errors leave the list state alone.
        if (isInCallingContentEpisodeListApi) {
            isEpisodeListApiError.postValue(true)
            isInCallingContentEpisodeListApi = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteFavoriteResult(result: DeleteFavoriteResponseModel) {
        // A favorite change reuses the list request to fetch the new counts. needUpdateHeader
        // makes the result handler update only the header.
        needUpdateHeader = true
        isInCallingContentEpisodeListApi = true
        ApiManager.requestContentEpisodeList(contentId, contentType)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistFavoriteResult(result: RegistFavoriteResponseModel) {
        needUpdateHeader = true
        isInCallingContentEpisodeListApi = true
        ApiManager.requestContentEpisodeList(contentId, contentType)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDownloadRefreshResult(result: DownloadRefreshResponseModel) {
        // Hides the indicator, then stores the refreshed limits for the episode named in the
        // result.
        indicatorVisibility.postValue(View.INVISIBLE)

        DownloadUtil.refreshDownloadData(
            contentType,
            result.episodeId,
            result.memberLimitDate,
            result.downloadLimit,
            result.expirationDate
        )
        // Redraws the row for targetEpisodeId, the row whose popup menu was opened last, not
        // necessarily result.episodeId.
        updateDownloadStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onProfileResult(result: CheckProfileResponseModel) {
        indicatorVisibility.postValue(View.INVISIBLE)

        // Acts only when requestPurchase stored a product. billingPossibleFlag from the fresh
        // profile decides between the billing dialog and moving to the splash screen.
        productParams?.let {
            if (result.billingPossibleFlag) {
                _showBillingDialog.postValue(Event(it))
            } else {
                _moveToSplash.postValue(Event(Unit))
            }
        }
    }

    // ダウンロードを一時停止した際に行う処理
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPauseDownload(dlEvent: DownloadEvent.PauseDownload) {
        Logger.d("onEventPauseDownload: episodeId=${dlEvent.entity.episodeId}")
        // Pause, start and progress events only change the episode's own row; the header is left
        // as it is.
        updateEpisodeItem(dlEvent.entity)
    }

    // ダウンロード中に行う処理
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDuringDownload(dlEvent: DownloadEvent.DuringDownload) {
        Logger.d("onEventDuringDownload: episodeId=${dlEvent.entity.episodeId}")
        // Redraws the row with the entity's current status and progress.
        updateEpisodeItem(dlEvent.entity)
    }

    // ダウンロード中のステータス通知を受け取った際に行う処理
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventNoticeProgress(dlEvent: DownloadEvent.NoticeProgress) {
        Logger.d("onEventNoticeProgress: episodeId=${dlEvent.entity.episodeId}")
        // Progress notices go through the same row update, so each notice costs one row swap in
        // the controller.
        updateEpisodeItem(dlEvent.entity)
    }

    // ダウンロード完了時に行う処理
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventEndDownload(dlEvent: DownloadEvent.EndDownload) {
        Logger.d("onEventEndDownload: episodeId=${dlEvent.entity.episodeId}")
        // Completion updates the row, then takes the header's status and progress from
        // downloadAllEntity.
        updateEpisodeItem(dlEvent.entity)
        updateEpisodeHeaderItem(dlEvent.downloadAllEntity)
    }

    // ダウンロードキャンセル時、エピソード削除時に行う処理
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventEndCancelDelete(dlEvent: DownloadEvent.EndCancelDelete) {
        Logger.d("onEventEndCancelDelete: episodeId=${dlEvent.entity.episodeId}")
        // Cancel and delete force the row back to ENABLE whatever the stored status is. The header
        // status is then derived from the downloadable rows that remain.
        updateEpisodeItem(dlEvent.entity, DownloadStatus.ENABLE)
        updateEpisodeHeaderItem(null)
    }

    // ダウンロードエラー時に行う処理
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventEndError(dlEvent: DownloadEvent.EndError) {
        Logger.d("onEventEndError: episodeId=${dlEvent.entity.episodeId}")
        // Error events keep the entity's own status on the row, and the header is recomputed from
        // the remaining downloadable rows.
        updateEpisodeItem(dlEvent.entity)
        updateEpisodeHeaderItem(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessfulPurchased(event: MainActivity.SuccessfulPurchasedEvent) {
        // Clearing first makes load() fetch again, so purchase flags, labels and the header are
        // rebuilt from the new result.
        controller.clearAllItem()
        load()
    }

    fun updateDownloadStatus() {
        val targetItem = controller.getTargetItem(targetEpisodeId)
        // Without a stored download record the row falls back to ENABLE.
        val downloadEntity = DownloadUtil.getDownloadEpisode(context, contentType, targetEpisodeId)
        val newItem = targetItem.copy(
            downloadStatus = downloadEntity?.downloadStatus?.let { DownloadStatus.getStatus(it) } ?: DownloadStatus.ENABLE
        )
        controller.changeItem(targetItem, newItem)
    }

    /**
     * The default argument reads the player's current state, so callers can resync the playing row
     * without passing a value.
     */
    fun syncAudioIsPlaying(isPlaying: Boolean = AudioManager.isPlaying) {
        val targetItem = controller.getTargetItem(AudioManager.episodeId)
        val newItem = targetItem.copy(isPlayingAudio = isPlaying)
        controller.changeItem(targetItem, newItem)
    }

    private fun updateEpisodeItem(entity: DownloadEntity) {
        // Download events arrive for every content, so entities for other content are ignored.
        if (entity.contentId != contentId || entity.contentType != contentType)
            return

        val targetItem = controller.getTargetItem(entity.episodeId)
        // A status getStatus cannot map is shown as ENABLE, and progress is copied from the entity
        // either way.
        val downloadStatus = DownloadStatus.getStatus(entity.downloadStatus)
        val newItem = targetItem.copy(
            downloadStatus = downloadStatus ?: DownloadStatus.ENABLE,
            downloadProgress = entity.downloadProgress
        )
        controller.changeItem(targetItem, newItem)
    }

    private fun updateEpisodeItem(entity: DownloadEntity, downloadStatus: DownloadStatus) {
        // Shares the content filter of the overload above, but writes the given status and leaves
        // progress unchanged.
        if (entity.contentId != contentId || entity.contentType != contentType)
            return

        val targetItem = controller.getTargetItem(entity.episodeId)
        val newItem = targetItem.copy(downloadStatus = downloadStatus)
        controller.changeItem(targetItem, newItem)
    }

    private fun updateEpisodeHeaderItem(downloadAllEntity: DownloadAllEntity?) {
        // With an entity, status and progress come from it. With null, the header is COMPLETE when
        // no downloadable rows remain and ENABLE otherwise, and progress resets to 0.
        val downloadStatus = downloadAllEntity?.getDownloadStatus()
            ?: run { if (controller.getDownloadEnableItemList().isEmpty()) DownloadStatus.COMPLETE else DownloadStatus.ENABLE }
        val progress = downloadAllEntity?.getProgress() ?: 0
        val headerItem = controller.getHeaderItem()
        val newItem = headerItem.copy(
            downloadStatus = downloadStatus,
            downloadProgress = progress
        )
        controller.changeItem(headerItem, newItem)
    }

    override fun refreshEnd() {
        // Stops both the refresh spinner and the blocking indicator.
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    private fun scrollToTargetEpisodeId() {
        // episodeId is cleared after one attempt even when the episode is not in the list and the
        // position is -1. Later results therefore never scroll.
        episodeId?.let {
            val itemPosition = controller.getTargetItemPosition(it)
            if (itemPosition != -1) {
                _scrollToTargetEpisodePosition.postValue(Event(itemPosition))
            }
            episodeId = null
        }
    }

    private fun requestPurchase(productId: Int, productCode: String, contentType: Int, productStartDate: String?, productEndDate: String?) {
        // Checks run in order: Amazon devices, then accounts without billing, each get an error
        // dialog. A start date blocks with the before-sale toast and an end date with the
        // after-sale toast. For example, a null start date with an end date set shows the
        // after-sale toast and does not start billing.
        if (SharedPreferencesManager.isAmazonDevice) {
            this.showErrorDialog(
                CommonDialogFragment.getInstance(
                    (getApplication<TTFCApplication>()).getString(R.string.common_error_dialog_title),
                    (getApplication<TTFCApplication>()).getString(R.string.billing_content_not_supported),
                    null,
                    (getApplication<TTFCApplication>()).getString(R.string.common_error_dialog_positive_button)
                )
            )
            return
        }
        if (!SharedPreferencesManager.billingPossibleFlag) {
            this.showErrorDialog(
                CommonDialogFragment.getInstance(
                    (getApplication<TTFCApplication>()).getString(R.string.common_error_dialog_title),
                    (getApplication<TTFCApplication>()).getString(R.string.billing_content_not_available),
                    null,
                    (getApplication<TTFCApplication>()).getString(R.string.common_error_dialog_positive_button)
                )
            )
            return
        }

        when {
            productStartDate != null -> {
                Toast.makeText(
                    context,
                    context.getString(
                        R.string.billing_content_before_sale,
                        productStartDate
                    ),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

            productEndDate != null -> {
                Toast.makeText(
                    context,
                    context.getString(
                        R.string.billing_content_after_sale,
                        productEndDate
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
                // Only when neither date is set is the product stored for onProfileResult.
                productParams = BillingManager.ProductParams(
                    false,
                    productId,
                    productCode,
                    contentType
                )
                // The indicator stays visible until onProfileResult hides it.
                indicatorVisibility.postValue(View.VISIBLE)
                ApiManager.requestCheckProfile()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onIsPlayingChanged(event: AudioManager.Event.IsPlayingChangedEvent) {
        // Passes the event's value so the row matches the player rather than the current
        // AudioManager read.
        syncAudioIsPlaying(event.isPlaying)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onChangedAudioPlayParams(event: AudioManager.Event.ChangedAudioPlayParamsEvent) {
        // Every episode row is recomputed. Only the row matching the event's episode id is marked
        // playing, and only while the event says playback is on.
        controller.getEpisodeItemList().forEach {
            val newItem = it.copy(isPlayingAudio = it.episodeId == event.audioPlayParams.episodeId && event.isPlaying)
            controller.changeItem(it, newItem)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onFinishedAudioPlayer(event: AudioManager.Event.FinishedAudioPlayerEvent) {
        // Clears the playing flag on the row the controller reports as playing audio.
        val playingAudioItem = controller.getPlayingAudioItem()
        val newItem = playingAudioItem.copy(isPlayingAudio = false)
        controller.changeItem(playingAudioItem, newItem)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSlideBottomNavigation(event: BottomNavigationDependBehavior.ShowBottomNavigationViewEvent) {
        // Passes the bottom navigation's shown state to the view to show or hide the comment post
        // button.
        _showCommentPostButton.postValue(Event(event.value))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onToggleIsVisibleMiniAudioPlayer(event: AudioManager.Event.ToggleIsVisibleMiniAudioPlayerEvent) {
        // Passes the mini player's visibility so the view can move its bottom guideline.
        _updateBottomNavigationBarGuidelineEnd.postValue(Event(event.isVisible))
    }

    override fun onChangedShuffleFlag(event: AudioManager.Event.ChangedShuffleFlagEvent) {
        // These three methods carry no @Subscribe annotation here and only forward to the shared
        // delegate.
        audioManagerDelegate.onChangedShuffleFlag(event)
    }

    override fun onUpdateSeekBar(event: AudioManager.Event.UpdateSeekBarEvent) {
        // Seek bar updates do not touch any row of this list.
        audioManagerDelegate.onUpdateSeekBar(event)
    }

    override fun onVolumeChanged(event: AudioManager.Event.VolumeChangedEvent) {
        // Volume changes are likewise left to the delegate.
        audioManagerDelegate.onVolumeChanged(event)
    }
}
