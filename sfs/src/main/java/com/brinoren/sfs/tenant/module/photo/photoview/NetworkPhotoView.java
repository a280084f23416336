package com.brinoren.sfs.tenant.module.photo.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;

import uk.co.senab.photoview.PhotoView;

/**
 * A PhotoView that loads its image through Volley's ImageLoader. The request's ImageContainer is
 * kept as the view tag, so the tag must hold an ImageContainer or null; any other tag fails the
 * casts below.
 */
public class NetworkPhotoView extends PhotoView {
	
	/** The URL of the image to be loaded. */
    private String mUrl;

    /**
     * Resource ID of the image to be used as a placeholder until the network image is loaded.
     */
    private int mDefaultImageId;

    /**
     * Resource ID of the image to be used if the network response fails.
     */
    private int mErrorImageId;

    /** Local copy of the ImageLoader. */
    private ImageLoader mImageLoader;
    
    public NetworkPhotoView(Context context) {
        this(context, null);
    }

    public NetworkPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * Sets URL of the image that should be loaded into this view. Note that calling this will
     * immediately either set the cached image (if available) or the default image specified by
     * {@link NetworkPhotoView#setDefaultImageResId(int)} on the view.
     *
     * NOTE: If applicable, {@link NetworkPhotoView#setDefaultImageResId(int)} and
     * {@link NetworkPhotoView#setErrorImageResId(int)} should be called prior to calling
     * this function.
     *
     * @param url The URL that should be loaded into this ImageView.
     * @param imageLoader ImageLoader that will be used to make the request.
     */
    public void setImageUrl(String url, ImageLoader imageLoader) {
        mUrl = url;
        mImageLoader = imageLoader;

        // The URL has potentially changed. See if we need to load it.
        loadImageIfNecessary();
    }

    /**
     * Sets the default image resource ID to be used for this view until the attempt to load it
     * completes.
     */
    public void setDefaultImageResId(int defaultImage) {
        mDefaultImageId = defaultImage;
    }

    /**
     * Sets the error image resource ID to be used for this view in the event that the image
     * requested fails to load.
     */
    public void setErrorImageResId(int errorImage) {
        mErrorImageId = errorImage;
    }

    /**
     * Loads the image for the view if it isn't already loaded.
     */
    private void loadImageIfNecessary() {
        // Only when both sizes are 0 is loading put off; onLayout calls this again, so a URL set
        // before layout loads once the view has bounds.
        int width = getWidth();
        int height = getHeight();

        // if the view's bounds aren't known yet, hold off on loading the image.
        if ((width == 0 && height == 0)) {
            return;
        }

        // if the URL to be loaded in this view is empty, cancel any old requests and clear the
        // currently loaded image.
        if (TextUtils.isEmpty(mUrl)) {
            // An empty or null URL cancels only when a request was bound; otherwise the current
            // image stays.
            ImageLoader.ImageContainer container = (ImageLoader.ImageContainer) getTag();
            if( container != null ){
	            container.cancelRequest();
	            setImageBitmap(null);
	            setTag(null);
            }
            return;
        }

        // if there was an old request in this view, check if it needs to be canceled.
        ImageLoader.ImageContainer container = (ImageLoader.ImageContainer) getTag();
        if (container != null && container.getRequestUrl() != null) {
            // The same URL returns early, so the repeated onLayout calls do not restart a request
            // that is loading or done.
            if (container.getRequestUrl().equals(mUrl)) {
                // if the request is from the same URL, return.
                return;
            } else {
                // if there is a pre-existing request, cancel it if it's fetching a different URL.
                container.cancelRequest();
                // Clears the old picture so it is not shown while the new URL loads.
                setImageBitmap(null);
            }
        }

        // Start a request for the URL and keep its container as the view's tag.
        container = mImageLoader.get(mUrl, ImageLoader.getImageListener(this, mDefaultImageId,
                mErrorImageId));
        // mImageLoader must be non-null here; setImageUrl sets it together with the URL.
        setTag(container);
        // A cache hit gives a bitmap at once; otherwise the listener shows the default, loaded or
        // error image.
        Bitmap bitmap = container.getBitmap();
        if( bitmap != null ){
        	setImageBitmap(bitmap);
        }
    }
    
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        loadImageIfNecessary();
    }

    /**
     * Clears the image container to free up resources if the view is removed from the view
     * hierarchy.
     */
    @Override
    protected void onDetachedFromWindow() {
    	ImageLoader.ImageContainer container = (ImageLoader.ImageContainer) getTag();
        if (container != null) {
            // If the view was bound to an image request,
            // cancel that request and clear the image.
        	container.cancelRequest();
            setImageBitmap(null);
            // With the tag gone, the next layout after reattaching starts a new request.
            setTag(null);
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void drawableStateChanged() {
         super.drawableStateChanged();
         invalidate();
    }
}
