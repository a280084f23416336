/*
 * Backs a list of hash tags in which each row shows a tag name and, depending on the tag's
 * selected value, an add or a remove button, and lets the user toggle tags up to a maximum count.
 * Rows are built from hashTagInfos. Clicking a row's state button flips its look, finds the
 * matching item through tabNamePositionMap using the row's displayed name, writes 1 or 0 into that
 * item's selected value and adjusts currentSelectedTabCount. The limit and the starting count both
 * begin at 0, so callers set them through setTabTagMax and setCurrentSelectedTabNumber or
 * updateCurrentSelectedTabNumber. The list and map are held by reference, so item changes are
 * visible through getAllData.
 */
package com.brinoren.sfs.tenant.module.fanfeed.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brinoren.sfs.libapi.bean.response.FCTTagListResponseBean.Hash_tag_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class TabEditListAdapter extends ModuleBaseAdapter implements View.OnClickListener {

    private Context context;
    private LayoutInflater inflater;
    // context.getResources() で使う
    private Resources resources;

    /**
     * Backing list, which may be null, in which case the adapter reports zero rows; setData and
     * setTabNamePositionMapAndData replace it by reference, and addData appends to it in place.
     */
    List<Hash_tag_info> hashTagInfos;
    /**
     * Maps each displayed tab name to its index in hashTagInfos; onClick uses it to go from a
     * tapped row back to its item, so it has to stay in step with the list.
     */
    Map<String, Integer> tabNamePositionMap;
    // 設定可能なタブ数の上限値
    private Integer tabTagMax;
    /**
     * Count of tags marked selected, moved by +1 or -1 on each accepted click and checked against
     * tabTagMax before a toggle is applied.
     */
    private Integer currentSelectedTabCount;

    /**
     * constructor
     *
     * @param context    Context:
     * @param tabList    List<Hash_tag_info>:
     *                   タグ情報のリスト
     * @param mapPosName Map<String, Integer>:
     *                   タブ名と位置を保持する
     */
    public TabEditListAdapter(final Context context, final List<Hash_tag_info> tabList, final Map<String, Integer> mapPosName) {
        super(context);
        this.context = context;
        this.hashTagInfos = tabList;
        tabNamePositionMap = mapPosName;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        resources = context.getResources();
        // Both start at 0, so until setTabTagMax is called any attempt to add a tag (0 + 1 > 0) is
        // refused with the over-limit toast.
        currentSelectedTabCount = tabTagMax = 0;
    }

    @Override
    public int getCountInner() {
        if (hashTagInfos == null) {
            return 0;
        } else {
            return hashTagInfos.size();
        }
    }

    @Override
    public Object getItemInner(int position) {
        if (hashTagInfos == null) {
            return null;
        } else {
            return hashTagInfos.get(position);
        }
    }

    @Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {

        // Rows are recycled, which is why the click listener and every visibility, selection and
        // text state are set again below, so a reused row does not keep the previous item's look.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_row_module_tab_edit,
                    null);
        }

        final TextView tagPrefixTextView = (TextView) convertView.findViewById(R.id.fanfeed_tab_edit_tag_prefix_textView);
        final TextView tabNameTextView = (TextView) convertView.findViewById(R.id.fanfeed_tab_edit_tab_name_textView);
        final TextView stateTextView = (TextView) convertView.findViewById(R.id.fanfeed_tab_edit_state_textView);
        stateTextView.setOnClickListener(this);

        Hash_tag_info item = (Hash_tag_info) getItem(position);
        tabNameTextView.setText(item.getHash_tag_nm());

        // A null value hides the prefix and button, 0 shows an add button, and any other value
        // shows a remove button with the view marked selected, which onClick later reads as the
        // current state.
        Integer selected = item.getSelected();
        if (selected == null) {
            // サーバーからfalseが戻ってこない場合でも
            // 一応Unselectedに設定しておく
            tagPrefixTextView.setVisibility(View.GONE);
            stateTextView.setSelected(false);
            stateTextView.setVisibility(View.GONE);

        } else {
            if (selected == 0) {
                // UnSelectedの場合は追加ボタンを表示する
                tagPrefixTextView.setVisibility(View.VISIBLE);
                stateTextView.setSelected(false);
                stateTextView.setText(resources.getString(R.string.fanfeed_tab_edit_button_add));
                stateTextView.setVisibility(View.VISIBLE);
            } else {
                // Selectedの場合は削除ボタンを表示する
                tagPrefixTextView.setVisibility(View.VISIBLE);
                stateTextView.setSelected(true);
                stateTextView.setText(resources.getString(R.string.fanfeed_tab_edit_button_remove));
                stateTextView.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }


    @Override
    public boolean isEnabled(int position) {
        // Every row is reported as disabled, so interaction goes through the state button's own
        // click listener rather than list item clicks.
        return false;
    }

    /**
     * 一覧データを設置する
     *
     * @param tagList List<Hash_tag_info>
     */
    public void setData(List<Hash_tag_info> tagList) {
        hashTagInfos = tagList;
    }

    /**
     * Appends in place, creating the list first if none is set; the name-to-position map is left
     * as it is, and onClick finds items only through that map.
     */
    public void addData(List<Hash_tag_info> tagList) {
        if (hashTagInfos == null) {
            hashTagInfos = new ArrayList<>();
        }

        hashTagInfos.addAll(tagList);
    }

    public void addData(Hash_tag_info[] hash_tag_infoList) {
        if (hashTagInfos == null) {
            hashTagInfos = new ArrayList<>();
        }

        // Same as the list version, with the array wrapped as a list before appending.
        hashTagInfos.addAll(Arrays.asList(hash_tag_infoList));
    }

    public void setTabNamePositionMapAndData(Map<String, Integer> mapPosName, List<Hash_tag_info> tagList) {
        hashTagInfos = tagList;
        tabNamePositionMap = mapPosName;
    }

    /**
     * 選択されたかどうかを判断するボタンのOnClickLister
     */
    @Override
    public void onClick(View v) {

        // The view's selected flag is the current state: selected means the tag is in use, so a
        // click removes it (-1); otherwise it adds it (+1).
        TextView stateTextView = (TextView) v;
        int willToBeSelectedNumber;
        // +1 or -1
        if (stateTextView.isSelected()) {
            willToBeSelectedNumber = -1;
        } else {
            willToBeSelectedNumber = 1;
        }
        // Only additions can exceed the limit; with tabTagMax 5 and 5 selected, adding gives 6 > 5
        // and is refused with nothing changed, while removing gives 4 and goes ahead.
        if (currentSelectedTabCount + willToBeSelectedNumber > tabTagMax) {
            Toast.makeText(context, R.string.fanfeed_tab_edit_toast_over_tag_max, Toast.LENGTH_SHORT).show();
            return;
        }

        // まず表示の変更を先に行う
        // その後実データをModelに渡す
        if (stateTextView.isSelected()) {
            stateTextView.setSelected(false);
            stateTextView.setText(resources.getString(R.string.fanfeed_tab_edit_button_add));
        } else {
            stateTextView.setSelected(true);
            stateTextView.setText(resources.getString(R.string.fanfeed_tab_edit_button_remove));
        }
        // The item is found by the tab name shown in the same row, looked up in
        // tabNamePositionMap, rather than by the row's list position.
        RelativeLayout rl = (RelativeLayout) v.getParent();
        TextView tabnameTextView = (TextView) rl.findViewById(R.id.fanfeed_tab_edit_tab_name_textView);
        Hash_tag_info item = (Hash_tag_info) getItemInner(tabNamePositionMap.get(tabnameTextView.getText().toString()).intValue());
        int isSelected = 0;

        // After the toggle above, the button's selected flag already holds the new state, so it is
        // copied into the item as 1 or 0.
        if (item != null) {
            if (stateTextView.isSelected()) {
                isSelected = 1;
            } else {
                isSelected = 0;
            }
            item.setSelected(isSelected);
        }
        // カウントアップダウンを行う
        currentSelectedTabCount += willToBeSelectedNumber;
    }

    public List<Hash_tag_info> getAllData() {
        return hashTagInfos;
    }

    public void setTabTagMax(Integer tabTagMax) {
        this.tabTagMax = tabTagMax;
    }

    public void setCurrentSelectedTabNumber(Integer currentSelectedTabCount) {
        this.currentSelectedTabCount = currentSelectedTabCount;
    }

    /**
     * Recomputes the count from the data, counting only items whose selected value is exactly 1;
     * null or other values are not counted, and a null or empty list leaves it at 0.
     */
    public void updateCurrentSelectedTabNumber() {
        currentSelectedTabCount = 0;
        if (hashTagInfos == null || hashTagInfos.size() <= 0) return;

        for (Hash_tag_info info : hashTagInfos) {
            Integer selectedNo = info.getSelected();
            if (selectedNo != null && selectedNo == 1) {
                currentSelectedTabCount++;
            }
        }
    }
}
