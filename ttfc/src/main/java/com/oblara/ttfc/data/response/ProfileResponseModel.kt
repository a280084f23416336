/*
 * Holds one user's profile as decoded from a JSON response, with each property bound to its
 * snake_case key through Gson's SerializedName. Gson fills the fields directly, so the class only
 * carries data. Dates, the continuation period and the mail address stay as the strings received,
 * and gender and billing type stay raw integer codes. Nullable fields are the ones the response
 * may leave out or send as null.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * Gson sets the fields by reflection, so if a key is absent, a Boolean flag reads as false and an
 * Int as 0.
 */
data class ProfileResponseModel(
    // ユーザー名
    @SerializedName("name")
    val name: String,
    // メンバーID
    @SerializedName("member_id")
    val memberId: Long,
    // 登録日
    @SerializedName("join_date")
    val joinDate: String?,
    // 継続期間
    @SerializedName("continuation_days")
    val continuationDays: String?,
    // メールアドレス
    @SerializedName("mailaddress")
    val mailAddress: String?,
    // 背景画像
    @SerializedName("background_url")
    val backgroundUrl: String?,
    // ユーザーアイコン画像
    @SerializedName("user_icon_url")
    val userIconUrl: String,
    // アイコン画像
    @SerializedName("icon_url")
    val iconUrl: String?,
    // バッジ画像
    @SerializedName("badge_url")
    val badgeUrl: String?,
    // 自己紹介文
    @SerializedName("self_introduction")
    val selfIntroduction: String?,
    // お気に入り作品フラグ
    @SerializedName("favorite_production_flag")
    val favoriteProductionFlag: Boolean,
    // 性別
    @SerializedName("gender")
    val gender: Int?,
    // 誕生日
    @SerializedName("birthday")
    val birthday: String?,
    // 都道府県
    @SerializedName("prefectures")
    val prefectures: String?,
    // 自分のプロファイルかどうか
    @SerializedName("myself_flag")
    val myselfFlag: Boolean,
    // アカウント削除フラグ
    @SerializedName("need_accountdel_flag")
    val needAccountDelFlag: Boolean,
    // 有料会員かどうか
    @SerializedName("paid_member_flag")
    val paidMemberFlag: Boolean,
    // お気に入りフラグ
    @SerializedName("favorite_flag")
    val favoriteFlag: Boolean,
    // 課金種別
    @SerializedName("billing_type")
    val billingType: Int,
    // BNID連携済みかどうか
    @SerializedName("bnid_link_flag")
    val bnidLinkFlag: Boolean,
    // メイン端末かどうか
    @SerializedName("main_device_flag")
    val mainDeviceFlag: Boolean,
    // 課金可能かどうか
    @SerializedName("billing_possible_flag")
    val billingPossibleFlag: Boolean,
    // ユーザ名未設定フラグ
    @SerializedName("name_not_set_flag")
    val nameNotSetFlag: Boolean
)
