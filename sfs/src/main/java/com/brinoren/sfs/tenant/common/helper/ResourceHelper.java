package com.brinoren.sfs.tenant.common.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.brinoren.sfs.tenant.app.TenantApplication;

/**
 * アプリケーションリソースを簡単に取得する'ヘルパー'
 */
public class ResourceHelper {
  /**
   * リソースIDから Drawable を取得します。context が null の場合はアプリケーションコンテキストを使用します。
   * @param context コンテキスト
   * @param resid リソースID
   * @return Drawable
   */
  public static Drawable getDrawable(Context context, int resid) {
    // A null context falls back to the application context, which carries no activity theme or
    // activity-specific configuration.
    if (context == null) {
      context = TenantApplication.getAppContext();
    }
    Drawable drawable = null;
    // Context.getDrawable exists from API 21 and applies the context theme. The older path uses
    // Resources.getDrawable without a theme.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      drawable = context.getDrawable(resid);
    } else {
      //noinspection deprecation
      drawable = context.getResources().getDrawable(resid);
    }
    return drawable;
  }

  /**
   * 通常のandroid.content.Context.getString(resid)に'コンテキスト'を指定できます。
   * @param context コンテキスト
   * @param resid リソースID
   * @return 文字列
   */
  public static String getString(Context context, int resid) {
    if (context == null) {
      context = TenantApplication.getAppContext();
    }
    String string = null;
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      string = context.getString(resid);
    } else {
      string = context.getResources().getString(resid);
    }
    return string;
  }

  /**
   * リソースIDから寸法値を取得します。
   * @param context コンテキスト
   * @param resid リソースID
   * @return 寸法値
   */
  public static float getDimension(Context context, int resid) {
    if (context == null) {
      context = TenantApplication.getAppContext();
    }
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // The returned value is in pixels, already scaled for the display density.
      return context.getResources().getDimension(resid);
    } else {
      return context.getResources().getDimension(resid);
    }
  }

  /**
   * リソースIDから整数を取得します。
   * @param context コンテキスト
   * @param resid リソースID
   * @return 整数
   */
  public static int getInteger(Context context, int resid) {
    if (context == null) {
      context = TenantApplication.getAppContext();
    }
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      return context.getResources().getInteger(resid);
    } else {
      return context.getResources().getInteger(resid);
    }
  }
}
