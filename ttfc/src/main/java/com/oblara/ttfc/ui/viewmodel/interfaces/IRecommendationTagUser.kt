/*
 * Callbacks for a view with separate tag and user recommendation lists; each list has its own
 * swipe callback, and every item action receives the RecommendationItemViewModel that was clicked.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.RecommendationItemViewModel

interface IRecommendationTagUser {
    fun onEventRecommendationTagListSwiped()
    fun onEventRecommendationUserListSwiped()

    fun onTabClicked(position: Int)
    fun onTagLabelClicked(item: RecommendationItemViewModel)
    fun onTagFavoriteIconClicked(item: RecommendationItemViewModel)
    fun onUserIconClicked(item: RecommendationItemViewModel)
    fun onUserFavoriteIconClicked(item: RecommendationItemViewModel)
}
