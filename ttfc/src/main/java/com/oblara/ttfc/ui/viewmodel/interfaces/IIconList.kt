/*
 * Groups the icon list callbacks under one sealed parent, with one contract for another user's
 * icon list and one for the user's own.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import android.view.View
import com.oblara.ttfc.ui.viewmodel.items.IconItemViewModel.IconItem

/**
 * Because it is sealed, its direct subtypes must be declared in this package and module.
 */
sealed interface IIconList {

    /**
     * A user icon tap here carries the tapped IconItem, unlike the own-list variant.
     */
    interface IOthersIconList : IIconList {

        /**
         * イベントをスワイプした
         */
        fun onEventListSwiped()

        /**
         * ユーザーアイコンがクリックされた
         * @param icon IconItem
         */
        fun onClickUserIcon(icon: IconItem)

        /**
         * アイコン変更確認ボタンがクリックされた
         * @param view View
         */
        fun onClickChangeConfirmButton(view: View)
    }

    interface IMyIconList : IIconList {
        /**
         * アイコンがクリックされた
         */
        fun onClickUserIcon()
    }
}
