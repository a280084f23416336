/*
 * Binds fanfeed article models into list rows that show a 16:9 thumbnail, a title, a bold summary
 * and a date text. getViewInner inflates a row once, keeps a ListViewHolder in the view's tag and
 * rebinds that holder for each position, so recycled rows are refilled rather than rebuilt. Every
 * bind reads the shared itemList, the Volley image loader built in the constructor, and the
 * nowDate against which DateHelper formats article dates. addItemList appends or replaces a page
 * of items and refreshes the list, and setNow changes the reference time used by later binds.
 */
package com.brinoren.sfs.tenant.module.fanfeed.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomAnimation169UpperNetworkImageView;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedCategoryType;
import com.brinoren.sfs.tenant.module.fanfeed.helper.DateHelper;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedListInfoModel;

import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class NewsRichListInfoAdapter extends ModuleBaseAdapter {

    LayoutInflater inflater;

    private RequestQueue requestQueue;
    /**
     * Holds the same list object passed to the constructor, so clearing or appending here also
     * changes the caller's list.
     */
    private List<FanfeedListInfoModel> itemList;
    private Context context;
    private String[] prettifyStrings;
    /**
     * Reference time for date texts; it starts at construction time and is replaced only by
     * setNow.
     */
    private Date nowDate;

    private ImageLoader.ImageCache imageCache = new NoImageCache();
    /**
     * Built once from the passed request queue and the NoImageCache instance, and shared by every
     * row's thumbnail.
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
        // A recycled row already carries its holder in its tag, so the findViewById lookups and
        // the layout listener run only once per inflated row.
        ListViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_module_fanfeed_news_rich_list_item, null);
            holder = new ListViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ListViewHolder) convertView.getTag();
        }
        holder.setModel(itemList.get(position), onClickItemListener);
        return convertView;
    }

    public NewsRichListInfoAdapter(Context context,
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

        nowDate = new Date(System.currentTimeMillis());

    }

    /**
     * Only the reference is swapped; rows already on screen keep their old date text until they
     * are bound again.
     */
    public void setNow(Date now) {
        this.nowDate = now;
    }

    public void addItemList(List<FanfeedListInfoModel> itemList, boolean clearFlag) {
        Timber.d("addItemList: size=%d, clear=%s", itemList.size(), clearFlag);
        // With clearFlag true the new page replaces the current items, otherwise it goes after
        // them; either way the single notify afterwards redraws the list once.
        if(clearFlag) {
            this.itemList.clear();
        }
        this.itemList.addAll(itemList);
        notifyDataSetChanged();
    }

    public FanfeedListInfoModel getItemAtPosition(int position) {
        return itemList.get(position);
    }

    /**
     * The id is the position itself, so an id names a slot, not an article, and moves when the
     * list is cleared.
     */
    @Override
    public long getItemId(int id) {
        return id;
    }

    class ListViewHolder extends RecyclerView.ViewHolder{

        CustomAnimation169UpperNetworkImageView thumbnailImageView;
        ProgressBar thumbnailProgressBar;
        TextView articleTitleTextView;
        TextView summaryTextView;  // description
        TextView articleDateTextView;

        RelativeLayout imageArea;

        public ListViewHolder(View itemView) {
            super(itemView);
            imageArea = (RelativeLayout) itemView.findViewById(R.id.feed_list_item_caption_area);
            thumbnailImageView = (CustomAnimation169UpperNetworkImageView) itemView.findViewById(R.id.feed_list_item_thumbnail);
            //アスペクト比16:9になるように画像の高さをつくる
            thumbnailImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The view has no width until its first layout pass, so the listener waits for
                    // a positive width and then sets the height to width*9/16; for a width of 1080
                    // this is 9720/16 = 607 after integer division, and multiplying before
                    // dividing keeps that precision.
                    try {
                        if (thumbnailImageView == null) {
                            return;
                        }
                        if (thumbnailImageView.getWidth() <= 0){
                            return;
                        }
                        // The listener is removed before the height changes, because
                        // setLayoutParams requests another layout pass that would otherwise fire
                        // it again; the height then stays fixed for the life of this row.
                        removeGlobalOnLayoutListener(thumbnailImageView.getViewTreeObserver(), this);
                        int width = thumbnailImageView.getWidth();
                        int height = width * 9/16;
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)thumbnailImageView.getLayoutParams();
                        layoutParams.height = height;
                        thumbnailImageView.setLayoutParams(layoutParams);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            thumbnailProgressBar     = (ProgressBar) itemView.findViewById(R.id.feed_list_item_thumbnail_progress);
            articleTitleTextView = (TextView) itemView.findViewById(R.id.feed_list_item_article_title);
            summaryTextView = (TextView) itemView.findViewById(R.id.feed_list_item_summary);
            articleDateTextView  = (TextView) itemView.findViewById(R.id.feed_list_item_article_date);
        }
        public void removeGlobalOnLayoutListener(ViewTreeObserver
                                                         observer,
                                                 ViewTreeObserver.OnGlobalLayoutListener listener) {
            if (observer == null) {
                return;
            }
            // removeOnGlobalLayoutListener exists only from API 16 (Jelly Bean); older devices
            // need the older, deprecated name for the same removal.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                observer.removeGlobalOnLayoutListener(listener);
            } else {
                observer.removeOnGlobalLayoutListener(listener);
            }
        }
        public void setModel(final FanfeedListInfoModel model, OnClickItemListener onClickItemListener) {
            Timber.d(model.toString());

            loadThumbnail(thumbnailImageView, model.getThumbnail());
            articleTitleTextView.setText(model.getArticleTitle());

            summaryTextView.setText(model.getBodyText());
            summaryTextView.setTypeface(Typeface.DEFAULT_BOLD);

            // The text depends on nowDate, so the same item can show different date text after
            // setNow once it is bound again.
            articleDateTextView.setText(DateHelper.prettifyDate(nowDate, model.getArticleDate(), prettifyStrings));

        }

        private void loadThumbnail(NetworkImageView iv, String url) {
            // For a non-empty URL the loading drawable shows while the request runs, and the error
            // drawable replaces it if the request fails.
            if((url != null) && (!url.isEmpty())) {
                iv.setDefaultImageResId(R.drawable.default_loading_image_background);
                iv.setErrorImageResId(R.drawable.error_loading_image_background);
                iv.setImageUrl(url, imageLoader);
            } else {
                // Volley's NetworkImageView shows its default image when the URL is null or empty
                // and cancels any request left from the row's previous item, so making the error
                // drawable the default gives rows without a thumbnail that background.
                iv.setDefaultImageResId(R.drawable.error_loading_image_background);
                iv.setImageUrl(url, imageLoader);
            }
        }

    }

    /**
     * The listener given to the constructor is stored and handed to setModel on every bind.
     */
    public interface OnClickItemListener {
        void onDeleteIconClicked(int position);
    }

}
