/*
 * Hands the tapped CampaignItemViewModel.CampaignItem to the implementer.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.CampaignItemViewModel

interface ICampaign {
    fun onCampaignClicked(item: CampaignItemViewModel.CampaignItem)
}
