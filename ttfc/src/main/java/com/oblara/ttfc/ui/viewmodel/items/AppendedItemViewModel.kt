package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcelable
import com.oblara.ttfc.HierarchyType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

sealed class AppendedItemViewModel : Parcelable {
    /**
     * A work, content, episode or scene attached to a post. id is the id at the level given by
     * type (a HierarchyType code); typeText is the label shown for that level.
     */
    @Parcelize
    data class AppendedItem(
        val id: Int,
        val type: Int,
        val typeText: String,
        val contentType: Int?,
        val thumbnailUrl: String,
        val linkTitle: String,
        val linkSubTitle: String,
        val sceneLabel: String
    ) : AppendedItemViewModel() {
        /** Scenes show their scene label instead of the type text. */
        @IgnoredOnParcel
        @get:JvmName("getIsScene")
        val isScene: Boolean
            get() = type == HierarchyType.SCENE.type
    }
}
