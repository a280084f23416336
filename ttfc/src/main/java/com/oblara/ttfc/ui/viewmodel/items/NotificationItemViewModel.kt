/*
 * Defines the three Parcelable row models of the notification list: comment-like entries,
 * important messages and news entries. Each is an immutable data class whose parceling code
 * @Parcelize generates, so a row can go into a Bundle, and the sealed parent lets a when over a
 * row cover every kind.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NotificationItemViewModel : Parcelable {
    @Parcelize
    data class CommentLikeItem(
        val postId: Int,
        val iconUrl: String,
        val date: String,
        val description: String,
        val newArrivalsFlag: Boolean,
        val officialFlag: Boolean,
        val newsFlag: Boolean
    ) : NotificationItemViewModel()

    @Parcelize
    data class ImportantMessageItem(
        val newsId: Int,
        val type: Int,
        val clipFlag: Boolean,
        val title: String,
        val deliveryDate: String,
        val description: String,
        val newArrivalsFlag: Boolean,
        val confirmationFlag: Boolean
    ) : NotificationItemViewModel()

    @Parcelize
    data class NewsItem(
        val newsId: Int,
        val newArrivalsFlag: Boolean,
        val thumbnailUrl: String,
        val deliveryDate: String,
        val label: String,
        val title: String,
        val freeFlag: Boolean
    ) : NotificationItemViewModel()
}
