/*
 * Base class for player sub-screen fragments on the framework Fragment type; it fixes the creation
 * order and tracks whether the fragment is paused. onCreate sets up Property and the log kind.
 * onCreateView then calls the subclass hooks setContentView, findViews, setListeners and
 * onAfterCreate in that order, and the listener helpers look up views in the view those hooks
 * produced.
 */
package com.brinoren.sfs.tenant.module.vod.fragment;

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
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;

import timber.log.Timber;

/**
 * プレイヤー子画面ベースフラグメント
 */
public abstract class PlayerBaseFragment extends Fragment {

	/** ビューのコンテント部分 */
	private View view;
	/** 本activityが現在pause中か、resume中かを保持する */
	private boolean isActivityPause = false;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Property.initialize(getActivity());
			BLog.setLogKind(Property.getLogOutput());
			
			Timber.d("--> PlayBaseFragment#onCreate");
		} catch (Exception e) {
			e.printStackTrace();
			Timber.e(e, "PlayBaseFragment#onCreate");
		} finally {
			Timber.d("<-- PlayBaseFragment#onCreate");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		try {
			// The returned view is stored before findViews runs, so the id-based listener helpers
			// work from findViews onward but not inside setContentView itself. If any hook throws,
			// an error toast is shown and the stored view is returned, which may be null.
			view = setContentView(inflater, container, savedInstanceState);
			findViews();
			setListeners();
			onAfterCreate();
		} catch (Exception e) {
			Timber.e(e, "PlayBaseFragment#onCreateView");
			ToastManager.showErrToast(getActivity(), 1);
		} finally {
			Timber.d("<-- PlayBaseFragment#onCreate");
		}
		return view;
	}

	/**
	 * 子画面のコンテント部分のレイアウト設定をする。
	 * 
	 * @param inflater
	 * @param container
	 * @param savedInstanceState
	 * @return
	 */
	protected abstract View setContentView(LayoutInflater inflater, ViewGroup container,
									Bundle savedInstanceState);
	
	/**
	 * コンテント部含めた全ビューの解析をする。
	 * findViewById等をまとめて処理する。
	 */
	protected abstract void findViews();

	/**
	 * すべての入れ物を作った後に呼ばれる。
	 * 
	 * @throws Exception
	 */
	protected abstract void onAfterCreate() throws Exception;

	/**
	 * 子画面のリスナーを設定する。
	 */
	protected abstract void setListeners();
	
	

	
	@Override
	public void onPause() {
		super.onPause();
		this.isActivityPause = true;		// pause中にする
	}

	@Override
	public void onResume() {
		super.onResume();
		this.isActivityPause = false;		// pause中でない。
	}
	
	/**
	 * True between onPause and the next onResume; subclasses may also set it directly through
	 * setActivityPause.
	 */
	protected boolean isActivityPause() {
		return this.isActivityPause;
	}
	
	protected void setActivityPause(boolean isActivityPause) {
		this.isActivityPause = isActivityPause;
	}

	protected void setOnClickListener(int resId, View.OnClickListener listener) {
		setOnClickListener(view.findViewById(resId), listener);
	}
	
	protected void setOnClickListener(View view, View.OnClickListener listener) {
		if (view != null)  {
			view.setOnClickListener(listener);
		}
	}
	
	protected void setOnSeekBarChangeListener(int resId, SeekBar.OnSeekBarChangeListener listener) {
		setOnSeekBarChangeListener((SeekBar)view.findViewById(resId), listener);
	}
	
	protected void setOnSeekBarChangeListener(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
		if (seekBar != null) {
			seekBar.setOnSeekBarChangeListener(listener);
		}
	}
	
	protected boolean isPortrait() {
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}
	
	public boolean	isSmartPhone(){

		// Devices below Honeycomb always count as phones. Otherwise the size bits of screenLayout
		// decide: small, normal or undefined sizes give true, and large or xlarge give false.
		if(android.os.Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB){
			return true;
		}
		
		Configuration config=this.getResources().getConfiguration();
		int screenLayout=config.screenLayout;
		int screenSize=screenLayout&Configuration.SCREENLAYOUT_SIZE_MASK;
				
		return	(screenSize<Configuration.SCREENLAYOUT_SIZE_LARGE);
	}

}
