/*
 * Room entity for table viewingStatusLog, storing a playback position and viewed percentage.
 */
package com.oblara.ttfc.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "viewingStatusLog")
class ViewingStatusLogEntity {
    /**
     * Only contentType is the primary key, so at most one row exists per content type whatever its
     * contentId or episodeId.
     */
    @PrimaryKey
    @ColumnInfo(name = "contentType", defaultValue = "0")
    var contentType: Int = 0

    @ColumnInfo(name = "contentId", defaultValue = "0")
    var contentId: Int = 0

    @ColumnInfo(name = "episodeId", defaultValue = "0")
    var episodeId: Int = 0

    @ColumnInfo(name = "currentTime", defaultValue = "0")
    var currentTime: Long = 0

    /**
     * Queries must use the column name viewing_percentage, not the property name.
     */
    @ColumnInfo(name = "viewing_percentage", defaultValue = "0")
    var viewedPercentage: Int = 0
}
