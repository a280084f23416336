/*
 * Shows an event ticket's details as a vertical list of rows in a RecyclerView. setData turns an
 * EventDetailResponseBean.DataAttr and a banner image path into an ordered list of section codes.
 * getItemCount and getItemViewType read that list, onCreateViewHolder inflates a row layout for
 * each code, and onBindViewHolder fills each row from the stored data, building text views,
 * spacers, a button or an image pager in code. Taps go to the AdapterView.OnItemClickListener
 * given to setOnItemClickListener. setData and setOnItemClickListener have to run before rows are
 * bound, because binding reads the stored data and the click handlers call the listener.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.response.EventDetailResponseBean;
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
 * Rows are held in GoodsDetailRecyclerAdapter.ViewHolder, so binding relies on that holder's
 * memberGroup, imageGroup and baseGroup fields matching the inflated layout.
 */
public class TicketDetailRecyclerAdapter extends RecyclerView.Adapter<GoodsDetailRecyclerAdapter.ViewHolder> {
    /**
     * Tap codes passed as the id argument of onItemClick; each one is the matching private section
     * code plus one, so ON_TAP_IMAGE_SECTION (5) pairs with IMAGE_SECTION (4).
     */
    public static final int ON_TAP_MRB_SECTION		= 1;
    public static final int ON_TAP_DATE_SECTION		= 2;
    public static final int ON_TAP_TITLE_SECTION	= 3;
    public static final int ON_TAP_TEXT_SECTION		= 4;
    public static final int ON_TAP_IMAGE_SECTION	= 5;
    public static final int ON_TAP_SPACE_SECTION	= 6;
    public static final int ON_TAP_BUTTON_SECTION	= 7;
    public static final int ON_TAP_MISMATCH_SECTION	= 8;
    public static final int ON_TAP_SPACE_SECTION2	= 9;

    /**
     * Section codes stored in rowSectionTypeList and returned as RecyclerView view types;
     * SPACE_SECTION2 is a separate code so the closing spacer can be 20dp instead of the 50dp of
     * SPACE_SECTION.
     */
    private final int MRB_SECTION		= 0;
    private final int DATE_SECTION		= 1;
    private final int TITLE_SECTION		= 2;
    private final int TEXT_SECTION		= 3;
    private final int IMAGE_SECTION		= 4;
    private final int SPACE_SECTION		= 5;
    private final int BUTTON_SECTION	= 6;
    private final int MISMATCH_SECTION	= 7;
    private final int SPACE_SECTION2	= 8;


    // ==============================================================
    // member
    // ==============================================================
    private ArrayList<Integer> rowSectionTypeList = null;


    // ==============================================================
    // common settings
    // ==============================================================
    private ImageLoader mImageLoader = null;
    /**
     * Must be a GlobalNaviActivity because the constructor casts it to reach the application's
     * ImageLoader; it is also used to build every view made in code.
     */
    private Context mContext = null;


    // ==============================================================
    // data
    // ==============================================================
    private EventDetailResponseBean.DataAttr mDataAttr = null;



    // ==============================================================
    // listener
    // ==============================================================
    protected AdapterView.OnItemClickListener listener = null;


    // ==============================================================
    // logic
    // ==============================================================
    private String mSubscriptionImagePath = "";

    /**
     * All three callbacks are empty; onBindViewHolder removes and then re-adds this single
     * instance, so a pager never holds it more than once.
     */
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) {}

        @Override
        public void onPageScrollStateChanged(int state) {}
    };



    // ======================================================
    // ViewHolder
    // ======================================================
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Header用ViewGroup
         */
        public ViewGroup memberGroup;


        /**
         * 画像用ViewGroup
         */
        public ViewGroup imageGroup;


        /**
         * 本文用ViewGroup
         */
        public ViewGroup baseGroup;


        /**
         * コンストラクタ
         * @param view View
         */
        public ViewHolder(View view) {
            // Only one group field is set, chosen by the root view id of the inflated layout; the
            // other two stay null.
            super(view);

            // A row inflated from the member registration banner layout becomes memberGroup.
            if ( view.getId() == R.id.member_registration_row ) {
                memberGroup = (ViewGroup)view;
            }
            else if ( view.getId() == R.id.webcontents_page_image_row ) {
                // The page image layout fills imageGroup, which carries the pager, the indicator
                // and the page control frame.
                imageGroup = (ViewGroup)view;
            }
            else if ( view.getId() == R.id.webcontents_base_row ) {
                // The shared base layout fills baseGroup, into which text, spacer and button rows
                // add their child views.
                baseGroup = (ViewGroup)view;
            }
        }
    }



    // ==============================================================
    // constructor
    // ==============================================================
    public TicketDetailRecyclerAdapter(Context context) {

        // The constructor only captures the context and the ImageLoader; rows exist only after
        // setData fills the section list.
        super();

        // set
        mContext = context;
        // Throws ClassCastException if the context is not a GlobalNaviActivity or its application
        // is not a TenantApplication.
        mImageLoader = ((TenantApplication)((GlobalNaviActivity)mContext).getApplication()).getImageLoader();
    }



    // ==============================================================
    // RecyclerView.Adapter
    // ==============================================================
    //-----------------------------------------------------
    // ViewTypeを取得
    //-----------------------------------------------------
    @Override
    public int getItemViewType(int position) {

        // debug
        Timber.d("getItemViewType start position :: " + position);


        // data
        int viewType = -1;


        // --------------------------------
        // ViewType check
        // --------------------------------
        try {

            // getViewType
            viewType = rowSectionTypeList.get(position);
        }
        catch (Exception ex) {

            // A null list (setData never called) or a position out of range lands here and yields
            // -1, which matches no section code.
            viewType = -1;
        }


        // The view type is the section code stored at this position, so one code list drives both
        // layout choice and binding.
        return viewType;
    }


    //-----------------------------------------------------
    // 作成処理(setData()の後に呼ばれる->setData()の中でrowSectionTypeList作る)
    //-----------------------------------------------------
    @Override
    public GoodsDetailRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // debug
        Timber.d("onCreateViewHolder start viewType :: " + viewType);


        // view
        if ( viewType == MRB_SECTION ) {

            // Only the banner row uses the member registration layout, which gives the holder a
            // memberGroup.
            return new GoodsDetailRecyclerAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_member_registration_banner, parent, false)
            );
        }
        else if ( viewType == DATE_SECTION ) {

            // The date, title, text, spacer, button and mismatch rows all share the base list
            // layout; their content is added by onBindViewHolder.
            return new GoodsDetailRecyclerAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_base_list, parent, false)
            );
        }
        else if ( viewType == TITLE_SECTION ) {

            return new GoodsDetailRecyclerAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_base_list, parent, false)
            );
        }
        else if ( viewType == TEXT_SECTION ) {

            return new GoodsDetailRecyclerAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_base_list, parent, false)
            );
        }
        else if ( viewType == IMAGE_SECTION ) {

            // The image row inflates the page image layout so the holder's imageGroup holds the
            // ViewPager and indicator.
            return new GoodsDetailRecyclerAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_page_image, parent, false)
            );
        }
        else if ( viewType == SPACE_SECTION ) {

            return new GoodsDetailRecyclerAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_base_list, parent, false)
            );
        }
        else if ( viewType == BUTTON_SECTION ) {

            return new GoodsDetailRecyclerAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_base_list, parent, false)
            );
        }
        else if ( viewType == MISMATCH_SECTION ) {

            return new GoodsDetailRecyclerAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_base_list, parent, false)
            );
        }
        else if ( viewType == SPACE_SECTION2 ) {

            return new GoodsDetailRecyclerAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_base_list, parent, false)
            );
        }

        // Reached for -1 or any other code not listed above; the method then returns no holder.
        return null;
    }


    //-----------------------------------------------------
    // 設定処理(onCreateViewHolder()の後に呼ばれる)
    //-----------------------------------------------------
    @Override
    public void onBindViewHolder(final GoodsDetailRecyclerAdapter.ViewHolder holder, final int position) {

        // debug
        Timber.d("onBindViewHolder start position :: " + position);


        // --------------------------------
        // view check
        // --------------------------------
        if ( getItemViewType(position) == MRB_SECTION ) {

            // Banner row: loads mSubscriptionImagePath through the shared ImageLoader into the
            // banner image view.
            CustomImageLoaderView customImageView = (CustomImageLoaderView)holder.memberGroup.findViewById(R.id.memberRegistrationImage);
            customImageView.setImageUrl(mSubscriptionImagePath, mImageLoader);


            // calc size
            Point size = RenewalUtil.getDisplaySize((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE), mContext);
            // Width is the display width minus 12dp on each side; for a 1080px display at density
            // 3 that is 1080 - 36*2 = 1008px.
            int into_width = size.x - RenewalUtil.convertDpToPx(mContext, 12) * 2;
            // Height keeps a 16:9 ratio; 1008 * 9 / 16 = 567px.
            int into_height = (into_width * 9) / 16;


            // change layoutParams size
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(into_width, into_height);
            // Centers the resized banner inside its FrameLayout parent.
            lp.gravity = Gravity.CENTER;
            customImageView.setLayoutParams(lp);


            // listener
            customImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports a banner tap with the row position and an id of 1, the same value as
                    // ON_TAP_MRB_SECTION.
                    listener.onItemClick(null, holder.memberGroup, position, 1);
                }
            });
        }
        else if ( getItemViewType(position) == DATE_SECTION ) {

            // Recycled holders keep earlier children, so the group is cleared before adding;
            // otherwise rows would stack duplicate views.
            holder.baseGroup.removeAllViews();
            TextView textView = new TextView(mContext);
            // Date row shows the publish start date as given, in 12sp regular text.
            textView.setText(mDataAttr.getPublish_start_date());
            textView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            textView.setTextSize(12);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));
            textView.setTypeface(Typeface.DEFAULT);
            holder.baseGroup.addView(textView);
        }
        else if ( getItemViewType(position) == TITLE_SECTION) {

            holder.baseGroup.removeAllViews();
            TextView textView = new TextView(mContext);
            // Title row uses 14sp bold, the only bold text in the list.
            textView.setText(mDataAttr.getEvent_title());
            textView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            textView.setTextSize(14);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            holder.baseGroup.addView(textView);
        }
        else if ( getItemViewType(position) == TEXT_SECTION ) {

            holder.baseGroup.removeAllViews();
            TextView textView = new TextView(mContext);
            textView.setTextSize(14);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));
            textView.setTypeface(Typeface.DEFAULT);
            // Body text row has no gravity set, unlike the date and title rows.
            textView.setText(mDataAttr.getBody_text());
            holder.baseGroup.addView(textView);
        }
        else if ( getItemViewType(position) == IMAGE_SECTION ) {

            // Image row: builds a fresh pager adapter from the event images on every bind.
            Timber.d("holder.imageGroup :: " + holder.imageGroup);

            // setData only adds this row when this array has at least one element, so
            // thumbnailInfo is non-empty here.
            EventDetailResponseBean.event_images[] thumbnailInfo = mDataAttr.getEvent_images();


            // PageControl用レイアウト設定
            FrameLayout controlLayout = (FrameLayout)holder.imageGroup.findViewById(R.id.webcontents_page_control_layout);


            // 適用サイズ計算
            Point size = RenewalUtil.getDisplaySize((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE), mContext);
            // Starts from the full display width and narrows it only on wide screens.
            int into_width = size.x;
            // On displays wider than 768dp the width drops to three quarters; for 2048px at
            // density 2 (limit 1536px) it becomes 1536px.
            if ( into_width > RenewalUtil.convertDpToPx(mContext, 768) ) {
                into_width = (into_width * 3) / 4; // 75%のサイズ
            }
            // The 16:9 height gives 1536 * 9 / 16 = 864px for that example; only the height of the
            // control frame is changed.
            int into_height = (into_width * 9) / 16;


            // layout & list サイズを更新
            LinearLayout.LayoutParams layout_param = (LinearLayout.LayoutParams)controlLayout.getLayoutParams();
            // Assumes the page control frame sits inside a LinearLayout, because its layout params
            // are cast to LinearLayout.LayoutParams.
            layout_param.height = into_height;
            controlLayout.setLayoutParams(layout_param);


            // Adapterにセット
            String[] thumbnail = new String[thumbnailInfo.length];
            // Copies each image's thumbnail path in order, so pager page i shows event image i.
            for(int i = 0; i < thumbnailInfo.length; i++) {
                thumbnail[i] = thumbnailInfo[i].getThumbnail();
            }


            // 表示用コンテナ
            SmoothScrollViewPager pager = (SmoothScrollViewPager)holder.imageGroup.findViewById(R.id.webcontents_page_list_container);
            // The new pager adapter shares the row's ImageLoader and receives the thumbnail paths.
            WebContentsPageImagePagerAdapter adapter = new WebContentsPageImagePagerAdapter(mContext, thumbnail, mImageLoader, false);
            adapter.setImageClickListener(new WebContentsPageImagePagerAdapter.OnPageImageClickListener() {
                @Override
                public void OnPageImageClick(View view, int position) {
                    // The inner position is the tapped page index, not the row position, so the
                    // listener learns which image was touched along with ON_TAP_IMAGE_SECTION.
                    listener.onItemClick(null, holder.imageGroup, position, ON_TAP_IMAGE_SECTION);
                }
            });
            pager.setAdapter(adapter);
            // Keeps one page on each side of the current page alive.
            pager.setOffscreenPageLimit(1);
            pager.setDuration(500); // ページングのアニメーション時間


            // adapter update
            adapter.destroyAllItem(pager);
            // The adapter is notified after destroyAllItem so the pager rebuilds its pages from
            // the new thumbnail list.
            adapter.notifyDataSetChanged();


            // ページャーのオーバースクロールモードを設定
            pager.setOverScrollMode(View.OVER_SCROLL_NEVER);


            // pager
            pager.setCurrentItem(0);


            // add listener
            pager.removeOnPageChangeListener(mPageChangeListener);
            // Removing first keeps the shared listener registered once even when the same pager is
            // bound again.
            pager.addOnPageChangeListener(mPageChangeListener);


            // set PageControl
            PageIndicatorView pageControl = (PageIndicatorView)holder.imageGroup.findViewById(R.id.webcontents_page_indicator_view);
            // The dot indicator appears only when there are at least two images; with a single
            // image it is hidden.
            if ( thumbnail.length > 1 ) {

                pageControl.setVisibility(View.VISIBLE);
                pageControl.setViewPager(pager);
                // The indicator starts at page 0 to match setCurrentItem(0) above.
                pageControl.setPosition(0);
            }
            else {

                pageControl.setVisibility(View.GONE);
            }
        }
        else if ( getItemViewType(position) == SPACE_SECTION ) {

            // Spacer row: a 50dp full-width block in the menu base color separates the body text
            // from the action row.
            holder.baseGroup.removeAllViews();
            FrameLayout spaceLayout = new FrameLayout(mContext);

            // set layoutParams
            spaceLayout.setLayoutParams(
                new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT
                    , RenewalUtil.convertDpToPx(mContext, 50)
                )
            );

            // set background
            spaceLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));
            holder.baseGroup.addView(spaceLayout);
        }
        else if (getItemViewType(position) == BUTTON_SECTION) {
            // Button row: only present when applicant_status is 0 and a URL label exists, and its
            // text is that label.
            holder.baseGroup.removeAllViews();

            Button setButton = new Button(mContext);
            setButton.setText(mDataAttr.getUrl_label());

            // サイズ指定
            Point size = RenewalUtil.getDisplaySize((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE), mContext);
            setButton.setTextColor(ContextCompat.getColor(mContext, R.color.COL_WHITE));
            // The button is three quarters of the display width (1080px gives 810px) and fills the
            // row height, centered horizontally.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size.x * 3 / 4, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            setButton.setLayoutParams(lp);

            // background
            GradientDrawable drawable = new GradientDrawable();
            // A 30dp corner radius turns the colored background into a pill shape.
            drawable.setCornerRadius(RenewalUtil.convertDpToPx(mContext, 30));
            drawable.setColor(ContextCompat.getColor(mContext, R.color.COL_TAB_TEXT_S));

            // android API check
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ) {

                // setBackground exists from API 16 (JELLY_BEAN); older devices fall back to
                // setBackgroundDrawable.
                setButton.setBackground(drawable);
            }
            else {

                setButton.setBackgroundDrawable(drawable);
            }

            // tap event set
            setButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the article number in the position slot with ON_TAP_BUTTON_SECTION as
                    // the id, so the listener can tell a button tap apart from a banner or image
                    // tap.
                    listener.onItemClick(null, holder.baseGroup, mDataAttr.getArticle_no(), ON_TAP_BUTTON_SECTION);
                }
            });

            holder.baseGroup.addView(setButton);
        }
        else if (getItemViewType(position) == MISMATCH_SECTION) {

            // Mismatch row: explains in wine red why the user cannot apply, chosen from the
            // applicant, condition and premium statuses.
            holder.baseGroup.removeAllViews();

            TextView noteTextView = new TextView(mContext);
            noteTextView.setTextSize(14);
            noteTextView.setTextColor(ContextCompat.getColor(mContext, R.color.COL_WINERED));
            noteTextView.setTypeface(Typeface.DEFAULT);
            // mismatch
            if ( mDataAttr.getApplicant_status() == 1 ) { // メンバー登録が済んでいない

                // applicant_status 1 shows the non-member message and makes the text tappable.
                noteTextView.setText(mContext.getString(R.string.webcontents_ticket_error_nonmember));
                noteTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the same position and id 1 as a banner tap, passing
                        // holder.memberGroup as the view argument.
                        listener.onItemClick(null, holder.memberGroup, position, 1);
                    }
                });
            }
            else if ( mDataAttr.getApplicant_status() == 2 ) { // メンバー登録済

                // check
                if ( mDataAttr.getCondition_status() == 0 ) { // 'SCMS'月数未達成

                    // check
                    if ( mDataAttr.getPremium_status() == 0 ) { // 'SCMS'月数未達成

                        // For applicant_status 2 and condition_status 0, premium_status 0 and 2
                        // both show the insufficient-days message; premium_status 1 shows the
                        // combined message.
                        noteTextView.setText(mContext.getString(R.string.webcontents_ticket_error_insufficient_number_of_days));
                    }
                    else if ( mDataAttr.getPremium_status() == 1 ) { // 'SCMS'月数未達成 & プレミアムクラス未達成

                        noteTextView.setText(mContext.getString(R.string.webcontents_ticket_error_insufficient_number_of_days_and_no_premium_class));
                    }
                    else if ( mDataAttr.getPremium_status() == 2 ) { // 'SCMS'月数未達成 & プレミアムクラス達成

                        noteTextView.setText(mContext.getString(R.string.webcontents_ticket_error_insufficient_number_of_days));
                    }
                }
                else { // 'SCMS'月数達成

                    // check
                    if ( mDataAttr.getPremium_status() == 1 ) { // 'SCMS'月数達成 & プレミアムクラス未達成

                        // When condition_status is not 0, only premium_status 1 sets a message (no
                        // premium class); other values leave the text empty.
                        noteTextView.setText(mContext.getString(R.string.webcontents_ticket_error_no_premium_class));
                    }
                }
            }

            // The note is added even when no branch set its text, so an applicant_status of 3 or
            // more, or any other status mix not handled above, gives an empty row.
            holder.baseGroup.addView(noteTextView);
        }
        else if ( getItemViewType(position) == SPACE_SECTION2 ) {

            // Closing spacer: the same as SPACE_SECTION but 20dp high, ending every list.
            holder.baseGroup.removeAllViews();
            FrameLayout spaceLayout = new FrameLayout(mContext);

            // set layoutParams
            spaceLayout.setLayoutParams(
                new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT
                    , RenewalUtil.convertDpToPx(mContext, 20)
                )
            );

            // set background
            spaceLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));
            holder.baseGroup.addView(spaceLayout);
        }
    }



    /**
     * Returns 0 until setData has created the list, so an adapter with no data shows no rows.
     */
    @Override
    public int getItemCount() {

        // debug
        Timber.d("getItemCount start rowSectionTypeList :: " + rowSectionTypeList);


        if (rowSectionTypeList != null ) {

            Timber.d("getItemCount start rowSectionTypeList.size() :: " + rowSectionTypeList.size());
            return rowSectionTypeList.size();
        }

        return 0;
    }



    // ==============================================================
    // logic
    // ==============================================================
    public void setData(EventDetailResponseBean.DataAttr newDataAttr, String subscriptionImagePath) {

        // Rebuilds the row order from scratch; the adapter is not notified here, so the caller has
        // to refresh the RecyclerView afterwards.
        Timber.d("setData start :: ");

        // The list is created on first use and cleared on later calls, so calling setData again
        // replaces rows instead of adding to them.
        if ( rowSectionTypeList == null) {

            rowSectionTypeList = new ArrayList<Integer>(0);
        }
        else {

            rowSectionTypeList.clear();
        }


        // check
        mSubscriptionImagePath = subscriptionImagePath;

        // An empty image path leaves out the banner row.
        if (mSubscriptionImagePath.length() > 0) {

            rowSectionTypeList.add(MRB_SECTION);
        }
        // Date, title, text, the 50dp spacer and the closing spacer are always added; the banner,
        // image, button and mismatch rows depend on the data.
        rowSectionTypeList.add(DATE_SECTION);
        rowSectionTypeList.add(TITLE_SECTION);
        // The image pager row is added only when there is at least one event image.
        if ( newDataAttr.getEvent_images().length > 0 ) {
            rowSectionTypeList.add(IMAGE_SECTION);
        }
        rowSectionTypeList.add(TEXT_SECTION);
        rowSectionTypeList.add(SPACE_SECTION);
        int applicant_status = newDataAttr.getApplicant_status();
        // For example, a banner path, two images, applicant_status 0 and the label "Buy" give 8
        // rows: banner, date, title, image, text, spacer, button, closing spacer.
        if ( applicant_status == 0 ) {

            // A null or empty label leaves out the button, even when applicant_status is 0.
            if ( (newDataAttr.getUrl_label() != null ) && (newDataAttr.getUrl_label().length() > 0 ) ) {
                rowSectionTypeList.add(BUTTON_SECTION);
            }

        }
        else if (applicant_status >= 1 ) {

            // Any status of 1 or more adds the mismatch row; with no banner, no images and status
            // 1 the list has 6 rows. A negative status adds neither button nor mismatch.
            rowSectionTypeList.add(MISMATCH_SECTION);
        }
        // Data is stored only after the row list is built; both are read together when rows are
        // bound.
        rowSectionTypeList.add(SPACE_SECTION2);


        // set data
        mDataAttr = newDataAttr;


        // debug
        Timber.d("setData end rowSectionTypeList.size() :: " + rowSectionTypeList.size());
    }



    // ==============================================================
    // listener
    // ==============================================================
    public void setOnItemClickListener(AdapterView.OnItemClickListener l) {

        // The same listener receives banner, image, button and non-member taps, told apart by the
        // position and id arguments.
        listener = l;
    }


    /**
     * サムネイルパスリストを取得
     * @return サムネイルパスリスト
     */
    public ArrayList<String> getThumbnailPathList() {

        // data
        ArrayList<String> thumbnailPathList = new ArrayList<String>(0);


        // --------------------------------
        // data check
        // --------------------------------
        if ( mDataAttr == null ) {

            // Returns an empty list before setData has run, instead of null.
            return thumbnailPathList;
        }


        // list
        EventDetailResponseBean.event_images[] imageInfo = mDataAttr.getEvent_images();


        // check
        if ( imageInfo == null ) {

            // A null image array also yields an empty list.
            return thumbnailPathList;
        }


        // add path
        for (int i = 0; i < imageInfo.length; i++) {

            // Paths are collected in the same order as the pager pages.
            thumbnailPathList.add(imageInfo[i].getThumbnail());
        }


        return thumbnailPathList;
    }

    /**
     * Returns the event's URL, or an empty string before setData has run.
     */
    public String getExternalLinkUrl() {

        if ( mDataAttr == null ) {

            return "";
        }

        // The value is passed through from the data as it is and is not checked for null or empty.
        return mDataAttr.getUrl();
    }
}
