/*
 * The photo top screen: a TabLayout bound to a ViewPager whose pages come from PhotoTopAdapter.
 * createInstance can store a one-entry genre map keyed by the genre's key id. The root view is
 * cached across view recreation, but the action bar is set on every onCreateView. isCustomAlbumTab
 * reports whether the selected tab is the custom album tab by comparing page titles.
 */
package com.brinoren.sfs.tenant.module.photo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.brinoren.sfs.libapi.bean.response.GenreListResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.photo.adapter.PhotoTopAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

/**
 * Photo top画面
 */
public class PhotoTopFragment extends BaseV4Fragment {
    private static final int MUSIC_TOP_LIST_NUM = 4;
    public static final int RECEIVE_DATA_NUM = 50;

    public View baseRootView = null;
    private GlobalNaviActivity globalNaviActivity;

    public static PhotoTopFragment createInstance(final GenreListResponseBean.key_info key_info){
        PhotoTopFragment fragment = new PhotoTopFragment();
        if(key_info != null){
            // An anonymous HashMap subclass with an instance initializer adds the single key_id to
            // key_nm entry; a null key_info leaves genreList unassigned.
            fragment.genreList = new HashMap<Integer, String>(){
                {
                    put(key_info.getKey_id(), key_info.getKey_nm());
                }
            };
        }
        return fragment;
    }


    private ViewPager viewPager = null;
    private PhotoTopAdapter adapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This cast assumes the host activity is a GlobalNaviActivity; any other host throws
        // ClassCastException here.
        globalNaviActivity = (GlobalNaviActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // actionBarに関する設定
        CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);
        // The title is set before the cached-view check, so it is restored even when the old view
        // is reused after navigating back.
        CompatActionBarHelper.setTitle(globalNaviActivity, getResources().getString(R.string.contents_category_name_photo), -1);

        if(baseRootView != null) return baseRootView;

        baseRootView = inflater.inflate(R.layout.fragment_module_photo_top, container, false);
        return baseRootView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);

        //タブのインスタンス取得
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);

        //ページ（フラグメント）のインスタンスを取得
        viewPager = view.findViewById(R.id.pager);

        // タブにページを適用
        adapter = new PhotoTopAdapter(getChildFragmentManager(), getContext());
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds one tab per adapter page, using each page's title as the tab
        // text.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        try {
            // A failed cast or lookup is caught and printed, so the menu is still created, just
            // without the search item.
            GlobalNaviActivity globalNaviActivity = (GlobalNaviActivity)getActivity();
            globalNaviActivity.setSearchMenuItem(menu);
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    public boolean isCustomAlbumTab(){
        // Before onViewCreated has run, both fields are null and the answer is false.
        if(viewPager == null) return false;
        if(adapter == null) return false;

        CharSequence pageTitle = adapter.getPageTitle(viewPager.getCurrentItem());
        // The tab is identified by its displayed title, so renaming that string resource in one
        // place but not in the adapter would break the match.
        return getString(R.string.contents_category_name_custom_album).equals(pageTitle);
    }

}
