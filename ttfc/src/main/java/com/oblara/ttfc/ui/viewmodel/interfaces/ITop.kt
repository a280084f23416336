/*
 * Callbacks for the top screen; every one takes no arguments, so implementers must read any state
 * they need themselves. Besides the list swipe, they cover labels, buttons, a thumbnail and a
 * store banner.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface ITop {
    fun onEventListSwiped()
    fun onBrowsingContentThumbnailClicked()
    fun onBrowsingContentClicked()
    fun onUserPostMoreSeeMoreClicked()
    fun onSpecialFeatureLabelClicked()
    fun onRecommendationLabelClicked()
    fun onColumnButtonClicked()
    fun onPostLabelClicked()
    fun onMaintenanceNoticeLabelClicked()
    fun onNewsLabelClicked()
    fun onCampaignLabelClicked()
    fun onNewsButtonClicked()
    fun onPickupButtonClicked()
    fun onQuestionnaireButtonClicked()
    fun onMenuButtonClicked()
    fun onOnlineStoreBannerClicked()
    fun onNoticeButtonClicked()
}
