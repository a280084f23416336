/*
 * Supplies ViewPager pages, one zoomable NetworkPhotoView per URL in the list, each loaded through
 * the shared ImageLoader. Each page's PhotoViewAttacher is kept in a map keyed by its view, so
 * destroyItem can clean it up when the pager drops that page. isViewFromObject swaps in a new
 * attacher whose single tap calls the activity to toggle its overlay. mAttacher holds whichever
 * attacher was created last.
 */
package com.brinoren.sfs.tenant.module.photo.photoview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.tenant.module.photo.activity.PhotoPlayerActivity;

import java.util.List;

import timber.log.Timber;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoPagerAdapter extends PagerAdapter {

    PhotoViewAttacher mAttacher;
    java.util.Map<View, PhotoViewAttacher> mAttachers = new java.util.HashMap<>();

    ImageView oldImageView = null;
    ImageView currentImageView = null;

    PhotoPlayerActivity mActivity;
    List<String> mUrlList = null;
    ImageLoader   mImageLoader = null;

	public PhotoPagerAdapter( PhotoPlayerActivity activity, List<String> data, ImageLoader imageLoader ) {
        mActivity = activity;
        mUrlList = data;
        mImageLoader = imageLoader;
    }

    @Override
    public int getCount() {
    	// The list is read on each call, so additions or removals show only after
    	// notifyDataSetChanged.
    	return mUrlList.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {

    	NetworkPhotoView photoView = new NetworkPhotoView(container.getContext());
        // The new view has no size yet, so setImageUrl only stores the URL; the request actually
        // starts in onLayout once the view is added below.
        photoView.setImageUrl( mUrlList.get( position ), mImageLoader );
        mAttacher = new PhotoViewAttacher( photoView ); 
        // Keyed by the view itself because destroyItem receives the same object back from the
        // pager.
        mAttachers.put(photoView, mAttacher);

        // Now just add PhotoView to ViewPager and return it
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return photoView;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // remove rather than get, so destroyed views do not stay reachable from the map.
        PhotoViewAttacher attacher = mAttachers.remove(object);
        if (attacher != null) {
        	attacher.cleanup();
        }
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

    	boolean isSwipeImage = false;
        // Identity comparison; every object comes from instantiateItem, which always returns a
        // NetworkPhotoView, so the cast holds.
        if (view == (ImageView) object) {
        	isSwipeImage = true;
        }

    	ImageView mImageView = (ImageView) object;

        // Every check makes a new attacher with the tap listener. Each check first cleans up the
        // view's previous attacher. The returned value depends only on view identity.
        PhotoViewAttacher oldAttacher = mAttachers.get(mImageView);
        if (oldAttacher != null) {
        	oldAttacher.cleanup();
        }
        currentImageView = mImageView;

        mAttacher = new PhotoViewAttacher(mImageView);
        mAttachers.put(mImageView, mAttacher);
        // A tap anywhere on the page reaches the activity through this listener.
        mAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
			@Override
			public void onViewTap(View tappedView, float x, float y) {
				Timber.d("MyDebug: click:");
				mActivity.switchViewOverLay();
			}
        });

        oldImageView = currentImageView;

        return isSwipeImage;
    }

}
