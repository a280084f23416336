/*
 * Shows one of five image layouts, chosen by how many URLs setImageUrls gets, and loads each URL
 * into its slot through the application's shared ImageLoader. The default and error images are
 * only stored by their setters and take effect on the next setImageUrls call. Five or more URLs
 * show three images plus a "+N" count text.
 */
package com.brinoren.sfs.tenant.module.fanfeed.customview.renewal;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.ui.customview.CustomAnimationNetworkImageView;

import java.util.List;

/**
 * The thumbnail grid of the renewal screens: like fanfeed.customview.CustomGridView (one group for
 * 1, 2, 3, 4 and 5+ images, "+N" on the last slot), usable in any activity, with a settable size
 * of the "+N" text and the kind of each image.
 */
public class CustomGridView extends FrameLayout {

    /**
     * Row g lists the image slots of group g. Row 4, for five or more images, has three slots,
     * because the fourth place is the count text view.
     */
    private static final int[][] RES_IDS = new int[][]{
        {R.id.custom_grid_view_pic11},
        {R.id.custom_grid_view_pic21, R.id.custom_grid_view_pic22},
        {R.id.custom_grid_view_pic31, R.id.custom_grid_view_pic32, R.id.custom_grid_view_pic33},
        {R.id.custom_grid_view_pic41, R.id.custom_grid_view_pic42, R.id.custom_grid_view_pic43, R.id.custom_grid_view_pic44},
        {R.id.custom_grid_view_pic51, R.id.custom_grid_view_pic52, R.id.custom_grid_view_pic53}
    };
    private static final int[] GROUP_IDS = {R.id.grid_view_1, R.id.grid_view_2, R.id.grid_view_3, R.id.grid_view_4, R.id.grid_view_5};

    private final ImageLoader imageLoader;
    private int defaultImageResId = 0;
    private int errorImageResId = 0;
    private List<Integer> iconTypes;

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_common_custom_grid_view, this);
        // In the layout editor the application is not a TenantApplication, so no loader is fetched
        // there.
        imageLoader = isInEditMode() ? null : ((TenantApplication) context.getApplicationContext()).getImageLoader();
    }

    public void setImageUrls(List<String> urls) {
        int size = urls == null ? 0 : urls.size();
        // The count is clamped to 1..5 and shifted to a row index. For example, 0 or 1 URLs give
        // row 0, and 7 URLs give row 4.
        int group = Math.min(Math.max(size, 1), 5) - 1;
        for (int i = 0; i < GROUP_IDS.length; i++) {
            findViewById(GROUP_IDS[i]).setVisibility(i == group ? View.VISIBLE : View.GONE);
        }
        for (int i = 0; i < RES_IDS[group].length; i++) {
            CustomAnimationNetworkImageView imageView = (CustomAnimationNetworkImageView) findViewById(RES_IDS[group][i]);
            imageView.setNotSetLayoutParam();
            // 0 means no resource was set, so the image view keeps its own default.
            if (defaultImageResId != 0) {
                imageView.setDefaultImageResId(defaultImageResId);
            }
            if (errorImageResId != 0) {
                imageView.setErrorImageResId(errorImageResId);
            }
            // Slots past the end of the list, such as the one slot shown for zero URLs, get a null
            // URL.
            imageView.setImageUrl(i < size ? urls.get(i) : null, imageLoader);
        }
        // Three images are shown, so the text counts the rest. For example, 7 URLs give "+4". With
        // fewer than five URLs the text is not updated.
        if (size > 4) {
            ((TextView) findViewById(R.id.custom_grid_view_pic54)).setText("+" + (size - 3));
        }
    }

    public void setDefaultImageResId(int resId) {
        defaultImageResId = resId;
    }

    public void setErrorImageResId(int resId) {
        errorImageResId = resId;
    }

    /**
     * The size is in pixels.
     */
    public void setPlusTextSize(float size) {
        ((TextView) findViewById(R.id.custom_grid_view_pic54)).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /** The thumbnail kind of each image, in the order of the urls. */
    public void setIconTypes(List<Integer> iconTypes) {
        this.iconTypes = iconTypes;
    }
}
