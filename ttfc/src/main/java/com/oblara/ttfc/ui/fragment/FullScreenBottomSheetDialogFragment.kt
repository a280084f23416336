/*
 * Turns the standard bottom sheet into a full-height, already expanded sheet that subclasses can
 * reuse. The sizing is applied in the show listener, because the sheet's container is looked up
 * there by its id. If that container is missing, the dialog is shown unchanged.
 */
package com.oblara.ttfc.ui.fragment

import android.app.Dialog
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.oblara.ttfc.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

open class FullScreenBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener {
                (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    ?.let { bottomSheet ->

                        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        // A transparent container lets the subclass's own layout supply the
                        // visible background.
                        bottomSheet.background = ColorDrawable(requireContext().getColor(R.color.transparent))

                        BottomSheetBehavior.from(bottomSheet).apply {
                            // With skipCollapsed, a downward drag hides the sheet instead of
                            // stopping at a collapsed state. The peek height equals the full
                            // screen height in pixels, so even a collapsed sheet would cover the
                            // screen.
                            state = BottomSheetBehavior.STATE_EXPANDED
                            skipCollapsed = true
                            isHideable = true
                            peekHeight = Resources.getSystem().displayMetrics.heightPixels
                        }

                        // Applies the changed height to the layout.
                        bottomSheet.requestLayout()
                    }
            }
        }
    }

}
