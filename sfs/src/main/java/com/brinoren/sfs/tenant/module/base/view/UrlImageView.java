/*
 * An ImageView that downloads a bitmap for a url on a new thread for each request and shows it on
 * the thread that created the view. setUrlImage records the url and starts run on a fresh thread;
 * run fetches through BitmapRequestHelper and posts the result through the handler. There a result
 * whose url no longer matches the latest request is dropped. The field bitmap holds the image
 * shown and oldBitmap the one shown before it.
 */
package com.brinoren.sfs.tenant.module.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.brinoren.sfs.libapi.net.BitmapRequestHelper;

/**
 * The Class UrlImageView.
 */
public class UrlImageView extends ImageView implements Runnable{
    /** The handler. */
    private Handler handler = new Handler();

    /** The url. */
    private String url = null;

    /** The bitmap. */
    private Bitmap bitmap = null;

    /** The old bitmap. */
    private Bitmap oldBitmap = null;

    public UrlImageView(Context context) {
        super(context);
    }

    public UrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UrlImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * ImageViewにUrlから画像を設定する.
     *
     * @param Url
     *        Url
     */
    public void setUrlImage(final String Url) {
        // A null url is ignored; the current image and any pending request stay as they are.
        if(Url == null){
            return;
        }
        // url always holds the latest request; each thread started earlier compares its own url
        // against it before showing its result.
        this.url = Url;
        (new Thread(this)).start();
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    public void run(){
        // Copied once when the thread starts, so this thread keeps its own request even if
        // setUrlImage changes url later.
        final String requestUrl = url;
        try{
            // /一時的にデータを取得する
            final Bitmap loaded = BitmapRequestHelper.getBitmapFromUri(requestUrl);
            if(loaded != null){
                // 160 is DisplayMetrics.DENSITY_MEDIUM, so the bitmap is scaled by the device
                // density when drawn.
                loaded.setDensity(160);
                // Hands the result to the handler's thread, the only one allowed to change the
                // view.
                handler.post(new Runnable() {
                    public void run() {
                        // A newer url may have been requested while this one was loading.
                        if(!requestUrl.equals(url)){
                            return;
                        }
                        // Keeps the previously shown bitmap in oldBitmap, replacing whatever was
                        // there.
                        if(bitmap != null){
                            oldBitmap = bitmap;
                        }
                        bitmap = loaded;
                        // Called directly rather than posted, since this already runs on the
                        // handler's thread.
                        setBitmapRunnable.run();
                    }
                });
            }
        }
        catch(OutOfMemoryError e){
            // On running out of memory the image is skipped and a garbage collection is requested;
            // nothing is retried.
            System.gc();
        }
        catch(Exception e){
            // Other failures, such as a network error, are only logged and the view keeps its
            // current image.
            Log.w("UrlImageView", "Failed to load image: " + requestUrl, e);
        }
    }

    /** The set bitmap runnable. */
    private Runnable setBitmapRunnable = new Runnable() {
        // Runs only from the posted task above, on the handler's thread, after bitmap has been
        // set.
        public void run() {
            try{
                setImageBitmap(bitmap);
            }
            catch(OutOfMemoryError e){
            }
        }
    };
}
