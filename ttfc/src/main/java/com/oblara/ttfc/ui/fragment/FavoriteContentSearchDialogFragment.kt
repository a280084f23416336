/*
 * Shows a full-height bottom sheet where the user picks categories and series, then reports the
 * picks to a listener. newInstance packs any preselected lists into the arguments as parcelable
 * arrays. onCreateView sets up two grids backed by the view model's controllers, starts observing
 * its close, cancel and confirm events, and passes the preselection to load. Each event dismisses
 * the sheet, and confirm also hands the view model's current lists to listener. The event bus is
 * registered in onCreateView and onResume, and unregistered in onPause.
 */
package com.oblara.ttfc.ui.fragment

import android.app.Dialog
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.oblara.ttfc.R
import com.oblara.ttfc.WindowSize
import com.oblara.ttfc.databinding.DialogFavoriteContentSearchBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.viewmodel.FavoriteContentSearchViewModel
import com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FavoriteContentSearchDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateDialog, which onCreateView relies on having run first; reading it before that
     * throws.
     */
    lateinit var binding: DialogFavoriteContentSearchBinding

    enum class ArgumentKeys {
        CATEGORY_LIST,
        SERIES_LIST;

        /**
         * Keys equal the constant names, so newInstance and onCreateView always agree on them.
         */
        val key = name
    }

    interface FavoriteContentSearchDialogListener {
        fun onCancelClicked()
        fun onConfirmClicked(
            categoryList: List<CategoryItemViewModel.CategoryItem>,
            seriesList: List<SeriesItemViewModel.SeriesSearchItem>,
        )
    }

    private val viewModel: FavoriteContentSearchViewModel by viewModels()

    /**
     * When null, cancel and confirm still dismiss the sheet but report nothing.
     */
    var listener: FavoriteContentSearchDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Gives the layout the same view model whose events this fragment observes, so its button
        // bindings reach those events.
        binding = DialogFavoriteContentSearchBinding.inflate(LayoutInflater.from(activity), null, false)
            .also { it.viewModel = viewModel }

        // Sizes the sheet once the dialog is shown: it fills the parent with a transparent
        // background and opens fully expanded. With skipCollapsed and a peek height equal to the
        // display height, it never rests half-open and can only be hidden.
        dialog.setOnShowListener {
            val bottomSheet = (it as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.apply {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                background = ColorDrawable(requireContext().getColor(R.color.transparent))
                val bottomSheet = BottomSheetBehavior.from(this)
                bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheet.skipCollapsed = true
                bottomSheet.isHideable = true
                bottomSheet.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            }
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Compact windows get 2 columns and all others 3, used by both grids; the host must be
        // MainActivity or the cast throws.
        val spanCount = when ((activity as MainActivity).getWindowSize()) {
            WindowSize.COMPACT -> 2
            else -> 3
        }
        val categoryLayoutManager = GridLayoutManager(requireContext(), spanCount)
        binding.categoryList.layoutManager = categoryLayoutManager
        binding.categoryList.setController(viewModel.categoryController)
        val seriesLayoutManager = GridLayoutManager(requireContext(), spanCount)
        binding.seriesList.layoutManager = seriesLayoutManager
        binding.seriesList.setController(viewModel.seriesController)
        viewModel.also {
            it.getCloseButtonClicked().observe(viewLifecycleOwner, onCloseButtonClicked())
            it.getCancelButtonClicked().observe(viewLifecycleOwner, onCancelButtonClicked())
            it.getConfirmButtonClicked().observe(viewLifecycleOwner, onConfirmButtonClicked())
            it.registerEventBus()
        }
        // API 33 and later use the typed getter, older versions the untyped one. A missing key, a
        // null array or an array of another type all give null, which load then receives.
        val selectedCategoryList =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelableArray(ArgumentKeys.CATEGORY_LIST.key, CategoryItemViewModel.CategoryItem::class.java)
            } else {
                arguments?.getParcelableArray(ArgumentKeys.CATEGORY_LIST.key)
            } as? Array<CategoryItemViewModel.CategoryItem>
        val selectedSeriesList =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelableArray(ArgumentKeys.SERIES_LIST.key, SeriesItemViewModel.SeriesSearchItem::class.java)
            } else {
                arguments?.getParcelableArray(ArgumentKeys.SERIES_LIST.key)
            } as? Array<SeriesItemViewModel.SeriesSearchItem>
        viewModel.load(
            selectedCategoryList,
            selectedSeriesList,
        )
        return binding.root
    }

    /**
     * Lets data-binding expressions observe LiveData only while the view lifecycle is active.
     */
    override fun onResume() {
        super.onResume()
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.registerEventBus()
    }

    /**
     * Pairs with the registration in onResume, so no bus events reach the view model while paused.
     */
    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
    }

    /**
     * Removes the observers added in onCreateView and unbinds before the view is torn down.
     */
    override fun onDestroyView() {
        viewModel.also {
            it.getCloseButtonClicked().removeObservers(viewLifecycleOwner)
            it.getCancelButtonClicked().removeObservers(viewLifecycleOwner)
            it.getConfirmButtonClicked().removeObservers(viewLifecycleOwner)
        }
        binding.unbind()
        super.onDestroyView()
    }

    private fun onCloseButtonClicked() = EventObserver<Unit> {
        dismiss()
    }

    /**
     * Dismisses before notifying, so the listener runs with the sheet already closing.
     */
    private fun onCancelButtonClicked() = EventObserver<Unit> {
        dismiss()
        listener?.onCancelClicked()
    }

    /**
     * The lists are read from the view model at click time, so they reflect the user's changes,
     * not the arguments.
     */
    private fun onConfirmButtonClicked() = EventObserver<Unit> {
        dismiss()
        listener?.onConfirmClicked(
            viewModel.categoryList,
            viewModel.seriesList,
        )
    }

    companion object {
        /**
         * Null lists are stored as null arrays, which onCreateView turns back into null for load.
         */
        fun newInstance(
            categoryList: List<CategoryItemViewModel.CategoryItem>?,
            seriesList: List<SeriesItemViewModel.SeriesSearchItem>?,
        ): FavoriteContentSearchDialogFragment {
            return FavoriteContentSearchDialogFragment().apply {
                arguments = Bundle().also {
                    it.putParcelableArray(ArgumentKeys.CATEGORY_LIST.key, categoryList?.toTypedArray())
                    it.putParcelableArray(ArgumentKeys.SERIES_LIST.key, seriesList?.toTypedArray())
                }
            }
        }
    }
}
