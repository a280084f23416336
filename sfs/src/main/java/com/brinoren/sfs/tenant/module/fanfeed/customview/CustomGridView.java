/*
 * Lays out a post's attached images in one of five prebuilt frame groups, picked by the number of
 * URLs, and loads each slot through the application's Volley ImageLoader. setImageUrls stores the
 * list, shows the matching group and fills its slots through setpics, which pairs the first URLs
 * with the view IDs in one row of resIds. With more than four URLs only three images are loaded
 * and the fourth slot shows a "+N" count. When the view leaves the window, clear uses the same
 * stored list to pick the slots whose bitmaps it recycles. The constructors need a context that is
 * a ModuleBaseActivity whose application is a TenantApplication.
 */
package com.brinoren.sfs.tenant.module.fanfeed.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.ui.customview.CustomAnimationNetworkImageView;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;

import java.util.List;

public class CustomGridView
        extends FrameLayout {
    private ImageLoader mImageLoader;

    /**
     * 1枚目
     */
    private FrameLayout view1;

    /**
     * 2枚目
     */
    private FrameLayout view2;

    /**
     * 3枚目
     */
    private FrameLayout view3;

    /**
     * 4枚目
     */
    private FrameLayout view4;

    /**
     * 5枚目以上
     */
    private FrameLayout view5;

    /**
     * 写真ID
     */
    private static int[][] resIds = new int[][]{
        {R.id.custom_grid_view_pic11},
        {R.id.custom_grid_view_pic21, R.id.custom_grid_view_pic22},
        {R.id.custom_grid_view_pic31, R.id.custom_grid_view_pic32, R.id.custom_grid_view_pic33},
        {R.id.custom_grid_view_pic41, R.id.custom_grid_view_pic42, R.id.custom_grid_view_pic43, R.id.custom_grid_view_pic44},
        {R.id.custom_grid_view_pic51, R.id.custom_grid_view_pic52, R.id.custom_grid_view_pic53, R.id.custom_grid_view_pic54}
    };

    /**
     * 添付画像URL
     */
    private List<String> urls;

    /**
     * ビューインフレート
     */
    private View rootView;

    /**
     * リクエストキュー
     */
    private RequestQueue requestQueue;

    /**
     * デフォルト画像のリソースID
     */
    private int defaultImageResId = 0;

    /**
     * エラー画像のリソースID
     */
    private int errorImageResId = 0;

    /**
     * イメージキャッシュ
     */
    private ImageLoader.ImageCache imageCache = new NoImageCache();
    private Context context;


    /**
     * コンストラクタ
     *
     */
    public CustomGridView(Context context) {
        super(context);
        this.context = context;
        initialize();
    }

    /**
     * コンストラクタ
     *
     */
    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initialize();
    }

    /**
     * コンストラクタ
     *
     */
    public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initialize();
    }
    

    /*
     * (非 Javadoc)
     * @see android.widget.FrameLayout#onDetachedFromWindow()
     */
    @Override
    protected void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // Clearing runs after the framework's own detach work; any exception in either step is
            // printed and swallowed.
            clear();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
    
    /**
     * 初期化
     */
    private void initialize() {
        // Inflating first lets the layout preview render before the casts below, which would fail
        // there; in edit mode the loader and queue stay null.
        inflate(R.layout.view_common_custom_grid_view);

        if (isInEditMode()) {
            return;
        }

        // Casts the context to ModuleBaseActivity and its application to TenantApplication, so any
        // other context throws from the constructor.
        requestQueue = ((TenantApplication) ((ModuleBaseActivity) context).getApplication()).getRequestQueue();
        mImageLoader = ((TenantApplication) ((ModuleBaseActivity) context).getApplication()).mImageLoader;
    }

    /**
     * インフレートしてView部品を解析
     *
     * @param resource リソースID
     */
    private void inflate(int resource) {
        // フレームレイアウト
        FrameLayout frameLayout = (FrameLayout) this.findViewById(R.id.grid_root);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is attached to this view, which is why the group lookups below can be made on
        // this.
        rootView = inflater.inflate(resource, this);

        // グリットビュー
        view1 = (FrameLayout) this.findViewById(R.id.grid_view_1);
        view2 = (FrameLayout) this.findViewById(R.id.grid_view_2);
        view3 = (FrameLayout) this.findViewById(R.id.grid_view_3);
        view4 = (FrameLayout) this.findViewById(R.id.grid_view_4);
        view5 = (FrameLayout) this.findViewById(R.id.grid_view_5);
    }

    /**
     * 配置表示画像URL
     *
     * @param imageUrls 画像URL
     */
    public void setImageUrls(List<String> imageUrls) {
        try {
            urls = imageUrls;

            // An empty or null list still shows the single-image group and gives its slot a null
            // URL, which also applies any default and error image IDs.
            if (urls == null || urls.size() == 0) {
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                view5.setVisibility(View.GONE);
                setpic(R.id.custom_grid_view_pic11, null);
            } else if (urls != null && urls.size() == 1) {
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                view5.setVisibility(View.GONE);
                // Unlike setpic, this path does not call setNotSetLayoutParam or apply the default
                // and error image IDs.
                set1pic();
            } else if (urls != null && urls.size() == 2) {
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                view5.setVisibility(View.GONE);
                set2pic();
            } else if (urls != null && urls.size() == 3) {
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.VISIBLE);
                view4.setVisibility(View.GONE);
                view5.setVisibility(View.GONE);
                set3pic();
            } else if (urls != null && urls.size() == 4) {
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.VISIBLE);
                view5.setVisibility(View.GONE);
                set4pic();
            } else if (urls != null && urls.size() > 4) {
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                view5.setVisibility(View.VISIBLE);
                set5pic();
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * 1枚設定
     */
    private void set1pic() {
        CustomAnimationNetworkImageView imageView =
                (CustomAnimationNetworkImageView) rootView.findViewById(R.id.custom_grid_view_pic11);
        imageView.setImageUrl(urls.get(0), mImageLoader);
    }

    /**
     * 2枚設定
     */
    private void set2pic() {
        setpics(1, 2);
    }

    /**
     * 3枚設定
     */
    private void set3pic() {
        setpics(2, 3);
    }

    /**
     * 4枚設定
     */
    private void set4pic() {
        setpics(3, 4);
    }

    /**
     * 5枚設定
     */
    private void set5pic() {
        // Uses three slots of the last group. Example: 7 URLs load URLs 0 to 2 and the text reads
        // "+4" (7 - 3).
        setpics(4, 3);
        TextView numberText = (TextView) rootView.findViewById(R.id.custom_grid_view_pic54);
        numberText.setText("+" + String.valueOf(urls.size() - 3));
    }

    /**
     * デフォルト画像のリソースID設定
     *
     * @param resId リソースID
     */
    public void setDefaultImageResId(int resId) {
        // Takes effect only for slots filled by later setImageUrls calls through setpic.
        defaultImageResId = resId;
    }

    /**
     * エラー画像のリソースID設定
     *
     * @param resId リソースID
     */
    public void setErrorImageResId(int resId) {
        this.errorImageResId = resId;
    }

    /**
     * 配置
     *
     * @param resId 資源ID
     * @param url   アドレス
     */
    private void setpic(int resId, String url) {
        CustomAnimationNetworkImageView imageView = (CustomAnimationNetworkImageView) rootView.findViewById(resId);
        imageView.setNotSetLayoutParam();
        imageView.setImageUrl(url, mImageLoader);

        // A value of 0 means unset, so the view keeps its own default and error images.
        if (defaultImageResId != 0) {
            imageView.setDefaultImageResId(defaultImageResId);
        }

        if (errorImageResId != 0) {
            imageView.setErrorImageResId(errorImageResId);
        }
    }

    /**
     * 配置
     *
     * @param index 位置
     * @param count 最大枚数
     */
    private void setpics(int index, int count) {
        // Assumes urls holds at least count entries; the set and clear paths only call this once
        // the list size is known to be large enough.
        for (int i = 0; i < count; i++) {
            setpic(resIds[index][i], urls.get(i));
        }
    }

    /**
     * Clear
     */
    public void clear() {
        try {
            // Chooses slots by the stored URL list, matching the group that setImageUrls filled.
            if (urls == null || urls.size() == 0) {
                delpic(R.id.custom_grid_view_pic11, null);
            } else if (urls != null && urls.size() == 1) {
                del1pic();
            } else if (urls != null && urls.size() == 2) {
                del2pic();
            } else if (urls != null && urls.size() == 3) {
                del3pic();
            } else if (urls != null && urls.size() == 4) {
                del4pic();
            } else if (urls != null && urls.size() > 4) {
                del5pic();
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * 1枚消去
     */
    private void del1pic() {
        CustomAnimationNetworkImageView imageView =
                (CustomAnimationNetworkImageView) rootView.findViewById(R.id.custom_grid_view_pic11);
        Drawable drawable = imageView.getDrawable();

        if (drawable != null && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                // The drawable is detached before the bitmap is recycled so the view never draws a
                // recycled bitmap.
                imageView.setImageDrawable(null);
                bitmap.recycle();
            }
        }
    }

    /**
     * 2枚消去
     */
    private void del2pic() {
        delpics(1, 2);
    }

    /**
     * 3枚消去
     */
    private void del3pic() {
        delpics(2, 3);
    }

    /**
     * 4枚消去
     */
    private void del4pic() {
        delpics(3, 4);
    }

    /**
     * 5枚以上消去
     */
    private void del5pic() {
        // Recycles only the three image slots of the last group; the text slot holds no bitmap.
        delpics(4, 3);
    }

    /**
     * 消去
     *
     * @param resId 資源ID
     * @param url   アドレス
     */
    private void delpic(int resId, String url) {
        CustomAnimationNetworkImageView imageView = (CustomAnimationNetworkImageView) rootView.findViewById(resId);
        Drawable drawable = imageView.getDrawable();

        if (drawable != null && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                imageView.setImageDrawable(null);
                bitmap.recycle();
            }
        }
    }

    /**
     * 消去
     *
     * @param index 位置
     * @param count 最大枚数
     */
    private void delpics(int index, int count) {
        // The URL is passed along but delpic does not use it; only the slot ID matters.
        for (int i = 0; i < count; i++) {
            delpic(resIds[index][i], urls.get(i));
        }
    }
}
