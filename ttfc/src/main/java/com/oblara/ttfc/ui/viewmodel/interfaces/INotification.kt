package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.NotificationItemViewModel

/**
 * Sealed, so each implementer goes through one of three nested variants, and a when over them is
 * exhaustive.
 */
sealed interface INotification {

    /**
     * News taps pass newsId and freeFlag.
     */
    interface INotificationNews : INotification {
        /**
         * お知らせがクリックされた
         * @param newsId Int
         * @param freeFlag Boolean
         */
        fun onNewsClicked(newsId: Int, freeFlag: Boolean)
    }

    /**
     * onClipIconClicked may receive a null item.
     */
    interface IImportantMessage : INotification {
        /**
         * 重要なお知らせがクリックされた
         * @param newsId Int
         * @param type Int
         */
        fun onImportantMessageClicked(newsId: Int, type: Int)
        /**
         * クリップアイコンがクリックされた
         * @param item ImportantMessageItem?
         */
        fun onClipIconClicked(item: NotificationItemViewModel.ImportantMessageItem)
    }

    /**
     * Passes postId together with officialFlag and newsFlag.
     */
    interface ICommentLike : INotification {
        /**
         * コメントのいいね通知リストをクリックした
         * @param postId Int
         * @param officialFlag Boolean
         * @param newsFlag Boolean
         */
        fun onCommentLikeClicked(postId: Int, officialFlag: Boolean, newsFlag: Boolean)
    }
}
