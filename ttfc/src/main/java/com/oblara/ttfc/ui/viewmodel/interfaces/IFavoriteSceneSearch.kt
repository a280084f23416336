/*
 * Close, terminate-sort and cancel callbacks, all without arguments.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IFavoriteSceneSearch {
    fun onCloseButtonClicked()
    fun onTerminateSortButtonClicked()
    fun onCancelButtonClicked()
}
