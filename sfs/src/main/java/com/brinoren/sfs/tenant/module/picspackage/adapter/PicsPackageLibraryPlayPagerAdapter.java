/*
 * Shows a fixed array of file paths as pages of zoomable images. Each page is built only when the
 * pager asks for it: the file's bytes are read through FileManager and decoded to a bitmap scaled
 * to fit the device's maximum texture size. The page is removed from the container when the pager
 * discards it. The view itself is the page key.
 */
package com.brinoren.sfs.tenant.module.picspackage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.sfs.tenant.common.helper.BitmapHelper;
import com.brinoren.sfs.tenant.common.helper.DeviceHelper;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.picspackage.widget.loopviewpager.PagerAdapter;
import com.brinoren.sfs.tenant.module.picspackage.widget.zoomableimageview.ZoomableImageView;

public class PicsPackageLibraryPlayPagerAdapter extends PagerAdapter {
    private Context context;
    private String[] filePaths;

    public PicsPackageLibraryPlayPagerAdapter(Context context, String[] filePaths) {
        this.context = context;
        this.filePaths = filePaths;
    }

    @Override
    public int getCount() {
        return this.filePaths.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view and a new decode are made each time a page is instantiated, and nothing is
        // cached between pages.
        ZoomableImageView view = new ZoomableImageView(this.context);
        view.setImageBitmap(loadBitmap(this.filePaths[position]));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so removing it detaches exactly that
        // page.
        container.removeView((ZoomableImageView) object);
    }

    private Bitmap loadBitmap(String path) {
        FileManager fm = new FileManager(this.context);
        byte[] bitmapByteArray = fm.loadFile(2, path, false);

        // 最大テクスチャサイズに収まるよう縮小してデコードする
        return BitmapHelper.decodeSampleBitmapFromByteArray(bitmapByteArray,
                DeviceHelper.getMaxTextureSize(), DeviceHelper.getMaxTextureSize());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the added view as its key.
        return view == object;
    }


}
