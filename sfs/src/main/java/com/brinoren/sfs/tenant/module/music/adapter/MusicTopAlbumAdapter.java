/*
 * Backs the album list on the music top screen, with one row per album showing a thumbnail, a
 * title and a condition badge. It holds either older response beans or newer music beans, each in
 * its own list. Each constructor fills only its own list and leaves the other null. Count and item
 * lookups use the newer list whenever it exists, and row binding casts the item according to which
 * list is non-null. Thumbnails load through a Volley ImageLoader built on the given request queue.
 * addData, addDataRenewal and clearData change the lists without notifying the adapter.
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
import com.brinoren.sfs.libapi.bean.renewal.data.music;
import com.brinoren.sfs.libapi.bean.response.MusicAlbumListResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class MusicTopAlbumAdapter extends ModuleBaseAdapter {

    private ImageLoader.ImageCache imageCache = new NoImageCache();
    private ImageLoader imageLoader;
    private RequestQueue requestQueue;

    private Context context;

    private LayoutInflater inflater;
    /**
     * Holds the older album response beans. It stays null when the adapter was built from music
     * beans, until addData creates it.
     */
    private ArrayList<MusicAlbumListResponseBean.Music_album_list_info> albumListData;
    /**
     * Holds the newer music beans. It stays null when the adapter was built from response beans,
     * until addDataRenewal creates it.
     */
    private ArrayList<music> albumListDataRenewal;

    /** 状態（なし） */
    private static final int CONDITION_NONE = 0;
    /** 状態（新着） */
    private static final int CONDITION_NEW = 1;
    /** 状態（更新） */
    private static final int CONDITION_UPDATE = 2;


    /**
     * albumList must not be null, since Arrays.asList throws on a null array.
     */
    public MusicTopAlbumAdapter(Context context, MusicAlbumListResponseBean.Music_album_list_info[] albumList,
                                RequestQueue requestQueue) {
        super( context );
        this.context = context;
        albumListData = new ArrayList<MusicAlbumListResponseBean.Music_album_list_info>();
        albumListData.addAll( Arrays.asList( albumList ) );
        inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        imageCache = new NoImageCache();
        this.requestQueue = requestQueue;
        imageLoader = new ImageLoader( this.requestQueue, imageCache );
    }



    public MusicTopAlbumAdapter(Context context, music[] albumList,
                                RequestQueue requestQueue) {
        super( context );
        this.context = context;
        albumListDataRenewal = new ArrayList<music>();
        albumListDataRenewal.addAll( Arrays.asList( albumList ) );

        inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        imageCache = new NoImageCache();
        this.requestQueue = requestQueue;
        imageLoader = new ImageLoader( this.requestQueue, imageCache );
    }

    @Override
    public int getCountInner() {
        // The newer list is checked first, so if both lists exist the count comes from the newer
        // list alone.
        if(albumListDataRenewal != null){
            return albumListDataRenewal.size() ;
        }else if(albumListData != null){
            return albumListData.size() ;
        }
        return  0 ;
    }

    @Override
    public Object getItemInner(int position) {
        if(albumListDataRenewal != null){
            return albumListDataRenewal.get( position );
        }else if(albumListData != null){
            return albumListData.get( position );
        }
        return  null ;

    }

    @Override
    public View getViewInner(int position, View view, ViewGroup parent) {

        AlbumListViewHolder holder;
        View v = view;
        // Views are looked up only when a row is inflated and are fetched from the tag when a row
        // is reused.
        if( view == null ) {
            v = inflater.inflate( R.layout.list_row_module_music_contents_list_album, null );
            holder = new AlbumListViewHolder();
            holder.conditionImageView = (ImageView) v.findViewById( R.id.music_contents_condition );
            holder.contentsNetworkImageView = (NetworkImageView) v.findViewById( R.id.music_contents_list_thumbnail_image );
            holder.contentsTitleTextView = (TextView) v.findViewById( R.id.music_contents_list_title );
            holder.cursorImageView = (ImageView) v.findViewById( R.id.music_contents_list_cursor );
            v.setTag( holder );
        } else {
            holder = (AlbumListViewHolder) v.getTag();
        }
        // This branch reads the older bean type and the next branch reads music beans. Each cast
        // matches the list that the item lookup draws from when only that list exists.
        if(albumListData != null){
            MusicAlbumListResponseBean.Music_album_list_info task =(MusicAlbumListResponseBean.Music_album_list_info) getItem(position);
            if(task != null) {
                holder.contentsNetworkImageView.setImageUrl(task.getImage_mid_url(), imageLoader);
                holder.contentsTitleTextView.setText(task.getTitle());
                int condition = task.getCondition();
                // Condition 1 shows the new badge, 2 shows the update badge and 0 hides the badge.
                // Any other value matches no case, so a recycled row keeps whatever badge state
                // its previous item left.
                switch (condition) {
                    case CONDITION_NEW:
                        holder.conditionImageView.setImageResource(R.drawable.movie_list_icon_new);
                        holder.conditionImageView.setVisibility(View.VISIBLE);
                        break;
                    case CONDITION_UPDATE:
                        holder.conditionImageView.setImageResource(R.drawable.movie_list_icon_update);
                        holder.conditionImageView.setVisibility(View.VISIBLE);
                        break;
                    case CONDITION_NONE:
                        holder.conditionImageView.setVisibility(View.GONE);
                        break;

                }
            }
        }else if(albumListDataRenewal != null){
            // Same binding as the branch above, applied to the newer music bean type.
            music task =(music) getItem(position);
            if(task != null) {
                holder.contentsNetworkImageView.setImageUrl(task.getImage_mid_url(), imageLoader);
                holder.contentsTitleTextView.setText(task.getTitle());
                int condition = task.getCondition();
                switch (condition) {
                    case CONDITION_NEW:
                        holder.conditionImageView.setImageResource(R.drawable.movie_list_icon_new);
                        holder.conditionImageView.setVisibility(View.VISIBLE);
                        break;
                    case CONDITION_UPDATE:
                        holder.conditionImageView.setImageResource(R.drawable.movie_list_icon_update);
                        holder.conditionImageView.setVisibility(View.VISIBLE);
                        break;
                    case CONDITION_NONE:
                        holder.conditionImageView.setVisibility(View.GONE);
                        break;

                }
            }
        }


        return v;

    }

    static class AlbumListViewHolder {
        ImageView conditionImageView;
        NetworkImageView contentsNetworkImageView;
        TextView contentsTitleTextView;
        ImageView cursorImageView;
    }

    /**
     * 一覧にデータを追加
     *
     */
    public void addData(MusicAlbumListResponseBean.Music_album_list_info[] list) {
        // Creates the older list on first use, for example when the adapter was built from music
        // beans. The array must not be null.
        if(albumListData == null){
            albumListData = new ArrayList<>();
        }
        albumListData.addAll( Arrays.asList( list ));
    }

    /**
     * The lists are emptied in place rather than set to null, so the null checks still pick the
     * same list afterwards. For example, after clearing a newer list, getCountInner returns 0 from
     * it rather than falling back to the older list. The caller must notify the adapter.
     */
    public void clearData() {
        if(albumListData != null)
             albumListData.clear();
        if(albumListDataRenewal != null)
             albumListDataRenewal.clear();
    }

    public void addDataRenewal(music[] list) {
        // Creates the newer list on first use. Once it exists, count and item lookups use it ahead
        // of the older list.
        if(albumListDataRenewal == null){
            albumListDataRenewal = new ArrayList<>();
        }
        albumListDataRenewal.addAll( Arrays.asList( list ));
    }

}
