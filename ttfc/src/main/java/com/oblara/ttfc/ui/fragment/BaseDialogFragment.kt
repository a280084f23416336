/*
 * Shows child dialogs under a DialogTags tag, but skips the show when the child fragment manager
 * already holds a fragment with that tag. This stops repeated requests from stacking identical
 * dialogs. Error dialogs emitted through an EventObserver take the same path under the common
 * error tag.
 */
package com.oblara.ttfc.ui.fragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseDialogFragment: DialogFragment() {

    fun showDialogFragment(dialogFragment: DialogFragment, tag: DialogTags) {
        val fragmentManager = childFragmentManager
        if (checkDialog(fragmentManager, tag)) {
            return
        }
        dialogFragment.show(fragmentManager, tag.tag)
    }

    fun showDialogFragment(dialogFragment: BottomSheetDialogFragment, tag: DialogTags) {
        val fragmentManager = childFragmentManager
        if (checkDialog(fragmentManager, tag)) {
            return
        }
        dialogFragment.show(fragmentManager, tag.tag)
    }

    /**
     * A non-null lookup means a dialog with this tag is already registered in the child manager,
     * and the caller returns without showing another.
     */
    private fun checkDialog(fragmentManager: FragmentManager, tag: DialogTags): Boolean {
        val fragment = fragmentManager.findFragmentByTag(tag.tag)
        return fragment != null
    }

    protected fun onShowErrorDialogFragment(): EventObserver<DialogFragment> {
        return EventObserver {
            showDialogFragment(it, DialogTags.COMMON_ERROR)
        }
    }
}
