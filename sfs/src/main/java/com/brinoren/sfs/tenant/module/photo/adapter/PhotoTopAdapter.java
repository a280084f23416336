/*
 * Supplies the two pages of the photo top screen: the album list at position 0 and the custom
 * album list at any other position. Page titles come from string resources through the context
 * given to the constructor.
 */
package com.brinoren.sfs.tenant.module.photo.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.photo.fragment.PhotoAlbumFragment;
import com.brinoren.sfs.tenant.module.photo.fragment.PhotoCustomAlbumFragment;

/**
 * フォトTOP用のアダター
 *
 */
public class PhotoTopAdapter extends FragmentPagerAdapter {
    private Context mContext = null;

    /**
     * コンストラクタ
     * @param fm fm
     * @param context コンテキスト
     */
    public PhotoTopAdapter(FragmentManager fm,Context context) {
        super(fm);
        mContext = context;
    }

    /**
     * フラグメント取得
     * @param position ポジション
     * @return フラグメント
     */
    @Override
    public Fragment getItem(int position) {
    	
    	 // A new fragment is built on each call; FragmentPagerAdapter asks for one only when the
    	 // page's fragment is not already held by the FragmentManager.
    	 Fragment ret = null;
        switch (position) {
            case 0:
                ret = new PhotoAlbumFragment();
                break;
            default:
                // マイフォトアルバム
                ret = new PhotoCustomAlbumFragment();
                break;
        }
        return ret;
    }

    /**
     * タイトル名取得
     * @param position 表示する位置
     * @return タイトル
     */
    @Override
    public CharSequence getPageTitle(int position) {
    	
    	String nameMyphoto = "";

        // Any position other than 0 gets the custom album title, matching getItem.
        switch (position) {
            case 0:
            	nameMyphoto = mContext.getResources().getString(R.string.contents_category_name_album);
                return nameMyphoto;
            default:
            	nameMyphoto = mContext.getResources().getString(R.string.contents_category_name_custom_album);
                return nameMyphoto;
        }
    }

    /**
     * カウント取得
     * @return カウント
     */
    @Override
    public int getCount() {
        // Fixed at two pages, so positions are only ever 0 or 1.
        return 2;
    }
}
