package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * 購入復元応答データオブジェクト
 */
data class RestorePurchaseResponseModel (
    /** ユーザー名 */
    @SerializedName("name")
    val name: String,

    /** 会員ID */
    @SerializedName("member_id")
    val memberId: Long,

    /** 入会日 */
    @SerializedName("join_date")
    val joinDate: String?,

    /** 継続日数 */
    @SerializedName("continuation_days")
    val continuationDays: String?,

    /** メールアドレス */
    @SerializedName("mailaddress")
    val mailAddress: String?,

    /** 背景画像URL */
    @SerializedName("background_url")
    val backgroundUrl: String?,

    /** ユーザーアイコンURL */
    @SerializedName("user_icon_url")
    val userIconUrl: String,

    /** アイコンURL */
    @SerializedName("icon_url")
    val iconUrl: String?,

    /** バッジURL */
    @SerializedName("badge_url")
    val badgeUrl: String?,

    /** 自己紹介 */
    @SerializedName("self_introduction")
    val selfIntroduction: String?,

    /** お気に入り作品フラグ */
    @SerializedName("favorite_production_flag")
    val favoriteProductionFlag: Boolean,

    /** 性別 */
    @SerializedName("gender")
    val gender: Int?,

    /** 生年月日 */
    @SerializedName("birthday")
    val birthday: String?,

    /** 都道府県 */
    @SerializedName("prefectures")
    val prefectures: String?,

    /** 本人フラグ */
    @SerializedName("myself_flag")
    val myselfFlag: Boolean,

    /** アカウント削除要否フラグ */
    @SerializedName("need_accountdel_flag")
    val needAccountDelFlag: Boolean,

    /** 有料会員フラグ */
    @SerializedName("paid_member_flag")
    val paidMemberFlag: Boolean,

    /** お気に入りフラグ */
    @SerializedName("favorite_flag")
    val favoriteFlag: Boolean,

    /** 課金タイプ */
    @SerializedName("billing_type")
    val billingType: Int,

    /** BNID連携済みフラグ */
    @SerializedName("bnid_link_flag")
    val bnidLinkFlag: Boolean,

    /** メイン端末フラグ */
    @SerializedName("main_device_flag")
    val mainDeviceFlag: Boolean,

    /** 課金可能フラグ */
    @SerializedName("billing_possible_flag")
    val billingPossibleFlag: Boolean,

    /** 名前未設定フラグ */
    @SerializedName("name_not_set_flag")
    val nameNotSetFlag: Boolean
)
