/*
 * Lists feed posts in a paged list through ModuleBaseAdapter's Inner hooks. setData replaces the
 * post list, addData extends it, and both pass the more-data flag to the base class. getViewInner
 * inflates a fresh row for every position and fills it from the post: the thumbnail grid, user
 * icon, display name, formatted article date, body text and a draft marker. The grid is filled by
 * RenewalUtil, and the name and date text come from the RenewalUtil and StringUtil helpers.
 */
package com.brinoren.sfs.tenant.module.mypage.adapter.renewal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.renewal.data.feed_info;
import com.brinoren.sfs.libapi.bean.renewal.data.thumbnail_info;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.fanfeed.customview.renewal.CustomGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/* マイページ いいね表示アダプタ
   フィード
 */
public class MyPageHistoryFeedListAdapter extends ModuleBaseAdapter {

	private List<feed_info> feedInfoDatas;
	private Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	
	public MyPageHistoryFeedListAdapter(Context context, ImageLoader imageLoader) {
        super(context);
        
        // Looked up once and used to inflate every row.
        this.inflater	= (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        this.context		= context;
        this.imageLoader	= imageLoader;
        // Starts empty so the count is 0 before any data arrives.
        this.feedInfoDatas = new ArrayList<feed_info>();
    }

	@Override
	public int getCountInner() {
		return feedInfoDatas.size();
	}

	@Override
	public Object getItemInner(int position) {
		return feedInfoDatas.get(position);
	}
	
	@Override
	public View getViewInner(int position, View convertView, ViewGroup parent) {
	    
	    ViewHolder viewHolder;
	    
	    try{
	        // リスト再利用しない
            viewHolder = new ViewHolder();
            // convertView is ignored and a new row is always inflated. The thumbnail area is only
            // ever set to GONE and never back to visible, so reusing a row would carry one post's
            // hidden area over to a post that has thumbnails.
            convertView = inflater.inflate( R.layout.list_row_module_mypage_iine_feed_tab, parent, false );
            viewHolder.thumbnailLayout = (RelativeLayout) convertView.findViewById(R.id.mypage_iine_feed_caption_area);
            viewHolder.thumbnail = (CustomGridView)convertView.findViewById(R.id.mypage_iine_feed_thumbnail);
            viewHolder.icon = (NetworkImageView)convertView.findViewById(R.id.mypage_iine_feed_user_icon );
            viewHolder.badge = (CircleImageView)convertView.findViewById(R.id.mypage_iine_feed_user_badge);
            viewHolder.nickname = (TextView)convertView.findViewById(R.id.mypage_iine_feed_nickname);
            viewHolder.article_date = (TextView)convertView.findViewById(R.id.mypage_iine_feed_article_date);
            viewHolder.body_text = (TextView)convertView.findViewById(R.id.mypage_iine_feed_summary);
            viewHolder.draftLayout = (FrameLayout) convertView.findViewById(R.id.mypage_iine_feed_draft_layout);
            convertView.setTag(viewHolder);

	        // 読み込みデータ取得
	        feed_info feedInfo = feedInfoDatas.get(position);

	        // 各素材データセット
		    thumbnail_info[] thumbnailInfos = feedInfo.getThumbnails();
		    // サムネイルがある場合
		    if (thumbnailInfos != null) {
                // The helper returns the grid view, and that view is stored back into the holder.
                viewHolder.thumbnail = RenewalUtil.setThumbnailsInGridView(viewHolder.thumbnail, feedInfo);
            } else {	// サムネイルがない場合は非表示
                viewHolder.thumbnailLayout.setVisibility(View.GONE);
            }

		    viewHolder.icon.setImageUrl(feedInfo.getIcon(),imageLoader);
		    viewHolder.nickname.setText( RenewalUtil.getDispNickname( context, feedInfo ) );
            // convertPrettifyDate turns the raw article date into display text, using the context.
            String str = StringUtil.convertPrettifyDate(context, feedInfo.getArticle_date());
		    viewHolder.article_date.setText(str);
		    viewHolder.body_text.setText(feedInfo.getBody_text());
            // A draft flag of exactly 1 shows the draft marker; any other value hides it.
            int viewVisible = feedInfo.getDraft_flg() == 1 ? View.VISIBLE : View.GONE;
		    viewHolder.draftLayout.setVisibility(viewVisible);
           
	    }catch (Exception ex) {
	        ex.printStackTrace();
			// Failures are logged twice, and the row is returned bound only as far as the code
			// got.
			BLog.e(getClass().getName(), ex);
		}
		return convertView;
	}
	
	/**
	 * データセット.
	 *
	 * @param feedInfoDatas 一覧データ
	 * @param existNextData 次のデータがあるか？
	 */
	public void setData(List <feed_info> feedInfoDatas, boolean existNextData) {
	    // Keeps the caller's list reference, so a null list makes getCountInner throw.
	    this.feedInfoDatas = feedInfoDatas;
	    setExistNextData( existNextData );
	}
	
	/**
	 * データを追加.
	 *
	 * @param feedInfoDatas 一覧データ
	 * @param existNextData 次のデータがあるか？
	 */
	public void addData(List<feed_info> feedInfoDatas, boolean existNextData) {
	    // Adds the next page to the current list object, which after setData is the caller's own
	    // list.
	    this.feedInfoDatas.addAll(feedInfoDatas);
	    setExistNextData( existNextData );
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/* ViewHolder */
	class ViewHolder {
		public RelativeLayout thumbnailLayout;
		public CustomGridView thumbnail;	//サムネイル
		public NetworkImageView icon;
		public CircleImageView badge;
		public TextView nickname;
		public TextView article_date;
		public TextView body_text;
        public FrameLayout draftLayout;	//下書きマーク
	}

}
