/*
 * Declares a single swipe callback that takes no arguments.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface ICampaignList {
    fun onEventListSwiped()
}
