/*
 * Delete passes an Int id, and drag-handle touches mirror View.OnTouchListener.onTouch by
 * returning Boolean.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import android.view.MotionEvent
import android.view.View

interface ICreatePlaylist {
    fun onDeleteButtonClicked(id: Int)
    fun onDragHandleTouched(view: View, event: MotionEvent): Boolean
}
