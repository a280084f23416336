/*
 * Feeds a RecyclerView with an optional banner row followed by one row per present entry, and
 * reports taps to an AdapterView.OnItemClickListener. setData resets both lists and, when the
 * image path is non-empty, puts the banner at position 0; addData then appends entries.
 * rowSectionTypeList holds one view type per adapter position, while presentInfoList holds only
 * the entries, so data positions are shifted by MRB_SECTION_NUM (0 or 1) to reach their entry.
 * Neither setData nor addData notifies the RecyclerView, so the caller must call a notify method
 * after changing data.
 */
package com.brinoren.sfs.tenant.module.webcontents.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.response.renewal.GetPresentListResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PresentListRecyclerAdapter extends RecyclerView.Adapter<PresentListRecyclerAdapter.ViewHolder> {

    /**
     * Passed as the id argument of onItemClick so the listener can tell a banner tap from an entry
     * tap.
     */
    public static final int ON_TAP_MRB_SECTION  = 1;
    public static final int ON_TAP_DATA_SECTION = 2;

    /**
     * These values double as the view types returned by getItemViewType and stored in
     * rowSectionTypeList.
     */
    private final int MRB_SECTION  = 0;
    private final int DATA_SECTION = 1;
    /**
     * Row counts behind getItemCount: MRB_SECTION_NUM is 1 only when a banner image path was
     * given, and DATA_SECTION_NUM mirrors presentInfoList.size().
     */
    private int MRB_SECTION_NUM = 0;
    private int DATA_SECTION_NUM = 0;
    /**
     * Stays null until setData runs, so addData needs setData to have been called first.
     */
    private ArrayList<Integer> rowSectionTypeList = null;
    private Context mContext = null;
    private List<GetPresentListResponseBean.present_info> presentInfoList = new ArrayList<>(0);
    protected AdapterView.OnItemClickListener listener = null;
    private ImageLoader mImageLoader = null;
    private String mSubscriptionImagePath = "";

    public PresentListRecyclerAdapter(Context context) {
        super();

        this.mContext = context;
        // The context must be a GlobalNaviActivity whose application is a TenantApplication, or
        // these casts throw; the one image loader serves both the banner and the thumbnails.
        mImageLoader = ((TenantApplication) ((GlobalNaviActivity)context).getApplication()).getImageLoader();
    }

    /**
     * Any failure reading the type list, such as it still being null, falls back to DATA_SECTION.
     */
    @Override
    public int getItemViewType(int position) {
        Timber.d("getItemViewType start position :: " + position);
        int ret = DATA_SECTION;

        try {
            ret = rowSectionTypeList.get(position).intValue();
        } catch (Exception e) {
        }
        return ret;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Timber.d("onCreateViewHolder start viewType :: " + viewType);
        // Each type inflates its own row layout; ViewHolder then picks the matching group field
        // from the root view id.
        if(viewType == this.MRB_SECTION) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_member_registration_banner, parent, false));
        } else if (viewType == this.DATA_SECTION) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_list, parent, false));
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Timber.d("onBindViewHolder start position :: " + position);
        if(getItemViewType(position) == this.MRB_SECTION){
            CustomImageLoaderView newsUrlImageView = (CustomImageLoaderView) holder.memberGroup.findViewById(R.id.memberRegistrationImage);
            newsUrlImageView.setImageUrl(mSubscriptionImagePath, mImageLoader);

            WindowManager wm = (WindowManager)  mContext.getSystemService(Context.WINDOW_SERVICE);
            Point point = RenewalUtil.getDisplaySize(wm, mContext);
            // The banner spans the display width less 12dp on each side, at 16:9; for example a
            // 1080px display where 12dp is 36px gives width 1008 and height 1008*9/16 = 567.
            int width = point.x - RenewalUtil.convertDpToPx(mContext, 12) * 2;
            int height = width * 9 / 16;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
            lp.gravity = Gravity.CENTER;
            newsUrlImageView.setLayoutParams(lp);

            newsUrlImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The banner reports its adapter position, with ON_TAP_MRB_SECTION as the id.
                    listener.onItemClick(null, holder.memberGroup, position, ON_TAP_MRB_SECTION);
                }
            });
        } else if(getItemViewType(position) == this.DATA_SECTION) {
            // Subtracting the banner count maps adapter position to list index: with a banner,
            // position 3 reads entry 2; without one, it reads entry 3.
            final GetPresentListResponseBean.present_info presentInfo = presentInfoList.get(position - MRB_SECTION_NUM);
            Timber.d("onBindViewHolder position ::" + position + " presentInfo :: " + presentInfo);
            Timber.d("onBindViewHolder position ::" + position + " presentInfo.getPresent_id() :: " + presentInfo.getPresent_id());
            Timber.d("onBindViewHolder position ::" + position + " presentInfo.getThumbnail() :: " + presentInfo.getThumbnail());
            Timber.d("onBindViewHolder position ::" + position + " presentInfo.getPresent_title() :: " + presentInfo.getPresent_title());

            holder.dataGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entry taps pass the present id in the position slot rather than the adapter
                    // position, with ON_TAP_DATA_SECTION as the id.
                    listener.onItemClick(null, holder.dataGroup, presentInfo.getPresent_id(), ON_TAP_DATA_SECTION);
                }
            });

            NetworkImageView webcontentsThumbnail = (NetworkImageView) holder.dataGroup.findViewById(R.id.webcontents_thumbnail);
            webcontentsThumbnail.setImageUrl(presentInfo.getThumbnail(), mImageLoader);

            TextView webcontentsText = (TextView) holder.dataGroup.findViewById(R.id.webcontents_title);
            webcontentsText.setText(presentInfo.getPresent_title());

            webcontentsText = (TextView) holder.dataGroup.findViewById(R.id.webcontents_body_text);
            webcontentsText.setText(presentInfo.getBody_text());

            webcontentsText = (TextView) holder.dataGroup.findViewById(R.id.webcontents_publish_start_date);
            webcontentsText.setText(presentInfo.getPublish_start_date());
        }
    }

    @Override
    public int getItemCount() {
        Timber.d("getItemCount start MRB_SECTION_NUM :: " + MRB_SECTION_NUM + " DATA_SECTION_NUM :: " + DATA_SECTION_NUM);
        return MRB_SECTION_NUM + DATA_SECTION_NUM;
    }

    /**
     * Counts entries only, leaving out the banner row.
     */
    public int getDataCount() {
        return DATA_SECTION_NUM;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces all content: the type list is cleared, old entries are dropped, the banner is
     * decided by imagePath, then results are appended through addData.
     */
    public void setData(GetPresentListResponseBean.present_info[] results, String imagePath) {
        Timber.d("setData start :: ");
        if(rowSectionTypeList == null) {
            rowSectionTypeList = new ArrayList<>(0);
        } else {
            rowSectionTypeList.clear();
        }

        mSubscriptionImagePath = imagePath;
        // A non-empty path adds the banner as the first type entry, ahead of every data row.
        if(mSubscriptionImagePath.length() > 0){
            MRB_SECTION_NUM = 1;
            rowSectionTypeList.add(Integer.valueOf(MRB_SECTION));
        } else {
            MRB_SECTION_NUM = 0;
        }

        // A fresh list rather than clear(), so entries from the previous call are dropped.
        presentInfoList = new ArrayList<>(0);

        addData(results);

        Timber.d("setData end rowSectionTypeList.size() :: " + rowSectionTypeList.size());
    }

    /**
     * Appends each result to both lists in step, keeping one type entry per data row after the
     * banner; an empty array adds nothing.
     */
    public void addData(GetPresentListResponseBean.present_info[] results) {
        for (int i = 0;i < results.length;i++) {
            presentInfoList.add(results[i]);
            rowSectionTypeList.add(Integer.valueOf(DATA_SECTION));
        }

        DATA_SECTION_NUM = presentInfoList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup memberGroup;
        public ViewGroup dataGroup;

        /**
         * Only the field for the inflated layout is set and the other stays null, so binding must
         * use the group that matches the view type.
         */
        public ViewHolder(View v) {
            super(v);

            if(v.getId() == R.id.member_registration_row) {
                memberGroup = (ViewGroup) v;

            } else if(v.getId() == R.id.webcontents_list_row) {
                dataGroup = (ViewGroup) v;
            }
        }
    }
}
