/*
 * Supplies a photo album grid. Each row is inflated once from the grid layout, wrapped in a
 * ViewHolder kept as the view's tag, and rebound on reuse with the album thumbnail, title and
 * member marks. All album data lives in one list: setData replaces its contents, addData extends
 * it, and the count and item lookups read the same list. The member flag is copied into each
 * ViewHolder only when the holder is created, so setIsMember must be called before rows are first
 * built for the flag to reach them.
 */
package com.brinoren.sfs.tenant.module.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.response.PhotoAlbumListV2ResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * フォトアルバムリスト GridView アダプタ クラスです。
 */
public class PhotoAlbumGridAdapter extends ModuleBaseAdapter {

    /**
     * フォトアルバムリストの情報{@link ArrayList}
     */
	private ArrayList<PhotoAlbumListV2ResponseBean.Photo_album_list_info> photo_album_list_info;

	 /**
     * 親コンテキスト
     */
	private Context context;

	/**
     * {@link ImageLoader} オブジェクト
     */
	private ImageLoader imageLoader;

	/**
     * レイアウトインフレータ
     */
	private LayoutInflater inflater;

	/**
	 * メンバー
	 */
	private Boolean isMember;

   /**
    * Constructor #1
    * 
    * @param context
    *            {@link Context}、親コンテキスト
    * @param mImageLoader
    *            {@link ImageLoader}
    */
	public PhotoAlbumGridAdapter(final Context context, final ImageLoader mImageLoader) {
		super(context);
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.imageLoader = mImageLoader;
	}


	/**
     *会員かどうか判定
     *
     * @param pIsMember 会員かどうか
     */
	public void setIsMember(boolean pIsMember) {
		// The value reaches rows only through ViewHolders created after this call; holders already
		// attached to recycled views keep the flag they were built with.
		isMember = pIsMember;
	}

   /**
    * (non-Javadoc)
    * 
    * @see ModuleBaseAdapter#getCountInner()
    */
	@Override
	public int getCountInner() {

		// The list stays null until setData or addData first runs, so an adapter that never
		// received data reports zero rows.
		if (photo_album_list_info == null) {
			return 0;
		}
		return photo_album_list_info.size();
	}

   /**
    * (non-Javadoc)
    * 
    * @see ModuleBaseAdapter#getItemInner(int)
    */
	@Override
	public Object getItemInner(final int location) {

		if (photo_album_list_info == null) {
			return null;
		}
		// location is passed straight to the list, so it must lie in 0..size-1.
		return photo_album_list_info.get(location);
	}

   /**
    * (non-Javadoc)
    * 
    * @see ModuleBaseAdapter#getViewInner(int, View, ViewGroup)
    */
	@Override
	public View getViewInner(final int position, View convertView, final ViewGroup parent) {

		// Reads the list directly rather than through getItemInner, so data must have been set
		// before any row is requested.
		PhotoAlbumListV2ResponseBean.Photo_album_list_info info = photo_album_list_info.get(position);

		ViewHolder holder;

		// View が存在しない場合
		if (convertView == null) {


			// layout 取得
			convertView = inflater.inflate(R.layout.fragment_module_photo_album_grid_layout, parent, false);

			// holder 生成
			holder = new ViewHolder(convertView,isMember);

			// タグ設定
			convertView.setTag(holder);

		} else {

			// タグからの holder 復帰
			holder = (ViewHolder) convertView.getTag();
		}

		// holder へのバインド イン
		holder.bind(info, imageLoader);

		return convertView;
	}

   /**
    * Set data
    * 
    * @param photo_album_list_info
    */
	public void setData(final PhotoAlbumListV2ResponseBean.Photo_album_list_info[] photo_album_list_info) {

		// The list object is created once and reused; later calls replace its contents, not the
		// list itself.
		if (this.photo_album_list_info == null) {
			this.photo_album_list_info = new ArrayList<PhotoAlbumListV2ResponseBean.Photo_album_list_info>();
		}

		if (this.photo_album_list_info.size() > 0) {
			this.photo_album_list_info.clear();
		}

		// A null array leaves the adapter empty, because the list was already cleared above.
		if (photo_album_list_info != null) {
			this.photo_album_list_info.addAll(Arrays.asList(photo_album_list_info));
		}
	}

   /**
    * Add data
    * 
    * @param photo_album_list_info
    */
	public void addData(final PhotoAlbumListV2ResponseBean.Photo_album_list_info[] photo_album_list_info) {

		if (this.photo_album_list_info == null) {
			this.photo_album_list_info = new ArrayList<PhotoAlbumListV2ResponseBean.Photo_album_list_info>();
		}

		// Unlike setData, this appends after the existing entries and does not check the array for
		// null; for example, 20 albums plus a page of 10 gives 30 rows.
		this.photo_album_list_info.addAll(Arrays.asList(photo_album_list_info));
	}

   /**
     * ViewHolder
     */
	static class ViewHolder {

		public CustomImageLoaderView mThumbnail;
		public TextView mTitle;
		public ImageView memberMark;
		public TextView memberMarkText;

		public Boolean isMember;

       /**
        * Constructor
        * 
        * @param convertView
        */
		public ViewHolder(View convertView,Boolean isMember) {
			// Photo album list thumbnail view
			mThumbnail = (CustomImageLoaderView) convertView.findViewById(R.id.music_album_thumbnail);
			// Set default loading image.
			mThumbnail.setDefaultImageResId(R.drawable.default_loading_image_background);
			// Set error loading image.
			mThumbnail.setErrorImageResId(R.drawable.error_loading_image_background);
			// Photo album list title text view
			mTitle = (TextView) convertView.findViewById(R.id.photo_title);
			// Member-only marks
			memberMark = (ImageView) convertView.findViewById(R.id.part_free_mark);
			memberMarkText = (TextView) convertView.findViewById(R.id.part_free_mark_text);

			// The flag is fixed for the life of this holder, even when its view is reused for
			// another album.
			this.isMember = isMember;

		}

       /**
        * Bind 機能
        * 
        * @param info
        */
		public void bind(final PhotoAlbumListV2ResponseBean.Photo_album_list_info info, ImageLoader loader) {

			// The URL is set with the shared loader on every bind, so a reused view switches to
			// the new album's image; the default and error images were set once in the
			// constructor.
			mThumbnail.setImageUrl(info.getImage_mid_url(), loader);

			// The marks are only switched to visible here; for members this bind leaves their
			// visibility as the layout or an earlier bind set it.
			if ( !isMember ) {
				memberMark.setVisibility(View.VISIBLE);
				memberMarkText.setVisibility(View.VISIBLE);
			}

			mTitle.setText(info.getP_album_title());
		}
	}
}
