/*
 * Backs a grid of stamp images on a detail screen and keeps a checked flag for each stamp in a
 * list parallel to the stamp list. setData replaces both lists, addData appends to both when
 * paging, and each passes the more-data flag to the base adapter through setExistNextData.
 * getViewInner loads each stamp image through Volley's ImageLoader and draws the selected
 * background when the stamp's flag is set. changeitemChecked toggles one flag and returns its new
 * value.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.response.renewal.GetStampListV2ResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomAnimationNetworkImageView;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class FanfeedDetailStampGridAdapter extends ModuleBaseAdapter {

    /**
     * setData keeps the caller's list object, so addData later appends into that same list.
     */
    private List<GetStampListV2ResponseBean.stamp_info> stampList = new ArrayList<GetStampListV2ResponseBean.stamp_info>();
    /**
     * One flag per stamp at the same index; setData and addData keep the two lists the same
     * length.
     */
    private List<Boolean> checkList = new ArrayList<Boolean>();

    private Context context = null;
    private ImageLoader imageLoader = null;

    public FanfeedDetailStampGridAdapter(Context con, ImageLoader paramImageLoader) {

        super(con);
        context = con;
        imageLoader = paramImageLoader;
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

        stampList = list;
        // A fresh all-false list, so replacing the data clears every selection.
        checkList = new ArrayList<Boolean>();

        for (int i = 0; i < stampList.size(); i++) {

            checkList.add(false);
        }

        setExistNextData(existNext);
    }

    public void addData(List<GetStampListV2ResponseBean.stamp_info> list, boolean existNext) {

        stampList.addAll(list);

        // Appended stamps start unchecked, which keeps flag indices lined up with stamp indices.
        for (int i = 0; i < list.size(); i++) {

            checkList.add(false);
        }

        setExistNextData(existNext);
    }

    @Override
    public View getViewInner(int position, View view, ViewGroup parent) {

        try {

            ViewHolder holder;

            // Inflates a new cell only when no recycled view is given, and caches its child views
            // in the tag for reuse.
            if (view == null) {

                holder = new ViewHolder();
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.list_row_module_fanfeed_detail_stamp_item, parent, false);

                holder.stamp = (CustomAnimationNetworkImageView) view.findViewById(R.id.list_row_module_fanfeed_detail_stamp_item_image);
                holder.stampLayout = (ViewGroup) view.findViewById(R.id.list_row_module_fanfeed_detail_stamp_item_layout);
                view.setTag(holder);

            } else {

                holder = (ViewHolder) view.getTag();
            }

            holder.stamp.setImageUrl(stampList.get(position).getStamp_url(), imageLoader);
            // The checked state is applied again on every bind, because a recycled cell may still
            // show the previous stamp's background.
            changeCheckedLayout(holder.stampLayout, checkList.get(position));

        } catch (Exception e) {

            // On failure the view is returned as far as it got, which may be null or only partly
            // bound.
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    /**
     * Only changes the flag; the cell looks the same until it is bound again or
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

    /**
     * Child views cached in each cell's tag.
     */
    class ViewHolder {

        public CustomAnimationNetworkImageView stamp;

        public ViewGroup stampLayout;
    }
}
