/*
 * Builds the download quality picker: one row per entry of a name array, paired by index with a
 * detail array. A check icon is shown on the row whose index equals the stored quality value.
 * Clicking a row hides every check icon, shows its own, and stores that row's index at once. The
 * stored value is therefore a position in these arrays, and the top settings screen reads it back
 * the same way to show the current quality name and detail.
 */
package com.brinoren.sfs.tenant.module.setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoren.sfs.common.core.renewal.Preference;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SettingVodDownloadRenditionFragment extends BaseV4Fragment {

    // inflateしたViewを保持しておく
    private View rootView;
    /**
     * Check icons in row order, so list position i matches row i and the stored quality index i.
     */
    private List<ImageView> checkdImageViewList = new ArrayList<>();

    /**
     * ダウンロード画質設定画面のインスタンス取得
     *
     * @return SettingVodDownloadRenditionFragmentのインスタンス
     */
    public static SettingVodDownloadRenditionFragment createInstance() {
        return new SettingVodDownloadRenditionFragment();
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
        rootView = null;
        try {

            super.onCreateView(inflater, container, savedInstanceState);
            dispDefaultActionBar(getString(R.string.setting_vod_download_rendition_title));

            // 既にViewが生成済みであれば再利用する
            if (rootView != null) {
                return rootView;
            }

            // 画面表示
            rootView = inflater.inflate(R.layout.fragment_module_setting_vod_download_rendition, container, false);

            // リストオブジェクト取得
            final ViewGroup listLayout = rootView.findViewById(R.id.setting_vod_quality_list_layout);
            // リストアイテム名称配列取得
            String[] nameArray = getResources().getStringArray(R.array.setting_vod_download_rendition_item_array);
            // リストアイテム説明文配列取得
            String[] detailArray = getResources().getStringArray(R.array.setting_vod_download_rendition_item_detail_array);
            // みたい動画のダウンロード画質設定取得
            int vodDownloadQuality = Preference.getVodDownloadQuality();
            // Emptied before rows are rebuilt so list index i lines up with row i built below;
            // otherwise icons from an earlier view would sit at the front and clicks would toggle
            // the wrong ones.
            checkdImageViewList.clear();

            // 配列の数だけループ
            for (int i = 0; i < nameArray.length; i++) {

                // リストアイテム取得、設定
                View listItemView = inflater.inflate(R.layout.list_row_module_setting_vod_download_list_item, null);
                TextView nameView = listItemView.findViewById(R.id.setting_vod_item_name);
                nameView.setText(nameArray[i]);
                TextView detailView = listItemView.findViewById(R.id.setting_vod_item_detail);
                // detailArray is read at the same index as nameArray, so it needs at least as many
                // entries; if it has fewer, the exception ends the loop and is only logged,
                // leaving a partial list.
                detailView.setText(detailArray[i]);
                ImageView checkImageView = listItemView.findViewById(R.id.setting_vod_item_checked);
                checkdImageViewList.add(checkImageView);

                // 設定済みの画質がチェック状態
                if (vodDownloadQuality == i) {
                    checkImageView.setVisibility(View.VISIBLE);
                }

                // リストアイテムの押下イベント
                final int listIndex = i;
                listItemView.findViewById(R.id.setting_vod_list_item_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // 全てのアイコンのチェック非表示
                        for (int i = 0; i < listLayout.getChildCount(); i++) {
                            // Uses the list layout's child count as the number of icons, which
                            // relies on the layout holding only the rows added in this loop.
                            checkdImageViewList.get(i).setVisibility(View.INVISIBLE);
                        }
                        // 選択したリストアイテムのチェック表示
                        checkdImageViewList.get(listIndex).setVisibility(View.VISIBLE);

                        // 選択したアイテムのインデックスを格納
                        Preference.setVodDownloadQuality(listIndex);
                    }
                });

                // リストにアイテム追加
                listLayout.addView(listItemView);
            }
        } catch (Exception e) {
            // Errors are only logged, so the returned view may be null or partly filled.
            Timber.e(e, "onCreateView");
        }
        return rootView;
    }
}
