/*
 * Pages through an array of image URLs, building one NetworkImageView per page on demand and
 * loading it with the shared ImageLoader. Each view is optionally padded left and right and
 * forwards taps, with its page index, to an optional listener. The page count starts at the array
 * length, and setCount can replace it. Because each view is its own key object, destroyItem and
 * destroyAllItem work directly on the views in the ViewPager.
 */
package com.brinoren.sfs.tenant.module.webcontents.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.tenant.R;

public class WebContentsPageImagePagerAdapter extends PagerAdapter {
    private Context context;

    private int num = 0;
    private ImageLoader imageLoader;
    private String[] imageUrls;
    /**
     * When true, each page gets common_margin_micro padding on the left and right.
     */
    private boolean useMargin;
    private OnPageImageClickListener pageImageClicklistener;

    /**
     * Same as the four-argument constructor with useMargin false.
     */
    public WebContentsPageImagePagerAdapter(Context context, String[] imageUrls, ImageLoader imageLoader) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.num = imageUrls.length;
        this.imageLoader = imageLoader;
        this.useMargin = false;
    }
    public WebContentsPageImagePagerAdapter(Context context, String[] imageUrls, ImageLoader imageLoader, boolean useMargin) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.num = imageUrls.length;
        this.imageLoader = imageLoader;
        this.useMargin = useMargin;
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int clickPosition) {
        final NetworkImageView imageView = new NetworkImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setImageUrl(imageUrls[clickPosition], imageLoader);
        if(useMargin) {
            // getDimension returns pixels as a float, and the cast truncates any fraction.
            int margin = (int) context.getResources().getDimension(R.dimen.common_margin_micro);
            imageView.setPadding(margin, 0, margin, 0);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at tap time, so one set after pages exist still receives
                // taps, and with none set taps are ignored.
                if(pageImageClicklistener != null) {
                    pageImageClicklistener.OnPageImageClick(v, clickPosition);
                }
            }
        });

        // FIT_CENTER together with adjustViewBounds keeps the image's aspect ratio inside the
        // WRAP_CONTENT bounds.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);

        container.addView(imageView);

        // The view doubles as the key object that isViewFromObject compares by identity.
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
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((NetworkImageView)(object));
    }
    public void destroyAllItem(ViewPager viewPager) {

        // Walks the children from last to first, so removing one does not shift the index of a
        // child not yet visited. Children that are not NetworkImageViews are skipped.
        for (int i = viewPager.getChildCount() - 1; i >= 0; i--) {
            try {
                View child = viewPager.getChildAt(i);
                ImageView imageView = child instanceof NetworkImageView ? (ImageView) child : null;

                if (imageView != null) {
                    destroyItem(viewPager, i, imageView);
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as changed, so notifyDataSetChanged destroys and recreates all visible
        // pages.
        return POSITION_NONE;
    }

    public interface OnPageImageClickListener {
        public void OnPageImageClick(View v, int clickPosition);
    }

}
