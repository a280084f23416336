/*
 * Feeds a RecyclerView with collection rows, each showing a thumbnail, a composed title and a
 * title, and reports row taps through an OnItemClickListener. onCreateViewHolder inflates one row
 * layout and wraps it in a CollectionViewHolder. onBindViewHolder fills it from the
 * collection_info at that position and attaches a click handler that captures that position and
 * item. Data is set or appended from outside, and neither call notifies the RecyclerView.
 */
package com.brinoren.sfs.tenant.module.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.collection_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * コレクション選択一覧のアダプタ
 */
public class SelectCollectionRecyclerViewAdapter extends RecyclerView.Adapter<SelectCollectionRecyclerViewAdapter.ViewHolder> {

    /**
     * Base holder type used in the adapter's generic signature. CollectionViewHolder is the only
     * kind onCreateViewHolder creates.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class CollectionViewHolder extends ViewHolder {
        public CustomImageLoaderView thumbnail;
        public TextView composedTitle;
        public TextView contentsTitle;
        public View mainView;
        public CollectionViewHolder(View view) {
            super(view);
            // Child views are looked up once per holder and reused on every bind.
            thumbnail = (CustomImageLoaderView) view.findViewById(R.id.thumbnail);
            composedTitle = (TextView) view.findViewById(R.id.composed_contents_title);
            contentsTitle = (TextView) view.findViewById(R.id.contents_title);
            this.mainView = view;
        }
    }

    private Context context;
    private LayoutInflater layoutInflater;
    private List<collection_info> collectionInfoList = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(SelectCollectionRecyclerViewAdapter rcvAdapter, int position, collection_info collectionInfo);
    }

    public SelectCollectionRecyclerViewAdapter(Context context, ImageLoader imageLoader) {
        super();
        this.context = context;
        this.imageLoader = imageLoader;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent gives the row its layout params, and attachToRoot is false because
        // RecyclerView attaches the view itself.
        final View view = layoutInflater.inflate(R.layout.list_row_module_select_collection, parent, false);

        return new CollectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            // Any exception while binding, such as a failed cast or a bad index, is logged, and
            // the row stays as far as it was filled.
            CollectionViewHolder collectionHolder = (CollectionViewHolder)holder;
            final collection_info info = collectionInfoList.get(position);
            // 画像を設定
            collectionHolder.thumbnail.setImageBitmap(null);
            collectionHolder.thumbnail.setImageUrl(info.getImage_url(), imageLoader);
            // コレクションオリジナルタイトルを設定
            collectionHolder.composedTitle.setText(info.getComposed_title());
            // コレクションタイトルを設定
            collectionHolder.contentsTitle.setText(info.getTitle());
            // アイテムタッチ
            collectionHolder.mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position and item captured at bind time. itemClickListener must
                    // be set through setOnItemClickListener before a tap.
                    itemClickListener.onItemClick(SelectCollectionRecyclerViewAdapter.this, position, info);
                }
            });
        }
        catch (Exception e) {
            Timber.e(e, "onBindViewHolder");
        }
    }

    @Override
    public int getItemCount() {

        if(collectionInfoList != null) {
            return collectionInfoList.size();
        } else {
            return 0;
        }
    }

    public Object getItem(int position) {

        if(collectionInfoList != null) {
            return collectionInfoList.get(position);
        } else {
            return null;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setData(List<collection_info> infoList) {
        // Keeps the caller's list itself, so later addData calls append into that same list. No
        // notify is sent.
        collectionInfoList = infoList;
    }

    public void addData(List<collection_info> infoList) {
        // Appends to the current list without notifying the RecyclerView.
        collectionInfoList.addAll(infoList);
    }
}
