package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * 端末初期値設定
 *
 * @property name                       ユーザー名
 * @property memberId                   会員ID
 * @property joinDate                   登録日
 * @property continuationDays           会員継続日数
 * @property mailAddress                メールアドレス
 * @property backgroundUrl              マイページ背景画像のURL
 * @property userIconUrl                登録時ユーザーアイコンのURL
 * @property iconUrl                    ユーザーアイコンのURL
 * @property badgeUrl                   登録時バッジ画像URL
 * @property selfIntroduction           自己紹介メッセージ
 * @property favoriteProductionFlag     お気に入り番組登録状態
 * @property gender                     性別
 * @property birthday                   生年月日
 * @property prefectures                都道府県
 * @property myselfFlag                 自分自身の情報か
 * @property needAccountDelFlag         アカウント削除対象か
 * @property paidMemberFlag             有料会員かどうか
 * @property favoriteFlag               番組お気に入り登録状態
 * @property billingType                ユーザー課金種別
 * @property bnidLinkFlag               BNID連携状態
 * @property mainDeviceFlag             メイン連携デバイスかどうか
 * @property billingPossibleFlag        課金可能フラグ
 * @property nameNotSetFlag             アプリ内での名前を設定していない状態かどうか
 */
data class InitializeResponseModel(
    @SerializedName("name") val name: String,
    @SerializedName("member_id") val memberId: Long,
    @SerializedName("join_date") val joinDate: String?,
    @SerializedName("continuation_days") val continuationDays: String?,
    @SerializedName("mailaddress") val mailAddress: String?,
    @SerializedName("background_url") val backgroundUrl: String?,
    @SerializedName("user_icon_url") val userIconUrl: String,
    @SerializedName("icon_url") val iconUrl: String?,
    @SerializedName("badge_url") val badgeUrl: String?,
    @SerializedName("self_introduction") val selfIntroduction: String?,
    @SerializedName("favorite_production_flag") val favoriteProductionFlag: Boolean,
    @SerializedName("gender") val gender: Int?,
    @SerializedName("birthday") val birthday: String?,
    @SerializedName("prefectures") val prefectures: String?,
    @SerializedName("myself_flag") val myselfFlag: Boolean,
    @SerializedName("need_accountdel_flag") val needAccountDelFlag: Boolean,
    @SerializedName("paid_member_flag") val paidMemberFlag: Boolean,
    @SerializedName("favorite_flag") val favoriteFlag: Boolean,
    @SerializedName("billing_type") val billingType: Int,
    @SerializedName("bnid_link_flag") val bnidLinkFlag: Boolean,
    @SerializedName("main_device_flag") val mainDeviceFlag: Boolean,
    @SerializedName("billing_possible_flag") val billingPossibleFlag: Boolean,
    @SerializedName("name_not_set_flag") val nameNotSetFlag: Boolean,
)
