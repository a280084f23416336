/*
 * Feeds a RecyclerView with a video series' detail screen. It shows a run of fixed leading rows
 * (series header, optional member-registration banner, last-played episode, optional pack rows,
 * episode-list header) followed by one row per episode. setData must run first: it stores the
 * series and episodes, flags played episodes from the viewing history, applies the current sort
 * order, rebuilds the per-episode download state and derives itemViewTypeArray and HEADER_ROW,
 * which getItemViewType and getItemCount then read. setVodDownloadData and setDownloadInfo update
 * that download state, which stays index-aligned with the episode array, and the sort toggle
 * reverses both together. Button taps reach one AdapterView.OnItemClickListener with a null
 * parent, the row view, a position and a numeric action code as the id, while sort toggling and
 * synopsis expansion are handled inside the adapter.
 */
package com.brinoren.sfs.tenant.module.vod.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.common.core.renewal.Preference;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean.Episode_list_info;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean.Series_detail_info;
import com.brinoren.sfs.libapi.bean.response.domain.IViewing_limit_user_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.adapter.BaseContentsDetailRecyclerAdapter;
import com.brinoren.sfs.tenant.common.database.entity.VodDownloadEntity;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.common.ui.customview.DownloadButtonView;
import com.brinoren.sfs.tenant.module.base.bean.VodDownloadListBean;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.base.util.VodDownloadUtil;
import com.brinoren.sfs.tenant.module.book.view.ObservableNetworkImageView;
import com.brinoren.sfs.tenant.module.vod.manager.VodHistoryManager;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Extends the shared detail adapter, which supplies the context, image loader, click listener and
 * ViewHolder fields used here, none of which are declared in this class.
 */
public class VodDetailRecyclerAdapter extends BaseContentsDetailRecyclerAdapter {

        /**
         * Count of fixed rows before the first episode, and also the offset subtracted from a
         * position to get an episode index; setData replaces the default 3 with the length of
         * itemViewTypeArray.
         */
        private int HEADER_ROW = 3;

        /**
         * View type of each fixed row, one entry per position starting at 0; every position past
         * its end is an episode row. The default matches header, last-played row and episode-list
         * header.
         */
        private int[] itemViewTypeArray = {0, 1, 2};

        /**
         * Set while a synopsis expand or collapse transition runs so further taps are ignored; it
         * is one flag for the whole adapter, so a running transition blocks taps on every row.
         */
        private boolean isClick = false;

        /**
         * Both must be non-null for any row to exist: getItemCount returns 0 and onBindViewHolder
         * returns early otherwise.
         */
        private Series_detail_info series_detail_info;
        private Episode_list_info[] episode_list_infos;

        /**
         * Fed into the RenewalUtil playability and pack-status checks, and required for any
         * download button to be shown.
         */
        private boolean isMemberRegistered = false;
        /**
         * Banner image URL; a non-empty value adds the banner row in setData.
         */
        private String mSubscriptionImagePath = "";

        /**
         * Mutable download state for the header or for one episode row; setDownloadInfo and
         * setVodDownloadData change its fields in place and onBindViewHolder reads them on the
         * next bind.
         */
        public static class DownloadInfo {
            public int viewingLimitResult = 0;  // 再生期限チェックの結果
            public DownloadButtonView.DownloadStatus status;
            public boolean isAll;
            public int progressValue;
            /**
             * Built from the composed contents id and the episode's contents id;
             * getDownloadInfoIndex matches on this value.
             */
            public String downloadKey;
            /**
             * Index the entry had when setData built the list; a later reversal of the list moves
             * the entry but keeps this number.
             */
            public int displayOrder;

            public DownloadInfo(DownloadButtonView.DownloadStatus status, boolean isAll, int progressValue, String downloadKey, int displayOrder) {
                this.status = status;
                this.isAll = isAll;
                this.progressValue = progressValue;
                this.downloadKey = downloadKey;
                this.displayOrder = displayOrder;
            }
        }
        // ダウンロード状態・進捗表示
        private DownloadInfo downloadHeaderInfo = null;     // ヘッダーのダウンロード全状態
        /**
         * Entry i describes the episode at index i of the current episode order, so any reorder of
         * episode_list_infos must reorder this list the same way, as sortEpisodeInfoList does.
         */
        private List<DownloadInfo> downloadInfoList = new ArrayList<DownloadInfo>();	// エピソードのダウンロード状態


        /**
         * Expanded flag for each row's synopsis, indexed by adapter position and sized in setData
         * to HEADER_ROW plus the episode count; while it is null the bind and click code fall back
         * to the collapsed state.
         */
        private boolean[] m_animates;
        /**
         * Cache written by getViewingLimitUserInfo and read by isViewingUnlimitDay, which only
         * fills it itself when it is still null.
         */
        private IViewing_limit_user_info curViewingLimitUserInfo;

        /**
         * Copy of the episode array taken in setData before any reversal, so it keeps the order it
         * was given in; its elements are the same objects as in episode_list_infos.
         */
        private Episode_list_info[] responseEpisodeList;

        /**
         * Scene root for the synopsis transition, so rows below the tapped one also animate their
         * shift.
         */
        private RecyclerView mRecyclerView;

        /**
         * Used to build download keys and in tracking labels.
         */
        private int mComposedContentsId;
        private int mContentId;
        /**
         * Display order of the episode rows; switching between the two values reverses the episode
         * array.
         */
        enum EpisodeSortType {
            Ascending,  // 昇順.
            Descending,  // 降順.
        }

        /**
         * Current order; setData applies it to newly given data and sortEpisodeInfoList compares
         * against it to skip a reversal that would change nothing.
         */
        private EpisodeSortType episodeSortType = EpisodeSortType.Ascending;

        /**
         * Stores the context and image loader in fields inherited from the base adapter and keeps
         * the RecyclerView for transitions; no rows exist until setData is called.
         */
        public VodDetailRecyclerAdapter(Context context, int composed_contents_id,
                                        int contents_id, ImageLoader imageLoader, RecyclerView recyclerView) {
            mComposedContentsId = composed_contents_id;
            mContentId = contents_id;
            this.mContext = context;
            this.imageLoader = imageLoader;
            mRecyclerView = recyclerView;
    }

        /**
         * Sets the same fields as the constructor above.
         */
        public VodDetailRecyclerAdapter(Context context, int composed_contents_id,
                                        int contents_id, ImageLoader imageLoader, RecyclerView recyclerView, boolean option) {
            mComposedContentsId = composed_contents_id;
            mContentId = contents_id;
            this.mContext = context;
            this.imageLoader = imageLoader;
            mRecyclerView = recyclerView;
    }

        /**
         * Reads the type from itemViewTypeArray; an index past its end throws
         * ArrayIndexOutOfBoundsException, a subclass of the caught IndexOutOfBoundsException, so
         * every episode row gets type 4. Example: with [0,5,1,2], positions 4 and up are type 4.
         */
        @Override
        public int getItemViewType(int position) {
            int type;
            try {
                type = itemViewTypeArray[position];
            } catch (IndexOutOfBoundsException e) {
                type = 4;
            }
            return type;
        }

        /**
         * Maps view types to layouts: 0 series header, 1 last-played row, 6 pack row, 2
         * episode-list header, 5 member banner, and any other value, including the 4 that episode
         * rows get, the episode item layout.
         */
        @Override
        public BaseContentsDetailRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0){
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_module_vod_detail_header, parent, false));
            } else if (viewType == 1) {
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_module_vod_detail_recent, parent, false));
            } else if (viewType == 6) {
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_module_contents_detail_eachtime_pack, parent, false));
            } else if(viewType == 2) {
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_module_contents_vod_detail_episode, parent, false));
            } else if(viewType == 5) {
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_row_module_member_registration_banner, parent, false));
            }else {
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_module_vod_detail_item, parent, false));
            }
        }

        /**
         * Picks a branch by position: 0 is the series header, then types 1, 2, 5 and 6 from
         * itemViewTypeArray, and everything else is an episode row. Each branch rebinds views and
         * listeners because holders are recycled, and the listeners capture this call's position,
         * so a tap reports the position of the bind that set it.
         */
        @Override
        public void onBindViewHolder(final BaseContentsDetailRecyclerAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            int width;
            int height;

            // Leaves the holder untouched until setData has supplied both the series and the
            // episodes.
            if(series_detail_info == null || episode_list_infos == null) return;

            // 行情報の設定
            holder.row = position;

            // ヘッダ行の場合
            if(isHeader(position)) {
                // ヘッダ行
                ObservableNetworkImageView imageView = (ObservableNetworkImageView) holder.header.findViewById(R.id.image_big);
                // The key image is used twice: as is for the main image and, passed through
                // RenewalUtil.appendBlurQuery, for the background.
                String imageUrl = series_detail_info.getKey_image_url();
                imageView.setDefaultImageResId(R.drawable.default_loading_image_background);
                imageView.setErrorImageResId(R.drawable.error_loading_image_background);
                imageView.setImageUrl(imageUrl, imageLoader);

                imageView = (ObservableNetworkImageView) holder.header.findViewById(R.id.background_image);
                imageView.setDefaultImageResId(R.drawable.default_loading_image_background);
                imageView.setErrorImageResId(R.drawable.error_loading_image_background);
                // The blurred background is only loaded when appendBlurQuery returns a URL; on
                // null the view keeps whatever it already showed.
                String url = RenewalUtil.appendBlurQuery(imageUrl);
                if (url != null)
                    imageView.setImageUrl(url, imageLoader);

                ((TextView) holder.header.findViewById(R.id.header_title)).setText(series_detail_info.getName());
                holder.header.findViewById(R.id.sub_title).setVisibility(View.GONE);

                TextView textView = ((TextView) holder.header.findViewById(R.id.collection_count));
                textView.setText(series_detail_info.getCollection_count().toString());
                // Underlines the counts, which are also tap targets for the collection and post
                // lists bound below.
                textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                TextView postCountView = ((TextView) holder.header.findViewById(R.id.post_count));
                postCountView.setText(series_detail_info.getPost_count().toString());
                postCountView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                ((TextView) holder.header.findViewById(R.id.production_info)).setText(series_detail_info.getProduction_info());

                // Header actions reach the listener with a null parent, the header view, position
                // 0 and an action code as the id; 7 is share, and the last-played and episode rows
                // reuse the same codes.
                holder.header.findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(null, holder.header, position, 7L);
                    }
                });

                // 配信フラグを集計 ---
                int downable_count = 0;
                // 配信フラグがONのエピソードの数を集計
                for(Episode_list_info episode : episode_list_infos){
                    // Counts episodes flagged as downloadable; if none are, the header download
                    // button is not shown at all.
                    if(episode.getDownload_flg() == 1){
                        downable_count++;
                    }
                }

                // 再生できないエピソードが1件でもある場合は、ダウンロード不可とする
                boolean downApprove = (downable_count == 0)? false : true;
                // Even with downloadable episodes, the header button needs every episode,
                // including unflagged ones, to be playable; the first isPlayable result other than
                // 1 ends the check. Example: flags 1,0,1 with playability 1,1,2 give a count of 2
                // but no button.
                if(downApprove == true) {
                    for(Episode_list_info episode : episode_list_infos){
                        int playable = RenewalUtil.isPlayable(episode.getSales_type(), isMemberRegistered, episode.getPurchased(), episode.getSales_info());
                        if(playable != 1) {
                            downApprove = false;
                            break;
                        }
                    }
                }

                // ダウンロードアイコンボタン処理
                if(Preference.getVodDownloadEnabled() && isMemberRegistered && downApprove) {
                    // Requires downloads enabled in preferences, a registered member and the
                    // checks above; this branch only ever makes the button layout visible.
                    final DownloadButtonView downloadButton = (DownloadButtonView)holder.header.findViewById(R.id.download_button);
                    holder.header.findViewById(R.id.download_button_layout).setVisibility(View.VISIBLE);
                    // Shows the aggregate state last written through setDownloadInfo with pos -1,
                    // starting from the ENABLE entry setData creates.
                    downloadButton.setDownloadStatus(downloadHeaderInfo.status);
                    downloadButton.setDownLoadAllFlg(downloadHeaderInfo.isAll);
                    downloadButton.setProgressValue(downloadHeaderInfo.progressValue);
                    // Download actions map to codes 16 start, 22 start all, 24 open completed, 17
                    // pause, 18 resume, 23 cancel all, 19 cancel and 20 delete; the same mapping
                    // is repeated for the last-played and episode rows.
                    downloadButton.setOnDdownloadClickListener(new DownloadButtonView.OnDownloadClickListener() {

                        // ダウンロード開始ボタン
                        @Override
                        public void onDownloadStartClick(DownloadButtonView view) {
                            listener.onItemClick(null, holder.header, position, 16L);

                        }

                        // 一括ダウンロード開始ボタン
                        @Override
                        public void onDownloadAllStartClick(DownloadButtonView view) {
                            listener.onItemClick(null, holder.header, position, 22L);
                        }

                        // ダウンロード完了、コンテンツ確認ボタン
                        @Override
                        public void onDownloadCompleteClick(DownloadButtonView view) {
                            listener.onItemClick(null, holder.header, position, 24L);
                        }

                        // ダウンロードメニュー：一時停止
                        @Override
                        public void onMenuPauseClick(DownloadButtonView view) {
                            listener.onItemClick(null, holder.header, position, 17L);
                        }

                        // ダウンロードメニュー：レジューム
                        @Override
                        public void onMenuResumeClick(DownloadButtonView view) {
                            listener.onItemClick(null, holder.header, position, 18L);
                        }
                        // ダウンロードメニュー：一括取消
                        @Override
                        public void onMenuAllCancelClick(DownloadButtonView view) {
                            listener.onItemClick(null, holder.header, position, 23L);
                        }
                        // ダウンロードメニュー：キャンセル
                        @Override
                        public void onMenuCancelClick(DownloadButtonView view) {
                            listener.onItemClick(null, holder.header, position, 19L);
                        }
                        // ダウンロードメニュー：削除
                        @Override
                        public void onMenuDeleteClick(DownloadButtonView view) {
                            listener.onItemClick(null, holder.header, position, 20L);
                        }
                    });
                }

                // コレクション登録ボタン
                holder.header.findViewById(R.id.collection_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 0 registers to the collection; the handlers below use 5 for the
                        // collection list, 1 for posting, 6 for the post list and 10 for the work
                        // information.
                        listener.onItemClick(null, holder.header, position, 0L);
                    }
                });

                // コレクション一覧ボタン
                holder.header.findViewById(R.id.collection_count).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(null, holder.header, position, 5L);
                    }
                });

                // 投稿ボタン
                holder.header.findViewById(R.id.post_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(null, holder.header, position, 1L);
                    }
                });

                // 投稿一覧ボタン
                holder.header.findViewById(R.id.post_count).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(null, holder.header, position, 6L);
                    }
                });

                // 作品情報ボタン
                holder.header.findViewById(R.id.info_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(null, holder.header, position, 10L);
                    }
                });

            }
            // Recentの場合
            else if(isRecent(position)) {
                // Recent 行
                boolean isLastPlayed = false;
                // Binds only the first episode flagged as last played; the break below ends the
                // search, so any later flagged episode is ignored.
                for(int i = 0; i < episode_list_infos.length; i++) {
                    if(episode_list_infos[i].getLast_played() == 1) {
                        // 最終視聴のエピソード
                        isLastPlayed = true;
                        // Stores an index into the current, possibly reversed, episode array
                        // rather than an adapter position.
                        holder.position = i;
                        // Restores normal height, since a recycled holder may have been collapsed
                        // to 0 by the check after this loop.
                        holder.recent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

                        // An isPlayable result of 1 means playable here; both the play overlay and
                        // the download button further down depend on it.
                        int playable = RenewalUtil.isPlayable(episode_list_infos[i].getSales_type(), isMemberRegistered, episode_list_infos[i].getPurchased(), episode_list_infos[i].getSales_info());
                        // Show playable icon
                        if (playable == 1) {
                            holder.recent.findViewById(R.id.small_thumbnail_playbutton).setVisibility(View.VISIBLE);
                        } else {
                            holder.recent.findViewById(R.id.small_thumbnail_playbutton).setVisibility(View.GONE);
                        }

                        ObservableNetworkImageView imageView = (ObservableNetworkImageView) holder.recent.findViewById(R.id.small_thumbnail);
                        imageView.setDefaultImageResId(R.drawable.default_loading_image_background);
                        imageView.setErrorImageResId(R.drawable.error_loading_image_background);
                        imageView.setImageUrl(episode_list_infos[i].getImage_small_url(), imageLoader);

			// Thumbnail tap reports code 3 and title tap code 4, both with this row's adapter
			// position rather than the episode index.
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onItemClick(null, holder.recent, position, 3L);
				}
			});
			TextView textView = (TextView) holder.recent.findViewById(R.id.track_title);
			textView.setText(episode_list_infos[i].getEpisode_title());
			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					listener.onItemClick(null, holder.recent, position, 4L);
				}
			});
			// 初期化
                        holder.recent.findViewById(R.id.eachtime_icon_layout).setVisibility(View.INVISIBLE);

                        // イーチタイム対応
                        if(episode_list_infos[i].getSales_type() == 3 && episode_list_infos[i].getSales_info() != null) {
                            // Only sales type 3 with sales info gets the price icon; the icon
                            // layout is reset to INVISIBLE just above so a recycled row does not
                            // keep an old icon.
                            int status = RenewalUtil.getEachtimeStutas(episode_list_infos[i].getSales_type(), isMemberRegistered, episode_list_infos[i].getPurchased());
                            RenewalUtil.setEachTimeLayout(holder.recent, status, episode_list_infos[i].getSales_info().getPrice_text(), true);
                        }

                        // ダウンロードアイコンボタン処理
                        if(Preference.getVodDownloadEnabled() && isMemberRegistered && playable == 1 && episode_list_infos[i].getDownload_flg() == 1) {
                            // Uses downloadInfoList entry i, which lines up with episode i of the
                            // current order, exactly as the episode rows do with their own index.
                            final DownloadButtonView downloadButton = (DownloadButtonView)holder.recent.findViewById(R.id.download_button);
                            downloadButton.setVisibility(View.VISIBLE);
                            downloadButton.setDownLoadAllFlg(downloadInfoList.get(i).isAll);
                            // ダウンロードステータス、進捗度
                            DownloadButtonView.DownloadStatus status = downloadInfoList.get(i).status;
                            int progress = downloadInfoList.get(i).progressValue;

                            // 再生期限の切れた作品がないかチェック
                            if(downloadInfoList.get(i).viewingLimitResult != 0) {
                                // A non-zero viewing-limit result overrides the stored status: 4
                                // or 5 gives the download-limit expiry state, any other non-zero
                                // value the plain expiry state, and progress drops to 0. Example:
                                // stored DURING at 40 with result 4 shows
                                // ERROR_EXPIRED_DOWNLOAD_LIMIT at 0.
                                status = DownloadButtonView.DownloadStatus.ERROR_EXPIRED;
                                if(downloadInfoList.get(i).viewingLimitResult == 4 || downloadInfoList.get(i).viewingLimitResult == 5) {
                                    status = DownloadButtonView.DownloadStatus.ERROR_EXPIRED_DOWNLOAD_LIMIT;
                                }
                                progress = 0;
                            }
                            downloadButton.setDownloadStatus(status);
                            downloadButton.setProgressValue(progress);

                            // ダウンロードエラー表示
                            String errorMessage = VodDownloadUtil.getViewingLimitDateErrorMessage(mContext, downloadInfoList.get(i).viewingLimitResult);
                            // The viewing-limit message wins when non-empty; otherwise a message
                            // is chosen for the retry-exhausted, write-failure and generic error
                            // statuses, and for any other status the button's message is not
                            // touched.
                            if(errorMessage != null && errorMessage.length() > 0){
                                downloadButton.setErrorMessage(errorMessage);
                            }
                            else if(status == DownloadButtonView.DownloadStatus.ERROR_RETRY_FAILED){	// 再試行オーバー
                                errorMessage = mContext.getString(R.string.dialog_string_error_vod_download_retry_failed_error_message);
                                downloadButton.setErrorMessage(errorMessage);
                            } else if(status == DownloadButtonView.DownloadStatus.ERROR_FILE_WRITE_ERROR) {	// ファイル書き込みエラー
                                errorMessage = mContext.getString(R.string.dialog_string_error_vod_download_file_write_error_message);
                                downloadButton.setErrorMessage(errorMessage);
                            } else if(status == DownloadButtonView.DownloadStatus.ERROR) { // ダウンロード失敗
                                errorMessage = mContext.getString(R.string.dialog_string_error_vod_download_corrupted_error_message);
                                downloadButton.setErrorMessage(errorMessage);
                            }

                            downloadButton.setOnDdownloadClickListener(new DownloadButtonView.OnDownloadClickListener() {
                                // ダウンロード開始ボタン
                                @Override
                                public void onDownloadStartClick(DownloadButtonView view) {
                                    listener.onItemClick(null, holder.recent, position, 16L);

                                }

                                // 一括ダウンロード開始ボタン
                                @Override
                                public void onDownloadAllStartClick(DownloadButtonView view) {
                                    listener.onItemClick(null, holder.recent, position, 22L);
                                }

                                // ダウンロード完了、コンテンツ確認ボタン
                                @Override
                                public void onDownloadCompleteClick(DownloadButtonView view) {
                                    listener.onItemClick(null, holder.recent, position, 24L);
                                }

                                // ダウンロードメニュー：一時停止
                                @Override
                                public void onMenuPauseClick(DownloadButtonView view) {
                                    listener.onItemClick(null, holder.recent, position, 17L);
                                }

                                // ダウンロードメニュー：レジューム
                                @Override
                                public void onMenuResumeClick(DownloadButtonView view) {
                                    listener.onItemClick(null, holder.recent, position, 18L);
                                }
                                // ダウンロードメニュー：キャンセル
                                @Override
                                public void onMenuCancelClick(DownloadButtonView view) {
                                    listener.onItemClick(null, holder.recent, position, 19L);
                                }

                                @Override
                                public void onMenuAllCancelClick(DownloadButtonView view) {
                                    listener.onItemClick(null, holder.recent, position, 23L);
                                }

                                // ダウンロードメニュー：削除
                                @Override
                                public void onMenuDeleteClick(DownloadButtonView view) {
                                    listener.onItemClick(null, holder.recent, position, 20L);
                                }
                            });
                        }

                        // コレクション登録ボタン
                        holder.recent.findViewById(R.id.collection_button).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onItemClick(null, holder.recent, position, 0L);
                            }
                        });

                        // コレクション一覧ボタン
                        TextView collectionTextView = (TextView) holder.recent.findViewById(R.id.collection_count);
                        collectionTextView.setText(episode_list_infos[i].getCollection_count().toString());
                        collectionTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onItemClick(null, holder.recent, position, 5L);
                            }
                        });

                        // 投稿ボタン
                        holder.recent.findViewById(R.id.post_button).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onItemClick(null, holder.recent, position, 1L);
                            }
                        });

                        // 投稿一覧ボタン
                        TextView postTextView = (TextView) holder.recent.findViewById(R.id.post_count);
                        postTextView.setText(episode_list_infos[i].getPost_count().toString());
                        postTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onItemClick(null, holder.recent, position, 6L);
                            }
                        });

                        // シェアボタン
                        holder.recent.findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onItemClick(null, holder.recent, position, 7L);
                            }
                        });
                        break;
                    }
                }

                // Without a last-played episode the row is collapsed to zero height rather than
                // removed, so the fixed row count and every position after it stay the same.
                if(!isLastPlayed) {
                    holder.recent.getLayoutParams().height = 0;
                }

            }
            // エピソードタイトルヘッダ
            else if(isEpisode(position)) {
                // エピソードタイトル
                TextView titleText = (TextView) holder.episodeHeader.findViewById(R.id.detail_episode_size_text);
                int size = episode_list_infos != null ? episode_list_infos.length : 0;
                titleText.setText(mContext.getString(R.string.detail_episode_size_text, size));
                MaterialButtonToggleGroup buttonGroup = (MaterialButtonToggleGroup) holder.episodeHeader.findViewById(R.id.detail_episode_sort_toggle_button_group);
                // Syncs the toggle with episodeSortType before adding the listener; listeners
                // attached by earlier binds may fire on this check, and the early return in
                // sortEpisodeInfoList turns that into a no-op because the order already matches.
                if (episodeSortType == EpisodeSortType.Ascending) {
                    buttonGroup.check(R.id.detail_episode_sort_ascending);
                } else {
                    buttonGroup.check(R.id.detail_episode_sort_descending);
                }
                buttonGroup.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
                    @Override
                    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                            // A toggle group reports both the button losing the check and the one
                            // gaining it; only the gaining event leads to a sort.
                            if (isChecked == false) {
                                return;
                            }
                            boolean isSorted = false;
                            if (checkedId == R.id.detail_episode_sort_ascending) {
                                isSorted = sortEpisodeInfoList(EpisodeSortType.Ascending);
                            } else if (checkedId == R.id.detail_episode_sort_descending) {
                                isSorted = sortEpisodeInfoList(EpisodeSortType.Descending);
                            }
                            // A full refresh follows a real reversal because every episode row and
                            // the last-played index move.
                            if (isSorted) {
                                notifyDataSetChanged();
                            }

                    }
                });
            }
            // 会員登録バナー
            else if(isMember(position)) {
                CustomImageLoaderView imageView = (CustomImageLoaderView) holder.member.findViewById(R.id.memberRegistrationImage);
                imageView.setImageUrl(mSubscriptionImagePath, imageLoader);
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                // The banner takes the screen width less 12dp on each side at a 16:9 ratio.
                // Example: a 1080px wide screen where 12dp is 36px gives width 1080 - 72 = 1008
                // and height 1008 * 9 / 16 = 567 with integer division.
                Point size = RenewalUtil.getDisplaySize(wm, mContext);
                // 画面幅から左右12dpずつ引いた幅で16:9にする
                width = size.x - (RenewalUtil.convertDpToPx(mContext, 12) * 2);
                height = width * 9 / 16;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                params.gravity = Gravity.CENTER;
                imageView.setLayoutParams(params);
                // Banner tap reports code 12.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(null, holder.member, position, 12L);
                    }
                });
                holder.member.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));
            }
            // イーチタイムパック
            else if(getItemViewType(position) == 6) {
                // The pack row starts from a known state, with header text hidden, every price
                // icon hidden and the each-time icon shown, before one of the three branches below
                // chooses the status and price text.
                holder.eachtime_pack.findViewById(R.id.pack_header_text).setVisibility(View.GONE);
                TextView textView = (TextView) holder.eachtime_pack.findViewById(R.id.pack_name);
                textView.setText(series_detail_info.getName());
                textView.setMaxLines(2);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));

                holder.eachtime_pack.findViewById(R.id.eachtime_icon_layout).setVisibility(View.INVISIBLE);
                holder.eachtime_pack.findViewById(R.id.eachtime_icon_layout).setVisibility(View.VISIBLE);
                holder.eachtime_pack.findViewById(R.id.eachtime_icon_free).setVisibility(View.GONE);
                holder.eachtime_pack.findViewById(R.id.eachtime_icon_each_time).setVisibility(View.GONE);
                holder.eachtime_pack.findViewById(R.id.eachtime_icon_purchase).setVisibility(View.GONE);
                TextView textIcon = (TextView)holder.eachtime_pack.findViewById(R.id.eachtime_icon_text_each_time);
                textIcon.setTextColor(ContextCompat.getColor(mContext, R.color.COL_WHITE));
                holder.eachtime_pack.findViewById(R.id.eachtime_icon_each_time).setVisibility(View.VISIBLE);
                // Sales type 3 with sales info uses the status from getEachtimeStutas, the
                // sales-info price text and the series' viewing-limit line.
                if(series_detail_info.getSales_type() == 3 && series_detail_info.getSales_info() != null) {
                    // イーチタイム再生期限対応
                    holder.eachtime_pack.findViewById(R.id.pack_header_text).setVisibility(View.VISIBLE);
                    int status = RenewalUtil.getEachtimeStutas(series_detail_info.getSales_type(),isMemberRegistered,series_detail_info.getPurchased());
                    RenewalUtil.setEachTimeLayout(holder.eachtime_pack, status, series_detail_info.getSales_info().getPrice_text(), true);
                    setViewingLimitStr(holder.eachtime_pack, getViewingLimitUserInfo());
                } else if(!isUnlimitedViewing() && getViewingLimitUserInfo()!= null && isPurchase() && !isViewingUnlimitDay()) {
                    // Reached when viewing is not unlimited, limit info exists, the series is
                    // bought and the limit type is not 2; getViewingLimitUserInfo runs before
                    // isViewingUnlimitDay in the condition, so the cache that method reads holds
                    // the current series' value.
                    holder.eachtime_pack.findViewById(R.id.pack_header_text).setVisibility(View.VISIBLE);
                    int status = RenewalUtil.getEachtimeStutas(series_detail_info.getSales_type(),isMemberRegistered,series_detail_info.getPurchased());
                    // The computed status is replaced by 5 in this branch, and the product price
                    // is passed instead of a sales-info price text.
                    status = 5;
                    RenewalUtil.setEachTimeLayout(holder.eachtime_pack, status,  series_detail_info.getProduct_info().getPrice().toString(), true);
                    setViewingLimitStr(holder.eachtime_pack, getViewingLimitUserInfo());
                } else {
                    // Otherwise only the header text and the product price with a yen prefix are
                    // shown.
                    holder.eachtime_pack.findViewById(R.id.pack_header_text).setVisibility(View.VISIBLE);
                    ((TextView)holder.eachtime_pack.findViewById(R.id.eachtime_price)).setText("¥" + series_detail_info.getProduct_info().getPrice());
                }

                // Pack tap reports position -1 with code 15, so the handler cannot use the
                // position for this action.
                holder.eachtime_pack.findViewById(R.id.eachtime_pack).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(null, holder.eachtime_pack, -1, 15L);
                    }
                });
            }
            // エピソード行
            else {
                // The episode index is the adapter position minus the fixed rows. Example: with
                // fixed types [0,5,1,6,2], HEADER_ROW is 5 and position 7 binds episode 2.
                holder.position = position - HEADER_ROW;

                int playable = RenewalUtil.isPlayable(episode_list_infos[holder.position].getSales_type(), isMemberRegistered, episode_list_infos[holder.position].getPurchased(), episode_list_infos[holder.position].getSales_info());
                CustomImageLoaderView imageView = (CustomImageLoaderView) holder.item.findViewById(R.id.small_thumbnail);
                imageView.setDefaultImageResId(R.drawable.default_loading_image_background);
                imageView.setErrorImageResId(R.drawable.error_loading_image_background);
                imageView.setImageUrl(episode_list_infos[holder.position].getImage_small_url(), imageLoader);
                TextView titleTextView = ((TextView) holder.item.findViewById(R.id.episode_title));
                titleTextView.setText(episode_list_infos[holder.position].getEpisode_title());

                // Show playable icon
                if(playable == 1) {
                    holder.item.findViewById(R.id.small_thumbnail_playbutton).setVisibility(View.VISIBLE);
                } else {
                    holder.item.findViewById(R.id.small_thumbnail_playbutton).setVisibility(View.GONE);
                }

		// Same codes as the last-played row: 3 for the thumbnail and 4 for the title.
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onItemClick(null, holder.item, position, 3L);
			}
		});
		titleTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				listener.onItemClick(null, holder.item, position, 4L);
			}
		});

		// 初期化
                holder.item.findViewById(R.id.eachtime_icon_layout).setVisibility(View.INVISIBLE);

		// Computed once and passed to whichever sales-type branch below applies.
		int status = RenewalUtil.getEachtimeStutas(episode_list_infos[holder.position].getSales_type(), isMemberRegistered, episode_list_infos[holder.position].getPurchased());

		// イーチタイム対応
		if(episode_list_infos[holder.position].getSales_type() == 1) {
                    RenewalUtil.setEachTimeLayout(holder.item, status, "", true);
                } else if (episode_list_infos[holder.position].getSales_type() == 3 && episode_list_infos[holder.position].getSales_info() != null) {
                    // イーチタイム対応
                    RenewalUtil.setEachTimeLayout(holder.item, status, episode_list_infos[holder.position].getSales_info().getPrice_text(), true);
                    setViewingLimitStr(holder.item, episode_list_infos[holder.position].getViewing_limit_user_info());
                } else if(episode_list_infos[holder.position].getSales_type() == 2) {
                    if(!isMemberRegistered) {
                        RenewalUtil.setEachTimeLayout(holder.item, status, "", true);

		    } else if (episode_list_infos[holder.position].getPurchased() == 1) {
			RenewalUtil.setEachTimeLayout(holder.item, status, "", true);
		    }
		}

		// ダウンロードアイコンボタン処理
		if(Preference.getVodDownloadEnabled() && isMemberRegistered && playable == 1 && episode_list_infos[holder.position].getDownload_flg() == 1) {
                    // Reads downloadInfoList at the episode index, with the same expiry override
                    // and message priority as the last-played row.
                    final DownloadButtonView downloadButton = (DownloadButtonView)holder.item.findViewById(R.id.download_button);
                    downloadButton.setVisibility(View.VISIBLE);
                    downloadButton.setDownLoadAllFlg(downloadInfoList.get(holder.position).isAll);
                    // ダウンロードステータス、進捗度
                    DownloadButtonView.DownloadStatus status1 = downloadInfoList.get(holder.position).status;
                    int progress1 = downloadInfoList.get(holder.position).progressValue;

                    // 再生期限の切れた作品がないかチェック
                    if(downloadInfoList.get(holder.position).viewingLimitResult != 0) {
                        // A non-zero viewing-limit result replaces the stored status and zeroes
                        // the shown progress, as in the last-played row.
                        status1 = DownloadButtonView.DownloadStatus.ERROR_EXPIRED;
                        if(downloadInfoList.get(holder.position).viewingLimitResult == 4 || downloadInfoList.get(holder.position).viewingLimitResult == 5) {
                            status1 = DownloadButtonView.DownloadStatus.ERROR_EXPIRED_DOWNLOAD_LIMIT;
                        }
                        progress1 = 0;
                    }
                    downloadButton.setDownloadStatus(status1);
                    downloadButton.setProgressValue(progress1);

                    // ダウンロードエラー表示
                    String errorMessage = VodDownloadUtil.getViewingLimitDateErrorMessage(mContext, downloadInfoList.get(holder.position).viewingLimitResult);
                    if(errorMessage != null && errorMessage.length() > 0){
                        downloadButton.setErrorMessage(errorMessage);
                    }
                    else if(status1 == DownloadButtonView.DownloadStatus.ERROR_RETRY_FAILED){	// 再試行オーバー
                        errorMessage = mContext.getString(R.string.dialog_string_error_vod_download_retry_failed_error_message);
                        downloadButton.setErrorMessage(errorMessage);
                    } else if(status1 == DownloadButtonView.DownloadStatus.ERROR_FILE_WRITE_ERROR) {	// ファイル書き込みエラー
                        errorMessage = mContext.getString(R.string.dialog_string_error_vod_download_file_write_error_message);
                        downloadButton.setErrorMessage(errorMessage);
                    } else if(status1 == DownloadButtonView.DownloadStatus.ERROR) { // ダウンロード失敗
                        errorMessage = mContext.getString(R.string.dialog_string_error_vod_download_corrupted_error_message);
                        downloadButton.setErrorMessage(errorMessage);
                    }

                    downloadButton.setOnDdownloadClickListener(new DownloadButtonView.OnDownloadClickListener() {
                        // ダウンロード開始ボタン
                        @Override
                        public void onDownloadStartClick(DownloadButtonView view) {
                            listener.onItemClick(null, holder.item, position, 16L);

                        }

                        // 一括ダウンロード開始ボタン
                        @Override
                        public void onDownloadAllStartClick(DownloadButtonView view) {
                            listener.onItemClick(null, holder.item, position, 22L);
                        }

                        // ダウンロード完了、コンテンツ確認ボタン
                        @Override
                        public void onDownloadCompleteClick(DownloadButtonView view) {
                            listener.onItemClick(null, holder.item, position, 24L);
                        }

                        // ダウンロードメニュー：一時停止
                        @Override
                        public void onMenuPauseClick(DownloadButtonView view) {
                            listener.onItemClick(null, holder.item, position, 17L);
                        }

                        // ダウンロードメニュー：レジューム
                        @Override
                        public void onMenuResumeClick(DownloadButtonView view) {
                            listener.onItemClick(null, holder.item, position, 18L);
                        }

                        // ダウンロードメニュー：キャンセル
                        @Override
                        public void onMenuCancelClick(DownloadButtonView view) {
                            listener.onItemClick(null, holder.item, position, 19L);
                        }

                        @Override
                        public void onMenuAllCancelClick(DownloadButtonView view) {
                            listener.onItemClick(null, holder.item, position, 23L);
                        }

                        // ダウンロードメニュー：削除
                        @Override
                        public void onMenuDeleteClick(DownloadButtonView view) {
                            listener.onItemClick(null, holder.item, position, 20L);
                        }
                    });

		}

		// コレクション登録ボタン
		holder.item.findViewById(R.id.collection_button).setOnClickListener(new View.OnClickListener() {
                    // Collection, post and share controls report codes 0, 5, 1, 6 and 7, as in the
                    // header.
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(null, holder.item, position, 0L);
                    }
                });

                // コレクション一覧ボタン
                TextView textView = ((TextView) holder.item.findViewById(R.id.collection_count));
                textView.setText(episode_list_infos[holder.position].getCollection_count().toString());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(null, holder.item, position, 5L);
                    }
                });

                // 投稿ボタン
                holder.item.findViewById(R.id.post_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(null, holder.item, position, 1L);
                    }
                });

                // 投稿一覧ボタン
                textView = ((TextView) holder.item.findViewById(R.id.post_count));
                textView.setText(episode_list_infos[holder.position].getPost_count().toString());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(null, holder.item, position, 6L);
                    }
                });

                // シェアボタン
		holder.item.findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onItemClick(null, holder.item, position, 7L);
			}
		});

                // 詳細
                ViewGroup viewGroup = (ViewGroup) holder.item.findViewById(R.id.synopsis_contents);
                // synopsis_contents holds the synopsis text, the collapsible synopsis_wrap and the
                // arrow, and taps on it toggle the expansion.
                TextView textViewSynopsis = (TextView) viewGroup.findViewById(R.id.synopsis_text);
                String synopsis = episode_list_infos[holder.position].getDescription();
                // A blank or whitespace-only description shows the no-synopsis string.
                if(synopsis != null && synopsis.trim().length() > 0) {
                    textViewSynopsis.setText(synopsis);
                } else {
                    textViewSynopsis.setText(mContext.getString(R.string.contents_vod_no_synopsis));
                }

		// 詳細部の枠を作成しておく
		viewGroup.setTag(holder.position);
		// A new rounded background is built on every bind; GradientDrawable takes the corner
		// radius in pixels.
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(ContextCompat.getColor(mContext, R.color.COL_DEVIDER));
		gd.setCornerRadius(32);
		// setBackground exists from API 16; older versions use setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			viewGroup.setBackground(gd);
		} else {
			viewGroup.setBackgroundDrawable(gd);
		}

		View synopsisWrap = holder.item.findViewById(R.id.synopsis_wrap);
		View upDownMark = holder.item.findViewById(R.id.up_down_mark);
		// Restores the saved expansion from m_animates, which is keyed by adapter position, so a
		// flag belongs to the row slot and not to a particular episode; with no array or no slot
		// the row shows collapsed.
		if (m_animates != null && position < m_animates.length) {
			if (m_animates[position]) {
				synopsisWrap.setVisibility(View.VISIBLE);
				upDownMark.setRotation(180);
			}
			else {
				synopsisWrap.setVisibility(View.GONE);
				upDownMark.setRotation(0);
			}
		} else {
			synopsisWrap.setVisibility(View.GONE);
			upDownMark.setRotation(0);
		}
		// 切り替え処理
		viewGroup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps are dropped until the running transition ends, so rapid taps cannot start
				// overlapping transitions.
				if (isClick) return;
				isClick = true;

				AutoTransition autoTransition = new AutoTransition();
				// A 300 ms AutoTransition run over the whole RecyclerView, so rows below slide as
				// the synopsis opens or closes.
				TransitionSet transitionSet = new TransitionSet().setDuration(300).addTransition(autoTransition);
				transitionSet.addListener(new androidx.transition.Transition.TransitionListener() {
					@Override
					public void onTransitionStart(@NonNull androidx.transition.Transition transition) {
					}

					@Override
					public void onTransitionEnd(@NonNull androidx.transition.Transition transition) {
						// Only the end callback clears the guard.
						isClick = false;
					}

					@Override
					public void onTransitionCancel(@NonNull androidx.transition.Transition transition) {
					}

					@Override
					public void onTransitionPause(@NonNull androidx.transition.Transition transition) {

					}

					@Override
					public void onTransitionResume(@NonNull Transition transition) {

					}
				});

				// Views are looked up from the tapped view, which contains them, rather than from
				// the holder captured at bind time.
				View synopsisWrap = v.findViewById(R.id.synopsis_wrap);
				View upDownMark = v.findViewById(R.id.up_down_mark);
				// beginDelayedTransition must come before the visibility changes so the framework
				// can record the starting layout.
				TransitionManager.beginDelayedTransition(mRecyclerView, transitionSet);
				// Toggles the flag and the view together, animating the arrow to 180 when opening
				// and to 0 when closing; without a flag slot the row is forced closed.
				if (m_animates != null && position < m_animates.length) {
					if (m_animates[position]) {
						synopsisWrap.setVisibility(View.GONE);
						upDownMark.animate().rotation(0);
						m_animates[position] = false;
					}
					else {
						synopsisWrap.setVisibility(View.VISIBLE);
						upDownMark.animate().rotation(180);
						m_animates[position] = true;
					}
				} else {
					synopsisWrap.setVisibility(View.GONE);
					upDownMark.animate().rotation(0);
					return;
				}

			}
		});
		// Hides the whole synopsis block when the description is null or empty, so the fallback
		// text set above only shows for whitespace-only descriptions.
		if(episode_list_infos[holder.position].getDescription() != null && episode_list_infos[holder.position].getDescription().length() > 0) {
			viewGroup.setVisibility(View.VISIBLE);
		} else {
			viewGroup.setVisibility(View.GONE);
		}
		// The played flag comes from the viewing-history lookup in setData.
		if(episode_list_infos[holder.position].isPlayed()) {
			holder.item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_VOD_PLAYED));
		} else {
			holder.item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));
		}

            }
        }

        /**
         * Updates status and progress only; -1 tells the four-argument overload to keep the stored
         * viewing-limit result.
         */
        public void setDownloadInfo(int pos, DownloadButtonView.DownloadStatus status, int progressValue) {
            setDownloadInfo(pos, status, progressValue, -1);
        }

        //ダウンロードUIの変更
        public void setDownloadInfo(int pos, DownloadButtonView.DownloadStatus status, int progressValue, int viewingLimitResult) {
            // Indexes past the episode list are ignored; -1 passes this check and selects the
            // header entry.
            if(downloadInfoList.size() <= pos) return;

            if(pos == -1){	// Header
                if(status != null) {
                    downloadHeaderInfo.status = status;
                }
                // Any header update marks the header as an all-episodes download, and any episode
                // update below marks that entry as single; a null status or a progress of -1 keeps
                // the stored value.
                downloadHeaderInfo.isAll = true;

                if(progressValue != -1) {
                    downloadHeaderInfo.progressValue = progressValue;
                }
            } else {	// Episode
                if(status != null) {
                    downloadInfoList.get(pos).status = status;
                }
                downloadInfoList.get(pos).isAll = false;

                if(progressValue != -1) {
                    downloadInfoList.get(pos).progressValue = progressValue;
                }
                // The viewing-limit result is only stored for episodes; the header branch ignores
                // it.
                if(viewingLimitResult != -1) {
                    downloadInfoList.get(pos).viewingLimitResult = viewingLimitResult;
                }
            }
        }

        /**
         * Returns the header entry for -1, the episode entry for an index inside the list, and
         * null for an index past its end; the returned object is the live entry, so changes to it
         * show on the next bind.
         */
        public DownloadInfo getDownloadInfo(int pos) {
            if(downloadInfoList.size() <= pos) return null;

            if(pos == -1) {
                return downloadHeaderInfo;
            } else {
                return downloadInfoList.get(pos);
            }
        }

        // ダウンロード情報取得
        public List<DownloadInfo> getDownloadInfoList() {
            // Returns the field itself, so callers that change the list change what the rows show.
            return downloadInfoList;
        }

        // 未ダウンロードが1件でもあれば0、なければダウンロード中・ダウンロード待ちの件数を返す
        public int getAllDownloadCount() {
            // Returns 0 as soon as any entry is still ENABLE, otherwise the number of DURING and
            // WAIT entries. Example: [DURING, WAIT, DISABLE] gives 2, while [DURING, ENABLE] gives
            // 0.
            int count = 0;
            for(int i = 0; i < downloadInfoList.size(); i++) {
                if(downloadInfoList.get(i).status == DownloadButtonView.DownloadStatus.ENABLE) {
                    return 0;
                }
                if(downloadInfoList.get(i).status == DownloadButtonView.DownloadStatus.DURING ||
                        downloadInfoList.get(i).status == DownloadButtonView.DownloadStatus.WAIT) {
                    count++;
                }
            }

            return count;
        }

        /**
         * Linear search by key; the index is in the current display order, so it changes after a
         * sort, and -1 means no entry matches.
         */
        public int getDownloadInfoIndex(String donwloadKey) {
            for(int i = 0; i < downloadInfoList.size(); i++) {
                if(donwloadKey.equals(downloadInfoList.get(i).downloadKey)) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Episodes plus the fixed rows, or 0 before setData.
         */
        @Override
        public int getItemCount() {
            if(series_detail_info == null || episode_list_infos == null) return 0;

            return episode_list_infos.length + HEADER_ROW;
        }

        /**
         * These checks go through getItemViewType, so they follow itemViewTypeArray as set by
         * setData.
         */
        public boolean isRecent(int position) {
            return getItemViewType(position) == 1;
        }

        public boolean isEpisode(int position) {
            return getItemViewType(position) == 2;
        }

        public boolean isMember(int position) {
            return getItemViewType(position) == 5;
        }

        /**
         * The same listener receives every action code from every row.
         */
        public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
            this.listener = listener;
        }

        /**
         * Must run before rows are shown and before setVodDownloadData: it stores the data, flags
         * played episodes from VodHistoryManager, applies the current sort order, rebuilds all
         * download state and recomputes the fixed-row layout, without calling notifyDataSetChanged
         * itself. With isTrackingEnable each stage is also logged through TrackingManager.
         */
        public void setData(Series_detail_info response, Episode_list_info[] infos, String subscriptionImageUrl, boolean memberRegistered, boolean isTrackingEnable) {
            series_detail_info = response;
            episode_list_infos = infos;
            // Arrays.copyOf copies the array but not the episodes, so played flags set through
            // this copy are also seen through episode_list_infos; taking the copy before the
            // reversal below keeps the given order here.
            responseEpisodeList = Arrays.copyOf(episode_list_infos, episode_list_infos.length);
            if (isTrackingEnable)
            TrackingManager.sharedInstance().track(String.format(Locale.JAPAN, "視聴済みチェック/%d/%b", mComposedContentsId, responseEpisodeList == null), "データ設定");

            try {
                // History is loaded from storage and each episode is flagged played when the
                // history holds its contents id; any exception stops the flagging at that point
                // and is only printed and, with tracking on, reported.
                VodHistoryManager manager = VodHistoryManager.getInstance();
                manager.setContext(mContext);
                manager.loadData(mContext);
				for (Episode_list_info episode_list_info : responseEpisodeList) {
					boolean isHistory = manager.getDataForKey(episode_list_info.getContents_id()) != null;
					episode_list_info.setPlayed(isHistory);
				}
            } catch (Exception e) {
                e.printStackTrace();
                if (isTrackingEnable) {
                    try {
                        // The reported stack detail is the exception's top frame formatted as
                        // class.method(file:line), or empty when there is no frame.
                        String exceptionName = e.getClass().getSimpleName();
                        String errorMessage = e.getLocalizedMessage();
                        String errorStackTrace = "";
                        if (e.getStackTrace().length > 0) {
                            StackTraceElement stackTraceElement = e.getStackTrace()[0];
                            errorStackTrace = String.format("%s.%s(%s:%s)", stackTraceElement.getClassName(),stackTraceElement.getMethodName(), stackTraceElement.getFileName(), stackTraceElement.getLineNumber());
                        }
                        TrackingManager.sharedInstance().track("視聴済みかのフラグ設定エラースタック", "データ設定", new ArrayList<String>(Arrays.asList(exceptionName, errorMessage, errorStackTrace)));
                    }catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    TrackingManager.sharedInstance().track(String.format(Locale.JAPAN, "視聴済みかのフラグ設定エラー/%s", e.toString()), "データ設定");
                }
            }

            if (isTrackingEnable)
            TrackingManager.sharedInstance().track(String.format(Locale.JAPAN, "表示リスト並び替え/%d/%s", mComposedContentsId,episodeSortType), "データ設定");
            if(episode_list_infos != null) {
                if(episodeSortType == EpisodeSortType.Descending) {
                    // Arrays.asList is backed by the array, so the reverse reorders
                    // episode_list_infos, the caller's infos array, in place.
                    List episode_list_infoList = Arrays.asList(episode_list_infos);
                    Collections.reverse(episode_list_infoList);
                    episode_list_infos = (Episode_list_info[]) episode_list_infoList.toArray();
                }
            }
            if (isTrackingEnable)
            TrackingManager.sharedInstance().track(String.format(Locale.JAPAN, "作品のダウンロード情報の初期化/%d/%b/%b", mComposedContentsId, downloadInfoList == null, episode_list_infos == null), "データ設定");
            // ダウンロード
            downloadHeaderInfo = new DownloadInfo(DownloadButtonView.DownloadStatus.ENABLE, true, 0, "", -1);
            // Download state is rebuilt from scratch in the current display order so index i
            // matches episode i; each entry starts ENABLE with progress 0, a key from the composed
            // contents id and episode id, and displayOrder i, and the header entry restarts as an
            // ENABLE all-episodes entry.
            downloadInfoList.clear();
            for(int i = 0; i < episode_list_infos.length; i++) {
                String key = VodDownloadListBean.getVodDownloadKey(mComposedContentsId, episode_list_infos[i].getContents_id());
                DownloadInfo info = new DownloadInfo(DownloadButtonView.DownloadStatus.ENABLE, false, 0, key, i);
                downloadInfoList.add(info);
            }

            // Fixed rows in display order: header (0), banner (5) when an image URL is given, last
            // played (1), zero or more pack rows (6) and the episode-list header (2).
            List<Integer> addList = new ArrayList<Integer>();
            addList.add(0);
            // 会員登録フラグ確認
            isMemberRegistered = memberRegistered;
            if (isTrackingEnable)
            TrackingManager.sharedInstance().track(String.format(Locale.JAPAN, "会員登録/%d/%s", mComposedContentsId, subscriptionImageUrl), "データ設定");
            mSubscriptionImagePath = subscriptionImageUrl;
            if(subscriptionImageUrl != null && subscriptionImageUrl.length() > 0){
                addList.add(5);
            }

            addList.add(1);

            if (isTrackingEnable) {
                Integer viewingType = null;
                Integer startViewFlag = null;
                if (series_detail_info.getViewing_limit_user_info() != null) {
                    viewingType = series_detail_info.getViewing_limit_user_info().getType();
                    startViewFlag = series_detail_info.getViewing_limit_user_info().getBegin_view_flg();
                }

                TrackingManager.sharedInstance().track(String.format(Locale.JAPAN, "課金関連/%d/%b/%d/%d/%d/%b/%d/%d",
                        mComposedContentsId,
                        series_detail_info == null,
                        series_detail_info.getPurchased(),
                        series_detail_info.getSales_type(),
                        series_detail_info.getPurchased(),
                        series_detail_info.getViewing_limit_user_info() == null,
                        viewingType,
                        startViewFlag
                ), "データ設定");
            }
	    // Three independent checks can each append a pack row: an unlimited-viewing flag of 0 with
	    // purchase flag 0, the limited bought case also tested when binding the pack row, and the
	    // sales-type and status test below.
	    if(series_detail_info.getUnlimited_viewing_flg() != null && series_detail_info.getUnlimited_viewing_flg() == 0 && series_detail_info.getPurchase_flg() == 0) {
                addList.add(6);
            }
            // Calls getViewingLimitUserInfo before isViewingUnlimitDay so the cached limit info
            // belongs to the current series.
            if(!isUnlimitedViewing() && getViewingLimitUserInfo()!= null && isPurchase() && !isViewingUnlimitDay()) {
                addList.add(6);
            }

            // 利用状態を取得
            int status = RenewalUtil.getEachtimeStutas(series_detail_info.getSales_type(), isMemberRegistered, series_detail_info.getPurchased());
            // Inputs for the pack-row test: sales type 3, the purchased value (isPurchased is true
            // for 0 and isPurchased2 for 1), limit type 1 or 2, a positive day1, a begin-view flag
            // of 0 and status 4 from getEachtimeStutas.
            boolean isEacaTime = (series_detail_info.getSales_type() == 3) ? true : false;
            boolean isPurchased = (series_detail_info.getPurchased() == 0) ? true : false;
            boolean isPurchased2 = (series_detail_info.getPurchased() == 1) ? true : false;
            boolean isUnLimitLimited = (series_detail_info.getViewing_limit_user_info() != null && series_detail_info.getViewing_limit_user_info().getType() == 1) ? true : false;
            boolean isExpired = (status == 4) ? true : false;
            boolean isViewingLimited = (series_detail_info.getViewing_limit_user_info() != null && series_detail_info.getViewing_limit_user_info().getType() == 2) ? true : false;
            boolean hasDay1 = (series_detail_info.getViewing_limit_user_info() != null && series_detail_info.getViewing_limit_user_info().getDay1() != null && series_detail_info.getViewing_limit_user_info().getDay1() > 0) ? true : false;
            boolean isPurchasedNotStarted = (series_detail_info.getViewing_limit_user_info() != null && series_detail_info.getViewing_limit_user_info().getBegin_view_flg() == 0) ? true : false;

            // イーチタイムパックを表示
            if (isEacaTime && isPurchased || isEacaTime && isPurchased2 && isUnLimitLimited || isEacaTime && isPurchased2 && isViewingLimited && isPurchasedNotStarted && hasDay1
                    || isExpired) {
                // Example: sales type 3, purchased 1, limit type 2, begin-view flag 0 and day1
                // above 0 match the third clause; status 4 adds a pack row whatever the other
                // values are.
                addList.add(6);
            }
            addList.add(2);

            // Copies the list into the array and sets HEADER_ROW to its length. Example: a banner
            // plus one pack row gives [0,5,1,6,2] and HEADER_ROW 5.
            itemViewTypeArray = new int[addList.size()];
            for(int i = 0; i < addList.size(); i++) {
                itemViewTypeArray[i] = addList.get(i);
            }
            HEADER_ROW = itemViewTypeArray.length;

            // One expansion flag per adapter position, all starting collapsed, so a new setData
            // drops any expanded state.
            m_animates = new boolean[HEADER_ROW + episode_list_infos.length];
        }

        /**
         * Overlays stored download records on the entries built by setData, so it must run after
         * it. Episodes with download flag 0 become DISABLE; the others take status, progress, key
         * and viewing-limit result from each record with a matching contents id, the last match
         * winning, and keep their state when nothing matches or the list is null or empty.
         */
        public void setVodDownloadData(List<VodDownloadEntity> vodDownloadEntityList) {
            for(int i = 0; i < episode_list_infos.length; i++) {
                // 配信フラグがOFFのエピソードはダウンロード不可
                if(episode_list_infos[i].getDownload_flg() == 0) {
                    downloadInfoList.get(i).status = DownloadButtonView.DownloadStatus.DISABLE;
                } else {
                    if(vodDownloadEntityList == null || vodDownloadEntityList.size() < 1) continue;

                    for (VodDownloadEntity vodDownloadEntity : vodDownloadEntityList) {
                        // download_status is used as an index into DownloadStatus.values(), so
                        // stored numbers depend on the enum's declaration order.
                        if(vodDownloadEntity.contents_id == episode_list_infos[i].getContents_id()) {
                            // ステータス変更
                            downloadInfoList.get(i).status = DownloadButtonView.DownloadStatus.values()[vodDownloadEntity.download_status];
                            // 進捗度変更
                            downloadInfoList.get(i).progressValue = vodDownloadEntity.download_progress;
                            // ダウンロードキー
                            downloadInfoList.get(i).downloadKey = VodDownloadListBean.getVodDownloadKey(vodDownloadEntity.composed_contents_id, vodDownloadEntity.contents_id);
                            // 再生期限チェック
                            downloadInfoList.get(i).viewingLimitResult = VodDownloadUtil.checkViewingLimitDate(vodDownloadEntity);
                        }
                    }
                }
            }
        }

        public Series_detail_info getSeries_detail_info() {
            return this.series_detail_info;
        }

        /**
         * Episodes in the current display order, the same array the rows read.
         */
        public Episode_list_info[] getEpisode_list_infos() {
            return this.episode_list_infos;
        }

        /**
         * Episodes in the order given to setData, unaffected by sorting.
         */
        public Episode_list_info[] getResponseEpisodeList() {
            return this.responseEpisodeList;
        }

        /**
         * True for an unlimited-viewing flag of 1 or 99; a null flag counts as false.
         */
        private boolean isUnlimitedViewing() {
            if(series_detail_info.getUnlimited_viewing_flg() != null && (series_detail_info.getUnlimited_viewing_flg() == 1 || series_detail_info.getUnlimited_viewing_flg() == 99)) {
                return true;
            }
            return false;
        }

        /**
         * Refreshes curViewingLimitUserInfo from the series on each call, so isViewingUnlimitDay
         * sees the current value when this runs first.
         */
        private IViewing_limit_user_info getViewingLimitUserInfo() {
            curViewingLimitUserInfo = series_detail_info.getViewing_limit_user_info();
            return curViewingLimitUserInfo;
        }

        /**
         * True only when the limit info's type is 2; it fills the cache from the series only when
         * the cache is null, so a non-null cache is used without refreshing.
         */
        private boolean isViewingUnlimitDay() {
	    if (curViewingLimitUserInfo == null) curViewingLimitUserInfo = series_detail_info.getViewing_limit_user_info();
            if(curViewingLimitUserInfo != null && curViewingLimitUserInfo.getType() != null && curViewingLimitUserInfo.getType() == 2) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Counts as bought when either the purchase flag or the purchased value is 1.
         */
        private boolean isPurchase() {
            return (series_detail_info.getPurchase_flg() == 1 || series_detail_info.getPurchased() == 1);
        }

        /**
         * Builds limit text for type 1 only, so other types and a parse failure give an empty
         * string. day1 is read as yyyyMMddHHmm digits and reprinted as yyyy/MM/dd HH:mm, and a
         * begin-view flag of 0 appends a comment formatted with that date and day2.
         */
        private String getViewingLimitStr(IViewing_limit_user_info viewing_limit_user_info) {
            String ret = "";
            if (viewing_limit_user_info == null) {
                Timber.d("getViewingLimitStr: viewing_limit_user_info is null.");
                return "";
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            if (viewing_limit_user_info.getType() == 1) {
                try {
                    Date date = simpleDateFormat.parse(String.valueOf(viewing_limit_user_info.getDay1()));
                    String formatDate1 = sdf.format(date);
                    if(viewing_limit_user_info.getBegin_view_flg() == 0) {
                        ret = mContext.getString(R.string.vod_detail_viewing_limit);
                        ret += String.format(mContext.getString(R.string.vod_detail_viewing_limit_comment),formatDate1,viewing_limit_user_info.getDay2());
                    } else {
                        ret = mContext.getString(R.string.vod_detail_viewing_limit) + formatDate1;
                    }
                } catch (ParseException e) {
                    Timber.e(e, "getViewingLimitStr");
                }
            }
            Timber.d("getViewingLimitStr: %s", ret);
            return ret;
        }

        /**
         * Hands day1 to RenewalUtil.setViewingLimitStr when it is positive: for type 1 always, for
         * type 2 only while the begin-view flag is 0; null info or any other type leaves the
         * target unchanged.
         */
        private void setViewingLimitStr(ViewGroup target, IViewing_limit_user_info viewing_limit_user_info) {
            if (viewing_limit_user_info == null) {
                Timber.d("getViewingLimitStr: viewing_limit_user_info is null.");
                return;
            }
            Long strVal=viewing_limit_user_info.getDay1();

            // レンタルの場合
            if (viewing_limit_user_info.getType() == 1) {
                if(strVal != null && strVal > 0){
                    strVal = viewing_limit_user_info.getDay1();
                    RenewalUtil.setViewingLimitStr(target, viewing_limit_user_info.getBegin_view_flg(),String.valueOf(strVal),mContext);
                }
            } else if(viewing_limit_user_info.getType() == 2) {
                if(viewing_limit_user_info.getBegin_view_flg() == 0 && strVal != null && strVal > 0){
                    strVal = viewing_limit_user_info.getDay1();
                    RenewalUtil.setViewingLimitStr(target, viewing_limit_user_info.getBegin_view_flg(),String.valueOf(strVal),mContext);
                }
            }
        }

        /**
         * Reverses the current order when the requested type differs and reports whether anything
         * changed; the caller refreshes the views. The episode array and downloadInfoList are
         * reversed together so they stay index-aligned, while m_animates and responseEpisodeList
         * are left as they are.
         */
        private boolean sortEpisodeInfoList(EpisodeSortType sortType) {
            if (episodeSortType == sortType) {
                return false;
            }
            episodeSortType = sortType;

            // Arrays.asList views the array, so the reverse happens in the backing array itself.
            List episode_list_infoList = Arrays.asList(episode_list_infos);
            Collections.reverse(episode_list_infoList);
            episode_list_infos = (Episode_list_info[]) episode_list_infoList.toArray();

            // update downlaodInfo
            Collections.reverse(downloadInfoList);

            return true;
        }

        /**
         * Only position 0 is the header, independent of itemViewTypeArray.
         */
        public boolean isHeader(int position) {
            return position == 0;
        }

}
