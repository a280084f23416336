/*
 * Supplies rows for a notification list. Data arrives through addData, which appends into a lazily
 * created list that the count and item hooks read. getViewInner inflates a row once, keeps its
 * child views in a ViewHolder stored as the view's tag, and reuses it for recycled rows.
 * ViewHolder.bind then resets the row and fills it according to the notification kind, loading
 * images through the ImageLoader passed in at construction.
 */
package com.brinoren.sfs.tenant.module.notification.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.response.GetNotificationListResponseBean.notification_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

public class NotificationAdapter extends ModuleBaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Backing list; it is null until the first addData call, and the count and item methods treat
	 * that null as an empty list.
	 */
	private ArrayList<notification_info> notification_info;
	private ImageLoader imageLoader ;
	private Context mContext;
	public NotificationAdapter(Context context, ImageLoader imageLoader) {	
		super(context);
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) ;
		this.mContext = context;
		this.imageLoader = imageLoader;
	}

	@Override
	public int getCountInner() {
		// Returning 0 before any data is added lets the list render empty instead of failing.
		if (notification_info == null){
			return 0;
		}
		return notification_info.size();
	}

	@Override
	public Object getItemInner(int position) {
		if (notification_info == null){
			return null;
		}
		return notification_info.get(position);
	}

	@Override
	public View getViewInner(int position, View convertView, ViewGroup parent) {
		// Precondition: addData has already run and position is below the list size, since the
		// list is read here without a null or range check.
		final notification_info notification_info = this.notification_info.get(position);
		ViewHolder vh ;
		// A null convertView means there is no row to recycle. The row is inflated with
		// attachToRoot false because the list attaches it itself, and the holder is stored as its
		// tag for later reuse.
		if (convertView==null) {
		    convertView = inflater.inflate(R.layout.list_row_module_notification_list, parent, false);
		    vh = new ViewHolder(convertView);
		    convertView.setTag(vh);
		} else {
			// 既にinflate済のViewがある場合はそのViewからViewHolderをとってくる
			vh = (ViewHolder) convertView.getTag();
		}

		// Binding runs on both paths, so a recycled row is overwritten with this position's data.
		vh.bind(notification_info, imageLoader, mContext);

		return convertView;
	}

    /**
     * Looks up the row's child views once per inflated row so bind can update them without
     * repeated findViewById calls. The two message-box header texts are the exception: bind looks
     * them up each time.
     */
    static class ViewHolder {
    	// お知らせ通知 0
    	public  View mNotification_section_messagebox;
    	
    	// お知らせ通知 以外
    	public  View mNotification_section_normalcell;
    	
        // チェックマークの色      未読＝緑 既読＝グレー
        public View mCheck_mark;
        
        // キャプションエリア
        public RelativeLayout mCaption_area;

        // サムネイル画像 フィード及び記事
        public CustomImageLoaderView mThumbnail;
        
        // アイコン 　フィード
        public CustomImageLoaderView mIcon;
        
        // 日付 　すべて
        public TextView mArticle_date;
        
        // タイトル 　フィード及び記事
        public TextView mArticle_title;

        // 種別 　すべて
        public TextView mArticle_type;
        
        // コメント数 　記事
        public TextView mComment_count;
        
        // いいね数 　記事及びコメント
        public TextView mIine_count;
        
        // いいねの数を囲む四角 すべて
        public RelativeLayout mIine_post_layout;
        
        
    	// convertView
        public View convertView;

        // リソースの取得を行う。
        public ViewHolder(View convertView){

        	mCheck_mark = convertView.findViewById(R.id.check_mark);
        	
        	mCaption_area = (RelativeLayout) convertView.findViewById(R.id.notification_caption_area);
        	
        	mThumbnail = (CustomImageLoaderView) convertView.findViewById(R.id.notification_thumbnail);
        	// Loading and error drawables are configured once per row here rather than on every
        	// bind.
        	mThumbnail.setDefaultImageResId(R.drawable.default_loading_image_background);
        	mThumbnail.setErrorImageResId(R.drawable.error_loading_image_background);

        	mIcon = (CustomImageLoaderView) convertView.findViewById(R.id.notification_icon);
        	mIcon.setDefaultImageResId(R.drawable.default_loading_image_background);
        	mIcon.setErrorImageResId(R.drawable.error_loading_image_background);

        	mArticle_date = (TextView) convertView.findViewById(R.id.notification_article_date);

        	mArticle_title = (TextView) convertView.findViewById(R.id.notification_article_title);

        	mArticle_type = (TextView) convertView.findViewById(R.id.notification_article_type);


        	
        	mComment_count = (TextView) convertView.findViewById(R.id.notification_comment_count);
        	mIine_count = (TextView) convertView.findViewById(R.id.notification_iine_count);
        	
            mIine_post_layout = (RelativeLayout) convertView.findViewById(R.id.iine_post_layout);

        	mNotification_section_messagebox = convertView.findViewById(R.id.notification_section_messagebox);
        	mNotification_section_normalcell = convertView.findViewById(R.id.notification_section_normalcell);

        	// Kept so bind can reach the message-box header views, which have no field of their
        	// own.
        	this.convertView = convertView;
            return;
		}

		public void bind(notification_info notification_info, ImageLoader imageLoader, Context mContext) {
			// Reset to the normal layout first, since only kind 0 switches to the message box; a
			// recycled row therefore never keeps the wrong section.
			mNotification_section_messagebox.setVisibility(View.GONE);
			mNotification_section_normalcell.setVisibility(View.VISIBLE);
        	
        	Integer notification_kind = notification_info.getNotification_kind();
        	
        	// These start empty and only the matching case fills them. A kind outside 0 to 4
        	// leaves no images, a null label and a white badge.
        	String thumbnail_url = null;
        	String icon_url = null;
        	String article_type_label = null;
        	int article_type_color_int = Color.WHITE;
        	boolean show_iine_flag = false;
        	
        	//notification_kind
	        switch (notification_kind) {
			// Kind 0 fills only the message-box header texts and returns early. The read mark,
			// images, type badge, date and counts below are skipped.
			case 0:
				// メッセージボックス
				mNotification_section_messagebox.setVisibility(View.VISIBLE);
				mNotification_section_normalcell.setVisibility(View.GONE);

	    		// タイトルをテキストにセット
	    		((TextView) convertView.findViewById(R.id.contents_vod_title)).setText(mContext.getResources().getString(R.string.module_name_messagebox));
	    		
	    		// 「See More >」をテキストにセット
	    		((TextView) convertView.findViewById(R.id.contents_vod_see_more)).setText(mContext.getResources().getString(R.string.notify_messagebox_seemore));

				
				
				return;
			case 1:
				// フィード
				icon_url = notification_info.getIcon();
				article_type_label = "フィード";
				article_type_color_int = ContextCompat.getColor(mContext, R.color.COL_GREEN );//緑
				
				break;
			// Articles are the only kind with the like box. For example, kind 2 with a non-null
			// thumbnail URL gives a visible thumbnail, the caption area shown, the like box
			// visible and a title of at least three lines.
			case 2:
				// 記事
				thumbnail_url = notification_info.getThumbnail();
				article_type_label = "記事";
				article_type_color_int = ContextCompat.getColor(mContext, R.color.COL_LIGHTBLUE );//空
				show_iine_flag = true;
				
				break;
			case 3:
				// メッセージカード
				article_type_label = "メッセージカード";
				article_type_color_int = ContextCompat.getColor(mContext, R.color.COL_ORANGE );//オレンジ
				
				break;
			case 4:
				// お知らせ
				article_type_label = "お知らせ";
				article_type_color_int = ContextCompat.getColor(mContext, R.color.COL_WINERED );//ワインレッド
				
				break;
			}
	        
	        // 既読・未読による色の変更
			int background_int = Color.WHITE;
			// An unread_flag of 1 paints the mark green; any other value, including 0, paints it
			// light gray.
			if (notification_info.getUnread_flag().intValue() == 1){
				//未読
				background_int = ContextCompat.getColor(mContext, R.color.COL_GREEN );//緑
			}else{
				//既読
				background_int = ContextCompat.getColor(mContext, R.color.COL_LIGHTGRAY );//グレー
			}
			
			//チェックマークの色変更
			GradientDrawable check_mark_shape = new GradientDrawable();
			check_mark_shape.setColor(background_int);
			// The radius is in pixels. The version check uses setBackground on Jelly Bean and
			// later, and setBackgroundDrawable on older releases.
			check_mark_shape.setCornerRadius(32);
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				this.mCheck_mark.setBackground(check_mark_shape);
			}else{
				this.mCheck_mark.setBackgroundDrawable(check_mark_shape);
			}
			
        	
            // Every optional view is hidden first and shown only when its data is present. This
            // keeps a recycled row from showing a previous row's image or like box.
            mThumbnail.setVisibility(View.GONE);
            mIcon.setVisibility(View.GONE);
            mIine_post_layout.setVisibility(View.GONE);

            if (thumbnail_url != null){
            	mThumbnail.setVisibility(View.VISIBLE);
            	mThumbnail.setImageUrl(thumbnail_url, imageLoader );
            	Timber.d("thumbnail = %s", thumbnail_url);
            }
            if (icon_url != null){
            	mIcon.setVisibility(View.VISIBLE);
            	mIcon.setImageUrl(icon_url, imageLoader );
            }

            //画像がある場合のみキャプションエリアを作る
            if( (thumbnail_url != null)
            		|| (icon_url != null) ){
            	mCaption_area.setVisibility(View.VISIBLE);
            }else{
            	mCaption_area.setVisibility(View.GONE);
            }

        	// Reset to one line on every bind, because a recycled article row may still have its
        	// minimum at three.
        	mArticle_title.setMinLines(1);
            
            if( show_iine_flag == true ){
            	//いいねがつくやつの場合
            	mIine_post_layout.setVisibility(View.VISIBLE);

            	//タイトルは最低３行
            	mArticle_title.setMinLines(3);
            }
            
            //投稿タイプの色変更
			mArticle_type.setText(article_type_label);
			// Each bind builds a new rounded drawable filled with the kind's colour, so badges
			// never share a drawable instance.
			GradientDrawable border = new GradientDrawable();
			border.setColor(article_type_color_int);//中の色
			border.setCornerRadius(8);
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				this.mArticle_type.setBackground(border);
			}else{
				this.mArticle_type.setBackgroundDrawable(border);
			}
			
            //日付
			mArticle_date.setText(notification_info.getInsert_date());
			
			//タイトル
			mArticle_title.setText(notification_info.getText());
			
			//コメント数
			mComment_count.setText(notification_info.getComment_count().toString());

			//いいね数
			mIine_count.setText(notification_info.getIine_count().toString());
        }
    }

	/**
	 * Appends rather than replaces, so repeated calls accumulate rows. An empty array still
	 * creates the list but adds nothing; the array itself must be non-null for Arrays.asList.
	 */
	public void addData(notification_info[] list) {
		if (notification_info == null){
			notification_info = new ArrayList<notification_info>();
		}
		//追加
		notification_info.addAll(Arrays.asList(list));
	}

	public notification_info getNotificationInfoAtIndex(int position) {
		// Unlike getViewInner, a position at or past the end returns null instead of throwing, and
		// so does a call made before any data is added.
		if(notification_info == null || notification_info.size() <= position){
			return null;
		}
		return notification_info.get(position);
	}
	
	
}
