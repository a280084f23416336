/*
 * Shows a dialog with a list of capture choices, using a shorter item array when the device
 * reports no camera. The camera check uses the legacy Camera count below API 21 and the
 * CameraManager id list from API 21 on. Taps on items are handled by
 * SelectCaptureAgentDialogListener, built with the activity and membershipId. show always
 * registers the dialog under the fixed TAG and first dismisses any showing dialog found under that
 * tag.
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
import com.brinoren.sfs.tenant.module.mypage.listener.SelectCaptureAgentDialogListener;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.tracing.Trace;

public class SelectAgentDialogFragment extends DialogFragment implements TraceFieldInterface {

    public static final String TAG = "selectCaptureAgent_dialog";
    public static final String KEY_MEMBERSHIP = "membership";
    /**
     * Set by the tracing agent through _nr_setTrace, as TraceFieldInterface requires.
     */
    public Trace _nr_trace;

    private int membershipId;
    // インスタンス生成
    public static SelectAgentDialogFragment newInstance() {
        SelectAgentDialogFragment fragment = new SelectAgentDialogFragment();
        Bundle args = new Bundle();
        args.putInt("title", 100);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void _nr_setTrace(Trace trace) {
        _nr_trace = trace;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Activity activity = getActivity();
        Bundle args = getArguments();
        // getInt falls back to 0 when the arguments carry no KEY_MEMBERSHIP entry.
        membershipId = args.getInt(KEY_MEMBERSHIP, 0);
        // Cameraデバイスがあれば True, なければ False. つまりデバイスが0個ならば False.
        boolean hasCameraDevice = false;
        if(Build.VERSION.SDK_INT < 21) {
            // API Level 20以下用
            int numberOfCamera = Camera.getNumberOfCameras();
            if(0 < numberOfCamera) {
                hasCameraDevice = true;
            }
        }
        // API 21以上用
        else {
            int numberOfCamera = 0;
            CameraManager cameraManager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
            if(null != cameraManager) {
                // If reading the camera id list throws, the count stays 0, so the device is
                // treated as having no camera.
                try {
                    String[] cameraIds = cameraManager.getCameraIdList();
                    if(null != cameraIds) {
                        numberOfCamera = cameraIds.length;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(0 < numberOfCamera) {
                hasCameraDevice = true;
            }
        }
        // ダイアログ準備
        AlertDialog dialog = null;
        // Both branches share the title and the listener; only the item array changes with camera
        // availability.
        if(hasCameraDevice) {
            dialog = new AlertDialog.Builder(activity)
                    .setTitle(R.string.member_cert_dialog_select_capture_agent)
                    .setItems(
                            R.array.member_cert_dialog_items,
                            new SelectCaptureAgentDialogListener(activity, membershipId)
                    )
                    .create();
        } else {
            // カメラがない場合の項目
            dialog = new AlertDialog.Builder(activity)
                    .setTitle(R.string.member_cert_dialog_select_capture_agent)
                    .setItems(
                            R.array.member_cert_dialog_items_camera_less,
                            new SelectCaptureAgentDialogListener(activity, membershipId)
                    )
                    .create();
        }
        return dialog;
    }
    @Override
    public void show(FragmentManager manager, String tag) {
        // ダイアログが複数開かれないように前のものを閉じる
        deleteDialogFragment(manager);
        // The tag argument is ignored and TAG is always used, so deleteDialogFragment can find any
        // earlier instance.
        super.show(manager, TAG);
    }
    /**
     * ダイアログがあれば消す
     * @param manager 削除対象フラグメントマネージャ
     */
    private void deleteDialogFragment(final FragmentManager manager) {
        final SelectAgentDialogFragment dialogFragment = (SelectAgentDialogFragment)
                manager.findFragmentByTag(TAG);
        // Dismisses only when a fragment exists under TAG and its dialog is created and currently
        // showing.
        if(null == dialogFragment) { return; }
        final Dialog existDialog = dialogFragment.getDialog();
        if(null == existDialog) { return; }
        if(!existDialog.isShowing()) { return; }
        dialogFragment.dismiss();
    }
}
