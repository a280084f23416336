/*
 * Shows a scrolling list of posts driven by PostListViewModel. It adds paging on scroll, share and
 * dialog handling, popup option menus, and a bottom guideline that moves up when the mini audio
 * player is shown. onCreateView reads an optional member ID argument. onActivityCreated wires the
 * list, the paging listener and the view-model observers, then starts the first load. onResume
 * applies any pending filters held in the companion object and clears them once applied. Menu
 * choices return through onMenuItemClick, which acts on viewModel.targetItem, the post whose menu
 * was opened.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblara.ttfc.ArticleType
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.HierarchyType
import com.oblara.ttfc.PostOptionType
import com.oblara.ttfc.R
import com.oblara.ttfc.ReportType
import com.oblara.ttfc.ShareType
import com.oblara.ttfc.databinding.FragmentPostListBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.PostListViewModel
import com.oblara.ttfc.ui.viewmodel.items.AppendedItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PostListFragment : BaseFragment(), PopupMenu.OnMenuItemClickListener {
    companion object {
        /**
         * Companion fields are shared by every instance and outlive any single fragment; onResume
         * acts on the category filter only when both ids and names are non-null, then resets both
         * to null.
         */
        var filterByCategoryIds: List<Int>? = null
        var filterByCategoryNames: List<String>? = null
        /**
         * The member filter is read only when no category filter is pending; if either of these
         * two fields is non-null, onResume clears the list, reloads and resets both.
         */
        var filterByMemberId: Long? = null
        var filteredMemberName: String? = null

        /**
         * With no memberId the bundle has no MEMBER_ID key, so onCreateView leaves
         * viewModel.memberId as it is.
         */
        fun newInstance(memberId: Long? = null): PostListFragment {
            val fragment = PostListFragment()
            val bundle = Bundle()
            memberId?.let {
                bundle.putLong(ArgumentKeys.MEMBER_ID.key, it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var binding: FragmentPostListBinding
    /**
     * Scoped to this fragment rather than to its view, so it outlives view recreation; its
     * observers are attached to viewLifecycleOwner each time a view is built.
     */
    private val viewModel: PostListViewModel by viewModels()
    /**
     * Nullable because it can only be built in onActivityCreated, once the layout manager it wraps
     * exists.
     */
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    enum class ArgumentKeys {
        MEMBER_ID;

        /**
         * The key is the constant's own name, so MEMBER_ID stores under "MEMBER_ID".
         */
        val key
            get() = name
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentPostListBinding.inflate(inflater, container, false)
        // Binds layout expressions to the view lifecycle so LiveData updates stop once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // Filter by member when a member ID was passed in the arguments
        arguments?.let {
            // The containsKey check matters because Bundle.getLong returns 0 for a missing key,
            // which would otherwise filter by member 0.
            if (it.containsKey(ArgumentKeys.MEMBER_ID.key)) {
                viewModel.memberId = it.getLong(ArgumentKeys.MEMBER_ID.key)
            }
        }

        // ensure to update the guideline whether exist AudioPlayer or not
        updateBottomNavigationBarGuidelineEnd(AudioManager.isVisibleMiniPlayer)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hands the guideline to the base class before the delayed inset request below uses it.
        setBottomNavigationBarGuideline(binding.bottomNavigationBarGuideline)

        // doOnPreDraw runs once, just before the first frame; the extra 300 ms post reapplies
        // insets to the guideline and makes the send button fully opaque only after first layout.
        view.doOnPreDraw {
            binding.bottomNavigationBarGuideline.postDelayed({
                ViewCompat.requestApplyInsets(binding.bottomNavigationBarGuideline)
                binding.sendPostButton.alpha = 1f
            }, 300)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is attached here, not in onCreateView, so layout bindings get it together
        // with the list setup below.
        binding.viewModel = viewModel

        val layoutManager = LinearLayoutManager(requireContext())
        binding.postList.layoutManager = layoutManager
        // onLoadMore fires as the user scrolls near the end of the list and asks the view model
        // for the next page.
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        binding.postList.addOnScrollListener(scrollListener!!)
        // Rows come from viewModel.postController, the same controller that onResume clears before
        // a filtered reload.
        binding.postList.setController(viewModel.postController)

        // Observes
        viewModel.replaceFragment.observe(
                viewLifecycleOwner, onReplaceFragmentEvent()
        )
        // Each observer here is attached once per view and removed in onDestroyView;
        // showErrorDialog follows onResume and onPause instead.
        viewModel.sharePost.observe(
                viewLifecycleOwner, onSharePost()
        )
        viewModel.showNewPostDialog.observe(
                viewLifecycleOwner, onShowNewPostDialog()
        )
        viewModel.showPostSearchDialog.observe(
                viewLifecycleOwner, onShowPostSearchDialog()
        )
        viewModel.showAppendedDialog.observe(
                viewLifecycleOwner, onShowAppendedDialog()
        )
        viewModel.openPostOptionMenuForMyself.observe(
                viewLifecycleOwner, onOpenPostOptionMenuForMyself()
        )
        viewModel.openPostOptionMenuForOthers.observe(
                viewLifecycleOwner, onOpenPostOptionMenuForOthers()
        )
        viewModel.showNewMemberRegistrationDialog.observe(
                viewLifecycleOwner, onShowNewMemberRegistrationDialogEvent()
        )
        viewModel.showSendPostButton.observe(
                viewLifecycleOwner, onShowSendPostButton()
        )
        viewModel.updateBottomNavigationBarGuidelineEnd.observe(
                viewLifecycleOwner, onUpdateBottomNavigationBarGuidelineEndEvent()
        )
        // The event bus is registered here and again in every onResume, and unregistered in every
        // onPause.
        viewModel.registerEventBus()
        // The first load starts only after all observers are attached, so events it emits reach
        // this fragment.
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies window insets to the guideline on every return to the foreground.
        ViewCompat.requestApplyInsets(binding.bottomNavigationBarGuideline)

        viewModel.registerEventBus()
        // The error-dialog observer exists only between onResume and onPause, where it is removed.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())

        // The category filter wins: member and keyword filters on the view model are cleared
        // first, and any pending member filter in the companion stays set for a later resume.
        if (filterByCategoryIds != null && filterByCategoryNames != null) {
            viewModel.memberId = null
            viewModel.keyword = null
            viewModel.loadByCategoryIdList(filterByCategoryIds!!, filterByCategoryNames!!)

            // Reset category IDs and names after API call
            filterByCategoryIds = null
            // Both lists are reset so returning to this screen does not repeat the category query.
            filterByCategoryNames = null
        } else {
            filterByMemberId?.let {
                viewModel.memberId = it
            }
            filteredMemberName?.let {
                viewModel.keyword = it
                // The label shown in the query field is the formatted string resource filled with
                // the member name.
                viewModel.queryText.postValue(requireContext().getString(R.string.post_detail_user_title_label, filteredMemberName))
            }
            // The reload runs only if a member filter was pending; clearAllItem comes first so the
            // filtered results do not get appended to the old rows.
            if (filterByMemberId != null || filteredMemberName != null) {
                // Reset the member filter once applied and reload the list
                filterByMemberId = null
                filteredMemberName = null
                viewModel.postController.clearAllItem()
                viewModel.load()
            }
        }

        // isInitialized is false on the first resume, so the refresh runs only on later resumes,
        // and only when isRefreshUpdate is true.
        if (isInitialized && viewModel.isRefreshUpdate.value == true) {
            viewModel.onEventListSwiped()
        }

        isInitialized = true

        // Player
        updateBottomNavigationBarGuidelineEnd(AudioManager.isVisibleMiniPlayer)
    }

    override fun onPause() {
        super.onPause()

        // The paired removal of showErrorDialog keeps its observer count in step with the add in
        // onResume.
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    /**
     * Removes the observers added in onActivityCreated before unbinding, so none of them can touch
     * the binding after that.
     */
    override fun onDestroyView() {
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.sharePost.removeObservers(viewLifecycleOwner)
        viewModel.showNewPostDialog.removeObservers(viewLifecycleOwner)
        viewModel.showPostSearchDialog.removeObservers(viewLifecycleOwner)
        viewModel.showAppendedDialog.removeObservers(viewLifecycleOwner)
        viewModel.openPostOptionMenuForMyself.removeObservers(viewLifecycleOwner)
        viewModel.openPostOptionMenuForOthers.removeObservers(viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)
        viewModel.showSendPostButton.removeObservers(viewLifecycleOwner)
        viewModel.updateBottomNavigationBarGuidelineEnd.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * Reloading delegates to onCancelClicked on the view model.
     */
    override fun reload() {
        viewModel.onCancelClicked()
    }

    // region Observers of ViewModel Events

    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        // The parent must be a BaseFragment: the cast throws if this fragment has no parent or a
        // parent of another type.
        return EventObserver {
            (parentFragment as BaseFragment).replaceChildFragment(it)
        }
    }

    private fun onSharePost(): EventObserver<Unit> {
        return EventObserver {
            // Builds "<share base>/<ARTICLE value>/<postId>"; for example base B, value V and post
            // 12 give "B/V/12".
            val share = SharedPreferencesManager.share
            // Share content
            val shareUrl = "$share/${ShareType.ARTICLE.value}/${viewModel.targetItem?.postId}"
            // 共有可能なアプリを表示
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shareUrl)
                type = "text/plain"
            }
            // The chooser makes the system show the list of target apps each time instead of
            // opening a remembered default.
            val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_page_title))
            startActivity(shareIntent)
        }
    }

    private fun onShowNewPostDialog(): EventObserver<BaseDialogFragment> {
        return EventObserver {
            // The tag is passed along with the dialog to showDialogFragment.
            showDialogFragment(it, DialogTags.NEW_POST)
        }
    }

    private fun onShowPostSearchDialog(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver {
            showDialogFragment(it, DialogTags.POST_SEARCH)
        }
    }

    private fun onShowAppendedDialog(): EventObserver<DialogFragment> {
        return EventObserver {
            showDialogFragment(it, DialogTags.APPENDED)
        }
    }

    private fun onOpenPostOptionMenuForMyself(): EventObserver<View> {
        return EventObserver { v ->
            val popUp = PopupMenu(requireContext(), v)
            val menu = popUp.menu
            // Item IDs are PostOptionType ordinals, which onMenuItemClick maps back through
            // fromOrdinal.
            menu.add(1, PostOptionType.MODIFY.ordinal, 0, requireContext().getString(R.string.post_list_modify))
            menu.add(1, PostOptionType.DELETE.ordinal, 0, requireContext().getString(R.string.post_list_delete))
            menu.add(1, PostOptionType.CANCEL.ordinal, 0, requireContext().getString(R.string.post_list_cancel))
            // Both popup menus send clicks to this fragment's onMenuItemClick.
            popUp.setOnMenuItemClickListener(this)
            popUp.show()
        }
    }

    private fun onOpenPostOptionMenuForOthers(): EventObserver<View> {
        return EventObserver { v ->
            val popUp = PopupMenu(requireContext(), v)
            val menu = popUp.menu
            // Posts by others offer only Report and Cancel.
            menu.add(1, PostOptionType.REPORT.ordinal, 0, requireContext().getString(R.string.post_list_report))
            menu.add(1, PostOptionType.CANCEL.ordinal, 0, requireContext().getString(R.string.post_list_cancel))
            popUp.setOnMenuItemClickListener(this)
            popUp.show()
        }
    }

    private fun onShowNewMemberRegistrationDialogEvent(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver {
            showDialogFragment(it, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // fromOrdinal turns the item ID back into an option; the method always returns true, so
        // every click counts as handled.
        when (PostOptionType.fromOrdinal(item.itemId)) {
            PostOptionType.MODIFY -> {
                viewModel.targetItem?.let {
                    // Each attachment becomes an AppendedItem for the edit dialog; the ID comes
                    // from the field that matches its hierarchy type, and `!!` throws if that
                    // field is null.
                    val appendedItems = it.appendedList.map { appended ->
                        val id: Int
                        val type: Int
                        val label: String
                        val array: Int?
                        when (appended.type) {
                            HierarchyType.PRODUCTION.type -> {
                                id = appended.productionId!!
                                type = HierarchyType.PRODUCTION.type
                                label = requireContext().getString(R.string.new_post_type_text_production)
                                // Only production attachments carry no content-type value;
                                // content, episode and scene pass appended.contentType.
                                array = null
                            }
                            HierarchyType.CONTENT.type -> {
                                id = appended.contentId!!
                                type = HierarchyType.CONTENT.type
                                label = requireContext().getString(R.string.new_post_type_text_content)
                                array = appended.contentType
                            }
                            HierarchyType.EPISODE.type -> {
                                id = appended.episodeId!!
                                type = HierarchyType.EPISODE.type
                                label = requireContext().getString(R.string.new_post_type_text_episode)
                                array = appended.contentType
                            }
                            HierarchyType.SCENE.type -> {
                                id = appended.sceneId!!
                                type = HierarchyType.SCENE.type
                                label = requireContext().getString(R.string.new_post_type_text_scene)
                                array = appended.contentType
                            }
                            else -> {
                                // An unknown type aborts the whole Modify action, so the dialog is
                                // not shown.
                                throw IllegalArgumentException("Not supported type found: ${appended.type}")
                            }
                        }
                        AppendedItemViewModel.AppendedItem(
                                id,
                                type,
                                label,
                                array,
                                appended.thumbnailUrl,
                                appended.linkTitle,
                                appended.linkSubtitle,
                                appended.sceneLabel
                        )
                    }

                    // A null tag title becomes an empty string.
                    val tags = it.tagList.map { tag ->
                        TagItemViewModel.AddTagItem(tag.id, tag.title ?: "", "0")
                    }

                    val dialog = NewPostDialogFragment.newInstance(
                            it.postId,
                            appendedItems,
                            it.text,
                            it.spoilerFlag,
                            tags
                    )
                    // Edits from the dialog go back to the view model; targetItem is left set
                    // here.
                    dialog.listener = viewModel
                    showDialogFragment(dialog, DialogTags.NEW_POST)
                }
            }
            PostOptionType.DELETE -> {
                // Delete reads nothing from targetItem here and leaves it set while the
                // confirmation dialog, whose listener is the view model, is open.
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
                viewModel.targetItem?.let {
                    // The report screen replaces a child fragment in the parent rather than
                    // opening as a dialog.
                    val report = ReportDialogFragment.newInstance(
                            it.postId,
                            it.userIconUrl,
                            ArticleType.USER.ordinal,
                            ReportType.POST.ordinal,
                            it.userName,
                            it.text,
                            null
                    )
                    (parentFragment as BaseFragment).replaceChildFragment(report)
                }
                // Cleared whether or not a target existed, so a stale post is never reused.
                viewModel.targetItem = null
            }
            PostOptionType.CANCEL -> {
                // Cancel only forgets the target post.
                viewModel.targetItem = null
            }
            else -> {
            }
        }
        return true
    }

    private fun onShowSendPostButton(): EventObserver<Boolean> {
        return EventObserver {
            // fillAfter keeps the final alpha on screen after the 250 ms fade; the view's own
            // alpha property, set to 1 in onViewCreated, does not change.
            val animation: AlphaAnimation = if (it) {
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
    }

    private fun onUpdateBottomNavigationBarGuidelineEndEvent(): EventObserver<Boolean> {
        return EventObserver { requestApplyInsets ->
            updateBottomNavigationBarGuidelineEnd(requestApplyInsets)
        }
    }

    private fun onBackViewEvent(): EventObserver<Unit> {
        return EventObserver {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    // endregion

    private fun updateBottomNavigationBarGuidelineEnd(isVisibleMiniAudioPlayer: Boolean) {
        val typedValue = TypedValue()
        // If actionBarSize does not resolve in the theme, the guideline keeps its current
        // position.
        if (requireActivity().theme.resolveAttribute(
                        android.R.attr.actionBarSize, typedValue, true)) {
            // Converts the theme dimension to pixels for this screen's density.
            val actionBarHeight = TypedValue.complexToDimensionPixelSize(
                    typedValue.data, resources.displayMetrics)
            val miniAudioPlayerHeight =
                    resources.getDimensionPixelSize(R.dimen.audio_collapsed_height)

            val guideline = binding.bottomNavigationBarGuideline
            val layoutParams = guideline.layoutParams as ConstraintLayout.LayoutParams
            // guideEnd is the distance from the bottom edge; for example, an action bar of 168 px
            // plus a mini player of 192 px gives 360 px, or 168 px when the player is hidden.
            layoutParams.guideEnd =
                    if (isVisibleMiniAudioPlayer) {
                        miniAudioPlayerHeight + actionBarHeight
                    } else {
                        actionBarHeight
                    }
            // Reassigning layoutParams makes the ConstraintLayout lay out again with the new
            // offset.
            guideline.layoutParams = layoutParams
        }
    }
}
