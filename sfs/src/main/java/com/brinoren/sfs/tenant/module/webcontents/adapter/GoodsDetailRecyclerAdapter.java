/*
 * Renders a goods detail screen as a vertical RecyclerView list of rows. setData turns the
 * response bean into an ordered list of section type codes and stores the bean and banner image
 * path; getItemCount and getItemViewType read that list, onCreateViewHolder inflates a layout per
 * type, and onBindViewHolder fills each row, mostly by clearing a container and adding freshly
 * built views. Taps on the banner, images, button and non-member message go to the listener set
 * through setOnItemClickListener, with an ON_TAP_ code in the id argument. setData must run before
 * the list is laid out, and the constructor needs a GlobalNaviActivity whose application is a
 * TenantApplication.
 */
package com.brinoren.sfs.tenant.module.webcontents.adapter;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.response.renewal.GetGoodsDetailResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.fanfeed.customview.PageIndicatorView;
import com.brinoren.sfs.tenant.module.fanfeed.customview.SmoothScrollViewPager;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Each row's content is decided by its section code alone, so the same code always yields the same
 * layout and binding branch.
 */
public class GoodsDetailRecyclerAdapter extends RecyclerView.Adapter<GoodsDetailRecyclerAdapter.ViewHolder> {

    /**
     * Section codes 0 to 8 serve both as entries of rowSectionTypeList and as RecyclerView view
     * types; they are separate from the ON_TAP_ codes reported to the listener.
     */
    private final int MRB_SECTION = 0;
    private final int DATE_SECTION = 1;
    private final int TITLE_SECTION = 2;
    private final int TEXT_SECTION = 3;
    private final int IMAGE_SECTION = 4;
    private final int SPACE_SECTION = 5;
    private final int BUTTON_SECTION = 6;
    private final int MISMATCH_SECTION = 7;
    private final int SPACE_SECTION2 = 8;
    //セクションのタイプリスト
    private ArrayList<Integer> rowSectionTypeList = null;
    //親アクティビティ
    private Context mContext = null;
    /**
     * Taken from the application in the constructor and shared by the banner and every image pager
     * adapter.
     */
    private ImageLoader mImageLoader = null;
    /**
     * Assigned at the end of setData; the date, title, text, button and mismatch rows all read
     * their content from it at bind time.
     */
    private GetGoodsDetailResponseBean.DataAttr mDataAttr = null;
    /**
     * Called as onItemClick(null, row view, position or goods id, ON_TAP_ code), so receivers tell
     * taps apart by the last argument.
     */
    protected AdapterView.OnItemClickListener listener = null;
    /**
     * An empty path means setData adds no banner row; the value must not be null because setData
     * reads its length.
     */
    private String mSubscriptionImagePath = "";

    /**
     * One shared no-op instance, so the image row can remove and re-add it on every bind without
     * piling up duplicate registrations on a reused pager.
     */
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Passed as the id argument of onItemClick; the non-member message reuses ON_TAP_MRB_SECTION
     * so it is handled like a banner tap.
     */
    public static final int ON_TAP_MRB_SECTION = 1;
    public static final int ON_TAP_DATE_SECTION = 2;
    public static final int ON_TAP_TITLE_SECTION = 3;
    public static final int ON_TAP_TEXT_SECTION = 4;
    public static final int ON_TAP_IMAGE_SECTION = 5;
    public static final int ON_TAP_SPACE_SECTION = 6;
    public static final int ON_TAP_BUTTON_SECTION = 7;
    public static final int ON_TAP_MISMATCH_SECTION = 8;
    public static final int ON_TAP_SPACE_SECTION2 = 10;


    /**
     * Both casts assume the context is a GlobalNaviActivity whose application is a
     * TenantApplication; any other context fails here with ClassCastException.
     */
    public GoodsDetailRecyclerAdapter(Context context) {
        mContext = context;
        mImageLoader = ((TenantApplication) (((GlobalNaviActivity) mContext).getApplication())).getImageLoader();
    }

    @Override
    public int getItemViewType(int position) {
        Timber.d("getItemViewType start position :: " + position);

        // Stays -1 when the list is still null or the position is out of range, because the
        // exception from get is swallowed.
        int ret = -1;

        try {
            ret = rowSectionTypeList.get(position);
        }catch (Exception e){
            //データ未設定・範囲外の場合は -1 を返す
        }
        return ret;
    }

    @Override
    public @NonNull
    GoodsDetailRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Timber.d("onCreateViewHolder start viewType :: " + viewType);

        // Banner and image rows get their own layouts; the other seven types share the base list
        // layout, and ViewHolder picks which group field to fill from the inflated root's id.
        if (viewType == MRB_SECTION) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_member_registration_banner, parent, false);
            return new GoodsDetailRecyclerAdapter.ViewHolder(view);
        }else if(viewType == DATE_SECTION){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_base_list, parent, false);
            return new GoodsDetailRecyclerAdapter.ViewHolder(view);
        }else if(viewType == TITLE_SECTION){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_base_list, parent, false);
            return new GoodsDetailRecyclerAdapter.ViewHolder(view);
        }else if(viewType == TEXT_SECTION){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_base_list, parent, false);
            return new GoodsDetailRecyclerAdapter.ViewHolder(view);
        }else if(viewType == IMAGE_SECTION){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_page_image, parent, false);
            return new GoodsDetailRecyclerAdapter.ViewHolder(view);
        }else if(viewType == SPACE_SECTION){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_base_list, parent, false);
            return new GoodsDetailRecyclerAdapter.ViewHolder(view);
        }else if(viewType == BUTTON_SECTION){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_base_list, parent, false);
            return new GoodsDetailRecyclerAdapter.ViewHolder(view);
        }else if(viewType == MISMATCH_SECTION){
            //Note:条件不一致のメッセージをテキストで表示する
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_base_list, parent, false);
            return new GoodsDetailRecyclerAdapter.ViewHolder(view);
        }else if(viewType == SPACE_SECTION2){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_base_list, parent, false);
            return new GoodsDetailRecyclerAdapter.ViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(GoodsDetailRecyclerAdapter.ViewHolder holder, final int position) {

        Timber.d("onBindViewHolder start position :: " + position);

        // The view type is looked up again for each branch; exactly one branch matches a given
        // code.
        if (getItemViewType(position) == MRB_SECTION) {

            CustomImageLoaderView banner = (CustomImageLoaderView) holder.memberGroup.findViewById(R.id.memberRegistrationImage);
            banner.setImageUrl(mSubscriptionImagePath, mImageLoader);
            //画面サイズから適正なサイズ(width: height = 16: 9)に変える
            Point p = RenewalUtil.getDisplaySize((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE), mContext);
            int padding_width = RenewalUtil.convertDpToPx(mContext, 12);
            int new_width = p.x - padding_width * 2;
            int new_height = (new_width * 9 / 16);
            FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(new_width, new_height);
            lps.gravity = Gravity.CENTER;
            banner.setLayoutParams(lps);
            // The banner tap reports this row's adapter position.
            banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.memberGroup, position, ON_TAP_MRB_SECTION);
                }
            });
        }else if(getItemViewType(position) == DATE_SECTION){
            // Recycled holders still hold the views added on their last bind, so the container is
            // emptied first; without this, reused rows would stack old and new children.
            holder.baseGroup.removeAllViews();
            TextView date = new TextView(mContext);
            date.setText(mDataAttr.getPublish_start_date());
            date.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
            date.setTextSize(12);
            date.setTextColor(ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));
            date.setTypeface(Typeface.DEFAULT);
            holder.baseGroup.addView(date);
        }else if(getItemViewType(position) == TITLE_SECTION) {
            holder.baseGroup.removeAllViews();
            TextView title = new TextView(mContext);
            title.setText(mDataAttr.getGoods_title());
            title.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
            title.setTextSize(14);
            title.setTextColor(ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));
            title.setTypeface(Typeface.DEFAULT_BOLD);
            holder.baseGroup.addView(title);
        }else if(getItemViewType(position) == TEXT_SECTION){
            holder.baseGroup.removeAllViews();
            TextView text = new TextView(mContext);
            text.setTextSize(14);
            text.setTextColor(ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));
            text.setTypeface(Typeface.DEFAULT);
            text.setText(mDataAttr.getBody_text());
            holder.baseGroup.addView(text);
        }else if(getItemViewType(position) == IMAGE_SECTION){
            Timber.d("holder.imageGroup :: " + holder.imageGroup);
            // setData only adds this row when the array has at least one image.
            GetGoodsDetailResponseBean.goods_images [] bean = mDataAttr.getGoods_images();

            FrameLayout page_control_layout = (FrameLayout) holder.imageGroup.findViewById(R.id.webcontents_page_control_layout);
            Point img_size = RenewalUtil.getDisplaySize((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE), mContext);
            int l_new_width = img_size.x;
            int l_new_height = (l_new_width * 9 / 16);
            // Above 768dp of display width the height is based on three quarters of the width,
            // e.g. 2048px at density 2 (threshold 1536px) gives width 1536 and height 864; 1080px
            // stays full width with height 1080 * 9 / 16 = 607.
            if (img_size.x > RenewalUtil.convertDpToPx(mContext, 768)) {
                l_new_width = img_size.x * 3 / 4;
                l_new_height = (l_new_width * 9 / 16);
            }

            // Only the height changes; l_new_width is used just to work out that height. The cast
            // requires the control layout's parent to be a LinearLayout.
            LinearLayout.LayoutParams lp_page_control_layout_linear = (LinearLayout.LayoutParams)page_control_layout.getLayoutParams();
            lp_page_control_layout_linear.height = l_new_height;
            page_control_layout.setLayoutParams(lp_page_control_layout_linear);

            // Thumbnail paths are copied in array order, which is also the page order of the
            // pager.
            String[] imagePathList = new String[bean.length];
            for (int i = 0; i < bean.length; i++) {
                imagePathList[i] = bean[i].getThumbnail();
            }
            SmoothScrollViewPager pager = (SmoothScrollViewPager) holder.imageGroup.findViewById(R.id.webcontents_page_list_container);
            // A new pager adapter is built on every bind, so a reused image row always shows the
            // current bean's images.
            WebContentsPageImagePagerAdapter imageAdapter = new WebContentsPageImagePagerAdapter(mContext, imagePathList, mImageLoader, false);
            imageAdapter.setImageClickListener(new WebContentsPageImagePagerAdapter.OnPageImageClickListener() {
                @Override
                public void OnPageImageClick(View view, int position) {
                    // This position is the page index inside the pager, not the adapter position
                    // of the row.
                    listener.onItemClick(null, holder.imageGroup, position, ON_TAP_IMAGE_SECTION);
                }
            });

            pager.setAdapter(imageAdapter);
            //Amimated Pager
            pager.setOffscreenPageLimit(1);
            pager.setDuration(500);//millisecond
            imageAdapter.destroyAllItem(pager);
            imageAdapter.notifyDataSetChanged();
            pager.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // Each bind starts the pager back on the first image.
            pager.setCurrentItem(0);
            // Removing before adding keeps the shared listener attached once even when the same
            // pager is bound again.
            pager.removeOnPageChangeListener(mPageChangeListener);
            pager.addOnPageChangeListener(mPageChangeListener);

            PageIndicatorView indicator = (PageIndicatorView) holder.imageGroup.findViewById(R.id.webcontents_page_indicator_view);
            // The indicator appears only with two or more images; with a single image there is
            // nothing to page through.
            if (imagePathList.length > 1) {
                indicator.setVisibility(View.VISIBLE);
                indicator.setViewPager(pager);
                indicator.setPosition(0);
            } else {
                indicator.setVisibility(View.GONE);
            }
        }else if(getItemViewType(position) == SPACE_SECTION){
            holder.baseGroup.removeAllViews();
            FrameLayout fl = new FrameLayout(mContext);
            // Fixed 50dp spacer filled with the menu base color.
            fl.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, RenewalUtil.convertDpToPx(mContext, 50)));
            fl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));
            holder.baseGroup.addView(fl);
        }else if(getItemViewType(position) == BUTTON_SECTION) {
            holder.baseGroup.removeAllViews();
            Button col_button = new Button(mContext);
            col_button.setText(mDataAttr.getButton_label());
            Point img_size = RenewalUtil.getDisplaySize((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE), mContext);
            col_button.setTextColor(ContextCompat.getColor(mContext, R.color.COL_WHITE));
            // The button is three quarters of the display width, centered horizontally, and takes
            // the row's full height.
            FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(img_size.x * 3 / 4, FrameLayout.LayoutParams.MATCH_PARENT);
            lps.gravity = Gravity.CENTER_HORIZONTAL;
            col_button.setLayoutParams(lps);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(RenewalUtil.convertDpToPx(mContext, 30));
            drawable.setColor(ContextCompat.getColor(mContext, R.color.COL_TAB_TEXT_S));
            // setBackground exists from API 16; older devices use the deprecated
            // setBackgroundDrawable with the same rounded drawable.
            if (Build.VERSION.SDK_INT >= 16) {
                col_button.setBackground(drawable);
            } else {
                col_button.setBackgroundDrawable(drawable);
            }
            col_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the other taps, the third argument carries the goods id rather than
                    // the row position.
                    listener.onItemClick(null, holder.baseGroup, mDataAttr.getGoods_id(), ON_TAP_BUTTON_SECTION);
                }
            });
            holder.baseGroup.addView(col_button);
        }else if(getItemViewType(position) == MISMATCH_SECTION){
            //応募条件を満たさない場合のメッセージ表示
            holder.baseGroup.removeAllViews();
            TextView text = new TextView(mContext);
            text.setTextSize(14);
            text.setTextColor(ContextCompat.getColor(mContext, R.color.COL_WINERED));
            text.setTypeface(Typeface.DEFAULT);
            // Status 1 shows the non-member message, which is tappable and reported like a banner
            // tap; status 2 shows the days message without a tap handler; any other status of 1 or
            // more adds a red TextView with no text.
            if(mDataAttr.getApplicant_status() == 1){
                text.setText(mContext.getString(R.string.webcontents_goods_error_nonmember));
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(null, holder.memberGroup, position, ON_TAP_MRB_SECTION);
                    }
                });
            }else if(mDataAttr.getApplicant_status() == 2){
                text.setText(mContext.getString(R.string.webcontents_goods_error_insufficient_number_of_days));
            }
            holder.baseGroup.addView(text);
        }else if(getItemViewType(position) == SPACE_SECTION2){
            holder.baseGroup.removeAllViews();
            FrameLayout fl = new FrameLayout(mContext);
            // Fixed 20dp spacer that always closes the list.
            fl.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, RenewalUtil.convertDpToPx(mContext, 20)));
            fl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));
            holder.baseGroup.addView(fl);
        }
    }
    @Override
    public int getItemCount() {
        Timber.d("getItemCount start rowSectionTypeList :: " + rowSectionTypeList);
        // Before setData runs the list is null and the adapter reports no rows.
        if (rowSectionTypeList != null) {
            Timber.d("getItemCount start rowSectionTypeList.size() :: " + rowSectionTypeList.size());
            return rowSectionTypeList.size();
        } else {
            return 0;
        }
    }
    /**
     * Rebuilds the row order from scratch: banner (if the path is non-empty), date, title, image
     * (if any), text, 50dp space, then a button or mismatch message, then a 20dp space. For
     * example an empty path, one image, status 0 and label "Buy" give DATE, TITLE, IMAGE, TEXT,
     * SPACE, BUTTON, SPACE2, which is seven rows. No notify call is made here, so the caller
     * refreshes the list afterwards.
     */
    public void setData(GetGoodsDetailResponseBean.DataAttr bean, String path) {
        Timber.d("setData start :: ");
        if(rowSectionTypeList == null) {
            rowSectionTypeList = new ArrayList<Integer>(0);
        }else{
            rowSectionTypeList.clear();
        }
        mSubscriptionImagePath = path;
        // A non-null path is required, since its length is read directly.
        if(mSubscriptionImagePath.length() > 0) {
            rowSectionTypeList.add(MRB_SECTION);                //会員登録バナー
        }
        rowSectionTypeList.add(DATE_SECTION);                   //表示日付
        rowSectionTypeList.add(TITLE_SECTION);                  //タイトル

        if(bean.getGoods_images().length > 0) {
            rowSectionTypeList.add(IMAGE_SECTION);              //画像
        }
        rowSectionTypeList.add(TEXT_SECTION);                   //本文テキスト
        rowSectionTypeList.add(SPACE_SECTION);                  // 空白（高さ：５０）
        int applicantStatus = bean.getApplicant_status();
        // Status 0 adds the button only when the label is non-null and non-empty; a negative
        // status adds neither a button nor a message.
        if(applicantStatus == 0){
            if(bean.getButton_label() != null && bean.getButton_label().length() > 0) {
                rowSectionTypeList.add(BUTTON_SECTION);         //遷移ボタン
            }
        }else if(applicantStatus >= 1){
            rowSectionTypeList.add(MISMATCH_SECTION);         //エラーメッセージ
        }
        rowSectionTypeList.add(SPACE_SECTION2);                  // 空白（高さ：２０）

        // The bean is stored after the list is built, so binding and the getters read the same
        // object the row list was derived from.
        mDataAttr = bean;
        Timber.d("setData end rowSectionTypeList.size() :: " + rowSectionTypeList.size());
    }
    /**
     * アイテムがタップされた場合のリスナをセットする
     *
     * @param listener リスナー
     **/
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns thumbnail paths in image order, or an empty list when no data was set or the bean
     * has no image array.
     */
    public ArrayList<String> getThumbnailPathList(){
        ArrayList<String> list = new ArrayList<String>(0);
        if (mDataAttr == null) {
            return list;
        }

        GetGoodsDetailResponseBean.goods_images [] bean = mDataAttr.getGoods_images();
        if (bean == null) {
            return list;
        }
        for (int i = 0; i < bean.length; i++){
            list.add(bean[i].getThumbnail());
        }
        return list;
    }

    /**
     * Returns an empty string before setData; afterwards it returns whatever the bean holds.
     */
    public String getExternalLinkUrl(){
        if (mDataAttr == null) {
            return "";
        }
        return mDataAttr.getExternal_link_url();
    }


    /**
     * Exactly one of the three group fields is set, chosen by the root view id of the inflated
     * layout; the other two stay null, so each binding branch uses the field that matches its
     * layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup memberGroup;
        public ViewGroup imageGroup;
        public ViewGroup baseGroup;
        public ViewHolder(View itemView) {
            super(itemView);
            if(itemView.getId() == R.id.member_registration_row){
                memberGroup = (ViewGroup)itemView;
            }else if(itemView.getId() == R.id.webcontents_page_image_row){
                imageGroup = (ViewGroup)itemView;
            }else if(itemView.getId() == R.id.webcontents_base_row){
                baseGroup = (ViewGroup)itemView;
            }

        }
    }
}
