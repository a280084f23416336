/*
 * Shows a list of custom photo albums in a RecyclerView, optionally led by one banner row whose
 * image path is given to setData. setData resets the rows and decides whether row 0 is the banner,
 * then addData appends album entries. rowSectionTypeList records each row's type, and
 * MRB_SECTION_NUM shifts adapter positions onto indexes in photoCustomAlbumInfoList. Taps on
 * either row kind go to the registered AdapterView.OnItemClickListener, with the id argument
 * telling a banner tap from an album tap.
 */
package com.brinoren.sfs.tenant.module.photo.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.photo_custom_album_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PhotoCustomAlbumListRecyclerAdapter
	extends RecyclerView.Adapter<PhotoCustomAlbumListRecyclerAdapter.ViewHolder> {

	/**
	 * Holder for both row kinds; only the group matching the inflated root view's id is set and
	 * the other stays null, so binding must use the field that matches the row type.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
	    public ViewGroup memberGroup;
	    public ViewGroup dataGroup;
	    public ViewHolder(View v) {
	        super(v);
	        if(v.getId() == R.id.member_registration_row){
	            memberGroup = (ViewGroup)v;
	        } else if(v.getId() == R.id.playlist_custom_list_row){
	            dataGroup = (ViewGroup)v;
	        }
	    }
	}


	/**
	 * Passed as the id argument of onItemClick so the listener can tell a banner tap (1) from an
	 * album row tap (2).
	 */
	public static final int ON_TAP_MRB_SECTION = 1;
	public static final int ON_TAP_DATA_SECTION = 2;

	/**
	 * View type codes stored in rowSectionTypeList and returned by getItemViewType.
	 */
	private final int MRB_SECTION = 0;
	private final int DATA_SECTION = 1;

	/**
	 * MRB_SECTION_NUM is 1 when a banner row sits at position 0, else 0; DATA_SECTION_NUM mirrors
	 * the album list size.
	 */
	private int MRB_SECTION_NUM = 0;
	private int DATA_SECTION_NUM = 0;

	/**
	 * One entry per adapter row, in row order; stays null until setData runs.
	 */
	private ArrayList<Integer> rowSectionTypeList = null;

	private Context mContext = null;
	private ImageLoader mImageLoader;

	private List<photo_custom_album_info> photoCustomAlbumInfoList = new ArrayList<>(0);
	private String mSubscriptionImagePath;

	protected AdapterView.OnItemClickListener listener = null;

	public PhotoCustomAlbumListRecyclerAdapter(Context context) {
		mContext = context;
		mSubscriptionImagePath = "";
		// The context must be a GlobalNaviActivity, since the cast is what reaches the
		// application's shared ImageLoader.
		TenantApplication application = (TenantApplication)((GlobalNaviActivity)context).getApplication();
		mImageLoader = application.getImageLoader();
	}

	@Override
	public int getItemViewType(int position) {
		Timber.d("getItemViewType start position :: " + position);
		int result = DATA_SECTION;
		// Before setData, or for a position past the list, the lookup throws and the row falls
		// back to the album type.
		try{
			int value = rowSectionTypeList.get(position);
			result = value;
		} catch (Exception e) {
			// ignore
		}
		return result;
	}

	@Override
	public PhotoCustomAlbumListRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Timber.d("onCreateViewHolder start viewType :: " + viewType);
		// Each type inflates its own layout, and that layout's root id decides which holder field
		// gets filled.
		if (viewType == MRB_SECTION) {
			// MRBの場合
			View rowData = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_row_module_member_registration_banner, parent, false);
			return new ViewHolder(rowData);
		} else if (viewType == DATA_SECTION) {
			// コンテンツ一覧データの場合
			View rowData = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_row_module_playlist_custom, parent, false);
			return new ViewHolder(rowData);
		}
		return null;
	}

	@Override
	public void onBindViewHolder(final PhotoCustomAlbumListRecyclerAdapter.ViewHolder holder, final int position) {
		Timber.d("onBindViewHolder start position :: " + position);
		if (getItemViewType(position) == MRB_SECTION) {
			CustomImageLoaderView imgView = (CustomImageLoaderView) holder.memberGroup
				.findViewById(R.id.memberRegistrationImage);
			imgView.setImageUrl(mSubscriptionImagePath, mImageLoader);

			// サイズ
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Point point = RenewalUtil.getDisplaySize(wm, mContext);
            Timber.d("onBindViewHolder point.x :: "+point.x);
			// The banner spans the display width minus a 12dp margin on each side, at a 16:9
			// ratio; at 1080px wide and 3x density this gives 1080 - 36*2 = 1008 wide and
			// 1008*9/16 = 567 high.
			int width = point.x
					- RenewalUtil.convertDpToPx(mContext, 12) * 2;
			int height = width * 9 / 16;
			Timber.d("onBindViewHolder width :: "+width+" height :: "+height);

			FrameLayout.LayoutParams lparams = new FrameLayout.LayoutParams(width, height);
			lparams.gravity = Gravity.CENTER;
			imgView.setLayoutParams(lparams);
			imgView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onItemClick(null, holder.memberGroup, position, ON_TAP_MRB_SECTION);
				}
			});

			holder.memberGroup.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));

		} else if (getItemViewType(position) == DATA_SECTION) {
			Timber.d(" holder.dataGroup :: " + holder.dataGroup);
			// Subtracting the banner count maps the row to an album: with a banner, row 1 reads
			// album 0; without one, row 0 does.
			photo_custom_album_info info = photoCustomAlbumInfoList.get(position - MRB_SECTION_NUM);

			TextView textView = (TextView) holder.dataGroup.findViewById(R.id.date);

			textView.setText(info.getUpdate_date());

			textView = (TextView) holder.dataGroup.findViewById(R.id.title);

			textView.setText(info.getTitle());

			textView = (TextView) holder.dataGroup.findViewById(R.id.user_name);

			textView.setText(info.getNickname());

			//サムネイル画像
			CustomImageLoaderView thumbnail = (CustomImageLoaderView) holder.dataGroup
				.findViewById(R.id.playlist_thumbnail);
			thumbnail.setImageUrl(info.getImage_url(), mImageLoader);
			thumbnail = (CustomImageLoaderView) holder.dataGroup.findViewById(R.id.user_thumbnail);
			thumbnail.setImageUrl(info.getIcon(), mImageLoader);

			// 最初の同じ種別のコンテンツデータの表示の１件めの場合は境界線を非表示にする
			if (position - MRB_SECTION_NUM == 0 && MRB_SECTION_NUM == 0) {
				holder.dataGroup.findViewById(R.id.playlist_custom_border_line).setVisibility(View.GONE);
			} else {
				holder.dataGroup.findViewById(R.id.playlist_custom_border_line).setVisibility(View.VISIBLE);
			}

			holder.dataGroup.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onItemClick(null, holder.dataGroup, position, ON_TAP_DATA_SECTION);
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		Timber.d("getItemCount start MRB_SECTION_NUM :: " + MRB_SECTION_NUM + " DATA_SECTION_NUM :: "
			+ DATA_SECTION_NUM);
		// Total rows are the optional banner plus every album.
		return MRB_SECTION_NUM + DATA_SECTION_NUM;
	}

	/**
	 * Album count only, leaving out the banner row.
	 */
	public int getDataCount() {
		return DATA_SECTION_NUM;
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Replaces all rows: it clears both lists, puts the banner type first when path is non-empty,
	 * then appends the albums through addData.
	 */
	public void setData(photo_custom_album_info[] array,String path) {
		Timber.d("setData start :: ");
		if (rowSectionTypeList == null) {
			rowSectionTypeList = new ArrayList<Integer>(0);
		} else {
			rowSectionTypeList.clear();
		}

		mSubscriptionImagePath = path;

		// MRB表示
		if (path.length() > 0) {
			rowSectionTypeList.add(MRB_SECTION);
			MRB_SECTION_NUM = 1;
		} else {
			MRB_SECTION_NUM = 0;
		}

		if (photoCustomAlbumInfoList == null) {
			photoCustomAlbumInfoList = new ArrayList<photo_custom_album_info>(0);
		} else {
			photoCustomAlbumInfoList.clear();
		}

		addData(array);
		Timber.d("setData end rowSectionTypeList.size() :: " + rowSectionTypeList.size());
	}

	/**
	 * Appends albums after the existing rows, adding one album-type entry per item; it relies on
	 * setData having created rowSectionTypeList first. DATA_SECTION_NUM is recomputed from the
	 * list size rather than incremented.
	 */
	public void addData(photo_custom_album_info[] array) {

		for (int i = 0; i < array.length; i++) {
			photoCustomAlbumInfoList.add(array[i]);
			rowSectionTypeList.add(DATA_SECTION);
		}
		DATA_SECTION_NUM = photoCustomAlbumInfoList.size();
	}

	/**
	 * フォトアルバム情報を取得
	 * @param position リスト位置
	 * @return フォトアルバム情報
	 */
	public photo_custom_album_info getPhotoCustomAlbumInfo(int position) {
		photo_custom_album_info photoCustomAlbumInfo = null;

		try{
			// Returns null for the banner row (position 0 with a banner gives index -1) or any
			// position outside the album list, since the lookup exception is swallowed.
			photoCustomAlbumInfo = photoCustomAlbumInfoList.get(position - MRB_SECTION_NUM);
		} catch (Exception e){
			// ignore
		}
		return photoCustomAlbumInfo;
	}
}
