/*
 * Wraps its children like text. After each layout pass that changed the bounds, every child gets a
 * fresh view ID and new RelativeLayout rules: it goes to the right of the previous child while it
 * fits, otherwise below the previous child at the left edge. Margins come from the genre button
 * dimension resources through createParams. Setting the new layout params schedules another
 * layout, in which the rules take effect. Measure and layout errors are logged through BLog
 * instead of thrown, and all children are removed when the view is detached from its window.
 */
package com.brinoren.sfs.tenant.module.vod.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;

public class Autolayout_Relativelayout extends RelativeLayout {

    /**
     * Next candidate ID for findEmptyViewId; it is static, so every instance shares it, and 0
     * means it has not been seeded yet.
     */
    static int searchEmptyViewId;

    public Autolayout_Relativelayout(Context context) {
        super(context);
        ConstructInitialize(context);
    }

    public Autolayout_Relativelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ConstructInitialize(context);
    }

    public Autolayout_Relativelayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ConstructInitialize(context);
    }

    private void ConstructInitialize(Context context) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (Exception e) {
            BLog.e(getClass().getName(), e);
            e.printStackTrace();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        try {

            super.onLayout(changed, l, t, r, b);
            // Below API 17 the method stops after the normal layout, so children keep their
            // existing rules.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return;
            }
            if (!changed) {
                //onLayoutは複数回呼ばれるので、変更がない時は無視する。
                return;
            }
            int viewCount = getChildCount();
            if (viewCount <= 0) {
                //何も表示されないので抜ける
                return;
            }
            //子ViewにIDを割り当てる
            for (int i = 0; i < viewCount; i++) {
                View v = getChildAt(i);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    v.setId(findEmptyViewId());
                } else {
                    // IDs are reassigned on every changed layout so each child has a unique ID
                    // that the RIGHT_OF and BELOW rules can point at.
                    v.setId(generateViewId());
                }

            }


            //親Viewの幅を取得
            final int maxWidth = getMeasuredWidth();
            int totalWidth = 0;

            View view1 = getChildAt(0);
            totalWidth = view1.getMeasuredWidth();
            RelativeLayout.LayoutParams lp = createParams();
            totalWidth += lp.leftMargin + lp.rightMargin;
            lp.addRule(ALIGN_TOP);
            lp.addRule(ALIGN_LEFT);
            view1.setLayoutParams(lp);
            //最初のViewの横に設定するのでIDを取得する。
            int cid = view1.getId();
            // curWidth is the space left on the current row after the first child and its margins.
            int curWidth = maxWidth - totalWidth;

            for (int i = 1; i < viewCount; i++) {


                View newView = getChildAt(i);
                int itemWidth = newView.getMeasuredWidth();

                lp = createParams();
                itemWidth += lp.leftMargin + lp.rightMargin;
                // Example: width 300, first child 80 plus 10+10 margins leaves 200; an item 110
                // wide fits and leaves 90; one 80 wide fits and leaves 10; one 70 wide does not,
                // so it starts a new row and leaves 300 - 70 = 230. An item exactly as wide as the
                // space left also wraps, because the test is strict.
                if (curWidth > itemWidth) {
                    lp.addRule(RelativeLayout.RIGHT_OF, cid);
                    newView.setLayoutParams(lp);
                    cid = newView.getId();
                    curWidth -= itemWidth;
                } else {
                    lp.addRule(ALIGN_LEFT);
                    // The new row is anchored below the previous child, which is the last item
                    // placed on the row before.
                    lp.addRule(BELOW, cid);

                    newView.setLayoutParams(lp);
                    cid = newView.getId();
                    curWidth = maxWidth - itemWidth;

                }
            }
        } catch (Exception e) {
            BLog.e(getClass().getName(), e);
            e.printStackTrace();
        }


    }

    /**
     * Builds WRAP_CONTENT params with margins read from the genre button dimensions, cut to whole
     * pixels; onLayout adds the left and right margins to each child's measured width.
     */
    private RelativeLayout.LayoutParams createParams() {
        LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int genreMarginTop = (int) getContext().getResources().getDimension(R.dimen.genre_button_margin_top);
        int genreMarginBottom = (int) getContext().getResources().getDimension(R.dimen.genre_button_margin_bottom);
        int genreMarginLeft = (int) getContext().getResources().getDimension(R.dimen.genre_button_margin_left);
        int genreMarginRight = (int) getContext().getResources().getDimension(R.dimen.genre_button_margin_right);
        lp.setMargins(genreMarginLeft, genreMarginTop, genreMarginRight, genreMarginBottom);
        return lp;
    }

    /**
     * Starts at this view's ID plus one, skips IDs already used by this view or its descendants,
     * returns the first free one and moves the counter past it. Example: with ID 100 and a child
     * using 101, the first call returns 102 and the next search begins at 103.
     */
    private int findEmptyViewId() {
        if (searchEmptyViewId == 0) {
            searchEmptyViewId = getId() + 1;
        }
        while (findViewById(searchEmptyViewId) != null) {
            searchEmptyViewId++;
        }
        return searchEmptyViewId++;
    }

    /**
     * Removes every child; the count check only skips the call when there are none.
     */
    public void clear() {

        try {

            if (getChildCount() > 0) {
                removeAllViews();
            }
        } catch (Exception e) {
            BLog.e(getClass().getName(), e);
            e.printStackTrace();
        }

    }


    /**
     * Children are dropped after the window detach completes, so a reattached view starts empty.
     */
    @Override
    protected void onDetachedFromWindow() {

        try {

            super.onDetachedFromWindow();
            clear();
        } catch (Exception e) {
            BLog.e(getClass().getName(), e);
            e.printStackTrace();
        }
    }


}
