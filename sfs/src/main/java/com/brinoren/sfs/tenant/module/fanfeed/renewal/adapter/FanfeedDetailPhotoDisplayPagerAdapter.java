/*
 * Pages through a post's attachments, making a video, user-movie or photo fragment for each
 * position from two parallel lists: attachment info and image URLs. setData stores both lists and
 * takes the count from the info list, so the URL list needs at least as many entries.
 * getItemPosition returns POSITION_NONE, so after notifyDataSetChanged the pager drops and
 * rebuilds every page. destroyItem also removes each fragment from the FragmentManager at once,
 * instead of only detaching it.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.attachment_contents_info;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FanfeedDetailPhotoDisplayPageFragment;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FanfeedDetailPhotoDisplayPageUserMovieFragment;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FanfeedDetailPhotoDisplayPageVodFragment;

import java.util.List;

import timber.log.Timber;

public class FanfeedDetailPhotoDisplayPagerAdapter extends FragmentPagerAdapter {

    /**
     * Page count; setData sets it to the size of the info list, and setCount can override it.
     */
    private int num = 0;

    /**
     * True until the first fragment is created; only the video and user-movie fragments receive
     * it.
     */
    private boolean firstLoad = true;

    private List<attachment_contents_info> contentsInfoList;

    private List<String> imageUrls;

    private FragmentManager manager = null;

    private ImageLoader imageLoader = null;

    public FanfeedDetailPhotoDisplayPagerAdapter(FragmentManager fm, ImageLoader paramImageLoader) {

        super(fm);
        manager = fm;
        imageLoader = paramImageLoader;
    }

    public void setData(List<attachment_contents_info> contentsInfoList, List<String> imageUrls) {

        this.contentsInfoList = contentsInfoList;
        this.imageUrls = imageUrls;

        num = contentsInfoList.size();
    }

    @Override
    public Fragment getItem(int position) {

        Fragment result = null;

        try {

            attachment_contents_info attachmentContentsInfo = contentsInfoList.get(position);
            String imageUrl = imageUrls.get(position);

            // The playable flag is checked first, so a playable attachment of type 5 gets the
            // video fragment. A non-playable type 5 gets the user-movie fragment, and everything
            // else gets a photo page using the shared image loader.
            if (attachmentContentsInfo.getPlayable_flag() == 1) {

                result = FanfeedDetailPhotoDisplayPageVodFragment.createInstance(attachmentContentsInfo, imageUrl, firstLoad);
            } else if (attachmentContentsInfo.getAttachment_type() == 5) {

                result = FanfeedDetailPhotoDisplayPageUserMovieFragment.createInstance(attachmentContentsInfo, imageUrl, firstLoad);
            } else {

                result = FanfeedDetailPhotoDisplayPageFragment.createInstance(attachmentContentsInfo, imageUrl, imageLoader);
            }

            // Cleared after any page, including a photo, so when the first page is a photo no
            // video page gets true.
            firstLoad = false;

        } catch (Exception e) {

            // A failed lookup, such as a position past the end of the URL list, is logged and null
            // is returned.
            Timber.e(e, "");
        }

        return result;
    }

    @Override
    public int getCount() {

        return num;
    }

    @Override
    public int getItemPosition(Object object) {

        // Every page counts as changed, so the pager recreates all fragments on each data change.
        return POSITION_NONE;
    }

    public void setCount(int num) {

        this.num = num;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        try {

            // super.destroyItem only queues a detach in the adapter's pending transaction;
            // finishUpdate commits it before the separate remove below.
            super.destroyItem(container, position, object);
            finishUpdate(container);

            if (position <= getCount()) {

                FragmentTransaction trans = manager.beginTransaction();
                trans.remove((Fragment) object);
                // commitNow runs the removal synchronously, so the fragment is gone from the
                // manager when this returns.
                trans.commitNow();
            }

        } catch (Exception e) {

            Timber.e(e, "");
        }
    }

    /**
     * Gets each counted page through instantiateItem and destroys it; an error at one position is
     * logged and the loop goes on.
     */
    public void destroyAllItem(ViewPager pager) {

        for (int i = 0; i < getCount(); i++) {

            try {

                Object obj = instantiateItem(pager, i);

                if (obj != null) {

                    destroyItem(pager, i, obj);
                }

            } catch (Exception e) {

                Timber.e(e, "");
            }
        }
    }
}
