/*
 * BaseAdapter for album grid cells built from music records: a thumbnail, title, artist, an
 * optional price label and a member mark. getViewInner reuses row views through a ViewHolder
 * stored as the view tag, and bind fills it from the record at that position. setData replaces the
 * list, staying empty for a null array, and addData appends to it. getMusicInfoAtIndex returns
 * null for positions past the end. setIsMember must be called before views are created, because
 * each holder copies the flag when it is constructed.
 */
package com.brinoren.sfs.tenant.module.music.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.music;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MusicAlbumGridAdapter extends ModuleBaseAdapter {

    private ArrayList<music> albumListDataRenewal;
	private ImageLoader imageLoader;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Boxed flag that stays null until setIsMember is called. Holders copy it at construction, so
	 * a later change reaches only newly created holders.
	 */
	private Boolean isMember;
	public void setIsMember(boolean isMember){this.isMember = isMember;}

	static class ViewHolder {
		public CustomImageLoaderView mThumbnail;
		public TextView mTitle;
		public TextView memberMarkText;
        public TextView mArtistName;
        public TextView mPrice;
        public ImageView memberMark;
        private Context mContext;
		public Boolean isMember;
		public ViewHolder(View v, Context context, Boolean isMember) {
			mThumbnail = (CustomImageLoaderView) v.findViewById(R.id.music_series_list_thumbnail);
			mThumbnail.setDefaultImageResId(R.drawable.default_loading_image_background);
			mThumbnail.setErrorImageResId(R.drawable.error_loading_image_background);
			mTitle = (TextView) v.findViewById(R.id.music_series_list_title);
			mPrice = (TextView) v.findViewById(R.id.music_series_list_price_text);
            mArtistName = (TextView) v.findViewById(R.id.music_artist_name);
            memberMark = (ImageView) v.findViewById(R.id.part_free_mark);
            memberMarkText = (TextView) v.findViewById(R.id.part_free_mark_text);

			this.isMember = isMember;
            this.mContext = context;
		}
		public void bind(music contentsListData, ImageLoader imageLoader) {

			mThumbnail.setImageUrl(contentsListData.getImage_small_url(), imageLoader);

			// This branch only makes the marks visible; bind never hides them.
			if( !isMember ){
				memberMark.setVisibility(View.VISIBLE);
				memberMarkText.setVisibility(View.VISIBLE);
			}
			mTitle.setText(contentsListData.getTitle());
            mArtistName.setText(contentsListData.getArtist());

            /**
             *  価格表示の指定あり→00000円
             */
            if (contentsListData.getMin_price_label() != null) {
                if (contentsListData.getMin_price_label().length() > 0) {
                    mPrice.setText(contentsListData.getMin_price_label() + " ～");
                    mPrice.setVisibility(View.VISIBLE);
                } else {
                    mPrice.setText("");
                    mPrice.setVisibility(View.GONE);
                }
            } else {
                mPrice.setText("");
                mPrice.setVisibility(View.GONE);
            }

            // The border is drawn only around a visible price: a 1 dp dark gray stroke over the
            // base color.
            if( mPrice.getVisibility() == View.VISIBLE ) {
                GradientDrawable border = new GradientDrawable();
                border.setColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE)); // 背景色
                border.setStroke(RenewalUtil.convertDpToPx(mContext, 1), ContextCompat.getColor(mContext, R.color.COL_DARKGRAY)); // 境界線
                // ここまで 枠線の表示

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mPrice.setBackground(border);
                } else {
                    // noinspection deprecation
                    mPrice.setBackgroundDrawable(border);
                }
            }

		}
	}


	public MusicAlbumGridAdapter(Context context, ImageLoader imageLoader) {
        super(context);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
		this.imageLoader = imageLoader;
	}

    @Override
    public int getCountInner() {
        if (null == albumListDataRenewal)
            return 0;
        return albumListDataRenewal.size();
    }

    @Override
    public Object getItemInner(int position) {
        if (null == albumListDataRenewal)
            return null;
        return albumListDataRenewal.get(position);
    }


    @Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {
		// Reads the list directly, so setData or addData must have run and position must be in
		// range.
		final music renewalResult = albumListDataRenewal.get(position);
		View v = null;
		ViewHolder holder = null;

		// A new row is inflated only when there is no convertView to recycle. A recycled row gets
		// its holder back from the tag.
		if (null == convertView ) {
			v = inflater.inflate(R.layout.fragment_module_music_grid_item, parent, false);
			holder = new ViewHolder(v, context, isMember);
			v.setTag(holder);
		} else {
			v = convertView;
			holder = (ViewHolder) v.getTag();
		}

		holder.bind(renewalResult, imageLoader);

		return v;
    }

	public void setData(music[] datas){
		if (albumListDataRenewal == null) {
			albumListDataRenewal = new ArrayList<>();
		}
		// Clearing keeps the same list object rather than creating a new one.
		if(albumListDataRenewal.size()>0){
			albumListDataRenewal.clear();
		}
		if (datas!=null){
			albumListDataRenewal.addAll(Arrays.asList(datas));
		}

	}

	public void addData(music[] datas){
		if (albumListDataRenewal == null) {
			albumListDataRenewal = new ArrayList<>();
		}
		albumListDataRenewal.addAll(Arrays.asList(datas));
	}

	public music getMusicInfoAtIndex(int position) {
		music musicTmp = null;
		// For a list of size 3, position 2 returns the item and position 3 returns null.
		if(albumListDataRenewal!= null && albumListDataRenewal.size() > position ) {
			musicTmp = albumListDataRenewal.get(position);
		}
		return musicTmp;
	}
}
