/*
 * Feeds a list view with hashtag rows plus an optional header row that shows a date range. Callers
 * load rows with setData or append later pages with addData, and both pass the has-more flag on
 * through setExistNextData. getCountInner, getItemInner and getViewInner override the base
 * adapter's hooks to expose that same list. A row with layout type 1 becomes the header. Every
 * other row shows the tag name and article count, and when isMine is true it also shows a follow
 * button whose taps go to the listener set by setHashTagFollowClickListener.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brinoren.sfs.libapi.bean.renewal.data.hash_tag_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class TaglistAdapter extends ModuleBaseAdapter{

	//--------------------------------------------
	// Listener
	//--------------------------------------------
	/**
	 *  リストタグフォロークリックイベントリスナー
	 */
	public interface OnFollowClickListener {
	    public void onFollowClick(View v, hash_tag_info taglistInfo, int position);
	}
	/**
	 * Null until setHashTagFollowClickListener is called; taps are ignored while it is null.
	 */
	private OnFollowClickListener hashTagFollowClickListener = null;

	//--------------------------------------------
	// メンバー
	//--------------------------------------------
	private List<hash_tag_info> hashTagDatas;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Defaults to true, so follow buttons show unless setIsMine(false) is called before the rows
	 * are built.
	 */
	private boolean isMine = true;

	//--------------------------------------------
	// コンストラクター
	//--------------------------------------------
	public TaglistAdapter(Context context) {
		super(context);
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		hashTagDatas = new ArrayList<hash_tag_info>();
	}

	//--------------------------------------------
	// 必須関数
	//--------------------------------------------
	@Override
	public int getCountInner() {
		return hashTagDatas.size();
	}

	@Override
	public Object getItemInner(int position) {
		return hashTagDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		 // The row index doubles as the id, so ids change when setData replaces the list.
		 return position;
	}

	@Override
	public View getViewInner(final int position, View convertView, ViewGroup parent) {
		try {
			final hash_tag_info data = hashTagDatas.get(position);
			ViewHolder holder = new ViewHolder();

			// A fresh row is inflated on every call and the passed-in convertView is not reused,
			// so no visibility or text carries over from an earlier row.
			convertView = inflater.inflate(R.layout.list_row_module_fanfeed_taglist, parent, false);

			int layoutType = data.getLayout_type();
			// Layout type 1 turns the row into the header: the hashtag section is hidden and only
			// the range label is filled.
			if ( layoutType == 1 ){
				//お気に入り一覧のヘッダー

				((FrameLayout)convertView.findViewById(R.id.taglist_tag_layout_info)).setVisibility(View.VISIBLE);
				((FrameLayout)convertView.findViewById(R.id.taglist_tag_layout_hashtag)).setVisibility(View.GONE);

				// The label shows the day before the current device date, formatted with a
				// resource pattern under the Japanese locale and then placed into a second
				// resource format string.
				Calendar date = Calendar.getInstance();
				date.add(Calendar.DATE, -1);
				SimpleDateFormat format = new SimpleDateFormat(context.getString(R.string.hometaglist_range_date_format), Locale.JAPAN);
				final String rangeDate = String.format(context.getString(R.string.hometaglist_range_format), format.format(date.getTime()));

				((TextView)convertView.findViewById(R.id.layout_info_rangelabel)).setText(rangeDate);

			}else{
				//通常のHashTagリスト

				//ViewHolderにリストクラス設定
				holder.hash_tag_nm    = (TextView)convertView.findViewById(R.id.hash_tag_nm_text);
				holder.article_count  = (TextView)convertView.findViewById(R.id.article_count);
				holder.followed       = (FrameLayout)convertView.findViewById(R.id.follow_button_layout);
				convertView.setTag(holder);

				// ハッシュタグ名
				String hashTagNm = "#" + data.getHash_tag_nm();
				// A '#' is prefixed to the stored name, so a stored value of soccer is shown as
				// #soccer.
				holder.hash_tag_nm.setText(hashTagNm);

				// 記事数
				holder.article_count.setText(String.valueOf(data.getArticle_count()));

				// FAN FEEDフォロー状態の反映
				if( isMine ){
					//自身(例：マイページ、自分)
					boolean isFollow = (data.getFollowed()==1?true:false);
					// Only a followed value of exactly 1 counts as followed; 0 or any other value
					// shows the unfollowed state.
					RenewalUtil.changeFollowButton(holder.followed, isFollow);

					// フォローボタン
					holder.followed.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// イベントリスナーの設定
							if (hashTagFollowClickListener == null) { return; }
							// The listener is read at click time, so one set after the rows were
							// drawn still receives taps; data and position are the values captured
							// when this row was built.
							hashTagFollowClickListener.onFollowClick(v, data, position);
						}
					});
				}else{
					//非表示
					holder.followed.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			// A failure while binding is only logged, and whatever convertView holds at that point
			// is returned.
			Timber.e(e, "");
		}

		return convertView;
	}

	class ViewHolder{
		public TextView hash_tag_nm;
		public TextView article_count;
		public FrameLayout followed;
	}

	//-----------------------------------
	// パブリックメソッド
	//-----------------------------------
	/**
	 * ハッシュタグ情報を設定
	 * @param datas List<hash_tag_info>
	 */
	public void setData( List<hash_tag_info> datas , boolean isNextData ){
		// Keeps the caller's list object itself rather than a copy, so a later addData appends
		// into that same list.
		hashTagDatas = datas;
		setExistNextData( isNextData );
	}

	/**
	 * ハッシュタグ情報を追加
	 * @param datas List<hash_tag_info>
	 */
	public void addData( List<hash_tag_info> datas , boolean isNextData ){
		// Appends after the existing rows, so the positions of rows already shown stay the same.
		hashTagDatas.addAll(datas);
		setExistNextData( isNextData );
	}

	/**
	 * 保持しているハッシュタグ情報を取得
	 * @return List<hash_tag_info>
	 */
	public List<hash_tag_info> getHashTagDatas(){
		// Returns the same list object the adapter reads its rows from.
		return hashTagDatas;
	}

	/**
	 * フォローリスナーを設定
	 * @param listener OnFollowClickListener
	 */
    public void setHashTagFollowClickListener(OnFollowClickListener listener) {
        this.hashTagFollowClickListener = listener;
    }

	/**
	 * 自分のフォローか否かを保存(自分自身；true=マイページ、他者；false=他者ユーザーページ)
	 */
    public void setIsMine( boolean isMine ){
    	this.isMine = isMine;
    }
}
