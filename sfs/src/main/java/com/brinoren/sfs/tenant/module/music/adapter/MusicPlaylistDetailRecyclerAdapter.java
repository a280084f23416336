/*
 * Shows one music playlist in a RecyclerView as a header row, an optional member-registration
 * banner, a track-count bar, and then one row per track. setData stores the playlist and builds
 * the per-position view-type array; getItemViewType returns the stored type for those leading rows
 * and 4 (a track row) for every later position. onBindViewHolder fills each row by type and
 * forwards every tap to the inherited listener, using a numeric code in the id argument to say
 * which control was hit. setPlayPauseMark records which track is playing and rebinds all rows so
 * only that track shows a play or pause mark.
 */
package com.brinoren.sfs.tenant.module.music.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.text.Layout;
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
import androidx.core.widget.TextViewCompat;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.response.MusicPlaylistDetailResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.adapter.BaseContentsDetailRecyclerAdapter;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.book.view.ObservableNetworkImageView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MusicPlaylistDetailRecyclerAdapter extends BaseContentsDetailRecyclerAdapter {

    private String[] mData;
    private String[] mDetail;
    /**
     * Number of rows before the first track; setData resets it to the length of itemViewTypeArray,
     * which is 2 without the banner and 3 with it.
     */
    private int HEADER_ROW = 2;
    // View types: 0 = header, 3 = track bar, 5 = member banner, 4 = track item
    private int[] itemViewTypeArray = {0, 3};
    MusicPlaylistDetailResponseBean.Music_playlist_info playlist_info;
    MusicPlaylistDetailResponseBean.Music_album_info[] playlist;
    private int mContentId;
    private int mTrackDownloadVisible = View.VISIBLE;
    /**
     * Contents id of the track to mark as playing or paused; -1 means no track is marked.
     */
    private int mTrackNo = -1;
    /**
     * An empty path means setData adds no banner row.
     */
    private String mSubscriptionImagePath = "";

    public MusicPlaylistDetailRecyclerAdapter(Context context, int contentId, ImageLoader imageLoader) {
        super();
        this.mContentId = contentId;
        this.mContext = context;
        this.imageLoader = imageLoader;
    }


    @Override
    public int getItemViewType(int position) {
        try {
            // Positions past the leading rows fall outside the array, and the
            // ArrayIndexOutOfBoundsException thrown there is caught as its superclass, so they get
            // type 4.
            return itemViewTypeArray[position];
        } catch (IndexOutOfBoundsException e) {
            return 4;
        }
    }

    @Override
    public BaseContentsDetailRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type inflates its own layout; any type other than 0, 3 or 5 gets the
        // track-item layout.
        if (viewType == 0) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_module_playlist_detail_header, parent, false));
        }  else if (viewType == 3) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_module_music_detail_track, parent, false));
        } else if (viewType == 5) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_module_member_registration_banner, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_module_music_detail_item, parent, false));
        }
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The header row is recognised by position 0 alone, not by its view type.
        holder.row = position;

        if (isHeader(position)) {
            ObservableNetworkImageView image_big = (ObservableNetworkImageView) holder.header.findViewById(R.id.image_big);
            image_big.setDefaultImageResId(R.drawable.default_loading_image_background);
            image_big.setErrorImageResId(R.drawable.error_loading_image_background);
            image_big.setImageUrl(playlist_info.getImage_mid_url(), imageLoader);
            image_big.setScaleType(ImageView.ScaleType.FIT_CENTER);

            ObservableNetworkImageView background_image = (ObservableNetworkImageView) holder.header.findViewById(R.id.background_image);
            background_image.setDefaultImageResId(R.drawable.default_loading_image_background);
            background_image.setErrorImageResId(R.drawable.error_loading_image_background);
            // The background uses the same mid-size image with a blur query appended; nothing is
            // set when the helper returns null.
            String image_url = RenewalUtil.appendBlurQuery(playlist_info.getImage_mid_url());
            if (image_url != null) {
                background_image.setImageUrl(image_url, imageLoader);
            }

            ((TextView)holder.header.findViewById(R.id.header_title)).setText(playlist_info.getTitle());
            final TextView sub_title = (TextView) holder.header.findViewById(R.id.sub_title);
            if (sub_title != null) {
                sub_title.setText(playlist_info.getCaption());
                if (sub_title.getText().length() > 0) {
                    sub_title.setVisibility(View.VISIBLE);
                    // The line count is checked later on the UI thread's queue rather than at
                    // once, because the estimate needs the text already set and normally the width
                    // that layout gives the view, which getPostTextLineNum divides by.
                    sub_title.post(new Runnable() {
                        @Override
                        public void run() {
                            checkSeeMore(sub_title);
                        }
                    });
                } else {
                    sub_title.setVisibility(View.GONE);
                }
            }
            holder.header.findViewById(R.id.user_icon).setVisibility(View.VISIBLE);
            ((ObservableNetworkImageView) holder.header.findViewById(R.id.user_icon)).setImageUrl(playlist_info.getIcon(), imageLoader);
            ((ObservableNetworkImageView) holder.header.findViewById(R.id.user_icon)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The last argument of each onItemClick call is an action code; the user icon
                    // and the nickname both send 13, so the receiver cannot tell them apart.
                    listener.onItemClick(null, holder.header, position, 13);
                }
            });
            ((TextView)holder.header.findViewById(R.id.nickname)).setText(playlist_info.getNickname());
            ((TextView)holder.header.findViewById(R.id.nickname)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.header, position, 13);
                }
            });
            final TextView collection_count = ((TextView) holder.header.findViewById(R.id.collection_count));
            // collection_count and post_count are underlined to show they can be tapped; they send
            // codes 5 and 6.
            collection_count.setText(playlist_info.getCollection_count().toString());
            collection_count.setPaintFlags(collection_count.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            collection_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.header, position, 5);
                }
            });
            final TextView post_count = ((TextView) holder.header.findViewById(R.id.post_count));
            post_count.setText(playlist_info.getPost_count().toString());
            post_count.setPaintFlags(collection_count.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            post_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.header, position, 6);
                }
            });
            holder.header.findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.header, position, 7);
                }
            });
            holder.header.findViewById(R.id.collection_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.header, position, 0);
                }
            });
            holder.header.findViewById(R.id.post_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.header, position, 1);
                }
            });
            // The info button keeps its space but is hidden on a playlist header.
            holder.header.findViewById(R.id.info_button).setVisibility(View.INVISIBLE);
        }
        else if (isTrack(position)) {
            ((TextView) holder.track.findViewById(R.id.track_title)).setText(mContext.getString(R.string.music_detail_track_count, playlist.length));

            // The track bar's view id is set to its adapter position.
            holder.track.setId(position);

            final View tracks_download = holder.track.findViewById(R.id.tracks_download);
            // Visibility comes from setTrackDownloadVisible and takes effect only the next time
            // this row is bound.
            tracks_download.setVisibility(mTrackDownloadVisible);
            if (tracks_download != null) {
                tracks_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(null, holder.track, position, 8);
                    }
                });
            }
            final View music_shuffle = holder.track.findViewById(R.id.music_shuffle);
            if (music_shuffle != null) {
                music_shuffle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(null, holder.track, position, 14);
                    }
                });
            }
        }
        else if (isMember(position)) {
            CustomImageLoaderView bannerView = (CustomImageLoaderView) holder.member.findViewById(R.id.memberRegistrationImage);
            bannerView.setImageUrl(mSubscriptionImagePath, imageLoader);
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            // Banner width is the display width less 12dp on each side, and the height keeps a
            // 16:9 ratio; with a 1080px display at 3x density, 12dp is 36px, so width = 1080 - 72
            // = 1008 and height = 1008 * 9 / 16 = 567.
            int width = RenewalUtil.getDisplaySize(windowManager, mContext).x - (RenewalUtil.convertDpToPx(mContext, 12) * 2);
            int height = width * 9 / 16;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.gravity = Gravity.CENTER;
            bannerView.setLayoutParams(params);
            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.member, position, 12);
                }
            });
            holder.member.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));
        }
        else {
            // Turns the adapter position into a track index; with the banner, HEADER_ROW is 3, so
            // position 3 is track 0 and is labelled "1".
            int mposition = position - HEADER_ROW;

            holder.position = mposition;

            ((TextView) holder.item.findViewById(R.id.track_number)).setText(String.format("%d", mposition + 1));

            holder.item.findViewById(R.id.user_icon).setVisibility(View.VISIBLE);
            ((CustomImageLoaderView)holder.item.findViewById(R.id.user_icon)).setImageUrl(playlist[mposition].getTrack_info().getImage_mid_url(), imageLoader);

            View pause_icon = holder.item.findViewById(R.id.music_pause);
            View ing_icon = holder.item.findViewById(R.id.music_ing);
            View number = holder.item.findViewById(R.id.track_number);
            // Rows are recycled, so the play marks are reset to the default number-only state
            // before this row's own state is applied.
            pause_icon.setVisibility(View.INVISIBLE);
            ing_icon.setVisibility(View.INVISIBLE);
            number.setVisibility(View.VISIBLE);
            // The id is read from playlist_info's own track array at the same index used for
            // playlist elsewhere in this row.
            int track_no = playlist_info.getPlaylist()[holder.position].getTrack_info().getContents_id();

            Timber.d("MyDebug: track_no = %d, mTrackNo = %d",  track_no, mTrackNo);

            // When some track is marked but this row is not it, the marked track's index within
            // the playlist is stored in the inherited playCurrentPos; a failed lookup (-1) leaves
            // it unchanged.
            if (mTrackNo != -1 && track_no != mTrackNo) {
                int n = getPositionFromContentsId(mTrackNo);
                if (n != -1) {
                    playCurrentPos = n;
                }
            }

            // Only the marked track changes its icons: while playing it shows the playing icon
            // beside the number, and while paused the pause icon replaces the number.
            if (track_no == mTrackNo) {
                if (isPlay) {
                    pause_icon.setVisibility(View.INVISIBLE);
                    ing_icon.setVisibility(View.VISIBLE);
                    number.setVisibility(View.VISIBLE);
                } else {
                    pause_icon.setVisibility(View.VISIBLE);
                    ing_icon.setVisibility(View.INVISIBLE);
                    number.setVisibility(View.INVISIBLE);
                }
            }
            View layout = holder.item.findViewById(R.id.player_controller_layout);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 11 is sent for a tap on the player area with the adapter position, not
                    // the track index.
                    listener.onItemClick(null, holder.item, position, 11);
                }
            });

            ((TextView) holder.item.findViewById(R.id.track_title)).setText(playlist[mposition].getTrack_info().getTitle());

            ((TextView) holder.item.findViewById(R.id.collection_count)).setText(playlist[mposition].getTrack_info().getCollection_count().toString());
            ((TextView) holder.item.findViewById(R.id.collection_count)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.item, position, 5);
                }
            });

            ((TextView) holder.item.findViewById(R.id.post_count)).setText(playlist[mposition].getTrack_info().getPost_count().toString());
            ((TextView) holder.item.findViewById(R.id.post_count)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.item, position, 6);
                }
            });
            View menu = (ImageView) holder.item.findViewById(R.id.menu_btn);
            if (menu != null) {
                menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the other buttons, the menu passes the tapped menu view itself
                        // rather than the row, with code 9.
                        listener.onItemClick(null, view, position, 9);
                    }
                });
            }
            holder.item.findViewById(R.id.collection_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.item, position, 0);
                }
            });
            holder.item.findViewById(R.id.post_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.item, position, 1);
                }
            });
            holder.item.findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.item, position, 7);
                }
            });
        }
    }

    /**
     * The toggle listener is attached only when the estimated line count exceeds 3; shorter
     * captions get no listener from here.
     */
    private void checkSeeMore(TextView captionField) {
        if (getPostTextLineNum(captionField) > 3) {
            // Tapping the caption toggles between 3 lines and full text
            captionField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView textView = (TextView) view;
                    if (textView == null) {
                        return;
                    }
                    int maxLines = 0;
                    // TextView.getMaxLines exists only from API 16 (Jelly Bean), so older devices
                    // read the limit through TextViewCompat.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        maxLines = textView.getMaxLines();
                    } else {
                        maxLines = TextViewCompat.getMaxLines(textView);
                    }
                    // A limit of exactly 3 expands to unlimited lines; any other limit, including
                    // unlimited, collapses back to 3.
                    if (maxLines == 3) {
                        textView.setMaxLines(Integer.MAX_VALUE);
                    } else {
                        textView.setMaxLines(3);
                    }
                }
            });
        }
    }

    /**
     * Estimates displayed lines without a real layout pass: one per newline-separated line, plus
     * the number of whole extra view widths each over-wide line needs.
     */
    private int getPostTextLineNum(TextView textView) {
        // The -1 limit keeps trailing empty strings, so blank lines at the end of the caption are
        // still counted.
        String[] lines = textView.getText().toString().split(System.getProperty("line.separator"), -1);
        int lineNum = lines.length;

        for (int i = 0; i < lines.length; i++) {
            int lineWidth = (int) Layout.getDesiredWidth(lines[i], textView.getPaint());
            if (lineWidth > textView.getWidth()) {
                // Integer division adds one line per full extra width; for a 500px view, a 1200px
                // line adds 1200 / 500 = 2, so text of that line plus one short line counts as 4.
                // Word wrapping is not modelled.
                lineNum = lineNum + lineWidth / textView.getWidth();
            }
        }

        return lineNum;
    }
    @Override
    public int getItemCount() {
        // With no playlist set yet the list is empty, so no row, including the header that reads
        // playlist_info, is bound before setData.
        if (playlist == null) {
            return 0;
        }
        else {
            // For example, 10 tracks with the banner give 10 + 3 = 13 rows.
            return playlist.length + HEADER_ROW;
        }
    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    public boolean isTrack(int position) {
        return getItemViewType(position) == 3;
    }

    public boolean isMember(int position) {
        return getItemViewType(position) == 5;
    }

    /**
     * Must be called before rows are bound, since HEADER_ROW and the view types come from here;
     * the order is always header, then the banner only when imagePath is non-empty, then the track
     * bar, giving {0, 5, 3} or {0, 3}.
     */
    public void setData(MusicPlaylistDetailResponseBean.Music_playlist_info playlist_info, MusicPlaylistDetailResponseBean.Music_album_info[] playlist, String imagePath) {
        this.playlist_info = playlist_info;
        this.playlist = playlist;

        List<Integer> viewTypeList = new ArrayList<>();
        viewTypeList.add(0);
        mSubscriptionImagePath = imagePath;
        if (mSubscriptionImagePath.length() > 0) {
            viewTypeList.add(5);
        }
        viewTypeList.add(3);
        itemViewTypeArray = new int[viewTypeList.size()];
        for (int index = 0; index < viewTypeList.size(); index++) {
            itemViewTypeArray[index] = viewTypeList.get(index);
        }
        HEADER_ROW = itemViewTypeArray.length;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    public MusicPlaylistDetailResponseBean.Music_playlist_info getPlaylist_info() {
        return playlist_info;
    }

    /**
     * Indexes the playlist array directly, so it takes a track index rather than an adapter
     * position.
     */
    public MusicPlaylistDetailResponseBean.Music_album_info getAlbum_info(int position) {
        return playlist[position];
    }

    public MusicPlaylistDetailResponseBean.Music_album_info[] getPlaylist() {
        return playlist;
    }

    /**
     * Takes a View visibility constant for the download button on the track bar and does not
     * trigger a rebind.
     */
    public void setTrackDownloadVisible(int tracksDownload) {
        mTrackDownloadVisible = tracksDownload;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the old track loses its mark and the new one
     * gains it in a single pass.
     */
    public void setPlayPauseMark(boolean isPlay, int track_no) {
        this.isPlay = isPlay;
        this.mTrackNo = track_no;
        notifyDataSetChanged();
    }

    /**
     * Linear search that returns the index of the first track whose contents id matches, or -1
     * when none does.
     */
    private int getPositionFromContentsId(int contentsId) {
        for (int i = 0; i < playlist_info.getPlaylist().length; ++i) {
            MusicPlaylistDetailResponseBean.Music_album_info albumInfo = playlist_info.getPlaylist()[i];
            if (albumInfo.getTrack_info().getContents_id().intValue() == contentsId) {
                return i;
            }
        }
        return -1;
    }
}
