/*
 * Feeds a list view with music search results, one row per result showing a thumbnail and a title.
 * The constructor copies the given array into a list and builds its own ImageLoader on the
 * caller's RequestQueue with a NoImageCache; addData appends later pages to the same list.
 * getCountInner, getItemInner and getViewInner answer for the list, with the row holder borrowed
 * from MusicTopAlbumAdapter.
 */
package com.brinoren.sfs.tenant.module.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.response.SearchContentsResponseBean;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class MusicSearchResultAdapter extends ModuleBaseAdapter {

    /**
     * レイアウトインフレータ
     */
    private LayoutInflater inflater;
    /**
     * コンテキスト
     */
    private Context context;

    private ImageLoader imageLoader;

    /**
     * RequestQueue
     */
    private RequestQueue requestQueue;

    private ImageLoader.ImageCache imageCache;

    /** 検索結果情報 */
    private ArrayList<SearchContentsResponseBean.Search_result_info> searchResultInfoList;

    /**
     * コンストラクタ
     * @param context コンテキスト
     * @param requestQueue Volley
     */
    public MusicSearchResultAdapter(Context context, final SearchContentsResponseBean.Search_result_info[] searchResultInfo, RequestQueue requestQueue){
        super(context);

        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;

        /** 検索一覧情報をセット*/
        searchResultInfoList = new ArrayList<SearchContentsResponseBean.Search_result_info>();
        // The array must not be null, since Arrays.asList throws on it; an empty array gives zero
        // rows.
        searchResultInfoList.addAll(Arrays.asList(searchResultInfo));


        /** キャッシュ無効*/
        this.requestQueue = requestQueue;
        imageCache = new NoImageCache();
        // This loader is created per adapter from the given queue and a NoImageCache instance, and
        // it loads every row thumbnail.
        imageLoader = new ImageLoader(requestQueue, imageCache);
    }

    @Override
    public int getCountInner() {
        return searchResultInfoList == null ? 0 : searchResultInfoList.size();
    }

    @Override
    public Object getItemInner(int position) {
        return searchResultInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the positions themselves.
        return position;
    }

    @Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {
        try {
            MusicTopAlbumAdapter.AlbumListViewHolder holder = null;
            if (convertView == null) {
                holder = new MusicTopAlbumAdapter.AlbumListViewHolder();


                // Inflated without a parent, so the root's layout parameters from XML are not
                // applied.
                convertView = inflater.inflate(R.layout.list_row_module_music_contents_list_album, null);

                holder.conditionImageView = (ImageView) convertView.findViewById(R.id.music_contents_condition);
                holder.contentsNetworkImageView = (NetworkImageView) convertView.findViewById(R.id.music_contents_list_thumbnail_image);
                holder.contentsTitleTextView = (TextView) convertView.findViewById(R.id.music_contents_list_title);
                holder.cursorImageView = (ImageView) convertView.findViewById(R.id.music_contents_list_cursor);

                // The condition icon is hidden once at creation; nothing here shows it again, so
                // recycled rows keep it hidden.
                holder.conditionImageView.setVisibility(View.GONE);
                convertView.setTag(holder);
            }else {
                // Recycled rows carry the holder stored in their tag above.
                holder = (MusicTopAlbumAdapter.AlbumListViewHolder) convertView.getTag();
            }

            SearchContentsResponseBean.Search_result_info info = searchResultInfoList.get(position);
            // A null entry leaves the recycled row's previous image and title in place.
            if(info != null){
                holder.contentsNetworkImageView.setImageUrl(info.getImage_big_url(), imageLoader);
                holder.contentsTitleTextView.setText(info.getTitle());
            }

        }catch(Exception e) {
            // Any exception while building or filling the row is logged, and the view held so far
            // is returned.
            e.printStackTrace();
            BLog.e(getClass().getName(), e);
        }
        return convertView;
    }

    /***
     * データを追加
     */
    public void addData(SearchContentsResponseBean.Search_result_info[] searchResultInfo) {

        if (searchResultInfoList == null) {
            searchResultInfoList = new ArrayList<SearchContentsResponseBean.Search_result_info>();
        }
        // Appends rather than replaces; a null array throws.
        searchResultInfoList.addAll(Arrays.asList(searchResultInfo));
    }


    public ArrayList<SearchContentsResponseBean.Search_result_info> getData() {
        // Returns the adapter's own list, so changes made to it alter the rows.
        return searchResultInfoList;
    }
}
