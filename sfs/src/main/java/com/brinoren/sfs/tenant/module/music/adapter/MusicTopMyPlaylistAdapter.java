/*
 * Lists the user's own playlists with a thumbnail and title per row, plus a menu icon that can be
 * hidden and that asks a listener to show the my-playlist popup menu. A row's menu tag carries its
 * position, and onClick stores it in selectedItemPosition. getSelectedItem, getPlaylistId and
 * removeSelectedItem then act on that row, so they rely on an earlier tap. Rows are copied from
 * the constructor array and can later be appended or cleared.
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
import com.brinoren.sfs.libapi.bean.response.MusicMyPlaylistListResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * マイプレイリスト一覧のアダプタ
 */
public class MusicTopMyPlaylistAdapter extends ModuleBaseAdapter implements View.OnClickListener {
    private Context context;
    /**
     * Defaults to 0 before any tap and is set only by onClick.
     */
    private int selectedItemPosition;
    private ArrayList<MusicMyPlaylistListResponseBean.Music_playlist_info> myPlaylistData;
    private boolean showMenu;

    private LayoutInflater inflater;
    private MusicTopMyPlaylistListener musicTopMyPlaylistListener;

    private ImageLoader.ImageCache imageCache;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    public MusicTopMyPlaylistAdapter(Context context, MusicMyPlaylistListResponseBean.Music_playlist_info[] myPlaylistData, boolean showMenu,
                                     MusicTopMyPlaylistListener musicTopMyPlaylistListener, RequestQueue requestQueue) {
        super(context);

        this.context = context;
        this.myPlaylistData = new ArrayList<>();
        // Copies the array's elements into a new list. A null array makes Arrays.asList throw
        // NullPointerException.
        this.myPlaylistData.addAll(Arrays.asList(myPlaylistData));
        this.musicTopMyPlaylistListener = musicTopMyPlaylistListener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 編集メニュー表示有無
        this.showMenu = showMenu;

        imageCache = new NoImageCache();
        this.requestQueue = requestQueue;
        imageLoader = new ImageLoader(this.requestQueue, imageCache);
    }

    @Override
    public int getCountInner() {
        if (myPlaylistData == null) {
            return 0;
        } else {
            return myPlaylistData.size();
        }
    }

    @Override
    public Object getItemInner(int position) {
        if (myPlaylistData == null) {
            return null;
        } else {
            return myPlaylistData.get(position);
        }
    }

    @Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {
        ContentsListAlbumViewHolder contentsListAlbumViewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_row_module_music_contents_list_my_playlist, null);
            contentsListAlbumViewHolder = new ContentsListAlbumViewHolder();
            contentsListAlbumViewHolder.contentsNetworkImageView = (NetworkImageView) convertView.findViewById(R.id.music_contents_list_thumbnail_image);
            contentsListAlbumViewHolder.contentsTitleTextView = (TextView) convertView.findViewById(R.id.music_contents_list_title);
            contentsListAlbumViewHolder.menuImageView = (ImageView) convertView.findViewById(R.id.music_contents_list_menu);
            contentsListAlbumViewHolder.menuImageView.setOnClickListener(this);
            // Visibility is decided once per inflated row. showMenu is fixed for the adapter's
            // life, so recycled rows already have the right state.
            if (showMenu) {
                contentsListAlbumViewHolder.menuImageView.setVisibility(View.VISIBLE);
            } else {
                contentsListAlbumViewHolder.menuImageView.setVisibility(View.GONE);
            }
            convertView.setTag(contentsListAlbumViewHolder);
        } else {
            contentsListAlbumViewHolder = (ContentsListAlbumViewHolder) convertView.getTag();
        }

        MusicMyPlaylistListResponseBean.Music_playlist_info info = (MusicMyPlaylistListResponseBean.Music_playlist_info) getItem(position);
        // A null item leaves the recycled row's previous thumbnail and title in place.
        if (info != null) {
            contentsListAlbumViewHolder.contentsNetworkImageView.setImageUrl(info.getImage_mid_url(), imageLoader);
            contentsListAlbumViewHolder.contentsTitleTextView.setText(info.getTitle());
        }

        // Set on every bind so a recycled row's menu reports its current position, not the one it
        // was first built for.
        contentsListAlbumViewHolder.menuImageView.setTag(position);

        return convertView;
    }

    @Override
    public void onClick(View v) {

        selectedItemPosition = (int) v.getTag();

        // Hands the tapped icon and the my-playlist menu resource to the listener.
        musicTopMyPlaylistListener.showPopupMenu(v, R.menu.menu_music_my_playlist);
    }

    static class ContentsListAlbumViewHolder {
        NetworkImageView contentsNetworkImageView;
        TextView     contentsTitleTextView;
        ImageView    menuImageView;
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public interface MusicTopMyPlaylistListener {
        void showPopupMenuFromMyPlaylist(View v);

        void showPopupMenu(View menu_item, int contentsTypeArtist);
    }

    public void addData(MusicMyPlaylistListResponseBean.Music_playlist_info[] ary) {

        // Appends without notifying, so the new rows appear on the list's next refresh.
        myPlaylistData.addAll(Arrays.asList(ary));
    }

    public void clearData() {
        if (null != myPlaylistData) {
            // Empties the list and redraws at once, leaving zero rows. With no list, nothing
            // happens.
            myPlaylistData.clear();
            notifyDataSetChanged();
        }
    }

    public MusicMyPlaylistListResponseBean.Music_playlist_info getSelectedItem() {

        // Returns null for a stored position outside 0..size-1. With 5 rows, position 5 (for
        // example after the last row was removed) gives null instead of an exception.
        if (-1 < selectedItemPosition && selectedItemPosition < myPlaylistData.size()) {
            return (MusicMyPlaylistListResponseBean.Music_playlist_info) getItem(selectedItemPosition);
        } else {
            return null;
        }
    }

    /**
     * Returns -1 when there is no list or the selected playlist has no id, and otherwise the
     * unboxed id. Expects selectedItemPosition to index an existing row.
     */
    public int getPlaylistId() {
        if (myPlaylistData == null) {
            return -1;
        }

        Integer playListId = myPlaylistData.get(selectedItemPosition).getPlaylist_id();
        if (playListId == null) {
            return -1;
        }

        return playListId;
    }

    public void removeSelectedItem() {
        // Drops the row at that index and shifts later rows up. selectedItemPosition still holds
        // the old index afterwards.
        myPlaylistData.remove(selectedItemPosition);
        notifyDataSetChanged();
    }


}
