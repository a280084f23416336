/*
 * Backs a list of a book's episodes, where each row shows a thumbnail loaded through a Volley
 * image loader, the title, a highlight for the selected row and a next-indicator image. Data comes
 * either whole through setData or in batches through setBookInfo. setBookInfo keeps a running
 * offset to decide between replacing and appending, then refreshes the list. getView reads the
 * episode array, the selected position and the member level that those setters store.
 */
package com.brinoren.sfs.tenant.module.book.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.brinoren.sfs.libapi.bean.response.BookSeriesDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.BookSeriesListResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookEpisodeListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context mContext;
	private ImageLoader mImageLoader;
	private static RequestQueue sRequestQueue;
	/**
	 * -1 matches no row, so nothing is highlighted until setItemPosition is called.
	 */
	private int mBookEpisodePosition = -1;
	/**
	 * Level 1 shows every episode's next indicator; any other value leaves it to each episode's
	 * free flag.
	 */
	private int currentMemberStatusLevel = 0;
	private int mOffset;				// 現在の表示件数
	private int mTotalDataCount;		// 総データ件数
	private BookSeriesListResponseBean.DataAttr.BookInfo[] mBookInfoList;
	private BookSeriesDetailResponseBean.BookEpisodeListInfo[] mBookEpisodeListInfo;

	public BookEpisodeListAdapter(Context context) {
		 this.mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 this.mContext = context;
		 // All adapter instances share one Volley request queue, and each image loader uses
		 // NoImageCache.
		 if (sRequestQueue == null)
			 sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
		 RequestQueue requestQueue = sRequestQueue;
		 this.mImageLoader = new ImageLoader(requestQueue, new NoImageCache());
	}

	/**
	 * Replaces the whole episode array and member level without touching mOffset, and the list is
	 * not refreshed here.
	 */
	public void setData(BookSeriesDetailResponseBean.BookEpisodeListInfo[] _bookInfo, int _currentMemberStatuaLevel) {
		 this.mBookEpisodeListInfo = _bookInfo;
		 this.currentMemberStatusLevel = _currentMemberStatuaLevel;
	}
	/**
	 * 選択位置セット
	 * @param _position
	 */
	public void setItemPosition(int _position) {
		this.mBookEpisodePosition = _position;
	}

	public int getCount() {
		if (mBookEpisodeListInfo == null) {
		 return 0;
		}
		return mBookEpisodeListInfo.length;
	}

	public BookSeriesDetailResponseBean.BookEpisodeListInfo getItem(int position) {
	    // Returns null for a missing or empty array or a position past the end.
	    if (mBookEpisodeListInfo == null || mBookEpisodeListInfo.length == 0 || mBookEpisodeListInfo.length - 1 < position) return null;

	    return mBookEpisodeListInfo[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		//データが存在しない場合にはnullを返却
		if (mBookEpisodeListInfo == null || mBookEpisodeListInfo.length == 0)
			return null;

		//対象となるコンテンツ情報を取得
		BookSeriesDetailResponseBean.BookEpisodeListInfo bookEpisodeListInfo = mBookEpisodeListInfo[position];

		// Inflates a row only when there is no recycled view to reuse; a null episode then gets
		// the bare row.
		if (convertView == null)
			convertView = mInflater.inflate(R.layout.list_row_module_book_detail_story_list, parent, false);

		//viewの設定
		if(bookEpisodeListInfo == null)
			return convertView;

		//サムネイル画像の設定
		NetworkImageView animationThumbnailImageView = (NetworkImageView) convertView.findViewById(R.id.title_list_thumbnail);
		String animationThumbnailUrl = bookEpisodeListInfo.getImage_small_url();
		// An empty or missing URL passes null, which clears any thumbnail left in a recycled row.
		if (animationThumbnailUrl != null && animationThumbnailUrl.length() != 0)
			animationThumbnailImageView.setImageUrl(animationThumbnailUrl, mImageLoader);
		else
			animationThumbnailImageView.setImageUrl(null, mImageLoader);

		//タイトルの設定
		TextView titleTextView = (TextView) convertView.findViewById(R.id.title_list_animation_title);
		titleTextView.setText(bookEpisodeListInfo.getTitle());

		Resources res = mContext.getResources();
		// Both branches set the colours, so a recycled row that was highlighted before is reset.
		if (position == mBookEpisodePosition) {
			titleTextView.setTextColor(res.getColor(R.color.TAB_PRESSED_COLOR));
			convertView.setBackgroundColor(res.getColor(R.color.BACKGROUND_PRESSED));
		} else {
			titleTextView.setTextColor(res.getColor(R.color.TAB_NORMAL_COLOR));
			convertView.setBackgroundColor(res.getColor(R.color.BACKGROUND_MAIN));
		}


		// INVISIBLE rather than GONE keeps the indicator's space, so rows line up whether it shows
		// or not.
		ImageView nextView = (ImageView) convertView.findViewById(R.id.title_list_item_next);

		//プレミアム会員の場合には全てのタイトルを再生可能とする
		if(currentMemberStatusLevel == 1)
			nextView.setVisibility(View.VISIBLE);
		else if(bookEpisodeListInfo.getFree_flg() == 1)
			nextView.setVisibility(View.VISIBLE);
		else
			nextView.setVisibility(View.INVISIBLE);

		return convertView;
	}

	/*
	 * offsetを追加
	 */
	public void addOffset(int addValue){
		// mOffset counts the episodes received through setBookInfo. When it equals the batch just
		// added, that batch is the first one and replaces the array; otherwise the batch is
		// appended. E.g. with batches of 20, the first gives 20 == 20 and replaces, and the second
		// gives 40 != 20 and appends, making 40 rows.
		this.mOffset = this.mOffset + addValue;
	}

	/*
	 * 親クラスから渡されたリスト内容の追加
	 */
	public void setBookInfo(BookSeriesDetailResponseBean.BookEpisodeListInfo[] _data) {
		//offset追加
		addOffset(_data.length);

		//データの追加
		if(mOffset == _data.length)
			this.mBookEpisodeListInfo = _data;
		else
			addBookInfo(_data);

		this.mTotalDataCount = this.mTotalDataCount;

		//表示内容を更新
		notifyDataSetChanged();
	}

	/**
	 * エピソード情報追加
	 */
	private void addBookInfo(BookSeriesDetailResponseBean.BookEpisodeListInfo[] _addData) {
		// Builds a new array of the old rows followed by the new batch; a null or empty old array
		// contributes nothing.
		List<BookSeriesDetailResponseBean.BookEpisodeListInfo> list = new ArrayList<BookSeriesDetailResponseBean.BookEpisodeListInfo>();
		if(mBookEpisodeListInfo != null && mBookEpisodeListInfo.length > 0)
			list.addAll(Arrays.asList(mBookEpisodeListInfo));

		if(_addData.length > 0)
			list.addAll(Arrays.asList(_addData));

		// The zero-length array only gives toArray the element type; it returns a new array sized
		// to the list.
		BookSeriesDetailResponseBean.BookEpisodeListInfo[] data = new BookSeriesDetailResponseBean.BookEpisodeListInfo[0];
		mBookEpisodeListInfo = list.toArray(data);
	}

	/**
	 * クリックした位置のエピソード情報を返却する
	 */
	public BookSeriesDetailResponseBean.BookEpisodeListInfo getBookEpisodeListInfoAtIndex(int position) {
		// Returns null when no data is set or the position is past the end.
		if(mBookEpisodeListInfo != null && mBookEpisodeListInfo.length > position)
			return mBookEpisodeListInfo[position];

		return null;
	}
}
