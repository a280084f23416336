/*
 * Reorders rows by long-press and drag, while the list data itself is moved only by the
 * SimpleDragListener. onItemLongClick starts a drag by setting startPosition. onTouchEvent then
 * takes every touch event until ACTION_UP or ACTION_CANCEL. currentPosition holds the position the
 * listener last reported, so the next onDuringDrag starts from there. setSortable(false) blocks
 * new drags but does not end one already running.
 */
package com.brinoren.sfs.tenant.module.music.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A ListView whose rows can be reordered by dragging: a long press on a row starts the drag, moving
 * reports each new row under the finger, lifting ends it. The drag listener moves the data and
 * returns the position the dragged row now has.
 */
public class SortableListView extends ListView implements AdapterView.OnItemLongClickListener {

    /** Drag callbacks; each returns the position the dragged row is at afterwards. */
    public static class SimpleDragListener {
        /**
         * The default keeps the pressed position as the drag position.
         */
        public int onStartDrag(int position) {
            return position;
        }

        /**
         * Returning positionFrom means the default listener never moves the tracked row.
         */
        public int onDuringDrag(int positionFrom, int positionTo) {
            return positionFrom;
        }

        /**
         * SortableListView ignores this return value.
         */
        public boolean onStopDrag(int positionFrom, int positionTo) {
            return false;
        }
    }

    private boolean sortable = false;
    private SimpleDragListener dragListener = new SimpleDragListener();
    /**
     * INVALID_POSITION here means no drag is running; any other value routes touches to the drag
     * handling.
     */
    private int startPosition = INVALID_POSITION;
    private int currentPosition = INVALID_POSITION;

    public SortableListView(Context context) {
        this(context, null);
    }

    public SortableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is its own long-click listener, so another setOnItemLongClickListener call
        // would turn dragging off.
        setOnItemLongClickListener(this);
    }

    public void setSortable(boolean sortable) {
        this.sortable = sortable;
    }

    public boolean getSortable() {
        return sortable;
    }

    public void setDragListener(SimpleDragListener listener) {
        // A null listener becomes the no-op default, so callbacks never need a null check.
        this.dragListener = listener != null ? listener : new SimpleDragListener();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false leaves the long press unconsumed and starts no drag.
        if (!sortable || position == INVALID_POSITION) {
            return false;
        }
        startPosition = position;
        currentPosition = dragListener.onStartDrag(position);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without an active drag, scrolling and clicks work as usual.
        if (startPosition == INVALID_POSITION) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                int to = pointToPosition((int) event.getX(), (int) event.getY());
                // A finger between rows or outside the list gives INVALID_POSITION and is skipped.
                // Staying on the same row sends no repeated call.
                if (to != INVALID_POSITION && to != currentPosition) {
                    // Example: dragging row 2 over row 4 calls onDuringDrag(2, 4); a listener that
                    // moved the data returns 4.
                    currentPosition = dragListener.onDuringDrag(currentPosition, to);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int to = pointToPosition((int) event.getX(), (int) event.getY());
                // Lifting outside any row reports the last tracked position as the target.
                dragListener.onStopDrag(currentPosition, to == INVALID_POSITION ? currentPosition : to);
                startPosition = INVALID_POSITION;
                currentPosition = INVALID_POSITION;
                return true;
            }
            default:
                // During a drag, every other event is consumed so the list does not scroll.
                return true;
        }
    }
}
