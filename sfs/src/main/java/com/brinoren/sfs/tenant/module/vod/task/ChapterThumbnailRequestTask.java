/*
 * Downloads one chapter thumbnail off the UI thread and reports it back on the UI thread.
 * doInBackground builds a query URL from five fields of the request bean and fetches the image
 * through BitmapRequestHelper. Any failure there is kept in _exception. onPostExecute picks the
 * listener callback from that field.
 */
package com.brinoren.sfs.tenant.module.vod.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.brinoren.sfs.libapi.net.BitmapRequestHelper;
import com.brinoren.sfs.tenant.module.vod.bean.request.ChapterThumbnailRequestBean;
import com.brinoren.sfs.tenant.module.vod.task.listener.ChapterThumbnailRequestTaskListener;

public class ChapterThumbnailRequestTask extends AsyncTask<ChapterThumbnailRequestBean, Void, Bitmap> {

    private ChapterThumbnailRequestTaskListener _listener = null;

    private Exception _exception = null;

    public void setThumbnailTaskListener(ChapterThumbnailRequestTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected Bitmap doInBackground(ChapterThumbnailRequestBean... requests) {
        // Starts as null so the catch branch and the return share one exit value.
        Bitmap bitmap = null;
        try {
            ChapterThumbnailRequestBean bean = requests[0];
            // Each getter's value is appended to the query exactly as returned, in a fixed
            // parameter order.
            StringBuilder sb = new StringBuilder()
                    .append("http://thumbnail-cdn.example/chapter.php")
                    .append("?f=").append(bean.getF())
                    .append("&q=").append(bean.getQ())
                    .append("&time=").append(bean.getTime())
                    .append("&ss_id=").append(bean.getSs_id())
                    .append("&ss_mv_id=").append(bean.getSs_mv_id());

            bitmap = BitmapRequestHelper.getBitmapFromUri(sb.toString());
        } catch (Exception e) {
            // Any failure is kept as the exception for the listener, including an empty
            // requests array or a bad bean.
            _exception = e;
            bitmap = null;
        }

        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // The listener is read on the UI thread when the task finishes, so it must be set before
        // then; without one the bitmap is simply dropped.
        if (_listener == null) {
            return;
        }
        // The branch depends only on _exception, not on the bitmap, so a null bitmap returned
        // without a throw still goes to thumbnailOnResponse.
        if (_exception == null) {
            _listener.thumbnailOnResponse(bitmap);
        } else {
            _listener.thumbnailOnException(_exception);
        }
    }
}
