/*
 * Top menu callbacks; item clicks pass both the parent id and the item id.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface ITopMenu {
    fun onTopMenuClicked(topMenuParentId: Int, topMenuItemId: Int)
    fun onTopMenuCloseClicked()
    fun onTopMenuParentClicked(topMenuParentId: Int)
}
