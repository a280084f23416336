/*
 * Check and delete button callbacks, both without arguments.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IDeleteAccount {
    fun onCheckButtonClicked()
    fun onDeleteButtonClicked()
}
