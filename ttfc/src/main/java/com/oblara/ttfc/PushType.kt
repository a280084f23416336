/*
 * Push notification kinds, each tied to a string value and mapped back from that string. The
 * strings need not match the entry names; for example, BADGE_GRANT holds "badge".
 */
package com.oblara.ttfc

// プッシュ通知の種類
enum class PushType(val value: String) {
    /** 記事 */
    ARTICLES("article"),

    /** お知らせ */
    NOTICES("notice"),

    /** 自分の投稿へのコメント */
    COMMENTS_ON_MY_POST("comments_on_my_post"),

    /** 公式の返信へのコメント */
    OFFICIAL_REPLY_COMMENT("official_reply_comment"),

    /** ユーザーの返信へのコメント */
    USER_REPLY_COMMENT("user_reply_comment"),

    /** 自分の投稿へのいいね */
    LIKED_MY_POST("liked_my_post"),

    /** バッジのレベルアップ */
    BADGE_GRANT("badge"),

    /** アイコンの獲得 */
    ICON_GRANT("icon"),

    /** メッセージカードの獲得 */
    MESSAGE_CARD_GRANT("message_card"),

    /** プロフィール画像の獲得 */
    PROFILE_IMAGE_GRANT("profile_image");

    companion object {

        /**
         * Uses an exact, case-sensitive string match. Unlike the ordinal lookups, an unknown value
         * yields null instead of throwing, so callers must handle null.
         */
        fun fromValue(value: String): PushType? = values().firstOrNull { it.value == value }
    }
}
