/*
 * Shows a scrolling list of the user's posts from MyPostListViewModel, with a post button and a
 * bottom guideline that leaves room for the toolbar height and, when shown, the mini audio player.
 * onCreateView inflates the binding, makes the toolbar the activity's action bar and passes an
 * optional episode id to the view model. onActivityCreated sets up the sticky-header layout
 * manager and endless-scroll paging, observes the view model's events and starts the first load.
 * Each event either hands a fragment to the parent BaseFragment, opens a dialog under a fixed tag,
 * fades the post button or moves the guideline. The event bus and error-dialog observer are
 * attached in onResume and detached in onPause, while the other observers are removed in
 * onDestroyView before unbinding.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.FragmentMyPostListBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.MyPostListViewModel
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MyPostListFragment : BaseFragment() {

    lateinit var binding: FragmentMyPostListBinding
    private val viewModel: MyPostListViewModel by viewModels()
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * Keeps the last visibility the view model asked for, so onIsEditingChanged can restore it
     * when editing ends; it starts true, so the button shows before any event arrives.
     */
    private var isShowSendPostButton = true

    /* Lifecycle */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentMyPostListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        // 引数の取得
        arguments?.let {
            // The key is only present when newInstance got a non-null id, so otherwise
            // setEpisodeId is never called.
            if (it.containsKey(ArgumentKeys.EPISODE_ID.key)) {
                viewModel.setEpisodeId(it.getInt(ArgumentKeys.EPISODE_ID.key))
            }
        }

        // Runs before the view is returned, so the first layout already uses the current mini
        // player state.
        updateBottomNavigationBarGuidelineEnd(AudioManager.isVisibleMiniPlayer)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavigationBarGuideline(binding.bottomNavigationBarGuideline)
        // After the first pre-draw, waits 300 ms, then asks for insets again; the post button's
        // alpha is raised to 1 only here.
        view.doOnPreDraw {
            binding.bottomNavigationBarGuideline.postDelayed({
                ViewCompat.requestApplyInsets(binding.bottomNavigationBarGuideline)
                binding.postButton.alpha = 1.0F
            }, 300)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel

        val layoutManager = StickyHeaderLinearLayoutManager(requireContext())
        binding.myPostList.layoutManager = layoutManager
        // The listener calls onLoadMore as scrolling nears the end of the list, which asks the
        // view model for the next page.
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        binding.myPostList.addOnScrollListener(scrollListener!!)
        binding.myPostList.setController(viewModel.controller)

        // Every observer is tied to viewLifecycleOwner and removed again in onDestroyView.
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.showMyPostSearchProductionDialog.observe(viewLifecycleOwner, onShowMyPostSearchProductionDialog())
        viewModel.showSendPostButton.observe(viewLifecycleOwner, onShowSendPostButtonEvent())
        viewModel.showNewPostDialog.observe(viewLifecycleOwner, onShowNewPostDialog())
        viewModel.showAppendedDialog.observe(viewLifecycleOwner, onShowAppendedDialog())
        viewModel.showNewMemberRegistrationDialog.observe(viewLifecycleOwner, onShowNewMemberRegistrationDialogEvent())
        viewModel.updateBottomNavigationBarGuidelineEnd.observe(viewLifecycleOwner, onUpdateBottomNavigationBarGuidelineEndEvent())
        viewModel.isEditing.observe(viewLifecycleOwner, onIsEditingChanged())

        // The event bus is registered before the first load; onResume registers it again and
        // onPause unregisters it.
        viewModel.registerEventBus()
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        ViewCompat.requestApplyInsets(binding.bottomNavigationBarGuideline)
        viewModel.registerEventBus()
        // The error observer is added on each resume and removed on pause, so error dialogs only
        // appear while this fragment is resumed.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
        updateBottomNavigationBarGuidelineEnd(AudioManager.isVisibleMiniPlayer)
        // On the first resume after creation isInitialized is still false, so nothing is
        // refreshed; on later resumes a true isRefreshUpdate reloads the list through
        // onEventListSwiped.
        if (isInitialized && (viewModel.isRefreshUpdate.value == true)) {
            viewModel.onEventListSwiped()
        }
        isInitialized = true
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.showMyPostSearchProductionDialog.removeObservers(viewLifecycleOwner)
        viewModel.showSendPostButton.removeObservers(viewLifecycleOwner)
        viewModel.showNewPostDialog.removeObservers(viewLifecycleOwner)
        viewModel.showAppendedDialog.removeObservers(viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)
        viewModel.updateBottomNavigationBarGuidelineEnd.removeObservers(viewLifecycleOwner)
        viewModel.isEditing.removeObservers(viewLifecycleOwner)
        // Unbinding comes after the observers are removed and before super, while the binding is
        // still valid.
        binding.unbind()
        super.onDestroyView()
    }

    /* Functions */

    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        // Needs this fragment to sit inside a BaseFragment; any other parent, or none, makes the
        // cast throw.
        return EventObserver { fragment ->
            (parentFragment as BaseFragment).replaceChildFragment(fragment)
        }
    }

    private fun onShowMyPostSearchProductionDialog(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver { dialog ->
            showDialogFragment(dialog, DialogTags.MY_POST_SEARCH_PRODUCTION)
        }
    }

    private fun onIsEditingChanged(): Observer<Boolean> {
        return Observer { isEditing ->
            binding.postButton.clearAnimation()
            if (isEditing) {
                binding.postButton.visibility = View.GONE
            } else {
                binding.postButton.visibility = if (isShowSendPostButton) View.VISIBLE else View.GONE
            }
        }
    }

    private fun onShowSendPostButtonEvent(): EventObserver<Boolean> {
        return EventObserver { isShow ->
            isShowSendPostButton = isShow
            // The flag is stored before this early return, so a change made while editing still
            // takes effect when editing ends.
            if (viewModel.isEditing.value == true) {
                return@EventObserver
            }
            if (isShow) {
                // Fades over 250 ms and fillAfter keeps the final alpha; visibility itself is not
                // changed, so a faded-out button stays VISIBLE in the layout.
                AlphaAnimation(0.0f, 1.0f).apply {
                    duration = 250L
                    fillAfter = true
                    binding.postButton.startAnimation(this)
                }
            } else {
                AlphaAnimation(1.0f, 0.0f).apply {
                    duration = 250L
                    fillAfter = true
                    binding.postButton.startAnimation(this)
                }
            }
        }
    }

    private fun onShowNewPostDialog(): EventObserver<BaseDialogFragment> {
        return EventObserver { dialog ->
            showDialogFragment(dialog, DialogTags.NEW_POST)
        }
    }

    private fun onShowAppendedDialog(): EventObserver<DialogFragment> {
        return EventObserver { dialog ->
            showDialogFragment(dialog, DialogTags.APPENDED)
        }
    }

    private fun onShowNewMemberRegistrationDialogEvent(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver { dialog ->
            showDialogFragment(dialog, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
        }
    }

    private fun onUpdateBottomNavigationBarGuidelineEndEvent(): EventObserver<Boolean> {
        return EventObserver { isVisibleMiniAudioPlayer ->
            updateBottomNavigationBarGuidelineEnd(isVisibleMiniAudioPlayer)
        }
    }

    /**
     * Sets the guideline's distance from the bottom of the layout. Example: a 168 px toolbar with
     * a 150 px mini player gives a guideEnd of 318 px, or 168 px when the player is hidden. If
     * actionBarSize does not resolve, the guideline is left as it is.
     */
    private fun updateBottomNavigationBarGuidelineEnd(isVisibleMiniAudioPlayer: Boolean) {
        // ?attr/actionBarSizeに設定されたthemeからtoolbarの高さを取得する
        val tv = TypedValue()
        if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            val toolBarHeight = TypedValue.complexToDimensionPixelSize(
                tv.data,
                resources.displayMetrics
            )
            val miniAudioPlayerHeight = resources.getDimensionPixelSize(R.dimen.audio_collapsed_height)

            // ConstraintLayout内の要素の高さを動的に変える
            val bottomNavigationBarGuidelineLayoutParams = binding.bottomNavigationBarGuideline.layoutParams as ConstraintLayout.LayoutParams
            bottomNavigationBarGuidelineLayoutParams.guideEnd = if (isVisibleMiniAudioPlayer) {
                toolBarHeight + miniAudioPlayerHeight
            } else {
                toolBarHeight
            }
            // Assigning the changed params back makes the layout apply the new guideEnd.
            binding.bottomNavigationBarGuideline.layoutParams = bottomNavigationBarGuidelineLayoutParams
        }
    }

    /* Inner Classes */

    enum class ArgumentKeys {
        EPISODE_ID;
        /**
         * The bundle key is the constant's own name, "EPISODE_ID".
         */
        val key: String = name
    }

    /* Companion */

    companion object {
        /**
         * A null episodeId leaves arguments unset, so onCreateView skips setting the episode.
         */
        fun newInstance(episodeId: Int? = null): MyPostListFragment {
            return MyPostListFragment().apply {
                episodeId?.let {
                    arguments = Bundle().apply {
                        putInt(ArgumentKeys.EPISODE_ID.key, it)
                    }
                }
            }
        }
    }
}
