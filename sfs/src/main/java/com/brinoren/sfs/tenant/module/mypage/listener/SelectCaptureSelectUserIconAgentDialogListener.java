/*
 * Handles the same camera/gallery choice with a third option. After the index is shifted for a
 * missing camera, 0 opens CameraActivity (request code 2000) with the membership id and an
 * isUserIcon flag. 1 opens the system image picker (request code 2001). 2 calls the callback's
 * selectPhotoIcon without starting any activity.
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
import com.brinoren.sfs.tenant.module.mypage.fragment.SelectUserIconAgentDialogFragment;

public class SelectCaptureSelectUserIconAgentDialogListener implements DialogInterface.OnClickListener {
    private static final int SELECTED_CAMERA = 0;
    private static final int SELECTED_GALLERY = 1;
    private static final int SELECTED_ALREADY = 2;

    private int mMembershipId;
    private Activity mActivity;
    /**
     * Receives the third option; it is not null-checked, so it must be non-null whenever that
     * option can be picked.
     */
    private SelectUserIconAgentDialogFragment.SelectUserIconCallbackListenr listener;

    /**
     * Holds 0 with a camera and -1 without. For example, with no camera, item 1 becomes 2 and
     * calls selectPhotoIcon.
     */
    private int cameraLess = 0;
    /**
     * Passed on to CameraActivity as the "isUserIcon" extra.
     */
    private boolean isUserIcon;


    public SelectCaptureSelectUserIconAgentDialogListener(Activity activity, int membershipId, SelectUserIconAgentDialogFragment.SelectUserIconCallbackListenr listener,boolean isusericon) {
        super();
        mActivity = activity;
        mMembershipId = membershipId;
        this.listener = listener;
        isUserIcon = isusericon;

        int cameraCount = 0;
        // A CameraManager exception is printed and treated as zero cameras, so the index offset is
        // applied.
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

        // Indexes outside 0 to 2 after the shift match no case, and nothing happens.
        which = which - cameraLess;

        switch (which) {

            case SELECTED_CAMERA:
                //カメラ
                Intent intent = new Intent();
                // Adding the extra before setClass is fine, because setClass only sets the target
                // component.
                intent.putExtra("isUserIcon",this.isUserIcon);
                if (Build.VERSION.SDK_INT < 21) {

                    intent.setClass(mActivity.getApplicationContext(), CameraActivity.class);

                } else {

                    intent.setClass(mActivity.getApplicationContext(), CameraActivity.class);

                }
                intent.putExtra("membershipId",this.mMembershipId);
                mActivity.startActivityForResult(intent, 2000);
                break;
            case SELECTED_GALLERY:
                // ギャラリー
                Intent intentForGallery;
                // The picker depends on API level: GET_CONTENT below 19, or OPEN_DOCUMENT with
                // CATEGORY_OPENABLE from 19, images only in both cases.
                if (Build.VERSION.SDK_INT < 19) {
                    intentForGallery = new Intent(Intent.ACTION_GET_CONTENT);
                    intentForGallery.setType("image/*");
                } else {
                    intentForGallery = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intentForGallery.addCategory(Intent.CATEGORY_OPENABLE);
                    intentForGallery.setType("image/*");
                }
                mActivity.startActivityForResult(intentForGallery, 2001);
                break;
            case SELECTED_ALREADY:
                // Runs directly on the callback, with no request code and no activity result.
                listener.selectPhotoIcon();
                break;

        }
    }
}
