/*
 * Shows one production's content in a sticky-header list drawn by the view model's controller, and
 * turns the view model's one-shot events into child-fragment navigation, dialogs, a share sheet
 * and fade animations. newInstance stores the production id and favorite flag in the arguments,
 * and onActivityCreated copies them into the view model before it registers the event bus and
 * calls load. The event bus is registered again on each resume and unregistered on pause, and the
 * error-dialog observer is attached and removed at the same points. The other observers stay until
 * onDestroyView. A guideline above the bottom navigation bar is moved up further while the mini
 * audio player is visible.
 */
package com.oblara.ttfc.ui.fragment

import android.content.Intent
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
import com.oblara.ttfc.ShareType
import com.oblara.ttfc.databinding.FragmentProductionContentBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.ProductionContentViewModel
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ProductionContentFragment : BaseFragment() {
    private val viewModel: ProductionContentViewModel by viewModels()
    /**
     * Created in onActivityCreated around the list's layout manager, so that scrolling near the
     * end asks the view model for the next page.
     */
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    /**
     * Assigned in onCreateView, so reading it earlier throws; it is unbound again in
     * onDestroyView.
     */
    lateinit var binding: FragmentProductionContentBinding

    companion object {
        fun newInstance(
            productionId: Int,
            favoriteFlag: Boolean = false
        ) =
            ProductionContentFragment().apply {
                // Both values are keyed by the enum constant names, which onActivityCreated reads
                // back.
                this.arguments = Bundle().apply {
                    putInt(ArgumentKeys.PRODUCTION_ID.key, productionId)
                    putBoolean(ArgumentKeys.FAVORITE_FLAG.key, favoriteFlag)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentProductionContentBinding.inflate(inflater, container, false)
        // Uses the view's lifecycle so that LiveData bound in the layout stops updating once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        // Sets the guideline from the player's current visibility before the first layout, so the
        // first frame already leaves room for the player.
        updateBottomNavigationBarGuidelineEnd(isVisibleMiniAudioPlayer = AudioManager.isVisibleMiniPlayer)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setBottomNavigationBarGuideline(
            binding.bottomNavigationBarGuideline
        )
        // After the first pre-draw pass, waits 300 ms, asks for insets to be dispatched again to
        // the guideline, and then makes the send-post button fully opaque.
        view.doOnPreDraw {
            binding.bottomNavigationBarGuideline.postDelayed({
                // NOTE: re-apply insets when view has been draw once
                ViewCompat.requestApplyInsets(binding.bottomNavigationBarGuideline)
                binding.sendPostButton.alpha = 1f
            }, 300)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        this.binding.viewModel = this.viewModel

        val layoutManager = StickyHeaderLinearLayoutManager(requireContext())
        this.binding.contentList.layoutManager = layoutManager

        // Each time the listener reports that more items are needed, the view model loads the next
        // page.
        this.scrollListener = object: EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        // The non-null assertion holds because the listener was assigned on the line above.
        this.binding.contentList.addOnScrollListener(this.scrollListener!!)
        this.binding.contentList.setController(this.viewModel.controller)

        // Observers are tied to the view lifecycle, so events stop being delivered when the view
        // goes away, even though the view model outlives it.
        this.viewModel.replaceFragment.observe(viewLifecycleOwner, this.onReplaceFragmentEvent())
        this.viewModel.showCategoryGenreSearchDialog.observe(viewLifecycleOwner, this.onShowCategoryGenreSearchDialog())
        this.viewModel.showNewPostDialog.observe(viewLifecycleOwner, this.onShowNewPostDialog())
        this.viewModel.showNewMemberRegistrationDialog.observe(viewLifecycleOwner, this.onShowNewMemberRegistrationDialogEvent())
        this.viewModel.shareProduction.observe(viewLifecycleOwner, this.onShareProduction())
        this.viewModel.showSendPostButton.observe(viewLifecycleOwner, this.onShowSendPostButton())
        this.viewModel.updateBottomNavigationBarGuidelineEnd.observe(viewLifecycleOwner, this.onUpdateBottomNavigationBarGuidelineEndEvent())

        // If the arguments are missing, the cast of null throws, so the fragment has to be created
        // through newInstance.
        this.viewModel.productionId =
            this.arguments?.getInt(ArgumentKeys.PRODUCTION_ID.key) as Int
        this.viewModel.favoriteFlag =
            this.arguments?.getBoolean(ArgumentKeys.FAVORITE_FLAG.key) as Boolean

        // The event bus is registered before load.
        this.viewModel.registerEventBus()
        this.viewModel.load()
    }

    override fun onResume() {
        super.onResume()

        // Insets are requested again on every resume, because other screens may have changed them
        // while this one was hidden.
        ViewCompat.requestApplyInsets(binding.bottomNavigationBarGuideline)

        this.viewModel.registerEventBus()
        // Error dialogs are observed only between resume and pause.
        this.viewModel.showErrorDialog.observe(viewLifecycleOwner, this.onShowErrorDialogFragment())
        updateBottomNavigationBarGuidelineEnd(isVisibleMiniAudioPlayer = AudioManager.isVisibleMiniPlayer)
    }

    override fun onPause() {
        super.onPause()
        this.viewModel.unregisterEventBus()
        this.viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        this.viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        this.viewModel.showCategoryGenreSearchDialog.removeObservers(viewLifecycleOwner)
        this.viewModel.showNewPostDialog.removeObservers(viewLifecycleOwner)
        this.viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)
        this.viewModel.shareProduction.removeObservers(viewLifecycleOwner)
        this.viewModel.showSendPostButton.removeObservers(viewLifecycleOwner)
        this.viewModel.updateBottomNavigationBarGuidelineEnd.removeObservers(viewLifecycleOwner)
        // Unbinding before super releases the binding's references to the view model and the
        // views.
        this.binding.unbind()
        super.onDestroyView()
    }

    /**
     * Requires the parent fragment to be a BaseFragment; otherwise the cast throws.
     */
    private fun onReplaceFragmentEvent() = EventObserver<Fragment> {
        (parentFragment as BaseFragment).replaceChildFragment(it)
    }

    private fun onShowCategoryGenreSearchDialog() = EventObserver<BottomSheetDialogFragment> {
        this.showDialogFragment(it, DialogTags.CATEGORY_GENRE_SEARCH)
    }

    private fun onShowNewPostDialog() = EventObserver<BaseDialogFragment> {
        this.showDialogFragment(it, DialogTags.NEW_POST)
    }

    private fun onShowNewMemberRegistrationDialogEvent() = EventObserver<BottomSheetDialogFragment> {
        this.showDialogFragment(it, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
    }

    private fun onShareProduction() = EventObserver<Unit> {
        // Builds base/type/id; for example, a base S and production 42 give S/<production share
        // value>/42.
        val share = SharedPreferencesManager.share + "/" + ShareType.PRODUCTION.value + "/" + this.viewModel.productionId
        Intent().apply {
            this.action = Intent.ACTION_SEND
            this.putExtra(Intent.EXTRA_TEXT, share)
            this.type = "text/plain"
            // Inside apply, this is the send intent, which is wrapped in a chooser with the share
            // page title.
            startActivity(Intent.createChooser(this, getString(R.string.share_page_title)))
        }
    }

    /**
     * Fades the send-post button in or out over 250 ms. fillAfter keeps the final alpha on screen
     * after the animation ends, without changing the view's alpha property.
     */
    private fun onShowSendPostButton() = EventObserver<Boolean> { showSendPostButton ->
        val alphaAnimation = if (showSendPostButton) AlphaAnimation(0.0f, 1.0f).apply {
            this.duration = 250
            this.fillAfter = true
        }
        else AlphaAnimation(1.0f, 0.0f).apply {
            this.duration = 250
            this.fillAfter = true
        }
        this.binding.sendPostButton.startAnimation(alphaAnimation)
    }

    private fun onUpdateBottomNavigationBarGuidelineEndEvent() = EventObserver<Boolean> { isVisibleMiniAudioPlayer ->
        updateBottomNavigationBarGuidelineEnd(isVisibleMiniAudioPlayer)
    }

    /**
     * Sets the guideline's end offset to the action bar height, plus the collapsed player height
     * when the player is shown. For example, a 168 px bar and a 150 px player give 318 px with the
     * player shown and 168 px without it.
     */
    private fun updateBottomNavigationBarGuidelineEnd(isVisibleMiniAudioPlayer: Boolean) {
        val typedValue = TypedValue()
        // If the theme cannot resolve actionBarSize, the guideline is left unchanged.
        if (requireActivity().theme.resolveAttribute(
                android.R.attr.actionBarSize,
                typedValue,
                true
            )
        ) {
            val actionHeight = TypedValue.complexToDimensionPixelSize(
                typedValue.data,
                this.resources.displayMetrics
            )

            val audioCollapsePlayerHeight = this.resources.getDimensionPixelSize(R.dimen.audio_collapsed_height)

            val params = binding.bottomNavigationBarGuideline.layoutParams as ConstraintLayout.LayoutParams
            params.guideEnd = if (isVisibleMiniAudioPlayer) actionHeight + audioCollapsePlayerHeight else actionHeight
            // Assigning the params back is what makes the view lay itself out again with the new
            // offset.
            binding.bottomNavigationBarGuideline.layoutParams = params
        }
    }

    /**
     * Each key is the constant's own name, so PRODUCTION_ID is stored under "PRODUCTION_ID".
     */
    enum class ArgumentKeys {
        PRODUCTION_ID,
        FAVORITE_FLAG;

        val key: String = name
    }
}
