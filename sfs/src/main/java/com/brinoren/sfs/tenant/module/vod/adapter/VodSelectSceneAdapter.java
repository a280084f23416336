/*
 * Shows scene-selection thumbnail sheets in a list, one full-width image per sheet, and turns a
 * tap on a sheet into a chosen scene. Each sheet is treated as a grid of 5 columns by 10 rows. A
 * tapped cell is cut out of the cached sheet, stored as PNG bytes, and paired with a scene time of
 * 3 per column, 15 per row and 150 per sheet. setData starts loading sheets through
 * SelectSceneThumbnailCacheManager, whose callbacks mark each sheet's status and grow the item
 * count. The context has to be a VodSelectSceneActivity, which shows and hides the progress dialog
 * and is told when a scene is picked.
 */
package com.brinoren.sfs.tenant.module.vod.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brinoren.sfs.libapi.bean.response.PlayerParamResponseBean.Sqnscn_url;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.base.util.IOUtils;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.vod.activity.VodSelectSceneActivity;
import com.brinoren.sfs.tenant.module.vod.bean.response.ThumbnailResponseBean;
import com.brinoren.sfs.tenant.module.vod.manager.SelectSceneThumbnailCacheManager;
import com.brinoren.sfs.tenant.module.vod.manager.listener.SceneThumbnailCacheManagerListener;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class VodSelectSceneAdapter extends BaseAdapter implements GestureDetector.OnGestureListener,SceneThumbnailCacheManagerListener{
	/**
	 * Per-sheet load state; only COMPLETE sheets are drawn from cache and accept taps.
	 */
	private enum ThumbnailStatus {
		/** 読み込み中 */
		LOADING,
		/** ダウンロード完了 */
		COMPLETE,
		/** エラー*/
		ERROR
	}

	private GestureDetector gestureDetector;
	/**
	 * Its keys also become the keys of statusMap, which getView and onSingleTapUp look up with
	 * position + 1 as a string.
	 */
	private Map<String,Sqnscn_url> sqnscns;
	private Context context;
	private int duration;
	private Map<String, ThumbnailStatus> statusMap;
	private SelectSceneThumbnailCacheManager selectSceneThumbnailCacheManager;
	/**
	 * Number of sheets whose load has ended, with or without success; getCount returns it, so the
	 * list grows as callbacks arrive.
	 */
	private int completeNum;

	/**
	 * Last view returned for each position, read back by getPositionView.
	 */
	private HashMap<Integer,View> viewHolder = new HashMap<>();

	/**
	 * Size of one grid cell in pixels of the touched view, set again on each touch.
	 */
	float tapWidth;
	float tapHeight;

	/**
	 * PNG bytes of the last successfully sliced cell; together with sceneTime and page it holds
	 * the result of the last accepted tap.
	 */
	byte[] bmpArray;
	private int sceneTime;
	int page;

	private int dispWidth;

	protected ProgressDialog progressDialog = null;

	/**
	 * The display width is read once here and used as the width of every sheet image.
	 */
	public VodSelectSceneAdapter(Context context){
		this.context = context;
		this.gestureDetector = new GestureDetector(context, this);
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Point point = RenewalUtil.getDisplaySize(windowManager, context);
		this.dispWidth = point.x;
	}

	/* (非 Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return completeNum;
	}

	public void setData(Map<String,Sqnscn_url> sqnscns,int duration) {
		this.sqnscns = sqnscns;
		this.duration = duration;
		// Every key starts as LOADING, so nothing is drawn from cache or tappable until its
		// callback arrives.
		statusMap = new HashMap<>();
		for (String thumbnail : this.sqnscns.keySet()){
			statusMap.put(thumbnail,ThumbnailStatus.LOADING);
		}
		selectSceneThumbnailCacheManager = new SelectSceneThumbnailCacheManager(this.sqnscns,context);
		selectSceneThumbnailCacheManager.setThumbnailCacheManagerListener(this);

		// Loading starts at index 0, and the dialog shown next stays up until the first callback.
		selectSceneThumbnailCacheManager.getThumbnailsFromWeb(0);
		showProgressDialog(context.getString(R.string.vod_select_scene_get_thumb));
		// Resets the count so the list stays empty until a sheet finishes.
		completeNum = 0;
	}

	/* (非 Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int arg0) {
		return null;
	}

	/* (非 Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	/* (非 Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = null;
		try {
		    if (convertView != null)	{
		    	imageView 	= (ImageView) convertView;
		    }else {
		    	imageView = new ImageView(context);
		    }
			// Positions are 0-based and status keys 1-based, so position 0 reads key "1".
			ThumbnailStatus state = statusMap.get(String.valueOf(position+1));
			if (ThumbnailStatus.COMPLETE == state){
				Bitmap inputImage = selectSceneThumbnailCacheManager.getThumbnailFromCache(position+1);
				// A COMPLETE sheet that is missing from cache falls back to the placeholder.
				if(inputImage == null) {
					Drawable inImage = ResourceHelper.getDrawable(context,R.drawable.img_no_scene);
					imageView.setImageDrawable(inImage);
				} else {
					imageView.setImageBitmap(inputImage);
					// Height is scaled by the same factor as width to keep the proportions; with a
					// 1080-pixel display and a 540×1000 sheet the factor is 2.0 and the row
					// becomes 1080×2000.
					float aspectRatio =  (float)dispWidth / (inputImage.getWidth()) ;
					AbsListView.LayoutParams params = new AbsListView.LayoutParams(dispWidth, (int)(inputImage.getHeight() * aspectRatio));

					imageView.setLayoutParams(params);
				}
			} else {
				Drawable inImage = ResourceHelper.getDrawable(context,R.drawable.img_no_scene);
				imageView.setImageDrawable(inImage);
			}
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The tag carries the position to the touch listener.
			imageView.setTag(position);
			imageView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Cell size of this view's 5-by-10 grid, so onSingleTapUp can turn a
					// coordinate into a column and a row.
					tapWidth = v.getWidth()/5F;
					tapHeight = v.getHeight()/10F;
					// For ACTION_DOWN the detector's result comes from onDown, which returns true,
					// so the view keeps receiving the rest of the gesture.
					boolean result = gestureDetector.onTouchEvent(event);
					// page is stored after each event, so by the ACTION_UP that fires
					// onSingleTapUp, the preceding ACTION_DOWN has already set it to this view's
					// position.
					page = (Integer)v.getTag();
					return result;
				}
			});
		}catch(Exception e){
			e.printStackTrace();
			// A view that fails to build is returned as null.
			return null;
		}
		try {
			viewHolder.put(position,imageView);
		}catch(Exception e){
			e.printStackTrace();
		}
		return imageView;
	}

	public View getPositionView(int position) {
		return  viewHolder.get(position);
	}

	/* (非 Javadoc)
	 * @see android.view.GestureDetector.OnGestureListener#onDown(android.view.MotionEvent)
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	/* (非 Javadoc)
	 * @see android.view.GestureDetector.OnGestureListener#onFling(android.view.MotionEvent, android.view.MotionEvent, float, float)
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return true;
	}

	/* (非 Javadoc)
	 * @see android.view.GestureDetector.OnGestureListener#onLongPress(android.view.MotionEvent)
	 */
	@Override
	public void onLongPress(MotionEvent e) {
	}

	/* (非 Javadoc)
	 * @see android.view.GestureDetector.OnGestureListener#onScroll(android.view.MotionEvent, android.view.MotionEvent, float, float)
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return true;
	}

	/* (非 Javadoc)
	 * @see android.view.GestureDetector.OnGestureListener#onShowPress(android.view.MotionEvent)
	 */
	@Override
	public void onShowPress(MotionEvent e) {
	}

	/* (非 Javadoc)
	 * @see android.view.GestureDetector.OnGestureListener#onSingleTapUp(android.view.MotionEvent)
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// Sheets that are still loading or failed ignore taps.
		ThumbnailStatus state = statusMap.get(String.valueOf(page+1));
		if (ThumbnailStatus.COMPLETE != state){
			return true;
		}
		// Column 0 to 4 and row 0 to 9 of the tapped cell.
		int width = (int)(e.getX()/tapWidth);
		int height = (int)(e.getY()/tapHeight);
		// 動画の長さを超えるシーンは選択しない
		if (duration != 0 && duration < (width*3 + height*5*3 + page*10*5*3)) {
			// Reached when duration is nonzero and the cell's time, computed as for sceneTime
			// below, lies past it; a duration of 0 turns this limit off.
			return true;
		}
		ByteArrayOutputStream stream = null;
		boolean sliced = false;
		try {
			// Slices the same sheet whose status was checked above.
			Bitmap bmp = sliceThumbnail(selectSceneThumbnailCacheManager.getThumbnailFromCache(page + 1), width, height);
			stream = new ByteArrayOutputStream();
			// PNG is lossless, so the quality argument has no effect.
			bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
			bmpArray = stream.toByteArray();
			// Each column adds 3, each row 15 (5 columns × 3) and each sheet 150 (10 rows × 15);
			// for sheet 2, row 4, column 3 that is 9 + 60 + 300 = 369.
			sceneTime = width * 3 + height * 5 * 3 + page * 10 * 5 * 3;
			// Set last, so it is true only when slicing, encoding and both result fields have all
			// succeeded.
			sliced = true;
		}catch(Exception ex){
			ex.printStackTrace();
		}finally {
			// The activity is notified only when slicing succeeds.
			IOUtils.close(stream);
			if (sliced) {
				((VodSelectSceneActivity) context).sceneSelected();
			}
		}
		return true;
	}

	public int calcStartCount(int height, int page){
		// Converts a pixel offset into a row, then counts the cells before that row; with
		// tapHeight 100, height 250 and page 1, row 2 gives 50 + 10 = 60.
		int startCount = (int)(height/tapHeight);
		startCount = page * 5 * 10 + startCount * 5;
		Log.d("selectMovie","start = " + startCount);
		return startCount;
	}

	private Bitmap sliceThumbnail(Bitmap seImage, int width, int height) {
		// Cell size in the sheet's own pixels, which can differ from the on-screen cell size used
		// to pick the column and row.
		int w = seImage.getWidth() / 5;
		int h = seImage.getHeight() / 10;
		return Bitmap.createBitmap(seImage, width * w, height * h, w, h, null, true);
	}

    /**
     * Both getters return the result of the last tap that reached sceneSelected.
     */
    public byte[] getBmpArray(){
		return bmpArray;
	}
	public int getSceneTime(){
		return sceneTime;
	}

	@Override
	public void thumbnailOnResponse(ThumbnailResponseBean responseBean) {
		// On success the status is keyed by the response index, while the two failure callbacks
		// key it by URL.
		statusMap.put(String.valueOf(responseBean.getIndex()),ThumbnailStatus.COMPLETE);
		completeNum ++;
		notifyDataSetChanged();
		// Only the first finished sheet, whether it succeeded or failed, closes the dialog.
		if(completeNum == 1){
			closeProgressDialog();
		}
	}

	@Override
	public void thumbnailOnException(String url, Exception e) {
		statusMap.put(url,ThumbnailStatus.ERROR);
		completeNum ++;
		notifyDataSetChanged();
		if(completeNum == 1){
			closeProgressDialog();
		}
	}

	@Override
	public void thumbnailOn404(String url) {
		statusMap.put(url,ThumbnailStatus.ERROR);
		completeNum ++;
		notifyDataSetChanged();
		if(completeNum == 1){
			closeProgressDialog();
		}
	}

	private void showProgressDialog(String message){
		((VodSelectSceneActivity)context).showProgressDialog(message);
	}
	private void closeProgressDialog(){
		((VodSelectSceneActivity)context).hideProgressDialog();
	}
}
