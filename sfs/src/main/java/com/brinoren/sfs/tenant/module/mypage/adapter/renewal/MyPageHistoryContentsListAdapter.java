/*
 * Lists content items in a paged list through ModuleBaseAdapter's Inner hooks. setData swaps in a
 * new list and addData appends the next page to it; each passes whether more data follows on to
 * the base class. getViewInner binds the small image, the composed title and the plain title to a
 * recycled row through its ViewHolder.
 */
package com.brinoren.sfs.tenant.module.mypage.adapter.renewal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.contents_info;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomAnimationNetworkImageView;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPageHistoryContentsListAdapter extends ModuleBaseAdapter {

	private List<contents_info> contentsInfoList;
	private Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	
	public MyPageHistoryContentsListAdapter(Context context, ImageLoader imageLoader) {
        super(context);
        
        // The inflater is looked up once here and reused for every new row.
        this.inflater	= (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        this.context		= context;
        this.imageLoader	= imageLoader;
        // Starts empty so the count is 0 before any data is set.
        this.contentsInfoList = new ArrayList<contents_info>();
    }

	@Override
	public int getCountInner() {
		return contentsInfoList.size();
	}

	@Override
	public Object getItemInner(int position) {
		return contentsInfoList.get(position);
	}
	
	@Override
	public View getViewInner(int position, View convertView, ViewGroup parent) {
	    
	    ViewHolder viewHolder;
	    
	    try{
	        if ( convertView == null ) {
	            viewHolder = new ViewHolder();
	            convertView = inflater.inflate( R.layout.list_row_module_mypage_iine_contents_tab, parent, false );
	            viewHolder.thumbnail = (CustomAnimationNetworkImageView) convertView.findViewById(R.id.mypage_iine_movie_list_thumbnail);
	            viewHolder.title = (TextView)convertView.findViewById(R.id.mypage_iine_movie_list_list_title);
	            viewHolder.episodeTitle = (TextView)convertView.findViewById(R.id.mypage_iine_movie_list_list_episode_title);
	            convertView.setTag(viewHolder);
	        } else {
	            // A recycled row carries its ViewHolder in the tag, so its child views are not
	            // looked up again.
	            viewHolder = (ViewHolder)convertView.getTag();
	        }
	        
	        // 読み込みデータ取得
	        contents_info contentsInfo = contentsInfoList.get(position);

	        viewHolder.thumbnail.setImageUrl(contentsInfo.getImage_small_url(), imageLoader);
	        viewHolder.title.setText(contentsInfo.getComposed_title());
	        viewHolder.episodeTitle.setText(contentsInfo.getTitle());

	    }catch (Exception ex) {
	        ex.printStackTrace();
			// Errors are logged both as a stack trace and through BLog. The row is still returned
			// and may show old values from a recycled item.
			BLog.e(getClass().getName(), ex);
		}
		return convertView;
	}
	
	/**
	 * データセット.
	 *
	 * @param contentsInfoList 一覧データ
	 * @param existNextData 次のデータがあるか？
	 */
	public void setData(List <contents_info> contentsInfoList, boolean existNextData) {
	    // Keeps the caller's list reference, so a null list would make getCountInner throw.
	    this.contentsInfoList = contentsInfoList;
	    setExistNextData( existNextData );
	}
	
	/**
	 * データを追加.
	 *
	 * @param contentsInfoList 一覧データ
	 * @param existNextData 次のデータがあるか？
	 */
	public void addData(List<contents_info> contentsInfoList, boolean existNextData) {
	    // Appends into the current list object, which after setData is the caller's own list.
	    this.contentsInfoList.addAll(contentsInfoList);
	    setExistNextData( existNextData );
	}
	
	public List <contents_info> getFeedInfoDatas() {
		// Returns the live list, so changes made through it change what the adapter shows.
		return contentsInfoList;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/* ViewHolder */
	class ViewHolder {
		public TextView title;
		public TextView episodeTitle;
        public CustomAnimationNetworkImageView thumbnail;
	}

}
