/*
 * Downloads one sheet image for a single index, saves it as a JPEG in the bean's cache directory
 * and records its path in the bean's shared ConcurrentHashMap. Because that map belongs to the
 * bean, several tasks can fill it concurrently, one key each. A failure while saving is only
 * logged and still yields a normal response. A failure in the download or the bean lookup sets
 * _exception, and for index 1 also sets _is404. onPostExecute turns those two fields into one of
 * three listener callbacks.
 */
package com.brinoren.sfs.tenant.module.vod.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.brinoren.sfs.libapi.net.BitmapRequestHelper;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.module.vod.bean.request.ThumbnailRequestBean;
import com.brinoren.sfs.tenant.module.vod.bean.response.ThumbnailResponseBean;
import com.brinoren.sfs.tenant.module.vod.task.listener.SceneThumbnailTaskListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ConcurrentHashMap;

public class SceneThumbnailTask extends AsyncTask<ThumbnailRequestBean, Void, ThumbnailResponseBean> {

    private SceneThumbnailTaskListener _listener;

    private Exception  _exception;
    /**
     * Set only by the outer catch, and only when the failing request has index 1.
     */
    private boolean    _is404;

    public void setThumbnailTaskListener(SceneThumbnailTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected ThumbnailResponseBean doInBackground(ThumbnailRequestBean... requests) {

        try {

            ///////////////////////////////////////////////////////
            //
            // キャンセル判定
            //
            if (isCancelled()) return null;

            // Only the first request is used; extra arguments to execute are ignored.
            ThumbnailRequestBean bean = requests[0];

            String url = "http://thumbnail-cdn.example/sheet.php" + "?url=" + bean.getUrl();
            Bitmap bitmap = BitmapRequestHelper.getBitmapFromUri(url);

            ConcurrentHashMap<Integer, String> thumbnails = bean.getThumbnails();

            Integer idx  = bean.getIndex();

            try {
                // For index 7 the file is "7.jpeg" and the path is cacheDir + "/7.jpeg".
                String  file_name    = String.format("%d.jpeg", idx);
                String  file_path    = String.format("%s/%s", bean.getCacheDir(), file_name);
                // The path is stored only after the file has been written.
                BLog.d("getThumbnails: %s", file_path);

                // 画像をストレージ内に保存
                FileOutputStream fos = new FileOutputStream(new File(bean.getCacheDir(), file_name));
                try {
                    // If the download produced a null bitmap, compress throws here. The finally
                    // block still closes the stream, and the inner catch logs the error. The map
                    // gets no entry and _exception stays null.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } finally {
                    fos.close();
                }
                // Put only after compress and close succeed, so a failed save leaves no key for
                // this index.
                thumbnails.put(idx, file_path);
            } catch (Exception e) {
                BLog.w("getThumbnails", e);
            }


            ///////////////////////////////////////////////////////
            //
            // キャンセル判定
            //
            if (isCancelled()) return null;

            return new ThumbnailResponseBean(bean.getIndex(), thumbnails);


        } catch (Exception e) {
            _exception = e;
            ThumbnailRequestBean bean = requests[0];
            // Both branches return the same bean. Index 1 differs only by the flag: a failure
            // there ends in thumbnailOn404(1), while a failure at index 3 ends in
            // thumbnailOnException(3, e).
            if (bean.getIndex() == 1 ) {
                _is404 = true;

                return new ThumbnailResponseBean(bean.getIndex(), null);
            }

            return new ThumbnailResponseBean(bean.getIndex(), null);
        }

    }

    
    @Override
    protected void onPostExecute(ThumbnailResponseBean result) {
        if (_listener == null) return;

        // Checked before _exception because a failure at index 1 sets both fields, and the 404
        // callback must win.
        if (_is404) {
            _listener.thumbnailOn404(result.getIndex());
            return;
        }


        if (_exception == null) {
            _listener.thumbnailOnResponse(result);
        } else {
            _listener.thumbnailOnException(result.getIndex(), _exception);
        }
    }
}
