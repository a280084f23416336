/*
 * Backs a list of tracks to pick from when building a playlist, with one row per track showing a
 * jacket image and a title. The constructor copies the given track array into an internal list.
 * The overridden Inner methods read that list for the base adapter's count, item and view lookups.
 * Jacket images load over the supplied Volley request queue through an ImageLoader built on a
 * NoImageCache. The list can later be extended with addData or replaced with setTrackDataList, and
 * getSelectedItem reads from it by the stored selection index.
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
import com.brinoren.sfs.libapi.bean.response.MusicPlaylistDetailResponseBean.Music_track_detail_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventListener;
import java.util.List;

public class MusicSelectTrackListAdapter extends ModuleBaseAdapter{

    private ImageLoader.ImageCache imageCache=new NoImageCache();
    
    private ImageLoader imageLoader;
    private RequestQueue requestQueue;
    
    private LayoutInflater inflater;
    private ArrayList<Music_track_detail_info> trackDataList;

    private Context context;
    private int selectedItemPosition;
    private Integer albumId;
    private IMusicBinderService iMusicBinderService;
    /**
     * The track array must not be null, because Arrays.asList throws on a null array. Its elements
     * are copied into a new ArrayList, so later additions never write through to the caller's
     * array.
     */
    public MusicSelectTrackListAdapter(Context context, Music_track_detail_info[] trackList,
                                       RequestQueue requestQueue) {
        super( context );
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        trackDataList = new ArrayList<Music_track_detail_info>();
        trackDataList.addAll(Arrays.asList(trackList));
        imageCache = new NoImageCache();
        this.requestQueue = requestQueue;
        imageLoader = new ImageLoader(this.requestQueue, this.imageCache);
    }

    @Override
    public int getCountInner() {
        return trackDataList == null ? 0 : trackDataList.size() ;
    }

    @Override
    public Object getItemInner(int position) {
        return trackDataList == null ? null : trackDataList.get(position);

    }

    @Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {

        TrackListViewHolder holder;
        View v = convertView;
        // Recycled rows keep their holder in the view tag, so the child views are looked up only
        // when a row is first inflated.
        if ( v==null ){

            v = inflater.inflate(R.layout.list_row_module_music_create_playlist_select_track_list, null);
            holder = new TrackListViewHolder();
            holder.trackImageView = (NetworkImageView)v.findViewById(R.id.music_trackList_item_jacket_networkImageView);
            holder.trackNameTextView = (TextView)v.findViewById(R.id.music_trackList_item_title_textView);
            holder.addImageView = (ImageView)v.findViewById(R.id.music_trackList_item_add_imageView);
            v.setTag(holder);
        }else{
            holder = (TrackListViewHolder)v.getTag();
        }
        // The image and title are set on every bind, so a recycled row never keeps the previous
        // track's image or title.
        Music_track_detail_info task =(Music_track_detail_info) getItem(position);
        holder.trackImageView.setImageUrl(task.getImage_small_url(), imageLoader);
        holder.trackNameTextView.setText(task.getTitle());

        return v;

    }

    static class TrackListViewHolder {
        NetworkImageView trackImageView;
        TextView trackNameTextView;
        ImageView addImageView;
    }

    public interface TrackListClickListener extends EventListener{
        void showTrackListMenu(int posion, View view);
    }

    /**
     * 一覧にデータを追加
     *
     */
    public void addData( List<Music_track_detail_info> list ) {
        // Unlike setTrackDataList, this does not call notifyDataSetChanged, so the caller has to
        // notify the adapter before the new rows appear.
        if(trackDataList == null){
            trackDataList = new ArrayList<>();
        }
        trackDataList.addAll(list);

    }

    public Integer getAlbumId() {
        return albumId;
    }

    public void setAlbumId(Integer albumId) {
        this.albumId = albumId;
    }

    /**
     * The caller's list is kept by reference, not copied, so later changes to it show up in the
     * adapter after the next notify.
     */
    public void setTrackDataList(ArrayList<Music_track_detail_info> trackDataList) {
        this.trackDataList = trackDataList;
        notifyDataSetChanged();
    }

    /**
     * Valid indexes run from 0 to size minus 1. With three tracks, index 3 fails the check 3 > 2
     * and gives null, and with an empty list index 0 fails 0 > -1 and also gives null.
     */
    public Music_track_detail_info getSelectedItem(){
        // no item when the position is out of range
        if(selectedItemPosition<0 || selectedItemPosition>trackDataList.size()-1)
            return null;
        return (Music_track_detail_info)getItem(selectedItemPosition);
    }

    public void updatePlayingTrack(int playListSize){

    }

    public ArrayList<Integer> getNotDownloadedTrackPosition() {
        return new ArrayList<Integer>();
    }
}
