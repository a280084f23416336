/*
 * Recommendation callbacks; a click passes the chosen content's id, type and title.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IRecommendation {
    fun onRecommendationClicked(contentId: Int, contentType: Int, contentTitle: String)
    fun onRecommendationSeeMoreButtonClicked()
}
