/*
 * Supplies ViewPager pages, each a NetworkImageView built on demand from the thumbnail URL of one
 * special_info entry. instantiateItem adds the view to the container and returns it as the page
 * key; isViewFromObject compares that key by identity, and destroyItem removes it. Page taps go to
 * an optional OnPageImageClickListener along with that page's entry.
 */
package com.brinoren.sfs.tenant.module.renewal.contents.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.renewal.data.special_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;

/**
 * スペシャル画像表示のためのアダプタ
 */
public class ContentsSpecialImagePagerAdapter extends PagerAdapter {

    private OnPageImageClickListener pageImageClicklistener;
    /**
     * Page count. It starts as the array length, but setCount can change it, and it must not
     * exceed the array length because instantiateItem indexes the array by position.
     */
    private int num = 0;
    private Context context;
    private special_info[] specialInfoArray;
    private ImageLoader imageLoader;
    private RequestQueue requestQueue;
    private ImageLoader.ImageCache imageCache = new NoImageCache();
    private boolean useMargin;

    public ContentsSpecialImagePagerAdapter(Context c, special_info[] array, ImageLoader loader) {
        context = c;
        specialInfoArray = array;
        num = array.length;
        imageLoader = loader;
        useMargin = false;
    }

    public ContentsSpecialImagePagerAdapter(Context c, special_info[] array, ImageLoader loader, boolean mUseMargin) {
        context = c;
        specialInfoArray = array;
        num = array.length;
        imageLoader = loader;
        useMargin = mUseMargin;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        NetworkImageView imageView = new NetworkImageView(context);
        imageView.setImageUrl(specialInfoArray[position].getThumbnail_url(), imageLoader);

        // With useMargin, horizontal padding of common_margin_micro on each side spaces
        // neighbouring pages apart; the three-argument constructor leaves it false.
        if (useMargin) {
            int margin = (int) context.getResources().getDimension(R.dimen.common_margin_micro);
            imageView.setPadding(margin, 0, margin, 0);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so one set or replaced after the page was
                // built still receives the click.
                if (pageImageClicklistener != null) {
                    pageImageClicklistener.OnPageImageClick(view, specialInfoArray[position]);
                }
            }
        });

        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);	// アスペクト比の固定
        container.addView(imageView);
        return imageView;
    }

    public void setImageClickListener(OnPageImageClickListener listener) {
        pageImageClicklistener = listener;
    }

    @Override
    public int getCount() {
        return num;
    }

    public void setCount(int count) {
        num = count;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the ViewPager destroy and re-instantiate all pages on
        // notifyDataSetChanged, so a new count takes effect.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((NetworkImageView) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    /**
     * Removes each page view currently in the pager. A failure at one page is printed, and
     * the loop continues with the rest.
     */
    public void destroyAllItem(ViewPager vp) {
        // Walks the children from last to first so that removing one does not shift the indices
        // still to be visited.
        for (int i = vp.getChildCount() - 1; i >= 0; i--) {
            try {
                View child = vp.getChildAt(i);
                if (child instanceof NetworkImageView) {
                    this.destroyItem(vp, i, child);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface OnPageImageClickListener {
        public void OnPageImageClick(View v, special_info info);
    }
}
