/*
 * Measures a ListView as tall as the sum of its rows, so the list shows every row without
 * scrolling itself. Unless the height spec is EXACTLY, onMeasure inflates and measures up to
 * MAX_SIZE rows and adds dividers between them. Under AT_MOST it caps that sum at the spec size.
 */
package com.brinoren.sfs.tenant.module.fanfeed.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import timber.log.Timber;

/** ListView高さ自動調整 */
public class DynamicListView extends ListView {

    /**
     * Only the first 99 rows are counted, and any later rows add no height.
     */
    private static final int MAX_SIZE = 99;

    /**
     * One shared params object, set on each measured row that is a ViewGroup.
     */
    private AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT,AbsListView.LayoutParams.WRAP_CONTENT);

    public DynamicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Timber.d("onMeasure");
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureMode = MeasureSpec.getMode(heightMeasureSpec);
        int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        int finalHeight;
        if (measureMode != MeasureSpec.EXACTLY) {
            int calcHeight = 0 ;
            ListAdapter listAdapter = this.getAdapter();
            if (listAdapter != null && !listAdapter.isEmpty()) {
                // getView gets null as convertView, so each pass inflates fresh rows. Example: 3
                // rows of 48px with a 2px divider give 144 + 2*2 = 148px.
                for (int i = 0; i < listAdapter.getCount() && i < MAX_SIZE ; i++) {
                    View listItem = listAdapter.getView(i, null, this);
                    if ( listItem instanceof ViewGroup == true )
                    {
                        listItem.setLayoutParams(layoutParams);
                    }
                    listItem.measure(widthMeasureSpec, heightMeasureSpec);
                    calcHeight += listItem.getMeasuredHeight();
                }
                // 区切り線は計測した項目の間にのみ入る
                calcHeight += getDividerHeight() * Math.max(0, Math.min(listAdapter.getCount(), MAX_SIZE) - 1);
            }
            finalHeight = calcHeight;
            // Under AT_MOST the sum is capped at the spec, so 148px with a 100px limit gives 100.
            // Under UNSPECIFIED it stays 148.
            if (measureMode == MeasureSpec.AT_MOST && finalHeight > specHeightSize) {
                if(finalHeight > specHeightSize){
                    finalHeight = specHeightSize ;
                }

            }
        } else {
            // With an EXACTLY spec, the height that super.onMeasure already set is kept.
            finalHeight = this.getMeasuredHeight();
        }
        this.setMeasuredDimension(getMeasuredWidth(), finalHeight);

    }
}
