/*
 * Image and scene taps pass displayOrder, and link taps pass a nullable id plus the URL.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IArticleBody {
    fun onImageClicked(displayOrder: Int)
    fun onSceneClicked(displayOrder: Int)
    fun onLinkLabelClicked(id: Int?, linkUrl: String)
}
