/*
 * Special feature callbacks; a feature click passes the content id, type and title, while see-more
 * passes the whole item.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel

interface ISpecialFeature{
    fun onSpecialFeatureClicked(contentId: Int, contentType: Int, contentTitle: String)
    fun onSpecialFeatureSeeMoreButtonClicked(item: SpecialFeatureItemViewModel)
}
