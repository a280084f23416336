/*
 * Adapter for a photo album detail list with an album header at position 0, an optional
 * subscription banner at position 1, and one row per photo after those. setData supplies the album
 * info, the photo array and the banner image path. The path decides HEADER_ROW, the number of
 * leading non-photo rows that getItemViewType, getItemCount and onBindViewHolder all offset by.
 * Every clickable element reports to one AdapterView.OnItemClickListener with the adapter position
 * and a fixed numeric id in the row-id slot, and the listener tells actions apart by that id. No
 * rows exist until both the album info and the photo array are set.
 */
package com.brinoren.sfs.tenant.module.photo.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.response.PhotoAlbumDetailResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.adapter.BaseContentsDetailRecyclerAdapter;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.book.view.ObservableNetworkImageView;

public class PhotoAlbumDetailRecyclerAdapter extends BaseContentsDetailRecyclerAdapter {
    /**
     * クラス内変数
     */
    private PhotoAlbumDetailResponseBean.Photo_album_detail_info photo_album_detail_info;
    /**
     * Photos in display order. Row position p maps to index p - HEADER_ROW.
     */
    private PhotoAlbumDetailResponseBean.Photo_detail_info[] photo_detail_info;

    /**
     * Count of rows before the first photo: 1 for the header alone, 2 when a banner follows. It is
     * reassigned on each setData.
     */
    private int HEADER_ROW = 1;

    private String mSubscriptionImagePath = "";
    private Boolean mIsMember = false;
    private Integer mContentsId;
    private Integer mCurrentMemberStatusLevel;

    /**
     * True only for position 1 when a banner row exists. With one header row it compares against
     * -1, which no adapter position equals, so no row counts as the banner.
     */
    public boolean isMember(int position) {
        boolean ret = false;
        if( HEADER_ROW == 2 ) {
            if (position == 1) {
                ret = true;
            }
        } else {
            if ( position == -1 ) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Type 0 is the header, 5 the banner and 4 a photo. onCreateViewHolder picks a layout by type,
     * while onBindViewHolder decides separately by position through isHeader and isMember.
     */
    @Override
    public int getItemViewType(int position) {
        if( HEADER_ROW == 2 ) {
            if (position == 0) {
                return 0;
            } else if (position == 1) {
                return 5;
            }
            return 4;
        } else {
            if (position == 0) {
                return 0;
            } else {
                return 4;
            }
        }
    }



    /**
     * コンストラクタです。
     */
    public PhotoAlbumDetailRecyclerAdapter(Context context, int photo_album_id, int currentMemberLevelId, ImageLoader imageLoader) {
        // 親クラスのコンストラクタを呼び出します。
        super();

        // メンバー変数にリソースファイルを保存します。
        this.mContext = context;
        this.mContentsId = photo_album_id;
        this.mCurrentMemberStatusLevel = currentMemberLevelId;

        this.imageLoader = imageLoader;
    }

    public PhotoAlbumDetailResponseBean.Photo_album_detail_info getPhoto_album_detail_info() {
        return photo_album_detail_info;
    }

    /**
     * Takes a raw array index, not an adapter position. A row position must have HEADER_ROW
     * subtracted first.
     */
    public PhotoAlbumDetailResponseBean.Photo_detail_info getPhoto_detail_info(int position) {
        return photo_detail_info[position];
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        /*
        * ビューを生成
        * */

        if (viewType == 0) {

            /** ViewHolderのインスタンス生成処理が呼び出されます **/

            View headerView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_module_photo_book_detail_header, parent, false);

            return new BaseContentsDetailRecyclerAdapter.ViewHolder(headerView);
        } else if (viewType == 5) {
            View memberView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_module_member_registration_banner, parent, false);

            return new BaseContentsDetailRecyclerAdapter.ViewHolder(memberView);
        } else {

            /** ViewHolderのインスタンス生成処理が呼び出されます **/

                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_module_photo_album_detail_layout, parent, false);
                return new BaseContentsDetailRecyclerAdapter.ViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.row = position;
        /**
         * 指定の位置にあるコンテンツ情報の取得をします。
         */
        if (isHeader(position)) {
            PhotoAlbumDetailResponseBean.Photo_album_detail_info data = photo_album_detail_info;

            ObservableNetworkImageView image_big = (ObservableNetworkImageView) holder.header.findViewById(R.id.image_big);
            image_big.setDefaultImageResId( R.drawable.default_loading_image_background );
            image_big.setErrorImageResId(R.drawable.error_loading_image_background);
            // The header shows the big URL fit-centered, and the same URL with a blur query fills
            // the background.
            image_big.setImageUrl(data.getPhoto_image_big_url(), imageLoader);
            image_big.setScaleType(ImageView.ScaleType.FIT_CENTER);

            ObservableNetworkImageView background_image = (ObservableNetworkImageView) holder.header.findViewById(R.id.background_image);
            background_image.setDefaultImageResId( R.drawable.default_loading_image_background );
            background_image.setErrorImageResId(R.drawable.error_loading_image_background);
            String blurUrl = RenewalUtil.appendBlurQuery(data.getPhoto_image_big_url());
            // When no blur URL is produced, the background view is given no new URL.
            if( blurUrl != null ) {
                background_image.setImageUrl(blurUrl, imageLoader);
            }

            TextView header_title = (TextView)holder.header.findViewById(R.id.header_title);
            header_title.setText(data.getP_album_title());

            // The caption is shown only when non-empty. Hiding it otherwise also clears a caption
            // left on a recycled header view.
            if (data.getCaption() != null && data.getCaption().length() > 0) {
                TextView caption = (TextView)holder.header.findViewById(R.id.sub_title);
                caption.setText(data.getCaption());
                caption.setVisibility( View.VISIBLE );
            } else {
                holder.header.findViewById(R.id.sub_title).setVisibility( View.GONE );
            }

            TextView collection_count = (TextView)holder.header.findViewById(R.id.collection_count);
            // The counts are Integers turned into text with toString, so the bean must supply
            // non-null values.
            collection_count.setText(data.getCollection_count().toString());
            collection_count.setPaintFlags(collection_count.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            collection_count.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Header action ids are 5 collection count, 6 post count, 7 share, 0
                    // collection, 1 post and 10 info. The shared numbers mean the same actions in
                    // photo rows.
                    listener.onItemClick(null, holder.header, position, 5L);
                }
            });
            TextView post_count = (TextView)holder.header.findViewById(R.id.post_count);
            post_count.setText(data.getPost_count().toString());
            post_count.setPaintFlags(collection_count.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            post_count.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.header, position, 6L);
                }
            });

            holder.header.findViewById(R.id.share_button).setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.header, position, 7L);
                }
            });

            holder.header.findViewById(R.id.collection_button).setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.header, position, 0L);
                }
            });

            holder.header.findViewById(R.id.post_button).setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.header, position, 1L);
                }
            });

            holder.header.findViewById(R.id.info_button).setVisibility( View.VISIBLE );
            holder.header.findViewById(R.id.info_button).setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.header, position, 10L);
                }
            });
        } else if (isMember(position)) {

            CustomImageLoaderView img = (CustomImageLoaderView)holder.member.findViewById(R.id.memberRegistrationImage);
            img.setImageUrl(mSubscriptionImagePath, imageLoader);

            WindowManager winMgr = (WindowManager)mContext.getSystemService( Context.WINDOW_SERVICE );
            Point disp = RenewalUtil.getDisplaySize(winMgr, mContext);

            // Example: a 1080 px screen with a 12 dp margin at density 3 (36 px) gives width 1080
            // - 72 = 1008 and height 1008 * 9 / 16 = 567, a 16:9 image centered in the row.
            int nSideMargin = RenewalUtil.convertDpToPx(mContext, 12);

            int w = disp.x - (nSideMargin * 2);
            int h = w * 9/16;

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h);
            lp.gravity = Gravity.CENTER;
            img.setLayoutParams(lp);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A banner tap reports id 12.
                    listener.onItemClick(null, holder.member, position, 12L);
                }
            });
            holder.member.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));
        } else {

            /**
             * 指定の位置にあるコンテンツ情報の取得をします。
             */

            int imagePos = position - HEADER_ROW;

            // imagePos is the photo index. With the banner present, position 2 binds photo 0;
            // without it, position 1 does.
            holder.position = imagePos;

            CustomImageLoaderView small_thumbnail = (CustomImageLoaderView) holder.item.findViewById(R.id.small_thumbnail);
            small_thumbnail.setDefaultImageResId( R.drawable.default_loading_image_background );
            small_thumbnail.setErrorImageResId(R.drawable.error_loading_image_background);
            // Photo rows show the mid-size image URL, with the same loading and error placeholders
            // as the header.
            small_thumbnail.setImageUrl(photo_detail_info[imagePos].getPhoto_image_mid_url(), imageLoader);
            small_thumbnail.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Photo row ids are 3 thumbnail, 4 title, 0 collection, 1 post, 5 collection
                    // count, 6 post count, 7 share and 9 menu. Each passes the adapter position,
                    // not imagePos.
                    listener.onItemClick(null, holder.item, position, 3L);
                }
            });

            TextView photo_title = (TextView)holder.item.findViewById(R.id.photo_title);
            photo_title.setText(photo_detail_info[imagePos].getPhoto_title());
            holder.item.findViewById(R.id.photo_title).setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.item, position, 4L);
                }
            });
            holder.item.findViewById(R.id.collection_button).setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.item, position, 0L);
                }
            });
            holder.item.findViewById(R.id.post_button).setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.item, position, 1L);
                }
            });
            TextView collection_count = (TextView)holder.item.findViewById(R.id.collection_count);
            collection_count.setText(photo_detail_info[imagePos].getCollection_count().toString());
            holder.item.findViewById(R.id.collection_count).setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.item, position, 5L);
                }
            });

            TextView post_count = (TextView)holder.item.findViewById(R.id.post_count);
            post_count.setText(photo_detail_info[imagePos].getPost_count().toString());
            holder.item.findViewById(R.id.post_count).setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.item, position, 6L);
                }
            });

            holder.item.findViewById(R.id.share_button).setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.item, position, 7L);
                }
            });
            holder.item.findViewById(R.id.icon_3dots_menu).setOnClickListener( new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     // Unlike the other callbacks, the menu passes the tapped icon view rather
                     // than the row view.
                     listener.onItemClick(null, view, position, 9L);
                 }
             });
        }

    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setData has supplied both the album info and the photo array, so
        // nothing binds against null data. For example, 8 photos with a banner give 10 rows.
        if( photo_album_detail_info != null && photo_detail_info != null ) {
            return photo_detail_info.length + HEADER_ROW;
        }

        return 0;
    }



    /**
     * One listener serves every row, and bound click handlers call it directly, so it must be set
     * before any row is clicked.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the data and sets HEADER_ROW from the banner path: a non-empty path adds the banner
     * row, and an empty one leaves only the header. The path must not be null, since its length is
     * read. Nothing here refreshes the list itself.
     */
    public void setData(PhotoAlbumDetailResponseBean.Photo_album_detail_info photo_album_detail_info,
                        PhotoAlbumDetailResponseBean.Photo_detail_info[] photo_detail_info,
                        String subscriptionImagePath,
                        boolean isMembers) {
        this.photo_album_detail_info = photo_album_detail_info;
        this.photo_detail_info = photo_detail_info;
        this.mIsMember = isMembers;
        this.mSubscriptionImagePath = subscriptionImagePath;
        if( mSubscriptionImagePath.length() > 0 ) {
            HEADER_ROW = 2;
        } else {
            HEADER_ROW = 1;
        }
    }

    /**
     * Position 0 is always the album header, whatever HEADER_ROW is.
     */
    public boolean isHeader(int position) {
        return position == 0 ;
    }
}
