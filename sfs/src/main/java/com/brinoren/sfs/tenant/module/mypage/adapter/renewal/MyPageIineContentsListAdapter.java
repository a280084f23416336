/*
 * Backs a list of content rows, each showing a thumbnail loaded from the small image URL through
 * the shared ImageLoader, the composed title, and the plain title as the episode line.
 * ModuleBaseAdapter calls the Inner hooks for the count, item lookup and row views. setData and
 * addData also hand it the flag that tells whether a further page of data exists. Rows are
 * recycled: the first inflation caches its views in a ViewHolder kept in the row's tag.
 */
package com.brinoren.sfs.tenant.module.mypage.adapter.renewal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.contents_info;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomAnimationNetworkImageView;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPageIineContentsListAdapter extends ModuleBaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    private List<contents_info> contentsInfoList;
    private ImageLoader imageLoader;
    public MyPageIineContentsListAdapter(Context context, ImageLoader imageLoader) {
        super(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.imageLoader = imageLoader;
        // Starts empty, so the count is 0 until data arrives.
        contentsInfoList = new ArrayList<>();
    }

    @Override
    public int getCountInner() {
        return contentsInfoList.size();
    }

    @Override
    public Object getItemInner(int position) {
        return contentsInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids follow the current order and change when setData replaces
        // the list.
        return position;
    }

    @Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        try {
            // A new row is inflated only when there is no view to recycle; otherwise the holder
            // comes back from the tag. Any exception is logged and the view is returned as it
            // stands, which is null if inflation itself failed.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.list_row_module_mypage_iine_contents_tab, parent, false);
                holder.thumbnail =  (CustomAnimationNetworkImageView) convertView.findViewById(R.id.mypage_iine_movie_list_thumbnail);
                holder.title = (TextView) convertView.findViewById(R.id.mypage_iine_movie_list_list_title);
                holder.episodeTitle = (TextView) convertView.findViewById(R.id.mypage_iine_movie_list_list_episode_title);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            contents_info contentsInfo = contentsInfoList.get(position);
            // On a recycled row this call replaces the URL the row showed before.
            holder.thumbnail.setImageUrl(contentsInfo.getImage_small_url(), imageLoader);
            holder.title.setText(contentsInfo.getComposed_title());
            holder.episodeTitle.setText(contentsInfo.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
            BLog.e(getClass().getName(), e);
        }

        return convertView;
    }

    public void setData(List<contents_info> contentsInfoList, boolean existNextData) {
        // Keeps the caller's list object rather than a copy, so a later addData appends into that
        // same list.
        this.contentsInfoList = contentsInfoList;
        setExistNextData(existNextData);
    }

    public void addData(List<contents_info> contentsInfoList, boolean existNextData) {
        // Appends to the current list; this throws if setData had stored null.
        this.contentsInfoList.addAll(contentsInfoList);
        setExistNextData(existNextData);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<contents_info> getFeedInfoDatas() {
        return contentsInfoList;
    }

    /**
     * Caches the three views of one inflated row so that a recycled row skips findViewById.
     */
    class ViewHolder {
        public CustomAnimationNetworkImageView thumbnail;
        public TextView title;
        public TextView episodeTitle;
    }

}
