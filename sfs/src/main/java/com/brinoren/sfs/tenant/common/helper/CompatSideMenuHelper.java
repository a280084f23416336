/*
 * Subclass of SideMenuHelper that adds a hideSideMenu for BaseCompatActivity whose body does
 * nothing.
 */
package com.brinoren.sfs.tenant.common.helper;

import com.brinoren.sfs.tenant.common.ui.activity.BaseCompatActivity;

public class CompatSideMenuHelper extends SideMenuHelper {

    public static void hideSideMenu(BaseCompatActivity baseActivity) {
    }
}
