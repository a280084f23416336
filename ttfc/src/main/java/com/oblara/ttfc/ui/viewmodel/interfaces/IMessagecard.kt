package com.oblara.ttfc.ui.viewmodel.interfaces

/**
 * thumbnailUrl and messageTitle may be null, while messageId is always given.
 */
interface IMessagecard {
    /**
     * メッセージカードがクリックされた
     * @param messageId Int
     * @param thumbnailUrl String?
     * @param messageTitle String?
     */
    fun onMessagecardClicked(messageId: Int, thumbnailUrl: String, messageTitle: String)
}
