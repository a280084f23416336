/*
 * Shows the download settings overview: the current quality name and description, the Wi-Fi-only
 * switch, the chosen storage location, and a bar splitting that storage into downloads, other data
 * and free space. Three rows open the quality, storage and device setting screens in the hosting
 * activity. The view and its listeners are built once and reused. setData runs on every view
 * creation, so values changed on those sub-screens appear when the user comes back. The bar widths
 * come from layout weights computed as whole percentages of the storage total.
 */
package com.brinoren.sfs.tenant.module.setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.brinoren.sfs.common.core.renewal.Preference;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.database.dao.VodDownloadDao;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.StorageUtil;

import timber.log.Timber;

public class SettingVodDownloadTopFragment extends BaseV4Fragment {

    // inflateしたViewを保持しておく
    private View rootView = null;
    /**
     * Created with the view on first creation and reused by setData each time to reflect the
     * stored Wi-Fi setting.
     */
    private Switch wifiSwitch;
    /**
     * Storage sizes for the location currently selected; null when StorageUtil returns no
     * information, which hides the bar.
     */
    private StorageUtil.StorageInfo dispStorageInfo; // 表示対象ストレージ

    /**
     * ダウンロード設定画面のインスタンス取得
     *
     * @return SettingVodDownloadTopFragmentのインスタンス
     */
    public static SettingVodDownloadTopFragment createInstance() {
        return new SettingVodDownloadTopFragment();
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
            dispDefaultActionBar(getString(R.string.setting_vod_download_title));

            // 既にViewが生成済みであれば再利用する
            if (rootView == null) {

                // 画面表示
                rootView = inflater.inflate(R.layout.fragment_module_setting_vod_download_top, container, false);
                // 「ダウンロード画質」遷移ボタン設定
                View qualityButtonLayout = rootView.findViewById(R.id.setting_vod_list_item_layout);
                qualityButtonLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() == null) {
                            return;
                        }
                        // ダウンロード画質設定画面表示
                        ((GlobalNaviActivity) getActivity()).startMyFragment(SettingVodDownloadRenditionFragment.createInstance());
                    }
                });

                // 「ダウンロード保存場所」遷移ボタン設定
                View storageButtonLayout = rootView.findViewById(R.id.setting_vod_storage_layout);
                storageButtonLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() == null) {
                            return;
                        }
                        // ダウンロード保存場所設定画面表示
                        ((GlobalNaviActivity) getActivity()).startMyFragment(SettingVodDownloadStorageFragment.createInstance());
                    }
                });

                // 端末設定画面への遷移ボタン設定
                View deviceButtonLayout = rootView.findViewById(R.id.setting_vod_device_layout);
                deviceButtonLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() == null) {
                            return;
                        }
                        // 端末設定画面表示
                        ((GlobalNaviActivity) getActivity()).startMyFragment(SettingVodDownloadDeviceFragment.createInstance());
                    }
                });

                // Wi-Fi限定スイッチの状態が変更された場合
                wifiSwitch = rootView.findViewById(R.id.setting_vod_wifi_switch);
                // Setting this listener before setData means setData's setChecked call also fires
                // it, writing back the value it just read.
                wifiSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // 状態を保持
                        Preference.setVodDownloadWifi(isChecked);
                    }
                });
            }

            // テキスト情報反映
            setData();
        } catch (Exception e) {
            Timber.e(e, "onCreateView");
        }
        return rootView;
    }

    /**
     * 設定値によるデータ表示設定
     */
    private void setData() {
        try {
            // みたい動画の画質設定を取得
            int vodDownloadQuality = Preference.getVodDownloadQuality();
            // 画質表現の配列を取得
            String[] nameArray = getResources().getStringArray(R.array.setting_vod_download_rendition_item_array);
            // 画質説明文の配列を取得
            String[] detailArray = getResources().getStringArray(R.array.setting_vod_download_rendition_item_detail_array);
            // みたい動画の画質名称設定
            TextView qualityNameView = rootView.findViewById(R.id.setting_vod_quality);
            // The stored quality is used directly as an array index; a value outside the arrays
            // throws, and the catch below skips every later step of setData.
            qualityNameView.setText(nameArray[vodDownloadQuality]);
            // みたい動画の画質説明文設定
            TextView qualityDetailView = rootView.findViewById(R.id.setting_vod_item_detail);
            qualityDetailView.setText(detailArray[vodDownloadQuality]);

            // Wi-Fi限定の設定状態を取得
            boolean vodDownloadWifi = Preference.getVodDownloadWifi();
            wifiSwitch.setChecked(vodDownloadWifi);

            // みたい動画の外部ストレージ利用設定取得
            boolean vodDownloadStorageIsExternal = Preference.getVodDownloadStorageIsExternal();
            // 表示用に値を変換
            String dispStorageName = (vodDownloadStorageIsExternal == false) ? getResources().getString(R.string.setting_vod_download_storage_internal): getResources().getString(R.string.setting_vod_download_storage_external);
            // みたい動画の保存場所名称設定
            TextView storageNameView = rootView.findViewById(R.id.setting_vod_storage);
            storageNameView.setText(dispStorageName);

            // ストレージ情報の表示
            // 表示ストレージ情報取得
            dispStorageInfo = StorageUtil.getStorageInfo(getActivity(), vodDownloadStorageIsExternal);
            if (dispStorageInfo != null) {
                // Download sizes come from the local database, summed by storage type, while the
                // total and free space come from the device.
                VodDownloadDao vodDownloadDao = TenantApplication.sfsDb.vodDownloadDao();

                // 各領域のサイズと割合を算出（storageType 1:外部、0:内部）
                int   storageType      = vodDownloadStorageIsExternal ? 1 : 0;
                long  storageTotal     = dispStorageInfo.getTotalSpace();
                long  storageBlank     = dispStorageInfo.getUsableSpace();
                long  vodDownloadSize  = vodDownloadDao.sumFileSize(storageType);
                // Other data is whatever is used but not recorded as a download: total minus free
                // space minus the download sum.
                long  othersSize       = dispStorageInfo.getTotalSpace()-dispStorageInfo.getUsableSpace()-vodDownloadSize;
                float storageBlankPer  = ((float)storageBlank    / (float)storageTotal);
                float vodDownloadPer   = ((float)vodDownloadSize / (float)storageTotal);
                float othersPer        = ((float)othersSize      / (float)storageTotal);

                Timber.d("StorageInfoListener onSuccess() : blank = " + storageBlank + ", blankPer = " + storageBlankPer);
                Timber.d("StorageInfoListener onSuccess() : vodDl = " + vodDownloadSize + ", vodDlPer = " + vodDownloadPer);
                Timber.d("StorageInfoListener onSuccess() : other = " + othersSize + ", otherPer = " + othersPer);

                // 値を表示用にに加工
                // vodDownload
                int vodDownloadValue = (int)(vodDownloadPer * 100);
                if (vodDownloadValue < 1 && vodDownloadSize > 0) {
                    vodDownloadValue = 1;
                }
                float vodDownloadDispValue = vodDownloadValue;
                // other
                float otherDispValue = (int)(othersPer * 100);
                // blank
                float blankDispValue = (int)(storageBlankPer * 100);

                // 領域の幅に適用
                ((LinearLayout.LayoutParams)rootView.findViewById(R.id.storage_download).getLayoutParams()).weight = vodDownloadDispValue;
                ((LinearLayout.LayoutParams)rootView.findViewById(R.id.storage_other   ).getLayoutParams()).weight = otherDispValue;
                ((LinearLayout.LayoutParams)rootView.findViewById(R.id.storage_blank   ).getLayoutParams()).weight = blankDispValue;

                // 表示処理
                rootView.findViewById(R.id.storage_area_layout).setVisibility(View.VISIBLE);
                // Changing the weights alone does not resize the views, so a new layout pass is
                // requested.
                rootView.findViewById(R.id.storage_area_layout).requestLayout();
            } else {
                // Without storage information the whole bar is hidden rather than left with old
                // weights.
                rootView.findViewById(R.id.storage_area_layout).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Timber.e(e, "setData");
        }
    }
}
