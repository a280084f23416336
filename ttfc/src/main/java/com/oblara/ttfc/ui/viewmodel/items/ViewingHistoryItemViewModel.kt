package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 視聴履歴リスト用の1行分の中身の表示に必要な情報を扱う為のデータモデル
 *
 * @property viewingHistoryId 視聴履歴ID
 * @property productionId コンテンツID
 * @property contentId 作品ID
 * @property episodeId エピソードID
 * @property contentType コンテンツ種別
 * @property thumbnailUrl サムネイル画像URL
 * @property genreIconUrl ジャンルアイコンURL
 * @property genreLabel ジャンル
 * @property contentLabel コンテンツ種別ラベル
 * @property contentTitle 作品名
 * @property episodeTitle エピソードタイトル
 * @property favoriteFlag お気に入りフラグ
 * @property playbackStatus 再生ステータス
 * @property viewingDate 視聴日時
 * @property isEditItem 削除編集モードのアイテムか
 * @property isDeleteTarget 削除対象アイテムか
 */
sealed class ViewingHistoryItemViewModel : Parcelable {

    @Parcelize
    data class ViewingHistoryItem(
        val viewingHistoryId: Int,
        val productionId: Int,
        val contentId: Int,
        val episodeId: Int,
        val contentType: Int,
        val thumbnailUrl: String,
        val genreIconUrl: String,
        val genreLabel: String,
        val contentLabel: String,
        val contentTitle: String,
        val episodeTitle: String,
        val favoriteFlag: Boolean,
        val playbackStatus: Int,
        val viewingDate: String,
        var isEditItem: Boolean,
        var isDeleteTarget: Boolean
    ): ViewingHistoryItemViewModel() {
        /**
         * タイトルを非表示にするか否か
         * 作品名が空または作品名とエピソードタイトルが等しい場合はタイトル非表示
         */
        fun hideContentsTitle(): Boolean {
            // Exact, case-sensitive match: a whitespace-only title or one differing only in case
            // is still shown.
            return contentTitle.isEmpty() || contentTitle == episodeTitle
        }
    }
}
