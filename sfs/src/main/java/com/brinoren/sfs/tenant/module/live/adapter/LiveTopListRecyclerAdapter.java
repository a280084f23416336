/*
 * Feeds a RecyclerView with an optional banner row followed by one row per live item. setData
 * empties both lists, puts a banner entry first when the image path is non-empty, then lets
 * addData append the items. rowSectionTypeList holds one view type per adapter position, and
 * MRB_SECTION_NUM offsets positions into liveInfoList. onCreateViewHolder inflates a layout per
 * type, ViewHolder keeps the root as memberGroup or dataGroup by its view id, and onBindViewHolder
 * fills it. Taps go to the registered OnItemClickListener with ON_TAP_MRB_SECTION or
 * ON_TAP_DATA_SECTION as the id argument.
 */
package com.brinoren.sfs.tenant.module.live.adapter;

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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.renewal.data.live;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class LiveTopListRecyclerAdapter extends RecyclerView.Adapter<LiveTopListRecyclerAdapter.ViewHolder> {

    /**
     * Passed as the id argument of onItemClick, with a null parent, so the listener can tell a
     * banner tap from a live item tap.
     */
    public static final int ON_TAP_MRB_SECTION	= 1;
    public static final int ON_TAP_DATA_SECTION	= 2;


    // private member variable
    private final int MRB_SECTION	= 0;
    /**
     * View type codes: MRB_SECTION (0) and DATA_SECTION (1) are stored in rowSectionTypeList and
     * returned from getItemViewType.
     */
    private final int DATA_SECTION	= 1;
    /**
     * Number of banner rows, 0 or 1. setData sets it, and it is subtracted from adapter positions
     * to index liveInfoList.
     */
    private int MRB_SECTION_NUM		= 0;
    /**
     * Total items in liveInfoList after the last addData; getItemCount returns MRB_SECTION_NUM
     * plus this.
     */
    private int DATA_SECTION_NUM	= 0;

    /**
     * One view type per adapter position; null until the first setData, so addData must not run
     * before it.
     */
    private ArrayList<Integer> rowSectionTypeList	= null;

    private Context			mContext		= null;
    private List<live> liveInfoList	= new ArrayList<>(0);
    private ImageLoader		mImageLoader;

    /**
     * At member level 0, bound rows show or hide the free marks; any other level leaves their
     * visibility as inflated or as last set.
     */
    private int                     userMemberLevel;

    protected AdapterView.OnItemClickListener listener = null;

    private String mSubscriptionImagePath = "";

    /**
     * The context must be a GlobalNaviActivity whose application is a TenantApplication, as both
     * casts require; its image loader serves every row.
     */
    public LiveTopListRecyclerAdapter(Context context) {
        mContext = context;
        mImageLoader = ((TenantApplication) ((GlobalNaviActivity) context).getApplication()).getImageLoader();
    }

    @Override
    public int getItemViewType(int position) {
        Timber.d("getItemViewType start position :: " +  position);
        int type = DATA_SECTION;

        // Positions past the list, or a call before setData, fall into the empty catch and are
        // treated as DATA_SECTION.
        try {
            type = rowSectionTypeList.get(position);
        } catch (Exception e) {}

        return type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Timber.d("onCreateViewHolder start viewType :: " + viewType);

        ViewHolder viewHolder = null;
        if(viewType == MRB_SECTION) {
            viewHolder = new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row_module_member_registration_banner, viewGroup, false));
        }
        else if(viewType == DATA_SECTION) {
            viewHolder = new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row_module_live_top_list, viewGroup, false));
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Timber.d("onBindViewHolder start position :: " + position);

        if(getItemViewType(position) == MRB_SECTION) {
            CustomImageLoaderView	imageView = holder.memberGroup.findViewById(R.id.memberRegistrationImage);
            imageView.setImageUrl(mSubscriptionImagePath, mImageLoader);

            // イメージ
            Point displaySz = RenewalUtil.getDisplaySize((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE),
                    mContext);
            // Worked example: a 1080 px wide display and 72 px from convertDpToPx give width 1080
            // - 144 = 936 and height 9 * 936 / 16 = 526 with integer division, a 16:9 banner with
            // equal side margins.
            int space = RenewalUtil.convertDpToPx(mContext, 24);
            int imageWidth = displaySz.x - (space * 2);
            int imageHeight = 9 * imageWidth / 16;

            FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(imageWidth, (int) imageHeight );
            layout.gravity = Gravity.CENTER;
            imageView.setLayoutParams(layout);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time together with the banner row's
                    // root view.
                    listener.onItemClick(null, holder.memberGroup, position, ON_TAP_MRB_SECTION);
                }
            });

            holder.memberGroup.setBackgroundColor(ContextCompat.getColor(mContext,R.color.COL_HMENU_BASE));
        } else if (getItemViewType(position) == DATA_SECTION) {

            Timber.d(" holder.dataGroup :: " + holder.dataGroup);
            // With a banner, position 3 maps to liveInfoList index 2; without one, the index
            // equals the position.
            live liveInfo = liveInfoList.get(position - MRB_SECTION_NUM);

            NetworkImageView thumbnail = holder.dataGroup.findViewById(R.id.live_top_list_thumbnail_imageview);
            String url = liveInfo.getThumbnail_url();
            // Null and empty URLs are both passed to the image view as null rather than as a
            // string.
            if (url != null && url.length() != 0) {
                thumbnail.setImageUrl(url, mImageLoader);
            } else {
                thumbnail.setImageUrl(null, mImageLoader);
            }

            TextView tvTitle = holder.dataGroup.findViewById(R.id.live_top_list_title_text);
            tvTitle.setText(liveInfo.getTitle());

            TextView tvSchedule = holder.dataGroup.findViewById(R.id.live_top_list_schedule_text);
            // A missing status text, or one containing 3000/1/1, leaves the schedule line empty;
            // any other text is shown as is.
            if (liveInfo.getDelivery_status_text() == null || -1 < liveInfo.getDelivery_status_text().indexOf("3000/1/1")) {
                tvSchedule.setText("");

            } else {
                 tvSchedule.setText(liveInfo.getDelivery_status_text());
            }
            Timber.d( "liveInfo.getDelivery_status_text():" + liveInfo.getDelivery_status_text() );

            // 会員レベル0の場合、無料対象マークの表示を切り替える
            if (userMemberLevel == 0) {
                ImageView ivPartFreeMark = holder.dataGroup.findViewById(R.id.part_free_mark);
                TextView ivPartFreeMarkText = holder.dataGroup.findViewById(R.id.part_free_mark_text);
                ImageView ivNext = holder.dataGroup.findViewById(R.id.live_top_menu_item_next);

                // The three views appear together when getFree_flg() is 1; otherwise they become
                // INVISIBLE and keep their layout space.
                if ( liveInfo.getFree_flg() == 1 ) {
                    ivPartFreeMark.setVisibility( View.VISIBLE );
                    ivPartFreeMarkText.setVisibility(View.VISIBLE);
                    ivNext.setVisibility(View.VISIBLE);
                } else {
                    ivPartFreeMark.setVisibility( View.INVISIBLE );
                    ivPartFreeMarkText.setVisibility(View.INVISIBLE);
                    ivNext.setVisibility(View.INVISIBLE);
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
        Timber.d("getItemCount start MRB_SECTION_NUM :: " +  MRB_SECTION_NUM + " DATA_SECTION_NUM :: " + DATA_SECTION_NUM);
        return MRB_SECTION_NUM + DATA_SECTION_NUM;
    }

    /**
     * Counts live items only, leaving out the banner row.
     */
    public int getDataCount() {
        return DATA_SECTION_NUM;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        listener = itemClickListener;
    }

    /**
     * Replaces all content: both lists are emptied, the banner count is recomputed, then addData
     * refills the items. mrbPathStr must be non-null because its length is read.
     */
    public void setData(live[] liveList, String mrbPathStr) {
        Timber.d("setData start :: " );
        if (rowSectionTypeList == null) {
            rowSectionTypeList  = new ArrayList<> (0);
        } else {
            rowSectionTypeList.clear();
        }

        mSubscriptionImagePath = mrbPathStr;

        if (mSubscriptionImagePath.length() > 0) {
            rowSectionTypeList.add(MRB_SECTION);
            MRB_SECTION_NUM = 1;
        } else {
            MRB_SECTION_NUM = 0;
        }

        if (liveInfoList == null) {
            liveInfoList = new ArrayList<>(0);
        } else {
            liveInfoList.clear();
        }
        addData(liveList);

        Timber.d("setData end rowSectionTypeList.size() :: " + rowSectionTypeList.size());
    }

    public void addData(live[] liveList) {
        // Appends to both lists in step, so rowSectionTypeList stays MRB_SECTION_NUM entries
        // longer than liveInfoList.
        for (int i = 0; i < liveList.length; ++i) {
            liveInfoList.add(liveList[i]);
            rowSectionTypeList.add(DATA_SECTION);
        }
        // Holds the running total, not this batch's size; for example, 5 and then 3 items give 8.
        DATA_SECTION_NUM = liveInfoList.size();
    }

    /**
     * Returns null for the banner position, whose index becomes -1, and for any position past the
     * items, through the caught exception.
     */
    public live getLiveInfo(int position) {
        live liveInfo;
        try {
            liveInfo = liveInfoList.get( position - MRB_SECTION_NUM );
        } catch (Exception e) {
            liveInfo = null;
        }
        return liveInfo;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup memberGroup;
        public ViewGroup dataGroup;

        public ViewHolder(View v) {
            super(v);
            // Only the field matching the inflated root's id is set and the other stays null, so
            // binding relies on the view type matching the layout.
            if (v.getId() == R.id.member_registration_row) {
                memberGroup = (ViewGroup) v;
            } else if (v.getId() == R.id.list_live_top_row) {
                dataGroup = (ViewGroup) v;
            }
        }
    }

    /**
     * A new level only affects rows bound afterwards; rows already shown keep their marks until
     * they are rebound.
     */
    public void setUserMemberLebel( final int memberLevel) {
        if ( userMemberLevel != memberLevel ) {
            userMemberLevel = memberLevel;
        }
    }
}
