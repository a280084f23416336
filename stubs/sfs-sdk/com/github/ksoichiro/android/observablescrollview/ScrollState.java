/*
 * Stand-in for android-observablescrollview's ScrollState (the served 1.6.0 is built on the old
 * support RecyclerView, unusable with androidx), used by sfs FeedListFragment: which way the last
 * drag scrolled.
 */
package com.github.ksoichiro.android.observablescrollview;

public enum ScrollState {
    STOP,
    UP,
    DOWN
}
