/*
 * Downloads a bitmap off the main thread from the URL passed as the first execute argument, and
 * sets it on the ImageView given to the constructor. The bitmap is kept in a field so that
 * releaseBitmap can recycle it and clear the view; the finalizer also calls releaseBitmap.
 */
package com.brinoren.sfs.tenant.module.mypage.async;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.brinoren.sfs.tenant.module.mypage.util.BitmapFromURLUtil;

public class AsyncHttpRequest extends AsyncTask<String, Void, Bitmap> {
    // インスタンス変数
    private ImageView mImageView;
    private Bitmap mBitmap;

    // コンストラクタ
    public AsyncHttpRequest(ImageView _imageview){
        this.mImageView = _imageview;
    }

    // バックグランドでHTTP通信してBitmapを取得
    @Override
    protected Bitmap doInBackground(String... params) {
        // Only params[0] is used, so execute must be called with at least one URL.
        return BitmapFromURLUtil.getBitmapFromURL(params[0]);
    }

    // 画像をImageViewにセットする
    @Override
    protected void onPostExecute(Bitmap _result) {
        // ImageViewに画像をセット
        mBitmap = _result;
        mImageView.setImageBitmap(mBitmap);
    }

    // Bitmap解放メソッド
    public void releaseBitmap(){
        // Bitmap解放
        if (mBitmap != null) {
            mBitmap.recycle();
        }
        // ImageView解放
        if (mImageView != null) {
            // The view is cleared because a recycled bitmap can no longer be drawn.
            mImageView.setImageDrawable(null);
        }
        // デバッグログ
        Log.d("Release", "実行!");
    }

    // ファイナライザ
    @Override
    protected void finalize() throws Throwable {
        try {
            super.finalize();
        } finally {
            // This call sits in finally, so the release runs even if super.finalize throws.
            releaseBitmap();
        }
    }
}
