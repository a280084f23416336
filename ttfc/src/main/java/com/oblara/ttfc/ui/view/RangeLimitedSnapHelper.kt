/*
 * Narrows LinearSnapHelper so that it only settles on adapter positions from minSnapPosition to
 * maxSnapPosition, both inclusive, that also pass isSnapAllowed. findSnapView keeps the parent's
 * pick when it is valid, and otherwise scans the attached children itself. findTargetSnapPosition
 * ignores fling velocity and scans the children the same way. Both scans measure a child's
 * horizontal centre against width / 2 + paddingStart. For example, with width 1080 and padding 0
 * the midpoint is 540, and a child spanning 400..800 has centre 600, so its distance is 60.
 */
package com.oblara.ttfc.ui.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class RangeLimitedSnapHelper(
    private val isSnapAllowed: (View) -> Boolean,
    private val minSnapPosition: Int,
    private val maxSnapPosition: Int
) : LinearSnapHelper() {

    // if the snap view is out of range or not snappable,
    // the nearest snappable view is used instead
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val snapView = super.findSnapView(layoutManager)
        // Gives NO_POSITION when there is no view, but the null check below runs first, so the
        // range tests never see that value.
        val snapPos = snapView?.let { layoutManager.getPosition(it) } ?: RecyclerView.NO_POSITION

        return if (snapView == null
            || snapPos > maxSnapPosition
            || snapPos < minSnapPosition
            || !isSnapAllowed(snapView)
        ) {
            findNearestValidSnapView(layoutManager)
        } else {
            snapView
        }
    }

    /**
     * Returns the position of the snappable child closest to the midpoint,
     * or minSnapPosition if there is none
     */
    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        // Any other layout manager gets NO_POSITION, so a fling does not snap.
        if (layoutManager !is LinearLayoutManager) return RecyclerView.NO_POSITION

        val startMidPoint = layoutManager.width / 2 + layoutManager.paddingStart

        var minDistanceFromStart = Int.MAX_VALUE
        var foundPos = RecyclerView.NO_POSITION
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val position = layoutManager.getPosition(child)
            // The bounds are inclusive, so children at exactly minSnapPosition or maxSnapPosition
            // remain candidates.
            if (position > maxSnapPosition
                || position < minSnapPosition
                || !isSnapAllowed(child)
            ) {
                continue
            }

            val distance =
                abs((child.left + child.right) / 2 - startMidPoint)
            // The comparison is strict, so on a tie the child met first in the child order wins.
            if (distance < minDistanceFromStart) {
                minDistanceFromStart = distance
                foundPos = position
            }
        }
        // The fallback can name a position that has no attached view at the moment.
        return if (foundPos == RecyclerView.NO_POSITION)
            minSnapPosition else foundPos
    }

    private fun findNearestValidSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager !is LinearLayoutManager) return null

        val startMidPoint = layoutManager.width / 2 + layoutManager.paddingStart

        var minDistanceFromStart = Int.MAX_VALUE
        var foundChild = null as View?
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            // Unlike the fling scan, this scan skips children that are not yet laid out, because
            // their left and right values are not final.
            if (!child.isLaidOut) {
                continue
            }
            val position = layoutManager.getPosition(child)
            if (position > maxSnapPosition
                || position < minSnapPosition
                || !isSnapAllowed(child)
            ) {
                continue
            }

            val distance: Int = abs((child.left + child.right) / 2 - startMidPoint)
            if (distance < minDistanceFromStart) {
                minDistanceFromStart = distance
                foundChild = child
            }
        }
        // Returns null when no child qualifies, which leaves the list where it stopped.
        return foundChild
    }
}
