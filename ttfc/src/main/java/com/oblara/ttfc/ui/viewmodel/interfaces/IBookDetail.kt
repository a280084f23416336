/*
 * Declares one no-argument tap callback for the book image.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IBookDetail {
    fun onBookImageClicked()
}
