/*
 * Backs the downloaded-music list, where each row shows an album thumbnail, the album title, a
 * track title and a menu icon. The adapter is the click listener for that icon. Binding stores the
 * row position in the icon's tag, and a click copies it into selectedItemPosition before asking
 * the MusicTopDownloadListListener to show a popup. getSelectedItem and deleteSelectedItem then
 * act on that stored index, so they depend on a menu click having come first. The data list is
 * filled by the constructor, setData or addData, none of which notify the adapter.
 */
package com.brinoren.sfs.tenant.module.music.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.response.ConfirmDeliveryMusicTrackResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MusicTopDownloadListAdapter extends ModuleBaseAdapter implements View.OnClickListener{

    private ImageLoader.ImageCache imageCache=new NoImageCache();

    private ImageLoader imageLoader;
    private RequestQueue requestQueue;

    private LayoutInflater inflater;
    private ArrayList<ConfirmDeliveryMusicTrackResponseBean.Music_album_info> downloadedDataList;

    private Context context;
    private int selectedItemPosition;
    /**
     * onClick calls this listener without a null check, so it must be set for the menu icon to
     * work.
     */
    private MusicTopDownloadListListener musicTopDownloadListListener;

    public MusicTopDownloadListAdapter(Context context,
                                       ConfirmDeliveryMusicTrackResponseBean.Music_album_info[] musicDownloadedList,
                                       MusicTopDownloadListListener musicTopDownloadListListener,
                                       RequestQueue requestQueue){
        super(context);
        this.context = context;
        downloadedDataList = new ArrayList<>();
        downloadedDataList.addAll(Arrays.asList(musicDownloadedList));
        this.musicTopDownloadListListener = musicTopDownloadListListener;
        inflater =(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageCache = new NoImageCache();
        this.requestQueue = requestQueue;
        imageLoader = new ImageLoader(this.requestQueue, this.imageCache);

    }
    /**
     * Takes a shared ImageLoader instead of building one and leaves the data list null, so the
     * count is 0 until setData or addData runs.
     */
    public MusicTopDownloadListAdapter(Context context,
                                       ImageLoader imageLoader,
                                       MusicTopDownloadListListener musicTopDownloadListListener){
        super(context);
        inflater =(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.imageLoader = imageLoader;
        this.musicTopDownloadListListener = musicTopDownloadListListener;
    }
    @Override
    public int getCountInner() {
        return downloadedDataList == null ? 0 : downloadedDataList.size();
    }

    @Override
    public Object getItemInner(int position) {
        return downloadedDataList == null ? null : downloadedDataList.get(position);
    }

    @Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {

        DownloadedListAlbumViewHolder holder;
        View v = convertView;
        if(v == null ){
            v = inflater.inflate(R.layout.list_row_module_music_contents_list_download, null);
            holder = new DownloadedListAlbumViewHolder();
            holder.contentsNetworkImageView = (CustomImageLoaderView) v.findViewById(R.id.music_contents_list_thumbnail_image);
            holder.albumTitleTextView = (TextView) v.findViewById(R.id.music_contents_list_title);
            holder.trackTitleTextView = (TextView) v.findViewById(R.id.music_contents_list_track_title);
            holder.menuImageView = (ImageView) v.findViewById(R.id.music_contents_list_menu);
            // SRC_IN keeps the icon's shape from its alpha and replaces its colour with the gray
            // resource.
            holder.menuImageView.setColorFilter(ContextCompat.getColor(context, R.color.COL_GRAY_BTN),
                    PorterDuff.Mode.SRC_IN);
            // One listener serves every row; the position tag set on each bind tells the rows
            // apart.
            holder.menuImageView.setOnClickListener(this);
            v.setTag(holder);
        }else {
            holder = (DownloadedListAlbumViewHolder) v.getTag();
        }
        ConfirmDeliveryMusicTrackResponseBean.Music_album_info task = (ConfirmDeliveryMusicTrackResponseBean.Music_album_info) getItem(position);
        // A null item leaves the row's texts and image as the recycled view had them. track_info
        // is read without a null check, so each item needs one.
        if (task != null) {
            holder.albumTitleTextView.setText(task.getTitle());
            holder.trackTitleTextView.setText(task.getTrack_info().getTitle());
            holder.contentsNetworkImageView.setImageUrl(task.getImage_small_url(), imageLoader);
        }
        // The tag is reset on every bind because recycled rows move to new positions, and a stale
        // tag would select the wrong item.
        holder.menuImageView.setTag(position);
        return v;

    }

    @Override
    public void onClick(View v) {
        // The tag holds the Integer boxed during binding, which is unboxed here. It stays correct
        // only until the list changes.
        selectedItemPosition = (int)v.getTag();
        musicTopDownloadListListener.showPopupMenuFromDownloadList(v);
    }

    public interface  MusicTopDownloadListListener {
        void showPopupMenu(View v, int position);

        void showPopupMenuFromDownloadList(View view);

    }

    static class DownloadedListAlbumViewHolder {
        ImageView contentsImageView;
        CustomImageLoaderView contentsNetworkImageView;
        TextView albumTitleTextView;
        TextView trackTitleTextView;
        ImageView menuImageView;
    }

    /**
     * 一覧にデータを設定
     *
     */
    public void setData(ConfirmDeliveryMusicTrackResponseBean.Music_album_info[] list) {
        // Replaces the list with a new one instead of clearing the old one, so a list obtained
        // earlier from getDownloadedDataList keeps the old items.
        downloadedDataList = new ArrayList<>();
        downloadedDataList.addAll( Arrays.asList( list ) );
    }

    public void addData(ConfirmDeliveryMusicTrackResponseBean.Music_album_info[] list) {
        // Creates the list on first use, for example after the constructor that takes an
        // ImageLoader.
        if(downloadedDataList == null){
            downloadedDataList = new ArrayList<>();
        }
        downloadedDataList.addAll(Arrays.asList(list));
    }

    public void clearData() {
        if(downloadedDataList != null)
            downloadedDataList.clear();
    }

    public ConfirmDeliveryMusicTrackResponseBean.Music_album_info getSelectedItem(){
        // Uses the index from the last menu click, and throws IndexOutOfBoundsException if the
        // list has since shrunk to that size or below.
        return downloadedDataList.get(selectedItemPosition);
    }

    public void deleteSelectedItem(){
        // selectedItemPosition is an int, so this calls remove by index. Later rows move up by
        // one; for example, deleting index 1 of 3 makes the old index 2 the new index 1, and the
        // adapter must then be notified.
        downloadedDataList.remove(selectedItemPosition);
    }

    public List<ConfirmDeliveryMusicTrackResponseBean.Music_album_info> getDownloadedDataList(){
        // Returns the live list, so changes made through it affect the adapter directly.
        return downloadedDataList;
    }

}
