/*
 * Lets the user choose internal or external storage for downloads, shown as a two-row list whose
 * row 0 means internal and row 1 means external. Each time the view is created on Android 6 and
 * later, the storage permission state is re-read. If it is missing, an explanation dialog or the
 * system request is shown, and the answer arrives in onRequestPermissionsResult under request code
 * 10. The permission flag shared by these methods gates the row click handler, so a choice is only
 * saved and broadcast once storage access is granted. Permanent refusals are remembered in a
 * private SharedPreferences file so the next request skips the explanation dialog.
 */
package com.brinoren.sfs.tenant.module.setting.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.brinoren.sfs.common.core.renewal.Preference;
import com.brinoren.sfs.libapi.net.HttpController;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SettingVodDownloadStorageFragment extends BaseV4Fragment {

    // inflateしたViewを保持しておく
    private View rootView;
    /**
     * Check icons in row order: index 0 is internal storage, index 1 is external.
     */
    private List<ImageView> checkdImageViewList = new ArrayList<>();
    /**
     * Set by checkPermission or onRequestPermissionsResult and read by the row click handler;
     * while false, clicks are ignored.
     */
    boolean isPermissionGranted = false;

    /**
     * ダウンロード保存場所設定画面のインスタンス取得
     *
     * @return SettingVodDownloadStorageFragmentのインスタンス
     */
    public static SettingVodDownloadStorageFragment createInstance() {
        return new SettingVodDownloadStorageFragment();
    }

    /**
     * onCreate
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            getArguments();
        } catch (Exception e) {
            Timber.e(e, "onCreate");
        }
    }

    /**
     * View生成
     *
     * @param inflater           LayoutInflater
     * @param container          ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView");
        try {

            super.onCreateView(inflater, container, savedInstanceState);
            dispDefaultActionBar(getString(R.string.setting_vod_download_storage_title));

            // Android 6以上でパーミッションチェック
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // Runs before the reuse check, so the permission state is re-read each time the
                // view is created. Below Android 6 storage access is granted at install time, so
                // the flag is set directly.
                checkPermission();
            } else {
                isPermissionGranted = true;
            }

            // 既にViewが生成済みであれば再利用する
            if (rootView != null) {
                return rootView;
            }

            // 画面表示
            rootView = inflater.inflate(R.layout.fragment_module_setting_vod_download_storage, container, false);

            // リストオブジェクト取得
            final ViewGroup listLayout = rootView.findViewById(R.id.setting_vod_storage_list_layout);
            // リストアイテム名称配列取得
            String[] nameArray = getResources().getStringArray(R.array.setting_vod_download_storage_item_array);
            // みたい動画の外部ストレージ利用設定取得
            boolean vodDownloadStorageIsExternal = Preference.getVodDownloadStorageIsExternal();

            // 配列の数だけループ
            for (int i = 0; i < nameArray.length; i++) {

                // リストアイテム取得、設定
                View listItemView = inflater.inflate(R.layout.list_row_module_setting_vod_download_list_item, null);
                TextView nameView = listItemView.findViewById(R.id.setting_vod_item_name);
                nameView.setText(nameArray[i]);
                // The row layout is shared with the quality list, but storage rows have no
                // description, so the detail text is removed from the layout entirely.
                View detailView = listItemView.findViewById(R.id.setting_vod_item_detail);
                detailView.setVisibility(View.GONE);
                ImageView checkImageView = listItemView.findViewById(R.id.setting_vod_item_checked);
                checkdImageViewList.add(checkImageView);

                // 設定済みの保存先がチェック状態
                if ((vodDownloadStorageIsExternal == false && i == 0) || (vodDownloadStorageIsExternal == true && i == 1)) {
                    checkImageView.setVisibility(View.VISIBLE);
                }

                // リストアイテムの押下イベント
                final int listIndex = i;
                listItemView.findViewById(R.id.setting_vod_list_item_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // 端末のストレージが許可していない場合は何もさせない
                        if (!isPermissionGranted) {
                            // Leaves both the check icons and the stored value unchanged until
                            // permission is granted, for example while the request dialog is still
                            // open.
                            return;
                        }

                        // 全てのアイコンのチェック非表示
                        for (int i = 0; i < listLayout.getChildCount(); i++) {
                            checkdImageViewList.get(i).setVisibility(View.INVISIBLE);
                        }
                        // 選択したリストアイテムのチェック表示
                        checkdImageViewList.get(listIndex).setVisibility(View.VISIBLE);

                        // 外部ストレージを選択したか否かを保持
                        // listIndex == 1:外部ストレージ
                        // listIndex == 0:内部ストレージ
                        boolean isExternal = (listIndex == 1) ? true : false;
                        Preference.setVodDownloadStorageIsExternal(isExternal);

                        // ブロードキャスト
                        HttpController.sendLocalBroadcast();
                    }
                });

                // リストにアイテム追加
                listLayout.addView(listItemView);
            }
        } catch (Exception e) {
            Timber.e(e, "onCreateView");
        }
        return rootView;
    }

    /**
     * ストレージのパーミッションチェック
     */
    private void checkPermission() {
        //　パーミッション許可を許可に設定
        if (getActivity() != null && getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            isPermissionGranted = true;
        } else if(getActivity() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isPermissionGranted = true;
        } else {
            //　ストレージパーミッション許可をしていない場合、ダイアログを表示して、許可を求める
            requestExternalStoragePermission();
        }
    }

    /**
     * ストレージのrequest結果を受け取ったときに実行される
     *
     * @param requestCode int
     * @param permissions String[]
     * @param grantResults int[]
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // 10 is the request code passed to requestPermissions below; results for other codes are
        // ignored.
        if (requestCode == 10) {
            // Only the first result is checked, matching the single permission requested; an empty
            // result array, as when the request is interrupted, falls to the denial branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //　許可されている場合、OK
                isPermissionGranted = true;

                // Clears both remembered refusal flags so the next request starts again with the
                // explanation dialog.
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("request_permission", getActivity().MODE_PRIVATE);
                sharedPreferences.edit().putBoolean("request_read_external_storage_state_not_granted", false).commit();
                sharedPreferences.edit().putBoolean("request_write_external_storage_state_not_granted", false).commit();
            } else {
                //  アプリ設定を促すダイアログ（OSのダイアログなど）を制御する
                // (1) 拒否回数が（DENIED）規定回数以上に達した場合またはその他の理由でシステムが当該権限の利用を拒否
                // (2) 「今後表示しない」にチェックが入っている場合
                Timber.d("Permission: 権限付与を拒否された時の対応");
                int len = permissions.length;
                for (int i = 0; i < len; i++) {
                    String permission = permissions[i];
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission);
                        // No rationale after a denial is treated as "don't ask again"; both flags
                        // are stored as true so requestExternalStoragePermission goes straight to
                        // the system request next time.
                        if (!showRationale) {
                            //　今後表示しない場合の対応
                            Timber.d("Permission: onRequestPermissionsResult: 「今後表示しない」をチェック、「次回から表示しない」を選択");
                            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("request_permission", getActivity().MODE_PRIVATE);
                            sharedPreferences.edit().putBoolean("request_read_external_storage_state_not_granted", true).commit();
                            sharedPreferences.edit().putBoolean("request_write_external_storage_state_not_granted", true).commit();

                            // The storage label is passed twice because the settings message
                            // format takes two arguments.
                            String message = String.format(getResources().getString(R.string.member_cert_runtime_permission_message_for_setting), getResources().getString(R.string.permission_message_storage), getResources().getString(R.string.permission_message_storage));
                            new AlertDialog.Builder(getActivity(), R.style.AppThemeStartupDialogTheme)
                                    .setTitle(R.string.contact_input_button_text)
                                    .setMessage(message)
                                    .setPositiveButton(R.string.dialog_offline_ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            Timber.d("Permission: ダイアログOK");
                                            // The dialog cannot be cancelled, so its only exit
                                            // closes this screen; the user cannot stay on the list
                                            // without permission.
                                            getActivity().onBackPressed();
                                        }
                                    })
                                    .setCancelable(false)
                                    .show();
                        } else {
                            //　アクセス許可しない場合の対応
                            Timber.d("Permission: onRequestPermissionsResult: 「アクセス許可しない」をチェック、「許可しない」を選択");
                            String message = String.format(getResources().getString(R.string.member_cert_runtime_permission_message_for_access), getResources().getString(R.string.permission_message_storage));
                            new AlertDialog.Builder(getActivity(), R.style.AppThemeStartupDialogTheme)
                                    .setTitle(R.string.contact_input_button_text)
                                    .setMessage(message)
                                    .setPositiveButton(R.string.dialog_offline_ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            // A plain denial also leaves the screen, so the next
                                            // visit runs the permission check again from
                                            // onCreateView.
                                            getActivity().onBackPressed();
                                        }
                                    })
                                    .setCancelable(false)
                                    .show();
                        }
                    }
                }
            }
        }
    }

    /**
     * ストレージのrequestを表示する
     */
    protected void requestExternalStoragePermission() {

        // Reads the refusal flag written by onRequestPermissionsResult; it defaults to false on
        // first use.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("request_permission", getActivity().MODE_PRIVATE);
        boolean isSharedPreferencesPermissionNotGranted = sharedPreferences.getBoolean("request_read_external_storage_state_not_granted", false);
        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        BLog.d("Permission : SharedPreferences Permission not granted = " + isSharedPreferencesPermissionNotGranted + ", showRationale = " + showRationale);

        // Skips the explanation only when a permanent refusal was recorded and the system no
        // longer offers a rationale; in every other case the app's own dialog comes first and its
        // OK button makes the same request.
        if (isSharedPreferencesPermissionNotGranted && !showRationale) {
            requestPermissions(
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    10);
        } else {
            BLog.d("Permission: First Message");
            String message = String.format(getResources().getString(R.string.member_cert_runtime_permission_message_storage), getResources().getString(R.string.permission_message_storage));
            new AlertDialog.Builder(getActivity(), R.style.AppThemeStartupDialogTheme)
                    .setTitle(R.string.contact_input_button_text)
                    .setMessage(message)
                    .setPositiveButton(R.string.dialog_offline_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            requestPermissions(
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                    10);
                        }
                    })
                    .setCancelable(false)
                    .show();
        }
    }
}
