/*
 * Runs the detail screen for one book episode. It connects an Epoxy list, which uses a
 * sticky-header layout manager and an endless-scroll listener, to the view model's controller. It
 * then turns the view model's event streams into child-fragment navigation, dialogs, share
 * choosers, post option popups and a fading post button. The episode id and optional start time
 * travel in the arguments bundle. The show-player flag instead sits in a companion field that
 * newInstance writes, onViewCreated reads and onDestroyView clears. Event-bus registration and the
 * error-dialog observer follow onResume and onPause, while the other observers use the view
 * lifecycle. A bottom guideline is kept above the action bar height, plus the collapsed audio
 * player height when that player is visible.
 */
package com.oblara.ttfc.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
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
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.HierarchyType
import com.oblara.ttfc.PostOptionType
import com.oblara.ttfc.R
import com.oblara.ttfc.ReportType
import com.oblara.ttfc.ShareType
import com.oblara.ttfc.databinding.FragmentBookDetailBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.BookDetailViewModel
import com.oblara.ttfc.ui.viewmodel.items.AppendedItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 書籍エピソード詳細画面Fragment
 */

class BookDetailFragment : BaseFragment(), PopupMenu.OnMenuItemClickListener {

    /**
     * Scoped to this fragment by the viewModels() delegate, so the same instance is reused across
     * view recreations of this fragment.
     */
    private val viewModel: BookDetailViewModel by viewModels()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBookDetailBinding
    /**
     * Created in onViewCreated against the list's layout manager and added to the list there.
     */
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    companion object {

        /**
         * One value shared by every BookDetailFragment, so the last newInstance call wins.
         * Example: newInstance(5, "a", true) then newInstance(6, "b") before the first fragment's
         * view exists makes both read false.
         */
        private var isShowBookPlayer = false

        /**
         * The tracking call runs when the instance is built, not when it is shown. episodeTitle
         * goes only into the tracking label and list, never into the arguments. For example,
         * episodeId 12 gives a label ending in "/12/<title>".
         */
        fun newInstance(
            episodeId: Int,
            episodeTitle: String,
            showBookPlayer: Boolean = false,
            startTime: Int? = null
        ): BookDetailFragment {
            isShowBookPlayer = showBookPlayer
            TrackingLogManager.track(
                "書籍エピソード詳細/$episodeId/$episodeTitle",
                "書籍エピソード詳細",
                listOf(episodeId.toString(), episodeTitle)
            )
            return BookDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(ArgumentKeys.EPISODE_ID.key, episodeId)
                    // No START_TIME key is written when startTime is null.
                    startTime?.let { putInt(ArgumentKeys.START_TIME.key, it) }
                }
            }
        }
    }

    /**
     * Keys for the arguments bundle; each key string equals the constant's name, e.g.
     * "EPISODE_ID".
     */
    enum class ArgumentKeys {
        EPISODE_ID,
        START_TIME;

        val key: String = this.name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The value returned by super is ignored; the screen's view is always the inflated binding
        // root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentBookDetailBinding.inflate(inflater, container, false)
        // Lets LiveData expressions in the layout follow the view lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        (activity as AppCompatActivity).apply {
            // The cast above throws ClassCastException if the host activity is not an
            // AppCompatActivity. The toolbar becomes the action bar with an up arrow and no title.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        // Sets the guideline before the first layout so the initial position already reflects
        // whether the mini player is showing.
        updateBottomNavigationBarGuidelineEnd(AudioManager.isVisibleMiniPlayer)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomNavigationBarGuideline(binding.bottomNavigationBarGuideline)

        view.doOnPreDraw {
            // 描画後に少し遅らせてインセットを再適用し、投稿ボタンを表示する
            binding.bottomNavigationBarGuideline.postDelayed({
                ViewCompat.requestApplyInsets(binding.bottomNavigationBarGuideline)
                binding.sendPostButton.alpha = 1f
            }, 300)
        }
        binding.viewModel = viewModel

        // setup EpoxyRecyclerView.
        val layoutManager = StickyHeaderLinearLayoutManager(requireContext())
        binding.episodeDetailList.layoutManager = layoutManager
        // The fragment only forwards onLoadMore to viewModel.loadMore(); paging state stays in the
        // view model.
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        // Non-null here because it was assigned in the statement just above.
        binding.episodeDetailList.addOnScrollListener(scrollListener!!)
        // The Epoxy controller comes from the view model; the fragment only attaches it to the
        // list.
        binding.episodeDetailList.setController(viewModel.controller)
        // observe view event.
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        // LiveData removes observers tied to viewLifecycleOwner automatically when the view is
        // destroyed, including the ones not cleared by hand in onDestroyView.
        viewModel.showAppendedDialog.observe(viewLifecycleOwner, onShowAppendedDialog())
        viewModel.sharePost.observe(viewLifecycleOwner, onSharePost())
        viewModel.openPostOptionMenuForMyself.observe(viewLifecycleOwner, onOpenPostOptionMenuForMyself())
        viewModel.openPostOptionMenuForOthers.observe(viewLifecycleOwner, onOpenPostOptionMenuForOthers())
        viewModel.showNewPostDialog.observe(viewLifecycleOwner, onShowNewPostDialog())
        viewModel.showNewMemberRegistrationDialog.observe(viewLifecycleOwner, onShowNewMemberRegistrationDialogEvent())
        viewModel.shareEpisode.observe(viewLifecycleOwner, onShareEpisode())
        viewModel.showSendPostButton.observe(viewLifecycleOwner, onShowSendPostButton())
        viewModel.updateBottomNavigationBarGuidelineEnd.observe(
            viewLifecycleOwner,
            onUpdateBottomNavigationBarGuidelineEndEvent()
        )
        viewModel.replaceEpisodeListFragment.observe(viewLifecycleOwner, onReplaceEpisodeListFragmentEvent())

        // show initial data.
        viewModel.registerEventBus()

        // A null arguments bundle makes the cast throw. A missing EPISODE_ID key yields 0.
        val episodeId = arguments?.getInt(ArgumentKeys.EPISODE_ID.key) as Int
        // Reads the companion flag last set by newInstance, or false after any view destruction.
        val showBookPlayer = isShowBookPlayer
        // Bundle.getInt returns 0 for a missing key, so the view model receives 0 rather than null
        // when no start time was given.
        viewModel.load(
            episodeId,
            showBookPlayer,
            arguments?.getInt(ArgumentKeys.START_TIME.key)
        )
    }

    override fun onResume() {
        super.onResume()
        // Insets are requested again on every resume, not only after the first draw.
        ViewCompat.requestApplyInsets(binding.bottomNavigationBarGuideline)
        // Paired with unregisterEventBus in onPause, so the bus is only listened to while resumed.
        viewModel.registerEventBus()
        // The error dialog observer lives only between onResume and onPause. It is added here on
        // each resume and removed in onPause.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
        // The mini player may have appeared or gone while this screen was paused, so the guideline
        // is recomputed.
        updateBottomNavigationBarGuidelineEnd(AudioManager.isVisibleMiniPlayer)
        // Skipped on the first resume. Later resumes refresh only when isRefreshUpdate is true.
        // Example: returning from another screen with isRefreshUpdate true calls
        // onEventListSwiped; the first resume just marks the fragment initialized.
        if (isInitialized && viewModel.isRefreshUpdate.value == true) viewModel.onEventListSwiped()
        isInitialized = true
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // A fragment whose view is recreated later reads false here, unless newInstance has run
        // again in between.
        isShowBookPlayer = false
        // clear observers.
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.sharePost.removeObservers(viewLifecycleOwner)
        viewModel.showNewPostDialog.removeObservers(viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)
        viewModel.shareEpisode.removeObservers(viewLifecycleOwner)
        viewModel.showSendPostButton.removeObservers(viewLifecycleOwner)
        viewModel.updateBottomNavigationBarGuidelineEnd.removeObservers(viewLifecycleOwner)
        viewModel.replaceEpisodeListFragment.removeObservers(viewLifecycleOwner)
        // Unbinds before super so the binding lets go of views and the lifecycle owner while the
        // view still exists.
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * Navigation goes through the parent's child fragment manager. The cast throws if there is no
     * parent or the parent is not a BaseFragment.
     */
    private fun onReplaceFragmentEvent() =
        EventObserver<Fragment> {
            (parentFragment as BaseFragment).replaceChildFragment(it)
        }

    /**
     * The dialog is shown through BaseFragment.showDialogFragment under the APPENDED tag.
     */
    private fun onShowAppendedDialog() =
        EventObserver<DialogFragment> {
            showDialogFragment(it, DialogTags.APPENDED)
        }

    private fun onSharePost() =
        EventObserver<Unit> {
            // {share}/{articleType}/{postId}
            val shareTemplate = "${SharedPreferencesManager.share}/${ShareType.ARTICLE.value}/${viewModel.targetPostItem?.postId}"
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shareTemplate)
                type = "text/plain"
            }
            // The system chooser lets the user pick any app that accepts a plain-text ACTION_SEND.
            val shareIntent = Intent.createChooser(intent, getString(R.string.share_page_title))
            startActivity(shareIntent)
        }

    private fun onOpenPostOptionMenuForMyself() =
        EventObserver<View> {
            // Each item id is a PostOptionType ordinal, which onMenuItemClick turns back into the
            // enum. All items share group 1 and order 0, so they appear in the order they are
            // added.
            val popupMenu = PopupMenu(requireContext(), it).apply {
                menu.add(1, PostOptionType.MODIFY.ordinal, 0, requireContext().getString(R.string.book_detail_modify))
                menu.add(1, PostOptionType.DELETE.ordinal, 0, requireContext().getString(R.string.book_detail_delete))
                menu.add(1, PostOptionType.CANCEL.ordinal, 0, requireContext().getString(R.string.book_detail_cancel))
                setOnMenuItemClickListener(this@BookDetailFragment)
            }
            popupMenu.show()
        }

    /**
     * Posts by other users only offer REPORT and CANCEL, while the user's own posts get MODIFY,
     * DELETE and CANCEL.
     */
    private fun onOpenPostOptionMenuForOthers() =
        EventObserver<View> {
            val popupMenu = PopupMenu(requireContext(), it).apply {
                menu.add(1, PostOptionType.REPORT.ordinal, 0, requireContext().getString(R.string.book_detail_report))
                menu.add(1, PostOptionType.CANCEL.ordinal, 0, requireContext().getString(R.string.book_detail_cancel))
                setOnMenuItemClickListener(this@BookDetailFragment)
            }
            popupMenu.show()
        }

    /**
     * Acts on viewModel.targetPostItem, the post the menu refers to. It returns true in every
     * branch, so every click counts as handled.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (PostOptionType.fromOrdinal(menuItem.itemId)) {
            PostOptionType.MODIFY -> {
                // 自分の投稿を編集する
                viewModel.targetPostItem?.let {
                    // Rebuilds the attachments of the post for the edit dialog. The id is taken
                    // from the field that matches the item type, and !! throws if that field is
                    // null. PRODUCTION items get a null contentType, while the other types carry
                    // item.contentType.
                    val appendedList = it.appendedList.map { item ->
                        when {
                            item.type == HierarchyType.PRODUCTION.type -> {
                                AppendedItemViewModel.AppendedItem(
                                    id = item.productionId!!,
                                    type = HierarchyType.PRODUCTION.type,
                                    typeText = requireContext().getString(R.string.new_post_type_text_production),
                                    contentType = null,
                                    thumbnailUrl = item.thumbnailUrl,
                                    linkTitle = item.linkTitle,
                                    linkSubTitle = item.linkSubtitle,
                                    sceneLabel = item.sceneLabel
                                )
                            }
                            item.type == HierarchyType.CONTENT.type -> {
                                AppendedItemViewModel.AppendedItem(
                                    id = item.contentId!!,
                                    type = HierarchyType.CONTENT.type,
                                    typeText = requireContext().getString(R.string.new_post_type_text_content),
                                    contentType = item.contentType,
                                    thumbnailUrl = item.thumbnailUrl,
                                    linkTitle = item.linkTitle,
                                    linkSubTitle = item.linkSubtitle,
                                    sceneLabel = item.sceneLabel
                                )
                            }
                            item.type == HierarchyType.EPISODE.type -> {
                                AppendedItemViewModel.AppendedItem(
                                    id = item.episodeId!!,
                                    type = HierarchyType.EPISODE.type,
                                    typeText = requireContext().getString(R.string.new_post_type_text_episode),
                                    contentType = item.contentType,
                                    thumbnailUrl = item.thumbnailUrl,
                                    linkTitle = item.linkTitle,
                                    linkSubTitle = item.linkSubtitle,
                                    sceneLabel = item.sceneLabel
                                )
                            }
                            item.type == HierarchyType.SCENE.type -> {
                                AppendedItemViewModel.AppendedItem(
                                    id = item.sceneId!!,
                                    type = HierarchyType.SCENE.type,
                                    typeText = requireContext().getString(R.string.new_post_type_text_scene),
                                    contentType = item.contentType,
                                    thumbnailUrl = item.thumbnailUrl,
                                    linkTitle = item.linkTitle,
                                    linkSubTitle = item.linkSubtitle,
                                    sceneLabel = item.sceneLabel
                                )
                            }
                            else -> {
                                // One attachment of an unknown type aborts the whole edit with an
                                // exception, before any dialog is shown.
                                throw IllegalArgumentException("Not supported type found: ${item.type}")
                            }
                        }
                    }
                    // A tag with a null title becomes an empty string. The "0" is passed through
                    // unchanged.
                    val tagList = it.tagList.map { tag ->
                        TagItemViewModel.AddTagItem(
                            tag.id,
                            tag.title.orEmpty(),
                            "0"
                        )
                    }
                    val dialogFragment =
                        NewPostDialogFragment.newInstance(
                            postId = it.postId,
                            appendedList = appendedList,
                            text = it.text,
                            spoilerFlag = it.spoilerFlag,
                            tagList = tagList
                        )
                    // The view model receives the dialog's callbacks, so results of the edit go
                    // back to it.
                    dialogFragment.listener = viewModel
                    showDialogFragment(dialogFragment, DialogTags.NEW_POST)
                }
            }
            // Unlike REPORT and CANCEL, this branch leaves targetPostItem set. The view model, as
            // the dialog's listener, gets the confirmation while the target is still in place.
            PostOptionType.DELETE -> {
                // The third argument is the negative label and the fourth is the positive one.
                val dialogFragment = CommonDialogFragment.getInstance(
                    requireContext().getString(R.string.delete_post_confirmation_dialog_title),
                    requireContext().getString(R.string.delete_post_confirmation_dialog_message),
                    requireContext().getString(R.string.delete_post_confirmation_dialog_negative),
                    requireContext().getString(R.string.delete_post_confirmation_dialog_positive)
                ).apply {
                    listener = viewModel
                }
                showDialogFragment(dialogFragment, DialogTags.DELETE_POST)
            }
            // The report screen is opened as a child fragment replacement, not as a dialog.
            // ArticleType and ReportType are passed as ordinals.
            PostOptionType.REPORT -> {
                viewModel.targetPostItem?.let {
                    val fragment = ReportDialogFragment.newInstance(
                        targetId = it.postId,
                        userIconUrl = it.userIconUrl,
                        articleType = ArticleType.USER.ordinal,
                        reportType = ReportType.POST.ordinal,
                        userName = it.userName,
                        text = it.text,
                        stampUrl = null
                    )
                    (parentFragment as BaseFragment).replaceChildFragment(fragment)
                }
                // Cleared even when targetPostItem was already null and no report screen opened.
                viewModel.targetPostItem = null
            }
            PostOptionType.CANCEL -> {
                viewModel.targetPostItem = null
            }
            else -> {
            }
        }
        return true
    }

    private fun onShowNewPostDialog() =
        EventObserver<BaseDialogFragment> {
            showDialogFragment(it, DialogTags.NEW_POST)
        }

    private fun onShowNewMemberRegistrationDialogEvent() =
        EventObserver<BottomSheetDialogFragment> {
            showDialogFragment(it, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
        }

    private fun onShareEpisode() =
        EventObserver<Unit> {
            // {share}/{shareType}/{shareSubType}/{episodeId}
            val shareTemplate = "${SharedPreferencesManager.share}/${ShareType.EPISODE.value}/${ShareType.BOOK.value}/${viewModel.episodeId}"
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shareTemplate)
                type = "text/plain"
            }
            val shareIntent = Intent.createChooser(intent, getString(R.string.share_page_title))
            startActivity(shareIntent)
        }

    private fun onShowSendPostButton() =
        EventObserver<Boolean> {
            // Fades in for true and out for false over 250 ms. fillAfter keeps the last frame
            // drawn after the animation ends, while the view's alpha property is not changed by
            // the animation.
            val animation = if (it) {
                AlphaAnimation(0f, 1f).apply {
                    duration = 250
                    fillAfter = true
                }
            } else {
                AlphaAnimation(1f, 0f).apply {
                    duration = 250
                    fillAfter = true
                }
            }
            binding.sendPostButton.startAnimation(animation)
        }

    private fun onUpdateBottomNavigationBarGuidelineEndEvent() =
        EventObserver<Boolean> {
            // Lets the view model move the guideline when the mini player's visibility changes
            // while this screen is showing.
            updateBottomNavigationBarGuidelineEnd(it)
        }

    /**
     * contentParams.first is the content id and second is the content type. The parent's child
     * back stack is searched for an entry named "EpisodeListFragment".
     */
    private fun onReplaceEpisodeListFragmentEvent() =
        EventObserver<Pair<Int, Int>> { contentParams ->
            with(parentFragment as BaseFragment) {
                val fragmentManager = childFragmentManager
                fragmentManager.backStackEntryCount
                var backStackId: Int? = null
                // The loop stops at the first match, which is the lowest index and so the oldest
                // such entry.
                for (index in 0 until fragmentManager.backStackEntryCount) {
                    if (fragmentManager.getBackStackEntryAt(index).name == "EpisodeListFragment") {
                        backStackId = fragmentManager.getBackStackEntryAt(index).id
                        break
                    }
                }
                // 既存のEpisodeListFragmentまで戻して更新できなければ新規に表示する
                val updated = backStackId?.let { id ->
                    childFragmentManager.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    (childFragmentManager.fragments.first() as? EpisodeListFragment)?.let { episodeListFragment ->
                        episodeListFragment.updateContentParams(contentParams.first, contentParams.second)
                        // Yields Unit so that a successful update leaves updated non-null. If the
                        // first fragment is not an EpisodeListFragment the let yields null
                        // instead.
                        Unit
                    }
                }
                // updated is null when no matching entry was found or the update could not be
                // applied; a fresh EpisodeListFragment is then pushed with the same params.
                if (updated == null) {
                    replaceChildFragment(
                        EpisodeListFragment.newInstance(
                            contentId = contentParams.first,
                            contentType = contentParams.second
                        )
                    )
                }
            }
        }

    /**
     * The guideline end is the action bar height, plus the collapsed audio height when the mini
     * player is visible. Example: a 168 px action bar and a 192 px collapsed player give 360 px,
     * or 168 px when the player is hidden.
     */
    private fun updateBottomNavigationBarGuidelineEnd(isVisibleMiniAudioPlayer: Boolean) {
        val tv = TypedValue()
        // If the theme does not resolve actionBarSize, the guideline keeps its current position.
        if (requireActivity().theme.resolveAttribute(
                android.R.attr.actionBarSize,
                tv,
                true
            )
        ) {
            val actionBarHeight =
                TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
            val miniAudioHeight =
                resources.getDimensionPixelSize(R.dimen.audio_collapsed_height)
            val params = binding.bottomNavigationBarGuideline.layoutParams as ConstraintLayout.LayoutParams
            params.guideEnd = if (isVisibleMiniAudioPlayer) {
                actionBarHeight + miniAudioHeight
            } else {
                actionBarHeight
            }
            // Setting the params again is what makes ConstraintLayout lay out with the new
            // guideEnd.
            binding.bottomNavigationBarGuideline.layoutParams = params
        }
    }
}
