/*
 * Posts an insets runnable on the fragment's guideline view to run after a 300 ms delay.
 */
package com.oblara.ttfc.ui.fragment

import android.view.View

class EpisodeDetailPreDrawRunnable(private val view: View, private val fragment: EpisodeDetailFragment) : Runnable {
    override fun run() {
        fragment.binding.bottomNavigationBarGuideline.postDelayed(EpisodeDetailInsetsRunnable(fragment), 300L)
    }
}
