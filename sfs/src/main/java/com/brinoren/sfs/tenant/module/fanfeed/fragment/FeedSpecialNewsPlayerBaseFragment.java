/*
 * Base for the special news player screens. onCreate sets up properties and the log output, and
 * onCreateView inflates a fixed layout and then calls the subclass hooks setContentView,
 * findViews, setListeners and getData in that order. A failure in any hook is logged and shown as
 * an error toast, and the view is still returned. The class also tracks whether the fragment is
 * paused and offers helpers that attach listeners only to views that exist.
 */
package com.brinoren.sfs.tenant.module.fanfeed.fragment;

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
import com.brinoren.sfs.tenant.common.ui.fragment.BaseFragment;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;

public abstract class FeedSpecialNewsPlayerBaseFragment extends BaseFragment {

	// onPause中かどうか
	private boolean isActivityPause = false;

	/**
	 * Final so subclasses cannot replace the setup; Property.initialize must run before the log
	 * output setting is read, and failures are logged, not rethrown.
	 */
	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			Property.initialize(getActivity());
			BLog.setLogKind(Property.getLogOutput());

			BLog.d("--> PlayBaseFragment#onCreate");

		} catch (Exception e) {
			e.printStackTrace();
			BLog.e("PlayBaseFragment#onCreate", e);
		} finally {
			BLog.d("<-- PlayBaseFragment#onCreate");
		}
	}

	protected abstract void onAfterCreate() throws Exception;

	protected abstract void findViews();

	protected abstract void setListeners();

	protected abstract void getData();

	protected abstract void getIsPlayableAsync();

	protected abstract void setContentView(View view);

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {

		// Inflated into the inherited view field before the hooks run, because the id-based
		// listener helpers search this view.
		this.view = inflater.inflate(R.layout.fragment_module_fanfeed_special_news, container,false);

		// An exception in one hook skips the remaining hooks.
		try {
			setContentView(view);
			findViews();
			setListeners();
			getData();
		} catch (Exception e) {
			e.printStackTrace();
			BLog.e("PlayBaseFragment#onCreateView", e);
			ToastManager.showErrToast(getActivity(), 1);
		} finally {
			BLog.d("<-- PlayBaseFragment#onCreate");
		}

		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		// True from onPause until the next onResume.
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

	/**
	 * Lets subclasses force the pause flag outside the lifecycle callbacks.
	 */
	protected void setActivityPause(boolean isActivityPause) {
		this.isActivityPause = isActivityPause;
	}

	protected void setOnClickListener(final int id, final View.OnClickListener onClickListener) {

		// Needs onCreateView to have run; an unknown id gives null, and the listener is then
		// silently not attached.
		View v = view.findViewById(id);

		setOnClickListener(v, onClickListener);
	}

	protected void setOnClickListener(final View v, final View.OnClickListener onClickListener) {

		if (v != null) {
			v.setOnClickListener(onClickListener);
		}
	}

	protected void setOnSeekBarChangeListener(int id, SeekBar.OnSeekBarChangeListener seekBarChangeListener) {

		// Same lookup rule as the click helper: a missing seek bar is skipped.
		SeekBar seekBar = (SeekBar)view.findViewById(id);
		setOnSeekBarChangeListener(seekBar, seekBarChangeListener);
	}

	protected void setOnSeekBarChangeListener(SeekBar seekBar, SeekBar.OnSeekBarChangeListener seekBarChangeListener) {

		if (seekBar != null) {
			seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
		}
	}

	protected boolean isPortrait() {
		// Only portrait counts; any other orientation, square included, gives false.
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	/**
	 * スマートフォンかを判定します。
	 *
	 * @return true:スマートフォン false:タブレット
	 */
	public boolean isSmartPhone() {
		// HONEYCOMB未満はスマートフォン扱い
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			return true;
		}
		// The mask keeps only the size bits, so small and normal screens count as phones, while
		// large and xlarge count as tablets.
		return (getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
