/*
 * Backs a stamp grid for posting comments, with square cells each one fifth of the screen width
 * after side margins. The constructor works out that cell size once from the screen width. setData
 * replaces the stamp list and resets the checked flags, while addData appends stamps and false
 * flags, and both pass the more-data flag to the base adapter. getViewInner sizes each cell,
 * centres the image and loads it through Volley's ImageLoader, but does not draw a checked
 * background. Selection shows only when changeCheckedLayout is called on a cell's layout.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.response.renewal.GetStampListV2ResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomAnimationNetworkImageView;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import java.util.ArrayList;
import java.util.List;

public class PostCommentStampGridAdapter extends ModuleBaseAdapter {

    private List<GetStampListV2ResponseBean.stamp_info> stampList = new ArrayList<GetStampListV2ResponseBean.stamp_info>();
    private List<Boolean> checkList = new ArrayList<Boolean>();

    /**
     * Starts as 12 dp and is replaced by its pixel value in the constructor.
     */
    private int MARGIN12 = 12;

    /**
     * Edge length in pixels of every grid cell and of the image inside it.
     */
    private int stampSize = 0;

    private boolean initFlag = false;

    private Context context = null;
    private ImageLoader imageLoader = null;

    public PostCommentStampGridAdapter(Context con, ImageLoader paramImageLoader) {

        super(con);
        context = con;
        imageLoader = paramImageLoader;

        if (!initFlag) {

            // Example: screen width 1080 px at density 3 gives a margin of 36 px and a cell size
            // of (1080 - 72) / 5 = 201, rounded down.
            Point point = RenewalUtil.getDisplaySize((WindowManager) context.getSystemService(Context.WINDOW_SERVICE), context);

            MARGIN12 = RenewalUtil.convertDpToPx(context, MARGIN12);

            // Five stamps per row across the screen, minus side margins
            stampSize = (point.x - MARGIN12 * 2) / 5;

            initFlag = true;
        }
    }

    @Override
    public int getCountInner() {

        // A null list counts as zero items.
        if (stampList == null) {

            return 0;
        }

        return stampList.size();
    }

    @Override
    public Object getItemInner(int position) {

        return stampList.get(position);
    }

    public void setData(List<GetStampListV2ResponseBean.stamp_info> list, boolean existNext) {

        // Keeps the caller's list object, so addData appends into it; the flags start again all
        // false.
        stampList = list;
        checkList = new ArrayList<Boolean>();

        for (int i = 0; i < stampList.size(); i++) {

            checkList.add(false);
        }

        setExistNextData(existNext);
    }

    public void addData(List<GetStampListV2ResponseBean.stamp_info> list, boolean existNext) {

        stampList.addAll(list);

        // New stamps start unchecked, which keeps flag indices lined up with stamps.
        for (int i = 0; i < list.size(); i++) {

            checkList.add(false);
        }

        setExistNextData(existNext);
    }

    @Override
    public View getViewInner(int position, View view, ViewGroup parent) {

        try {

            ViewHolder holder;

            if (view == null) {

                holder = new ViewHolder();
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.list_row_module_postcomment_stamp_item, parent, false);

                // AbsListView params, since the grid is the cell's parent; this forces every cell
                // to be square.
                view.setLayoutParams(new AbsListView.LayoutParams(stampSize, stampSize));

                holder.stamp = (CustomAnimationNetworkImageView) view.findViewById(R.id.list_row_module_postcomment_stamp_item_image);

                // The image fills the cell, is centred, and FIT_CENTER keeps the stamp's aspect
                // ratio inside it.
                FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(stampSize, stampSize);
                param.gravity = Gravity.CENTER;
                holder.stamp.setLayoutParams(param);
                holder.stamp.setScaleType(ImageView.ScaleType.FIT_CENTER);

                view.setTag(holder);

            } else {

                holder = (ViewHolder) view.getTag();
            }

            // Only the image is bound here; the checked flags are not drawn.
            holder.stamp.setImageUrl(stampList.get(position).getStamp_url(), imageLoader);

        } catch (Exception e) {

            e.printStackTrace();
        }

        return view;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    /**
     * Toggles the flag and returns the new value; the cell does not change until
     * changeCheckedLayout is called.
     */
    public boolean changeitemChecked(int position) {

        boolean checked = !checkList.get(position);
        checkList.set(position, checked);
        return checked;
    }

    public void changeCheckedLayout(ViewGroup layout, boolean checked) {

        // Reset to transparent first so an unchecked cell loses any earlier highlight.
        layout.setBackgroundResource(R.color.transparent_max);

        if (checked) {

            layout.setBackgroundResource(R.drawable.shape_enable_radius_background_stamp_selected);
        }
    }

    class ViewHolder {

        public CustomAnimationNetworkImageView stamp;
    }
}
