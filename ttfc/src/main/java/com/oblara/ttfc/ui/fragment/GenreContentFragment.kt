/*
 * Shows a scrolling list of content for one category id taken from the fragment arguments, with a
 * toolbar, a post button that fades in and out, and a guideline kept above the bottom navigation
 * and, when shown, the mini audio player. The list gets its items from the view model's controller
 * and calls loadMore on the view model as the user scrolls. The view model reports navigation,
 * dialogs, button visibility and guideline changes as events that the fragment observes. Most
 * observers live from onActivityCreated to onDestroyView, while event bus registration and the
 * error dialog observer follow onResume and onPause.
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.FragmentGenreContentBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.GenreContentViewModel
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GenreContentFragment : BaseFragment() {

    /**
     * Only usable after onCreateView has run, since it is lateinit.
     */
    lateinit var binding: FragmentGenreContentBinding
    private val viewModel: GenreContentViewModel by viewModels()
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The root is not attached here because the fragment manager adds it to the container.
        binding = FragmentGenreContentBinding.inflate(inflater, container, false)
        // LiveData used in the layout bindings follows the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        (activity as AppCompatActivity).apply {
            // The toolbar becomes the activity's support action bar, with the up arrow shown and
            // the title hidden.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setDisplayShowTitleEnabled(false)
            }
        }
        // Sets the guideline before the first layout from the current mini player visibility.
        updateBottomNavigationBarGuidelineEnd(AudioManager.isVisibleMiniPlayer)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavigationBarGuideline(binding.bottomNavigationBarGuideline)
        // Re-apply insets once the layout has settled, then reveal the post button
        view.doOnPreDraw {
            binding.bottomNavigationBarGuideline.postDelayed({
                ViewCompat.requestApplyInsets(binding.bottomNavigationBarGuideline)
                binding.sendPostButton.alpha = 1f
            }, 300L)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The layout only gets its view model here, after the view has been created.
        binding.viewModel = viewModel

        val headerLayoutManager = StickyHeaderLinearLayoutManager(requireContext())
        binding.contentList.layoutManager = headerLayoutManager
        // The listener works with the same sticky header layout manager that the list uses.
        scrollListener = object : EndlessRecyclerViewScrollListener(headerLayoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        binding.contentList.addOnScrollListener(scrollListener!!)
        binding.contentList.setController(viewModel.controller)

        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.showSeriesSearchDialog.observe(viewLifecycleOwner, onShowSeriesSearchDialog())
        viewModel.showNewPostDialog.observe(viewLifecycleOwner, onShowNewPostDialog())
        viewModel.showNewMemberRegistrationDialog.observe(viewLifecycleOwner, onShowNewMemberRegistrationDialogEvent())
        viewModel.showSendPostButton.observe(viewLifecycleOwner, onShowSendPostButton())
        viewModel.updateBottomNavigationBarGuidelineEnd.observe(viewLifecycleOwner, onUpdateBottomNavigationBarGuidelineEndEvent())

        // If arguments is null the cast throws, and a bundle without the key yields 0; newInstance
        // always stores the key.
        viewModel.categoryId = arguments?.getInt(ArgumentKeys.CATEGORY_ID.key) as Int
    }

    override fun onResume() {
        super.onResume()
        ViewCompat.requestApplyInsets(binding.bottomNavigationBarGuideline)
        viewModel.registerEventBus()
        // Added on every resume and removed in onPause, so error dialogs are only shown while the
        // fragment is resumed.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())

        viewModel.onEventListSwiped()
        // Mini player visibility is read again because it may have changed while the fragment was
        // paused.
        updateBottomNavigationBarGuidelineEnd(AudioManager.isVisibleMiniPlayer)
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.showSeriesSearchDialog.removeObservers(viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)
        viewModel.showSendPostButton.removeObservers(viewLifecycleOwner)
        viewModel.updateBottomNavigationBarGuidelineEnd.removeObservers(viewLifecycleOwner)
        viewModel.showNewPostDialog.removeObservers(viewLifecycleOwner)
        // Unbinds after the observers are removed and before the base class tears down the view.
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * Needs this fragment to be a child of a BaseFragment; any other parent, or none, makes the
     * cast throw.
     */
    private fun onReplaceFragmentEvent(): EventObserver<Fragment> = EventObserver {
        (parentFragment as BaseFragment).replaceChildFragment(it)
    }

    private fun onShowSeriesSearchDialog(): EventObserver<BottomSheetDialogFragment> = EventObserver {
        showDialogFragment(it, DialogTags.SERIES_SEARCH)
    }

    private fun onShowNewPostDialog(): EventObserver<BaseDialogFragment> = EventObserver {
        showDialogFragment(it, DialogTags.NEW_POST)
    }

    private fun onShowNewMemberRegistrationDialogEvent(): EventObserver<BottomSheetDialogFragment> = EventObserver {
        showDialogFragment(it, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
    }

    /**
     * fillAfter keeps the end alpha on screen after 250 ms, but a view animation leaves the
     * button's own alpha and visibility unchanged.
     */
    private fun onShowSendPostButton(): EventObserver<Boolean> = EventObserver {
        if (it) {
            val animation = AlphaAnimation(0f, 1f)
            animation.duration = 250L
            animation.fillAfter = true
            binding.sendPostButton.startAnimation(animation)
        } else {
            val animation = AlphaAnimation(1f, 0f)
            animation.duration = 250L
            animation.fillAfter = true
            binding.sendPostButton.startAnimation(animation)
        }
    }

    private fun onUpdateBottomNavigationBarGuidelineEndEvent(): EventObserver<Boolean> = EventObserver {
        updateBottomNavigationBarGuidelineEnd(it)
    }

    /**
     * Example: if actionBarSize is 56dp at density 3 it gives 168 px; with a collapsed player
     * height of 192 px, guideEnd becomes 360 px when the player is visible and 168 px otherwise.
     * If the attribute does not resolve, the guideline is left as it is.
     */
    private fun updateBottomNavigationBarGuidelineEnd(isVisibleMiniAudioPlayer: Boolean) {
        val typedValue = TypedValue()
        if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            val actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
            val audioPlayerHeight = resources.getDimensionPixelSize(R.dimen.audio_collapsed_height)
            val params = binding.bottomNavigationBarGuideline.layoutParams as ConstraintLayout.LayoutParams
            params.guideEnd = if (isVisibleMiniAudioPlayer) actionBarHeight + audioPlayerHeight else actionBarHeight
            // Assigning the params again makes the guideline request a new layout.
            binding.bottomNavigationBarGuideline.layoutParams = params
        }
    }

    companion object {

        fun newInstance(categoryId: Int): GenreContentFragment =
            GenreContentFragment().apply {
                arguments = Bundle().apply {
                    putInt(ArgumentKeys.CATEGORY_ID.key, categoryId)
                }
            }
    }

    enum class ArgumentKeys {

        CATEGORY_ID;

        /**
         * The bundle key is the constant's name, so renaming the constant changes the key.
         */
        val key = name
    }
}
