/*
 * Builds the dialog where a member picks the source for a profile photo. onCreateDialog reads a
 * membership id and a has-icon flag from the arguments and counts the device cameras. From those
 * two facts it picks one of four item arrays. Every choice goes to a
 * SelectCaptureSelectUserIconAgentDialogListener built from the activity, the membership id and
 * the callback given to setListener, so setListener has to run before the dialog is created. show
 * always uses the fixed TAG and first dismisses a visible dialog under that tag, so a new dialog
 * replaces a shown one instead of stacking on it.
 */
package com.brinoren.sfs.tenant.module.mypage.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.mypage.listener.SelectCaptureSelectUserIconAgentDialogListener;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.tracing.Trace;

/**
 * プロフィール編集 写真選択画面のダイアログのオリジナルクラス。
 */
public class SelectUserIconAgentDialogFragment extends DialogFragment implements TraceFieldInterface {

    /**
     * Argument keys read by onCreateDialog. newInstance sets neither, so unless the caller adds
     * them to the arguments the membership id is 0 and hasMyIcon is false.
     */
    public static final String KEY_MEMBERSHIP = "membership";
    public static final String KEY_HAS_MY_ICON = "hasMyIcon";

    public static final String TAG = "selectCaptureAgent_dialog";

    /**
     * Trace handle for the New Relic TraceFieldInterface, stored by _nr_setTrace.
     */
    public Trace _nr_trace;

    private int membershipId;
    /**
     * Callback handed to the item listener when the dialog is built; a later setListener call does
     * not reach a dialog that already exists.
     */
    private SelectUserIconCallbackListenr listener;

    public static SelectUserIconAgentDialogFragment newInstance() {
        SelectUserIconAgentDialogFragment fragment = new SelectUserIconAgentDialogFragment();

        Bundle args = new Bundle();
        // Only a "title" entry of 100 is stored here, and onCreateDialog never reads that key.
        args.putInt("title", 100);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();

        Bundle bundle = getArguments();
        membershipId = bundle.getInt(KEY_MEMBERSHIP, 0);

        boolean hasMyIcon = bundle.getBoolean(KEY_HAS_MY_ICON, false);

        // 有効なカメラ数を取得する
        int availableCameraCount = 0;
        // Before Lollipop the old Camera API gives the count; from Lollipop on it is the length of
        // CameraManager's id list. A null manager, a null list or any exception from
        // getCameraIdList leaves the count at 0, which selects the camera-less item arrays below.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            availableCameraCount = Camera.getNumberOfCameras();
        } else {
            CameraManager cameraManager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
            if (null != cameraManager) {
                try {
                    String[] idList = cameraManager.getCameraIdList();
                    if (null != idList) {
                        availableCameraCount = idList.length;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        AlertDialog dialog;
        // When the member already has an icon the select_user_icon arrays are used, otherwise the
        // member_cert arrays, each in a camera-less variant when no camera was counted. For
        // example, hasMyIcon true with 0 cameras gives select_user_icon_dialog_items_camera_less.
        // The item listener is built the same way in all four cases.
        if (hasMyIcon) {
            if (availableCameraCount > 0) {     // 1つでも有効なカメラがある場合
                dialog = new AlertDialog.Builder(activity)
                        .setTitle(R.string.select_user_icon_dialog_select_capture_agent)
                        .setItems(R.array.select_user_icon_dialog_items, new SelectCaptureSelectUserIconAgentDialogListener(activity, membershipId, listener, true))
                        .create();
            } else {
                dialog = new AlertDialog.Builder(activity)
                        .setTitle(R.string.select_user_icon_dialog_select_capture_agent)
                        .setItems(R.array.select_user_icon_dialog_items_camera_less, new SelectCaptureSelectUserIconAgentDialogListener(activity, membershipId, listener, true))
                        .create();
            }
        } else {
            if (availableCameraCount > 0) {     // 1つでも有効なカメラがある場合
                dialog = new AlertDialog.Builder(activity)
                        .setTitle(R.string.select_user_icon_dialog_select_capture_agent)
                        .setItems(R.array.member_cert_dialog_items, new SelectCaptureSelectUserIconAgentDialogListener(activity, membershipId, listener, true))
                        .create();
            } else {
                dialog = new AlertDialog.Builder(activity)
                        .setTitle(R.string.select_user_icon_dialog_select_capture_agent)
                        .setItems(R.array.member_cert_dialog_items_camera_less, new SelectCaptureSelectUserIconAgentDialogListener(activity, membershipId, listener, true))
                        .create();
            }
        }
        return dialog;
    }

    public void setListener(SelectUserIconCallbackListenr listener) {
        this.listener = listener;
    }

    /**
     * The tag argument is ignored; the fragment is always added under TAG so that
     * deleteDialogFragment can find an earlier copy.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        deleteDialogFragment(manager);
        super.show(manager, TAG);
    }

    /**
     * Dismisses the fragment under TAG only if it exists and its dialog is currently showing; a
     * missing fragment, a null dialog or a hidden dialog is left alone.
     */
    private void deleteDialogFragment(FragmentManager fm) {
        DialogFragment fragment = (DialogFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            return;
        }
        Dialog dialog = fragment.getDialog();
        if (dialog == null) {
            return;
        }
        if (!dialog.isShowing()) {
            return;
        }
        fragment.dismiss();
    }

    /**
     * Callback passed through to SelectCaptureSelectUserIconAgentDialogListener.
     */
    public interface SelectUserIconCallbackListenr {
        void selectPhotoIcon();
    }

}
