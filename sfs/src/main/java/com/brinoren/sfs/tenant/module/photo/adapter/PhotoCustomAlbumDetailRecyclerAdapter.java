/*
 * Drives a RecyclerView for one custom photo album. Adapter position 0 is a header describing the
 * album, position 1 may be a membership banner, and every later position shows one photo piece.
 * setData must run before binding: it stores the album and the pieces, and it sets HEADER_ROW to 2
 * when a non-empty subscription image path is given, which shifts the pieces down by one row.
 * onBindViewHolder fills each row and wires its controls to a single
 * AdapterView.OnItemClickListener, passing the adapter position and a numeric id that tells the
 * listener which control was tapped. The header caption gets a tap-to-expand toggle once it has
 * been laid out.
 */
package com.brinoren.sfs.tenant.module.photo.adapter;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.Layout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.response.PhotoCustomAlbumDetailResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.adapter.BaseContentsDetailRecyclerAdapter;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.book.view.ObservableNetworkImageView;

public class PhotoCustomAlbumDetailRecyclerAdapter extends BaseContentsDetailRecyclerAdapter {
    /**
     * Number of rows before the first photo piece: 1 for the header alone, or 2 when setData also
     * adds the banner. A piece's index is its position minus HEADER_ROW.
     */
    private int HEADER_ROW = 1;
    private Integer mContentsId;
    private PhotoCustomAlbumDetailResponseBean.photo_album_info photo_album_info;
    private PhotoCustomAlbumDetailResponseBean.photo_piece_info[] photo_peice_infos;
    private String mSubscriptionImagePath = "";

    /**
     * With HEADER_ROW at 1 this compares against -1, which no adapter position equals, so the
     * banner row exists only in the two-row layout.
     */
    public boolean isMember(int position) {
        if (HEADER_ROW == 2) {
            return position == 1;
        } else {
            return position == -1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // View types are 0 for the header, 5 for the banner and 4 for a photo piece, and
        // onCreateViewHolder inflates a different layout for each.
        if (HEADER_ROW == 2) {
            if (position == 0) {
                return 0;
            } else if (position == 1) {
                return 5;
            }
            return 4;
        } else {
            if (position == 0) {
                return 0;
            }
            return 4;
        }
    }

    public PhotoCustomAlbumDetailResponseBean.photo_album_info getPhoto_album_info() { return photo_album_info; }

    /**
     * Indexes the pieces array directly, so callers must pass a piece index, not the adapter
     * position that the click listeners report.
     */
    public PhotoCustomAlbumDetailResponseBean.photo_piece_info getPhoto_piece_info(int position) { return photo_peice_infos[position]; }

    public PhotoCustomAlbumDetailRecyclerAdapter(Context mContext, int mContentsId, ImageLoader mImageLoader) {
        this.mContext = mContext;
        this.mContentsId = mContentsId;
        this.imageLoader = mImageLoader;
    }

    @Override
    public BaseContentsDetailRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new BaseContentsDetailRecyclerAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_module_photo_custom_detail_header, parent, false));
        } else if(viewType == 5) {
            return new BaseContentsDetailRecyclerAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_member_registration_banner, parent, false));
        }
        return new BaseContentsDetailRecyclerAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_module_photo_album_detail_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseContentsDetailRecyclerAdapter.ViewHolder holder, final int position) {
        holder.row = position;
        // The header row is filled from photo_album_info, which setData must already have
        // supplied.
        if (isHeader(position)) {
            ObservableNetworkImageView imageView = holder.header.findViewById(R.id.image_big);
            imageView.setDefaultImageResId(R.drawable.default_loading_image_background);
            imageView.setErrorImageResId(R.drawable.error_loading_image_background);
            imageView.setImageUrl(photo_album_info.getImage_url(), imageLoader);

            ObservableNetworkImageView background_imageView = holder.header.findViewById(R.id.background_image);
            background_imageView.setDefaultImageResId(R.drawable.default_loading_image_background);
            background_imageView.setErrorImageResId(R.drawable.error_loading_image_background);

            // The background takes the same image URL as the main image, passed through
            // RenewalUtil.appendBlurQuery. It is set only when that call returns non-null.
            String bg_image_url = photo_album_info.getImage_url();
            bg_image_url = RenewalUtil.appendBlurQuery(bg_image_url);
            if (bg_image_url != null){
                background_imageView.setImageUrl(bg_image_url, imageLoader);
            }

            TextView titleTextView = holder.header.findViewById(R.id.header_title);
            titleTextView.setText(photo_album_info.getTitle());
            final TextView captionTextView = holder.header.findViewById(R.id.sub_title);
            if (captionTextView != null){
                captionTextView.setText(photo_album_info.getCaption());
                // Checks the text that was actually set, so a null or empty caption hides the
                // view.
                if (captionTextView.getText().length()>0){
                    captionTextView.setVisibility(View.VISIBLE);
                    // Posted so the line count runs after layout, when getWidth returns the
                    // measured width that getPostTextLineNum divides by.
                    captionTextView.post(new Runnable() {
                        @Override
                        public void run() {
                            checkSeeMore(captionTextView);
                        }
                    });

                }else{
                    captionTextView.setVisibility(View.GONE);
                }

            }
            ((TextView)holder.header.findViewById(R.id.collection_count)).setText(photo_album_info.getCollection_count().toString());
            ((TextView)holder.header.findViewById(R.id.collection_count)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ids sent from the header are 5 for the collection count, 6 for the post
                    // count, 7 for share, 0 for the collection button, 1 for the post button and
                    // 13 for the user icon. Piece rows reuse 0, 1, 5, 6 and 7, so the listener
                    // needs the position to tell the header from a piece.
                    listener.onItemClick(null, holder.header, position, 5L);
                }
            });
            ((TextView)holder.header.findViewById(R.id.post_count)).setText(photo_album_info.getPost_count().toString());
            ((TextView)holder.header.findViewById(R.id.post_count)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.header, position, 6L);

                }
            });
            holder.header.findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.header, position, 7L);
                }
            });
            holder.header.findViewById(R.id.collection_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.header, position, 0L);
                }
            });
            holder.header.findViewById(R.id.post_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.header, position, 1L);
                }
            });

            holder.header.findViewById(R.id.user_icon).setVisibility(View.VISIBLE);
            ((ObservableNetworkImageView)holder.header.findViewById(R.id.user_icon)).setImageUrl(photo_album_info.getIcon(), imageLoader);
            holder.header.findViewById(R.id.user_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.header, position, 13L);
                }
            });
            ((TextView)holder.header.findViewById(R.id.user_name)).setText(photo_album_info.getNickname());
        }
        else{
            // The banner row shows the subscription image at the full display width minus 12dp on
            // each side, with a 16:9 height.
            if(isMember(position)){
                final CustomImageLoaderView imageView = holder.member.findViewById(R.id.memberRegistrationImage);
                imageView.setImageUrl(mSubscriptionImagePath, imageLoader);
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                Point point = RenewalUtil.getDisplaySize(wm, mContext);
                int width = point.x;
                int padding = RenewalUtil.convertDpToPx(mContext, 12) * 2;
                width = width - padding;
                // Multiplying before dividing keeps integer precision. If the display is 1080 px
                // wide and 12dp converts to 36 px, the width is 1080 - 72 = 1008 and the height is
                // 1008 * 9 / 16 = 567.
                int height = width * 9/16;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                params.gravity = Gravity.CENTER;
                imageView.setLayoutParams(params);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Banner taps report id 12.
                        listener.onItemClick(null, holder.member, position, 12L);
                    }
                });
                holder.member.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));
            } else {
                // With 3 pieces and the banner shown, the item count is 5 and positions 2, 3 and 4
                // map to p = 0, 1 and 2. Without the banner, positions 1 to 3 map to the same
                // indexes.
                int p = position - HEADER_ROW;
                holder.position = p;
                CustomImageLoaderView thumpnailView = holder.item.findViewById(R.id.small_thumbnail);
                thumpnailView.setDefaultImageResId(R.drawable.default_loading_image_background);
                thumpnailView.setErrorImageResId(R.drawable.error_loading_image_background);
                thumpnailView.setImageUrl(photo_peice_infos[p].getImage_small_url(), imageLoader);
                thumpnailView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Listeners capture the adapter position, not p. The ids here are 3 for
                        // the thumbnail, 4 for the title, 0 for collection, 1 for post, 5 and 6
                        // for the two counts, 7 for share and 9 for the menu.
                        listener.onItemClick(null, holder.item, position, 3L);
                    }
                });
                // The item view's id is set to its adapter position on every bind, which replaces
                // any id left from an earlier binding.
                holder.item.setId(holder.getAdapterPosition());
                ((TextView)holder.item.findViewById(R.id.photo_title)).setText(photo_peice_infos[p].getTitle());
                holder.item.findViewById(R.id.photo_title).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(null, holder.item, position, 4L);
                    }
                });
                holder.item.findViewById(R.id.collection_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(null, holder.item, position, 0L);
                    }
                });
                holder.item.findViewById(R.id.post_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(null, holder.item, position, 1L);
                    }
                });
                TextView collection_count = holder.item.findViewById(R.id.collection_count);
                collection_count.setText(photo_peice_infos[p].getCollection_count().toString());
                collection_count.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(null, holder.item, position, 5L);
                    }
                });
                TextView post_count = holder.item.findViewById(R.id.post_count);
                post_count.setText(photo_peice_infos[p].getPost_count().toString());
                post_count.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(null, holder.item, position, 6L);
                    }
                });
                holder.item.findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(null, holder.item, position, 7L);
                    }
                });
                holder.item.findViewById(R.id.icon_3dots_menu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the other piece controls, the menu passes the tapped menu view
                        // rather than the row view.
                        listener.onItemClick(null, view, position, 9L);
                    }
                });
            }
        }
    }

    // Lets a caption longer than three lines toggle between collapsed and expanded on tap
    private void checkSeeMore(final TextView textView) {
        // Only captions counted at more than three lines get the listener. Shorter ones keep no
        // tap handler.
        if(getPostTextLineNum(textView) > 3){
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView textView = (TextView)view;
                    if(textView == null)
                        return;

                    // Reads the current limit so that each tap flips it: exactly 3 expands to
                    // unlimited, and any other value collapses to 3.
                    int maxline = 0;
                    // TextView has getMaxLines from API 16, and older versions go through
                    // TextViewCompat.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        maxline = textView.getMaxLines();  // Min API 16
                    } else {
                        maxline = TextViewCompat.getMaxLines(textView);
                    }
                    if(maxline == 3) {
                        textView.setMaxLines(Integer.MAX_VALUE);
                    } else {
                        textView.setMaxLines(3);
                    }
                }
            });
        }
    }

    // Counts explicit lines plus the extra lines produced by wrapping at the view's width
    private int getPostTextLineNum(final TextView textView){
        // The limit of -1 keeps trailing empty strings, so a caption that ends in a line break
        // still counts that last empty line.
        String[] lineArray = textView.getText().toString().split(System.getProperty("line.separator"), -1);
        int line_num = lineArray.length;
        for (int i=0;i<lineArray.length; i++){
            int len = (int) Layout.getDesiredWidth(lineArray[i], textView.getPaint());
            // Adds wrapped lines by integer division. In a 500 px view, a 1200 px line adds 2 and
            // counts as 3 lines, while a 400 px line adds nothing.
            if (len > textView.getWidth()) line_num += len / textView.getWidth();
        }
        return line_num;
    }


    @Override
    public int getItemCount() {
        // Until setData supplies pieces the count is zero, so neither the header nor the banner is
        // shown. Once pieces are set, the count is the number of pieces plus HEADER_ROW.
        if(photo_peice_infos == null) return 0;
        return photo_peice_infos.length + HEADER_ROW;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) { this.listener = listener; }

    /**
     * Call this before the list binds. The banner is added only for a non-empty subscription_path,
     * and this method does not notify the RecyclerView of the change itself.
     */
    public void setData(PhotoCustomAlbumDetailResponseBean.photo_album_info photoAlbumInfo, PhotoCustomAlbumDetailResponseBean.photo_piece_info[] peiceInfos, String subscription_path) {
        this.photo_album_info = photoAlbumInfo;
        this.photo_peice_infos = peiceInfos;

        this.mSubscriptionImagePath = subscription_path;
        if(mSubscriptionImagePath.length() > 0){
            HEADER_ROW = 2;
        }else{
            HEADER_ROW = 1;
        }
    }

    /**
     * Only position 0 is the header, whether or not the banner follows it.
     */
    public boolean isHeader(int position) {
        return position == 0;
    }

}
