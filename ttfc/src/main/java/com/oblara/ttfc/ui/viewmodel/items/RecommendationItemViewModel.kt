/*
 * Defines the Parcelable cell models of the recommendation lists: content, tag and user entries,
 * plus one see-more cell. @Parcelize generates the parceling code. Because the see-more cell is a
 * data object, its equals holds for any instance of its type.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class RecommendationItemViewModel : Parcelable {
    /**
     * isShowFreeLabel is a stored value fixed when the item is built, unlike the PostItem check
     * that reads the paid flag from preferences on each call.
     */
    @Parcelize
    data class RecommendationItem(
        val contentId: Int,
        val contentType: Int,
        val thumbnailUrl: String,
        val title: String,
        val description: String,
        val isShowFreeLabel: Boolean
    ) : RecommendationItemViewModel()

    /** The "see more" cell closing the top page's recommendation row. */
    @Parcelize
    data object RecommendationSeeMoreItem : RecommendationItemViewModel()

    @Parcelize
    data class RecommendationTagItem(
        val id: Int,
        val title: String,
        val postCount: String,
        val favoriteFlag: Boolean
    ) : RecommendationItemViewModel()

    @Parcelize
    data class RecommendationUserItem(
        val id: Long,
        val name: String,
        val iconUrl: String,
        val selfIntroduction: String,
        val favoriteFlag: Boolean,
        val profileTransitionFlag: Boolean
    ) : RecommendationItemViewModel()
}
