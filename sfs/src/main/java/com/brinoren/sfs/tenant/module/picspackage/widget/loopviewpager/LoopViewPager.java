/*
 * Makes a ViewPager wrap around its pages. With n pages (n > 1) the inner pager holds n + 2
 * positions: 0 copies real page n - 1, 1 to n are the real pages, and n + 1 copies real page 0.
 * toReal and toInner convert between the two numberings. The wrapping adapter asks the user's
 * PagerAdapter only for real positions, and when a scroll settles on a copy, the idle callback
 * jumps without animation to the page it copies. With 0 or 1 pages nothing is wrapped, and
 * positions pass through unchanged.
 */
package com.brinoren.sfs.tenant.module.picspackage.widget.loopviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages go round: swiping past the last page shows the first and back. The
 * adapter's pages sit between a copy of the last page (in front) and of the first (at the end);
 * landing on a copy jumps to the page it copies. Positions in and out are real positions.
 */
public class LoopViewPager extends ViewPager {

    /**
     * Every position it receives is a real position.
     */
    public interface OnPageChangeListener {
        void onPageSelected(int position);

        default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        default void onPageScrollStateChanged(int state) {
        }
    }

    private PagerAdapter adapter;
    private OnPageChangeListener listener;
    /**
     * The last real page reported. When the pager jumps from a copy to the page it copies, the
     * real page is the same, so no second selection is reported.
     */
    private int lastReal = -1;

    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (listener != null) listener.onPageScrolled(toReal(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                int real = toReal(position);
                if (real != lastReal) {
                    lastReal = real;
                    if (listener != null) listener.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only on idle, so the swipe onto the copy has finished before the jump.
                if (state == SCROLL_STATE_IDLE && adapter != null && adapter.getCount() > 1) {
                    int inner = LoopViewPager.super.getCurrentItem();
                    // Example with n = 3: inner 0 maps to real 2 and jumps to inner 3; inner 4
                    // maps to real 0 and jumps to inner 1.
                    if (inner == 0 || inner == adapter.getCount() + 1) {
                        LoopViewPager.super.setCurrentItem(toInner(toReal(inner)), false);
                    }
                }
                if (listener != null) listener.onPageScrollStateChanged(state);
            }
        });
    }

    private int toReal(int inner) {
        if (adapter == null || adapter.getCount() <= 1) return inner;
        int n = adapter.getCount();
        // Subtracts one for the front copy and wraps the result. The double modulo keeps negative
        // values in range: for n = 3, inner 0 gives (-1 % 3 + 3) % 3 = 2 and inner 4 gives 3 % 3 =
        // 0.
        return ((inner - 1) % n + n) % n;
    }

    private int toInner(int real) {
        if (adapter == null || adapter.getCount() <= 1) return real;
        int n = adapter.getCount();
        // Wraps any real value, then adds one for the front copy: for n = 3, real -1 gives 2 + 1 =
        // 3.
        return ((real % n) + n) % n + 1;
    }

    public void setAdapter(PagerAdapter pagerAdapter) {
        this.adapter = pagerAdapter;
        // The wrapper reads the adapter field on each call, so it always follows the adapter set
        // last.
        super.setAdapter(pagerAdapter == null ? null : new androidx.viewpager.widget.PagerAdapter() {
            @Override
            public int getCount() {
                int n = adapter.getCount();
                // With 0 or 1 pages no copies are added, so a swipe cannot go round.
                return n <= 1 ? n : n + 2;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return adapter.instantiateItem(container, toReal(position));
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                adapter.destroyItem(container, toReal(position), object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return adapter.isViewFromObject(view, object);
            }
        });
        // Starts on real page 0, which is inner 1 when the pages are wrapped.
        if (pagerAdapter != null) super.setCurrentItem(toInner(0), false);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCurrentItem() {
        return toReal(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        int n = adapter == null ? 0 : adapter.getCount();
        // One step past either end goes onto the copy: for n = 3, item -1 scrolls to inner 0 and
        // item 3 to inner 4. The idle jump then lands on real page 2 or 0, so the pager wraps
        // instead of scrolling back across every page.
        if (n > 1 && (item == -1 || item == n)) {
            // one step past either end: scroll onto the copy, which then jumps to the real page
            super.setCurrentItem(item == -1 ? 0 : n + 1, smoothScroll);
        } else {
            super.setCurrentItem(toInner(item), smoothScroll);
        }
    }

    /** Builds the pages again (e.g. after a size change), staying on the same page. */
    public void resetView() {
        // Read before setAdapter, which moves the pager back to page 0.
        int current = getCurrentItem();
        setAdapter(adapter);
        setCurrentItem(current, false);
    }
}
