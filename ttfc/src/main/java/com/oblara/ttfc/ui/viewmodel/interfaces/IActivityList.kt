/*
 * Declares one no-argument callback for a swipe on the list.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IActivityList {
    fun onEventListSwiped()
}
