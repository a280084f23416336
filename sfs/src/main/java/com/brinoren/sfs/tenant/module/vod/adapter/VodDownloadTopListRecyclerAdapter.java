/*
 * Binds a list of downloaded or downloading VOD entries into RecyclerView rows. Each row shows a
 * thumbnail or a no-image placeholder, a title, and either a download status label or the stored
 * size. The adapter holds the caller's list and an editing flag. In editing mode a checkbox column
 * and a touch overlay appear, and tapping either one flips the entry's checked flag and reports it
 * through the checkbox listener. Outside editing mode, tapping a row forwards the entry to the
 * item listener. Changes made through setEditing, setAllCheck and setItemData show on screen only
 * after the caller has the RecyclerView rebind.
 */
package com.brinoren.sfs.tenant.module.vod.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.common.ui.customview.DownloadButtonView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class VodDownloadTopListRecyclerAdapter extends RecyclerView.Adapter<VodDownloadTopListRecyclerAdapter.ViewHolder>{
	private Context mContext = null;
	private ImageLoader mImageLoader = null;
	/**
	 * Same list object the caller passed to setItemData and gets back from getItemData, so checked
	 * flags changed here are visible to the caller; it may be null.
	 */
	private List<VodDownloadTopListData> vodDownloadTopListDataList = new ArrayList<VodDownloadTopListData>();
	/**
	 * Read at bind time to show or hide the checkbox column, and read again whenever a row is
	 * tapped or touched.
	 */
	private boolean isEditing = false;

	// データリストのタイプ
	private static final int VIEWTYPE_ITEM = 0;

	/**
	 * Called after a row's checked flag has been flipped, with the view that was clicked or
	 * touched; it has to be set before editing mode is used.
	 */
	private OnCheckboxClickListener onCheckboxClickListener;
	public interface OnCheckboxClickListener{
		void onClick(View view);
	}

	/**
	 * Receives the adapter, the bound position and the entry when a row is tapped outside editing
	 * mode; it has to be set before rows are tapped.
	 */
	private OnItemClickListener itemClickListener;
    public interface OnItemClickListener {
        void onItemClick(VodDownloadTopListRecyclerAdapter parent, int position, VodDownloadTopListData data);
    }

	public VodDownloadTopListRecyclerAdapter(
            Context context,
            ImageLoader imageLoader
	){
		this.mContext = context;
		this.mImageLoader = imageLoader;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(mContext);

		// ＶＯＤ一覧の行
		View view = inflater.inflate(R.layout.list_row_module_vod_download_top_list_item, parent,false);
		// Always an itemViewHolder, which the cast in onBindViewHolder relies on.
		return new itemViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		try {
			switch (getItemViewType(position)) {
			case VIEWTYPE_ITEM:
				// Guards the get below when the list is empty.
				if (vodDownloadTopListDataList.size() > 0){

					// ＶＯＤサムネイル
					itemViewHolder itemHolder = (itemViewHolder)holder;
					final VodDownloadTopListData data = vodDownloadTopListDataList.get(position);
					itemHolder.thumbnail.setImageBitmap(data.thumbnailBmp);
					// A null bitmap also clears the image view above, so a reused row never keeps
					// another entry's thumbnail.
					if (data.thumbnailBmp == null){
						// ＶＯＤサムネイルがない場合、NO IMAGE画像を表示
						itemHolder.noImage.setVisibility(View.VISIBLE);
					} else {
						itemHolder.noImage.setVisibility(View.GONE);
					}

					// タイトル
					itemHolder.titleTextView.setText(data.title);

					// ストレージもしくはステータス
					String storageOrStatusText = "";
					// The status is an ordinal of DownloadButtonView.DownloadStatus, so this chain
					// depends on that enum's declaration order. The three error statuses share one
					// label, and only COMPLETE shows the byte count, which
					// Formatter.formatShortFileSize turns into a short size string. Any other
					// ordinal leaves the text empty.
					if(data.dispStatusOrdinal == DownloadButtonView.DownloadStatus.DURING.ordinal()){
						//データがダウンロード中の場合
						storageOrStatusText =  mContext.getResources().getString(R.string.vod_download_top_during_download);
					}else if(data.dispStatusOrdinal == DownloadButtonView.DownloadStatus.WAIT.ordinal()){
						//データがダウンロード待ちの場合
						storageOrStatusText =  mContext.getResources().getString(R.string.vod_download_top_wait_download);
					}else if(data.dispStatusOrdinal == DownloadButtonView.DownloadStatus.ERROR.ordinal()
							|| data.dispStatusOrdinal == DownloadButtonView.DownloadStatus.ERROR_RETRY_FAILED.ordinal()
							|| data.dispStatusOrdinal == DownloadButtonView.DownloadStatus.ERROR_FILE_WRITE_ERROR.ordinal()){
						//データのダウンロードに失敗の場合（ステータスが複数あるので統合）
						storageOrStatusText =  mContext.getResources().getString(R.string.vod_download_top_error_download);
					}else if(data.dispStatusOrdinal == DownloadButtonView.DownloadStatus.PAUSE.ordinal()){
						//データのダウンロードを停止中の場合
						storageOrStatusText =  mContext.getResources().getString(R.string.vod_download_top_pause_download);
					}else if(data.dispStatusOrdinal == DownloadButtonView.DownloadStatus.COMPLETE.ordinal()){
						//データのダウンロードが完了している場合
						storageOrStatusText =  Formatter.formatShortFileSize(mContext, data.storage);
					}

					itemHolder.storageTextView.setText(storageOrStatusText);

					// ＶＯＤアイテム選択
					itemHolder.mainView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// ＶＯＤアイテム選択処理
							if (!isEditing){
								// Passes the position and entry captured when this row was bound.
								itemClickListener.onItemClick(VodDownloadTopListRecyclerAdapter.this, position, data);
							}
						}
					});

					// チェックボックス
					if (isEditing == false){
						// 通常表示モードの設定
						itemHolder.checkboxLayout.setVisibility(View.GONE);


						// With the overlay gone, touches reach mainView and its click listener.
						itemHolder.touchCancelLayout.setVisibility(View.GONE);
					}else{
						// 削除対象選択モードの設定
						itemHolder.checkboxLayout.setVisibility(View.VISIBLE);

						// The visible overlay lies over the row and takes its touches; see the
						// touch listener below.
						itemHolder.touchCancelLayout.setVisibility(View.VISIBLE);
					}
					// Rows are reused, so the box is reset from the entry on every bind.
					itemHolder.deleteCheckBox.setChecked(data.checked);
					itemHolder.deleteCheckBox.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The new value is derived from the entry, not from the box's own
							// toggle, so box and entry end up equal; for example, an unchecked
							// entry and its box both become checked.
							boolean checked = !data.checked;
							itemHolder.deleteCheckBox.setChecked(checked);
							vodDownloadTopListDataList.get(position).checked = checked;
							onCheckboxClickListener.onClick(v);
						}
					});
					// In editing mode the overlay turns a finished touch anywhere on the row into
					// the same toggle as a checkbox click.
					itemHolder.touchCancelLayout.setOnTouchListener(new View.OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							if (isEditing){
								if(event.getAction() == MotionEvent.ACTION_UP){
									boolean checked = !data.checked;
									itemHolder.deleteCheckBox.setChecked(checked);
									vodDownloadTopListDataList.get(position).checked = checked;
									onCheckboxClickListener.onClick(v);
								}
								// Consuming every event, ACTION_DOWN included, keeps the gesture
								// on the overlay, so the row underneath never sees it as a click.
								return true;
							} else {
								// Returning false lets the touch fall through to the row.
								return false;
							}
						}
					});

				}
				break;
			default:
				break;
			}
		} catch (Exception e) {
			// 例外発生
			Timber.e(e, "");
		}
	}

	@Override
	public int getItemCount() {
		// Returns 0 when setItemData was given null.
		return (this.vodDownloadTopListDataList != null ? this.vodDownloadTopListDataList.size(): 0);
	}

	/**
	 * アイテムクリックのリスナ設定
	 */
	public void setOnItemClickListener(OnItemClickListener listener) {
    	this.itemClickListener = listener;
    }

	/**
	 * チェックボックスクリックのリスナ設定
	 */
	public void setOnCheckboxClickListener(final OnCheckboxClickListener listener) {
		this.onCheckboxClickListener = listener;
	}


	/**
	 * 全選択
	 * @param isChecked 全選択するかどうかのフラグ
	 */
	public void setAllCheck(boolean isChecked){
		// Only the entries change; the caller has to refresh the list to redraw the boxes.
		if (this.vodDownloadTopListDataList != null && this.vodDownloadTopListDataList.size() >= 1){
			for(int i=0; i<this.vodDownloadTopListDataList.size(); i++){
				vodDownloadTopListDataList.get(i).checked = isChecked;
			}
		}
	}

	/**
	 * 編集中かどうかの設定
	 * @param isEditing 編集中かどうかのフラグ
	 */
	public void setEditing(boolean isEditing){
		// Rows that are already bound keep their old layout until they are rebound.
		this.isEditing = isEditing;
	}

	/**
	 * TOP画面の一覧＆ステータス情報を設定
	 * @param listDataList
     */
	public void setItemData(final List<VodDownloadTopListData> listDataList){
		// Keeps the given reference without copying it, so later changes to that list change what
		// the adapter shows once rows rebind.
		this.vodDownloadTopListDataList = listDataList;
	}

	/**
	 * TOP画面の一覧＆ステータス情報を取得
     */
	public List<VodDownloadTopListData> getItemData(){
		return this.vodDownloadTopListDataList;
	}

	/**
	 * RecyclerViewのViewHolder
	 *
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public ViewHolder(View itemView) {
			super(itemView);
		}
	}

	/**
	 * Every row uses the one item layout.
	 */
	@Override
	public int getItemViewType(int position) {
		// トップの場合
		return VIEWTYPE_ITEM;
	}

	/**
	 * ＶＯＤ情報
	 *
	 */
	public static class itemViewHolder extends ViewHolder {
		public View mainView;
		public ViewGroup checkboxLayout;
		public CheckBox deleteCheckBox;
		public CustomImageLoaderView thumbnail;
		public ImageView noImage;
		public TextView titleTextView;
		public TextView storageTextView;
		public View touchCancelLayout;

		/**
		 * Looks up each child view once so that later binds can reuse the references.
		 */
		public itemViewHolder(View view) {
			super(view);
			this.mainView = view;
			this.checkboxLayout = (ViewGroup)view.findViewById(R.id.download_delete_checkbox_layout);
			this.deleteCheckBox = (CheckBox)view.findViewById(R.id.delete_checkbox);
			this.thumbnail = (CustomImageLoaderView)view.findViewById(R.id.small_thumbnail);
			this.noImage = (ImageView)view.findViewById(R.id.small_thumbnail_no_image);
			this.titleTextView = (TextView)view.findViewById(R.id.title);
			this.storageTextView = (TextView)view.findViewById(R.id.storage);
			this.touchCancelLayout = view.findViewById(R.id.download_touch_cancel_layout);
		}
	}

	/**
	 * ＴＯＰ画面ＶＯＤ情報クラス
	 *
	 *
     */
	public static class VodDownloadTopListData {
		// ＳＦＳサービスから配信されたコンテンツＩＤ
		public int composedContentsId;
		// サムネイル画像
		public Bitmap thumbnailBmp;
		// ＶＯＤタイトル
		public String title;
		// ダウンロードストレージサイズ（バイト単位）
		public long storage;
		// チェックボックスが選択されているかどうか
		public boolean checked;
		// ＴＯＰ画面に表示するステータス（DownloadButtonView.DownloadStatusの序数）
		public int dispStatusOrdinal;

		/**
		 * isChecked sets the initial box state, and dispStatusOrdinal has to be a DownloadStatus
		 * ordinal for the status label to appear.
		 */
		public VodDownloadTopListData(int composedContentsId, Bitmap thumbnailBmp, String title, long storage, boolean isChecked, int dispStatusOrdinal){
			this.composedContentsId = composedContentsId;
			this.thumbnailBmp = thumbnailBmp;
			this.title = title;
			this.storage = storage;
			this.checked = isChecked;
			this.dispStatusOrdinal = dispStatusOrdinal;
		}
	}
}
