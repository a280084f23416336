/*
 * Predicate that is true only for the Cast SDK's MiniControllerFragment and false for any other
 * fragment.
 */
package com.oblara.ttfc.ui.activity

import androidx.fragment.app.Fragment
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment

private object MainActivityReloadCurrentFragmentFilter : (Fragment) -> Boolean {
    override fun invoke(fragment: Fragment): Boolean = fragment is MiniControllerFragment
}
