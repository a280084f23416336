/*
 * Adds to a bottom-sheet dialog a way to show child dialogs under a fixed tag, skipping the show
 * when a fragment with that tag already exists in the child fragment manager. The error-dialog
 * observer uses one tag for every error, so at most one error dialog is shown at a time.
 */
package com.oblara.ttfc.ui.fragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    fun showDialogFragment(dialogFragment: DialogFragment, tag: DialogTags) {
        val fm = childFragmentManager
        if (checkDialog(fm, tag)) return
        dialogFragment.show(childFragmentManager, tag.tag)
    }

    fun showDialogFragment(dialogFragment: BottomSheetDialogFragment, tag: DialogTags) {
        val fm = childFragmentManager
        if (checkDialog(fm, tag)) return
        dialogFragment.show(childFragmentManager, tag.tag)
    }

    /**
     * True when a fragment is already registered under the tag, which makes both show methods
     * return without showing.
     */
    private fun checkDialog(manager: FragmentManager, tag: DialogTags) =
        (manager.findFragmentByTag(tag.tag) != null)

    protected fun onShowErrorDialogFragment(): EventObserver<DialogFragment> = EventObserver {
        showDialogFragment(it, DialogTags.COMMON_ERROR)
    }
}
