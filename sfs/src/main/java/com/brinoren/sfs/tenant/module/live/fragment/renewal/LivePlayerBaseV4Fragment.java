/*
 * Gives live player screens built on the androidx Fragment their common setup. onCreate
 * initializes Property and log output. onCreateView inflates the player layout and runs four
 * subclass hooks in order. The class also records the pause state from the lifecycle, wires click
 * and seek bar listeners by id or view while skipping missing views, and reports orientation and
 * whether the screen size counts as a smartphone.
 */
package com.brinoren.sfs.tenant.module.live.fragment.renewal;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import androidx.fragment.app.Fragment;

import com.evtato.core.Property;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;

public abstract class LivePlayerBaseV4Fragment extends Fragment {

	/**
	 * Inflated player layout root, assigned in onCreateView; the id-based helpers below look up
	 * views in it and depend on that assignment having happened.
	 */
	private View	view;
	

	/**
	 * Turned on by onPause and off by onResume; subclasses may also change it through
	 * setActivityPause.
	 */
	private boolean	isActivityPause	= false;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			// Property must be initialized from the activity before getLogOutput supplies the log
			// kind for BLog.
			Property.initialize(getActivity());
			BLog.setLogKind(Property.getLogOutput());

			BLog.d("--> LivePlayBaseFragment#onCreate");

		} catch (Exception e) {
			// Exceptions here are logged and not rethrown, so creation goes on regardless.
			e.printStackTrace();
			BLog.e("LivePlayBaseFragment#onCreate", e);
		} finally {
			BLog.d("<-- LivePlayBaseFragment#onCreate");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Inflated without attaching, since the fragment framework adds the returned view to the
		// container.
		view = inflater.inflate( R.layout.fragment_module_live_detail_player, container, false);
		
		// If any hook throws, the later hooks are skipped, the error is logged and an error toast
		// with argument 1 is shown; the partly set up view is still returned.
		try {
			setContentView(view);
			findViews();
			setListeners();
			onAfterCreate();
			
		} catch (Exception e) {
			BLog.e("LivePlayBaseFragment#onCreateView", e);
			ToastManager.showErrToast(getActivity(), 1);
		} finally {
			BLog.d("<-- LivePlayBaseFragment#onCreate");
		}
		
		return view;
	}
	
    @Override
    public void onPause() {
        super.onPause();
        isActivityPause = true;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        isActivityPause = false;
    }
	
	protected boolean isActivityPause() {
        return isActivityPause;
    }
	
	protected void setActivityPause(boolean isActivityPause) {
        this.isActivityPause = isActivityPause;
    }
	
	/**
	 * Called once each from onCreateView, in this order; onAfterCreate is the only one allowed to
	 * throw checked exceptions.
	 */
	protected abstract void setContentView(View view);
	protected abstract void findViews();
	protected abstract void setListeners();
	protected abstract void onAfterCreate() throws Exception;
	
	
	@SuppressLint("NewApi")
	protected void setOnClickListener(int id, OnClickListener listener) {
		// Missing ids yield null, and the view overload then does nothing.
		setOnClickListener(this.view.findViewById(id), listener);
	}
	
	protected void setOnClickListener(@SuppressLint("NewApi") View view, OnClickListener listener) {
		// A null view is skipped, so absent optional controls do not cause errors.
		if(view != null) {
			view.setOnClickListener(listener);
		}
	}
	
	@SuppressLint("NewApi")
	protected void setOnSeekBarChangeListener(int id, OnSeekBarChangeListener listener) {
		// A view with this id that is not a SeekBar makes the cast throw.
		setOnSeekBarChangeListener((SeekBar)this.view.findViewById(id), listener);
	}
	
	protected void setOnSeekBarChangeListener(SeekBar view, OnSeekBarChangeListener listener) {
		if(view != null) {
			view.setOnSeekBarChangeListener(listener);
		}
	}
	
	protected boolean isPortrait() {
		// True only for portrait; landscape or undefined orientation give false.
		return this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}
	
	@SuppressLint("NewApi")
	public boolean isSmartPhone() {
		// Before Honeycomb every device counts as a smartphone.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			return true;
		}

		int screenLayout = this.getResources().getConfiguration().screenLayout;
		// The mask strips other layout bits, leaving the size class: normal gives true, large or
		// xlarge give false.
		screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;
		// Undefined, small and normal screen sizes count as smartphones
		return screenLayout < Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

}
