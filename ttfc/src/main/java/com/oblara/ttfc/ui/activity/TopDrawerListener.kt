/*
 * Drawer listener that locks the drawer closed each time it finishes closing and unlocks it once
 * it is fully open, so user gestures cannot open a closed drawer. State and slide callbacks are
 * ignored.
 */
package com.oblara.ttfc.ui.activity

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

class TopDrawerListener(private val drawer: DrawerLayout) : DrawerLayout.DrawerListener {
    override fun onDrawerStateChanged(newState: Int) {
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerClosed(drawerView: View) {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun onDrawerOpened(drawerView: View) {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }
}
