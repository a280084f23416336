/*
 * Shows a full-screen bottom sheet with a grid of series search items and reports the user's
 * choice to a listener. newInstance stores the list as a Parcelable array in the arguments, and
 * onCreateView reads it back and passes it to the view model's load. Close, cancel and confirm
 * events from the view model are observed here to dismiss the sheet and call the listener. The
 * view model's event bus is unregistered in onPause and registered again in onResume.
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
import com.oblara.ttfc.R
import com.oblara.ttfc.WindowSize
import com.oblara.ttfc.databinding.DialogSeriesSearchBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.viewmodel.SeriesSearchViewModel
import com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.recyclerview.widget.GridLayoutManager

class SeriesSearchDialogFragment : BottomSheetDialogFragment() {
    companion object {
        /**
         * A null list stores a null array under the key, so onCreateView later passes null to
         * load.
         */
        fun newInstance(seriesList: List<SeriesItemViewModel.SeriesSearchItem>?) =
            SeriesSearchDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArray(
                        ArgumentKeys.SERIES_LIST.key,
                        seriesList?.toTypedArray()
                    )
                }
            }
    }

    enum class ArgumentKeys {
        SERIES_LIST;

        /**
         * The key is the constant's own name, so SERIES_LIST.key is "SERIES_LIST".
         */
        val key: String get() = name
    }

    interface SeriesSearchDialogListener {
        fun onConfirmClicked(seriesList: List<SeriesItemViewModel.SeriesSearchItem>)
        fun onCancelClicked()
    }

    /**
     * Set by the caller after creation; while it is null, confirm and cancel only dismiss the
     * sheet.
     */
    var listener: SeriesSearchDialogListener? = null

    private val viewModel: SeriesSearchViewModel by viewModels()

    /**
     * Assigned in onCreateDialog, which runs before onCreateView, so onCreateView and later
     * callbacks can use it; any earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogSeriesSearchBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because the root is returned as the fragment's view from
        // onCreateView.
        binding = DialogSeriesSearchBinding.inflate(LayoutInflater.from(activity), null, false)
        binding.viewModel = viewModel
        val result = BottomSheetDialog(requireContext(), theme)
        // Show the sheet fully expanded over the whole screen with a transparent background
        result.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val sheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (sheet != null) {
                sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                sheet.requestLayout()
                sheet.background = ColorDrawable(requireContext().getColor(R.color.transparent))

                val behavior = BottomSheetBehavior.from(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.isHideable = true
                // With a peek height equal to the screen height, even the collapsed state shows
                // the whole sheet; skipCollapsed makes a downward drag hide the sheet instead of
                // collapsing it.
                behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            }
        }

        return result
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val gridLayoutManager =
            GridLayoutManager(
                requireContext(),
                if ((activity as MainActivity).getWindowSize() == WindowSize.COMPACT) 2 else 3
            )
        binding.seriesList.layoutManager = gridLayoutManager
        binding.seriesList.setController(viewModel.controller)
        viewModel.closeButtonClicked.observe(viewLifecycleOwner, onCloseButtonClicked())
        viewModel.cancelButtonClicked.observe(viewLifecycleOwner, onCancelButtonClicked())
        viewModel.confirmButtonClicked.observe(viewLifecycleOwner, onConfirmButtonClicked())
        viewModel.registerEventBus()

        // API 33 and later use the typed getter; older versions use the untyped one, where a
        // failed cast yields null.
        @Suppress("DEPRECATION")
        val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArray(
                ArgumentKeys.SERIES_LIST.key,
                SeriesItemViewModel.SeriesSearchItem::class.java
            )
        } else {
            arguments?.getParcelableArray(ArgumentKeys.SERIES_LIST.key) as? Array<SeriesItemViewModel.SeriesSearchItem>
        }

        viewModel.load(seriesList = args)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Lets data-bound views follow LiveData changes for as long as the view lifecycle is
        // active.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.registerEventBus()
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
    }

    override fun onDestroyView() {
        // Drops the three button observers before the binding is unbound.
        viewModel.closeButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.cancelButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.confirmButtonClicked.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * Close only dismisses the sheet and does not notify the listener.
     */
    private fun onCloseButtonClicked() = EventObserver<Unit> {
        dismiss()
    }

    private fun onCancelButtonClicked() = EventObserver<Unit> {
        dismiss()
        listener?.onCancelClicked()
    }

    private fun onConfirmButtonClicked() = EventObserver<Unit> {
        // The sheet is dismissed first, then the listener gets the view model's current list of
        // series.
        dismiss()
        listener?.onConfirmClicked(viewModel.seriesList)
    }
}
