/*
 * A CoordinatorLayout behavior that hides its child by moving it down by its own measured height,
 * and shows it by moving it back to zero. Views registered with addFollowAnimationView are moved
 * the same way in every slide. The shown/hidden flag lives in the companion object, so every
 * instance shares it, and onLayoutChild uses it to reset this instance's state and offsets on each
 * layout. The overrides of isScrolledUp/isScrolledDown and both slideUp/slideDown forms replace
 * the superclass's own state with this flag-driven state.
 */
package com.oblara.ttfc.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import org.greenrobot.eventbus.EventBus

class BottomNavigationDependBehavior<V : View>(context: Context, attrs: AttributeSet) : HideBottomViewOnScrollBehavior<V>(context, attrs) {
    /**
     * Holds the animator most recently started by animateChildTo. It is cleared when that
     * animation ends and cancelled before a new animated slide starts.
     */
    private var currentAnimator: ViewPropertyAnimator? = null
    /**
     * Holds one of the two companion constants and is set again from the shared flag on every
     * layout.
     */
    private var currentState = STATE_SCROLLED_UP
    /**
     * Set to the child's measured height, so a hidden child sits entirely below its laid-out
     * position. For example, a bar 56px tall gets translationY 56.
     */
    private var defaultHideTranslationY = 0
    private var defaultShowTranslationY = 0
    private var actionBarHeight = 0
    /**
     * Duplicates are refused on add, so each view is moved only once per slide.
     */
    private val followAnimationViews: MutableList<V> = ArrayList()

    fun addFollowAnimationView(view: V) {
        if (!followAnimationViews.contains(view)) {
            followAnimationViews.add(view)
        }
    }

    fun removeFollowAnimationView(view: V) {
        followAnimationViews.remove(view)
    }

    /**
     * Recomputing on every layout pass keeps the hide offset in step with the child's current
     * height and the shared flag before the superclass lays the child out.
     */
    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        initActionBarHeight(child)
        initChildBottomMargin(child)
        initStates(child)
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    private fun initActionBarHeight(child: V) {
        val typedValue = TypedValue()
        // When the theme lacks the attribute this returns false, and actionBarHeight keeps its
        // previous value, which starts at 0.
        val hasActionBarSize = child.context.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
        if (hasActionBarSize) {
            val px = TypedValue.complexToDimensionPixelSize(typedValue.data, child.context.resources.displayMetrics)
            actionBarHeight = px + 1
        }
    }

    private fun initChildBottomMargin(child: V) {
        // The cast throws if the child's layout params are not MarginLayoutParams.
        if (!isShowBottomNavigationView) {
            val params = child.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = 0
        }
    }

    /**
     * Because the flag is shared, a new instance starts in the hidden state if another instance
     * already hid its bar.
     */
    private fun initStates(child: V) {
        currentState = if (isShowBottomNavigationView) {
            STATE_SCROLLED_UP
        } else {
            STATE_SCROLLED_DOWN
        }
        defaultShowTranslationY = 0
        defaultHideTranslationY = child.measuredHeight
    }

    override fun isScrolledUp(): Boolean {
        return currentState == STATE_SCROLLED_UP
    }

    override fun isScrolledDown(): Boolean {
        return currentState == STATE_SCROLLED_DOWN
    }

    /**
     * The immediate path does not check isScrolledUp first. It always cancels running animations
     * and snaps the child and its followers to offset 0.
     */
    override fun slideUp(child: V, animate: Boolean) {
        if (animate) {
            slideUp(child)
        } else {
            // The flag is assigned only when it changes, so the EventBus event is posted only for
            // a real change.
            if (!isShowBottomNavigationView) {
                isShowBottomNavigationView = true
            }
            currentState = STATE_SCROLLED_UP
            child.animate().cancel()
            child.translationY = defaultShowTranslationY.toFloat()
            for (followAnimationView in followAnimationViews) {
                followAnimationView.animate().cancel()
                followAnimationView.translationY = defaultShowTranslationY.toFloat()
            }
        }
    }

    /**
     * Returning early when the child is already up means repeated upward scrolls neither restart
     * the animation nor post again.
     */
    override fun slideUp(child: V) {
        if (isScrolledUp) {
            return
        }
        if (!isShowBottomNavigationView) {
            isShowBottomNavigationView = true
        }
        if (currentAnimator != null) {
            currentAnimator!!.cancel()
            child.clearAnimation()
        }
        currentState = STATE_SCROLLED_UP
        // Showing takes 225 ms with linear-out-slow-in, while hiding takes 175 ms with
        // fast-out-linear-in.
        animateChildTo(child, defaultShowTranslationY, 225L, AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR)
        for (followAnimationView in followAnimationViews) {
            animateChildTo(
                followAnimationView,
                defaultShowTranslationY,
                225L,
                AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR
            )
        }
    }

    /**
     * Mirrors the immediate slideUp: it always snaps the child and followers to the hide offset.
     */
    override fun slideDown(child: V, animate: Boolean) {
        if (animate) {
            slideDown(child)
        } else {
            if (isShowBottomNavigationView) {
                isShowBottomNavigationView = false
            }
            currentState = STATE_SCROLLED_DOWN
            child.animate().cancel()
            child.translationY = defaultHideTranslationY.toFloat()
            for (followAnimationView in followAnimationViews) {
                followAnimationView.animate().cancel()
                followAnimationView.translationY = defaultHideTranslationY.toFloat()
            }
        }
    }

    /**
     * Returns early when the child is already down, so no animation restarts and no event is
     * reposted.
     */
    override fun slideDown(child: V) {
        if (isScrolledDown) {
            return
        }
        if (isShowBottomNavigationView) {
            isShowBottomNavigationView = false
        }
        if (currentAnimator != null) {
            currentAnimator!!.cancel()
            child.clearAnimation()
        }
        currentState = STATE_SCROLLED_DOWN
        animateChildTo(child, defaultHideTranslationY, 175L, AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR)
        for (followAnimationView in followAnimationViews) {
            animateChildTo(
                followAnimationView,
                defaultHideTranslationY,
                175L,
                AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR
            )
        }
    }

    /**
     * Each call overwrites currentAnimator, so after a slide the field refers to the last
     * follower's animator, or to the child's when there are no followers.
     */
    private fun animateChildTo(child: V, targetY: Int, duration: Long, interpolator: TimeInterpolator) {
        currentAnimator = child.animate()
            .translationY(targetY.toFloat())
            .setInterpolator(interpolator)
            .setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    currentAnimator = null
                }
            })
    }

    /**
     * Posted on the default EventBus with the new value whenever the shared flag is assigned.
     */
    data class ShowBottomNavigationViewEvent(val value: Boolean)
    /**
     * A receiver of ShowBottomNavigationViewEvent can implement this.
     */
    interface OnSlideEvent {
        fun onSlideBottomNavigation(event: ShowBottomNavigationViewEvent)
    }

    companion object {
        /**
         * The values only need to differ; they are compared for equality and never ordered.
         */
        private const val STATE_SCROLLED_DOWN = 1
        private const val STATE_SCROLLED_UP = 2
        // Every change of the visibility is broadcast on the EventBus
        var isShowBottomNavigationView: Boolean = true
            /**
             * The setter is private, so only the slide methods change the flag.
             */
            private set(value) {
                field = value
                EventBus.getDefault().post(ShowBottomNavigationViewEvent(value))
            }
    }
}
