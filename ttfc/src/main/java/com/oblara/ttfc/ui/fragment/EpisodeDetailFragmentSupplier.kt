/*
 * Returns the fragment it was given each time it is invoked.
 */
package com.oblara.ttfc.ui.fragment

import androidx.fragment.app.Fragment

class EpisodeDetailFragmentSupplier(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke() = fragment
}
