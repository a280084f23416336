/*
 * Base for fragments that show the special live layout. onCreate initializes Property and the log
 * output. onCreateView inflates the layout and then calls the subclass hooks setContentView,
 * findViews and setListeners in that order, showing an error toast if any of them throws. The
 * inflated root is kept in view, which the id-based listener helpers search, so those helpers work
 * only after onCreateView. A pause flag follows onPause and onResume, and two helpers read
 * orientation and screen size from the current configuration.
 */
package com.brinoren.sfs.tenant.module.fanfeed.fragment;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.evtato.core.Property;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;

public abstract class FeedSpecialLivePlayerBaseFragment extends Fragment
{
	/**
	 * True between onPause and the next onResume; subclasses can also set it through
	 * setActivityPause.
	 */
	private boolean	isActivityPause	= false;

	protected View	view;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		try
		{
			Property.initialize(getActivity());
			BLog.setLogKind(Property.getLogOutput());
			BLog.d("--> LivePlayBaseFragment#onCreate");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			BLog.e("LivePlayBaseFragment#onCreate", e);
		}
		finally
		{
			BLog.d("<-- LivePlayBaseFragment#onCreate");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflated before the try so that a view is returned even when one of the hooks throws.
		view = inflater.inflate(R.layout.fragment_module_fanfeed_special_live, container, false);
		try
		{
			setContentView(view);
			findViews();
			setListeners();
		}
		catch (Exception e)
		{
			BLog.e("LivePlayBaseFragment#onCreateView", e);
			ToastManager.showErrToast(getActivity(), 1);
		}
		finally
		{
			BLog.d("<-- LivePlayBaseFragment#onCreate");
		}
		return view;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		this.isActivityPause = true;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		this.isActivityPause = false;
	}

	protected boolean isActivityPause()
	{
		return isActivityPause;
	}

	protected void setActivityPause(boolean isActivityPause)
	{
		this.isActivityPause = isActivityPause;
	}

	protected void setOnClickListener(int viewId, View.OnClickListener listener)
	{
		setOnClickListener(view.findViewById(viewId), listener);
	}

	protected void setOnClickListener(View view, View.OnClickListener listener)
	{
		// A missing view is skipped silently, so a wrong id leaves no listener and raises no
		// error.
		if (view != null)
		{
			view.setOnClickListener(listener);
		}
	}

	protected void setOnSeekBarChangeListener(int viewId, SeekBar.OnSeekBarChangeListener listener)
	{
		SeekBar seekBar = (SeekBar) view.findViewById(viewId);
		setOnSeekBarChangeListener(seekBar, listener);
	}

	protected void setOnSeekBarChangeListener(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener)
	{
		if (seekBar != null)
		{
			seekBar.setOnSeekBarChangeListener(listener);
		}
	}

	/**
	 * デバイスが縦持ち（ポートレート）かを返す
	 */
	protected boolean isPortrait()
	{
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	public boolean isSmartPhone()
	{
		// Counts as a phone below API 11, or when the size bits of screenLayout are smaller than
		// large, for example on normal or small screens.
		if ((Build.VERSION.SDK_INT < 11) || ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	protected abstract void setContentView(View view);

	protected abstract void findViews();

	protected abstract void setListeners();

	protected abstract void getData();

	protected abstract void onAfterCreate() throws Exception;

}
