/*
 * Shows an audio episode's detail screen: a sticky-header list driven by AudioDetailViewModel's
 * Epoxy controller, plus the popups, dialogs and share intents that the view model asks for
 * through one-shot events. newInstance logs a tracking entry and packs the episode arguments,
 * which onViewCreated unpacks and passes to viewModel.load after every observer is attached. Two
 * PopupMenus, one for post options and one for download actions, share onMenuItemClick, and
 * downloadPopupMenuFlag records which one opened last. The bottom guideline's end offset is set
 * from the action bar height and the mini player's visibility, both at creation and on each
 * resume.
 */
package com.oblara.ttfc.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.oblara.ttfc.ArticleType
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.DownloadPopupMenu
import com.oblara.ttfc.HierarchyType
import com.oblara.ttfc.PostOptionType
import com.oblara.ttfc.R
import com.oblara.ttfc.ReportType
import com.oblara.ttfc.ShareType
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.database.DownloadStatus
import com.oblara.ttfc.data.database.DownloadUtil
import com.oblara.ttfc.databinding.FragmentAudioDetailBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.AudioDetailViewModel
import com.oblara.ttfc.ui.viewmodel.items.AppendedItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.Keys
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.PreferenceUtils
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Serves as the click listener for both the post option popup and the download popup, so each
 * popup passes this fragment to setOnMenuItemClickListener.
 */
class AudioDetailFragment : BaseFragment(), PopupMenu.OnMenuItemClickListener {
    private val viewModel: AudioDetailViewModel by viewModels()

    lateinit var binding: FragmentAudioDetailBinding

    /**
     * Set to true when the download popup opens and to false when either post option popup opens.
     * onMenuItemClick reads it to choose whether item ids are DownloadPopupMenu or PostOptionType
     * ordinals.
     */
    private var downloadPopupMenuFlag = false

    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    /**
     * Bundle keys for newInstance and onViewCreated. Each key is the constant's own name, so
     * EPISODE_ID.key is "EPISODE_ID".
     */
    enum class ArgumentKeys {
        EPISODE_ID,
        EPISODE_ID_LIST,
        SHOW_AUDIO_PLAYER,
        SHUFFLE_FLAG;

        val key = name
    }

    companion object {
        fun newInstance(
            episodeId: Int,
            episodeIdList: ArrayList<Int>,
            episodeTitle: String,
            showAudioPlayer: Boolean,
            shuffleFlag: Boolean = false
        ): AudioDetailFragment {
            // Sends the tracking log whenever an instance is built, before the fragment is shown.
            // It uses the episode id and title, and the title is not kept in the arguments.
            TrackingLogManager.track(
                "トラック詳細/${episodeId}/${episodeTitle}",
                "トラック詳細",
                listOf(episodeId.toString(), episodeTitle)
            )

            // The arguments written here are the only input onViewCreated reads. A fragment built
            // any other way has no arguments, and the casts there throw.
            return AudioDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(ArgumentKeys.EPISODE_ID.key, episodeId)
                    putIntegerArrayList(ArgumentKeys.EPISODE_ID_LIST.key, episodeIdList)
                    putBoolean(ArgumentKeys.SHOW_AUDIO_PLAYER.key, showAudioPlayer)
                    putBoolean(ArgumentKeys.SHUFFLE_FLAG.key, shuffleFlag)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned before updateBottomNavigationBarGuidelineEnd, because that
        // method reads the guideline through binding.
        binding = FragmentAudioDetailBinding.inflate(inflater, container, false)
        // The view lifecycle owner lets data-bound LiveData expressions in the layout stop
        // updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        // Sets the first guideline offset from the mini player's current visibility. Later changes
        // arrive through the updateBottomNavigationBarGuidelineEnd event and through onResume.
        updateBottomNavigationBarGuidelineEnd(AudioManager.isVisibleMiniPlayer)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavigationBarGuideline(binding.bottomNavigationBarGuideline)

        // Runs once, just before the first draw. Waiting 300 ms more re-dispatches window insets
        // to the guideline and then makes the send-post button fully opaque.
        view.doOnPreDraw {
            binding.bottomNavigationBarGuideline.postDelayed({
                ViewCompat.requestApplyInsets(binding.bottomNavigationBarGuideline)
                binding.sendPostButton.alpha = 1.0f
            }, 300)
        }

        binding.viewModel = viewModel
        
        val layoutManager = StickyHeaderLinearLayoutManager(requireContext())
        binding.audioDetailList.layoutManager = layoutManager
        // Pagination: each time the listener fires onLoadMore, the view model fetches the next
        // page, and the controller rebuilds the list.
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        binding.audioDetailList.addOnScrollListener(scrollListener!!)
        // The list renders whatever models the view model's Epoxy controller builds, so list
        // changes are made in the view model and not here.
        binding.audioDetailList.setController(viewModel.controller)

        // Every observer here is tied to viewLifecycleOwner and wraps its handler in
        // EventObserver, so each event is handled once and stops when the view is destroyed.
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.showAudioPlayerDialog.observe(viewLifecycleOwner, onShowAudioPlayerDialogEvent())
        viewModel.showAddAudioTrackDialog.observe(viewLifecycleOwner, onShowAddAudioTrackDialogEvent())
        viewModel.showAppendedDialog.observe(viewLifecycleOwner, onShowAppendedDialog())
        viewModel.sharePost.observe(viewLifecycleOwner, onSharePost())
        viewModel.openPostOptionMenuForMyself.observe(viewLifecycleOwner, onOpenPostOptionMenuForMyself())
        viewModel.openPostOptionMenuForOthers.observe(viewLifecycleOwner, onOpenPostOptionMenuForOthers())
        viewModel.showNewPostDialog.observe(viewLifecycleOwner, onShowNewPostDialog())
        viewModel.showDownloadPopupMenu.observe(viewLifecycleOwner, onShowDownloadPopupMenu())
        viewModel.showAddToPlaylistErrorDialog.observe(viewLifecycleOwner, onShowAddToPlaylistErrorDialogEvent())
        viewModel.showNewMemberRegistrationDialog.observe(viewLifecycleOwner, onShowNewMemberRegistrationDialogEvent())
        viewModel.shareEpisode.observe(viewLifecycleOwner, onShareEpisode())
        viewModel.showCommentPostButton.observe(viewLifecycleOwner, onShowCommentPostButtonEvent())
        viewModel.updateBottomNavigationBarGuidelineEnd.observe(viewLifecycleOwner, onUpdateBottomNavigationBarGuidelineEndEvent())
        viewModel.replaceEpisodeListFragment.observe(viewLifecycleOwner, onReplaceEpisodeListFragmentEvent())

        // The view model is subscribed to the event bus before load starts. onPause unsubscribes
        // it and onResume subscribes it again.
        viewModel.registerEventBus()

        // Each value is cast to non-null. If the arguments bundle is null, the safe call yields
        // null and the cast throws, so load never runs with missing data.
        val episodeId = arguments?.getInt(ArgumentKeys.EPISODE_ID.key) as Int
        val episodeIdList = arguments?.getIntegerArrayList(ArgumentKeys.EPISODE_ID_LIST.key) as ArrayList<Int>
        val showAudioPlayer = arguments?.getBoolean(ArgumentKeys.SHOW_AUDIO_PLAYER.key) as Boolean
        val shuffleFlag = arguments?.getBoolean(ArgumentKeys.SHUFFLE_FLAG.key) as Boolean

        // Starts loading only after all observers are attached, so no event emitted during the
        // load is missed.
        viewModel.load(episodeId, episodeIdList, showAudioPlayer, shuffleFlag)
    }

    override fun onResume() {
        super.onResume()

        // Re-dispatches insets to the guideline each time the screen returns to the foreground,
        // for example after another screen is closed.
        ViewCompat.requestApplyInsets(binding.bottomNavigationBarGuideline)

        viewModel.registerEventBus()

        // The error and Wi-Fi dialog observers are added here and removed in onPause. Those
        // dialogs therefore appear only while the fragment is resumed, and each resume starts with
        // one observer per LiveData.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
        viewModel.wifiOffDialogFragment.observe(viewLifecycleOwner, onShowWifiOnlyConfirmationDialogFragment())

        // Refreshes the header's download state, which may have changed while the screen was
        // paused.
        viewModel.updateDownloadStatus()

        // Re-reads the play-from-start preference on each resume, in case it was changed on
        // another screen.
        viewModel.playFromStartFlag.postValue(PreferenceUtils.getBooleanPreference(requireContext(), Keys.IS_AUDIO_PLAY_FROM_START))

        updateBottomNavigationBarGuidelineEnd(AudioManager.isVisibleMiniPlayer)

        // isInitialized is still false on the first resume, so the refresh runs only on later
        // resumes, and only when the view model has flagged isRefreshUpdate as true.
        if (isInitialized && viewModel.isRefreshUpdate.value == true) {
            viewModel.onEventListSwiped()
        }

        isInitialized = true
    }

    override fun onPause() {
        super.onPause()

        // Unsubscribing here means bus events that arrive while paused are not delivered to this
        // view model.
        viewModel.unregisterEventBus()

        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
        viewModel.wifiOffDialogFragment.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Detaches every observer added in onViewCreated before unbinding, so no handler runs
        // against a binding that has been unbound.
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.showAudioPlayerDialog.removeObservers(viewLifecycleOwner)
        viewModel.showAddAudioTrackDialog.removeObservers(viewLifecycleOwner)
        viewModel.showAppendedDialog.removeObservers(viewLifecycleOwner)
        viewModel.sharePost.removeObservers(viewLifecycleOwner)
        viewModel.openPostOptionMenuForMyself.removeObservers(viewLifecycleOwner)
        viewModel.openPostOptionMenuForOthers.removeObservers(viewLifecycleOwner)
        viewModel.showNewPostDialog.removeObservers(viewLifecycleOwner)
        viewModel.showDownloadPopupMenu.removeObservers(viewLifecycleOwner)
        viewModel.showAddToPlaylistErrorDialog.removeObservers(viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)
        viewModel.shareEpisode.removeObservers(viewLifecycleOwner)
        viewModel.showCommentPostButton.removeObservers(viewLifecycleOwner)
        viewModel.updateBottomNavigationBarGuidelineEnd.removeObservers(viewLifecycleOwner)
        viewModel.replaceEpisodeListFragment.removeObservers(viewLifecycleOwner)

        binding.unbind()

        // super is called last, so viewLifecycleOwner is still valid for the removeObservers calls
        // above.
        super.onDestroyView()
    }

    /**
     * The new fragment is shown through the parent fragment's child fragment stack, so the parent
     * must be a BaseFragment or the cast throws.
     */
    private fun onReplaceFragmentEvent() = EventObserver<Fragment> {
        (parentFragment as BaseFragment).replaceChildFragment(it)
    }

    private fun onShowAudioPlayerDialogEvent() = EventObserver<AudioPlayerFragment> {
        showAudioPlayer(it)
    }

    private fun onShowAddAudioTrackDialogEvent() = EventObserver<AddAudioTrackFragment> {
        showDialogFragment(it, DialogTags.ADD_AUDIO_TRACK)
    }

    private fun onShowAppendedDialog() = EventObserver<DialogFragment> {
        showDialogFragment(it, DialogTags.APPENDED)
    }

    /**
     * Builds the share URL from the share base, the article type segment and the id of the post
     * the user acted on. It then opens the system chooser with it as plain text.
     */
    private fun onSharePost() = EventObserver<Unit> {
        val url = "${SharedPreferencesManager.share}" +
                "/${ShareType.ARTICLE.value}" +
                "/${viewModel.targetPostItem?.postId}"

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, url)
        intent.type = "text/plain"

        val chooserIntent = Intent.createChooser(intent, getString(R.string.share_page_title))
        startActivity(chooserIntent)
    }

    private fun onOpenPostOptionMenuForMyself() = EventObserver<View> {
        // The item ids are PostOptionType ordinals, which onMenuItemClick turns back into enum
        // values once downloadPopupMenuFlag is false.
        val popupMenu = PopupMenu(requireContext(), it)
        with(popupMenu.menu) {
            add(1, PostOptionType.MODIFY.ordinal, Menu.NONE, requireContext().getString(R.string.audio_detail_modify))
            add(1, PostOptionType.DELETE.ordinal, Menu.NONE, requireContext().getString(R.string.audio_detail_delete))
            add(1, PostOptionType.CANCEL.ordinal, Menu.NONE, requireContext().getString(R.string.audio_detail_cancel))
        }
        popupMenu.setOnMenuItemClickListener(this)
        popupMenu.show()

        // The flag is set after show(). No item can be clicked until the menu is on screen, so
        // clicks always see the updated value.
        downloadPopupMenuFlag = false
    }

    /**
     * Posts by other users offer only report and cancel, with ids from the same PostOptionType
     * ordinals as the own-post menu.
     */
    private fun onOpenPostOptionMenuForOthers() = EventObserver<View> {
        val popupMenu = PopupMenu(requireContext(), it)
        with(popupMenu.menu) {
            add(1, PostOptionType.REPORT.ordinal, Menu.NONE, requireContext().getString(R.string.audio_detail_report))
            add(1, PostOptionType.CANCEL.ordinal, Menu.NONE, requireContext().getString(R.string.audio_detail_cancel))
        }
        popupMenu.setOnMenuItemClickListener(this)
        popupMenu.show()

        downloadPopupMenuFlag = false
    }

    /**
     * Both popups number their items with ordinals of different enums, so the same itemId, for
     * example 0, can mean a download action or a post option. The flag picks the enum.
     */
    override fun onMenuItemClick(item : MenuItem): Boolean {
        if (downloadPopupMenuFlag) {
            when (DownloadPopupMenu.fromOrdinal(item.itemId)) {
                // Cancel drops the queued or running download and then asks for a download sync so
                // the queue moves on.
                DownloadPopupMenu.CANCEL -> {
                    DownloadUtil.requestCancel(ContentType.AUDIO.ordinal, viewModel.episodeId)
                    DownloadUtil.requestAudioDownloadSync()
                }
                DownloadPopupMenu.PAUSE -> {
                    DownloadUtil.requestPause(ContentType.AUDIO.ordinal, viewModel.episodeId)
                }
                // Restart goes through checkWifiOffDownload, which gets the lambda that re-queues
                // the download with the content and episode ids.
                DownloadPopupMenu.RESTART -> {
                    viewModel.checkWifiOffDownload {
                        DownloadUtil.requestDownload(
                            viewModel.contentId,
                            ContentType.AUDIO.ordinal,
                            viewModel.episodeId
                        )
                    }
                }
                // Delete removes the stored files for this one episode, syncs the queue and
                // refreshes the header's download state so the icon updates.
                DownloadPopupMenu.DELETE -> {
                    DownloadUtil.deleteDownloadData(requireContext(), ContentType.AUDIO.ordinal, listOf(viewModel.episodeId))
                    DownloadUtil.requestAudioDownloadSync()
                    viewModel.updateDownloadStatus()
                }
                // License shows the loading indicator first, then asks the API to refresh the
                // download for this content and episode.
                DownloadPopupMenu.LICENSE -> {
                    viewModel.indicatorVisibility.postValue(View.VISIBLE)
                    ApiManager.requestDownloadRefresh(viewModel.contentId, viewModel.episodeId)
                }
                else -> {}
            }
        } else {
            when (PostOptionType.fromOrdinal(item.itemId)) {
                PostOptionType.MODIFY -> {
                    // Rebuilds the post's attachments and tags in the form NewPostDialogFragment
                    // expects, so the post can be edited. Nothing happens if no target post is
                    // set.
                    viewModel.targetPostItem?.let { appendedItem ->
                        val newPostAppendedList = appendedItem.appendedList.map {
                            val thumbnailUrl = it.thumbnailUrl
                            val linkTitle = it.linkTitle
                            val linkSubtitle = it.linkSubtitle
                            val sceneLabel = it.sceneLabel

                            // The attachment's type decides which id becomes the item id. For
                            // example, an EPISODE attachment uses episodeId, and the !! requires
                            // that id to be present. An unknown type throws, which stops the whole
                            // edit.
                            when (it.type) {
                                HierarchyType.PRODUCTION.type -> {
                                    // Production attachments carry no content type, so it is
                                    // passed as null. The other three types copy contentType from
                                    // the source item.
                                    AppendedItemViewModel.AppendedItem(
                                        id = it.productionId!!,
                                        type = HierarchyType.PRODUCTION.type,
                                        typeText = requireContext().getString(R.string.new_post_type_text_production),
                                        contentType = null,
                                        thumbnailUrl = thumbnailUrl,
                                        linkTitle = linkTitle,
                                        linkSubTitle = linkSubtitle,
                                        sceneLabel = sceneLabel
                                    )
                                }
                                HierarchyType.CONTENT.type -> {
                                    AppendedItemViewModel.AppendedItem(
                                        id = it.contentId!!,
                                        type = HierarchyType.CONTENT.type,
                                        typeText = requireContext().getString(R.string.new_post_type_text_content),
                                        contentType = it.contentType,
                                        thumbnailUrl = thumbnailUrl,
                                        linkTitle = linkTitle,
                                        linkSubTitle = linkSubtitle,
                                        sceneLabel = sceneLabel
                                    )
                                }
                                HierarchyType.EPISODE.type -> {
                                    AppendedItemViewModel.AppendedItem(
                                        id = it.episodeId!!,
                                        type = HierarchyType.EPISODE.type,
                                        typeText = requireContext().getString(R.string.new_post_type_text_episode),
                                        contentType = it.contentType,
                                        thumbnailUrl = thumbnailUrl,
                                        linkTitle = linkTitle,
                                        linkSubTitle = linkSubtitle,
                                        sceneLabel = sceneLabel
                                    )
                                }
                                HierarchyType.SCENE.type -> {
                                    AppendedItemViewModel.AppendedItem(
                                        id = it.sceneId!!,
                                        type = HierarchyType.SCENE.type,
                                        typeText = requireContext().getString(R.string.new_post_type_text_scene),
                                        contentType = it.contentType,
                                        thumbnailUrl = thumbnailUrl,
                                        linkTitle = linkTitle,
                                        linkSubTitle = linkSubtitle,
                                        sceneLabel = sceneLabel
                                    )
                                }
                                else -> throw IllegalArgumentException("Not supported type found: ${it.type}")
                            }
                        }

                        // Tags are copied with a null title turned into an empty string and a post
                        // count of "0".
                        val newPostTagList = appendedItem.tagList.map {
                            TagItemViewModel.AddTagItem(tagId = it.id, tagTitle = it.title ?: "", postCount = "0")
                        }

                        val dialog = NewPostDialogFragment.newInstance(
                            postId = appendedItem.postId,
                            appendedList = newPostAppendedList,
                            text = appendedItem.text,
                            spoilerFlag = appendedItem.spoilerFlag,
                            tagList = newPostTagList
                        )
                        // The view model is the dialog's listener, so the edited post is sent back
                        // to it.
                        dialog.listener = viewModel

                        showDialogFragment(dialog, DialogTags.NEW_POST)
                    }
                }
                PostOptionType.DELETE -> {
                    // The view model, as the listener, receives the user's answer to the delete
                    // confirmation. Unlike report and cancel, this branch leaves targetPostItem
                    // set.
                    val dialog = CommonDialogFragment.getInstance(
                        requireContext().getString(R.string.delete_post_confirmation_dialog_title),
                        requireContext().getString(R.string.delete_post_confirmation_dialog_message),
                        requireContext().getString(R.string.delete_post_confirmation_dialog_negative),
                        requireContext().getString(R.string.delete_post_confirmation_dialog_positive)
                    )
                    dialog.listener = viewModel

                    showDialogFragment(dialog, DialogTags.DELETE_POST)
                }
                PostOptionType.REPORT -> {
                    // The report form gets the post's id, author and text, is marked as a user
                    // article of post type, and is pushed onto the parent's child stack.
                    viewModel.targetPostItem?.let {
                        val reportDialogFragment = ReportDialogFragment.newInstance(
                            targetId = it.postId,
                            userIconUrl = it.userIconUrl,
                            articleType = ArticleType.USER.ordinal,
                            reportType = ReportType.POST.ordinal,
                            userName = it.userName,
                            text = it.text,
                            stampUrl = null
                        )
                        (parentFragment as BaseFragment).replaceChildFragment(reportDialogFragment)
                    }
                    // Cleared even if targetPostItem was already null, so a later menu action
                    // never acts on this post.
                    viewModel.targetPostItem = null
                }
                PostOptionType.CANCEL -> {
                    viewModel.targetPostItem = null
                }
                else -> {}
            }
        }

        return true
    }

    private fun onShowNewPostDialog() = EventObserver<BaseDialogFragment> {
        showDialogFragment(it, DialogTags.NEW_POST)
    }

    /**
     * The options depend on the header's current download status: pause and cancel while waiting
     * or downloading, restart and cancel while paused, cancel only while preparing, and delete on
     * error or when disabled.
     */
    private fun onShowDownloadPopupMenu() = EventObserver<View> {
        val popupMenu = PopupMenu(requireContext(), it)
        with(popupMenu.menu) {
            // When headerItem is null or the status matches none of the cases, only a debug log is
            // written and the popup opens with no items.
            when (viewModel.headerItem?.downloadStatus) {
                DownloadStatus.WAIT,
                DownloadStatus.DURING -> {
                    add(1, DownloadPopupMenu.PAUSE.ordinal, Menu.NONE, requireContext().getString(R.string.download_popup_menu_pause))
                    add(1, DownloadPopupMenu.CANCEL.ordinal, Menu.NONE, requireContext().getString(R.string.download_popup_menu_cancel))
                }
                DownloadStatus.PAUSE -> {
                    add(1, DownloadPopupMenu.RESTART.ordinal, Menu.NONE, requireContext().getString(R.string.download_popup_menu_restart))
                    add(1, DownloadPopupMenu.CANCEL.ordinal, Menu.NONE, requireContext().getString(R.string.download_popup_menu_cancel))
                }
                DownloadStatus.PREPARE -> {
                    add(1, DownloadPopupMenu.CANCEL.ordinal, Menu.NONE, requireContext().getString(R.string.download_popup_menu_cancel))
                }
                DownloadStatus.ERROR,
                DownloadStatus.ERROR_FILE_WRITE_ERROR -> {
                    add(1, DownloadPopupMenu.DELETE.ordinal, Menu.NONE, requireContext().getString(R.string.download_popup_menu_delete))
                }
                DownloadStatus.DISABLE -> {
                    add(1, DownloadPopupMenu.DELETE.ordinal, Menu.NONE, requireContext().getString(R.string.download_popup_menu_delete))
                }
                else -> Logger.d("Unknown DownloadStatus")
            }
        }
        popupMenu.setOnMenuItemClickListener(this)
        popupMenu.show()

        // Marks the next onMenuItemClick as a download action, which sends item ids through
        // DownloadPopupMenu.fromOrdinal.
        downloadPopupMenuFlag = true
    }

    private fun onShowAddToPlaylistErrorDialogEvent() = EventObserver<DialogFragment> {
        showDialogFragment(it, DialogTags.CANNOT_ADD_TRACK)
    }

    private fun onShowNewMemberRegistrationDialogEvent() = EventObserver<BottomSheetDialogFragment> {
        showDialogFragment(it, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
    }

    private fun onShareEpisode() = EventObserver<Unit> {
        // Episode share URL, built from the share base, the episode segment, the music segment and
        // the current episode id.
        val url = SharedPreferencesManager.share +
            "/${ShareType.EPISODE.value}/${ShareType.MUSIC.value}" +
            "/${viewModel.episodeId}"

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, url)
        intent.type = "text/plain"

        val chooserIntent = Intent.createChooser(intent, getString(R.string.share_page_title))
        startActivity(chooserIntent)
    }

    /**
     * Fades the send-post button in or out over 250 ms. fillAfter keeps the end alpha after the
     * animation finishes, so the button stays hidden after a fade-out.
     */
    private fun onShowCommentPostButtonEvent() = EventObserver<Boolean> { visible ->
        val animation = if (visible) {
            AlphaAnimation(0.0f, 1.0f).apply {
                duration = 250
                fillAfter = true
            }
        } else {
            AlphaAnimation(1.0f, 0.0f).apply {
                duration = 250
                fillAfter = true
            }
        }
        binding.sendPostButton.startAnimation(animation)
    }

    private fun onUpdateBottomNavigationBarGuidelineEndEvent() = EventObserver<Boolean> {
        updateBottomNavigationBarGuidelineEnd(it)
    }

    // Returns to an EpisodeListFragment already on the back stack, or opens a new one.
    private fun onReplaceEpisodeListFragmentEvent() = EventObserver<Pair<Int, Int>> {
        val parentFragment = parentFragment as BaseFragment

        // The result of this block is the EpisodeListFragment that was updated, or null when no
        // entry named "EpisodeListFragment" is on the back stack or the first remaining fragment
        // is not one.
        val episodeListFragment = with(parentFragment.childFragmentManager) {
            backStackEntryCount.run {
                var backStackId: Int? = null

                // Finds the first back stack entry with that name, counting from the bottom of the
                // stack, and keeps its id.
                for (i in 0 until backStackEntryCount) {
                    if (getBackStackEntryAt(i).name == "EpisodeListFragment") {
                        backStackId = getBackStackEntryAt(i).id
                        break
                    }
                }

                // Pops that entry and every entry above it. The inclusive flag also removes the
                // matching entry itself.
                backStackId?.let { backStackEntryId ->
                    parentFragment.childFragmentManager.popBackStack(
                        backStackEntryId,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )

                    // Takes the first fragment the manager holds and, if it is an
                    // EpisodeListFragment, passes it the pair's first and second values.
                    val lastFragment = parentFragment.childFragmentManager.fragments.first()

                    (lastFragment as? EpisodeListFragment)?.apply {
                        updateContentParams(it.first, it.second)
                    }
                }
            }
        }

        // When nothing was reused, a new EpisodeListFragment is built from the same pair and
        // pushed onto the parent's stack.
        if (episodeListFragment == null) {
            parentFragment.replaceChildFragment(
                EpisodeListFragment.newInstance(
                    it.first,
                    it.second
                )
            )
        }
    }

    /**
     * Sets the guideline's end offset to the theme's action bar height, plus the collapsed mini
     * player height when the mini player is visible. For example, with a 168 px bar and a 180 px
     * player, the offset is 348 px when the player is shown and 168 px when it is hidden.
     */
    private fun updateBottomNavigationBarGuidelineEnd(isVisibleMiniAudioPlayer: Boolean) = with(TypedValue()) {
        // If the theme has no actionBarSize attribute, the guideline is left unchanged.
        if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, this, true)) {
            val actionBarHeight = TypedValue.complexToDimensionPixelSize(data, resources.displayMetrics)
            val miniAudioPlayerHeight = resources.getDimensionPixelSize(R.dimen.audio_collapsed_height)
            val params = binding.bottomNavigationBarGuideline.layoutParams as ConstraintLayout.LayoutParams
            params.guideEnd = if (isVisibleMiniAudioPlayer) (actionBarHeight + miniAudioPlayerHeight) else actionBarHeight
            // The layout params are assigned back to the guideline so the new offset triggers a
            // layout pass.
            binding.bottomNavigationBarGuideline.layoutParams = params
        }
    }
}
