/*
 * Describes track rows for playlist building; the sole subtype can travel in a Parcel or through
 * Java serialization.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

sealed class CreatePlaylistItemViewModel : Parcelable {
    /**
     * The Parcel code is generated from the three constructor properties.
     */
    @Parcelize
    data class TrackItem(
        val id: Int,
        val thumbnailUrl: String,
        val title: String
    ) : CreatePlaylistItemViewModel(), Serializable
}
