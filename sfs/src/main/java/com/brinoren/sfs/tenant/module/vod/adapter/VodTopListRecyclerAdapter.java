/*
 * Feeds a RecyclerView grid of video series, which can be led by one full-width member
 * registration banner row. setData resets the banner flag and the movie list, and addData appends
 * movies. rowSectionTypeList holds one view type per adapter position, and getItemViewType,
 * onBindViewHolder and getSpanSize all read it. MRB_SECTION_NUM is the banner row count, and it is
 * subtracted from an adapter position to index movieInfoList. Taps on the banner or a movie cell
 * go to the registered AdapterView.OnItemClickListener, with a tap code in the id argument.
 */
package com.brinoren.sfs.tenant.module.vod.adapter;

import android.app.Activity;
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
import com.brinoren.sfs.libapi.bean.renewal.data.movie;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class VodTopListRecyclerAdapter extends RecyclerView.Adapter<VodTopListRecyclerAdapter.ViewHolder>{

    /**
     * View type codes, which are also the values stored in rowSectionTypeList.
     */
    private final int MRB_SECTION = 0;
    private final int DATA_SECTION = 1;
    /**
     * Passed as the id argument of onItemClick so the listener can tell a banner tap from a movie
     * tap.
     */
    public static final int ON_TAP_MRB_SECTION = 1;
    public static final int ON_TAP_DATA_SECTION = 2;

    private int userMemberLevel;

    /**
     * Set to 0 or 1 by setData; it is the offset between an adapter position and its movieInfoList
     * index.
     */
    private int MRB_SECTION_NUM = 0;
    /**
     * Equals movieInfoList.size() after each addData.
     */
    private int DATA_SECTION_NUM = 0;

    /**
     * One entry per adapter position; it stays null until the first setData.
     */
    private ArrayList<Integer> rowSectionTypeList = null;

    private Context mContext = null;
    private List<movie> movieInfoList = new ArrayList<movie>(0);
    protected AdapterView.OnItemClickListener listener = null;
    private String mSubscriptionImagePath = "";
    private boolean mIsMember = false ;
    private ImageLoader mImageLoader;

    public VodTopListRecyclerAdapter(Context context){
        mContext = context;

        // The context must be a GlobalNaviActivity whose application is a TenantApplication,
        // because both casts run here; this one image loader serves both row types.
        mImageLoader =((TenantApplication)((GlobalNaviActivity)context).getApplication()).getImageLoader();

    }

    @Override
    public int getItemViewType(int position) {
        Timber.d("getItemViewType start position :: "+position);
        int ret = DATA_SECTION;
        try {
            // If setData has not run yet or the position is past the list, the exception is
            // swallowed and the row is treated as a movie cell.
            ret = rowSectionTypeList.get(position);
        }
        catch( Exception e ){}
        return ret;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Timber.d("onCreateViewHolder start viewType :: "+viewType);

        // The ViewHolder constructor picks memberGroup or dataGroup from the inflated root's id,
        // so each layout here needs the root id that matches its view type.
        if (viewType == MRB_SECTION) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_member_registration_banner, parent, false));
        } else if (viewType == DATA_SECTION) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_module_vod_grid_item, parent, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        Timber.d("onBindViewHolder start position :: "+position);
        if( getItemViewType(position) == MRB_SECTION ) {
            final CustomImageLoaderView imgLoaderMemberRegistiration =
                    (CustomImageLoaderView) holder.memberGroup.findViewById(R.id.memberRegistrationImage);
            imgLoaderMemberRegistiration.setImageUrl( mSubscriptionImagePath, mImageLoader );
            final WindowManager wm = (WindowManager) (mContext.getSystemService(Context.WINDOW_SERVICE));
            Point point = RenewalUtil.getDisplaySize(wm, mContext);
            Timber.d("onBindViewHolder point.x :: "+point.x);

            // The banner spans the screen width less 12 dp on each side, and its height keeps a
            // 16:9 ratio: on a 1080 px wide display, if convertDpToPx returns 36, the width is
            // 1080 - 72 = 1008 and the height is 1008 * 9 / 16 = 567.
            int mImageViewWidth = (point.x -  RenewalUtil.convertDpToPx(mContext, 12) * 2 );


            int mImageViewHeight = mImageViewWidth * 9 / 16;
            Timber.d("onBindViewHolder width :: "+mImageViewWidth+" height :: "+mImageViewHeight);
            FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(mImageViewWidth , mImageViewHeight);
            viewParams.gravity = Gravity.CENTER;
            imgLoaderMemberRegistiration.setLayoutParams(viewParams);
            // The listener gets the banner view, the position captured at bind time and
            // ON_TAP_MRB_SECTION.
            imgLoaderMemberRegistiration.setOnClickListener( new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    listener.onItemClick(null, holder.memberGroup ,position, ON_TAP_MRB_SECTION );
                }
            });

           holder.memberGroup.setBackgroundColor(ContextCompat.getColor( mContext, R.color.COL_HMENU_BASE));

        } else if( getItemViewType(position) == DATA_SECTION ) {
            Timber.d(" holder.dataGroup :: "+holder.dataGroup);
            // With a banner row present, adapter position 3 maps to movieInfoList index 2; without
            // one, the two indices match.
            movie movieBean = movieInfoList.get( position - MRB_SECTION_NUM );
            ImageView freeMark = holder.dataGroup.findViewById(R.id.part_free_mark);
            TextView freeTextMark = holder.dataGroup.findViewById(R.id.part_free_mark_text);
            TextView titleTextView = holder.dataGroup.findViewById(R.id.vod_series_list_title);
            TextView salesTextView = holder.dataGroup.findViewById(R.id.vod_series_list_sale);
            TextView etcTextView = holder.dataGroup.findViewById(R.id.vod_series_etc);
            final CustomImageLoaderView imgLoaderThumbnail = holder.dataGroup.findViewById( R.id.vod_series_list_thumbnail );

            imgLoaderThumbnail.setImageUrl( movieBean.getKey_image_url(), mImageLoader );
            // Two cells share the width left after 34 dp of margins: with a 1080 px display and
            // 102 px for 34 dp, each cell is (1080 - 102) / 2 = 489 px wide. The height multiplies
            // this by a ratio read from a string resource, so a ratio of 0.5 gives 244 after
            // truncation.
            int mImageViewWidth =(RenewalUtil.getDisplaySize(((Activity)mContext).getWindowManager(), mContext).x - RenewalUtil.convertDpToPx(mContext, 34))/2;
            int mImageViewHeight = (int)(mImageViewWidth * Float.parseFloat( mContext.getResources().getString(R.string.VOD_LIST_THUMBNAIL_ASPECT_RATIO_HEIGHT)));
            ViewGroup.LayoutParams params = imgLoaderThumbnail.getLayoutParams();
            params.height = mImageViewHeight;
            imgLoaderThumbnail.setLayoutParams(params);
            imgLoaderThumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Visibility is reset on every bind because recycled holders keep their last state;
            // the thumbnail stays hidden when the bean has no key image URL.
            imgLoaderThumbnail.setVisibility( View.INVISIBLE );
            if( movieBean.getKey_image_url() != null ) {
                imgLoaderThumbnail.setVisibility( View.VISIBLE );
            }
            // The free mark shows only for non-members, and only on series whose free_flg is 1.
            if(mIsMember || movieBean.getFree_flg() != 1){
                freeMark.setVisibility(View.INVISIBLE);
                freeTextMark.setVisibility(View.INVISIBLE);
            } else {
                freeMark.setVisibility(View.VISIBLE);
                freeTextMark.setVisibility(View.VISIBLE);
            }

            //タイトル
            titleTextView.setText(movieBean.getSeries_title());
            //価格
            if (movieBean.getMin_price_label() != null) {
                // A non-empty label gets a trailing " ～" and is shown; a null or empty label is
                // hidden with GONE so it takes no space.
                if(movieBean.getMin_price_label().length() > 0)
                {
                    salesTextView.setText(movieBean.getMin_price_label() + " ～");
                    salesTextView.setVisibility(View.VISIBLE);
                }
                else{salesTextView.setText(""); salesTextView.setVisibility(View.GONE);}

            } else {
                salesTextView.setText("");
                salesTextView.setVisibility(View.GONE);
            }
            //公開情報
            if (movieBean.getComposed_info() == null || movieBean.getComposed_info().length() == 0)
            {
                etcTextView.setVisibility(View.INVISIBLE);
            } else {
                // The contents id is kept as the view's tag along with the composed text.
                etcTextView.setTag(movieBean.getContents_id());
                etcTextView.setText(movieBean.getComposed_info());
                etcTextView.setVisibility(View.VISIBLE);
            }
            // The bordered background is built only for a visible price label: a COL_HMENU_BASE
            // fill with a 1 dp COL_GRAY stroke.
            if(salesTextView.getVisibility() == View.VISIBLE)
            {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(ContextCompat.getColor( mContext, R.color.COL_HMENU_BASE));
                drawable.setStroke( RenewalUtil.convertDpToPx(mContext, 1), ContextCompat.getColor( mContext, R.color.COL_GRAY));
                // setBackground is available from Jelly Bean; older releases need
                // setBackgroundDrawable.
                if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    salesTextView.setBackground( drawable );
                else
                    salesTextView.setBackgroundDrawable( drawable );
            }
            holder.dataGroup.setOnClickListener( new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // Movie taps report the adapter position, not the list index; getMovieInfo
                    // does that conversion.
                    listener.onItemClick(null, holder.dataGroup ,position, ON_TAP_DATA_SECTION );
                }
            });



        }
    }

    @Override
    public int getItemCount() {
        Timber.d("getItemCount start MRB_SECTION_NUM :: "+MRB_SECTION_NUM+" DATA_SECTION_NUM :: "+DATA_SECTION_NUM);


        return (MRB_SECTION_NUM + DATA_SECTION_NUM);
    }

    /**
     * Number of movie rows, not counting the banner.
     */
    public int getDataCount(){
        return DATA_SECTION_NUM;
    }

    public void setOnItemClickListener( AdapterView.OnItemClickListener list ){
        listener = list;
    }


    /**
     * Replaces all rows. The banner row is added first, so it lands at position 0, and only when
     * mrbFilePath is non-empty. Member decides whether free marks are hidden. No notify call is
     * made here, so callers must notify the RecyclerView themselves.
     */
    public void setData( movie[] datas, String mrbFilePath, boolean Member ){
        Timber.d("setData start :: ");

        if( rowSectionTypeList == null )
            rowSectionTypeList = new ArrayList<Integer>(0);
        else
            rowSectionTypeList.clear();

        mIsMember = Member;

        mSubscriptionImagePath = mrbFilePath;
        if( mrbFilePath.length() > 0 ) {
            rowSectionTypeList.add(MRB_SECTION);
            MRB_SECTION_NUM = 1;
        }
        else{ MRB_SECTION_NUM = 0;}

        if( movieInfoList == null )
            movieInfoList = new ArrayList<movie>(0);
        else
            movieInfoList.clear();

        addData( datas );

        Timber.d("setData end rowSectionTypeList.size() :: "+rowSectionTypeList.size());

    }

    /**
     * Appends movies after the existing rows and adds one DATA_SECTION entry per movie, so both
     * lists stay in step. setData must run first, because it creates rowSectionTypeList.
     */
    public void addData( movie[] datas ){
        for( int i=0; i<datas.length; i++){
            movieInfoList.add(datas[i]);
            rowSectionTypeList.add( DATA_SECTION );
        }
        DATA_SECTION_NUM = movieInfoList.size();
    }

    /**
     * Takes an adapter position and removes the banner offset. Any position without a movie
     * returns null, including the banner itself, whose index of -1 throws and is caught.
     */
    public movie getMovieInfo( int index ){

        movie movieBean = null;
        try {
            movieBean = movieInfoList.get( index - MRB_SECTION_NUM );
        }
        catch( Exception e ){
        }

        return movieBean;
    }

    // 行ごとの列数（表示領域いっぱい使うViewは 2 を返す）
    public int getSpanSize(int position) {
        // Only these two types are ever stored in rowSectionTypeList, so the 0 fallback is not
        // reached.
        if (getItemViewType(position) == MRB_SECTION) {
            return 2;
        } else if (getItemViewType(position) == DATA_SECTION) {
            return 1;
        }
        return 0;
    }

    public void setUserMemberLebel(int memberLebel) {
        if(userMemberLevel!= memberLebel) {

            userMemberLevel = memberLebel;
        }
    }

    /**
     * One holder class serves both row types. Only the group that matches the root view id is set,
     * and the other stays null, so binding must follow the view type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup memberGroup;
        public ViewGroup dataGroup;

        public ViewHolder(View itemView) {
            super(itemView);
            if( itemView.getId() == R.id.member_registration_row ){
                memberGroup = (ViewGroup)itemView;
            } else if (itemView.getId() == R.id.list_vod_top_row){
                dataGroup = (ViewGroup) itemView;
            }
        }
    }

}
