/*
 * Downloads one sprite sheet and cuts it into 50 tiles of 128x72 from a five-column grid. Each
 * tile is saved as a PNG named by its computed position, and the paths are collected in the bean's
 * shared map. The request comes from setThumbnailRequestBean rather than the execute arguments, so
 * it must be set before execute. If the download or slicing fails on page 1, the task flags a 404
 * and returns null. On any other page it writes 50 black placeholder PNGs under the same names
 * instead. onPostExecute then dispatches to the listener by the flags.
 */
package com.brinoren.sfs.tenant.module.vod.task;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import com.brinoren.sfs.libapi.net.BitmapRequestHelper;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.module.vod.bean.request.ThumbnailRequestBean;
import com.brinoren.sfs.tenant.module.vod.bean.response.ThumbnailResponseBean;
import com.brinoren.sfs.tenant.module.vod.task.listener.ThumbnailTaskListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ConcurrentHashMap;

public class ThumbnailTask extends AsyncTask<ThumbnailRequestBean, Void, ThumbnailResponseBean> {

    private ThumbnailTaskListener _listener;

    private Exception  _exception;
    private boolean    _is404;

    /**
     * Read by both doInBackground branches in place of the varargs; a null here makes the outer
     * catch throw too.
     */
    ThumbnailRequestBean _bean;

    public void setThumbnailRequestBean(ThumbnailRequestBean bean) {
        _bean = bean;
    }

    public void setThumbnailTaskListener(ThumbnailTaskListener listener) {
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

            ThumbnailRequestBean bean = _bean;
            Bitmap bitmap = BitmapRequestHelper.getBitmapFromUri(bean.getUrl());

            ConcurrentHashMap<Integer, String> thumbnails = bean.getThumbnails();

            ///////////////////////////////////////////////////////
            //
            // キャンセル判定
            //
            if (isCancelled()) return null;

            // 5列のシート画像から50枚を切り出して保存
            for (int i = 0 ; i < 50; i++) {

                ///////////////////////////////////////////////////////
                //
                // キャンセル判定
                //
                if (isCancelled()) return null;


                int interval = bean.getInterval();
                // Keys continue across pages. With interval 10, page 2 and tile 3 give
                // (2-1)*(10*50) + 10*3 = 530, so the file is "530.png". Page 1 covers keys 0 to
                // 490.
                Integer idx  = (bean.getIndex() - 1) * (interval * 50) + (interval * i);
    
                // A throw from slicing, for example a sheet smaller than 640x720, falls outside
                // the per-tile try. It jumps to the outer catch, which rewrites all 50 names with
                // black images, including tiles already saved.
                Bitmap b = sliceThumbnail(bitmap, i);
    
                try {
                    String  file_name    = String.format("%d.png", idx);
    
                    String  file_path    = String.format("%s/%s", bean.getCacheDir(), file_name);
                    // The path is stored only after the file is written, so a failed save leaves
                    // no map entry.
                    BLog.d("getThumbnails: %s", file_path);
    
                    // 画像をストレージ内に保存
                    FileOutputStream fos = new FileOutputStream(new File(bean.getCacheDir(), file_name));
                    // compress returns false rather than throwing on some failures. Converting
                    // that into an exception skips the put, so the map never points at an
                    // unwritten file.
                    if (!b.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                        fos.close();
                        throw new java.io.IOException("compress failed: " + file_path);
                    }
                    fos.close();
                    thumbnails.put(idx, file_path);
    
                } catch (Exception e) {
                    BLog.w("getThumbnails", e);
                }
            }

            return new ThumbnailResponseBean(bean.getIndex(), thumbnails);
        } catch (Exception ee) {
            ThumbnailRequestBean bean = _bean;
            // Page 1 gets no placeholders, and null is returned. onPostExecute tests _is404 before
            // touching the result, so the null is never dereferenced.
            if (bean.getIndex() == 1 ) {
                _is404 = true;

                return null;
            }


            ConcurrentHashMap<Integer, String> thumbnails = bean.getThumbnails();

            // 取得に失敗した場合は黒一色の画像で埋める
            for (int i = 0 ; i < 50; i++) {

                ///////////////////////////////////////////////////////
                //
                // キャンセル判定
                //
                if (isCancelled()) return null;


                    int interval = bean.getInterval();
                    Integer idx  = (bean.getIndex() - 1) * (interval * 50) + (interval * i);

                    // Same size as a sliced tile, so a placeholder is interchangeable with a real
                    // tile.
                    int w = 128;
                    int h = 72;
                    int[] pixels = new int[h * w];
                    for (int index = 0; index < pixels.length; index++) pixels[index] = Color.rgb(0, 0, 0); // 全ピクセル処理する
                    // RGB_565 is enough here because the placeholder has no transparency.
                    Bitmap b  = Bitmap.createBitmap( pixels, 0, w, w, h, Bitmap.Config.RGB_565);


                    try {
                        String  file_name    = String.format("%d.png", idx);
        
                        String  file_path    = String.format("%s/%s", bean.getCacheDir(), file_name);
                        BLog.d("getThumbnails: %s", file_path);
        
                        // 画像をストレージ内に保存
                        FileOutputStream fos = new FileOutputStream(new File(bean.getCacheDir(), file_name));
                        b.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.close();
                        thumbnails.put(idx, file_path);
        
                    } catch (Exception e) {
                        BLog.w("getThumbnails", e);
                    }
            }


            return new ThumbnailResponseBean(bean.getIndex(), thumbnails);
        }

    }

    /**
     * Maps a tile number to its cell in a five-column grid of 128x72 tiles. For index 7: col 2 and
     * row 1, so the cell starts at (256, 72). Tiles 0 to 49 need ten rows, meaning the sheet must
     * be at least 640x720. A null matrix copies the region unscaled.
     */
    private Bitmap sliceThumbnail(Bitmap image, int index) {
        final int COL = 5;
        final int SW  = 128;
        final int SH  = 72;

        int col = index % COL;
        int row = index / COL;
        int sx = col * SW;
        int sy = row * SH;

        return Bitmap.createBitmap(image, sx, sy, SW, SH, null, true);
    }
    
    @Override
    protected void onPostExecute(ThumbnailResponseBean result) {
        if (_listener == null) return;

        // Must come first because on the 404 path the result is null.
        if (_is404) {
            _listener.thumbnailOn404();
            return;
        }


        if (_exception == null) {
            _listener.thumbnailOnResponse(result);
        } else {
            _listener.thumbnailOnException(_exception);
        }
    }
}
