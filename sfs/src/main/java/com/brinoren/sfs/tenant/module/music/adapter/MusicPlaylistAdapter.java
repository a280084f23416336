/*
 * Feeds a list of playlists to a list view. The entry list starts null and is filled by setData,
 * which replaces it, or addData, which appends to it. Each row shows the entry's update date,
 * title and nickname plus two images loaded through the ImageLoader given at construction. Rows
 * are recycled with a ViewHolder kept in the view tag. getPlaylistInfoAtIndex gives callers
 * checked access that returns null past the end.
 */
package com.brinoren.sfs.tenant.module.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.response.MusicMyPlaylistListResponseBean.Music_playlist_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class MusicPlaylistAdapter extends ModuleBaseAdapter {

	/**
	 * 単一のプレイリスト情報リスト
	 */
	private ArrayList<Music_playlist_info> music_playlist_infos;

	/**
	 * LayoutInflater インスタンス
	 */
	private LayoutInflater inflater;

	/**
	 * コンテクストインスタンス
	 */
	private Context context;

	/**
	 * イメージローダー
	 */
	private ImageLoader imageLoader;

	/**
	 * コンストラクター
	 * 
	 * @param context
	 *            コンテキスト
	 */
	public MusicPlaylistAdapter(Context context, ImageLoader imageLoader) {
		super(context);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.imageLoader = imageLoader;
	}

	/**
	 * getCount
	 */
	@Override
	public int getCountInner() {
		// The list stays null until setData or addData is first called, so the adapter reports
		// zero rows until then.
		if (music_playlist_infos == null) {
			return 0;
		}
		return music_playlist_infos.size();
	}

	/**
	 * get Item
	 * 
	 */
	@Override
	public Object getItemInner(int position) {
		if (music_playlist_infos == null) {
			return null;
		}
		return music_playlist_infos.get(position);
	}

	/**
	 * get View
	 * 
	 * @param position
	 *            ポジション
	 * @param recycled
	 *            convertView
	 * @param parent
	 *            parent
	 */
	@Override
	public View getViewInner(final int position, View recycled, final ViewGroup parent) {

		final ViewHolder holder;
		// Read with no null or bounds check, so the list must exist and hold this position when a
		// row view is requested.
		Music_playlist_info playlist = music_playlist_infos.get(position);
		if (recycled == null) {
			recycled = inflater.inflate(R.layout.list_row_module_playlist_custom, parent, false);
			holder = new ViewHolder();
			holder.date = (TextView) recycled.findViewById(R.id.date);
			holder.playlist_thumbnail = (CustomImageLoaderView) recycled.findViewById(R.id.playlist_thumbnail);
			holder.user_thumbnail = (CustomImageLoaderView) recycled.findViewById(R.id.user_thumbnail);
			holder.title = (TextView) recycled.findViewById(R.id.title);
			holder.user_name = (TextView) recycled.findViewById(R.id.user_name);
			recycled.setTag(holder);
		} else {
			holder = (ViewHolder) recycled.getTag();
		}
		// bind writes all five fields on every call, whether the view is new or recycled, so a
		// reused row never keeps the previous playlist's content.
		holder.bind(playlist, imageLoader);
		return recycled;
	}

	/**
	 * add List
	 * 
	 * @param music_playlist_infos2
	 *            パラメータ
	 */
	public void addData(Music_playlist_info[] music_playlist_infos2) {
		// Created lazily so addData also works before setData. A null array throws
		// NullPointerException from Arrays.asList.
		if (music_playlist_infos == null) {
			music_playlist_infos = new ArrayList<Music_playlist_info>();
		}
		music_playlist_infos.addAll(Arrays.asList(music_playlist_infos2));
	}

	/**
	 * set List
	 * 
	 * @param music_playlist_infos2
	 *            パラメータ
	 */
	public void setData(Music_playlist_info[] music_playlist_infos2) {
		// A new list is always made, dropping earlier entries. A null array leaves an empty list,
		// so the count becomes 0 instead of the list staying null.
		music_playlist_infos = new ArrayList<Music_playlist_info>();
		if (music_playlist_infos2 != null) {
			for (int index = 0; index < music_playlist_infos2.length; index++) {
				music_playlist_infos.add(music_playlist_infos2[index]);
			}
		}
	}

	/**
	 * プレイリスト情報の取得
	 * 
	 * @param position
	 *            対象index
	 * @return プレイリスト情報
	 */
	public Music_playlist_info getPlaylistInfoAtIndex(int position) {
		// Returns null when no data was set or position is at or past the end; e.g. with 3
		// entries, position 3 gives null and position 2 gives the last one.
		if (music_playlist_infos == null || music_playlist_infos.size() <= position) {
			return null;
		}
		return music_playlist_infos.get(position);
	}

	static class ViewHolder {
		/**
		 * 日付
		 */
		TextView date;

		/**
		 * サムネイル
		 */
		CustomImageLoaderView playlist_thumbnail;

		/**
		 * アイコンサムネイル
		 */
		CustomImageLoaderView user_thumbnail;

		/**
		 * タイトル
		 */
		TextView title;

		/**
		 * ユーザー名
		 */
		TextView user_name;

		public void bind(Music_playlist_info playlist, ImageLoader imageLoader) {
			date.setText(playlist.getUpdate_date());
			title.setText(playlist.getTitle());
			user_name.setText(playlist.getNickname());
			// Both images go through the same ImageLoader, so they share its cache and request
			// handling.
			playlist_thumbnail.setImageUrl(playlist.getImage_small_url(), imageLoader);
			user_thumbnail.setImageUrl(playlist.getIcon(), imageLoader);
		}
	}
}
