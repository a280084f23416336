/*
 * Builds the items of a two-level top menu: parent entries keyed by fixed integer ids, and child
 * entries that point back to a parent's id. The companion getter returns parent entries in enum
 * order with empty titles, first removing members-only entries when the stored paid-member flag is
 * false. Parent titles and child lists are mutable, so they can be filled in later.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable
import com.oblara.ttfc.util.SharedPreferencesManager
import kotlinx.parcelize.Parcelize

sealed class TopMenuItemViewModel : Parcelable {
    /**
     * Items store and compare these ids (1 to 12), not the enum values.
     */
    enum class TopMenuParent(val id: Int) {
        HOME(1),
        NEWS(2),
        PRODUCTION_LIST(3),
        POST_AND_COLUMN(4),
        SPECIAL_FEATURE(5),
        FOR_YOU(6),
        FAVORITE(7),
        MY_PAGE(8),
        NOTIFICATION(9),
        FUNCTION(10),
        DOWNLOAD(11),
        HISTORY(12)
    }

    companion object {
        val topMenuParentItems: List<TopMenuParentItem>
            get() {
                // A new list is built on each read, so the flag is checked at read time and
                // callers can change the result without affecting later reads.
                val items = mutableListOf(
                    TopMenuParentItem(TopMenuParent.HOME.id, ""),
                    TopMenuParentItem(TopMenuParent.NEWS.id, ""),
                    TopMenuParentItem(TopMenuParent.PRODUCTION_LIST.id, ""),
                    TopMenuParentItem(TopMenuParent.POST_AND_COLUMN.id, ""),
                    TopMenuParentItem(TopMenuParent.SPECIAL_FEATURE.id, ""),
                    TopMenuParentItem(TopMenuParent.FOR_YOU.id, ""),
                    TopMenuParentItem(TopMenuParent.FAVORITE.id, ""),
                    TopMenuParentItem(TopMenuParent.MY_PAGE.id, ""),
                    TopMenuParentItem(TopMenuParent.NOTIFICATION.id, ""),
                    TopMenuParentItem(TopMenuParent.FUNCTION.id, ""),
                    TopMenuParentItem(TopMenuParent.DOWNLOAD.id, ""),
                    TopMenuParentItem(TopMenuParent.HISTORY.id, ""),
                )
                // For example, a free member gets 8 parent entries, while a paid member gets all
                // 12.
                if (!SharedPreferencesManager.paidMemberFlag) {
                    // 無料会員は「ダウンロード」、「あなたへの」、「お気に入り」、「マイページ」メニューを表示しない。
                    items.removeIf { it.topMenuParentId == TopMenuParent.DOWNLOAD.id }
                    items.removeIf { it.topMenuParentId == TopMenuParent.FOR_YOU.id }
                    items.removeIf { it.topMenuParentId == TopMenuParent.FAVORITE.id }
                    items.removeIf { it.topMenuParentId == TopMenuParent.MY_PAGE.id }
                }
                return items
            }
    }

    @Parcelize
    data class TopMenuItem(
        val topMenuParentId: Int,
        val topMenuItemId: Int,
        val title: String
    ) : TopMenuItemViewModel(), Parcelable

    @Parcelize
    data class TopMenuParentItem(
        val topMenuParentId: Int,
        var title: String,
        var items: List<TopMenuItem>? = null
    ) : TopMenuItemViewModel(), Parcelable {

       /**
        * This test matches by the id of FUNCTION (10), so it holds for any entry that carries that
        * id.
        */
       fun isFunction() = topMenuParentId == TopMenuParent.FUNCTION.id
    }
}
