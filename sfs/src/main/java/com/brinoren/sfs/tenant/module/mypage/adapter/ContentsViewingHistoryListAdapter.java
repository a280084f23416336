/*
 * Supplies viewing-history records to a list through the base adapter's inner methods; each row
 * shows a thumbnail, an insert date, a composed title and a title. setData replaces the list and
 * addData appends to it, and both pass the has-more flag to the base class through
 * setExistNextData. Every row is inflated fresh and its views are looked up again on each call, so
 * no view state carries over from one position to another.
 */
package com.brinoren.sfs.tenant.module.mypage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.contents_viewing_history_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ContentsViewingHistoryListAdapter extends ModuleBaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ImageLoader imageLoader;
    /**
     * Starts as an empty ArrayList. After setData it is the caller's own list object, so later
     * addData calls append to that same object.
     */
    private List<contents_viewing_history_info> historyInfos;

    public ContentsViewingHistoryListAdapter(Context context, ImageLoader imageLoader) {
        super(context);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.imageLoader = imageLoader;
        this.historyInfos = new ArrayList<contents_viewing_history_info>();
    }

    @Override
    public int getCountInner() {
        return historyInfos.size();
    }

    @Override
    public Object getItemInner(int position) {
        return historyInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an id follows its slot rather than its record
        // when the list is replaced.
        return position;
    }

    class ViewHolder {
        public CustomImageLoaderView thumbnail;
        public TextView dateTv;
        public TextView composedContentsTitle;
        public TextView contentsTitle;
    }

    @Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {
        try {
            final contents_viewing_history_info info = historyInfos.get(position);
            // convertView is not reused: a new row is inflated on each call, and the holder is
            // never stored as a tag.
            ContentsViewingHistoryListAdapter.ViewHolder viewHolder = new ContentsViewingHistoryListAdapter.ViewHolder();
            convertView = inflater.inflate(R.layout.list_row_module_contents_viewing_history, parent, false);

            // --- サムネイル ---
            if (info.getContents_kind().intValue() == 1) {
                // Kind 1 takes the movie thumbnail view from the layout, and any other kind takes
                // the contents thumbnail view. getContents_kind is unboxed, so a null kind throws
                // and lands in the catch.
                viewHolder.thumbnail = (CustomImageLoaderView) convertView.findViewById(R.id.movie_thumbnail);
            }else{
                viewHolder.thumbnail = (CustomImageLoaderView) convertView.findViewById(R.id.contents_thumbnail);
            }
            viewHolder.dateTv = (TextView) convertView.findViewById(R.id.date_text);
            viewHolder.composedContentsTitle = (TextView) convertView.findViewById(R.id.composed_contents_title);
            viewHolder.contentsTitle = (TextView) convertView.findViewById(R.id.contents_title);

            // The image is requested at the thumbnail's declared layout width and height. These
            // can be the negative MATCH_PARENT or WRAP_CONTENT constants rather than pixel sizes.
            ViewGroup.LayoutParams thumbnailLayoutParams = viewHolder.thumbnail.getLayoutParams();
            viewHolder.thumbnail.setImageUrl(info.getImage_url(), imageLoader, thumbnailLayoutParams.width, thumbnailLayoutParams.height);
            viewHolder.thumbnail.setVisibility(View.VISIBLE);
            viewHolder.dateTv.setText(info.getInsert_date());
            viewHolder.composedContentsTitle.setText(info.getComposed_title());
            viewHolder.contentsTitle.setText(info.getTitle());
        } catch (Exception e) {
            // After a failure the freshly inflated row is returned as far as it was filled. If the
            // failure came before inflation, the convertView passed in is returned instead.
            Timber.e(e, "getViewInner");
        }

        return convertView;
    }

    public void setData(List<contents_viewing_history_info> infos, boolean existNext){
        historyInfos = infos;
        setExistNextData(existNext);
    }

    public void addData(List<contents_viewing_history_info> infos, boolean existNext){
        historyInfos.addAll(infos);
        setExistNextData(existNext);
    }

    public List<contents_viewing_history_info> getHistoryInfos() {
        return historyInfos;
    }

}
