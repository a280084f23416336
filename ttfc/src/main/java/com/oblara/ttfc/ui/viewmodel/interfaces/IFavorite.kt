/*
 * Declares one no-argument edit button callback.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IFavorite {
    fun onEditButtonClicked()
}
