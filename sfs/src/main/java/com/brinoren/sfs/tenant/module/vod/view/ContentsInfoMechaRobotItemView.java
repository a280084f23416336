/*
 * Shows one entry as a network-loaded thumbnail plus two text lines, inflated from a layout into
 * this frame. All three constructors run the same setup, which keeps the inflated child views in
 * fields. The owner fills those views through the getters, and detaching from the window blanks
 * both text lines.
 */
package com.brinoren.sfs.tenant.module.vod.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;

public class ContentsInfoMechaRobotItemView extends FrameLayout
{

	private NetworkImageView mecharobot_thumbnail_imageview;
	private TextView mecharobot_name_textview;
	private TextView mecharobot_setumei_textview;

	Context parentContext = null;

	public ContentsInfoMechaRobotItemView(Context context)
	{
		super(context);
		ConstructInitialize(context);
	}

	public ContentsInfoMechaRobotItemView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		ConstructInitialize(context);
	}

	public ContentsInfoMechaRobotItemView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		ConstructInitialize(context);
	}
	
	/**
	 * Inflates with this view as the parent, so the layout's content becomes a child of this
	 * frame, then finds the three child views by id. A failure is logged and not rethrown, and any
	 * field not yet found stays null, so the getters can return null.
	 */
	private void ConstructInitialize(Context context)
	{
		try
		{
			parentContext = context;
			View view = LayoutInflater.from(parentContext).inflate(R.layout.view_module_vod_detail_contentsinfo_mecharobot_item, this);
			mecharobot_thumbnail_imageview = (NetworkImageView)view.findViewById(R.id.mecharobot_thumbnail_imageview);
			mecharobot_name_textview = (TextView)view.findViewById(R.id.mecharobot_name_textview);
			mecharobot_setumei_textview = (TextView)view.findViewById(R.id.mecharobot_setumei_textview);

		}
		catch(Exception e)
		{
			BLog.e(this.getClass().getName(), e);
			e.printStackTrace();
		}

	}



	/**
	 * Sets both text lines to empty strings and leaves the thumbnail's image as it is. Exceptions
	 * are only logged.
	 */
	public void clear()
	{
		try
		{

			mecharobot_name_textview.setText("");
			mecharobot_setumei_textview.setText("");

		}
		catch(Exception e)
		{
			BLog.e(this.getClass().getName(), e);
			e.printStackTrace();
		}

	}



	/**
	 * Runs the framework's detach handling first, then blanks the text, so a row taken off the
	 * window keeps no old text.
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

	/**
	 * The owner calls setImageUrl on this view with its image loader to start the thumbnail
	 * download.
	 */
	public NetworkImageView getMechaRobot_thumbnail_imageview()
	{
		return mecharobot_thumbnail_imageview;
	}

	public void setMechaRobot_thumbnail_imageview(NetworkImageView mecharobot_thumbnail_imageview)
	{
		this.mecharobot_thumbnail_imageview = mecharobot_thumbnail_imageview;
	}

	public TextView getMechaRobot_name_textview()
	{
		return mecharobot_name_textview;
	}

	/**
	 * Replaces only the reference and does not swap the view inside the layout. clear() then
	 * blanks the given view instead of the inflated one.
	 */
	public void setMechaRobot_name_textview(TextView mecharobot_name_textview)
	{
		this.mecharobot_name_textview = mecharobot_name_textview;
	}

	public TextView getMechaRobot_setumei_textview()
	{
		return mecharobot_setumei_textview;
	}

	public void setMechaRobot_setumei_textview(TextView mecharobot_setumei_textview)
	{
		this.mecharobot_setumei_textview = mecharobot_setumei_textview;
	}

}
