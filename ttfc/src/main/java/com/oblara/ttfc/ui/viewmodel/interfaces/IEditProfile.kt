/*
 * Five no-argument callbacks for icon, background and badge changes and for mask and cancel taps.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IEditProfile {
    fun onChangeIconButtonClicked()
    fun onChangeBackgroundButtonClicked()
    fun onChangeBadgeButtonClicked()
    fun onMaskViewClicked()
    fun onEditProfileCancelButtonClicked()
}
