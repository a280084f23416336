/*
 * Extends Picasso's Callback, so implementers also handle image-load success and error.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.squareup.picasso.Callback

interface IBookPagerListener : Callback {
    fun onRightTapped()
    fun onLeftTapped()
    fun switchControllerVisibility()
}
