/*
 * A RecyclerView scroll listener that calls onLoadMore whenever the last adapter item could be on
 * screen. The constructors accept four layout manager types. On every scroll, onScrolled asks the
 * manager for the first visible position and adds the number of attached child views.
 */
package com.oblara.ttfc.ui.view

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager

abstract class EndlessRecyclerViewScrollListener : RecyclerView.OnScrollListener {

    /**
     * Every constructor assigns this field, so it is set before onScrolled can run.
     */
    private lateinit var mLayoutManager: RecyclerView.LayoutManager

    constructor(layoutManager: LinearLayoutManager) : super() {
        mLayoutManager = layoutManager
    }

    constructor(layoutManager: GridLayoutManager) : super() {
        mLayoutManager = layoutManager
    }

    constructor(layoutManager: StickyHeaderLinearLayoutManager) : super() {
        mLayoutManager = layoutManager
    }

    constructor(layoutManager: FlexboxLayoutManager) : super() {
        mLayoutManager = layoutManager
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        // Branch order decides which branch matches, because GridLayoutManager subclasses
        // LinearLayoutManager.
        val firstVisibleItemPosition = when (mLayoutManager) {
            is StickyHeaderLinearLayoutManager ->
                (mLayoutManager as StickyHeaderLinearLayoutManager)
                    .findFirstVisibleItemPosition()
            is GridLayoutManager -> {
                (mLayoutManager as GridLayoutManager)
                    .findFirstVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                (mLayoutManager as LinearLayoutManager)
                    .findFirstVisibleItemPosition()
            }
            is FlexboxLayoutManager -> {
                (mLayoutManager as FlexboxLayoutManager)
                    .findFirstVisibleItemPosition()
            }

            else -> {
                // Any other manager is treated as if position 0 were first visible.
                0
            }
        }
        val visibleItemCount = view.childCount
        // For example, with 20 items, first visible 15 and 5 attached children, 20 <= 20 holds and
        // onLoadMore runs. It runs again on each further scroll callback while the condition
        // holds, in either direction.
        if (mLayoutManager.itemCount <= firstVisibleItemPosition + visibleItemCount) {
            onLoadMore()
        }
    }

    abstract fun onLoadMore()
}
