/*
 * A single swipe callback for the special feature list view.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface ISpecialFeatureList {
    fun onEventListSwiped()
}
