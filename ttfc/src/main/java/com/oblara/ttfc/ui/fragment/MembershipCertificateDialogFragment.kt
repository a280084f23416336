/*
 * Shows a membership certificate in a bottom sheet that opens fully expanded on a transparent
 * container, with a view model supplying data and a close event. The binding is inflated in
 * onCreateDialog and its root is returned by onCreateView, so the dialog must be created first.
 * While resumed, the host activity's window runs at full brightness and stays on; onPause restores
 * both and unregisters the event bus, which onResume registers again. onDestroyView cancels the
 * pending QR token reload and the close observer before unbinding.
 */
package com.oblara.ttfc.ui.fragment

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.DialogMembershipCertificateBinding
import com.oblara.ttfc.ui.viewmodel.MembershipCertificateViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MembershipCertificateDialogFragment : BottomSheetDialogFragment() {

    private val viewModel: MembershipCertificateViewModel by viewModels()

    lateinit var binding: DialogMembershipCertificateBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because no container exists yet; onCreateView later hands back
        // this same root.
        binding = DialogMembershipCertificateBinding.inflate(LayoutInflater.from(activity), null, false)
        binding.viewModel = viewModel

        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener {
                val bottomSheetDialog = it as BottomSheetDialog
                val design =
                    bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                design?.let { frameLayout ->
                    frameLayout.background = ColorDrawable(requireContext().getColor(R.color.transparent))
                    val behavior = BottomSheetBehavior.from(frameLayout)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // With collapsing skipped, dragging the expanded sheet down hides it instead
                    // of stopping at peek height.
                    behavior.skipCollapsed = true
                    behavior.isHideable = true
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observer is bound to the view lifecycle; a close event dismisses the sheet.
        viewModel.closeButtonClicked.observe(viewLifecycleOwner, onCloseButtonClicked())
        viewModel.registerEventBus()
        viewModel.load()
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Full brightness and screen kept on while the certificate is shown
        val layout = requireActivity().window
        val lp = requireActivity().window.attributes
        // A value of 1f overrides the brightness of this window only, at maximum.
        lp.screenBrightness = 1f
        layout.attributes = lp

        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.registerEventBus()
    }

    override fun onPause() {
        super.onPause()
        val layout = requireActivity().window
        val lp = requireActivity().window.attributes
        // A negative value hands brightness back to the user's system setting.
        lp.screenBrightness = -1f
        layout.attributes = lp


        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        viewModel.unregisterEventBus()
    }

    override fun onDestroyView() {
        // Stops any QR token reload still queued on the handler once the view is gone.
        viewModel.reloadQrcodeTokenHandler.removeCallbacks(viewModel.reloadQrcodeTokenRunnable)
        viewModel.closeButtonClicked.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    private fun onCloseButtonClicked(): EventObserver<Unit> = EventObserver {
        dismiss()
    }

    companion object {
        fun newInstance(): MembershipCertificateDialogFragment {
            return MembershipCertificateDialogFragment()
        }
    }
}
