/*
 * A ViewPager whose touch and hover gestures are swallowed unless setSwipeEnabled(true) has been
 * called; while disabled, the event methods return false without calling the parent. The same flag
 * decides whether a programmatic page change is animated.
 */
package com.oblara.ttfc.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class UnSwipeViewPager : ViewPager {
    /**
     * Starts false, so swiping is off until enabled.
     */
    private var enabled = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptHoverEvent(event: MotionEvent): Boolean {
        return if (this.enabled) {
            super.onInterceptHoverEvent(event)
        } else false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (this.enabled) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (this.enabled) {
            super.onTouchEvent(ev)
        } else false
    }

    override fun setCurrentItem(item: Int) {
        // Scrolls smoothly only when swiping is enabled; otherwise it jumps to the page.
        super.setCurrentItem(item, this.enabled)
    }

    fun getSwipeEnabled(): Boolean {
        return this.enabled
    }

    fun setSwipeEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
