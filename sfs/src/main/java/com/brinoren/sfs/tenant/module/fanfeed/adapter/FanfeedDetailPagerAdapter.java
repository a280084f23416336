/*
 * Pages through a list of image URLs, giving each page a zoomable image view that loads through a
 * Volley ImageLoader. The constructor builds the loader once over the given request queue with a
 * NoImageCache, and all pages share it. instantiateItem creates a new view for each position and
 * adds it to the container, and destroyItem removes it. isViewFromObject compares identity, so the
 * view itself is the page key.
 */
package com.brinoren.sfs.tenant.module.fanfeed.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.fanfeed.widget.loopnetworkimageviewpager.NetworkImageViewPagerAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.widget.zoomablenetworkimageview.ZoomableNetworkImageView;

import java.util.List;

public class FanfeedDetailPagerAdapter extends NetworkImageViewPagerAdapter {

    private Context			context;
    private List<String>	urls;
    private RequestQueue	requestQueue;
    private ImageLoader		imageLoader;
    private ImageLoader.ImageCache		imageCache	= new NoImageCache();

    public FanfeedDetailPagerAdapter(Context context, List<String> urls, RequestQueue queue) {
        this.context = context;
        this.urls = urls;
        requestQueue = queue;
        imageLoader = new ImageLoader(requestQueue, imageCache);
    }

    @Override
    public int getCount() {
        // The page count follows the list passed to the constructor.
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ZoomableNetworkImageView imgView = new ZoomableNetworkImageView(context);
        imgView.setImageUrl(urls.get(position), imageLoader);
        container.addView(imgView);
        return imgView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ZoomableNetworkImageView) object);
    }
}
