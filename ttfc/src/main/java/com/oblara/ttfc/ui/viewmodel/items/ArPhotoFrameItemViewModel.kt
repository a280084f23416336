/*
 * Parcelable rows for a frame list. HomeItem is a field-less single shared instance, while each
 * ArPhotoFrameItem carries one frame's id, image URLs, texts and new-arrival flag.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ArPhotoFrameItemViewModel : Parcelable {
    /** The home button that leads the frame list. */
    @Parcelize
    data object HomeItem : ArPhotoFrameItemViewModel()

    @Parcelize
    data class ArPhotoFrameItem(
        val id: Int,
        val frameUrl: String,
        val logoUrl: String,
        val buttonUrl: String,
        val promotionalText: String,
        val copyright: String,
        val newArrivalsFlag: Boolean
    ) : ArPhotoFrameItemViewModel()
}
