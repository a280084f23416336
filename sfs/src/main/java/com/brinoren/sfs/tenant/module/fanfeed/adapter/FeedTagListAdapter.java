/*
 * Binds hashtag rows for a list view through the ModuleBaseAdapter hooks. getCountInner and
 * getItemInner read a caller-supplied list of Hash_tag_info, and getViewInner fills one recycled
 * or new row with the tag name, an optional prefix and a selection mark. A null list counts as
 * empty, addAll creates a list on first use, and clear empties it in place.
 */
package com.brinoren.sfs.tenant.module.fanfeed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoren.sfs.libapi.bean.response.FCTTagListResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class FeedTagListAdapter extends ModuleBaseAdapter {
    /**
     * Held by reference, so addAll and clear change the caller's list.
     */
    private List<FCTTagListResponseBean.Hash_tag_info> hashTagInfos;
    LayoutInflater inflater;
    /**
     * Shown before every tag name; a null or empty value hides the prefix view instead.
     */
    private final String TAG_PREFIX;

    /**
     * コンストラクタ
     * @param context
     * @param contentsList
     */
    public FeedTagListAdapter(Context context, int listLayout, List<FCTTagListResponseBean.Hash_tag_info> contentsList, String tagPrefix) {
        super(context);
        inflater = LayoutInflater.from(context);
        TAG_PREFIX = tagPrefix;
        hashTagInfos = contentsList;
    }

    /**
     * リスト項目数を返す
     * @return
     */
    @Override
    public int getCountInner() {
        return hashTagInfos==null ? 0 : hashTagInfos.size();
    }

    /**
     * 指定したリスト項目を返す
     * @param position
     * @return
     */
    @Override
    public Object getItemInner(int position) {
        return hashTagInfos==null ? null : hashTagInfos.get(position);
    }

    @Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when there is no row to recycle. The ViewHolder stored as the view's tag
        // saves repeating the lookups on reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_row_module_fanfeed_taglist_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        // getItem comes from the base class; the cast assumes it returns this adapter's
        // Hash_tag_info entries.
        FCTTagListResponseBean.Hash_tag_info hashTagInfo      = (FCTTagListResponseBean.Hash_tag_info) getItem(position);

        holder.hashTagNmTextView.setText(hashTagInfo.getHash_tag_nm());

        // タグの頭文字
        if(TAG_PREFIX == null || TAG_PREFIX.isEmpty()){
            holder.tagPrefixTextView.setVisibility(View.GONE);
        }else{
            holder.tagPrefixTextView.setText(TAG_PREFIX);
            holder.tagPrefixTextView.setVisibility(View.VISIBLE);
        }

        // TAG一覧情報の選択状態
        holder.itemSelectedImageView.setVisibility(View.GONE);
        holder.itemSelectedImageView.setSelected(false);
        // The reset just above matters because the row may be recycled from a selected tag. Here a
        // value of 1 shows the mark and sets the selected state, while null, 0 or any other value
        // leaves it hidden and unselected.
        if( hashTagInfo.getSelected() != null ){
            if( hashTagInfo.getSelected() == 0 ){
                holder.itemSelectedImageView.setVisibility(View.GONE);
                holder.itemSelectedImageView.setSelected(false);
            }else if( hashTagInfo.getSelected() == 1 ) {
                holder.itemSelectedImageView.setVisibility(View.VISIBLE);
                holder.itemSelectedImageView.setSelected(true);
            }
        }

        return convertView;
    }

    /**
     * フィードTag情報リストを追加
     *
     * @param list
     */
    public void addAll(List<FCTTagListResponseBean.Hash_tag_info> list) {
        // Unlike clear, this does not call notifyDataSetChanged, so callers refresh the list after
        // adding.
        if(hashTagInfos == null){
            hashTagInfos = new ArrayList<>();
        }
        hashTagInfos.addAll(list);
    }

    /**
     * フィードTag情報リストをクリア
     */
    public void clear(){
        // With no list yet, clear does nothing and sends no change notice.
        if(hashTagInfos != null){
            hashTagInfos.clear();
            notifyDataSetChanged();
        }
    }

    class ViewHolder {
        TextView tagPrefixTextView;
        TextView hashTagNmTextView;
        ImageView itemSelectedImageView;

        public ViewHolder(View view) {
            tagPrefixTextView = (TextView) view.findViewById(R.id.tag_prefix_text);
            hashTagNmTextView = (TextView) view.findViewById(R.id.hash_tag_nm_text);
            itemSelectedImageView = (ImageView) view.findViewById(R.id.movie_top_menu_item_next);
        }
    }
}
