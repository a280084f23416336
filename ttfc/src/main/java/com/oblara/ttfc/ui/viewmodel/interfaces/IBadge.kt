/*
 * Parent for two badge callback sets. IBadge itself declares nothing, so a holder typed IBadge
 * must be narrowed to a nested type before any call.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import android.view.View

import com.oblara.ttfc.ui.viewmodel.items.BadgeItemViewModel

interface IBadge {
    interface IMyBadge : IBadge {
        fun onClickUserBadge(badge: BadgeItemViewModel.BadgeItem)
    }

    interface IOthersBadge : IBadge {
        fun onClickChangeConfirmButton(view: View)
        fun onClickUserBadge(badge: BadgeItemViewModel.BadgeItem)
        fun onEventListSwiped()
    }
}
