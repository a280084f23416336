/*
 * Feeds a RecyclerView with an optional member-registration banner row followed by one row per
 * official feed entry. setData resets the state, adds a banner row only when the image path is
 * non-empty, and passes the entries to addData, which appends them while keeping
 * rowSectionTypeList in step with the rows. getItemViewType reads that list, and
 * onCreateViewHolder and onBindViewHolder inflate and fill the matching layout. Adapter positions
 * include the banner, so data rows are found by subtracting MRB_SECTION_NUM, both here and in
 * getOfficialInfo. Taps on either kind of row go to one AdapterView.OnItemClickListener, with
 * ON_TAP_MRB_SECTION or ON_TAP_DATA_SECTION passed as the id argument.
 */
package com.brinoren.sfs.tenant.module.renewal.contents.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.response.FCTOfficialFeedListResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 更新情報リストView用アダプター
 */

public class ContentsMoreNewsListRecyclerAdapter extends RecyclerView.Adapter<ContentsMoreNewsListRecyclerAdapter.ViewHolder> {

    /**
     * View type values stored in rowSectionTypeList and returned by getItemViewType.
     */
    private final int MRB_SECTION = 0;
    private final int DATA_SECTION = 1;
    /**
     * Row counts per kind: MRB_SECTION_NUM is 0 or 1, and DATA_SECTION_NUM equals
     * officialInfoList.size(); their sum is getItemCount.
     */
    private int MRB_SECTION_NUM = 0;
    private int DATA_SECTION_NUM = 0;

    /**
     * Holds one view type per adapter position; it is null until setData is first called.
     */
    private ArrayList<Integer> rowSectionTypeList = null;

    private Context mContext = null;
    private ImageLoader mImageLoader;

    private List<FCTOfficialFeedListResponseBean.Fanfeed_list_info> officialInfoList = new ArrayList<FCTOfficialFeedListResponseBean.Fanfeed_list_info>(0);
    /**
     * Set through setOnItemClickListener before any row can be tapped, since both click handlers
     * call it directly.
     */
    protected AdapterView.OnItemClickListener listener = null;
    private String mSubscriptionImagePath = "";
    private boolean mIsMember = false;

    public static final int ON_TAP_MRB_SECTION = 1;
    public static final int ON_TAP_DATA_SECTION = 2;

    public ContentsMoreNewsListRecyclerAdapter(Context tContext) {
        super();
        mContext = tContext;
        // The Context must be a GlobalNaviActivity whose Application is a TenantApplication, or
        // these casts throw ClassCastException; the shared ImageLoader comes from there.
        mImageLoader = ((TenantApplication) ((GlobalNaviActivity) mContext).getApplication()).getImageLoader();
    }

    @Override
    public int getItemViewType(int position) {
        Timber.d("getItemViewType start position :: " + position);
        // Falls back to DATA_SECTION when rowSectionTypeList is null or the position is outside
        // its range, because the exception is swallowed.
        int type = 1;
        try {
            type = rowSectionTypeList.get(position);
        } catch (Exception e) {
        }
        return type;
    }

    @Override
    public ContentsMoreNewsListRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent , final int viewType) {
        Timber.d("onCreateViewHolder start viewType :: " + viewType);
        if (viewType == MRB_SECTION) {
            return new ContentsMoreNewsListRecyclerAdapter.ViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_member_registration_banner, parent, false));
        } else if (viewType == DATA_SECTION) {
            return new ContentsMoreNewsListRecyclerAdapter.ViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_contents_more_news_list, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final ContentsMoreNewsListRecyclerAdapter.ViewHolder holder, final int position) {
        Timber.d("onBindViewHolder start position :: " + position);
        if (getItemViewType(position) == MRB_SECTION) {
            // memberGroup is set only on holders inflated from the banner layout, so this branch
            // relies on the view type matching the holder.
            CustomImageLoaderView imageLoaderView = (CustomImageLoaderView) holder.memberGroup.findViewById(R.id.memberRegistrationImage);
            imageLoaderView.setImageUrl(mSubscriptionImagePath, mImageLoader);
            Point dispSize = RenewalUtil.getDisplaySize((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE), mContext);
            // The banner spans the display minus 12dp on each side, at a 16:9 ratio. For example,
            // on a 1080px display where 12dp converts to 36px, width = 1080 - 72 = 1008 and height
            // = 1008 * 9 / 16 = 567.
            int width = dispSize.x - RenewalUtil.convertDpToPx(mContext, 12) * 2;
            int height = width * 9 / 16;
            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(width, height);
            imageParams.gravity = Gravity.CENTER;
            imageLoaderView.setLayoutParams(imageParams);
            imageLoaderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the adapter position, and the listener receives
                    // ON_TAP_MRB_SECTION in the id argument.
                    listener.onItemClick(null, holder.memberGroup, position, ON_TAP_MRB_SECTION);
                }
            });
        } else if (getItemViewType(position) == DATA_SECTION) {
            // Subtracting the banner count turns the adapter position into a list index; with a
            // banner, position 3 reads entry 2.
            final FCTOfficialFeedListResponseBean.Fanfeed_list_info officialInfo = officialInfoList.get(position - MRB_SECTION_NUM);
            Timber.d("onBindViewHolder position ::" + position + " officialInfo :: " + officialInfo);
            Timber.d("onBindViewHolder position ::" + position + " officialInfo.getArticle_no() :: " + officialInfo.getArticle_no());
            Timber.d("onBindViewHolder position ::" + position + " officialInfo.getThumbnail() :: " + officialInfo.getThumbnail());
            Timber.d("onBindViewHolder position ::" + position + " officialInfo.getArticle_title() :: " + officialInfo.getArticle_title());

            holder.dataGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the raw adapter position, which getOfficialInfo converts back to the
                    // entry using the same offset.
                    listener.onItemClick(null, holder.dataGroup, position, ON_TAP_DATA_SECTION);
                }
            });

            final NetworkImageView networkImageView = (NetworkImageView) holder.dataGroup.findViewById(R.id.contents_more_news_thumbnail);
            Timber.d("onBindViewHolder position ::" + position + " networkImageView :: " + networkImageView);
            Timber.d("onBindViewHolder position ::" + position + " mImageLoader :: " + mImageLoader);
            // Rows with a thumbnail let the main layout match the parent height, while rows
            // without one hide the image and fix the layout at 80dp. Both branches set the height
            // on every bind because holders are reused across rows of either kind.
            if (officialInfo.getThumbnail() != null) {
                networkImageView.setImageUrl(officialInfo.getThumbnail(), mImageLoader);
                networkImageView.setVisibility(View.VISIBLE);
                RelativeLayout linearLayout = (RelativeLayout) holder.dataGroup.findViewById(R.id.contents_more_news_row_main_layout);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
                layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                linearLayout.setLayoutParams(layoutParams);
            } else {
                networkImageView.setVisibility(View.GONE);
                RelativeLayout linearLayout = (RelativeLayout) holder.dataGroup.findViewById(R.id.contents_more_news_row_main_layout);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
                layoutParams.height = RenewalUtil.convertDpToPx(mContext, 80);
                linearLayout.setLayoutParams(layoutParams);
            }

            TextView titleView = (TextView) holder.dataGroup.findViewById(R.id.contents_more_news_title);
            titleView.setText(officialInfo.getArticle_title());

            View textBodyView = holder.dataGroup.findViewById(R.id.contents_more_news_body_text);
            // The body text is hidden on every row of this list.
            textBodyView.setVisibility(View.GONE);

            TextView showDateView = (TextView) holder.dataGroup.findViewById(R.id.contents_more_news_publish_start_date);
            showDateView.setText(officialInfo.getPublish_start_date());

            TextView partFreeView = (TextView) holder.dataGroup.findViewById(R.id.contents_more_news_part_free);
            // The part-free label shows only for non-members on entries whose members_only_flg is
            // 0; INVISIBLE keeps its space in the layout.
            if ((!mIsMember) && officialInfo.getMembers_only_flg() == 0) {
                partFreeView.setVisibility(View.VISIBLE);
            } else {
                partFreeView.setVisibility(View.INVISIBLE);
            }

            // The divider is hidden only on the very first row of the list, which is data row 0
            // when no banner precedes it; with a banner, every data row shows it.
            if (position - MRB_SECTION_NUM == 0 && MRB_SECTION_NUM == 0) {
                holder.dataGroup.findViewById(R.id.contents_more_news_border_line).setVisibility(View.GONE);
            } else {
                holder.dataGroup.findViewById(R.id.contents_more_news_border_line).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        Timber.d("getItemCount start MRB_SECTION_NUM :: " + MRB_SECTION_NUM + " DATA_SECTION_NUM :: " + DATA_SECTION_NUM);
        return MRB_SECTION_NUM + DATA_SECTION_NUM;
    }

    /**
     * Number of feed entries, not counting the banner row.
     */
    public int getDataCount() {
        return DATA_SECTION_NUM;
    }

    /**
     * Maps an adapter position to its feed entry. It returns null for the banner position (index
     * -1) or any out-of-range position, since the exception is swallowed.
     */
    public FCTOfficialFeedListResponseBean.Fanfeed_list_info getOfficialInfo(int position) {
        FCTOfficialFeedListResponseBean.Fanfeed_list_info officialInfo = null;
        try {
            officialInfo = officialInfoList.get(position - MRB_SECTION_NUM);
        } catch (Exception e) {
        }
        return officialInfo;
    }

    // ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup memberGroup;
        public ViewGroup dataGroup;

        /**
         * Picks the field from the root view's id, so one of memberGroup and dataGroup is set and
         * the other stays null; a root with neither id leaves both null.
         */
        public ViewHolder(View view) {
            super(view);
            if (view.getId() == R.id.member_registration_row) {
                memberGroup = (ViewGroup) view;
            } else if (view.getId() == R.id.contents_more_news_list_row) {
                dataGroup = (ViewGroup) view;
            }
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        listener = l;
    }


    /**
     * Replaces all rows: the type list is cleared and the entry list is recreated before addData
     * refills them. subscriptionImagePath must not be null because its length is read. No notify
     * call is made here, so the caller has to notify the RecyclerView afterwards.
     */
    public void setData(FCTOfficialFeedListResponseBean.Fanfeed_list_info[] officialInfoColumns, String subscriptionImagePath, boolean isMember) {
        Timber.d("setData start :: ");
        if (rowSectionTypeList == null) {
            rowSectionTypeList = new ArrayList<Integer>(0);
        } else {
            rowSectionTypeList.clear();
        }

        mIsMember = isMember;

        mSubscriptionImagePath = subscriptionImagePath;
        // A non-empty path places the banner at position 0, ahead of every data row.
        if (subscriptionImagePath.length() > 0) {
            rowSectionTypeList.add(MRB_SECTION);
            MRB_SECTION_NUM = 1;
        } else {
            MRB_SECTION_NUM = 0;
        }

        officialInfoList = new ArrayList<FCTOfficialFeedListResponseBean.Fanfeed_list_info>(0);
        addData(officialInfoColumns);
        Timber.d("setData end rowSectionTypeList.size() :: " + rowSectionTypeList.size());
    }

    /**
     * Appends entries after the existing rows and adds one DATA_SECTION type per entry, so the
     * type list stays aligned with positions. setData must have run first, since
     * rowSectionTypeList is null before that. Like setData, this does not notify observers.
     */
    public void addData(FCTOfficialFeedListResponseBean.Fanfeed_list_info[] officialInfoColumns) {
        for (int i = 0; i < officialInfoColumns.length; i++) {
            officialInfoList.add(officialInfoColumns[i]);
            rowSectionTypeList.add(DATA_SECTION);
        }
        DATA_SECTION_NUM = officialInfoList.size();
    }
}
