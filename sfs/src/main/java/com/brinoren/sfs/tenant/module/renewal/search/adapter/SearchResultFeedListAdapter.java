/*
 * Backs the list of feed search results. Each row shows a grid of post thumbnails, the poster's
 * icon, a display nickname, a formatted post date and the body text. Rows are inflated anew on
 * every getViewInner call instead of being recycled, so no state carries over from one row to the
 * next. Callers load the first page with setData and append later pages with addData, and each
 * call also tells the base adapter whether more data exists.
 */
package com.brinoren.sfs.tenant.module.renewal.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import timber.log.Timber;

/**
 * 検索結果フィード一覧アダプター.
 */
public class SearchResultFeedListAdapter extends ModuleBaseAdapter {
    /**
     * After setData this is the caller's own list, and addData appends into it.
     */
    private List<feed_info> feedInfoDatas;          // フィード情報のリスト
    private Context context;                        // コンテキスト
    private LayoutInflater inflater;                // インフレーター

    private ImageLoader imageLoader;

    /**
     * コンストラクタ.
     *
     * @param context コンテキスト
     */
    public SearchResultFeedListAdapter(Context context, ImageLoader loader) {
        super(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.imageLoader = loader;
        feedInfoDatas = new ArrayList<>();
    }

    @Override
    public int getCountInner() {
        return this.feedInfoDatas.size();
    }

    @Override
    public Object getItemInner(int position) {
        return this.feedInfoDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {
        try {
            // Viewは再利用せず毎回生成する
            ViewHolder holder = new ViewHolder();
            // The incoming convertView is discarded, so the ViewHolder lives only for this call
            // and is never stored as a tag.
            convertView = inflater.inflate(R.layout.list_row_module_search_result_feed_tab, parent, false);
            holder.thumbnailLayout = (RelativeLayout) convertView.findViewById(R.id.mypage_iine_feed_caption_area);
            holder.thumbnail = (CustomGridView) convertView.findViewById(R.id.mypage_iine_feed_thumbnail);
            holder.icon = convertView.findViewById(R.id.mypage_iine_feed_user_icon);
            holder.badge = convertView.findViewById(R.id.mypage_iine_feed_user_badge);
            holder.nickname = convertView.findViewById(R.id.mypage_iine_feed_nickname);
            holder.article_date = convertView.findViewById(R.id.mypage_iine_feed_article_date);
            holder.body_text = convertView.findViewById(R.id.mypage_iine_feed_summary);

            feed_info data = feedInfoDatas.get(position);

            // Only a null array skips the grid; an empty array still goes through
            // setThumbnailsInGridView.
            if (data.getThumbnails() != null) {
                // getDimension gives the size in pixels as a float, already scaled for the screen
                // density.
                float textSizeInhibit = context.getResources().getDimension(R.dimen.common_text_size_micro);
                for (int i = 0; i < data.getThumbnails().length; i++) {
                    // Writes -1 into each thumbnail of the feed_info held in the list, so the
                    // change stays on the data object and is seen again on every later bind of
                    // this row.
                    data.getThumbnails()[i].setThumbnail_kind(-1);
                }
                // Keeps whatever grid view the helper returns as the holder's grid.
                holder.thumbnail = RenewalUtil.setThumbnailsInGridView(holder.thumbnail, data, textSizeInhibit);
            } else {
                // Hides the whole caption area rather than only the grid; since rows are never
                // reused, no branch has to set it back to visible.
                holder.thumbnailLayout.setVisibility(View.GONE);
            }

            // NetworkImageView loads the icon from this URL through the shared imageLoader.
            holder.icon.setImageUrl(data.getIcon(), imageLoader);

            // ユーザ名
            String displayName = RenewalUtil.getDispNickname(context, data);
            holder.nickname.setText(displayName);

            //投稿日
            String postdate = StringUtil.convertPrettifyDate(context, data.getArticle_date());
            holder.article_date.setText(postdate);

            // 本文
            Timber.d("data.getArticle_title() :: " + data.getArticle_title());
            Timber.d("data.getBody_text() :: " + data.getBody_text());
            // Only the body text is shown; the article title is logged above but never put on
            // screen.
            holder.body_text.setText(data.getBody_text());

        } catch (Exception e) {
            // On failure the partly filled row is returned, or the incoming convertView if
            // inflation itself failed.
            e.printStackTrace();
            BLog.e(this.getClass().getName(), e);
        }
        return convertView;
    }

    /**
     * データセット
     *
     * @param data
     * @param isNextData
     */
    public void setData(List<feed_info> data, boolean isNextData) {
        // Keeps the caller's list, not a copy, so later addData calls append into that same list.
        this.feedInfoDatas = data;
        setExistNextData(isNextData);
    }

    /**
     * データ追加
     *
     * @param addedData
     * @param isNextData
     */
    public void addData(List<feed_info> addedData, boolean isNextData) {
        // Appends after the existing rows in order; a null addedData throws here.
        this.feedInfoDatas.addAll(addedData);
        setExistNextData(isNextData);
    }

    static class ViewHolder {
        public RelativeLayout thumbnailLayout;
        public CustomGridView thumbnail;
        public NetworkImageView icon;
        public CircleImageView badge;
        public TextView nickname;
        public TextView article_date;
        public TextView body_text;
    }

}
