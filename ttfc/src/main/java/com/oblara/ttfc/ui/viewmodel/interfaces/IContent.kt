/*
 * Callbacks for a content list and its production header. Item taps pass the ContentItemViewModel,
 * while count, comment, share, sort and search taps pass nothing and act on implementer state.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel

interface IContent {
    fun onContentClicked(item: ContentItemViewModel)
    fun onFavoriteButtonClicked()
    fun onSortButtonClicked()
    fun onContentSearchButtonClicked()
    fun onDescriptionCloseButtonClicked(item: ContentItemViewModel)
    fun onDescriptionOpenButtonClicked(item: ContentItemViewModel)
    /**
     * Kept distinct from the description pair above, and both pairs take the affected item.
     */
    fun onContentDescriptionCloseButtonClicked(item: ContentItemViewModel)
    fun onContentDescriptionOpenButtonClicked(item: ContentItemViewModel)
    fun onProductionFavoriteCountClicked()
    fun onProductionFavoriteButtonClicked(item: ContentItemViewModel)
    fun onProductionCommentCountClicked()
    fun onProductionCommentButtonClicked()
    fun onProductionShareButtonClicked()
}
