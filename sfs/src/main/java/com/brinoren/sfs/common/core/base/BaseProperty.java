/*
 * Holds a static Context that stays null until initialize sets it.
 */
package com.brinoren.sfs.common.core.base;

import android.content.Context;

public class BaseProperty {
    protected static Context context = null;

    public static void initialize(Context context) {
        BaseProperty.context = context;
    }
}
