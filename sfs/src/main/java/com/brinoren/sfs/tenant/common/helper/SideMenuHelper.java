/*
 * Builds, refreshes, shows and hides an activity's sliding side menu, and stores per-module
 * "latest update" timestamps in Preference. setSideMenu picks a contents list from the member
 * status level. On the first call it builds the menu through generateSideMenu; on later calls it
 * refreshes the existing menu through updateSideMenu. The only shared state is the
 * SideMenuItemListAdapter that generateSideMenu attaches to the list view
 * R.id.sidemenu_main_listview. updateSideMenu, getSideMenuContentsList and
 * updateSideMenuLatestUpdateIcons find it again by id and cast it, so they need a menu built by
 * generateSideMenu first.
 */
package com.brinoren.sfs.tenant.common.helper;

import android.graphics.Point;
import android.view.Display;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.adapter.SideMenuItemListAdapter;
import com.brinoren.sfs.tenant.common.contents.SideMenuContents;
import com.brinoren.sfs.tenant.common.contents.SideMenuContentsList;
import com.brinoren.sfs.tenant.common.contents.SideMenuContentsListLevel0;
import com.brinoren.sfs.tenant.common.contents.SideMenuContentsListLevel1;
import com.brinoren.sfs.tenant.common.ui.activity.BaseActivity;
import com.brinoren.sfs.tenant.common.ui.view.SideMenu;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.fanfeed.helper.DateHelper;

import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class SideMenuHelper {

    /**
     * Any exception thrown while building or updating is printed and swallowed, so a failure
     * leaves the activity with its previous menu, or with none.
     */
    public static void setSideMenu(BaseActivity baseActivity, int memberStatusLevel) {
        Timber.d("setSideMenu: memberStatusLevel=%d", memberStatusLevel);
        try {
            SideMenuContentsList sideMenuContentsList;
            // Level 0 gets SideMenuContentsListLevel0, and levels 1 and 2 both get
            // SideMenuContentsListLevel1. Any other value, such as -1 or 3, leaves the list null,
            // and the method then does nothing.
            switch (memberStatusLevel) {
                case 0:
                    sideMenuContentsList = new SideMenuContentsListLevel0();
                    break;
                case 1:
                    sideMenuContentsList = new SideMenuContentsListLevel1();
                    break;
                case 2:
                    sideMenuContentsList = new SideMenuContentsListLevel1();
                    break;
                default:
                    sideMenuContentsList = null;
                    break;
            }

            if (sideMenuContentsList != null) {
                // The menu is created only once per activity, and later calls go through
                // updateSideMenu. That path carries the existing update marks over to the new list
                // instead of losing them.
                if (baseActivity.getSideMenu() == null) {
                    SideMenu sideMenu = generateSideMenu(baseActivity, sideMenuContentsList);
                    // generateSideMenu returns null only when the SideMenu constructor itself
                    // throws. The activity then keeps no menu, and the next setSideMenu call tries
                    // again.
                    if (sideMenu != null) {
                        baseActivity.setSideMenu(sideMenu);
                    }
                } else {
                    updateSideMenu(baseActivity.getSideMenu(), sideMenuContentsList);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures the sliding menu, inflates R.layout.view_sidemenu into it and attaches a
     * SideMenuItemListAdapter holding contentsList. It also makes the menu the list's item click
     * listener. If a later step throws, the menu object is still returned with whatever setup had
     * finished.
     */
    private static SideMenu generateSideMenu(BaseActivity baseActivity, List<SideMenuContents> contentsList) {
        SideMenu sideMenu = null;
        try {
            sideMenu = new SideMenu(baseActivity);
            sideMenu.setMode(0);
            sideMenu.setTouchModeAbove(1);

            sideMenu.setShadowWidthRes(R.dimen.sidemenu_shadow_width);

            // On tablets the offset is the part of the window width left after taking two thirds
            // of it. For a 1200 px wide window that is 1200 * (3 - 2) / 3 = 400 px. Phones use the
            // fixed dimension resource instead.
            if (baseActivity.getResources().getInteger(R.integer.is_tablet) == 1) {
                int sideOffset = getFractionalMenuOffsetSize(2, 3, baseActivity);
                sideMenu.setBehindOffset(sideOffset);
            } else {
                sideMenu.setBehindOffsetRes(R.dimen.sidemenu_behind_offset);
            }

            sideMenu.setFadeDegree(0F);
            sideMenu.setSlidingEnabled(true);
            sideMenu.attachToActivity(baseActivity, 0);
            sideMenu.setMenu(R.layout.view_sidemenu);
            sideMenu.setBackgroundColor(baseActivity.getResources().getColor(R.color.sidemenu_background_normal));

            // The other methods find the adapter again through this view id, so the layout must
            // keep it.
            ListView listView = sideMenu.findViewById(R.id.sidemenu_main_listview);
            SideMenuItemListAdapter adapter = new SideMenuItemListAdapter(baseActivity, ((TenantApplication) baseActivity.getApplication()).getRequestQueue());
            adapter.setData(contentsList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(sideMenu);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return sideMenu;
    }

    /**
     * Copies each old item's update mark onto every new item with the same item id, then swaps in
     * the new list and redraws. New items with no matching id keep their own mark. If several old
     * items share an id, the last one in the old list wins. The nested loops cost old size times
     * new size comparisons.
     */
    public static void updateSideMenu(SideMenu sideMenu, List<SideMenuContents> contentsList) {
        ListView listView = sideMenu.findViewById(R.id.sidemenu_main_listview);
        SideMenuItemListAdapter adapter = (SideMenuItemListAdapter) listView.getAdapter();

        List<SideMenuContents> oldList = adapter.getDataList();

        for (SideMenuContents old : oldList) {
            for (SideMenuContents now : contentsList) {
                if (now.getItemId() == old.getItemId()) {
                    now.setShowUpdateMark(old.isShowUpdateMark());
                }
            }
        }

        adapter.setData(contentsList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads the data list from the adapter that generateSideMenu attached, so it needs a menu
     * built by that method.
     */
    public static List<SideMenuContents> getSideMenuContentsList(SideMenu sideMenu) {
        ListView listView = sideMenu.findViewById(R.id.sidemenu_main_listview);
        SideMenuItemListAdapter adapter = (SideMenuItemListAdapter) listView.getAdapter();
        return adapter.getDataList();
    }

    /**
     * The item whose signature equals latestCheckSignature always has its mark cleared. Each of
     * the six listed modules gets its flag, and other modules are left as they are. The list
     * redraws only if one of the six marks actually changed. Clearing a shown mark on the
     * latestCheckSignature item also sets refreshMark, so that change alone causes a redraw.
     */
    public static void updateSideMenuLatestUpdateIcons(@NonNull SideMenu sideMenu, @NonNull SfsModuleSignature latestCheckSignature, boolean fct, boolean movie, boolean photo, boolean music, boolean live, boolean messagebox) {
        List<SideMenuContents> contetnsList = getSideMenuContentsList(sideMenu);
        // Once refreshMark is true, the later checks are skipped, but each matching item's mark is
        // still set.
        boolean refreshMark = false;

        for (SideMenuContents contents : contetnsList) {
            // This branch is checked first, so the item being viewed ignores its own flag. For
            // example, if latestCheckSignature is Vod and movie is true, the Vod item's mark is
            // still cleared.
            if (latestCheckSignature.equals(contents.getSfsModuleSignature())) {
                if (refreshMark == false && contents.isShowUpdateMark()) {
                    refreshMark = true;
                }
                contents.setShowUpdateMark(false);
            } else if (contents.getSfsModuleSignature().equals(SfsModuleSignature.FanFeed)) {
                if (refreshMark == false && contents.isShowUpdateMark() != fct) {
                    refreshMark = true;
                }
                contents.setShowUpdateMark(fct);
            } else if (contents.getSfsModuleSignature().equals(SfsModuleSignature.Vod)) {
                if (refreshMark == false && contents.isShowUpdateMark() != movie) {
                    refreshMark = true;
                }
                contents.setShowUpdateMark(movie);
            } else if (contents.getSfsModuleSignature().equals(SfsModuleSignature.PicsPackage)) {
                if (refreshMark == false && contents.isShowUpdateMark() != photo) {
                    refreshMark = true;
                }
                contents.setShowUpdateMark(photo);
            } else if (contents.getSfsModuleSignature().equals(SfsModuleSignature.Music)) {
                if (refreshMark == false && contents.isShowUpdateMark() != music) {
                    refreshMark = true;
                }
                contents.setShowUpdateMark(music);
            } else if (contents.getSfsModuleSignature().equals(SfsModuleSignature.Live)) {
                if (refreshMark == false && contents.isShowUpdateMark() != live) {
                    refreshMark = true;
                }
                contents.setShowUpdateMark(live);
            } else if (contents.getSfsModuleSignature().equals(SfsModuleSignature.MessageBox)) {
                if (refreshMark == false && contents.isShowUpdateMark() != messagebox) {
                    refreshMark = true;
                }
                contents.setShowUpdateMark(messagebox);
                Timber.d("SideMenuHelper isUpdateMessageBox: " + messagebox);
            }
        }

        Timber.d("updateSideMenuLatestUpdateIcons: changed=%s, fct=%s, movie=%s, photo=%s, music=%s, live=%s, messagebox=%s", refreshMark, fct, movie, photo, music, live, messagebox);

        // Redrawing only on a change avoids rebuilding the list rows when every mark already
        // matched.
        if (refreshMark) {
            ListView menuList = sideMenu.findViewById(R.id.sidemenu_main_listview);
            SideMenuItemListAdapter sideMenuItemListAdapter = (SideMenuItemListAdapter) menuList.getAdapter();
            sideMenuItemListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An updateTimestamp of -1 means "now": the current date is converted by
     * DateHelper.toLatestUpdateDateLong. The value is stored under the module name only when it is
     * greater than 0. So 0, or any negative value other than -1, stores nothing. For example,
     * footStamp(item, 0) writes no preference.
     */
    public static void footStamp(@NonNull SideMenuContents contents, long updateTimestamp) {
        SfsModuleSignature signature = contents.getSfsModuleSignature();
        // This value is computed on every call, even when it is not used.
        long defaultLong = DateHelper.toLatestUpdateDateLong(new Date());
        long updateDate = updateTimestamp != -1 ? updateTimestamp : defaultLong;
        Timber.d("footStamp: (%s) %d", signature.getModleName(), updateDate);
        if (updateDate > 0) {
            Preference.setLatestUpdateDateByModuleSignature(signature.getModleName(), updateDate);
        }
    }

    /**
     * Records the current date as the module's latest update date.
     */
    public static void footStamp(@NonNull SideMenuContents contents) {
        footStamp(contents, -1);
    }

    /**
     * Show the SideMenu if it is currently hidden.
     *
     * @param baseActivity The currently showing instance of
     *                     {@link BaseActivity}, it should
     *                     contain a SideMenu instance inside.
     */
    public static void showSideMenu(BaseActivity baseActivity) {
        try {
            SideMenu sideMenu = baseActivity.getSideMenu();

            // toggle() flips the state, so the isMenuShowing check keeps an already open menu from
            // being closed.
            if (sideMenu != null && !sideMenu.isMenuShowing()) {
                sideMenu.toggle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hide the SideMenu if it is currently shown.
     *
     * @param baseActivity The currently showing instance of
     *                     {@link BaseActivity}, it should
     *                     contain a SideMenu instance inside.
     */
    public static void hideSideMenu(BaseActivity baseActivity) {
        try {
            SideMenu sideMenu = baseActivity.getSideMenu();

            // The isMenuShowing check keeps toggle() from opening a menu that is already hidden.
            if (sideMenu != null && sideMenu.isMenuShowing()) {
                sideMenu.toggle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get the part of the device window width that remains after
     * taking the given fraction of it.
     *
     * @param fractionalNumerator   the fractional numerator.
     * @param fractionalDenominator the divide num.
     * @param baseActivity          The currently showing instance of
     *                              {@link BaseActivity}.
     * @return remaining width, in pixels.
     */
    private static int getFractionalMenuOffsetSize(int fractionalNumerator, int fractionalDenominator, BaseActivity baseActivity) {
        // Both guards return 0, which setBehindOffset then receives as the offset.
        if (baseActivity == null) {
            Timber.e("activity is null. Can't get Device window size.");
            return 0;
        }
        if (fractionalDenominator == 0) {
            Timber.e("Zero divide! Check your denominator num!!!!!!!!!!!");
            return 0;
        }

        Display display = baseActivity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // The multiplication comes before the division so integer division loses less. For
        // example, with width 1080 and 2/3, 1080 * 1 / 3 = 360.
        return width * (fractionalDenominator - fractionalNumerator) / fractionalDenominator;
    }
}
