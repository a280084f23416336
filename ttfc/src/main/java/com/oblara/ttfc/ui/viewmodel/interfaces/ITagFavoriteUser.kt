/*
 * Row callbacks, each receiving the TagFavoriteUserItemViewModel whose favorite icon or user icon
 * was clicked.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.TagFavoriteUserItemViewModel

interface ITagFavoriteUser {
    fun onFavoriteIconClicked(item: TagFavoriteUserItemViewModel)
    fun onUserIconClicked(item: TagFavoriteUserItemViewModel)
}
