/*
 * A single callback invoked when the recommendation list is swiped.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IRecommendationList {
    fun onEventListSwiped()
}
