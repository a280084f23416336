/*
 * A single no-argument callback for a user icon click, inherited by ITagDetail.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IUserIcon {
    fun onClickUserIcon()
}
