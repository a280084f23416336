/*
 * Backs the list of content search results. Each row shows a thumbnail loaded through the given
 * Volley ImageLoader, a title and a composed info line. getViewInner reuses recycled rows through
 * a ViewHolder kept as the row's tag and resets the thumbnail on each bind. The first page arrives
 * through setData and later pages through addData, and each call also tells the base adapter
 * whether more data exists.
 */
package com.brinoren.sfs.tenant.module.renewal.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.renewal.data.contents_info;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 検索結果コンテンツ一覧アダプター.
 */
public class SearchResultContentsListAdapter extends ModuleBaseAdapter {

    private List<contents_info> contentsInfoList; // コンテンツ情報のリスト

    private Context context;            // コンテキスト
    /**
     * Fixed for the adapter's life; only value 1, the movie kind in SearchResultPagerAdapter,
     * keeps the composed info line visible.
     */
    private int tabType;
    private LayoutInflater inflater;    // インフレーター

    private ImageLoader imageLoader;

    /**
     * コンストラクタ.
     *
     * @param context     コンテキスト
     * @param imageLoader サムネイル読み込み用
     * @param tabType     タブ種別
     */
    public SearchResultContentsListAdapter(Context context, ImageLoader imageLoader, int tabType) {
        super(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.tabType = tabType;
        this.imageLoader = imageLoader;
        contentsInfoList = new ArrayList<>();
    }

    @Override
    public int getCountInner() {
        return this.contentsInfoList.size();
    }

    @Override
    public Object getItemInner(int position) {
        return this.contentsInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids do not stay stable across setData or addData.
        return position;
    }

    @Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {
        try {

            ViewHolder holder;
            // A null convertView means no recycled row exists, so the holder is built once and
            // stored with setTag, and later binds skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.list_row_module_mypage_iine_contents_tab, parent, false);
                holder.thumbnail = (NetworkImageView) convertView.findViewById(R.id.mypage_iine_movie_list_thumbnail);
                holder.title = (TextView) convertView.findViewById(R.id.mypage_iine_movie_list_list_title);
                holder.composedInfo = (TextView) convertView.findViewById(R.id.mypage_iine_movie_list_list_episode_title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            contents_info resultContentsInfo = this.contentsInfoList.get(position);

            // サムネイルは画像URLがある場合のみ表示する
            holder.thumbnail.setVisibility(View.INVISIBLE);

            // The hide just above matters because a recycled row can still be visible from an
            // earlier item. Only null keeps it hidden; any non-null URL, even an empty one, makes
            // it visible and starts a load.
            if (resultContentsInfo.getImage_small_url() != null) // 通常サムネイル
            {
                holder.thumbnail.setVisibility(View.VISIBLE);
                holder.thumbnail.setImageUrl(resultContentsInfo.getImage_small_url(), imageLoader);
            }
            holder.title.setText(resultContentsInfo.getComposed_title());
            holder.composedInfo.setText(resultContentsInfo.getComposed_info());

            // tabType never changes, so every row of a non-movie adapter hides this line, and no
            // recycled row needs it set back to visible.
            if (tabType != 1) { // 動画以外は表示しない
                holder.composedInfo.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // On failure the row is returned as far as it got, or null if inflation itself failed
            // on a fresh row.
            e.printStackTrace();
            BLog.e(this.getClass().getName(), e);
        }
        return convertView;
    }

    /**
     * データセット
     *
     * @param data
     * @param isNextData
     */
    public void setData(List<contents_info> data, boolean isNextData) {
        // Keeps the caller's list itself, not a copy, so later addData calls append into that same
        // list.
        this.contentsInfoList = data;
        setExistNextData(isNextData);
    }

    /**
     * データ追加
     *
     * @param addedData
     * @param isNextData
     */
    public void addData(List<contents_info> addedData, boolean isNextData) {
        // Appends after the existing rows in order; a null addedData throws inside this method.
        this.contentsInfoList.addAll(addedData);
        setExistNextData(isNextData);
    }

    /**
     * Returns the live backing list, so changing it changes what getCountInner and getViewInner
     * read.
     */
    public List<contents_info> getFeedInfoDatas() {
        return this.contentsInfoList;
    }

    static class ViewHolder {
        public NetworkImageView thumbnail;
        public TextView title;
        public TextView composedInfo;
    }

}
