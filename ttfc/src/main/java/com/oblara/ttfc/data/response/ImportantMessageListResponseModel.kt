package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * 大事なお知らせ一覧
 *
 * @property newArrivalsTotalNumber         未読件数
 * @property importantMessageList           大事なお知らせ一覧情報のリスト
 */
data class ImportantMessageListResponseModel(
    @SerializedName("new_arrivals_total_number") val newArrivalsTotalNumber: Int,
    @SerializedName("important_message_list") val importantMessageList: List<ImportantMessage>,
) {
    /**
     * 大事なお知らせ一覧情報
     *
     * @property newsId                 大事なお知らせID
     * @property type                   お知らせ種別
     * @property clipFlag               クリップ状態
     * @property title                  タイトル
     * @property deliveryDate           配信日時
     * @property description            お知らせ本文
     * @property newArrivalsFlag        未読状態
     * @property confirmationFlag       確認フラグ
     */
    data class ImportantMessage(
        @SerializedName("id") val newsId: Int,
        @SerializedName("type") val type: Int,
        @SerializedName("clip_flag") val clipFlag: Boolean,
        @SerializedName("title") val title: String,
        @SerializedName("delivery_date") val deliveryDate: String,
        @SerializedName("description") val description: String,
        @SerializedName("new_arrivals_flag") val newArrivalsFlag: Boolean,
        @SerializedName("confirmation_flag") val confirmationFlag: Boolean,
    )
}
