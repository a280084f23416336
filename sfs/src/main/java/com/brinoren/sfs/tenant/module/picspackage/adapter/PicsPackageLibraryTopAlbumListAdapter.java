/*
 * Lists albums in the order of an Integer id list, looking up each id's AlbumInfo in a map to show
 * a thumbnail, a title, and either a delete icon or a next arrow. Thumbnails load through a Volley
 * ImageLoader built in the constructor. The hosting Context must implement OnClickItemListener.
 * Tapping a delete icon reports the contents id stored in that icon's tag. Until setData is called
 * the list is empty, so the adapter shows no rows.
 */
package com.brinoren.sfs.tenant.module.picspackage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.picspackage.util.AlbumSortUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PicsPackageLibraryTopAlbumListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    HashMap<Integer, AlbumSortUtil.AlbumInfo> albumInfoHashMap;
    private ImageLoader imageLoader;
    /**
     * Initialized before the constructor body runs, so it is already set when the ImageLoader is
     * created.
     */
    private ImageLoader.ImageCache imageCache = new NoImageCache();
    private RequestQueue requestQueue;
    private OnClickItemListener onClickItemListener;
    private boolean mDeleteMode = false;
    List<Integer> albumList = new ArrayList<>();

    public PicsPackageLibraryTopAlbumListAdapter(Context context, RequestQueue requestQueue) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoader(requestQueue, imageCache);
        // Throws ClassCastException at construction if the Context does not implement
        // OnClickItemListener.
        onClickItemListener = (OnClickItemListener) context;
    }


    /**
     * The lists are stored as given and notifyDataSetChanged is not called here, so the caller
     * must refresh the view. Every id in albumList is expected to have an entry in the map.
     */
    public void setData(List<Integer> albumList, HashMap<Integer, AlbumSortUtil.AlbumInfo> albumInfoHashMap) {
        this.albumList = albumList;
        this.albumInfoHashMap = albumInfoHashMap;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.mDeleteMode = deleteMode;
        // Rebinds all rows so each one switches between the delete icon and the next arrow.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return albumList.size();
    }

    @Override
    public Object getItem(int position) {
        return albumList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // While deleting, whole-row taps are disabled, but the delete icon's own click listener
        // still fires.
        if (mDeleteMode) {
            return false;
        }
        return super.isEnabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given and inflates a new one only when none is.
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.list_row_module_picspackage_library_top_album_list,
                    parent,
                    false);
        }

        // The album id at this position is the map key for its AlbumInfo.
        AlbumSortUtil.AlbumInfo albumInfo = albumInfoHashMap.get(albumList.get(position));

        NetworkImageView photoLibraryListThumbnail = (NetworkImageView) view.findViewById(R.id.photo_library_top_list_thumbnail_imageview);
        String imageUrl = albumInfo.getImageUrl();
        photoLibraryListThumbnail.setImageUrl(imageUrl, imageLoader);

        TextView title = (TextView) view.findViewById(R.id.picspackage_library_top_list_alubum_text);
        if (null != albumList.get(position) && null != albumInfo) {
            title.setText(albumInfo.getTitle());
        }

        ImageView deleteIconImage = (ImageView) view.findViewById(R.id.movie_library_top_album_delete_icon);
        // The id is kept in the tag because the listener is attached again on each bind and must
        // read the id of the row it currently shows. The int is boxed here and unboxed in onClick.
        deleteIconImage.setTag(albumInfo.getAlbumContentsId());
        deleteIconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onDeleteIconClicked((Integer) v.getTag());
                }
            }
        });

        ImageView nextIconImage = (ImageView) view.findViewById(R.id.movie_library_top_album_next);
        // Only one of the two icons is visible in each mode.
        if (mDeleteMode) {
            deleteIconImage.setVisibility(View.VISIBLE);
            nextIconImage.setVisibility(View.GONE);
        } else {
            deleteIconImage.setVisibility(View.GONE);
            nextIconImage.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Implemented by the hosting Context and given the contents id of the album whose delete icon
     * was tapped.
     */
    public interface OnClickItemListener {
        public void onDeleteIconClicked(int albumContentsId);
    }
}
