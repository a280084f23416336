/*
 * Backs a list of genre tags from a genre-list response, lets rows be toggled on and off, and
 * collects the chosen ones. setData stores the key_info array and gives selectedList one
 * not-selected flag per entry, a parallel list indexed by row position. getViewInner shows the
 * check image for selected rows, updateGenreSelected flips one flag, and getSelectedGenreMap turns
 * the selected flags into an id-to-name map. setData must run before rows are bound or toggled.
 */
package com.brinoren.sfs.tenant.module.genrelist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoren.sfs.libapi.bean.response.GenreListResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GenreListAdapter extends ModuleBaseAdapter {
	GenreListResponseBean.key_info[] key_infos;
	private LayoutInflater inflater;
	public static final int TAG_NOT_SELECTED = 0;
	public static final int TAG_SELECTED = 1;

	private ArrayList<Integer> selectedList;

	public GenreListAdapter(final Context context) {
		super(context);
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		selectedList = new ArrayList<Integer>();
	}

	public void setData(GenreListResponseBean.key_info[] key_infos) {
		this.key_infos = key_infos;
		// addAll appends to selectedList, so the flags line up with key_infos only when
		// selectedList starts empty; for example, 3 entries give [0, 0, 0]. A null array throws
		// here.
		selectedList.addAll(Collections.nCopies(key_infos.length, TAG_NOT_SELECTED));
	}

	public int getCountInner() {
		if (key_infos == null) return 0;
		return key_infos.length;
	}

	public Object getItemInner(int position) {
		if (key_infos == null) return null;
		return key_infos[position];
	}

	public View getViewInner(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_row_module_fanfeed_taglist_item, parent, false);
			holder = new ViewHolder();
			holder.tagPrefixTextView = (TextView)convertView.findViewById(R.id.tag_prefix_text);
			holder.musicGenreNameTextView = (TextView)convertView.findViewById(R.id.hash_tag_nm_text);
			holder.musicGenreCheckedImageView = (ImageView)convertView.findViewById(R.id.movie_top_menu_item_next);
			holder.tagPrefixTextView.setVisibility(View.VISIBLE);
			// The image is set to GONE only when a row is first inflated; every bind below then
			// switches it between INVISIBLE and VISIBLE, so an unchecked row still keeps its
			// space.
			holder.musicGenreCheckedImageView.setVisibility(View.GONE);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder)convertView.getTag();
		}
		holder.musicGenreNameTextView.setText(key_infos[position].getKey_nm());
		holder.musicGenreCheckedImageView.setVisibility((selectedList.get(position) == TAG_NOT_SELECTED) ? View.INVISIBLE : View.VISIBLE);
		return convertView;
	}

	public void updateGenreSelected(int position) {
		// The Integer is unboxed, so the check compares values.
		if (selectedList.get(position) == TAG_NOT_SELECTED) {
			//未選択→選択へ状態を遷移
			selectedList.set(position,TAG_SELECTED);
		} else {
			//選択→未選択へ状態を遷移
			selectedList.set(position,TAG_NOT_SELECTED);
		}
	}

	public Map<Integer, String> getSelectedGenreMap() {
		Map<Integer, String> map = new HashMap<Integer, String>();
		// The index starts at -1 because it is incremented before use, which makes the first flag
		// map to key_infos[0]. For example, flags [0, 1, 1] add entries 1 and 2. If two entries
		// share a key id, the later name wins.
		int index = -1;
		for (Integer isSelected: selectedList) {
			index++;
			if (isSelected == TAG_SELECTED) {
				map.put(key_infos[index].getKey_id(), key_infos[index].getKey_nm());
			}
		}
		return map;
	}

	static class ViewHolder {
		TextView tagPrefixTextView;
		TextView musicGenreNameTextView;
		ImageView musicGenreCheckedImageView;
	}
}
