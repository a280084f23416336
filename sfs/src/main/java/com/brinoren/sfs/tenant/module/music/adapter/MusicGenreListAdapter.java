/*
 * Backs a selectable list of music genres. It keeps its own copy of the genre entries plus a
 * parallel list of selection flags of the same length, and addData grows both together. Each row
 * shows the genre name and a check image whose visibility follows that row's flag.
 * updateGenreSelected toggles one flag, and getSelectedGenreCount and getSelectedGenreList read
 * the flags back. No method here asks the list to redraw, so a toggle shows only once the rows are
 * drawn again.
 */
package com.brinoren.sfs.tenant.module.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoren.sfs.libapi.bean.response.MusicGenreListResponseBean.Music_genre_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class MusicGenreListAdapter extends ModuleBaseAdapter {

	/**
	 * 未選択タグ
	 */
	public static final int TAG_NOT_SELECTED = 0;

	/**
	 * 選択タグ
	 */
	public static final int TAG_SELECTED = 1;

	/**
	 * LayoutInflater インスタンス
	 */
	private LayoutInflater inflater;

	/**
	 * ジャンルデータリスト
	 */
	private ArrayList<Music_genre_info> musicGenreInfoList;

	/**
	 * 選択状態リスト
	 */
	private ArrayList<Integer> selectedList;

	/**
	 * コンストラクター
	 * 
	 * @param context
	 *            コンテキスト
	 * @param infoList
	 *            音楽ジャンルリストレスポンス
	 */
	public MusicGenreListAdapter(Context context, ArrayList<Music_genre_info> infoList) {
		super(context);
		// Copies the entries so later changes to the caller's list do not reach the adapter; a
		// null list gives an empty adapter.
		musicGenreInfoList = new ArrayList<Music_genre_info>();
		if (infoList != null) {
			musicGenreInfoList.addAll(infoList);
		}
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		selectedList = new ArrayList<Integer>();
		if (infoList != null) {
			// One TAG_NOT_SELECTED flag per genre, so index i in selectedList matches index i in
			// musicGenreInfoList; a null infoList leaves both lists empty.
			selectedList.addAll(Collections.nCopies(infoList.size(), TAG_NOT_SELECTED));
		}
	}

	@Override
	public int getCountInner() {
		if (musicGenreInfoList == null) {
			return 0;
		}
		return musicGenreInfoList.size();
	}

	@Override
	public Object getItemInner(int position) {
		if (musicGenreInfoList == null) {
			return null;
		}
		return musicGenreInfoList.get(position);
	}

	@Override
	public View getViewInner(final int position, View convertView, final ViewGroup parent) {
		final ContentsListViewHolder holder;
		if (convertView == null) {
			// A new row is inflated only when no recycled view is offered; its child views are
			// looked up once and kept in the holder.
			convertView = inflater.inflate(R.layout.list_row_module_fanfeed_taglist_item, parent, false);
			holder = new ContentsListViewHolder();
			holder.tagPrefixTextView = (TextView) convertView.findViewById(R.id.tag_prefix_text);
			holder.musicGenreNameTextView = (TextView) convertView.findViewById(R.id.hash_tag_nm_text);
			holder.musicGenreCheckedImageView = (ImageView) convertView.findViewById(R.id.movie_top_menu_item_next);
			holder.tagPrefixTextView.setVisibility(View.VISIBLE);
			// GONE applies only to a freshly built row and is overwritten below with INVISIBLE or
			// VISIBLE on every bind.
			holder.musicGenreCheckedImageView.setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			// A recycled view reuses the holder stored in its tag, skipping the findViewById
			// lookups.
			holder = (ContentsListViewHolder) convertView.getTag();
		}
		holder.musicGenreNameTextView.setText(((Music_genre_info) getItem(position)).getGenre_nm());
		// INVISIBLE rather than GONE keeps the image's space, so selected and unselected rows lay
		// out the same.
		holder.musicGenreCheckedImageView.setVisibility(selectedList.get(position) == TAG_NOT_SELECTED ? View.INVISIBLE : View.VISIBLE);
		return convertView;
	}

	/**
	 * @param infoList
	 *            追加の音楽ジャンルリストレスポンス
	 */
	public void addData(ArrayList<Music_genre_info> infoList) {
		if (musicGenreInfoList == null) {
			musicGenreInfoList = new ArrayList<Music_genre_info>();
		}
		// Unlike the constructor, infoList must not be null here; a null argument throws
		// NullPointerException.
		musicGenreInfoList.addAll(infoList);
		// Appends matching unselected flags so both lists keep the same length; e.g. 3 genres plus
		// 2 added gives 5 entries and 5 flags.
		selectedList.addAll(Collections.nCopies(infoList.size(), TAG_NOT_SELECTED));
	}

	/**
	 * ジャンル選択
	 * 
	 * @param position
	 *            設定対象のインデックス
	 */
	public void updateGenreSelected(int position) {
		// Toggles the flag: 0 becomes 1, and a second call turns it back to 0. A position outside
		// the list throws from ArrayList.get.
		if (selectedList.get(position) == TAG_NOT_SELECTED) {
			selectedList.set(position, TAG_SELECTED);
		} else {
			selectedList.set(position, TAG_NOT_SELECTED);
		}
	}

	/**
	 * ジャンル選択数
	 * 
	 * @return ジャンル選択数
	 */
	public int getSelectedGenreCount() {
		int selectedGenreCount = 0;
		// Each Integer flag is unboxed and compared with TAG_SELECTED; e.g. flags [1,0,1] give 2.
		for (int count : selectedList) {
			if (count == TAG_SELECTED) {
				selectedGenreCount++;
			}
		}
		return selectedGenreCount;
	}

	/**
	 * 選択されたジャンルリスト
	 * 
	 * @return ジャンルリスト
	 */
	public ArrayList<Music_genre_info> getSelectedGenreList() {
		ArrayList<Music_genre_info> list = new ArrayList<Music_genre_info>();
		// Starts at -1 and is incremented first, so it equals the current flag's position; e.g.
		// flags [0,1,1] return entries 1 and 2 in list order.
		int index = -1;
		for (int selected : selectedList) {
			index++;
			if (selected == TAG_SELECTED) {
				list.add(musicGenreInfoList.get(index));
			}
		}
		return list;
	}

	/**
	 * Caches a row's child views in the view's tag so binding a recycled row needs no lookups.
	 */
	static class ContentsListViewHolder {
		/**
		 * タグ接頭辞テキスト
		 */
		TextView tagPrefixTextView;

		/**
		 * ジャンル名
		 */
		TextView musicGenreNameTextView;

		/**
		 * チェックイメージ
		 */
		ImageView musicGenreCheckedImageView;
	}

}
