/*
 * Shows search results, held as an array of Search_result_info, as rows with a thumbnail, a title
 * and a composed info line. The rows sit on top of ModuleBaseAdapter's trailing progress row.
 * setData replaces the array and addData concatenates a further page onto it. Each call also sets
 * whether more data follows, which switches the progress row on or off. Thumbnails load through a
 * Volley ImageLoader built from the given RequestQueue with a NoImageCache. Rows are recycled with
 * a ViewHolder stored in the view tag.
 */
package com.brinoren.sfs.tenant.module.base.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.response.SearchContentsResponseBean;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomAnimationNetworkImageView;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchResultAdapter extends ModuleBaseAdapter {

    //サムネイル用のイメージキャッシュ
    private ImageLoader.ImageCache imageCache = new NoImageCache();
    private Context context;
    private LayoutInflater inflater;
    private Resources res;
    private ImageLoader imageLoader;
    private RequestQueue requestQueue;
    /**
     * Null until setData is called. It is replaced by setData and rebuilt as a longer array by
     * addData.
     */
    private SearchContentsResponseBean.Search_result_info[] searchResultInfoList;

    /**
     * Caches a row's child views in its tag, so a recycled row skips the findViewById lookups.
     */
    static class ViewHolder{
        public CustomAnimationNetworkImageView thumbnail;
        public TextView title;
        public TextView composedInfo;
    }

    public SearchResultAdapter(Context context, RequestQueue requestQueue){
        super(context);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.res = context.getResources();
        this.requestQueue = requestQueue;
        this.imageLoader = new ImageLoader(this.requestQueue,this.imageCache);
    }

    @Override
    public int getCountInner() {
        if ( searchResultInfoList == null ) {
            return 0;
        }
        return searchResultInfoList.length;
    }

    @Override
    public Object getItemInner(int position) {
        // Returns the boxed position itself, not the array element; callers read the element
        // through getData.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Row ids equal positions, so they change when the array is replaced.
        return position;
    }

    @Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {
        try {
            //表示する検索結果
            SearchContentsResponseBean.Search_result_info searchResultInfo = (SearchContentsResponseBean.Search_result_info)searchResultInfoList[position];
            ViewHolder holder;
            // A new row gets its views looked up once and stored in the tag. A recycled row takes
            // them back from the tag.
            if ( convertView == null ) {
                //インスタンス生成
                holder = new ViewHolder();
                //リソースからViewを設定
                convertView = this.inflater.inflate(R.layout.list_raw_module_base_search_result,parent,false);
                //サムネイル設定
                holder.thumbnail = (CustomAnimationNetworkImageView)convertView.findViewById(R.id.search_result_thumbnail);
                // The thumbnail shows the loading image until the download finishes, and the error
                // image if the download fails.
                holder.thumbnail.setDefaultImageResId(R.drawable.default_loading_image_background);
                holder.thumbnail.setErrorImageResId(R.drawable.error_loading_image_background);
                // タイトル
                holder.title = (TextView)convertView.findViewById(R.id.search_result_title);
                //付加情報
                holder.composedInfo = (TextView)convertView.findViewById(R.id.search_result_composed_info);
                //TAGにViewHolderを保持させる
                convertView.setTag(holder);
            } else {
                //TAGからViewHolderを取得
                holder = (ViewHolder)convertView.getTag();
            }
            // Every call rebinds all three fields, so a recycled row never keeps text or an image
            // from an earlier result.
            holder.thumbnail.setImageUrl(searchResultInfo.getImage_small_url(),this.imageLoader);
            holder.title.setText(searchResultInfo.getTitle());
            holder.composedInfo.setText(searchResultInfo.getComposed_info());
        }catch(Exception e){
            e.printStackTrace();
            BLog.e(this.getClass().getName(),e, new Object[0]);
        }
        //生成したViewを返す
        return convertView;
    }

    /**
     * Replaces the results and switches the trailing progress row on or off, depending on
     * moreData.
     */
    public void setData(SearchContentsResponseBean.Search_result_info[] searchResultInfoList,boolean moreData ){
        this.searchResultInfoList = searchResultInfoList;
        setExistNextData(moreData);
    }

    /**
     * Reads the current array directly, so setData must have been called first.
     */
    public void addData(SearchContentsResponseBean.Search_result_info[] searchResultInfoList,boolean moreData ){
        List channelInfoArrayList = new ArrayList();
        if ( this.searchResultInfoList.length > 0 ) {
            //既存の検索結果を追加する
            channelInfoArrayList.addAll(Arrays.asList(this.searchResultInfoList));
        }
        if ( searchResultInfoList.length > 0 ) {
            //新しい検索結果を追加する
            channelInfoArrayList.addAll(Arrays.asList(searchResultInfoList));
        }
        //配列に変換する
        this.searchResultInfoList = (SearchContentsResponseBean.Search_result_info[])channelInfoArrayList.toArray(new SearchContentsResponseBean.Search_result_info[0]);
        setExistNextData(moreData);
    }

    /**
     * Returns the held array itself, not a copy.
     */
    public SearchContentsResponseBean.Search_result_info[] getData(){
        return this.searchResultInfoList;
    }
}
