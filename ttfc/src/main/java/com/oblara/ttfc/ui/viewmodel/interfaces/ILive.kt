package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.LiveItemViewModel

/**
 * onLiveClicked gets plain values including isTicker. Closing passes the LiveItemViewModel itself.
 */
interface ILive {
    /**
     * タイトルがクリックされた
     * @param isTicker Boolean
     * @param liveId Int
     * @param liveTitle String
     */
    fun onLiveClicked(isTicker: Boolean, liveId: Int, liveTitle: String)

    /**
     * 閉じるボタンがクリックされた
     * @param item LiveItemViewModel
     */
    fun onCloseButtonClicked(item: LiveItemViewModel)
}
