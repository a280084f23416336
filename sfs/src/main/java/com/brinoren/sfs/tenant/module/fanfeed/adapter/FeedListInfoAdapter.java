/*
 * Feeds a RecyclerView of fan feed posts from a caller-owned list of FanfeedListInfoModel, and can
 * turn the first two positions into blank spacer headers whose height is headerViewHeight.
 * getItemViewType and onBindViewHolder share one rule: when headerViewHeight is non-zero,
 * positions 0 and 1 get empty clickable Views that are never bound, and every later position is
 * inflated from the item layout and filled by ViewHolder.setModel. Binding reads adapter state set
 * at construction: the category type decides whether the delete icon shows, nowDate and
 * prettifyStrings format the post date, and one Volley ImageLoader over a no-cache ImageCache
 * loads the poster icons. Clicks leave through OnClickItemListener for rows and delete icons, and
 * through OnProfileClickListener for the poster area.
 */
package com.brinoren.sfs.tenant.module.fanfeed.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.fanfeed.customview.CustomGridView;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedCategoryType;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;
import com.brinoren.sfs.tenant.module.fanfeed.helper.DateHelper;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedListInfoModel;
import com.brinoren.sfs.tenant.module.fanfeed.model.ThumbnailsInfoModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class FeedListInfoAdapter extends RecyclerView.Adapter<FeedListInfoAdapter.ViewHolder>
        implements View.OnClickListener{

    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder. Both
     * header types build the same spacer view, so they differ only in which position gets them:
     * position 0 is HEADER_L and position 1 is HEADER_R.
     */
    private static final int VIEW_TYPE_HEADER_R = 0;        // ヘッダー右目線
    private static final int VIEW_TYPE_HEADER_L = 1;      // ヘッダー左目線
    private static final int VIEW_TYPE_ITEM = 2;    // ボディ

    private Context context;
    /**
     * Holds the caller's list itself, not a copy, because the constructor assigns it directly.
     * addItemList clears and appends to it in place, so the list must be mutable and non-null for
     * that call, and the caller sees every change.
     */
    private List<FanfeedListInfoModel> itemList;
    private OnClickItemListener onClickItemListener;
    private OnProfileClickListener onProfileClickListener;
    private FeedCategoryType feedCategoryType;

    /**
     * Height in pixels of each spacer header. Zero turns header mode off, so positions 0 and 1 are
     * bound as ordinary items.
     */
    private int headerViewHeight;

    LayoutInflater inflater;

    private ImageLoader.ImageCache imageCache = new NoImageCache();   // ImageLoader.ImageCache: キャッシュをしない
    /**
     * One loader per adapter, shared by every ViewHolder for poster icons.
     */
    private ImageLoader imageLoader;
    private RequestQueue requestQueue;

    private String[] prettifyStrings;   // フィード一覧の投稿日表記設定
    /**
     * Reference time for relative post dates. It is fixed at construction and changes only through
     * setNow, so displayed dates do not age while the adapter lives unless setNow is called.
     */
    private Date nowDate;   // 現在の日付

    /**
     * Captures the current time once and builds the prettify strings from resources, so both are
     * ready before the first bind.
     */
    public FeedListInfoAdapter(Context context, List<FanfeedListInfoModel> itemList,
                               OnClickItemListener onClickItemListener,
                               OnProfileClickListener onProfileClickListener,
                               FeedCategoryType feedCategoryType,
                               int headerViewHeight, RequestQueue requestQueue) {
        this.context = context;
        this.itemList = itemList;
        this.onClickItemListener = onClickItemListener;
        this.onProfileClickListener = onProfileClickListener;
        this.feedCategoryType = feedCategoryType;
        this.headerViewHeight = headerViewHeight;
        inflater = LayoutInflater.from(context);
        this.requestQueue = requestQueue;
        this.imageLoader = new ImageLoader(requestQueue, imageCache);

        // フィード一覧の投稿日表記文字列の設定を取得
        prettifyStrings =  DateHelper.createPrettifyStrings(context);
        nowDate = new Date(System.currentTimeMillis());
    }

    /**
     * Removes a global layout listener with the API the running platform offers:
     * removeGlobalOnLayoutListener below Jelly Bean (API 16), where removeOnGlobalLayoutListener
     * does not exist, and the newer method from 16 on. A null observer is ignored.
     */
    public static void removeGlobalOnLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (observer == null) return;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            observer.removeGlobalOnLayoutListener(listener);
        } else {
            observer.removeOnGlobalLayoutListener(listener);
        }
    }

    /**
     * Only later binds use the new time. Rows already on screen keep their text until the caller
     * triggers a rebind, for example with notifyDataSetChanged.
     */
    public void setNow(Date now){
        nowDate = now;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header spacers are bare Views sized to headerViewHeight, with the minimum height set as
        // well. setClickable(true) makes the spacer consume touches instead of passing them
        // through.
        if (viewType == VIEW_TYPE_HEADER_R) {
            View v = new View(context);
            v.setLayoutParams(new AbsListView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, headerViewHeight));
            v.setMinimumHeight(headerViewHeight);
            v.setClickable(true);
            // HeaderViewHolder reuses the ViewHolder constructor, whose findViewById lookups match
            // nothing in a plain View without children, so its fields stay null. This is why
            // onBindViewHolder must never call setModel for a header position.
            return new HeaderViewHolder(v);
        } else if (viewType == VIEW_TYPE_HEADER_L) {
            View v = new View(context);
            v.setLayoutParams(new AbsListView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, headerViewHeight));
            v.setMinimumHeight(headerViewHeight);
            v.setClickable(true);
            return new HeaderViewHolder(v);
        }{
            // ヘッダー以外の要素の場合はViewHolderを使う
            View view = inflater.inflate(R.layout.view_module_fanfeed_feed_list_item, parent, false);
            // Each item row reports taps to the adapter's own onClick, which forwards the row View
            // to onClickItemListener. The listener gets no position and has to derive it from that
            // view.
            view.setOnClickListener(this);
            return new ViewHolder(view);
        }
    }

    /**
     * The condition mirrors getItemViewType. With headerViewHeight 200, positions 0 and 1 are
     * skipped and position 2 binds itemList.get(2); with 0, every position binds. In header mode
     * the list's first two entries still count toward getItemCount but are drawn as spacers.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // 全体グリッドレイアウトスタイルのフィード一覧は通常のレイアウトで表示
        if(position > 1 || headerViewHeight == 0) {
            holder.setModel(itemList.get(position), onClickItemListener);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, but addItemList and getItemAtPosition still need a non-null
        // list.
        return itemList != null ? itemList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        int type = VIEW_TYPE_ITEM;
        // 全体グリッドレイアウトスタイルのフィード一覧は先頭2項目はヘッダーとして表示
        if(position <= 1 && headerViewHeight != 0){
            // Example: with headerViewHeight 120, position 0 gives HEADER_L and position 1 gives
            // HEADER_R. Position 2 stays ITEM, and so does any position when the height is 0.
            type = (position == 0) ? VIEW_TYPE_HEADER_L : VIEW_TYPE_HEADER_R;
        }

        return type;
    }

    /**
     * アイテム(コンテンツリスト)をセット
     * @param items
     * @param clear
     */
    public void addItemList(List<FanfeedListInfoModel> items, boolean clear) {
        // items must be non-null, because this log line already reads its size.
        Timber.d("addItemList: size=%d, clear=%s", items.size(), clear);
        if (clear) itemList.clear();
        itemList.addAll(items);
        // A full refresh rather than a ranged insert, so both the clear and the append show with
        // one call and every visible row is rebound.
        notifyDataSetChanged();
    }

    /**
     * 指定された位置(Position)のアイテム情報(Model)を取得
     * @param position
     * @return
     */
    public FanfeedListInfoModel getItemAtPosition(int position) {
        // Positions map straight onto itemList, header slots included, so position 0 returns the
        // list's first entry even when it is drawn as a spacer.
        return itemList.get(position);
    }

    @Override
    public void onClick(View v) {
        // Does nothing when no listener was given.
        if(onClickItemListener != null){
            onClickItemListener.onClicked(v);
        }
    }

    /* --------------------------------------------------------------------------------------------
     * ViewHolder class
     --------------------------------------------------------------------------------------------- */
    class ViewHolder extends RecyclerView.ViewHolder {
        CustomGridView thumbnailImageView;     // グリッド表示されるサムネイル画像
        ProgressBar thumbnailProgressBar;
        ImageView deleteIconImageView;
        TextView articleTitleTextView;
        TextView summaryTextView;
        TextView iineCountTextView;
        TextView commentCountTextView;
        CircleImageView userIconImageView;
        TextView nicknameTextView;
        TextView articleDateTextView;
        /**
         * Poster area whose click handler is replaced on every bind, so it always acts on the
         * current model.
         */
        RelativeLayout profileArea;

        /**
         * Looks up each child once per inflated row. On recycling these references are reused and
         * only setModel runs again.
         */
        public ViewHolder(View view) {
            super(view);
            // ファンフィード一覧アイテムのサムネイル画像
            thumbnailImageView = (CustomGridView) view.findViewById(R.id.feed_list_item_thumbnail);
            thumbnailProgressBar = (ProgressBar) view.findViewById(R.id.feed_list_item_thumbnail_progress);
            // ファンフィード一覧アイテムの削除アイコン画像
            deleteIconImageView = (ImageView) view.findViewById(R.id.feed_list_item_delete_icon);
            // ファンフィード一覧アイテムの記事タイトル
            articleTitleTextView = (TextView) view.findViewById(R.id.feed_list_item_article_title);
            // ファンフィード一覧アイテムの記事概要文
            summaryTextView = (TextView) view.findViewById(R.id.feed_list_item_summary);
            // ファンフィード一覧アイテムの「いいね」数
            iineCountTextView = (TextView) view.findViewById(R.id.feed_list_item_iine_count);
            // ファンフィード一覧アイテムのコメント数
            commentCountTextView = (TextView) view.findViewById(R.id.feed_list_item_comment_count);
            // ファンフィード一覧アイテム投稿者のユーザーアイコン画像
            userIconImageView = (CircleImageView) view.findViewById(R.id.feed_list_item_user_icon);
            // ファンフィード一覧アイテム投稿者のニックネーム
            nicknameTextView = (TextView) view.findViewById(R.id.feed_list_item_nickname);
            // ファンフィード一覧アイテムの記事日時
            articleDateTextView = (TextView) view.findViewById(R.id.feed_list_item_article_date);
            // ファンフィード一覧アイテムの投稿者情報領域
            profileArea = (RelativeLayout)view.findViewById(R.id.fanfeed_list_item_profile_area);
        }

        /**
         * ビューにモデルを適用
         * @param model
         */
        public void setModel(final FanfeedListInfoModel model,
                             final OnClickItemListener onClickItemListener) {
            Timber.d(model.toString());

            // ファンフィード一覧アイテムのサムネイル画像
            // OnGlobalLayoutListenerは複数回呼び出される
            ViewTreeObserver viewTreeObserver = thumbnailImageView.getViewTreeObserver();
            // Registers only while the thumbnail's tree is alive. The listener waits until the
            // grid has a positive width and then removes itself through
            // removeGlobalOnLayoutListener, so it stops running after the first pass that has been
            // laid out.
            if(viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                try {
                                    if(thumbnailImageView == null) return;
                                    // CustomGridViewの横幅を取得
                                    int width = thumbnailImageView.getWidth();
                                    // A zero width means layout has not finished, so the listener
                                    // stays registered and runs again on the next pass.
                                    if(width <= 0) return;
                                    removeGlobalOnLayoutListener(thumbnailImageView.getViewTreeObserver(), this);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Failures are logged and swallowed so that a layout pass
                                    // never crashes the list.
                                    BLog.e(getClass().getName(), e);
                                }
                            }
                        });
            }
            // サムネイル画像のURLリストを取得
            List<String> thumbnailUrlList= new ArrayList<>();
            List<ThumbnailsInfoModel> thumbnailsInfo = model.getThumbnailsInfoModel();
            // Multi-image posts use thumbnailsInfo, and the single thumbnail field is only a
            // fallback. Example: an empty thumbnailsInfo with an empty thumbnail gives an empty
            // list, which loadThumbnail shows with the error background. Three thumbnailsInfo
            // entries give three URLs in the same order.
            if( thumbnailsInfo == null || thumbnailsInfo.isEmpty() ){
                // サムネイル画像URLリストが空の場合
                if(model.getThumbnail() != null && !model.getThumbnail().isEmpty()) {
                    thumbnailUrlList.add(model.getThumbnail());
                }
            } else {
                for(int i = 0; i < thumbnailsInfo.size(); i++){
                    thumbnailUrlList.add(thumbnailsInfo.get(i).thumbnail());
                }
            }
            // サムネイル画像の読み込み
            loadThumbnail(thumbnailImageView, thumbnailUrlList);

            // ファンフィード一覧アイテムの削除アイコン画像
            // ユーザ自身のフィードから開き、かつユーザ自身が投稿したものである場合にのみ画像を表示させる
            if( FeedCategoryType.SELF.equals(feedCategoryType) && model.isOwner() ) {
                deleteIconImageView.setVisibility(View.VISIBLE);
            } else {
                // Visibility is set both ways on every bind because the holder is recycled and may
                // still show the icon from an earlier owned post.
                deleteIconImageView.setVisibility(View.GONE);
            }

            // ファンフィード一覧アイテムの記事タイトル
            // テキストが存在しない場合はViewを非表示にする
            if( model.getArticleTitle() == null || model.getArticleTitle().length() == 0 ){
                articleTitleTextView.setVisibility(View.GONE);
            }else{
                articleTitleTextView.setVisibility(View.VISIBLE);
            }
            // The text is set even when the view is hidden, which also replaces leftover text from
            // a recycled row.
            articleTitleTextView.setText(model.getArticleTitle());

            // ファンフィード一覧アイテムの記事概要文
            summaryTextView.setText(model.getBodyText());

            // ファンフィード一覧アイテムの「いいね」数
            iineCountTextView.setText(String.valueOf(model.getIineCount()));

            // ファンフィード一覧アイテムのコメント数
            commentCountTextView.setText(String.valueOf(model.getCommentCount()));
            // ファンフィード一覧アイテム投稿者のユーザーアイコン画像
            if( FeedType.OFFICIAL.equals(model.getFeedType()) ){
                // 公式
                userIconImageView.setImageUrl(model.getIcon(), imageLoader);
                userIconImageView.setVisibility(View.VISIBLE);
            }else {
                userIconImageView.setImageUrl(model.getIcon(), imageLoader);
                userIconImageView.setVisibility(View.VISIBLE);
            }
            // ファンフィード一覧アイテムのニックネーム
            nicknameTextView.setText(model.getNickname());
            Timber.d("textSize"+nicknameTextView.getTextSize());
            // 投稿者情報領域クリック時の動作
            profileArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 公式記事と自FEEDの場合はクリック時の動作をキャンセルする
                    if( (model.getFeedType() == FeedType.OFFICIAL) || model.isOwner() ){
                        // Official posts and the user's own posts go to onClickCanceled with the
                        // model, so the caller can still react. Only other users' posts reach
                        // onClicked.
                        if(onProfileClickListener !=null) {
                            onProfileClickListener.onClickCanceled(model);
                        }
                        // クリック時の動作をキャンセルする
                        return;
                    }
                    if(onProfileClickListener !=null){
                        onProfileClickListener.onClicked(model);
                    }
                }
            });

            // ファンフィード一覧アイテムの記事日時
            articleDateTextView.setText(DateHelper.prettifyDate(nowDate, model.getArticleDate(),prettifyStrings));
            Timber.d("textSize"+articleDateTextView.getTextSize());

            // ファンフィード一覧アイテムの削除アイコンクリック時の動作
            deleteIconImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Timber.d("onClick");
                    // この投稿がユーザ自身が投稿したものである場合にのみクリックが有効
                    if( model.isOwner() ) {
                        // The owner check repeats the second half of the visibility rule, so a tap
                        // on a post the user does not own is ignored. The listener receives only
                        // the article number.
                        if (onClickItemListener != null) {
                            onClickItemListener.onDeleteIconClicked(model.getArticleNo());
                        }
                    }
                }
            });
        }

        /**
         * An empty or null list sets the error background as the default image. Otherwise the
         * loading background is the default and the error background is used for failed loads.
         * setImageUrls is called with the list in both cases.
         */
        private void loadThumbnail(CustomGridView thumbnailImageView, List<String> urlList){
            if( urlList == null || urlList.isEmpty() ){
                // サムネイル画像URLリストが空の場合
                thumbnailImageView.setDefaultImageResId(R.drawable.error_loading_image_background);
                thumbnailImageView.setImageUrls(urlList);
            }else {
                // サムネイル画像URLリストを読み込み
                thumbnailImageView.setDefaultImageResId(R.drawable.default_loading_image_background);
                thumbnailImageView.setErrorImageResId(R.drawable.error_loading_image_background);
                thumbnailImageView.setImageUrls(urlList);
            }
        }
    }
    /* --------------------------------------------------------------------------------------------
     * Header ViewHolder class
     --------------------------------------------------------------------------------------------- */
    class HeaderViewHolder extends ViewHolder {

        public HeaderViewHolder(View view) {
            super(view);
        }

    }

    /* --------------------------------------------------------------------------------------------
     * 以下 Listener interface
     --------------------------------------------------------------------------------------------- */
    public interface OnClickItemListener {
        /**
         * Called with the tapped row View from the adapter's onClick.
         */
        void onClicked(View v);

        /**
         * Called with the article number of an owned post when its delete icon is tapped.
         */
        void onDeleteIconClicked(int articleNo);
    }

    public interface OnProfileClickListener {
        // 他ユーザのプロフィール情報アイコンクリック時の動作
        void onClicked(FanfeedListInfoModel model);
        /**
         * Called instead of onClicked when the tapped poster area belongs to an official post or
         * to the user's own post.
         */
        void onClickCanceled(FanfeedListInfoModel model);
    }
}
