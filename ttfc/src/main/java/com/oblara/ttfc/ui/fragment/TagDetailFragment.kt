/*
 * Shows the posts under one tag: a toolbar title, an endlessly scrolling list, and a post button
 * whose bottom edge follows a guideline. newInstance records a tracking event and packs the tag id
 * and title into the arguments. onCreateView copies them into the view model and the title.
 * onActivityCreated then wires the list controller, the scroll listener and every view-model event
 * observer before starting the first load. Popup-menu choices come back through onMenuItemClick,
 * which acts on the view model's targetItem. Event-bus registration and the error-dialog observer
 * are paired across onResume and onPause, and the other observers are removed in onDestroyView.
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
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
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
import com.oblara.ttfc.databinding.FragmentTagDetailBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.TagDetailViewModel
import com.oblara.ttfc.ui.viewmodel.items.AppendedItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TagDetailFragment : BaseFragment(), PopupMenu.OnMenuItemClickListener {

    /**
     * Each key equals its enum constant's name, so the bundle entries are stored under "TAG_ID"
     * and "TAG_TITLE".
     */
    enum class ArgumentKeys {
        TAG_ID,
        TAG_TITLE;

        val key: String = name
    }

    companion object {
        /**
         * The tracking event is logged when the instance is built, not when it is displayed, so
         * every call logs once.
         */
        fun newInstance(tagId: Int, tagTitle: String): TagDetailFragment {
            TrackingLogManager.track(
                "タグ記事一覧/$tagId/$tagTitle",
                "タグ記事一覧",
                listOf(tagId.toString(), tagTitle)
            )
            return TagDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(ArgumentKeys.TAG_ID.key, tagId)
                    putString(ArgumentKeys.TAG_TITLE.key, tagTitle)
                }
            }
        }
    }

    /**
     * The viewModels() delegate scopes the view model to this fragment, so it outlives the view
     * and its binding.
     */
    val viewModel: TagDetailViewModel by viewModels()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentTagDetailBinding

    /**
     * Created in onActivityCreated around the same layout manager the list uses, so its position
     * checks match the list.
     */
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentTagDetailBinding.inflate(inflater, container, false)
        // Ties the layout's LiveData bindings to the view lifecycle, so they stop updating once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        // If there are no arguments, tagId keeps the view model's default and the title stays
        // empty.
        arguments?.let {
            viewModel.tagId = it.getInt(ArgumentKeys.TAG_ID.key)
            // The non-null assertion throws if the title is missing; newInstance always writes
            // one.
            it.getString(ArgumentKeys.TAG_TITLE.key)!!.run {
                // The anchored regex strips only a single leading '#': "#anime" becomes "anime",
                // and "##x" becomes "#x".
                binding.title.text = this.replace("^#".toRegex(), "")
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavigationBarGuideline(binding.bottomNavigationBarGuideline)

        // Runs once, just before the first draw. After a further 300 ms it re-requests insets for
        // the guideline and makes the send button fully opaque.
        OneShotPreDrawListener.add(view, Runnable {
            binding.bottomNavigationBarGuideline.postDelayed({
                ViewCompat.requestApplyInsets(binding.bottomNavigationBarGuideline)
                binding.sendPostButton.alpha = 1f
            }, 300)
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        // One manager instance is given both to the scroll listener and to the list.
        val layoutManager = LinearLayoutManager(requireContext())
        binding.tagDetailList.setController(viewModel.controller)
        // When the listener decides the end of the list is near, it asks the view model for the
        // next page.
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        binding.tagDetailList.layoutManager = layoutManager
        binding.tagDetailList.addOnScrollListener(scrollListener!!)

        // Each observer is bound to viewLifecycleOwner and wrapped in EventObserver, so each event
        // reaches this view as a one-shot action.
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.sharePost.observe(viewLifecycleOwner, onSharePost())
        viewModel.openPostOptionMenuForMyself.observe(viewLifecycleOwner, onOpenPostOptionMenuForMyself())
        viewModel.openPostOptionMenuForOthers.observe(viewLifecycleOwner, onOpenPostOptionMenuForOthers())
        viewModel.showNewMemberRegistrationDialog.observe(viewLifecycleOwner, onShowNewMemberRegistrationDialogEvent())
        viewModel.showAppendedDialog.observe(viewLifecycleOwner, onShowAppendedDialog())
        viewModel.showNewPostDialog.observe(viewLifecycleOwner, onShowNewPostDialog())
        viewModel.showCommentPostButton.observe(viewLifecycleOwner, onShowCommentPostButtonEvent())
        viewModel.updateBottomNavigationBarGuidelineEnd.observe(viewLifecycleOwner, onUpdateBottomNavigationBarGuidelineEndEvent())
        // The bus is registered here and again in onResume. Only onPause unregisters it.
        viewModel.registerEventBus()
        // Loading starts only after every observer is attached, so events raised by the load are
        // delivered.
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        ViewCompat.requestApplyInsets(binding.bottomNavigationBarGuideline)
        viewModel.registerEventBus()
        // The error dialog is observed only while resumed, and onPause removes it, so no error
        // dialog is shown from a paused fragment.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
        // The first resume only sets the flag. Later resumes refresh the list through the swipe
        // handler when isRefreshUpdate is true.
        if (isInitialized && viewModel.isRefreshUpdate.value == true) {
            viewModel.onEventListSwiped()
        }
        isInitialized = true
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    /**
     * Removes exactly the observers added in onActivityCreated. It unbinds before the superclass
     * destroys the view.
     */
    override fun onDestroyView() {
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.sharePost.removeObservers(viewLifecycleOwner)
        viewModel.openPostOptionMenuForMyself.removeObservers(viewLifecycleOwner)
        viewModel.openPostOptionMenuForOthers.removeObservers(viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)
        viewModel.showAppendedDialog.removeObservers(viewLifecycleOwner)
        viewModel.showNewPostDialog.removeObservers(viewLifecycleOwner)
        viewModel.showCommentPostButton.removeObservers(viewLifecycleOwner)
        viewModel.updateBottomNavigationBarGuidelineEnd.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        // The cast throws if the parent fragment is absent or is not a BaseFragment.
        return EventObserver {
            (parentFragment as BaseFragment).replaceChildFragment(it)
        }
    }

    private fun onSharePost(): EventObserver<Unit> {
        return EventObserver {
            // Builds base + "/" + type value + "/" + post id. For a base B, value a and post 42
            // the link is "B/a/42". With no targetItem the id part becomes the text "null".
            val shareLink: String = SharedPreferencesManager.share + "/" + ShareType.ARTICLE.value + "/" + viewModel.targetItem?.postId
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shareLink)
                type = "text/plain"
            }

            // Wrapping the send intent in a chooser always asks the user which app to share with.
            val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_page_title))
            startActivity(shareIntent)
        }
    }

    private fun onOpenPostOptionMenuForMyself(): EventObserver<View> {
        return EventObserver {
            PopupMenu(requireContext(), it).run {
                menu.apply {
                    // Item ids are PostOptionType ordinals, so onMenuItemClick can map a tap back
                    // with fromOrdinal. Every item shares group 1 and order 0, so items appear in
                    // insertion order.
                    add(1, PostOptionType.MODIFY.ordinal, 0, requireContext().getString(R.string.tag_detail_modify))
                    add(1, PostOptionType.DELETE.ordinal, 0, requireContext().getString(R.string.tag_detail_delete))
                    add(1, PostOptionType.CANCEL.ordinal, 0, requireContext().getString(R.string.tag_detail_cancel))
                }
                // The fragment itself receives the click, which routes it to onMenuItemClick.
                setOnMenuItemClickListener(this@TagDetailFragment)
                show()
            }
        }
    }

    private fun onOpenPostOptionMenuForOthers(): EventObserver<View> {
        return EventObserver {
            PopupMenu(requireContext(), it).run {
                menu.apply {
                    // Posts by other users offer only report and cancel, while the author's menu
                    // offers modify, delete and cancel.
                    add(1, PostOptionType.REPORT.ordinal, 0, requireContext().getString(R.string.tag_detail_report))
                    add(1, PostOptionType.CANCEL.ordinal, 0, requireContext().getString(R.string.tag_detail_cancel))
                }
                setOnMenuItemClickListener(this@TagDetailFragment)
                show()
            }
        }
    }

    private fun onShowNewMemberRegistrationDialogEvent(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver {
            showDialogFragment(it, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
        }
    }

    /**
     * Always returns true, marking the click as consumed, including for unmatched types.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (PostOptionType.fromOrdinal(item.itemId)) {
            PostOptionType.MODIFY -> {
                viewModel.targetItem?.let {
                    // Converts each attached entry for the edit dialog. The hierarchy type selects
                    // the matching id field and a localized type label. Productions carry no
                    // content type, and any other type throws IllegalArgumentException.
                    val appendedList = it.appendedList.map { item ->
                        val id: Int?
                        val type: Int
                        val slug: String
                        val contentType: Int?
                        when (item.type) {
                            HierarchyType.PRODUCTION.type -> {
                                id = item.productionId
                                type = HierarchyType.PRODUCTION.type
                                slug = requireContext().getString(R.string.new_post_type_text_production)
                                contentType = null
                            }
                            HierarchyType.CONTENT.type -> {
                                id = item.contentId
                                type = HierarchyType.CONTENT.type
                                slug = requireContext().getString(R.string.new_post_type_text_content)
                                contentType = item.contentType
                            }
                            HierarchyType.EPISODE.type -> {
                                id = item.episodeId
                                type = HierarchyType.EPISODE.type
                                slug = requireContext().getString(R.string.new_post_type_text_episode)
                                contentType = item.contentType
                            }
                            HierarchyType.SCENE.type -> {
                                id = item.sceneId
                                type = HierarchyType.SCENE.type
                                slug = requireContext().getString(R.string.new_post_type_text_scene)
                                contentType = item.contentType
                            }
                            else -> throw IllegalArgumentException("Not supported type found: " + item.type)
                        }
                        // The non-null assertion throws if the id field chosen for the entry's
                        // type is null.
                        AppendedItemViewModel.AppendedItem(
                            id = id!!,
                            type = type,
                            typeText = slug,
                            contentType = contentType,
                            thumbnailUrl = item.thumbnailUrl,
                            linkTitle = item.linkTitle,
                            linkSubTitle = item.linkSubtitle,
                            sceneLabel = item.sceneLabel
                        )
                    }
                    // A null tag title becomes an empty string, and the post count is fixed at
                    // "0".
                    val addTagList = it.tagList.map { item ->
                        TagItemViewModel.AddTagItem(
                            tagId = item.id,
                            tagTitle = item.title.orEmpty(),
                            postCount = "0"
                        )
                    }
                    // Prefills the edit dialog with the existing post's id, attachments, text,
                    // spoiler flag and tags.
                    val dialog = NewPostDialogFragment.newInstance(
                        it.postId,
                        appendedList,
                        it.text,
                        it.spoilerFlag,
                        addTagList
                    )
                    // The view model receives the dialog's callbacks. Modify leaves targetItem
                    // set, unlike report and cancel.
                    dialog.listener = viewModel
                    showDialogFragment(dialog, DialogTags.NEW_POST)
                }
            }
            PostOptionType.DELETE -> {
                // Deletion is delegated to the view model, and targetItem is not cleared here.
                viewModel.deletePost()
            }
            PostOptionType.REPORT -> {
                viewModel.targetItem?.let {
                    // The report dialog is opened through the parent's replaceChildFragment, not
                    // through showDialogFragment like the other dialogs.
                    val dialog = ReportDialogFragment.newInstance(
                        it.postId,
                        it.userIconUrl,
                        ArticleType.USER.ordinal,
                        ReportType.POST.ordinal,
                        it.userName,
                        it.text,
                        null
                    )
                    (parentFragment as BaseFragment).replaceChildFragment(dialog)
                }
                // Cleared after the report dialog opens, and also when no item was targeted.
                viewModel.targetItem = null
            }
            PostOptionType.CANCEL -> {
                // Cancel only clears the target, so a later menu acts on a freshly chosen post.
                viewModel.targetItem = null
            }
            else -> {}
        }
        return true
    }

    private fun onShowAppendedDialog(): EventObserver<DialogFragment> {
        return EventObserver {
            showDialogFragment(it, DialogTags.APPENDED)
        }
    }

    private fun onShowNewPostDialog(): EventObserver<BaseDialogFragment> {
        return EventObserver {
            showDialogFragment(it, DialogTags.NEW_POST)
        }
    }

    private fun onShowCommentPostButtonEvent(): EventObserver<Boolean> {
        return EventObserver {
            if (it) {
                // fillAfter keeps the final alpha after the 250 ms fade, so the button stays
                // hidden or shown. That alpha is the animation's, separate from the view's alpha
                // property set in onViewCreated.
                val anim = AlphaAnimation(0f, 1f)
                anim.duration = 250
                anim.fillAfter = true
                binding.sendPostButton.startAnimation(anim)
            } else {
                val anim = AlphaAnimation(1f, 0f)
                anim.duration = 250
                anim.fillAfter = true
                binding.sendPostButton.startAnimation(anim)
            }
        }
    }

    private fun onUpdateBottomNavigationBarGuidelineEndEvent(): EventObserver<Boolean> {
        return EventObserver {
            updateBottomNavigationBarGuidelineEnd(it)
        }
    }

    /**
     * @param isVisibleMiniAudioPlayer
     *              Whether the mini audio player is shown
     */
    private fun updateBottomNavigationBarGuidelineEnd(isVisibleMiniAudioPlayer: Boolean) {
        // Offset the guideline by the action bar height, plus the collapsed audio player when shown
        val typedValue = TypedValue()
        // If the theme does not resolve actionBarSize, the guideline is left unchanged.
        if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            val actionBarSize = TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
            val offsetAudioCollapsedHeight = resources.getDimensionPixelSize(R.dimen.audio_collapsed_height)
            binding.bottomNavigationBarGuideline.run {
                val params = layoutParams as ConstraintLayout.LayoutParams
                // For example, with a 168 px action bar and a 150 px collapsed player, guideEnd is
                // 318 when the player is visible and 168 otherwise.
                params.guideEnd = if (isVisibleMiniAudioPlayer) actionBarSize + offsetAudioCollapsedHeight else actionBarSize
                // Reassigning layoutParams triggers a new layout pass; mutating the params object
                // alone would not re-lay out the guideline.
                this.layoutParams = params
            }
        }
    }
}
