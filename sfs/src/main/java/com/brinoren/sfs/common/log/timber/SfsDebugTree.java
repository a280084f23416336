package com.brinoren.sfs.common.log.timber;

import timber.log.Timber;

/**
 * Debug tree whose output is switched on or off by the flag given at construction.
 */
public class SfsDebugTree extends Timber.DebugTree {

    private boolean debuggable = false;

    public SfsDebugTree(boolean debuggable) {
        this.debuggable = debuggable;
    }

    @Override
    protected boolean isLoggable(int priority) {
        // Priority is ignored: with the flag set every level is logged, and with it cleared none
        // is.
        return this.debuggable;
    }
}
