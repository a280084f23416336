/*
 * Resizes every item icon of a Material bottom navigation bar to 30 dp square and clears the
 * padding of each item's label container.
 */
package com.brinoren.sfs.tenant.common.helper;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.sfs.tenant.R;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.internal.BaselineLayout;

public class BottomNavigationViewHelper {
  public static void disableShiftMode(BottomNavigationView view, Context context) {
    // Relies on the internal Material layout: the first child must be the menu view and each
    // item's second child a BaselineLayout, or the casts throw ClassCastException.
    BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
    for (int i = 0; i < menuView.getChildCount(); i++) {
      BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
      View icon = item.findViewById(R.id.icon);
      ViewGroup.LayoutParams layoutParam = icon.getLayoutParams();
      DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
      // 30 dp is converted to pixels and truncated; at density 1.5 this gives 45 px.
      layoutParam.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, displayMetrics);
      layoutParam.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, displayMetrics);
      icon.setLayoutParams(layoutParam);
      BaselineLayout itemView = (BaselineLayout) item.getChildAt(1);
      itemView.setPadding(0,0,0,0);
    }
  }
}
