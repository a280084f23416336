/*
 * Feeds a RecyclerView for a book series detail screen. setData builds itemViewTypeArray, a short
 * run of fixed leading rows: series header, optional member banner, most recently read volume,
 * optional bulk purchase row and the episode list heading. One row per episode follows them.
 * getItemViewType maps each position to a type from that array and returns 4 for every later
 * position; onCreateViewHolder inflates a layout per type, and onBindViewHolder fills the matching
 * holder view from the series and episode data. Taps are forwarded to the listener from
 * setOnItemClickListener, with the id argument carrying an action code. Synopsis expand state is
 * kept per adapter position, and expand animations switch scrolling off and on through the
 * BookDetailScrollController.
 */
package com.brinoren.sfs.tenant.module.book.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.brinoren.sfs.libapi.bean.response.BookSeriesDetailResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.adapter.BaseContentsDetailRecyclerAdapter;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.book.fragment.BookDetailScrollController;
import com.brinoren.sfs.tenant.module.book.view.ObservableNetworkImageView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 電子書籍詳細画面用リストアダプタクラス
 */
public class BookDetailRecyclerAdapter extends BaseContentsDetailRecyclerAdapter {

    // データ
    private BookSeriesDetailResponseBean.BookSeriesDetailInfo mBookSeriesDetailInfo; // シリーズ情報
    /**
     * Episode data. The row at adapter position p (p >= HEADER_ROW) shows entry p - HEADER_ROW. It
     * stays null until setData, which keeps getItemCount at 0.
     */
    private BookSeriesDetailResponseBean.BookEpisodeListInfo [] mBookEpisodeListInfo; // エピソード(巻)リスト情報
    /**
     * Expand state of each row's synopsis, indexed by adapter position rather than episode index.
     * setData sizes it to HEADER_ROW plus the episode count. Because holders are recycled between
     * rows, onBindViewHolder reads it to restore the right expanded or collapsed look.
     */
    private boolean [] m_animates;

    // 複合コンテンツID
    private Integer mComposedContentsId;

    // アイテムViewタイプ
    private int [] itemViewTypeArray = {0, 1, 2};
    /**
     * Number of fixed rows ahead of the episodes; setData sets it to the length of
     * itemViewTypeArray, and the first episode row sits at this position.
     */
    private int HEADER_ROW = 3;

    // クリック処理中フラグ・会員登録フラグ
    private boolean isClick = false;
    /**
     * isClick is one flag for the whole adapter, so while any synopsis transition runs, taps on
     * every other synopsis are ignored too. isMemberRegistered feeds the playable and per-purchase
     * badge checks and is written by both setIsMember and setData.
     */
    private boolean isMemberRegistered = false;

    // 会員登録画像
    private String mSubscriptionImagePath = "";

    // アニメーション対象のリストとスクロール制御
    private RecyclerView mRecyclerView;
    /**
     * The list is the scene root handed to TransitionManager for synopsis animations; the
     * controller has scrolling turned off while such an animation runs.
     */
    private BookDetailScrollController mController;

    // 全アダプタで共有するリクエストキュー
    private static RequestQueue sRequestQueue;

    // コンストラクタ
    public BookDetailRecyclerAdapter(Context context, Integer composedContentsId, RecyclerView recyclerView, BookDetailScrollController controller) {
        // コンテキストを格納
        mContext = context;
        // All adapters share one Volley request queue built from the application context.
        if (sRequestQueue == null) {
            // Built once from the application context and kept in a static field, so later
            // instances reuse the same queue and it holds no Activity context.
            sRequestQueue = Volley.newRequestQueue(mContext.getApplicationContext());
        }
        // Each instance gets its own ImageLoader over the shared queue with a NoImageCache; it
        // lands in the inherited imageLoader field used by every image view bound below.
        imageLoader = new ImageLoader(sRequestQueue, new NoImageCache());
        mComposedContentsId = composedContentsId;
        mRecyclerView = recyclerView;
        mController = controller;
        // Scrolling starts enabled; the synopsis click handler turns it off and the transition end
        // callback turns it back on.
        mController.enableScroll();
    }

    /**
     * 会員かどうかをセット
     * @param isMember 会員の場合はtrue
     */
    public void setIsMember(boolean isMember) {
        // Only the stored flag changes; rows already on screen keep their play marks and badges
        // until they are bound again, and a later setData overwrites this value with its own
        // argument.
        isMemberRegistered = isMember;
    }

    /**
     * 表示するデータをセット
     * @param seriesDetailInfo シリーズ情報
     * @param episodeListInfo エピソード(巻)リスト情報
     * @param imagePath 会員登録画像のパス
     * @param isMemberRegistered 会員登録フラグ
     */
    public void setData(BookSeriesDetailResponseBean.BookSeriesDetailInfo seriesDetailInfo, BookSeriesDetailResponseBean.BookEpisodeListInfo[] episodeListInfo, String imagePath, boolean isMemberRegistered) {
        // Must run before rows are bound. The series info, the episode array and imagePath must
        // all be non-null, since each is dereferenced below; the series info and array are stored
        // by reference.
        mBookSeriesDetailInfo = seriesDetailInfo;
        mBookEpisodeListInfo = episodeListInfo;
        List<Integer> viewTypeList = new ArrayList<Integer>();
        viewTypeList.add(0);
        this.isMemberRegistered = isMemberRegistered;
        mSubscriptionImagePath = imagePath;

        // A non-empty banner image path inserts the member registration banner (type 5) directly
        // after the header (type 0).
        if(mSubscriptionImagePath.length() > 0){
            viewTypeList.add(5);
        }

        // The recent row (type 1) is added every time, even when no episode was last read;
        // onBindViewHolder then shrinks it to zero height instead of removing it.
        viewTypeList.add(1);

        // RenewalUtil statuses 3 and 4 add the bulk purchase row (type 6) between the recent row
        // and the list heading. Example: a non-empty imagePath with status 3 gives types [0, 5, 1,
        // 6, 2]; an empty path with status 1 gives [0, 1, 2].
        int displayByEachTime = RenewalUtil.getEachtimeStutas(mBookSeriesDetailInfo.getSales_type(), this.isMemberRegistered, mBookSeriesDetailInfo.getPurchased());
        if(displayByEachTime == 3 || displayByEachTime == 4){
            viewTypeList.add(6);
        }

        // The episode list heading (type 2) is the last fixed row, so episodes start right after
        // it.
        viewTypeList.add(2);

        // Copied into the int array that getItemViewType indexes directly.
        itemViewTypeArray = new int[viewTypeList.size()];
        for(int i = 0; i < viewTypeList.size(); i++){
            itemViewTypeArray[i] = viewTypeList.get(i);
        }

        // With types [0, 5, 1, 6, 2] this is 5, so three episodes give getItemCount 8, and
        // positions 5 to 7 show episodes 0 to 2.
        HEADER_ROW = itemViewTypeArray.length;

        // A new array on every call, so every synopsis starts collapsed after data is set again.
        m_animates = new boolean[HEADER_ROW + mBookEpisodeListInfo.length];
    }

    /**
     * シリーズ情報の参照を取得
     * @return シリーズ情報
     */
    public BookSeriesDetailResponseBean.BookSeriesDetailInfo getmBookSeriesDetailInfo() {
        // Returns the stored reference, which is null before setData.
        return mBookSeriesDetailInfo;
    }

    /**
     * 指定位置のエピソード（巻）情報を取得する
     * @param position エピソードのposition
     * @return エピソード（巻）情報
     */
    public BookSeriesDetailResponseBean.BookEpisodeListInfo getBookEpisodeInfo(int position) {
        // Takes an episode index, not an adapter position; subtract HEADER_ROW from a row position
        // first, or the wrong episode (or an index exception) results.
        return mBookEpisodeListInfo[position];
    }

    /**
     * 対象のITEMが直近か
     * @return true: 直近である
     */
    public boolean isRecent(int position) {
        // True for the most recently read row, whichever position setData gave it.
        return getItemViewType(position) == 1 ;
    }

    /**
     * 対象のITEMがエピソード一覧か
     * @return true: エピソード一覧である
     */
    public boolean isEpisode(int position) {
        // Type 2 is the episode list heading row, not an episode; individual episode rows have
        // type 4.
        return getItemViewType(position) == 2 ;
    }
    /**
     * True for the member registration banner, which exists only when setData received a non-empty
     * image path.
     */
    public boolean isMember(int position) {
        return getItemViewType(position) == 5 ;
    }

    /**
     * Positions inside itemViewTypeArray return their entry. Any other position, such as every
     * episode row, indexes past the array; the ArrayIndexOutOfBoundsException (a subclass of
     * IndexOutOfBoundsException) is caught and type 4 is returned.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            return itemViewTypeArray[position];
        } catch (IndexOutOfBoundsException e) {
            return 4;
        }
    }

    /*
     * アイテムViewを構築（生成）します。
     * このメソッドは、アイテムViewの生成時に呼び出されます。
     * ほかのAdapterViewにおけるgetViewメソッド（またはnewView)メソッド）に該当します。
     * また、結果はアダプタの保持するViewHolderに返します。このため、アダプタのViewHolderの定義が必要です。
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Types 0, 1, 2, 6 and 5 get their own layouts; type 4 and any other value fall through to
        // the episode item layout at the end.
        if (type == 0) {
            // コンテンツ詳細ヘッダ
            return new BaseContentsDetailRecyclerAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_module_photo_book_detail_header, parent, false));
        } else if (type == 1) {
            // 直近に読んだ巻
            return new BaseContentsDetailRecyclerAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_module_book_detail_recent, parent, false));
        }else if (type == 2) {
            // コンテンツ一覧
            return new BaseContentsDetailRecyclerAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_module_contents_detail_episode, parent, false));
        }else if (type == 6){
            // 一括購入
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_module_contents_detail_eachtime_pack, parent, false));
        }else if (type == 5){
            // Member registration banner row.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_member_registration_banner, parent, false));
        }

        // コンテンツ詳細アイテム
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_module_book_detail_item, parent, false));
    }

    // アイテムViewの内容を変更します。
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // view holderに行番号のタグを付けておく
        holder.row = position;

        // ヘッダを表示するか判定
        if (isHeader(position)) {
            // コンテンツ詳細ヘッダを生成
            // 画像設定
            ObservableNetworkImageView observableNetworkImageView = holder.header.findViewById(R.id.image_big);
            // Placeholder and error drawables are set before the URL so the view shows something
            // while loading and after a failed load.
            observableNetworkImageView.setDefaultImageResId(R.drawable.default_loading_image_background);
            observableNetworkImageView.setErrorImageResId(R.drawable.error_loading_image_background);
            observableNetworkImageView.setImageUrl(mBookSeriesDetailInfo.getImage_url(), imageLoader);

            ObservableNetworkImageView observableNetworkImageViewBlur = holder.header.findViewById(R.id.background_image);
            observableNetworkImageViewBlur.setDefaultImageResId(R.drawable.default_loading_image_background);
            observableNetworkImageViewBlur.setErrorImageResId(R.drawable.error_loading_image_background);
            // The blurred backdrop loads the same cover URL with a blur query added by
            // RenewalUtil; if that call returns null, the backdrop's URL is left as it was.
            String imageUrl = RenewalUtil.appendBlurQuery(mBookSeriesDetailInfo.getImage_url());

            if(imageUrl != null){
                observableNetworkImageViewBlur.setImageUrl(imageUrl, imageLoader);
            }

            // タイトル設定
            TextView titleTextView = holder.header.findViewById(R.id.header_title);
            titleTextView.setText(mBookSeriesDetailInfo.getName());

            TextView collectionCount = holder.header.findViewById(R.id.collection_count);
            // The counts are boxed values turned to text with toString, so the series info must
            // supply them non-null; the underline marks the count as tappable.
            collectionCount.setText(mBookSeriesDetailInfo.getCollection_count().toString());
            collectionCount.setPaintFlags(collectionCount.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // Header controls report through the shared listener with a null AdapterView, the
            // header view and an action code as the id. The codes are 5 for collection count, 6
            // for post count, 7 for share, 0 for collection button, 1 for post button and 10 for
            // info.
            collectionCount.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // リスナに通知
                    listener.onItemClick(null, holder.header, position, 5L);
                }
            });
            TextView postCount = holder.header.findViewById(R.id.post_count);
            postCount.setText(mBookSeriesDetailInfo.getPost_count().toString());
            postCount.setPaintFlags(collectionCount.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            postCount.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // リスナに通知
                    listener.onItemClick(null, holder.header, position, 6L);
                }
            });
            // シェアボタンのリスナ設定
            holder.header.findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // リスナに通知
                    listener.onItemClick(null, holder.header, position, 7L);
                }
            });

            // コレクションボタンのリスナ設定
            holder.header.findViewById(R.id.collection_button).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // リスナに通知
                    listener.onItemClick(null, holder.header, position, 0L);
                }
            });

            // コノボタンのリスナ設定
            holder.header.findViewById(R.id.post_button).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // リスナに通知
                    listener.onItemClick(null, holder.header, position, 1L);
                }
            });
            // The info button is made visible on each header bind before its listener is attached.
            holder.header.findViewById(R.id.info_button).setVisibility(View.VISIBLE);
            holder.header.findViewById(R.id.info_button).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // リスナに通知
                    listener.onItemClick(null, holder.header, position, 10L);
                }
            });
        } else if(isRecent(position)) {
            // 直近に読んだ巻を生成
            boolean isRecent = false;
            // Only the first episode with last_played equal to 1 is shown, as the loop breaks
            // after binding it. holder.position keeps that episode's index, while the click
            // callbacks below pass the adapter position.
            for(int i = 0; i < mBookEpisodeListInfo.length; i ++){
                if(mBookEpisodeListInfo[i].getLast_played() == 1){
                    Timber.d("holder.position = %d", i);
                    isRecent = true;
                    holder.position = i;
                    // Height goes back to wrap content because a recycled holder may still carry
                    // the zero height set on a bind where no recent episode existed.
                    holder.recent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

                    // An isPlayable result of 1 shows the play mark over the thumbnail; any other
                    // value hides it.
                    int type = RenewalUtil.isPlayable(mBookEpisodeListInfo[i].getSales_type(), isMemberRegistered, mBookEpisodeListInfo[i].getPurchased(), mBookEpisodeListInfo[i].getSales_info());

                    // 小サムネイルの表示
                    ObservableNetworkImageView observableNetworkImageView = holder.recent.findViewById(R.id.small_thumbnail);
                    observableNetworkImageView.setDefaultImageResId(R.drawable.default_loading_image_background);
                    observableNetworkImageView.setErrorImageResId(R.drawable.error_loading_image_background);
                    observableNetworkImageView.setImageUrl(mBookEpisodeListInfo[i].getImage_small_url(), imageLoader);

                    // 再生マークは再生可能な場合のみ表示
                    if(type == 1) {
                        // 再生ボタン表示
                        holder.recent.findViewById(R.id.small_thumbnail_playbutton).setVisibility(View.VISIBLE);
                    } else {
                        // 再生ボタン非表示
                        holder.recent.findViewById(R.id.small_thumbnail_playbutton).setVisibility(View.GONE);
                    }

                    // 小サムネイルのリスナ設定
                    observableNetworkImageView.setOnClickListener(new View.OnClickListener() {

                        // Thumbnail and title of the recent row both report code 2.
                        @Override
                        public void onClick(View v) {
                            // リスナに通知
                            listener.onItemClick(null, holder.recent, position, 2L);
                        }
                    });
                    // 直近に読んだ巻のタイトルを設定
                    TextView recentCaptionTextView = holder.recent.findViewById(R.id.recent_caption);
                    recentCaptionTextView.setText(mBookEpisodeListInfo[i].getTitle());

                    // 直近に読んだ巻のタイトルのリスナ設定
                    holder.recent.findViewById(R.id.recent_caption).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // リスナに通知
                            listener.onItemClick(null, holder.recent, position, 2L);
                        }
                    });


                    // The per-purchase badge is hidden first and set up only for sales_type 3 with
                    // sales info present, so a row that skips the call shows no badge left from an
                    // earlier bind.
                    holder.recent.findViewById(R.id.eachtime_icon_layout).setVisibility(View.INVISIBLE);
                    int displayByEachTime = -1;
                    if (mBookEpisodeListInfo[i].getSales_type() == 3 && mBookEpisodeListInfo[i].getSales_info() != null) {
                        displayByEachTime = RenewalUtil.getEachtimeStutas(mBookEpisodeListInfo[i].getSales_type(), isMemberRegistered, mBookEpisodeListInfo[i].getPurchased());
                        RenewalUtil.setEachTimeLayout(holder.recent, displayByEachTime, mBookEpisodeListInfo[i].getSales_info().getPrice_text(), true);
                    }

                    // コレクションボタンのリスナ設定
                    holder.recent.findViewById(R.id.collection_button).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // リスナに通知
                            listener.onItemClick(null, holder.recent, position, 0L);
                        }
                    });
                    // コレクション数を設定
                    TextView collectionCount = holder.recent.findViewById(R.id.collection_count);
                    // The recent row uses the header's codes: 0 for collection button, 5 for
                    // collection count, 1 for post button, 6 for post count and 7 for share.
                    collectionCount.setText(mBookEpisodeListInfo[i].getCollection_count().toString());

                    collectionCount.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // リスナに通知
                            listener.onItemClick(null, holder.recent, position, 5L);
                        }
                    });

                    // コノボタンのリスナ設定
                    holder.recent.findViewById(R.id.post_button).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // リスナに通知
                            listener.onItemClick(null, holder.recent, position, 1L);
                        }
                    });

                    // コノ数を設定
                    TextView postCount = holder.recent.findViewById(R.id.post_count);
                    postCount.setText(mBookEpisodeListInfo[i].getPost_count().toString());
                    postCount.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // リスナに通知
                            listener.onItemClick(null, holder.recent, position, 6L);
                        }
                    });

                    // シェアボタンのリスナ設定
                    holder.recent.findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // リスナに通知
                            listener.onItemClick(null, holder.recent, position, 7L);
                        }
                    });


                    break;
                }
            }

            // 直近の視聴なしの場合はViewを非表示にする
            if(!isRecent) {

                // 枠自体を表示しない
                holder.recent.getLayoutParams().height = 0;
            }

        } else if(getItemViewType(position) == 6){

            ((TextView)holder.eachtime_pack.findViewById(R.id.pack_name)).setText(mBookSeriesDetailInfo.getName());

            // The bulk purchase row shows the series name and, for a series with sales_type 3 and
            // sales info, the series price through the same badge helper as the episode rows.
            holder.eachtime_pack.findViewById(R.id.eachtime_icon_layout).setVisibility(View.INVISIBLE);
            int displayByEachTime = -1;
            if (mBookSeriesDetailInfo.getSales_type()  == 3 && mBookSeriesDetailInfo.getSales_info() != null) {
                displayByEachTime = RenewalUtil.getEachtimeStutas(mBookSeriesDetailInfo.getSales_type(), isMemberRegistered, mBookSeriesDetailInfo.getPurchased());
                RenewalUtil.setEachTimeLayout(holder.eachtime_pack, displayByEachTime, mBookSeriesDetailInfo.getSales_info().getPrice_text(), true);
            }

            // 一括購入のリスナ設定
            holder.eachtime_pack.findViewById(R.id.eachtime_pack).setOnClickListener(new View.OnClickListener() {

                // This tap reports position -1 and code 15 instead of the adapter position.
                @Override
                public void onClick(View v) {
                    // リスナに通知
                    listener.onItemClick(null, holder.eachtime_pack, -1, 15L);
                }
            });

        } else if(isEpisode(position)) {
                // コンテンツ一覧
        } else if(isMember(position)) {
            // The banner image loads from the path given to setData.
            CustomImageLoaderView memberRegistrationButtonImage =  (CustomImageLoaderView)holder.member.findViewById(R.id.memberRegistrationImage);

            // 会員登録ボタンの画像表示
            memberRegistrationButtonImage.setImageUrl(mSubscriptionImagePath, imageLoader);

            // 端末の横幅取得
            WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
            // Banner width is the display width minus 12 dp on each side, and height is width * 9
            // / 16 in integer math. Example: a 1080 px display where 12 dp converts to 36 px gives
            // margins of 72, width 1008 and height 567.
            Point displaySize = RenewalUtil.getDisplaySize(wm, mContext);

            // 画像横幅を指定
            int removeMargin = RenewalUtil.convertDpToPx(mContext, 12) *2;
            int width = displaySize.x - (removeMargin);

            // ほぼ16:9
            int height = width * 9 / 16;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);

            // New FrameLayout params replace the image's layout params on each bind, so the
            // image's parent is expected to be a FrameLayout; gravity centers it there.
            params.gravity = Gravity.CENTER;
            memberRegistrationButtonImage.setLayoutParams(params);
            memberRegistrationButtonImage.setOnClickListener(new View.OnClickListener() {
                // Banner tap reports code 12.
                @Override
                public void onClick(View v) {

                    // リスナに通知
                    listener.onItemClick(null, holder.member, position, 12L);
                }
                });
            // 背景を設定
            holder.member.setBackgroundColor(ContextCompat.getColor(mContext, com.brinoren.sfs.tenant.R.color.COL_HMENU_BASE));

        } else {

            // Episode rows turn the adapter position into an episode index. Example: with
            // HEADER_ROW 3, position 3 shows episode 0 and position 7 shows episode 4.
            int i = position - HEADER_ROW;
            holder.position = i;

            // コンテンツ詳細アイテムを生成
            int type = RenewalUtil.isPlayable(mBookEpisodeListInfo[i].getSales_type(), isMemberRegistered, mBookEpisodeListInfo[i].getPurchased(), mBookEpisodeListInfo[i].getSales_info());

            // 小サムネイルの表示
            CustomImageLoaderView customImageLoaderView = holder.item.findViewById(R.id.small_thumbnail);
            // Placeholder and error drawables are set before the URL, as in the header.
            customImageLoaderView.setDefaultImageResId(R.drawable.default_loading_image_background);
            customImageLoaderView.setErrorImageResId(R.drawable.error_loading_image_background);
            customImageLoaderView.setImageUrl(mBookEpisodeListInfo[i].getImage_small_url(), imageLoader);

            // 再生マークは再生可能な場合のみ表示
            if(type == 1) {
                // 再生ボタン表示
                holder.item.findViewById(R.id.small_thumbnail_playbutton).setVisibility(View.VISIBLE);
            } else {
                // 再生ボタン非表示
                holder.item.findViewById(R.id.small_thumbnail_playbutton).setVisibility(View.GONE);
            }

            // 小サムネイルのリスナ設定
            customImageLoaderView.setOnClickListener(new View.OnClickListener() {

                // Thumbnail and title taps both report code 2 with the adapter position.
                @Override
                public void onClick(View v) {
                    // リスナに通知
                    listener.onItemClick(null, holder.item, position, 2L);
                }
            });

            // 巻のタイトルを設定
            TextView episodeTitle = holder.item.findViewById(R.id.book_title);
            episodeTitle.setText(mBookEpisodeListInfo[i].getTitle());

            // 巻のタイトルのリスナ設定
            episodeTitle.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // リスナに通知
                    listener.onItemClick(null, holder.item, position, 2L);
                }
            });

            // The badge is hidden, then set up by sales type: type 1 gets an empty price text,
            // type 3 with sales info gets the episode price, and type 2 is set up only for
            // non-members. Every other case leaves it hidden.
            holder.item.findViewById(R.id.eachtime_icon_layout).setVisibility(View.INVISIBLE);
            int displayByEachTime = RenewalUtil.getEachtimeStutas(mBookEpisodeListInfo[i].getSales_type(), isMemberRegistered, mBookEpisodeListInfo[i].getPurchased());

            if(mBookEpisodeListInfo[i].getSales_type() == 1){
                RenewalUtil.setEachTimeLayout(holder.item, displayByEachTime, "", true);
            }else if(mBookEpisodeListInfo[i].getSales_type() == 3 && mBookEpisodeListInfo[i].getSales_info() != null){
                RenewalUtil.setEachTimeLayout(holder.item, displayByEachTime, mBookEpisodeListInfo[i].getSales_info().getPrice_text(), true);
            }else if(mBookEpisodeListInfo[i].getSales_type() == 2){
                if(!isMemberRegistered){
                    RenewalUtil.setEachTimeLayout(holder.item, displayByEachTime, "", true);
                }
            }

            // コレクションボタンのリスナ設定
            holder.item.findViewById(R.id.collection_button).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // リスナに通知
                    listener.onItemClick(null, holder.item, position, 0L);
                }
            });

            // コレクション数を設定
            TextView collectionCount = holder.item.findViewById(R.id.collection_count);
            collectionCount.setText(mBookEpisodeListInfo[i].getCollection_count().toString());

            collectionCount.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // リスナに通知
                    listener.onItemClick(null, holder.item, position, 5L);
                }
            });

            // コノボタンのリスナ設定
            holder.item.findViewById(R.id.post_button).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // リスナに通知
                    listener.onItemClick(null, holder.header, position, 1L);
                }
            });

            // コノ数を設定
            TextView postCount = holder.item.findViewById(R.id.post_count);
            postCount.setText(mBookEpisodeListInfo[i].getPost_count().toString());
            postCount.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // リスナに通知
                    listener.onItemClick(null, holder.item, position, 6L);
                }
            });

            // シェアボタンのリスナ設定
            holder.item.findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // リスナに通知
                    listener.onItemClick(null, holder.item, position, 7L);
                }
            });

            // 紹介文の設定
            final ViewGroup expandableFl = (ViewGroup) holder.item.findViewById(R.id.synopsis_contents);
            // The synopsis shows the caption, or the fixed no-synopsis string when the caption is
            // null or only whitespace.
            TextView expandabeTextView = (TextView) expandableFl.findViewById(R.id.synopsis_text);
            String caption = mBookEpisodeListInfo[i].getCaption();
            if(caption != null && caption.trim().length() > 0){
                expandabeTextView.setText(caption);
            }else{
                expandabeTextView.setText(mContext.getString(R.string.contents_vod_no_synopsis));
            }
            // The tag holds the episode index, unlike m_animates, which is keyed by adapter
            // position.
            expandableFl.setTag(holder.position);

            // A new rounded background is built on each bind, with 32 px corners in the divider
            // colour. setBackground needs API 16; older versions use setBackgroundDrawable.
            GradientDrawable drawable = new GradientDrawable();

            drawable.setColor(ContextCompat.getColor(mContext, R.color.COL_DEVIDER));
            drawable.setCornerRadius(32);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                expandableFl.setBackground(drawable);
            } else {
                expandableFl.setBackgroundDrawable(drawable);
            }

            final View expandableLayout = holder.item.findViewById(R.id.synopsis_wrap);
            final View upDownMark = holder.item.findViewById(R.id.up_down_mark);

            // Restores this row's state, because the holder may last have shown a different row.
            // The mark rotated 180 degrees marks an open synopsis, and 0 degrees a closed one.
            if(m_animates[position]){
                expandableLayout.setVisibility(View.VISIBLE);
                upDownMark.setRotation(180f);
            }else{
                expandableLayout.setVisibility(View.GONE);
                upDownMark.setRotation(0f);
            }

            // Toggles the synopsis with a 300 ms AutoTransition over the whole list. Scrolling is
            // disabled before the isClick check, so a tap during a running transition also leaves
            // scrolling off until that transition's end callback turns it back on.
            expandableFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mController.disableScroll();
                    if(isClick) return;

                    // Set before the transition starts, so taps on any row are dropped until
                    // onTransitionEnd clears it.
                    isClick = true;
                    AutoTransition autoTransition = new AutoTransition();
                    TransitionSet transitionSet = new TransitionSet().setDuration(300).addTransition(autoTransition);
                    transitionSet.addListener(new Transition.TransitionListener() {
                        @Override
                        public void onTransitionStart(Transition transition) {

                        }
                        // Only the end callback acts: it clears the tap lock and restores
                        // scrolling. The start, cancel, pause and resume callbacks do nothing.
                        @Override
                        public void onTransitionEnd(Transition transition) {
                            isClick = false;
                            mController.enableScroll();
                        }

                        @Override
                        public void onTransitionCancel(Transition transition) {

                        }

                        @Override
                        public void onTransitionPause(Transition transition) {

                        }

                        @Override
                        public void onTransitionResume(Transition transition) {

                        }
                    });
                    // These views are looked up from the tapped view, so synopsis_wrap and
                    // up_down_mark must sit inside synopsis_contents, or these lookups find
                    // nothing.
                    View expandableLayout = v.findViewById(R.id.synopsis_wrap);
                    View upDownMark = v.findViewById(R.id.up_down_mark);
                    // beginDelayedTransition has to run before the visibility change below, so
                    // that the transition records the old layout and animates to the new one.
                    TransitionManager.beginDelayedTransition(mRecyclerView, transitionSet);
                    // Flips the stored state for the captured adapter position, so later binds of
                    // this position restore what the user chose.
                    if(m_animates[position] == false){
                        expandableLayout.setVisibility(View.VISIBLE);
                        upDownMark.animate().rotation(180f);
                        m_animates[position] = true;
                    }else{
                        expandableLayout.setVisibility(View.GONE);
                        upDownMark.animate().rotation(0f);
                        m_animates[position] = false;
                    }
                }
            });

            // The box is shown only for a non-null, non-empty caption. A caption of only spaces
            // passes this test, so the box then shows the no-synopsis text set above.
            if(mBookEpisodeListInfo[i].getCaption() != null && mBookEpisodeListInfo[i].getCaption().length() > 0) {
                expandableFl.setVisibility(View.VISIBLE);
            } else {
                expandableFl.setVisibility(View.GONE);
            }
        }
    }
    /**
     * 指定行にある書籍のデータを取得
     * @param position
     * @return データ
     */
    public BookSeriesDetailResponseBean.BookEpisodeListInfo getBookEpisodeListInfoAtIndex(int position) {
        // Both branches index the array the same way, so position must be an episode index within
        // range. When the array is null, the else branch throws NullPointerException.
        if(mBookEpisodeListInfo != null && mBookEpisodeListInfo.length > 0) {

            // マンガのデータ取得
            BookSeriesDetailResponseBean.BookEpisodeListInfo info = mBookEpisodeListInfo[position];
            return info;
        }else{
            return mBookEpisodeListInfo[position];
        }
    }

    @Override
    public int getItemCount() {
        // Before setData, no rows exist, so no bind runs against null data.
        if(mBookEpisodeListInfo == null) {
            return 0;
        }
        // Fixed rows plus one per episode: three fixed rows and ten episodes give 13.
        return HEADER_ROW + mBookEpisodeListInfo.length ;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // Every row's click handlers call this listener; its id argument carries the action code,
        // and the position is the adapter position, except for the bulk purchase row, which passes
        // -1.
        this.listener = listener;
    }

    /*
     * 指定されたrow(行)目の行がヘッダかどうかを判定します。
     */
    public boolean isHeader(int row) {
        // Row 0 is the header, matching the first type that setData and the field initializer put
        // in itemViewTypeArray.
        return row == 0;
    }
}
