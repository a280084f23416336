/*
 * Stands in for the device's media store (a device's photos; Robolectric has none): one photo. Used by FeedDetailJobTest.
 */
package com.brinoren.sfs.tenant.module.fanfeed;

public class DevicePhotos extends android.content.ContentProvider {
    @Override public boolean onCreate() { return true; }
    /**
     * Ignores uri, projection, selection and order, always one fixed row; the device's media store
     * applies them.
     */
    @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
        android.database.MatrixCursor photos = new android.database.MatrixCursor(new String[]{"_id", "_data", "date_added", "media_type"});
        photos.addRow(new Object[]{1L, "/storage/emulated/0/DCIM/stage.jpg", 1765000000L, 1});
        return photos;
    }
    @Override public String getType(android.net.Uri uri) { return "image/jpeg"; }
    @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
    @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
}
