/*
 * Answers whether this app's process is in the foreground by scanning the running app processes
 * for one named after the package and marked with foreground importance. isAppForground is the
 * public entry and turns any exception into false. A second private check compares the package of
 * the top activity in the first running task. getActivityManager and getAppPackageName are thin
 * lookups that both checks share.
 */
package com.brinoren.sfs.tenant.common.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.brinoren.sfs.tenant.app.TenantApplication;

import java.util.List;

/**
 * アプリケーションのプロセスの起動状態を検知するヘルパー
 *
 */
public class RunningTaskInfoHelper {

  /**
   * アプリがフォアグラウンドにあるかを検知する
   * @return アプリが他のアプリ等の裏に行っている場合 false
   */
  public static boolean isAppForground() {
    boolean result = false;
    try {
      Context context = TenantApplication.getAppContext();
      int currentAPIVersion = Build.VERSION.SDK_INT;
      if (currentAPIVersion >= Build.VERSION_CODES.LOLLIPOP) {
        result = isAppForegroundForAPILevel21(context);
      } else {
        result = isAppForegroundForAPILevel21(context);
      }
    } catch (Exception e) {
      e.printStackTrace();
      result = false;
    }
    return (result);
  }

  /**
   * 実行中プロセスからアプリがフォアグラウンドにあるかを検知する
   * @param context コンテキスト
   * @return フォアグラウンドの場合 true
   * @throws Exception
   */
  private static boolean isAppForegroundForAPILevel21(Context context) throws Exception {
    boolean result = false;
    String packageName = getAppPackageName(context);
    ActivityManager activityManager = getActivityManager(context);
    List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
    // getRunningAppProcesses can return null; the loop is then skipped and the result stays false.
    if (appProcesses != null) {
      for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
        // A process matches only if its name equals the package name exactly, so a separate
        // process with a suffixed name is not counted even when it is in the foreground.
        if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
          result = true;
          break;
        }
      }
    }
    return result;
  }

  /**
   * 実行中タスクの先頭からアプリがフォアグラウンドにあるかを検知する
   * @param context コンテキスト
   * @return フォアグラウンドの場合 true
   * @throws Exception
   */
  private static boolean isAppForegroundForAPILevel20(Context context) throws Exception {
    boolean result = false;
    String packageName = getAppPackageName(context);
    ActivityManager activityManager = getActivityManager(context);
    // Up to 10 tasks are fetched, but only the first, the most recently active, is compared.
    List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(10);
    if (tasks != null && tasks.get(0).topActivity.getPackageName().equals(packageName)) {
      result = true;
    }
    return result;
  }

  public static ActivityManager getActivityManager(Context context) {
    return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
  }

  public static String getAppPackageName(Context context) {
    return context.getPackageName();
  }

}
