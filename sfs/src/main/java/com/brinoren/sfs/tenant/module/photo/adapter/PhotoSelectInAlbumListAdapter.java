/*
 * Lists the photos of one album for selection, showing each photo's small image and title in a
 * reused row. setData stores the album details and the photo array together. The count, item and
 * row methods read the array, and the two getters hand both values back to callers.
 */
package com.brinoren.sfs.tenant.module.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.response.PhotoAlbumDetailResponseBean.Photo_album_detail_info;
import com.brinoren.sfs.libapi.bean.response.PhotoAlbumDetailResponseBean.Photo_detail_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

public class PhotoSelectInAlbumListAdapter extends ModuleBaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * The array passed to setData, held as is without copying; null until then, which gives a
	 * count of zero.
	 */
	private Photo_detail_info mPhoto_Piece_Infos[];
	private ImageLoader imageLoader;
	private Photo_album_detail_info mAlbum_Detail_Info;

	public PhotoSelectInAlbumListAdapter(Context context, ImageLoader imageLoader) {
		super(context);
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.imageLoader = imageLoader;
	}

	@Override
	public int getCountInner() {
		if(mPhoto_Piece_Infos == null) {
			return 0;
		} else {
			return mPhoto_Piece_Infos.length;
		}
	}

	@Override
	public Object getItemInner(int position) {
		if(mPhoto_Piece_Infos == null) {
			return null;
		} else {
			return mPhoto_Piece_Infos[position];
		}
	}

	@Override
	public View getViewInner(int position, View convertView, ViewGroup parent)
	{

		Photo_detail_info photo_info = mPhoto_Piece_Infos[position];

		ViewHolder holder;
		// Inflates and wires a row only when none is offered for reuse; later calls take the
		// holder back from the view's tag and just rebind it.
		if (convertView == null)
		{
			// 作成
			convertView = inflater.inflate(R.layout.list_row_module_photo_create_custom_album_select_photo_list, parent, false);
			holder = new ViewHolder();

			CustomImageLoaderView iv = (CustomImageLoaderView) convertView.findViewById(R.id.music_trackList_item_jacket_networkImageView);
			holder.photoImageView = iv;
			holder.photoNameTextView = (TextView) convertView.findViewById(R.id.music_trackList_item_title_textView);

			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)convertView.getTag();
		}

		holder.bind(photo_info, imageLoader);

		return convertView;
	}

	static class ViewHolder
	{
		ImageView addImageView;
		CustomImageLoaderView photoImageView;
		TextView photoNameTextView;

		/**
		 * Every rebind overwrites both the image URL and the title, so a reused row never keeps
		 * the previous photo's content.
		 */
		public void bind(Photo_detail_info photo_info, ImageLoader imageLoader) {

			photoImageView.setImageUrl(photo_info.getPhoto_image_small_url(), imageLoader);
			photoNameTextView.setText(photo_info.getPhoto_title());
		}
	}

	/**
	 * Both values are replaced together, overwriting whatever album was set before.
	 */
	public void setData(Photo_album_detail_info album_info,  Photo_detail_info[] infos){
		mPhoto_Piece_Infos = infos;
		mAlbum_Detail_Info = album_info;
	}

	public Photo_album_detail_info getAlbum_detail_info() {
		return mAlbum_Detail_Info;
	}
	public Photo_detail_info[] getmPhoto_Piece_Infos() {
		return mPhoto_Piece_Infos;
	}
}
