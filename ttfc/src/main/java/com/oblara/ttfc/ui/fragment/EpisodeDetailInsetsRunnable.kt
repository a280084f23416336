/*
 * Asks the guideline view to reapply window insets, then makes the send-post button fully opaque.
 */
package com.oblara.ttfc.ui.fragment

import androidx.core.view.ViewCompat

internal class EpisodeDetailInsetsRunnable(private val fragment: EpisodeDetailFragment) : Runnable {
    override fun run() {
        ViewCompat.requestApplyInsets(fragment.binding.bottomNavigationBarGuideline)
        fragment.binding.sendPostButton.alpha = 1.0f
    }
}
