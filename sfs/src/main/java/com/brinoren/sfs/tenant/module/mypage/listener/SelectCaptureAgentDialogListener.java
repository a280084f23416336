/*
 * Handles a choice made in a capture-source dialog. The constructor counts device cameras once.
 * onClick then shifts the chosen index so that, when there is no camera, the first shown option
 * maps to the gallery. The camera option starts CameraActivity with the membership id under
 * request code 2000. The gallery option opens a system image picker under request code 2001.
 */
package com.brinoren.sfs.tenant.module.mypage.listener;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.provider.MediaStore;

import com.brinoren.sfs.tenant.module.mypage.activity.CameraActivity;

public class SelectCaptureAgentDialogListener implements DialogInterface.OnClickListener {
    private static final int SELECTED_CAMERA = 0;
    private static final int SELECTED_GALLERY = 1;

    private int mMembershipId;
    private Activity mActivity;
    /**
     * Holds 0 when any camera exists and -1 when none does; onClick subtracts it from the clicked
     * index.
     */
    private int cameraLess = 0;


    public SelectCaptureAgentDialogListener(Activity activity, int membershipId) {
        super();
        mActivity = activity;
        mMembershipId = membershipId;

        int cameraCount = 0;
        // On API 21 and later the count is the number of CameraManager ids. An exception is
        // printed and leaves the count at 0, so the device is then treated as having no camera.
        if (Build.VERSION.SDK_INT >= 21) {
            // API 21 以上の場合　CameraManager APIを利用
            CameraManager mgr = (CameraManager)mActivity.getSystemService(Context.CAMERA_SERVICE);
            if (mgr != null) {
                try {
                    String[] ids = mgr.getCameraIdList();
                    if (ids != null) {
                        cameraCount = ids.length;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            cameraCount = Camera.getNumberOfCameras();
        }
        // カメラが無い場合は選択肢の位置を1つずらす
        if (cameraCount == 0) {
            cameraLess = -1;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String path = System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, path);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        // Example: with no camera, cameraLess is -1, so dialog item 0 becomes 1 and opens the
        // gallery. With cameras, indexes pass through unchanged.
        which = which - cameraLess;

        switch (which) {

            case SELECTED_CAMERA:
                //カメラ
                Intent intent = new Intent();
                if (Build.VERSION.SDK_INT < 21) {

                    intent.setClass(mActivity.getApplicationContext(), CameraActivity.class);

                } else {

                    intent.setClass(mActivity.getApplicationContext(), CameraActivity.class);

                }
                intent.putExtra("membershipId",this.mMembershipId);
                // Request code 2000 lets the caller's result handler recognise a return from the
                // camera screen.
                mActivity.startActivityForResult(intent, 2000);
                break;
            case SELECTED_GALLERY:
                // ギャラリー
                Intent intentForGallery;
                // Below API 19 this uses ACTION_GET_CONTENT; from API 19 it uses the document
                // picker with CATEGORY_OPENABLE. Both are limited to image MIME types.
                if (Build.VERSION.SDK_INT < 19) {
                    intentForGallery = new Intent(Intent.ACTION_GET_CONTENT);
                    intentForGallery.setType("image/*");
                } else {
                    intentForGallery = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intentForGallery.addCategory(Intent.CATEGORY_OPENABLE);
                    intentForGallery.setType("image/*");
                }
                // Request code 2001 marks a return from the image picker, separate from the
                // camera's 2000.
                mActivity.startActivityForResult(intentForGallery, 2001);
                break;
        }
    }
}
