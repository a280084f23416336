/*
 * Feeds a paged grid of collection items through ModuleBaseAdapter's Inner hooks and keeps a check
 * flag for each item beside the data list. setData replaces both lists and addData extends both,
 * so the flags stay index-aligned with the items. changeitemChecked sets one flag, and
 * getViewInner redraws a row from its item and flag. Each row shows a thumbnail and a kind icon, a
 * checked row shows a check mark in place of the icon, and kind 0 rows get a shorter frame.
 */
package com.brinoren.sfs.tenant.module.mypage.adapter.renewal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.collection_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomAnimationNetworkImageView;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPageCollectionGridAdapter extends ModuleBaseAdapter {
	
	private List <collection_info> collectionInfoList = new ArrayList<collection_info>();
	/**
	 * Runs parallel to collectionInfoList: index i holds whether item i is checked, so both lists
	 * must keep the same length.
	 */
	private List <Boolean> checkList = new ArrayList<Boolean>();
	private Context					context;
	private ImageLoader				imageLoader;
	
	public MyPageCollectionGridAdapter(Context context, ImageLoader imageLoader) {
		super(context);
		
		this.context		= context;
		this.imageLoader	= imageLoader;
	}
	
	@Override
	public int getCountInner() {
		// Only the count guards against a null list; getItemInner and the binding code index it
		// directly.
		if( collectionInfoList == null ){
			return 0;
		}
		
		return collectionInfoList.size();
	}

	@Override
	public Object getItemInner(int position) {
		return collectionInfoList.get(position);
	}
	
    /**
     * データセット.
     *
     * @param collectionInfoList 一覧データ
     * @param existNextData 次のデータがあるか？
     */
    public void setData(List <collection_info> collectionInfoList, boolean existNextData) {
        this.collectionInfoList = collectionInfoList;
        // A fresh flag list is built, so any earlier check state is dropped when the data is
        // replaced.
        this.checkList = new ArrayList<Boolean>();
        for (int i = 0; i < collectionInfoList.size(); i++) {
            checkList.add(false);
        }
        setExistNextData( existNextData );
    }

    /**
     * データを追加.
     *
     * @param collectionInfoList 一覧データ
     * @param existNextData 次のデータがあるか？
     */
    public void addData(List<collection_info> collectionInfoList, boolean existNextData) {
        // Appends into the list object last passed to setData, which is the caller's own list. One
        // false flag is then added for each new item to keep the indexes aligned.
        this.collectionInfoList.addAll(collectionInfoList);
        for (int i = 0; i < collectionInfoList.size(); i++) {
            checkList.add(false);
        }
        setExistNextData( existNextData );
    }
	
	@Override
	public View getViewInner(int position, View convertView, ViewGroup parent) {
		try {
			ViewHolder viewHolder;
			
			if ( convertView == null ) {
				viewHolder = new ViewHolder();
				LayoutInflater inflater = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
				convertView = inflater.inflate( R.layout.list_row_module_mypage_collection, parent, false );
				viewHolder.thumbnail = (CustomAnimationNetworkImageView) convertView.findViewById(R.id.mypage_collection_list_thumbnail);
				viewHolder.kindIcon = (ImageView) convertView.findViewById(R.id.mypage_collection_list_kind_icon);
				viewHolder.checkIcon = (ImageView) convertView.findViewById(R.id.mypage_collection_list_check_icon);
				// Saves the frame height from the inflated layout so that a recycled row shrunk
				// for kind 0 can be given this height again later.
				viewHolder.layoutHeight = convertView.findViewById(R.id.mypage_collection_list_layout).getLayoutParams().height;
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			
			// データセット
			collection_info collectionInfo = collectionInfoList.get(position);
			
			// 種別アイコン
			int iconId = 0;
			// Kinds 0 to 3 each pick an icon resource; any other kind leaves iconId at 0.
			switch ( collectionInfo.getCollection_kind() ) {
				case 0:
					iconId = R.drawable.post_detail_icon_movie;
					break;
				case 1:
					iconId = R.drawable.post_detail_icon_music;
					break;
				case 2:
					iconId = R.drawable.post_detail_icon_playlist;
					break;
				case 3:
					iconId = R.drawable.post_detail_icon_crop;
					break;
			}
			viewHolder.kindIcon.setImageResource(iconId);
			
			viewHolder.thumbnail.setImageUrl(collectionInfo.getImage_url(),imageLoader);

            // 種別0は高さを縮める
            if (collectionInfo.getCollection_kind() == 0) {
				FrameLayout layout = (FrameLayout)convertView.findViewById(R.id.mypage_collection_list_layout);
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)layout.getLayoutParams();
				// heightを設定
				layoutParams.height = (int)(context.getResources().getDimension(R.dimen.mypage_collection_list_layout_screenshot_height));
				// 設定
				layout.setLayoutParams(layoutParams);
			} else {
				// Rows are reused, so the saved height must be put back here. Without this, a row
				// last drawn for a kind 0 item would keep the shorter screenshot height when it is
				// reused for, say, a kind 2 item.
				FrameLayout layout = (FrameLayout)convertView.findViewById(R.id.mypage_collection_list_layout);
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)layout.getLayoutParams();
				layoutParams.height = viewHolder.layoutHeight;
				layout.setLayoutParams(layoutParams);
			}
            //最初表示、チェックを非表示
			viewHolder.kindIcon.setVisibility(View.VISIBLE);
            // Both icons are reset on every bind because a recycled row keeps the visibility it
            // had for its previous item.
            viewHolder.checkIcon.setVisibility(View.INVISIBLE);
            if (checkList.get(position)) {
                //チェックマーク
                viewHolder.kindIcon.setVisibility(View.INVISIBLE);
                viewHolder.checkIcon.setVisibility(View.VISIBLE);
            }
		} catch ( Exception e ) {
			// On failure the partly bound row is still returned.
			e.printStackTrace();
		}
		return convertView;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/* ViewHolder */
	class ViewHolder {
		public CustomAnimationNetworkImageView thumbnail;
		public ImageView kindIcon;
        public ImageView checkIcon;
		public int layoutHeight;
	}

	/**
	 * アイテムをチェックする。
	 * @param position 位置
	 * @param selban チェック状態
	 */
	public void changeitemChecked(int position, boolean selban){
		// A position outside the loaded items throws IndexOutOfBoundsException, because the flag
		// list has exactly one entry per item. Nothing is redrawn here, so the caller must refresh
		// the grid to show the change.
		checkList.set(position, selban);
	}
	
}
