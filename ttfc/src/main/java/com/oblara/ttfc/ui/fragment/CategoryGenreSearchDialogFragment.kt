/*
 * Shows a full-height bottom sheet where the user picks categories from a grid, and reports the
 * outcome through a listener. newInstance packs the starting list and an optional flag into the
 * arguments. onCreateDialog inflates the binding and sizes the sheet once it is shown.
 * onCreateView sets up the grid, subscribes to the view model's three button events and passes the
 * arguments to load. Event bus registration follows onResume and onPause, and observers and
 * binding are released in onDestroyView.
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
import com.oblara.ttfc.databinding.DialogCategoryGenreSearchBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.viewmodel.CategoryGenreSearchViewModel
import com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel.CategoryItem
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CategoryGenreSearchDialogFragment : BottomSheetDialogFragment() {

    private val viewModel by viewModels<CategoryGenreSearchViewModel>()
    lateinit var binding: DialogCategoryGenreSearchBinding
    /**
     * Set by the caller; when null, cancel and confirm only dismiss the sheet.
     */
    var listener: CategoryGenreSearchDialogListener? = null

    enum class ArgumentKeys {
        CATEGORY_LIST, COLUMN_EXCLUSION_FLAG;

        /**
         * The key is the constant's own name, such as "CATEGORY_LIST", so writing in newInstance
         * and reading in onCreateView match.
         */
        val key = name
    }

    interface CategoryGenreSearchDialogListener {
        fun onCancelClicked()
        fun onConfirmClicked(categoryList: MutableList<CategoryItem>)
    }

    companion object {
        fun newInstance(
            categoryList: MutableList<CategoryItem>?,
            columnExclusionFlag: Boolean? = null
        ) = CategoryGenreSearchDialogFragment()
            .apply {
                arguments = Bundle()
                    .apply {
                        // A null list stores a null array, and load then receives null for the
                        // list.
                        putParcelableArray(
                            ArgumentKeys.CATEGORY_LIST.key,
                            categoryList?.run { toTypedArray() }
                        )
                        // The flag is stored only when non-null; getBoolean returns false for a
                        // missing key, so null and false reach load the same way.
                        columnExclusionFlag?.let {
                            putBoolean(
                                ArgumentKeys.COLUMN_EXCLUSION_FLAG.key,
                                it
                            )
                        }
                    }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // DialogFragment calls onCreateDialog before onCreateView, so the binding exists by the
        // time onCreateView configures and returns it.
        binding = DialogCategoryGenreSearchBinding.inflate(LayoutInflater.from(activity), null, false)
        binding.viewModel = viewModel

        return BottomSheetDialog(requireContext(), theme).apply {
            // The sheet container can only be found once the dialog is showing, so its sizing is
            // applied here.
            setOnShowListener {
                (it as BottomSheetDialog).findViewById<FrameLayout?>(R.id.design_bottom_sheet)?.apply {
                    // Full height, the expanded state and a peek height equal to the screen height
                    // make the sheet fill the screen; skipCollapsed makes a downward drag hide it
                    // instead of stopping half open.
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    requestLayout()
                    // A transparent container lets the layout's own background show.
                    background = ColorDrawable(requireContext().getColor(R.color.transparent))
                    BottomSheetBehavior.from(this).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        skipCollapsed = true
                        isHideable = true
                        peekHeight = Resources.getSystem().displayMetrics.heightPixels
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        GridLayoutManager(
            requireContext(),
            when ((activity as MainActivity).getWindowSize()) {
                WindowSize.COMPACT -> 2
                else -> 3
            }
        ).also { binding.categoryList.layoutManager = it }
            .also { binding.categoryList.setController(viewModel.controller) }
            .also {
                // Observers are tied to the view lifecycle, so they stop when the view is
                // destroyed.
                viewModel.closeButtonClicked.observe(viewLifecycleOwner, onCloseButtonClicked())
                viewModel.cancelButtonClicked.observe(viewLifecycleOwner, onCancelButtonClicked())
                viewModel.confirmButtonClicked.observe(viewLifecycleOwner, onConfirmButtonClicked())
            }.also { viewModel.registerEventBus() }
            .also {
                // Passes the list and flag from the arguments; each is null when no arguments are
                // set.
                viewModel.load(
                    run {
                        // API 33 adds a typed getter. Older releases need the untyped getter, whose
                        // array may come back with plain Parcelable element type, so the elements
                        // are kept one by one as CategoryItem.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            arguments?.getParcelableArray(
                                ArgumentKeys.CATEGORY_LIST.key,
                                CategoryItem::class.java
                            )
                        } else {
                            arguments?.getParcelableArray(
                                ArgumentKeys.CATEGORY_LIST.key
                            )?.filterIsInstance<CategoryItem>()?.toTypedArray()
                        }
                    },
                    arguments?.getBoolean(ArgumentKeys.COLUMN_EXCLUSION_FLAG.key)
                )
            }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Gives data binding a lifecycle owner so LiveData in binding expressions updates the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.registerEventBus()
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
    }

    override fun onDestroyView() {
        // Observers are removed through viewLifecycleOwner, which is only valid before
        // super.onDestroyView.
        viewModel.closeButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.cancelButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.confirmButtonClicked.removeObservers(viewLifecycleOwner)

        // Unbinding detaches the layout from the view model so the view can be released.
        binding.unbind()

        super.onDestroyView()
    }

    private fun onCloseButtonClicked() =
        EventObserver<Unit> {
            dismiss()
        }

    private fun onCancelButtonClicked() =
        EventObserver<Unit> {
            dismiss()
            listener?.onCancelClicked()
        }

    private fun onConfirmButtonClicked() =
        EventObserver<Unit> {
            dismiss()
            // Hands the listener the view model's current category list, with the user's
            // selections applied.
            listener?.onConfirmClicked(viewModel.categoryList)
        }
}
