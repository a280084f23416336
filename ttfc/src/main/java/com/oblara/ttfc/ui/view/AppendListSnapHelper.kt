package com.oblara.ttfc.ui.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the horizontal list of appended items so that an item starts at the list's start padding.
 * Once the last item is fully in view it does not snap, so the end of the list stays visible.
 */
class AppendListSnapHelper : LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            out[0] = layoutManager.getDecoratedLeft(targetView) - layoutManager.paddingLeft
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager !is LinearLayoutManager) return super.findSnapView(layoutManager)
        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) return null
        val first = layoutManager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return null
        val child = layoutManager.findViewByPosition(first) ?: return null
        // The first item keeps the snap while at least half of it is still in view; else the next.
        val visible = layoutManager.getDecoratedRight(child) - layoutManager.paddingLeft
        return if (visible * 2 >= layoutManager.getDecoratedMeasuredWidth(child)) child
        else layoutManager.findViewByPosition(first + 1)
    }
}
