/*
 * Shows one square grid cell per file path and decodes each image on a background AsyncTask so
 * scrolling never waits on file loads. getView sizes a new or recycled ImageView, cancels any task
 * still tied to it, then attaches a new task through a WaitingDrawable placeholder that weakly
 * references it. When decoding ends, onPostExecute draws the bitmap only if the view's drawable
 * still points to that same task, so a recycled cell never shows another position's image. Until
 * setData supplies paths, getCount reports zero.
 */
package com.brinoren.sfs.tenant.module.picspackage.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;

import java.lang.ref.WeakReference;

import timber.log.Timber;

/**
 * 画像ライブラリアダプタ
 *
 */
public class PicsPackageLibraryGridAdapter  extends BaseAdapter {

    // コンテキスト
    private Context 		    context;				// コンテキスト

    // ファイルパス配列
    private String[] 			filePaths;					// ファイルパス配列
    private FileManager         fileManager;                // FileManager
    /**
     * Computed only when getView creates a new ImageView; recycled views reuse the last value, and
     * it stays 0 until the first cell is built.
     */
    private int                 imageSize;                  // 画像サイズ
    /**
     * Read only at the start of doInBackground, so a decode already past that check still runs to
     * completion.
     */
    protected boolean           	isCanceled = false;     // 読み込み中断フラグ
    private int                 gridViewSize;               // 画像グリッドサイズ


    public PicsPackageLibraryGridAdapter(Context context) {
        this.context = context;
        this.filePaths = null;
        fileManager = new FileManager(context);
    }

    public String getContentsId(int position) {
        // position must index the array given to setData.
        return fileManager.getContentsId(filePaths[position]);
    }

    public String getAlbumContentsId(int position) {
        return fileManager.getAlbumContentsId(filePaths[position]);
    }


    // 表示するリソースを設定
    public void setData(String[] filePaths, int gridViewSize) {
        Timber.d("setData: gridViewSize=%d", gridViewSize);
        this.filePaths = filePaths;
        this.gridViewSize = gridViewSize;
    }

    // 表示するリソースを取得
    public String[] getData() {
        return filePaths;
    }

    // アイテムの個数を返す
    @Override
    public final int getCount() {
        if (filePaths == null) { return 0; }
        return filePaths.length;
    }

    // アイテムを取得
    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not the path; use getData or the contents-id methods to
        // reach the file.
        return position;
    }

    // アイテムのIDを取得
    @Override
    public final long getItemId(int position) {
        return position;
    }

    // 読み込み中のタスクを保持するDrawable
    static class WaitingDrawable extends BitmapDrawable {
        /**
         * Weak so the placeholder never keeps a finished or cancelled task alive;
         * getImageDecryptTask can then return null.
         */
        private final WeakReference<ImageDecryptTask> imageDecryptTaskWeakReference;

        public WaitingDrawable(Resources res, Bitmap bitmap, ImageDecryptTask imageDecryptTask) {
            super(res, bitmap);
            imageDecryptTaskWeakReference = new WeakReference<>(imageDecryptTask);
        }

        public ImageDecryptTask getImageDecryptTask() {
            return imageDecryptTaskWeakReference.get();
        }
    }

    // キャンセルフラグの設定
    public void setCanceled(boolean IsCanceled) {
        isCanceled = IsCanceled;
    }


    // 実行中のタスクを中断する（常に新規タスクが必要）
    public boolean needNewTask(String path, ImageView imageView) {


        // The task is found through the view's current drawable: a recycled view still holds its
        // previous WaitingDrawable, while a view already showing a decoded bitmap yields null.
        ImageDecryptTask task = getImageDecryptTask(imageView);
        if (task != null) { // 現在で実行されているタスクがあるとき
            if ((path != null) && ((path.equals(task.filePath)))) { // 実行中の画像とパスが同じ場合も中断
                task.cancel(true);
            } else { // 実行中の画像とパスが異なる場合は実行中のタスクを中断
                task.cancel(true);
            }
        }

        // Always true, so getView starts a new task on every call whatever the path comparison
        // found.
        return true; // 必要だよ!
    }



    // 画像読み込みタスク
    public class ImageDecryptTask extends AsyncTask<String, Void, Bitmap> {
        private ImageView iv;
        private int size;
        public String filePath;

        public ImageDecryptTask(ImageView iv, String filePath, int size){
            this.iv = iv;
            this.filePath = filePath;
            this.size = size;
        }

        @Override
        protected Bitmap doInBackground(String... params) {

            Bitmap bmp = null;

            try {
                if (isCanceled) { return null; }
                FileManager fileManager = new FileManager(context);
                byte[] bytes = fileManager.loadFile(2, this.filePath,false);

                if (size != 0) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // First pass reads only the image dimensions into options without allocating
                    // pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options); // 画像のサイズを取得

                    // サンプリングレートを決定
                    int ratio1 = (options.outWidth / size) + 1;
                    int ratio2 = (options.outHeight / size) + 1;
                    int ratio = Math.max(ratio1, ratio2);

                    options.inJustDecodeBounds = false;
                    // RGB_565 uses two bytes per pixel instead of four and drops alpha.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    for (int i = 2; i <= ratio; i *= 2) {
                        options.inSampleSize = i; // サンプリングを設定（画像を縮小して表示）
                    }

                    // デコード
                    bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                } else {
                    // size is 0 when no cell size was known yet, so the image decodes at full
                    // resolution.
                    bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }


            } catch (Exception e) {
                // Any failure leaves bmp null, and onPostExecute then sets a null bitmap, which
                // leaves the cell blank.
                e.printStackTrace();
            }

            return bmp;

        }

        @Override
        protected void onPostExecute(Bitmap result) {
            try {
                if (iv == null) { return; } // NULLは帰る
                // Identity check: once the view is recycled for another position it holds a newer
                // WaitingDrawable, so this stale result is dropped.
                if (this != getImageDecryptTask(iv)) { return; } // おんなじじゃないなら表示しない
                iv.setImageBitmap(result);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } catch (Exception e) {
                    e.printStackTrace();
            }

        }

    }

    // 画像読み込みタスクを取得する
    private ImageDecryptTask getImageDecryptTask(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof WaitingDrawable ) {
                WaitingDrawable waitingDrawable = (WaitingDrawable) drawable;
                return waitingDrawable.getImageDecryptTask();
            }
        }
        return null;
    }


    // ビューの取得
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageView iv = null;
        try {
            if (convertView == null) {
                iv = new ImageView(context);

                // Gridに表示する幅指定
                int column = context.getResources().getInteger(R.integer.photo_grid_column_num);
                // Integer division; for example, gridViewSize 1080 with 4 columns gives 270-pixel
                // square cells.
                imageSize = gridViewSize / column;
                iv.setLayoutParams(new AbsListView.LayoutParams(imageSize, imageSize));

            } else {
                iv = (ImageView) convertView;
            }



            if (needNewTask(filePaths[position], iv)) {
                ImageDecryptTask task = new ImageDecryptTask(iv, filePaths[position], imageSize);
                // The placeholder has no bitmap, so the cell stays empty while loading; it is what
                // links the view to its task for needNewTask and onPostExecute.
                WaitingDrawable waitingDrawable = new WaitingDrawable(context.getResources(), null, task);
                iv.setImageDrawable(waitingDrawable);
                task.execute();
            }
            Timber.d("load Image");


        } catch (Exception e) {
            e.printStackTrace();
        }
        return iv;
    }

}
