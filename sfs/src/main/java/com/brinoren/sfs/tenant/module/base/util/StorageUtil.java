/*
 * Reports free and total space either for the app's internal files directory or for the first
 * mounted, removable external files directory, returning the figures in a StorageInfo holder.
 * getStorageInfo picks one of the two lookups from its flag. Each lookup returns null when the API
 * level is too low, the Activity is null, nothing matches, or an exception is raised before a
 * result is built.
 */
package com.brinoren.sfs.tenant.module.base.util;

import android.app.Activity;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import timber.log.Timber;

public class StorageUtil {

    /**
     * ストレージ情報の取得
     */
    public static StorageInfo getStorageInfo(Activity activity, boolean isExternal) {
        // true selects the removable external volume and false selects internal storage, so
        // callers must handle null from either branch.
        return isExternal ? getExternalStorageInfo(activity) : getInternalStorageInfo(activity);
    }

    /**
     * 端末内ストレージ情報の取得
     */
    public static StorageInfo getInternalStorageInfo(Activity activity) {
        StorageInfo storageInfo = null;
        try {
            // StatFs.getAvailableBytes and getTotalBytes need API 18, so older devices get null
            // instead of a failure.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) return null;
            if (activity == null) return null;

            File appPath = activity.getFilesDir();
            StatFs statFs = new StatFs(appPath.getPath());
            // Free space comes from StatFs available bytes here, while the external path uses
            // File.getUsableSpace, so the two figures are not measured the same way.
            storageInfo = new StorageInfo(false, statFs.getAvailableBytes(), statFs.getTotalBytes(), appPath.getPath());
            Timber.d("getStorageInfo() : isExternal = %d, UsableSpace = %d, TotalSpace = %d, AppFilesPath = %s ", (storageInfo.isExternal()?1:0) , storageInfo.getUsableSpace(), storageInfo.getTotalSpace(), storageInfo.getAppFilesPath());
        } catch (Exception e) {
            // If only the logging fails, the StorageInfo already built is still returned.
            Timber.e(e, "getStorageInfo");
        }
        return storageInfo;
    }

    /**
     * 外部ストレージ情報の取得
     */
    public static StorageInfo getExternalStorageInfo(Activity activity) {
        StorageInfo storageInfo = null;
        try {
            // The per-File getExternalStorageState and isExternalStorageRemovable overloads need
            // API 21.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return null;
            if (activity == null) return null;

            // getExternalFilesDirs may hold null entries for volumes that are currently
            // unavailable, hence the null check.
            for (File file : activity.getExternalFilesDirs(null)) {
                if (file != null) {
                    // マウント済みで取り外し可能なストレージのみ対象
                    String state = Environment.getExternalStorageState(file);
                    if (!state.equals(Environment.MEDIA_MOUNTED)) continue;

                    // Non-removable volumes such as built-in shared storage are skipped, and the
                    // loop stops at the first removable match. If no volume matches, null is
                    // returned.
                    if (Environment.isExternalStorageRemovable(file)) {
                        storageInfo = new StorageInfo(true, file.getUsableSpace(), file.getTotalSpace(), file.getPath());
                        Timber.d("getStorageInfo() : isExternal = %d, UsableSpace = %d, TotalSpace = %d, AppFilesPath = %s ", (storageInfo.isExternal()?1:0) , storageInfo.getUsableSpace(), storageInfo.getTotalSpace(), storageInfo.getAppFilesPath());
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e, "getStorageInfo");
        }
        return storageInfo;
    }

    /**
     * Has no setters, so values are fixed at construction; appFilesPath is the directory path that
     * was measured.
     */
    public static class StorageInfo {
        private boolean external;
        private long usableSpace;
        private long totalSpace;
        private String appFilesPath;

        public StorageInfo(boolean external, long usableSpace, long totalSpace, String appFilesPath) {
            this.external = external;
            this.usableSpace = usableSpace;
            this.totalSpace = totalSpace;
            this.appFilesPath = appFilesPath;
        }

        public boolean isExternal() {
            return external;
        }

        public long getUsableSpace() {
            return usableSpace;
        }

        public long getTotalSpace() {
            return totalSpace;
        }

        public String getAppFilesPath() {
            return appFilesPath;
        }
    }

}
