/*
 * Holds the shared setup for a live player screen built on the platform Fragment. onCreate
 * prepares Property and log output. onCreateView inflates the player layout and runs four subclass
 * hooks in a fixed order. The class also tracks whether the fragment is paused and offers
 * null-tolerant listener helpers plus orientation and screen-size checks.
 */
package com.brinoren.sfs.tenant.module.live.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.evtato.core.Property;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;

public abstract class LivePlayerBaseFragment extends Fragment {

	/**
	 * Root of the inflated player layout, set in onCreateView; the id-based listener helpers
	 * search it, so they only work once onCreateView has run.
	 */
	private View	view;
	

	/**
	 * Set true in onPause and false in onResume, so it reflects the last lifecycle call;
	 * subclasses read it through isActivityPause.
	 */
	private boolean	isActivityPause	= false;
	
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			// Property is initialized with the host activity before its log output setting is read
			// and passed to BLog.
			Property.initialize(getActivity());
			BLog.setLogKind(Property.getLogOutput());

			BLog.d("--> LivePlayBaseFragment#onCreate");

		} catch (Exception e) {
			// Failures are logged and swallowed, so fragment creation continues even if the setup
			// above throws.
			e.printStackTrace();
			BLog.e("LivePlayBaseFragment#onCreate", e);
		} finally {
			BLog.d("<-- LivePlayBaseFragment#onCreate");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// attachToRoot is false because the fragment framework attaches the returned view to the
		// container itself.
		view = inflater.inflate( R.layout.fragment_module_live_detail_player, container, false);
		
		// The hooks run in order: setContentView, findViews, setListeners, onAfterCreate. An
		// exception in any of them skips the rest, logs it and shows an error toast with argument
		// 1, but the inflated view is still returned.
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
	 * Subclass hooks, called once each from onCreateView in declaration order; only onAfterCreate
	 * may throw checked exceptions.
	 */
	protected abstract void setContentView(View view);
	protected abstract void findViews();
	protected abstract void setListeners();
	protected abstract void onAfterCreate() throws Exception;
	
	
	@SuppressLint("NewApi")
	protected void setOnClickListener(int id, OnClickListener listener) {
		// An id not found in the layout gives null, which the overload below ignores.
		setOnClickListener(this.view.findViewById(id), listener);
	}
	
	protected void setOnClickListener(@SuppressLint("NewApi") View view, OnClickListener listener) {
		if(view != null) {
			view.setOnClickListener(listener);
		}
	}
	
	@SuppressLint("NewApi")
	protected void setOnSeekBarChangeListener(int id, OnSeekBarChangeListener listener) {
		// The cast throws ClassCastException if the view with this id is not a SeekBar.
		setOnSeekBarChangeListener((SeekBar)this.view.findViewById(id), listener);
	}
	
	protected void setOnSeekBarChangeListener(SeekBar view, OnSeekBarChangeListener listener) {
		if(view != null) {
			view.setOnSeekBarChangeListener(listener);
		}
	}
	
	protected boolean isPortrait() {
		// Only an exact portrait orientation returns true; landscape and undefined orientations
		// return false.
		return this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}
	
	@SuppressLint("NewApi")
	public boolean isSmartPhone() {
		// Devices older than Honeycomb are always treated as smartphones, without reading the
		// screen layout.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			return true;
		}

		int screenLayout = this.getResources().getConfiguration().screenLayout;
		// screenLayout also holds other bits, such as long-screen flags; masking keeps only the
		// size class, so a long normal screen still compares as normal and returns true, while
		// large and xlarge return false.
		screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;
		// Undefined, small and normal screen sizes count as smartphones
		return screenLayout < Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

}
