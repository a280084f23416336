/*
 * Adapter that shows downloaded video entries as list rows. Each row gets a thumbnail, a title, a
 * status or size line, and either a download-state button or a completed-item popup menu; rows
 * also get edit-mode checkboxes and a swipe-left gesture that reveals a delete button. User
 * actions go to the listeners the host sets, and each action carries a numeric tap type. One
 * gesture detector serves every row. flingViewEvent points it at a row through flingTargetView and
 * flingTargetIndex, and it toggles vertical scrolling on the CustomLinearLayoutManager. The host
 * must call setCustomLinearLayoutManager and set the listeners before the user touches rows, and
 * it must refresh the list itself, because none of the mutators below notify the RecyclerView.
 */
package com.brinoren.sfs.tenant.module.vod.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.Formatter;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.database.entity.VodDownloadEntity;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.common.ui.customview.DownloadButtonView;
import com.brinoren.sfs.tenant.module.base.util.VodDownloadUtil;
import com.brinoren.sfs.tenant.module.vod.fragment.VodDownloadDetailFragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * VOD DL詳細画面 用リストアダプター
 */
public class VodDownloadDetailListRecyclerAdapter extends RecyclerView.Adapter<VodDownloadDetailListRecyclerAdapter.ViewHolder>
{
	// リストアイテムのクリックリスナー処理
	public interface OnItemClickListener
	{
		/** アイテムがクリックされたとき	*/
		void onItemClick(VodDownloadDetailListRecyclerAdapter adapter, VodDownloadDetailListData item, int position, long tapType);
	}

	// チェックボックスのクリックリスナー処理
	public interface OnCheckboxClickListener
	{
		/** チェックボックスがクリックされたとき  */
		void onClick(View view);
	}

	// 個別削除ボタンのクリックリスナー処理
	public interface OnListitemDeleteButtonClickListener
	{
		/** 個別削除ボタンがクリックされたとき  */
		void onClick(VodDownloadDetailListData item);
	}

	// 画面遷移のリスナー処理
	public interface OnChangeScreenListener
	{
		/** 画面遷移（VOD詳細リスト）をリクエスト  */
		void onChangeScreenVodDetail();
	}

	/** ViewType : 動画 */
	private static final int VIEWTYPE_ITEM = 0;
	/** 削除ボタンアニメーション時間 */
	private static final int ANIMATION_TIME_DELETE_BTN = 100;

	/** コンテキスト */
	private Context mContext;

	/** リストデータ	*/
	private List<VodDownloadDetailListData> vodDownloadDetailListDataList = new ArrayList<>();

	/** リストアイテムクリックイベントリスナー	*/
	private OnItemClickListener itemClickListener;

	/** チェックボックスクリックイベントリスナー	*/
	private OnCheckboxClickListener onCheckboxClickListener;

	/** 個別削除ボタンクリックイベントリスナー	*/
	private OnListitemDeleteButtonClickListener onListitemDeleteButtonClickListener;

	/** 画面遷移イベントリスナー	*/
	private OnChangeScreenListener onChangeScreenListener;

	/** 編集モード */
	private boolean isEditing = false;

	/** 削除ボタン横幅 */
	private int deleteBtnWidth = 0;

	/** オンライン  */
	private boolean onlineMode = false;

	/**
	 * One detector for all rows; flingViewEvent sets flingTargetView and flingTargetIndex before
	 * feeding each event, so the listener callbacks act on the row currently being touched.
	 */
	private GestureDetectorCompat gestureDetectorCompat;
	private View flingTargetView;
	private CustomLinearLayoutManager layoutManager;
	private int flingTargetIndex;
	/**
	 * Set on the first onScroll of a gesture and cleared on ACTION_UP in the row touch listener,
	 * so a finger-up can be told apart as a tap or the end of a drag.
	 */
	private boolean flingTargetViewSchrolled;

	private GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener()
	{
		@Override
		public boolean onDown(MotionEvent motionEvent) {

			// Returning true from onDown makes the detector keep tracking the gesture, so onScroll
			// and onFling get reported, and flingViewEvent returns true for ACTION_DOWN.
			return true;
		}

		//左か右にスクロールしたとき
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
		{
			// Vertical list scrolling is switched off while a row is dragged sideways;
			// flingViewEvent switches it back on at ACTION_UP.
			flingTargetViewSchrolled = true;
			layoutManager.setScrollVerticallyEnable(false);

			// The row follows the finger at half speed and is clamped to [-deleteBtnWidth, 0];
			// with width 200, X -50 and distanceX 40, newX is -70 and is applied as translation.
			float newX = flingTargetView.getX() - (distanceX / 2);
			if (0 < newX)
				flingTargetView.setX(0);
			else if (newX < -deleteBtnWidth)
				flingTargetView.setX(-deleteBtnWidth);
			else
				flingTargetView.setTranslationX(newX);

			return true;
		}

		//左か右にフリックしたとき
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
		{
			// Open threshold is a quarter of the button width, negative; with width 200 it is -50,
			// so only a fling after the row has slid past -50 opens it.
			int mDeleteBtnWidth = -deleteBtnWidth/4;

			// Fling velocity and direction are not checked, only the current position, and a fling
			// can only open a closed row; closing happens in flingViewEvent on ACTION_UP.
			if(!vodDownloadDetailListDataList.get(flingTargetIndex).isOpened && flingTargetView.getX() < mDeleteBtnWidth){

				flingTargetView.animate().translationX(-deleteBtnWidth).setDuration(ANIMATION_TIME_DELETE_BTN);
				vodDownloadDetailListDataList.get(flingTargetIndex).isOpened = true;
				// The cancel layout covers the opened row, so the next touch goes to
				// touchCancelLayout's listener, which closes the row through flingViewEvent.
				flingTargetView.findViewById(R.id.download_touch_cancel_layout).setVisibility(View.VISIBLE);
				return true;
			}

			// A false result lets flingViewEvent fall through to its ACTION_UP handling, which
			// snaps the row back to 0.
			return false;
		}
	};

	/** 画像ローダー */
	private ImageLoader mImageLoader;

	/**
	 * コンストラクタ
	 *
	 * @param context コンテキスト
	 */
	public VodDownloadDetailListRecyclerAdapter(Context context, ImageLoader imageLoader)
	{
		mContext = context;
		mImageLoader = imageLoader;
		// simpleOnGestureListener is a field initializer, so it already exists when the
		// constructor body runs.
		gestureDetectorCompat = new GestureDetectorCompat(mContext, simpleOnGestureListener);
		// Button width is read in pixels; it sets both the swipe clamp and the open threshold.
		deleteBtnWidth = mContext.getResources().getDimensionPixelSize(R.dimen.vod_download_list_delete_button_width);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// インフレータのインスタンス化
		LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);

		// There is only one view type, so every holder is an itemViewHolder, and onBindViewHolder
		// casts to it.
		return new itemViewHolder(mLayoutInflater.inflate(R.layout.list_row_module_vod_download_detail_list_item, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position)
	{
		// Any exception while binding is logged below, and the row stays as far as it got bound.
		try
		{
			if (getItemViewType(position) != VIEWTYPE_ITEM || vodDownloadDetailListDataList.size() <= 0)
				return;

			final itemViewHolder itemHolder = (itemViewHolder) holder;

			// Position is captured at bind time; every listener created here uses it until the row
			// is bound again.
			final int dataIndex = position;
			final VodDownloadDetailListData data = this.vodDownloadDetailListDataList.get(position);

			// A null bitmap clears the image and shows the no-image placeholder instead.
			itemHolder.thumbnail.setImageBitmap(data.thumbnailBmp);
			if(data.thumbnailBmp == null)
				itemHolder.noImage.setVisibility(View.VISIBLE);
			else
				itemHolder.noImage.setVisibility(View.GONE);
			itemHolder.titleTextView.setText(data.entity.episode_title);

			//storageエリアに表示する文言
			String storageText = "";

			//処理毎の表示を設定(進行中・待機中・ポーズ・エラー等)
			//※表示優先度
			//ダウンロード中 ＞ ダウンロード待機中 ＞ エラー ＞ 一時停止中 ＞ 完了済み
			if(data.viewingLimitResult == 0 && data.isFileExist) {
				// Only reached when the viewing-limit check passed and the file exists; any other
				// status value leaves storageText empty.
				if(data.entity.download_status == DownloadButtonView.DownloadStatus.DURING.ordinal()){
					storageText = mContext.getResources().getString(R.string.vod_download_top_during_download);
				}else if(data.entity.download_status == DownloadButtonView.DownloadStatus.WAIT.ordinal()){
					storageText = mContext.getResources().getString(R.string.vod_download_top_wait_download);
				}else if(data.entity.download_status == DownloadButtonView.DownloadStatus.ERROR.ordinal()
						|| data.entity.download_status == DownloadButtonView.DownloadStatus.ERROR_RETRY_FAILED.ordinal()
						|| data.entity.download_status == DownloadButtonView.DownloadStatus.ERROR_FILE_WRITE_ERROR.ordinal()
				){
					storageText = mContext.getResources().getString(R.string.vod_download_top_error_download);
				}else if(data.entity.download_status == DownloadButtonView.DownloadStatus.PAUSE.ordinal()){
					storageText = mContext.getResources().getString(R.string.vod_download_top_pause_download);
				}else if(data.entity.download_status == DownloadButtonView.DownloadStatus.COMPLETE.ordinal()){
					// Only completed items show their size, formatted by the platform as a short
					// human-readable string.
					storageText = Formatter.formatShortFileSize(mContext, data.entity.file_size_byte);
				}
			} else {
				//視聴期限切れ・ファイルなしはエラー表示
				storageText = mContext.getResources().getString(R.string.vod_download_top_error_download);
			}
			itemHolder.storageTextView.setText(storageText);

			// Tapping the thumbnail or title asks the host to play (tap type 21) only outside edit
			// mode; itemClickListener must already be set.
			final View.OnClickListener clickListener = new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					if (!isEditing) {
						// コンテンツ再生
						itemClickListener.onItemClick(VodDownloadDetailListRecyclerAdapter.this, data, dataIndex, 21L);
					}
				}
			};
			itemHolder.thumbnail.setOnClickListener(clickListener);
			itemHolder.titleTextView.setOnClickListener(clickListener);

			// Both controls are hidden first because recycled holders keep the visibility from
			// their previous item.
			itemHolder.downloadButtonView.setVisibility(View.GONE);
			itemHolder.menuView.setVisibility(View.GONE);

			// Button callbacks map to tap types 16 start, 17 pause, 18 resume, 19 cancel and 20
			// delete; the complete, all-start and all-cancel callbacks do nothing.
			DownloadButtonView.OnDownloadClickListener downloadClickListener = new DownloadButtonView.OnDownloadClickListener(){

				@Override
				public void onDownloadStartClick(DownloadButtonView downloadButtonView) {
					// 「ダウンロード」ボタンのクリック処理
					itemClickListener.onItemClick(VodDownloadDetailListRecyclerAdapter.this, data, dataIndex, 16L);
				}

				@Override
				public void onDownloadCompleteClick(DownloadButtonView downloadButtonView) {

				}

				@Override
				public void onDownloadAllStartClick(DownloadButtonView downloadButtonView) {

				}

				@Override
				public void onMenuPauseClick(DownloadButtonView downloadButtonView) {
					// 「ダウンロードを一時停止する」リンクのクリック処理
					itemClickListener.onItemClick(VodDownloadDetailListRecyclerAdapter.this, data, dataIndex, 17L);
				}

				@Override
				public void onMenuResumeClick(DownloadButtonView downloadButtonView) {
					// 「ダウンロードを再開する」リンクのクリック処理
					itemClickListener.onItemClick(VodDownloadDetailListRecyclerAdapter.this, data, dataIndex, 18L);
				}

				@Override
				public void onMenuCancelClick(DownloadButtonView downloadButtonView) {
					// 「ダウンロードを中止する」リンクのクリック処理
					itemClickListener.onItemClick(VodDownloadDetailListRecyclerAdapter.this, data, dataIndex, 19L);
				}

				@Override
				public void onMenuAllCancelClick(DownloadButtonView downloadButtonView) {

				}

				@Override
				public void onMenuDeleteClick(DownloadButtonView downloadButtonView) {
					// 「ファイルを削除する」リンクのクリック処理
					itemClickListener.onItemClick(VodDownloadDetailListRecyclerAdapter.this, data, dataIndex, 20L);
				}
			};

			//待機中(未ダウンロード)・ダウンロード中・ダウンロード一次停止中・エラーリトライ
			//モーダルウィンドウ表示時のリンク設定をする
			//いずれかに該当する場合、ダウンロードボタンを表示する
			if(
					data.entity.download_status == DownloadButtonView.DownloadStatus.DURING.ordinal()
					||	data.entity.download_status == DownloadButtonView.DownloadStatus.WAIT.ordinal()
					||	data.entity.download_status == DownloadButtonView.DownloadStatus.PAUSE.ordinal()
					||	data.entity.download_status == DownloadButtonView.DownloadStatus.ERROR.ordinal()
					||	data.entity.download_status == DownloadButtonView.DownloadStatus.ERROR_RETRY_FAILED.ordinal()
					||	data.entity.download_status == DownloadButtonView.DownloadStatus.ERROR_FILE_WRITE_ERROR.ordinal()
					||	(data.viewingLimitResult != 0 || !data.isFileExist)
			)
			{
				// The stored status is used as an index into the enum values; an out-of-range
				// value throws and is caught by the outer catch.
				DownloadButtonView.DownloadStatus entityStatus = DownloadButtonView.DownloadStatus.values()[data.entity.download_status];
				int entityProgress = data.entity.download_progress;

				// A viewing-limit failure wins over a missing file; values 4 and 5 pick the
				// download-limit variant, any other nonzero value picks ERROR_EXPIRED, and
				// progress is shown as 0.
				if(data.viewingLimitResult != 0){
					//視聴期限・視聴機器台数上限が 0 以外の時
					entityStatus = DownloadButtonView.DownloadStatus.ERROR_EXPIRED;
					if(data.viewingLimitResult == 4 || data.viewingLimitResult == 5)
						entityStatus = DownloadButtonView.DownloadStatus.ERROR_EXPIRED_DOWNLOAD_LIMIT;
					entityProgress = 0;
				}else if(!data.isFileExist){
					//ファイルが存在しない時
					entityStatus = DownloadButtonView.DownloadStatus.ERROR_NOT_EXIST;
					entityProgress = 0;
				}

				itemHolder.downloadButtonView.setDownloadStatus(entityStatus);
				itemHolder.downloadButtonView.setProgressValue(entityProgress);
				itemHolder.downloadButtonView.setVisibility(View.VISIBLE);
				itemHolder.downloadButtonView.setOnDdownloadClickListener(downloadClickListener);

				//エラーメッセージ表示
				String errMsg = VodDownloadUtil.getViewingLimitDateErrorMessage(mContext, data.viewingLimitResult);
				if (errMsg != null && errMsg.length() > 0) {
					itemHolder.downloadButtonView.setErrorMessage(errMsg);
				} else if(!data.isFileExist){
					String strErrMsg = mContext.getResources().getString(R.string.dialog_string_error_vod_download_play_not_file_message);
					itemHolder.downloadButtonView.setErrorMessage(strErrMsg);
				} else if (data.entity.download_status == DownloadButtonView.DownloadStatus.ERROR_RETRY_FAILED.ordinal()){
					String strErrMsg = mContext.getResources().getString(R.string.dialog_string_error_vod_download_retry_failed_error_message);
					itemHolder.downloadButtonView.setErrorMessage(strErrMsg);
				} else if (data.entity.download_status == DownloadButtonView.DownloadStatus.ERROR_FILE_WRITE_ERROR.ordinal()){
					String strErrMsg = mContext.getResources().getString(R.string.dialog_string_error_vod_download_file_write_error_message);
					itemHolder.downloadButtonView.setErrorMessage(strErrMsg);
				} else if (data.entity.download_status == DownloadButtonView.DownloadStatus.ERROR.ordinal()){
					String strErrMsg = mContext.getResources().getString(R.string.dialog_string_error_vod_download_corrupted_error_message);
					itemHolder.downloadButtonView.setErrorMessage(strErrMsg);
				}
				// The play overlay is only for completed, playable items.
				itemHolder.mainView.findViewById(R.id.small_thumbnail_playbutton).setVisibility(View.GONE);
				itemHolder.menuView.setVisibility(View.GONE);

			}
			else
			{
				// Reached only with a valid limit result and an existing file; completed rows show
				// the play icon and the overflow menu.
				if(data.entity.download_status == DownloadButtonView.DownloadStatus.COMPLETE.ordinal()){
					itemHolder.mainView.findViewById(R.id.small_thumbnail_playbutton).setVisibility(View.VISIBLE);
					itemHolder.downloadButtonView.setVisibility(View.GONE);
					itemHolder.menuView.setVisibility(View.VISIBLE);

					itemHolder.menuView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// The menu resource is chosen when the user taps, so a later
							// setOnlineMode call takes effect without rebinding.
							final PopupMenu menu = new PopupMenu(mContext, view);
							if (onlineMode) {
								menu.getMenuInflater().inflate(R.menu.menu_vod_download_complete_menu, menu.getMenu());
							} else {
								menu.getMenuInflater().inflate(R.menu.menu_vod_download_complete_offline_menu, menu.getMenu());
							}
							menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
								@Override
								public boolean onMenuItemClick(MenuItem item) {
									// The detail option calls onChangeScreenListener with no item
									// data; play and delete reuse tap types 21 and 20.
									if (item.getItemId() == R.id.menu_vod_download_menuitem_vod_detail) {
										onChangeScreenListener.onChangeScreenVodDetail();
									} else if (item.getItemId() == R.id.menu_vod_download_menuitem_play) {
										// コンテンツ再生
										itemClickListener.onItemClick(VodDownloadDetailListRecyclerAdapter.this, data, dataIndex, 21L);
									} else if (item.getItemId() == R.id.menu_vod_download_menuitem_complete_delete) {
										// ダウンロード済みコンテンツ削除
										itemClickListener.onItemClick(VodDownloadDetailListRecyclerAdapter.this, data, dataIndex, 20L);
									}
									// The click result is false for every item.
									return false;
								}
							});
							menu.show();
						}
					});
				}
			}

			if(!isEditing){
				itemHolder.checkboxLayout.setVisibility(View.GONE);
			}else{
				itemHolder.checkboxLayout.setVisibility(View.VISIBLE);
			}
			// The check state is restored from the data object because holders are reused.
			itemHolder.deleteCheckBox.setChecked(data.checked);
			itemHolder.deleteCheckBox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The toggle is based on data.checked, not on the widget's own state; the
					// widget and the list entry are both set so they stay equal before the host is
					// told.
					boolean isCheck = !(data.checked);
					itemHolder.deleteCheckBox.setChecked(isCheck);
					vodDownloadDetailListDataList.get(dataIndex).checked = isCheck;
					onCheckboxClickListener.onClick(v);
				}
			});

			// The same listener is attached to the sliding main view and to the thumbnail, title
			// and download button inside it, so swipes work wherever the row is touched.
			View.OnTouchListener touchListener = new View.OnTouchListener()
			{
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					boolean result = false;

					// In edit mode swiping is off and the event is not consumed here.
					if (isEditing){
						return false;
					} else {
						result = flingViewEvent(itemHolder.mainView, event, dataIndex);
					}

					// A finger-up the detector did not handle, with no drag and the target row
					// closed, counts as a tap; it is forwarded as a click only for the title,
					// thumbnail and download button.
					if (!result && event.getAction() == MotionEvent.ACTION_UP && !flingTargetViewSchrolled && !vodDownloadDetailListDataList.get(flingTargetIndex).isOpened) {
						Timber.d("onTouch() : MotionEvent.ACTION_UP, not schroll, isOpened == false. ");
						if(view.getId() == R.id.title ||
								view.getId() == R.id.small_thumbnail ||
								view.getId() == R.id.download_button){
							view.callOnClick();
						}
					}

					// Cleared after every finger-up so the next gesture starts out as a tap.
					if (event.getAction() == MotionEvent.ACTION_UP) flingTargetViewSchrolled = false;

					return result;
				}
			};
			itemHolder.mainView.setOnTouchListener(touchListener);

			// 各種ボタンタッチ時はframeLayoutが親になるので、ここでもtouch判定の実装。リストスクロールするかスワイプで開くかの判定です。各種ボタンがクリックされるようにclick処理をtouch処理の中で呼び出してあります。
			itemHolder.thumbnail.setOnTouchListener(touchListener);
			itemHolder.titleTextView.setOnTouchListener(touchListener);

			itemHolder.downloadButtonView.setOnTouchListener(touchListener);

			itemHolder.deleteBtnView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The delete button only acts while its row is swiped open.
					if(!vodDownloadDetailListDataList.get(dataIndex).isOpened)
						return;

					onListitemDeleteButtonClickListener.onClick(data);
				}
			});

			// The slide position is rebuilt from isOpened; in edit mode rows sit at 0 with the
			// cancel layout shown, so it catches taps to toggle the checkbox.
			if(!isEditing){
				if(vodDownloadDetailListDataList.get(dataIndex).isOpened){
					itemHolder.mainView.setX(-deleteBtnWidth);
					itemHolder.touchCancelLayout.setVisibility(View.VISIBLE);
				}else{
					itemHolder.mainView.setX(0);
					itemHolder.touchCancelLayout.setVisibility(View.GONE);
				}
			}else{
				itemHolder.mainView.setX(0);
				itemHolder.touchCancelLayout.setVisibility(View.VISIBLE);
			}

			// In edit mode this layout consumes every event and toggles the check on each
			// ACTION_UP; otherwise it feeds the gesture code, so a tap on an open row closes it.
			itemHolder.touchCancelLayout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					boolean result = true;
					if(isEditing){
						if (event.getAction() == MotionEvent.ACTION_UP){
							boolean isCheck = !(data.checked);
							itemHolder.deleteCheckBox.setChecked(isCheck);
							vodDownloadDetailListDataList.get(dataIndex).checked = isCheck;
							onCheckboxClickListener.onClick(itemHolder.deleteCheckBox);
						}
					}else{
						result = flingViewEvent(itemHolder.mainView, event, dataIndex);
					}

					Timber.d("touchCancelLayout onTouch() : END !!! ");
					return result;
				}
			});

		}
		catch (Exception e)
		{
			Timber.e(e, "");
		}
	}

	/**
	 * flingViewEvent returns true when the detector handled the event (down, drags, an opening
	 * fling); otherwise on ACTION_UP it re-enables scrolling and slides the row back to 0.
	 * Example: a slow release at -120 closes the row even past the threshold. Requires
	 * layoutManager to be set.
	 */
	private boolean flingViewEvent(View targetView, MotionEvent event, int index){

		flingTargetView = targetView;
		flingTargetIndex = index;
		if (gestureDetectorCompat.onTouchEvent(event))
			return true;

		if (event.getAction() == MotionEvent.ACTION_UP){

			if(!layoutManager.getScrollVerticallyEnable())
				layoutManager.setScrollVerticallyEnable(true);
			// Closing also clears isOpened and hides the cancel layout; a row that was only
			// dragged is just animated back.
			if(vodDownloadDetailListDataList.get(flingTargetIndex).isOpened){

				flingTargetView.animate().translationX(0).setDuration(ANIMATION_TIME_DELETE_BTN);
				vodDownloadDetailListDataList.get(flingTargetIndex).isOpened = false;
				flingTargetView.findViewById(R.id.download_touch_cancel_layout).setVisibility(View.GONE);
			}else{

				flingTargetView.animate().translationX(0).setDuration(ANIMATION_TIME_DELETE_BTN);
			}
		}

		return false;
	}

	@Override
	public int getItemCount()
	{
		// Guarded because setItemData stores whatever list it is given.
		return (vodDownloadDetailListDataList != null) ? vodDownloadDetailListDataList.size() : 0;
	}

	@Override
	public int getItemViewType(int position)
	{
		return VIEWTYPE_ITEM;
	}

	/**
	 * アイテムのクリックリスナーインタフェースの設定
	 *
	 * @param listener リスナーインタフェース
	 */
	public void setOnItemClickListener(OnItemClickListener listener)
	{
		itemClickListener = listener;
	}

	/**
	 * チェックボックスのクリックリスナーインタフェースの設定
	 *
	 * @param listener リスナーインタフェース
	 */
	public void setOnCheckboxClickListener(  VodDownloadDetailListRecyclerAdapter.OnCheckboxClickListener listener)
	{
		onCheckboxClickListener = listener;
	}

	/**
	 * 個別削除ボタンのクリックリスナーインタフェースの設定
	 *
	 * @param listener リスナーインタフェース
	 */
	public void setOnListitemDeleteButtonClickListener(VodDownloadDetailListRecyclerAdapter.OnListitemDeleteButtonClickListener listener)
	{
		onListitemDeleteButtonClickListener = listener;
	}

	/**
	 * 画面遷移のクリックリスナーインタフェースの設定
	 *
	 * @param listener OnChangeScreenListener
	 */
	public void setOnChangeScreenListener(VodDownloadDetailListRecyclerAdapter.OnChangeScreenListener listener)
	{
		onChangeScreenListener = listener;
	}

	/**
	 * アイテム自体のデータリストをセットする
	 *
	 * @param list リスト
	 */
	public void setItemData(List<VodDownloadDetailListData> list){

		// Keeps the caller's list reference without copying, so later changes on either side
		// affect both; the caller must notify the adapter.
		vodDownloadDetailListDataList = list;
	}

	/**
	 * アイテム自体の全選択・全解除指定
	 *
	 */
	public void setAllCheck(boolean isCheck){
		// An empty or null list is left as is; only the data changes, and the rows update on the
		// next bind.
		if(vodDownloadDetailListDataList == null || vodDownloadDetailListDataList.size() < 1)
			return;

		for(int i = 0; i < vodDownloadDetailListDataList.size(); i++){
			vodDownloadDetailListDataList.get(i).checked = isCheck;
		}
	}

	public void setCustomLinearLayoutManager(CustomLinearLayoutManager linearLayoutManager)
	{
		layoutManager = linearLayoutManager;
	}

	 /**
     * DLリストの編集モード指定
     *
     * @param isEditing 編集ステート
     */
    public void setEditing(boolean isEditing){
        // Switching mode in either direction closes every swiped row in the data; views reflect it
        // when rebound.
        this.isEditing = isEditing;

        for(int i = 0; i < vodDownloadDetailListDataList.size(); i++) {
            vodDownloadDetailListDataList.get(i).isOpened = false;
        }
    }

    /** オンラインモードセット
     * @param isOnline オンラインモード
     * */
    public void setOnlineMode(boolean isOnline){
    	onlineMode = isOnline;
	}

    /**
	 * アイテム自体のデータリストを取得する
     *
     * @return リスト
     */
	public List<VodDownloadDetailListData> getItemData(){

		// Returns the live list the adapter binds from.
		return vodDownloadDetailListDataList;
	}

	/** DLのIDに対しダウンロードステータスと進捗状況を設定する
	 *
	 * @param downloadKey DLのID
	 * @param status ダウンロードステータス
	 * @param progress 進捗状況
	 */
	public void setDownloadInfo(String downloadKey, DownloadButtonView.DownloadStatus status, int progress)
	{
		// Linear search for the first entry with this key; if none matches nothing changes. A null
		// status keeps the old status and progress -1 keeps the old progress, so (key, null, 40)
		// only sets progress to 40.
		int itemIndex = -1;
		for (int i = 0; i < vodDownloadDetailListDataList.size(); i++)
		{
			if (downloadKey.equals(vodDownloadDetailListDataList.get(i).downloadKey))
			{
				itemIndex = i;
				break;
			}
		}

		if (itemIndex == -1)
		{
			return;
		}
		else
		{
			if (status != null)
			{
				vodDownloadDetailListDataList.get(itemIndex).entity.download_status = status.ordinal();
			}
			if (progress != -1)
			{
				vodDownloadDetailListDataList.get(itemIndex).entity.download_progress = progress;
			}
		}
	}

	/** DLのIDに対しダウンロード情報を更新する
	 *
	 * @param downloadKey DLのID
	 * @param downloadData DLデータ
	 */
	public void setDownloadInfo(String downloadKey, VodDownloadDetailListData downloadData){

		// Replaces the first entry with a matching key; a missing key changes nothing.
		for(int i = 0; i < vodDownloadDetailListDataList.size(); i++) {
			if(downloadKey.equals(vodDownloadDetailListDataList.get(i).downloadKey)){

				vodDownloadDetailListDataList.set(i, downloadData);
				break;
			}
		}
	}

	/** DLのIDに対しダウンロード情報を削除する
     *
     * @param downloadKey DLのID
     */
    public void deleteDownloadInfoByKey(String downloadKey){

        // Removes only the first entry with the key; later duplicates stay.
        for(int i = 0; i < vodDownloadDetailListDataList.size(); i++) {
            if(downloadKey.equals(vodDownloadDetailListDataList.get(i).downloadKey)){

				vodDownloadDetailListDataList.remove(i);
                break;
            }
        }
    }

    /** DLのIDリストに対しダウンロード情報を削除する
     *
     * @param downloadKeyList DLのIDリスト
     */
    public void deleteDownloadInfoByKey(List<String> downloadKeyList){

        // Each key is removed independently; keys not present are ignored.
        for(String id : downloadKeyList) {
            deleteDownloadInfoByKey(id);
        }
    }

	/** ヘッダ表示データの取得
	 *
	 * @return ヘッダー表示データ
	 */
	public VodDownloadDetailFragment.VodDownloadHeaderData getHeaderData()
	{
		// Counts every entry and sums file_size_byte whatever the download status, so unfinished
		// items are included.
		int downloadNum = vodDownloadDetailListDataList.size();
		long totalSize = 0;
		for (int i = 0; i < vodDownloadDetailListDataList.size(); i++)
		{
			totalSize += vodDownloadDetailListDataList.get(i).entity.file_size_byte;
		}

		return new VodDownloadDetailFragment.VodDownloadHeaderData(downloadNum, totalSize);
	}

	/**
	 * Lets vertical scrolling be switched on and off. It starts with scrolling off; in this
	 * adapter flingViewEvent turns it on at ACTION_UP and onScroll turns it off while a row is
	 * dragged.
	 */
	public static class CustomLinearLayoutManager extends LinearLayoutManager
	{

		private boolean mIsScrollVertically = false;

		public CustomLinearLayoutManager(Context context)
		{
			super(context);
		}

		public boolean getScrollVerticallyEnable(){
			return mIsScrollVertically;
		}

		public void setScrollVerticallyEnable(boolean isEnable){
			mIsScrollVertically = isEnable;
		}

		@Override
		public boolean canScrollVertically()
		{
			// The RecyclerView asks this before scrolling vertically, so false blocks list
			// scrolling.
			return mIsScrollVertically;
		}
	}

	/**
	 * RecyclerView.ViewHolder ViewHolderBase<br>
	 * 基本となるViewHolderです。すべてのViewTypeはこのViewHolderを継承しています。
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder
	{
		/**
		 * コンストラクター
		 *
		 * @param itemView ルートとなるView
		 */
		public ViewHolder(View itemView)
		{
			super(itemView);
		}
	}

	/**
	 * 動画表示用ViewHolder
	 */
	public static class itemViewHolder extends ViewHolder
	{
		/** main view */
		public View mainView;
		/** チェックボタンレイアウト	*/
		public ViewGroup checkboxLayout;
		/** 編集 チェックボタン */
		public CheckBox deleteCheckBox;
		/** タイトル */
		public TextView titleTextView;
		/** ストレージ使用量 */
		public TextView storageTextView;
		/** サムネイル */
		public CustomImageLoaderView thumbnail;
		/** サムネイル なし */
		public ImageView noImage;
		/** DLボタン */
		public DownloadButtonView downloadButtonView;
		/** メニューボタン */
		public ImageView menuView;
		/** 削除ボタン */
		public View deleteBtnView;
		/** タッチキャンセルエリア */
		public View touchCancelLayout;

		/**
		 * コンストラクター
		 *
		 * @param itemView ルートとなるView
		 */
		public itemViewHolder(View itemView)
		{
			super(itemView);
			// mainView is the overlay layout that slides to reveal the delete button; the gesture
			// code also finds the cancel layout inside it by the same id.
			mainView = itemView.findViewById(R.id.download_overlay_layout);
			checkboxLayout = (ViewGroup) itemView.findViewById(R.id.download_delete_checkbox_layout);
			deleteCheckBox = (CheckBox) itemView.findViewById(R.id.delete_checkbox);
			thumbnail = (CustomImageLoaderView) itemView.findViewById(R.id.small_thumbnail);
			noImage = (ImageView) itemView.findViewById(R.id.small_thumbnail_no_image);
			titleTextView = (TextView) itemView.findViewById(R.id.title);
			storageTextView = (TextView) itemView.findViewById(R.id.storage);
			downloadButtonView = (DownloadButtonView) itemView.findViewById(R.id.download_button);
			menuView = (ImageView) itemView.findViewById(R.id.menu_button);
			deleteBtnView = itemView.findViewById(R.id.download_list_delete_button_layout);
			touchCancelLayout = itemView.findViewById(R.id.download_touch_cancel_layout);
		}
	}

	/**
	 * VOD ダウンロードデータ Entity
	 */
	public static class VodDownloadDetailListData
	{
		/** ダウンロード情報 */
		public VodDownloadEntity entity;

		/** サムネイルBitmap	*/
		public Bitmap thumbnailBmp;
		/** タップ状態	*/
		public boolean checked;
		/** ダウンロードオブジェクトを表すキー	*/
		public String downloadKey;
		/** 視聴期限・視聴機器台数チェック結果 */
		public int viewingLimitResult;
		/** ファイルチェック結果 */
		public boolean isFileExist;
		/** リストスワイプ状態 */
		public boolean isOpened = false;

		/**
		 * コンストラクター
		 *
		 * @param entity ダウンロード情報
		 */
		public VodDownloadDetailListData(VodDownloadEntity entity, Bitmap thumb, boolean checked, String key, int viewingLimitResult, boolean isFileExist)
		{
			// isOpened always starts false, so a new entry shows closed; thumb may be null and is
			// then shown as the no-image placeholder.
			this.entity = entity;
			this.thumbnailBmp = thumb;
			this.checked = checked;
			this.downloadKey = key;
			this.viewingLimitResult = viewingLimitResult;
			this.isFileExist = isFileExist;
		}
	}
}
