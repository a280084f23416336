package com.oblara.ttfc.util

/** 保存値のキー */
@Suppress("UNCHECKED_CAST")
enum class Keys(val type: Class<Any>) {
    /** UNIXTIME */
    UNIX_DATE(String.javaClass as Class<Any>),
    /** デバイスID */
    DEVICE_ID(String.javaClass as Class<Any>),
    /** ブラックリストのデバイスID */
    PREF_BLACK_DEVICE_ID(String.javaClass as Class<Any>),

    /** ユーザ名 */
    USER_NAME(String.javaClass as Class<Any>),
    /** 会員ID */
    MEMBER_ID(Long.javaClass as Class<Any>),
    /** 加入日 */
    JOIN_DATE(String.javaClass as Class<Any>),
    /** 継続日数 */
    CONTINUATION_DAYS(String.javaClass as Class<Any>),
    /** メールアドレス */
    MAIL_ADDRESS(String.javaClass as Class<Any>),

    /** 背景画像URL */
    BACKGROUND_URL(String.javaClass as Class<Any>),
    /** ユーザーアイコン画像URL */
    USER_ICON_URL(String.javaClass as Class<Any>),
    /** アイコンURL */
    ICON_URL(String.javaClass as Class<Any>),
    /** バッジURL */
    BADGE_URL(String.javaClass as Class<Any>),

    /** 自己紹介 */
    SELF_INTRODUCTION(String.javaClass as Class<Any>),
    /** お気に入り作品有無 */
    FAVORITE_PRODUCTION_FLAG(Boolean.javaClass as Class<Any>),
    /** 性別 */
    GENDER(Int.javaClass as Class<Any>),
    /** 生年月日 */
    BIRTHDAY(String.javaClass as Class<Any>),
    /** 居住地 */
    PREFECTURES(String.javaClass as Class<Any>),

    /** ユーザ情報自分フラグ */
    MYSELF_FLAG(Boolean.javaClass as Class<Any>),
    /** アカウント削除フラグ */
    NEED_ACCOUNT_DEL_FLAG(Boolean.javaClass as Class<Any>),
    /** 有料会員フラグ */
    PAID_MEMBER_FLAG(Boolean.javaClass as Class<Any>),
    /** お気に入りフラグ */
    FAVORITE_FLAG(Boolean.javaClass as Class<Any>),
    /** 課金契約種別 */
    BILLING_TYPE(Int.javaClass as Class<Any>),
    /** BNID連携フラグ */
    BNID_LINK_FLAG(Boolean.javaClass as Class<Any>),
    /** メインデバイスフラグ */
    MAIN_DEVICE_FLAG(Boolean.javaClass as Class<Any>),
    /** 課金可能フラグ */
    BILLING_POSSIBLE_FLAG(Boolean.javaClass as Class<Any>),
    /** ユーザー名が未設定か？ */
    NAME_NOT_SET_FLAG(Boolean.javaClass as Class<Any>),
    /** 月コード */
    MONTH_CODE(String.javaClass as Class<Any>),
    /** 年コード */
    YEAR_CODE(String.javaClass as Class<Any>),
    /** 有料会員の申し込み先 */
    STORE(String.javaClass as Class<Any>),

    /** ログインURL */
    BNID_LOGIN_URL(String.javaClass as Class<Any>),
    /** ログアウトURL */
    BNID_LOGOUT_URL(String.javaClass as Class<Any>),
    /** アカウント新規作成URL */
    BNID_CREATE_URL(String.javaClass as Class<Any>),
    /** アカウント詳細編集URL */
    BNID_EDIT_URL(String.javaClass as Class<Any>),
    /** アカウント詳細URL */
    BNID_DETAIL_URL(String.javaClass as Class<Any>),

    /** コメントガイドライン */
    COMMENT_GUIDELINE(String.javaClass as Class<Any>),
    /** FAQ */
    FAQ(String.javaClass as Class<Any>),
    /** FAQ ダウンロードしたデバイス */
    FAQ_DOWNLOAD_DEVICE(String.javaClass as Class<Any>),
    /** FAQ プッシュ通知を受け取る */
    FAQ_PUSH_SETTING(String.javaClass as Class<Any>),
    /** 特定商取引法 */
    SPECIFIED_COM_TRANS_LAW(String.javaClass as Class<Any>),
    /** 利用規約 */
    TERMS_SERVICE(String.javaClass as Class<Any>),

    /** プライバシーポリシー */
    PRIVACY_POLICY(String.javaClass as Class<Any>),
    /** JASRAC */
    JASRAC(String.javaClass as Class<Any>),
    /** シェア */
    SHARE(String.javaClass as Class<Any>),
    /** デバイス引き継ぎ */
    TAKEOVER(String.javaClass as Class<Any>),

    /** 音声ダウンロード可能フラグ */
    AUDIO_DOWNLOAD_ENABLED(Int.javaClass as Class<Any>),
    /** オフライン保存件数:オーディオ */
    AUDIO_OFFLINE_LIMIT(Int.javaClass as Class<Any>),
    /** ダウンロード保存件数:オーディオ */
    AUDIO_DOWNLOAD_LIMIT(Int.javaClass as Class<Any>),

    /** ダウンロード可能フラグ */
    DOWNLOAD_ENABLED(Int.javaClass as Class<Any>),
    /** ダウンロード:Wi-Fi接続時のみ自動ダウンロード */
    DOWNLOAD_WIFI(Boolean.javaClass as Class<Any>),
    /** ダウンロード:ストレージ設定 (true=外部ストレージ, false=本体（内部ストレージ）) */
    DOWNLOAD_STORAGE_IS_EXTERNAL(Boolean.javaClass as Class<Any>),
    /** ダウンロード:外部ストレージ最上位パス */
    DOWNLOAD_EXTERNAL_STORAGE_TOP_DIR(String.javaClass as Class<Any>),
    /** ダウンロード:画像画質 */
    DOWNLOAD_IMAGE_QUALITY(Int.javaClass as Class<Any>),

    /** オフライン保存件数 */
    OFFLINE_LIMIT(Int.javaClass as Class<Any>),
    /** ダウンロード保存件数 */
    DOWNLOAD_LIMIT(Int.javaClass as Class<Any>),


    /** ダウンロード済み件数 */
    DOWNLOAD_COUNT(Int.javaClass as Class<Any>),
    /** 利用デバイス数 */
    DEVICE_COUNT(Int.javaClass as Class<Any>),
    /** オフライン・ダウンロード保持最大数 */
    MAXIMUM_RETENTION(Int.javaClass as Class<Any>),

    /** TOP画面 Onboarding一覧 */
    TOP_ONBOARDINGS(List::class.java.javaClass as Class<Any>),

    /** TOP画面 Onboarding表示完了フラグ */
    IS_FINISH_TOP_ONBOARDINGS(Boolean.javaClass as Class<Any>),
    /** 初回音声再生オンボーディング完了フラグ */
    IS_FINISH_AUDIO_ONBOARDING(Boolean.javaClass as Class<Any>),
    /** デバイス引き継ぎオンボーディング完了フラグ */
    IS_FINISH_DEVICE_TAKE_OVER(Boolean.javaClass as Class<Any>),

    /** 動画幅縦 */
    VIDEO_HEIGHT(Int.javaClass as Class<Any>),
    /** 動画幅横 */
    VIDEO_WIDTH(Int.javaClass as Class<Any>),
    /** 再生速度のデフォルト値 */
    PLAYBACK_SPEED(Float.javaClass as Class<Any>),
    /** 連続再生デフォルト値 */
    IS_CONTINUOUS_PLAY(Boolean.javaClass as Class<Any>),
    /** 字幕デフォルト値設定 */
    SUBTITLE_SETTING(String.javaClass as Class<Any>),
    /** スキップ秒数デフォルト値設定 */
    SKIP_SETTING(Int.javaClass as Class<Any>),
    /** オーディオ再生時に最初から再生するか true:最初に再生, false:前回の続きから再生 */
    IS_AUDIO_PLAY_FROM_START(Boolean.javaClass as Class<Any>),

    /** 商品パラメータ一覧 */
    PRODUCT_PARAMS_LIST(String.javaClass as Class<Any>),

    /** ARフォトフレーム有効フラグ */
    AR_PHOTO_FRAME_ENABLED(Int.javaClass as Class<Any>);

    /** key */
    val key: String = name
}
