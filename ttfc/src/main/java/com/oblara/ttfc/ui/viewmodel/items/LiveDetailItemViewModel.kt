package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LiveDetailItemViewModel : Parcelable {
    /** The description/chat tab bar; the flag tells which tab is selected. */
    @Parcelize
    data class LiveDetailStickyHeaderItem(val isDescriptionTabSelecting: Boolean) : LiveDetailItemViewModel()

    /** The live's description, with the product on sale (null when there is none to buy). */
    @Parcelize
    data class LiveDescriptionItem(
        val description: String,
        val contentTitle: String,
        val purchasedFlag: Boolean,
        val productStartDate: String?,
        val productEndDate: String?,
        val product: Product?,
        val productString: String
    ) : LiveDetailItemViewModel()

    @Parcelize
    data class LiveScheduleItem(
        val thumbnailUrl: String,
        val deliveryDate: String,
        val title: String
    ) : LiveDetailItemViewModel()

    /** Counts as the chat server reports them, already formatted. */
    @Parcelize
    data class LiveChatHeaderItem(
        val postCount: String,
        val participantsCount: String
    ) : LiveDetailItemViewModel()

    @Parcelize
    data class UserChatItem(
        val chatId: String,
        val memberId: Long,
        val userIconUrl: String,
        val userName: String,
        val postDate: String,
        val text: String
    ) : LiveDetailItemViewModel()

    @Parcelize
    data class OfficialChatItem(
        val chatId: String,
        val memberId: Long,
        val userIconUrl: String,
        val userName: String,
        val postDate: String,
        val text: String
    ) : LiveDetailItemViewModel()

    @Parcelize
    data class Product(val productId: Int, val productCode: String) : Parcelable
}
