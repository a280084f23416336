/*
 * Backs a list of feed rows, each with a thumbnail grid, a user icon, a display nickname, a
 * prettified article date, body text and a draft marker. ModuleBaseAdapter calls the Inner hooks
 * for the count, item lookup and row views, and setData and addData also hand it the flag that
 * tells whether more data exists. getViewInner builds every row from scratch: it never reads
 * convertView and never stores its holder in a tag. Row text comes from helpers in RenewalUtil and
 * StringUtil.
 */
package com.brinoren.sfs.tenant.module.mypage.adapter.renewal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.renewal.data.feed_info;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.fanfeed.customview.renewal.CustomGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyPageIineFeedListAdapter extends ModuleBaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    private List<feed_info> feedInfoDatas;
    private ImageLoader imageLoader;
    public MyPageIineFeedListAdapter(Context context, ImageLoader imageLoader) {
        super(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.imageLoader = imageLoader;
        // Starts empty, so the count is 0 until data arrives.
        feedInfoDatas = new ArrayList<>();
    }

    @Override
    public int getCountInner() {
        return feedInfoDatas.size();
    }

    @Override
    public Object getItemInner(int position) {
        return feedInfoDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes when the list is replaced.
        return position;
    }

    @Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        try {
            // A fresh holder and a newly inflated row are made on every call, whatever convertView
            // held.
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_row_module_mypage_iine_feed_tab, parent, false);
            holder.thumbnailLayout = (RelativeLayout) convertView.findViewById(R.id.mypage_iine_feed_caption_area);
            holder.thumbnail = (CustomGridView) convertView.findViewById(R.id.mypage_iine_feed_thumbnail);
            holder.icon = (NetworkImageView) convertView.findViewById(R.id.mypage_iine_feed_user_icon);
            holder.badge = (CircleImageView) convertView.findViewById(R.id.mypage_iine_feed_user_badge);
            holder.nickname = (TextView) convertView.findViewById(R.id.mypage_iine_feed_nickname);
            holder.article_date = (TextView) convertView.findViewById(R.id.mypage_iine_feed_article_date);
            holder.body_text = (TextView) convertView.findViewById(R.id.mypage_iine_feed_summary);
            holder.draftLayout = (FrameLayout) convertView.findViewById(R.id.mypage_iine_feed_draft_layout);

            feed_info info = feedInfoDatas.get(position);
            // With thumbnails present, the grid is filled by RenewalUtil using the micro text
            // size, which getDimension returns in pixels, and the grid it returns replaces the
            // holder's reference. With none, INVISIBLE hides the grid but keeps its space in the
            // row.
            if (info.getThumbnails() != null) {
                float size = context.getResources().getDimension(R.dimen.common_text_size_micro);
                holder.thumbnail = RenewalUtil.setThumbnailsInGridView(holder.thumbnail, info, size);
            }
            else {
                holder.thumbnail.setVisibility(View.INVISIBLE);
            }
            holder.icon.setImageUrl(info.getIcon(), imageLoader);
            // The nickname shown is worked out by RenewalUtil from the whole feed_info, not read
            // from a single field.
            holder.nickname.setText(RenewalUtil.getDispNickname(context, info));
            // StringUtil turns the raw article date into the display text.
            String article_date_text = StringUtil.convertPrettifyDate(context, info.getArticle_date());
            holder.article_date.setText(article_date_text);
            holder.body_text.setText(info.getBody_text());
            // Only a draft_flg of 1 shows the draft overlay; 0 or any other value removes it from
            // layout with GONE.
            int draftLayoutVisibility = (info.getDraft_flg() == 1) ? View.VISIBLE : View.GONE ;
            holder.draftLayout.setVisibility(draftLayoutVisibility);
        } catch (Exception e) {
            e.printStackTrace();
            BLog.e(getClass().getName(), e);
        }

        return convertView;
    }

    public void setData(List<feed_info> feedInfoDatas, boolean existNextData) {
        // Stores the caller's list itself, so a later addData also grows the caller's list.
        this.feedInfoDatas = feedInfoDatas;
        setExistNextData(existNextData);
    }

    public void addData(List<feed_info> feedInfoDatas, boolean existNextData) {
        // Appends to the current list; this throws if setData had stored null.
        this.feedInfoDatas.addAll(feedInfoDatas);
        setExistNextData(existNextData);
    }

    /**
     * Holds the looked-up views of one row while getViewInner fills it.
     */
    class ViewHolder {

        public RelativeLayout thumbnailLayout;
        public CustomGridView thumbnail;
        public FrameLayout draftLayout;
        public NetworkImageView icon;
        public CircleImageView badge;
        public TextView nickname;
        public TextView article_date;
        public TextView body_text;
    }

}
