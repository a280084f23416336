/*
 * Feeds a RecyclerView with an optional member registration banner as the first row, followed by
 * one row per photo album. setData rebuilds rowSectionTypeList, a per-position list of row types
 * holding the banner entry and then one data entry per album, which getItemViewType reads.
 * MRB_SECTION_NUM (0 or 1) and DATA_SECTION_NUM count the two kinds, and their sum is
 * getItemCount. When a row is mapped to photoAlbumInfoList, its position is shifted down by
 * MRB_SECTION_NUM. Taps on the banner image or on an album row go to the
 * AdapterView.OnItemClickListener, with the tap kind passed in the id argument; getSpanSize gives
 * the banner two spans against one per album.
 */
package com.brinoren.sfs.tenant.module.photo.adapter;

import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.response.PhotoAlbumListV2ResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PhotoAlbumListRecyclerAdapter extends RecyclerView.Adapter<PhotoAlbumListRecyclerAdapter.ViewHolder> {
    /**
     * Row-type values stored in rowSectionTypeList and returned by getItemViewType.
     */
    private final int MRB_SECTION = 0;
    private final int DATA_SECTION = 1;
    private Context mContext = null;
    private List<PhotoAlbumListV2ResponseBean.Photo_album_list_info> photoAlbumInfoList = new ArrayList<>(0);

    private int userMemberLevel;

    /**
     * Passed as the id argument of onItemClick so the listener can tell a banner tap from an album
     * tap.
     */
    public static final int ON_TAP_MRB_SECTION = 1;
    public static final int ON_TAP_DATA_SECTION = 2;

    protected AdapterView.OnItemClickListener listener = null;

    private String mSubscriptionImagePath = "";

    private boolean mIsMember = false;

    /**
     * MRB_SECTION_NUM is 1 when a banner row leads the list and 0 otherwise; DATA_SECTION_NUM
     * equals the album list size after each addData.
     */
    private int MRB_SECTION_NUM       = 0;
    private int DATA_SECTION_NUM      = 0;

    // フォトアルバム画像ロードを行う ImageLoader インスタンス
    private ImageLoader mImageLoader = null;

    /**
     * Holds one row type per adapter position, in display order; it is null until the first
     * setData.
     */
    private ArrayList<Integer> rowSectionTypeList = null;

    public PhotoAlbumListRecyclerAdapter(Context context) {
        this.mContext = context;

        // The context must be a GlobalNaviActivity whose application is a TenantApplication, or
        // these casts throw ClassCastException.
        mImageLoader = ((TenantApplication) ((GlobalNaviActivity) this.mContext).getApplication()).getImageLoader();
    }

    @Override
    public int getItemViewType(int position) {
        Timber.d("getItemViewType start position :: " + position);

        int p = DATA_SECTION;

        try {
            // Any lookup failure, such as a null list before setData or a position past its end,
            // is swallowed, and the row is treated as an album row.
            p = rowSectionTypeList.get(position);
        } catch (Exception e) {
        }
        return p;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        Timber.d("onCreateViewHolder start viewType :: " + viewType);

        if(viewType == MRB_SECTION) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row_module_member_registration_banner, viewGroup, false);
            return new ViewHolder(view);
        }else if (viewType == DATA_SECTION) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_module_photo_album_grid_layout, viewGroup, false);
            return new ViewHolder(view);
        } else {
            // Only the two known view types get a holder; any other value yields null.
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Timber.d("onBindViewHolder start position :: " + position);

        // The type is read again from rowSectionTypeList rather than from the holder, so binding
        // follows the current row type list.
        if(getItemViewType(position) == MRB_SECTION) {
            CustomImageLoaderView age18img = holder.memberGroup.findViewById(R.id.memberRegistrationImage);
            age18img.setImageUrl(mSubscriptionImagePath,mImageLoader);

            WindowManager w = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Point point = RenewalUtil.getDisplaySize(w, mContext);

            Timber.d("onBindViewHolder point.x :: " + point.x);

            int gapLength = RenewalUtil.convertDpToPx(mContext, 12);
            int imgWidth = point.x - ( gapLength * 2 );
            // The banner is sized to the screen width less 12dp on each side, at 16:9 with integer
            // division; for example, a width of 1080px with 12dp = 36px gives 1008 by 567.
            int imgHeight = imgWidth * 9 / 16;

            Timber.d("onBindViewHolder width :: " + imgWidth + " height :: " + imgHeight);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imgWidth, imgHeight);
            layoutParams.gravity = Gravity.CENTER;

            age18img.setLayoutParams(layoutParams);
            age18img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured at bind time, with ON_TAP_MRB_SECTION in the
                    // id slot; setOnItemClickListener must have been called before taps arrive.
                    listener.onItemClick(null, holder.memberGroup, position, ON_TAP_MRB_SECTION);
                }
            });
            holder.memberGroup.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));
        }else if(getItemViewType(position) == DATA_SECTION) {
            Timber.d(" holder.dataGroup :: " + holder.dataGroup);

            // Subtracts the banner row, so with a banner present, adapter position 1 maps to album
            // index 0.
            PhotoAlbumListV2ResponseBean.Photo_album_list_info info = photoAlbumInfoList.get(position - MRB_SECTION_NUM);

            CustomImageLoaderView thumbnailView = holder.dataGroup.findViewById(R.id.music_album_thumbnail);
            thumbnailView.setDefaultImageResId(R.drawable.default_loading_image_background);
            thumbnailView.setErrorImageResId(R.drawable.error_loading_image_background);
            thumbnailView.setImageUrl(info.getImage_mid_url(), mImageLoader);

            ImageView part_free  = holder.dataGroup.findViewById(R.id.part_free_mark);
            TextView part_free_text = holder.dataGroup.findViewById(R.id.part_free_mark_text);

            TextView title  = holder.dataGroup.findViewById(R.id.photo_title);

            title.setText(info.getP_album_title());

            // Part-free marks are hidden on every bind, whatever the membership.
            part_free.setVisibility(View.INVISIBLE);
            part_free_text.setVisibility(View.INVISIBLE);

            holder.dataGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Album taps report the adapter position, which still includes the banner
                    // offset; getPhotoAlbumInfo undoes that offset.
                    listener.onItemClick(null, holder.dataGroup, position, ON_TAP_DATA_SECTION);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        Timber.d("getItemCount start MRB_SECTION_NUM :: " + MRB_SECTION_NUM + " DATA_SECTION_NUM :: " + DATA_SECTION_NUM);

        return  MRB_SECTION_NUM + DATA_SECTION_NUM;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public ViewGroup memberGroup;

        public ViewGroup dataGroup;

        public ViewHolder(View view) {
            super(view);

            // The holder picks which group to fill from the inflated root's id, so each layout's
            // root must carry one of these ids; the other field stays null.
            if(view.getId() == R.id.member_registration_row) {
                memberGroup = (ViewGroup) view;
            }else if(view.getId() == R.id.list_photo_album_row) {
                dataGroup = (ViewGroup) view;
            }
        }
    }

    public int getDataCount() {
        return  DATA_SECTION_NUM;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the row types and the album list from scratch, adding the banner row first when
     * subscriptionImagePath is non-empty; it must run before addData, which needs
     * rowSectionTypeList.
     */
    public void setData(final PhotoAlbumListV2ResponseBean.Photo_album_list_info[] photoAlbumArray,final String subscriptionImagePath, boolean pIsMember) {
        Timber.d("setData start :: ");

        if(rowSectionTypeList == null) {
            rowSectionTypeList = new ArrayList<>(0);
        }else {
            rowSectionTypeList.clear();
        }

        mIsMember = pIsMember;

        mSubscriptionImagePath = subscriptionImagePath;

        // An empty path means no banner, so album rows start at position 0.
        if(mSubscriptionImagePath.length() > 0) {
            rowSectionTypeList.add(MRB_SECTION);
            MRB_SECTION_NUM = 1;
        }else {
            MRB_SECTION_NUM = 0;
        }

        if (this.photoAlbumInfoList == null) {
            this.photoAlbumInfoList = new ArrayList<>(0);
        }else {
            this.photoAlbumInfoList.clear();
        }

        // Appending through addData keeps the row types and DATA_SECTION_NUM in step with the
        // albums.
        addData(photoAlbumArray);

        Timber.d("setData end rowSectionTypeList.size() :: " + rowSectionTypeList.size());
    }

    /**
     * Appends one DATA_SECTION entry per album after the existing rows; no change notification is
     * sent, so callers notify the RecyclerView themselves.
     */
    public void addData(final PhotoAlbumListV2ResponseBean.Photo_album_list_info[] photoAlbumArray) {
        for(int i = 0; i < photoAlbumArray.length; i++) {
            photoAlbumInfoList.add(photoAlbumArray[i]);
            rowSectionTypeList.add(DATA_SECTION);
        }

        // Recounted from the list rather than incremented, so it always equals the number of
        // stored albums.
        DATA_SECTION_NUM = photoAlbumInfoList.size();
    }

    public PhotoAlbumListV2ResponseBean.Photo_album_list_info getPhotoAlbumInfo(int position) {

        try {
            // Maps an adapter position back to an album; with a banner, position 0 gives index -1,
            // and that case or any out-of-range position returns null through the caught
            // exception.
            return  photoAlbumInfoList.get(position - MRB_SECTION_NUM);
        }catch (Exception e) {
            return null;
        }
    }

    /**
     * The banner occupies two spans and each album one; 0 is returned only for a type that is
     * neither.
     */
    public int getSpanSize(int position) {
        if (getItemViewType(position) == MRB_SECTION)
            return 2;
        if(getItemViewType(position) == DATA_SECTION)
            return 1;

        return 0;
    }

    public void setUserMemberLebel(int userLevel) {
        if(userMemberLevel != userLevel) {
            userMemberLevel = userLevel;
        }
    }
}
