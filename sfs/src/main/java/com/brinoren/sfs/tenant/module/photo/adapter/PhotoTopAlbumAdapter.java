/*
 * Supplies the same two photo pages, album at position 0 and custom album otherwise, with fixed
 * literal titles, and can tear down every page's fragment through destroyAllItem.
 */
package com.brinoren.sfs.tenant.module.photo.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brinoren.sfs.tenant.module.photo.fragment.PhotoAlbumFragment;
import com.brinoren.sfs.tenant.module.photo.fragment.PhotoCustomAlbumFragment;

/**
 * フラグメント処理を行うアダプタークラス
 */
public class PhotoTopAlbumAdapter extends FragmentPagerAdapter {

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "アルバム";
            default:
                return "カスタムアルバム";
        }
    }

    public PhotoTopAlbumAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // アルバム
                return new PhotoAlbumFragment();
            default:
                // カスタムアルバム
                return new PhotoCustomAlbumFragment();
        }
    }

    public void destroyAllItem(ViewPager vp) {
        // For each page, instantiateItem returns the fragment the adapter already holds or builds
        // one, which is then passed to destroyItem; an exception on one page is ignored so the
        // remaining pages are still processed.
        for (int i = 0; i < getCount(); i++) {
            try {
                Object o = instantiateItem(vp, i);
                if (null != o) {
                    destroyItem(vp, i, o);
                }
            } catch (Exception e) {
                // ignore
            }
        }
    }
}
