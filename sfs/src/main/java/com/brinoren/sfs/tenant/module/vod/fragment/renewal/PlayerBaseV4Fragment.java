/*
 * Base class for player sub-screen fragments built on the AndroidX Fragment, with the same
 * creation order and pause tracking as PlayerBaseFragment but a no-argument setContentView and
 * logging through BLog. onCreate initializes Property and the log kind. onCreateView then runs
 * setContentView, findViews, setListeners and onAfterCreate, keeping the returned view for the
 * listener helpers.
 */
package com.brinoren.sfs.tenant.module.vod.fragment.renewal;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.evtato.core.Property;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;

/**
 * プレイヤー子画面ベースフラグメント
 */
public abstract class PlayerBaseV4Fragment extends Fragment {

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

            BLog.d("--> PlayBaseFragment#onCreate");
        } catch (Exception e) {
            e.printStackTrace();
            BLog.e("PlayBaseFragment#onCreate", e);
        } finally {
            BLog.d("<-- PlayBaseFragment#onCreate");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            // setContentView receives no inflater or container here, so the subclass must create
            // its view without those arguments. A throw from any hook shows an error toast and
            // returns the stored view, which is null if setContentView itself failed.
            view = setContentView();
            findViews();
            setListeners();
            onAfterCreate();
        } catch (Exception e) {
            BLog.e("PlayBaseFragment#onCreateView", e);
            ToastManager.showErrToast(getActivity(), 1);
        } finally {
            BLog.d("<-- PlayBaseFragment#onCreate");
        }
        return view;
    }

    /**
     * 子画面のコンテント部分のレイアウト設定をする。
     *
     * @return
     */
    protected abstract View setContentView();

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
        // This is the flag read by isActivityPause; it becomes false again in onResume.
        this.isActivityPause = true;		// pause中にする
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isActivityPause = false;		// pause中でない。
    }

    protected boolean isActivityPause() {
        return this.isActivityPause;
    }

    protected void setActivityPause(boolean isActivityPause) {
        this.isActivityPause = isActivityPause;
    }

    protected void setOnClickListener(int resId, View.OnClickListener listener) {
        // Uses the view kept from setContentView, so it must not be called before onCreateView has
        // stored that view. An id with no matching view is ignored by the overload below.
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

        // Worked case: a tablet whose screenLayout size bits equal SCREENLAYOUT_SIZE_LARGE is not
        // below the bound and returns false, while NORMAL is lower and returns true. Any SDK below
        // Honeycomb returns true without checking.
        if(android.os.Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB){
            return true;
        }

        Configuration config=this.getResources().getConfiguration();
        int screenLayout=config.screenLayout;
        int screenSize=screenLayout&Configuration.SCREENLAYOUT_SIZE_MASK;

        return	(screenSize<Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

}
