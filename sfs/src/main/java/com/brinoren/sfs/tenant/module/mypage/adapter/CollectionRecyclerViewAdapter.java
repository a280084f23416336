/*
 * Binds a list of collection_info records to RecyclerView rows that show a network thumbnail, a
 * kind icon and a play mark, and passes row taps to one registered listener. onCreateViewHolder
 * always builds a CollectionViewHolder, which is why the cast in onBindViewHolder holds. The list
 * is filled through setData, addData and deleteAllData. None of these notify the RecyclerView, so
 * a caller has to call a notify method after changing the list before the rows redraw.
 */
package com.brinoren.sfs.tenant.module.mypage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.renewal.data.collection_info;
import com.brinoren.sfs.tenant.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CollectionRecyclerViewAdapter extends RecyclerView.Adapter<CollectionRecyclerViewAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private ImageLoader imageLoader;

    private OnItemClickListener itemClickListener;
    /**
     * Starts as an empty list, so addData and deleteAllData work before any setData call. setData
     * can swap in any list, including null, and getItemCount and getItem check for that.
     */
    private List<collection_info> collectionInfoList = new ArrayList<>();

    /**
     * Every thumbnail uses the ImageLoader passed in here, and all rows are inflated by the one
     * inflater built from the context.
     */
    public CollectionRecyclerViewAdapter(Context context, ImageLoader imageLoader) {
        super();
        this.context = context;
        this.imageLoader = imageLoader;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.list_row_module_mypage_collection, parent, false);
        return new CollectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            CollectionViewHolder collectionHolder = (CollectionViewHolder) holder;
            final collection_info info = collectionInfoList.get(position);

            // Kinds 1 to 5 pick an icon, and kinds 4 and 5 share the photo icon. Any other kind
            // leaves the id at 0, and setImageResource(0) shows no icon, so a recycled row does
            // not keep the icon of its previous item.
            int kindResourceId = 0;
            switch (info.getCollection_kind()) {
                case 1:
                    kindResourceId = R.drawable.icon_pre_music_n;
                    break;
                case 2:
                    kindResourceId = R.drawable.icon_pre_playlist_n;
                    break;
                case 3:
                    kindResourceId = R.drawable.icon_pre_book_n;
                    break;
                case 4:
                case 5:
                    kindResourceId = R.drawable.icon_pre_photo_n;
                    break;
                default:
                    break;
            }
            collectionHolder.kindIcon.setImageResource(kindResourceId);

            // The play mark shows only for kind 0 with a positive duration: kind 0 with duration
            // 30 shows it, and kind 1 with duration 30 hides it. The GONE branch is needed because
            // holders are recycled.
            if ((0 == info.getCollection_kind()) && (info.getDuration() > 0)) {
                collectionHolder.playMark.setVisibility(View.VISIBLE);
            } else {
                collectionHolder.playMark.setVisibility(View.GONE);
            }

            collectionHolder.thumbnail.setImageUrl(info.getImage_url(), imageLoader);

            // itemClickListener is read when the tap happens, not when the row binds, so it can be
            // set after binding. The position and info the tap reports are the ones captured by
            // this bind.
            collectionHolder.mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(CollectionRecyclerViewAdapter.this, position, info);
                }
            });
        } catch (Exception e) {
            // Any failure while binding, such as a position past the end of the list, is only
            // logged, and the row keeps whatever its views showed before.
            Timber.e(e, "");
        }
    }

    @Override
    public int getItemCount() {
        return (collectionInfoList != null) ? collectionInfoList.size() : 0;
    }

    /**
     * Returns the element as a plain Object. A position out of range throws from List.get.
     */
    public Object getItem(int position) {
        return (collectionInfoList != null) ? collectionInfoList.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listner) {
        itemClickListener = listner;
    }

    public interface OnItemClickListener {
        void onItemClick(CollectionRecyclerViewAdapter adapter, int pos, collection_info info);
    }

    public void setData(List<collection_info> collectionInfoList) {
        this.collectionInfoList = collectionInfoList;
    }

    public void addData(List<collection_info> collectionInfoList) {
        this.collectionInfoList.addAll(collectionInfoList);
    }

    /**
     * Clears the list in place, so if setData handed over a caller's list, that same list is
     * emptied too.
     */
    public void deleteAllData() {
        this.collectionInfoList.clear();
    }

    // ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Its views are looked up once per inflated row. mainView is the whole row and is the view
     * that takes the click listener.
     */
    public class CollectionViewHolder extends ViewHolder {
        public View mainView;
        public NetworkImageView thumbnail;
        public ImageView kindIcon;
        public ImageView checkIcon;
        public ImageView playMark;

        public CollectionViewHolder(View view) {
            super(view);
            thumbnail = (NetworkImageView) view.findViewById(R.id.mypage_collection_list_thumbnail);
            kindIcon = (ImageView) view.findViewById(R.id.mypage_collection_list_kind_icon);
            checkIcon = (ImageView) view.findViewById(R.id.mypage_collection_list_check_icon);
            playMark = (ImageView) view.findViewById(R.id.play_mark);
            mainView = view;
        }
    }
}
