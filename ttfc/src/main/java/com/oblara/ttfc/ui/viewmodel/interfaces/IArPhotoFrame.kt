/*
 * One argument-free home callback and one that receives the tapped ArPhotoFrameItem.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.ArPhotoFrameItemViewModel

interface IArPhotoFrame {
    fun onHomeButtonClicked()
    fun onFrameClicked(item: ArPhotoFrameItemViewModel.ArPhotoFrameItem)
}
