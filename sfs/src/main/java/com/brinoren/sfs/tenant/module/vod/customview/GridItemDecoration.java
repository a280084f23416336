/*
 * Adjusts horizontal spacing for RecyclerView items laid out by a GridLayoutManager. Ordinary
 * cells get half the margin as an offset on each side. Items whose span size reaches the span
 * count get no offset; instead their layout params receive negative half margins so they widen
 * into the surrounding gap.
 */
package com.brinoren.sfs.tenant.module.vod.customview;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 全spanのアイテムとグリッドのアイテムの左右マージンを調整するデコレータクラス
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int sideMargin;
    private int halfMargin;
    private int halfMinusMargin;

    public GridItemDecoration(int sideMargin) {
        this.sideMargin = sideMargin;
        // Integer division: a margin of 9 px gives 4 px per side and -4 px for full-row items.
        this.halfMargin = sideMargin / 2;
        this.halfMinusMargin = halfMargin * -1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // The cast requires a GridLayoutManager; any other layout manager throws
        // ClassCastException here.
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();

        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        // GridLayoutのspanCountを取得
        int spanCount = manager.getSpanCount();
        // このカラムがSpanCountと同じ場合は全span
        if (lookup.getSpanSize(pos) >= spanCount) {
            // マージンを設定
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // The top margin is kept, the sides become minus half the margin, and the bottom
            // becomes the full margin to separate the row from the next.
            layoutParams.setMargins(halfMinusMargin, layoutParams.topMargin, halfMinusMargin, sideMargin);
            view.setLayoutParams(layoutParams);
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        outRect.left = halfMargin;
        outRect.right = halfMargin;
    }

}
