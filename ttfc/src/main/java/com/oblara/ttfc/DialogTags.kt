package com.oblara.ttfc

/**
 * No entry passes an argument, so requestCode is null for every constant.
 */
enum class DialogTags(val requestCode: Int? = null) {

    /** WiFiのみの確認ダイアログ */
    WIFI_ONLY_CONFIRMATION,

    /** ニュース検索指定ダイアログ */
    NEWS_SEARCH,

    /** 投稿ガイドライン */
    POST_GUIDELINE,

    /** シリーズ・制作会社指定ダイアログ */
    SERIES_PRODUCTION_SEARCH,

    /** シリーズ検索指定ダイアログ */
    SERIES_SEARCH,

    /** カテゴリー・ジャンル指定ダイアログ */
    CATEGORY_GENRE_SEARCH,

    /** ジャンルアイコン説明ダイアログ */
    GENRE_ICON,

    /** 会員認証 */
    MEMBERSHIP_CERTIFICATION,

    /** 新規会員登録 */
    NEW_MEMBERSHIP_REGISTRATION,

    /** 全体投稿板 シリーズ･制作会社･タグ指定ダイアログ */
    POST_SEARCH,

    /** 追加表示ダイアログ */
    APPENDED,

    /** お気に入り 作品検索指定ダイアログ */
    FAVORITE_PRODUCTION_SEARCH,

    /** お気に入り シーン検索指定ダイアログ */
    FAVORITE_SCENE_SEARCH,

    /** 共通エラーダイアログ */
    COMMON_ERROR,

    /** 相手をブロックしてもいいですか？ */
    CONFIRM_BLOCK,

    /** 投稿の下書き保存 */
    DRAFT,

    /** 新規投稿 */
    NEW_POST,

    /** 投稿エンター キーエラーダイアログ */
    NEW_POST_LINE_SEPARATOR_ERROR,

    /** 投稿削除ダイアログ */
    DELETE_POST,

    /** 引用選択ダイアログ(コンテンツ) */
    QUOTE_SELECTION_CONTENT,

    /** 引用選択ダイアログ(エピソード) */
    QUOTE_SELECTION_EPISODE,

    /** 引用選択ダイアログ(作品) */
    QUOTE_SELECTION_PRODUCTION,

    /** 引用選択ダイアログ(シーン) */
    QUOTE_SELECTION_SCENE,

    /** タグ追加 */
    ADD_TAG,

    /** お気に入り登録する記事がありません */
    NO_FAVORITE,

    /** DatePicker ダイアログ */
    DATE_PICKER,

    /** 自分の投稿 作品検索指定ダイアログ */
    MY_POST_SEARCH_PRODUCTION ,

    /** ブロック解除 */
    UNBLOCK_CONFIRMATION,

    /** 共通WebViewダイアログ */
    COMMON_WEBVIEW,

    /** 検索ダイアログ */
    SEARCH,

    /** 動画設定 */
    VIDEO_SETTING_DIALOG,

    /** 音声プレイヤー */
    AUDIO_PLAYER,

    /** プレイリスト作成 */
    CREATE_PLAYLIST,

    /** プレイリスト名必須 */
    REQUIRED_PLAYLIST_NAME,

    /** トラック追加不可 */
    CANNOT_ADD_TRACK,

    /** 音声トラック追加 */
    ADD_AUDIO_TRACK,

    /** ポップアップ通知 */
    POPUP_NOTICE,

    /** シーン登録 */
    REGIST_SCENE_DIALOG,

    /** シーン取得エラー */
    CREATE_SCENE_CAPTURE_ERROR,

    /** シーン登録エラー */
    REGIST_SCENE_CAPTURE_ERROR,

    /** 購入確定処理の実行中ダイアログ */
    BILLING_SUCCESS,

    /** 購入確定処理時のエラー */
    BILLING_ERROR,

    /** API リトライ */
    RETRY_API,

    /** ビデオバッファリングエラーダイアログ */
    VIDEO_BUFFERING,

    /** オーディオバッファリングエラーダイアログ */
    AUDIO_BUFFERING,

    /** ブック読み込みエラーダイアログ */
    BOOK_LOADING_ERROR,

    /** オフライン再生ダイアログ */
    OFFLINE_MODE_CONFIRMATION,

    /** アプリバージョンの更新が必要 */
    APP_UPDATE_REQUIRE,

    /** アプリバージョンが最新 */
    APP_UPDATE_LATEST,

    /** Google Play 画面 利用不可 */
    PLAY_STORE_DISABLE_ERROR,

    /** 設定を開くダイアログ */
    OPEN_SETTING;

    /**
     * The tag is exactly the constant name, so DRAFT.tag is "DRAFT". Renaming a constant changes
     * its tag string, while reordering or inserting entries leaves every tag unchanged. Two
     * dialogs never share a tag, because constant names within an enum are unique. There is no
     * fromOrdinal here, so declaration order has no meaning beyond ordinal itself.
     */
    val tag = name
}
