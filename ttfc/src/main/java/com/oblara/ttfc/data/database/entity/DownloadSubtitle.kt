/*
 * Holds one subtitle track's language name, language code and URL, as stored in
 * DownloadEntity.subtitles; only url can be reassigned.
 */
package com.oblara.ttfc.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity
data class DownloadSubtitle(
        @ColumnInfo(name = "language_name")
        val languageName: String,
        @ColumnInfo(name = "language_code")
        val languageCode: String,
        @ColumnInfo(name = "url")
        var url: String)
