/*
 * Holds the Gson-decoded body of one content's detail and episode list. Each @SerializedName maps
 * a snake_case JSON key to a camelCase property, so renaming a property is safe but changing a key
 * string breaks decoding. The nested Product type is reused at two levels: once for the content as
 * a whole and once inside each Episode. Gson fills fields by reflection and does not enforce
 * Kotlin nullability, so only the `?` types show which keys may be absent or null.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

// 作品詳細・話選択API
data class ContentEpisodeListResponseModel(
        @SerializedName("production_title") val productionTitle: String,
        @SerializedName("content_id") val contentId: Int,
        @SerializedName("content_title") val contentTitle: String,
        @SerializedName("publication_end_date") val publicationEndDate: String?,
        @SerializedName("thumbnail_url") val thumbnailUrl: String,
        @SerializedName("genre_icon_url") val genreIconUrl: String?,
        @SerializedName("genre_label") val genreLabel: String?,
        @SerializedName("favorite_flag") val favoriteFlag: Boolean,
        @SerializedName("favorite_count") val favoriteCount: String?,
        @SerializedName("post_count") val postCount: String,
        @SerializedName("description") val description: String,
        @SerializedName("production_year") val productionYear: String?,
        @SerializedName("age_limit") val ageLimit: String?,
        @SerializedName("original_age_limit") val originalAgeLimit: String?,
        @SerializedName("meta_data_list") val metaDataList: List<MetaData>?,
        @SerializedName("copyright") val copyright: String,
        @SerializedName("pack_name") val packName: String?,
        @SerializedName("purchased_flag") val purchasedFlag: Boolean,
        @SerializedName("product_start_date") val productStartDate: String?,
        @SerializedName("product_end_date") val productEndDate: String?,
        @SerializedName("product") val product: Product?,
        @SerializedName("episode_count") val episodeCount: Int,
        @SerializedName("episode_list") val episodeList: List<Episode>
) {
    // Title and value pairs from meta_data_list, kept in server order; the whole list is nullable,
    // so callers must handle null separately from an empty list.
    data class MetaData(
            @SerializedName("title") val title: String,
            @SerializedName("data") val data: String
    )

    // Sale terms shared by the content-level and episode-level product fields; startDeadLine is
    // read from the key "start_deadline", and the three date fields stay as raw strings.
    data class Product(
            @SerializedName("product_id") val productId: Int,
            @SerializedName("product_code") val productCode: String,
            @SerializedName("price") val price: Int,
            @SerializedName("viewing_deadline") val viewingDeadline: String?,
            @SerializedName("start_deadline") val startDeadLine: String?,
            @SerializedName("expiration_date") val expirationDate: String?
    )

    // One entry of episode_list; freeFlag is a nullable Boolean, so it has three states (true,
    // false, or absent) and a null check is needed before testing it.
    data class Episode(
            @SerializedName("episode_id") val episodeId: Int,
            @SerializedName("content_type") val contentType: Int,
            @SerializedName("thumbnail_url") val thumbnailUrl: String?,
            @SerializedName("title") val title: String,
            @SerializedName("delivery_date") val deliveryDate: String,
            @SerializedName("playback_status") val playbackStatus: Int,
            @SerializedName("favorite_flag") val favoriteFlag: Boolean,
            @SerializedName("new_arrivals_flag") val newArrivalsFlag: Boolean,
            @SerializedName("age_limit") val ageLimit: String?,
            @SerializedName("original_age_limit") val originalAgeLimit: String?,
            @SerializedName("free_flag") val freeFlag: Boolean?,
            @SerializedName("purchased_flag") val purchasedFlag: Boolean,
            @SerializedName("product_start_date") val productStartDate: String?,
            @SerializedName("product_end_date") val productEndDate: String?,
            @SerializedName("product") val product: Product?,
            @SerializedName("download_enable_flag") val downloadEnableFlag: Boolean
    )

}
