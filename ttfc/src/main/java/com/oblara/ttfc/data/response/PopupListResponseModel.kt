/*
 * Gson decodes popups with an id, optional images and link; popupList, unannotated, is read under
 * its own name.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * ポップアップ一覧.
 *
 */
data class PopupListResponseModel(
    val popupList: List<Popup>
) : Serializable {

    data class Popup(
        @SerializedName("id")
        val id: Int,

        @SerializedName("image_url_list")
        val imageUrlList: List<String>?,

        @SerializedName("link_url")
        val linkUrl: String?,

    ) : Serializable {

        /**
         * Body property: equals, hashCode and copy ignore it.
         */
        var isChecked = false
    }
}
