/*
 * Builds the rows of a RecyclerView that shows survey entries, optionally led by a single banner
 * row. setData resets the row-type list, decides from the image path whether the banner row
 * exists, and then calls addData to append one data row per survey entry. getItemCount and
 * getItemViewType read that state; onCreateViewHolder inflates a layout per type, and
 * onBindViewHolder fills it. Taps are reported through the registered
 * AdapterView.OnItemClickListener, with the last argument telling banner taps from survey taps.
 * setData must run before the first addData, because the row-type list starts as null.
 */
package com.brinoren.sfs.tenant.module.webcontents.adapter;

import android.content.Context;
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
import com.brinoren.sfs.libapi.bean.response.renewal.GetEnqueteListResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * アンケートリスト読み込み用 リサイクラーアダプター
 */
public class EnqueteListRecyclerAdapter extends RecyclerView.Adapter<EnqueteListRecyclerAdapter.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType; the ON_TAP codes below are a separate set
     * passed as the id argument of onItemClick.
     */
    private final int MRB_SECTION = 0; //０：表示枠バナーセクション
    private final int DATA_SECTION = 1;//１：データセクション
    public static final int ON_TAP_MRB_SECTION = 1; //枠バナータップ時コール
    public static final int ON_TAP_DATA_SECTION = 2;//データセクションタップ時コール

    /**
     * Row counts: the banner count is 0 or 1, and the data count mirrors enqueteInfoList.size().
     */
    private int MRB_SECTION_NUM = 0;
    private int DATA_SECTION_NUM = 0;

    /**
     * One view type per adapter position in display order, with the banner first when present;
     * kept aligned with enqueteInfoList by setData and addData.
     */
    private ArrayList<Integer> rowSectionTypeList = null;

    private Context mContext = null;
    /**
     * Survey entries only; the entry for adapter position p is at index p - MRB_SECTION_NUM.
     */
    private List<GetEnqueteListResponseBean.enquete_info> enqueteInfoList = new ArrayList<GetEnqueteListResponseBean.enquete_info>(0);
    protected AdapterView.OnItemClickListener listener = null;
    private ImageLoader mImageLoader;
    private String mSubscriptionImagePath = "";


    /**
     * コンストラクター
     */
    public EnqueteListRecyclerAdapter(Context  context) {
        this.mContext = context;
        // The context must be a GlobalNaviActivity whose application is a TenantApplication, or
        // these casts throw ClassCastException.
        mImageLoader = ((TenantApplication) ((GlobalNaviActivity) mContext).getApplication()).getImageLoader();
    }

    @Override
    public int getItemViewType(int position) {
        Timber.d("getItemViewType start position :: " + position);

        // If setData has not run yet (list still null) or the position is outside the list, the
        // exception is swallowed and the row is treated as a data row.
        int ite_type = DATA_SECTION;

        try{
            ite_type = rowSectionTypeList.get(position);
        }catch(Exception e){

        }

        return ite_type;
    }

    /**
     * アイテム個数を返すメソッド
     */
    @Override
    public int getItemCount() {
        Timber.d("getItemCount start MRB_SECTION_NUM :: " + MRB_SECTION_NUM + " DATA_SECTION_NUM :: " + DATA_SECTION_NUM);
        // For example, a banner plus 3 surveys gives 1 + 3 = 4 rows.
        return (MRB_SECTION_NUM + DATA_SECTION_NUM);
    }

    /**
     * 枠バナーを除いた登録されている件数
     */
    public int getDataCount() {
        return DATA_SECTION_NUM;
    }

    /**
     * ViewHolderを生成するときに呼ばれる
     */
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        Timber.d("onCreateViewHolder start viewType :: " + viewType);

        // getItemViewType only yields MRB_SECTION or DATA_SECTION, so these two branches cover
        // every row.
        if(viewType == MRB_SECTION){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_member_registration_banner, parent, false);
            return new ViewHolder(v);

        }else if(viewType == DATA_SECTION){

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_list, parent, false);
            return new ViewHolder(v);

        }else{
            return null;
        }
    }

    /**
     * リストの内容を設定
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Timber.d("onBindViewHolder start position :: " + position);

        //枠バナーセクションの場合
        if(getItemViewType(position) == MRB_SECTION){

            //枠ごとの表示セットを取得
            CustomImageLoaderView networkImageView = (CustomImageLoaderView) holder.memberGroup.findViewById(R.id.memberRegistrationImage);

            //イメージセット
            networkImageView.setImageUrl(mSubscriptionImagePath, mImageLoader);

            //画面幅から左右の余白を引いた幅で、16:9の比率で表示
            int menuViewWidth = RenewalUtil.getDisplaySize((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE), mContext).x - RenewalUtil.convertDpToPx(mContext, 12) * 2;
            // Integer arithmetic: with a 1080px screen and 12dp = 36px, the width is 1080 - 72 =
            // 1008 and the height is 1008 * 9 / 16 = 567.
            int menuViewHeight = menuViewWidth * 9 / 16;

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(menuViewWidth, menuViewHeight);
            lp.gravity = Gravity.CENTER;

            networkImageView.setLayoutParams(lp);

            //枠ごとのイベント
            networkImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter position goes in the position slot, and ON_TAP_MRB_SECTION goes
                    // in the id slot so the listener can tell this is the banner.
                    listener.onItemClick(null, holder.memberGroup, position, ON_TAP_MRB_SECTION);
                }
            });


        //データセクションの場合
    }else if(getItemViewType(position) == DATA_SECTION){

            // Subtracting the banner count maps the adapter position to the list index: with a
            // banner, position 1 reads entry 0.
            GetEnqueteListResponseBean.enquete_info enqueteInfo = enqueteInfoList.get(position - MRB_SECTION_NUM);
            Timber.d("onBindViewHolder position ::" + position + " enqueteInfo :: " + enqueteInfo);
            Timber.d("onBindViewHolder position ::" + position + " enqueteInfo.getEnquete_id() :: " + enqueteInfo.getEnquete_id());
            Timber.d("onBindViewHolder position ::" + position + " enqueteInfo.getThumbnail() :: " + enqueteInfo.getThumbnail());
            Timber.d("onBindViewHolder position ::" + position + " enqueteInfo.getEnquete_title() :: " + enqueteInfo.getEnquete_title());

            //アンケートデータごとのイベント
            holder.dataGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The survey's own id is passed in the position slot, not the adapter
                    // position; ON_TAP_DATA_SECTION marks it as a survey tap.
                    listener.onItemClick(null, holder.dataGroup, enqueteInfo.getEnquete_id(), ON_TAP_DATA_SECTION);
                }
            });

            //サムネイル画像を表示
            NetworkImageView networkImageView = (NetworkImageView) holder.dataGroup.findViewById(R.id.webcontents_thumbnail);
            Timber.d("onBindViewHolder position ::" + position + " networkImageView :: " + networkImageView);
            Timber.d("onBindViewHolder position ::" + position + " mImageLoader :: " + mImageLoader);

            // The thumbnail is loaded through the application-wide image loader taken in the
            // constructor.
            networkImageView.setImageUrl(enqueteInfo.getThumbnail(), mImageLoader);
            TextView titleTextView = (TextView)holder.dataGroup.findViewById(R.id.webcontents_title);
            titleTextView.setText(enqueteInfo.getEnquete_title());
            TextView bodyTextView = (TextView)holder.dataGroup.findViewById(R.id.webcontents_body_text);
            bodyTextView.setText(enqueteInfo.getBody_text());
            TextView startDateTextView = (TextView)holder.dataGroup.findViewById(R.id.webcontents_publish_start_date);
            startDateTextView.setText(enqueteInfo.getPublish_start_date());


        }
    }

    /**
     * リスナーを設定
     *
     * @param l
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        // Replaces any listener set earlier; the click handlers read this field when a tap
        // happens, not when the row is bound.
        listener = l;
    }


    /**
     * データをセットする
     *
     * @param enquete_infos
     * @param subscriptionImagePath
     */
    public void setData(GetEnqueteListResponseBean.enquete_info[] enquete_infos, String subscriptionImagePath) {
        Timber.d("setData start :: ");

        //RowType格納リストの初期化
        if(this.rowSectionTypeList == null){
            this.rowSectionTypeList = new ArrayList<Integer>(0);
        }else{
            this.rowSectionTypeList.clear();
        }

        //表示枠バナーセクション
        mSubscriptionImagePath = subscriptionImagePath;
        // Only a non-empty path adds the banner row, and it goes first, so it always sits at
        // position 0.
        if(subscriptionImagePath.length() > 0){
            rowSectionTypeList.add(MRB_SECTION);
            MRB_SECTION_NUM = 1;
        }else{
            MRB_SECTION_NUM = 0;
        }

        //データ行格納リストの初期化
        enqueteInfoList = new ArrayList<GetEnqueteListResponseBean.enquete_info>(0);

        addData(enquete_infos);

        Timber.d("setData end rowSectionTypeList.size() :: " + rowSectionTypeList.size());
    }

    /**
     * データを追加する
     *
     * @param enquete_infos
     */
    public void addData(GetEnqueteListResponseBean.enquete_info[] enquete_infos) {

        //リストに追加
        for (int i=0; i<enquete_infos.length; i++){
            enqueteInfoList.add(enquete_infos[i]);
            rowSectionTypeList.add(DATA_SECTION);
        }

        // Taken from the list size rather than the array length, so the count includes entries
        // added by earlier calls.
        DATA_SECTION_NUM = enqueteInfoList.size();
    }

    /**
     * ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        //枠バナーセクション用
        public ViewGroup memberGroup;
        //データセクション用
        public ViewGroup dataGroup;
        public ViewHolder(View v) {
            super(v);

            // The root view id of the inflated layout decides which group is set; the other field
            // stays null, so binding reads memberGroup only for banner rows and dataGroup only for
            // data rows.
            if(v.getId() == R.id.member_registration_row){
                this.memberGroup = (ViewGroup) v;
            }
            else if(v.getId() == R.id.webcontents_list_row){
                this.dataGroup = (ViewGroup) v;
            }
        }
    }
}
