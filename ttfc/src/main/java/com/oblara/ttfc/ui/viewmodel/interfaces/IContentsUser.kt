/*
 * Row taps and favorite-button taps both receive the ContentsUserItemViewModel.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.ContentsUserItemViewModel

interface IContentsUser {
    fun onFavoriteUserClicked(item: ContentsUserItemViewModel)
    fun onFavoriteButtonClicked(item: ContentsUserItemViewModel)
}
