/*
 * Adapter that shows one list row per item, displaying only the item's title. Each row is inflated
 * from the layout resource passed to the constructor and must contain a TextView with id
 * model_change_title.
 */
package com.brinoren.sfs.tenant.module.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brinoren.sfs.tenant.R;

import java.util.List;

public class SettingModelChangeAdapter extends ArrayAdapter<SettingModelChangeItem> {

    private final int mResource;
	private final List<SettingModelChangeItem> mItems;
	private final LayoutInflater mInflater;
    
    
    public SettingModelChangeAdapter(Context context, int textViewResourceId, List<SettingModelChangeItem> objects) {
		super(context, textViewResourceId, objects);
    	
		mResource = textViewResourceId;
		mItems = objects;
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
	
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
    	
    	// A recycled row is reused as is, and only its title is overwritten. A new row is inflated
    	// with no parent, so the layout's root layout parameters are not applied here.
    	if (null == convertView) {
    		convertView = mInflater.inflate(mResource, null);
		}
		
		SettingModelChangeItem item = mItems.get(position);
		
		TextView mTitleView = (TextView)convertView.findViewById(R.id.model_change_title);
		mTitleView.setText(item.getTitle());
		
		return convertView;
	}
}
