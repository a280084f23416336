/*
 * A NestedScrollView listener that calls onLoadMore when its first child has been scrolled exactly
 * to the bottom of the view.
 */
package com.oblara.ttfc.ui.view

import androidx.core.widget.NestedScrollView

abstract class EndlessNestedScrollViewScrollListener : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Without a child there is no content height to compare against.
        if (v.childCount < 1) return

        // The content has been scrolled exactly to its end
        val atBottom = scrollY == v.getChildAt(0).measuredHeight - (v.measuredHeight - v.paddingBottom)
        // For example, with a 2000px child, an 800px view and no bottom padding, this fires only
        // when scrollY is exactly 1200.
        if (atBottom) {
            onLoadMore()
        }
    }

    abstract fun onLoadMore()
}
