/*
 * Feeds a RecyclerView with an optional banner row followed by one row per goods item. setData
 * resets the row-type list and goods list, adds a banner row only when the image path is
 * non-empty, then calls addData, which appends goods and a matching data row type for each item;
 * addData can be called again later to append more. The two row counts drive getItemCount, and
 * onBindViewHolder subtracts the banner count to turn an adapter position into a goods index. Taps
 * go to the AdapterView.OnItemClickListener, with the id argument holding ON_TAP_MRB_SECTION or
 * ON_TAP_DATA_SECTION, so setOnItemClickListener must be called before any row is tapped.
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
import com.brinoren.sfs.libapi.bean.response.renewal.GetGoodsListResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class GoodsListRecyclerAdapter extends RecyclerView.Adapter<GoodsListRecyclerAdapter.ViewHolder> {

    // リスト表示の上のバナー表示のセクションタイプ
    private final int MRB_SECTION = 0;
    // 一覧ログリストデータのセクションタイプ
    private final int DATA_SECTION = 1;
    // リスト表示の上のバナー表示のセクション件数
    private int MRB_SECTION_NUM = 0;
    // 一覧ログリストデータのセクション件数
    private int DATA_SECTION_NUM = 0;
    // 行のセクション種別リスト。サブスクリプションバナーがないばあいは、１ｓｔセクションが一覧ログリストデータになる
    private ArrayList<Integer> rowSectionTypeList = null;
    // コンテキスト
    private Context mContext = null;
    // 商品情報リスト
    private List<GetGoodsListResponseBean.goods_info> goodsInfoList = new ArrayList<GetGoodsListResponseBean.goods_info>(0);
    // タップ処理リスナー
    protected AdapterView.OnItemClickListener listener = null;
    //タップ処理内容
    public static final int ON_TAP_MRB_SECTION  = 1;
    public static final int ON_TAP_DATA_SECTION = 2;
    /**
     * One loader serves both the banner image and every goods thumbnail.
     */
    private ImageLoader mImageLoader;
    //サブスクリプションバナー画像のパス
    private String mSubscriptionImagePath = "";
    /** コンストラクタ */
    public GoodsListRecyclerAdapter(Context context) {
        mContext = context;
        // The casts require the context to be a GlobalNaviActivity whose application is a
        // TenantApplication; any other context throws ClassCastException here.
        mImageLoader = ((TenantApplication) (((GlobalNaviActivity) context).getApplication())).getImageLoader();//adpterで利用しているのはimageloder;
    }
    @Override
    public int getItemViewType(int position) {
        Timber.d("getItemViewType start position :: " + position);
        // Defaults to DATA_SECTION. Because the exception below is swallowed, this value is
        // returned when setData has not run yet or the position is past the end of the list.
        int res = 1;

        try{
            res = rowSectionTypeList.get(position);
        } catch(Exception e) {
        }
        return res;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Timber.d("onCreateViewHolder start viewType :: " + viewType);
        ViewHolder viewHolder = null;
        // viewType comes from getItemViewType, so it is 0 for the banner row and 1 for goods rows.
        if(viewType == MRB_SECTION ) {   // サブス＝ビューはこちら
            viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_module_member_registration_banner, parent, false));
        }
        else if(viewType == DATA_SECTION ) {   // デフォルトビューはこちら
            viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_module_webcontents_list, parent, false));
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Timber.d("onBindViewHolder start position :: " + position);
        // The row type is looked up again for each branch rather than being passed in by viewType.
        if(this.getItemViewType(position) == MRB_SECTION) {
            //行の横幅を設定する。
            //サブスク段落を取り出す。
            CustomImageLoaderView memberRegistrationImage =
                    (CustomImageLoaderView) holder.memberGroup.findViewById(R.id.memberRegistrationImage);
            //バナー画像のURLを指定する。
            memberRegistrationImage.setImageUrl(mSubscriptionImagePath, mImageLoader);
            Point display = RenewalUtil.getDisplaySize((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE), mContext);
            // The banner fills the screen width minus a 12dp margin on each side. For example, a
            // 1080px screen at density 3 gives 1080 - 36 * 2 = 1008px wide.
            int bannerWidth = display.x - RenewalUtil.convertDpToPx(mContext, 12) * 2;
            // Keeps a 16:9 ratio: 1008 * 9 / 16 = 567px high, using integer division.
            int bannerHeight = bannerWidth * 9 / 16;
            FrameLayout.LayoutParams frLayoutParams = new FrameLayout.LayoutParams(bannerWidth, bannerHeight);
            // The layout params are FrameLayout params, so they only take effect if the image sits
            // inside a FrameLayout in the banner row layout.
            frLayoutParams.gravity = Gravity.CENTER;
            memberRegistrationImage.setLayoutParams(frLayoutParams);
            memberRegistrationImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the adapter position together with ON_TAP_MRB_SECTION as the id; the
                    // parent argument is always null.
                    listener.onItemClick(null, holder.memberGroup, position, ON_TAP_MRB_SECTION);
                }
            });
        }
        else if(this.getItemViewType(position) == DATA_SECTION) {
            // The banner, when present, takes position 0. With a banner, position 3 maps to goods
            // index 2; without one, it maps to goods index 3.
            final GetGoodsListResponseBean.goods_info goodsInfo = goodsInfoList.get(position - MRB_SECTION_NUM);

            Timber.d("onBindViewHolder position ::" + position + " goodsInfo :: " +goodsInfo);
            Timber.d("onBindViewHolder position ::" + position + " goodsInfo.getGoods_id() :: " +goodsInfo.getGoods_id());
            Timber.d("onBindViewHolder position ::" + position + " goodsInfo.getThumbnail() :: " +goodsInfo.getThumbnail());
            Timber.d("onBindViewHolder position ::" + position + " goodsInfo.getGoods_title() :: " +goodsInfo.getGoods_title());
            holder.dataGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For goods rows the position argument carries the goods id instead of the
                    // adapter position, and the id argument is ON_TAP_DATA_SECTION.
                    listener.onItemClick(null, holder.dataGroup, goodsInfo.getGoods_id(), ON_TAP_DATA_SECTION);
                }
            });
            NetworkImageView networkImageView = (NetworkImageView) holder.dataGroup.findViewById(R.id.webcontents_thumbnail);

            Timber.d("onBindViewHolder position ::" + position + " networkImageView :: " +networkImageView);
            Timber.d("onBindViewHolder position ::" + position + " mImageLoader :: " +mImageLoader);
            networkImageView.setImageUrl(goodsInfo.getThumbnail(), mImageLoader);
            TextView goodsTitle = (TextView)holder.dataGroup.findViewById(R.id.webcontents_title);
            goodsTitle.setText(goodsInfo.getGoods_title());
            TextView bodyText = (TextView)holder.dataGroup.findViewById(R.id.webcontents_body_text);
            bodyText.setText(goodsInfo.getBody_text());
            // The body text is filled in but hidden with INVISIBLE, so it still takes up its space
            // in the row layout.
            bodyText.setVisibility(View.INVISIBLE);
            TextView publishStartDate = (TextView)holder.dataGroup.findViewById(R.id.webcontents_publish_start_date);
            publishStartDate.setText(goodsInfo.getPublish_start_date());
        }
    }

    @Override
    public int getItemCount() {
        Timber.d("getItemCount start MRB_SECTION_NUM :: " + MRB_SECTION_NUM + " DATA_SECTION_NUM :: " +DATA_SECTION_NUM );
        // Counts the banner row, if any, plus every goods row, which matches the size of
        // rowSectionTypeList.
        return (MRB_SECTION_NUM + DATA_SECTION_NUM);
    }

    /**
     * Returns the number of goods only, leaving out the banner row.
     */
    public int getDataCount() {
        return DATA_SECTION_NUM;
    }

    // リスナー指定
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        // リスト表示の上のバナー表示部
        public ViewGroup memberGroup;
        // 一覧ログリスト行
        public ViewGroup dataGroup;
        public ViewHolder(View view) {
            super(view);
            // The id of the inflated root decides which field is set, and the other field stays
            // null. Binding reads memberGroup only for banner rows and dataGroup only for goods
            // rows.
            if(view.getId() == R.id.member_registration_row) {
                // リスト表示の上のバナー表示部
                memberGroup = (ViewGroup) view;
            } else if(view.getId() == R.id.webcontents_list_row) {
                // 一覧ログリスト行
                dataGroup = (ViewGroup) view;
            }
        }
    }

    // データ設定
    public void setData(GetGoodsListResponseBean.goods_info[] data,
                             String subscriptionImagePath) {
        Timber.d("setData start :: ");
        // 行のセクション種別リスト初期化
        if (rowSectionTypeList == null) {
            // The list is created on the first setData call, so setData must run before addData.
            rowSectionTypeList = new ArrayList<Integer>(0);
        }
        else {
            rowSectionTypeList.clear();
        }
        //サブスク画像のリンク先指定が存在するときだけ、サブスクセクションを作る。
        mSubscriptionImagePath = subscriptionImagePath;
        // An empty path means there is no banner, so goods rows start at position 0.
        if (subscriptionImagePath.length() > 0) {
            rowSectionTypeList.add(MRB_SECTION);
            // The banner row type is added before any goods row type, which keeps it at position
            // 0.
            MRB_SECTION_NUM = 1;
        } else {
            MRB_SECTION_NUM = 0;
        }
        // データ初期化
        goodsInfoList = new ArrayList<GetGoodsListResponseBean.goods_info>(0);
        // データ追加
        addData(data);

        Timber.d("setData end rowSectionTypeList.size() :: " + rowSectionTypeList.size());
    }

    // データ追加
    public void addData(GetGoodsListResponseBean.goods_info[] data) {
        // Each goods item adds one DATA_SECTION entry, in array order, after any banner entry, so
        // row types stay aligned with adapter positions. Neither this method nor setData calls a
        // notify method, so the caller refreshes the RecyclerView.
        for (int i = 0; i < data.length; i++) {
            goodsInfoList.add(data[i]);
            rowSectionTypeList.add(DATA_SECTION);
        }
        // The count comes from the list size, so repeated addData calls keep adding to it, and
        // setData starts it again from zero.
        DATA_SECTION_NUM = goodsInfoList.size();
    }
}
