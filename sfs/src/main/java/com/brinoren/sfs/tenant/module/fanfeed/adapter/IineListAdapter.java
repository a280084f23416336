/*
 * Shows rows of a network image and a nickname through the ModuleBaseAdapter hooks. setData
 * supplies the list, and getCountInner and getItemInner read it, treating null as empty.
 * getViewInner fills a recycled or newly inflated row and loads the image through one Volley
 * ImageLoader that the constructor builds over a no-cache ImageCache.
 */
package com.brinoren.sfs.tenant.module.fanfeed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.data.FanFeedCommentData;
import com.brinoren.sfs.tenant.module.fanfeed.data.NoticeData;

import java.util.List;

/**
 * いいね一覧画像を表示するためのAdapter
 */
public class IineListAdapter extends ModuleBaseAdapter {
    /**
     * Null until setData is called; the count and item hooks treat that as an empty list.
     */
    private List<FanFeedCommentData> mMyActivityDatas;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private NetworkImageView mNetworkImageView;

    private ImageLoader mImageLoader;
    private RequestQueue mRequestQueue;

    private ImageLoader.ImageCache mImageCache = new NoImageCache();      // キャッシュしない

    private int lastPosition = -1;

    private OnClickItemListener onClickItemListener;

    /**
     * コンストラクタ
     */
    public IineListAdapter(Context context, RequestQueue requestQueue) {
        this(context, false, true,requestQueue);
    }

    public IineListAdapter(Context context, boolean isCard, boolean isCollapseEnabled, RequestQueue requestQueue) {
        super(context);
        mContext = context;
        // The inflater and image loader are created once here and shared by every row.
        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRequestQueue = requestQueue;
        mImageLoader = new ImageLoader(mRequestQueue, mImageCache);
    }

    /**
     * リスト項目数を返す
     * @return
     */
    @Override
    public int getCountInner() {
        return mMyActivityDatas==null ? 0 : mMyActivityDatas.size();
    }

    /**
     * 指定したリスト項目を返す
     * @param position
     * @return
     */
    @Override
    public Object getItemInner(int position) {
        return mMyActivityDatas==null ? null : mMyActivityDatas.get(position);
    }

    /**
     * 指定したリスト項目Viewを返す【一覧表示用】
     * @param position
     * @return
     * @param convertView
     * @param parent
     */
    @Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {
        // Rows are inflated without a parent, so no parent layout params are applied. The views
        // below are looked up again on every call because no holder is cached.
        if(convertView == null){
            convertView = mLayoutInflater.inflate(R.layout.list_row_module_notice_list, null);
        }
        NoticeData model = (NoticeData)getItem(position);

        NetworkImageView networkImageView = (NetworkImageView)convertView.findViewById(R.id.notice_activity_networkImageView);
        // Uses the shared loader. Setting a new URL on a reused NetworkImageView replaces the
        // request of the row it showed before.
        networkImageView.setImageUrl(model.getThumbnail_url(),mImageLoader);

        TextView textView = (TextView)convertView.findViewById(R.id.notice_activity_textview);

        String nickname = model.getNickname();
        // Example: a null or "" nickname is replaced by the string resource, so the text view
        // never shows blank.
        if( nickname == null || nickname.isEmpty() ){
            // ニックネームが取得できない場合は"ニックネーム未設定"
            nickname = mContext.getResources().getString(R.string.mypage_nickname_no_settings);
        }
        textView.setText(nickname);

        lastPosition = position;

        return convertView;
    }

    /**
     * Swaps the list reference without notifyDataSetChanged, so the caller must trigger a refresh
     * to show the new rows.
     */
    public void setData(List<FanFeedCommentData> datas) {
        this.mMyActivityDatas = datas;
    }

    public static interface OnClickItemListener {
        public void onClicked(View view, int position, int article_no);
    }
}
