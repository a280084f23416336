/*
 * Shows the tag strings of a feed article as list rows, each inflated from one row layout and
 * showing the tag text. The ...Inner overrides read the list given at construction and report 0
 * rows and null items when it is null. The row whose text equals the app's no-tag string is hidden
 * with GONE instead of being left out of the count, so row positions still match list indexes.
 */
package com.brinoren.sfs.tenant.module.fanfeed.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import java.util.List;

public class FanfeedDetailTagListAdapter extends ModuleBaseAdapter {
	private String noneTag;

    private LayoutInflater mLayoutInflater;
    private List<String> articleTagList;
    private Context mContext;

    public FanfeedDetailTagListAdapter(Context context, List<String> list) {
        super(context);

        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        articleTagList = list;
        // Loaded once so that getViewInner can compare each tag against the localized no-tag text.
        noneTag = mContext.getString(R.string.fanfeed_tag_choosable_none);
    }

    @Override
    public int getCountInner() {
        return articleTagList ==null ? 0 : articleTagList.size();
    }

    @Override
    public Object getItemInner(int position) {
    	return articleTagList ==null ? null : articleTagList.get(position);
    }

    @SuppressLint("InflateParams")
	@Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // A recycled row is reused as it is; only a missing one is inflated.
        if (null == view) {
        	// レイアウトxmlからViewを読み込み
            view = mLayoutInflater.inflate(R.layout.list_row_module_fanfeed_detail_tag, null);

        }

        String tag = (String) this.getItem(position);

        ((TextView)view.findViewById(R.id.fanfeed_tag_name_textView)).setText(tag);

        // 「タグなし」の行は非表示にする
        if (tag.equals(noneTag)){
            view.setVisibility(View.GONE);
        } else {
            ((TextView)view.findViewById(R.id.fanfeed_detail_hash_tag_prefix_textView)).setVisibility(View.VISIBLE);
            // Set back to VISIBLE because a recycled row may have been hidden earlier as a no-tag
            // row.
            view.setVisibility(View.VISIBLE);
        }

        return view;
    }

    private OnClickItemListener onClickItemListener;

    public interface OnClickItemListener {
        void onClicked(View v, int position, int categoryID);
    }
}
