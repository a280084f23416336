/*
 * Builds a list of item views inside a layout inflated into this frame, one row for each non-null
 * entry of the series' mecha array. setData rebuilds the list from scratch, giving each row's
 * thumbnail the entry's image URL and the shared image loader, and each row's two text lines the
 * entry's key and value. clear() and detaching from the window remove every row.
 */
package com.brinoren.sfs.tenant.module.vod.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;

/**
 * メカ・ロボット情報
 *
 *
 */
public class ContentsInfoMechaRobotView extends FrameLayout
{
	/**
	 * Container that receives the rows, found by the id mecharobot_listview in the inflated
	 * layout.
	 */
	private LinearLayout charactor_list = null;
	Context parentContext = null;

	public ContentsInfoMechaRobotView(Context context)
	{
		super(context);
		ConstructInitialize(context);
	}

	public ContentsInfoMechaRobotView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		ConstructInitialize(context);
	}

	public ContentsInfoMechaRobotView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		ConstructInitialize(context);
	}
	
	private void ConstructInitialize(Context context)
	{
		try
		{
			parentContext = context;
			View view = LayoutInflater.from(parentContext).inflate(R.layout.view_module_vod_detail_contentsinfo_mecharobot_list, this);
			charactor_list = (LinearLayout)view.findViewById(R.id.mecharobot_listview);

		}
		catch(Exception e)
		{
			BLog.e(this.getClass().getName(), e);
			e.printStackTrace();
		}

	}



	/**
	 * Returns true once the rows are built. It returns false for null info, a null or empty mecha
	 * array, or any exception. On the early false returns the old rows stay, because
	 * removeAllViews runs only after the array check. Null entries are skipped, so an array of
	 * three with one null gives two rows and true.
	 */
	public boolean setData(MovieDetailResponseBean.Series_detail_info series_detail_info, ImageLoader imageLoader)
	{

		if(series_detail_info == null) return false;
		boolean result = false;
		try
		{
			//メカ
			MovieDetailResponseBean.Mecha[] mechaArray = series_detail_info.getMecha();
			if(mechaArray == null || mechaArray.length <= 0) return false;
			// Drops rows from an earlier call, so calling this again does not add duplicate rows.
			charactor_list.removeAllViews();
				
			for(int i = 0; i < mechaArray.length; i ++)
			{
				MovieDetailResponseBean.Mecha mCharactor = mechaArray[i];
				
				if(mCharactor != null)
				{
					// Each row inflates its own layout with this view's context.
					ContentsInfoMechaRobotItemView mecharobotItemView = new ContentsInfoMechaRobotItemView(getContext());
					mecharobotItemView.getMechaRobot_thumbnail_imageview().setImageUrl(mCharactor.getImage(), imageLoader);
					mecharobotItemView.getMechaRobot_name_textview().setText(mCharactor.getKey());
					mecharobotItemView.getMechaRobot_setumei_textview().setText(mCharactor.getValue());
					charactor_list.addView(mecharobotItemView);
				}
				
			}

			result = true;

		}
		catch(Exception e)
		{
			BLog.e(this.getClass().getName(), e);
			e.printStackTrace();
		}
		
		return result;

	}


	public void clear()
	{
		try
		{

			if(charactor_list.getChildCount() > 0)
			{
				charactor_list.removeAllViews();
			}

		}
		catch(Exception e)
		{
			BLog.e(this.getClass().getName(), e);
			e.printStackTrace();
		}

	}



	/**
	 * Removes the rows once the view leaves the window, so a later setData must build them again.
	 */
	@Override
	protected void onDetachedFromWindow()
	{
		try
		{
			super.onDetachedFromWindow();
			clear();

		}
		catch(Exception e)
		{
			BLog.e(this.getClass().getName(), e);
			e.printStackTrace();
		}
	}





}
