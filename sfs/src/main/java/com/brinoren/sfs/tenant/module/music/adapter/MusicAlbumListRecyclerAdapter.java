/*
 * Feeds a RecyclerView with a list of music albums, optionally preceded by one wide banner row
 * that shows a subscription image. setData rebuilds two parallel structures: rowSectionTypeList
 * holds the row type of every adapter position, and musicAlbumInfoList holds only the albums;
 * addData appends to both. getItemViewType, onCreateViewHolder and onBindViewHolder read the type
 * list to pick a layout and a binding. An album row's index is its position minus the banner
 * count. Taps on either row kind go to a single AdapterView.OnItemClickListener, with the row kind
 * passed in its id argument. setData must run before addData, because only setData creates the
 * type list.
 */
package com.brinoren.sfs.tenant.module.music.adapter;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.music;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MusicAlbumListRecyclerAdapter extends RecyclerView.Adapter<MusicAlbumListRecyclerAdapter.ViewHolder> {
    /**
     * Passed as the id argument of onItemClick so the receiver can tell a banner tap (1) from an
     * album tap (2).
     */
    public static final int ON_TAP_MRB_SECTION = 1;
    public static final int ON_TAP_DATA_SECTION = 2;

    /**
     * Row type codes stored in rowSectionTypeList and returned by getItemViewType;
     * onCreateViewHolder uses them to choose the layout.
     */
    private final int MRB_SECTION = 0;
    private final int DATA_SECTION = 1;
    /**
     * Number of banner rows, 0 or 1, set by setData; it is the offset between an adapter position
     * and an index into musicAlbumInfoList.
     */
    private int MRB_SECTION_NUM = 0;
    /**
     * Number of albums, refreshed from musicAlbumInfoList.size() by addData; getItemCount is
     * MRB_SECTION_NUM plus this value.
     */
    private int DATA_SECTION_NUM = 0;
    /**
     * Row type per adapter position, so after setData its size equals getItemCount; null until the
     * first setData.
     */
    private ArrayList<Integer> rowSectionTypeList = null;

    private Context mContext = null;
    private ImageLoader mImageLoader;
    private List<music> musicAlbumInfoList = new ArrayList<music>(0);
    private int userMemberLevel;
    protected AdapterView.OnItemClickListener listener = null;
    /**
     * Banner image URL; a non-empty value is what makes setData add the banner row.
     */
    private String mSubscriptionImagePath = "";
    /**
     * When true, the free mark is hidden on every album row.
     */
    private boolean mIsMember = false;
    /* ************************************************************************ */
    /*  LifeCycle                                                               */
    /* ************************************************************************ */
    public MusicAlbumListRecyclerAdapter(Context context) {
        super();

        mContext = context;

        // The context must be a GlobalNaviActivity whose Application is a TenantApplication,
        // otherwise these casts throw ClassCastException; the ImageLoader used for every image
        // comes from that application.
        GlobalNaviActivity activity = (GlobalNaviActivity)context;
        TenantApplication tenantApplication = (TenantApplication)activity.getApplication();
        mImageLoader = tenantApplication.getImageLoader();
    }

    /* ************************************************************************ */
    /*  RecyclerViewAdapter implements Start                                    */
    /* ************************************************************************ */
    @Override
    public int getItemViewType(final int position) {
        Timber.d("getItemViewType start position :: " + position);

        int itemViewType = DATA_SECTION;

        // Falls back to DATA_SECTION when the list is still null or the position lies outside it,
        // so only MRB_SECTION or DATA_SECTION is ever returned.
        try {
            itemViewType = rowSectionTypeList.get(position).intValue();
        } catch (Exception e) {
            // 何もしない
        }

        return itemViewType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Timber.d("onCreateViewHolder start viewType :: " + viewType);

        // getItemViewType yields only these two types, so the null return below is not reached
        // through it.
        if (viewType == MRB_SECTION) {
            // 会員登録帯セクション用
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_member_registration_banner, parent, false));
        } else if (viewType == DATA_SECTION) {
            // 商品情報アイテムセクション用
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_module_music_grid_item, parent, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Timber.d("onBindViewHolder start position :: " + position);

        // Banner row: the image is as wide as the display minus a 12dp margin on each side, at a
        // 16:9 ratio.
        if (getItemViewType(position) == MRB_SECTION) {
            CustomImageLoaderView imageView = (CustomImageLoaderView)holder.memberGroup.findViewById(R.id.memberRegistrationImage);

            imageView.setImageUrl(mSubscriptionImagePath, mImageLoader);

            Point point = RenewalUtil.getDisplaySize((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE), mContext);
            Timber.d("onBindViewHolder point.x :: " + point.x);
            // Example: a 1080px display where 12dp equals 36px gives width 1080 - 72 = 1008 and
            // height 1008 * 9 / 16 = 567 with integer division.
            int width = point.x - (RenewalUtil.convertDpToPx(mContext, 12) * 2);
            int height = width * 9 / 16;

            Timber.d("onBindViewHolder width :: " + width + " height :: " + height);

            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(width, height);

            imageParams.gravity = Gravity.CENTER;
            imageView.setLayoutParams(imageParams);

            // A listener must have been set through setOnItemClickListener before a tap; the
            // reported position is the one captured when the row was bound.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(null, holder.memberGroup, position, ON_TAP_MRB_SECTION);
                }
            });

            holder.memberGroup.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));
        } else if (getItemViewType(position) == DATA_SECTION) {
            Timber.d(" holder.dataGroup :: " + holder.dataGroup);

            // Album row: with a banner present, position 3 reads album index 2; without one, the
            // position is the index.
            music musicAlbumInfo = musicAlbumInfoList.get(position - MRB_SECTION_NUM);

            CustomImageLoaderView contentsNetworkImageView = (CustomImageLoaderView)holder.dataGroup.findViewById(R.id.music_series_list_thumbnail);
            contentsNetworkImageView.setDefaultImageResId(R.drawable.default_loading_image_background);
            contentsNetworkImageView.setErrorImageResId(R.drawable.error_loading_image_background);
            contentsNetworkImageView.setImageUrl(musicAlbumInfo.getImage_small_url(), mImageLoader);

            TextView titleTextView = (TextView)holder.dataGroup.findViewById(R.id.music_series_list_title);
            titleTextView.setText(musicAlbumInfo.getTitle());

            TextView nameTextView = (TextView)holder.dataGroup.findViewById(R.id.music_artist_name);
            nameTextView.setText(musicAlbumInfo.getArtist());

            ImageView partFreeMark = (ImageView)holder.dataGroup.findViewById(R.id.part_free_mark);
            TextView partFreeMarkText = (TextView)holder.dataGroup.findViewById(R.id.part_free_mark_text);
            // The free mark and its text appear only for non-members and only on albums whose free
            // flag equals 1.
            if (!mIsMember && musicAlbumInfo.getFree_flg() == 1) {
                partFreeMark.setVisibility(View.VISIBLE);
                partFreeMarkText.setVisibility(View.VISIBLE);
            } else {
                partFreeMark.setVisibility(View.INVISIBLE);
                partFreeMarkText.setVisibility(View.INVISIBLE);
            }

            TextView priceTextView = (TextView)holder.dataGroup.findViewById(R.id.music_series_list_price_text);

            // A null or empty minimum price label takes the price view out of the layout with
            // GONE; otherwise the label is shown with a fullwidth tilde appended.
            if (musicAlbumInfo.getMin_price_label() != null) {
                if (musicAlbumInfo.getMin_price_label().length() > 0) {
                    priceTextView.setText(musicAlbumInfo.getMin_price_label() + " \uff5e");
                    priceTextView.setVisibility(View.VISIBLE);
                } else {
                    priceTextView.setText("");
                    priceTextView.setVisibility(View.GONE);
                }
            } else {
                priceTextView.setText("");
                priceTextView.setVisibility(View.GONE);
            }

            // The bordered background (COL_HMENU_BASE fill, 1dp COL_DARKGRAY stroke) is built only
            // for a visible price; setBackground needs API 16, so older versions use
            // setBackgroundDrawable.
            if (priceTextView.getVisibility() == View.VISIBLE) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));
                drawable.setStroke(RenewalUtil.convertDpToPx(mContext, 1), ContextCompat.getColor(mContext, R.color.COL_DARKGRAY));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    priceTextView.setBackground(drawable);
                } else {
                    priceTextView.setBackgroundDrawable(drawable);
                }
            }

            holder.dataGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(null, holder.dataGroup, position, ON_TAP_DATA_SECTION);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        Timber.d("getItemCount start MRB_SECTION_NUM :: " + MRB_SECTION_NUM + " DATA_SECTION_NUM :: " + DATA_SECTION_NUM);

        return MRB_SECTION_NUM + DATA_SECTION_NUM;
    }

    /**
     * Only one of the two groups is non-null, chosen by the root view id of the inflated layout,
     * so each row kind must read its own field.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup memberGroup;
        public ViewGroup dataGroup;

        public ViewHolder(View view) {
            super(view);

            if (view.getId() == R.id.member_registration_row) {
                memberGroup = (ViewGroup) view;
            } else if (view.getId() == R.id.music_album_list_row) {
                dataGroup = (ViewGroup) view;
            }
        }
    }
    /* ************************************************************************ */
    /*  RecyclerViewAdapter implements End                                      */
    /* ************************************************************************ */

    /* ************************************************************************ */
    /*  Public                                                                  */
    /* ************************************************************************ */

    public int getDataCount() {
        // Counts albums only, without the banner row.
        return DATA_SECTION_NUM;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces all content: clears both lists, puts the banner type first when mrbImagePath is
     * non-empty, then appends the albums through addData. mrbImagePath must not be null, since its
     * length is read. Example: a path and 4 albums give the type list [0,1,1,1,1] and 5 items. No
     * change notification is sent, so the caller must notify the RecyclerView.
     */
    public void setData(music[] albumInfoList, String mrbImagePath, boolean isMember) {
        Timber.d("setData start :: ");

        if (rowSectionTypeList == null) {
            rowSectionTypeList = new ArrayList<Integer>(0);
        } else {
            rowSectionTypeList.clear();
        }

        mIsMember = isMember;
        mSubscriptionImagePath = mrbImagePath;
        if (mSubscriptionImagePath.length() > 0) {
            rowSectionTypeList.add(MRB_SECTION);

            MRB_SECTION_NUM = 1;
        } else {
            MRB_SECTION_NUM = 0;
        }

        if (musicAlbumInfoList == null) {
            musicAlbumInfoList = new ArrayList<music>(0);
        } else {
            musicAlbumInfoList.clear();
        }

        addData(albumInfoList);
        Timber.d("setData end rowSectionTypeList.size() :: " + rowSectionTypeList.size());

    }

    /**
     * Appends albums after the existing ones and one DATA_SECTION entry per album, keeping both
     * lists in step; relies on rowSectionTypeList created by an earlier setData and sends no
     * change notification.
     */
    public void addData(music[] albumInfoList) {
        for(int index = 0; index< albumInfoList.length; index++) {
            musicAlbumInfoList.add(albumInfoList[index]);
            rowSectionTypeList.add(DATA_SECTION);
        }

        DATA_SECTION_NUM = musicAlbumInfoList.size();
    }

    /**
     * Returns null instead of throwing when the position has no album, including the banner
     * position itself, which maps to index -1.
     */
    public music getMusicAlbumInfo(int position) {
        music MusicAlbumInfo = null;

        try {
            MusicAlbumInfo = musicAlbumInfoList.get(position - MRB_SECTION_NUM);
        } catch (Exception e) {
            // 何もしない
        }

        return MusicAlbumInfo;
    }

    /**
     * Banner rows take span 2 and album rows span 1; since getItemViewType yields only these two
     * types, the 0 default is never returned.
     */
    public int getSpanSize(int position) {
        int spanSize = 0;

        if (getItemViewType(position) == MRB_SECTION) {
            spanSize = 2;
        } else if (getItemViewType(position) == DATA_SECTION) {
            spanSize = 1;
        }

        return spanSize;
    }

    /**
     * ユーザーの会員レベル設定
     * @param userMemberLebel (int)
     */
    public void setUserMemberLebel(int userMemberLebel) {
        if(userMemberLevel != userMemberLebel){
            userMemberLevel = userMemberLebel;
        }
    }

}
