package com.brinoren.sfs.tenant.common.ui.customview;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

import java.util.Map;

/**
 * LruCacheを使った画像キャッシュ
 */
public class NoImageCache implements ImageLoader.ImageCache {
    private LruCache<String, Bitmap> sCache;
    public NoImageCache(){
        // An eighth of the heap limit: a 256 MiB heap limit gives a 32 MiB budget. Divided before the cast, as a
        // heap limit above 2 GiB overflows int. sizeOf returns bytes, so the budget is in bytes too.
        final int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        sCache = new LruCache<String, Bitmap>(cacheSize) {
            /**
             * 1フォトのメモリサイズから求めるのが最も正しい
             */
            @Override
            protected int sizeOf(String k, Bitmap b) {
                return b.getByteCount();
            }
        };
    }

    @Override
    public Bitmap getBitmap(String key) {
        return sCache.get(key);
    }

    @Override
    public void putBitmap(String key, Bitmap bitmap) {
        sCache.put(key, bitmap);
    }


    /**
     * キャッシュ容量チェック
     * @return キャッシュ中の画像の合計バイト数
     */
    public int getUsedByte(){
        // Sums over a snapshot copy, so puts during the loop don't disturb iteration. It uses the
        // same byte measure as sizeOf.
        Map<String,Bitmap> map = sCache.snapshot();
        int ret = 0;
        for(String k : map.keySet()) {
            ret += map.get(k).getByteCount();
        }
        return ret;

    }
}
