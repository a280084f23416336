package com.oblara.ttfc.ui.viewmodel.interfaces

/**
 * linkUrl is nullable, so implementers must handle a link click with no URL.
 */
interface IImportantMessageDetail {
    /**
     * リンクがクリックされた
     * @param linkUrl String?
     */
    fun onLinkLabelClicked(linkUrl: String)

    /**
     * クリップアイコンがクリックされた
     */
    fun onClipIconClicked()
}
