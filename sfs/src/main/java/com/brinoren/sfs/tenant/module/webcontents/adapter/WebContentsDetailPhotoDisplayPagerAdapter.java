/*
 * Pages through a list of image URLs, creating one WebContentsDetailPhotoDisplayPageFragment per
 * URL with the shared ImageLoader and the current message-card flag. setData sets both the URL
 * list and the page count, and setCount can change the count on its own. getItemPosition returns
 * POSITION_NONE, and destroyItem also removes the fragment from the FragmentManager, so pages are
 * rebuilt from getItem rather than reattached.
 */
package com.brinoren.sfs.tenant.module.webcontents.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.tenant.module.webcontents.fragment.WebContentsDetailPhotoDisplayPageFragment;

import java.util.List;

import timber.log.Timber;

public class WebContentsDetailPhotoDisplayPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager manager;

    private int num = 0;
    private ImageLoader imageLoader;
    private List<String> imageUrls;
    /**
     * Read only when getItem builds a fragment, so pages created before setMessagecardFlag keep
     * the old value.
     */
    private int messagecardFlag = 0;
    private boolean firstLoad = true;

    public WebContentsDetailPhotoDisplayPagerAdapter(FragmentManager manager, ImageLoader imageLoader) {
        super(manager);
        this.manager = manager;
        this.imageLoader = imageLoader;
    }

    public void setData(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        this.num = imageUrls.size();
    }

    public void setMessagecardFlag(int messagecardFlag) {
        this.messagecardFlag = messagecardFlag;
    }

    @Override
    public Fragment getItem(int position) {
        WebContentsDetailPhotoDisplayPageFragment pageFragment = null;
        // If setData has not run or the position has no URL, the exception is logged and null is
        // returned.
        try {
            String imageUrl =	imageUrls.get(position);
            pageFragment = WebContentsDetailPhotoDisplayPageFragment.createInstance(imageUrl, imageLoader, messagecardFlag);

                firstLoad = false;

        }catch (Exception e) {
            Timber.e(e, "");
        }
        return pageFragment;
    }

    @Override
    public int getCount() {
        return num;
    }

    public void setCount(int count) {
        num = count;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            super.destroyItem(container, position, object);

            // finishUpdate commits the detach that super.destroyItem queued. The remove is then
            // committed immediately, so the fragment is gone from the manager before the next
            // instantiateItem looks it up.
            finishUpdate(container);

            if (position <= getCount()) {
                FragmentTransaction trans = manager.beginTransaction();
                trans.remove((Fragment) object);
                trans.commitNow();
            }
        }catch (Exception e) {
            Timber.e(e, "");
        }
    }
    public void destroyAllItem(ViewPager viewPager) {

        // instantiateItem returns the existing fragment for each position or builds one through
        // getItem, and each result is then destroyed in turn.
        for (int i = 0; i < getCount(); i++) {
            try {
                Fragment fragment = ((Fragment) instantiateItem(viewPager, i));

                if (fragment != null) {
                    destroyItem(viewPager, i, fragment);
                }

            }catch (Exception e){
                Timber.e(e, "");
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as changed, so a data-set change destroys and recreates all pages.
        return POSITION_NONE;
    }
}
