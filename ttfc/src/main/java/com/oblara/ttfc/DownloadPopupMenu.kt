/*
 * Download popup menu actions, rebuilt from their declaration ordinal.
 */
package com.oblara.ttfc

enum class DownloadPopupMenu {

    /** ダウンロードをキャンセル */
    CANCEL,

    /** ダウンロードを一時停止 */
    PAUSE,

    /** ダウンロードを再開 */
    RESTART,

    /** 全ダウンロードをキャンセル */
    ALL_CANCEL,

    /** 端末上のダウンロード動画を削除 */
    DELETE,

    /** ライセンスの解放 */
    LICENSE;

    companion object {

        /**
         * Matches on position, so 3 gives ALL_CANCEL. Inserting or reordering entries shifts every
         * later mapping, and values outside 0 to 5 throw.
         */
        fun fromOrdinal(ordinal: Int): DownloadPopupMenu = values().first { it.ordinal == ordinal }
    }
}
