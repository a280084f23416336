/*
 * Shows a list of event rows, optionally preceded by one banner row, in a RecyclerView. setData
 * rebuilds rowSectionTypeList, placing a banner entry (0) first when the image URL is non-empty,
 * and then calls addData, which appends one data entry (1) per event. getItemViewType reads that
 * list, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it, reading
 * events at the position shifted by the banner count. Taps go to a single
 * AdapterView.OnItemClickListener, with id 1 for the banner and 2 for an event. Neither setData
 * nor addData calls a notify method, so the RecyclerView only picks up new rows once it is
 * notified.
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
import com.brinoren.sfs.libapi.bean.response.EventListResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * RecyclerView Adapter
 */
public class TicketListRecyclerAdapter extends RecyclerView.Adapter<TicketListRecyclerAdapter.ViewHolder> {

    //セクションタイプ定数定義
    private final int MRB_SECTION = 0;
    /**
     * DATA_SECTION's value 1 is also the type that getItemViewType falls back to.
     */
    private final int DATA_SECTION = 1;

    //アイテム区分毎のRowカウント
    private int MRB_SECTION_NUM = 0;
    /**
     * MRB_SECTION_NUM is only ever 0 or 1. DATA_SECTION_NUM is set to eventInfoList.size() after
     * each addData, and their sum is the row count.
     */
    private int DATA_SECTION_NUM = 0;

    //アイテム区分のセット
    private ArrayList<Integer> rowSectionTypeList = null;

    //Context
    private Context mContext = null;

    //イベント情報リスト
    private List<EventListResponseBean.Event_list_info> eventInfoList = new ArrayList<>(0);

    //リスナー設定
    protected AdapterView.OnItemClickListener listener = null;

    //タップ時のメソッド指定用定数定義
    public static final int ON_TAP_MRB_SECTION = 1;
    /**
     * These match the literal ids passed to onItemClick in onBindViewHolder: 1 for a banner tap
     * and 2 for an event tap.
     */
    public static final int ON_TAP_DATA_SECTION = 2;

    //イメージローダー
    private ImageLoader mImageLoader;

    //加入登録促進コンテンツ画像用パス
    private String mSubscriptionImagePath = "";

    /**
     * コンストラクタ
     * @param context
     */
    public TicketListRecyclerAdapter(Context context){
        //Contextセット
        mContext = context;

        //イメージローダー設定
        mImageLoader = ((TenantApplication)((GlobalNaviActivity)mContext).getApplication()).getImageLoader();
    }

    /**
     * タイプを返す。
     * @param position
     * @return Type(Integer)
     */
    @Override
    public int getItemViewType(int position) {
        int sectionType = 0;
        Timber.d("getItemViewType start position :: "+ position);
        // If rowSectionTypeList is still null because setData has not run, or the position is past
        // its end, the exception is caught and the row is treated as a data row.
        try {
            sectionType = rowSectionTypeList.get(position);
        } catch (Exception e) {
            //取得できない場合はData区分
            sectionType = 1;
        }
        return sectionType;
    }

    /**
     * ViewHolder生成
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public TicketListRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Timber.d("onCreateViewHolder start viewType :: " + viewType);

        // The root id of the inflated layout decides which ViewHolder field is filled: memberGroup
        // for the banner layout, dataGroup for the event layout.
        if (viewType == MRB_SECTION) {
            return new TicketListRecyclerAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_member_registration_banner, parent, false));
        } else if (viewType == DATA_SECTION) {
            return new TicketListRecyclerAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_webcontents_list, parent, false));
        }

        //viewTypeが不正の場合
        return null;
    }

    /**
     * データのセット
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final TicketListRecyclerAdapter.ViewHolder holder, final int position) {

        Timber.d("onBindViewHolder start position :: " + position);

        //viewTypeが0の場合はMRB区分
        if (getItemViewType(position) == MRB_SECTION){
            //MRBImageViewの取得
            CustomImageLoaderView mrbImageView = (CustomImageLoaderView) holder.memberGroup.findViewById(R.id.memberRegistrationImage);

            //イメージURLをセット
            mrbImageView.setImageUrl(mSubscriptionImagePath, mImageLoader);

            // Sizes the banner to 16:9 at the screen width minus 12dp on each side. For example, a
            // 1080 px display at density 3 gives 1080 - 72 = 1008 px wide and 1008 * 9 / 16 = 567
            // px high, with integer division truncating.
            WindowManager wm = (WindowManager) mContext .getSystemService(Context.WINDOW_SERVICE);
            Point disp = RenewalUtil.getDisplaySize(wm, mContext);

            //画面幅から左右の余白を引いた幅で16:9のサイズを設定
            int width = disp.x - (RenewalUtil.convertDpToPx(mContext, 12) * 2);
            int height = width * 9 / 16;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            layoutParams.gravity = Gravity.CENTER;
            mrbImageView.setLayoutParams(layoutParams);

            //ImageViewにListenerをセット
            mrbImageView.setOnClickListener(new View.OnClickListener() {
                // Reports the tap with a null parent, the banner view, the adapter position
                // captured when the row was bound, and id 1.
                @Override
                public void onClick(View v) {
                    //mrbImageViewのTouch時

                    //AdapterView.OnItemClickListener.onItemClickのコールバック
                    listener.onItemClick(null, holder.memberGroup, position, 1);
                }
            });

        } else if (getItemViewType(position) == DATA_SECTION) {
            //DATA区分の場合

            //イベント情報を取得(MRB区分の行数分ずらしたpositionで取得する)
            EventListResponseBean.Event_list_info eventListInfo = eventInfoList.get(position - MRB_SECTION_NUM);

            // eventListInfo was read at position minus MRB_SECTION_NUM. With a banner, position 3
            // reads eventInfoList index 2; without one, it reads index 3.
            Timber.d("onBindViewHolder position ::" + position + " eventInfo :: " + eventListInfo);
            Timber.d("onBindViewHolder position ::" + position + " eventInfo.getArticle_no() :: " + eventListInfo.getArticle_no());
            Timber.d("onBindViewHolder position ::" + position + " eventInfo.getImage_big_url() :: " + eventListInfo.getImage_big_url());
            Timber.d("onBindViewHolder position ::" + position + " eventInfo.getEvent_title() :: " + eventListInfo.getEvent_title());

            holder.dataGroup.setOnClickListener(new View.OnClickListener() {
                // For event taps, the position argument carries the event's article number rather
                // than the row position, so the listener must tell the two cases apart by id 2.
                @Override
                public void onClick(View v) {
                    //dataGroupのTouch時

                    //AdapterView.OnItemClickListener.onItemClickのコールバック
                    listener.onItemClick(null, holder.dataGroup, eventListInfo.getArticle_no(), 2);
                }
            });

            //イベント情報表示データのセット(サムネイル、タイトル、本文、公開開始日)
            ((com.android.volley.toolbox.NetworkImageView) holder.dataGroup.findViewById(R.id.webcontents_thumbnail)).setImageUrl(eventListInfo.getImage_big_url(), mImageLoader);
            ((TextView) holder.dataGroup.findViewById(R.id.webcontents_title)).setText(eventListInfo.getEvent_title());
            ((TextView) holder.dataGroup.findViewById(R.id.webcontents_body_text)).setText(eventListInfo.getBody_text());
            ((TextView) holder.dataGroup.findViewById(R.id.webcontents_publish_start_date)).setText(eventListInfo.getPublish_start_date());
        }
    }

    /**
     * Row数を返す。(MRB区分+Data区分)
     * @return Row数(Integer)
     */
    @Override
    public int getItemCount() {
        Timber.d("getItemCount start MRB_SECTION_NUM :: "+ MRB_SECTION_NUM + " DATA_SECTION_NUM :: "+ DATA_SECTION_NUM);
        // Banner row (0 or 1) plus event rows.
        return MRB_SECTION_NUM + DATA_SECTION_NUM;
    }

    /**
     * Number of event rows, excluding the banner.
     */
    public int getDataCount() {
        return DATA_SECTION_NUM;
    }

    /**
     * リスナー設定
     * @param listener
     */
    public void setOnItemClickListener(final AdapterView.OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * ListView表示用データのセット
     * @param data
     */
    public void setData(EventListResponseBean.Event_list_info[] data, String strImageUrl) {
        // Replaces everything. The type list is cleared and eventInfoList is replaced, so earlier
        // events are dropped. strImageUrl must be non-null because its length is read.
        Timber.d("setData start :: ");
        //-----------------------------
        //アイテムタイプまとめ用リストの生成
        //-----------------------------
        if (rowSectionTypeList == null){
            rowSectionTypeList = new ArrayList<>(0);
        } else {
            rowSectionTypeList.clear();
        }

        //-----------------------------
        //MRB区分のセット
        //-----------------------------
        mSubscriptionImagePath = strImageUrl;
        // The banner entry is added before any data entries, so when present it always sits at
        // position 0.
        if(strImageUrl.length() > 0){
            //1Rowのみ
            rowSectionTypeList.add(MRB_SECTION);
            MRB_SECTION_NUM = 1;
        } else {
            MRB_SECTION_NUM = 0;
        }

        //-----------------------------
        //Data区分のセット
        //-----------------------------
        eventInfoList = new ArrayList<>(0);

        // Appends the new events after the optional banner entry.
        addData(data);

        Timber.d("setData end rowSectionTypeList.size() :: "+ rowSectionTypeList.size());
    }

    /**
     * ListView表示用データの追加
     * @param data
     */
    public void addData(EventListResponseBean.Event_list_info[] data) {

        // Requires a prior setData, since rowSectionTypeList is null until then, and a non-null
        // array. Each element adds one event and one type entry, keeping both lists aligned with
        // an offset of MRB_SECTION_NUM.
        for (int i = 0; i < data.length; i++) {
            //アイテム一覧に追加
            eventInfoList.add(data[i]);

            //Data区分の追加
            rowSectionTypeList.add(DATA_SECTION);
        }

        // Counts every event held, not only those just appended.
        DATA_SECTION_NUM = eventInfoList.size();
    }

    /**
     * ViewHolderクラス
     * MulgigroupのViewを予め取得しておく
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup memberGroup;
        public ViewGroup dataGroup;

        /**
         * コンストラクタ
         * @param view
         */
        public ViewHolder(View view) {
            super(view);

            //View判別用のIDの設定
            if(view.getId() == R.id.member_registration_row){
                // Only one of memberGroup and dataGroup is set, depending on the root view's id.
                // The other stays null, and onBindViewHolder uses only the field that matches the
                // view type.
                memberGroup = (ViewGroup) view;
            } else if(view.getId() == R.id.webcontents_list_row) {
                dataGroup = (ViewGroup)view;
            }
        }
    }
}
