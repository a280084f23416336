/*
 * Subclasses FlexboxLayoutManager to keep its constructor context and to turn any incoming layout
 * params into flexbox LayoutParams copied from them.
 */
package com.oblara.ttfc.ui.view.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager

class FlexboxLayoutManagerWrapper : FlexboxLayoutManager {

    val context: Context

    constructor(context: Context) : super(context) {
        this.context = context
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return LayoutParams(lp)
    }
}
