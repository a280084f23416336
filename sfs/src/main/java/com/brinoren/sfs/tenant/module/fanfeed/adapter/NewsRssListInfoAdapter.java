/*
 * Fills list rows for fanfeed articles with a square thumbnail, title, bold summary, iine and
 * comment counts, the poster's icon and nickname, and a date text. Rows are inflated once and
 * carry a ListViewHolder in their tag; getViewInner rebinds that holder with the item at the
 * requested position. The item list, the Volley image loader and the nowDate reference time belong
 * to the adapter and are read on every bind, while addItemList and setNow change them from
 * outside.
 */
package com.brinoren.sfs.tenant.module.fanfeed.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomAnimationNetworkSquareImageView;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedCategoryType;
import com.brinoren.sfs.tenant.module.fanfeed.helper.DateHelper;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedListInfoModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class NewsRssListInfoAdapter extends ModuleBaseAdapter {

    LayoutInflater inflater;

    private RequestQueue requestQueue;
    /**
     * Kept by reference, so addItemList mutates the same object the caller supplied at
     * construction.
     */
    private List<FanfeedListInfoModel> itemList;
    private Context context;
    private String[] prettifyStrings;
    private Date nowDate;

    private ImageLoader.ImageCache imageCache = new NoImageCache();
    /**
     * One loader per adapter, over the passed request queue and the NoImageCache instance; every
     * row's thumbnail request goes through it.
     */
    private ImageLoader imageLoader;
    private OnClickItemListener onClickItemListener;
    private FeedCategoryType feedCategoryType;

    @Override
    public int getCountInner() {
        return itemList.size();
    }

    @Override
    public Object getItemInner(int position) {
        if (itemList == null) {
            return null;
        } else {
            return itemList.get(position);
        }
    }

    @Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {
        // Rows handed back for reuse keep their ListViewHolder in the tag, so view lookups happen
        // only when a new row is inflated.
        ListViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_module_fanfeed_news_rss_list_item, null);
            holder = new ListViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ListViewHolder) convertView.getTag();
        }
        holder.setModel(itemList.get(position), onClickItemListener);
        return convertView;
    }

    public NewsRssListInfoAdapter(Context context,
                                  List<FanfeedListInfoModel> itemList,
                                  OnClickItemListener onClickItemListener, FeedCategoryType feedCategoryType,
                                  RequestQueue requestQueue) {
        super(context);
        this.context      =    context;
        this.itemList     =    itemList;
        this.onClickItemListener = onClickItemListener;
        this.feedCategoryType = feedCategoryType;

        inflater = LayoutInflater.from(context);
        this.requestQueue = requestQueue;
        imageLoader = new ImageLoader(requestQueue, imageCache);
        prettifyStrings = DateHelper.createPrettifyStrings(context);

        // Until setNow is called, dates are formatted against the moment the adapter was created.
        nowDate = new Date(System.currentTimeMillis());
    }

    public void setNow(Date now) {
        this.nowDate = now;
    }

    /**
     * clearFlag true drops the current items first so the page replaces them, false appends;
     * notifyDataSetChanged then redraws once.
     */
    public void addItemList(List<FanfeedListInfoModel> itemList, boolean clearFlag) {
        Timber.d("addItemList: size=%d, clear=%s", itemList.size(), clearFlag);
        if(clearFlag) {
            this.itemList.clear();
        }
        this.itemList.addAll(itemList);
        notifyDataSetChanged();
    }

    public FanfeedListInfoModel getItemAtPosition(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int id) {
        // Positions double as ids, so an id identifies a slot rather than an article.
        return id;
    }

    class ListViewHolder extends RecyclerView.ViewHolder{

        CustomAnimationNetworkSquareImageView thumbnailImageView;
        ProgressBar thumbnailProgressBar;
        TextView articleTitleTextView;
        TextView summaryTextView;  // description
        TextView iineCountTextView;
        TextView commentCountTextView;
        CircleImageView userIconImageView;
        TextView  nicknameTextView;
        TextView articleDateTextView;

        public ListViewHolder(View itemView) {
            super(itemView);
            thumbnailImageView  = (CustomAnimationNetworkSquareImageView) itemView.findViewById(R.id.feed_list_item_thumbnail);
            thumbnailProgressBar     = (ProgressBar) itemView.findViewById(R.id.feed_list_item_thumbnail_progress);
            articleTitleTextView = (TextView) itemView.findViewById(R.id.feed_list_item_article_title);
            summaryTextView = (TextView) itemView.findViewById(R.id.feed_list_item_summary);
            iineCountTextView  = (TextView) itemView.findViewById(R.id.feed_list_item_iine_count);
            commentCountTextView = (TextView) itemView.findViewById(R.id.feed_list_item_comment_count);
            userIconImageView = (CircleImageView) itemView.findViewById(R.id.feed_list_item_user_icon);
            nicknameTextView = (TextView) itemView.findViewById(R.id.feed_list_item_nickname);
            articleDateTextView  = (TextView) itemView.findViewById(R.id.feed_list_item_article_date);
        }


        public void setModel(final FanfeedListInfoModel model, OnClickItemListener onClickItemListener) {
            Timber.d(model.toString());

            loadThumbnail(thumbnailImageView, model.getThumbnail());
            articleTitleTextView.setText(model.getArticleTitle());

            summaryTextView.setText(model.getBodyText());
            summaryTextView.setTypeface(Typeface.DEFAULT_BOLD);

            // Counts are turned into text with String.valueOf, so a zero count shows as "0" rather
            // than being hidden.
            iineCountTextView.setText(String.valueOf(model.getIineCount()));
            commentCountTextView.setText(String.valueOf(model.getCommentCount()));

            // The null branch clears the image explicitly because a recycled row would otherwise
            // keep the previous item's icon.
            if(model.getIcon()!=null) {
                // The icon string is parsed as a URI and loaded by the view itself, not through
                // the Volley loader.
                userIconImageView.setImageURI(Uri.parse(model.getIcon()));
            } else {
                userIconImageView.setImageDrawable(null);
            }
            nicknameTextView.setText(model.getNickname());

            // The date text is computed from nowDate at bind time, so it changes only when the row
            // is bound again.
            articleDateTextView.setText(DateHelper.prettifyDate(nowDate, model.getArticleDate(), prettifyStrings));

        }

        private void loadThumbnail(NetworkImageView iv, String url) {
            // A non-empty URL gets the loading drawable while the request runs and the error
            // drawable if it fails.
            if((url != null) && (!url.isEmpty())) {
                iv.setDefaultImageResId(R.drawable.default_loading_image_background);
                iv.setErrorImageResId(R.drawable.error_loading_image_background);
                iv.setImageUrl(url, imageLoader);
            } else {
                // With a null or empty URL Volley's NetworkImageView cancels any pending request
                // and shows its default image, which here is the error drawable.
                iv.setDefaultImageResId(R.drawable.error_loading_image_background);
                iv.setImageUrl(url, imageLoader);
            }
        }

    }

    /**
     * The listener passed to the constructor reaches setModel through this type on every bind.
     */
    public interface OnClickItemListener {
        void onDeleteIconClicked(int position);
    }

}
