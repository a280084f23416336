/*
 * Backs a list of event rows, each showing a thumbnail loaded through Volley, a title and a
 * trailing image whose visibility depends on a member status level. Rows come from one array that
 * setData replaces and addData extends, and the base adapter reads it through getCountInner,
 * getItemInner and getViewInner. The status level is a static field, so a value set through any
 * instance applies to rows drawn by every instance. Callers are expected to call
 * notifyDataSetChanged after changing data.
 */
package com.brinoren.sfs.tenant.module.memberevent.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.response.EventListResponseBean;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Row views are reused through a ViewHolder kept in each view's tag, so findViewById runs only
 * when a row is first inflated.
 */
public class EventTopListAdapter extends ModuleBaseAdapter {

    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    /**
     * Image cache handed to the ImageLoader built in the constructor; every thumbnail request goes
     * through this loader.
     */
    private ImageLoader.ImageCache imageCache = new NoImageCache();
    private RequestQueue requestQueue;

    /**
     * Starts as an empty array rather than null, so the count is 0 before any data arrives;
     * setData must not pass null or getCountInner would throw.
     */
    private EventListResponseBean.Event_list_info[] eventInfo;
    private Context context;
    private Resources res;

    /**
     * Static, so it is shared by all instances and outlives any single adapter; rows read it at
     * bind time.
     */
    private static int currentMemberStatusLevel;

    static class ViewHolder {
        public NetworkImageView thumbnail;
        public TextView title;
        public ImageView imageView;

    }

    public EventTopListAdapter(Context context, RequestQueue requestQueue) {
        super(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.res = context.getResources();

        this.requestQueue = requestQueue;
        imageLoader = new ImageLoader(requestQueue, imageCache);
        // An empty array gives the list a count of 0 until data is set.
        eventInfo = new EventListResponseBean.Event_list_info[0];

    }

    @Override
    public int getCountInner() {
        return eventInfo.length;
    }

    @Override
    public Object getItemInner(int position) {
        // No bounds check: position must be below eventInfo.length.
        return eventInfo[position];
    }

    @Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {
        // Any failure while binding is logged and the view is returned as it stands, which is null
        // if inflation itself failed.
        try {
            final EventTopListAdapter.ViewHolder holder;

            // A null convertView means no recycled row is available, so a new one is inflated and
            // its child views are cached in a holder.
            if (convertView == null) {
                holder = new EventTopListAdapter.ViewHolder();
                convertView = inflater.inflate(R.layout.list_row_module_event_top_list, parent, false);

                holder.thumbnail = (NetworkImageView) convertView.findViewById(R.id.event_top_list_thumbnail_imageview);
                holder.title = (TextView) convertView.findViewById(R.id.event_top_list_title_text);
                holder.imageView = (ImageView) convertView.findViewById(R.id.event_top_menu_item_next);

                convertView.setTag(holder);
            } else {
                holder = (EventTopListAdapter.ViewHolder) convertView.getTag();
            }

            // The position indexes straight into the current array, which setData or addData may
            // have replaced since the last bind.
            EventListResponseBean.Event_list_info data = eventInfo[position];

            // set thumnail
            holder.thumbnail.setImageUrl(data.getImage_big_url(), imageLoader);

            // タイトル
            holder.title.setText(data.getEvent_title());

            //有料ユーザーはvisible
            if (currentMemberStatusLevel > 0) {
                // A level above zero shows the image. Zero or a negative level hides it with
                // INVISIBLE rather than GONE, so it keeps its space and every row has the same
                // layout.
                holder.imageView.setVisibility(View.VISIBLE);
            } else {
                //無料ユーザーはinvisible
                holder.imageView.setVisibility(View.INVISIBLE);
            }


        } catch (Exception e) {
            e.printStackTrace();
            BLog.e(this.getClass().getName(), e);
        }

        return convertView;
    }

    /**
     * Replaces the array reference itself; existNextData goes to the base adapter, which holds the
     * paging flag.
     */
    public void setData(EventListResponseBean.Event_list_info[] data, boolean existNextData) {
        eventInfo = data;
        setExistNextData(existNextData);

    }

    /**
     * Builds a new array of the old entries followed by the new ones; for example 20 held plus 5
     * received gives 25 in the same order. data must not be null.
     */
    public void addData(EventListResponseBean.Event_list_info[] data, boolean existNextData) {
        List<EventListResponseBean.Event_list_info> lst = new ArrayList<EventListResponseBean.Event_list_info>();
        if (eventInfo.length > 0) {
            lst.addAll(Arrays.asList(eventInfo));
        }
        if (data.length > 0) {
            lst.addAll(Arrays.asList(data));
        }

        eventInfo = lst.toArray(new EventListResponseBean.Event_list_info[0]);

        setExistNextData(existNextData);
    }

    /**
     * Writes the static field, so the level applies to every instance of this adapter.
     */
    public void setCurrentMemberStatusLevel(int currentMemberStatusLevel) {
        EventTopListAdapter.currentMemberStatusLevel = currentMemberStatusLevel;
    }
}
