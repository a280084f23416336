/*
 * Builds the rows of a RecyclerView for an album detail screen. The first row is a header with
 * album art, a blurred background, counts and action buttons. Then come an optional subscription
 * banner, a row with the track count, an optional each-time purchase pack, and one row per track.
 * setData must run before binding: it stores the album and track arrays and builds
 * itemViewTypeArray, and the length of that array (HEADER_ROW) is the offset that maps adapter
 * positions to track indexes. Every click goes to one AdapterView.OnItemClickListener with the row
 * position and a long action code. The play state set through setPlayPauseMark, together with the
 * inherited playCurrentPos, decides which track row shows a playing or paused mark.
 */
package com.brinoren.sfs.tenant.module.music.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.Viewing_limit_user_info;
import com.brinoren.sfs.libapi.bean.response.MusicAlbumDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicPlaylistDetailResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.adapter.BaseContentsDetailRecyclerAdapter;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.book.view.ObservableNetworkImageView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MusicDetailRecyclerAdapter extends BaseContentsDetailRecyclerAdapter {
    /**
     * Stored by the constructor; no method shown here reads it.
     */
    private int mContentId;

    /**
     * Used only by isNotDownloaded to check whether a track is already stored on the device.
     */
    private FileManager fileManager;

    private MusicAlbumDetailResponseBean.Music_album_detail_info mAlbum_detail_info;
    private MusicPlaylistDetailResponseBean.Music_track_detail_info[] mTrack_detail_info;
    private MusicPlaylistDetailResponseBean.Music_album_info[] mAlbumInfo;

    /**
     * Number of rows before the first track. It starts at 2 to match the default
     * itemViewTypeArray, and setData resets it to that array's length. Track index = adapter
     * position - HEADER_ROW.
     */
    private int HEADER_ROW = 2;//for HEADER & TRACK
    /**
     * View type for each leading row, indexed by adapter position: 0 header, 5 banner, 3
     * track-count row, 6 each-time pack. Any position past the end of the array is a track item
     * (type 4).
     */
    private int[] itemViewTypeArray = {0, 3};
    private boolean isMemberRegistered = false;
    /**
     * Passed straight to setVisibility on the tracks download button, so it takes View.VISIBLE,
     * INVISIBLE or GONE.
     */
    private int mTrackDownloadVisible = View.VISIBLE;
    /**
     * Contents id of the track last given to setPlayPauseMark. -1 means none has been set.
     */
    private int mTrackNo = -1;
    /**
     * An empty string means no subscription banner row. setData calls length() on it, so it must
     * not be null there.
     */
    private String mSubscriptionImagePath = "";

    /**
     * mContext and imageLoader are inherited fields. The FileManager is built from the same
     * context and is later used for the download checks.
     */
    public MusicDetailRecyclerAdapter(Context mContext, int mContentId, ImageLoader imageLoader) {
        this.mContentId = mContentId;
        this.mContext = mContext;
        this.imageLoader = imageLoader;
        this.fileManager = new FileManager(this.mContext);
    }

    /**
     * setData overwrites this value too, so a call made before setData is lost.
     */
    public void setIsMember(boolean isMemberRegistered) {
        this.isMemberRegistered = isMemberRegistered;
    }

    /**
     * Positions inside itemViewTypeArray return their listed type. Any later position makes the
     * array access throw ArrayIndexOutOfBoundsException, a subclass of IndexOutOfBoundsException,
     * and is reported as type 4, a track item. For example, with {0,3}, position 5 gives 4.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            return itemViewTypeArray[position];
        } catch (IndexOutOfBoundsException e) {
            return 4;
        }
    }

    /**
     * Each view type gets its own layout. Type 4 and any unknown type fall through to the track
     * item layout. All layouts are inflated with the parent for layout params but are not attached
     * to it.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_module_music_detail_header, parent, false);
                return new ViewHolder(v);
            case 3:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_module_music_detail_track, parent, false);
                return new ViewHolder(v);
            case 6:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_module_contents_detail_eachtime_pack, parent, false);
                return new ViewHolder(v);
            case 5:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_row_module_member_registration_banner, parent, false);
                return new ViewHolder(v);

            case 4:
            default:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_module_music_detail_item, parent, false);
                return new ViewHolder(v);
        }
    }

    /**
     * Branches on the row's type. Header (position 0), each-time pack (6), track-count row (3),
     * banner (5), and everything else is a track at index position - HEADER_ROW. Every branch
     * fills its views and sets its click listeners again on each bind, because holders are
     * recycled.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.row = position;
        if (isHeader(position)) {
            ObservableNetworkImageView image = (ObservableNetworkImageView) holder.header.findViewById(R.id.image_big);
            image.setDefaultImageResId(R.drawable.default_loading_image_background);
            image.setErrorImageResId(R.drawable.error_loading_image_background);
            // The sharp album image uses the same large URL that the blurred background below
            // uses.
            image.setImageUrl(mAlbum_detail_info.getImage_big_url(), imageLoader);
            image.setScaleType(ImageView.ScaleType.CENTER);

            ObservableNetworkImageView background_image = (ObservableNetworkImageView) holder.header.findViewById(R.id.background_image);
            background_image.setDefaultImageResId(R.drawable.default_loading_image_background);
            background_image.setErrorImageResId(R.drawable.error_loading_image_background);
            // The background is the same large image with a blur query added by RenewalUtil. When
            // that returns null, no URL is set on the background.
            String url = RenewalUtil.appendBlurQuery(mAlbum_detail_info.getImage_big_url());
            if (url != null) {
                background_image.setImageUrl(url, imageLoader);
            }

            TextView title = (TextView) holder.header.findViewById(R.id.header_title);
            title.setText(mAlbum_detail_info.getTitle());

            String artist = mAlbum_detail_info.getArtist();
            TextView sub_title = (TextView) holder.header.findViewById(R.id.sub_title);
            // The artist line is hidden for both a null and an empty artist, so an empty TextView
            // never takes up space.
            if (artist != null && artist.length() > 0) {
                sub_title.setVisibility(View.VISIBLE);
                sub_title.setText(mAlbum_detail_info.getArtist());
            } else {
                sub_title.setVisibility(View.GONE);
            }

            TextView collection_count = (TextView) holder.header.findViewById(R.id.collection_count);
            // toString() is called on the count directly, so the album bean must supply a non-null
            // collection count, and the same holds for the post count below.
            collection_count.setText(mAlbum_detail_info.getCollection_count().toString());
            collection_count.setPaintFlags(collection_count.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            collection_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Header action codes sent as the listener id: 5 collection count, 6 post
                    // count, 7 share, 0 collection button, 1 post button, 10 info.
                    listener.onItemClick(null, holder.header, position, 5L);
                }
            });

            TextView post_count = (TextView) holder.header.findViewById(R.id.post_count);
            post_count.setText(mAlbum_detail_info.getPost_count().toString());
            post_count.setPaintFlags(collection_count.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            post_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(null, holder.header, position, 6L);
                }
            });

            View share_button = holder.header.findViewById(R.id.share_button);
            share_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(null, holder.header, position, 7L);
                }
            });

            View collection_ButtoN = holder.header.findViewById(R.id.collection_button);
            collection_ButtoN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(null, holder.header, position, 0L);
                }
            });

            View post_ButtoN = holder.header.findViewById(R.id.post_button);
            post_ButtoN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(null, holder.header, position, 1L);
                }
            });
            View info_ButtoN = holder.header.findViewById(R.id.info_button);
            info_ButtoN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(null, holder.header, position, 10L);
                }
            });
            TextView production_info = (TextView) holder.header.findViewById(R.id.production_info);
            production_info.setText(mAlbum_detail_info.getProduction_info());
        } else {
            // Checked before isTrack, so a type-6 row is never treated as the track-count row.
            if (this.getItemViewType(position) == 6) {
                TextView title = (TextView) holder.eachtime_pack.findViewById(R.id.pack_name);
                title.setText(mAlbum_detail_info.getTitle());

                // The price and viewing-limit texts are filled only for sales type 3 with sales
                // info. Otherwise only the title and the click listener are set.
                if (mAlbum_detail_info.getSales_type() == 3 && mAlbum_detail_info.getSales_info() != null) {
                    int status = RenewalUtil.getEachtimeStutas(mAlbum_detail_info.getSales_type(), isMemberRegistered, mAlbum_detail_info.getPurchased());
                    RenewalUtil.setEachTimeLayout(holder.eachtime_pack, status, mAlbum_detail_info.getSales_info().getPrice_text(), true);
                    setViewingLimitStr(holder.eachtime_pack, mAlbum_detail_info.getViewing_limit_user_info());
                }
                holder.eachtime_pack.findViewById(R.id.eachtime_pack).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends -1 as the position, not the row position, with action code 15.
                        listener.onItemClick(null, holder.eachtime_pack, -1, 15L);
                    }
                });

            } else if (isTrack(position)) {
                TextView track_title = (TextView) holder.track.findViewById(R.id.track_title);
                // The header text is formatted with the total number of tracks, e.g. 12 tracks
                // fills the string resource with 12.
                track_title.setText(mContext.getString(R.string.music_detail_track_count, mTrack_detail_info.length));
                // Gives the track-count view an id equal to its adapter position.
                holder.track.setId(holder.getAdapterPosition());
                View view = holder.track.findViewById(R.id.tracks_download);
                view.setVisibility(mTrackDownloadVisible);
                if(view != null) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Action code 8 is the download-all button and 14 is shuffle. Both
                            // carry this row's position.
                            listener.onItemClick(null, holder.track, position, 8L);
                        }
                    });
                }
                view = holder.track.findViewById(R.id.music_shuffle);
                if(view != null) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(null, holder.track, position, 14L);
                        }
                    });
                }
            } else if (isMember(position)) {
                CustomImageLoaderView image = (CustomImageLoaderView) holder.member.findViewById(R.id.memberRegistrationImage);
                image.setImageUrl(mSubscriptionImagePath, imageLoader);

                // The banner width is the screen width minus 12dp of margin on each side, and the
                // height keeps 16:9. For example, with a 1080px screen and 12dp converting to
                // 36px, the width is 1080 - 72 = 1008 and the height is 1008 * 9 / 16 = 567.
                int scrW = RenewalUtil.getDisplaySize((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE), mContext).x;
                int width = scrW - RenewalUtil.convertDpToPx(mContext, 12)*2;
                int height = width * 9 /16;

                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
                lp.gravity = Gravity.CENTER;

                image.setLayoutParams(lp);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Banner taps send action code 12.
                        listener.onItemClick(null, holder.member, position, 12L);
                    }
                });

                holder.member.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));
            } else {
                // Converts the adapter position to a track index. With itemViewTypeArray
                // {0,5,3,6}, HEADER_ROW is 4, so position 4 is track 0.
                holder.position = position - HEADER_ROW;
                int check_play_type;
                // The result decides the each-time badge for sales type 2 and the visibility of
                // both the menu button and the small play button. Each of these acts only when the
                // result is 1.
                check_play_type = RenewalUtil.isPlayable(
                        mTrack_detail_info[holder.position].getSales_type(),
                        isMemberRegistered,
                        mTrack_detail_info[holder.position].getPurchased(),
                        mTrack_detail_info[holder.position].getSales_info());

                boolean setEachTimeLayout = false;

                // Hidden first so a recycled row never keeps the badge of a previous track. It is
                // shown again below only when RenewalUtil.setEachTimeLayout reports true.
                holder.item.findViewById(R.id.eachtime_layout).setVisibility(View.GONE);
                int status = RenewalUtil.getEachtimeStutas(mTrack_detail_info[holder.position].getSales_type(), isMemberRegistered, mTrack_detail_info[holder.position].getPurchased());
                // Sales type 1 gets a badge with no price. Type 3 needs sales info and also gets
                // the price text and viewing limit. Type 2 gets a badge for non-members only when
                // playable, and for members only when purchased. Any other type leaves
                // setEachTimeLayout false.
                if (mTrack_detail_info[holder.position].getSales_type() == 1) {
                    setEachTimeLayout = RenewalUtil.setEachTimeLayout(holder.item, status, "", true);
                } else if(mTrack_detail_info[holder.position].getSales_type() == 3 && mTrack_detail_info[holder.position].getSales_info() != null) {
                    setEachTimeLayout = RenewalUtil.setEachTimeLayout(holder.item, status, mTrack_detail_info[holder.position].getSales_info().getPrice_text(), true);
                    setViewingLimitStr(holder.item, mTrack_detail_info[holder.position].getViewing_limit_user_info());
                } else if (mTrack_detail_info[holder.position].getSales_type() == 2) {
                    if (!isMemberRegistered) {
                        if (check_play_type == 1) {
                            setEachTimeLayout = RenewalUtil.setEachTimeLayout(holder.item, status, "", true);
                        } else {
                            setEachTimeLayout = false;
                        }
                    } else {
                        if (mTrack_detail_info[holder.position].getPurchased() == 1) {
                            setEachTimeLayout = RenewalUtil.setEachTimeLayout(holder.item, status, "", true);
                        } else {
                            setEachTimeLayout = false;
                        }
                    }
                }

                if (setEachTimeLayout) {
                    holder.item.findViewById(R.id.eachtime_layout).setVisibility(View.VISIBLE);
                    LinearLayout iconLayout = (LinearLayout) holder.item.findViewById(R.id.eachtime_icon_layout);

                    // Margins are set as raw pixel values (top 0, left 12, bottom 10) and are not
                    // converted from dp.
                    ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) iconLayout.getLayoutParams();
                    p.topMargin = 0;
                    p.leftMargin = 12;
                    p.bottomMargin = 10;
                    iconLayout.setLayoutParams(p);
                }

                TextView track_number = (TextView) holder.item.findViewById(R.id.track_number);
                // The displayed number is 1-based: track index 0 shows "1".
                track_number.setText(String.format("%d", holder.position + 1));
                TextView track_title = (TextView) holder.item.findViewById(R.id.track_title);
                track_title.setText(mTrack_detail_info[holder.position].getTitle());
                TextView collection_count = (TextView) holder.item.findViewById(R.id.collection_count);
                collection_count.setText(mTrack_detail_info[holder.position].getCollection_count().toString());
                collection_count.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(null, holder.item, position, 5L);
                    }
                });

                TextView post_count = (TextView) holder.item.findViewById(R.id.post_count);
                post_count.setText(mTrack_detail_info[holder.position].getPost_count().toString());
                post_count.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(null, holder.item, position, 6L);
                    }
                });

                View v = (ImageView) holder.item.findViewById(R.id.menu_btn);
                if (v != null) {
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlike the other item actions, this passes the menu button itself as
                            // the view, with code 9.
                            listener.onItemClick(null, v, position, 9L);
                        }
                    });
                    // Hidden by default. Tracks that are not sales type 3 always show the menu.
                    // Type-3 tracks show it only when playable and not yet in the downloaded list
                    // for this album.
                    v.setVisibility(View.GONE);

                    if (mTrack_detail_info[holder.position.intValue()].getSales_type() == 3) {
                        if (check_play_type == 1) {
                            if (isNotDownloaded(mAlbum_detail_info.getContents_id(),mTrack_detail_info[holder.position.intValue()].getContents_id())) {
                                v.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        v.setVisibility(View.VISIBLE);
                    }
                }
                /* track pause/ing mark */
                View pause_button = holder.item.findViewById(R.id.music_pause);
                View ing_button = holder.item.findViewById(R.id.music_ing);
                View track_indicator = holder.item.findViewById(R.id.track_number);

                // Every bind first resets the mark to the idle state: pause and playing icons
                // hidden, track number shown. This clears marks left on recycled rows.
                pause_button.setVisibility(View.INVISIBLE);
                ing_button.setVisibility(View.INVISIBLE);
                track_indicator.setVisibility(View.VISIBLE);

                // The track's contents id is what gets compared with mTrackNo from
                // setPlayPauseMark. It is not the row index.
                int track_no = mTrack_detail_info[holder.position.intValue()].getContents_id().intValue();
                Timber.d("MyDebug: track_no = %d, mTrackNo = %d", track_no,  mTrackNo);
                // mTrackNo of -1 means no track has been set through setPlayPauseMark. When the
                // playing track is not this row, its array index is looked up and stored in
                // playCurrentPos; when it is this row, this row's index is stored. Other rows then
                // compare against it.
                if (mTrackNo != -1) {
                    if (track_no != mTrackNo) {
                        int current = getPositionFromContentsId(mTrackNo);
                        if (current != -1) {
                            playCurrentPos = Integer.valueOf(current);
                        }
                    } else {
                        playCurrentPos = holder.position;
                    }
                }
                // The mark appears only when playCurrentPos points at this row and this row's
                // contents id is the current track. When playing, the number stays with the
                // playing icon. When paused, the number is replaced by the pause icon.
                if ((playCurrentPos > -1) && (playCurrentPos.intValue() == holder.position.intValue()) && (track_no == mTrackNo)) {
                    if (isPlay) {
                        pause_button.setVisibility(View.INVISIBLE);
                        ing_button.setVisibility(View.VISIBLE);
                        track_indicator.setVisibility(View.VISIBLE);
                    } else {
                        pause_button.setVisibility(View.VISIBLE);
                        ing_button.setVisibility(View.INVISIBLE);
                        track_indicator.setVisibility(View.INVISIBLE);
                    }
                }
                ImageView small_playbutton = (ImageView) holder.item.findViewById(R.id.small_playbutton);
                small_playbutton.setVisibility(View.GONE);

                // The small play button shows only for a playable result of 1.
                if (check_play_type == 1) {
                    small_playbutton.setVisibility(View.VISIBLE);
                }

                holder.item.findViewById(R.id.player_controller_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The controller area and the small play button both send action code 11.
                        // The collection, post and share buttons reuse the header's codes 0, 1 and
                        // 7.
                        listener.onItemClick(null, holder.item, position, 11L);
                    }
                });
                holder.item.findViewById(R.id.small_playbutton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(null, holder.item, position, 11L);
                    }
                });
                holder.item.findViewById(R.id.collection_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(null, holder.item, position, 0L);
                    }
                });
                holder.item.findViewById(R.id.post_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(null, holder.item, position, 1L);
                    }
                });
                holder.item.findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(null, holder.item, position, 7L);
                    }
                });
                // The user icon stays hidden, yet its image URL is still set from the track's
                // mid-size image.
                holder.item.findViewById(R.id.user_icon).setVisibility(View.GONE);

                CustomImageLoaderView image = (CustomImageLoaderView) holder.item.findViewById(R.id.user_icon);
                image.setImageUrl(mTrack_detail_info[position - HEADER_ROW].getImage_mid_url(), imageLoader);

                /* last_played 対応 */
                if (playCurrentPos == -1) {
                    // With no current position, the track's last_played flag decides the mark
                    // instead. Flag 1 shows playing or paused according to isPlay, and any other
                    // value keeps the idle state.
                    Timber.d("Music: set last_played: playCurrentPos = %d", playCurrentPos);
                    if (getTrack_detail_info(holder.position).getLast_played() == 1) {
                        if (isPlay) {
                            pause_button.setVisibility(View.INVISIBLE);
                            ing_button.setVisibility(View.VISIBLE);
                            track_indicator.setVisibility(View.VISIBLE);
                        } else {
                            pause_button.setVisibility(View.VISIBLE);
                            ing_button.setVisibility(View.INVISIBLE);
                            track_indicator.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        pause_button.setVisibility(View.INVISIBLE);
                        ing_button.setVisibility(View.INVISIBLE);
                        track_indicator.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Returns 0 until a track array is set, so no row is bound before setData. For example, 10
     * tracks with the default layout gives 10 + 2 = 12 rows.
     */
    @Override
    public int getItemCount() {
        if (mTrack_detail_info == null) {
            return 0;
        }
        return mTrack_detail_info.length + HEADER_ROW;
    }

    /**
     * True only for the type-3 track-count row, not for individual track items.
     */
    public boolean isTrack(int position) {
        return (getItemViewType(position) == 3);
    }

    /**
     * True only for the banner row, which exists only when setData received a non-empty image
     * path.
     */
    public boolean isMember(int position) {
        return (getItemViewType(position) == 5);
    }

    /**
     * Must run before the adapter shows rows. The album info must not be null, because its sales
     * type is read here. The leading rows are always header then track count, with the banner
     * added between them when the image path is non-empty, and the pack row added last when a
     * condition below holds. For example, no banner and no pack gives {0,3} and HEADER_ROW 2.
     */
    public void setData(
            MusicAlbumDetailResponseBean.Music_album_detail_info album_detail_info,
            MusicPlaylistDetailResponseBean.Music_track_detail_info[] track_detail_info,
            String subsImagePath,
            final boolean isMemberRegistered) {
        this.mAlbum_detail_info = album_detail_info;
        this.mTrack_detail_info = track_detail_info;

        List<Integer> temp = new ArrayList<>();
        temp.add(0);

        this.isMemberRegistered = isMemberRegistered;

        this.mSubscriptionImagePath = subsImagePath;
        if (mSubscriptionImagePath.length()>0) {
            temp.add(5);
        }

        temp.add(3);

        // Status values 3 and 4 from RenewalUtil add the pack row on their own. Otherwise a
        // purchased each-time album adds it when the viewing limit is type 1. A type-2 limit adds
        // it only with begin_view_flg 0 and a day1 value above 0.
        int status = RenewalUtil.getEachtimeStutas(mAlbum_detail_info.getSales_type(), isMemberRegistered, mAlbum_detail_info.getPurchased());

        boolean is_eachtime = (mAlbum_detail_info.getSales_type() == 3);
        boolean is_purchased = (mAlbum_detail_info.getPurchased() == 1);
        boolean is_view_limit = (mAlbum_detail_info.getViewing_limit_user_info() != null && mAlbum_detail_info.getViewing_limit_user_info().getType() == 1);
        boolean is_image_view_limit = (mAlbum_detail_info.getViewing_limit_user_info() != null && mAlbum_detail_info.getViewing_limit_user_info().getType() == 2);
        boolean is_dailytime = (mAlbum_detail_info.getViewing_limit_user_info() != null && mAlbum_detail_info.getViewing_limit_user_info().getDay1() != null && mAlbum_detail_info.getViewing_limit_user_info().getDay1() > 0);
        boolean is_view_allowed = mAlbum_detail_info.getViewing_limit_user_info() != null && (mAlbum_detail_info.getViewing_limit_user_info().getBegin_view_flg() == 0);

        if (status == 3) {
            temp.add(6);
        } else if (status == 4) {
            temp.add(6);
        } else if ((is_eachtime && is_purchased) && (is_view_limit)) {
            temp.add(6);
        } else if ((is_eachtime && is_purchased) && (is_image_view_limit) && (is_view_allowed) && (is_dailytime)) {
            temp.add(6);
        }

        // Copies the list into the int array read by getItemViewType. HEADER_ROW is set from its
        // length, so every track index shifts with the number of leading rows.
        itemViewTypeArray = new int[temp.size()];
        for (int i = 0; i < temp.size(); i++) {
            itemViewTypeArray[i] = temp.get(i).intValue();
        }
        HEADER_ROW = itemViewTypeArray.length;
    }

    /**
     * Only stored here and handed back by getMusicAlbumInfo. No bind step reads it.
     */
    public void setMusic_album_info(MusicPlaylistDetailResponseBean.Music_album_info[] music_album_info) {
        this.mAlbumInfo = music_album_info;
    }

    public MusicAlbumDetailResponseBean.Music_album_detail_info getAlbum_detail_info() {
        return this.mAlbum_detail_info;
    }

    /**
     * Indexes the array directly. i is a track index, not an adapter position.
     */
    public MusicPlaylistDetailResponseBean.Music_track_detail_info getTrack_detail_info(int i) {
        return this.mTrack_detail_info[i];
    }

    public MusicPlaylistDetailResponseBean.Music_track_detail_info[] getTrack_detail_infos() {
        return this.mTrack_detail_info;
    }

    public MusicPlaylistDetailResponseBean.Music_album_info[] getMusicAlbumInfo() {
        return mAlbumInfo;
    }

    /**
     * Only position 0 is the header. This matches itemViewTypeArray, whose first entry is always
     * 0.
     */
    public boolean isHeader(int position) {
        return position == 0 ? true : false;
    }

    /**
     * Takes effect on the next bind of the track-count row, not immediately.
     */
    public void setTrackDownloadVisible(int visible) {
        this.mTrackDownloadVisible = visible;
    }

    /**
     * All click handlers in every row call this one listener. The long id argument tells which
     * action was taken.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener lister) {
        this.listener = lister;
    }

    /**
     * Stores the play state and the playing track's contents id. With refresh true, every row is
     * rebound so the marks move at once. With false, the change shows only as rows are rebound
     * later.
     */
    public void setPlayPauseMark(boolean isplay, int trackId, boolean refresh) {
        Timber.d("Music: setPlayPauseMark");
        this.isPlay = isplay;
        this.mTrackNo = trackId;
        if (refresh) {
            notifyDataSetChanged();
        }
    }

    /**
     * Linear scan that returns the array index of the first track with the given contents id, or
     * -1 when none matches.
     */
    private int getPositionFromContentsId(int id) {
        for (int i =0; i < mTrack_detail_info.length; i++) {
            if (mTrack_detail_info[i].getContents_id().intValue() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Defaults to true, so an empty downloaded list means not downloaded. It returns false only
     * when the list for this album contains the track id in FileManager's string form.
     */
    private boolean isNotDownloaded(int albumContentsId, int trackContentsId) {
        boolean result = true;
        List<String> downloadedContentIds = fileManager.getDownloadedContentsId(1, albumContentsId);
        if (!downloadedContentIds.isEmpty()) {
            if (downloadedContentIds.contains(fileManager.getContentsIdStr(trackContentsId))) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Does nothing when there is no viewing-limit info. Type 1 needs only day1 above 0. Type 2
     * also requires begin_view_flg 0. Both pass day1 as a string, e.g. 3 becomes "3".
     */
    private void setViewingLimitStr(ViewGroup layout, Viewing_limit_user_info viewingLimit) {
        String str1 = null;
        if (viewingLimit == null) {
            Timber.d("getViewingLimitStr: viewing_limit_user_info is null.");
            return;
        }
        Long dailyTime = viewingLimit.getDay1();
        if (viewingLimit.getType() == 1) {
            if (dailyTime != null && dailyTime > 0) {
                str1 = String.valueOf(viewingLimit.getDay1());
                RenewalUtil.setMusicViewingLimitStr(layout, viewingLimit.getBegin_view_flg(), str1, mContext);
            }
        } else if ((viewingLimit.getType() == 2) && viewingLimit.getBegin_view_flg() == 0) {
            if (dailyTime != null && dailyTime > 0) {
                str1 = String.valueOf(viewingLimit.getDay1());
                RenewalUtil.setMusicViewingLimitStr(layout, viewingLimit.getBegin_view_flg(), str1, mContext);
            }
        }
    }
}
