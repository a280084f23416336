package com.brinoren.sfs.tenant.module.fanfeed.helper;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import timber.log.Timber;

public class ViewHelper {


    // ****************************************************************************************************
    // interfaces

    public static interface OnScrollEndListener {
        void onScrollEnd();
    }


    // ****************************************************************************************************
    // setup

    /**
     * sync scrolling of two list views
     *
     * @param holder the touch source holder
     * @param listviewA listview A
     * @param listviewB listview B
     * @param onScrollEndListener called when listview A is scrolled to the end
     */
    public static void setupSyncScrollListView( final TouchSourceHolder holder, final ListView listviewA, final ListView listviewB, final OnScrollEndListener onScrollEndListener ) {

        // over-scroll を無効にする
        listviewA.setOverScrollMode( View.OVER_SCROLL_NEVER );
        listviewB.setOverScrollMode( View.OVER_SCROLL_NEVER );

        // The first list touched becomes touchSource until ACTION_UP, and each of its events is
        // replayed on the other list so both move together. The listener for list B mirrors this
        // one.
        listviewA.setOnTouchListener( new View.OnTouchListener() {

            @Override
            public boolean onTouch( View v, MotionEvent event ) {

                //----- setup data -----

                // set touched id
                if ( holder.touchSource == null ) {
                    // wasTouchedA and wasTouchedB are only ever set to true here, never cleared.
                    holder.touchSource = v;
                    holder.wasTouchedA = true;
                }

                //----- handle event -----

                if ( v == holder.touchSource ) {
                    // sync scroll with touching list view
                    listviewB.dispatchTouchEvent( event );
                    // On release, clickSource records which list drives the position syncing in
                    // onScroll, and touchSource is cleared so the next gesture can start on either
                    // list.
                    if ( event.getAction() == MotionEvent.ACTION_UP ) {
                        // initialize clicked id and holder state
                        holder.clickSource = v;
                        holder.touchSource = null;
                    }
                }
                else {
                    // ignore untouched list view's event
                    if ( event.getAction() == MotionEvent.ACTION_UP ) {
                        // Consuming a stray ACTION_UP on the list that is not the touch source
                        // keeps it from registering a tap.
                        return true;
                    }
                }

                // Returning false lets the list still handle the event itself.
                return false;
            }

        } );

        listviewB.setOnTouchListener( new View.OnTouchListener() {

            @Override
            public boolean onTouch( View v, MotionEvent event ) {

                //----- setup data -----

                // set touched id
                if ( holder.touchSource == null ) {
                    holder.touchSource = v;
                    holder.wasTouchedB = true;
                }

                //----- handle event -----

                if ( v == holder.touchSource ) {
                    // sync scroll with touching list view
                    listviewA.dispatchTouchEvent( event );
                    if ( event.getAction() == MotionEvent.ACTION_UP ) {
                        // initialize clicked id and holder state
                        holder.clickSource = v;
                        holder.touchSource = null;
                    }
                }
                else {
                    // ignore untouched list view's event
                    if ( event.getAction() == MotionEvent.ACTION_UP ) {
                        return true;
                    }
                }

                return false;
            }

        } );

        listviewA.setOnScrollListener( new AbsListView.OnScrollListener() {

            // Starts at -1 so the first time the end is reached always fires.
            private int preLast = -1;

            @Override
            public void onScrollStateChanged( AbsListView view, int scrollState ) {

            }

            @Override
            public void onScroll( AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount ) {

                // set the other list view scroll position
                if ( view == holder.clickSource && view.getChildAt( 0 ) != null ) {
                    // Only the list last released pushes its position across. The other list's
                    // onScroll then sees a view that is not clickSource, so it does not echo the
                    // position back. holder.offset is added to the top of the first visible child.
                    listviewB.setSelectionFromTop( firstVisibleItem, view.getChildAt( 0 ).getTop() + holder.offset );
                }

                // Only list A reports reaching the end; list B has no end callback.
                preLast = callbackScrollEndIfNeeded( preLast, view, firstVisibleItem, visibleItemCount, totalItemCount, onScrollEndListener );

            }

        } );

        listviewB.setOnScrollListener( new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged( AbsListView view, int scrollState ) {

            }

            @Override
            public void onScroll( AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount ) {

                // set the other list view scroll position
                if ( view == holder.clickSource && view.getChildAt( 0 ) != null ) {
                    listviewA.setSelectionFromTop( firstVisibleItem, view.getChildAt( 0 ).getTop() + holder.offset );
                }
            }

        } );

    }

    /**
     * callback scroll end to listener if ListView is scrolled to end.
     *
     * @param preLast Last scroll position
     * @param view ListView
     * @param firstVisibleItem firstVisibleItem
     * @param visibleItemCount visibleItemCount
     * @param totalItemCount totalItemCount
     * @param onScrollEndListener OnScrollEndListener
     *
     * @return Current last scroll position
     */
    public static int callbackScrollEndIfNeeded( int preLast, AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, OnScrollEndListener onScrollEndListener ) {

        // One past the last visible index, e.g. first 10 and 5 visible gives 15, which equals a
        // total of 15 at the end.
        final int lastItem = firstVisibleItem + visibleItemCount;    //最後のItemの位置

        //to avoid multiple calls for last item
        if ( totalItemCount == 0 || lastItem != totalItemCount || preLast == lastItem || onScrollEndListener == null ) {
            // Fires only when lastItem differs from the last reported end, so repeated scroll
            // events at the same end fire once. Loading more items raises the total and allows it
            // to fire again. An empty list or a null listener never fires.
            return preLast;
        }

        Timber.d( "onScroll: scroll end." );
        onScrollEndListener.onScrollEnd();

        return lastItem;
    }


    // ****************************************************************************************************
    // inner classes

    public static class TouchSourceHolder {
        /**
         * One holder is shared by both lists so they agree on which one is driving.
         */
        public View touchSource;
        public View clickSource;
        public int offset = 0;
        public boolean wasTouchedA = false;
        public boolean wasTouchedB = false;
    }


    // ****************************************************************************************************
    // public methods

    public static void setListViewHeightBasedOnChildren( ListView listView ) {

        ListAdapter listAdapter = listView.getAdapter();
        if ( listAdapter == null ) {
            return;
        }

        int listViewWidth = View.MeasureSpec.makeMeasureSpec( listView.getWidth(), View.MeasureSpec.UNSPECIFIED );
        int totalHeight = 0;
        View item = null;
        for ( int i = 0; i < listAdapter.getCount(); i++ ) {

            // The same item view is passed back as convertView, so the adapter can reuse one
            // instance for every position.
            item = listAdapter.getView( i, item, listView );

            if ( i == 0 ) {
                item.setLayoutParams( new ViewGroup.LayoutParams( listViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT ) );
            }

            // A heightMeasureSpec of 0 is UNSPECIFIED, so each item reports its natural height.
            item.measure( listViewWidth, 0 );
            totalHeight += item.getMeasuredHeight();

        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of items, e.g. 3 items of 100 px with a 2 px divider
        // gives 304.
        params.height = totalHeight + ( listView.getDividerHeight() * Math.max( 0, listAdapter.getCount() - 1 ) );
        listView.setLayoutParams( params );

    }

}
