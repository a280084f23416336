/*
 * Search callbacks in two styles: navigation clicks pass raw ids, types and flags, while the
 * content episode open and close callbacks receive the whole SearchItemViewModel.ContentItem.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel

interface ISearch {
    fun onContentClicked(contentId: Int, contentType: Int)
    fun onProductionClicked(productionId: Int)
    fun onEpisodeClicked(episodeId: Int, contentId: Int, contentType: Int, title: String,
                         freeFlag: Boolean)
    fun onHistoryItemClick(label: String)
    fun onContentEpisodeOpenButtonClicked(item: SearchItemViewModel.ContentItem)
    fun onContentEpisodeCloseButtonClicked(item: SearchItemViewModel.ContentItem)
}
