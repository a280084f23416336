/*
 * Fills a three-column grid of collection items that can be selected. Each cell shows a square
 * Volley thumbnail, a kind icon, a play mark for timed plain items, and a border and check icon
 * when selected. checkList keeps one Boolean per entry of collectionInfoList: setData resets it to
 * all false, addData extends it, and changeCheckIcon flips one flag and redraws the cell passed to
 * it. The cell size is worked out once in the constructor from the display width. The next-page
 * flag from both loaders goes to ModuleBaseAdapter through setExistNextData.
 */
package com.brinoren.sfs.tenant.module.renewal.post.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.renewal.data.collection_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import java.util.ArrayList;
import java.util.List;

public class PostFeedCollectionGridAdapter extends ModuleBaseAdapter {
	private List<collection_info> 	collectionInfoList = new ArrayList<collection_info>();
	private List<Boolean>			checkList = new ArrayList<Boolean>();

	private Context     					context;
	private ImageLoader 					imageLoader;
	/**
	 * Starts as a dp value and is replaced by its pixel size in the constructor.
	 */
	private int 							MARGIN3 = 3; //dp
	private int								imageSize = 0;
	private boolean 						initFlag = false;
	
	public PostFeedCollectionGridAdapter(Context c, ImageLoader imgLoader) {
		super(c);
		context = c;
		imageLoader = imgLoader;
		if (!initFlag) {
			Point p = RenewalUtil.getDisplaySize((WindowManager) c.getSystemService(Context.WINDOW_SERVICE), context);
			MARGIN3  = RenewalUtil.convertDpToPx(c,MARGIN3);
			// Three equal columns with four gaps. For example, on a 1080px-wide display where 3dp
			// is 9px, the size is (1080 - 36) / 3 = 348px.
			imageSize = (p.x - MARGIN3 * 4) / 3;
			initFlag = true;
		}
	}

	@Override
	public int getCountInner() {
		if (collectionInfoList == null) {
			return 0;
		} else {
			return collectionInfoList.size();
		}
	}

	@Override
	public Object getItemInner(int position) {
		return collectionInfoList.get(position);
	}

	public void setData(List<collection_info> msg, boolean exist_next) {
		// The caller's list is kept, not copied, so later addData calls append into that same list
		// object.
		this.collectionInfoList = msg;

		checkList = new ArrayList<Boolean>();
		// Every item starts unselected, so a new data set clears the earlier selection.
		for (int i = 0; i < msg.size(); i++) {
			checkList.add(false);
		}

		setExistNextData(exist_next);
	}

	public void addData(List<collection_info> msg, boolean exist_next) {
		collectionInfoList.addAll(msg);

		for (int i = 0; i < msg.size(); i++) {
			checkList.add(false);
		}

		setExistNextData(exist_next);
	}

	@Override
	public View getViewInner(final int position, View convertView, ViewGroup parent) {
		try {
			ViewHolder holder;
				if (convertView == null) {
				holder = new ViewHolder();
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(
						R.layout.list_row_module_postfeed_collection, parent, false);
	
				holder.thumbnail = (NetworkImageView)convertView.findViewById(R.id.postfeed_choice_collection_list_thumbnail);
				FrameLayout.LayoutParams thumbnailLayoutParams = new FrameLayout.LayoutParams(imageSize, imageSize);
				thumbnailLayoutParams.gravity = Gravity.CENTER;
				holder.thumbnail.setLayoutParams(thumbnailLayoutParams);
				holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
				holder.kindIcon = (ImageView)convertView.findViewById(R.id.postfeed_choice_collection_list_kind_icon);
				holder.checkIcon = (ImageView)convertView.findViewById(R.id.postfeed_choice_collection_list_check_icon);
				holder.playMark = (ImageView)convertView.findViewById(R.id.postfeed_choice_collection_list_play_mark);
	
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
	
			collection_info info = collectionInfoList.get(position);
			int resId = 0;
			// Kinds 1–3 get their own icons. Kind 0 and any unlisted kind leave resId at 0, which
			// clears the icon image.
			switch (info.getCollection_kind()) {
			case 1:
				resId =  R.drawable.post_detail_icon_music;
				break;
			case 2:
				resId = R.drawable.post_detail_icon_playlist;
				break;
			case 3:
				resId = R.drawable.post_detail_icon_crop;
				break;
			case 0:
				resId = 0;
				break;
			}
			holder.kindIcon.setImageResource(resId);
	
			// The play mark appears only for kind 0 items with a positive duration.
			if (info.getCollection_kind() == 0 && info.getDuration() > 0) {
				holder.playMark.setVisibility(View.VISIBLE);
			} else {
				holder.playMark.setVisibility(View.GONE);
			}
	
			holder.thumbnail.setImageUrl(info.getImage_url(), imageLoader);
			holder.kindIcon.setVisibility(View.VISIBLE);
	
			// The stored flag is applied again because a recycled cell may still show the previous
			// item's selection.
			changeCheckIconImage((FrameLayout)convertView, holder.checkIcon, checkList.get(position));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	/**
	 * Returns 1 when the item is unselected, 0 when it is selected, and -1 when the position has
	 * no flag.
	 */
	public int getIconSelected(int position) {
		try {
			boolean checked = checkList.get(position);
			return !checked ? 1 : 0;
		} catch(Exception e) {
			return -1;
		}
	}

	/**
	 * v must be a cell returned by getViewInner: a FrameLayout tagged with a ViewHolder. Returns
	 * false when there is no holder tag. Otherwise the border is redrawn and then the flag is
	 * flipped.
	 */
	public boolean changeCheckIcon(int position, View v) {
		ViewHolder holder = (ViewHolder)v.getTag();
		if (holder == null) {
			return false;
		}

		boolean checked = checkList.get(position);
		changeCheckIconImage((FrameLayout)v, holder.checkIcon, !checked);
		checkList.set(position, !checked);
		return true;
	}
	
	/**
	 * When selected, the check icon is shown and a 3dp border with a transparent fill is set as
	 * the cell foreground. When not, the icon becomes INVISIBLE, keeping its space, and the
	 * foreground is cleared.
	 */
	private void changeCheckIconImage(FrameLayout parent, ImageView imageView, boolean checked) {
		if (checked) {
			imageView.setVisibility(View.VISIBLE);
			GradientDrawable border = new GradientDrawable();
			border.setStroke(RenewalUtil.convertDpToPx(context,3), ContextCompat.getColor(context, R.color.COL_PHOTO_PIC));
			border.setColor(Color.argb(0, 0, 0, 0));
			parent.setForeground(border);
		} else {
			imageView.setVisibility(View.INVISIBLE);
			parent.setForeground(null);
		}
	}

	/**
	 * Only the flag changes; the cell shows the new state the next time getViewInner binds it.
	 */
	public void changeitemChecked(int position, boolean check) {
		checkList.set(position, check);
	}


	class ViewHolder {
		public NetworkImageView thumbnail;
		public ImageView 		kindIcon;
		public ImageView 		checkIcon;
		public ImageView 		playMark;
	}

	private void print(String message) {
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
