/*
 * Shows a full-height bottom sheet where a favorite-scene search filter is chosen, backed by
 * FavoriteSceneSearchViewModel, whose controller also drives the series list. An optional member
 * id travels through the fragment arguments into the view model before loadProduction runs. Clicks
 * arrive from the view model as one-shot EventObserver callbacks, and each one dismisses the
 * sheet; every click except close also forwards the choice to the host's listener. Event-bus
 * registration and the error-dialog observer follow onResume and onPause, while the click
 * observers live from onCreateView to onDestroyView.
 */
package com.oblara.ttfc.ui.fragment

import android.app.Dialog
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.oblara.ttfc.databinding.DialogFavoriteSceneSearchBinding
import com.oblara.ttfc.ui.viewmodel.FavoriteSceneSearchViewModel
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class FavoriteSceneSearchDialogFragment : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * A null memberId leaves the key out of the bundle, so onCreateView reads the -1 default
         * and turns it back into null.
         */
        fun newInstance(memberId: Long? = null): FavoriteSceneSearchDialogFragment {
            val fragment = FavoriteSceneSearchDialogFragment()
            val bundle = Bundle().apply {
                memberId?.let { putLong(FavoriteSceneSearchDialogFragment.ArgumentKeys.MEMBER_ID.key, it) }
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    enum class ArgumentKeys {
        MEMBER_ID;

        /**
         * The bundle key equals the constant's name, so MEMBER_ID is stored under "MEMBER_ID".
         */
        val key: String = name
    }

    /**
     * Set in onCreateView, and read by onResume and onDestroyView, so those must not run before
     * the view exists.
     */
    lateinit var binding: DialogFavoriteSceneSearchBinding

    private val viewModel: FavoriteSceneSearchViewModel by viewModels()

    /**
     * Assigned by the host; when it is null, selections still dismiss the sheet but reach no one.
     */
    var listener: FavoriteSceneSearchDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The sheet container is looked up when the dialog shows; if it is not found, the
            // dialog keeps its default bottom-sheet layout.
            setOnShowListener {
                val dialog = it as BottomSheetDialog
                val bottomSheet = dialog.findViewById<FrameLayout>(com.oblara.ttfc.R.id.design_bottom_sheet)
                bottomSheet?.let { sheet ->
                    sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    // Replaces the sheet's default background with a transparent color, so only
                    // the inflated layout's own background is drawn.
                    sheet.background = ColorDrawable(ContextCompat.getColor(requireContext(), com.oblara.ttfc.R.color.transparent))
                    BottomSheetBehavior.from(sheet).let { behavior ->
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        // Skipping the collapsed state and allowing hiding means a downward drag
                        // goes straight from expanded to hidden.
                        behavior.skipCollapsed = true
                        behavior.isHideable = true
                        // The peek height is the full physical screen height in pixels, taken from
                        // the system display metrics rather than this window.
                        behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFavoriteSceneSearchBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.sceneSearchSeriesList.setController(viewModel.controller)

        viewModel.closeButtonClicked.observe(viewLifecycleOwner, onCloseButtonClicked())
        viewModel.cancelButtonClicked.observe(viewLifecycleOwner, onCancelButtonClicked())
        viewModel.terminateSortButtonClicked.observe(viewLifecycleOwner, onTerminateSortButtonClicked())

        viewModel.productionClicked.observe(viewLifecycleOwner, onProductionClicked())
        viewModel.contentClicked.observe(viewLifecycleOwner, onContentClicked())
        viewModel.episodeClicked.observe(viewLifecycleOwner, onEpisodeClicked())

        // -1 marks a missing member id
        viewModel.memberId = arguments?.getLong(FavoriteSceneSearchDialogFragment.ArgumentKeys.MEMBER_ID.key, -1L)?.takeIf { it != -1L }

        viewModel.registerEventBus()

        // Runs after memberId is assigned, so the first load already sees the member filter.
        viewModel.loadProduction()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The layout's LiveData bindings start updating only from the first resume, when the
        // lifecycle owner is attached.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.registerEventBus()

        // Added on every resume and removed on every pause, so error dialogs are requested only
        // while the sheet is in the foreground.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while the view lifecycle owner is still available.
        viewModel.closeButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.cancelButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.terminateSortButtonClicked.removeObservers(viewLifecycleOwner)

        viewModel.productionClicked.removeObservers(viewLifecycleOwner)
        viewModel.contentClicked.removeObservers(viewLifecycleOwner)
        viewModel.episodeClicked.removeObservers(viewLifecycleOwner)

        binding.unbind()
        super.onDestroyView()
    }

    /**
     * Close only dismisses the sheet; unlike the other handlers, it never notifies the listener.
     */
    private fun onCloseButtonClicked() = EventObserver<Unit> {
        this.dismiss()
    }

    private fun onCancelButtonClicked() = EventObserver<Unit> {
        this.dismiss()
        listener?.onCancelClicked()
    }

    private fun onTerminateSortButtonClicked() = EventObserver<Unit> {
        this.dismiss()
        listener?.onTerminateSortClicked()
    }

    private fun onProductionClicked() = EventObserver<FavoriteSceneSearchItemViewModel.ProductionItem> {
        this.dismiss()
        listener?.onProductionClicked(it)
    }

    private fun onContentClicked() = EventObserver<FavoriteSceneSearchItemViewModel.ContentItem> {
        this.dismiss()
        listener?.onContentClicked(it)
    }

    private fun onEpisodeClicked() = EventObserver<FavoriteSceneSearchItemViewModel.EpisodeItem> {
        this.dismiss()
        listener?.onEpisodeClicked(it)
    }

    /**
     * Implemented by the host to receive the selected item or the cancel and terminate-sort
     * actions, each delivered after the sheet is dismissed.
     */
    interface FavoriteSceneSearchDialogListener {
        fun onCancelClicked()
        fun onTerminateSortClicked()

        fun onProductionClicked(item: FavoriteSceneSearchItemViewModel.ProductionItem)
        fun onContentClicked(item: FavoriteSceneSearchItemViewModel.ContentItem)
        fun onEpisodeClicked(item: FavoriteSceneSearchItemViewModel.EpisodeItem)
    }
}
