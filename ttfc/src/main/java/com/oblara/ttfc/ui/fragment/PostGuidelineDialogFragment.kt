/*
 * Shows a bottom-sheet dialog whose layout, bound to a view model, holds a web view with
 * JavaScript on. The binding is created in onCreateDialog, which runs before onCreateView, so
 * onCreateView can use it and return its root. A close event from the view model dismisses the
 * sheet, and the view model's event bus registration follows onResume and onPause. On dismissal
 * the optional listener is called and then cleared.
 */
package com.oblara.ttfc.ui.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.DialogPostGuidelineBinding
import com.oblara.ttfc.ui.viewmodel.PostGuidelineViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PostGuidelineDialogFragment : BottomSheetDialogFragment() {

    interface OnDismissListener {
        fun onDismiss()
    }

    private val viewModel: PostGuidelineViewModel by viewModels()

    lateinit var binding: DialogPostGuidelineBinding

    var listener: OnDismissListener? = null

    companion object {
        fun newInstance(): PostGuidelineDialogFragment {
            return PostGuidelineDialogFragment()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A null parent with attach false leaves the root detached, so onCreateView can hand it
        // back as the fragment's view.
        binding = DialogPostGuidelineBinding.inflate(LayoutInflater.from(activity), null, false)
        binding.viewModel = viewModel

        val dialog = BottomSheetDialog(requireContext(), theme)
        // Show the sheet fully expanded on a transparent background
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                it.background = ColorDrawable(requireContext().getColor(R.color.transparent))
                val sheetBehavior = BottomSheetBehavior.from(it)
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed and isHideable both set, dragging the sheet down hides it
                // instead of stopping at the collapsed peek height.
                sheetBehavior.skipCollapsed = true
                sheetBehavior.isHideable = true
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.closeButtonClicked.observe(viewLifecycleOwner, onCloseButtonClicked())

        binding.webview.settings.javaScriptEnabled = true

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.lifecycleOwner = viewLifecycleOwner
        // Paired with the unregister in onPause, so the view model gets bus events only while the
        // fragment is resumed.
        viewModel.registerEventBus()
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
    }

    override fun onDestroyView() {
        viewModel.closeButtonClicked.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    private fun onCloseButtonClicked(): EventObserver<Unit> {
        return EventObserver { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        listener?.onDismiss()
        // Clearing it stops a later dismissal from calling the same listener again.
        listener = null
    }
}
