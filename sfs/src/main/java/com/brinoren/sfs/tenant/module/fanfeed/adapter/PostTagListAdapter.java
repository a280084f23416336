/*
 * Lists tag names, each row showing the configured prefix text before the tag. The prefix is
 * hidden when it is null or empty and on the row whose text equals the fanfeed_tag_choosable_none
 * string, so that entry appears bare. addAll appends without refreshing, while clear empties the
 * list and refreshes.
 */
package com.brinoren.sfs.tenant.module.fanfeed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class PostTagListAdapter extends ModuleBaseAdapter {

    LayoutInflater inflater;
    private String noneTag;

    /**
     * Fixed at construction; null or empty hides the prefix on every row.
     */
    private final String TAG_PREFIX;
    private List<String> tagList;

    public PostTagListAdapter(Context context, List<String> tagList, String tagPrefix) {
        super(context);
        inflater = LayoutInflater.from(context);
        TAG_PREFIX = tagPrefix;
        this.tagList = tagList;
        // Read once here; rows are compared against this text with equals.
        noneTag = context.getString(R.string.fanfeed_tag_choosable_none);
    }

    @Override
    public int getCountInner() {
        int result;
        if (tagList == null) {
            result = 0;
        } else {
            result = tagList.size();
        }
        return result;
    }

    @Override
    public Object getItemInner(int i) {
        if (tagList == null) {
            return null;
        } else {
            return tagList.get(i);
        }
    }

    @Override
    public View getViewInner(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if(convertView == null) {
            // Inflating with the parent and attachToRoot false keeps the row's layout parameters
            // from its XML while leaving attachment to the list.
            convertView = inflater.inflate(R.layout.list_row_module_fanfeed_post_tag_name, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String tag = (String) getItem(position);
        holder.hashTagNmTextView.setText(tag);
        // Both branches set visibility, so a recycled row never keeps the previous row's prefix
        // state.
        if (TAG_PREFIX == null || TAG_PREFIX.isEmpty()){
            holder.tagPrefixTextView.setVisibility(View.GONE);
        } else {
            holder.tagPrefixTextView.setText(TAG_PREFIX);
            holder.tagPrefixTextView.setVisibility(View.VISIBLE);
        }
        // Runs after the prefix branch so it overrides it; the none entry hides the prefix even
        // when one is configured.
        if (tag.equals(noneTag)){
            holder.tagPrefixTextView.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tagPrefixTextView;
        TextView hashTagNmTextView;
        public ViewHolder(View view) {
            tagPrefixTextView   = (TextView)view.findViewById(R.id.tag_prefix_text);
            hashTagNmTextView = (TextView)view.findViewById(R.id.hash_tag_nm_text);
        }
    }

    public void addAll(List<String> _tagList) {
        // Creates the list on first use; no notify is sent, so the caller refreshes the view.
        if (tagList == null){
            tagList = new ArrayList<>();
        }
        tagList.addAll(_tagList);
    }

    public void clear(){
        // With a null list there is nothing to clear and no refresh is sent.
        if (tagList != null) {
            tagList.clear();
            notifyDataSetChanged();
        }
    }
}
