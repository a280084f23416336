/*
 * Captures facts about an activity's window and device once, at construction: navigation bar
 * presence, the root content view, OS level, display size, a tablet flag and the navigation bar
 * height. Subclasses read these through protected getters. Nothing is recalculated later, so the
 * values reflect the moment the helper was built.
 */
package com.brinoren.sfs.tenant.common.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

public class SystemUiBaseHelper {

  private Activity context = null;
  private ViewGroup root_view_group = null;
  private boolean hasNavigationBar = false;
  private Integer osVersionCode = 0;
  private boolean isTablet = false;
  private Point defaultDisplaySize = null;
  private int navigationBarHeight = 0;

  public SystemUiBaseHelper(Activity context) {
    try {
      // Each field is reset before being filled. If a later step throws, the exception is printed
      // and every field not yet set keeps its default; for example, a failure in getDisplaySize
      // leaves isTablet false and navigationBarHeight 0.
      this.context = null;
      this.root_view_group = null;
      this.hasNavigationBar = false;
      this.osVersionCode = 0;
      this.defaultDisplaySize = null;
      this.navigationBarHeight = 0;

      this.context = context;
      // Navigation Bar の有無
      this.hasNavigationBar = true;
      // A permanent hardware menu key is taken to mean there is no on-screen navigation bar;
      // without one, a bar is assumed.
      if (ViewConfiguration.get(context).hasPermanentMenuKey()) {
        this.hasNavigationBar = false;
      }
      // 変数
      this.root_view_group = (ViewGroup) this.context.getWindow().getDecorView().findViewById(android.R.id.content);
      this.osVersionCode = Build.VERSION.SDK_INT;
      this.defaultDisplaySize = RenewalUtil.getDisplaySize(this.context.getWindowManager(), this.context);
      Integer isTablet = this.context.getResources().getInteger(R.integer.is_tablet);
      // Any value of the is_tablet resource above zero marks a tablet; zero or less leaves the
      // flag false.
      if (isTablet != null && isTablet > 0) {
        this.isTablet = true;
      }
      // The dimension comes back in pixels as a float, and the cast truncates it, so 47.9 becomes
      // 47.
      this.navigationBarHeight = (int) this.context.getResources().getDimension(R.dimen.navigation_bar_height);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  protected Context getContext() {
    return this.context;
  }

  protected ViewGroup getRootViewGroup() {
    return this.root_view_group;
  }

  protected boolean getHasNavigationBar() {
    return this.hasNavigationBar;
  }

  protected Integer getOsVersionCode() {
    return this.osVersionCode;
  }

  protected boolean getIsTablet() {
    return this.isTablet;
  }

  protected Point getDefaultDisplaySize() {
    return this.defaultDisplaySize;
  }

  protected int getNavigationBarHeight() {
    return this.navigationBarHeight;
  }


}
